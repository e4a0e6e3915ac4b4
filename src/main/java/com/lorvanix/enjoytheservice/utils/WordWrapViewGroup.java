/*
 * Measures and places visible children in wrapping rows, with padding around them and GONE
 * children taking no space. onMeasure and onLayout run the same row-breaking walk, so layout puts
 * children where measure counted them; a change to one walk must be made in the other too.
 */
package com.lorvanix.enjoytheservice.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right in rows, starting a new row when the next child does not
 * fit, like words in a paragraph. Children and rows are 8dp apart. A child as wide as the parent
 * (MATCH_PARENT) fills a row of its own.
 */
public class WordWrapViewGroup extends ViewGroup {

    private final int mSpacing;

    public WordWrapViewGroup(Context context) {
        this(context, null);
    }

    public WordWrapViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordWrapViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = DpUtil.DPtoPX(context, 8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width never wraps, so every child goes in one row.
        int maxRowWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // x > 0 keeps at least one child in each row, so a child wider than the row still gets
            // placed instead of leaving an empty row. Example: row width 300, children 100 wide,
            // spacing 8: the children start at 0 and 108, and the third would end at 216 + 100 =
            // 316 > 300, so it opens a new row.
            if (x > 0 && x + childWidth > maxRowWidth) {
                y += rowHeight + mSpacing;
                x = 0;
                rowHeight = 0;
            }
            // The width counts up to the child's right edge only, not the spacing added after it.
            usedWidth = Math.max(usedWidth, x + childWidth);
            x += childWidth + mSpacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }

        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        // The last row's top offset plus its tallest child; with no visible children this is just
        // the padding.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize takes an EXACTLY size as given and caps the content size at an AT_MOST
        // limit.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row width here comes from the bounds actually given, not from the measure spec.
        int maxRowWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x > 0 && x + childWidth > maxRowWidth) {
                y += rowHeight + mSpacing;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            // Each child keeps its measured size and sits at the top of its row.
            child.layout(left, top, left + childWidth, top + childHeight);
            x += childWidth + mSpacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }
}
