/*
 * Opens the phone dialer with a number prepared by setPhone. init and setPhone return the helper
 * so calls can be chained, and setPhone must run before call because call reads the number it
 * stores.
 */
package com.lorvanix.enjoytheservice.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 调用打电话的功能
 */

public class CallUtils {

    private StringBuilder builderPhone;
    private Activity mActivity;

    public static CallUtils init(Activity activity) {
        return new CallUtils(activity);
    }

    public CallUtils(Activity activity) {
        this.mActivity = activity;
    }

    public void call() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user still
        // confirms.
        Uri data = Uri.parse("tel:" + builderPhone.toString());
        intent.setData(data);
        mActivity.startActivity(intent);
    }

    public CallUtils setPhone(String phone) {
        char[] mID;
        mID = phone.toCharArray();
        builderPhone = new StringBuilder(phone);

        // p/P 与 w/W 都替换为 ';'
        for (int i = 0; i < mID.length; i++) {
            // Swaps characters in place and keeps the length: 123p45W6 becomes 123;45;6.
            if (mID[i] == 'p' || mID[i] == 'P') {
                builderPhone.setCharAt(i, ';');
            }
            if (mID[i] == 'w' || mID[i] == 'W') {
                builderPhone.setCharAt(i, ';');
            }
        }
        return this;
    }
}
