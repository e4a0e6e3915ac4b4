package com.lorvanix.enjoytheservice.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;

/**
 * The chat partners (bcn or store number) whose conversation is hidden or pinned on this device,
 * kept in the app's preferences.
 */
public class NewsUtil {

    private static final String PREFS = "news";
    private static final String HIDE_BCN_SET = "hideBcnSet";
    private static final String TOP_BCN_SET = "topBcnSet";

    private final SharedPreferences mPreferences;

    private NewsUtil(Context context) {
        mPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static NewsUtil init(Context context) {
        return new NewsUtil(context);
    }

    /**
     * True when the conversation with this bcn (or store number) is hidden.
     */
    public boolean getHideBcnSet(String bcn) {
        return mPreferences.getStringSet(HIDE_BCN_SET, Collections.<String>emptySet()).contains(bcn);
    }

    /**
     * True when the conversation with this bcn (or store number) is pinned to the top.
     */
    public boolean getTopBcnSet(String bcn) {
        return mPreferences.getStringSet(TOP_BCN_SET, Collections.<String>emptySet()).contains(bcn);
    }
}
