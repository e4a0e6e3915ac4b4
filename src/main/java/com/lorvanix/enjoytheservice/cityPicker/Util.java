/*
 * Returns the first character of a string unchanged, or null for a null or empty string.
 */
package com.lorvanix.enjoytheservice.cityPicker;

import android.text.TextUtils;

public class Util {
    public static String getFirstLetter(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return data.substring(0, 1);
    }
}
