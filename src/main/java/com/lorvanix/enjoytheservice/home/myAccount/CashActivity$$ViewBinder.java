/*
 * Wires the views of CashActivity's layout into the activity's fields and sends taps on four of
 * them to its onClick. bind looks up each id in source through the Finder, casts the view to the
 * field's type and assigns it. The four clickable views also get a debouncing listener on the same
 * view object. unbind nulls every field that bind set, so the activity keeps no view references
 * after it.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class CashActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.myAccount.CashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from source, and
   * castView does the same when a view has the wrong type, so binding stops at the first such
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused so that the field and the listener refer to the same object; the
    // text names both the field and the method, for the error message.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onClick once; the view is passed on so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display or take input are looked up and cast in one expression, with no
    // listener.
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mMoreCashEt = finder.castView(finder.findRequiredView(source, R.id.mMoreCashEt, "field 'mMoreCashEt'"), R.id.mMoreCashEt, "field 'mMoreCashEt'");
    view = finder.findRequiredView(source, R.id.mAllCashTv, "field 'mAllCashTv' and method 'onClick'");
    target.mAllCashTv = finder.castView(view, R.id.mAllCashTv, "field 'mAllCashTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMoneyTV = finder.castView(finder.findRequiredView(source, R.id.mMoneyTV, "field 'mMoneyTV'"), R.id.mMoneyTV, "field 'mMoneyTV'");
    target.mCashMoneyTV = finder.castView(finder.findRequiredView(source, R.id.mCashMoneyTV, "field 'mCashMoneyTV'"), R.id.mCashMoneyTV, "field 'mCashMoneyTV'");
    target.mFeeNumTV = finder.castView(finder.findRequiredView(source, R.id.mFeeNumTV, "field 'mFeeNumTV'"), R.id.mFeeNumTV, "field 'mFeeNumTV'");
    view = finder.findRequiredView(source, R.id.mAccountBankLayout, "field 'mAccountBankLayout' and method 'onClick'");
    target.mAccountBankLayout = finder.castView(view, R.id.mAccountBankLayout, "field 'mAccountBankLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mSubmitTV, "field 'mSubmitTV' and method 'onClick'");
    target.mSubmitTV = finder.castView(view, R.id.mSubmitTV, "field 'mSubmitTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAccountMoneyTV = finder.castView(finder.findRequiredView(source, R.id.mAccountMoneyTV, "field 'mAccountMoneyTV'"), R.id.mAccountMoneyTV, "field 'mAccountMoneyTV'");
    target.mBankDataLayout = finder.castView(finder.findRequiredView(source, R.id.mBankDataLayout, "field 'mBankDataLayout'"), R.id.mBankDataLayout, "field 'mBankDataLayout'");
    target.mBankNameTV = finder.castView(finder.findRequiredView(source, R.id.mBankNameTV, "field 'mBankNameTV'"), R.id.mBankNameTV, "field 'mBankNameTV'");
    target.mBankNumTV = finder.castView(finder.findRequiredView(source, R.id.mBankNumTV, "field 'mBankNumTV'"), R.id.mBankNumTV, "field 'mBankNumTV'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mMoreCashEt = null;
    target.mAllCashTv = null;
    target.mMoneyTV = null;
    target.mCashMoneyTV = null;
    target.mFeeNumTV = null;
    target.mAccountBankLayout = null;
    target.mSubmitTV = null;
    target.mAccountMoneyTV = null;
    target.mBankDataLayout = null;
    target.mBankNameTV = null;
    target.mBankNumTV = null;
  }
}
