// Stand-in for WheelView (com.wx.wheelview), which no registry serves: a wheel of strings that
// scrolls and flings, snaps to a row and reports the row in the middle.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * Shows wheelSize rows with the selected one in the middle. The selection is reported to the
 * listener after setSelection or setWheelData (once the view is attached), and whenever a scroll
 * or fling comes to rest on another row. With loop on, the first row follows the last.
 */
public class WheelView extends View {

    /**
     * This stub offers only Holo, unlike the library's Skin, which also has Common and None.
     */
    public enum Skin {
        /** Two thin blue lines above and below the selected row. */
        Holo
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object item);
    }

    private static final int HOLO_BLUE = 0xFF33B5E5;
    private static final int STATE_IDLE = 0;
    private static final int STATE_FLING = 1;
    private static final int STATE_SNAP = 2;

    private ArrayWheelAdapter mAdapter;
    private Skin mSkin;
    private int mWheelSize = 3;
    private boolean mLoop;
    private int mSelection;
    private OnWheelItemSelectedListener mListener;
    /** The row last reported, -1 when the data changed since. */
    private int mReported = -1;
    private boolean mReportPosted;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private int mTextColor = 0xFF333333;
    private int mItemPadding;
    private int mItemHeight;

    /** Scroll position in pixels: row i is in the middle when it equals i * mItemHeight. */
    private float mOffset;
    private final OverScroller mScroller;
    private int mScrollState = STATE_IDLE;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private final int mMinFling;
    private final int mMaxFling;

    private final Runnable mReportRunnable = new Runnable() {
        @Override
        public void run() {
            mReportPosted = false;
            reportSelection();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFling = configuration.getScaledMinimumFlingVelocity();
        mMaxFling = configuration.getScaledMaximumFlingVelocity();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(HOLO_BLUE);
        mLinePaint.setStrokeWidth(dp(1));
        setItemStyle(16, mTextColor, (int) dp(10));
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        mAdapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    /** Number of rows shown; the middle one is the selection. */
    public void setWheelSize(int wheelSize) {
        mWheelSize = Math.max(1, wheelSize);
        requestLayout();
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        setSelection(mSelection);
    }

    public void setSelection(int selection) {
        mScroller.forceFinished(true);
        removeCallbacks(mScrollStep);
        mScrollState = STATE_IDLE;
        mSelection = normalize(selection);
        mOffset = mSelection * mItemHeight;
        invalidate();
        scheduleReport();
    }

    @SuppressWarnings("unchecked")
    public void setWheelData(List list) {
        if (mAdapter == null) {
            mAdapter = new ArrayWheelAdapter(getContext());
        }
        mAdapter.setData(list);
        mReported = -1;
        requestLayout();
        setSelection(mSelection);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        mListener = listener;
    }

    /** Text size in sp, text colour, and the space in pixels above and below each row's text. */
    public void setItemStyle(float textSizeSp, int textColor, int itemPadding) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                getResources().getDisplayMetrics()));
        mTextColor = textColor;
        mItemPadding = itemPadding;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        mItemHeight = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * mItemPadding;
        mOffset = mSelection * mItemHeight;
        requestLayout();
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    /** Wraps (loop) or clamps a row index into the data; left as it is while there is no data. */
    private int normalize(int index) {
        int n = count();
        if (n == 0) return index;
        if (mLoop) return ((index % n) + n) % n;
        return Math.max(0, Math.min(n - 1, index));
    }

    private void scheduleReport() {
        if (!mReportPosted) {
            mReportPosted = true;
            post(mReportRunnable);
        }
    }

    private void reportSelection() {
        if (mListener == null || count() == 0 || mSelection == mReported) return;
        mReported = mSelection;
        mListener.onItemSelected(mSelection, mAdapter.getItem(mSelection));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < count(); i++) {
            textWidth = Math.max(textWidth, mTextPaint.measureText(mAdapter.getItemText(i)));
        }
        int width = (int) Math.max(dp(48), textWidth + 2 * mItemPadding) + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * mWheelSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (mSkin == Skin.Holo) {
            canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
            canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        }
        int n = count();
        if (n == 0 || mItemHeight == 0) return;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        int first = (int) Math.floor((mOffset - centerY) / mItemHeight) - 1;
        int last = (int) Math.ceil((mOffset + centerY) / mItemHeight) + 1;
        for (int i = first; i <= last; i++) {
            if (!mLoop && (i < 0 || i >= n)) continue;
            int index = ((i % n) + n) % n;
            float rowCenter = centerY + i * mItemHeight - mOffset;
            float distance = Math.abs(rowCenter - centerY) / mItemHeight;
            // The middle row is drawn solid, the others fade with their distance from it.
            int alpha = (int) (255 * Math.max(0.25f, 1f - distance * 0.3f));
            mTextPaint.setColor(mTextColor);
            mTextPaint.setAlpha(distance < 0.5f ? 255 : alpha);
            mTextPaint.setFakeBoldText(distance < 0.5f);
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(mAdapter.getItemText(index), centerX, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                removeCallbacks(mScrollStep);
                mScrollState = STATE_IDLE;
                mLastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset = clampOffset(mOffset - (event.getY() - mLastY));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFling) {
                    int min = mLoop ? Integer.MIN_VALUE / 4 : 0;
                    int max = mLoop ? Integer.MAX_VALUE / 4 : (count() - 1) * mItemHeight;
                    mScroller.fling(0, Math.round(mOffset), 0, (int) -velocity, 0, 0, min, max);
                    mScrollState = STATE_FLING;
                    postOnAnimation(mScrollStep);
                } else {
                    snap();
                }
                break;
        }
        return true;
    }

    private float clampOffset(float offset) {
        if (mLoop) return offset;
        return Math.max(0, Math.min((count() - 1) * mItemHeight, offset));
    }

    /** Scrolls to the nearest row, or settles there at once when already on it. */
    private void snap() {
        int row = Math.round(mOffset / mItemHeight);
        int target = (int) clampOffset(row * mItemHeight);
        int start = Math.round(mOffset);
        if (target == start) {
            settle();
        } else {
            mScroller.startScroll(0, start, 0, target - start, 200);
            mScrollState = STATE_SNAP;
            postOnAnimation(mScrollStep);
        }
    }

    private void settle() {
        mScrollState = STATE_IDLE;
        mSelection = normalize(Math.round(mOffset / mItemHeight));
        mOffset = mSelection * mItemHeight;
        invalidate();
        reportSelection();
    }

    /** Runs once a frame while a fling or snap moves the wheel. */
    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            if (mScrollState == STATE_IDLE) return;
            if (mScroller.computeScrollOffset()) {
                mOffset = mScroller.getCurrY();
                invalidate();
            }
            if (!mScroller.isFinished()) {
                postOnAnimation(this);
            } else if (mScrollState == STATE_FLING) {
                snap();
            } else {
                settle();
            }
        }
    };
}
