package com.lorvanix.enjoytheservice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * Starts the backend stand-in once per test run and points the app's settings at it, before the
 * app's config/Interface class (which fixes its URLs when it loads) is first used.
 */
public final class StandIns {
    private static BackendServer backend;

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
