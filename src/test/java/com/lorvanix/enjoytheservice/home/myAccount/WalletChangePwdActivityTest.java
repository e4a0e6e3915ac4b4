/*
 * Drives enjoy01's wallet from the Me tab to the pay-password screen and has the backend send an
 * SMS code, which is then read back from BackendServer. The new password goes into both fields on
 * the six-digit keypad, and a wrong code is submitted before the right one, with the backend's
 * user record checked after each. The pay helper then runs a balance payment through
 * HcyPaymentUtil against the same order twice, so the old password must be refused and the new one
 * accepted.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static com.lorvanix.enjoytheservice.home.myAccount.Wallet.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.payment.HcyPaymentUtil;
import com.lorvanix.enjoytheservice.payment.SelectPaymentMethodDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.BackendServer;

/** enjoy01 changes the pay password with the SMS code, and the new one then pays an order. */
@RunWith(RobolectricTestRunner.class)
public class WalletChangePwdActivityTest {

    /**
     * The SMS code is stored and looked up under this number, and the screen shows it masked.
     */
    private static final String PHONE = "13800000000";

    @Test
    public void payPasswordChangesWithTheSmsCodeAndTheNewOnePays() {
        BackendServer backend = StandIns.resetBackend();
        MyAccountActivity wallet = Wallet.open();
        tap(wallet, R.id.mUpdatePwbLayout);
        WalletChangePwdActivity screen = Wallet.next(wallet, WalletChangePwdActivity.class);
        // The masked form keeps the first three and last four digits, so 13800000000 becomes
        // 138****0000.
        assertEquals("138****0000", text(screen, R.id.mPhoneTV));

        tap(screen, R.id.mGetcodeTv);
        // The code is sent asynchronously, so the backend is polled until it has recorded one for
        // PHONE; reading it earlier would give null.
        StandIns.idleUntil(() -> backend.getSmsCode(PHONE) != null);
        String code = backend.getSmsCode(PHONE);
        tap(screen, R.id.mNewPwbET);
        // The keypad closes after six digits, so each field is tapped to open its own keypad
        // before typing.
        Wallet.typeOnKeypad("654321");
        tap(screen, R.id.mNewPwbOneET);
        Wallet.typeOnKeypad("654321");
        assertEquals("654321", text(screen, R.id.mNewPwbET));
        assertEquals("654321", text(screen, R.id.mNewPwbOneET));

        // A wrong code first: refused, the password stays.
        type(screen, R.id.mCodeET, String.format(Locale.ROOT, "%04d", (Integer.parseInt(code) + 1) % 10000));
        // The code typed above is the real one plus one, wrapped to four digits: 4821 becomes 4822
        // and 9999 becomes 0000, so it never matches.
        tap(screen, R.id.mSubmitTV);
        StandIns.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The stored password is still the seeded 123456, which shows that the refused submit
        // changed nothing on the server.
        assertEquals("123456", backend.user("BCN10000001").getString("payPassword"));

        type(screen, R.id.mCodeET, code);
        tap(screen, R.id.mSubmitTV);
        // After a success the screen shows mSuccessLayout and hides the form, which the next check
        // confirms.
        StandIns.idleUntil(() -> screen.findViewById(R.id.mSuccessLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.mUpdatePwbLayout).getVisibility());
        assertEquals("654321", backend.user("BCN10000001").getString("payPassword"));

        // The seeded unpaid order, paid from the balance as the app does: the old password no
        // longer pays, the new one does.
        assertEquals("支付密码错误", pay(screen, "123456"));
        // On failure pay returns the listener's message, and on success it returns "paid".
        assertEquals("paid", pay(screen, "654321"));
        JSONObject order = backend.list("orders").getJSONObject(0);
        assertEquals("HCY202401010001", order.getString("orderForGoodsNo"));
        // The first stored order must be this one, and it must have moved to C2 after the accepted
        // payment.
        assertEquals("C2", order.getString("orderStatus"));
        assertEquals("460.10", backend.user("BCN10000001").getString("accountMoney"));
    }

    /** Pays HCY202401010001 (39.90) with the balance and that password: "paid" or the failure message. */
    private static String pay(Activity screen, String password) {
        // The listener is called from a later looper task, so its outcome is passed back through
        // this holder, which the polling lambda can read.
        AtomicReference<String> result = new AtomicReference<>();
        // Builds a payment for this order number, price and an empty node, as the app's order
        // payment does, and sends the outcome to the listener.
        HcyPaymentUtil.init(screen).setOrderNO("HCY202401010001").setPayTo(HcyPaymentUtil.PayTo.Order)
                .setOrderPayPrice(39.90).setOrderNode("").start(new HcyPaymentUtil.OnPaymentFinishListener() {
                    @Override
                    public void onSuccess() {
                        result.set("paid");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        result.set(msg);
                    }
                });
        // Runs the posted work so that the payment-method dialog is showing before it is looked
        // up.
        StandIns.idleAfter(0);
        // Takes the latest SelectPaymentMethodDialog and skips any progress dialog shown after it.
        SelectPaymentMethodDialog methods = Wallet.dialog(SelectPaymentMethodDialog.class);
        methods.findViewById(R.id.mPayBalanceRB).performClick();
        // Choosing the balance and confirming opens the keypad that the password is typed on.
        methods.findViewById(R.id.mPayOkTV).performClick();
        StandIns.idleAfter(0);
        Wallet.typeOnKeypad(password);
        // Keeps idling until onSuccess or onFail has set a result.
        StandIns.idleUntil(() -> result.get() != null);
        return result.get();
    }
}
