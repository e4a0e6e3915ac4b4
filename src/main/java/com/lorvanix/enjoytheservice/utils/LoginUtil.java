package com.lorvanix.enjoytheservice.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * "Remember password" of the login screen: whether it is ticked, and the account and password
 * last logged in with, kept in the app's private SharedPreferences (the password as typed).
 */
public class LoginUtil {

    private static final String PREFS = "login_remember";
    private static final String KEY_CHECKED = "checked";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_PASSWORD = "passWord";

    private final SharedPreferences mPreferences;

    private LoginUtil(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper; the system keeps one SharedPreferences per file, so every instance sees the
     * same values.
     */
    public static LoginUtil getInstance(Context context) {
        return new LoginUtil(context);
    }

    /**
     * Whether "remember password" was ticked at the last successful login.
     */
    public boolean getmChacked() {
        return mPreferences.getBoolean(KEY_CHECKED, false);
    }

    public void setmChacked(boolean checked) {
        mPreferences.edit().putBoolean(KEY_CHECKED, checked).apply();
    }

    public String getmUserName() {
        return mPreferences.getString(KEY_USER_NAME, "");
    }

    public String getmPassWord() {
        return mPreferences.getString(KEY_PASSWORD, "");
    }

    /**
     * Remembers the account and password.
     */
    public void preserveData(String userName, String passWord) {
        mPreferences.edit()
                .putString(KEY_USER_NAME, userName)
                .putString(KEY_PASSWORD, passWord)
                .apply();
    }

    /**
     * Forgets the account and password and unticks "remember password".
     */
    public void removeData() {
        mPreferences.edit().clear().apply();
    }
}
