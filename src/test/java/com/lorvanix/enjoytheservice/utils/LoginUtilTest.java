package com.lorvanix.enjoytheservice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * "Remember password" as LoginNewActivity uses it: a ticked login stores the account for the next
 * launch; an unticked one forgets it, so the next launch opens the phone form again.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {

    @Test
    public void rememberedLoginIsPrefilledUntilAnUntickedLoginForgetsIt() {
        Context context = RuntimeEnvironment.getApplication();

        // Login with "remember" ticked.
        LoginUtil atLogin = LoginUtil.getInstance(context);
        atLogin.setmChacked(true);
        atLogin.preserveData("enjoy01", "abc123");

        // Next launch.
        LoginUtil nextLaunch = LoginUtil.getInstance(context);
        assertTrue(nextLaunch.getmChacked());
        assertEquals("enjoy01", nextLaunch.getmUserName());
        assertEquals("abc123", nextLaunch.getmPassWord());

        // Login with "remember" unticked: the screen only calls removeData.
        nextLaunch.removeData();

        LoginUtil afterThat = LoginUtil.getInstance(context);
        assertFalse(afterThat.getmChacked());
        assertEquals("", afterThat.getmUserName());
        assertEquals("", afterThat.getmPassWord());
    }
}
