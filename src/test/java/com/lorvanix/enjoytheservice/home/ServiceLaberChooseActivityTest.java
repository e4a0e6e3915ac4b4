/*
 * Runs the service-type choice screen after login. Setup resets the backend, keeps the
 * BackendServer it returns, stores the logged-in account in UserSession and builds the screen. The
 * test waits for the tags to load, checks which names appear and in what order, ticks two, goes
 * on, then checks the home intent's flags and what the backend now holds as this user's frequent
 * services.
 */
package com.lorvanix.enjoytheservice.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.bean.BeanPersonal;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.utils.WordWrapViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubserver.BackendServer;

/** After the profile, the user ticks two frequently used service types and goes on home. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLaberChooseActivityTest {

    /**
     * Kept from resetBackend so the stored frequent services can be read straight from the server
     * object instead of through a request.
     */
    private BackendServer backend;
    private ServiceLaberChooseActivity activity;

    @Before
    public void logInAndOpenScreen() throws Exception {
        backend = StandIns.resetBackend();
        UserSession.setPersonal(JSON.parseObject(
                StandIns.post(Interface.login, "loginName", "enjoy01", "password", "abc123"), BeanPersonal.class));
        activity = Robolectric.buildActivity(ServiceLaberChooseActivity.class).setup().get();
    }

    /** The tag showing name. */
    private static CheckBox tag(WordWrapViewGroup tags, String name) {
        // Each child is an inflated row whose CheckBox has id text; matching is on the exact
        // label, and an absent label fails the test instead of returning null.
        for (int i = 0; i < tags.getChildCount(); i++) {
            CheckBox box = tags.getChildAt(i).findViewById(R.id.text);
            if (box.getText().toString().equals(name)) return box;
        }
        throw new AssertionError("no tag " + name);
    }

    @Test
    public void tickTwoTypesAndGoHome() throws Exception {
        WordWrapViewGroup tags = activity.findViewById(R.id.mServiceLaberRV);
        // Tags arrive asynchronously; without this wait the loop below would read an empty group.
        StandIns.idleUntil(() -> tags.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            shown.add(((CheckBox) tags.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        // The level-1 SERVICE types, not the PRODUCT ones nor the level-2 ones.
        assertEquals(Arrays.asList("商务服务", "教育培训", "家政服务"), shown);

        tag(tags, "商务服务").performClick();
        tag(tags, "家政服务").performClick();
        // Runs any work the two clicks posted to the main looper before the go-on button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.mGoToTV).performClick();
        StandIns.idleUntil(activity::isFinishing);

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home1Activity.class.getName(), home.getComponent().getClassName());
        // A bit mask is used because other flags may be set on the intent alongside
        // FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Sets are compared so the order in which the backend keeps the two names does not matter.
        assertEquals(new HashSet<>(Arrays.asList("商务服务", "家政服务")),
                new HashSet<>(backend.frequentServices(UserSession.getPersonal().getBlessingCardNumber())));
    }
}
