/*
 * Binds the back icon, the two title texts and the record list of the withdrawal list screen to
 * the activity's fields, and sends back icon taps to its onClick. bind finds and casts each view
 * by id, and ButterKnife throws when one is missing. unbind sets the same four fields back to
 * null.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class CashRecordActivity$$ViewBinder<T extends CashRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // The debounced listener filters rapid repeat taps and then calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mCashRecycleView = finder.castView(finder.findRequiredView(source, R.id.mCashRecycleView, "field 'mCashRecycleView'"), R.id.mCashRecycleView, "field 'mCashRecycleView'");
  }

  @Override
  public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mCashRecycleView = null;
  }
}
