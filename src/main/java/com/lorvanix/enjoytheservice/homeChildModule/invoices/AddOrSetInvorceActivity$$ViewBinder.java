/*
 * Looks up each view of the invoice add/edit screen by resource id, casts it to the type of the
 * matching field on the target activity and assigns it. It also wires the back icon and the
 * confirm button to the activity's one click handler. bind must run after the activity's content
 * view is set, because every lookup is required and Butter Knife throws when an id is absent.
 * unbind clears the same twenty fields so the activity no longer holds the views.
 */
package com.lorvanix.enjoytheservice.homeChildModule.invoices;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

// Generated code from Butter Knife. Do not modify!
public class AddOrSetInvorceActivity$$ViewBinder<T extends AddOrSetInvorceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind on the activity, with source as the object the views are searched
   * in. The quoted description strings are used only in the error message when a lookup or cast
   * fails, naming the field or method that needed the missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon is both a field and a click source, so the found view is kept in a local and
    // the listener is attached to it after the field is assigned.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // on the back icon reaches onViewClicked once; the handler tells the two buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleSearchIV = finder.castView(finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV'"), R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    target.mIndividualRB = finder.castView(finder.findRequiredView(source, R.id.mIndividualRB, "field 'mIndividualRB'"), R.id.mIndividualRB, "field 'mIndividualRB'");
    target.mEnterpriseRB = finder.castView(finder.findRequiredView(source, R.id.mEnterpriseRB, "field 'mEnterpriseRB'"), R.id.mEnterpriseRB, "field 'mEnterpriseRB'");
    target.mInvoiceTypeRG = finder.castView(finder.findRequiredView(source, R.id.mInvoiceTypeRG, "field 'mInvoiceTypeRG'"), R.id.mInvoiceTypeRG, "field 'mInvoiceTypeRG'");
    target.mTitleTypeTV = finder.castView(finder.findRequiredView(source, R.id.mTitleTypeTV, "field 'mTitleTypeTV'"), R.id.mTitleTypeTV, "field 'mTitleTypeTV'");
    target.mTitleTypeLayout = finder.castView(finder.findRequiredView(source, R.id.mTitleTypeLayout, "field 'mTitleTypeLayout'"), R.id.mTitleTypeLayout, "field 'mTitleTypeLayout'");
    target.mMyTitle = finder.castView(finder.findRequiredView(source, R.id.mMyTitle, "field 'mMyTitle'"), R.id.mMyTitle, "field 'mMyTitle'");
    target.mMyInvoiceLayout = finder.castView(finder.findRequiredView(source, R.id.mMyInvoiceLayout, "field 'mMyInvoiceLayout'"), R.id.mMyInvoiceLayout, "field 'mMyInvoiceLayout'");
    target.mCompanyName = finder.castView(finder.findRequiredView(source, R.id.mCompanyName, "field 'mCompanyName'"), R.id.mCompanyName, "field 'mCompanyName'");
    target.mCompanyNumberET = finder.castView(finder.findRequiredView(source, R.id.mCompanyNumberET, "field 'mCompanyNumberET'"), R.id.mCompanyNumberET, "field 'mCompanyNumberET'");
    target.mAddressET = finder.castView(finder.findRequiredView(source, R.id.mAddressET, "field 'mAddressET'"), R.id.mAddressET, "field 'mAddressET'");
    target.mTelphoneET = finder.castView(finder.findRequiredView(source, R.id.mTelphoneET, "field 'mTelphoneET'"), R.id.mTelphoneET, "field 'mTelphoneET'");
    target.mBankNameET = finder.castView(finder.findRequiredView(source, R.id.mBankNameET, "field 'mBankNameET'"), R.id.mBankNameET, "field 'mBankNameET'");
    target.mAccountNumberET = finder.castView(finder.findRequiredView(source, R.id.mAccountNumberET, "field 'mAccountNumberET'"), R.id.mAccountNumberET, "field 'mAccountNumberET'");
    target.mCompanyInvoiceLayout = finder.castView(finder.findRequiredView(source, R.id.mCompanyInvoiceLayout, "field 'mCompanyInvoiceLayout'"), R.id.mCompanyInvoiceLayout, "field 'mCompanyInvoiceLayout'");
    target.mTypeTv = finder.castView(finder.findRequiredView(source, R.id.mTypeTv, "field 'mTypeTv'"), R.id.mTypeTv, "field 'mTypeTv'");
    // The confirm button follows the same pattern and feeds the same onViewClicked, where its id
    // selects the save path; debouncing helps keep a quick double tap from posting the form twice.
    view = finder.findRequiredView(source, R.id.mOKButtonTV, "field 'mOKButtonTV' and method 'onViewClicked'");
    target.mOKButtonTV = finder.castView(view, R.id.mOKButtonTV, "field 'mOKButtonTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Sets each bound field back to null. The listeners attached in bind stay on the views
   * themselves, which this method does not touch.
   */
  @Override public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mTitleSearchIV = null;
    target.mIndividualRB = null;
    target.mEnterpriseRB = null;
    target.mInvoiceTypeRG = null;
    target.mTitleTypeTV = null;
    target.mTitleTypeLayout = null;
    target.mMyTitle = null;
    target.mMyInvoiceLayout = null;
    target.mCompanyName = null;
    target.mCompanyNumberET = null;
    target.mAddressET = null;
    target.mTelphoneET = null;
    target.mBankNameET = null;
    target.mAccountNumberET = null;
    target.mCompanyInvoiceLayout = null;
    target.mTypeTv = null;
    target.mOKButtonTV = null;
  }
}
