package com.lorvanix.enjoytheservice.home.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track with a small circle inside, at the left when off and at the
 * right when on. A tap toggles it and tells the listener.
 */
public class SlideButton extends View {

    /**
     * Current state; read directly by the screens.
     */
    public boolean isChecked = false;

    private int strokeColor = Color.parseColor("#cccccc");
    private int unCheckedColor = Color.TRANSPARENT;
    private int checkedColor = Color.parseColor("#FF4040");
    private int circleColor = Color.parseColor("#cccccc");
    private final int checkedCircleColor = Color.WHITE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private SlideButtonOnCheckedListener mListener;

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /**
     * Colours of the small-circle style: the track outline, the track when off, the track when on,
     * and the circle when off (it is white when on).
     */
    public void setSmallCircleModel(int strokeColor, int unCheckedColor, int checkedColor, int circleColor) {
        this.strokeColor = strokeColor;
        this.unCheckedColor = unCheckedColor;
        this.checkedColor = checkedColor;
        this.circleColor = circleColor;
        invalidate();
    }

    public void setOnCheckedListener(SlideButtonOnCheckedListener listener) {
        this.mListener = listener;
    }

    /**
     * Sets the state without telling the listener.
     */
    public void setChecked(boolean checked) {
        this.isChecked = checked;
        invalidate();
    }

    @Override
    public boolean performClick() {
        isChecked = !isChecked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChangeListener(isChecked);
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getResources().getDisplayMetrics().density;
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        mRect.set(stroke / 2, stroke / 2, w - stroke / 2, h - stroke / 2);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(isChecked ? checkedColor : unCheckedColor);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(isChecked ? checkedColor : strokeColor);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        float circleRadius = radius * 0.6f;
        float cx = isChecked ? w - radius : radius;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(isChecked ? checkedCircleColor : circleColor);
        canvas.drawCircle(cx, h / 2, circleRadius, mPaint);
    }

    public interface SlideButtonOnCheckedListener {
        void onCheckedChangeListener(boolean isChecked);
    }
}
