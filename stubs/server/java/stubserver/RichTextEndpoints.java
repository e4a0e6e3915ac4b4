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
 * in the seed's list "richTexts". The blocks of one number keep sort 1, 2, 3 ... in their order.
 */
final class RichTextEndpoints {
    private RichTextEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/normal/richText", r -> richText(data, r));
    }

    /**
     * action get, richTextNO: listRichText = that number's blocks in sort order. The other actions
     * (add, update, delete, move) are below. 101 unknown action.
     */
    private static BackendReply richText(BackendData data, BackendRequest r) {
        String action = String.valueOf(r.get("action"));
        switch (action) {
            case "get":
                JSONObject reply = BackendReply.ok();
                reply.put("listRichText", blocks(data, r.get("richTextNO")));
                return BackendReply.json(reply);
            case "add":
                return add(data, r);
            case "update":
                return update(data, r);
            case "delete":
                return delete(data, r);
            case "move":
                return move(data, r);
            default:
                return BackendReply.result(101, "action");
        }
    }

    /**
     * add: textType text (with text, kept as sent) or image (file part file, kept and served like
     * an upload), richTextNO (left out: a new number), frontRichTextId (the block of that number
     * it follows; left out: after the last). richText = the stored block. 102 textType neither,
     * or an image without its file; 103 frontRichTextId not a block of that number.
     */
    private static BackendReply add(BackendData data, BackendRequest r) {
        String type = r.get("textType");
        BackendRequest.FilePart file = r.files.get("file");
        if (!"text".equals(type) && !("image".equals(type) && file != null))
            return BackendReply.result(102, "textType");
        JSONArray all = data.list("richTexts");
        long id = 1;
        for (int i = 0; i < all.size(); i++) id = Math.max(id, all.getJSONObject(i).getLongValue("richTextId") + 1);
        String no = r.get("richTextNO");
        for (long n = id; no == null; n++) {
            if (find(all, "richTextNO", "RT" + n) == null) no = "RT" + n;
        }
        JSONArray blocks = blocks(data, no);
        int at = blocks.size();
        if (r.get("frontRichTextId") != null) {
            JSONObject front = find(blocks, "richTextId", r.get("frontRichTextId"));
            if (front == null) return BackendReply.result(103, "frontRichTextId");
            at = blocks.indexOf(front) + 1;
        }
        JSONObject block = new JSONObject();
        block.put("richTextId", id);
        block.put("richTextNO", no);
        block.put("textType", type);
        if (type.equals("image")) block.put("image", data.storeFile(FileEndpoints.fileNO(data.newFileId()), file));
        else block.put("text", r.get("text"));
        blocks.add(at, block);
        all.add(block);
        renumber(blocks);
        return withBlock(block);
    }

    /** update: richTextId, text (kept as sent). richText = the block. 103 no such block. */
    private static BackendReply update(BackendData data, BackendRequest r) {
        JSONObject block = find(data.list("richTexts"), "richTextId", r.get("richTextId"));
        if (block == null) return BackendReply.result(103, "richTextId");
        block.put("text", r.get("text"));
        return withBlock(block);
    }

    /**
     * delete: richTextId (that block), or without it richTextNO (all of that number's blocks, if
     * any). 102 neither sent, 103 no such block.
     */
    private static BackendReply delete(BackendData data, BackendRequest r) {
        JSONArray all = data.list("richTexts");
        if (r.get("richTextId") != null) {
            JSONObject block = find(all, "richTextId", r.get("richTextId"));
            if (block == null) return BackendReply.result(103, "richTextId");
            all.remove(block);
            renumber(blocks(data, block.getString("richTextNO")));
        } else if (r.get("richTextNO") != null) {
            all.removeAll(blocks(data, r.get("richTextNO")));
        } else {
            return BackendReply.result(102, "richTextId");
        }
        return BackendReply.result(100, null);
    }

    /** move: sourceTextId, descTextId, two blocks of one number, trade places. 103 otherwise. */
    private static BackendReply move(BackendData data, BackendRequest r) {
        JSONObject source = find(data.list("richTexts"), "richTextId", r.get("sourceTextId"));
        JSONObject dest = find(data.list("richTexts"), "richTextId", r.get("descTextId"));
        if (source == null || dest == null || !source.getString("richTextNO").equals(dest.getString("richTextNO")))
            return BackendReply.result(103, "sourceTextId");
        int sort = source.getIntValue("sort");
        source.put("sort", dest.getIntValue("sort"));
        dest.put("sort", sort);
        return BackendReply.result(100, null);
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

    private static void renumber(JSONArray blocks) {
        for (int i = 0; i < blocks.size(); i++) blocks.getJSONObject(i).put("sort", i + 1);
    }

    /** The object of list whose key, as text, is value (ids come as text in a request); null if none. */
    private static JSONObject find(JSONArray list, String key, String value) {
        for (int i = 0; value != null && i < list.size(); i++) {
            if (value.equals(list.getJSONObject(i).getString(key))) return list.getJSONObject(i);
        }
        return null;
    }

    private static BackendReply withBlock(JSONObject block) {
        JSONObject reply = BackendReply.ok();
        reply.put("richText", block);
        return BackendReply.json(reply);
    }
}
