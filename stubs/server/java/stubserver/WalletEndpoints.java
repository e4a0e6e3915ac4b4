// Stand-in for the app's real backend (see BackendServer): the wallet (balance, withdrawals, income
// and expense records, bank cards, the pay password).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Map;

/**
 * The balance is the user's accountMoney (a decimal string); the user's pay password is
 * payPassword. Lists of the seed: "accountBanks" (bean/AccountBank plus accountNumber and, for a
 * card waiting for verification, checkMoney, the small sum the bank paid in), "accountRefundLogs"
 * (bean/AccountRefundLog plus accountBankId; state A waiting for review, B approved (paid out),
 * C sent back (the money returns) with a reason, as the bean documents), "accountRecords"
 * (bean/AccountRecords, keyed by accountNumber) and "constants" (bean/HcyConstant).
 * Card states: D waiting for review, E waiting for verification, B approved, C rejected.
 */
final class WalletEndpoints {
    private WalletEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/personal/account", r -> account(data, r));
        map.put("/HongCaiYun/personal/accountCash", r -> accountCash(data, r));
        map.put("/HongCaiYun/constant/get", r -> getConstant(data, r));
        map.put("/Serenity/kbEvent!dfhAccountPasswordChange", r -> passwordChange(data, r));
    }

    private static BackendReply account(BackendData data, BackendRequest r) {
        switch (String.valueOf(r.get("type"))) {
            case "get": return accountGet(data, r);
            case "getBank": return getBank(data, r);
            case "records": return records(data, r);
            case "checkin": return checkin(data, r);
            case "checkout": return checkout(data, r);
            case "del": return del(data, r);
            default: return BackendReply.error(400, "type");
        }
    }

    private static BackendReply accountCash(BackendData data, BackendRequest r) {
        if ("get".equals(r.get("type"))) return cashGet(data, r);
        if ("add".equals(r.get("type"))) return cashAdd(data, r);
        return BackendReply.error(400, "type");
    }

    /**
     * type=get, accountNumber. BeanNewResult of bean/Account as data: accountNumber, accountMoney
     * and accountBanks (every card of the account, in each state). 101 no such account.
     */
    private static BackendReply accountGet(BackendData data, BackendRequest r) {
        JSONObject user = BackendData.find(data.users, "accountNumber", r.get("accountNumber"));
        if (user == null) return BackendReply.result(101, "找不到账户");
        JSONObject account = new JSONObject();
        account.put("accountNumber", user.get("accountNumber"));
        account.put("accountMoney", user.get("accountMoney"));
        account.put("accountBanks", cards(data, user.getString("accountNumber"), null));
        JSONObject reply = BackendReply.ok();
        reply.put("data", account);
        return BackendReply.json(reply);
    }

    /** type=getBank, accountNumber, bankStatus (one card state, or absent for all). BeanNewResult of bean/AccountBank. */
    private static BackendReply getBank(BackendData data, BackendRequest r) {
        return HomeEndpoints.listReply(cards(data, r.get("accountNumber"), r.get("bankStatus")));
    }

    /** The account's cards as bean/AccountBank (no checkMoney), optionally of one state. */
    private static JSONArray cards(BackendData data, String accountNumber, String state) {
        JSONArray list = new JSONArray();
        for (Object o : data.list("accountBanks")) {
            JSONObject card = (JSONObject) o;
            if (accountNumber == null || !accountNumber.equals(card.getString("accountNumber"))) continue;
            if (state != null && !state.equals(card.getString("bankStates"))) continue;
            JSONObject bean = new JSONObject();
            for (String key : new String[]{"accountBankId", "bankName", "bankNumber", "bankAccountName", "bankStates", "reason"})
                if (card.get(key) != null) bean.put(key, card.get(key));
            list.add(bean);
        }
        return list;
    }

    /**
     * type=records, accountNumber, pageNumber, pageCount, and optionally startDate and endDate
     * ("2024-1-1": from the start, up to the end date excluded). Paged BeanNewResult of
     * bean/AccountRecords, newest first. 102 a date that does not parse.
     */
    private static BackendReply records(BackendData data, BackendRequest r) {
        Long start, end;
        try {
            start = day(r.get("startDate"));
            end = day(r.get("endDate"));
        } catch (ParseException e) {
            return BackendReply.result(102, "日期格式错误");
        }
        JSONArray list = new JSONArray();
        for (Object o : data.list("accountRecords")) {
            JSONObject record = (JSONObject) o;
            long when = record.getLongValue("getdate");
            if (!String.valueOf(r.get("accountNumber")).equals(record.getString("accountNumber"))) continue;
            if ((start != null && when < start) || (end != null && when >= end)) continue;
            list.add(record);
        }
        list.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("getdate")));
        return HomeEndpoints.pageReply(list, r);
    }

    private static Long day(String text) throws ParseException {
        if (text == null || text.isEmpty()) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        format.setLenient(false);
        return format.parse(text).getTime();
    }

    /**
     * type=checkin, accountNumber, bankName, bankNumber, bankAccountName, and accountBankId to
     * correct a rejected (C) card. The card (new or corrected) waits for review (D). 100 done,
     * 101 no such account, 102 a field empty, 103 no such rejected card of the account.
     */
    private static BackendReply checkin(BackendData data, BackendRequest r) {
        String accountNumber = r.get("accountNumber");
        if (BackendData.find(data.users, "accountNumber", accountNumber) == null) return BackendReply.result(101, "找不到账户");
        for (String key : new String[]{"bankName", "bankNumber", "bankAccountName"})
            if (r.get(key) == null || r.get(key).trim().isEmpty()) return BackendReply.result(102, key);
        JSONArray cards = data.list("accountBanks");
        JSONObject card;
        if (r.get("accountBankId") != null) {
            card = byId(cards, "accountBankId", r.get("accountBankId"));
            if (card == null || !accountNumber.equals(card.getString("accountNumber"))
                    || !"C".equals(card.getString("bankStates")))
                return BackendReply.result(103, "找不到被驳回的银行卡");
        } else {
            card = new JSONObject();
            card.put("accountBankId", nextId(cards, "accountBankId"));
            card.put("accountNumber", accountNumber);
            cards.add(card);
        }
        for (String key : new String[]{"bankName", "bankNumber", "bankAccountName"}) card.put(key, r.get(key).trim());
        card.put("bankStates", "D");
        card.remove("reason");
        return BackendReply.result(100, null);
    }

    /**
     * type=checkout, accountBankId, checkMoney. A card waiting for verification (E) is approved
     * (B) when checkMoney is the sum the bank paid in; otherwise it is rejected (C) with a reason,
     * to be corrected and sent again. 100 verified, 101 wrong sum, 102 no such card waiting for
     * verification, 103 checkMoney not a number.
     */
    private static BackendReply checkout(BackendData data, BackendRequest r) {
        JSONObject card = byId(data.list("accountBanks"), "accountBankId", r.get("accountBankId"));
        if (card == null || !"E".equals(card.getString("bankStates"))) return BackendReply.result(102, "银行卡不在待验证状态");
        BigDecimal sum = money(r.get("checkMoney"));
        if (sum == null) return BackendReply.result(103, "checkMoney");
        if (sum.compareTo(new BigDecimal(card.getString("checkMoney"))) != 0) {
            card.put("bankStates", "C");
            card.put("reason", "验证金额不符");
            return BackendReply.result(101, "验证金额不符");
        }
        card.put("bankStates", "B");
        card.remove("checkMoney");
        return BackendReply.result(100, null);
    }

    /**
     * type=del, accountBankId, password (the pay password of the card's owner). Removes the card.
     * 100 removed, 101 no such card, 102 wrong pay password.
     */
    private static BackendReply del(BackendData data, BackendRequest r) {
        JSONArray cards = data.list("accountBanks");
        JSONObject card = byId(cards, "accountBankId", r.get("accountBankId"));
        if (card == null) return BackendReply.result(101, "找不到银行卡");
        JSONObject user = BackendData.find(data.users, "accountNumber", card.getString("accountNumber"));
        if (user == null || !String.valueOf(user.get("payPassword")).equals(r.get("password")))
            return BackendReply.result(102, "支付密码错误");
        cards.remove(card);
        return BackendReply.result(100, null);
    }

    /**
     * type=get with accountRefundLogId (that withdrawal), or with bcn, optionally status (A, B or
     * C), pageNumber and pageCount (the user's withdrawals, newest first). Paged BeanNewResult of
     * bean/AccountRefundLog.
     */
    private static BackendReply cashGet(BackendData data, BackendRequest r) {
        JSONArray list = new JSONArray();
        if (r.get("accountRefundLogId") != null) {
            JSONObject log = byId(data.list("accountRefundLogs"), "accountRefundLogId", r.get("accountRefundLogId"));
            if (log != null) list.add(log);
            return HomeEndpoints.listReply(list);
        }
        for (Object o : data.list("accountRefundLogs")) {
            JSONObject log = (JSONObject) o;
            if (!String.valueOf(r.get("bcn")).equals(log.getString("bcn"))) continue;
            if (r.get("status") != null && !r.get("status").equals(log.getString("state"))) continue;
            list.add(log);
        }
        list.sort(Comparator.comparingLong(o -> -((JSONObject) o).getLongValue("inDate")));
        return HomeEndpoints.pageReply(list, r);
    }

    /**
     * type=add, bcn, money, accountBankId (an approved card of the user), poundage (the client's
     * figure; the fee charged is money times the PersonalFee rate, to the cent). Takes money plus
     * fee from the balance, adds a withdrawal waiting for review (A) and an ACCOUNT_REFUND record.
     * 100 submitted, 101 balance too low, 102 money not between 10 and 1000, 103 no such approved
     * card of the user, 104 no such user.
     */
    private static BackendReply cashAdd(BackendData data, BackendRequest r) {
        JSONObject user = data.userByBcn(r.get("bcn"));
        if (user == null) return BackendReply.result(104, "找不到用户");
        BigDecimal money = money(r.get("money"));
        if (money == null || money.compareTo(BigDecimal.TEN) < 0 || money.compareTo(new BigDecimal(1000)) > 0)
            return BackendReply.result(102, "提现金额须在10到1000元之间");
        JSONObject card = byId(data.list("accountBanks"), "accountBankId", r.get("accountBankId"));
        if (card == null || !user.getString("accountNumber").equals(card.getString("accountNumber"))
                || !"B".equals(card.getString("bankStates")))
            return BackendReply.result(103, "请选择已绑定的银行卡");
        String rate = BackendData.find(data.list("constants"), "type", "PersonalFee").getString("constantValue");
        money = money.setScale(2, RoundingMode.HALF_UP);
        BigDecimal fee = money.multiply(new BigDecimal(rate)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal balance = new BigDecimal(user.getString("accountMoney"));
        if (balance.compareTo(money.add(fee)) < 0) return BackendReply.result(101, "余额不足");
        String left = balance.subtract(money).subtract(fee).toPlainString();
        user.put("accountMoney", left);

        JSONArray logs = data.list("accountRefundLogs");
        long now = System.currentTimeMillis();
        JSONObject log = new JSONObject();
        long logId = nextId(logs, "accountRefundLogId");
        log.put("accountRefundLogId", logId);
        log.put("bcn", user.get("blessingCardNumber"));
        log.put("money", money.toPlainString());
        log.put("poundage", fee.toPlainString());
        log.put("personalFee", rate);
        log.put("inDate", now);
        log.put("state", "A");
        log.put("logNo", "TX" + logId);
        log.put("accountBankId", card.get("accountBankId"));
        for (String key : new String[]{"bankName", "bankNumber", "bankAccountName"}) log.put(key, card.get(key));
        logs.add(log);

        JSONArray records = data.list("accountRecords");
        JSONObject record = new JSONObject();
        record.put("accountRecordsId", nextId(records, "accountRecordsId"));
        record.put("accountNumber", user.get("accountNumber"));
        record.put("type", "ACCOUNT_REFUND");
        record.put("isOut", 1);
        record.put("rmb", money.toPlainString());
        record.put("getdate", now);
        record.put("transactionId", log.get("logNo"));
        record.put("describe", "账户提现");
        record.put("rmbBalance", left);
        records.add(record);
        return BackendReply.result(100, null);
    }

    /** type (a bean/HcyConstant type name). BeanNewResult with data = that constant. 101 no such constant. */
    private static BackendReply getConstant(BackendData data, BackendRequest r) {
        JSONObject constant = BackendData.find(data.list("constants"), "type", r.get("type"));
        if (constant == null) return BackendReply.result(101, "找不到常量");
        JSONObject reply = BackendReply.ok();
        reply.put("data", constant);
        return BackendReply.json(reply);
    }

    /**
     * acn (accountNumber), newPassword, code: the SMS code regCode sent to the account's phone
     * (a content the client sends to regCode is not the code; see LoginEndpoints.regCode).
     * 100 changed, 101 code expired, 102 wrong code, 103 newPassword not six digits, 104 no such account.
     */
    private static BackendReply passwordChange(BackendData data, BackendRequest r) {
        JSONObject user = BackendData.find(data.users, "accountNumber", r.get("acn"));
        if (user == null) return BackendReply.result(104, "找不到账户");
        String newPassword = r.get("newPassword");
        if (newPassword == null || !newPassword.matches("\\d{6}")) return BackendReply.result(103, "支付密码须为6位数字");
        int check = data.useSmsCode(user.getString("phone"), r.get("code"));
        if (check == BackendData.CODE_EXPIRED) return BackendReply.result(101, "验证码过期");
        if (check != BackendData.CODE_OK) return BackendReply.result(102, "验证码错误");
        user.put("payPassword", newPassword);
        return BackendReply.result(100, null);
    }

    /** A decimal sum, or null when the text is not one. */
    private static BigDecimal money(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The row of list whose id under key is the number sent as text, or null. */
    private static JSONObject byId(JSONArray list, String key, String text) {
        for (Object o : list) {
            if (String.valueOf(((JSONObject) o).get(key)).equals(text == null ? null : text.trim())) return (JSONObject) o;
        }
        return null;
    }

    private static long nextId(JSONArray list, String key) {
        long max = 0;
        for (Object o : list) max = Math.max(max, ((JSONObject) o).getLongValue(key));
        return max + 1;
    }
}
