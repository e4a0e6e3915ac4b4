/*
 * Connects the wallet fragment's nine view fields to the views in its layout and sends taps on six
 * of them to the fragment's onClick. bind finds each required view by id, casts it into the
 * matching field, and adds a debouncing click listener where a handler is declared. unbind nulls
 * all nine fields. AccountWalletFragment calls ButterKnife.bind in onCreateView, and its later
 * setup code reads these fields, so the binding has to finish first.
 */
package com.lorvanix.enjoytheservice.home.myAccount.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class AccountWalletFragment$$ViewBinder<T extends AccountWalletFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view, mWalletCheck and mCardNumberTV only display data and get no click listener.
    view = finder.findRequiredView(source, R.id.mAccountMoneyNumTV, "field 'mAccountMoneyNumTV'");
    target.mAccountMoneyNumTV = finder.castView(view, R.id.mAccountMoneyNumTV, "field 'mAccountMoneyNumTV'");
    // The layout id mWallet_check is spelled differently from the field mWalletCheck, so each must
    // be kept in step with the layout and with the fragment separately.
    view = finder.findRequiredView(source, R.id.mWallet_check, "field 'mWalletCheck'");
    target.mWalletCheck = finder.castView(view, R.id.mWallet_check, "field 'mWalletCheck'");
    view = finder.findRequiredView(source, R.id.mChongzhiTV, "field 'mChongzhiTV' and method 'onClick'");
    target.mChongzhiTV = finder.castView(view, R.id.mChongzhiTV, "field 'mChongzhiTV'");
    // All six clickable views go to the same target.onClick, which picks its action from the view
    // id, so a new clickable view here also needs a matching case in that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mCashTv, "field 'mCashTv' and method 'onClick'");
    target.mCashTv = finder.castView(view, R.id.mCashTv, "field 'mCashTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mWalletCardLayout, "field 'mWalletCardLayout' and method 'onClick'");
    target.mWalletCardLayout = finder.castView(view, R.id.mWalletCardLayout, "field 'mWalletCardLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mCardNumberTV, "field 'mCardNumberTV'");
    target.mCardNumberTV = finder.castView(view, R.id.mCardNumberTV, "field 'mCardNumberTV'");
    view = finder.findRequiredView(source, R.id.mUpdatePwbLayout, "field 'mUpdatePwbLayout' and method 'onClick'");
    target.mUpdatePwbLayout = finder.castView(view, R.id.mUpdatePwbLayout, "field 'mUpdatePwbLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mAccountRecordsLayout, "field 'mAccountRecordsLayout' and method 'onClick'");
    target.mAccountRecordsLayout = finder.castView(view, R.id.mAccountRecordsLayout, "field 'mAccountRecordsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mCashRecordsLayout, "field 'mCashRecordsLayout' and method 'onClick'");
    target.mCashRecordsLayout = finder.castView(view, R.id.mCashRecordsLayout, "field 'mCashRecordsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all nine fields so the fragment keeps no view references once its view is gone; the
   * listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mAccountMoneyNumTV = null;
    target.mWalletCheck = null;
    target.mChongzhiTV = null;
    target.mCashTv = null;
    target.mWalletCardLayout = null;
    target.mCardNumberTV = null;
    target.mUpdatePwbLayout = null;
    target.mAccountRecordsLayout = null;
    target.mCashRecordsLayout = null;
  }
}
