/*
 * Draws 26 letter cells of equal height inside the padding and maps the touch height to a cell
 * index. mChoose holds the index under the finger, or -1 when the bar is not touched. onTouchEvent
 * updates it, and invalidate makes onDraw highlight it. The overlay and the listener are both
 * optional, and each is checked for null before use.
 */
package com.lorvanix.enjoytheservice.cityPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A column of the letters A to Z beside the city list. Touching or sliding over it selects the
 * letter under the finger: the letter is highlighted, shown big in the overlay text view and
 * reported to the listener (once per letter entered). Lifting the finger hides the overlay.
 */
public class LetterSideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is chosen and no cell is highlighted; any value from 0 to 25 is a cell
     * index.
     */
    private int mChoose = -1;
    private TextView mOverlay;
    private OnTouchLetterListener mListener;

    public LetterSideBar(Context context) {
        this(context, null);
    }

    public LetterSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels, so the letters follow the user's font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * The view that shows the selected letter while the bar is touched; hidden otherwise.
     */
    public void setOverLayTextView(TextView overlay) {
        mOverlay = overlay;
        if (mOverlay != null) {
            // Hidden at once, so it appears only after the first touch.
            mOverlay.setVisibility(View.GONE);
        }
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // 24 dp wide and 18 dp per letter: at density 2 that is 48 px by 26 * 36 = 936 px plus
        // padding. resolveSize then lets the parent's measure spec limit or override these sizes.
        int width = (int) (24 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (LETTERS.length * 18 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = cellHeight();
        // The horizontal centre of the padded area; with Align.CENTER each letter is drawn centred
        // on this x.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            boolean chosen = i == mChoose;
            mPaint.setColor(chosen ? 0xFFF55A5A : 0xFF666666);
            mPaint.setFakeBoldText(chosen);
            float center = getPaddingTop() + cellHeight * (i + 0.5f);
            // Because ascent is negative, subtracting half of ascent plus descent lowers the
            // baseline so the glyph sits centred on the cell's middle.
            canvas.drawText(LETTERS[i], x, center - (metrics.ascent + metrics.descent) / 2f, mPaint);
        }
    }

    private float cellHeight() {
        // Uses the laid-out height rather than the measured 18 dp, so the cells stretch when the
        // parent gives more room.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: with 36 px cells and no top padding, y = 100 gives 100 / 36 = 2.7,
                // truncated to index 2, the letter C. A finger above or below the bar gives an
                // out-of-range index, which the next line clamps to 0 or 25.
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Only a change of cell repaints and notifies, so sliding within one letter fires
                // the listener once.
                if (index != mChoose) {
                    mChoose = index;
                    if (mOverlay != null) {
                        mOverlay.setText(LETTERS[index]);
                        mOverlay.setVisibility(View.VISIBLE);
                    }
                    if (mListener != null) {
                        mListener.onLetterSelected(LETTERS[index]);
                    }
                    invalidate();
                }
                // Stops a scrolling parent from taking over the gesture while the finger slides
                // along the bar.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset here so that touching the same letter again counts as a change and
                // notifies again.
                mChoose = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(View.GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchLetterListener {
        /**
         * letter is one of "A" to "Z".
         */
        void onLetterSelected(String letter);
    }
}
