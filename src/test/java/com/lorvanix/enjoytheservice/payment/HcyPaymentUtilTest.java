/*
 * Pays the backend's seeded order through HcyPaymentUtil on a bare Robolectric Activity, clicking
 * the same views a user would. startPayment gives each attempt a fresh Result, and its listener
 * records either success or a failure code and message. The helpers then work through the UI in
 * order: the method dialog, the confirm button, and the password keypad popup. Each helper looks
 * up the latest dialog or popup, so it has to run after the step that showed it. The backend is
 * reset before every test, but the order's paid state carries across attempts within a single
 * test.
 */
package com.lorvanix.enjoytheservice.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.bean.BeanPersonal;
import com.lorvanix.enjoytheservice.config.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * Paying the seeded unpaid order (HCY202401010001, 39.90, balance 500.00, pay password 123456)
 * the way OrderFragment does, through the method dialog and the password keypad, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HcyPaymentUtilTest {

    private static final String ORDER_NO = "HCY202401010001";

    private Activity activity;
    /**
     * Each startPayment replaces this. The listener writes into whichever Result the field holds
     * when a callback fires.
     */
    private Result result;

    /** What the listener heard. */
    private static class Result {
        boolean success;
        boolean failed;
        int code;
        String msg;

        /**
         * awaitResult polls this, so either callback ends the wait.
         */
        boolean done() {
            return success || failed;
        }
    }


    @Before
    public void logInAndOpenScreen() throws Exception {
        // Each test starts with the order unpaid again; only within a test does payment state
        // build up.
        StandIns.resetBackend();
        BeanPersonal personal = new BeanPersonal();
        personal.setBlessingCardNumber("BCN10000001");
        UserSession.setPersonal(personal);
        // The activity is built after the session holds the personal record, so that record is in
        // place before any payment starts.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts paying the order, as OrderFragment.onNewPayment does. */
    private void startPayment() {
        result = new Result();
        HcyPaymentUtil.init(activity)
                .setOrderNO(ORDER_NO)
                .setPayTo(HcyPaymentUtil.PayTo.Order)
                .setOrderPayPrice(Double.valueOf("39.90"))
                .setOrderNode("")
                .start(new HcyPaymentUtil.OnPaymentFinishListener() {
                    @Override
                    public void onSuccess() {
                        result.success = true;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        result.failed = true;
                        result.code = code;
                        result.msg = msg;
                    }
                });
        // Runs the main looper so the method dialog is showing before methodDialog looks it up.
        idle();
    }

    private Dialog methodDialog() {
        // Takes the most recently created dialog. The asserts fail at once if startPayment showed
        // nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Chooses a method in the dialog and confirms. */
    private void chooseAndConfirm(int radioButtonId) {
        Dialog dialog = methodDialog();
        dialog.findViewById(radioButtonId).performClick();
        // The method radio button must be clicked before confirm, because confirm acts on the
        // current choice.
        dialog.findViewById(R.id.mPayOkTV).performClick();
        idle();
    }

    /** Types the digits on the password keypad (positions 0..8 are 1..9, 10 is 0). */
    private void typePassword(String digits) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        GridView keypad = popup.getContentView().findViewById(R.id.gridView);
        for (char c : digits.toCharArray()) {
            // Maps a digit to a grid position. For example, '1' gives 0 and '9' gives 8, while '0'
            // gives 10, so position 9 is never pressed. The position is also passed as the item
            // id.
            int position = c == '0' ? 10 : c - '1';
            keypad.performItemClick(null, position, position);
        }
        StandIns.idleAfter(250);
    }

    private void awaitResult() {
        // Keeps idling until either listener callback has fired.
        StandIns.idleUntil(result::done);
    }

    private static void idle() {
        // Runs only the tasks already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wrongPayPasswordFailsThenRightOnePaysTheOrder() {
        startPayment();
        // Pays from the balance, where 500.00 covers 39.90, so only the password decides the
        // outcome.
        chooseAndConfirm(R.id.mPayBalanceRB);
        typePassword("654321");
        awaitResult();
        assertFalse(result.success);
        // A wrong password reports failure code 101 with its message, and success stays false.
        assertEquals(101, result.code);
        assertEquals("支付密码错误", result.msg);

        startPayment();
        chooseAndConfirm(R.id.mPayBalanceRB);
        typePassword("123456");
        awaitResult();
        assertTrue(result.success);

        // Paid: the order no longer waits for payment, so paying it again is refused.
        startPayment();
        chooseAndConfirm(R.id.mPayBalanceRB);
        typePassword("123456");
        awaitResult();
        assertFalse(result.success);
        // The second payment leaves the order paid, so the same request now fails with code 103.
        assertEquals(103, result.code);
    }

    @Test
    public void weChatIsNotSupportedAndClosingTheDialogCancels() {
        startPayment();
        chooseAndConfirm(R.id.mPayWeChatRB);
        // No awaitResult is needed here: the failure arrives while chooseAndConfirm idles, and its
        // code is the dialog's PAY_WECHAT constant.
        assertTrue(result.failed);
        assertEquals(SelectPaymentMethodDialog.PAY_WECHAT, result.code);
        assertEquals("未支持", result.msg);
        // Either no popup was ever created or it isn't showing, so the keypad never opened for
        // WeChat.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null
                || !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        startPayment();
        methodDialog().findViewById(R.id.mPayCancelTV).performClick();
        idle();
        assertTrue(result.failed);
        // Cancelling reports a failure with no message.
        assertNull(result.msg);
        assertFalse(result.success);
    }
}
