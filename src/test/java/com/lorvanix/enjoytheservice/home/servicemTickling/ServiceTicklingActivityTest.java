/*
 * Drives the cancel-contract feedback flow in Robolectric and checks both the views and the
 * backend's stored record. Each test logs in, opens the Me tab's feedback entry, then opens the
 * application screen. Robolectric only records started intents, so each screen is built by hand
 * from the intent the previous one started, and asynchronous loads are waited out with idle
 * helpers. The helpers run in order: openFeedback, then openApplication on its activity, then
 * submit. submit needs both the application screen and the feedback controller, because the status
 * only refreshes on resume.
 */
package com.lorvanix.enjoytheservice.home.servicemTickling;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.home.Home1Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/**
 * Applying to cancel the exclusive-staff contract (staff 李晓红) from the Me tab's "服务反馈":
 * enjoy01 has no application yet; user14a's was rejected and is submitted again.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTicklingActivityTest {

    /**
     * Resetting the backend before each test keeps one test's submitted application from changing
     * the other test's starting status.
     */
    @Before
    public void reset() {
        StandIns.resetBackend();
    }

    private static ActivityController<ServiceTicklingActivity> openFeedback(String loginName, String bcn) {
        Home1Activity home = StandIns.loginToHome(loginName, "abc123", bcn);
        ((RadioButton) home.findViewById(R.id.mRB_Me)).performClick();
        // The Me tab is switched in through the main looper, so the looper is idled before the
        // feedback row can be tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(home, R.id.mServiceTicklingLayout);
        // nextStarted hands back the intent the tap started, so the screen is built with whatever
        // extras the home screen passed.
        ActivityController<ServiceTicklingActivity> screen = Robolectric.buildActivity(ServiceTicklingActivity.class, nextStarted(home)).setup();
        // Gives the status load time to finish, so callers can read the status view straight away.
        StandIns.idleAfter(300);
        return screen;
    }

    private static ServiceTicklingApplyActivity openApplication(ServiceTicklingActivity feedback) {
        tap(feedback, R.id.mStaffCustomerLayout);
        // The application screen counts as loaded once the staff name shows; reading its views
        // earlier could see empty text.
        ServiceTicklingApplyActivity apply = Robolectric.buildActivity(ServiceTicklingApplyActivity.class, nextStarted(feedback)).setup().get();
        idleUntil(() -> text(apply, R.id.mStaffNameTV).equals("李晓红"));
        return apply;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * findFirst().get() throws NoSuchElementException when the account has no stored application,
     * so a missing record fails the test at the lookup.
     */
    private static JSONObject application(String bcn) {
        return (JSONObject) StandIns.backend().list("serviceCancelApplications").stream()
                .filter(a -> bcn.equals(((JSONObject) a).getString("bcn"))).findFirst().get();
    }

    /** Submits and waits for the screen to close; then the status screen reloads on resume. */
    private static void submit(ServiceTicklingApplyActivity apply, ActivityController<ServiceTicklingActivity> feedback) {
        tap(apply, R.id.mSubmitTv);
        // The toast is read only after the screen finishes, so it comes from the submit answer.
        idleUntil(apply::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // Without the pause and resume, the status view would keep the value it loaded when the
        // screen first opened.
        feedback.pause().resume();
        idleUntil(() -> text(feedback.get(), R.id.mStaffCancleStatusTV).equals("待审查"));
    }

    @Test
    public void applyWithAReasonAndAPhotoThenSeeItPending() throws Exception {
        ActivityController<ServiceTicklingActivity> feedback = openFeedback("enjoy01", "BCN10000001");
        // No application exists yet for this account, so the status line stays hidden.
        assertEquals(View.GONE, feedback.get().findViewById(R.id.mStaffCancleStatusTV).getVisibility());
        ServiceTicklingApplyActivity apply = openApplication(feedback.get());
        type(apply, R.id.mReasonET, "服务态度不好");

        // The first tile adds a photo through PictureSelector, which hands back the cropped one.
        RecyclerView photos = apply.findViewById(R.id.recycler);
        // Position 0 is the add-photo tile while the list holds no pictures.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv).performClick();
        // The picker is started for a result, and its intent is captured so the picked picture can
        // be delivered against the same request.
        Intent picker = shadowOf(apply).getNextStartedActivityForResult().intent;
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, StandIns.pickedPicture(apply, "evidence.png", "evidence".getBytes()));
        submit(apply, feedback);

        // The stored status "A" is what the screen showed as pending after the reload.
        JSONObject stored = application("BCN10000001");
        assertEquals("A", stored.getString("status"));
        assertEquals("服务态度不好", stored.getString("reason"));
        assertEquals("BCN20000001", stored.getString("staffBcn"));
        // Fetching the stored pic1 path through Config.Url and comparing the bytes shows the
        // uploaded file holds exactly the picked picture's content.
        try (InputStream in = new URL(Config.Url(stored.getString("pic1"))).openStream()) {
            assertArrayEquals("evidence".getBytes(), in.readAllBytes());
        }
    }

    @Test
    public void aRejectedApplicationShowsWhyAndIsSubmittedAgain() {
        ActivityController<ServiceTicklingActivity> feedback = openFeedback("user14a", "BCN14000001");
        // This account starts with a rejected application, so the status line shows the rejected
        // text before any action.
        assertEquals("已驳回", text(feedback.get(), R.id.mStaffCancleStatusTV));
        ServiceTicklingApplyActivity apply = openApplication(feedback.get());
        // mReasonTV holds the rejection reason and mApplyResaonTV the reason given in the earlier
        // application.
        assertEquals("请补充与客服沟通的截图", text(apply, R.id.mReasonTV));
        assertEquals("多次预约都约不上服务时间", text(apply, R.id.mApplyResaonTV));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.mPic1NV).getVisibility());

        // The reason field is typed into only after this tap, which reopens the form for editing.
        tap(apply, R.id.mSubmitAgainTv);
        type(apply, R.id.mReasonET, "多次预约都约不上服务时间，已与客服沟通无果");
        submit(apply, feedback);
        JSONObject stored = application("BCN14000001");
        // The id is unchanged, so resubmitting updates the existing application instead of adding
        // a second one. pic1 also keeps the earlier upload, because no new photo was picked.
        assertEquals(14001, stored.getIntValue("applyForCustomServiceCancelId"));
        assertEquals("多次预约都约不上服务时间，已与客服沟通无果", stored.getString("reason"));
        assertEquals("/HongCaiYun/upload/staff1.png", stored.getString("pic1"));
    }
}
