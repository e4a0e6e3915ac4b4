package com.lorvanix.enjoytheservice.tcp.news;

import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.tcp.ChatSides.SHOP_STAFF;
import static com.lorvanix.enjoytheservice.tcp.ChatSides.STAFF;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.tcp.ChatSides;
import com.lorvanix.greendao.domain.HChat;
import com.lorvanix.greendao.domain.HUserIden;
import com.lorvanix.greendao.service.HChartMessageService;
import com.lorvanix.greendao.service.HChartService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The conversation list, delete, pin and opening a chat from it, with the
 * user's chat history restored from the backend on a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {

    private ChatSides sides;
    private Home1Activity home;

    @Before
    public void loggedIn() throws Exception {
        sides = new ChatSides();
        home = sides.loginToHome();
    }

    @After
    public void end() {
        sides.close();
    }

    /** Home's message button opens the list, which shows its rows once the history is in. */
    private NewsListActivity openList(int rows) {
        tap(home, R.id.mNews);
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, nextStarted(home)).setup().get();
        StandIns.idleUntil(() -> recycler(list).getAdapter().getItemCount() == rows);
        return list;
    }

    private static RecyclerView recycler(NewsListActivity list) {
        return list.findViewById(R.id.mRecyclerView);
    }

    private static View row(NewsListActivity list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return recycler(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theHistoryBecomesConversationsAndANewMessageTopsItsRow() throws Exception {
        NewsListActivity list = openList(2);
        assertEquals("李晓红", text(row(list, 0), R.id.mNameTV));
        assertEquals("可以，明天上午九点到。", text(row(list, 0), R.id.mOneNewsTV));
        assertEquals("享服旗舰店", text(row(list, 1), R.id.mNameTV));
        assertEquals("好的，我去看看。", text(row(list, 1), R.id.mOneNewsTV));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.mNewsNumberTV).getVisibility());
        assertEquals(5, HChartMessageService.getAllMessage().size());

        ChatSides.Staff shop = sides.staff(SHOP_STAFF);
        shop.send(shop.text("苹果还剩最后三箱。", HUserIden.ProductStaff.val()));
        StandIns.idleUntil(() -> "苹果还剩最后三箱。".equals(text(row(list, 0), R.id.mOneNewsTV)));
        assertEquals("享服旗舰店", text(row(list, 0), R.id.mNameTV));
        assertEquals("1", text(row(list, 0), R.id.mNewsNumberTV));
        NotificationManager notices = (NotificationManager) list.getSystemService(Context.NOTIFICATION_SERVICE);
        StandIns.idleUntil(() -> shadowOf(notices).getNotification(3001) != null);
    }

    /**
     * Two messages from each of two partners arrive before the list has redrawn (the main looper
     * runs only once all are stored), three times over: one row each, with its name and count.
     */
    @Test
    public void messagesFromTwoPartnersBackToBackKeepOneRowEach() throws Exception {
        NewsListActivity list = openList(2);
        ChatSides.Staff shop = sides.staff(SHOP_STAFF);
        ChatSides.Staff staff = sides.staff(STAFF);
        for (int round = 1; round <= 3; round++) {
            for (int i = 0; i < 2; i++) {
                shop.post(shop.text("店铺消息" + i, HUserIden.ProductStaff.val()));
                staff.post(staff.text("客服消息" + i, HUserIden.PrivateStaff.val()));
            }
            long end = System.currentTimeMillis() + 10_000;
            while (HChartMessageService.getAllMessage().size() < 5 + 4 * round && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            Thread.sleep(200); // the last message's listener, on the chat connection's thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < recycler(list).getAdapter().getItemCount(); i++) {
            rows.put(text(row(list, i), R.id.mNameTV), text(row(list, i), R.id.mNewsNumberTV));
        }
        assertEquals(Map.of("李晓红", "6", "享服旗舰店", "6"), rows);
        assertEquals(2, recycler(list).getAdapter().getItemCount());
        assertEquals("13900000001", HChartService.getChart(STAFF, null, HUserIden.PrivateStaff.val()).getTargetPhone());
        assertEquals(SHOP_STAFF, HChartService.getChart(SHOP_STAFF, "S0001", HUserIden.ProductStaff.val()).getTargetBcn());
    }

    @Test
    public void aDeletedConversationComesBackOnceWithTheNextMessage() throws Exception {
        NewsListActivity list = openList(2);
        assertTrue(row(list, 0).findViewById(R.id.mNewsCL).performLongClick());
        assertEquals(View.VISIBLE, list.findViewById(R.id.mSetNewsLL).getVisibility());
        tap(list, R.id.mDelNewsTV);
        assertEquals(1, recycler(list).getAdapter().getItemCount());
        assertNull(HChartService.getChart(STAFF, null, HUserIden.PrivateStaff.val()));
        assertEquals(5, HChartMessageService.getAllMessage().size());

        ChatSides.Staff staff = sides.staff(STAFF);
        staff.send(staff.text("您还需要保洁服务吗？", HUserIden.PrivateStaff.val()));
        StandIns.idleUntil(() -> recycler(list).getAdapter().getItemCount() == 2);
        assertEquals("李晓红", text(row(list, 0), R.id.mNameTV));
        assertEquals(2, HChartService.getAllMessage().size());
    }

    @Test
    public void theRowLeftAfterADeleteIsTheOneTheNextDeleteRemoves() throws Exception {
        NewsListActivity list = openList(2);
        row(list, 0).findViewById(R.id.mNewsCL).performLongClick();
        tap(list, R.id.mDelNewsTV);
        row(list, 0).findViewById(R.id.mNewsCL).performLongClick();
        tap(list, R.id.mButtonBgTV); // closing the menu redraws the pressed row, now the first
        assertEquals(list.getColor(R.color.white), ((ColorDrawable) row(list, 0).findViewById(R.id.mNewsCL).getBackground()).getColor());
        row(list, 0).findViewById(R.id.mNewsCL).performLongClick();
        tap(list, R.id.mDelNewsTV);
        assertEquals(0, recycler(list).getAdapter().getItemCount());
        assertNull(HChartService.getChart(SHOP_STAFF, "S0001", HUserIden.ProductStaff.val()));
    }

    @Test
    public void aLongPressPinsAndUnpinsAConversation() throws Exception {
        NewsListActivity list = openList(2);
        row(list, 1).findViewById(R.id.mNewsCL).performLongClick();
        assertEquals("置顶", text(list.getWindow().getDecorView(), R.id.mUpNewsTV));
        tap(list, R.id.mUpNewsTV);
        assertEquals(View.GONE, list.findViewById(R.id.mSetNewsLL).getVisibility());
        assertEquals("享服旗舰店", text(row(list, 0), R.id.mNameTV));
        assertTrue(HChartService.getChart("BCN2000001", "S0001", HUserIden.ProductStaff.val()).getIsTop());

        row(list, 0).findViewById(R.id.mNewsCL).performLongClick();
        assertEquals("取消置顶", text(list.getWindow().getDecorView(), R.id.mUpNewsTV));
        tap(list, R.id.mUpNewsTV);
        assertFalse(HChartService.getChart("BCN2000001", "S0001", HUserIden.ProductStaff.val()).getIsTop());
    }

    @Test
    public void openingAConversationShowsItsHistoryAndReadsIt() throws Exception {
        NewsListActivity list = openList(2);
        ChatSides.Staff staff = sides.staff(STAFF);
        staff.send(staff.text("到楼下了。", HUserIden.PrivateStaff.val()));
        StandIns.idleUntil(() -> "到楼下了。".equals(text(row(list, 0), R.id.mOneNewsTV)));
        assertEquals(1, HChartMessageService.getAllNotRedMessage().size());

        row(list, 0).findViewById(R.id.mNewsCL).performClick();
        Intent chat = nextStarted(list);
        assertEquals(NewsActivity.class.getName(), chat.getComponent().getClassName());
        NewsActivity screen = Robolectric.buildActivity(NewsActivity.class, chat).setup().get();
        assertEquals("专属客服(李晓红)", ((TextView) screen.findViewById(R.id.mTitleNameTV)).getText().toString());
        RecyclerView messages = screen.findViewById(R.id.mRecyclerView);
        assertEquals(4, messages.getAdapter().getItemCount());
        assertEquals(0, HChartMessageService.getAllNotRedMessage().size());
        HChat chatRow = HChartService.getChart(STAFF, null, HUserIden.PrivateStaff.val());
        assertEquals("13900000001", chatRow.getTargetPhone());
    }
}
