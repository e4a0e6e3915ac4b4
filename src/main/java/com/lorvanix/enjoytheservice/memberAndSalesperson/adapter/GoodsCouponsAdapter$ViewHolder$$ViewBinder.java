/*
 * Generated binder that ButterKnife.bind on GoodsCouponsAdapter.ViewHolder calls with the row's
 * root view as source. bind looks up each of the nine row views by resource id and stores it, cast
 * to the field's type, in the holder's package-private fields. unbind sets the same nine fields
 * back to null. The quoted field description is what a failed lookup or cast reports.
 */
package com.lorvanix.enjoytheservice.memberAndSalesperson.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

public class GoodsCouponsAdapter$ViewHolder$$ViewBinder<T extends GoodsCouponsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with that description if the id is absent from the inflated row,
        // and castView fails if the view is not of the field's type, so a layout change must keep
        // every id and widget type used here.
        view = finder.findRequiredView(source, R.id.mGetLayout, "field 'mGetLayout'");
        target.mGetLayout = finder.castView(view, R.id.mGetLayout, "field 'mGetLayout'");
        view = finder.findRequiredView(source, R.id.mRadioButton, "field 'mRadioButton'");
        target.mRadioButton = finder.castView(view, R.id.mRadioButton, "field 'mRadioButton'");
        view = finder.findRequiredView(source, R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
        target.mGoodsImageIV = finder.castView(view, R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
        view = finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
        target.mGoodsNameTV = finder.castView(view, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
        view = finder.findRequiredView(source, R.id.mDiscountTV, "field 'mDiscountTV'");
        target.mDiscountTV = finder.castView(view, R.id.mDiscountTV, "field 'mDiscountTV'");
        view = finder.findRequiredView(source, R.id.mLimitAmountTV, "field 'mLimitAmountTV'");
        target.mLimitAmountTV = finder.castView(view, R.id.mLimitAmountTV, "field 'mLimitAmountTV'");
        view = finder.findRequiredView(source, R.id.mDateTV, "field 'mDateTV'");
        target.mDateTV = finder.castView(view, R.id.mDateTV, "field 'mDateTV'");
        view = finder.findRequiredView(source, R.id.mTakeTV, "field 'mTakeTV'");
        target.mTakeTV = finder.castView(view, R.id.mTakeTV, "field 'mTakeTV'");
        view = finder.findRequiredView(source, R.id.mShareTV, "field 'mShareTV'");
        target.mShareTV = finder.castView(view, R.id.mShareTV, "field 'mShareTV'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, so the holder keeps no view references after
        // unbinding.
        target.mGetLayout = null;
        target.mRadioButton = null;
        target.mGoodsImageIV = null;
        target.mGoodsNameTV = null;
        target.mDiscountTV = null;
        target.mLimitAmountTV = null;
        target.mDateTV = null;
        target.mTakeTV = null;
        target.mShareTV = null;
    }
}
