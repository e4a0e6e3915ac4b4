/*
 * Converts density-independent pixels to physical pixels for the given context's screen.
 */
package com.lorvanix.enjoytheservice.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DpUtil {

    public static int DPtoPX(Context context, int dp) {
        int px = 0;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //将dp值转化为px值
        px = (int) (dp * dm.density + 0.5f);
        return px;
    }
}
