// Stand-in for the app's real backend (see BackendServer): paying orders.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Orders have the shape of bean/StoreOrder and belong to the user whose shoppingCardNumber they
 * carry; orderStatus C1 waits for payment, C2 is paid. The user's wallet balance is accountMoney
 * (a decimal string, as bean/Account has it).
 */
final class OrderEndpoints {
    private OrderEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/storeOrder/orderPay", r -> orderPay(data, r));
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
