// Stand-in for the app's real backend (see BackendServer): the home page, evaluation shares and
// service types.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.Map;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/enjoyServicesHomePage/homePage", r -> homePage(data, r));
        map.put("/HongCaiYun/enjoyServicesHomePage/shareGoodsGet", r -> shareGoodsGet(data, r));
        map.put("/HongCaiYun/store/serviceTypeGet", r -> serviceTypeGet(data, r));
    }

    /**
     * As bean/BeanEnjoyServiceHomePageResult: groupList (the recommended goods groups) and, with
     * bcn, staff = the user's exclusive staff member (left out while none is bound). 101 no such user.
     */
    private static BackendReply homePage(BackendData data, BackendRequest r) {
        JSONObject reply = BackendReply.ok();
        reply.put("groupList", data.goodsGroups);
        String bcn = r.get("bcn");
        if (bcn != null) {
            JSONObject user = data.userByBcn(bcn);
            if (user == null) return BackendReply.result(101, "找不到用户");
            JSONObject staff = BackendData.find(data.staff, "bcn", user.getString("staffBcn"));
            if (staff != null) reply.put("staff", staff);
        }
        return BackendReply.json(reply);
    }

    /**
     * shareType (Product or Service). BeanNewResult of bean/HHomeEvaluationShare, each with its
     * goods filled in from the goods list. 101 unknown shareType.
     */
    private static BackendReply shareGoodsGet(BackendData data, BackendRequest r) {
        String shareType = r.get("shareType");
        if (!"Product".equals(shareType) && !"Service".equals(shareType))
            return BackendReply.result(101, "shareType");
        JSONArray list = new JSONArray();
        for (int i = 0; i < data.shares.size(); i++) {
            JSONObject share = data.shares.getJSONObject(i);
            if (!shareType.equals(share.getString("shareType"))) continue;
            JSONObject copy = (JSONObject) share.clone();
            copy.put("goods", BackendData.find(data.goods, "goodsId", share.get("goodsId")));
            list.add(copy);
        }
        return listReply(list);
    }

    /**
     * level, catalog (SERVICE, PRODUCT, INDUSTRY), parentTypeName; each narrows the list when
     * sent. BeanNewResult of bean/HServiceType, in sort order.
     */
    private static BackendReply serviceTypeGet(BackendData data, BackendRequest r) {
        String level = r.get("level");
        String catalog = r.get("catalog");
        String parent = r.get("parentTypeName");
        JSONArray list = new JSONArray();
        for (int i = 0; i < data.serviceTypes.size(); i++) {
            JSONObject type = data.serviceTypes.getJSONObject(i);
            if (level != null && !level.equals(type.getString("level"))) continue;
            if (catalog != null && !catalog.equals(type.getString("catalog"))) continue;
            if (parent != null && !parent.equals(type.getString("parentTypeName"))) continue;
            list.add(type);
        }
        list.sort(Comparator.comparingInt(o -> ((JSONObject) o).getIntValue("sort")));
        return listReply(list);
    }

    /** BeanNewResult with listData and sum. */
    static BackendReply listReply(JSONArray list) {
        JSONObject reply = BackendReply.ok();
        reply.put("listData", list);
        reply.put("sum", list.size());
        return BackendReply.json(reply);
    }

    /**
     * BeanNewResult with page pageNumber (from 1) of pageCount rows as listData, and sum = the
     * whole list's size. Without either, or with 0 (as the count requests send), the whole list.
     */
    static BackendReply pageReply(JSONArray list, BackendRequest r) {
        int number = r.get("pageNumber") == null ? 0 : Integer.parseInt(r.get("pageNumber"));
        int count = r.get("pageCount") == null ? 0 : Integer.parseInt(r.get("pageCount"));
        JSONArray page = list;
        if (number > 0 && count > 0) {
            page = new JSONArray();
            for (int i = (number - 1) * count; i < Math.min(list.size(), number * count); i++) page.add(list.get(i));
        }
        JSONObject reply = BackendReply.ok();
        reply.put("listData", page);
        reply.put("sum", list.size());
        return BackendReply.json(reply);
    }
}
