/*
 * Binds the bank-check screen's eight views into MyBankCheckActivity's fields by id and sends taps
 * on the return icon and the submit text to the activity's onClick. bind looks up each view in the
 * source, casts it to the field's type and stores it. unbind nulls the same fields. bind has to
 * run before the activity touches any of these fields.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class MyBankCheckActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.myAccount.MyBankCheckActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
		target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick
		// once.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
		target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
		target.mAccountNameTV = finder.castView(finder.findRequiredView(source, R.id.mAccountNameTV, "field 'mAccountNameTV'"), R.id.mAccountNameTV, "field 'mAccountNameTV'");
		target.mBankNameTV = finder.castView(finder.findRequiredView(source, R.id.mBankNameTV, "field 'mBankNameTV'"), R.id.mBankNameTV, "field 'mBankNameTV'");
		target.mBankNumTV = finder.castView(finder.findRequiredView(source, R.id.mBankNumTV, "field 'mBankNumTV'"), R.id.mBankNumTV, "field 'mBankNumTV'");
		// The view is held in a local so it can be stored in the field and also given the
		// listener. Submit taps reach onClick, which starts the bank check request.
		view = finder.findRequiredView(source, R.id.mSubmitTV, "field 'mSubmitTV' and method 'onClick'");
		target.mSubmitTV = finder.castView(view, R.id.mSubmitTV, "field 'mSubmitTV'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mCheckMoneyET = finder.castView(finder.findRequiredView(source, R.id.mCheckMoneyET, "field 'mCheckMoneyET'"), R.id.mCheckMoneyET, "field 'mCheckMoneyET'");
	}

	/**
	 * Clears every field that bind assigned. The click listeners stay on the views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.mReturnIV = null;
		target.mTitleNameTV = null;
		target.mTitleSetTV = null;
		target.mAccountNameTV = null;
		target.mBankNameTV = null;
		target.mBankNumTV = null;
		target.mSubmitTV = null;
		target.mCheckMoneyET = null;
	}
}
