/*
 * Exercises Home1Activity's automatic update against the reset backend. The test calls the private
 * checkSoftware by reflection and waits for the offer dialog. It picks the in-app update button,
 * then builds ApkUpdateIntentService from the intent the app started so the download actually
 * runs. It compares the saved file with the served bytes and checks the notification's install
 * intent. A second checkSoftware relies on the file the first one left behind.
 */
package com.lorvanix.enjoytheservice.software;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.service.ApkUpdateIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;

/**
 * Home1Activity's start, as it runs with Config.isAutoUpdateSoftware set, checks the
 * backend's version (2, newer than the app's), offers the update, downloads the APK in
 * ApkUpdateIntentService and asks to install it.
 */
@RunWith(RobolectricTestRunner.class)
public class SoftwareUpdateTest {

    /**
     * This path is relative to Config.Url. It is used both for the expected download extra and for
     * fetching the bytes to compare.
     */
    private static final String APK = "/HongCaiYun/upload/enjoytheservice-2.apk";

    /** What SoftwareUpdateParentActivity.onStart calls when the flag is set. */
    private static void checkSoftware(Home1Activity home) throws Exception {
        // Looked up on SoftwareUpdateParentActivity, where it is declared, and then invoked on the
        // Home1Activity instance.
        Method check = SoftwareUpdateParentActivity.class.getDeclaredMethod("checkSoftware");
        check.setAccessible(true);
        check.invoke(home);
    }

    private static Notification notificationSaying(String text) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Matches on EXTRA_TEXT. String.valueOf turns a missing text into "null", so a
        // notification without text isn't chosen. It returns null when nothing matches, which lets
        // idleUntil poll it.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return n;
        }
        return null;
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        StandIns.resetBackend();
        Home1Activity home = StandIns.loginToHome();
        checkSoftware(home);
        // The version check completes later, so the test waits until an alert dialog exists.
        StandIns.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的软件可以更新了。\n新增销售代表收益明细;\n修复若干问题", shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "软件内更新"
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已开始下载...", ShadowToast.getTextOfLatestToast());
        // Robolectric only records started services. The test therefore takes the one aimed at
        // ApkUpdateIntentService, and get() throws if none was started.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> i.getComponent().getClassName().equals(ApkUpdateIntentService.class.getName())).findFirst().get();
        assertEquals(Config.Url(APK), download.getStringExtra("extra_apk_url"));
        // Creates the service with that intent and delivers one start command, which sets the
        // download going.
        Robolectric.buildService(ApkUpdateIntentService.class, download).create().startCommand(0, 1);
        StandIns.idleUntil(() -> notificationSaying("点击安装软件") != null);

        File apk = new File(Environment.getExternalStorageDirectory(), "hcy/enjoytheservice-2.apk");
        // The notification can appear before the file is seen, so the test waits for both.
        StandIns.idleUntil(apk::exists);
        try (InputStream served = new URL(Config.Url(APK)).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        // The notification holds a PendingIntent; its shadow exposes the Intent it wraps.
        Intent install = shadowOf(notificationSaying("点击安装软件").contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // The next check finds the APK already there and asks to install it at once.
        checkSoftware(home);
        // Uses peek so the intent stays queued for getNextStartedActivity to take.
        StandIns.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent installNow = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installNow.getAction());
        assertTrue(installNow.getData().toString().endsWith("/hcy/enjoytheservice-2.apk"));
    }
}
