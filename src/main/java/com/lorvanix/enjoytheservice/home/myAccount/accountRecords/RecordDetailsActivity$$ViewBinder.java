/*
 * Connects RecordDetailsActivity's view fields to the views of its inflated layout, and later
 * releases them. bind looks up each view by resource id through the supplied Finder, casts it to
 * the field's type and stores it on the target. Only the return icon also gets a click listener,
 * which forwards to the activity's onClick. unbind sets the same 23 fields back to null.
 * ButterKnife.bind in the activity finds this class by its name suffix. The binder writes the
 * activity's package-private fields directly, so it must stay in the same package, and any view
 * field added to or removed from the activity must be mirrored in both methods.
 */
package com.lorvanix.enjoytheservice.home.myAccount.accountRecords;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * Bounding T by RecordDetailsActivity lets the binder reach that class's fields for the activity
 * or any subclass of it.
 */
public class RecordDetailsActivity$$ViewBinder<T extends RecordDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, which is the activity itself when called
   * through ButterKnife.bind(this). A required view that is missing or of the wrong type makes the
   * Finder throw, and the quoted description names the field in that error. Lookups run in order,
   * so a failure partway leaves the earlier fields set and the later ones unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The return icon is kept in a local so the listener can be attached after the cast. Its
    // description names both the field and the method because both depend on this id.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step, posted after
    // a handled click, has run on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views need no listener, so each one is found, cast and assigned in a single
    // expression.
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleTV = finder.castView(finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV'"), R.id.mTitleTV, "field 'mTitleTV'");
    target.mCashStatusTV = finder.castView(finder.findRequiredView(source, R.id.mCashStatusTV, "field 'mCashStatusTV'"), R.id.mCashStatusTV, "field 'mCashStatusTV'");
    target.mRecordStatusLayout = finder.castView(finder.findRequiredView(source, R.id.mRecordStatusLayout, "field 'mRecordStatusLayout'"), R.id.mRecordStatusLayout, "field 'mRecordStatusLayout'");
    target.mRecordMoneyTV = finder.castView(finder.findRequiredView(source, R.id.mRecordMoneyTV, "field 'mRecordMoneyTV'"), R.id.mRecordMoneyTV, "field 'mRecordMoneyTV'");
    target.mCashMoneyTV = finder.castView(finder.findRequiredView(source, R.id.mCashMoneyTV, "field 'mCashMoneyTV'"), R.id.mCashMoneyTV, "field 'mCashMoneyTV'");
    target.mPayTypeNameTV = finder.castView(finder.findRequiredView(source, R.id.mPayTypeNameTV, "field 'mPayTypeNameTV'"), R.id.mPayTypeNameTV, "field 'mPayTypeNameTV'");
    target.mPayTypeTV = finder.castView(finder.findRequiredView(source, R.id.mPayTypeTV, "field 'mPayTypeTV'"), R.id.mPayTypeTV, "field 'mPayTypeTV'");
    target.mPayTypeLayout = finder.castView(finder.findRequiredView(source, R.id.mPayTypeLayout, "field 'mPayTypeLayout'"), R.id.mPayTypeLayout, "field 'mPayTypeLayout'");
    target.mRecordDateTV = finder.castView(finder.findRequiredView(source, R.id.mRecordDateTV, "field 'mRecordDateTV'"), R.id.mRecordDateTV, "field 'mRecordDateTV'");
    target.mRecordTimeTV = finder.castView(finder.findRequiredView(source, R.id.mRecordTimeTV, "field 'mRecordTimeTV'"), R.id.mRecordTimeTV, "field 'mRecordTimeTV'");
    target.mTransactionIdTV = finder.castView(finder.findRequiredView(source, R.id.mTransactionIdTV, "field 'mTransactionIdTV'"), R.id.mTransactionIdTV, "field 'mTransactionIdTV'");
    target.mTransactionLayout = finder.castView(finder.findRequiredView(source, R.id.mTransactionLayout, "field 'mTransactionLayout'"), R.id.mTransactionLayout, "field 'mTransactionLayout'");
    target.mCashBankTV = finder.castView(finder.findRequiredView(source, R.id.mCashBankTV, "field 'mCashBankTV'"), R.id.mCashBankTV, "field 'mCashBankTV'");
    target.mCashAccountNameTV = finder.castView(finder.findRequiredView(source, R.id.mCashAccountNameTV, "field 'mCashAccountNameTV'"), R.id.mCashAccountNameTV, "field 'mCashAccountNameTV'");
    target.mCashAccountNumTV = finder.castView(finder.findRequiredView(source, R.id.mCashAccountNumTV, "field 'mCashAccountNumTV'"), R.id.mCashAccountNumTV, "field 'mCashAccountNumTV'");
    target.mBankLayout = finder.castView(finder.findRequiredView(source, R.id.mBankLayout, "field 'mBankLayout'"), R.id.mBankLayout, "field 'mBankLayout'");
    target.mCreateDateTV = finder.castView(finder.findRequiredView(source, R.id.mCreateDateTV, "field 'mCreateDateTV'"), R.id.mCreateDateTV, "field 'mCreateDateTV'");
    target.mCreateDateLayout = finder.castView(finder.findRequiredView(source, R.id.mCreateDateLayout, "field 'mCreateDateLayout'"), R.id.mCreateDateLayout, "field 'mCreateDateLayout'");
    target.mOrderLayout = finder.castView(finder.findRequiredView(source, R.id.mOrderLayout, "field 'mOrderLayout'"), R.id.mOrderLayout, "field 'mOrderLayout'");
    target.mOrderNOTV = finder.castView(finder.findRequiredView(source, R.id.mOrderNOTV, "field 'mOrderNOTV'"), R.id.mOrderNOTV, "field 'mOrderNOTV'");
  }

  /**
   * Drops the activity's references to its views so they are not held after unbinding. It uses no
   * Finder and needs no view hierarchy, and it leaves the click listener from bind attached to its
   * view.
   */
  @Override public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mTitleTV = null;
    target.mCashStatusTV = null;
    target.mRecordStatusLayout = null;
    target.mRecordMoneyTV = null;
    target.mCashMoneyTV = null;
    target.mPayTypeNameTV = null;
    target.mPayTypeTV = null;
    target.mPayTypeLayout = null;
    target.mRecordDateTV = null;
    target.mRecordTimeTV = null;
    target.mTransactionIdTV = null;
    target.mTransactionLayout = null;
    target.mCashBankTV = null;
    target.mCashAccountNameTV = null;
    target.mCashAccountNumTV = null;
    target.mBankLayout = null;
    target.mCreateDateTV = null;
    target.mCreateDateLayout = null;
    target.mOrderLayout = null;
    target.mOrderNOTV = null;
  }
}
