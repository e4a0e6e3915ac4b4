// Stand-in for the app's real backend (see BackendServer): login, SMS codes, password reset and
// the agreement pages.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Login replies have the shape of bean/BeanPersonal: resCode 100 and the user's fields, or
 * 101 (no such user), 102 (wrong password or code), 103 (code expired). The password is never sent.
 */
final class LoginEndpoints {
    private LoginEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/Serenity/personal!login", r -> login(data, r));
        map.put("/DirectSupply/regCode!regCodeWithContent", r -> regCode(data, r));
        map.put("/DirectSupply/loginWithSmsCode", r -> loginWithSmsCode(data, r));
        map.put("/Serenity/kbEvent!loginPasswordChange", r -> loginPasswordChange(data, r));
        map.put("/HongCaiYun/enjoyShare/serviceAgreement", r -> BackendReply.html(data.serviceAgreementHtml));
        map.put("/HongCaiYun/enjoyShare/privacyPolicy", r -> BackendReply.html(data.privacyPolicyHtml));
    }

    /** loginName, password. */
    private static BackendReply login(BackendData data, BackendRequest r) {
        JSONObject user = data.userByLoginName(r.get("loginName"));
        if (user == null) return BackendReply.result(101, "用户不存在");
        if (!user.getString("password").equals(r.get("password"))) return BackendReply.result(102, "密码错误");
        return BackendReply.json(personal(user));
    }

    /**
     * phone, content. The server makes, sends and later checks its own code. content is the label
     * the client asks to send with it, so it is not used. Answers "1" when sent, "0" for a phone
     * that is not 11 digits starting with 1.
     */
    private static BackendReply regCode(BackendData data, BackendRequest r) {
        String phone = r.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return BackendReply.text("0");
        data.issueSmsCode(phone);
        return BackendReply.text("1");
    }

    /** phone, code, columnFrom. */
    private static BackendReply loginWithSmsCode(BackendData data, BackendRequest r) {
        JSONObject user = data.userByPhone(r.get("phone"));
        if (user == null) return BackendReply.result(101, "用户不存在");
        int check = data.useSmsCode(r.get("phone"), r.get("code"));
        if (check != BackendData.CODE_OK) return BackendReply.result(check, check == BackendData.CODE_EXPIRED ? "验证码过期" : "验证码错误");
        return BackendReply.json(personal(user));
    }

    /**
     * phone, newPassword, code (a form post). 100 changed, 101 no such phone, 102 wrong code,
     * 103 code expired, 201 no new password.
     */
    private static BackendReply loginPasswordChange(BackendData data, BackendRequest r) {
        JSONObject user = data.userByPhone(r.get("phone"));
        if (user == null) return BackendReply.result(101, "手机号码不存在");
        String newPassword = r.get("newPassword");
        if (newPassword == null || newPassword.isEmpty()) return BackendReply.result(201, "newPassword");
        int check = data.useSmsCode(r.get("phone"), r.get("code"));
        if (check != BackendData.CODE_OK) return BackendReply.result(check, check == BackendData.CODE_EXPIRED ? "验证码过期" : "验证码错误");
        user.put("password", newPassword);
        return BackendReply.result(100, null);
    }

    /** The user as bean/BeanPersonal, with resCode 100; trueName and headImage come from the profile. */
    static JSONObject personal(JSONObject user) {
        JSONObject p = BackendReply.ok();
        for (String key : new String[]{"loginName", "blessingCardNumber", "shoppingCardNumber",
                "accountNumber", "phone", "personId", "trueName", "enterpriseId", "enterpriseNO",
                "enterpriseName", "blessingCardTypeFlag", "bossEndDate", "powerStr", "limit"}) {
            if (user.get(key) != null) p.put(key, user.get(key));
        }
        if (user.get("headPic") != null) p.put("headImage", user.get("headPic"));
        return p;
    }
}
