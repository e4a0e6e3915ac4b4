/*
 * Sets each ViewPager page's alpha from its offset to the centre, while keeping its scale at 1.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class PageTransFormer implements ViewPager.PageTransformer {

    /**
     * Used for pages more than one width away and as the lower bound in the scale calculation.
     */
    private static final float MAX_SCALE=1f;//设置中间元素的缩放比例
    /**
     * The lowest alpha a page reaches, reached at one width or more from the centre.
     */
    private static final float MAX_ALPHA=0.5f;//最小的透明度

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Offsets beyond one page width on either side get alpha 0.5 and scale 1.
        if (position < -1 || position > 1) {
            page.setAlpha(MAX_ALPHA);
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);
        } else {
            if (position <= 0) {//此时将要滑到左边一个页面
                // Alpha rises linearly from 0.5 at offset -1 or 1 to 1 at the centre; at -0.5 it
                // is 0.5 + 0.5 * 0.5 = 0.75.
                page.setAlpha(MAX_ALPHA + (1 + position) * (1f - MAX_ALPHA));
            } else {//此时将要滑到右边一个页面
                page.setAlpha(MAX_ALPHA + (1 - position) * (1f - MAX_ALPHA));
            }
            //处理缩放
            float scale = Math.max(MAX_SCALE, 1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
