package com.lorvanix.enjoytheservice.myChildModule.order.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for a RecyclerView that sits inside a scrolling page or list item (image pickers, review
 * photos). With a wrap_content height the RecyclerView measures every row, so the whole grid is
 * shown, and the grid does not scroll by itself: the page around it does.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
