/*
 * Checks the Home tab of Home1Activity for the seeded user: the recommended goods tiles and the
 * other entry points each start their screen, and the exclusive staff card shows name,
 * declaration, grade and stars and offers a call, a chat and the store. Each tap is followed by
 * reading the next intent recorded on home's shadow, so intents are read in the order the taps
 * fire them. The chat is checked through HChartService, reading back the HChat whose id the chat
 * intent carries.
 */
package com.lorvanix.enjoytheservice.home.fragment;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.activity.ActivitiesActivity;
import com.lorvanix.enjoytheservice.activity.SocialActivitiesActivity;
import com.lorvanix.enjoytheservice.bean.HGoodsRecommendGroup;
import com.lorvanix.enjoytheservice.goods.SearchActivity;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.FindGoodsActivity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsStoreActivity;
import com.lorvanix.enjoytheservice.tcp.news.NewsActivity;
import com.lorvanix.enjoytheservice.tcp.news.NewsListActivity;
import com.lorvanix.greendao.domain.HChat;
import com.lorvanix.greendao.domain.HUserIden;
import com.lorvanix.greendao.service.HChartService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Home tab of the seeded user enjoy01: recommended goods groups and the exclusive staff card. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private Home1Activity home;

    @Before
    public void logIn() {
        StandIns.resetBackend();
        home = StandIns.loginToHome();
    }

    /**
     * Each call takes one intent off the recorded queue, so a tap that started nothing would shift
     * every later check.
     */
    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void goodsGroupTilesAndTheOtherExitsOpenTheirScreens() {
        GridLayout tiles = home.findViewById(R.id.mFindMoreGL);
        // Tiles are added once the groups load; the seed has three.
        idleUntil(() -> tiles.getChildCount() == 3);
        TextView second = tiles.getChildAt(1).findViewById(R.id.mTitleView);
        assertEquals("家居好物", second.getText().toString());

        tiles.getChildAt(1).performClick();
        Intent group = next();
        assertEquals(FindGoodsActivity.class.getName(), screen(group));
        // GROUP_KEY carries the whole HGoodsRecommendGroup, so its name can be read on the intent.
        assertEquals("家居好物", ((HGoodsRecommendGroup) group.getSerializableExtra(FindGoodsActivity.GROUP_KEY)).getGroupName());

        tap(home, R.id.linearLayout);
        assertEquals(SearchActivity.class.getName(), screen(next()));
        tap(home, R.id.mNews);
        assertEquals(NewsListActivity.class.getName(), screen(next()));
        tap(home, R.id.mActivityLayout);
        assertEquals(ActivitiesActivity.class.getName(), screen(next()));
        tap(home, R.id.mSocialActivityLayout);
        Intent social = next();
        assertEquals(SocialActivitiesActivity.class.getName(), screen(social));
        // Social and local both open SocialActivitiesActivity and are told apart only by the
        // intent action, which must differ.
        tap(home, R.id.mLoaclActivityLayout);
        Intent local = next();
        assertEquals(SocialActivitiesActivity.class.getName(), screen(local));
        assertNotEquals(social.getAction(), local.getAction());
    }

    @Test
    public void staffCardCallsChatsAndOpensTheStore() throws Exception {
        TextView name = home.findViewById(R.id.mStaffNameTv);
        // The staff card fills asynchronously; a non-empty name means it has loaded.
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("李晓红", name.getText().toString());
        assertEquals("专注家政与生活服务五年，随叫随到。", ((TextView) home.findViewById(R.id.mStaffDeclarationSpeakTv)).getText().toString());
        assertEquals("4.5", ((TextView) home.findViewById(R.id.mGradeTV)).getText().toString());
        // With grade 4.5 the test expects stars 1 to 4 visible and star 5 gone.
        int[] stars = {R.id.mStar1IV, R.id.mStar2IV, R.id.mStar3IV, R.id.mStar4IV, R.id.mStar5IV};
        for (int i = 0; i < 5; i++) {
            assertEquals("star " + (i + 1), i < 4 ? View.VISIBLE : View.GONE, home.findViewById(stars[i]).getVisibility());
        }

        // The phone icon asks first, then the dialer opens with the staff member's phone.
        tap(home, R.id.mStaffPhoneIV);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm title joins the staff member's name and phone with a newline.
        assertEquals("李晓红\n13900000001", ((TextView) confirm.findViewById(R.id.mDialogTitleTV)).getText().toString());
        confirm.findViewById(R.id.mDialogOKB).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in.
        assertEquals("tel:13900000001", dial.getDataString());

        // The chat icon opens the chat with that staff member.
        tap(home, R.id.mStaffNewsIV);
        Intent chat = next();
        assertEquals(NewsActivity.class.getName(), screen(chat));
        // The chat id travels as the long extra ARG_CHAT, read with 0 as the fallback.
        HChat hChat = HChartService.getChart(chat.getLongExtra("ARG_CHAT", 0));
        assertEquals(HUserIden.PrivateStaff.val(), hChat.getTargetIden());
        assertEquals("BCN20000001", hChat.getTargetBcn());
        assertEquals("李晓红", hChat.getTargetName());
        assertEquals("13900000001", hChat.getTargetPhone());
        // The chat belongs to the logged-in user's card number, with the staff member as target.
        assertEquals("BCN10000001", hChat.getOwnerBcn());

        // The head opens the staff member's store.
        tap(home, R.id.mStaffHeadIv);
        Intent store = next();
        assertEquals(GoodsStoreActivity.class.getName(), screen(store));
        // The store screen receives the staff member's store code through RECOMMEND_KEY.
        assertEquals("S0001", store.getStringExtra(GoodsStoreActivity.RECOMMEND_KEY));
    }
}
