// Stand-in for the app's real backend (see BackendServer): goods, the stores' agent products, their
// attributes and prices, reviews, favourites, the cart and the goods searches.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;

/**
 * The goods domain, in these lists of the seed (part seed/goods.json); stores are StoreEndpoints'.
 * <ul>
 * <li>"goods": bean/Goods rows: goodsId, goodsName, goodsPictureLink, goodsOutPrice (the price, a
 * number), goodsPrice (the original price, a decimal string), marketPrice, typeName (a service
 * type's typeName), brandName, placeOfShipment (a city), stocks, sales, storeNumber (the storeNO
 * of the store that makes it), status, goodsDescription, richTextNO (its description in
 * "richTexts"), evaluationAverageGrade (a decimal string), redPackets (wholesale discounts as
 * bean/HGoodsRedPacketInstance: limitAmount, discountAmount). A row may leave any of them out.</li>
 * <li>"products": the agent products (bean/StoreAgentProduct), a store's offer of a goods, which
 * the app shows, favourites and carts: storeAgentProductId, goodsId, goodsStoreNO (the goods'
 * store), agentStoreNO (the selling store's storeNO), agentBcn (the staff member who serves it),
 * status (G5 on sale; searches and lists show only those). Replies send {@link #productView}:
 * a copy with goods (the goods row) and agentName, agentHeadPic (its staff member's),
 * agentStoreName, agentStoreLogo (its store's) filled in.</li>
 * <li>"attributeGroups": bean/GoodsAttributeGroup rows (groupName, goodsAttributes) with
 * goodsAttributeGroupId and goodsId; each attribute is a bean/GoodsAttribute (goodsAttributeId,
 * goodsAttributeGroupId, attributeName, gourpName) with addPrice, the amount choosing it adds to
 * the goods' goodsOutPrice (see {@link #unitPrice}). A goods without groups has one price.</li>
 * <li>"goodsEvaluations": reviews, one per order goods line, as bean/BeanGoodsEvaluation
 * (evaluationDate, goodsEvaluationGrade, evaluationGoodsText, employeeEvaluationGrade,
 * evaluationEmployeeText, logisticsEvaluationGrade, evaluationLogisticsText: grades are
 * bean/EvaluationGrade names; buyerBcn, buyerName, buyerHeadPic; agentBcn, the staff member
 * reviewed; images: storeOrderGoodsEvaluationImageId, storeOrderGoodsId, imagePath) plus
 * storeOrderGoodsId, goodsId and storeAgentProductId. Every row has images (maybe empty) and all
 * three grades.</li>
 * <li>"goodsFavorites": bean/GoodsFavorite rows: goodsFavoriteId, bcn, storeAgentProductId,
 * goodsId, udate.</li>
 * <li>"carts": cart rows as bean/ShoppingCart: shoppingCartId, shoppingCardNumber,
 * storeAgentProductId, goodsId, agentStoreNO, amount, attributeIdList (the chosen attribute ids
 * in ascending order, each followed by a comma: "15001,15004,"), attributes (those
 * GoodsAttribute objects), textGroup (their names joined by a space), goodsOutPrice (the unit
 * price with them), money (goodsOutPrice x amount), udate. The product is not stored.</li>
 * <li>"goodsRecommends": the home page's recommended groups' products: goodsRecommendId,
 * groupName (a "goodsGroups" name), storeAgentProductId, sort.</li>
 * </ul>
 */
final class GoodsEndpoints {
    static final String ON_SALE = "G5";
    /** EvaluationGrade names, from 1 to 5. */
    static final List<String> GRADES =
            Arrays.asList("VeryUnstaify", "Unsatisfy", "General", "Satisfactory", "VerySatisfactory");

    private GoodsEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/goods/agentGoodsSearch", r -> agentGoodsSearch(data, r));
        map.put("/HongCaiYun/goods/goodsSearch", r -> goodsSearch(data, r));
        map.put("/HongCaiYun/goods/productSearch", r -> productSearch(data, r));
        map.put("/HongCaiYun/goods/agentProductPersonGet", r -> agentProductPersonGet(data, r));
        map.put("/HongCaiYun/enjoyServicesHomePage/goodsRecommend", r -> goodsRecommend(data, r));
        map.put("/HongCaiYun/enjoyServicesHomePage/getGoodsEvaluation", r -> getGoodsEvaluation(data, r));
        map.put("/HongCaiYun/goods/goodsFavorite", r -> goodsFavorite(data, r));
        map.put("/HongCaiYun/goods/goodsFavoriteList", r -> goodsFavoriteList(data, r));
        map.put("/HongCaiYun/goods/goodsAttributeOpt", r -> goodsAttributeOpt(data, r));
        map.put("/HongCaiYun/storeOrder/calcPriceByAttribute", r -> calcPriceByAttribute(data, r));
        map.put("/HongCaiYun/storeOrder/shoppingCart", r -> shoppingCart(data, r));
        StoreEndpoints.register(map, data);
    }

    /**
     * The stores' products as bean/BeanNewResult of StoreAgentProduct (productView, paged). Filters,
     * each only when sent (the app always sends status G5): goodsName (a word in the goods' name, brand, type or keyWords), status,
     * minPrice, maxPrice (goodsOutPrice, inclusive), placeOfShipment and brandName (comma lists;
     * "北京" also matches "北京市"), wholesale=1 (goods with redPackets), coupon=1 (goods with a row of
     * list "goodsCoupons"), serviceType (the goods' typeName), serviceParentType (that type or
     * one of its children). Order: priceOrder 1 cheapest first, 2 dearest first; else
     * evaluationOrder then salesOrder (1 ascending, 2 descending by evaluationAverageGrade,
     * sales); else as listed. platform is accepted: every product is on the one platform.
     */
    private static BackendReply agentGoodsSearch(BackendData data, BackendRequest r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : rows(data, "products")) {
            JSONObject goods = goods(data, product.get("goodsId"));
            if (goods == null || !wanted(product, "status", r.get("status")) || !goodsMatch(data, goods, r)) continue;
            found.add(productView(data, product));
        }
        Comparator<JSONObject> order = by(r.get("priceOrder"), p -> number(p.getJSONObject("goods"), "goodsOutPrice"));
        if (order == null) order = then(by(r.get("evaluationOrder"), p -> number(p.getJSONObject("goods"), "evaluationAverageGrade")),
                by(r.get("salesOrder"), p -> number(p.getJSONObject("goods"), "sales")));
        if (order != null) found.sort(order);
        return BackendReply.json(page(found, r, "listData"));
    }

    /**
     * goodsName (as agentGoodsSearch), status (goods with a product of that status), goodsId (that
     * goods only, as the coupon rows ask), paging: BeanNewResult of the goods rows (bean/Goods), in
     * list order. The search screen makes one brand chip of each row's brandName.
     */
    private static BackendReply goodsSearch(BackendData data, BackendRequest r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject goods : rows(data, "goods")) {
            if (!matches(goods, r.get("goodsName"))) continue;
            if (r.get("goodsId") != null && !r.get("goodsId").equals(goods.getString("goodsId"))) continue;
            boolean offered = r.get("status") == null;
            for (JSONObject product : rows(data, "products"))
                offered |= goods.getString("goodsId").equals(product.getString("goodsId")) && wanted(product, "status", r.get("status"));
            if (offered) found.add(goods);
        }
        return BackendReply.json(page(found, r, "listData"));
    }

    /** storeAgentProductId: data = {product: productView} (bean/BeanProduct). 101 no such product. */
    private static BackendReply productSearch(BackendData data, BackendRequest r) {
        JSONObject product = product(data, r.get("storeAgentProductId"));
        if (product == null) return BackendReply.result(101, "产品不存在");
        JSONObject reply = BackendReply.ok();
        reply.put("data", new JSONObject().fluentPut("product", productView(data, product)));
        return BackendReply.json(reply);
    }

    /**
     * The staff member serving a product (storeAgentProductId: its agentBcn) or a store (storeNO:
     * the first staff row of that store), as bean/BeanAgentProductPersonGetResult: name, headPic,
     * bcn, phone, evaluationAverageGrade. 101 no such product or store, or nobody serves it.
     */
    private static BackendReply agentProductPersonGet(BackendData data, BackendRequest r) {
        JSONObject staff = null;
        if (r.get("storeAgentProductId") != null) {
            JSONObject product = product(data, r.get("storeAgentProductId"));
            if (product != null) staff = BackendData.find(data.staff, "bcn", product.getString("agentBcn"));
        } else {
            staff = BackendData.find(data.staff, "storeNO", r.get("storeNO"));
        }
        if (staff == null) return BackendReply.result(101, "产品不存在");
        JSONObject reply = BackendReply.ok();
        for (String key : new String[]{"name", "headPic", "bcn", "phone", "evaluationAverageGrade"}) reply.put(key, staff.get(key));
        return BackendReply.json(reply);
    }

    /**
     * type get, groupName: BeanNewResult of bean/HGoodsRecommend ({product: productView}) of the
     * group's products on sale, in sort order. 101 no such group, 102 another type.
     */
    private static BackendReply goodsRecommend(BackendData data, BackendRequest r) {
        if (!"get".equals(r.get("type"))) return BackendReply.result(102, "type");
        if (BackendData.find(data.goodsGroups, "groupName", r.get("groupName")) == null)
            return BackendReply.result(101, "分组不存在");
        List<JSONObject> members = new ArrayList<>();
        for (JSONObject row : rows(data, "goodsRecommends")) if (row.getString("groupName").equals(r.get("groupName"))) members.add(row);
        members.sort(Comparator.comparingInt(o -> o.getIntValue("sort")));
        JSONArray list = new JSONArray();
        for (JSONObject row : members) {
            JSONObject product = product(data, row.getString("storeAgentProductId"));
            if (product != null && ON_SALE.equals(product.getString("status")))
                list.add(new JSONObject().fluentPut("product", productView(data, product)));
        }
        return HomeEndpoints.listReply(list);
    }

    /**
     * Two modes, as bean/BeanGoodsEvaluationResult. With storeOrderGoodsId (EvaluationDataActivity):
     * listData = the review of that goods line (none when it has none). Else goodsId and
     * searchLabel (trimmed; the app sends some with a trailing space): all (best goods grade
     * first, then newest), favorable (goods grade Satisfactory or better, newest first), latest
     * (every review, newest first) or image (reviews with images, newest first); paged, sum = the
     * label's count. Both send allSum, favorableSum, latestSum (= allSum), imageSum and
     * averageSatisValue (mean goods grade, 1 to 5, one decimal) of the reviews asked for (the
     * line's or the goods'). 101 unknown label.
     */
    private static BackendReply getGoodsEvaluation(BackendData data, BackendRequest r) {
        String line = r.get("storeOrderGoodsId");
        List<JSONObject> of = new ArrayList<>();
        for (JSONObject review : rows(data, "goodsEvaluations")) {
            if (line != null ? line.equals(review.getString("storeOrderGoodsId")) : review.getString("goodsId").equals(r.get("goodsId")))
                of.add(review);
        }
        of.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("evaluationDate")).reversed());
        List<JSONObject> favorable = new ArrayList<>();
        List<JSONObject> images = new ArrayList<>();
        double gradeSum = 0;
        for (JSONObject review : of) {
            int grade = GRADES.indexOf(review.getString("goodsEvaluationGrade")) + 1;
            gradeSum += grade;
            if (grade >= 4) favorable.add(review);
            if (!review.getJSONArray("images").isEmpty()) images.add(review);
        }
        List<JSONObject> shown = of;
        String label = line != null ? "latest" : String.valueOf(r.get("searchLabel")).trim();
        if (label.equals("all")) {
            shown = new ArrayList<>(of);
            shown.sort(Comparator.comparingInt((JSONObject o) -> GRADES.indexOf(o.getString("goodsEvaluationGrade"))).reversed());
        } else if (label.equals("favorable")) {
            shown = favorable;
        } else if (label.equals("image")) {
            shown = images;
        } else if (!label.equals("latest")) {
            return BackendReply.result(101, "searchLabel");
        }
        JSONObject reply = page(shown, r, "listData");
        reply.put("allSum", of.size());
        reply.put("favorableSum", favorable.size());
        reply.put("latestSum", of.size());
        reply.put("imageSum", images.size());
        reply.put("averageSatisValue", of.isEmpty() ? 0 : Math.round(gradeSum / of.size() * 10) / 10.0);
        return BackendReply.json(reply);
    }

    /**
     * type check|add|del, bcn, storeAgentProductId, as com.sl.simplerichtext.bean.BeanResult.
     * check: 100 favourited, 101 not. add: 100 (again: no change). del: 100, 101 not favourited.
     * 102 no such user, 103 no such product, 104 another type.
     */
    private static BackendReply goodsFavorite(BackendData data, BackendRequest r) {
        if (data.userByBcn(r.get("bcn")) == null) return BackendReply.result(102, "找不到用户");
        JSONObject product = product(data, r.get("storeAgentProductId"));
        if (product == null) return BackendReply.result(103, "产品不存在");
        JSONArray favorites = data.list("goodsFavorites");
        JSONObject mine = null;
        for (JSONObject f : rows(data, "goodsFavorites"))
            if (f.getString("bcn").equals(r.get("bcn")) && f.getString("storeAgentProductId").equals(product.getString("storeAgentProductId"))) mine = f;
        switch (String.valueOf(r.get("type"))) {
            case "check":
                return mine != null ? BackendReply.result(100, null) : BackendReply.result(101, "未收藏");
            case "del":
                if (mine == null) return BackendReply.result(101, "未收藏");
                favorites.remove(mine);
                return BackendReply.result(100, null);
            case "add":
                if (mine != null) return BackendReply.result(100, null);
                favorites.add(new JSONObject().fluentPut("goodsFavoriteId", nextId(favorites, "goodsFavoriteId"))
                        .fluentPut("bcn", r.get("bcn")).fluentPut("storeAgentProductId", product.get("storeAgentProductId"))
                        .fluentPut("goodsId", product.get("goodsId")).fluentPut("udate", System.currentTimeMillis()));
                return BackendReply.result(100, null);
            default:
                return BackendReply.result(104, "type");
        }
    }

    /**
     * bcn, paging: BeanNewResult of the user's favourites (bean/GoodsFavorite), newest first, each
     * with product (productView) and favoriteCount (how many users favour that product). 101 no
     * such user.
     */
    private static BackendReply goodsFavoriteList(BackendData data, BackendRequest r) {
        if (data.userByBcn(r.get("bcn")) == null) return BackendReply.result(101, "找不到用户");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject f : rows(data, "goodsFavorites")) {
            if (!f.getString("bcn").equals(r.get("bcn"))) continue;
            int count = 0;
            for (JSONObject other : rows(data, "goodsFavorites")) if (other.getString("storeAgentProductId").equals(f.getString("storeAgentProductId"))) count++;
            JSONObject product = product(data, f.getString("storeAgentProductId"));
            mine.add(((JSONObject) f.clone()).fluentPut("favoriteCount", count)
                    .fluentPut("product", product == null ? null : productView(data, product)));
        }
        mine.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("udate")).reversed());
        return BackendReply.json(page(mine, r, "listData"));
    }

    /**
     * interfaceType getAttribute, goodsId: BeanNewResult of bean/GoodsAttributeGroup, the goods'
     * groups in list order (empty for a goods of one kind). 101 no such goods, 102 another type.
     */
    private static BackendReply goodsAttributeOpt(BackendData data, BackendRequest r) {
        if (!"getAttribute".equals(r.get("interfaceType"))) return BackendReply.result(102, "interfaceType");
        if (goods(data, r.get("goodsId")) == null) return BackendReply.result(101, "商品不存在");
        return HomeEndpoints.listReply(new JSONArray(new ArrayList<>(groups(data, r.get("goodsId")))));
    }

    /**
     * attributeIdStr ("15001,15004," as the dialog joins them), goodsId: goodsOutPrice, the unit
     * price with those attributes (bean/BeanCalcPriceByAttributeResult). 101 no such goods, 102
     * the ids are not one attribute of each of the goods' groups.
     */
    private static BackendReply calcPriceByAttribute(BackendData data, BackendRequest r) {
        JSONObject goods = goods(data, r.get("goodsId"));
        if (goods == null) return BackendReply.result(101, "商品不存在");
        List<JSONObject> chosen = chosenAttributes(data, goods, r.get("attributeIdStr"));
        if (chosen == null) return BackendReply.result(102, "请选择规格");
        JSONObject reply = BackendReply.ok();
        reply.put("goodsOutPrice", unitPrice(goods, chosen).doubleValue());
        return BackendReply.json(reply);
    }

    /**
     * By type (105 another type):
     * <ul>
     * <li>add: storeAgentProductId, shoppingCardNumber, amount, attributeIdList (as
     * calcPriceByAttribute's). Adds a cart row, or the amount to the user's row of the same product
     * and attributes, and answers data = that row. 100 "已加入购物车", 101 no such user, 102 product
     * unknown or not on sale, 103 the ids are not one attribute of each group, 104 amount below 1.</li>
     * <li>getByStore: shoppingCardNumber, paging (pageNumber from 1, pageCount stores a page):
     * BeanNewResult of bean/ShoppingCartAgentStore, one per store (agentStoreNO) of the user's rows,
     * the store of the newest row first: {agentStoreNO, products: its rows, newest (highest
     * shoppingCartId) first, each with product = productView}; sum = all the user's rows (the count
     * the cart's title shows). 101 no such user.</li>
     * <li>update: shoppingCartId, amount, and attributeIdList when the spec changes (as add's):
     * sets them (goodsOutPrice, textGroup, money follow); data = the row, with product. 101 the new
     * spec equals the spec of the user's other row of the same product: that row takes this row's
     * amount as well (up to the goods' stocks), this row is removed, and data = that row, with
     * product. 102 no such row, 103 the ids are not one attribute of each group, 104 amount below 1
     * or above the goods' stocks.</li>
     * <li>del: shoppingCartId: removes the row (bean/BeanParent). 100, 102 no such row.</li>
     * </ul>
     */
    private static BackendReply shoppingCart(BackendData data, BackendRequest r) {
        String type = String.valueOf(r.get("type"));
        if (type.equals("getByStore")) return cartByStore(data, r);
        if (type.equals("update")) return updateCart(data, r);
        if (type.equals("del")) return data.list("carts").remove(cartRow(data, r)) ? BackendReply.result(100, null)
                : BackendReply.result(102, "购物车不存在");
        if (!type.equals("add")) return BackendReply.result(105, "type");
        JSONObject user = BackendData.find(data.users, "shoppingCardNumber", r.get("shoppingCardNumber"));
        if (user == null) return BackendReply.result(101, "找不到用户");
        JSONObject product = product(data, r.get("storeAgentProductId"));
        JSONObject goods = product == null ? null : goods(data, product.get("goodsId"));
        if (goods == null || !ON_SALE.equals(product.getString("status"))) return BackendReply.result(102, "代理产品无效");
        List<JSONObject> chosen = chosenAttributes(data, goods, r.get("attributeIdList"));
        if (chosen == null) return BackendReply.result(103, "请选择规格");
        int amount = r.get("amount") == null ? 0 : Integer.parseInt(r.get("amount"));
        if (amount < 1) return BackendReply.result(104, "数量无效");
        JSONArray carts = data.list("carts");
        JSONObject row = sameSpec(data, r.get("shoppingCardNumber"), product.get("storeAgentProductId"), chosen);
        if (row == null) {
            row = new JSONObject().fluentPut("shoppingCartId", nextId(carts, "shoppingCartId"))
                    .fluentPut("shoppingCardNumber", r.get("shoppingCardNumber"))
                    .fluentPut("storeAgentProductId", product.get("storeAgentProductId")).fluentPut("goodsId", goods.get("goodsId"))
                    .fluentPut("agentStoreNO", product.get("agentStoreNO")).fluentPut("amount", 0);
            setSpec(row, goods, chosen);
            carts.add(row);
        }
        setAmount(row, row.getIntValue("amount") + amount);
        JSONObject reply = BackendReply.resultObject(100, "已加入购物车");
        reply.put("data", row);
        return BackendReply.json(reply);
    }

    /** shoppingCart type getByStore (see there). */
    private static BackendReply cartByStore(BackendData data, BackendRequest r) {
        if (BackendData.find(data.users, "shoppingCardNumber", r.get("shoppingCardNumber")) == null)
            return BackendReply.result(101, "找不到用户");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject c : rows(data, "carts")) if (c.getString("shoppingCardNumber").equals(r.get("shoppingCardNumber"))) mine.add(c);
        mine.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("shoppingCartId")).reversed());
        Map<String, JSONObject> stores = new LinkedHashMap<>();
        for (JSONObject c : mine) {
            JSONObject store = stores.computeIfAbsent(c.getString("agentStoreNO"),
                    no -> new JSONObject().fluentPut("agentStoreNO", no).fluentPut("products", new JSONArray()));
            store.getJSONArray("products").add(cartView(data, c));
        }
        JSONObject reply = page(new ArrayList<>(stores.values()), r, "listData");
        reply.put("sum", mine.size());
        return BackendReply.json(reply);
    }

    /** shoppingCart type update (see there). */
    private static BackendReply updateCart(BackendData data, BackendRequest r) {
        JSONObject row = cartRow(data, r);
        if (row == null) return BackendReply.result(102, "购物车不存在");
        JSONObject goods = goods(data, row.get("goodsId"));
        List<JSONObject> chosen = r.get("attributeIdList") == null ? null : chosenAttributes(data, goods, r.get("attributeIdList"));
        if (r.get("attributeIdList") != null && chosen == null) return BackendReply.result(103, "请选择规格");
        int amount = r.get("amount") == null ? 0 : Integer.parseInt(r.get("amount"));
        if (amount < 1 || amount > goods.getIntValue("stocks")) return BackendReply.result(104, "数量无效");
        JSONObject same = chosen == null ? null : sameSpec(data, row.get("shoppingCardNumber"), row.get("storeAgentProductId"), chosen);
        JSONObject reply = BackendReply.ok();
        if (same != null && same != row) {
            data.list("carts").remove(row);
            setAmount(same, Math.min(goods.getIntValue("stocks"), same.getIntValue("amount") + amount));
            reply = BackendReply.resultObject(101, "已合并到相同规格的商品");
            row = same;
        } else {
            if (chosen != null) setSpec(row, goods, chosen);
            setAmount(row, amount);
        }
        reply.put("data", cartView(data, row));
        return BackendReply.json(reply);
    }

    /** The cart row of the request's shoppingCartId, or null. */
    private static JSONObject cartRow(BackendData data, BackendRequest r) {
        return byId(data, "carts", "shoppingCartId", r.get("shoppingCartId"));
    }

    /** The user's cart row of that product with exactly the chosen attributes, or null. */
    private static JSONObject sameSpec(BackendData data, Object shoppingCardNumber, Object storeAgentProductId, List<JSONObject> chosen) {
        for (JSONObject c : rows(data, "carts")) {
            if (c.getString("shoppingCardNumber").equals(String.valueOf(shoppingCardNumber))
                    && c.getString("storeAgentProductId").equals(String.valueOf(storeAgentProductId))
                    && c.getString("attributeIdList").equals(idList(chosen))) return c;
        }
        return null;
    }

    /** "a,b," of the chosen attributes' ids, in their order. */
    private static String idList(List<JSONObject> chosen) {
        StringBuilder ids = new StringBuilder();
        for (JSONObject a : chosen) ids.append(a.getLongValue("goodsAttributeId")).append(',');
        return ids.toString();
    }

    /** Sets a cart row's attributeIdList, attributes, textGroup and goodsOutPrice to the chosen attributes. */
    private static void setSpec(JSONObject row, JSONObject goods, List<JSONObject> chosen) {
        JSONArray attributes = new JSONArray();
        StringBuilder names = new StringBuilder();
        for (JSONObject a : chosen) {
            JSONObject copy = (JSONObject) a.clone();
            copy.remove("addPrice");
            attributes.add(copy);
            names.append(names.length() == 0 ? "" : " ").append(a.getString("attributeName"));
        }
        row.fluentPut("attributeIdList", idList(chosen)).fluentPut("attributes", attributes)
                .fluentPut("textGroup", names.toString()).fluentPut("goodsOutPrice", unitPrice(goods, chosen).doubleValue());
    }

    /** Sets a cart row's amount, money (goodsOutPrice x amount) and udate. */
    private static void setAmount(JSONObject row, int amount) {
        row.put("amount", amount);
        row.put("money", row.getBigDecimal("goodsOutPrice").multiply(BigDecimal.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).doubleValue());
        row.put("udate", System.currentTimeMillis());
    }

    /** A cart row as the app reads it: a copy with product (productView). */
    private static JSONObject cartView(BackendData data, JSONObject row) {
        return ((JSONObject) row.clone()).fluentPut("product", productView(data, product(data, row.get("storeAgentProductId"))));
    }

    /**
     * A product row as the app reads it: a copy with goods (the goods row) and agentName,
     * agentHeadPic (its staff member's), agentStoreName and agentStoreLogo (its store's).
     */
    static JSONObject productView(BackendData data, JSONObject product) {
        JSONObject view = (JSONObject) product.clone();
        view.put("goods", goods(data, product.get("goodsId")));
        JSONObject staff = BackendData.find(data.staff, "bcn", product.getString("agentBcn"));
        if (staff != null) {
            view.put("agentName", staff.getString("name"));
            view.put("agentHeadPic", staff.getString("headPic"));
        }
        JSONObject store = BackendData.find(data.stores, "storeNO", product.getString("agentStoreNO"));
        if (store != null) {
            view.put("agentStoreName", store.getString("storeName"));
            view.put("agentStoreLogo", store.getString("headImage"));
        }
        return view;
    }

    /** The product row with that storeAgentProductId (any status), or null. */
    static JSONObject product(BackendData data, Object storeAgentProductId) {
        return byId(data, "products", "storeAgentProductId", storeAgentProductId);
    }

    /** The goods row with that goodsId, or null. */
    static JSONObject goods(BackendData data, Object goodsId) {
        return byId(data, "goods", "goodsId", goodsId);
    }

    /** The goods' attribute groups, in list order. */
    static List<JSONObject> groups(BackendData data, Object goodsId) {
        List<JSONObject> groups = new ArrayList<>();
        for (JSONObject g : rows(data, "attributeGroups")) if (g.getString("goodsId").equals(String.valueOf(goodsId))) groups.add(g);
        return groups;
    }

    /**
     * The attributes named by idList ("a,b," in any order), in ascending id order; null unless
     * they are exactly one attribute of each of the goods' groups.
     */
    static List<JSONObject> chosenAttributes(BackendData data, JSONObject goods, String idList) {
        List<String> ids = new ArrayList<>();
        if (idList != null) for (String id : idList.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        List<JSONObject> chosen = new ArrayList<>();
        for (JSONObject group : groups(data, goods.get("goodsId"))) {
            JSONObject pick = null;
            for (Object a : group.getJSONArray("goodsAttributes")) {
                JSONObject attribute = (JSONObject) a;
                if (!ids.contains(attribute.getString("goodsAttributeId"))) continue;
                if (pick != null) return null;
                pick = attribute;
            }
            if (pick == null) return null;
            chosen.add(pick);
        }
        if (chosen.size() != ids.size()) return null;
        chosen.sort(Comparator.comparingLong(o -> o.getLongValue("goodsAttributeId")));
        return chosen;
    }

    /** The goods' goodsOutPrice plus the chosen attributes' addPrice, to the cent. */
    static BigDecimal unitPrice(JSONObject goods, List<JSONObject> chosen) {
        BigDecimal price = goods.getBigDecimal("goodsOutPrice");
        for (JSONObject a : chosen) if (a.get("addPrice") != null) price = price.add(a.getBigDecimal("addPrice"));
        return price.setScale(2, RoundingMode.HALF_UP);
    }

    /** Whether the goods pass agentGoodsSearch's goods filters (see there). */
    private static boolean goodsMatch(BackendData data, JSONObject goods, BackendRequest r) {
        double price = number(goods, "goodsOutPrice");
        if (r.get("minPrice") != null && price < Double.parseDouble(r.get("minPrice"))) return false;
        if (r.get("maxPrice") != null && price > Double.parseDouble(r.get("maxPrice"))) return false;
        if (!inList(goods.getString("placeOfShipment"), r.get("placeOfShipment"))) return false;
        if (!inList(goods.getString("brandName"), r.get("brandName"))) return false;
        JSONArray redPackets = goods.getJSONArray("redPackets");
        if ("1".equals(r.get("wholesale")) && (redPackets == null || redPackets.isEmpty())) return false;
        if ("1".equals(r.get("coupon")) && BackendData.find(data.list("goodsCoupons"), "goodsId", goods.get("goodsId")) == null)
            return false;
        String type = goods.getString("typeName");
        if (!wanted(goods, "typeName", r.get("serviceType"))) return false;
        if (r.get("serviceParentType") != null && !r.get("serviceParentType").equals(type)) {
            JSONObject serviceType = BackendData.find(data.serviceTypes, "typeName", type);
            if (serviceType == null || !r.get("serviceParentType").equals(serviceType.getString("parentTypeName"))) return false;
        }
        return matches(goods, r.get("goodsName"));
    }

    /** Whether keyword (null: anything) is in the goods' name, brand, type or keyWords. */
    static boolean matches(JSONObject goods, String keyword) {
        if (keyword == null) return true;
        for (String key : new String[]{"goodsName", "brandName", "typeName", "keyWords"}) {
            String value = goods.getString(key);
            if (value != null && value.contains(keyword.trim())) return true;
        }
        return false;
    }

    /** Whether value is one of the comma list (null: anything); a trailing 市 is ignored. */
    private static boolean inList(String value, String list) {
        if (list == null) return true;
        if (value == null) return false;
        for (String item : list.split(",")) {
            if (!item.trim().isEmpty() && item.trim().replaceAll("市$", "").equals(value.replaceAll("市$", ""))) return true;
        }
        return false;
    }

    /** Whether row's key equals wanted, or nothing is wanted. */
    private static boolean wanted(JSONObject row, String key, String wanted) {
        return wanted == null || wanted.equals(row.getString(key));
    }

    /** Order by key: "1" ascending, "2" descending, null (or another value) none. */
    private static Comparator<JSONObject> by(String order, ToDoubleFunction<JSONObject> key) {
        if ("1".equals(order)) return Comparator.comparingDouble(key);
        if ("2".equals(order)) return Comparator.comparingDouble(key).reversed();
        return null;
    }

    private static Comparator<JSONObject> then(Comparator<JSONObject> first, Comparator<JSONObject> second) {
        return first == null ? second : second == null ? first : first.thenComparing(second);
    }

    /**
     * {resCode 100, key: page pageNumber (from 1) of pageCount rows, sum: all rows}; the whole
     * list without either or with 0 (as HomeEndpoints.pageReply).
     */
    static JSONObject page(List<JSONObject> list, BackendRequest r, String key) {
        int number = r.get("pageNumber") == null ? 0 : Integer.parseInt(r.get("pageNumber"));
        int count = r.get("pageCount") == null ? 0 : Integer.parseInt(r.get("pageCount"));
        List<JSONObject> rows = list;
        if (number > 0 && count > 0) rows = list.subList(Math.min(list.size(), (number - 1) * count), Math.min(list.size(), number * count));
        JSONObject reply = BackendReply.ok();
        reply.put(key, new JSONArray(new ArrayList<>(rows)));
        reply.put("sum", list.size());
        return reply;
    }

    /** A numeric field (number or decimal string) as a double; 0 when absent. */
    static double number(JSONObject row, String key) {
        return row == null || row.get(key) == null ? 0 : row.getDoubleValue(key);
    }

    /** The rows of the seed's list key. */
    static List<JSONObject> rows(BackendData data, String key) {
        return data.list(key).toJavaList(JSONObject.class);
    }

    private static JSONObject byId(BackendData data, String list, String key, Object id) {
        if (id == null) return null;
        for (JSONObject row : rows(data, list)) if (String.valueOf(id).equals(row.getString(key))) return row;
        return null;
    }

    /** One more than the largest id under key in list (1 for an empty list). */
    static long nextId(JSONArray list, String key) {
        long id = 1;
        for (int i = 0; i < list.size(); i++) id = Math.max(id, list.getJSONObject(i).getLongValue(key) + 1);
        return id;
    }
}
