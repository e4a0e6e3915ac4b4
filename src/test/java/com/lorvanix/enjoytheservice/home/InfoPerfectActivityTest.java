/*
 * Runs the profile-completion flow end to end in Robolectric. Setup logs the seeded account in
 * through the backend's login call, keeps the result in UserSession and checks that
 * needImprovingInfo answers 101 before the screen is built from the intent startActionForAdd
 * fires. The test fills in the form, answers the picture picker with a picked image, submits, then
 * reads the saved profile back from the backend and compares each field and the stored picture's
 * bytes. It ends by checking that needImprovingInfo now answers 100.
 */
package com.lorvanix.enjoytheservice.home;

import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.bean.BeanBuyerMessageResult;
import com.lorvanix.enjoytheservice.bean.BeanPersonal;
import com.lorvanix.enjoytheservice.bean.HuaxiaUserTable;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.luck.picture.lib.PictureSelectorActivity;
import com.sl.simplerichtext.bean.BeanResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** The seeded user, just logged in with no profile yet, completes it with a photo. */
@RunWith(RobolectricTestRunner.class)
public class InfoPerfectActivityTest {

    /**
     * Card number of the logged-in account, taken from setup so every later backend query asks
     * about this same user.
     */
    private String bcn;
    private InfoPerfectActivity activity;

    @Before
    public void logInAndOpenScreen() throws Exception {
        StandIns.resetBackend();
        BeanPersonal personal = JSON.parseObject(
                StandIns.post(Interface.login, "loginName", "enjoy01", "password", "abc123"), BeanPersonal.class);
        UserSession.setPersonal(personal);
        bcn = personal.getBlessingCardNumber();
        // needImprovingInfo answers 101 with no profile, so LoginNewActivity opens the screen in add mode.
        assertEquals(101, JSON.parseObject(StandIns.post(Interface.needImprovingInfo, "bcn", bcn), BeanResult.class).getResCode());
        // A bare Activity is only the context startActionForAdd starts from; its shadow records
        // the intent instead of launching it, so the next lines can pick it up.
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        InfoPerfectActivity.startActionForAdd(login, "service");
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Building from the recorded intent keeps whatever extras startActionForAdd put in it, so
        // the screen starts as the app would start it.
        activity = Robolectric.buildActivity(InfoPerfectActivity.class, intent).setup().get();
    }

    @Test
    public void completeProfileWithPhotoThenChooseServices() throws Exception {
        type(activity, R.id.mNameET, "王小明");
        type(activity, R.id.mNickNameET, "小明");
        // The female option is the one that makes getSex read back false at the end.
        tap(activity, R.id.mFemaleLayout);
        // The head image starts the picker for a result, not as a plain activity, which is why
        // getNextStartedActivityForResult finds it.
        tap(activity, R.id.mHeadIV);

        // PictureSelector hands back the picked image with its 1:1 crop, as its result intent.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // receiveResult feeds RESULT_OK with the picked picture back to the screen, as the picker
        // would on return.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                StandIns.pickedPicture(activity, "crop_head.png", StandIns.PICTURE));

        tap(activity, R.id.mSubmitTV);
        // Submitting completes asynchronously; the toast and the next started activity are read
        // only after the screen is finishing.
        StandIns.idleUntil(activity::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(ServiceLaberChooseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        HuaxiaUserTable user = JSON.parseObject(StandIns.post(Interface.buyerMessage, "bcn", bcn),
                BeanBuyerMessageResult.class).getUser();
        assertEquals("王小明", user.getTrueName());
        assertEquals("小明", user.getNickName());
        assertFalse(user.getSex());
        // Config.Url builds the address from the stored headPic value, and the bytes fetched from
        // it must equal the PICTURE bytes handed back by the picker.
        try (InputStream in = new URL(Config.Url(user.getHeadPic())).openStream()) {
            assertArrayEquals(StandIns.PICTURE, in.readAllBytes());
        }
        // 100 here, against 101 in setup, shows the backend no longer asks this user for a
        // profile.
        assertEquals(100, JSON.parseObject(StandIns.post(Interface.needImprovingInfo, "bcn", bcn), BeanResult.class).getResCode());
    }
}
