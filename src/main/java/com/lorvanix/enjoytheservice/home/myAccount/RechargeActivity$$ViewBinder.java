/*
 * Connects the recharge screen's layout views to the fields of RechargeActivity and sends their
 * clicks to its onClick method. bind looks up each view by id in the source, casts it to the
 * field's type and stores it on the target. Eight of the twelve views also get a debouncing click
 * listener that forwards to target.onClick, which tells them apart by id. unbind sets all twelve
 * fields back to null, so the fields are usable only between bind and unbind.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * Binds views for RechargeActivity or any subclass, because the type parameter only requires T to
 * extend it.
 */
public class RechargeActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.myAccount.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, since each view is needed only long enough to cast and
    // store it and, for some, to attach a listener.
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and its message uses the
    // description string, so a missing view fails at bind time instead of as a later null field.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
    // castView throws, with the field name in its message, if the view found is not the field's
    // declared type.
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap within one frame reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view itself is passed on, so one onClick method can serve every bound view
        // by checking its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    view = finder.findRequiredView(source, R.id.mRechargeET, "field 'mRechargeET'");
    target.mRechargeET = finder.castView(view, R.id.mRechargeET, "field 'mRechargeET'");
    view = finder.findRequiredView(source, R.id.mSubmitTV, "field 'mSubmitTV' and method 'onClick'");
    target.mSubmitTV = finder.castView(view, R.id.mSubmitTV, "field 'mSubmitTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Clicks on the checkboxes also go to onClick, which lets the activity clear the other two
    // boxes and keep a single payment option checked.
    view = finder.findRequiredView(source, R.id.mCheckZhifubaoRB, "field 'mCheckZhifubaoRB' and method 'onClick'");
    target.mCheckZhifubaoRB = finder.castView(view, R.id.mCheckZhifubaoRB, "field 'mCheckZhifubaoRB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mCheckBankRB, "field 'mCheckBankRB' and method 'onClick'");
    target.mCheckBankRB = finder.castView(view, R.id.mCheckBankRB, "field 'mCheckBankRB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mCheckWeixinRB, "field 'mCheckWeixinRB' and method 'onClick'");
    target.mCheckWeixinRB = finder.castView(view, R.id.mCheckWeixinRB, "field 'mCheckWeixinRB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The whole row is clickable too, so tapping anywhere on it selects the same option as tapping
    // its checkbox.
    view = finder.findRequiredView(source, R.id.mPayWeixinLayout, "field 'mPayWeixinLayout' and method 'onClick'");
    target.mPayWeixinLayout = finder.castView(view, R.id.mPayWeixinLayout, "field 'mPayWeixinLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mPayZhifubaoLayout, "field 'mPayZhifubaoLayout' and method 'onClick'");
    target.mPayZhifubaoLayout = finder.castView(view, R.id.mPayZhifubaoLayout, "field 'mPayZhifubaoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mPayBankLayout, "field 'mPayBankLayout' and method 'onClick'");
    target.mPayBankLayout = finder.castView(view, R.id.mPayBankLayout, "field 'mPayBankLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The radio group gets no listener; its checked button is read on demand through
    // getCheckedRadioButtonId.
    view = finder.findRequiredView(source, R.id.mMyRadioGroup, "field 'mMyRadioGroup'");
    target.mMyRadioGroup = finder.castView(view, R.id.mMyRadioGroup, "field 'mMyRadioGroup'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to the views.
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mRechargeET = null;
    target.mSubmitTV = null;
    target.mCheckZhifubaoRB = null;
    target.mCheckBankRB = null;
    target.mCheckWeixinRB = null;
    target.mPayWeixinLayout = null;
    target.mPayZhifubaoLayout = null;
    target.mPayBankLayout = null;
    target.mMyRadioGroup = null;
  }
}
