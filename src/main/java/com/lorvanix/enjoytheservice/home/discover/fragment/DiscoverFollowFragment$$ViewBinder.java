/*
 * Binds the fragment's list and its pull-to-refresh container from the inflated layout by id. The
 * list field is filled from the view whose id is R.id.mRecyclerView. bind fails if either required
 * view is absent or has the wrong type.
 */
package com.lorvanix.enjoytheservice.home.discover.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class DiscoverFollowFragment$$ViewBinder<T extends DiscoverFollowFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecycleView'"), R.id.mRecyclerView, "field 'mRecycleView'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    }

    /**
     * Nulling the fields releases the fragment's view references once the view hierarchy is gone.
     */
    @Override
    public void unbind(T target) {
        target.mRecycleView = null;
        target.mSwipeRefreshLayout = null;
    }
}
