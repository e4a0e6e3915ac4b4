// Stand-in for the app's real backend (see BackendServer): after-sales: reviewing an order, refunds
// and returns, and disputes (transaction feedback) on an order line.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Works on the order lines of OrderEndpoints' list "orders" (seed part seed/aftersales.json adds
 * HCY17000001-HCY17000005) and these lists:
 * <ul>
 * <li>A line's refund is its refundLog (bean/StoreRefundLog): storeRefundLogId, storeRefundNo,
 * refundType (A1 refund only, A2 return and refund), orderForGoodsNo, storeOrderGoodsId, buyerBcn,
 * isTaked, reasonForRefund, refundAmount, content, pic1..pic3, applicationDate, timeOver (when it
 * is approved by itself, 7 days on), refundState (C11 applied, C12 rejected with rejectReason and
 * rejectDate, C15 agreed, waiting for the goods to be sent back, with agreeDate and
 * returnedAddress, C16 sent back with logisitcsCompanies, kdCompanyCode, returnedPurchaseNo and
 * kdSendTime, C13 refunded with finishDate: the amount is back on the buyer's balance). The store's
 * side is {@link #answerRefund}, which BackendServer.answerRefund offers to tests.</li>
 * <li>"refundLogisticTraces": the courier's lines of goods sent back: storeRefundNo, acceptTime,
 * acceptStation, oldest first.</li>
 * <li>"goodsEvaluations": GoodsEndpoints' reviews, one appended per line reviewed.</li>
 * <li>"transactionDisputes": bean/HTransactionDisputes rows: transactionDisputesId,
 * orderForGoodsNo, storeOrderGoodsId, complainantBcn, complainantName, complainantPhone,
 * esPersonalBcn (the user's own staff member), agentBcn (the line's staff member), goodsStoreNO,
 * agentStoreNO, type (Service, Product), content, pic1..pic3, status (A waiting, B accepted, C
 * handled, with processingResult), adate, bdate, cdate. The line keeps transactionDisputesId.
 * Replies send {@link #disputeView}.</li>
 * </ul>
 */
final class AfterSalesEndpoints {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /** The order statuses of a paid order that after-sales may take up. */
    private static final List<String> PAID = Arrays.asList("C2", "C3", "C4", "C6");
    private static final Pattern IMAGE_NAME = Pattern.compile("gid_(\\d+)_\\d+.*");

    private AfterSalesEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/storeOrder/orderEvaluation", r -> orderEvaluation(data, r));
        map.put("/HongCaiYun/storeOrder/orderGoodsGet", r -> orderGoodsGet(data, r));
        map.put("/HongCaiYun/storeOrder/orderDrawback", r -> orderDrawback(data, r));
        map.put("/HongCaiYun/storeOrder/orderDrawbackDelivery", r -> orderDrawbackDelivery(data, r));
        map.put("/HongCaiYun/storeOrder/orderDrawbackLogisticTraces", r -> orderDrawbackLogisticTraces(data, r));
        map.put("/HongCaiYun/enjoyServicesHomePage/disputesOrders", r -> disputesOrders(data, r));
        map.put("/HongCaiYun/enjoyServicesHomePage/disputesGet", r -> disputesGet(data, r));
        map.put("/HongCaiYun/enjoyServicesHomePage/disputesSubmit", r -> disputesSubmit(data, r));
        map.put("/HongCaiYun/enjoyServicesHomePage/disputesCancel", r -> disputesCancel(data, r));
    }

    /**
     * Multipart: orderNO, bcn, evaluations (JSON of bean/BeanOrderEvaluationArg: evaluations, each
     * storeGoodsId, goodsEvaluationGrade, employeeEvaluationGrade, evaluationGoodsText,
     * evaluationEmployeeText; logisticsEvaluationGrade, evaluationLogisticsText; grades as
     * EvaluationGrade names), file parts "image" named gid_&lt;storeOrderGoodsId&gt;_&lt;n&gt;. Appends
     * one review per line to "goodsEvaluations" (with the line's photos) and finishes the order
     * (C6). 100 done, 101 no such order, not the user's or not received (C4), 102 no evaluations, a
     * line not of the order, or an unknown grade.
     */
    private static BackendReply orderEvaluation(BackendData data, BackendRequest r) {
        JSONObject order = BackendData.find(data.orders, "orderForGoodsNo", r.get("orderNO"));
        JSONObject user = data.userByBcn(r.get("bcn"));
        if (order == null || user == null || !"C4".equals(order.getString("orderStatus"))
                || !order.getString("shoppingCardNumber").equals(user.getString("shoppingCardNumber")))
            return BackendReply.result(101, "订单状态不符");
        JSONObject arg = r.get("evaluations") == null ? null : JSON.parseObject(r.get("evaluations"));
        JSONArray evaluations = arg == null ? null : arg.getJSONArray("evaluations");
        if (evaluations == null || evaluations.isEmpty()) return BackendReply.result(102, "evaluations");
        List<JSONObject> reviews = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < evaluations.size(); i++) {
            JSONObject e = evaluations.getJSONObject(i);
            JSONObject line = lineOf(order, e.getString("storeGoodsId"));
            List<String> grades = GoodsEndpoints.GRADES;
            if (line == null || !grades.contains(e.getString("goodsEvaluationGrade")) || !grades.contains(e.getString("employeeEvaluationGrade"))
                    || !grades.contains(arg.getString("logisticsEvaluationGrade")))
                return BackendReply.result(102, "evaluations");
            reviews.add(new JSONObject().fluentPut("storeOrderGoodsId", line.get("storeOrderGoodsId")).fluentPut("goodsId", line.get("goodsId"))
                    .fluentPut("storeAgentProductId", line.get("storeAgentProductId")).fluentPut("evaluationDate", now)
                    .fluentPut("goodsEvaluationGrade", e.getString("goodsEvaluationGrade")).fluentPut("evaluationGoodsText", e.getString("evaluationGoodsText"))
                    .fluentPut("employeeEvaluationGrade", e.getString("employeeEvaluationGrade")).fluentPut("evaluationEmployeeText", e.getString("evaluationEmployeeText"))
                    .fluentPut("logisticsEvaluationGrade", arg.getString("logisticsEvaluationGrade"))
                    .fluentPut("evaluationLogisticsText", arg.getString("evaluationLogisticsText"))
                    .fluentPut("buyerBcn", user.getString("blessingCardNumber")).fluentPut("buyerName", user.getString("nickName"))
                    .fluentPut("buyerHeadPic", user.getString("headPic")).fluentPut("agentBcn", line.getString("employeeBcn"))
                    .fluentPut("images", new JSONArray()));
        }
        long imageId = 1;
        for (JSONObject review : GoodsEndpoints.rows(data, "goodsEvaluations"))
            for (Object image : review.getJSONArray("images")) imageId = Math.max(imageId, ((JSONObject) image).getLongValue("storeOrderGoodsEvaluationImageId") + 1);
        for (BackendRequest.FilePart part : r.allFiles.getOrDefault("image", List.of())) {
            Matcher m = IMAGE_NAME.matcher(String.valueOf(part.fileName));
            for (JSONObject review : reviews) {
                if (!m.matches() || !m.group(1).equals(review.getString("storeOrderGoodsId"))) continue;
                review.getJSONArray("images").add(new JSONObject().fluentPut("storeOrderGoodsEvaluationImageId", imageId++)
                        .fluentPut("storeOrderGoodsId", review.get("storeOrderGoodsId"))
                        .fluentPut("imagePath", data.storeFile(FileEndpoints.fileNO(data.newFileId()), part)));
            }
        }
        data.list("goodsEvaluations").addAll(reviews);
        order.put("orderStatus", "C6");
        return BackendReply.result(100, null);
    }

    /** storeOrderGoodsId: data = that order line ({@link OrderEndpoints#lineView}). 101 no such line. */
    private static BackendReply orderGoodsGet(BackendData data, BackendRequest r) {
        JSONObject line = line(data, r.get("storeOrderGoodsId"));
        if (line == null) return BackendReply.result(101, "订单商品不存在");
        return BackendReply.json(BackendReply.ok().fluentPut("data", OrderEndpoints.lineView(data, line)));
    }

    /**
     * Multipart: orderNO, storeOrderGoodsId, refundType (A1, A2), buyerBcn, isTaked, reasonForRefund,
     * refundAmount, content, file parts "pics" (pic1..pic3). Applies for a refund of the line (a new
     * refundLog, C11, timeOver 7 days on), also after a rejected one (C12). 100 applied, 101 unknown
     * refundType, 102 the order not paid (C2, C3, C4, C6) or the line's refund under way or done,
     * 103 an amount above the line's finalOutPriceSum, 201 no such line of the order, not the
     * buyer's order, no reason, or an amount not above 0.
     */
    private static BackendReply orderDrawback(BackendData data, BackendRequest r) {
        JSONObject order = BackendData.find(data.orders, "orderForGoodsNo", r.get("orderNO"));
        JSONObject line = order == null ? null : lineOf(order, r.get("storeOrderGoodsId"));
        JSONObject user = data.userByBcn(r.get("buyerBcn"));
        BigDecimal amount = amount(r.get("refundAmount"));
        if (line == null || user == null || !order.getString("shoppingCardNumber").equals(user.getString("shoppingCardNumber"))
                || r.get("reasonForRefund") == null || r.get("reasonForRefund").isEmpty() || amount == null || amount.signum() <= 0)
            return BackendReply.result(201, "参数错误");
        if (!"A1".equals(r.get("refundType")) && !"A2".equals(r.get("refundType"))) return BackendReply.result(101, "refundType");
        String state = line.getJSONObject("refundLog") == null ? null : line.getJSONObject("refundLog").getString("refundState");
        if (!PAID.contains(order.getString("orderStatus")) || (state != null && !"C12".equals(state)))
            return BackendReply.result(102, "订单状态不符合售后条件");
        if (amount.compareTo(new BigDecimal(line.getString("finalOutPriceSum"))) > 0) return BackendReply.result(103, "退款金额不能大于商品金额");
        long id = 1;
        for (JSONObject o : GoodsEndpoints.rows(data, "orders"))
            for (Object l : o.getJSONArray("goodsList")) {
                JSONObject log = ((JSONObject) l).getJSONObject("refundLog");
                if (log != null) id = Math.max(id, log.getLongValue("storeRefundLogId") + 1);
            }
        long now = System.currentTimeMillis();
        JSONObject log = new JSONObject().fluentPut("storeRefundLogId", id).fluentPut("storeRefundNo", String.format("RF%08d", id))
                .fluentPut("refundType", r.get("refundType")).fluentPut("orderForGoodsNo", order.getString("orderForGoodsNo"))
                .fluentPut("storeOrderGoodsId", line.get("storeOrderGoodsId")).fluentPut("buyerBcn", r.get("buyerBcn"))
                .fluentPut("isTaked", r.get("isTaked") == null ? null : Integer.valueOf(r.get("isTaked")))
                .fluentPut("reasonForRefund", r.get("reasonForRefund")).fluentPut("refundAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString())
                .fluentPut("content", r.get("content")).fluentPut("applicationDate", now).fluentPut("timeOver", now + 7 * DAY)
                .fluentPut("refundState", "C11");
        List<BackendRequest.FilePart> pics = r.allFiles.getOrDefault("pics", List.of());
        for (int i = 0; i < Math.min(3, pics.size()); i++) log.put("pic" + (i + 1), data.storeFile(FileEndpoints.fileNO(data.newFileId()), pics.get(i)));
        line.put("refundLog", log);
        return BackendReply.result(100, null);
    }

    /**
     * storeRefundNO, logisitcsCompanies, kdCompanyCode, returnedPurchaseNO: the buyer has sent the
     * goods back (C15 to C16, kdSendTime now). 100 done, 101 no such refund, 102 not waiting for
     * the goods (C15), 103 no courier or no tracking number.
     */
    private static BackendReply orderDrawbackDelivery(BackendData data, BackendRequest r) {
        JSONObject log = refund(data, r.get("storeRefundNO"));
        if (log == null) return BackendReply.result(101, "退款不存在");
        if (!"C15".equals(log.getString("refundState"))) return BackendReply.result(102, "退款状态不符");
        if (r.get("kdCompanyCode") == null || r.get("returnedPurchaseNO") == null || r.get("returnedPurchaseNO").trim().isEmpty())
            return BackendReply.result(103, "请填写物流信息");
        log.fluentPut("logisitcsCompanies", r.get("logisitcsCompanies")).fluentPut("kdCompanyCode", r.get("kdCompanyCode"))
                .fluentPut("returnedPurchaseNo", r.get("returnedPurchaseNO").trim()).fluentPut("kdSendTime", System.currentTimeMillis())
                .put("refundState", "C16");
        return BackendReply.result(100, null);
    }

    /**
     * storeRefundNO of goods sent back: data = bean/BeanKdnaioTrackQueryResult as OrderEndpoints'
     * logisticTraces gives it: ShipperCode (kdCompanyCode), LogisticCode (returnedPurchaseNo),
     * Success, State (0 no line yet, 2 on the way, 3 signed for: the refund is done) and Traces
     * (from "refundLogisticTraces"). 101 no such refund, or nothing sent back.
     */
    private static BackendReply orderDrawbackLogisticTraces(BackendData data, BackendRequest r) {
        JSONObject log = refund(data, r.get("storeRefundNO"));
        if (log == null || log.getString("returnedPurchaseNo") == null) return BackendReply.result(101, "未退货");
        JSONArray traces = new JSONArray();
        for (JSONObject t : GoodsEndpoints.rows(data, "refundLogisticTraces")) {
            if (t.getString("storeRefundNo").equals(log.getString("storeRefundNo")))
                traces.add(new JSONObject().fluentPut("AcceptTime", t.get("acceptTime")).fluentPut("AcceptStation", t.getString("acceptStation")));
        }
        String state = "C13".equals(log.getString("refundState")) ? "3" : traces.isEmpty() ? "0" : "2";
        JSONObject result = new JSONObject().fluentPut("ShipperCode", log.getString("kdCompanyCode"))
                .fluentPut("LogisticCode", log.getString("returnedPurchaseNo")).fluentPut("Success", true)
                .fluentPut("State", state).fluentPut("Traces", traces);
        return BackendReply.json(BackendReply.ok().fluentPut("data", result));
    }

    /**
     * scn, paging: BeanNewResult of the user's paid orders (C2, C3, C4, C6; OrderEndpoints.view),
     * newest first, that have a line without a dispute. 101 no such user.
     */
    private static BackendReply disputesOrders(BackendData data, BackendRequest r) {
        if (BackendData.find(data.users, "shoppingCardNumber", r.get("scn")) == null) return BackendReply.result(101, "找不到用户");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : GoodsEndpoints.rows(data, "orders")) {
            boolean open = false;
            for (Object line : order.getJSONArray("goodsList")) open |= ((JSONObject) line).get("transactionDisputesId") == null;
            if (open && order.getString("shoppingCardNumber").equals(r.get("scn")) && !"0".equals(order.getString("userShowFlag"))
                    && PAID.contains(order.getString("orderStatus")))
                found.add(OrderEndpoints.view(data, order));
        }
        found.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("orderDate")).reversed());
        return BackendReply.json(GoodsEndpoints.page(found, r, "listData"));
    }

    /** bcn, paging: BeanNewResult of the user's disputes ({@link #disputeView}), newest first. */
    private static BackendReply disputesGet(BackendData data, BackendRequest r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject d : GoodsEndpoints.rows(data, "transactionDisputes"))
            if (d.getString("complainantBcn").equals(r.get("bcn"))) found.add(disputeView(data, d));
        found.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("adate")).reversed());
        return BackendReply.json(GoodsEndpoints.page(found, r, "listData"));
    }

    /**
     * Multipart: bcn, orderForGoodsNO, storeOrderGoodsId, type (Service, Product), content, file
     * parts "images". Files a dispute (status A) on the line. BeanNewResult with data = the
     * dispute ({@link #disputeView}): 100 filed, 101 the line has one already (data = that one).
     * 201 no such user, no such line of the user's paid order, or no known type.
     */
    private static BackendReply disputesSubmit(BackendData data, BackendRequest r) {
        JSONObject user = data.userByBcn(r.get("bcn"));
        JSONObject order = BackendData.find(data.orders, "orderForGoodsNo", r.get("orderForGoodsNO"));
        JSONObject line = order == null ? null : lineOf(order, r.get("storeOrderGoodsId"));
        if (user == null || line == null || !order.getString("shoppingCardNumber").equals(user.getString("shoppingCardNumber"))
                || !PAID.contains(order.getString("orderStatus"))
                || !Arrays.asList("Service", "Product").contains(r.get("type")))
            return BackendReply.result(201, "参数错误");
        JSONArray disputes = data.list("transactionDisputes");
        JSONObject existing = dispute(data, line.getString("transactionDisputesId"));
        if (existing != null)
            return BackendReply.json(BackendReply.resultObject(101, "该商品已申请").fluentPut("data", disputeView(data, existing)));
        long now = System.currentTimeMillis();
        JSONObject product = GoodsEndpoints.product(data, line.get("storeAgentProductId"));
        JSONObject dispute = new JSONObject().fluentPut("transactionDisputesId", GoodsEndpoints.nextId(disputes, "transactionDisputesId"))
                .fluentPut("orderForGoodsNo", order.getString("orderForGoodsNo")).fluentPut("storeOrderGoodsId", line.get("storeOrderGoodsId"))
                .fluentPut("complainantBcn", user.getString("blessingCardNumber")).fluentPut("complainantName", user.getString("trueName"))
                .fluentPut("complainantPhone", user.getString("phone")).fluentPut("esPersonalBcn", user.getString("staffBcn"))
                .fluentPut("agentBcn", line.getString("employeeBcn")).fluentPut("agentStoreNO", line.getString("agentStoreNumber"))
                .fluentPut("goodsStoreNO", product == null ? null : product.getString("goodsStoreNO"))
                .fluentPut("type", r.get("type")).fluentPut("content", r.get("content")).fluentPut("status", "A")
                .fluentPut("adate", now).fluentPut("bdate", now);
        List<BackendRequest.FilePart> images = r.allFiles.getOrDefault("images", List.of());
        for (int i = 0; i < Math.min(3, images.size()); i++) dispute.put("pic" + (i + 1), data.storeFile(FileEndpoints.fileNO(data.newFileId()), images.get(i)));
        disputes.add(dispute);
        line.put("transactionDisputesId", dispute.get("transactionDisputesId"));
        return BackendReply.json(BackendReply.ok().fluentPut("data", disputeView(data, dispute)));
    }

    /**
     * transactionDisputesId of a dispute waiting to be accepted (A): withdrawn (removed; its line
     * may be disputed again). 100 done, 201 no such dispute or already accepted.
     */
    private static BackendReply disputesCancel(BackendData data, BackendRequest r) {
        JSONObject dispute = dispute(data, r.get("transactionDisputesId"));
        if (dispute == null || !"A".equals(dispute.getString("status"))) return BackendReply.result(201, "不可取消");
        data.list("transactionDisputes").remove(dispute);
        JSONObject line = line(data, dispute.getString("storeOrderGoodsId"));
        if (line != null) line.remove("transactionDisputesId");
        return BackendReply.result(100, null);
    }

    /**
     * The store's answer to a refund. agree: an applied refund (C11) of A1 is paid back (C13), of A2
     * waits for the goods (C15, returnedAddress the store's address); goods sent back (C16) are
     * signed for and paid back (C13). Not agree: an applied refund is rejected (C12, rejectReason).
     * Paying back adds refundAmount to the buyer's balance. IllegalStateException in any other state.
     */
    static void answerRefund(BackendData data, String storeRefundNo, boolean agree, String rejectReason) {
        JSONObject log = refund(data, storeRefundNo);
        String state = log == null ? null : log.getString("refundState");
        long now = System.currentTimeMillis();
        if ("C11".equals(state) && !agree) {
            log.fluentPut("rejectReason", rejectReason).fluentPut("rejectDate", now).put("refundState", "C12");
        } else if ("C11".equals(state) && "A2".equals(log.getString("refundType"))) {
            JSONObject order = BackendData.find(data.orders, "orderForGoodsNo", log.getString("orderForGoodsNo"));
            JSONObject store = BackendData.find(data.stores, "storeId", order.get("agentStoreNumber"));
            log.fluentPut("agreeDate", now).fluentPut("returnedAddress", store == null ? null : store.getString("storeAddress"))
                    .put("refundState", "C15");
        } else if ("C11".equals(state) || ("C16".equals(state) && agree)) {
            JSONObject user = data.userByBcn(log.getString("buyerBcn"));
            user.put("accountMoney", new BigDecimal(user.getString("accountMoney")).add(new BigDecimal(log.getString("refundAmount")))
                    .setScale(2, RoundingMode.HALF_UP).toPlainString());
            if (log.get("agreeDate") == null) log.put("agreeDate", now);
            log.fluentPut("finishDate", now).put("refundState", "C13");
        } else {
            throw new IllegalStateException("refund " + storeRefundNo + " in state " + state);
        }
    }

    /** A dispute as replies send it: a copy with goods (the line) and esPersonal (the user's staff member). */
    private static JSONObject disputeView(BackendData data, JSONObject dispute) {
        JSONObject view = (JSONObject) dispute.clone();
        JSONObject line = line(data, dispute.getString("storeOrderGoodsId"));
        if (line != null) view.put("goods", OrderEndpoints.lineView(data, line));
        view.put("esPersonal", BackendData.find(data.staff, "bcn", dispute.getString("esPersonalBcn")));
        return view;
    }

    private static BigDecimal amount(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The line of the order whose storeOrderGoodsId reads as id, or null. */
    private static JSONObject lineOf(JSONObject order, String id) {
        for (Object line : order.getJSONArray("goodsList"))
            if (id != null && id.equals(((JSONObject) line).getString("storeOrderGoodsId"))) return (JSONObject) line;
        return null;
    }

    /** The order line (of any order) whose storeOrderGoodsId reads as id, or null. */
    private static JSONObject line(BackendData data, String id) {
        for (int i = 0; i < data.orders.size(); i++) {
            JSONObject line = lineOf(data.orders.getJSONObject(i), id);
            if (line != null) return line;
        }
        return null;
    }

    /** The dispute whose transactionDisputesId reads as id, or null. */
    private static JSONObject dispute(BackendData data, String id) {
        for (JSONObject d : GoodsEndpoints.rows(data, "transactionDisputes"))
            if (d.getString("transactionDisputesId").equals(id)) return d;
        return null;
    }

    /** The refundLog whose storeRefundNo is no, or null. */
    private static JSONObject refund(BackendData data, String no) {
        for (int i = 0; i < data.orders.size(); i++) {
            for (Object line : data.orders.getJSONObject(i).getJSONArray("goodsList")) {
                JSONObject log = ((JSONObject) line).getJSONObject("refundLog");
                if (log != null && no != null && no.equals(log.getString("storeRefundNo"))) return log;
            }
        }
        return null;
    }
}
