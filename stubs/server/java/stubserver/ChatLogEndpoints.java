// Stand-in for the app's real backend (see BackendServer): the chat log kept for each user, and
// whether a user is connected to the chat server.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.Map;

/**
 * Chat log rows are kept in the seed's list "chatLogs": chatLogId, bcn (the user whose log it
 * is), storeNO and employeeBcn (the other side), content (the message as HChartMessage JSON, as
 * the app uploads it) and udate (when it was logged).
 */
final class ChatLogEndpoints {
    private ChatLogEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/chat/addUserChatLog", r -> addUserChatLog(data, r));
        map.put("/HongCaiYun/chat/getUserChatLog", r -> getUserChatLog(data, r));
        map.put("/HongCaiYun/chat/checkOnline", r -> checkOnline(data, r));
    }

    /**
     * Multipart or form: bcn, storeNO, employeeBcn, content (HChartMessage JSON). Adds the message
     * to that user's log. 100 done, 101 no such user (or no bcn), 102 content missing or not a
     * JSON object.
     */
    private static BackendReply addUserChatLog(BackendData data, BackendRequest r) {
        String bcn = r.get("bcn");
        if (data.userByBcn(bcn) == null) return BackendReply.result(101, "找不到用户");
        String content = r.get("content");
        try {
            if (content == null || JSON.parseObject(content) == null) return BackendReply.result(102, "content");
        } catch (RuntimeException e) {
            return BackendReply.result(102, "content");
        }
        JSONArray logs = data.list("chatLogs");
        long id = 20001;
        for (int i = 0; i < logs.size(); i++) id = Math.max(id, logs.getJSONObject(i).getLongValue("chatLogId") + 1);
        JSONObject log = new JSONObject();
        log.put("chatLogId", id);
        log.put("bcn", bcn);
        log.put("storeNO", r.get("storeNO"));
        log.put("employeeBcn", r.get("employeeBcn"));
        log.put("content", content);
        log.put("udate", System.currentTimeMillis());
        logs.add(log);
        return BackendReply.result(100, null);
    }

    /**
     * bcn, pageNumber, pageCount: BeanNewResult of bean/HChatRecords, that user's log newest first
     * (sum = all of it). 101 no such user.
     */
    private static BackendReply getUserChatLog(BackendData data, BackendRequest r) {
        String bcn = r.get("bcn");
        if (data.userByBcn(bcn) == null) return BackendReply.result(101, "找不到用户");
        JSONArray list = new JSONArray();
        JSONArray logs = data.list("chatLogs");
        for (int i = 0; i < logs.size(); i++) {
            if (bcn.equals(logs.getJSONObject(i).getString("bcn"))) list.add(logs.getJSONObject(i));
        }
        list.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("udate")));
        return HomeEndpoints.pageReply(list, r);
    }

    /**
     * bcn, deviceId, deviceType: 100 the user is logged in to the chat stand-in (one started in
     * this process), 101 not (the app then starts its chat service again), 102 no such user.
     */
    private static BackendReply checkOnline(BackendData data, BackendRequest r) {
        String bcn = r.get("bcn");
        if (data.userByBcn(bcn) == null) return BackendReply.result(102, "找不到用户");
        return ChatServer.onlineHere(bcn) ? BackendReply.result(100, null) : BackendReply.result(101, "已掉线");
    }
}
