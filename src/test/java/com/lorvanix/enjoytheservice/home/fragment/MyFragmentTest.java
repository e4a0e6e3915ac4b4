/*
 * Drives the Me tab of Home1Activity after a login through StandIns. The @Before reaches the tab
 * with openMeTab, which other Me-tab tests also call, and keeps the MyFragment's root view. Tests
 * read its TextViews through text and tap views through tapOpens. tapOpens idles the main looper
 * and returns the class name of the next activity Home started. Each test starts from
 * StandIns.resetBackend, so profile counts and favourites come from the same seeded data every
 * run.
 */
package com.lorvanix.enjoytheservice.home.fragment;

import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.mine.aboutUs.AboutUsActivity;
import com.lorvanix.enjoytheservice.home.mine.setting.SettingActivity;
import com.lorvanix.enjoytheservice.home.myAccount.MyAccountActivity;
import com.lorvanix.enjoytheservice.home.myCoupons.MyCouponsActivity;
import com.lorvanix.enjoytheservice.home.servicemTickling.ServiceTicklingActivity;
import com.lorvanix.enjoytheservice.login.LoginNewActivity;
import com.lorvanix.enjoytheservice.memberAndSalesperson.MemberApplyActivity;
import com.lorvanix.enjoytheservice.myChildModule.collection.CollectionActivity;
import com.lorvanix.enjoytheservice.myChildModule.collection.CollectionServiceActivity;
import com.lorvanix.enjoytheservice.myChildModule.disputes.DisputesApplyListActivity;
import com.lorvanix.enjoytheservice.myChildModule.order.MyOrderActivity;
import com.lorvanix.enjoytheservice.myChildModule.order.fragment.OrderFragment.OrderType;
import com.lorvanix.enjoytheservice.tcp.news.NewsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The Me tab (profile summary and its links, log out), after a real login. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private Home1Activity home;
    private View me;

    @Before
    public void openMeTab() {
        StandIns.resetBackend();
        home = openMeTab(StandIns.loginToHome());
        // The fragment is found by type among Home's fragments, so findFirst().get() throws if no
        // MyFragment is attached after the tab tap.
        me = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get().getView();
    }

    /** Taps the Me tab of Home and lets its profile requests answer; Home's earlier starts are dropped. */
    public static Home1Activity openMeTab(Home1Activity home) {
        home.findViewById(R.id.mRB_Me).performClick();
        StandIns.idleAfter(300);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        return home;
    }

    private String text(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    private String tapOpens(int id) {
        me.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the activity Home started after the tap as a class name, so callers compare it
        // with Class.getName().
        return nextStarted(home).getComponent().getClassName();
    }

    @Test
    public void profileSummaryAndEachLinkOpensItsScreen() {
        // The follow count is waited for first because the profile replies arrive after the tab
        // opens; reading the name earlier could see text set before those replies.
        StandIns.idleUntil(() -> text(R.id.mFollowNumTV).equals("1"));
        assertEquals("张三", text(R.id.mNameTV)); // the profile StandIns.loginToHome finished
        assertEquals("开通诚信用户", text(R.id.mMemberUserTV));
        StandIns.idleUntil(() -> text(R.id.mLikeNumTV).equals("2")); // enjoy01's two favourites

        // links and screens are parallel arrays: the i-th view must open the i-th activity, so a
        // new link needs its screen at the same index. The favourites count mLikeNumTV is itself a
        // link and opens CollectionActivity.
        int[] links = {R.id.my_setting, R.id.my_disputes, R.id.mtoNews, R.id.mLikeNumTV, R.id.mCollectionGroupLeft,
                R.id.my_coupons, R.id.my_account, R.id.my_about, R.id.mMemberLayout, R.id.mServiceTicklingLayout};
        Class<?>[] screens = {SettingActivity.class, DisputesApplyListActivity.class, NewsListActivity.class,
                CollectionActivity.class, CollectionServiceActivity.class, MyCouponsActivity.class,
                MyAccountActivity.class, AboutUsActivity.class, MemberApplyActivity.class, ServiceTicklingActivity.class};
        for (int i = 0; i < links.length; i++) assertEquals(screens[i].getName(), tapOpens(links[i]));

        int[] orders = {R.id.mAllOrderLL, R.id.mDaifukuanTv, R.id.mDaifahuoTv, R.id.mDaishouhuoTv, R.id.mDaipingjiaTv, R.id.mTuiHuanTv};
        OrderType[] types = {OrderType.ALL, OrderType.WaitPayment, OrderType.WaitShipment, OrderType.WaitReceiving,
                OrderType.WaitEvaluation, OrderType.Service};
        for (int i = 0; i < orders.length; i++) {
            assertEquals(MyOrderActivity.class.getName(), tapOpens(orders[i]));
            // MyOrderActivity takes its tab from a static field that each tap overwrites, so
            // reading it right after the tap checks only that tap's type, e.g. mDaifukuanTv gives
            // WaitPayment.
            assertEquals(types[i], ReflectionHelpers.getStaticField(MyOrderActivity.class, "mOrderType"));
        }
    }

    @Test
    public void logOutAfterConfirmingReturnsToTheLauncher() {
        me.findViewById(R.id.my_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap only after this
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗", ((TextView) confirm.findViewById(R.id.mDialogTitleTV)).getText().toString());
        confirm.findViewById(R.id.mDialogOKB).performClick();

        // Confirming both starts LoginNewActivity and finishes Home; both are checked.
        assertEquals(LoginNewActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
