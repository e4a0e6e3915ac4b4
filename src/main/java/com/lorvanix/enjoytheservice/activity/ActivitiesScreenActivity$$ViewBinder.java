/*
 * Connects the filter screen's layout views to its fields. Clicks on the back icon, the city row
 * and the submit text go to onViewClicked. Unlike the list screen's binder, the title action text
 * here gets no listener. unbind sets all nine fields back to null so the activity no longer holds
 * them. A missing id makes findRequiredView fail with the description passed in, so the layout
 * must define every id used here.
 */
package com.lorvanix.enjoytheservice.activity;

import android.view.View;

import com.lorvanix.enjoytheservice.R;

public class ActivitiesScreenActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.activity.ActivitiesScreenActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Stored in the shared local because the back icon also gets a debouncing click listener.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mCityNameTV = finder.castView(finder.findRequiredView(source, R.id.mCityNameTV, "field 'mCityNameTV'"), R.id.mCityNameTV, "field 'mCityNameTV'");
    // The city row opens the city picker through onViewClicked, so it needs both the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.mCityLayout, "field 'mCityLayout' and method 'onViewClicked'");
    target.mCityLayout = finder.castView(view, R.id.mCityLayout, "field 'mCityLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContentVG = finder.castView(finder.findRequiredView(source, R.id.mContentVG, "field 'mContentVG'"), R.id.mContentVG, "field 'mContentVG'");
    // Submit is debounced like the other click targets, so a quick double tap does not call back
    // the opener twice.
    view = finder.findRequiredView(source, R.id.mSubmitTV, "field 'mSubmitTV' and method 'onViewClicked'");
    target.mSubmitTV = finder.castView(view, R.id.mSubmitTV, "field 'mSubmitTV'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two custom radio groups only get fields here; the activity attaches their change
    // listeners itself.
    target.mMyTimeRadioGroup = finder.castView(finder.findRequiredView(source, R.id.mMyTimeRadioGroup, "field 'mMyTimeRadioGroup'"), R.id.mMyTimeRadioGroup, "field 'mMyTimeRadioGroup'");
    target.mPriceRadioGroup = finder.castView(finder.findRequiredView(source, R.id.mPriceRadioGroup, "field 'mPriceRadioGroup'"), R.id.mPriceRadioGroup, "field 'mPriceRadioGroup'");
  }

  /**
   * Clears every field the bind method set, in the same order.
   */
  @Override public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mCityNameTV = null;
    target.mCityLayout = null;
    target.mContentVG = null;
    target.mSubmitTV = null;
    target.mMyTimeRadioGroup = null;
    target.mPriceRadioGroup = null;
  }
}
