// Stand-in for the app's real backend (see BackendServer): the notepad's notes and pending items.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Map;

/**
 * Notes and pending items have the shape of bean/HNotepad (notepadId, bcn, richTextNO,
 * notepadType Notebooks or Pending, notepadStatus A or B, emergencyStatus A to D, remindDate,
 * udate) and are kept in the seed's list "notepads"; their content is the rich text richTextNO
 * (RichTextEndpoints), which the app saves and deletes itself.
 */
final class NotepadEndpoints {
    private NotepadEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/notepad/notepadGet", r -> notepadGet(data, r));
        map.put("/HongCaiYun/notepad/notepadAddOrUpdate", r -> notepadAddOrUpdate(data, r));
        map.put("/HongCaiYun/notepad/notepadDel", r -> notepadDel(data, r));
    }

    /**
     * bcn, notepadType, pageNumber, pageCount: the user's notepads of that type, the last changed
     * first (sum = all of them). 101 no such user, 102 unknown notepadType.
     */
    private static BackendReply notepadGet(BackendData data, BackendRequest r) {
        if (data.userByBcn(r.get("bcn")) == null) return BackendReply.result(101, "找不到用户");
        String type = r.get("notepadType");
        if (type == null || !type.matches("Notebooks|Pending")) return BackendReply.result(102, "notepadType");
        JSONArray list = new JSONArray();
        JSONArray all = data.list("notepads");
        for (int i = 0; i < all.size(); i++) {
            JSONObject notepad = all.getJSONObject(i);
            if (r.get("bcn").equals(notepad.getString("bcn")) && type.equals(notepad.getString("notepadType")))
                list.add(notepad);
        }
        list.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("udate")));
        return HomeEndpoints.pageReply(list, r);
    }

    /**
     * bcn, richTextNO, notepadType, notepadStatus, emergencyStatus, remindDate ("yyyy-MM-dd
     * HH:mm:ss"), notepadId (an update; left out: a new notepad). The last three are optional and
     * kept when an update leaves them out. udate becomes now; data = the notepad. 101 no such
     * user, 102 richTextNO missing or a field not one of its values, 103 notepadId not one of the
     * user's notepads.
     */
    private static BackendReply notepadAddOrUpdate(BackendData data, BackendRequest r) {
        if (data.userByBcn(r.get("bcn")) == null) return BackendReply.result(101, "找不到用户");
        String type = r.get("notepadType");
        String status = r.get("notepadStatus");
        String emergency = r.get("emergencyStatus");
        if (r.get("richTextNO") == null || type == null || !type.matches("Notebooks|Pending")
                || (status != null && !status.matches("[AB]")) || (emergency != null && !emergency.matches("[A-D]")))
            return BackendReply.result(102, "参数错误");
        Long remind = null;
        if (r.get("remindDate") != null) {
            try {
                remind = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.get("remindDate")).getTime();
            } catch (ParseException e) {
                return BackendReply.result(102, "remindDate");
            }
        }
        JSONArray all = data.list("notepads");
        JSONObject notepad;
        if (r.get("notepadId") != null) {
            notepad = find(all, r.get("notepadId"));
            if (notepad == null || !r.get("bcn").equals(notepad.getString("bcn")))
                return BackendReply.result(103, "notepadId");
        } else {
            long id = 1;
            for (int i = 0; i < all.size(); i++) id = Math.max(id, all.getJSONObject(i).getLongValue("notepadId") + 1);
            notepad = new JSONObject();
            notepad.put("notepadId", id);
            notepad.put("bcn", r.get("bcn"));
            all.add(notepad);
        }
        notepad.put("richTextNO", r.get("richTextNO"));
        notepad.put("notepadType", type);
        if (status != null) notepad.put("notepadStatus", status);
        if (emergency != null) notepad.put("emergencyStatus", emergency);
        if (remind != null) notepad.put("remindDate", remind);
        notepad.put("udate", System.currentTimeMillis());
        JSONObject reply = BackendReply.ok();
        reply.put("data", notepad);
        return BackendReply.json(reply);
    }

    /** notepadId: deletes that notepad. 100 deleted, 103 no such notepad. */
    private static BackendReply notepadDel(BackendData data, BackendRequest r) {
        JSONObject notepad = find(data.list("notepads"), r.get("notepadId"));
        if (notepad == null) return BackendReply.result(103, "notepadId");
        data.list("notepads").remove(notepad);
        return BackendReply.result(100, null);
    }

    /** The notepad whose id, as text, is id (as a request sends it); null if none. */
    private static JSONObject find(JSONArray all, String id) {
        for (int i = 0; id != null && i < all.size(); i++) {
            if (id.equals(all.getJSONObject(i).getString("notepadId"))) return all.getJSONObject(i);
        }
        return null;
    }
}
