/*
 * Watches the content view's layout to tell when the soft keyboard opens or closes, and how tall
 * it is. The constructor takes the first child of android.R.id.content, loads the last saved
 * keyboard height into difference, measures the navigation bar when one is detected and registers
 * a global layout listener. On each layout pass, possiblyResizeChildOfContent compares the bottom
 * of the visible frame with the root view height. It then reports show or hide to the listener and
 * saves a changed keyboard height to SharedPreferences. The screen helpers below feed the
 * navigation bar check.
 */
package com.lorvanix.enjoytheservice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 监测手机软键盘的显示与隐藏
 */
public class KeyboardStateObserver {

    private static final String TAG = KeyboardStateObserver.class.getSimpleName();
    private String fileName = "KeyboardFile";
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always counts as a change.
     */
    private int usableHeightPrevious;
    /**
     * Navigation bar height that is subtracted from the keyboard height. It stays 0 when
     * hasNavigationBar returns false.
     */
    private int keyH;
    private SharedPreferences preferences;
    private OnKeyboardVisibilityListener listener;
    private String ARG_HEIGHT = "Keyboard_HEIGHT";
    /**
     * Last known keyboard height in pixels. It is loaded from preferences, so callers can read it
     * before the keyboard opens in this session; it is 0 if nothing was ever saved.
     */
    public int difference;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity act) {
        return new KeyboardStateObserver(act);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        preferences = activity.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        difference = preferences.getInt(ARG_HEIGHT, 0);
        if (hasNavigationBar(activity)) {
            keyH = getNavigationBarHeight(activity);
        }
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A hidden part larger than a quarter of the root height counts as a keyboard. With a
            // root of 2000 and a visible bottom of 1200, the gap is 800, which is above 500, so
            // after removing a 120 navigation bar the listener gets 680. A bottom of 1880 leaves a
            // gap of 120 and reports a hide.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                heightDifference -= keyH;
                if (listener != null)
                    listener.onKeyboardShow(usableHeightNow, heightDifference);
                // Writes only when the height differs from the stored one, so repeated openings at
                // the same height leave the preferences file alone.
                if (difference != heightDifference) {
                    difference = heightDifference;
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt(ARG_HEIGHT, difference);
                    editor.apply();
                }
            } else {
                if (listener != null)
                    listener.onKeyboardHide(usableHeightNow);
            }
            // Recorded after notifying, so later layout passes with the same bottom are ignored.
            usableHeightPrevious = usableHeightNow;
            Log.d(TAG, "usableHeightNow: " + usableHeightNow + " | usableHeightSansKeyboard:" + usableHeightSansKeyboard + " | heightDifference:" + heightDifference);
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // Only the bottom edge is used, so the value is the screen y coordinate where the visible
        // area ends, not its height.
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        Log.d(TAG, "rec bottom>" + r.bottom + " | rec top>" + r.top);
        return r.bottom;
    }

    /**
     * 获取虚拟功能键的高度，
     */
    public int getNavigationBarHeight(Activity activity) {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        Log.d(TAG, "rec bottom>" + r.bottom + " | rec top>" + r.top);

        int navigationBarHeight = -1;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int totalHeight = displayMetrics.heightPixels;
        // 获取虚拟按键尺寸的资源ID
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        // 如果未取到虚拟按键高度，用屏幕真实高度与可用高度之差代替
        if (navigationBarHeight <= 0) {
            navigationBarHeight = getScreenHeight3(activity) - getScreenHeight(activity);
        }
        // 如果有虚拟按键,判断屏幕高度是否已包括虚拟键
        if (navigationBarHeight > 0) {
            // Checks whether visible height plus status bar plus navigation bar overshoots the
            // real screen height, and takes off any excess. For example, a real height of 2400,
            // visible height 2200, status bar 80 and bar 150 overshoot by 30, so 120 is returned.
            // A visible height of 2120 gives no excess, and 150 stays.
            int aDouble = r.bottom - r.top;
            int scw = getStatusBarHeight(activity);
            int dbHeight = aDouble + scw + navigationBarHeight - totalHeight;
            if (dbHeight > 0) {
                navigationBarHeight = navigationBarHeight - dbHeight;
            }
        }
        return navigationBarHeight;
    }

    /**
     * Real display height, including system decorations, from Display.getRealSize.
     */
    public int getScreenHeight3(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outPoint = new Point();
        display.getRealSize(outPoint);
        return outPoint.y;
    }

    /**
     * Height from the resource display metrics, which can leave out the navigation bar;
     * hasNavigationBar compares it with getScreenHeight3.
     */
    public int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        return screenHeight;
    }

    public static int getStatusBarHeight(Context context) {
        // Returns 0 when the system has no status_bar_height dimen.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public boolean hasNavigationBar(Context context) {
        // Any difference between the real height and the metrics height is taken as a navigation
        // bar, whatever its cause.
        if (getScreenHeight(context) != getScreenHeight3(context)) {
            return true;
        } else {
            return false;
        }
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow(int usableHeightNow, int height);

        void onKeyboardHide(int usableHeightNow);
    }
}
