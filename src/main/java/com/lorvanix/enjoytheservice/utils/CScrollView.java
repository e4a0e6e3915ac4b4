/*
 * A ScrollView that passes every change of scroll offset on to one listener, after the base class
 * has handled it.
 */
package com.lorvanix.enjoytheservice.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CScrollView extends ScrollView {

    private OnMyScrollChangedListener onMyScrollChangedListener;

    public CScrollView(Context context) {
        super(context);
    }

    public CScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call runs first, so the view's own scroll handling is finished before the
        // listener sees the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onMyScrollChangedListener != null) {
            onMyScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * l and t are the new horizontal and vertical offsets, and oldl and oldt are the previous
     * ones.
     */
    public interface OnMyScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public void setOnMyScrollChangedListener(OnMyScrollChangedListener onMyScrollChangedListener) {
        this.onMyScrollChangedListener = onMyScrollChangedListener;
    }
}
