package com.lorvanix.enjoytheservice.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 名称：显示/隐藏软键盘
 */
public class ImmSolftManager {
    private Activity activity;
    InputMethodManager imm;

    public ImmSolftManager(Activity activity) {
        this.activity = activity;
        // Fetched once; if the service is null, showKeyboard does nothing.
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 显示/隐藏输入法
     *
     * @param show 是否显示，true = 显示，false = 隐藏
     */
    public void showKeyboard(boolean show) {
        // With a focused view, show and hide target it. Without one, showing uses toggleSoftInput, which flips the
        // current keyboard state, so the result depends on whether the keyboard is already up; hiding uses the window.
        View view = activity.getCurrentFocus();
        if (imm == null) {
            return;
        }
        if (show) {
            if (view != null) {
                imm.showSoftInput(view, 0);  // 显示
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏
            } else {
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }
}
