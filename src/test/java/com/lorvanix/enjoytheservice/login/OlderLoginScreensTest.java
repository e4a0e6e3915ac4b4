/*
 * Builds MainLoginActivity and PhoneLoginActivity directly, not through the launcher, types
 * enjoy01's account and password into each, and checks that the login opens Home1Activity. The
 * backend is reset before each test, so both tests start from the same seeded users.
 */
package com.lorvanix.enjoytheservice.login;

import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertEquals;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.home.Home1Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older account logins, when the host starts them, reach the backend and open home. */
@RunWith(RobolectricTestRunner.class)
public class OlderLoginScreensTest {

    @Before
    public void backend() {
        // Reset so that each test logs in against the seeded account.
        StandIns.resetBackend();
    }

    @Test
    public void mainLoginScreenLogsIn() {
        MainLoginActivity screen = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        type(screen, R.id.mAccountEt, "enjoy01");
        type(screen, R.id.mPasswordEt, "abc123");
        // On success this screen also shows the success toast checked below.
        tap(screen, R.id.mLoginbtn);

        assertEquals(Home1Activity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneLoginScreenLogsIn() {
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // This screen's user field takes the account name, not a phone number.
        type(screen, R.id.user, "enjoy01");
        type(screen, R.id.password, "abc123");
        tap(screen, R.id.next);

        assertEquals(Home1Activity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
