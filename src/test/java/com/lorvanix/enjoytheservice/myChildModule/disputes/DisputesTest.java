/*
 * Covers transaction feedback. It lists the order items open to a dispute and files one with a
 * type, text and photo. It checks that a second screen submitting for the same item is refused. It
 * shows filed disputes by status and cancels a waiting one. openDisputes resets the backend, logs
 * in, opens the Me tab and builds DisputesApplyListActivity from the intent it starts. The
 * controller is kept so tests can stop and restart the list and watch it reload. list() finds
 * whichever DisputeFragment is shown, so the row helpers follow tab switches. dispute() looks up
 * the backend's stored disputes by order item id.
 */
package com.lorvanix.enjoytheservice.myChildModule.disputes;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.fragment.MyFragmentTest;
import com.lorvanix.enjoytheservice.myChildModule.disputes.fragment.DisputeFragment;
import com.lorvanix.enjoytheservice.myChildModule.order.AfterSalesTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Transaction feedback (disputes, B25 and B26) from the Me tab: enjoy01's paid orders make ten
 * orders of items open to a dispute; filed are 17001 (英语口语, Service, waiting), 17002 (apples,
 * Product, accepted) and 17003 (legal advice, Service, handled).
 */
@RunWith(RobolectricTestRunner.class)
public class DisputesTest {

    /**
     * Kept to pause, stop and restart the list around the dispute screens, which makes the list
     * reload.
     */
    private ActivityController<DisputesApplyListActivity> screen;
    private DisputesApplyListActivity disputes;

    @Before
    public void openDisputes() {
        StandIns.resetBackend();
        Home1Activity home = MyFragmentTest.openMeTab(StandIns.loginToHome());
        tap(home, R.id.my_disputes);
        screen = Robolectric.buildActivity(DisputesApplyListActivity.class, nextStarted(home)).setup();
        disputes = screen.get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // For an activity, the view is searched for from its window's decor view.
        return text(screen.getWindow().getDecorView(), id);
    }

    private RecyclerView list() {
        // The tabs are fragments, with the others hidden, so the first DisputeFragment that is not
        // hidden gives the list on screen; if none is shown, the test fails.
        for (Fragment f : disputes.getSupportFragmentManager().getFragments())
            if (f instanceof DisputeFragment && !f.isHidden()) return f.getView().findViewById(R.id.mRecyclerView);
        throw new AssertionError("no tab shown");
    }

    private View row(int position) {
        // Delegates to AfterSalesTest.row for the row view at the given position of the shown
        // list.
        return AfterSalesTest.row(list(), position);
    }

    /** The shown tab's rows, once it has count, as "order goods [label]". */
    private List<String> rows(int count) {
        idleUntil(() -> list().getAdapter().getItemCount() == count);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = row(i);
            // The label is added only when shown, so rows of items still open read as order number
            // and goods name only.
            rows.add(text(row, R.id.mOrderNOTV) + " " + text(row, R.id.mGoodsNameTV)
                    + (row.findViewById(R.id.mTypeTV).getVisibility() == View.VISIBLE ? " " + text(row, R.id.mTypeTV) : ""));
        }
        return rows;
    }

    private static JSONObject dispute(long line) {
        // Scans the stored disputes for the given order item id and returns null when none is
        // filed, which the cancel test relies on.
        for (Object o : StandIns.backend().list("transactionDisputes"))
            if (((JSONObject) o).getLongValue("storeOrderGoodsId") == line) return (JSONObject) o;
        return null;
    }

    /** A dispute screen the list started, built, with its goods shown. */
    private DisputeAppleActivity started(Intent intent) {
        DisputeAppleActivity apply = Robolectric.buildActivity(DisputeAppleActivity.class, intent).setup().get();
        // The goods name fills in after the screen's request replies, so the screen is returned
        // only once it is non-empty.
        idleUntil(() -> text(apply, R.id.mGoodsServiceName).length() > 0);
        return apply;
    }

    @Test
    public void fileADisputeOnAnOrderItemWithTypeTextAndPhotoOnce() throws Exception {
        // Waits for all 11 open items before scrolling.
        idleUntil(() -> list().getAdapter().getItemCount() == 11);
        // The user swipes down to the last item: the list stays, and every item is on it.
        list().scrollBy(0, 100000);
        StandIns.idleAfter(300);
        assertEquals(View.VISIBLE, list().getVisibility());
        // The last item, index 10, is the tea on order HCY17000003.
        assertEquals("HCY17000003 绿源西湖龙井 250g", rows(11).get(10));

        // Tapped twice by mistake: two screens open for the item.
        row(10).findViewById(R.id.mAppleByttonTV).performClick();
        row(10).findViewById(R.id.mAppleByttonTV).performClick();
        Intent first = nextStarted(disputes);
        Intent second = nextStarted(disputes);
        // The list is stopped while the dispute screens run, so its restart at the end reloads it.
        screen.pause().stop();
        DisputeAppleActivity apply = started(first);
        idleUntil(() -> text(apply, R.id.mMyServiceName).equals("李晓红"));
        assertEquals("交易反馈 HCY17000003 王晓明", text(apply, R.id.mTitleNameTV) + " " + text(apply, R.id.mOrderNOTV) + " "
                + text(apply, R.id.mGoodsServiceName));
        tap(apply, R.id.mDisputerTypeLL);
        AfterSalesTest.choose("产品反馈");
        type(apply, R.id.mTextTypeDataET, "茶叶有霉味");
        AfterSalesTest.pickPhoto(apply, apply.findViewById(R.id.mImageRecyclerView), "tea.png");
        // This is the submit; after the reply the title switches to the waiting status.
        tap(apply, R.id.mTitleSetTV);
        idleUntil(() -> text(apply, R.id.mTitleNameTV).equals("待受理"));
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("产品反馈 茶叶有霉味", text(apply, R.id.mSelectTypeDataTV) + " " + text(apply, R.id.mTextTypeDataTV));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.mDownButtonTV).getVisibility());
        // 17005 is the order item id of the tea; its stored dispute has status A, type Product,
        // the typed text, the user's card number and the agent's card number.
        JSONObject filed = dispute(17005);
        assertEquals("A Product 茶叶有霉味 BCN20000001 BCN1500002", filed.getString("status") + " " + filed.getString("type") + " "
                + filed.getString("content") + " " + filed.getString("esPersonalBcn") + " " + filed.getString("agentBcn"));
        // The order item's record carries the same dispute id as the stored dispute, linking the
        // two.
        assertEquals(filed.getLongValue("transactionDisputesId"), AfterSalesTest.line(17005).getLongValue("transactionDisputesId"));
        try (InputStream in = new URL(Config.Url(filed.getString("pic1"))).openStream()) {
            assertArrayEquals("tea.png".getBytes(), in.readAllBytes());
        }

        // The second screen's submit finds the one filed (101) and shows it.
        DisputeAppleActivity again = started(second);
        tap(again, R.id.mDisputerTypeLL);
        AfterSalesTest.choose("服务反馈");
        tap(again, R.id.mTitleSetTV);
        idleUntil(() -> text(again, R.id.mTitleNameTV).equals("待受理"));
        assertEquals("该商品已申请,不可重复申请", ShadowToast.getTextOfLatestToast());
        assertEquals("产品反馈 茶叶有霉味", text(again, R.id.mSelectTypeDataTV) + " " + text(again, R.id.mTextTypeDataTV));
        assertEquals(1, StandIns.backend().list("transactionDisputes").stream()
                .filter(d -> ((JSONObject) d).getLongValue("storeOrderGoodsId") == 17005).count());

        // Back on the list, which reloads without the item.
        screen.restart().resume();
        // The reload drops the filed item, so 11 open items become 10.
        idleUntil(() -> list().getAdapter().getItemCount() == 10);
    }

    @Test
    public void seeFiledDisputesByStatusAndCancelOneWaiting() {
        // Switches to the filed tab; its three disputes appear as waiting, accepted and handled.
        tap(disputes, R.id.mAppledRB);
        assertEquals(List.of("HCY17000003 英语口语 一对一 10课时 待受理", "HCY17000004 有机苹果 5斤装 已受理", "HCY17000004 法律咨询 1小时 已处理"), rows(3));

        row(2).findViewById(R.id.mGoodsDataCL).performClick();
        DisputeAppleActivity handled = started(nextStarted(disputes));
        assertEquals("已处理 已与商家核实，退还咨询费100元并另约律师跟进 服务反馈 律师答复敷衍，没有解决问题", text(handled, R.id.mTitleNameTV) + " "
                + text(handled, R.id.mTopTV) + " " + text(handled, R.id.mSelectTypeDataTV) + " " + text(handled, R.id.mTextTypeDataTV));
        // A handled dispute shows the reply and hides the cancel button.
        assertEquals(View.GONE, handled.findViewById(R.id.mDownButtonTV).getVisibility());

        row(1).findViewById(R.id.mGoodsDataCL).performClick();
        DisputeAppleActivity accepted = started(nextStarted(disputes));
        assertEquals("已受理 产品反馈 李晓红", text(accepted, R.id.mTitleNameTV) + " " + text(accepted, R.id.mSelectTypeDataTV) + " "
                + text(accepted, R.id.mMyServiceName));
        // The accepted dispute shows its one stored photo and no cancel button.
        assertEquals(1, ((RecyclerView) accepted.findViewById(R.id.mImageRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, accepted.findViewById(R.id.mDownButtonTV).getVisibility());

        row(0).findViewById(R.id.mGoodsDataCL).performClick();
        // The list is stopped before the waiting dispute's screen is built, so the later restart
        // reloads it.
        screen.pause().stop();
        DisputeAppleActivity waiting = started(nextStarted(disputes));
        assertEquals("待受理 服务反馈", text(waiting, R.id.mTitleNameTV) + " " + text(waiting, R.id.mSelectTypeDataTV));
        // Cancelling finishes the screen, deletes the dispute for item 17004 and clears the order
        // item's dispute id.
        tap(waiting, R.id.mDownButtonTV);
        idleUntil(waiting::isFinishing);
        assertEquals("取消申请成功", ShadowToast.getTextOfLatestToast());
        assertNull(dispute(17004));
        assertTrue(AfterSalesTest.line(17004).get("transactionDisputesId") == null);

        screen.restart().resume();
        // After the reload, only the two disputes that were not cancelled remain on the filed tab.
        assertEquals(List.of("HCY17000004 有机苹果 5斤装 已受理", "HCY17000004 法律咨询 1小时 已处理"), rows(2));
    }
}
