/*
 * Binds the unbind-card screen's ten views into MyBankDelActivity's fields by id. Only the return
 * icon gets a click listener, which forwards to the activity's onClick. bind stores each looked-up
 * view cast to its field type, and unbind nulls the same ten fields.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class MyBankDelActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.myAccount.MyBankDelActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
		target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
		// The activity implements View.OnClickListener, but this debounced wrapper is what
		// receives the tap and forwards it.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
		target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
		// mCheckPwdTV is bound but gets no listener here.
		target.mCheckPwdTV = finder.castView(finder.findRequiredView(source, R.id.mCheckPwdTV, "field 'mCheckPwdTV'"), R.id.mCheckPwdTV, "field 'mCheckPwdTV'");
		target.mPwdErrorTV = finder.castView(finder.findRequiredView(source, R.id.mPwdErrorTV, "field 'mPwdErrorTV'"), R.id.mPwdErrorTV, "field 'mPwdErrorTV'");
		// The activity swaps these two layouts after the delete response: mPwdLayout is hidden and
		// mSuccessLayout is shown.
		target.mPwdLayout = finder.castView(finder.findRequiredView(source, R.id.mPwdLayout, "field 'mPwdLayout'"), R.id.mPwdLayout, "field 'mPwdLayout'");
		target.mSuccessLayout = finder.castView(finder.findRequiredView(source, R.id.mSuccessLayout, "field 'mSuccessLayout'"), R.id.mSuccessLayout, "field 'mSuccessLayout'");
		target.mSuccessOrErrorIV = finder.castView(finder.findRequiredView(source, R.id.mSuccessOrErrorIV, "field 'mSuccessOrErrorIV'"), R.id.mSuccessOrErrorIV, "field 'mSuccessOrErrorIV'");
		target.mSuccessOrErrorTV = finder.castView(finder.findRequiredView(source, R.id.mSuccessOrErrorTV, "field 'mSuccessOrErrorTV'"), R.id.mSuccessOrErrorTV, "field 'mSuccessOrErrorTV'");
		target.mErrorTV = finder.castView(finder.findRequiredView(source, R.id.mErrorTV, "field 'mErrorTV'"), R.id.mErrorTV, "field 'mErrorTV'");
	}

	/**
	 * Nulls all ten fields that bind assigned.
	 */
	@Override
	public void unbind(T target) {
		target.mReturnIV = null;
		target.mTitleNameTV = null;
		target.mTitleSetTV = null;
		target.mCheckPwdTV = null;
		target.mPwdErrorTV = null;
		target.mPwdLayout = null;
		target.mSuccessLayout = null;
		target.mSuccessOrErrorIV = null;
		target.mSuccessOrErrorTV = null;
		target.mErrorTV = null;
	}
}
