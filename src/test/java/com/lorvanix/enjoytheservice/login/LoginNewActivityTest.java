/*
 * Drives LoginNewActivity under Robolectric through account login, SMS-code phone login, the
 * agreement guard and the two agreement links. Each test checks the activity started next, the
 * toast and the session the login leaves. Every test begins in openLauncher: it resets the
 * StandIns backend so seeded users and profile state are fresh, builds the screen, and drains the
 * permission request the base activity starts. After that, a later getNextStartedActivity sees
 * only what the login itself starts. accountLogin keeps the order a user needs: switch to the
 * account form, fill both fields, tick the agreement, then tap login.
 */
package com.lorvanix.enjoytheservice.login;

import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.InfoPerfectActivity;
import com.lorvanix.enjoytheservice.home.mine.aboutUs.ServiceAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;


/** The launcher's logins and its agreement pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {

    /**
     * Rebuilt before every test, so no state carries over between tests through the activity.
     */
    private LoginNewActivity screen;

    @Before
    public void openLauncher() {
        // The reset must come before the activity is built, so a profile finished in an earlier
        // test cannot change which screen this test's login opens.
        StandIns.resetBackend();
        screen = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Base1Activity first asks for the run-time permissions the app declares.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
    }

    private void accountLogin(String password) {
        // The account form is shown first; the username and password fields are only typed after
        // the switch.
        tap(screen, R.id.mToAccountTv);
        type(screen, R.id.mUserNameEt, "enjoy01");
        type(screen, R.id.mPasswordEt, password);
        ((CheckBox) screen.findViewById(R.id.mAgreeCheck2Box)).setChecked(true);
        // Login is tapped last, after the account form's own agreement box (mAgreeCheck2Box, not
        // the phone form's mAgreeCheckBox) is ticked; without the tick the screen only shows a
        // toast.
        tap(screen, R.id.mLoginTv);
    }

    @Test
    public void accountLoginWithAnUnfinishedProfileOpensTheProfileForm() throws Exception {
        // With the seeded profile still unfinished, a correct login leads to the profile form
        // rather than home.
        accountLogin("abc123");

        Intent next = nextStarted(screen);
        assertEquals(InfoPerfectActivity.class.getName(), next.getComponent().getClassName());
        // Success is shown as a toast, the session holds enjoy01's card number BCN10000001, and
        // the launcher finishes itself so back does not return to it.
        assertEquals("\u767b\u5f55\u6210\u529f", ShadowToast.getTextOfLatestToast());
        assertEquals("BCN10000001", UserSession.getPersonal().getBlessingCardNumber());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void accountLoginWithAFinishedProfileOpensHome() {
        // Completing the profile through the backend first makes the login reply report it
        // finished, which switches the target from InfoPerfectActivity to Home1Activity.
        finishProfile();
        accountLogin("abc123");

        assertEquals(Home1Activity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsToldAndOpensNothing() {
        // One character off the working password, so the backend refuses it.
        accountLogin("abc124");

        // The failure toast only appears once the request replies, so the test waits for it; only
        // after that wait does the null check below mean nothing was started.
        StandIns.idleUntil(() -> "\u767b\u5f55\u5931\u8d25".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void phoneLoginWithTheSmsCodeTheServerSent() throws Exception {
        type(screen, R.id.mPhoneNumberEt, "13800000000");
        // Requesting a code makes the backend record one for this number; the test waits until the
        // record exists and types exactly that code.
        tap(screen, R.id.mGetcodeTv);
        StandIns.idleUntil(() -> StandIns.backend().getSmsCode("13800000000") != null);
        type(screen, R.id.mPhonepwdEt, StandIns.backend().getSmsCode("13800000000"));
        ((CheckBox) screen.findViewById(R.id.mAgreeCheckBox)).setChecked(true);
        // The phone form has its own agreement box, ticked above, and its own login button.
        tap(screen, R.id.mPhoneTv);

        assertEquals(InfoPerfectActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("BCN10000001", UserSession.getPersonal().getBlessingCardNumber());
    }

    @Test
    public void loginWithoutTheAgreementTickedSendsNothing() {
        tap(screen, R.id.mToAccountTv);
        type(screen, R.id.mUserNameEt, "enjoy01");
        type(screen, R.id.mPasswordEt, "abc123");
        tap(screen, R.id.mLoginTv);

        // The guard runs before any request, so the toast is already there right after the tap.
        assertEquals("\u60a8\u672a\u52fe\u9009\u540c\u610f\u670d\u52a1\u534f\u8bae\u548c\u9690\u79c1\u653f\u7b56",
                ShadowToast.getTextOfLatestToast());
        // Waits 300 ms so that a request sent anyway would have time to reply and start a screen
        // before the null check.
        StandIns.idleAfter(300);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() throws Exception {
        // The phone form's agreement text carries the two links as clickable spans, read in text
        // order.
        Spanned text = (Spanned) ((CheckBox) screen.findViewById(R.id.mAgreeCheckBox)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Span order is paired with these URLs: the first span opens the service agreement, the
        // second the privacy policy.
        String[] pages = {Interface.serviceAgreement, Interface.privacyPolicy};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(screen.findViewById(R.id.mAgreeCheckBox));
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(ServiceAgreementActivity.class.getName(), next.getComponent().getClassName());

            // The page is built from the started intent, so the URL it loads must come from that
            // intent.
            ServiceAgreementActivity page = Robolectric.buildActivity(ServiceAgreementActivity.class, next).setup().get();
            WebView web = page.findViewById(R.id.mWebView);
            assertEquals(pages[i], shadowOf(web).getLastLoadedUrl());
            // Fetching the URL confirms it serves an HTML page, not only that the WebView was
            // pointed at it.
            try (InputStream in = new URL(pages[i]).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
            }
        }
    }

    /** The profile form's request, so that the login finds the profile finished. */
    private static void finishProfile() {
        // Posts the profile fields for BCN10000001; a reply containing "100" is taken as success,
        // and the whole reply becomes the failure message if it is not.
        String reply = StandIns.post(Interface.improvingInfo, "bcn", "BCN10000001", "name", "Li Si", "nickName", "Si");
        assertTrue(reply, reply.contains("100"));
    }
}
