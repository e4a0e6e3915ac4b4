/*
 * Resets the login password through the forgot-password flow, then checks the result against the
 * backend's login. The login screen's links lead to ForgetLoginPwdActivity. The SMS code is read
 * from the backend once the request reaches it, and then the form is submitted. Logging in
 * directly afterwards shows that the new password is accepted and the old one is not.
 */
package com.lorvanix.enjoytheservice.login;

import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.bean.BeanPersonal;
import com.lorvanix.enjoytheservice.config.Interface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The login password is reset with the SMS code the server sent, from the launcher's link. */
@RunWith(RobolectricTestRunner.class)
public class ForgetLoginPwdActivityTest {

    @Test
    public void passwordIsResetWithTheSmsCode() {
        stubserver.BackendServer backend = StandIns.resetBackend();
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        shadowOf(login).getNextStartedActivity(); // the run-time permission request
        tap(login, R.id.mToAccountTv);
        tap(login, R.id.mForgotPwdTv);
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgetLoginPwdActivity screen = Robolectric.buildActivity(ForgetLoginPwdActivity.class, next).setup().get();

        type(screen, R.id.mPhoneET, "13800000000");
        tap(screen, R.id.mGetcodeTv);
        // Requesting the code is asynchronous, so the test waits until the backend has recorded a
        // code for the number before reading it.
        StandIns.idleUntil(() -> backend.getSmsCode("13800000000") != null);
        type(screen, R.id.mCodeET, backend.getSmsCode("13800000000"));
        type(screen, R.id.mNewPwbET, "new456");
        type(screen, R.id.mNewPwbOneET, "new456");
        tap(screen, R.id.mSubmitTV);
        // The screen finishes itself on success, which marks the point where the toast can be
        // checked.
        StandIns.idleUntil(screen::isFinishing);

        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The new password must return resCode 100; the old one must return any other code.
        assertEquals(100, login("new456"));
        assertTrue(login("abc123") != 100);
    }

    private static int login(String password) {
        // Posts to the login interface directly, without any screen, and keeps only the parsed
        // resCode.
        String reply = StandIns.post(Interface.login, "loginName", "enjoy01", "password", password);
        return JSON.parseObject(reply, BeanPersonal.class).getResCode();
    }
}
