/*
 * Binds the sign-up screen's views to fields of ActivitiesSignUpActivity, and sends clicks on the
 * return icon and the submit button to its onViewClicked, which tells them apart by view id. bind
 * must run after the layout is set, because every lookup is required. unbind clears the fields
 * that bind assigned.
 */
package com.lorvanix.enjoytheservice.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class ActivitiesSignUpActivity$$ViewBinder<T extends ActivitiesSignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying this description if the id is absent from the
    // layout, so every field here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // The listener goes on the same view just stored in the field, and the debouncing listener
    // ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    view = finder.findRequiredView(source, R.id.mNameET, "field 'mNameET'");
    target.mNameET = finder.castView(view, R.id.mNameET, "field 'mNameET'");
    view = finder.findRequiredView(source, R.id.mPhoneET, "field 'mPhoneET'");
    target.mPhoneET = finder.castView(view, R.id.mPhoneET, "field 'mPhoneET'");
    view = finder.findRequiredView(source, R.id.mTotalMoneyTV, "field 'mTotalMoneyTV'");
    target.mTotalMoneyTV = finder.castView(view, R.id.mTotalMoneyTV, "field 'mTotalMoneyTV'");
    view = finder.findRequiredView(source, R.id.mFreeTV, "field 'mFreeTV'");
    target.mFreeTV = finder.castView(view, R.id.mFreeTV, "field 'mFreeTV'");
    view = finder.findRequiredView(source, R.id.mFormLayout, "field 'mFormLayout'");
    target.mFormLayout = finder.castView(view, R.id.mFormLayout, "field 'mFormLayout'");
    // The submit button is looked up only to attach its click handler and is not stored in a
    // field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.mSubmitTV, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mNameET = null;
    target.mPhoneET = null;
    target.mTotalMoneyTV = null;
    target.mFreeTV = null;
    target.mFormLayout = null;
  }
}
