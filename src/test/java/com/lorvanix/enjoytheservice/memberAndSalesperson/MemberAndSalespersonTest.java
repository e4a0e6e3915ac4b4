/*
 * Exercises buying and renewing membership, applying as a salesperson, and the salesperson's
 * coupon and income screens, each from a reset backend and a fresh login. Screens are reached as a
 * user reaches them: the Me tab's membership card starts MemberApplyActivity, its buttons start
 * the salesperson screens, and each started intent is handed to Robolectric.buildActivity to build
 * the next screen. Payment goes through the pay dialog and then the password keypad popup. After
 * each action the tests idle the main looper, or wait with idleUntil or idleAfter until replies
 * land. They then check both the screen and the backend's stored users, salespersons and coupons.
 */
package com.lorvanix.enjoytheservice.memberAndSalesperson;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.dialog.KBDateTimeDialog;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.utils.HInputVIew;
import com.wx.wheelview.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Membership and salesperson from the Me tab, against the backend stand-in: enjoy01 is
 * no member (balance 500.00, pay password 123456); user14a is a member and an approved salesperson
 * (balance 50.00) with coupons used through them in November and December 2025. The screen is a
 * common phone's (360x640 dp).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class MemberAndSalespersonTest {

    @Before
    public void reset() {
        // Several tests pay, apply or take coupons, so each test starts from the seeded balances
        // and records.
        StandIns.resetBackend();
    }

    /** Logs in, opens the Me tab and taps the membership card: MemberApplyActivity with its replies in. */
    private static ActivityController<MemberApplyActivity> membership(Home1Activity home) {
        ((RadioButton) home.findViewById(R.id.mRB_Me)).performClick();
        // Idling lets the Me tab's views show before the membership card is looked up and tapped.
        idle();
        tap(home, R.id.mMemberLayout);
        // The controller is returned, not only the activity, so a test can drive the screen's
        // lifecycle later and make it reload.
        ActivityController<MemberApplyActivity> screen = Robolectric.buildActivity(MemberApplyActivity.class, nextStarted(home)).setup();
        // The 300 ms let the screen's load requests reply and fill in the texts the tests read.
        StandIns.idleAfter(300);
        return screen;
    }

    private static MemberApplyActivity openMembership(Home1Activity home) {
        return membership(home).get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs the main looper's queued tasks without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String text) {
        // Toasts appear only after a reply, so this waits until the latest toast has the given
        // text.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Pays the membership from the balance with the pay password, as the user does. */
    private static void payWithBalance(MemberApplyActivity screen, String password) {
        // Clearing toasts first keeps a toast from an earlier payment from satisfying the next
        // awaitToast.
        ShadowToast.reset();
        tap(screen, R.id.mMemberApplyTV);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The pay dialog shows the price as ¥100.0, the amount the later balance checks subtract.
        assertEquals("¥100.0", ((TextView) dialog.findViewById(R.id.mPayMoneyTV)).getText().toString());
        dialog.findViewById(R.id.mPayBalanceRB).performClick();
        dialog.findViewById(R.id.mPayOkTV).performClick();
        idle();
        // The keypad opens as a popup window, not a dialog, so it is found through the
        // application's latest popup.
        GridView keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.gridView);
        for (char c : password.toCharArray()) {
            // Digits 1 to 9 sit at grid positions 0 to 8 and 0 sits at position 10; for example
            // '6' gives 6 - 1 = 5 and '0' gives 10.
            int position = c == '0' ? 10 : c - '1';
            keypad.performItemClick(null, position, position);
        }
        // Gives the pay request time to reply before the caller checks.
        StandIns.idleAfter(250);
    }

    @Test
    public void buyMembershipFromTheBalanceWithThePayPassword() {
        MemberApplyActivity screen = openMembership(StandIns.loginToHome());
        assertEquals("成为诚信用户·享三大权益", text(screen, R.id.mMemberTextTV));
        assertEquals("立即开通", text(screen, R.id.mMemberApplyTV));

        // A wrong password is refused, and the balance stays at the seeded 500.00.
        payWithBalance(screen, "654321");
        awaitToast("密码错误");
        assertEquals("500.00", StandIns.backend().user("BCN10000001").getString("accountMoney"));

        // The right password charges 100, so 500.00 becomes 400.00 and the button switches to
        // renew.
        payWithBalance(screen, "123456");
        awaitToast("支付成功");
        idleUntil(() -> text(screen, R.id.mMemberApplyTV).equals("立即续费"));
        assertEquals("您已成为诚信用户", text(screen, R.id.mMemberTextTV));
        // The expected end date is one year from today in the screen's format, so the check
        // follows the clock.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()) + "到期", text(screen, R.id.mEndDateTV));
        JSONObject user = StandIns.backend().user("BCN10000001");
        assertTrue(user.getBooleanValue("member"));
        assertEquals("400.00", user.getString("accountMoney"));
    }

    @Test
    public void renewingWithTooLittleBalanceIsRefused() {
        MemberApplyActivity screen = openMembership(StandIns.loginToHome("user14a", "abc123", "BCN14000001"));
        // user14a is already a member, so the button offers renewal.
        assertEquals("立即续费", text(screen, R.id.mMemberApplyTV));
        payWithBalance(screen, "123456");
        // 50.00 is below the 100 price, so payment is refused and the balance is untouched.
        awaitToast("余额不足");
        assertEquals("50.00", StandIns.backend().user("BCN14000001").getString("accountMoney"));
    }

    @Test
    public void applyingAsSalespersonBeforeBeingAMemberLeadsToPayment() {
        MemberApplyActivity screen = openMembership(StandIns.loginToHome());
        // A non-member's apply tap only opens a confirm dialog and starts no screen.
        tap(screen, R.id.mSalePersonApplyTV);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您必须开通诚信用户才能申请销售代表", ((TextView) confirm.findViewById(R.id.mDialogTitleTV)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Confirming leads to the membership payment dialog, and no salesperson record is created
        // for enjoy01.
        confirm.findViewById(R.id.mDialogOKB).performClick();
        idle();
        Dialog payment = ShadowDialog.getLatestDialog();
        assertTrue(payment.isShowing());
        assertEquals("开通诚信用户", ((TextView) payment.findViewById(R.id.mPayNodeTV)).getText().toString());
        assertTrue(StandIns.backend().list("salespersons").stream()
                .noneMatch(s -> "BCN10000001".equals(((JSONObject) s).getString("bcn"))));
    }

    /** Hands the screen PictureSelector's result: the cropped photo with the given bytes. */
    private static void pickPhoto(Activity screen, String name, byte[] bytes) throws Exception {
        // The upload tap started a picker for a result; its intent is answered with RESULT_OK and
        // a picture StandIns builds from the given name and bytes.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, StandIns.pickedPicture(screen, name, bytes));
    }

    @Test
    public void memberAppliesAsSalespersonWithIdPhotosThenSeesItPending() throws Exception {
        // Becoming a member costs the backend's price, whatever money the client sends.
        assertTrue(StandIns.post(Interface.buyMember, "bcn", "BCN10000001", "money", "1", "password", "123456").contains("100"));
        // Although the client sent money "1", the backend charged 100: 500.00 - 100 = 400.00.
        assertEquals("400.00", StandIns.backend().user("BCN10000001").getString("accountMoney"));
        // The controller is kept so the membership screen can be stopped and restarted after the
        // application.
        ActivityController<MemberApplyActivity> member = membership(StandIns.loginToHome());
        tap(member.get(), R.id.mSalePersonApplyTV);
        SalepersonApplyActivity apply = Robolectric.buildActivity(SalepersonApplyActivity.class, nextStarted(member.get())).setup().get();
        HInputVIew phone = apply.findViewById(R.id.mSalePhoneHV);
        // The phone is filled in from the logged-in user and cannot be edited.
        assertEquals("13800000000", phone.getText().toString());
        assertFalse(phone.getEditText().isEnabled());
        ((HInputVIew) apply.findViewById(R.id.mSaleNameHV)).setText("张三");
        ((HInputVIew) apply.findViewById(R.id.mSaleIdCardHV)).setText("110101199001010011");
        tap(apply, R.id.mUploadImageA);
        pickPhoto(apply, "idA.png", "front".getBytes());
        StandIns.idleAfter(850); // PictureSelector ignores a second tap within 800 ms
        tap(apply, R.id.mUploadImageB);
        pickPhoto(apply, "idB.png", "back".getBytes());
        tap(apply, R.id.mApplyTV);
        // The screen finishes once the application reply arrives.
        idleUntil(apply::isFinishing);
        assertEquals("已申请，等待审核", ShadowToast.getTextOfLatestToast());

        JSONObject stored = (JSONObject) StandIns.backend().list("salespersons").stream()
                .filter(s -> "BCN10000001".equals(((JSONObject) s).getString("bcn"))).findFirst().get();
        // Stored with status "A", the pending state the membership screen later shows.
        assertEquals("A", stored.getString("status"));
        assertEquals("110101199001010011", stored.getString("idcard"));
        // The stored image paths resolve through Config.Url to files holding exactly the picked
        // bytes.
        try (InputStream front = new URL(Config.Url(stored.getString("imageA"))).openStream();
             InputStream back = new URL(Config.Url(stored.getString("imageB"))).openStream()) {
            assertArrayEquals("front".getBytes(), front.readAllBytes());
            assertArrayEquals("back".getBytes(), back.readAllBytes());
        }

        // Back on the membership screen (onStart reloads): pending, and the application opens read-only.
        member.pause().stop().restart().start().resume();
        // Waits for the reload to show the pending state on the apply button.
        idleUntil(() -> text(member.get(), R.id.mSalePersonApplyTV).equals("待审核"));
        tap(member.get(), R.id.mSalePersonApplyTV);
        SalepersonApplyActivity view = Robolectric.buildActivity(SalepersonApplyActivity.class, nextStarted(member.get())).setup().get();
        assertEquals("张三", ((HInputVIew) view.findViewById(R.id.mSaleNameHV)).getText().toString());
        assertFalse(((HInputVIew) view.findViewById(R.id.mSaleIdCardHV)).getEditText().isEnabled());
        // Opened again, the application is read-only: its fields are disabled and the apply button
        // is gone.
        assertEquals(View.GONE, view.findViewById(R.id.mApplyTV).getVisibility());
    }

    /** user14a's salesperson screen, opened from the membership screen's approved card. */
    private static SalepersonShareActivity openShare() {
        // user14a is an approved salesperson, so the salesperson card opens the share screen.
        MemberApplyActivity member = openMembership(StandIns.loginToHome("user14a", "abc123", "BCN14000001"));
        assertEquals("已通过", text(member, R.id.mSalePersonApplyTV));
        tap(member, R.id.mSalepersonLayout);
        SalepersonShareActivity share = Robolectric.buildActivity(SalepersonShareActivity.class, nextStarted(member)).setup().get();
        StandIns.idleAfter(300);
        return share;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.mRecyclerView);
    }

    /** Scrolls the list to its end, as a finger would, and lets the next page come in. */
    private static void scrollToEnd(Activity screen) {
        // 100 000 px is far beyond any list height, so one scroll reaches the end and asks for the
        // next page.
        list(screen).scrollBy(0, 100_000);
        StandIns.idleAfter(300);
    }

    private static View row(Activity screen, int position) {
        // A holder exists only for a row laid out on screen, so the list is scrolled to the row
        // and idled first.
        list(screen).scrollToPosition(position);
        idle();
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void salespersonTakesCouponsPageByPageAndOpensTheShareDialog() {
        SalepersonShareActivity share = openShare();
        assertEquals("¥75", text(share, R.id.mInconmeTV));
        // The first page holds 10 coupons; scrolling to the end brings in the remaining 2.
        assertEquals(10, list(share).getAdapter().getItemCount());
        View first = row(share, 0);
        assertEquals("¥6", ((TextView) first.findViewById(R.id.mDiscountTV)).getText().toString());
        assertEquals("满30用", ((TextView) first.findViewById(R.id.mLimitAmountTV)).getText().toString());
        assertEquals("有效期01.01-12.31", ((TextView) first.findViewById(R.id.mDateTV)).getText().toString());
        // Waits until row 1's goods name has been filled in before reading row 0's.
        idleUntil(() -> ((TextView) row(share, 1).findViewById(R.id.mGoodsNameTV)).getText().toString().equals("日常保洁 2小时"));
        assertEquals("有机苹果 5斤装", ((TextView) row(share, 0).findViewById(R.id.mGoodsNameTV)).getText().toString());
        scrollToEnd(share);
        assertEquals(12, list(share).getAdapter().getItemCount());

        ((RadioButton) row(share, 0).findViewById(R.id.mRadioButton)).setChecked(true);
        awaitToast("已领取");
        JSONObject taken = (JSONObject) StandIns.backend().list("userGoodsCoupons").stream()
                .filter(c -> "BCN14000001".equals(((JSONObject) c).getString("bcn"))).findFirst().get();
        assertEquals("GC14001", taken.getString("couponsNO"));
        assertEquals(98, StandIns.backend().list("goodsCoupons").getJSONObject(0).getIntValue("balance"));
        row(share, 0).findViewById(R.id.mShareTV).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.mShareWeixinLayout).performClick(); // its handler is empty in the app
        idle();

        // Only the taken row is checked; rows 1 to 11, across both pages, stay unchecked.
        for (int i = 1; i < 12; i++) {
            assertFalse("row " + i, ((RadioButton) row(share, i).findViewById(R.id.mRadioButton)).isChecked());
        }

        ((RadioButton) row(share, 11).findViewById(R.id.mRadioButton)).setChecked(true);
        awaitToast("此优惠券已停止发放，无法领取");
    }

    /** Picks year and month in the month dialog and confirms. */
    private static void pickMonth(Activity screen, int year, int month) {
        tap(screen, R.id.mSelectDateLayout);
        KBDateTimeDialog dialog = (KBDateTimeDialog) ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.mYearView)).setSelection(year - (Calendar.getInstance().get(Calendar.YEAR) - 100));
        ((WheelView) dialog.findViewById(R.id.mMonthView)).setSelection(month - 1);
        // Idling lets the wheel selections settle before OK reads them.
        idle();
        dialog.findViewById(R.id.mOkView).performClick();
        StandIns.idleAfter(300);
    }

    private static String rowText(Activity screen, int position, int id) {
        return ((TextView) row(screen, position).findViewById(id)).getText().toString();
    }

    @Test
    public void anEmptyLastPageKeepsTheIncomeRowsShown() {
        SalepersonShareActivity share = openShare();
        tap(share, R.id.mIncomeLayout);
        ActivityController<SalepersonAccountBookActivity> opening = Robolectric.buildActivity(SalepersonAccountBookActivity.class, nextStarted(share));
        // Set on the activity before setup runs onCreate, so the first request already uses it;
        // the end scroll then asks for a following page that comes back empty.
        ReflectionHelpers.setField(opening.get(), "mPageCount", 12); // the twelve incomes fill one page exactly
        SalepersonAccountBookActivity book = opening.setup().get();
        StandIns.idleAfter(300);
        scrollToEnd(book);
        // The empty page must neither hide the list nor drop the 12 rows already shown.
        assertEquals(View.VISIBLE, list(book).getVisibility());
        assertEquals(12, list(book).getAdapter().getItemCount());
    }

    @Test
    public void salespersonSeesIncomeRowsByMonth() {
        SalepersonShareActivity share = openShare();
        tap(share, R.id.mIncomeLayout);
        SalepersonAccountBookActivity book = Robolectric.buildActivity(SalepersonAccountBookActivity.class, nextStarted(share)).setup().get();
        StandIns.idleAfter(300);
        // With the default page size, the book shows 10 rows first and all 12 after scrolling.
        assertEquals(10, list(book).getAdapter().getItemCount());
        scrollToEnd(book);
        assertEquals(12, list(book).getAdapter().getItemCount());

        // Newest first: 14 December 2025 14:30 UTC, a coupon enjoy01 used.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The expected time is formatted in the test's default zone, as the screen formats it, so
        // the check holds in any zone.
        assertEquals(format.format(new Date(1765722600000L)), rowText(book, 0, R.id.mUserDateTV));
        assertEquals("BCN10000001使用优惠券购买此商品", rowText(book, 0, R.id.mUserNameTV));
        assertEquals("+8", rowText(book, 0, R.id.mInconmeTV));

        pickMonth(book, 2025, 11);
        assertEquals("2025年11月", text(book, R.id.mSelectDateTV));
        // November holds 7 incomes and December 5, 12 in all; November's first row earned 5 and
        // December's last row, index 4, earned 8.
        assertEquals(7, list(book).getAdapter().getItemCount());
        assertEquals("+5", rowText(book, 0, R.id.mInconmeTV));
        pickMonth(book, 2025, 12);
        assertEquals(5, list(book).getAdapter().getItemCount());
        assertEquals("+8", rowText(book, 4, R.id.mInconmeTV));
    }
}
