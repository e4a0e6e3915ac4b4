// Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which no registry serves: a progress
// dialog built in code, with a spinner or a determinate bar and a label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dark rounded box in the middle of the screen holding a spinner (SPIN_INDETERMINATE) or a
 * horizontal bar (BAR_DETERMINATE) above an optional label. Style, label and progress may change
 * while it shows.
 */
public class KProgressHUD {

    /**
     * Only two styles here: the library's Style also has PIE_DETERMINATE and ANNULAR_DETERMINATE,
     * which code built against this stub cannot use.
     */
    public enum Style {
        SPIN_INDETERMINATE, BAR_DETERMINATE
    }

    private final Dialog mDialog;
    private final SpinView mSpinView;
    private final ProgressBar mBar;
    private final TextView mLabel;

    private KProgressHUD(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);

        mSpinView = new SpinView(context);
        box.addView(mSpinView, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        mBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBar.setIndeterminate(false);
        mBar.setMax(100);
        box.addView(mBar, new LinearLayout.LayoutParams((int) (140 * density), LinearLayout.LayoutParams.WRAP_CONTENT));

        mLabel = new TextView(context);
        mLabel.setTextColor(Color.WHITE);
        mLabel.setTextSize(14);
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setVisibility(View.GONE);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = (int) (8 * density);
        box.addView(mLabel, labelParams);

        mDialog.setContentView(box);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        mDialog.setCancelable(false);
        setStyle(Style.SPIN_INDETERMINATE);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        boolean bar = style == Style.BAR_DETERMINATE;
        mBar.setVisibility(bar ? View.VISIBLE : View.GONE);
        mSpinView.setVisibility(bar ? View.GONE : View.VISIBLE);
        return this;
    }

    /** A null or empty label hides the text line. */
    public KProgressHUD setLabel(String label) {
        mLabel.setText(label);
        mLabel.setVisibility(label == null || label.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        mDialog.setCancelable(isCancellable);
        return this;
    }

    /** Back cancels the HUD and calls the listener; a null listener makes it not cancellable. */
    public KProgressHUD setCancellable(DialogInterface.OnCancelListener listener) {
        mDialog.setCancelable(listener != null);
        mDialog.setOnCancelListener(listener);
        return this;
    }

    /** Spinner speed: 1 turns once a second, 2 twice as fast. */
    public KProgressHUD setAnimationSpeed(int scale) {
        mSpinView.speed = Math.max(1, scale);
        return this;
    }

    /** How dark the screen behind the HUD gets, from 0 (not at all) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        Window window = mDialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        mBar.setMax(maxProgress);
        return this;
    }

    public void setProgress(int progress) {
        mBar.setProgress(progress);
    }

    public KProgressHUD show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /** Twelve spokes, one brighter than the rest, the bright one stepping round while shown. */
    private static class SpinView extends View {
        private static final int SPOKES = 12;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int mStep;
        int speed = 1;

        private final Runnable mTick = new Runnable() {
            @Override
            public void run() {
                mStep = (mStep + 1) % SPOKES;
                invalidate();
                postDelayed(this, 1000 / (SPOKES * speed));
            }
        };

        SpinView(Context context) {
            super(context);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            post(mTick);
        }

        @Override
        protected void onDetachedFromWindow() {
            removeCallbacks(mTick);
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = Math.min(cx, cy);
            mPaint.setStrokeWidth(radius / 5f);
            for (int i = 0; i < SPOKES; i++) {
                int age = (mStep - i + SPOKES) % SPOKES;
                mPaint.setAlpha(255 - age * 200 / SPOKES);
                canvas.save();
                canvas.rotate(i * 360f / SPOKES, cx, cy);
                canvas.drawLine(cx, cy - radius * 0.5f, cx, cy - radius * 0.9f, mPaint);
                canvas.restore();
            }
        }
    }
}
