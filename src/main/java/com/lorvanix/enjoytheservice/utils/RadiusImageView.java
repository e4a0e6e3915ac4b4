/*
 * Draws the inherited image clipped to a rounded rectangle the size of the view. onDraw rebuilds
 * that clip from the current width, height and radius on every draw, so a resize or a setRadius
 * call takes effect on the next frame.
 */
package com.lorvanix.enjoytheservice.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is drawn with rounded corners. The radius is 6dp unless setRadius
 * changes it.
 */
public class RadiusImageView extends AppCompatImageView {

    /**
     * Kept as fields and reset in onDraw, so each draw reuses them instead of allocating new
     * objects.
     */
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = DpUtil.DPtoPX(context, 6);
    }

    /**
     * Corner radius in pixels; 0 draws square corners.
     */
    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or less skips the clip and draws as a plain ImageView.
        if (mRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mClipPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Saving first and restoring to that count takes the clip off the canvas again, so later
        // drawing on the same canvas is not cut to this view's corners.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
