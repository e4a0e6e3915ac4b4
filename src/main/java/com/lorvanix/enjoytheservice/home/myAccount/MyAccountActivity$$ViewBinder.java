/*
 * Binds the account screen's views into the activity's package-visible fields and clears them
 * again on unbind. bind looks up each required view by id, casts it into the matching field, and
 * attaches a debounced click on the back image that calls onViewClicked. unbind nulls the same
 * five fields, so the activity keeps no view references afterwards.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain every id used here;
    // the description string names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.mAccountBackIv, "field 'mAccountBackIv' and method 'onViewClicked'");
    target.mAccountBackIv = finder.castView(view, R.id.mAccountBackIv, "field 'mAccountBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRBwallet = finder.castView(finder.findRequiredView(source, R.id.RB_wallet, "field 'mRBwallet'"), R.id.RB_wallet, "field 'mRBwallet'");
    target.mRBintegral = finder.castView(finder.findRequiredView(source, R.id.RB_integral, "field 'mRBintegral'"), R.id.RB_integral, "field 'mRBintegral'");
    target.mStationRadio = finder.castView(finder.findRequiredView(source, R.id.radioGroup, "field 'mStationRadio'"), R.id.radioGroup, "field 'mStationRadio'");
    target.mViewPaper = finder.castView(finder.findRequiredView(source, R.id.mViewPaper, "field 'mViewPaper'"), R.id.mViewPaper, "field 'mViewPaper'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned.
    target.mAccountBackIv = null;
    target.mRBwallet = null;
    target.mRBintegral = null;
    target.mStationRadio = null;
    target.mViewPaper = null;
  }
}
