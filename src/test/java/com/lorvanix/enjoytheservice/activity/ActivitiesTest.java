/*
 * Drives the activity entries of the Home screen with Robolectric. Before each test, logIn resets
 * the backend and logs in to Home1Activity. A test taps a Home entry, takes the Intent it started
 * with nextStarted, and builds the target screen from it with open. The helpers rows, pickCity and
 * text then read or drive the built screens, waiting with idleUntil for replies before asserting
 * on list rows, dialogs and toasts. The sign-up tests also read the backend's formAnswerSheets
 * list, to check what a submit stored or that a refused submit stored nothing.
 */
package com.lorvanix.enjoytheservice.activity;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.addressPicker.wheel.WheelView;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.previewlibrary.GPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Social and local activities, from the Home tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /**
     * Home screen rebuilt by logIn before every test; each flow starts from it.
     */
    private Home1Activity home;

    @Before
    public void logIn() {
        // The reset runs before login, so each test sees the seed data and no sheets written by an
        // earlier test.
        StandIns.resetBackend();
        home = StandIns.loginToHome();
    }

    /** The screen the given one started, built from its Intent as Android would. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        // Comparing the component first makes a wrong target fail here with a clear message,
        // before buildActivity is reached.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the screen through create, start and resume, so its first request is already
        // sent when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Each laid-out row's text of the given view, once the list holds count rows and their sign-up counts. */
    private static List<String> rows(RecyclerView list, int count, int id) {
        // The wait checks the first row's sign-up text as well as the item count, so it only ends
        // once rows are bound with reply data. For example, rows(list, 10, ...) returns only when
        // ten items are loaded and row 0 reads like "2人已报名".
        idleUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0
                && list.getChildAt(0).<TextView>findViewById(R.id.mActivityNumTV).getText().toString().endsWith("人已报名"));
        List<String> texts = new ArrayList<>();
        // Only laid-out children are read, so after a scroll these are the rows now on screen, not
        // the whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(list.getChildAt(i).<TextView>findViewById(id).getText().toString());
        return texts;
    }

    /** Picks the province at index in the city dialog now shown, and confirms. */
    private static void pickCity(int province) {
        // It takes whichever dialog was shown last, so it must follow directly after the tap that
        // opens the city picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The province wheel alone decides the pick; the confirm click then hands that choice back
        // to the screen.
        dialog.<WheelView>findViewById(R.id.id_province).setCurrentItem(province);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    private static String text(Activity screen, int id) {
        return screen.<TextView>findViewById(id).getText().toString();
    }

    private SocialActivitiesActivity openSocial() {
        tap(home, R.id.mSocialActivityLayout);
        return open(home, SocialActivitiesActivity.class);
    }

    @Test
    public void browseSocialActivitiesPageByPageThenLocalOnesByCity() {
        SocialActivitiesActivity social = openSocial();
        assertEquals("社会活动", text(social, R.id.mTitleNameTV));
        RecyclerView list = social.findViewById(R.id.mRecyclerView);
        assertEquals("社区义诊进万家", rows(list, 10, R.id.mActivityDetatisTV).get(0));
        assertEquals("2人已报名", rows(list, 10, R.id.mActivityNumTV).get(0));
        assertEquals("¥30", rows(list, 10, R.id.mActivityEntryFeeTV).get(2));
        // Scrolling to the bottom loads the next page. The item count goes from 10 to 11, so the
        // second page holds one row.
        list.scrollBy(0, 10000);
        rows(list, 11, R.id.mActivityDetatisTV);
        // With the count still 11, a second scroll checks that no further page appears, and it
        // reads the bottom rows, which end with the last activity.
        list.scrollBy(0, 10000);
        List<String> last = rows(list, 11, R.id.mActivityDetatisTV);
        assertEquals("跨年公益音乐会", last.get(last.size() - 1));

        // The local list comes from another Home entry but uses the same SocialActivitiesActivity
        // class; only the title tells the two modes apart.
        tap(home, R.id.mLoaclActivityLayout);
        SocialActivitiesActivity local = open(home, SocialActivitiesActivity.class);
        assertEquals("本地活动", text(local, R.id.mTitleNameTV));
        RecyclerView localList = local.findViewById(R.id.mRecyclerView);
        assertEquals("亲子烘焙体验课", rows(localList, 4, R.id.mActivityDetatisTV).get(0));
        assertEquals("一般活动", rows(localList, 4, R.id.mActivityTypeTV).get(0));
        tap(local, R.id.mSelectCityLayout);
        // Province index 1 gives 上海市, as the next check shows. The list then reloads with that
        // city's two activities.
        pickCity(1);
        assertEquals("上海市", text(local, R.id.mTitleSetTV));
        assertEquals(List.of("浦江夜跑", "理财知识讲座"), rows(localList, 2, R.id.mActivityDetatisTV));
        assertEquals("1人已报名", rows(localList, 2, R.id.mActivityNumTV).get(0));
    }

    /** Opens the details of the social list's row at index. */
    private ActivityDetailsActivity openDetails(int index) {
        SocialActivitiesActivity social = openSocial();
        RecyclerView list = social.findViewById(R.id.mRecyclerView);
        // Waiting for ten bound rows first makes sure getChildAt(index) finds a row to click.
        rows(list, 10, R.id.mActivityDetatisTV);
        list.getChildAt(index).findViewById(R.id.mItemLayout).performClick();
        return open(social, ActivityDetailsActivity.class);
    }

    @Test
    public void detailsShowTheActivityItsPicturesAndText() {
        ActivityDetailsActivity details = openDetails(0);
        assertEquals("社区义诊进万家", text(details, R.id.mActivityNameTV));
        assertEquals("北京市朝阳区建国路88号社区服务站", text(details, R.id.mActivityAddressTV));
        assertEquals("朝阳区社区卫生服务中心", text(details, R.id.mActivityOrganizeTV));
        assertEquals("免费", text(details, R.id.mActivityFreeTV));
        assertEquals("已报名2人", text(details, R.id.mActivityPersonNumTV));
        LinearLayout blocks = details.findViewById(R.id.mRichTextLayout);
        // The rich text arrives as two blocks, and the second one is read as a TextView.
        idleUntil(() -> blocks.getChildCount() == 2);
        assertEquals("请携带身份证和既往病历。", ((TextView) blocks.getChildAt(1)).getText().toString());
        ViewPager pager = details.findViewById(R.id.mViewPager);
        // Two pictures give two pager pages and two indicator children in viewGroup.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, details.<ViewGroup>findViewById(R.id.viewGroup).getChildCount());

        // Clicking a page starts the preview screen and passes all of the pictures, here two,
        // under imagePaths.
        pager.getChildAt(0).performClick();
        Intent preview = shadowOf(details).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getParcelableArrayListExtra("imagePaths").size());
    }

    /** Opens the sign-up form of the social list's row at index, once its questions are built. */
    private ActivitiesSignUpActivity openSignUp(int index) {
        ActivityDetailsActivity details = openDetails(index);
        tap(details, R.id.mSignUpTV);
        ActivitiesSignUpActivity signUp = open(details, ActivitiesSignUpActivity.class);
        // The question views are added only after the reply arrives, so the screen is returned
        // once the form has a child.
        idleUntil(() -> signUp.<ViewGroup>findViewById(R.id.mFormLayout).getChildCount() > 0);
        return signUp;
    }

    @Test
    public void signUpWithTheFormsAnswers() {
        ActivitiesSignUpActivity signUp = openSignUp(0);
        // Row 0 is a free activity, so the total shows 免费 instead of an amount.
        assertEquals("免费", text(signUp, R.id.mTotalMoneyTV));
        type(signUp, R.id.mNameET, "张三");
        type(signUp, R.id.mPhoneET, "13800000000");
        ViewGroup form = signUp.findViewById(R.id.mFormLayout);
        ((RadioGroup) form.getChildAt(1)).getChildAt(1).performClick();
        // The form's direct children mix radio groups, check boxes and text fields. The boxes are
        // collected by type rather than by position, and four are expected.
        List<CheckBox> boxes = new ArrayList<>();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof CheckBox) boxes.add((CheckBox) form.getChildAt(i));
        }
        assertEquals(4, boxes.size());
        boxes.get(0).setChecked(true);
        boxes.get(2).setChecked(true);
        // The two text answers are found by the numeric view ids 3 and 4.
        form.<EditText>findViewById(3).setText("35");
        form.<EditText>findViewById(4).setText("高血压");
        tap(signUp, R.id.mSubmitTV);
        // The screen finishes only after the submit succeeds, so waiting on isFinishing also waits
        // for the backend reply.
        idleUntil(signUp::isFinishing);
        assertEquals("已报名", ShadowToast.getTextOfLatestToast());

        JSONArray sheets = StandIns.backend().list("formAnswerSheets");
        // The newest sheet is the last one in the list.
        JSONObject sheet = sheets.getJSONObject(sheets.size() - 1);
        assertEquals(18001L, sheet.getLongValue("activityId"));
        assertEquals("张三", sheet.getString("userName"));
        assertEquals("13800000000", sheet.getString("phone"));
        JSONArray items = sheet.getJSONArray("items");
        // The items follow the question order: the single choice 女, then the checked boxes 内科 and
        // 中医, then the two typed answers.
        assertEquals("女", items.getJSONObject(0).getJSONArray("options").getJSONObject(0).getString("optionText"));
        JSONArray chosen = items.getJSONObject(1).getJSONArray("options");
        assertEquals(List.of("内科", "中医"), List.of(chosen.getJSONObject(0).getString("optionText"), chosen.getJSONObject(1).getString("optionText")));
        assertEquals("35", items.getJSONObject(2).getString("content"));
        assertEquals("高血压", items.getJSONObject(3).getString("content"));
    }

    /** The backend refuses a paid activity (no payment is offered) and a form without a name. */
    @Test
    public void refusedSignUpsSayWhyAndStayOpen() {
        // The count is taken first so the end of the test can check that neither refused submit
        // added a sheet.
        int before = StandIns.backend().list("formAnswerSheets").size();
        ActivitiesSignUpActivity paid = openSignUp(2);
        assertEquals("总计30元", text(paid, R.id.mTotalMoneyTV));
        type(paid, R.id.mNameET, "张三");
        type(paid, R.id.mPhoneET, "13800000000");
        tap(paid, R.id.mSubmitTV);
        // The wait ends on either finish or the refusal toast, so a wrongly accepted submit fails
        // at assertFalse instead of timing out.
        idleUntil(() -> paid.isFinishing() || "该活动需缴纳报名费，暂不支持在线报名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(paid.isFinishing());

        // Row 1 is free. Only the phone is typed, so the name stays empty.
        ActivitiesSignUpActivity free = openSignUp(1);
        type(free, R.id.mPhoneET, "13800000000");
        tap(free, R.id.mSubmitTV);
        idleUntil(() -> free.isFinishing() || "请填写姓名和手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请填写姓名和手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(free.isFinishing());
        assertEquals(before, StandIns.backend().list("formAnswerSheets").size());
    }

    /** The tab of the activities screen now shown. */
    private static RecyclerView currentList(ActivitiesActivity screen) {
        ViewPager pager = screen.findViewById(R.id.mViewPager);
        // The adapter's fragment for the current page supplies the list; requireView needs that
        // fragment's view to exist already.
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return tab.requireView().findViewById(R.id.mRecyclerView);
    }

    /** The three tabs list the same activities, as the first commit has them. */
    @Test
    public void activitiesScreenTabs() {
        tap(home, R.id.mActivityLayout);
        ActivitiesActivity screen = open(home, ActivitiesActivity.class);
        assertEquals("社区义诊进万家", rows(currentList(screen), 10, R.id.mActivityDetatisTV).get(0));
        // Tapping the mine button moves the pager to page 2, and the list there starts with the
        // same first row.
        tap(screen, R.id.mMineRB);
        assertEquals(2, screen.<ViewPager>findViewById(R.id.mViewPager).getCurrentItem());
        assertEquals("社区义诊进万家", rows(currentList(screen), 10, R.id.mActivityDetatisTV).get(0));
        // The link also works the other way: paging to 1 checks the hot button.
        screen.<ViewPager>findViewById(R.id.mViewPager).setCurrentItem(1);
        assertEquals(R.id.mHotRB, screen.<RadioGroup>findViewById(R.id.mRadioGroup).getCheckedRadioButtonId());
    }

    @Test
    public void filterByCityTimePriceAndContent() {
        tap(home, R.id.mActivityLayout);
        ActivityController<ActivitiesActivity> controller =
                Robolectric.buildActivity(ActivitiesActivity.class, nextStarted(home)).setup();
        ActivitiesActivity screen = controller.get();
        rows(currentList(screen), 10, R.id.mActivityDetatisTV);
        tap(screen, R.id.mTitleSetTV);
        // The pause and stop mirror the filter screen covering this one. The restart and resume
        // further down are what bring back the filtered list.
        controller.pause().stop();
        ActivitiesScreenActivity filter = open(screen, ActivitiesScreenActivity.class);
        tap(filter, R.id.mCityLayout);
        pickCity(1);
        // The city text joins province and city, so index 1 reads 上海市上海市.
        assertEquals("上海市上海市", text(filter, R.id.mCityNameTV));
        tap(filter, R.id.mRB6);
        tap(filter, R.id.mPriceRB2);
        ViewGroup contents = filter.findViewById(R.id.mContentVG);
        contents.getChildAt(3).performClick();
        contents.getChildAt(12).performClick();
        // Chip 3 reads as unchecked after chip 12 was clicked.
        assertFalse(((CheckBox) contents.getChildAt(3)).isChecked());
        tap(filter, R.id.mSubmitTV);
        // Submitting closes the filter screen at once, without waiting for a reply.
        assertTrue(filter.isFinishing());

        controller.restart().resume();
        // Back on the list, only 浦江夜跑 passes the chosen city, time, price and content together.
        assertEquals(List.of("浦江夜跑"), rows(currentList(screen), 1, R.id.mActivityDetatisTV));
    }
}
