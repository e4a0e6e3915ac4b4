/*
 * Binds the password-reset screen's views to its fields and routes three of them to one click
 * handler. bind looks up each id in source, casts it and stores it on target. mGetcodeTv is both
 * stored and clickable, while mReturnIV and mSubmitTV only get listeners. unbind nulls just the
 * stored fields and leaves the listeners on the views.
 */
package com.lorvanix.enjoytheservice.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class ForgetLoginPwdActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.login.ForgetLoginPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks the id, so every id here must exist
    // in the inflated layout; the message string names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleNameTV = (TextView) finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    
    view = (View) finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleSetTV = (TextView) finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    
    view = (View) finder.findRequiredView(source, R.id.mPhoneET, "field 'mPhoneET'");
    target.mPhoneET = (EditText) finder.castView(view, R.id.mPhoneET, "field 'mPhoneET'");
    
    view = (View) finder.findRequiredView(source, R.id.mCodeET, "field 'mCodeET'");
    target.mCodeET = (EditText) finder.castView(view, R.id.mCodeET, "field 'mCodeET'");
    
    view = (View) finder.findRequiredView(source, R.id.mNewPwbET, "field 'mNewPwbET'");
    target.mNewPwbET = (EditText) finder.castView(view, R.id.mNewPwbET, "field 'mNewPwbET'");
    
    view = (View) finder.findRequiredView(source, R.id.mNewPwbOneET, "field 'mNewPwbOneET'");
    target.mNewPwbOneET = (EditText) finder.castView(view, R.id.mNewPwbOneET, "field 'mNewPwbOneET'");
    
    view = (View) finder.findRequiredView(source, R.id.mErrorCodeTv, "field 'mErrorCodeTv'");
    target.mErrorCodeTv = (TextView) finder.castView(view, R.id.mErrorCodeTv, "field 'mErrorCodeTv'");
    
    view = (View) finder.findRequiredView(source, R.id.mGetcodeTv, "field 'mGetcodeTv' and method 'onViewClicked'");
    target.mGetcodeTv = (TextView) finder.castView(view, R.id.mGetcodeTv, "field 'mGetcodeTv'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // triggers onViewClicked once; the handler tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    
    view = (View) finder.findRequiredView(source, R.id.mErroeLayout, "field 'mErroeLayout'");
    target.mErroeLayout = (LinearLayout) finder.castView(view, R.id.mErroeLayout, "field 'mErroeLayout'");
    
    // Looked up only to attach its click, so no field on the activity holds this view.
    view = (View) finder.findRequiredView(source, R.id.mReturnIV, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mSubmitTV, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nine stored fields are cleared; the three click listeners keep their reference to
    // target.
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mPhoneET = null;
    target.mCodeET = null;
    target.mNewPwbET = null;
    target.mNewPwbOneET = null;
    target.mErrorCodeTv = null;
    target.mGetcodeTv = null;
    target.mErroeLayout = null;
  }
}
