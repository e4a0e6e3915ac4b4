/*
 * Installs CrashHandler on the test application, then crashes a background thread so that a
 * crash-*.log report is written to the files directory. It then calls sendPreviousReportsToServer,
 * as the next start would. The test checks that the report became one crashReports entry on the
 * backend and that the file was removed. The session's personal data is set beforehand, so the
 * report carries the card number. The default uncaught-exception handler and the security manager
 * are both restored afterwards.
 */
package com.lorvanix.enjoytheservice.applicationCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.bean.BeanPersonal;
import com.lorvanix.enjoytheservice.config.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.security.Permission;

/**
 * With crash capture installed as CrashApplication does behind Config.isUploadCarshLog, a
 * crash writes its report and the next start uploads it (carshFileUpload) and clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    /** CrashHandler ends the process after a crash; here that System.exit is refused instead. */
    @SuppressWarnings("removal")
    private static void crashOnAThread(String message) throws Exception {
        SecurityManager before = System.getSecurityManager();
        // This manager refuses only exit. checkPermission allows everything else, so the crashing
        // thread, the file writes and the restore still work.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit refused in the test");
            }
        });
        try {
            Thread thread = new Thread(() -> {
                throw new IllegalStateException(message);
            });
            thread.start();
            // Joining waits for the thread to end, so the handler has written its report before
            // the manager is put back.
            thread.join();
        } finally {
            System.setSecurityManager(before);
        }
    }

    private static File[] reports(Application app) {
        // Only files named crash-*.log are counted, so other files in the directory never change
        // the result.
        return app.getFilesDir().listFiles((dir, name) -> name.startsWith("crash-") && name.endsWith(".log"));
    }

    @Test
    public void aCrashIsReportedAtTheNextStartAndCleared() throws Exception {
        StandIns.resetBackend();
        BeanPersonal personal = new BeanPersonal();
        personal.setBlessingCardNumber("BCN10000001");
        personal.setPhone("13800000000");
        UserSession.setPersonal(personal);
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            CrashHandler.getInstance().init(app);
            // Called before the crash, as at a start with nothing pending, so the count after the
            // crash covers only this test's report.
            CrashHandler.getInstance().sendPreviousReportsToServer();
            crashOnAThread("boom on a thread");
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before); // later tests' threads are not this app's
        }
        assertEquals(1, reports(app).length);

        // The next start, as CrashApplication.onCreate runs it.
        CrashHandler.getInstance().sendPreviousReportsToServer();
        // The report is sent and deleted asynchronously, so the test waits for the file to vanish
        // before it reads the backend.
        StandIns.idleUntil(() -> reports(app).length == 0);
        assertEquals(1, StandIns.backend().list("crashReports").size());
        JSONObject report = StandIns.backend().list("crashReports").getJSONObject(0);
        assertEquals("享服", report.getString("appName"));
        assertTrue(report.getString("text").contains("java.lang.IllegalStateException: boom on a thread"));
        // The text holds the stack trace and the bcn value set on the session above.
        assertTrue(report.getString("text").contains("bcn=BCN10000001"));
    }
}
