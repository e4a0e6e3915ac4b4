// Stand-in for the app's real backend (see BackendServer): the Me tab's delivery addresses and
// problem reports.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Addresses have the shape of bean/OrderAddress (orderAddress id, name, phone, province, city,
 * area, address, zipCode, isDefault 1/0) plus the owner's blessingCardNumber, in the seed's list
 * "addresses"; a user has at most one default. Problem reports are kept in the list "questions".
 */
final class MeEndpoints {
    private static final String[] ADDRESS_FIELDS = {"name", "phone", "province", "city", "area", "address"};

    private MeEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/enjoyServicesHomePage/address", r -> address(data, r));
        map.put("/HongCaiYun/software/question", r -> question(data, r));
    }

    /**
     * type get: blessingCardNumber; BeanNewResult of the user's addresses, the default first.
     * type add: blessingCardNumber, name, phone, province, city, area, address, zipCode, isDefault.
     * type update: orderAddress and the same fields; a field left out keeps its value.
     * type del: orderAddress.
     * isDefault=1 takes the default from the user's other addresses. 100 done, 101 no such user,
     * 102 a field of name/phone/province/city/area/address missing on add, 103 no such address of
     * the user, 104 unknown type.
     */
    private static BackendReply address(BackendData data, BackendRequest r) {
        JSONArray addresses = data.list("addresses");
        String type = r.get("type");
        if ("del".equals(type)) {
            JSONObject row = byId(addresses, r.get("orderAddress"));
            if (row == null) return BackendReply.result(103, "地址不存在");
            addresses.remove(row);
            return BackendReply.result(100, null);
        }
        String bcn = r.get("blessingCardNumber");
        if (data.userByBcn(bcn) == null) return BackendReply.result(101, "找不到用户");
        JSONObject row;
        if ("get".equals(type)) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < addresses.size(); i++) {
                JSONObject a = addresses.getJSONObject(i);
                if (bcn.equals(a.getString("blessingCardNumber"))) list.add(a.getIntValue("isDefault") == 1 ? 0 : list.size(), a);
            }
            return HomeEndpoints.listReply(list);
        } else if ("add".equals(type)) {
            for (String field : ADDRESS_FIELDS) {
                if (r.get(field) == null) return BackendReply.result(102, field);
            }
            row = new JSONObject();
            long id = 1;
            for (int i = 0; i < addresses.size(); i++) id = Math.max(id, addresses.getJSONObject(i).getLongValue("orderAddress") + 1);
            row.put("orderAddress", id);
            row.put("blessingCardNumber", bcn);
            addresses.add(row);
        } else if ("update".equals(type)) {
            row = byId(addresses, r.get("orderAddress"));
            if (row == null || !bcn.equals(row.getString("blessingCardNumber"))) return BackendReply.result(103, "地址不存在");
        } else {
            return BackendReply.result(104, "type");
        }
        for (String field : ADDRESS_FIELDS) {
            if (r.get(field) != null) row.put(field, r.get(field));
        }
        if (r.get("zipCode") != null) row.put("zipCode", r.get("zipCode"));
        if (r.get("isDefault") != null) row.put("isDefault", "1".equals(r.get("isDefault")) ? 1 : 0);
        if (row.getIntValue("isDefault") == 1) {
            for (int i = 0; i < addresses.size(); i++) {
                JSONObject a = addresses.getJSONObject(i);
                if (a != row && bcn.equals(a.getString("blessingCardNumber"))) a.put("isDefault", 0);
            }
        }
        return BackendReply.result(100, null);
    }

    private static JSONObject byId(JSONArray addresses, String id) {
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.getJSONObject(i).getString("orderAddress").equals(id)) return addresses.getJSONObject(i);
        }
        return null;
    }

    /**
     * Multipart: type (add), problemType, bcn, content, file parts image (pic1..pic3). Keeps the
     * report with the served paths of its images (images). BeanNewResult: 100 kept, 101 no such
     * user, 102 type not add.
     */
    private static BackendReply question(BackendData data, BackendRequest r) {
        if (data.userByBcn(r.get("bcn")) == null) return BackendReply.result(101, "找不到用户");
        if (!"add".equals(r.get("type"))) return BackendReply.result(102, "type");
        JSONArray questions = data.list("questions");
        JSONObject q = new JSONObject();
        q.put("questionId", questions.size() + 1);
        q.put("bcn", r.get("bcn"));
        q.put("problemType", r.get("problemType"));
        q.put("content", r.get("content"));
        JSONArray images = new JSONArray();
        for (BackendRequest.FilePart part : r.allFiles.getOrDefault("image", List.of())) {
            images.add(data.storeFile(FileEndpoints.fileNO(data.newFileId()), part));
        }
        q.put("images", images);
        q.put("udate", System.currentTimeMillis());
        questions.add(q);
        return BackendReply.result(100, null);
    }
}
