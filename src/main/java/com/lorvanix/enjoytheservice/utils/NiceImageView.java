package com.lorvanix.enjoytheservice.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView with rounded corners, used for thumbnails in lists and grids. It draws like
 * RadiusImageView with that view's default radius.
 */
public class NiceImageView extends RadiusImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
