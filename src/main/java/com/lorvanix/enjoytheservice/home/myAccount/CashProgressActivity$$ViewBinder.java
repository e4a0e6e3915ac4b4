/*
 * Connects the views of the cash progress screen to the activity's fields and sends taps on two of
 * them to its onClick. bind finds each view by id in the source, casts it to the field's type and
 * stores it, so it has to run after the layout has been set. If a view is missing or has the wrong
 * type, ButterKnife throws with the description passed here. unbind clears the same fields later,
 * while mCashRecordTV has no field and only gets a click listener.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * T is the activity or a subclass of it, so the binder can write the activity's package-visible
 * fields directly from this package.
 */
public class CashProgressActivity$$ViewBinder<T extends CashProgressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, and the description names both, so
    // an error shows every use of this id.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // DebouncingOnClickListener filters rapid repeat taps and then passes the tapped view to the
    // activity's shared onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mCashTV = finder.castView(finder.findRequiredView(source, R.id.mCashTV, "field 'mCashTV'"), R.id.mCashTV, "field 'mCashTV'");
    target.mCashTimeTV = finder.castView(finder.findRequiredView(source, R.id.mCashTimeTV, "field 'mCashTimeTV'"), R.id.mCashTimeTV, "field 'mCashTimeTV'");
    target.mCashingTV = finder.castView(finder.findRequiredView(source, R.id.mCashingTV, "field 'mCashingTV'"), R.id.mCashingTV, "field 'mCashingTV'");
    target.mCashingTimeTV = finder.castView(finder.findRequiredView(source, R.id.mCashingTimeTV, "field 'mCashingTimeTV'"), R.id.mCashingTimeTV, "field 'mCashingTimeTV'");
    target.mCashSuccessTV = finder.castView(finder.findRequiredView(source, R.id.mCashSuccessTV, "field 'mCashSuccessTV'"), R.id.mCashSuccessTV, "field 'mCashSuccessTV'");
    target.mCashSuccessTimeTV = finder.castView(finder.findRequiredView(source, R.id.mCashSuccessTimeTV, "field 'mCashSuccessTimeTV'"), R.id.mCashSuccessTimeTV, "field 'mCashSuccessTimeTV'");
    target.mCashFailReasonTV = finder.castView(finder.findRequiredView(source, R.id.mCashFailReasonTV, "field 'mCashFailReasonTV'"), R.id.mCashFailReasonTV, "field 'mCashFailReasonTV'");
    target.mLinearLayout3 = finder.castView(finder.findRequiredView(source, R.id.mLinearLayout3, "field 'mLinearLayout3'"), R.id.mLinearLayout3, "field 'mLinearLayout3'");
    // mLineTV2 is declared as a plain View, so the found view is stored without a cast.
    target.mLineTV2 = finder.findRequiredView(source, R.id.mLineTV2, "field 'mLineTV2'");
    target.mCircleTV3 = finder.castView(finder.findRequiredView(source, R.id.mCircleTV3, "field 'mCircleTV3'"), R.id.mCircleTV3, "field 'mCircleTV3'");
    target.mCashTime1TV = finder.castView(finder.findRequiredView(source, R.id.mCashTime1TV, "field 'mCashTime1TV'"), R.id.mCashTime1TV, "field 'mCashTime1TV'");
    target.mCashStatusTV = finder.castView(finder.findRequiredView(source, R.id.mCashStatusTV, "field 'mCashStatusTV'"), R.id.mCashStatusTV, "field 'mCashStatusTV'");
    target.mCashMoneyTV = finder.castView(finder.findRequiredView(source, R.id.mCashMoneyTV, "field 'mCashMoneyTV'"), R.id.mCashMoneyTV, "field 'mCashMoneyTV'");
    target.mCashPoundageTV = finder.castView(finder.findRequiredView(source, R.id.mCashPoundageTV, "field 'mCashPoundageTV'"), R.id.mCashPoundageTV, "field 'mCashPoundageTV'");
    target.mCashLogNOTV = finder.castView(finder.findRequiredView(source, R.id.mCashLogNOTV, "field 'mCashLogNOTV'"), R.id.mCashLogNOTV, "field 'mCashLogNOTV'");
    target.mCashBankTV = finder.castView(finder.findRequiredView(source, R.id.mCashBankTV, "field 'mCashBankTV'"), R.id.mCashBankTV, "field 'mCashBankTV'");
    target.mCashAccountNameTV = finder.castView(finder.findRequiredView(source, R.id.mCashAccountNameTV, "field 'mCashAccountNameTV'"), R.id.mCashAccountNameTV, "field 'mCashAccountNameTV'");
    target.mCashAccountNumTV = finder.castView(finder.findRequiredView(source, R.id.mCashAccountNumTV, "field 'mCashAccountNumTV'"), R.id.mCashAccountNumTV, "field 'mCashAccountNumTV'");
    target.mPoundageLayout = finder.castView(finder.findRequiredView(source, R.id.mPoundageLayout, "field 'mPoundageLayout'"), R.id.mPoundageLayout, "field 'mPoundageLayout'");
    target.mFileTimeLayout = finder.castView(finder.findRequiredView(source, R.id.mFileTimeLayout, "field 'mFileTimeLayout'"), R.id.mFileTimeLayout, "field 'mFileTimeLayout'");
    target.mCashFailTimeTV = finder.castView(finder.findRequiredView(source, R.id.mCashFailTimeTV, "field 'mCashFailTimeTV'"), R.id.mCashFailTimeTV, "field 'mCashFailTimeTV'");
    // This view is found only to attach the listener, and no field keeps it.
    view = finder.findRequiredView(source, R.id.mCashRecordTV, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared here; the click listeners that bind attached stay on
    // their views.
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mCashTV = null;
    target.mCashTimeTV = null;
    target.mCashingTV = null;
    target.mCashingTimeTV = null;
    target.mCashSuccessTV = null;
    target.mCashSuccessTimeTV = null;
    target.mCashFailReasonTV = null;
    target.mLinearLayout3 = null;
    target.mLineTV2 = null;
    target.mCircleTV3 = null;
    target.mCashTime1TV = null;
    target.mCashStatusTV = null;
    target.mCashMoneyTV = null;
    target.mCashPoundageTV = null;
    target.mCashLogNOTV = null;
    target.mCashBankTV = null;
    target.mCashAccountNameTV = null;
    target.mCashAccountNumTV = null;
    target.mPoundageLayout = null;
    target.mFileTimeLayout = null;
    target.mCashFailTimeTV = null;
  }
}
