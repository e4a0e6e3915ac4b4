package com.lorvanix.enjoytheservice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

    /** The backend, started on first use, with its state back at the seed. */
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
        try {
            backend.reset();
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

    /**
     * Posts the fields (name, value, name, value...) through the app's HttpUtilPost, signed as the
     * screens post, and waits for the reply body.
     */
    public static String post(String url, String... fields) {
        HttpUtilPost post = new HttpUtilPost();
        post.setUrl(url);
        for (int i = 0; i < fields.length; i += 2) {
            post.add(fields[i], fields[i + 1]);
        }
        AtomicReference<String> reply = new AtomicReference<>();
        post.post(new PostCallBack() {
            @Override
            public void onResponse(String body, int requestCode) {
                reply.set(body);
            }

            @Override
            public void onFailure(String msg, int code, int requestCode) {
                throw new AssertionError("post to " + url + " failed: " + code + " " + msg);
            }
        });
        idleUntil(() -> reply.get() != null);
        return reply.get();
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
