/*
 * Fills the bank-card screen's seven view fields and routes clicks from four of them to the
 * activity's single onClick, which switches on the view id. The local variable view is reused:
 * each clickable view is fetched into it, cast into its field, and then given a debounced
 * listener. That listener passes the clicked view along. unbind nulls all seven fields.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class MyBankCardsActivity$$ViewBinder<T extends MyBankCardsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick tell the four clickable views apart by getId.
        target.onClick(p0);
      }
    });
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV' and method 'onClick'");
    target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler skip the shared local and are found and cast in one step.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mSubmitTV, "field 'mSubmitTV' and method 'onClick'");
    target.mSubmitTV = finder.castView(view, R.id.mSubmitTV, "field 'mSubmitTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView casts to the field's declared type, so the element with this id must be a
    // RelativeLayout in the layout.
    target.mLinearLayout = finder.castView(finder.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout'"), R.id.mLinearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV' and method 'onClick'");
    target.mTitleTV = finder.castView(view, R.id.mTitleTV, "field 'mTitleTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mRecyclerView = null;
    target.mSubmitTV = null;
    target.mLinearLayout = null;
    target.mTitleTV = null;
  }
}
