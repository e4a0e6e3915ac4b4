// Stand-in for the app's real backend (see BackendServer): checking out, the user's orders, paying,
// cancelling, confirming receipt and tracking them.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders are the seed's list "orders" (the base seed's HCY202401010001 and part seed/orders.json)
 * in the shape of bean/StoreOrder: storeOrderId, orderForGoodsNo (the order number), orderStatus
 * (C1 waits for payment, C2 paid and waiting for shipment, C3 shipped, C4 received and waiting for
 * a review, C5 closed, C6 finished), orderPrice (a decimal string: the lines' finalOutPriceSum
 * summed), express (the freight, "0.00"), shoppingCardNumber (the buyer's), storeNumber and
 * agentStoreNumber (the storeId of the goods' store and of the selling store), orderDate,
 * orderPayDate, orderSendDate, overDate (while C3 the time receipt is confirmed by itself, later
 * the time it was confirmed), cancelDate, remark, orderAddress (a bean/OrderAddress copy of the
 * chosen address) with addressId, nameText, phone and address (its text), kdCompany (STO, ZTO or
 * YTO), kdCompanyName, wayBillNo, hasInvoices (1/0), paperInvoices (1 paper, 0 electronic) and
 * invoicesText (the invoice's title). Kept beside them: invoice (bean/HInvoices), invoiceEmail,
 * invoiceAddress (the paper invoice's OrderAddress), expanded (1 once the receipt time was
 * extended) and userShowFlag (0 once the user deleted the closed order).
 * <p>goodsList holds bean/StoreOrderGoods lines: storeOrderGoodsId, orderForGoodsNo, goodsId,
 * goodsName, goodsPictureLink, amount, goodsOutPrice and actualOutPrice (the unit price with the
 * chosen attributes, decimal strings), finalOutPriceSum (amount x unit price less the coupon and
 * the red packet), attributeString (the attribute names), storeAgentProductId, agentStoreNumber
 * (the selling store's storeNO), employeeBcn (the product's staff member), couponsNO,
 * goodsPacketString ("满200减20"), refundLog (bean/StoreRefundLog; a refundState C11..C17 puts the
 * order under after-sales) and transactionDisputesId (its dispute); AfterSalesEndpoints keeps
 * those two. Replies send {@link #view}.
 * <p>Tracking lines are the list "logisticTraces" (logisticTraceId, orderForGoodsNo, acceptTime,
 * acceptStation), oldest first. A user's coupons are MemberEndpoints' list "userGoodsCoupons"
 * (bean/HUserGoodsCoupons plus bcn; state Unused, Used with useDate, Expire). The wallet balance
 * is the user's accountMoney (a decimal string, as bean/Account has it), the pay password
 * payPassword.
 */
final class OrderEndpoints {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private OrderEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/storeOrder/orderPay", r -> orderPay(data, r));
        map.put("/HongCaiYun/storeOrder/orderReady", r -> orderReady(data, r));
        map.put("/HongCaiYun/storeOrder/orderCreate", r -> orderCreate(data, r));
        map.put("/HongCaiYun/storeOrder/orderList", r -> orderList(data, r));
        map.put("/HongCaiYun/storeOrder/orderCancel", r -> orderCancel(data, r));
        map.put("/HongCaiYun/storeOrder/orderTake", r -> orderTake(data, r));
        map.put("/HongCaiYun/storeOrder/orderExpandOverDate", r -> orderExpandOverDate(data, r));
        map.put("/HongCaiYun/storeOrder/logisticTraces", r -> logisticTraces(data, r));
    }

    /**
     * type cart (shoppingCartIdStr: the user's cart rows, "3,7,") or goods (storeAgentProductId,
     * amount, attributeIdStr as calcPriceByAttribute's), shoppingCardNumber. bean/BeanOrderReadyResult:
     * type, shoppingCardNumber, listAddress (the user's addresses, the default first) and listOrder,
     * one order per selling store (remark "", paperInvoice 0), whose listProduct items are cartId
     * (the cart row's id, none for goods), product (GoodsEndpoints.productView), price
     * (goodsOutPrice: the unit price with the attributes), amount, listAttribute (bean/GoodsAttribute),
     * redPacketsList (the goods' redPackets) and goodsCouponsList (the user's Unused coupons of
     * that goods not past endDate). 101 no such user, 102 a product unknown or off sale, a cart row
     * not the user's, attributes not one of each group, or an amount below 1.
     */
    private static BackendReply orderReady(BackendData data, BackendRequest r) {
        String scn = r.get("shoppingCardNumber");
        JSONObject user = BackendData.find(data.users, "shoppingCardNumber", scn);
        if (user == null) return BackendReply.result(101, "找不到用户");
        List<JSONObject> items = new ArrayList<>();
        if ("cart".equals(r.get("type"))) {
            String ids = r.get("shoppingCartIdStr");
            for (String id : (ids == null ? "" : ids).split(",")) {
                if (id.trim().isEmpty()) continue;
                JSONObject row = row(data.list("carts"), "shoppingCartId", id.trim());
                if (row == null || !row.getString("shoppingCardNumber").equals(scn)) return BackendReply.result(102, "代理产品无效");
                items.add(new JSONObject().fluentPut("cartId", row.get("shoppingCartId")).fluentPut("id", row.get("storeAgentProductId"))
                        .fluentPut("amount", row.get("amount")).fluentPut("attributes", row.getString("attributeIdList")));
            }
        } else {
            items.add(new JSONObject().fluentPut("id", r.get("storeAgentProductId")).fluentPut("amount", r.get("amount"))
                    .fluentPut("attributes", r.get("attributeIdStr")));
        }
        Map<String, JSONArray> byStore = new LinkedHashMap<>();
        for (JSONObject item : items) {
            JSONObject product = GoodsEndpoints.product(data, item.get("id"));
            JSONObject goods = product == null ? null : GoodsEndpoints.goods(data, product.get("goodsId"));
            List<JSONObject> chosen = goods == null ? null : GoodsEndpoints.chosenAttributes(data, goods, item.getString("attributes"));
            if (chosen == null || !GoodsEndpoints.ON_SALE.equals(product.getString("status")) || item.getIntValue("amount") < 1)
                return BackendReply.result(102, "代理产品无效");
            JSONArray attributes = new JSONArray();
            for (JSONObject a : chosen) attributes.add(((JSONObject) a.clone()).fluentRemove("addPrice"));
            byStore.computeIfAbsent(product.getString("agentStoreNO"), k -> new JSONArray()).add(new JSONObject()
                    .fluentPut("cartId", item.get("cartId")).fluentPut("product", GoodsEndpoints.productView(data, product))
                    .fluentPut("price", new JSONObject().fluentPut("goodsOutPrice", GoodsEndpoints.unitPrice(goods, chosen).toPlainString()))
                    .fluentPut("amount", item.getIntValue("amount")).fluentPut("listAttribute", attributes)
                    .fluentPut("redPacketsList", goods.getJSONArray("redPackets"))
                    .fluentPut("goodsCouponsList", usableCoupons(data, user.getString("blessingCardNumber"), goods.get("goodsId"))));
        }
        JSONArray orders = new JSONArray();
        for (JSONArray products : byStore.values())
            orders.add(new JSONObject().fluentPut("listProduct", products).fluentPut("remark", "").fluentPut("paperInvoice", 0));
        JSONArray addresses = new JSONArray();
        for (JSONObject a : GoodsEndpoints.rows(data, "addresses")) {
            if (a.getString("blessingCardNumber").equals(user.getString("blessingCardNumber")))
                addresses.add(a.getIntValue("isDefault") == 1 ? 0 : addresses.size(), a);
        }
        JSONObject reply = BackendReply.ok();
        reply.put("type", r.get("type"));
        reply.put("shoppingCardNumber", scn);
        reply.put("listAddress", addresses);
        reply.put("listOrder", orders);
        return BackendReply.json(reply);
    }

    /**
     * A JSON body: orderReady's reply as checkout changed it (listAddress = [the chosen address],
     * shoppingCardNumber; per order remark, invoice, paperInvoice, email, address; per product
     * goodsCoupons and goodsRedPacketInstance). Prices come from the goods, never from the body: a
     * coupon takes its discount when it is the user's, Unused, not past endDate, of that goods,
     * one per goods, and the line reaches its limitAmount; a red packet of the goods takes its
     * discountAmount when the line is above its limitAmount. Creates one C1 order per listOrder
     * entry (all or none), marks the coupons Used and removes the ordered cart rows (cartId).
     * BeanNewResult: listData = the new orders (view). 101 no such user, 102 a product unknown or
     * off sale, attributes not one of each group, or an amount below 1, 103 no order or an order
     * without products, 201 no address, or a coupon or red packet that does not apply.
     */
    private static BackendReply orderCreate(BackendData data, BackendRequest r) {
        JSONObject body = JSON.parseObject(new String(r.body, StandardCharsets.UTF_8));
        JSONObject user = BackendData.find(data.users, "shoppingCardNumber", body.getString("shoppingCardNumber"));
        if (user == null) return BackendReply.result(101, "没有传递购物号");
        JSONArray listOrder = body.getJSONArray("listOrder");
        if (listOrder == null || listOrder.isEmpty()) return BackendReply.result(103, "没有选择商品");
        JSONArray addresses = body.getJSONArray("listAddress");
        JSONObject address = addresses == null || addresses.isEmpty() ? null : addresses.getJSONObject(0);
        if (address == null) return BackendReply.result(201, "请选择收货地址");
        String bcn = user.getString("blessingCardNumber");
        long now = System.currentTimeMillis();
        List<JSONObject> made = new ArrayList<>();
        List<JSONObject> coupons = new ArrayList<>();
        List<Object> cartIds = new ArrayList<>();
        for (int i = 0; i < listOrder.size(); i++) {
            JSONObject in = listOrder.getJSONObject(i);
            JSONArray products = in.getJSONArray("listProduct");
            if (products == null || products.isEmpty()) return BackendReply.result(103, "没有选择商品");
            JSONArray lines = new JSONArray();
            BigDecimal orderPrice = BigDecimal.ZERO;
            JSONObject store = null;
            JSONObject goodsStore = null;
            for (int j = 0; j < products.size(); j++) {
                JSONObject p = products.getJSONObject(j);
                JSONObject product = GoodsEndpoints.product(data, p.getJSONObject("product") == null ? null
                        : p.getJSONObject("product").get("storeAgentProductId"));
                JSONObject goods = product == null ? null : GoodsEndpoints.goods(data, product.get("goodsId"));
                StringBuilder ids = new StringBuilder();
                for (Object a : p.getJSONArray("listAttribute") == null ? new JSONArray() : p.getJSONArray("listAttribute"))
                    ids.append(((JSONObject) a).getString("goodsAttributeId")).append(',');
                List<JSONObject> chosen = goods == null ? null : GoodsEndpoints.chosenAttributes(data, goods, ids.toString());
                int amount = p.getIntValue("amount");
                if (chosen == null || !GoodsEndpoints.ON_SALE.equals(product.getString("status")) || amount < 1)
                    return BackendReply.result(102, "代理产品无效");
                BigDecimal unit = GoodsEndpoints.unitPrice(goods, chosen);
                BigDecimal money = unit.multiply(BigDecimal.valueOf(amount));
                BigDecimal total = money;
                JSONObject line = new JSONObject();
                JSONObject wanted = p.getJSONObject("goodsCoupons");
                if (wanted != null) {
                    JSONObject coupon = row(data.list("userGoodsCoupons"), "userGoodsCouponsId", wanted.getString("userGoodsCouponsId"));
                    boolean goodsTaken = false;
                    for (JSONObject c : coupons) goodsTaken |= c.getString("goodsId").equals(goods.getString("goodsId"));
                    if (coupon == null || goodsTaken || !bcn.equals(coupon.getString("bcn")) || !"Unused".equals(coupon.getString("state"))
                            || coupon.getLongValue("endDate") < now || !coupon.getString("goodsId").equals(goods.getString("goodsId"))
                            || money.compareTo(coupon.getBigDecimal("limitAmount")) < 0)
                        return BackendReply.result(201, "优惠券不可用");
                    coupons.add(coupon);
                    total = total.subtract(coupon.getBigDecimal("discount"));
                    line.put("couponsNO", coupon.getString("couponsNO"));
                }
                JSONObject packet = p.getJSONObject("goodsRedPacketInstance");
                if (packet != null) {
                    JSONObject own = goods.getJSONArray("redPackets") == null ? null
                            : row(goods.getJSONArray("redPackets"), "goodsRedPacketInstanceId", packet.getString("goodsRedPacketInstanceId"));
                    if (own == null || money.compareTo(own.getBigDecimal("limitAmount")) <= 0) return BackendReply.result(201, "红包不可用");
                    total = total.subtract(own.getBigDecimal("discountAmount"));
                    line.put("goodsPacketString", "满" + own.getBigDecimal("limitAmount").stripTrailingZeros().toPlainString()
                            + "减" + own.getBigDecimal("discountAmount").stripTrailingZeros().toPlainString());
                }
                total = total.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
                orderPrice = orderPrice.add(total);
                if (p.get("cartId") != null) cartIds.add(p.get("cartId"));
                if (store == null) {
                    store = row(data.stores, "storeNO", product.getString("agentStoreNO"));
                    goodsStore = row(data.stores, "storeNO", goods.getString("storeNumber"));
                }
                StringBuilder names = new StringBuilder();
                for (JSONObject a : chosen) names.append(names.length() == 0 ? "" : " ").append(a.getString("attributeName"));
                lines.add(line.fluentPut("goodsId", goods.get("goodsId")).fluentPut("goodsName", goods.getString("goodsName"))
                        .fluentPut("goodsPictureLink", goods.getString("goodsPictureLink")).fluentPut("amount", amount)
                        .fluentPut("goodsOutPrice", unit.toPlainString()).fluentPut("actualOutPrice", unit.toPlainString())
                        .fluentPut("finalOutPriceSum", total.toPlainString()).fluentPut("attributeString", names.toString())
                        .fluentPut("storeAgentProductId", product.get("storeAgentProductId"))
                        .fluentPut("agentStoreNumber", product.getString("agentStoreNO")).fluentPut("employeeBcn", product.getString("agentBcn")));
            }
            JSONObject order = new JSONObject();
            order.put("orderStatus", "C1");
            order.put("orderPrice", orderPrice.setScale(2, RoundingMode.HALF_UP).toPlainString());
            order.put("express", "0.00");
            order.put("shoppingCardNumber", user.getString("shoppingCardNumber"));
            order.put("storeNumber", goodsStore == null ? 0 : goodsStore.get("storeId"));
            order.put("agentStoreNumber", store == null ? 0 : store.get("storeId"));
            order.put("orderDate", now);
            order.put("remark", in.getString("remark") == null ? "" : in.getString("remark"));
            order.put("orderAddress", address);
            order.put("addressId", address.get("orderAddress"));
            order.put("nameText", address.getString("name"));
            order.put("phone", address.getString("phone"));
            order.put("address", address.getString("province") + address.getString("city") + address.getString("area") + address.getString("address"));
            JSONObject invoice = in.getJSONObject("invoice");
            order.put("hasInvoices", invoice == null ? 0 : 1);
            order.put("paperInvoices", invoice == null ? 0 : in.getIntValue("paperInvoice"));
            if (invoice != null) {
                order.put("invoice", invoice);
                order.put("invoicesText", "Enterprise".equals(invoice.getString("invoiceType"))
                        ? invoice.getString("companyName") : invoice.getString("invoiceTitle"));
                if (in.getIntValue("paperInvoice") == 1) order.put("invoiceAddress", in.getJSONObject("address"));
                else order.put("invoiceEmail", in.getString("email"));
            }
            order.put("goodsList", lines);
            made.add(order);
        }
        long lineId = 1;
        for (JSONObject o : GoodsEndpoints.rows(data, "orders"))
            for (Object line : o.getJSONArray("goodsList")) lineId = Math.max(lineId, ((JSONObject) line).getLongValue("storeOrderGoodsId") + 1);
        JSONArray list = new JSONArray();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(now));
        for (JSONObject order : made) {
            long id = GoodsEndpoints.nextId(data.orders, "storeOrderId");
            String no = "HCY" + day + String.format("%06d", id);
            order.put("storeOrderId", id);
            order.put("orderForGoodsNo", no);
            for (Object line : order.getJSONArray("goodsList")) ((JSONObject) line).fluentPut("storeOrderGoodsId", lineId++).put("orderForGoodsNo", no);
            data.orders.add(order);
            list.add(view(data, order));
        }
        for (JSONObject coupon : coupons) coupon.fluentPut("state", "Used").put("useDate", now);
        for (Object cartId : cartIds) data.list("carts").remove(row(data.list("carts"), "shoppingCartId", String.valueOf(cartId)));
        return HomeEndpoints.listReply(list);
    }

    /**
     * orderNO: data = that order (view). Else scn, status (C1..C6; left out for all), inReturned=1
     * (only orders with a line whose refundLog has a refundState), paging: BeanNewResult of the
     * user's orders not deleted (view), newest first. 101 no such order or user.
     */
    private static BackendReply orderList(BackendData data, BackendRequest r) {
        if (r.get("orderNO") != null) {
            JSONObject order = BackendData.find(data.orders, "orderForGoodsNo", r.get("orderNO"));
            if (order == null) return BackendReply.result(101, "订单不存在");
            return BackendReply.json(BackendReply.ok().fluentPut("data", view(data, order)));
        }
        if (BackendData.find(data.users, "shoppingCardNumber", r.get("scn")) == null) return BackendReply.result(101, "找不到用户");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : GoodsEndpoints.rows(data, "orders")) {
            boolean returned = false;
            for (Object line : order.getJSONArray("goodsList")) {
                JSONObject log = ((JSONObject) line).getJSONObject("refundLog");
                returned |= log != null && log.getString("refundState") != null;
            }
            if (order.getString("shoppingCardNumber").equals(r.get("scn")) && !"0".equals(order.getString("userShowFlag"))
                    && (r.get("status") == null || r.get("status").equals(order.getString("orderStatus")))
                    && (!"1".equals(r.get("inReturned")) || returned))
                found.add(view(data, order));
        }
        found.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("orderDate")).reversed());
        return BackendReply.json(GoodsEndpoints.page(found, r, "listData"));
    }

    /**
     * orderNO. C1: closes it (C5, cancelDate) and gives its coupons back (Unused). C5 or C6: the
     * user deletes it (userShowFlag 0; orderList leaves it out). 100 done, 101 another status, 201
     * no such order.
     */
    private static BackendReply orderCancel(BackendData data, BackendRequest r) {
        JSONObject order = BackendData.find(data.orders, "orderForGoodsNo", r.get("orderNO"));
        if (order == null) return BackendReply.result(201, "订单不存在");
        String status = order.getString("orderStatus");
        if ("C5".equals(status) || "C6".equals(status)) {
            order.put("userShowFlag", 0);
        } else if ("C1".equals(status)) {
            order.put("orderStatus", "C5");
            order.put("cancelDate", System.currentTimeMillis());
            JSONObject user = BackendData.find(data.users, "shoppingCardNumber", order.getString("shoppingCardNumber"));
            for (Object line : order.getJSONArray("goodsList")) {
                for (JSONObject c : GoodsEndpoints.rows(data, "userGoodsCoupons")) {
                    if (c.getString("couponsNO").equals(((JSONObject) line).getString("couponsNO")) && user != null
                            && c.getString("bcn").equals(user.getString("blessingCardNumber")))
                        c.fluentPut("state", "Unused").remove("useDate");
                }
            }
        } else {
            return BackendReply.result(101, "订单状态不符");
        }
        return BackendReply.result(100, null);
    }

    /**
     * orderNO, password (the buyer's pay password). Confirms receipt of a shipped order: C4,
     * overDate now. 100 done, 101 wrong pay password, 201 no such order or not C3.
     */
    private static BackendReply orderTake(BackendData data, BackendRequest r) {
        JSONObject order = BackendData.find(data.orders, "orderForGoodsNo", r.get("orderNO"));
        if (order == null || !"C3".equals(order.getString("orderStatus"))) return BackendReply.result(201, "订单状态不符");
        JSONObject user = BackendData.find(data.users, "shoppingCardNumber", order.getString("shoppingCardNumber"));
        if (user == null || user.getString("payPassword") == null || !user.getString("payPassword").equals(r.get("password")))
            return BackendReply.result(101, "支付密码错误");
        order.put("orderStatus", "C4");
        order.put("overDate", System.currentTimeMillis());
        return BackendReply.result(100, null);
    }

    /**
     * orderNO of a shipped (C3) order: moves its automatic receipt (overDate) three days on, once,
     * and only within the last three days before it. 100 done, 101 more than three days before
     * overDate, 102 extended already, 201 no such order or not C3.
     */
    private static BackendReply orderExpandOverDate(BackendData data, BackendRequest r) {
        JSONObject order = BackendData.find(data.orders, "orderForGoodsNo", r.get("orderNO"));
        if (order == null || !"C3".equals(order.getString("orderStatus"))) return BackendReply.result(201, "订单状态不符");
        if (order.getIntValue("expanded") == 1) return BackendReply.result(102, "已延时收货");
        if (order.getLongValue("overDate") - System.currentTimeMillis() > 3 * DAY) return BackendReply.result(101, "距离自动收货3天才可以延时");
        order.put("overDate", order.getLongValue("overDate") + 3 * DAY);
        order.put("expanded", 1);
        return BackendReply.result(100, null);
    }

    /**
     * orderNO of a shipped order: data = bean/BeanKdnaioTrackQueryResult as the courier tracking
     * service answers it: ShipperCode (kdCompany), LogisticCode (wayBillNo), Success, State (2 on
     * the way, 3 received) and Traces (AcceptTime, AcceptStation; oldest first, maybe none yet).
     * 101 no such order, or not shipped.
     */
    private static BackendReply logisticTraces(BackendData data, BackendRequest r) {
        JSONObject order = BackendData.find(data.orders, "orderForGoodsNo", r.get("orderNO"));
        if (order == null || order.getString("kdCompany") == null) return BackendReply.result(101, "订单未发货");
        JSONArray traces = new JSONArray();
        for (JSONObject t : GoodsEndpoints.rows(data, "logisticTraces")) {
            if (t.getString("orderForGoodsNo").equals(order.getString("orderForGoodsNo")))
                traces.add(new JSONObject().fluentPut("AcceptTime", t.get("acceptTime")).fluentPut("AcceptStation", t.getString("acceptStation")));
        }
        JSONObject result = new JSONObject().fluentPut("ShipperCode", order.getString("kdCompany"))
                .fluentPut("LogisticCode", order.getString("wayBillNo")).fluentPut("Success", true)
                .fluentPut("State", "C3".equals(order.getString("orderStatus")) ? "2" : "3").fluentPut("Traces", traces);
        return BackendReply.json(BackendReply.ok().fluentPut("data", result));
    }

    /**
     * An order as replies send it: a copy with agentStore, the selling store (storeId
     * agentStoreNumber), store, the goods' store (storeId storeNumber), and its lines as lineView.
     */
    static JSONObject view(BackendData data, JSONObject order) {
        JSONObject view = (JSONObject) order.clone();
        JSONObject store = row(data.stores, "storeId", order.getString("agentStoreNumber"));
        if (store != null) view.put("agentStore", StoreEndpoints.storeView(store));
        JSONObject goodsStore = row(data.stores, "storeId", order.getString("storeNumber"));
        if (goodsStore != null) view.put("store", StoreEndpoints.storeView(goodsStore));
        JSONArray lines = new JSONArray();
        for (Object line : order.getJSONArray("goodsList")) lines.add(lineView(data, (JSONObject) line));
        view.put("goodsList", lines);
        return view;
    }

    /** An order line as replies send it: a copy with employee, the staff row of its employeeBcn. */
    static JSONObject lineView(BackendData data, JSONObject line) {
        JSONObject view = (JSONObject) line.clone();
        JSONObject staff = BackendData.find(data.staff, "bcn", line.getString("employeeBcn"));
        if (staff != null) view.put("employee", staff);
        return view;
    }

    /** The user's coupons of the goods still usable: Unused and not past endDate. */
    private static JSONArray usableCoupons(BackendData data, String bcn, Object goodsId) {
        JSONArray list = new JSONArray();
        for (JSONObject c : GoodsEndpoints.rows(data, "userGoodsCoupons")) {
            if (bcn.equals(c.getString("bcn")) && String.valueOf(goodsId).equals(c.getString("goodsId"))
                    && "Unused".equals(c.getString("state")) && c.getLongValue("endDate") >= System.currentTimeMillis())
                list.add(c);
        }
        return list;
    }

    /** The row of list whose key reads as value (numbers compare as text), or null. */
    private static JSONObject row(JSONArray list, String key, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (value != null && value.equals(list.getJSONObject(i).getString(key))) return list.getJSONObject(i);
        }
        return null;
    }

    /**
     * orderNO (one order number, or several each followed by a comma: "A1,A2,"), bcn, password
     * (the pay password). Takes the orders' summed orderPrice from the balance and marks them C2
     * with orderPayDate; all or nothing. 100 paid, 101 wrong pay password, 102 balance too low,
     * 103 an order unknown, not the user's or not waiting for payment, 104 no such user.
     */
    private static BackendReply orderPay(BackendData data, BackendRequest r) {
        JSONObject user = data.userByBcn(r.get("bcn"));
        if (user == null) return BackendReply.result(104, "找不到用户");
        List<JSONObject> orders = new ArrayList<>();
        String orderNOs = r.get("orderNO");
        if (orderNOs != null) {
            for (String no : orderNOs.split(",")) {
                if (no.trim().isEmpty()) continue;
                JSONObject order = BackendData.find(data.orders, "orderForGoodsNo", no.trim());
                if (order == null || orders.contains(order)
                        || !user.getString("shoppingCardNumber").equals(order.getString("shoppingCardNumber"))
                        || !"C1".equals(order.getString("orderStatus")))
                    return BackendReply.result(103, "订单不存在或不是待付款订单");
                orders.add(order);
            }
        }
        if (orders.isEmpty()) return BackendReply.result(103, "订单不存在或不是待付款订单");
        String payPassword = user.getString("payPassword");
        if (payPassword == null || !payPassword.equals(r.get("password"))) return BackendReply.result(101, "支付密码错误");
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject order : orders) total = total.add(new BigDecimal(order.getString("orderPrice")));
        BigDecimal balance = new BigDecimal(user.getString("accountMoney") == null ? "0" : user.getString("accountMoney"));
        if (balance.compareTo(total) < 0) return BackendReply.result(102, "余额不足");
        user.put("accountMoney", balance.subtract(total).setScale(2, RoundingMode.HALF_UP).toPlainString());
        long now = System.currentTimeMillis();
        for (JSONObject order : orders) {
            order.put("orderStatus", "C2");
            order.put("orderPayDate", now);
        }
        return BackendReply.result(100, null);
    }
}
