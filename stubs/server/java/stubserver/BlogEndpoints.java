// Stand-in for the app's real backend (see BackendServer): the discover blog, its posts, comments,
// replies and likes.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Posts have the shape of bean/HBlog (content as the app stores it, escaped) and are kept in the
 * seed's list "blogs", newest first. Comments and replies have the shape of bean/HBlogComment
 * plus upBcns (who liked it) and are kept in "blogComments": a comment on the post is a
 * LayerMaster with parentBlogCommentId 0; a reply is a Comment under its parentBlogCommentId,
 * naming the comment or reply it answers (replayBlogCommentId, replyBcn, replyBcnName).
 */
final class BlogEndpoints {
    private BlogEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/blog/blogGet", r -> blogGet(data, r));
        map.put("/HongCaiYun/blog/blogCommentGet", r -> blogCommentGet(data, r));
        map.put("/HongCaiYun/blog/blogComment", r -> blogComment(data, r));
        map.put("/HongCaiYun/blog/blogUp", r -> blogUp(data, r));
    }

    /**
     * bcn, type (ALL, or FOLLOW: the posts of those bcn follows), pageNumber, pageCount:
     * BeanNewResult of HBlog, each with replyCount = its comments (replies not counted). 101 no such user
     * or unknown type, 102 a page past the last one.
     */
    private static BackendReply blogGet(BackendData data, BackendRequest r) {
        String bcn = r.get("bcn");
        String type = r.get("type");
        if (data.userByBcn(bcn) == null || !("ALL".equals(type) || "FOLLOW".equals(type)))
            return BackendReply.result(101, "找不到用户或类型");
        JSONArray list = new JSONArray();
        JSONArray blogs = data.list("blogs");
        for (int i = 0; i < blogs.size(); i++) {
            JSONObject blog = blogs.getJSONObject(i);
            if ("FOLLOW".equals(type) && !follows(data, bcn, blog.getString("bcn"))) continue;
            JSONObject copy = (JSONObject) blog.clone();
            copy.put("replyCount", comments(data, blog.getLong("blogId"), 0L).size());
            list.add(copy);
        }
        Long page = ActivityEndpoints.number(r.get("pageNumber"));
        Long count = ActivityEndpoints.number(r.get("pageCount"));
        if (page != null && count != null && page > 1 && (page - 1) * count >= list.size())
            return BackendReply.result(102, "没有新数据了");
        return HomeEndpoints.pageReply(list, r);
    }

    private static boolean follows(BackendData data, String followUserBcn, String blogUserBcn) {
        JSONArray follows = data.list("follows");
        for (int i = 0; i < follows.size(); i++) {
            JSONObject f = follows.getJSONObject(i);
            if (followUserBcn.equals(f.getString("followUserBcn")) && blogUserBcn.equals(f.getString("blogUserBcn")))
                return true;
        }
        return false;
    }

    /**
     * blogId, pageNumber, pageCount, and blogCommentId for the replies under that comment (oldest
     * first) instead of the post's comments (newest first): BeanNewResult of HBlogComment with
     * replyCount and upCount, sum = all of them. 101 no such post.
     */
    private static BackendReply blogCommentGet(BackendData data, BackendRequest r) {
        Long blogId = ActivityEndpoints.number(r.get("blogId"));
        if (ActivityEndpoints.byId(data.list("blogs"), "blogId", blogId) == null) return BackendReply.result(101, "找不到动态");
        Long parent = ActivityEndpoints.number(r.get("blogCommentId"));
        JSONArray list = new JSONArray();
        for (Object o : comments(data, blogId, parent == null ? 0L : parent)) {
            JSONObject copy = (JSONObject) ((JSONObject) o).clone();
            copy.put("replyCount", comments(data, blogId, copy.getLong("blogCommentId")).size());
            copy.put("upCount", copy.getJSONArray("upBcns").size());
            copy.remove("upBcns");
            if (parent == null) list.add(copy);
            else list.add(0, copy);
        }
        return HomeEndpoints.pageReply(list, r);
    }

    /** The post's comments under parent (0: on the post itself), newest first. */
    private static JSONArray comments(BackendData data, Long blogId, Long parent) {
        JSONArray list = new JSONArray();
        JSONArray all = data.list("blogComments");
        for (int i = 0; i < all.size(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (c.getLong("blogId").equals(blogId) && parent.equals(c.getLong("parentBlogCommentId")))
                list.add(c);
        }
        return list;
    }

    /**
     * blogId, bcn, content (escaped, as the app sends it), and for a reply
     * replyBlogCommentId (the comment or reply answered) and parentBlogCommentId (the comment it
     * goes under). The newest comment comes first in the list. 100 kept, 101 no such post or
     * user, 102 empty content, 103 the comment answered is not on that post.
     */
    private static BackendReply blogComment(BackendData data, BackendRequest r) {
        Long blogId = ActivityEndpoints.number(r.get("blogId"));
        JSONObject user = data.userByBcn(r.get("bcn"));
        if (ActivityEndpoints.byId(data.list("blogs"), "blogId", blogId) == null || user == null)
            return BackendReply.result(101, "找不到动态或用户");
        String content = r.get("content");
        if (content == null || content.isEmpty()) return BackendReply.result(102, "内容不能为空");
        JSONArray all = data.list("blogComments");
        JSONObject comment = new JSONObject();
        Long replyId = ActivityEndpoints.number(r.get("replyBlogCommentId"));
        if (replyId != null) {
            JSONObject answered = ActivityEndpoints.byId(all, "blogCommentId", replyId);
            JSONObject parent = ActivityEndpoints.byId(all, "blogCommentId", ActivityEndpoints.number(r.get("parentBlogCommentId")));
            if (answered == null || parent == null || !blogId.equals(answered.getLong("blogId"))
                    || !blogId.equals(parent.getLong("blogId")) || parent.getLongValue("parentBlogCommentId") != 0)
                return BackendReply.result(103, "找不到回复的评论");
            comment.put("commentType", "Comment");
            comment.put("parentBlogCommentId", parent.getLong("blogCommentId"));
            comment.put("replayBlogCommentId", replyId);
            comment.put("replyBcn", answered.getString("bcn"));
            comment.put("replyBcnName", answered.getString("name"));
        } else {
            comment.put("commentType", "LayerMaster");
            comment.put("parentBlogCommentId", 0L);
        }
        comment.put("blogCommentId", ActivityEndpoints.nextId(all, "blogCommentId"));
        comment.put("blogId", blogId);
        comment.put("bcn", user.getString("blessingCardNumber"));
        comment.put("name", user.getString("nickName") != null ? user.getString("nickName") : user.getString("loginName"));
        comment.put("headPic", user.getString("headPic"));
        comment.put("content", content);
        comment.put("udate", System.currentTimeMillis());
        comment.put("upBcns", new JSONArray());
        all.add(0, comment);
        return BackendReply.result(100, null);
    }

    /**
     * blogId, blogCommentId, bcn: likes the comment, or takes the like back when bcn liked it
     * already. 100 done, 101 blogId or blogCommentId missing, 102 no such comment on that post or
     * no such user.
     */
    private static BackendReply blogUp(BackendData data, BackendRequest r) {
        Long blogId = ActivityEndpoints.number(r.get("blogId"));
        Long commentId = ActivityEndpoints.number(r.get("blogCommentId"));
        if (blogId == null || commentId == null) return BackendReply.result(101, "blogId不能为空");
        JSONObject comment = ActivityEndpoints.byId(data.list("blogComments"), "blogCommentId", commentId);
        String bcn = r.get("bcn");
        if (comment == null || !blogId.equals(comment.getLong("blogId")) || data.userByBcn(bcn) == null)
            return BackendReply.result(102, "找不到评论或用户");
        JSONArray ups = comment.getJSONArray("upBcns");
        if (!ups.remove(bcn)) ups.add(bcn);
        return BackendReply.result(100, null);
    }
}
