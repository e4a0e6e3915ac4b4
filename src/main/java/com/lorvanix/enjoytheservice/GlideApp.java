package com.lorvanix.enjoytheservice;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide, as Glide's annotation processor would generate it for
 * MyAppGlideMoule (the processor does not run in this build, see LIBRARIES.md). with(...) returns
 * the app's GlideRequests, because com.bumptech.glide.GeneratedAppGlideModuleImpl makes Glide
 * build GlideRequests as its request managers.
 */
public final class GlideApp {

    private GlideApp() {
    }

    /**
     * The Glide singleton, built on first use.
     */
    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
