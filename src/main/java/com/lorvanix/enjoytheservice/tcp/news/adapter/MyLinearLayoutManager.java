/*
 * Extends the standard linear layout so that a smooth scroll to a position completes almost at
 * once. smoothScrollToPosition first lets the base class start its own scroll, then starts a
 * LinearSmoothScroller whose time per distance is fixed at 1 ms. startSmoothScroll stops the
 * running base scroller in favour of this one. All constructors pass their arguments straight to
 * the base class.
 */
package com.lorvanix.enjoytheservice.tcp.news.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    //重写
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The base call starts the default scroller, and startSmoothScroll below then stops it and
        // runs the fast one toward the same target.
        super.smoothScrollToPosition(recyclerView, state, position);
        // Every distance dx maps to 1 ms, so a scroll over 50 or 5000 pixels lasts about the same
        // short time.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // 通过控制calculateTimeForScrolling这个方法的返回值来控制item的滑动速率
            @Override
            protected int calculateTimeForScrolling(int dx) {
                // 返回的值越大，相同距离的滑动耗时越长
                return 1;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
