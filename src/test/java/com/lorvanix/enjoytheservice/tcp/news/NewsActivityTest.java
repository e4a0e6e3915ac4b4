package com.lorvanix.enjoytheservice.tcp.news;

import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static com.lorvanix.enjoytheservice.tcp.ChatSides.SHOP_STAFF;
import static com.lorvanix.enjoytheservice.tcp.ChatSides.STAFF;
import static com.lorvanix.enjoytheservice.tcp.ChatSides.USER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.bean.StoreAgentProduct;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsDateActivity;
import com.lorvanix.enjoytheservice.tcp.ChatSides;
import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.domain.HUserIden;
import com.lorvanix.greendao.service.HChartMessageService;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A chat (NewsActivity) opened from Home's staff card or a goods page: text, picture, voice,
 * product card, call, against the chat and backend stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    private ChatSides sides;
    private Home1Activity home;
    private ActivityController<NewsActivity> controller;
    private NewsActivity chat;

    @Before
    public void loggedIn() throws Exception {
        sides = new ChatSides();
        home = sides.loginToHome();
    }

    @After
    public void end() throws Exception {
        sides.close();
    }

    /** Home's staff card: the chat button opens the chat with the user's own staff member. */
    private void openFromStaffCard() {
        StandIns.idleUntil(() -> home.findViewById(R.id.mStaffInfoLayout).getVisibility() == View.VISIBLE);
        tap(home, R.id.mStaffNewsIV);
        open(nextStarted(home));
    }

    private void open(Intent intent) {
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(NewsActivity.class, intent).setup();
        chat = controller.get();
    }

    private RecyclerView messages() {
        return chat.findViewById(R.id.mRecyclerView);
    }

    private View row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return messages().findViewHolderForAdapterPosition(position).itemView;
    }

    /** A file as the backend stand-in serves it to the staff's app. */
    private static byte[] served(String path) throws Exception {
        try (InputStream in = new URL(Config.Url(path)).openStream()) {
            return in.readAllBytes();
        }
    }

    private static int unread() {
        try {
            return HChartMessageService.getAllNotRedMessage().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theStaffCardOpensTheChatWithWhatTheStaffWroteNowRead() throws Exception {
        ChatSides.Staff staff = sides.staff(STAFF);
        staff.send(staff.text("您好，今天有空吗？", HUserIden.PrivateStaff.val()));
        StandIns.idleUntil(() -> home.findViewById(R.id.mMessageDianDianTV).getVisibility() == View.VISIBLE);

        openFromStaffCard();
        assertEquals("专属客服(李晓红)", ((TextView) chat.findViewById(R.id.mTitleNameTV)).getText().toString());
        assertEquals(1, messages().getAdapter().getItemCount());
        assertEquals("您好，今天有空吗？", ((TextView) row(0).findViewById(R.id.mDataTV)).getText().toString());
        assertEquals(0, unread());
    }

    @Test
    public void aTextReachesTheStaffAndTheReplyShowsRead() throws Exception {
        ChatSides.Staff staff = sides.staff(STAFF);
        openFromStaffCard();
        type(chat, R.id.mTextET, "请明早九点上门。");
        tap(chat, R.id.mSendingButtonTV);
        // The service gets the message to send on its Intent, as Android hands it on.
        sides.deliverServiceStarts();
        HChartMessage got = staff.receive();
        assertEquals("请明早九点上门。", got.getMessage());
        assertEquals(USER, got.getSenderBcn());
        assertEquals(HUserIden.PrivateStaff.val(), got.getReceiverIden());
        assertEquals("", ((TextView) chat.findViewById(R.id.mTextET)).getText().toString());
        assertEquals(1, messages().getAdapter().getItemCount());
        // The chat stand-in's send result reaches the screen.
        StandIns.idleUntil(() -> ShadowLog.getLogsForTag(NewsActivity.class.getName()).stream().anyMatch(l -> l.msg.equals("发送成功")));
        JSONObject log = ChatSides.logOf(got.getMessageId());
        assertEquals(USER, log.getString("bcn"));
        assertEquals(STAFF, log.getString("employeeBcn"));

        staff.send(staff.text("好的，准时到。", HUserIden.PrivateStaff.val()));
        StandIns.idleUntil(() -> messages().getAdapter().getItemCount() == 2);
        assertEquals("好的，准时到。", ((TextView) row(0).findViewById(R.id.mDataTV)).getText().toString());
        StandIns.idleUntil(() -> unread() == 0);
        assertEquals(2, HChartMessageService.getAllMessage().size());
    }

    @Test
    public void aTextToStaffWhoAreOfflineIsKeptForThemAndTheUserStaysConnected() throws Exception {
        openFromStaffCard();
        type(chat, R.id.mTextET, "在吗？");
        tap(chat, R.id.mSendingButtonTV);
        sides.deliverServiceStarts();
        StandIns.idleUntil(() -> ShadowLog.getLogsForTag(NewsActivity.class.getName()).stream().anyMatch(l -> l.msg.equals("发送失败")));
        StandIns.idleAfter(300);
        // checkOnline finds the user connected, so the chat service is not started again.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(1, messages().getAdapter().getItemCount());
        String id = HChartMessageService.getAllMessage().get(0).getMessageId();
        assertNotNull(ChatSides.logOf(id));
    }

    @Test
    public void aPickedPictureIsUploadedAndSentAsItsPath() throws Exception {
        ChatSides.Staff staff = sides.staff(STAFF);
        staff.send(staff.text("发张照片看看。", HUserIden.PrivateStaff.val()));
        openFromStaffCard();
        tap(chat, R.id.mQiTaIV);
        RecyclerView menu = chat.findViewById(R.id.mMenuRecyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("相册", ((TextView) menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mName)).getText().toString());
        menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mItemLL).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());

        // The picker covers the chat, then hands back the cropped picture.
        controller.pause().stop();
        Intent picked = StandIns.pickedPicture(chat, "crop_room.png", StandIns.PICTURE);
        controller.restart();
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        controller.resume();
        StandIns.idleUntil(() -> messages().getAdapter().getItemCount() == 2);
        sides.deliverServiceStarts();
        HChartMessage got = staff.receive();
        assertEquals(HChartMessage.MessageType.Image.val(), got.getMessageType());
        assertTrue(served(got.getImage()).length > 0);
        assertEquals(2, messages().getAdapter().getItemCount());
    }

    private void touch(View view, int action, View at) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                at.getX() + at.getWidth() / 2f, at.getY() + at.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aHeldVoiceIsSentAndAReceivedOnePlays() throws Exception {
        ChatSides.Staff staff = sides.staff(STAFF);
        openFromStaffCard();
        tap(chat, R.id.mYuYinIV);
        View hold = chat.findViewById(R.id.mLayoutDownCL);
        View music = chat.findViewById(R.id.mMusic);
        assertEquals(View.VISIBLE, hold.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        touch(hold, MotionEvent.ACTION_DOWN, music);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.mYuYinImageCL).getVisibility());
        SystemClock.sleep(50);
        touch(hold, MotionEvent.ACTION_UP, music);

        StandIns.idleUntil(() -> messages().getAdapter().getItemCount() == 1);
        sides.deliverServiceStarts();
        HChartMessage got = staff.receive();
        assertEquals(HChartMessage.MessageType.Music.val(), got.getMessageType());
        assertNotNull(got.getMusicTime());
        assertNotNull(served(got.getMusic()));

        HChartMessage voice = staff.text(null, HUserIden.PrivateStaff.val());
        voice.setMessageType(HChartMessage.MessageType.Music.val());
        voice.setMusic(got.getMusic());
        voice.setMusicTime(3000L);
        staff.send(voice);
        StandIns.idleUntil(() -> messages().getAdapter().getItemCount() == 2);

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Config.Url(got.getMusic())), new ShadowMediaPlayer.MediaInfo(3000, 0));
        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player.set(shadow));
        row(0).findViewById(R.id.mDataLL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.get().getState());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(ShadowMediaPlayer.State.END, player.get().getState());
    }

    @Test
    public void aProductCardFromAGoodsPageIsSentAndOpensTheGoods() throws Exception {
        ChatSides.Staff shop = sides.staff(SHOP_STAFF);
        // As the goods page (GoodsDateActivity's service button) opens the store's chat for its product.
        JSONObject goods = StandIns.backend().list("goods").getJSONObject(0);
        StoreAgentProduct p = JSON.parseObject("{\"storeAgentProductId\":1,\"goodsId\":1,\"agentBcn\":\"BCN2000001\","
                + "\"agentStoreNO\":\"S0001\",\"agentName\":\"王小店\",\"agentHeadPic\":\"/HongCaiYun/upload/staff1.png\","
                + "\"agentStoreName\":\"享服旗舰店\",\"agentStoreLogo\":\"/HongCaiYun/upload/store1.png\"}", StoreAgentProduct.class);
        p.setGoods(JSON.parseObject(goods.toJSONString(), com.lorvanix.enjoytheservice.bean.Goods.class));
        NewsActivity.startAction(home, p, HUserIden.ProductStaff.val(), p.getAgentBcn(), p.getAgentStoreNO(), p.getAgentName(),
                p.getAgentHeadPic(), p.getAgentStoreName(), p.getAgentStoreLogo(), null);
        open(nextStarted(home));
        assertEquals("享服旗舰店", ((TextView) chat.findViewById(R.id.mTitleNameTV)).getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.mTitleSearchIV).getVisibility());
        assertEquals(1, messages().getAdapter().getItemCount());
        assertEquals(goods.getString("goodsName"), ((TextView) row(0).findViewById(R.id.mAGoodsNameTV)).getText().toString());

        row(0).findViewById(R.id.mASendGoodsButtonTV).performClick();
        sides.deliverServiceStarts();
        HChartMessage got = shop.receive();
        assertEquals(HChartMessage.MessageType.Goods.val(), got.getMessageType());
        assertEquals(Long.valueOf(1), got.getStoreAgentProductId());
        assertEquals(goods.getString("goodsName"), got.getGoodsName());
        assertEquals("S0001", got.getReceiverStoreNO());
        assertEquals("享服旗舰店", got.getReceiverStoreName());

        row(0).findViewById(R.id.mSendGoodsCLayout).performClick();
        Intent goodsPage = shadowOf(chat).getNextStartedActivity();
        assertEquals(GoodsDateActivity.class.getName(), goodsPage.getComponent().getClassName());
        assertEquals(1L, goodsPage.getLongExtra(GoodsDateActivity.PRODUCT_KEY, 0));
    }

    @Test
    public void callingThePartnerAsksFirstThenOpensTheDialer() throws Exception {
        openFromStaffCard();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.mTitleSearchIV).getVisibility());
        tap(chat, R.id.mTitleSearchIV);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.mDialogTitleTV)).getText().toString().endsWith("13900000001"));
        confirm.findViewById(R.id.mDialogOKB).performClick();
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void anEmptiedTextIsNotSent() throws Exception {
        openFromStaffCard();
        type(chat, R.id.mTextET, "在");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.mSendingButtonTV).getVisibility());
        type(chat, R.id.mTextET, "");
        assertEquals(View.GONE, chat.findViewById(R.id.mSendingButtonTV).getVisibility());
        // A tap that lands as the field empties sends nothing.
        tap(chat, R.id.mSendingButtonTV);
        assertEquals(0, messages().getAdapter().getItemCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(0, HChartMessageService.getAllMessage().size());
    }
}
