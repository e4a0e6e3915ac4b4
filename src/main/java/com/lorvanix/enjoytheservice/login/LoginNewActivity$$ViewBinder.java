/*
 * Connects LoginNewActivity's sixteen view fields to the views of its layout by id, and later
 * releases them. bind fills each field in turn. The six clickable views (login, phone login, the
 * two form switches, get-code and forgot-password) each get a debouncing listener that passes the
 * clicked view to onViewClicked, which tells them apart by id. unbind sets every field back to
 * null, so the activity must not use them after that.
 */
package com.lorvanix.enjoytheservice.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class LoginNewActivity$$ViewBinder<T extends LoginNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The activity's layout must already be set. findRequiredView fails with an error that names the
   * description string when an id is missing, and castView fails the same way when the view's type
   * does not match the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mUserNameEt, "field 'mUserNameEt'");
    target.mUserNameEt = finder.castView(view, R.id.mUserNameEt, "field 'mUserNameEt'");
    view = finder.findRequiredView(source, R.id.mPasswordEt, "field 'mPasswordEt'");
    target.mPasswordEt = finder.castView(view, R.id.mPasswordEt, "field 'mPasswordEt'");
    // The description names both the field and onViewClicked, so an error for a missing view
    // covers both uses.
    view = finder.findRequiredView(source, R.id.mLoginTv, "field 'mLoginTv' and method 'onViewClicked'");
    target.mLoginTv = finder.castView(view, R.id.mLoginTv, "field 'mLoginTv'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the first one. A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mPhoneTv, "field 'mPhoneTv' and method 'onViewClicked'");
    target.mPhoneTv = finder.castView(view, R.id.mPhoneTv, "field 'mPhoneTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mToPhoneTv, "field 'mToPhoneTv' and method 'onViewClicked'");
    target.mToPhoneTv = finder.castView(view, R.id.mToPhoneTv, "field 'mToPhoneTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mToAccountTv, "field 'mToAccountTv' and method 'onViewClicked'");
    target.mToAccountTv = finder.castView(view, R.id.mToAccountTv, "field 'mToAccountTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two layouts hold the account form and the phone form. initView and onViewClicked
    // always show one and hide the other.
    view = finder.findRequiredView(source, R.id.mLoginLayout, "field 'mLoginLayout'");
    target.mLoginLayout = finder.castView(view, R.id.mLoginLayout, "field 'mLoginLayout'");
    view = finder.findRequiredView(source, R.id.mPhoneLayout, "field 'mPhoneLayout'");
    target.mPhoneLayout = finder.castView(view, R.id.mPhoneLayout, "field 'mPhoneLayout'");
    // setAgreementText later gives both agreement checkboxes their clickable text, and the two
    // login actions check them before sending any request.
    view = finder.findRequiredView(source, R.id.mJizhuMimaRb, "field 'mJizhuMimaRb'");
    target.mJizhuMimaRb = finder.castView(view, R.id.mJizhuMimaRb, "field 'mJizhuMimaRb'");
    view = finder.findRequiredView(source, R.id.mPwdCb, "field 'mPwdCb'");
    target.mPwdCb = finder.castView(view, R.id.mPwdCb, "field 'mPwdCb'");
    view = finder.findRequiredView(source, R.id.mAgreeCheckBox, "field 'mAgreeCheckBox'");
    target.mAgreeCheckBox = finder.castView(view, R.id.mAgreeCheckBox, "field 'mAgreeCheckBox'");
    view = finder.findRequiredView(source, R.id.mAgreeCheck2Box, "field 'mAgreeCheck2Box'");
    target.mAgreeCheck2Box = finder.castView(view, R.id.mAgreeCheck2Box, "field 'mAgreeCheck2Box'");
    view = finder.findRequiredView(source, R.id.mGetcodeTv, "field 'mGetcodeTv' and method 'onViewClicked'");
    target.mGetcodeTv = finder.castView(view, R.id.mGetcodeTv, "field 'mGetcodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mPhoneNumberEt, "field 'mPhoneNumberEt'");
    target.mPhoneNumberEt = finder.castView(view, R.id.mPhoneNumberEt, "field 'mPhoneNumberEt'");
    view = finder.findRequiredView(source, R.id.mPhonepwdEt, "field 'mPhonepwdEt'");
    target.mPhonepwdEt = finder.castView(view, R.id.mPhonepwdEt, "field 'mPhonepwdEt'");
    view = finder.findRequiredView(source, R.id.mForgotPwdTv, "field 'mForgotPwdTv' and method 'onViewClicked'");
    target.mForgotPwdTv = finder.castView(view, R.id.mForgotPwdTv, "field 'mForgotPwdTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the references are cleared here; the listeners that bind set stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mUserNameEt = null;
    target.mPasswordEt = null;
    target.mLoginTv = null;
    target.mPhoneTv = null;
    target.mToPhoneTv = null;
    target.mToAccountTv = null;
    target.mLoginLayout = null;
    target.mPhoneLayout = null;
    target.mJizhuMimaRb = null;
    target.mPwdCb = null;
    target.mAgreeCheckBox = null;
    target.mAgreeCheck2Box = null;
    target.mGetcodeTv = null;
    target.mPhoneNumberEt = null;
    target.mPhonepwdEt = null;
    target.mForgotPwdTv = null;
  }
}
