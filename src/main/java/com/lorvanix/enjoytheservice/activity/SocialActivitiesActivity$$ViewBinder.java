/*
 * Binds the social activities screen to its layout. bind looks up each required view by id in
 * source, casts it and stores it in the target's field, then attaches click handlers. unbind
 * clears the same five fields. Both the city selector and the return icon send their clicks to the
 * target's single onViewClicked, which tells them apart by view id.
 */
package com.lorvanix.enjoytheservice.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class SocialActivitiesActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.activity.SocialActivitiesActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mTitleNameTV = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(
				source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
		target.mTitleSetTV = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(
				source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
		target.mRecyclerView = (androidx.recyclerview.widget.RecyclerView) finder.castView((android.view.View) finder
				.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
		target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((android.view.View) finder.findRequiredView(
				source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.mSwipeRefreshLayout,
				"field 'mSwipeRefreshLayout'");
		// The found view is kept in a local because it is used both as a field value and as a
		// click source; the return icon only gets a listener and is never stored on the target.
		android.view.View view;
		view = (android.view.View) finder.findRequiredView(source, R.id.mSelectCityLayout,
				"field 'mSelectCityLayout' and method 'onViewClicked'");
		target.mSelectCityLayout = (android.widget.LinearLayout) finder.castView(view, R.id.mSelectCityLayout,
				"field 'mSelectCityLayout'");
		// The debouncing listener ignores clicks that come too soon after one it has already
		// handled.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (android.view.View) finder.findRequiredView(source, R.id.mReturnIV, "method 'onViewClicked'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mTitleNameTV = null;
		target.mTitleSetTV = null;
		target.mRecyclerView = null;
		target.mSwipeRefreshLayout = null;
		target.mSelectCityLayout = null;
	}
}
