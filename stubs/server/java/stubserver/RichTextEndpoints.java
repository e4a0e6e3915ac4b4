// Stand-in for the app's real backend (see BackendServer): rich text, the numbered lists of text
// and image blocks that notes, activities and goods descriptions point to.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.Map;

/**
 * Blocks have the shape of com.sl.simplerichtext.bean.SLSimpleRichText (richTextId, richTextNO,
 * textType "text" or "image", text as the app stores it, image a served path, sort) and are kept
 * in the seed's list "richTexts".
 */
final class RichTextEndpoints {
    private RichTextEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/normal/richText", r -> richText(data, r));
    }

    /** action get, richTextNO: listRichText = that number's blocks in sort order. 101 unknown action. */
    private static BackendReply richText(BackendData data, BackendRequest r) {
        if ("get".equals(r.get("action"))) {
            JSONObject reply = BackendReply.ok();
            reply.put("listRichText", blocks(data, r.get("richTextNO")));
            return BackendReply.json(reply);
        }
        return BackendReply.result(101, "action");
    }

    /** The blocks of richTextNO, in sort order. */
    static JSONArray blocks(BackendData data, String richTextNO) {
        JSONArray list = new JSONArray();
        JSONArray all = data.list("richTexts");
        for (int i = 0; i < all.size(); i++) {
            if (all.getJSONObject(i).getString("richTextNO").equals(richTextNO)) list.add(all.getJSONObject(i));
        }
        list.sort(Comparator.comparingInt(o -> ((JSONObject) o).getIntValue("sort")));
        return list;
    }
}
