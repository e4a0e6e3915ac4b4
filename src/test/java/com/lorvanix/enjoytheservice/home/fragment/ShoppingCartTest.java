/*
 * Exercises the ShoppingCartFragment shown in Home1Activity's cart tab and in
 * ShoppingCartActivity, checking the screen against the carts StandIns.backend() keeps. openCart
 * logs in, taps the tab and hands over to showCart. showCart finds the fragment, sets the cart and
 * list fields, and waits until the first page is in and the refresh has stopped. Every other
 * helper reads those two fields, so showCart must run first. row scrolls a position into view
 * before reading it; describe and store turn a row into the text a user sees, stored and storedIds
 * read the backend, and StandIns.post changes the cart as another device would.
 */
package com.lorvanix.enjoytheservice.home.fragment;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.bean.ShoppingCart;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.dialog.SelectGroupDialog;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.ShoppingCartActivity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsDateActivity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsStoreActivity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.OrderReadyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart from Home1Activity's cart tab. enjoy01's cart (seed/cart.json), newest first:
 * 悦享生活馆 [0 tea 250g x2 at 168, 1 mechanical watch x11 of 12 in stock at 1280], 享服旗舰店
 * [2 wok 32cm x1 at 129, 3 watch 银色/皮革 x1 at 329, 4 watch 黑色/硅胶 x2 at 299].
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    private Home1Activity home;
    private View cart;
    private RecyclerView list;

    @Before
    public void reset() {
        StandIns.resetBackend();
    }

    /**
     * Advances the main looper clock by 50 ms, running tasks due in that span; helpers call it
     * after each tap so click handlers and scroll layout run before the next read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Logs in, taps the cart tab and waits for the cart's first page. */
    private void openCart(String loginName, String bcn) {
        home = StandIns.loginToHome(loginName, "abc123", bcn);
        home.findViewById(R.id.mRB_ShoppingCart).performClick();
        idle();
        showCart(home);
    }

    /** The cart fragment of screen, once its first page is in. */
    private void showCart(FragmentActivity screen) {
        // With no ShoppingCartFragment attached, cart stays as it was (null on first use) and the
        // next line fails.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof ShoppingCartFragment) cart = f.getView();
        list = cart.findViewById(R.id.mRecyclerView);
        // Both conditions are needed: a nonzero item count alone could pass while a refresh is
        // still replacing the page.
        idleUntil(() -> !refreshing() && list.getAdapter().getItemCount() > 0);
    }

    private boolean refreshing() {
        return ((SwipeRefreshLayout) cart.findViewById(R.id.mSwipeRefreshLayout)).isRefreshing();
    }

    /** The cart's row at position, scrolled into view. */
    private View row(int position) {
        list.scrollToPosition(position);
        idle();
        // findViewHolderForAdapterPosition returns null for a row not laid out, hence the scroll
        // and idle before it.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A row as the user reads it: goods name, spec, price and amount. */
    private String describe(int position) {
        View row = row(position);
        // The spec text is included only when its group row is visible, so goods without a spec
        // read as name, price and amount. The price shown is the row's total: tea at 168 x2 reads
        // ¥336.0.
        String spec = row.findViewById(R.id.mGoodsGroupLL).getVisibility() == View.VISIBLE ? " " + text(row, R.id.mGoodsGroupTV) : "";
        return text(row, R.id.mGoodsNameTV) + spec + " " + text(row, R.id.mGoodsMoney) + " x" + text(row, R.id.mGoodsNumberTV);
    }

    /** The store header of the row at position ("" when the row has none). */
    private String store(int position) {
        View row = row(position);
        // Only a store's first row shows the header; later rows of that store give "", as row 1,
        // the watch under 悦享生活馆, does.
        return row.findViewById(R.id.mCartGoodsHeadCL).getVisibility() == View.VISIBLE ? text(row, R.id.mStoreNameRB).trim() : "";
    }

    private void tapRow(int position, int id) {
        row(position).findViewById(id).performClick();
        idle();
    }

    private void tapCart(int id) {
        cart.findViewById(id).performClick();
        idle();
    }

    private String total() {
        return text(cart, R.id.mAllMoney);
    }

    /** The backend's cart row, or null. */
    private static JSONObject stored(long shoppingCartId) {
        for (Object o : StandIns.backend().list("carts"))
            if (((JSONObject) o).getLongValue("shoppingCartId") == shoppingCartId) return (JSONObject) o;
        return null;
    }

    private static List<Long> storedIds(String shoppingCardNumber) {
        List<Long> ids = new ArrayList<>();
        for (Object o : StandIns.backend().list("carts"))
            if (((JSONObject) o).getString("shoppingCardNumber").equals(shoppingCardNumber)) ids.add(((JSONObject) o).getLong("shoppingCartId"));
        return ids;
    }

    private void pullToRefresh() {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(cart.findViewById(R.id.mSwipeRefreshLayout), "mListener")).onRefresh();
        idleUntil(() -> !refreshing());
    }

    @Test
    public void theCartShowsItsStoresPageByPageAndRefreshes() {
        // user11a's cart: one row in each of eleven stores; a page holds ten stores.
        openCart("user11a", "BCN1100001");
        assertEquals("购物车(11)", text(cart, R.id.mTitleNameTV));
        assertEquals(View.GONE, cart.findViewById(R.id.onCarisNull).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.mtoNews).getVisibility());
        // Ten rows of eleven: the eleventh store arrives only when scrolling to the end asks for
        // the next page.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("邻里小铺九号店 手工香皂礼盒 ¥25.0 x1", store(0) + " " + describe(0));
        list.scrollBy(0, 100000);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("享服旗舰店 日常保洁 2小时 ¥80.0 x1", store(10) + " " + describe(10));

        // Added on another device: a pull brings it in, and scrolling pages on again.
        StandIns.post(Interface.shoppingCart, "type", "add", "shoppingCardNumber", "SCN1100001", "storeAgentProductId", "15005",
                "amount", "1", "attributeIdList", "");
        pullToRefresh();
        assertEquals("购物车(12)", text(cart, R.id.mTitleNameTV));
        // The newest row comes first. With 享服旗舰店 now holding two rows, the first page of ten
        // stores carries eleven rows, and the twelfth comes with the next scroll.
        assertEquals("享服旗舰店 法律咨询 1小时 ¥200.0 x1", store(0) + " " + describe(0));
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("悦享生活馆 英语口语 一对一 10课时 ¥150.0 x1", store(11) + " " + describe(11));
    }

    @Test
    public void selectingItemsAStoreOrAllShowsTheTotal() {
        openCart("enjoy01", "BCN10000001");
        assertEquals("购物车(5)", text(cart, R.id.mTitleNameTV));
        // The price column is the row's total, so the watch row below reads 11 x 1280 = 14080.
        assertEquals("悦享生活馆 绿源西湖龙井 250g 规格:250g ¥336.0 x2", store(0) + " " + describe(0));
        assertEquals(" 匠心机械手表 经典款 ¥14080.0 x11", store(1) + " " + describe(1));
        assertEquals("享服旗舰店 暖居不锈钢炒锅 尺寸:32cm ¥129.0 x1", store(2) + " " + describe(2));
        assertEquals("悦动智能手表 S2 颜色:银色,表带:皮革表带 ¥329.0 x1", describe(3));
        assertEquals("悦动智能手表 S2 颜色:黑色,表带:硅胶表带 ¥598.0 x2", describe(4));

        tapRow(0, R.id.mGoodsRB);
        // Only the tea row is ticked: 2 x 168 = 336.
        assertEquals("336.0", total());
        // A store's box ticks its rows; each row counts at its spec's price (329, not the goods' 299).
        tapRow(2, R.id.mStoreNameRB);
        assertTrue(((CheckBox) row(4).findViewById(R.id.mGoodsRB)).isChecked());
        // The store box ticks rows 2 to 4: 129 + 329 + 2 x 299 = 1056, plus the tea's 336 gives
        // 1392.
        assertEquals("1392.0", total());
        tapCart(R.id.mSelectAllRadioButton);
        // 全选 adds the watch's 14080: 1392 + 14080 = 15472.
        assertEquals("15472.0", total());
        // Unticking one row unticks its store and 全选.
        tapRow(1, R.id.mGoodsRB);
        // Unticking the watch takes its 14080 back off, leaving 1392.
        assertEquals("1392.0", total());
        assertFalse(((CheckBox) cart.findViewById(R.id.mSelectAllRadioButton)).isChecked());
        assertFalse(((CheckBox) row(0).findViewById(R.id.mStoreNameRB)).isChecked());
        // Ticking it again leaves every row ticked, which turns 全选 back on.
        tapRow(1, R.id.mGoodsRB);
        assertTrue(((CheckBox) cart.findViewById(R.id.mSelectAllRadioButton)).isChecked());
    }

    @Test
    public void plusAndMinusStayWithinStockAndAFailedUpdateRollsBack() {
        openCart("enjoy01", "BCN10000001");
        tapRow(1, R.id.mUpGoodsNumberTV);
        // Waiting on the stored amount rather than on the screen makes sure the update request
        // finished before the row is read.
        idleUntil(() -> stored(11004).getIntValue("amount") == 12);
        assertEquals("匠心机械手表 经典款 ¥15360.0 x12", describe(1));
        // The backend row's money is amount times price: 12 x 1280 = 15360.
        assertEquals(15360.0, stored(11004).getDoubleValue("money"), 0);
        tapRow(1, R.id.mUpGoodsNumberTV);
        assertEquals("该商品不能购买更多了", ShadowToast.getTextOfLatestToast());
        // The amount stays at the stock of 12; the regex keeps only the text after the last space.
        assertEquals("x12", describe(1).replaceAll(".* ", ""));

        tapRow(0, R.id.mDownGoodsNumberTV);
        // Tea goes from 2 to 1; the second minus at 1 is refused, so an amount never drops below
        // one.
        idleUntil(() -> stored(11005).getIntValue("amount") == 1);
        tapRow(0, R.id.mDownGoodsNumberTV);
        assertEquals("该商品不能减少了", ShadowToast.getTextOfLatestToast());
        assertEquals("绿源西湖龙井 250g 规格:250g ¥168.0 x1", describe(0));

        // The wok, removed on another device meanwhile: the change is refused and undone.
        tapRow(2, R.id.mGoodsRB);
        assertEquals("129.0", total());
        // The wok's row is deleted from the backend only, so the plus below and the spec change
        // after it both target a row the backend no longer has.
        StandIns.post(Interface.shoppingCart, "type", "del", "shoppingCartId", "11003");
        tapRow(2, R.id.mUpGoodsNumberTV);
        idleUntil(() -> "数据更新失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暖居不锈钢炒锅 尺寸:32cm ¥129.0 x1", describe(2));
        // Rolled back: the row and the total keep their values from before the refused change, 129
        // at x1.
        assertEquals("129.0", total());
        // Clears the toast so the wait below sees the spec change's own failure, not the earlier
        // plus failure.
        ShadowToast.reset();
        Dialog dialog = specDialog(2, 1, "129.0");
        choose(dialog, "30cm", "119.0");
        dialog.findViewById(R.id.mGroupBuyButtonTVl).performClick();
        idleUntil(() -> "数据更新失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暖居不锈钢炒锅 尺寸:32cm ¥129.0 x1", describe(2));
        assertEquals("129.0", total());
    }

    /** Taps the goods-group row at position and waits for the dialog's groups and price. */
    private Dialog specDialog(int position, int groups, String price) {
        tapRow(position, R.id.mGoodsGroupLL);
        // The wait also rules out an older dialog still reported as the latest one.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectGroupDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView groupList = dialog.findViewById(R.id.mGroupRecylerView);
        // groups is the number of attribute rows of the goods: one (size) for the wok, two (colour
        // and strap) for the watch.
        idleUntil(() -> groupList.getChildCount() == groups && text(dialog.getWindow().getDecorView(), R.id.mGoodsGroupMoneyTV).equals(price));
        return dialog;
    }

    /** Taps the attribute chip showing name, then waits for the dialog's price. */
    private static void choose(Dialog dialog, String name, String price) {
        RecyclerView groups = dialog.findViewById(R.id.mGroupRecylerView);
        for (int i = 0; i < groups.getChildCount(); i++) {
            ViewGroup chips = groups.getChildAt(i).findViewById(R.id.mAttributeViewGroup);
            for (int j = 0; j < chips.getChildCount(); j++)
                if (((TextView) chips.getChildAt(j)).getText().toString().equals(name)) chips.getChildAt(j).performClick();
        }
        idleUntil(() -> text(dialog.getWindow().getDecorView(), R.id.mGoodsGroupMoneyTV).equals(price));
    }

    @Test
    public void changingTheSpecUpdatesTheRowOrMergesItIntoTheSameSpec() {
        openCart("enjoy01", "BCN10000001");
        Dialog dialog = specDialog(2, 1, "129.0");
        choose(dialog, "30cm", "119.0");
        dialog.findViewById(R.id.mGroupBuyButtonTVl).performClick();
        // attributeIdList is stored as ids each followed by a comma; waiting on it ensures the
        // update reply was applied before text and price are read.
        idleUntil(() -> stored(11003).getString("attributeIdList").equals("15005,"));
        assertEquals("30cm 119.0", stored(11003).getString("textGroup") + " " + stored(11003).get("goodsOutPrice"));
        assertEquals("暖居不锈钢炒锅 尺寸:30cm ¥119.0 x1", describe(2));

        // The silver watch made black with the silicone strap joins the row of that spec.
        dialog = specDialog(3, 2, "329.0");
        choose(dialog, "黑色", "309.0");
        choose(dialog, "硅胶表带", "299.0");
        dialog.findViewById(R.id.mGroupBuyButtonTVl).performClick();
        // Merging removes a row, so five rows become four.
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        // Amounts add: 2 + 1 = 3 at 299 gives 897, the silver row 11002 is gone and 11001 holds
        // the sum.
        assertEquals("悦动智能手表 S2 颜色:黑色,表带:硅胶表带 ¥897.0 x3", describe(3));
        assertNull(stored(11002));
        assertEquals(3, stored(11001).getIntValue("amount"));
    }

    @Test
    public void manageModeDeletesTheSelectedItems() {
        openCart("enjoy01", "BCN10000001");
        tapCart(R.id.mTitleSetTV);
        // Manage mode turns the settle button into 删除 and hides the money area.
        assertEquals("完成 删除", text(cart, R.id.mTitleSetTV) + " " + text(cart, R.id.mSettlementTV));
        assertEquals(View.GONE, cart.findViewById(R.id.mMoneyLL).getVisibility());
        tapRow(1, R.id.mGoodsRB);
        tapRow(2, R.id.mGoodsRB);
        tapCart(R.id.mSettlementTV);
        idleUntil(() -> text(cart, R.id.mTitleNameTV).equals("购物车(3)"));
        // Rows 1 and 2 were the watch 11004 and the wok 11003, so three rows remain.
        assertEquals("[11001, 11002, 11005]", storedIds("SCN10000001").toString());
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // With the wok gone, the silver watch is now the first row of 享服旗舰店 and carries its
        // header.
        assertEquals("享服旗舰店 悦动智能手表 S2 颜色:银色,表带:皮革表带 ¥329.0 x1", store(1) + " " + describe(1));

        // Everything: the cart is empty.
        tapCart(R.id.mSelectAllRadioButton);
        tapCart(R.id.mSettlementTV);
        idleUntil(() -> cart.findViewById(R.id.onCarisNull).getVisibility() == View.VISIBLE);
        // An empty cart drops the count from the title.
        assertEquals("购物车", text(cart, R.id.mTitleNameTV));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(storedIds("SCN10000001").isEmpty());
    }

    @Test
    public void checkOutOpensTheOrderPageWithTheSelectedItemsAndRowsOpenTheirPages() {
        openCart("enjoy01", "BCN10000001");
        tapRow(0, R.id.mGoodsRB);
        tapRow(3, R.id.mGoodsRB);
        tapCart(R.id.mSettlementTV);
        Intent order = nextStarted(home);
        assertEquals(OrderReadyActivity.class.getName(), order.getComponent().getClassName());
        List<String> items = new ArrayList<>();
        // Items come in row order: the tea 11005 at row 0 before the silver watch 11002 at row 3,
        // each with its amount.
        for (ShoppingCart item : (List<ShoppingCart>) order.getSerializableExtra(OrderReadyActivity.SHOPPING_CART_KEY))
            items.add(item.getShoppingCartId() + " " + item.getStoreAgentProductId() + " x" + item.getAmount());
        assertEquals("[11005 15004 x2, 11002 15008 x1]", items.toString());

        tapRow(0, R.id.mToStoreButtonIV);
        // The store button passes the row's store through RECOMMEND_KEY.
        assertEquals("S1501", nextStarted(home).getStringExtra(GoodsStoreActivity.RECOMMEND_KEY));
        tapRow(2, R.id.mGoodsImageIV);
        Intent goods = nextStarted(home);
        // Tapping the wok's image opens its goods page with product id 15003.
        assertEquals(15003L, goods.getLongExtra(GoodsDateActivity.PRODUCT_KEY, 0));

        // The goods page's cart icon opens the cart as a screen of its own.
        GoodsDateActivity page = Robolectric.buildActivity(GoodsDateActivity.class, goods).setup().get();
        // Waits for the goods page's own request to fill the name before its cart icon is tapped.
        idleUntil(() -> text(page.getWindow().getDecorView(), R.id.mGoodsNameTV).length() > 0);
        page.findViewById(R.id.mGoCart).performClick();
        idle();
        ShoppingCartActivity screen = Robolectric.buildActivity(ShoppingCartActivity.class, nextStarted(page)).setup().get();
        showCart(screen);
        assertEquals("购物车(5)", text(cart, R.id.mTitleNameTV));
        // Opened as a screen of its own, the cart hides mtoNews, which the Home tab shows.
        assertEquals(View.GONE, cart.findViewById(R.id.mtoNews).getVisibility());
        assertEquals("匠心机械手表 经典款 ¥14080.0 x11", describe(1));
    }

    @Test
    public void checkingOutOrDeletingNothingIsRefused() {
        openCart("enjoy01", "BCN10000001");
        // Drops the starts queued by login and the tab switch, so the assertNull below sees only
        // what the settle tap started.
        shadowOf(home).clearNextStartedActivities();
        tapCart(R.id.mSettlementTV);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowToast.reset();
        tapCart(R.id.mTitleSetTV);
        tapCart(R.id.mSettlementTV);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Idles once more so a delete request, had one been sent, would reach the backend before
        // the count is checked.
        idle();
        assertEquals(5, storedIds("SCN10000001").size());
    }
}
