/*
 * Connects the dispute screen's layout to the activity's view fields and routes taps on six views
 * to the activity. `bind` looks up each required view by id through the Finder, casts it to its
 * field's type and assigns it to the target. For mReturnIV, mTitleSetTV, mGoodsServiceLL,
 * mMyServiceLL, mDisputerTypeLL and mDownButtonTV it also attaches a listener that calls
 * `target.onViewClicked`. `bind` must run after the activity's content view is set, or the id
 * lookups find nothing. `unbind` clears all 25 fields that `bind` filled.
 */
package com.lorvanix.enjoytheservice.myChildModule.disputes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * Generic over T, so one binder serves DisputeAppleActivity and any subclass of it. It writes
 * straight into the target's package-visible fields, which is why it sits in the activity's
 * package.
 */
public class DisputeAppleActivity$$ViewBinder<T extends DisputeAppleActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a description string, which the finder uses in its error if the id is
     * missing or the view does not match the field's type. Every id named here must therefore
     * exist in the layout the activity has set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable view, so one found instance gets both the field assignment and
        // the click listener.
        View view;
        view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
        target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        // The debouncing listener drops a click that arrives right after another, so fast repeated
        // taps on a view fire onViewClicked once. Every clickable view here forwards to that
        // single method, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // Views with no click handler are found and cast in one expression, without keeping them
        // in the local variable.
        target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
        view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV' and method 'onViewClicked'");
        target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.mTopTV = finder.castView(finder.findRequiredView(source, R.id.mTopTV, "field 'mTopTV'"), R.id.mTopTV, "field 'mTopTV'");
        target.mTopLL = finder.castView(finder.findRequiredView(source, R.id.mTopLL, "field 'mTopLL'"), R.id.mTopLL, "field 'mTopLL'");
        target.mOrderNOTV = finder.castView(finder.findRequiredView(source, R.id.mOrderNOTV, "field 'mOrderNOTV'"), R.id.mOrderNOTV, "field 'mOrderNOTV'");
        target.mGoodsImageIV = finder.castView(finder.findRequiredView(source, R.id.mGoodsImageIV, "field 'mGoodsImageIV'"), R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
        target.mGoodsNameTV = finder.castView(finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'"), R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
        target.mGoodsNumberTV = finder.castView(finder.findRequiredView(source, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'"), R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'");
        target.TextView2 = finder.castView(finder.findRequiredView(source, R.id.TextView2, "field 'TextView2'"), R.id.TextView2, "field 'TextView2'");
        target.mOneGoodsMoneyTV = finder.castView(finder.findRequiredView(source, R.id.mOneGoodsMoneyTV, "field 'mOneGoodsMoneyTV'"), R.id.mOneGoodsMoneyTV, "field 'mOneGoodsMoneyTV'");
        target.mGoodsServiceImage = finder.castView(finder.findRequiredView(source, R.id.mGoodsServiceImage, "field 'mGoodsServiceImage'"), R.id.mGoodsServiceImage, "field 'mGoodsServiceImage'");
        target.mGoodsServiceName = finder.castView(finder.findRequiredView(source, R.id.mGoodsServiceName, "field 'mGoodsServiceName'"), R.id.mGoodsServiceName, "field 'mGoodsServiceName'");
        // The two service rows get listeners like the others, but onViewClicked has no case for
        // their ids, so a tap on them runs nothing.
        view = finder.findRequiredView(source, R.id.mGoodsServiceLL, "field 'mGoodsServiceLL' and method 'onViewClicked'");
        target.mGoodsServiceLL = finder.castView(view, R.id.mGoodsServiceLL, "field 'mGoodsServiceLL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.mMyServiceImage = finder.castView(finder.findRequiredView(source, R.id.mMyServiceImage, "field 'mMyServiceImage'"), R.id.mMyServiceImage, "field 'mMyServiceImage'");
        target.mMyServiceName = finder.castView(finder.findRequiredView(source, R.id.mMyServiceName, "field 'mMyServiceName'"), R.id.mMyServiceName, "field 'mMyServiceName'");
        view = finder.findRequiredView(source, R.id.mMyServiceLL, "field 'mMyServiceLL' and method 'onViewClicked'");
        target.mMyServiceLL = finder.castView(view, R.id.mMyServiceLL, "field 'mMyServiceLL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.mSelectTypeDataTV = finder.castView(finder.findRequiredView(source, R.id.mSelectTypeDataTV, "field 'mSelectTypeDataTV'"), R.id.mSelectTypeDataTV, "field 'mSelectTypeDataTV'");
        target.mSelectTypeIV = finder.castView(finder.findRequiredView(source, R.id.mSelectTypeIV, "field 'mSelectTypeIV'"), R.id.mSelectTypeIV, "field 'mSelectTypeIV'");
        view = finder.findRequiredView(source, R.id.mDisputerTypeLL, "field 'mDisputerTypeLL' and method 'onViewClicked'");
        target.mDisputerTypeLL = finder.castView(view, R.id.mDisputerTypeLL, "field 'mDisputerTypeLL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.mTextTypeDataTV = finder.castView(finder.findRequiredView(source, R.id.mTextTypeDataTV, "field 'mTextTypeDataTV'"), R.id.mTextTypeDataTV, "field 'mTextTypeDataTV'");
        target.mTextTypeDataET = finder.castView(finder.findRequiredView(source, R.id.mTextTypeDataET, "field 'mTextTypeDataET'"), R.id.mTextTypeDataET, "field 'mTextTypeDataET'");
        target.mImageRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'"), R.id.mImageRecyclerView, "field 'mImageRecyclerView'");
        view = finder.findRequiredView(source, R.id.mDownButtonTV, "field 'mDownButtonTV' and method 'onViewClicked'");
        target.mDownButtonTV = finder.castView(view, R.id.mDownButtonTV, "field 'mDownButtonTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.mGoodsDataLL = finder.castView(finder.findRequiredView(source, R.id.mGoodsDataLL, "field 'mGoodsDataLL'"), R.id.mGoodsDataLL, "field 'mGoodsDataLL'");
    }

    /**
     * Clears every field that bind set, so the activity no longer holds view references. The click
     * listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mTopTV = null;
        target.mTopLL = null;
        target.mOrderNOTV = null;
        target.mGoodsImageIV = null;
        target.mGoodsNameTV = null;
        target.mGoodsNumberTV = null;
        target.TextView2 = null;
        target.mOneGoodsMoneyTV = null;
        target.mGoodsServiceImage = null;
        target.mGoodsServiceName = null;
        target.mGoodsServiceLL = null;
        target.mMyServiceImage = null;
        target.mMyServiceName = null;
        target.mMyServiceLL = null;
        target.mSelectTypeDataTV = null;
        target.mSelectTypeIV = null;
        target.mDisputerTypeLL = null;
        target.mTextTypeDataTV = null;
        target.mTextTypeDataET = null;
        target.mImageRecyclerView = null;
        target.mDownButtonTV = null;
        target.mGoodsDataLL = null;
    }
}
