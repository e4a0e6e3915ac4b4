/*
 * Turns touch input into a float pixel offset, draws the rows around it, and turns that offset
 * back into a row index. A drag moves mOffset directly. Lifting the finger either starts an
 * OverScroller fling or a short snap, and both are driven frame by frame by mScrollStep. A fling
 * always ends in a snap, and a snap always ends in settle, which aligns the offset to a row and
 * reports the change. setViewAdapter, setCurrentItem and a new touch first call stopScrolling, so
 * the programmatic value or the drag wins over any animation still running.
 */
package com.lorvanix.enjoytheservice.addressPicker.wheel;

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

import com.lorvanix.enjoytheservice.addressPicker.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: visibleItems rows with the current item in the middle between two
 * lines. It scrolls and flings by touch and comes to rest on a row. Each change of the current
 * item (setCurrentItem, or a scroll resting on another row) is reported to the changing
 * listeners with the old and new index.
 */
public class WheelView extends View {

    /**
     * mScrollStep returns at once in STATE_IDLE, so a frame that was already posted does nothing
     * after stopScrolling. FLING decides that the end of the scroller leads to snap, and SNAP that
     * it leads to settle.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_FLING = 1;
    private static final int STATE_SNAP = 2;

    private ArrayWheelAdapter<?> mAdapter;
    private int mVisibleItems = 5;
    /**
     * Reported changes go through changeCurrentItem. setViewAdapter assigns the value directly and
     * never notifies.
     */
    private int mCurrentItem;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mItemHeight;

    /** Scroll position in pixels: item i is in the middle when it equals i * mItemHeight. */
    private float mOffset;
    private final OverScroller mScroller;
    private int mScrollState = STATE_IDLE;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private final int mMinFling;
    private final int mMaxFling;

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
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mLinePaint.setColor(0xFFCCCCCC);
        mLinePaint.setStrokeWidth(dp(1));
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Font height plus 16dp of spacing, fixed here because the text size is never changed
        // later; at density 2 that adds 32px to the text height.
        mItemHeight = (int) Math.ceil(metrics.descent - metrics.ascent + dp(16));
    }

    /**
     * Shows the adapter's items. The current item is kept when the new items still have it,
     * otherwise it becomes the last one; no change is reported.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        stopScrolling();
        // With no items, min gives -1 and max lifts it to 0. For example, item 7 with a new 3-item
        // adapter becomes item 2.
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, count() - 1));
        mOffset = mCurrentItem * mItemHeight;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Moves to the item (clamped to the items) and tells the changing listeners when it differs
     * from the current one. Does nothing while there are no items.
     */
    public void setCurrentItem(int index) {
        // Without this guard the clamp below would produce -1 and report it as an item.
        if (count() == 0) return;
        stopScrolling();
        index = Math.max(0, Math.min(count() - 1, index));
        mOffset = index * mItemHeight;
        invalidate();
        // Runs after the offset is updated, so listeners that redraw or query the wheel already
        // see it on the new row.
        changeCurrentItem(index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private void changeCurrentItem(int index) {
        int old = mCurrentItem;
        mCurrentItem = index;
        if (old != index) {
            // Iterates over a copy, so a listener can add listeners from inside onChanged without
            // breaking the loop.
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void stopScrolling() {
        mScroller.forceFinished(true);
        // Removes a frame that is still pending; the IDLE state covers a frame that was already
        // dispatched.
        removeCallbacks(mScrollStep);
        mScrollState = STATE_IDLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < count(); i++) {
            textWidth = Math.max(textWidth, mTextPaint.measureText(mAdapter.getItemText(i).toString()));
        }
        // Width is the widest text plus 16dp, at least 48dp, plus padding. resolveSize lets an
        // exact or smaller parent spec override it.
        int width = (int) (Math.max(dp(48), textWidth + dp(16))) + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        int n = count();
        if (n == 0) return;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Only rows within half the height of the offset are drawn. For example, with rows 100px
        // high, a height of 500 and mOffset 300, first = floor(50/100) = 0 and last =
        // ceil(550/100) = 6, then clamped to n-1.
        int first = Math.max(0, (int) Math.floor((mOffset - centerY) / mItemHeight));
        int last = Math.min(n - 1, (int) Math.ceil((mOffset + centerY) / mItemHeight));
        for (int i = first; i <= last; i++) {
            // Row i sits (i*mItemHeight - mOffset) pixels away from the middle, so it is exactly
            // centred when mOffset equals i*mItemHeight.
            float rowCenter = centerY + i * mItemHeight - mOffset;
            float distance = Math.abs(rowCenter - centerY) / mItemHeight;
            // The middle row is dark and bold, the others fade with their distance from it.
            boolean middle = distance < 0.5f;
            mTextPaint.setColor(middle ? 0xFF333333 : 0xFF888888);
            // Alpha is set after setColor because setColor replaces it. Rows one and two away get
            // 191 and 127, and from 2.8 rows away the value stays at 76.
            mTextPaint.setAlpha(middle ? 255 : (int) (255 * Math.max(0.3f, 1f - distance * 0.25f)));
            mTextPaint.setFakeBoldText(middle);
            // ascent is negative, so this moves the baseline down by half the glyph height and
            // centres the text on rowCenter.
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(mAdapter.getItemText(i).toString(), centerX, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) return false;
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                mLastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger down lowers the offset and brings earlier items to the middle.
                // The clamp keeps the drag between the first row and the last row.
                mOffset = clampOffset(mOffset - (event.getY() - mLastY));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in pixels per second and capped at the system maximum fling
                // speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFling) {
                    // Velocity is negated because the offset moves opposite to the finger. The
                    // fling's y range is the same as the one clampOffset enforces.
                    mScroller.fling(0, Math.round(mOffset), 0, (int) -velocity, 0, 0, 0, (count() - 1) * mItemHeight);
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
        return Math.max(0, Math.min((count() - 1) * mItemHeight, offset));
    }

    /** Scrolls to the nearest row, or settles there at once when already on it. */
    private void snap() {
        // Rounds to the nearest row. With 100px rows and mOffset 260, the target is 300 and the
        // scroll covers +40px over 200ms.
        int target = (int) clampOffset(Math.round(mOffset / mItemHeight) * mItemHeight);
        int start = Math.round(mOffset);
        // When the offset is already aligned, the wheel settles without an animation frame.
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
        // The offset is rounded and clamped again, so an offset that ended between rows or out of
        // range still maps to a valid index.
        int index = Math.max(0, Math.min(count() - 1, Math.round(mOffset / mItemHeight)));
        mOffset = index * mItemHeight;
        invalidate();
        changeCurrentItem(index);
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
