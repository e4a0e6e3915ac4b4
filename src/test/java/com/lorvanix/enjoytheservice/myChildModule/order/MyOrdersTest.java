/*
 * Checks the My orders screen against the seeded orders: the status tabs, paying, cancelling and
 * deleting, confirming receipt, extending the receipt time, order details and shipment tracking.
 * Each test resets the backend, logs in, opens the Me tab, and open(link) starts MyOrderActivity
 * on that link's tab. shown() turns the shown tab's rows into one string per order; assertShows
 * and footerOf build on it. Actions tapped on a row's footer or on the details screen are checked
 * through toasts and views and through the backend's JSON: status codes, balance, overDate and
 * userShowFlag. Paying and confirming receipt go through a dialog and CheckoutTest.typePassword.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.fragment.MyFragmentTest;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.CheckoutTest;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsStoreActivity;
import com.lorvanix.enjoytheservice.myChildModule.order.fragment.OrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders (B16-B21) from the Me tab's order links, over enjoy01's orders of seed/orders.json:
 * HCY16000001 (the watch S2, 279.00) and HCY16000002 (a wok and apples, 208.80) wait for payment,
 * HCY16000003 (tea, a refund asked for) and HCY16000004 are paid, HCY16000005 (the mechanical
 * watch, ZTO, three tracking lines, receipt time may be extended) and HCY16000006 (legal advice,
 * YTO, no tracking yet, receipt far off) are shipped, HCY16000007 (a wok, refunded) and
 * HCY16000008 are received. Balance 500.00, pay password 123456.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    private Home1Activity home;
    private ActivityController<MyOrderActivity> ordersScreen;
    private MyOrderActivity orders;

    /**
     * The backend is reset before login, so balances and statuses begin from the seed data in
     * every test.
     */
    @Before
    public void logIn() {
        StandIns.resetBackend();
        home = MyFragmentTest.openMeTab(StandIns.loginToHome());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps an order link of the Me tab: my orders, on that link's tab. */
    private void open(int link) {
        tap(home, link);
        ordersScreen = Robolectric.buildActivity(MyOrderActivity.class, nextStarted(home)).setup();
        orders = ordersScreen.get();
    }

    /**
     * Hidden OrderFragments are other tabs; the list is fetched again on every call, because
     * switching tabs or recreating the screen changes which fragment is shown.
     */
    private RecyclerView list() {
        for (Fragment f : orders.getSupportFragmentManager().getFragments())
            if (f instanceof OrderFragment && !f.isHidden()) return f.getView().findViewById(R.id.mRecyclerView);
        throw new AssertionError("no tab shown");
    }

    /** Row i of the shown tab, scrolled to. */
    private View row(int i) {
        list().scrollToPosition(i);
        idle();
        return list().findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * The shown tab's orders, each as its status, goods names (with any refund label), total and
     * the buttons it shows: "待付款: 悦动智能手表 S2 ￥279.00 [取消订单, 立即付款]".
     */
    private List<String> shown() {
        // Waits for the asynchronous load to produce rows before reading them.
        idleUntil(() -> list().getAdapter().getItemCount() > 0);
        List<String> found = new ArrayList<>();
        // A visible header row clears the builder and starts it with the status. Every row then
        // adds its goods name and any refund label. Rows without a visible footer go on to the
        // next row, so each order is emitted once, at its footer row. Example: wok row + apples
        // row gives "待付款: 暖居不锈钢炒锅 有机苹果 5斤装 ￥208.80 [取消订单, 立即付款]".
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            View row = row(i);
            if (row.findViewById(R.id.mGoodsHeadCLayout).getVisibility() == View.VISIBLE)
                { order.setLength(0); order.append(text(row, R.id.mOrderTypeTV)).append(":"); }
            order.append(' ').append(text(row, R.id.mGoodsNameTV));
            if (row.findViewById(R.id.mGoodsRefuntTV).getVisibility() == View.VISIBLE) order.append(' ').append(text(row, R.id.mGoodsRefuntTV));
            if (row.findViewById(R.id.mGoodsEndCLayout).getVisibility() != View.VISIBLE) continue;
            List<String> buttons = new ArrayList<>();
            // Buttons are listed in a fixed order (left, right, add time), keeping only the
            // visible ones.
            for (int id : new int[]{R.id.mDownButtonLeftTV, R.id.mDownButtonRightTV, R.id.mAddTimeTV})
                if (row.findViewById(id).getVisibility() == View.VISIBLE) buttons.add(text(row, id));
            found.add(order + " " + text(row, R.id.mOrderAllMoneyTV) + " " + buttons);
        }
        return found;
    }

    /** Waits for the shown tab to list at least these orders (other areas may add the user's orders). */
    private void assertShows(String... expected) {
        // containsAll lets other orders be present; when an order is missing, the equality check
        // always fails and prints both lists.
        List<String> found = shown();
        if (!found.containsAll(List.of(expected))) assertEquals(List.of(expected), found);
    }

    /** The row of the shown tab whose goods name is goods and that ends its order (with the buttons). */
    private View footerOf(String goods) {
        // Calls shown() only to wait for the load; the search then works like a scan for the
        // order's footer row.
        shown();
        boolean seen = false;
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            View row = row(i);
            seen |= text(row, R.id.mGoodsNameTV).equals(goods);
            if (seen && row.findViewById(R.id.mGoodsEndCLayout).getVisibility() == View.VISIBLE) return row;
        }
        throw new AssertionError("no order of " + goods);
    }

    /**
     * Gives the tab switch and its load time to start before the next read.
     */
    private void tapTab(int tab) {
        tap(orders, tab);
        StandIns.idleAfter(300);
    }

    /** Taps a goods row (its picture and name open the order): the details, loaded. */
    private OrderDatailsActivity details(View row) {
        // Clicking the goods name opens the order. Stopping the list here lets a later restart
        // reload it, and an order number starting with HCY marks the details as loaded.
        row.findViewById(R.id.mGoodsNameTV).performClick();
        ordersScreen.pause().stop();
        OrderDatailsActivity screen = Robolectric.buildActivity(OrderDatailsActivity.class, nextStarted(orders)).setup().get();
        idleUntil(() -> text(screen.getWindow().getDecorView(), R.id.mOrderNumberTV).startsWith("HCY"));
        return screen;
    }

    /**
     * Throws NoSuchElementException if no order has this number.
     */
    private static JSONObject order(String no) {
        return StandIns.backend().list("orders").stream().map(o -> (JSONObject) o)
                .filter(o -> no.equals(o.getString("orderForGoodsNo"))).findFirst().get();
    }

    private static String balance() {
        return StandIns.backend().user("BCN10000001").getString("accountMoney");
    }

    /** Confirms the payment method dialog (the balance) and types the pay password. */
    private static void pay() {
        // Waits for the payment method dialog to show; mPayOkTV confirms paying from the balance
        // before the password is typed.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.mPayOkTV).performClick();
        idle();
        CheckoutTest.typePassword("123456");
    }

    private static void awaitToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ordersByStatusTabWithEachStatusItsActions() {
        open(R.id.mAllOrderLL);
        assertShows("待付款: 悦动智能手表 S2 ￥279.00 [取消订单, 立即付款]", "待付款: 暖居不锈钢炒锅 有机苹果 5斤装 ￥208.80 [取消订单, 立即付款]",
                "待收货: 法律咨询 1小时 ￥200.00 [查看物流, 确认收货, 延长收货]", "待发货: 绿源西湖龙井 250g 退款/申请中 ￥168.00 []",
                "待发货: 家电维修 上门检测 ￥99.00 []", "待收货: 匠心机械手表 经典款 ￥1280.00 [查看物流, 确认收货, 延长收货]",
                "待评价: 暖居不锈钢炒锅 退款/完成 ￥119.00 [评价]", "待评价: 英语口语 一对一 10课时 ￥150.00 [评价]",
                "待付款: 有机苹果 5斤装 ￥39.90 [取消订单, 立即付款]");
        // tabs and labels are parallel: each tab may only list orders whose string starts with the
        // label at the same index.
        int[] tabs = {R.id.mWaitPaymentRB, R.id.mWaitShipmentRB, R.id.mWaitReceivingRB, R.id.mWaitEvaluationRB};
        String[] labels = {"待付款:", "待发货:", "待收货:", "待评价:"};
        for (int i = 0; i < tabs.length; i++) {
            tapTab(tabs[i]);
            List<String> found = shown();
            assertTrue(found.size() >= 2);
            for (String order : found) assertTrue(order, order.startsWith(labels[i]));
        }
        // The after-sales tab lists only the orders with a refund label.
        tapTab(R.id.mSericeRB);
        assertShows("待发货: 绿源西湖龙井 250g 退款/申请中 ￥168.00 []", "待评价: 暖居不锈钢炒锅 退款/完成 ￥119.00 [评价]");
        // Turning the phone rebuilds the screen on the same tab.
        orders = ordersScreen.recreate().get();
        assertShows("待发货: 绿源西湖龙井 250g 退款/申请中 ￥168.00 []", "待评价: 暖居不锈钢炒锅 退款/完成 ￥119.00 [评价]");

        // The store's name opens its page.
        row(0).findViewById(R.id.mStoreNameTV).performClick();
        assertEquals(GoodsStoreActivity.class.getName(), nextStarted(orders).getComponent().getClassName());
    }

    @Test
    public void payAPendingOrderFromTheListAndFromItsDetails() {
        open(R.id.mDaifukuanTv);
        footerOf("悦动智能手表 S2").findViewById(R.id.mDownButtonRightTV).performClick();
        pay();
        awaitToast("成功");
        idleUntil(() -> !shown().contains("待付款: 悦动智能手表 S2 ￥279.00 [取消订单, 立即付款]"));
        // Paying moves the order to C2; 500.00 − 279.00 leaves 221.00.
        assertEquals("C2 221.00", order("HCY16000001").getString("orderStatus") + " " + balance());

        OrderDatailsActivity screen = details(footerOf("暖居不锈钢炒锅"));
        View view = screen.getWindow().getDecorView();
        assertEquals("付款", text(view, R.id.mDownButtonRightTV));
        tap(screen, R.id.mDownButtonRightTV);
        pay();
        awaitToast("支付完成");
        // The pay button hides after payment, and the progress bar marks the shipping step.
        idleUntil(() -> view.findViewById(R.id.mDownButtonRightTV).getVisibility() == View.GONE);
        assertTrue(((CompoundButton) view.findViewById(R.id.mDaiFaHuoRB)).isChecked());
        // 221.00 − 208.80 leaves 12.20.
        assertEquals("C2 12.20", order("HCY16000002").getString("orderStatus") + " " + balance());
    }

    @Test
    public void cancelAPendingOrderThenDeleteItOnceClosed() {
        open(R.id.mAllOrderLL);
        footerOf("悦动智能手表 S2").findViewById(R.id.mDownButtonLeftTV).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定取消该订单", text(confirm.getWindow().getDecorView(), R.id.mDialogTitleTV));
        confirm.findViewById(R.id.mDialogOKB).performClick();
        awaitToast("订单已取消");
        // The cancelled order stays on the list as closed, with no buttons, and its status becomes
        // C5.
        idleUntil(() -> shown().contains("已关闭: 悦动智能手表 S2 ￥279.00 []"));
        assertEquals("C5", order("HCY16000001").getString("orderStatus"));

        // Closed: its details offer 删除订单, which takes it off the user's list.
        OrderDatailsActivity screen = details(footerOf("悦动智能手表 S2"));
        View view = screen.getWindow().getDecorView();
        assertEquals("交易关闭 删除订单", text(view, R.id.mOkTitleTV) + " " + text(view, R.id.mDownButtonConterTV));
        assertEquals(View.VISIBLE, view.findViewById(R.id.mDownButtonConterTV).getVisibility());
        tap(screen, R.id.mDownButtonConterTV);
        ShadowDialog.getLatestDialog().findViewById(R.id.mDialogOKB).performClick();
        idleUntil(screen::isFinishing);
        // Deleting only hides the order from the user by setting userShowFlag to "0".
        assertEquals("0", order("HCY16000001").getString("userShowFlag"));
        ordersScreen.restart().resume(); // back on the list, which reloads
        StandIns.idleAfter(300);
        for (String shown : shown()) assertTrue(shown, !shown.contains("悦动智能手表 S2"));
    }

    @Test
    public void confirmReceiptWithThePayPasswordAndExtendTheReceiptTime() {
        open(R.id.mDaishouhuoTv);
        // Captured before any tap, so both checks below compare against the original due time.
        long overDate = order("HCY16000005").getLongValue("overDate");
        // Due within three days: extended once, by three days; not again.
        footerOf("匠心机械手表 经典款").findViewById(R.id.mAddTimeTV).performClick();
        awaitToast("已延时收货");
        // One extension adds three days: 3 × 24 × 3600 × 1000 = 259,200,000 ms.
        assertEquals(overDate + 3 * 24 * 3600 * 1000L, order("HCY16000005").getLongValue("overDate"));
        // Clears the last toast so the wait below needs a fresh toast, not the one already shown.
        ShadowToast.reset();
        footerOf("匠心机械手表 经典款").findViewById(R.id.mAddTimeTV).performClick();
        awaitToast("已延时收货");
        // The second tap shows the same toast, but overDate is unchanged, so only one extension
        // applies.
        assertEquals(overDate + 3 * 24 * 3600 * 1000L, order("HCY16000005").getLongValue("overDate"));
        // Due in 2099: too early.
        footerOf("法律咨询 1小时").findViewById(R.id.mAddTimeTV).performClick();
        awaitToast("距离自动收货3天才可以延时");

        footerOf("匠心机械手表 经典款").findViewById(R.id.mDownButtonRightTV).performClick();
        idle();
        // A wrong password shows 密码错误 and leaves the order at C3.
        CheckoutTest.typePassword("654321");
        awaitToast("密码错误");
        assertEquals("C3", order("HCY16000005").getString("orderStatus"));
        footerOf("匠心机械手表 经典款").findViewById(R.id.mDownButtonRightTV).performClick();
        idle();
        CheckoutTest.typePassword("123456");
        awaitToast("确认收货成功");
        // The watch moves to C4 and leaves the shipped tab, so only the legal advice order
        // remains.
        idleUntil(() -> shown().equals(List.of("待收货: 法律咨询 1小时 ￥200.00 [查看物流, 确认收货, 延长收货]")));
        assertEquals("C4", order("HCY16000005").getString("orderStatus"));
    }

    @Test
    public void detailsShowProgressGoodsAndTheLatestTrackingLine() {
        open(R.id.mDaishouhuoTv);
        OrderDatailsActivity screen = details(footerOf("匠心机械手表 经典款"));
        View view = screen.getWindow().getDecorView();
        assertEquals("HCY16000005 张三 北京市 北京市 朝阳区 建国路88号1单元101", text(view, R.id.mOrderNumberTV) + " "
                + text(view, R.id.mAdderssNameTV) + " " + text(view, R.id.mAdderssCityTV));
        // The four progress steps are read in order; a shipped order has the first three checked.
        boolean[] progress = new boolean[4];
        int[] steps = {R.id.mDaiFuKuanRB, R.id.mDaiFaHuoRB, R.id.mDaiShiHuoRB, R.id.mWanchengRB};
        for (int i = 0; i < steps.length; i++) progress[i] = ((CompoundButton) view.findViewById(steps[i])).isChecked();
        assertEquals("[true, true, true, false]", java.util.Arrays.toString(progress));
        RecyclerView goods = view.findViewById(R.id.mGoodsRecyclerView);
        idleUntil(() -> goods.getChildCount() == 1);
        assertEquals("匠心机械手表 经典款 悦享生活馆 1280.00", text(goods.getChildAt(0), R.id.mGoodsNameTV) + " "
                + text(goods.getChildAt(0), R.id.mStoreNameTV) + " " + text(goods.getChildAt(0), R.id.mGoodsMoneyTV));
        // The latest tracking line loads after the goods; its city is shown separately.
        idleUntil(() -> text(view, R.id.mExpressDataTV).contains("北京朝阳转运中心"));
        assertEquals("北京市", text(view, R.id.mExpressCityTV));

        // Receipt confirmed here with the pay password: the order reloads as received.
        tap(screen, R.id.mDownButtonRightTV);
        CheckoutTest.typePassword("123456");
        awaitToast("确认收货成功");
        // After receipt the right button turns into 评价 and the last step is checked.
        idleUntil(() -> text(view, R.id.mDownButtonRightTV).equals("评价"));
        assertTrue(((CompoundButton) view.findViewById(R.id.mWanchengRB)).isChecked());

        // The tracking row opens the shipment's tracking.
        view.findViewById(R.id.mExpressCLayout).performClick();
        // From the details, tracking is started with the order number.
        assertEquals("HCY16000005", nextStarted(screen).getStringExtra("KEY_NUMBER"));
    }

    @Test
    public void trackAShipmentFromTheList() {
        open(R.id.mDaishouhuoTv);
        footerOf("匠心机械手表 经典款").findViewById(R.id.mDownButtonLeftTV).performClick();
        ExpressActivity express = Robolectric.buildActivity(ExpressActivity.class, nextStarted(orders)).setup().get();
        View view = express.getWindow().getDecorView();
        RecyclerView traces = view.findViewById(R.id.mRecyclerView);
        // The shipment has three tracking lines; each is scrolled to before it is read.
        idleUntil(() -> traces.getAdapter().getItemCount() == 3);
        assertEquals("中通快递 HCY16000005", text(view, R.id.mExpressStore) + " " + text(view, R.id.mExpressNO));
        StringBuilder cities = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            traces.scrollToPosition(i);
            idle();
            cities.append(text(traces.findViewHolderForAdapterPosition(i).itemView, R.id.mExpressCityTV)).append(' ');
        }
        // Cities are read by adapter position: the two Shanghai lines come before the Beijing
        // line.
        assertEquals("上海市 上海市 北京市 ", cities.toString());

        // Shipped, but the courier has no line yet.
        footerOf("法律咨询 1小时").findViewById(R.id.mDownButtonLeftTV).performClick();
        ExpressActivity waiting = Robolectric.buildActivity(ExpressActivity.class, nextStarted(orders)).setup().get();
        // With no tracking line yet, the screen shows the courier and a waiting text once its
        // layout is visible.
        idleUntil(() -> waiting.findViewById(R.id.mExpressCLayout).getVisibility() == View.VISIBLE);
        assertEquals("圆通快递 等待快递公司揽件", text(waiting.getWindow().getDecorView(), R.id.mExpressStore) + " "
                + text(waiting.findViewById(R.id.mExpressCLayout), R.id.mExpressDataTV));
    }
}
