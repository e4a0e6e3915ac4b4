/*
 * Animates ViewPager pages so they appear to move vertically: the horizontal paging offset is
 * cancelled by an equal translationX and replaced by a vertical one, while pages leaving upward
 * fade and shrink.
 */
package com.lorvanix.enjoytheservice.home.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalPageTransformer implements ViewPager.PageTransformer {
	/**
	 * Scale reached when a page is a full page away (|position| = 1).
	 */
	private float MIN_SCALE = 0.5f;

	@Override
	public void transformPage(View view, float position) {

		if (position < -1) { // [-Infinity,-1)
			view.setAlpha(0);

		} else if (position <= 0) { // [-1,0]
			view.setAlpha(1 + position);
			//x代表水平方向
			view.setTranslationX(view.getWidth() * -position);
			//y代表竖直方向
			view.setPivotY(view.getMeasuredHeight());
			view.setPivotX(view.getMeasuredWidth()/2);
			view.setTranslationY(view.getHeight() * position);
			float scaleFactor = MIN_SCALE
					+ (1 - MIN_SCALE) * (1 - Math.abs(position));
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);

		} else if (position <= 1) { // (0,1]
			view.setAlpha(1);

			view.setTranslationX(view.getWidth() * -position);
			view.setTranslationY(view.getHeight() * position);
			float scaleFactor = MIN_SCALE
					+ (1 - MIN_SCALE) * (1 - Math.abs(position));
		} else { // (1,+Infinity]
			// This page is way off-screen.
			view.setAlpha(0);
			view.setTranslationY(position*view.getHeight());
		}
	}
}
