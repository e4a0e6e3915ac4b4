// Stand-in for the app's real backend (see BackendServer): the user's profile.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The profile (bean/HuaxiaUserTable: trueName, nickName, sex, headPic) is kept on the user. It is
 * complete once trueName and nickName are set, the two texts InfoPerfectActivity asks for; sex
 * and the avatar may stay unchosen there.
 */
final class PersonalEndpoints {
    private PersonalEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/personal/needImprovingInfo", r -> needImprovingInfo(data, r));
        map.put("/HongCaiYun/personal/improvingInfo", r -> improvingInfo(data, r));
        map.put("/HongCaiYun/personal/frequentService", r -> frequentService(data, r));
        map.put("/HongCaiYun/personal/buyerMessage", r -> buyerMessage(data, r));
    }

    /**
     * bcn. 100 complete; 101 not complete, with data = the profile so far (none when nothing is
     * set yet, so the screen opens empty); 102 no such user.
     */
    private static BackendReply needImprovingInfo(BackendData data, BackendRequest r) {
        JSONObject user = data.userByBcn(r.get("bcn"));
        if (user == null) return BackendReply.result(102, "找不到用户");
        if (!isEmpty(user.getString("trueName")) && !isEmpty(user.getString("nickName")))
            return BackendReply.json(BackendReply.ok());
        JSONObject reply = BackendReply.resultObject(101, "请完善信息");
        JSONObject profile = profile(user);
        if (!profile.isEmpty()) reply.put("data", profile);
        return BackendReply.json(reply);
    }

    /**
     * Multipart: bcn, sex (1 male, 0 female), name, nickName, file part headPic. Stores what is
     * sent; a field left out keeps its value. 100 stored, 101 no such user.
     */
    private static BackendReply improvingInfo(BackendData data, BackendRequest r) {
        JSONObject user = data.userByBcn(r.get("bcn"));
        if (user == null) return BackendReply.result(101, "找不到用户");
        String sex = r.get("sex");
        if ("1".equals(sex)) user.put("sex", true);
        else if ("0".equals(sex)) user.put("sex", false);
        if (r.get("name") != null) user.put("trueName", r.get("name"));
        if (r.get("nickName") != null) user.put("nickName", r.get("nickName"));
        BackendRequest.FilePart headPic = r.files.get("headPic");
        if (headPic != null && headPic.bytes.length > 0) {
            long id = data.newFileId();
            user.put("headPic", data.storeFile(FileEndpoints.fileNO(id), headPic));
        }
        return BackendReply.result(100, null);
    }

    /** bcn, serviceName ("A,B," as ServiceLaberChooseActivity joins it). 100 stored, 101 no such user. */
    private static BackendReply frequentService(BackendData data, BackendRequest r) {
        JSONObject user = data.userByBcn(r.get("bcn"));
        if (user == null) return BackendReply.result(101, "找不到用户");
        JSONArray names = new JSONArray();
        String serviceName = r.get("serviceName");
        if (serviceName != null) {
            for (String name : serviceName.split(",")) {
                if (!name.trim().isEmpty()) names.add(name.trim());
            }
        }
        user.put("frequentServices", names);
        return BackendReply.result(100, null);
    }

    /**
     * bcn. As bean/BeanBuyerMessageResult: the profile as user, collectionCount (the user's rows
     * of the goods favourites list, which goodsFavoriteList pages), followCount (stores followed),
     * member and memberEndDate. 101 no such user.
     */
    private static BackendReply buyerMessage(BackendData data, BackendRequest r) {
        JSONObject user = data.userByBcn(r.get("bcn"));
        if (user == null) return BackendReply.result(101, "找不到用户");
        JSONObject reply = BackendReply.ok();
        reply.put("user", profile(user));
        int favorites = 0;
        for (JSONObject f : GoodsEndpoints.rows(data, "goodsFavorites")) if (f.getString("bcn").equals(r.get("bcn"))) favorites++;
        reply.put("collectionCount", favorites);
        reply.put("followCount", size(user.getJSONArray("followStores")));
        reply.put("member", user.getBooleanValue("member"));
        if (user.get("memberEndDate") != null) reply.put("memberEndDate", user.get("memberEndDate"));
        return BackendReply.json(reply);
    }

    /** The user's profile as bean/HuaxiaUserTable; only the fields that are set. */
    static JSONObject profile(JSONObject user) {
        JSONObject p = new JSONObject();
        for (String key : new String[]{"trueName", "nickName", "sex", "headPic"}) {
            if (user.get(key) != null) p.put(key, user.get(key));
        }
        return p;
    }

    private static int size(JSONArray a) {
        return a == null ? 0 : a.size();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
