/*
 * Fills the list, refresh and empty-state fields of the dispute fragment from its inflated layout,
 * and clears them again. bind finds each of three required ids in source, casts it to the field
 * type and assigns it. unbind nulls the same three fields.
 */
package com.lorvanix.enjoytheservice.myChildModule.disputes.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class DisputeFragment$$ViewBinder<T extends DisputeFragment> implements ButterKnife.ViewBinder<T> {
    public DisputeFragment$$ViewBinder() {
    }

    /**
     * The fragment calls ButterKnife.bind right after inflating, so all three ids must be present
     * in fragment_dispute or the lookup fails.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mNoFindLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.mNoFindLayout, "field 'mNoFindLayout'"), R.id.mNoFindLayout, "field 'mNoFindLayout'");
    }

    /**
     * After this the fragment's three view fields are null.
     */
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mNoFindLayout = null;
    }
}
