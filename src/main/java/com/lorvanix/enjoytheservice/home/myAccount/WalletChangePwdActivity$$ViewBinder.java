/*
 * Binds the password-change activity's views from its layout into its fields and sends clicks on
 * five of them to the activity's single onClick method. The activity's ButterKnife.bind(this) call
 * leads to bind here, and unbind clears the same thirteen fields again.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * The type bound on T lets bind write the activity's package-private view fields directly.
 */
public class WalletChangePwdActivity$$ViewBinder<T extends WalletChangePwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This one local is reused for each view that gets both a field and a listener, so the
        // listener is attached to the same object that was stored in the field.
        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error message.
        view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
        // castView converts the found View to the field's declared type, and the same description
        // is used if that cast fails.
        target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that only need a field, with no listener, are found and cast in one nested call.
        target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
        target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
        // mNewPwbET is declared as a TextView, and a tap on it opens the password popup through
        // onClick.
        view = finder.findRequiredView(source, R.id.mNewPwbET, "field 'mNewPwbET' and method 'onClick'");
        target.mNewPwbET = finder.castView(view, R.id.mNewPwbET, "field 'mNewPwbET'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mNewPwbOneET, "field 'mNewPwbOneET' and method 'onClick'");
        target.mNewPwbOneET = finder.castView(view, R.id.mNewPwbOneET, "field 'mNewPwbOneET'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clicks here reach sendCode through the activity's onClick switch.
        view = finder.findRequiredView(source, R.id.mGetcodeTv, "field 'mGetcodeTv' and method 'onClick'");
        target.mGetcodeTv = finder.castView(view, R.id.mGetcodeTv, "field 'mGetcodeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mErrorCodeTv = finder.castView(finder.findRequiredView(source, R.id.mErrorCodeTv, "field 'mErrorCodeTv'"), R.id.mErrorCodeTv, "field 'mErrorCodeTv'");
        view = finder.findRequiredView(source, R.id.mSubmitTV, "field 'mSubmitTV' and method 'onClick'");
        target.mSubmitTV = finder.castView(view, R.id.mSubmitTV, "field 'mSubmitTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mCodeET gets no listener, so the user types the verification code into it directly.
        target.mCodeET = finder.castView(finder.findRequiredView(source, R.id.mCodeET, "field 'mCodeET'"), R.id.mCodeET, "field 'mCodeET'");
        target.mPhoneTV = finder.castView(finder.findRequiredView(source, R.id.mPhoneTV, "field 'mPhoneTV'"), R.id.mPhoneTV, "field 'mPhoneTV'");
        target.mErroeLayout = finder.castView(finder.findRequiredView(source, R.id.mErroeLayout, "field 'mErroeLayout'"), R.id.mErroeLayout, "field 'mErroeLayout'");
        target.mSuccessLayout = finder.castView(finder.findRequiredView(source, R.id.mSuccessLayout, "field 'mSuccessLayout'"), R.id.mSuccessLayout, "field 'mSuccessLayout'");
        target.mUpdatePwbLayout = finder.castView(finder.findRequiredView(source, R.id.mUpdatePwbLayout, "field 'mUpdatePwbLayout'"), R.id.mUpdatePwbLayout, "field 'mUpdatePwbLayout'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, which drops the activity's references to the
        // views; the click listeners stay attached to the views themselves.
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mNewPwbET = null;
        target.mNewPwbOneET = null;
        target.mGetcodeTv = null;
        target.mErrorCodeTv = null;
        target.mSubmitTV = null;
        target.mCodeET = null;
        target.mPhoneTV = null;
        target.mErroeLayout = null;
        target.mSuccessLayout = null;
        target.mUpdatePwbLayout = null;
    }

}
