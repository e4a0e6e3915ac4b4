/*
 * Covers the favourite goods list and the followed staff list, both opened from the Me tab after a
 * login on a reset backend. rows waits until the adapter holds the expected count, then scrolls to
 * each position so its holder is bound, and joins two text views per row. The goods test stops the
 * list while the goods page removes a favourite, then restarts the list to check that it reloads.
 * The staff test opens a chat and reads its target back from the local chat store.
 */
package com.lorvanix.enjoytheservice.myChildModule.collection;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.fragment.MyFragmentTest;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsDateActivity;
import com.lorvanix.enjoytheservice.tcp.news.NewsActivity;
import com.lorvanix.greendao.domain.HChat;
import com.lorvanix.greendao.service.HChartService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * B14 favourite goods (enjoy01's two: the tea 15004 and the wok 15003) and B15 followed staff
 * (user17a follows 李晓红 of 享服旗舰店 and 王晓明 of 悦享生活馆), from the Me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void reset() {
        // The goods test removes a favourite, so every test starts from the seeded favourites and
        // follows.
        StandIns.resetBackend();
    }

    /** The list's rows, once it shows count of them, each as its two text views' texts. */
    private static List<String> rows(RecyclerView list, int count, int first, int second) {
        // Rows arrive after the reply, so the count is awaited first; reading earlier would find
        // too few holders.
        idleUntil(() -> list.getAdapter().getItemCount() == count);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // A holder exists only once its row is laid out, hence the scroll and the idle before
            // the lookup.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView a = list.findViewHolderForAdapterPosition(i).itemView.findViewById(first);
            TextView b = list.findViewHolderForAdapterPosition(i).itemView.findViewById(second);
            // Each entry is the first view's text, a space, then the second's.
            rows.add(a.getText() + " " + b.getText());
        }
        return rows;
    }

    @Test
    public void favouriteGoodsOpenTheGoodsAndTheListReloadsOnReturn() {
        Home1Activity home = MyFragmentTest.openMeTab(StandIns.loginToHome());
        tap(home, R.id.mLikeNumTV);
        ActivityController<CollectionActivity> screen = Robolectric.buildActivity(CollectionActivity.class, nextStarted(home)).setup();
        Activity collection = screen.get();
        // The list view may not exist right after setup, so the test waits for it before keeping a
        // reference.
        idleUntil(() -> collection.findViewById(R.id.mRecyclerView) != null);
        RecyclerView list = collection.findViewById(R.id.mRecyclerView);
        assertEquals(List.of("绿源西湖龙井 250g ￥168.00", "暖居不锈钢炒锅 ￥129.00"), rows(list, 2, R.id.mGoodsName, R.id.mGoodsPirce));

        // The tea's picture opens its goods page, where it is taken off the favourites.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mGoodsImage).performClick();
        Intent goods = nextStarted(collection);
        // The tea's picture opens its goods page with product id 15004.
        assertEquals(15004L, goods.getLongExtra(GoodsDateActivity.PRODUCT_KEY, 0));
        // Pausing and stopping the list follows a real switch to the goods page, so the later
        // restart makes the list reload.
        screen.pause().stop();
        GoodsDateActivity page = Robolectric.buildActivity(GoodsDateActivity.class, goods).setup().get();
        CheckBox box = page.findViewById(R.id.mFollowMeRB);
        // Waits until the box shows the favourite state, so the tap removes the favourite rather
        // than adds one.
        idleUntil(box::isChecked);
        tap(page, R.id.mFollowMeRB);
        idleUntil(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        page.finish();

        // Restarting and resuming the list reloads it without the tea, leaving only the wok.
        screen.restart().resume();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("暖居不锈钢炒锅 ￥129.00"), rows(list, 1, R.id.mGoodsName, R.id.mGoodsPirce));
    }

    @Test
    public void followedStaffListTheirStoresAndOpenTheChat() throws Exception {
        // user17a, not enjoy01, is the user with followed staff.
        Home1Activity home = MyFragmentTest.openMeTab(StandIns.loginToHome("user17a", "abc123", "BCN17000001"));
        tap(home, R.id.mCollectionGroupLeft);
        CollectionServiceActivity screen = Robolectric.buildActivity(CollectionServiceActivity.class, nextStarted(home)).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        assertEquals(List.of("李晓红 享服旗舰店", "王晓明 悦享生活馆"), rows(list, 2, R.id.mServiceName, R.id.mStoreName));

        // Row 1 is the second followed staff member; the chat button on that row starts
        // NewsActivity.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mNews).performClick();
        Intent chat = nextStarted(screen);
        assertEquals(NewsActivity.class.getName(), chat.getComponent().getClassName());
        // The intent carries a chat id, which is looked up in the local chat store; the stored
        // chat names the staff member's card number, store number and name.
        HChat target = HChartService.getChart(chat.getLongExtra("ARG_CHAT", 0));
        assertEquals("BCN1500002 S1501 王晓明", target.getTargetBcn() + " " + target.getTargetStoreNO() + " " + target.getTargetName());
    }
}
