// Stand-in for the app's real backend (see BackendServer): stores, their pages and the store search.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stores are the seed's list "stores" (bean/Store rows keyed by storeNO, which replies also send
 * as storeNumber, the bean's name for it; blessingCardNumber is the bcn blogFollow follows; level,
 * evaluationAverageGrade, serviceParentType, serviceType, headImage, wsStoreLogo,
 * shopkeeperHeadPic may be left out). A store sells the products (see GoodsEndpoints) whose
 * agentStoreNO is its storeNO, and its staff are the staff rows with its storeNO. Registered by
 * GoodsEndpoints.register.
 */
final class StoreEndpoints {
    private StoreEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/store/storeSearch", r -> storeSearch(data, r));
        map.put("/HongCaiYun/store/storeGet", r -> storeGet(data, r));
        map.put("/HongCaiYun/store/storePage", r -> storePage(data, r));
        map.put("/HongCaiYun/enjoyServicesHomePage/staffStoreGoods", r -> staffStoreGoods(data, r));
        map.put("/HongCaiYun/enjoyServicesHomePage/getStoreServiceAppraisals", r -> getStoreServiceAppraisals(data, r));
    }

    /**
     * storeName (a word in the store's name or service types, or in a name, brand or type of a
     * goods it sells), phone (digits in its tel, storeTelphone or shopkeeperPhone), goodsEnable=1
     * (only stores selling something), sort: 1 综合 (most products on sale first), 2 销量 (largest
     * summed sales of its goods first), 3 信用 (best evaluationAverageGrade first); else as listed.
     * Paged, as bean/BeanStoreSearchResult: listData of {store, productList: its first three
     * products on sale (GoodsEndpoints.productView)}, sum.
     */
    private static BackendReply storeSearch(BackendData data, BackendRequest r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject store : GoodsEndpoints.rows(data, "stores")) {
            List<JSONObject> products = products(data, store);
            boolean named = r.get("storeName") == null || has(store, r.get("storeName"), "storeName", "serviceParentType", "serviceType");
            for (JSONObject p : products) named |= GoodsEndpoints.matches(p.getJSONObject("goods"), r.get("storeName"));
            boolean phoned = r.get("phone") == null || has(store, r.get("phone"), "tel", "storeTelphone", "shopkeeperPhone");
            if (!named || !phoned || ("1".equals(r.get("goodsEnable")) && products.isEmpty())) continue;
            double sales = 0;
            for (JSONObject p : products) sales += GoodsEndpoints.number(p.getJSONObject("goods"), "sales");
            found.add(new JSONObject().fluentPut("store", storeView(store)).fluentPut("productList",
                    new ArrayList<>(products.subList(0, Math.min(3, products.size())))).fluentPut("count", products.size()).fluentPut("sales", sales));
        }
        String sort = String.valueOf(r.get("sort"));
        Comparator<JSONObject> order = sort.equals("1") ? Comparator.comparingInt(o -> o.getIntValue("count"))
                : sort.equals("2") ? Comparator.comparingDouble(o -> o.getDoubleValue("sales"))
                : sort.equals("3") ? Comparator.comparingDouble(o -> GoodsEndpoints.number(o.getJSONObject("store"), "evaluationAverageGrade"))
                : null;
        if (order != null) found.sort(order.reversed());
        for (JSONObject row : found) {
            row.remove("count");
            row.remove("sales");
        }
        return BackendReply.json(GoodsEndpoints.page(found, r, "listData"));
    }

    /** storeNO, paging: BeanNewResult of bean/Store, the store with that number. 101 no such store. */
    private static BackendReply storeGet(BackendData data, BackendRequest r) {
        JSONObject store = BackendData.find(data.stores, "storeNO", r.get("storeNO"));
        if (store == null) return BackendReply.result(101, "店铺不存在");
        List<JSONObject> list = new ArrayList<>();
        list.add(storeView(store));
        return BackendReply.json(GoodsEndpoints.page(list, r, "listData"));
    }

    /**
     * storeNO, bcn: bean/BeanStorePageResult: store, followCount (users following its
     * blessingCardNumber through blogFollow), isFollow (1 when the user bcn follows it, else 0).
     * 101 no such store.
     */
    private static BackendReply storePage(BackendData data, BackendRequest r) {
        JSONObject store = BackendData.find(data.stores, "storeNO", r.get("storeNO"));
        if (store == null) return BackendReply.result(101, "店铺不存在");
        int followers = 0;
        int mine = 0;
        for (JSONObject f : GoodsEndpoints.rows(data, "follows")) {
            if (!f.getString("blogUserBcn").equals(store.getString("blessingCardNumber"))) continue;
            followers++;
            if (f.getString("followUserBcn").equals(r.get("bcn"))) mine = 1;
        }
        JSONObject reply = BackendReply.ok();
        reply.put("store", storeView(store));
        reply.put("followCount", followers);
        reply.put("isFollow", mine);
        return BackendReply.json(reply);
    }

    /**
     * storeNumber (a storeNO), paging: bean/BeanStaffStoreGoodsResult, goodsList of
     * {product: productView} of the store's products on sale in list order, sum. 101 no such store.
     */
    private static BackendReply staffStoreGoods(BackendData data, BackendRequest r) {
        JSONObject store = BackendData.find(data.stores, "storeNO", r.get("storeNumber"));
        if (store == null) return BackendReply.result(101, "店铺不存在");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : products(data, store)) list.add(new JSONObject().fluentPut("product", p));
        return BackendReply.json(GoodsEndpoints.page(list, r, "goodsList"));
    }

    /**
     * storeNO, paging: BeanNewResult of bean/BeanServiceAppraisals, the reviews of the staff
     * members who served the store's products, newest first: staff (the staff row of the review's
     * agentBcn), goods (the goods line: storeOrderGoodsId, goodsId, goodsName,
     * storeAgentProductId, evaluationEmployeeText, employeeEvaluationGrade, evaluationDate).
     * 101 no such store.
     */
    private static BackendReply getStoreServiceAppraisals(BackendData data, BackendRequest r) {
        JSONObject store = BackendData.find(data.stores, "storeNO", r.get("storeNO"));
        if (store == null) return BackendReply.result(101, "店铺不存在");
        List<JSONObject> reviews = new ArrayList<>();
        for (JSONObject review : GoodsEndpoints.rows(data, "goodsEvaluations")) {
            JSONObject product = GoodsEndpoints.product(data, review.get("storeAgentProductId"));
            JSONObject staff = BackendData.find(data.staff, "bcn", review.getString("agentBcn"));
            if (product != null && staff != null && store.getString("storeNO").equals(product.getString("agentStoreNO")))
                reviews.add(review);
        }
        reviews.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("evaluationDate")).reversed());
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject review : reviews) {
            JSONObject goods = new JSONObject();
            for (String key : new String[]{"storeOrderGoodsId", "goodsId", "storeAgentProductId", "evaluationEmployeeText",
                    "employeeEvaluationGrade", "evaluationDate"}) goods.put(key, review.get(key));
            JSONObject row = GoodsEndpoints.goods(data, review.get("goodsId"));
            goods.put("goodsName", row == null ? null : row.getString("goodsName"));
            list.add(new JSONObject().fluentPut("staff", BackendData.find(data.staff, "bcn", review.getString("agentBcn")))
                    .fluentPut("goods", goods));
        }
        return BackendReply.json(GoodsEndpoints.page(list, r, "listData"));
    }

    /** Whether word is in one of the keys' values (dashes left out, as in a phone number). */
    private static boolean has(JSONObject store, String word, String... keys) {
        for (String key : keys) {
            String value = store.getString(key);
            if (value != null && value.replace("-", "").contains(word.trim()))
                return true;
        }
        return false;
    }

    /** A copy of the store row with storeNumber = its storeNO. */
    static JSONObject storeView(JSONObject store) {
        return ((JSONObject) store.clone()).fluentPut("storeNumber", store.getString("storeNO"));
    }

    /** The store's products on sale as productView, in list order. */
    private static List<JSONObject> products(BackendData data, JSONObject store) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : GoodsEndpoints.rows(data, "products")) {
            if (store.getString("storeNO").equals(p.getString("agentStoreNO")) && GoodsEndpoints.ON_SALE.equals(p.getString("status"))
                    && GoodsEndpoints.goods(data, p.get("goodsId")) != null)
                list.add(GoodsEndpoints.productView(data, p));
        }
        return list;
    }
}
