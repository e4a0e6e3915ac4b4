/*
 * Copies the eight views of the bank-binding screen into the target activity's package-visible
 * fields, and sends clicks on the return icon and the submit button to the activity's onClick
 * method. bind looks up each view by resource id through the finder and casts it to the field's
 * type. The finder's required lookup fails with the given description if the layout lacks that id.
 * unbind clears the same eight fields so the activity stops holding the views.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class BindingBankActivity$$ViewBinder<T extends BindingBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // DebouncingOnClickListener filters rapid repeat clicks and hands the clicked view to doClick,
    // which forwards it so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    view = finder.findRequiredView(source, R.id.mAccountNameET, "field 'mAccountNameET'");
    target.mAccountNameET = finder.castView(view, R.id.mAccountNameET, "field 'mAccountNameET'");
    view = finder.findRequiredView(source, R.id.mBankNameET, "field 'mBankNameET'");
    target.mBankNameET = finder.castView(view, R.id.mBankNameET, "field 'mBankNameET'");
    view = finder.findRequiredView(source, R.id.mBankNumET, "field 'mBankNumET'");
    target.mBankNumET = finder.castView(view, R.id.mBankNumET, "field 'mBankNumET'");
    // The submit button uses the same onClick entry as the return icon, and the activity tells the
    // two apart by view id.
    view = finder.findRequiredView(source, R.id.mSubmitTV, "field 'mSubmitTV' and method 'onClick'");
    target.mSubmitTV = finder.castView(view, R.id.mSubmitTV, "field 'mSubmitTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mReasonTV, "field 'mReasonTV'");
    target.mReasonTV = finder.castView(view, R.id.mReasonTV, "field 'mReasonTV'");
  }

  /**
   * Must null exactly the fields bind assigned, so any view added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mAccountNameET = null;
    target.mBankNameET = null;
    target.mBankNumET = null;
    target.mSubmitTV = null;
    target.mReasonTV = null;
  }
}
