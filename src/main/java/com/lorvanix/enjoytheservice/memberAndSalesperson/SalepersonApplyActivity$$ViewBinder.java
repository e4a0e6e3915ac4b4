/*
 * Binds the views of the salesperson application screen to fields on a SalepersonApplyActivity and
 * sends clicks on four of them to its single onClick. bind looks up each view by id in the given
 * source, casts it to the field's type and stores it on the target. Every clickable view gets a
 * listener that forwards the clicked view, so onClick tells them apart by id. unbind nulls the
 * same ten fields once the screen no longer needs its views.
 */
package com.lorvanix.enjoytheservice.memberAndSalesperson;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class SalepersonApplyActivity$$ViewBinder<T extends SalepersonApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The local variable is reused for each clickable view, so the view that is assigned to
        // the field is the same one that receives the listener.
        View view;
        // The description text names both the field and the method, so the error raised when the
        // id is missing from source says which binding failed.
        view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
        target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        // Each of the four listeners calls the same target.onClick with the clicked view;
        // onClick's switch on the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that only display data are found and cast in one expression and get no listener.
        target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
        target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
        target.mSaleNameHV = finder.castView(finder.findRequiredView(source, R.id.mSaleNameHV, "field 'mSaleNameHV'"), R.id.mSaleNameHV, "field 'mSaleNameHV'");
        target.mSalePhoneHV = finder.castView(finder.findRequiredView(source, R.id.mSalePhoneHV, "field 'mSalePhoneHV'"), R.id.mSalePhoneHV, "field 'mSalePhoneHV'");
        target.mSaleIdCardHV = finder.castView(finder.findRequiredView(source, R.id.mSaleIdCardHV, "field 'mSaleIdCardHV'"), R.id.mSaleIdCardHV, "field 'mSaleIdCardHV'");
        // Each ID photo slot is clickable; onClick opens the image picker with a request code for
        // that slot.
        view = finder.findRequiredView(source, R.id.mUploadImageA, "field 'mUploadImageA' and method 'onClick'");
        target.mUploadImageA = finder.castView(view, R.id.mUploadImageA, "field 'mUploadImageA'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mUploadImageB, "field 'mUploadImageB' and method 'onClick'");
        target.mUploadImageB = finder.castView(view, R.id.mUploadImageB, "field 'mUploadImageB'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clicking the apply view starts validation and submission in onClick.
        view = finder.findRequiredView(source, R.id.mApplyTV, "field 'mApplyTV' and method 'onClick'");
        target.mApplyTV = finder.castView(view, R.id.mApplyTV, "field 'mApplyTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The reason view is bound like the others, but the activity makes it visible only for a
        // rejected record.
        target.mReasonTV = finder.castView(finder.findRequiredView(source, R.id.mReasonTV, "field 'mReasonTV'"), R.id.mReasonTV, "field 'mReasonTV'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field that bind set, in the same order; a field added to bind needs a
        // matching line here.
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mSaleNameHV = null;
        target.mSalePhoneHV = null;
        target.mSaleIdCardHV = null;
        target.mUploadImageA = null;
        target.mUploadImageB = null;
        target.mApplyTV = null;
        target.mReasonTV = null;
    }
}
