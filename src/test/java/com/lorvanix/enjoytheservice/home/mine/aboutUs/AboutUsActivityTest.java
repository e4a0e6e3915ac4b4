/*
 * Reaches AboutUsActivity as a user does, from the Me tab after a login, then builds each linked
 * page from the intent its tap started. One test checks the version text and the URLs the
 * agreement and privacy pages load. The other fills in the problem report in SoftwareActivity and
 * picks three screenshots through PictureSelector's result flow. It then submits and reads the
 * saved question and its image files back from StandIns.backend(). PictureSelector's double-tap
 * guard is a static field, so forgetLastPickerTap clears it before each picker tap and after every
 * test.
 */
package com.lorvanix.enjoytheservice.home.mine.aboutUs;

import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.fragment.MyFragmentTest;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;

/** About us and the problem report with screenshots, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {


    private AboutUsActivity about;

    @Before
    public void openAboutUs() {
        StandIns.resetBackend();
        Home1Activity home = MyFragmentTest.openMeTab(StandIns.loginToHome());
        tap(home, R.id.my_about);
        // Robolectric builds the about screen from the intent Home started and takes it through
        // create to resume.
        about = Robolectric.buildActivity(AboutUsActivity.class, nextStarted(home)).setup().get();
    }

    @Test
    public void versionAgreementAndPrivacyPages() {
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.mVersionTV)).getText().toString());
        int[] links = {R.id.mServiceAgreementTV, R.id.mPrivacyPolicyTV};
        String[] pages = {Interface.serviceAgreement, Interface.privacyPolicy};
        for (int i = 0; i < links.length; i++) {
            tap(about, links[i]);
            // Each page is built from the intent its own tap started, so the loop checks that each
            // link sends its own URL into the WebView.
            ServiceAgreementActivity page = Robolectric.buildActivity(ServiceAgreementActivity.class, nextStarted(about)).setup().get();
            assertEquals(pages[i], shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
        }
    }

    @Test
    public void reportAProblemWithThreeScreenshots() throws Exception {
        tap(about, R.id.mSoftwareTV);
        SoftwareActivity report = Robolectric.buildActivity(SoftwareActivity.class, nextStarted(about)).setup().get();
        tap(report, R.id.mSoftwareTypeTV);
        // Picks the list's second entry, position 1, which the screen then shows as 产品.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals("产品", ((TextView) report.findViewById(R.id.mProblemTypeTV)).getText().toString());
        type(report, R.id.mContentET, "下单后地址没有显示");

        RecyclerView images = report.findViewById(R.id.recycler);
        for (int i = 0; i < 3; i++) {
            // A final copy of i for the lambda; the cell at index i is the add cell, which follows
            // the i pictures already picked.
            int addCell = i;
            StandIns.idleUntil(() -> images.getChildCount() == addCell + 1);
            // Taps in this loop come with little time between them, so the guard is cleared before
            // each.
            forgetLastPickerTap();
            images.getChildAt(addCell).findViewById(R.id.fiv).performClick();
            pickCroppedScreenshot(report, "shot" + i + ".png");
        }
        StandIns.idleUntil(() -> images.getAdapter().getItemCount() == 3); // no add cell once three are in
        tap(report, R.id.mSubmitTV);

        StandIns.idleUntil(report::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The reset in @Before leaves the submitted question as the only one, at index 0.
        JSONObject kept = StandIns.backend().list("questions").getJSONObject(0);
        assertEquals("BCN10000001 产品 下单后地址没有显示", kept.getString("bcn") + " " + kept.getString("problemType") + " " + kept.getString("content"));
        assertEquals(3, kept.getJSONArray("images").size());
        for (Object path : kept.getJSONArray("images")) {
            // Each stored path is resolved with Config.Url and downloaded, so the check covers the
            // uploaded bytes, not just their count.
            try (InputStream in = new URL(Config.Url((String) path)).openStream()) {
                assertArrayEquals(StandIns.PICTURE, in.readAllBytes());
            }
        }
    }

    /** PictureSelector ignores a tap within 800 ms of its last one: a user pauses longer. */
    @After
    public void forgetLastPickerTap() {
        // Zero puts the last tap far enough back for the next tap to pass the 800 ms check.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** PictureSelector hands back one picked image with its 1:1 crop, as its result intent. */
    private static void pickCroppedScreenshot(Activity screen, String name) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // receiveResult hands the picked picture's intent to the screen's onActivityResult as if
        // the picker had returned RESULT_OK.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, StandIns.pickedPicture(screen, name, StandIns.PICTURE));
    }
}
