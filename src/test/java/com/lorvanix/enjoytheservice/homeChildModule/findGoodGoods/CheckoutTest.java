/*
 * Walks the app from a product page or the cart to the checkout screen, picks an address, coupons,
 * remarks and an invoice, then places the order. The order is then paid from the balance or left
 * unpaid, and the test checks the backend's stored orders, coupons, cart rows and balance. Each
 * started screen is built by hand from the intent its opener started, and screens started for a
 * result hand their result code and intent back through receiveResult. openInvoice stores the
 * invoice request in a static field that closeInvoice reads, so the two must be called in that
 * order for each invoice screen.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.fragment.HomeFragment;
import com.lorvanix.enjoytheservice.home.fragment.ShoppingCartFragment;
import com.lorvanix.enjoytheservice.home.mine.setting.MyAddressActivity;
import com.lorvanix.enjoytheservice.homeChildModule.invoices.InvoiceListActivity;
import com.lorvanix.enjoytheservice.homeChildModule.invoices.OrderInvoiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

/**
 * Checking out (B9) with the invoice (B10): buy now from the apples' goods page (product 1, 39.90,
 * enjoy01's coupon GC14001 ¥6 满30 of seed/member.json), or 结算 on the cart's rows of the tea
 * (S1501, 168.00 x2) and the watch (product 15008 of S0001, 329.00, red packet 满200减20); then
 * paying from the balance (500.00, pay password 123456).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private Home1Activity home;

    @Before
    public void logIn() {
        StandIns.resetBackend();
        home = StandIns.loginToHome();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Home tab, 新鲜水果, the apples (its first page), 购买, 5斤装, 立即购买: the checkout screen, its
     * orderReady answered.
     */
    public static OrderReadyActivity buyApples(Home1Activity home) {
        // homeView stays null if no HomeFragment is attached, and the next line then throws.
        View homeView = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) homeView = f.getView();
        // Tiles are matched by title rather than position, and every tile titled 新鲜水果 is clicked.
        ViewGroup tiles = homeView.findViewById(R.id.mFindMoreGL);
        for (int i = 0; i < tiles.getChildCount(); i++)
            if (text(tiles.getChildAt(i), R.id.mTitleView).equals("新鲜水果")) tiles.getChildAt(i).performClick();
        FindGoodsActivity group = Robolectric.buildActivity(FindGoodsActivity.class, nextStarted(home)).setup().get();
        ViewPager pager = group.findViewById(R.id.mViewPage);
        // The pager gets pages once the group's goods load, and its first page is the apples.
        idleUntil(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        GoodsDateActivity goods = Robolectric.buildActivity(GoodsDateActivity.class, nextStarted(group)).setup().get();
        // The name view is looked up through the window's decor view once it exists. The wait ends
        // only when it has text, which means the goods detail has loaded.
        idleUntil(() -> goods.findViewById(R.id.mGoodsNameTV) != null && text(goods.getWindow().getDecorView(), R.id.mGoodsNameTV).length() > 0);
        tap(goods, R.id.mBuyButtonTV);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView groups = dialog.findViewById(R.id.mGroupRecylerView);
        // The apples have one attribute group, so exactly one group row is expected.
        idleUntil(() -> groups.getChildCount() == 1);
        ViewGroup chips = groups.getChildAt(0).findViewById(R.id.mAttributeViewGroup);
        for (int j = 0; j < chips.getChildCount(); j++)
            if (((TextView) chips.getChildAt(j)).getText().toString().equals("5斤装")) chips.getChildAt(j).performClick();
        TextView price = dialog.findViewById(R.id.mGoodsGroupMoneyTV);
        // The dialog shows the price as 39.9, without the trailing zero, while checkout shows
        // 39.90. Waiting for it confirms the chosen spec's price was applied before buying.
        idleUntil(() -> price.getText().toString().equals("39.9"));
        dialog.findViewById(R.id.mGroupBuyButtonTV).performClick();
        OrderReadyActivity checkout = Robolectric.buildActivity(OrderReadyActivity.class, nextStarted(goods)).setup().get();
        RecyclerView orders = checkout.findViewById(R.id.mOrderRecyclerView);
        // Returns once the order list has a row, so callers can read the order straight away.
        idleUntil(() -> orders.getChildCount() > 0);
        return checkout;
    }

    @Test
    public void buyNowWithACouponARemarkAndAnInvoiceThenPayFromTheBalance() {
        // The user took another coupon of the apples earlier.
        StandIns.post(Interface.goodsCouponsTake, "goodsCouponsNO", "GC14003", "goodsId", "1", "bcn", "BCN10000001");
        OrderReadyActivity checkout = buyApples(home);
        View screen = checkout.getWindow().getDecorView();
        assertEquals("张三 北京市北京市朝阳区", text(screen, R.id.mAddressNameTV) + " " + text(screen, R.id.mAddAddressStartTV));
        View order = ((RecyclerView) checkout.findViewById(R.id.mOrderRecyclerView)).getChildAt(0);
        // The store-level offer line shows none available, and the goods price is the unreduced
        // 39.90.
        assertEquals("享服旗舰店 暂无可用 39.90", text(order, R.id.mStoreNameTV) + " " + text(order, R.id.mWholesaleTV) + " "
                + text(order, R.id.mOneGoodsMoney));
        order.findViewById(R.id.mStoreNameTV).performClick();
        // Tapping the store name starts that store's page, with S0001 passed under RECOMMEND_KEY.
        assertEquals("S0001", nextStarted(checkout).getStringExtra(GoodsStoreActivity.RECOMMEND_KEY));

        // Another address from the address book.
        tap(checkout, R.id.mChangeAddressCL);
        // Index 1 is the second of the account's two addresses.
        chooseAddress(checkout, 1);
        assertEquals("李四 上海市上海市浦东新区", text(screen, R.id.mAddressNameTV) + " " + text(screen, R.id.mAddAddressStartTV));

        // ¥6 first, then changed to ¥8.
        useCoupon(checkout, 0, 0, "￥6 满30可用");
        // With the ¥6 coupon: 39.90 - 6.00 = 33.90.
        assertEquals("33.90", text(goodsRow(checkout, 0), R.id.mOneGoodsMoney));
        useCoupon(checkout, 0, 1, "￥8 满30可用");
        // Choosing again replaces the first coupon instead of stacking: 39.90 - 8.00 = 31.90, not
        // 25.90.
        assertEquals("31.90", text(goodsRow(checkout, 0), R.id.mOneGoodsMoney));
        ((EditText) order.findViewById(R.id.mOrderNodeET)).setText("请放快递柜");

        // An electronic invoice for the company title.
        OrderInvoiceActivity invoice = openInvoice(checkout);
        // Title row 1 is the company title.
        chooseTitle(invoice, 1);
        assertEquals("企业 北京享服科技有限公司", text(invoice.getWindow().getDecorView(), R.id.mTitleTypeTV) + " "
                + text(invoice.getWindow().getDecorView(), R.id.mCompanyName));
        StandIns.type(invoice, R.id.mAddresseeEmail, "zhangsan@example.com");
        closeInvoice(checkout, invoice);
        assertEquals("电子", text(screen, R.id.mInvoiceTV));

        // This tap places the order; the payment dialog appears after the answer, so the test
        // waits until its pay button exists.
        tap(checkout, R.id.mUpButtonTV);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mPayOkTV) != null);
        Dialog payment = ShadowDialog.getLatestDialog();
        // The amount to pay matches the reduced order price.
        assertEquals("¥31.90", text(payment.getWindow().getDecorView(), R.id.mPayMoneyTV));
        payment.findViewById(R.id.mPayOkTV).performClick();
        // Idling lets the pay password keypad open before the digits are typed.
        idle();
        typePassword("123456");
        // Checkout finishes only after the password is accepted and the payment goes through.
        idleUntil(checkout::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        JSONObject placed = order("请放快递柜");
        // C2 is the status stored for the paid order. The order carries the changed address's
        // name, the company title, the typed email and the last coupon chosen.
        assertEquals("C2 31.90 李四 北京享服科技有限公司 zhangsan@example.com GC14003", placed.getString("orderStatus") + " "
                + placed.getString("orderPrice") + " " + placed.getString("nameText") + " " + placed.getString("invoicesText") + " "
                + placed.getString("invoiceEmail") + " " + placed.getJSONArray("goodsList").getJSONObject(0).getString("couponsNO"));
        // 500.00 - 31.90 = 468.10 is left after paying from the balance.
        assertEquals("468.10", StandIns.backend().user("BCN10000001").getString("accountMoney"));
        // Only the applied coupon GC14003 is marked used; GC14001 was chosen first, then replaced,
        // and stays unused.
        assertEquals("Unused Used", coupon("GC14001").getString("state") + " " + coupon("GC14003").getString("state"));
    }

    @Test
    public void cartRowsOfTwoStoresBecomeTwoOrdersWithRemarksAndAPaperInvoice() {
        // 结算 on the cart tab with the tea and the silver watch chosen.
        home.findViewById(R.id.mRB_ShoppingCart).performClick();
        idle();
        View cart = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof ShoppingCartFragment) cart = f.getView();
        RecyclerView rows = cart.findViewById(R.id.mRecyclerView);
        // Five cart rows are expected before any are chosen; positions 0 and 3 are the tea and the
        // watch.
        idleUntil(() -> rows.getAdapter().getItemCount() == 5);
        for (int i : new int[]{0, 3}) {
            // Scrolling then idling lays the row out, so findViewHolderForAdapterPosition returns
            // a holder instead of null.
            rows.scrollToPosition(i);
            idle();
            rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mGoodsRB).performClick();
            idle();
        }
        cart.findViewById(R.id.mSettlementTV).performClick();
        OrderReadyActivity checkout = Robolectric.buildActivity(OrderReadyActivity.class, nextStarted(home)).setup().get();
        RecyclerView orders = checkout.findViewById(R.id.mOrderRecyclerView);
        // The two chosen rows belong to two stores, so checkout shows two orders.
        idleUntil(() -> orders.getAdapter().getItemCount() == 2);
        assertEquals("悦享生活馆 暂无可用", text(orderRow(checkout, 0), R.id.mStoreNameTV) + " " + text(goodsRow(checkout, 0), R.id.mWholesaleTV));
        ((EditText) orderRow(checkout, 0).findViewById(R.id.mOrderNodeET)).setText("茶叶请包装");
        // The watch's store offers the 满200减20 red packet, and the watch's 329.00 price meets the
        // 200 threshold.
        assertEquals("享服旗舰店 满200减20", text(orderRow(checkout, 1), R.id.mStoreNameTV) + " " + text(goodsRow(checkout, 1), R.id.mWholesaleTV));
        ((EditText) orderRow(checkout, 1).findViewById(R.id.mOrderNodeET)).setText("手表下午送");

        OrderInvoiceActivity invoice = openInvoice(checkout);
        // A paper invoice needs a postal address, which is then picked from the address book.
        tap(invoice, R.id.mPaperInvoiceRB);
        tap(invoice, R.id.mAddressLL);
        chooseAddress(invoice, 1);
        chooseTitle(invoice, 0);
        closeInvoice(checkout, invoice);
        assertEquals("纸质", text(checkout.getWindow().getDecorView(), R.id.mInvoiceTV));

        // Placed, then the payment dialog closed: both orders wait for payment, their rows left the cart.
        tap(checkout, R.id.mUpButtonTV);
        // Closing the payment dialog with cancel leaves both orders placed but unpaid.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mPayCancelTV) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.mPayCancelTV).performClick();
        idle();
        // Each remark finds its own order. The tea is 168.00 x 2 = 336.00 and the watch is 329.00
        // - 20.00 = 309.00. Both stay C1, with the same invoice title, the chosen invoice address
        // and paperInvoices 1.
        for (String[] expected : new String[][]{{"茶叶请包装", "C1 336.00 张三 李四 1"}, {"手表下午送", "C1 309.00 张三 李四 1"}}) {
            JSONObject placed = order(expected[0]);
            assertEquals(expected[1], placed.getString("orderStatus") + " " + placed.getString("orderPrice") + " "
                    + placed.getString("invoicesText") + " " + placed.getJSONObject("invoiceAddress").getString("name") + " "
                    + placed.getString("paperInvoices"));
        }
        // The chosen rows' ids are gone from the cart, and the account's remaining three rows keep
        // their order.
        assertEquals("[11001, 11003, 11004]", StandIns.backend().list("carts").stream().map(o -> (JSONObject) o)
                .filter(c -> c.getString("shoppingCardNumber").equals("SCN10000001")).map(c -> c.getString("shoppingCartId"))
                .collect(Collectors.toList()).toString());
        // Nothing was paid, so the balance is still 500.00.
        assertEquals("500.00", StandIns.backend().user("BCN10000001").getString("accountMoney"));
    }

    @Test
    public void anInvoiceEmailOffThePatternIsRefused() {
        OrderReadyActivity checkout = buyApples(home);
        OrderInvoiceActivity invoice = openInvoice(checkout);
        chooseTitle(invoice, 0);
        StandIns.type(invoice, R.id.mAddresseeEmail, "@example.com");
        // An email with nothing before the @ is refused with a toast, and the screen does not
        // finish.
        tap(invoice, R.id.mTitleSetTV);
        assertEquals("请输入正确格式的邮箱", ShadowToast.getTextOfLatestToast());
        assertEquals(false, invoice.isFinishing());

        StandIns.type(invoice, R.id.mAddresseeEmail, "zhang.san@example.com");
        closeInvoice(checkout, invoice);
        assertEquals("电子", text(checkout.getWindow().getDecorView(), R.id.mInvoiceTV));
        // Remembered for the next invoice.
        assertEquals("zhang.san@example.com", checkout.getSharedPreferences("InvoiceEMallFileName", 0).getString("InvoiceEMallName", null));
    }

    /** In the address book screen started for a result, address i (of enjoy01's two), handed back. */
    private static void chooseAddress(Activity screen, int i) {
        // The request is captured before the book is built, and the same intent is passed back so
        // the caller can match the result to its request.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        MyAddressActivity book = Robolectric.buildActivity(MyAddressActivity.class, picker.intent).setup().get();
        RecyclerView addresses = book.findViewById(R.id.mRecyclerView);
        // Waiting for both addresses bounds i to 0 or 1.
        idleUntil(() -> addresses.getChildCount() == 2);
        addresses.getChildAt(i).performClick();
        // The book's own result code and intent are delivered unchanged, as the platform would
        // deliver them on finish.
        shadowOf(screen).receiveResult(picker.intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        idle();
    }

    /** The backend's order with that remark. */
    static JSONObject order(String remark) {
        // findFirst().get() throws when no order has that remark, so each remark must be unique
        // within a test.
        return StandIns.backend().list("orders").stream().map(o -> (JSONObject) o)
                .filter(o -> remark.equals(o.getString("remark"))).findFirst().get();
    }

    /** enjoy01's coupon of that offer. */
    private static JSONObject coupon(String couponsNO) {
        return StandIns.backend().list("userGoodsCoupons").stream().map(o -> (JSONObject) o)
                .filter(c -> c.getString("bcn").equals("BCN10000001") && c.getString("couponsNO").equals(couponsNO)).findFirst().get();
    }

    /** Taps 发票 on checkout: the invoice screen, started for a result. */
    public static OrderInvoiceActivity openInvoice(OrderReadyActivity checkout) {
        tap(checkout, R.id.mInvoiceCL);
        // Kept in a static field for closeInvoice. A later openInvoice overwrites it, and the
        // field is not reset between tests.
        invoiceStart = shadowOf(checkout).getNextStartedActivityForResult();
        return Robolectric.buildActivity(OrderInvoiceActivity.class, invoiceStart.intent).setup().get();
    }

    private static ShadowActivity.IntentForResult invoiceStart;

    /** Taps 确定 on the invoice screen and hands its result back to checkout. */
    static void closeInvoice(OrderReadyActivity checkout, OrderInvoiceActivity invoice) {
        tap(invoice, R.id.mTitleSetTV);
        // Delivers the result against the same request, so checkout sees the request it started
        // the invoice screen with.
        shadowOf(checkout).receiveResult(invoiceStart.intent, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        idle();
    }

    /** 发票信息 on the invoice screen, then title row i of the list: it returns to the invoice screen. */
    static void chooseTitle(OrderInvoiceActivity invoice, int i) {
        tap(invoice, R.id.mToInvoiceData);
        ShadowActivity.IntentForResult started = shadowOf(invoice).getNextStartedActivityForResult();
        InvoiceListActivity titles = Robolectric.buildActivity(InvoiceListActivity.class, started.intent).setup().get();
        RecyclerView rows = titles.findViewById(R.id.mInvoiceRecyclerView);
        // Waits until row i has been laid out before tapping it.
        idleUntil(() -> rows.getChildCount() > i);
        rows.getChildAt(i).findViewById(R.id.mInvoiceName).performClick();
        shadowOf(invoice).receiveResult(started.intent, shadowOf(titles).getResultCode(), shadowOf(titles).getResultIntent());
        idle();
    }

    /** Types the digits on the open pay password keypad (positions 0..8 are 1..9, 10 is 0). */
    public static void typePassword(String digits) {
        GridView keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gridView);
        // Digits map to grid positions: '1' to '9' become c - '1', that is 0 to 8, and '0' becomes
        // 10. So "123456" taps positions 0 to 5.
        for (char c : digits.toCharArray()) keypad.performItemClick(null, c == '0' ? 10 : c - '1', 0);
        // Gives the keypad time to act on the last digit before the caller waits for checkout to
        // finish.
        StandIns.idleAfter(250);
    }

    /** Order i of checkout, scrolled to. */
    private static View orderRow(OrderReadyActivity checkout, int i) {
        RecyclerView orders = checkout.findViewById(R.id.mOrderRecyclerView);
        // Scrolling and idling first make the holder exist; without them
        // findViewHolderForAdapterPosition can return null for an order laid out off screen.
        orders.scrollToPosition(i);
        idle();
        return orders.findViewHolderForAdapterPosition(i).itemView;
    }

    private static View goodsRow(OrderReadyActivity checkout, int order) {
        // Returns only the first goods row inside that order's goods container.
        return ((ViewGroup) orderRow(checkout, order).findViewById(R.id.mGoodsLL)).getChildAt(0);
    }

    /** Taps order's goods row's coupon link and 使用 on row i of the dialog, which shows text. */
    private static void useCoupon(OrderReadyActivity checkout, int order, int i, String text) {
        goodsRow(checkout, order).findViewById(R.id.mCouponTV).performClick();
        // The first idle shows the coupon dialog, and the second lets its list lay out rows.
        idle();
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        idle();
        View row = coupons.getChildAt(i);
        // Checking the row's text before tapping makes sure row i is the intended coupon.
        assertEquals(text, text(row, R.id.mDiscountTV) + " " + text(row, R.id.mLimitTV));
        row.findViewById(R.id.b_couponUseTV).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
