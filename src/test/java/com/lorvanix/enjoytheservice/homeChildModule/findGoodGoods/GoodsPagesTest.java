/*
 * Drives the goods and store screens under Robolectric, starting from a freshly reset backend and
 * a logged-in Home1Activity. Helpers open a Home tab tile, then build each next activity from the
 * Intent the previous screen started, and poll the main looper until replies have filled the
 * views. Assertions read view text, the extras of started Intents, and the backend's
 * goodsFavorites, carts and follows lists, filtered by the logged-in user's bcn or cart number.
 * The helpers depend on each other in order: openGroup comes before swipeTo, and openGoods comes
 * before attributeDialog and choose.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.bean.ShoppingCart;
import com.lorvanix.enjoytheservice.bean.StoreAgentProduct;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.home.ShoppingCartActivity;
import com.lorvanix.enjoytheservice.home.fragment.ShoppingCartFragment;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.fragment.GoodsEvaluateFragment;
import com.lorvanix.enjoytheservice.imagePreview.SLThumbViewInfo;
import com.previewlibrary.GPreviewActivity;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.fragment.HomeFragment;
import com.lorvanix.enjoytheservice.tcp.news.NewsActivity;
import com.lorvanix.greendao.domain.HChat;
import com.lorvanix.greendao.service.HChartService;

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
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

/**
 * The goods and store pages: a recommended group (B4), goods details (B5), reviews (B6),
 * favourites (B7), attributes and the cart (B8), a store page (B12) and their chat buttons (B13),
 * reached from the Home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsPagesTest {

    /**
     * The logged-in Home screen that every test starts from, replaced in logIn before each test.
     */
    private Home1Activity home;

    @Before
    public void logIn() {
        // Resetting before login means favourites, cart rows and follows written by one test are
        // gone before the next test reads the seed data.
        StandIns.resetBackend();
        home = StandIns.loginToHome();
    }

    /**
     * Advances the main looper by 50 ms of simulated time, enough for posted layout and adapter
     * work; waits for network replies use idleUntil instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Searches Home1Activity's attached fragments for the HomeFragment and looks id up in its
     * view; with no such fragment it fails the test with an AssertionError.
     */
    private View homeView(int id) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return f.getView().findViewById(id);
        throw new AssertionError("no HomeFragment");
    }

    /** Taps the Home tab's 发现好货 tile of group and opens FindGoodsActivity, its first page shown. */
    private FindGoodsActivity openGroup(String group) {
        // Clicks every tile whose title equals group; when no title matches, nothing is clicked.
        ViewGroup tiles = (ViewGroup) homeView(R.id.mFindMoreGL);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (((TextView) tiles.getChildAt(i).findViewById(R.id.mTitleView)).getText().toString().equals(group))
                tiles.getChildAt(i).performClick();
        }
        // Robolectric records started activities without launching them, so the screen is built
        // here from the Intent the tile started.
        FindGoodsActivity screen = Robolectric.buildActivity(FindGoodsActivity.class, nextStarted(home)).setup().get();
        // Ready means the staff name is neither empty nor the "**" it shows first, and the pager
        // has at least one inflated page, so callers can read page 0 straight away.
        idleUntil(() -> text(screen, R.id.mServiceNameTV).length() > 0 && !text(screen, R.id.mServiceNameTV).equals("**")
                && ((ViewPager) screen.findViewById(R.id.mViewPage)).getChildCount() > 0);
        return screen;
    }

    /** Shows page of the group's pager, as a swipe does, and waits for its staff member. */
    private static void swipeTo(FindGoodsActivity screen, int page, String staffName) {
        ((ViewPager) screen.findViewById(R.id.mViewPage)).setCurrentItem(page);
        // The wait is on the staff name because it arrives by its own reply after the page turns,
        // later than the goods name.
        idleUntil(() -> text(screen, R.id.mServiceNameTV).equals(staffName));
    }

    /** The chat NewsActivity was started with: its target staff member's bcn and store. */
    private static String chatTarget(Intent intent) throws Exception {
        // Fails unless the Intent opens NewsActivity; the chat is then looked up by its ARG_CHAT
        // id, which is 0 when the extra is absent.
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        HChat chat = HChartService.getChart(intent.getLongExtra("ARG_CHAT", 0));
        // Joined as bcn@store, for example BCN1500002@S1501 for the watch's staff member, so one
        // assertion checks both parts.
        return chat.getTargetBcn() + "@" + chat.getTargetStoreNO();
    }

    private static long productOf(Intent intent) {
        // Reads the product id from the ARG_GOODS extra, which must hold a StoreAgentProduct.
        return ((StoreAgentProduct) intent.getSerializableExtra("ARG_GOODS")).getStoreAgentProductId();
    }

    /** Opens the goods page of 家居好物's page (0: the wok 15003, 1: the watch 15001) by its image. */
    private GoodsDateActivity openGoods(int page) {
        // Page 1 needs the swipe first, so that its page is inflated and its staff loaded before
        // its image is clicked.
        FindGoodsActivity group = openGroup("家居好物");
        if (page == 1) swipeTo(group, 1, "王晓明");
        ((ViewPager) group.findViewById(R.id.mViewPage)).getChildAt(page).performClick();
        GoodsDateActivity screen = Robolectric.buildActivity(GoodsDateActivity.class, nextStarted(group)).setup().get();
        // The null check covers the layout before inflation; a non-empty goods name marks the
        // details reply as applied.
        idleUntil(() -> screen.findViewById(R.id.mGoodsNameTV) != null && text(screen, R.id.mGoodsNameTV).length() > 0);
        return screen;
    }

    /** The row of a list at position, once the list shows at least count rows. */
    private static View row(RecyclerView list, int position, int count) {
        // Waits for at least count items, then scrolls position into view, because
        // findViewHolderForAdapterPosition only finds rows that are laid out.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user's favourite of the product, as the backend holds it, or null. */
    private static JSONObject favourite(long product) {
        // Scans the backend's favourites for user BCN10000001 and the given product; the first
        // match is returned.
        for (Object o : StandIns.backend().list("goodsFavorites")) {
            JSONObject f = (JSONObject) o;
            if (f.getString("bcn").equals("BCN10000001") && f.getLongValue("storeAgentProductId") == product) return f;
        }
        return null;
    }

    /** The user's cart row of the product, as the backend holds it, or null. */
    private static JSONObject cartRow(long product) {
        // Same scan over the carts list, keyed by cart number SCN10000001 instead of bcn.
        for (Object o : StandIns.backend().list("carts")) {
            JSONObject row = (JSONObject) o;
            if (row.getString("shoppingCardNumber").equals("SCN10000001") && row.getLongValue("storeAgentProductId") == product) return row;
        }
        return null;
    }

    /** Taps the attribute chip showing name in the open SelectGroupDialog. */
    private static void choose(Dialog dialog, String name) {
        // Clicks every chip whose text equals name in every attribute group; idle then lets the
        // dialog's price update.
        RecyclerView groups = dialog.findViewById(R.id.mGroupRecylerView);
        for (int i = 0; i < groups.getChildCount(); i++) {
            ViewGroup chips = groups.getChildAt(i).findViewById(R.id.mAttributeViewGroup);
            for (int j = 0; j < chips.getChildCount(); j++)
                if (((TextView) chips.getChildAt(j)).getText().toString().equals(name)) chips.getChildAt(j).performClick();
        }
        idle();
    }

    /** Taps button (加购 or 购买) of the goods page and waits for the dialog's attribute groups. */
    private static Dialog attributeDialog(GoodsDateActivity screen, int button) {
        tap(screen, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView groups = dialog.findViewById(R.id.mGroupRecylerView);
        // Ready once two attribute groups are laid out, so this helper only fits a product with
        // two groups, such as the watch.
        idleUntil(() -> groups.getChildCount() == 2);
        return dialog;
    }

    @Test
    public void aRecommendedGroupPagesThroughItsGoodsAndStaff() throws Exception {
        FindGoodsActivity screen = openGroup("家居好物");
        assertEquals("家居好物", text(screen, R.id.mTitleNameTV));
        ViewPager pager = screen.findViewById(R.id.mViewPage);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("暖居不锈钢炒锅", text(screen, R.id.mGoodsName));
        assertEquals("李晓红", text(screen, R.id.mServiceNameTV));
        // The first page's staff member shows four stars: star 4 is visible and star 5 is gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mStar4IV).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.mStar5IV).getVisibility());

        // Swiped on and straight back: the second page's staff arrives late and is kept, not shown.
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        // resultHashMap collects each page's staff reply; two entries prove the second page's
        // reply arrived while page 0 was showing, and the next assertions prove it did not replace
        // the visible staff or goods.
        idleUntil(() -> ReflectionHelpers.<Map<?, ?>>getField(screen, "resultHashMap").size() == 2);
        assertEquals("李晓红", text(screen, R.id.mServiceNameTV));
        assertEquals("暖居不锈钢炒锅", text(screen, R.id.mGoodsName));

        swipeTo(screen, 1, "王晓明");
        assertEquals("悦动智能手表 S2", text(screen, R.id.mGoodsName));
        // The chat button targets the current page's staff member and carries that page's product,
        // 15001.
        tap(screen, R.id.mCallService);
        Intent chat = nextStarted(screen);
        assertEquals("BCN1500002@S1501", chatTarget(chat));
        assertEquals(15001L, productOf(chat));

        // The store row passes the store number under RECOMMEND_KEY, while clicking the page image
        // opens the details under PRODUCT_KEY.
        tap(screen, R.id.mToStoreCL);
        assertEquals("S1501", nextStarted(screen).getStringExtra(GoodsStoreActivity.RECOMMEND_KEY));
        pager.getChildAt(1).performClick();
        assertEquals(15001L, nextStarted(screen).getLongExtra(GoodsDateActivity.PRODUCT_KEY, 0));
    }

    @Test
    public void goodsDetailsShowPricesDescriptionReviewsAndWholesale() throws Exception {
        GoodsDateActivity screen = openGoods(1);
        assertEquals("悦动智能手表 S2", text(screen, R.id.mGoodsNameTV));
        // The new price shows as a plain double, while the old price gets ￥ and two decimals.
        assertEquals("299.0", text(screen, R.id.mNewGoodsMoneyTV));
        assertEquals("￥399.00", text(screen, R.id.mOldGoodsMoneyTV));
        ViewGroup description = screen.findViewById(R.id.mGoodsDescriptionLL);
        // The description is rendered as three children: text first, then an image.
        idleUntil(() -> description.getChildCount() == 3);
        assertEquals("悦动 S2：14天长续航，50米防水。", ((TextView) description.getChildAt(0)).getText().toString());
        assertTrue(description.getChildAt(1) instanceof ImageView);

        // Row 0 of the reviews list is its header, holding the four filter buttons with their
        // counts.
        View header = row(screen.findViewById(R.id.mGoodsEvaluateRecycler), 0, 1);
        assertEquals("(12条)", text(screen, R.id.mAssessNumberTV));
        assertEquals("全部(12) 好评(10) 最新(12) 有图(2)", ((TextView) header.findViewById(R.id.mAllEvaluateButton)).getText() + " "
                + ((TextView) header.findViewById(R.id.mGoodEvaluateButton)).getText() + " "
                + ((TextView) header.findViewById(R.id.mNewEvaluateButton)).getText() + " "
                + ((TextView) header.findViewById(R.id.mPhotoEvaluateButton)).getText());

        tap(screen, R.id.mWholesaleLL);
        // Each wholesale rule is followed by two spaces, the last one included.
        assertEquals("满200减20  满500减60  ", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mTextDown)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        tap(screen, R.id.mGoCart);
        assertEquals(ShoppingCartActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        tap(screen, R.id.mServiceButtonTV);
        Intent chat = nextStarted(screen);
        assertEquals("BCN1500002@S1501", chatTarget(chat));
        assertEquals(15001L, productOf(chat));
    }

    @Test
    public void reviewsFilterPageAndOpenTheirImages() {
        GoodsDateActivity screen = openGoods(1);
        row(screen.findViewById(R.id.mGoodsEvaluateRecycler), 0, 1);
        // Tapping the reviews bar shows the mGoodsRG tabs and a GoodsEvaluateFragment holding the
        // full review list.
        tap(screen, R.id.mAssessLL);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mGoodsRG).getVisibility());
        RecyclerView list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof GoodsEvaluateFragment) list = f.getView().findViewById(R.id.mGoodsEvaluate);
        // The first page holds 10 reviews; scrolling far past the end loads the next page, so the
        // total becomes 12.
        row(list, 0, 10);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        RecyclerView all = list;
        idleUntil(() -> all.getAdapter().getItemCount() == 12);

        ((TextView) row(list, 0, 1).findViewById(R.id.mPhotoEvaluateButton)).performClick();
        RecyclerView reviews = list;
        // The 有图 filter narrows the adapter to 2 items.
        idleUntil(() -> reviews.getAdapter().getItemCount() == 2);
        assertEquals("颜值高，银色很好看。", ((TextView) row(list, 0, 2).findViewById(R.id.mGoodsEvaluateTV)).getText().toString());
        RecyclerView images = row(list, 1, 2).findViewById(R.id.mGoodsEvaluateImageRecycler);
        assertEquals(2, images.getChildCount());
        // Clicking the second image opens GPreviewActivity at position 1, passing the review's
        // images as imagePaths.
        images.getChildAt(1).performClick();
        Intent preview = nextStarted(screen);
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("position", -1));
        ArrayList<SLThumbViewInfo> shown = preview.getParcelableArrayListExtra("imagePaths");
        assertTrue(shown.get(1).getUrl().endsWith("/HongCaiYun/upload/review15001_2.png"));
    }

    @Test
    public void favouritingTicksTheBoxAndAFailureRevertsIt() {
        GoodsDateActivity screen = openGoods(1);
        CheckBox box = screen.findViewById(R.id.mFollowMeRB);
        // Each tap toggles the favourite on the backend; the toast signals that the reply has been
        // handled.
        tap(screen, R.id.mFollowMeRB);
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(box.isChecked());
        assertEquals(15001, favourite(15001).getIntValue("goodsId"));
        tap(screen, R.id.mFollowMeRB);
        idleUntil(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(favourite(15001));

        // The wok is a favourite; removed meanwhile on another device, un-favouriting here fails.
        GoodsDateActivity wok = openGoods(0);
        CheckBox wokBox = wok.findViewById(R.id.mFollowMeRB);
        idleUntil(wokBox::isChecked);
        // Posting the removal straight to the backend leaves the screen still ticked, so its own
        // delete fails and the box stays ticked.
        StandIns.post(Interface.goodsFavorite, "type", "del", "bcn", "BCN10000001", "storeAgentProductId", "15003");
        tap(wok, R.id.mFollowMeRB);
        idleUntil(() -> "取消收藏失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(wokBox.isChecked());
    }

    @Test
    public void choosingAttributesAddsToTheCartOrBuysNow() {
        GoodsDateActivity screen = openGoods(1);
        Dialog dialog = attributeDialog(screen, R.id.mAddCarIV);
        // Before any choice, the dialog shows the product's total stock.
        assertEquals("库存50件", ((TextView) dialog.findViewById(R.id.mGoodsStocks)).getText().toString());
        choose(dialog, "银色");
        choose(dialog, "皮革表带");
        TextView price = dialog.findViewById(R.id.mGoodsGroupMoneyTV);
        // Choosing both attributes prices the pair at 329.0; one step up to amount 2 shows 658.0
        // at once, without idling.
        idleUntil(() -> price.getText().toString().equals("329.0"));
        dialog.findViewById(R.id.mUpGoodsNumberTV).performClick();
        assertEquals("658.0", price.getText().toString());
        dialog.findViewById(R.id.mGroupAddCarButtonTV).performClick();
        idleUntil(() -> "已加入购物车，请从购物车查看".equals(ShadowToast.getTextOfLatestToast()));
        // A successful add sets the static ShoppingCartFragment.needUpdate flag.
        assertTrue(ShoppingCartFragment.needUpdate);
        JSONObject row = cartRow(15001);
        // As stored, attributeIdList ends with a comma and textGroup ends with a space.
        assertEquals("2 15002,15004, 银色 皮革表带 658.0", row.get("amount") + " " + row.get("attributeIdList") + " "
                + row.get("textGroup") + " " + row.get("money"));

        // Buy now: the same choice goes to the order page (whose request is the orders' area).
        attributeDialog(screen, R.id.mBuyButtonTV).findViewById(R.id.mGroupBuyButtonTV).performClick();
        Intent order = nextStarted(screen);
        assertEquals(OrderReadyActivity.class.getName(), order.getComponent().getClassName());
        ShoppingCart item = (ShoppingCart) order.getSerializableExtra(OrderReadyActivity.SHOPPING_CART_KEY);
        assertEquals(15001L, (long) item.getStoreAgentProductId());
        assertEquals(2, item.getAmount());
        assertEquals("SCN10000001", item.getShoppingCardNumber());
        assertEquals(new HashSet<>(Arrays.asList("15002", "15004")), new HashSet<>(Arrays.asList(item.getAttributeIdList().split(","))));
    }

    @Test
    public void addingToTheCartBeforeChoosingEveryAttributeIsRefused() {
        GoodsDateActivity screen = openGoods(1);
        Dialog dialog = attributeDialog(screen, R.id.mAddCarIV);
        // With only one of the two groups chosen, the add is refused with a toast, the dialog
        // stays open and no cart row is written.
        choose(dialog, "黑色");
        dialog.findViewById(R.id.mGroupAddCarButtonTV).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(cartRow(15001));
    }

    /** Builds the store page from the Intent the screen started and waits for its goods and fans. */
    private static GoodsStoreActivity openStore(Activity from, String name, int goodsCount) {
        GoodsStoreActivity store = Robolectric.buildActivity(GoodsStoreActivity.class, nextStarted(from)).setup().get();
        // Waits for the title, the fans count and exactly goodsCount goods tiles together.
        idleUntil(() -> text(store, R.id.mTitleNameTV).equals(name) && text(store, R.id.mFansNumberTV).length() > 0
                && ((ViewGroup) store.findViewById(R.id.mGridLayout)).getChildCount() == goodsCount);
        return store;
    }

    @Test
    public void storePagesShowGoodsAndAppraisalsAndAreFollowed() throws Exception {
        // The user's staff member's store, which the user follows already (seed/me.json).
        homeView(R.id.mStaffHeadIv).performClick();
        GoodsStoreActivity store = openStore(home, "享服旗舰店", 7);
        assertEquals("1 已关注", text(store, R.id.mFansNumberTV) + " " + text(store, R.id.mFollowMeButtonTV));
        tap(store, R.id.mServiceEvaluateRB);
        ViewGroup appraisals = store.findViewById(R.id.mServiceGridLayout);
        assertEquals(View.VISIBLE, appraisals.getVisibility());
        // The appraisal tab shows a grid of 9 appraisals.
        assertEquals(9, appraisals.getChildCount());
        assertEquals("店长推荐的尺寸正合适。", ((TextView) appraisals.getChildAt(3).findViewById(R.id.mTextTV)).getText().toString());
        tap(store, R.id.mServiceButton);
        assertEquals("BCN20000001@S0001", chatTarget(nextStarted(store)));
        tap(store, R.id.mAgentGoodsRB);
        ((ViewGroup) store.findViewById(R.id.mGridLayout)).getChildAt(2).findViewById(R.id.mGoodsImg).performClick();
        assertEquals(15003L, nextStarted(store).getLongExtra(GoodsDateActivity.PRODUCT_KEY, 0));

        // Another store, from a recommended group's store row: followed here.
        FindGoodsActivity group = openGroup("家居好物");
        swipeTo(group, 1, "王晓明");
        tap(group, R.id.mToStoreCL);
        GoodsStoreActivity other = openStore(group, "悦享生活馆", 5);
        // A store the user does not follow shows 0 fans, the 关注 button and rank 3.
        assertEquals("0 关注 3", text(other, R.id.mFansNumberTV) + " " + text(other, R.id.mFollowMeButtonTV) + " " + text(other, R.id.mRankTV));
        tap(other, R.id.mFollowMeButtonTV);
        // Following raises the fans count to 1 and the button to 已关注; the first follows row links
        // BCN1500001 to the logged-in user.
        idleUntil(() -> text(other, R.id.mFansNumberTV).equals("1"));
        assertEquals("已关注", text(other, R.id.mFollowMeButtonTV));
        JSONObject follow = StandIns.backend().list("follows").getJSONObject(0);
        assertEquals("BCN1500001 BCN10000001", follow.getString("blogUserBcn") + " " + follow.getString("followUserBcn"));
    }
}
