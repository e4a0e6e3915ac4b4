/*
 * Drives goods and store search from the Home tab with Robolectric. openSearch clicks the
 * HomeFragment search bar and builds SearchActivity from the Intent it started, and each search
 * opens SearchGoodsOrStoreActivity from the next started Intent. The result screen shows either a
 * goods or a store fragment. shown waits until the visible fragment's list holds items, and
 * column, goods and stores read row texts from it. filter opens the drawer, resets it, applies one
 * change and confirms. Location filtering uses the ShanghaiGeocoder shadow together with a
 * simulated GPS fix.
 */
package com.lorvanix.enjoytheservice.goods;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.fragment.HomeFragment;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsDateActivity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Searching goods and stores from the Home tab (B1), browsing a service category (B2), sorting and
 * filtering the results (B3), against the goods and stores of seed/goods.json.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest {
    /**
     * Product names as the result rows show them; the sort and filter checks compare whole lists
     * of these.
     */
    private static final String WATCH = "悦动智能手表 S2";
    private static final String MECHANICAL = "匠心机械手表 经典款";

    private Home1Activity home;

    @Before
    public void logIn() {
        StandIns.resetBackend();
        home = StandIns.loginToHome();
    }

    /** Taps the Home tab's search bar and opens SearchActivity from the Intent it started. */
    private ActivityController<SearchActivity> openSearch() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only HomeFragment's search bar is clicked; nextStarted then reads the Intent it
            // started.
            if (f instanceof HomeFragment) f.getView().findViewById(R.id.linearLayout).performClick();
        }
        return Robolectric.buildActivity(SearchActivity.class, nextStarted(home)).setup();
    }

    private static SearchGoodsOrStoreActivity open(Intent intent) {
        return Robolectric.buildActivity(SearchGoodsOrStoreActivity.class, intent).setup().get();
    }

    private static void idle() {
        // Runs the main looper for 50 ms of virtual time, so posted work and short delays after a
        // click can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The texts of a group's children (tags, chips, tabs). */
    private static List<String> texts(View group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++)
            texts.add(((TextView) ((ViewGroup) group).getChildAt(i)).getText().toString());
        return texts;
    }

    /** Taps the child of a group (tag, chip, tab) showing text. */
    private static void tapText(View group, String text) {
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            TextView child = (TextView) ((ViewGroup) group).getChildAt(i);
            // Every child whose text matches is clicked, not just the first. The looper then runs
            // so the click's work can land.
            if (child.getText().toString().equals(text)) child.performClick();
        }
        idle();
    }

    /** The result fragment now shown (goods or stores), once a new reply has filled its list. */
    private static View shown(FragmentActivity screen) {
        // The one-slot array lets the lambda pass the found view out.
        View[] view = new View[1];
        idleUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f.isAdded() && !f.isHidden() && f.getView() != null) view[0] = f.getView();
            RecyclerView list = view[0] == null ? null : view[0].findViewById(R.id.mRecyclerView);
            // The wait requires at least one item. A reply with no rows is therefore read only
            // once some list fills, as the recommended list does further down.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        idle();
        return view[0];
    }

    /** The texts under id in the rows of the shown list, top to bottom. */
    private static List<String> column(FragmentActivity screen, int id) {
        RecyclerView list = shown(screen).findViewById(R.id.mRecyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    private static List<String> goods(FragmentActivity screen) {
        return column(screen, R.id.mGoodsNameTV);
    }

    private static List<String> stores(FragmentActivity screen) {
        return column(screen, R.id.mStoreNameTV);
    }

    @Test
    public void searchFromHomeKeepsHistoryAndOpensGoodsAndStores() {
        ActivityController<SearchActivity> visit = openSearch();
        SearchActivity search = visit.get();
        // The hot terms keep this order; the search history is a separate group, mLabelsVG.
        assertEquals("[外套, 手表, 首饰, 手机, 家电]", texts(search.findViewById(R.id.mHotSearchVG)).toString());

        type(search, R.id.mSearchET, "智能");
        tap(search, R.id.mSearchB);
        SearchGoodsOrStoreActivity results = open(nextStarted(search));
        assertEquals("智能", ((TextView) results.findViewById(R.id.mSearchET)).getText().toString());
        // The same watch appears in two rows, one per store, as the shop column shows.
        assertEquals(Collections.nCopies(2, WATCH), goods(results));
        assertEquals("[悦享生活馆, 享服旗舰店]", column(results, R.id.mShopNameTV).toString());
        // When there are hits, the blank-space hint is hidden.
        assertEquals(View.GONE, shown(results).findViewById(R.id.mBlankSpaceLayout).getVisibility());

        // A row opens the goods page of that store's product.
        RecyclerView list = shown(results).findViewById(R.id.mRecyclerView);
        list.getChildAt(1).performClick();
        Intent page = nextStarted(results);
        assertEquals(GoodsDateActivity.class.getName(), page.getComponent().getClassName());
        // The goods page receives the product id of row 1's offer under PRODUCT_KEY.
        assertEquals(15008L, page.getLongExtra(GoodsDateActivity.PRODUCT_KEY, 0));

        // Stores selling what matches; a store row opens its page.
        tap(results, R.id.mStoreRB);
        // The store tab's order differs from the shop order in the goods rows.
        assertEquals("[享服旗舰店, 悦享生活馆]", stores(results).toString());
        ((RecyclerView) shown(results).findViewById(R.id.mRecyclerView)).getChildAt(0)
                .findViewById(R.id.mStoreLayout).performClick();
        Intent store = nextStarted(results);
        assertEquals(GoodsStoreActivity.class.getName(), store.getComponent().getClassName());
        // A store row passes that store's code under RECOMMEND_KEY.
        assertEquals("S0001", store.getStringExtra(GoodsStoreActivity.RECOMMEND_KEY));

        // A hot term nobody sells: the hint and the recommended list (the first page of all).
        tapText(search.findViewById(R.id.mHotSearchVG), "外套");
        // The hot-term tap starts a new result screen from the search screen. No goods match, so
        // it shows the blank-space hint above the first page of ten recommended goods.
        SearchGoodsOrStoreActivity none = open(nextStarted(search));
        assertEquals(10, goods(none).size());
        assertEquals(View.VISIBLE, shown(none).findViewById(R.id.mBlankSpaceLayout).getVisibility());

        // History is kept when the screen closes and shown newest first on the next visit.
        visit.pause().stop().destroy();
        // The earlier visit was destroyed, and this new one shows the stored terms with the
        // newest, 外套, first.
        visit = openSearch();
        search = visit.get();
        // The clear-history entry is the last child of the labels group, after the terms.
        assertEquals("[外套, 智能, 清空历史记录]", texts(search.findViewById(R.id.mLabelsVG)).toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.mHistoryTV).getVisibility());
        // Tapping a history label runs its term again.
        tapText(search.findViewById(R.id.mLabelsVG), "智能");
        assertEquals("智能", open(nextStarted(search)).<TextView>findViewById(R.id.mSearchET).getText().toString());

        tapText(search.findViewById(R.id.mLabelsVG), "清空历史记录");
        // Clearing empties the group at once, and the rebuilt screen below shows that it stays
        // empty.
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.mLabelsVG)).getChildCount());
        visit.pause().stop().destroy();
        assertEquals(0, ((ViewGroup) openSearch().get().findViewById(R.id.mLabelsVG)).getChildCount());
    }

    /** The rows' texts of a RecyclerView in the type popup. */
    private static List<String> popupColumn(PopupWindow popup, int listId, int textId) {
        RecyclerView list = popup.getContentView().findViewById(listId);
        // The wait requires every item to be laid out, because the popup's list is read child by
        // child.
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return texts;
    }

    @Test
    public void aServiceCategoryHasTypeTabsATypePopupAndATitleSearch() {
        // As HomeFragment.onTagClick starts it for tile A5 (the tiles themselves are emptied).
        SearchGoodsOrStoreActivity.startActionForServiceType(home, "商务服务", "SERVICE");
        // startActionForServiceType starts the result screen in category mode, with a title and a
        // type. The screen is opened from the Intent that Home started.
        SearchGoodsOrStoreActivity screen = open(nextStarted(home));
        assertEquals("商务服务", screen.<TextView>findViewById(R.id.mServiceTypeNameTV).getText().toString());
        // The type tabs are the children of the scroll view's single child, with 全部 first.
        View tabs = ((ViewGroup) screen.findViewById(R.id.mHorizontalSV)).getChildAt(0);
        assertEquals("[全部, 法律咨询, 财务代账]", texts(tabs).toString());
        assertEquals("[法律咨询 1小时, 财务代账 月度服务]", goods(screen).toString());

        // Picking a type tab narrows both the goods and, after the switch, the stores.
        tapText(tabs, "财务代账");
        assertEquals("[财务代账 月度服务]", goods(screen).toString());
        tap(screen, R.id.mStoreRB);
        assertEquals("[享服旗舰店]", stores(screen).toString());
        tap(screen, R.id.mGoodsRB);

        tap(screen, R.id.mServiceTypeSelectIV);
        // The type popup is read as the application's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("[商务服务, 教育培训, 家政服务]", popupColumn(popup, R.id.mLeftRecyclerView, R.id.text).toString());
        ((RecyclerView) popup.getContentView().findViewById(R.id.mLeftRecyclerView)).getChildAt(2).findViewById(R.id.text).performClick();
        // Clicking the third category loads its types into the right list; the wait lasts until
        // they arrive.
        idleUntil(() -> popupColumn(popup, R.id.mRightRecyclerView, R.id.mTypeNameTV).contains("家电维修"));
        ((RecyclerView) popup.getContentView().findViewById(R.id.mRightRecyclerView)).getChildAt(1).performClick();
        // Clicking the second type changes the title, then reloads that category's tabs and goods.
        idle();
        assertEquals("家政服务", screen.<TextView>findViewById(R.id.mServiceTypeNameTV).getText().toString());
        idleUntil(() -> texts(((ViewGroup) screen.findViewById(R.id.mHorizontalSV)).getChildAt(0)).toString().equals("[全部, 日常保洁, 家电维修]"));
        assertEquals("[家电维修 上门检测]", goods(screen).toString());

        // The title search looks for a word in the whole category.
        tap(screen, R.id.mSearchBTIV);
        EditText input = screen.findViewById(R.id.mSearchInputET);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mSearchInputLayout).getVisibility());
        input.setText("保洁");
        shadowOf(screen).setCurrentFocus(input);
        // The title search runs on the editor's GO action with the field focused.
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
        // The word is matched across the whole category, which leaves only the cleaning service.
        assertEquals("[日常保洁 2小时]", goods(screen).toString());
    }

    /** Stands in for the network reverse geocoding: every fix is in Shanghai. */
    @Implements(Geocoder.class)
    public static class ShanghaiGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("上海市");
            return Collections.singletonList(address);
        }
    }

    /** Searches word from the Home search bar and opens the results. */
    private SearchGoodsOrStoreActivity search(String word) {
        SearchActivity search = openSearch().get();
        type(search, R.id.mSearchET, word);
        tap(search, R.id.mSearchB);
        return open(nextStarted(search));
    }

    /** Opens the drawer, lets change fill it, then confirms. */
    private static void filter(SearchGoodsOrStoreActivity screen, Runnable change) {
        tap(screen, R.id.mScreenTV);
        // The reset clears the choices of any earlier filter call, so each call applies only its
        // own change.
        tap(screen, R.id.mResetTV);
        change.run();
        tap(screen, R.id.mSubmitTV);
    }

    @Test
    @Config(shadows = ShanghaiGeocoder.class)
    public void goodsAndStoresSortAndFilter() {
        SearchGoodsOrStoreActivity screen = search("手表");
        assertEquals("[" + WATCH + ", " + WATCH + ", " + MECHANICAL + "]", goods(screen).toString());
        // The first price tap puts the mechanical watch first. The second tap puts the cheaper
        // watches first, as the prices 299, 299, 1280 show.
        tap(screen, R.id.mPriceRB);
        assertEquals("[" + MECHANICAL + ", " + WATCH + ", " + WATCH + "]", goods(screen).toString());
        tap(screen, R.id.mPriceRB);
        assertEquals("[¥299.0, ¥299.0, ¥1280.0]", column(screen, R.id.mGoodsPriceTV).toString());

        // The drawer: brands of the goods found, price range and a city, a brand, a discount.
        tap(screen, R.id.mScreenTV);
        // The drawer lists the brands of the goods found, in this order.
        assertEquals("[悦动, 匠心]", texts(screen.findViewById(R.id.mBrandNameRV)).toString());
        filter(screen, () -> {
            type(screen, R.id.mMinPriceET, "100");
            type(screen, R.id.mMaxPriceET, "500");
            tapText(screen.findViewById(R.id.mAllCityRV), "深圳");
        });
        // Price 100 to 500 with city 深圳 keeps two rows, and these are their shops.
        assertEquals("[悦享生活馆, 享服旗舰店]", column(screen, R.id.mShopNameTV).toString());
        // The filtered list is the combined one, and its tab is the checked one.
        assertTrue(screen.<RadioButton>findViewById(R.id.mSynthesizeRB).isChecked());
        // After the reset, only the brand 匠心 applies.
        filter(screen, () -> tapText(screen.findViewById(R.id.mBrandNameRV), "匠心"));
        assertEquals("[" + MECHANICAL + "]", goods(screen).toString());
        // The 批发优惠 chip keeps only the two watch rows.
        filter(screen, () -> tapText(screen.findViewById(R.id.mDiscountAndServiceVG), "批发优惠"));
        assertEquals("[" + WATCH + ", " + WATCH + "]", goods(screen).toString());
        // Tapping the chosen chip again drops the discount.
        tap(screen, R.id.mScreenTV);
        // Without a reset, tapping the chip again deselects it, and all three goods come back.
        tapText(screen.findViewById(R.id.mDiscountAndServiceVG), "批发优惠");
        tap(screen, R.id.mSubmitTV);
        assertEquals("[" + WATCH + ", " + WATCH + ", " + MECHANICAL + "]", goods(screen).toString());

        // 定位: the city of the device's last fix, as the geocoder names it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The granted permissions, the enabled GPS provider and the simulated fix give the screen
        // a last known location, and the shadow geocoder names its city.
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setAccuracy(20);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        // The location entry in the drawer takes the city from the fix, shows a toast and filters
        // by that city.
        filter(screen, () -> tap(screen, R.id.mLocationLayout));
        assertEquals("定位成功", ShadowToast.getTextOfLatestToast());
        assertEquals("上海市", screen.<TextView>findViewById(R.id.mSelectAddressTV).getText().toString());
        assertEquals("[" + MECHANICAL + "]", goods(screen).toString());

        // Stores: 综合 (most goods on sale), 销量 (most sold), 信用 (best rated).
        tap(screen, R.id.mStoreRB);
        assertEquals("[享服旗舰店, 悦享生活馆]", stores(screen).toString());
        // Sorting by sales reverses the store order; the combined sort restores it.
        tap(screen, R.id.mSalesVolumeStoreRB);
        assertEquals("[悦享生活馆, 享服旗舰店]", stores(screen).toString());
        tap(screen, R.id.mSynthesizeStoreRB);
        assertEquals("[享服旗舰店, 悦享生活馆]", stores(screen).toString());
        tap(screen, R.id.mHonorStoreRB);
        // The credit tab shows the ratings 4.8 and 0, in that order.
        assertEquals("[店铺评分 4.8, 店铺评分 0]", column(screen, R.id.mCreditRatingTV).toString());
    }

    @Test
    public void anEmptySearchIsRefused() {
        SearchActivity search = openSearch().get();
        tap(search, R.id.mSearchB);
        // An empty field is refused from the search button with a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record means the next check sees only the toast from the GO action.
        ShadowToast.reset();
        EditText box = search.findViewById(R.id.mSearchET);
        shadowOf(search).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Neither attempt started a screen.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
