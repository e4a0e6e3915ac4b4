// Stand-in for the app's real backend (see BackendServer): membership, salespersons, goods coupons
// and applications to cancel the exclusive-staff contract.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Lists (seed part seed/member.json): "salespersons" (bean/HSalesperson plus bcn; status A
 * pending, B rejected, C approved), "goodsCoupons" (bean/HGoodsCoupons: the coupons on offer),
 * "userGoodsCoupons" (bean/HUserGoodsCoupons: a coupon a user took; couponsNO is the offer's
 * goodsCouponsNO; state Unused, Used with useDate, Expire) and "serviceCancelApplications"
 * (bean/HApplyForCustomServiceCancel plus bcn and staffBcn; status A pending, B approved, C
 * rejected). A user's membership is member and memberEndDate on the user; the balance is
 * accountMoney and the pay password payPassword (as OrderEndpoints has them).
 */
final class MemberEndpoints {
    /** The membership price: the backend's, whatever money the client sends. */
    static final BigDecimal MEMBER_PRICE = new BigDecimal("100.00");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("uuuu-M-d").withResolverStyle(ResolverStyle.STRICT);

    private MemberEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/enjoyServicesHomePage/salespersonGet", r -> salespersonGet(data, r));
        map.put("/HongCaiYun/personal/buyMember", r -> buyMember(data, r));
        map.put("/HongCaiYun/enjoyServicesHomePage/salespersonCheckIn", r -> salespersonCheckIn(data, r));
        map.put("/HongCaiYun/goods/goodsCouponsGet", r -> HomeEndpoints.pageReply(data.list("goodsCoupons"), r));
        map.put("/HongCaiYun/goods/goodsCouponsTake", r -> goodsCouponsTake(data, r));
        map.put("/HongCaiYun/goods/userGoodsCouponsGet", r -> userGoodsCouponsGet(data, r));
        map.put("/HongCaiYun/enjoyServicesHomePage/salespersonIncomeDataGet", r -> salespersonIncomeDataGet(data, r));
        map.put("/HongCaiYun/enjoyServicesHomePage/applyForCustomServiceCancelGet", r -> cancelGet(data, r));
        map.put("/HongCaiYun/enjoyServicesHomePage/applyForCustomServiceCancel", r -> cancelApply(data, r));
    }

    /**
     * bcn, pageNumber, pageCount. BeanNewResult of bean/HSalesperson: the user's application (none
     * before one is made), with accumulatedIncome = the summed promotionalStaffIncome of the
     * coupons used through this salesperson. 101 no such user.
     */
    private static BackendReply salespersonGet(BackendData data, BackendRequest r) {
        String bcn = r.get("bcn");
        if (data.userByBcn(bcn) == null) return BackendReply.result(101, "找不到用户");
        JSONArray list = new JSONArray();
        JSONObject salesperson = BackendData.find(data.list("salespersons"), "bcn", bcn);
        if (salesperson != null) {
            JSONObject copy = new JSONObject(salesperson);
            BigDecimal income = BigDecimal.ZERO;
            for (JSONObject c : incomes(data, bcn)) income = income.add(new BigDecimal(c.getString("promotionalStaffIncome")));
            copy.put("accumulatedIncome", income.setScale(2, RoundingMode.HALF_UP).toPlainString());
            list.add(copy);
        }
        return HomeEndpoints.pageReply(list, r);
    }

    /**
     * bcn, money (ignored), password (the pay password). Takes MEMBER_PRICE from the balance and
     * makes the user a member for a year from the end of the current membership (or from now).
     * 100 paid, 101 wrong pay password, 102 balance too low, 103 no such user.
     */
    private static BackendReply buyMember(BackendData data, BackendRequest r) {
        JSONObject user = data.userByBcn(r.get("bcn"));
        if (user == null) return BackendReply.result(103, "找不到用户");
        String payPassword = user.getString("payPassword");
        if (payPassword == null || !payPassword.equals(r.get("password"))) return BackendReply.result(101, "支付密码错误");
        BigDecimal balance = new BigDecimal(user.getString("accountMoney") == null ? "0" : user.getString("accountMoney"));
        if (balance.compareTo(MEMBER_PRICE) < 0) return BackendReply.result(102, "余额不足");
        user.put("accountMoney", balance.subtract(MEMBER_PRICE).setScale(2, RoundingMode.HALF_UP).toPlainString());
        Calendar end = Calendar.getInstance();
        long current = user.getLongValue("memberEndDate");
        if (user.getBooleanValue("member") && current > end.getTimeInMillis()) end.setTimeInMillis(current);
        end.add(Calendar.YEAR, 1);
        user.put("member", true);
        user.put("memberEndDate", end.getTimeInMillis());
        return BackendReply.result(100, null);
    }

    /**
     * Multipart: bcn, name, phone, idcard, file parts pics named imageA and imageB (the ID card's
     * two sides). A new application needs both photos; a pending or rejected one is updated
     * (photos not sent are kept) and is pending (A) again. 100 stored, 101 a field or a photo
     * missing, 102 not a member, 103 already approved, 104 no such user.
     */
    private static BackendReply salespersonCheckIn(BackendData data, BackendRequest r) {
        JSONObject user = data.userByBcn(r.get("bcn"));
        if (user == null) return BackendReply.result(104, "找不到用户");
        if (!user.getBooleanValue("member")) return BackendReply.result(102, "请先开通诚信用户");
        JSONArray salespersons = data.list("salespersons");
        JSONObject salesperson = BackendData.find(salespersons, "bcn", r.get("bcn"));
        if (salesperson != null && "C".equals(salesperson.getString("status"))) return BackendReply.result(103, "已通过审核");
        if (isEmpty(r.get("name")) || isEmpty(r.get("phone")) || isEmpty(r.get("idcard"))) return BackendReply.result(101, "请填写完整");
        JSONObject stored = salesperson == null ? new JSONObject() : salesperson;
        for (BackendRequest.FilePart part : r.allFiles.getOrDefault("pics", List.of())) {
            if (part.fileName.matches("image[AB]") && part.bytes.length > 0)
                stored.put(part.fileName, data.storeFile(FileEndpoints.fileNO(data.newFileId()), part));
        }
        if (stored.get("imageA") == null || stored.get("imageB") == null) return BackendReply.result(101, "请上传身份证");
        if (salesperson == null) {
            stored.put("salespersonId", nextId(salespersons, "salespersonId"));
            stored.put("bcn", r.get("bcn"));
            salespersons.add(stored);
        }
        stored.put("name", r.get("name"));
        stored.put("phone", r.get("phone"));
        stored.put("idcard", r.get("idcard"));
        stored.put("status", "A");
        stored.remove("reason");
        return BackendReply.result(100, null);
    }

    /**
     * goodsCouponsNO, goodsId, bcn. Gives the user one of the offered coupons (the offer's balance
     * goes down by one); taken by an approved salesperson, it is promoted by them. 100 taken, 101
     * the offer is stopped or none is left, 102 already taken, 103 no such coupon for that goods,
     * 104 no such user.
     */
    private static BackendReply goodsCouponsTake(BackendData data, BackendRequest r) {
        String bcn = r.get("bcn");
        if (data.userByBcn(bcn) == null) return BackendReply.result(104, "找不到用户");
        JSONObject offer = BackendData.find(data.list("goodsCoupons"), "goodsCouponsNO", r.get("goodsCouponsNO"));
        if (offer == null || !offer.getString("goodsId").equals(r.get("goodsId"))) return BackendReply.result(103, "找不到优惠券");
        if (!"Starting".equals(offer.getString("status")) || offer.getIntValue("balance") <= 0)
            return BackendReply.result(101, "优惠券已停止发放");
        JSONArray taken = data.list("userGoodsCoupons");
        for (int i = 0; i < taken.size(); i++) {
            JSONObject c = taken.getJSONObject(i);
            if (bcn.equals(c.getString("bcn")) && offer.getString("goodsCouponsNO").equals(c.getString("couponsNO")))
                return BackendReply.result(102, "已领取过");
        }
        offer.put("balance", offer.getIntValue("balance") - 1);
        JSONObject coupon = new JSONObject();
        coupon.put("userGoodsCouponsId", nextId(taken, "userGoodsCouponsId"));
        coupon.put("couponsNO", offer.getString("goodsCouponsNO"));
        coupon.put("bcn", bcn);
        coupon.put("state", "Unused");
        for (String key : new String[]{"goodsId", "startDate", "endDate", "limitAmount", "discount", "promotionalStaffIncome"})
            coupon.put(key, offer.get(key));
        JSONObject salesperson = BackendData.find(data.list("salespersons"), "bcn", bcn);
        if (salesperson != null && "C".equals(salesperson.getString("status"))) coupon.put("promotionalStaffBcn", bcn);
        taken.add(coupon);
        return BackendReply.result(100, null);
    }

    /**
     * bcn, phone (not needed), valid: "1" the coupons still usable (Unused, not past endDate), "0"
     * the expired ones (not used, state Expire or past endDate), none: all of them. BeanNewResult
     * of bean/HUserGoodsCoupons. 101 no such user.
     */
    private static BackendReply userGoodsCouponsGet(BackendData data, BackendRequest r) {
        String bcn = r.get("bcn");
        if (data.userByBcn(bcn) == null) return BackendReply.result(101, "找不到用户");
        String valid = r.get("valid");
        long now = System.currentTimeMillis();
        JSONArray all = data.list("userGoodsCoupons");
        JSONArray list = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (!bcn.equals(c.getString("bcn"))) continue;
            boolean usable = "Unused".equals(c.getString("state")) && c.getLongValue("endDate") >= now;
            boolean expired = !"Used".equals(c.getString("state")) && !usable;
            if (valid == null || ("1".equals(valid) && usable) || ("0".equals(valid) && expired)) list.add(c);
        }
        return HomeEndpoints.listReply(list);
    }

    /**
     * bcn, startDate and endDate (yyyy-M-d, from the start of the first day to the start of the
     * second; both or neither), pageNumber, pageCount. BeanNewResult of bean/HUserGoodsCoupons:
     * the coupons used through this salesperson (promotionalStaffBcn), newest useDate first.
     * 101 a date that is not a date, 102 no such user.
     */
    private static BackendReply salespersonIncomeDataGet(BackendData data, BackendRequest r) {
        String bcn = r.get("bcn");
        if (data.userByBcn(bcn) == null) return BackendReply.result(102, "找不到用户");
        long from = Long.MIN_VALUE;
        long to = Long.MAX_VALUE;
        try {
            if (r.get("startDate") != null) from = startOf(r.get("startDate"));
            if (r.get("endDate") != null) to = startOf(r.get("endDate"));
        } catch (DateTimeParseException e) {
            return BackendReply.result(101, "日期格式错误");
        }
        JSONArray list = new JSONArray();
        for (JSONObject c : incomes(data, bcn)) {
            if (c.getLongValue("useDate") >= from && c.getLongValue("useDate") < to) list.add(c);
        }
        list.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("useDate"), ((JSONObject) a).getLongValue("useDate")));
        return HomeEndpoints.pageReply(list, r);
    }

    /**
     * bcn. data = the user's latest application to cancel the exclusive-staff contract, left out
     * while there is none. 101 no such user.
     */
    private static BackendReply cancelGet(BackendData data, BackendRequest r) {
        String bcn = r.get("bcn");
        if (data.userByBcn(bcn) == null) return BackendReply.result(101, "找不到用户");
        JSONObject reply = BackendReply.ok();
        JSONArray all = data.list("serviceCancelApplications");
        for (int i = 0; i < all.size(); i++) {
            if (bcn.equals(all.getJSONObject(i).getString("bcn"))) reply.put("data", all.getJSONObject(i));
        }
        return BackendReply.json(reply);
    }

    /**
     * Multipart: applyForCustomServiceCancelId (only to resubmit a rejected application), bcn,
     * reason, file parts images (pic1..pic3). The application is pending (A) against the user's
     * exclusive staff; photos sent replace the earlier ones. 100 stored, 101 no reason, 102 no
     * exclusive staff, 103 the application to resubmit is not the user's rejected one, 104 one
     * is already pending, 105 no such user.
     */
    private static BackendReply cancelApply(BackendData data, BackendRequest r) {
        String bcn = r.get("bcn");
        JSONObject user = data.userByBcn(bcn);
        if (user == null) return BackendReply.result(105, "找不到用户");
        if (user.getString("staffBcn") == null) return BackendReply.result(102, "没有专属客服");
        if (isEmpty(r.get("reason"))) return BackendReply.result(101, "请填写原因");
        JSONArray all = data.list("serviceCancelApplications");
        JSONObject application;
        if (r.get("applyForCustomServiceCancelId") != null) {
            application = null;
            for (int i = 0; i < all.size(); i++) {
                if (r.get("applyForCustomServiceCancelId").equals(all.getJSONObject(i).getString("applyForCustomServiceCancelId")))
                    application = all.getJSONObject(i);
            }
            if (application == null || !bcn.equals(application.getString("bcn")) || !"C".equals(application.getString("status")))
                return BackendReply.result(103, "申请不可重新提交");
        } else {
            for (int i = 0; i < all.size(); i++) {
                if (bcn.equals(all.getJSONObject(i).getString("bcn")) && "A".equals(all.getJSONObject(i).getString("status")))
                    return BackendReply.result(104, "已有待审查的申请");
            }
            application = new JSONObject();
            application.put("applyForCustomServiceCancelId", nextId(all, "applyForCustomServiceCancelId"));
            application.put("bcn", bcn);
            all.add(application);
        }
        List<BackendRequest.FilePart> images = r.allFiles.getOrDefault("images", List.of());
        if (!images.isEmpty()) {
            for (int i = 0; i < 3; i++)
                application.put("pic" + (i + 1), i < images.size() ? data.storeFile(FileEndpoints.fileNO(data.newFileId()), images.get(i)) : null);
        }
        application.put("staffBcn", user.getString("staffBcn"));
        application.put("reason", r.get("reason"));
        application.put("status", "A");
        application.remove("rejectReason");
        application.put("udate", System.currentTimeMillis());
        return BackendReply.result(100, null);
    }

    /** The coupons used through the salesperson bcn. */
    private static List<JSONObject> incomes(BackendData data, String bcn) {
        JSONArray all = data.list("userGoodsCoupons");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (bcn.equals(c.getString("promotionalStaffBcn")) && "Used".equals(c.getString("state"))) list.add(c);
        }
        return list;
    }

    private static long startOf(String day) {
        return LocalDate.parse(day, DAY).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long nextId(JSONArray list, String key) {
        long max = 0;
        for (int i = 0; i < list.size(); i++) max = Math.max(max, list.getJSONObject(i).getLongValue(key));
        return max + 1;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
