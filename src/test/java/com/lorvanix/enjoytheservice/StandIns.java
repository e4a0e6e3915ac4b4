package com.lorvanix.enjoytheservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.login.LoginNewActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

import stubserver.BackendServer;
import stubserver.ChatServer;

/**
 * Starts the backend and chat stand-ins once per run and points the app's settings at them, before
 * the app's config classes (config/Interface fixes its URLs when it loads) are first used.
 */
public final class StandIns {
    private static BackendServer backend;
    private static ChatServer chat;

    private StandIns() {
    }

    /** The backend, started on first use. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = new BackendServer(0);
                backend.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("backend.url", "http://127.0.0.1:" + backend.getPort());
        }
        return backend;
    }

    /** The backend with its state back at the seed: call it before each test that changes it. */
    public static synchronized BackendServer resetBackend() {
        try {
            backend().reset();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return backend;
    }

    /** The chat stand-in, started on first use, knowing the backend's users. */
    public static synchronized ChatServer chat() {
        if (chat == null) {
            chat = new ChatServer(0);
            chat.setKnownUsers(backend().chatUsers());
            try {
                chat.start();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("chat.host", "127.0.0.1");
            System.setProperty("chat.port", String.valueOf(chat.getPort()));
        }
        return chat;
    }

    /** Stops both stand-ins (the start does, when it is done). */
    public static synchronized void stop() {
        if (chat != null) chat.stop();
        if (backend != null) backend.stop();
        chat = null;
        backend = null;
    }

    /**
     * What a returning user does: opens the launcher, logs in with account and password (the
     * profile already finished, as after the profile form) and lands on Home1Activity, which is returned with
     * its Home tab shown and its first replies in.
     */
    public static Home1Activity loginToHome(String loginName, String password, String bcn) {
        String reply = post(Interface.improvingInfo, "bcn", bcn, "name", "\u5f20\u4e09", "nickName", "\u5c0f\u5f20");
        if (!reply.contains("100")) throw new AssertionError(reply);
        LoginNewActivity launcher = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        shadowOf(launcher).getNextStartedActivity(); // Base1Activity's permission request
        tap(launcher, R.id.mToAccountTv);
        type(launcher, R.id.mUserNameEt, loginName);
        type(launcher, R.id.mPasswordEt, password);
        ((CheckBox) launcher.findViewById(R.id.mAgreeCheck2Box)).setChecked(true);
        tap(launcher, R.id.mLoginTv);
        Intent home = nextStarted(launcher);
        if (!Home1Activity.class.getName().equals(home.getComponent().getClassName())) throw new AssertionError(home);
        Home1Activity screen = Robolectric.buildActivity(Home1Activity.class, home).setup().get();
        idleAfter(300);
        return screen;
    }

    /** The seeded user enjoy01 (see the README), logged in and on Home1Activity. */
    public static Home1Activity loginToHome() {
        return loginToHome("enjoy01", "abc123", "BCN10000001");
    }

    /** An 8x8 PNG: the picture a user picks in the tests. */
    public static final byte[] PICTURE = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAA"
            + "I0lEQVR42mNggALjtDP/kTEDMkCXRFGESxKuiA4KCDqSkDcB1XV8Ue+xeNcAAAAASUVORK5CYII=", Base64.DEFAULT);

    /**
     * What PictureSelector hands back when one picture is picked and cropped: the result data of
     * its screen. The crop, holding bytes, is written under name to the screen's cache.
     */
    public static Intent pickedPicture(Context screen, String name, byte[] bytes) {
        File crop = new File(screen.getCacheDir(), name);
        try {
            Files.write(crop.toPath(), bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(crop.getPath());
        media.setMimeType("image/png");
        media.setCut(true);
        media.setCutPath(crop.getPath());
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** Types into an EditText of the screen. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a view, then runs what the tap posted (ButterKnife takes the next tap only after that). */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the given one starts, once it has (replies come in on OkHttp's thread). */
    public static Intent nextStarted(Activity screen) {
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A signed form post through the app's HttpUtilPost, as the screens send it: the reply body. */
    public static String post(String url, String... keysAndValues) {
        AtomicReference<String> reply = new AtomicReference<>();
        HttpUtilPost post = new HttpUtilPost();
        post.setUrl(url);
        for (int i = 0; i < keysAndValues.length; i += 2) post.add(keysAndValues[i], keysAndValues[i + 1]);
        post.post(new PostCallBack() {
            @Override
            public void onResponse(String body, int requestCode) {
                reply.set(body);
            }

            @Override
            public void onFailure(String msg, int code, int requestCode) {
                reply.set("{\"resCode\":" + code + "}");
            }
        });
        idleUntil(() -> reply.get() != null);
        return reply.get();
    }

    /**
     * Lets real time pass, then runs what became due: PasswordPopupWindow closes itself from a
     * 200 ms Timer, which must run inside the test that opened it.
     */
    public static void idleAfter(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is posted to the main looper until done holds (OkHttp answers on its own thread). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
