// Stand-in for the app's real backend (see BackendServer): following a staff member, a store or a
// blog author.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Follows have the shape of bean/HBlogFollow and are kept in the seed's list "follows": the
 * followed side (blogUserBcn, a staff member's, a store's or a user's bcn) with its name, head
 * picture and store, the following user (followUserBcn) with theirs.
 */
final class FollowEndpoints {
    private FollowEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/blog/blogFollow", r -> blogFollow(data, r));
        map.put("/HongCaiYun/blog/followList", r -> followList(data, r));
    }

    /**
     * blogUserBcn, followUserBcn, type (add when left out, or del). Following again changes
     * nothing. 100 done, 101 either side unknown, 102 following oneself.
     */
    private static BackendReply blogFollow(BackendData data, BackendRequest r) {
        String blogUserBcn = r.get("blogUserBcn");
        String followUserBcn = r.get("followUserBcn");
        JSONObject follower = data.userByBcn(followUserBcn);
        JSONObject followed = party(data, blogUserBcn);
        if (follower == null || followed == null) return BackendReply.result(101, "找不到用户");
        if (blogUserBcn.equals(followUserBcn)) return BackendReply.result(102, "不能关注自己");
        JSONArray follows = data.list("follows");
        JSONObject existing = find(follows, blogUserBcn, followUserBcn);
        if ("del".equals(r.get("type"))) {
            follows.remove(existing);
            return BackendReply.result(100, null);
        }
        if (existing != null) return BackendReply.result(100, null);
        JSONObject follow = new JSONObject();
        long id = 1;
        for (int i = 0; i < follows.size(); i++) id = Math.max(id, follows.getJSONObject(i).getLongValue("blogFollowId") + 1);
        follow.put("blogFollowId", id);
        follow.put("blogUserBcn", blogUserBcn);
        follow.put("blogUserName", followed.getString("name"));
        follow.put("blogUserHeadPic", followed.getString("headPic"));
        follow.put("storeNO", followed.getString("storeNO"));
        follow.put("store", BackendData.find(data.stores, "storeNO", followed.getString("storeNO")));
        follow.put("followUserBcn", followUserBcn);
        follow.put("followUserName", follower.getString("nickName"));
        follow.put("followUserHeadPic", follower.getString("headPic"));
        follow.put("udate", System.currentTimeMillis());
        follows.add(0, follow);
        return BackendReply.result(100, null);
    }

    /** followUserBcn, pageNumber, pageCount: that user's follows, newest first (sum = all of them). */
    private static BackendReply followList(BackendData data, BackendRequest r) {
        JSONArray list = new JSONArray();
        JSONArray follows = data.list("follows");
        for (int i = 0; i < follows.size(); i++) {
            if (follows.getJSONObject(i).getString("followUserBcn").equals(r.get("followUserBcn")))
                list.add(follows.getJSONObject(i));
        }
        return HomeEndpoints.pageReply(list, r);
    }

    private static JSONObject find(JSONArray follows, String blogUserBcn, String followUserBcn) {
        for (int i = 0; i < follows.size(); i++) {
            JSONObject f = follows.getJSONObject(i);
            if (f.getString("blogUserBcn").equals(blogUserBcn) && f.getString("followUserBcn").equals(followUserBcn))
                return f;
        }
        return null;
    }

    /** The followed side as name, headPic and storeNO: a staff member, a store or a user; null if none. */
    private static JSONObject party(BackendData data, String bcn) {
        JSONObject p = new JSONObject();
        JSONObject staff = BackendData.find(data.staff, "bcn", bcn);
        JSONObject store = BackendData.find(data.stores, "blessingCardNumber", bcn);
        JSONObject user = data.userByBcn(bcn);
        if (staff != null) {
            p.put("name", staff.getString("name"));
            p.put("headPic", staff.getString("headPic"));
            p.put("storeNO", staff.getString("storeNO"));
        } else if (store != null) {
            p.put("name", store.getString("storeName"));
            p.put("headPic", store.getString("headImage"));
            p.put("storeNO", store.getString("storeNO"));
        } else if (user != null) {
            p.put("name", user.getString("nickName"));
            p.put("headPic", user.getString("headPic"));
        } else {
            return null;
        }
        return p;
    }
}
