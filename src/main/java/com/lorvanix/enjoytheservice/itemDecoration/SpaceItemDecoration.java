/*
 * Adds spacing around RecyclerView items by filling in item offsets for linear and grid layouts.
 * getItemOffsets reads the layout manager, the item's adapter position and the adapter's item
 * count, then hands off to setLinearOffset or setGridOffset, which write the insets into the
 * supplied Rect. Both sizes are converted once from dp to pixels in the constructor and reused for
 * every item.
 */
package com.lorvanix.enjoytheservice.itemDecoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    private int mEdgeSpace;
    private Context context;
    /**
     * @param space 两个item之间的距离
     * @param edgeSpace 边界的距离
     */
    public SpaceItemDecoration(int space,int edgeSpace, Context context) {
        //处理单位转换
        this.mSpace = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,space,
                context.getResources().getDisplayMetrics())+0.5f);
        // Adding 0.5f before the int cast rounds to the nearest pixel: 10 dp at density 2.625
        // gives 26.25 + 0.5 = 26.75, stored as 26.
        this.mEdgeSpace = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,edgeSpace,
                context.getResources().getDisplayMetrics())+0.5f);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int orientation;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int childCount = parent.getAdapter().getItemCount();

        if (layoutManager != null) {
            // GridLayoutManager is a subclass of LinearLayoutManager, so it has to be tested
            // first; any other layout manager leaves outRect unchanged.
            if (layoutManager instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();//列数
                setGridOffset(orientation, spanCount, outRect, childAdapterPosition, childCount);
            } else if (layoutManager instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                setLinearOffset(orientation, outRect, childAdapterPosition, childCount);
            }
        }
    }

    //线性布局间距
    private void setLinearOffset(int orientation, Rect outRect, int childAdapterPosition, int childCount) {

        if (orientation == RecyclerView.HORIZONTAL) {//水平
            // The first item gets the edge gap before it and the normal gap after, the last item
            // gets only the edge gap after, and the others only the normal gap after. A single
            // item matches position 0 first, so its end gets mSpace, not mEdgeSpace.
            if (childAdapterPosition == 0) {
                outRect.set(mEdgeSpace, 0, mSpace, 0);
            } else if (childAdapterPosition == childCount - 1) {
                outRect.set(0, 0, mEdgeSpace, 0);
            } else {
                outRect.set(0, 0, mSpace, 0);
            }
        } else {  //垂直
            if (childAdapterPosition == 0) {
                outRect.set(0, mEdgeSpace, 0, mSpace);
            } else if (childAdapterPosition == childCount - 1) {
                outRect.set(0, 0, 0, mEdgeSpace);
            } else {
                outRect.set(0, 0, 0, mSpace);
            }
        }

    }

    private void setGridOffset(int orientation, int spanCount, Rect outRect, int childAdapterPosition, int childCount) {

        float left = 0, top = 0, right = 0, bottom = 0;
        // Despite its name this is the total cross-axis inset every item receives, so all columns
        // shrink by the same amount: with 3 spans, mSpace 20 and mEdgeSpace 30 it is (40 + 60) / 3
        // = 33.33.
        float itemWidth = ((mSpace * (spanCount - 1) + mEdgeSpace * 2) / (float) spanCount);
        int column = childAdapterPosition % spanCount; // item 在第几列
        int row = childAdapterPosition / spanCount; // item 在第几行
        if (orientation == LinearLayoutManager.VERTICAL) {
            bottom = mSpace;
            if (mEdgeSpace == 0) {
                // With no edge gap, 3 columns and mSpace 20 the inset is 13.33, split as 0 and
                // 13.33, 6.67 and 6.67, then 13.33 and 0, so neighbours add up to 20.
                left = column * itemWidth / (spanCount - 1);
                right = itemWidth - left;
                //最后一行则没有 bottom
                if ((childCount - 1) / spanCount == row) {
                    bottom = 0;
                }
            }
            else {
                //第一行则 top 为 mEdgeSpace
                if (childAdapterPosition < spanCount){
                    top = mEdgeSpace;
                }else if ((childCount - 1) / spanCount == row){
                    bottom = mEdgeSpace;
                }
                // Keeps mEdgeSpace outside the first and last columns while neighbours add up to
                // mSpace: with the numbers above, column 0 gets 30 and 3.33, column 1 gets 16.67
                // and 16.67, column 2 gets 3.33 and 30.
                left = (column * (itemWidth - mEdgeSpace - mEdgeSpace) / (spanCount - 1)) + mEdgeSpace;
                right = itemWidth - left;
            }
        } else {
            right = mSpace;
            if (mEdgeSpace == 0){
                top = column * itemWidth / (spanCount - 1);
                bottom = itemWidth - top;
                //最后一列没有 right
                if ((childCount - 1) / spanCount == row){
                    right = 0;
                }
            }else {
                // 第一列 left 为 mEdgeSpace
                if (childAdapterPosition < spanCount){
                    left = mEdgeSpace;
                }else if ((childCount - 1) / spanCount == row){
                    right = mEdgeSpace;
                }
                top = (column * (itemWidth - mEdgeSpace - mEdgeSpace) / (spanCount - 1)) + mEdgeSpace;
                bottom = itemWidth - top;
            }
        }
        // The casts drop fractions, so 16.67 becomes 16 and a gap can come out a pixel short.
        outRect.set((int)left,(int)top,(int)right,(int)bottom);
    }


}
