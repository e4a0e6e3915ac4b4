/*
 * Drives the after-sales flows under Robolectric: rating a received order, applying for a refund,
 * and following a refund through rejection, reapplication, return shipping and payout. Each test
 * resets the backend, logs in and opens the Me tab. It then taps through the order list, order
 * details, refund type, refund form and refund details screens, starting each new activity from
 * the intent the previous screen just launched. Assertions check what the screens show and also
 * the backend's JSON records: order lines, reviews, order status and user balance. The refund
 * helpers chain together: refundForm calls chooseType, send opens the resulting details, and
 * reload restarts those details to pick up changes made through answerRefund.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.fragment.MyFragmentTest;
import com.lorvanix.enjoytheservice.myChildModule.order.fragment.OrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/**
 * After-sales on enjoy01's orders of seed/aftersales.json (B22-B24): HCY17000001 (a wok and a
 * cleaning service, received) is rated; HCY17000002 (the mechanical watch, 1280.00, paid) is
 * refunded; HCY17000005's tea was sent back (C16, two tracking lines). Balance 500.00.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

    /**
     * Set in logIn before every test; ordersScreen and orders are only set by openOrders, so
     * list() and rowOf fail until openOrders has run.
     */
    private Home1Activity home;
    private ActivityController<MyOrderActivity> ordersScreen;
    private MyOrderActivity orders;

    /**
     * Resets the backend before logging in, so each test starts from the seed data rather than
     * from reviews or refunds left by an earlier test.
     */
    @Before
    public void logIn() {
        StandIns.resetBackend();
        home = MyFragmentTest.openMeTab(StandIns.loginToHome());
    }

    /**
     * Runs the tasks queued on the main looper, so posted layout, click and load work finishes
     * before the next lookup.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts whatever view has this id to TextView, so the id must name a TextView inside parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window through the decor view, which includes views outside the content
     * layout.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Builds the target from the intent that from most recently started, then takes it through
     * create, start and resume; the tap that launches it must already have happened.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, Activity from) {
        return Robolectric.buildActivity(screen, nextStarted(from)).setup();
    }

    /** Row position of list, laid out. */
    public static View row(RecyclerView list, int position) {
        // Scrolls and idles first, because findViewHolderForAdapterPosition has no holder for a
        // position that has not been laid out yet.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps one of the Me tab's order links and waits for the tab's orders. */
    private void openOrders(int link) {
        // The link starts MyOrderActivity from home; the list loads asynchronously, so this waits
        // until the shown tab has at least one row.
        tap(home, link);
        ordersScreen = open(MyOrderActivity.class, home);
        orders = ordersScreen.get();
        idleUntil(() -> list().getAdapter().getItemCount() > 0);
    }

    /**
     * Tabs are OrderFragments that get hidden, not removed, so only the one not hidden counts;
     * callers fetch it again on each use instead of keeping it.
     */
    private RecyclerView list() {
        for (Fragment f : orders.getSupportFragmentManager().getFragments())
            if (f instanceof OrderFragment && !f.isHidden()) return f.getView().findViewById(R.id.mRecyclerView);
        throw new AssertionError("no tab shown");
    }

    /** The first goods row of the shown tab that shows goods; with footer, the row ending its order. */
    private View rowOf(String goods, boolean footer) {
        // seen latches once a row with the goods name appears. Without footer that same row is
        // returned. With footer the search goes on to the first row at or after it whose end
        // layout is visible. Example: rows [A, B with footer], rowOf(A, true) returns B.
        boolean seen = false;
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            View row = row(list(), i);
            seen |= text(row, R.id.mGoodsNameTV).equals(goods);
            if (seen && (!footer || row.findViewById(R.id.mGoodsEndCLayout).getVisibility() == View.VISIBLE)) return row;
        }
        throw new AssertionError("no row of " + goods);
    }

    /** The order line as the backend holds it now. */
    public static JSONObject line(long id) {
        // Scans every order's goodsList and returns the first line whose storeOrderGoodsId
        // matches, read at call time so later backend changes show up.
        for (Object order : StandIns.backend().list("orders"))
            for (Object line : ((JSONObject) order).getJSONArray("goodsList"))
                if (((JSONObject) line).getLongValue("storeOrderGoodsId") == id) return (JSONObject) line;
        throw new AssertionError("no line " + id);
    }

    /**
     * Looks an order up by its orderForGoodsNo; the first match wins.
     */
    private static String orderStatus(String no) {
        for (Object order : StandIns.backend().list("orders"))
            if (no.equals(((JSONObject) order).getString("orderForGoodsNo"))) return ((JSONObject) order).getString("orderStatus");
        throw new AssertionError("no order " + no);
    }

    /**
     * Resolves the stored path through Config.Url and reads every byte from that URL, so uploads
     * can be compared with the bytes of the picked photo.
     */
    private static byte[] served(String path) throws Exception {
        try (InputStream in = new URL(Config.Url(path)).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Picks value in the SelectValueDialog just opened. */
    public static void choose(String value) {
        // Idles first so the dialog is showing. It then matches rows on mValueTV and clicks that
        // row's mValueLL, scrolling each row into view through row.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView values = dialog.findViewById(R.id.mRecyclerView);
        for (int i = 0; i < values.getAdapter().getItemCount(); i++) {
            View row = row(values, i);
            if (text(row, R.id.mValueTV).equals(value)) {
                row.findViewById(R.id.mValueLL).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no choice " + value);
    }

    /** Taps the add tile of a photo grid and hands back a picked photo holding name's bytes, as PictureSelector does. */
    public static void pickPhoto(Activity screen, RecyclerView grid, String name) {
        StandIns.idleAfter(1000); // PictureSelector ignores a second start within a moment of the first
        // The add tile is the grid's last adapter position, so with two photos added it sits at
        // position 2.
        row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.fiv).performClick();
        // The click starts the picker for a result; answering that same intent with RESULT_OK
        // routes the photo back to the screen that asked for it.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picked picture's content is the name's own bytes, which lets served later confirm
        // that "wok2.png" was uploaded as the second image.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, StandIns.pickedPicture(screen, name, name.getBytes()));
        idle();
    }

    /** From the paid watch's order details, 退款 and the refund type: the refund form, loaded. */
    private ReturnMoneyActivity refundForm(int type) {
        // The paid watch is listed under the mDaifahuoTv link's tab.
        openOrders(R.id.mDaifahuoTv);
        rowOf("匠心机械手表 经典款", false).findViewById(R.id.mGoodsNameTV).performClick();
        OrderDatailsActivity details = open(OrderDatailsActivity.class, orders).get();
        RecyclerView goods = details.findViewById(R.id.mGoodsRecyclerView);
        // The details load their goods asynchronously; the single goods row is ready once its
        // refund button reads 退款.
        idleUntil(() -> goods.getChildCount() == 1 && text(goods.getChildAt(0), R.id.mReturbButtonIV).equals("退款"));
        goods.getChildAt(0).findViewById(R.id.mReturbButtonIV).performClick();
        // The refund button starts RefundTypeActivity from details, so that screen is built from
        // details' last started intent.
        return chooseType(open(RefundTypeActivity.class, details).get(), type);
    }

    private static ReturnMoneyActivity chooseType(RefundTypeActivity types, int type) {
        // The type screen shows the line being refunded: name and price.
        assertEquals("匠心机械手表 经典款 ￥1280.00", text(types, R.id.mGoodsNameTV) + " " + text(types, R.id.mGoodsMoney));
        tap(types, type);
        // Picking a type finishes the type screen and starts the form from it.
        assertTrue(types.isFinishing());
        ReturnMoneyActivity form = open(ReturnMoneyActivity.class, types).get();
        // The form is loaded once the amount is prefilled with the line total of 1280.00.
        idleUntil(() -> text(form, R.id.mReturnMoneyTV).equals("1280.00"));
        return form;
    }

    /** Sends the form: the refund's details, loaded. */
    private static ActivityController<ReturnDatailsActivity> send(ReturnMoneyActivity form) {
        // Submits the form; success is signalled by the form finishing and showing the toast 成功,
        // after which the details are opened from the form's started intent.
        tap(form, R.id.mUpButtonTV);
        idleUntil(form::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        ActivityController<ReturnDatailsActivity> details = open(ReturnDatailsActivity.class, form);
        // The store name appearing marks the refund details as loaded.
        idleUntil(() -> text(details.get(), R.id.mStoreNameTV).equals("悦享生活馆"));
        return details;
    }

    /** The refund details as the user sees them after coming back to the screen (it reloads). */
    private static ReturnDatailsActivity reload(ActivityController<ReturnDatailsActivity> details, String state) {
        // Pausing, stopping, restarting and resuming makes the screen reload, which is how it sees
        // states set directly in the backend; this waits until the status line reads state.
        details.pause().stop().restart().resume();
        idleUntil(() -> text(details.get(), R.id.mOrderTypeTV).equals(state));
        return details.get();
    }

    @Test
    public void rateAReceivedOrderPerLineWithPhotosAndTheDelivery() throws Exception {
        // The mDaipingjiaTv link opens the orders waiting for a review; the cleaning row ends
        // HCY17000001, and its right footer button opens the rating screen.
        openOrders(R.id.mDaipingjiaTv);
        rowOf("日常保洁 2小时", true).findViewById(R.id.mDownButtonRightTV).performClick();
        // Stopping the list now lets restart().resume() at the end make it reload.
        ordersScreen.pause().stop();
        OrderEvaluateActivity rate = open(OrderEvaluateActivity.class, orders).get();
        RecyclerView lines = rate.findViewById(R.id.mGoodsRecyclerView);
        // Row 0 of the rating screen is the wok line, showing its goods name and its service
        // person.
        View wok = row(lines, 0);
        assertEquals("暖居不锈钢炒锅 李晓红", text(wok, R.id.mGoodsNameTV) + " " + text(wok, R.id.mServiceNameTV));
        // Four stars are stored as Satisfactory and three as General; the cleaning line is left
        // untouched, so it keeps VerySatisfactory for both grades and no images.
        wok.findViewById(R.id.mGoodsEvaluate).findViewById(R.id.mStar4RB).performClick();
        ((EditText) wok.findViewById(R.id.mGodosEvaluateET)).setText("锅很厚实，不粘");
        wok.findViewById(R.id.mServiceEvaluate).findViewById(R.id.mStar3RB).performClick();
        ((EditText) wok.findViewById(R.id.mServiceEvaluateET)).setText("回复有点慢");
        RecyclerView photos = wok.findViewById(R.id.mImageRecyclerView);
        pickPhoto(rate, photos, "wok1.png");
        pickPhoto(rate, photos, "wok2.png");
        assertEquals(3, photos.getAdapter().getItemCount()); // two photos and the add tile
        // The delivery rating is part of the wok line's review, as the logistics fields asserted
        // below show.
        rate.findViewById(R.id.mExpressEvaluate).findViewById(R.id.mStar4RB).performClick();
        type(rate, R.id.mExpressEvaluateET, "包装完好");
        tap(rate, R.id.mPublicButtonTV);
        idleUntil(rate::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        JSONObject wokReview = null;
        JSONObject cleaningReview = null;
        for (Object o : StandIns.backend().list("goodsEvaluations")) {
            JSONObject review = (JSONObject) o;
            if (review.getLongValue("storeOrderGoodsId") == 17001) wokReview = review;
            if (review.getLongValue("storeOrderGoodsId") == 17002) cleaningReview = review;
        }
        assertEquals("Satisfactory 锅很厚实，不粘 General 回复有点慢 Satisfactory 包装完好 BCN20000001", wokReview.getString("goodsEvaluationGrade")
                + " " + wokReview.getString("evaluationGoodsText") + " " + wokReview.getString("employeeEvaluationGrade") + " "
                + wokReview.getString("evaluationEmployeeText") + " " + wokReview.getString("logisticsEvaluationGrade") + " "
                + wokReview.getString("evaluationLogisticsText") + " " + wokReview.getString("agentBcn"));
        JSONArray images = wokReview.getJSONArray("images");
        assertEquals(2, images.size());
        assertArrayEquals("wok2.png".getBytes(), served(images.getJSONObject(1).getString("imagePath")));
        assertEquals("VerySatisfactory VerySatisfactory 0", cleaningReview.getString("goodsEvaluationGrade") + " "
                + cleaningReview.getString("employeeEvaluationGrade") + " " + cleaningReview.getJSONArray("images").size());
        // Once reviewed, HCY17000001 moves to status C6.
        assertEquals("C6", orderStatus("HCY17000001"));

        // Back on the list, which reloads: the order waits for no review any more.
        ordersScreen.restart().resume();
        // Gives the reload time to start before waiting for rows, so the old rows are not read.
        StandIns.idleAfter(300);
        idleUntil(() -> list().getAdapter().getItemCount() > 0);
        // No row may still show the cleaning service, since it no longer waits for a review.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++)
            assertTrue(!text(row(list(), i), R.id.mGoodsNameTV).equals("日常保洁 2小时"));
    }

    @Test
    public void applyForARefundWithReasonAmountTextAndPhoto() throws Exception {
        // mReturnMoney picks the refund-only type.
        ReturnMoneyActivity form = refundForm(R.id.mReturnMoney);
        // The note shows the most that can be refunded, which is the line total.
        assertEquals("申请退款 (可修改，最多￥1280.00)", text(form, R.id.mTitleNameTV) + " " + text(form, R.id.mReturnMoneyNodeTV));
        tap(form, R.id.mRefuntLL);
        choose("颜色/款式/图案与描述不符");
        // Marking the goods as not received is stored as isTaked 0.
        tap(form, R.id.mNotCollectRadioButton);
        // 1000.00 is below the 1280.00 limit, so it is accepted as typed.
        type(form, R.id.mReturnMoneyTV, "1000.00");
        type(form, R.id.mReturnCauseEditText, "表盘颜色偏暗");
        pickPhoto(form, form.findViewById(R.id.mImageRecyclerView), "watch.png");
        ReturnDatailsActivity details = send(form).get();
        // The details reload until they show the applying state; auto-approval is counted in days.
        idleUntil(() -> text(details, R.id.mOrderTypeTV).equals("退款申请中"));
        assertEquals("您已提交退款申请，等待商家审核中", text(details, R.id.mReturnDataTV));
        assertEquals("还剩 7 天系统自动审核成功", text(details, R.id.mReturnEndTimeTV));
        // The reason and the typed text are shown on two lines, joined by a newline.
        assertEquals("颜色/款式/图案与描述不符\n表盘颜色偏暗", text(details, R.id.mReturnNodeTV));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.mImageRecyclerView)).getAdapter().getItemCount());

        JSONObject refund = line(17003).getJSONObject("refundLog");
        assertEquals("C11 A1 0 1000.00 颜色/款式/图案与描述不符", refund.getString("refundState") + " " + refund.getString("refundType")
                + " " + refund.getString("isTaked") + " " + refund.getString("refundAmount") + " " + refund.getString("reasonForRefund"));
        assertArrayEquals("watch.png".getBytes(), served(refund.getString("pic1")));
    }

    @Test
    public void aRefundNeedsAReasonAndAnAmountUpToTheLineTotal() {
        // Validation runs in order: a missing reason first, then an amount above the line total
        // (1280.01 > 1280.00), then an empty amount; each failure only shows a toast.
        ReturnMoneyActivity form = refundForm(R.id.mReturnMoney);
        tap(form, R.id.mUpButtonTV);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.mRefuntLL);
        choose("质量问题");
        type(form, R.id.mReturnMoneyTV, "1280.01");
        tap(form, R.id.mUpButtonTV);
        assertEquals("最多￥1280.00", ShadowToast.getTextOfLatestToast());
        type(form, R.id.mReturnMoneyTV, "");
        tap(form, R.id.mUpButtonTV);
        assertEquals("请输入正确的退款金额", ShadowToast.getTextOfLatestToast());
        StandIns.idleAfter(300);
        assertTrue(!form.isFinishing());
        assertNull(line(17003).getJSONObject("refundLog"));
    }

    @Test
    public void followARefundRejectedAppliedAgainReturnedAndRefunded() {
        // A return already on its way back, from the after-sales tab's refund label.
        openOrders(R.id.mTuiHuanTv);
        // Stops at the first row whose refund label reads 退款/待发货; row is called again to get that
        // row's view after scrolling.
        View sentBack = null;
        for (int i = 0; i < list().getAdapter().getItemCount() && sentBack == null; i++)
            if (text(row(list(), i), R.id.mGoodsRefuntTV).equals("退款/待发货")) sentBack = row(list(), i);
        sentBack.findViewById(R.id.mGoodsRefuntTV).performClick();
        ReturnDatailsActivity tea = open(ReturnDatailsActivity.class, orders).get();
        // The tracking city appearing marks the tea's return details as loaded.
        idleUntil(() -> text(tea, R.id.mExpressCityTV).equals("上海市"));
        assertEquals("买家已发货 【上海市】快件已到达 上海转运中心", text(tea, R.id.mOrderTypeTV) + " " + text(tea, R.id.mExpressDataTV));
        tap(tea, R.id.mExpressCityCLayout);
        // The tracking screen is started with the refund number RF17000005, not the order number.
        assertEquals("RF17000005", nextStarted(tea).getStringExtra("KEY_NUMBER"));

        // The watch: the store rejects the refund; applied for again as a return.
        ReturnMoneyActivity form = refundForm(R.id.mReturnMoney);
        tap(form, R.id.mRefuntLL);
        choose("质量问题");
        ActivityController<ReturnDatailsActivity> applied = send(form);
        // answerRefund with false and a reason rejects the pending refund named by storeRefundNo.
        StandIns.backend().answerRefund(line(17003).getJSONObject("refundLog").getString("storeRefundNo"), false, "表盘无划痕");
        ReturnDatailsActivity rejected = reload(applied, "退款申请已驳回");
        assertEquals("拒绝原因  表盘无划痕 重新申请", text(rejected, R.id.mReturnEndTimeTV) + " " + text(rejected, R.id.mButtonTV));
        // 重新申请 finishes the rejected details and starts the type screen again.
        tap(rejected, R.id.mButtonTV);
        assertTrue(rejected.isFinishing());
        // This time the return-goods-and-money type is chosen.
        form = chooseType(open(RefundTypeActivity.class, rejected).get(), R.id.mReturnGoodsAndMoney);
        assertEquals("申请退货退款", text(form, R.id.mTitleNameTV));
        tap(form, R.id.mRefuntLL);
        choose("做工瑕疵");
        ActivityController<ReturnDatailsActivity> details = send(form);
        idleUntil(() -> text(details.get(), R.id.mOrderTypeTV).equals("退货退款申请中"));
        // The new application's number is used for both answers that follow.
        String refundNo = line(17003).getJSONObject("refundLog").getString("storeRefundNo");

        // Agreed: the goods go back by courier; the store signs for them and pays back.
        StandIns.backend().answerRefund(refundNo, true, null);
        // After agreement the details offer the courier form for sending the goods back.
        ReturnDatailsActivity agreed = reload(details, "等待买家发货");
        assertEquals(View.VISIBLE, agreed.findViewById(R.id.mExpressCLayout).getVisibility());
        tap(agreed, R.id.mExpressStoreIV);
        choose("中通快递");
        type(agreed, R.id.mEepressNo, "ZT1799990001");
        // Submitting the courier and tracking number moves the refund to C16; with no tracking
        // line yet, the screen shows the waiting text.
        tap(agreed, R.id.mExpressButtonTV);
        idleUntil(() -> text(agreed, R.id.mOrderTypeTV).equals("买家已发货"));
        idleUntil(() -> text(agreed, R.id.mExpressDataTV).equals("等待快递公司揽件"));
        JSONObject refund = line(17003).getJSONObject("refundLog");
        // The chosen courier is stored with its code ZTO next to its name and the tracking number.
        assertEquals("C16 ZTO 中通快递 ZT1799990001", refund.getString("refundState") + " " + refund.getString("kdCompanyCode") + " "
                + refund.getString("logisitcsCompanies") + " " + refund.getString("returnedPurchaseNo"));

        // A second agreement, given once the goods are on their way, completes the refund.
        StandIns.backend().answerRefund(refundNo, true, null);
        ReturnDatailsActivity done = reload(details, "退货退款完成");
        assertEquals("商家已签收，退款已回到您的账户", text(done, R.id.mReturnDataTV));
        // 500.00 balance plus the 1280.00 line total gives 1780.00.
        assertEquals("1780.00", StandIns.backend().user("BCN10000001").getString("accountMoney"));
    }
}
