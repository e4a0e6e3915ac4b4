/*
 * Connects the activity's layout views to its fields and sends clicks on the back icon and the
 * title action text to onViewClicked. bind looks up each id in source, casts the view into the
 * matching field and, for the two clickable views, attaches the click listener. unbind sets all
 * eight fields back to null so the activity no longer holds the views. findRequiredView fails with
 * the given description when an id is missing, so the layout and the fields must stay in step.
 */
package com.lorvanix.enjoytheservice.activity;

import android.view.View;

import com.lorvanix.enjoytheservice.R;

public class ActivitiesActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.activity.ActivitiesActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The view is kept in a local here because it also gets a click listener, unlike the views
    // looked up inline below.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap does not finish the
    // screen or open the filter screen twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one expression.
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV' and method 'onViewClicked'");
    target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAllRB = finder.castView(finder.findRequiredView(source, R.id.mAllRB, "field 'mAllRB'"), R.id.mAllRB, "field 'mAllRB'");
    target.mHotRB = finder.castView(finder.findRequiredView(source, R.id.mHotRB, "field 'mHotRB'"), R.id.mHotRB, "field 'mHotRB'");
    target.mMineRB = finder.castView(finder.findRequiredView(source, R.id.mMineRB, "field 'mMineRB'"), R.id.mMineRB, "field 'mMineRB'");
    target.mRadioGroup = finder.castView(finder.findRequiredView(source, R.id.mRadioGroup, "field 'mRadioGroup'"), R.id.mRadioGroup, "field 'mRadioGroup'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'"), R.id.mViewPager, "field 'mViewPager'");
  }

  /**
   * Called when binding is torn down; after this the fields are null and any access to them fails.
   */
  @Override public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mAllRB = null;
    target.mHotRB = null;
    target.mMineRB = null;
    target.mRadioGroup = null;
    target.mViewPager = null;
  }
}
