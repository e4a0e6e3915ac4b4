package com.lorvanix.enjoytheservice.inputPwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pay-password boxes: mPsw_count cells in a row, each typed digit shown as a dot. The digits
 * themselves are never drawn; PasswordPopupWindow keeps the password and reports it.
 */
public class PswView extends View {

    private int mPsw_count = 6;
    private int mLength = 0;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public PswView(Context context) {
        this(context, null);
    }

    public PswView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * Number of cells (and of digits a full password has).
     */
    public void setmPsw_count(int psw_count) {
        this.mPsw_count = psw_count;
        invalidate();
    }

    /**
     * Shows as many dots as the password typed so far has characters.
     */
    public void setDatas(String psw) {
        mLength = psw == null ? 0 : Math.min(psw.length(), mPsw_count);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPsw_count <= 0) return;
        float half = mBorderPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float cell = width / mPsw_count;
        // Outer frame, then the lines between cells.
        mRect.set(left + half, top + half, left + width - half, top + height - half);
        canvas.drawRect(mRect, mBorderPaint);
        for (int i = 1; i < mPsw_count; i++) {
            float x = left + cell * i;
            canvas.drawLine(x, top, x, top + height, mBorderPaint);
        }
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < mLength; i++) {
            canvas.drawCircle(left + cell * i + cell / 2, top + height / 2, radius, mDotPaint);
        }
    }
}
