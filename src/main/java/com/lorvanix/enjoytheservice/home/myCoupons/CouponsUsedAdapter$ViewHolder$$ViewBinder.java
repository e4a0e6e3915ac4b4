/*
 * Finds the five views of a coupon row by resource id in the source view, casts each to its
 * field's type and assigns it to the holder, and unbind sets the same fields back to null. The
 * adapter's ViewHolder triggers this through ButterKnife.bind in its constructor, so each row
 * layout the adapter inflates must contain all five ids.
 */
package com.lorvanix.enjoytheservice.home.myCoupons;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

public class CouponsUsedAdapter$ViewHolder$$ViewBinder<T extends CouponsUsedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field text when the id is missing, and castView
        // reports a wrong view type the same way, so a layout change shows up at bind time.
        target.mGoodsNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'"), R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
        target.mGoodsImageNIV = (NiceImageView) finder.castView((View) finder.findRequiredView(source, R.id.mGoodsImageNIV, "field 'mGoodsImageNIV'"), R.id.mGoodsImageNIV, "field 'mGoodsImageNIV'");
        target.mUserDateTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mUserDateTV, "field 'mUserDateTV'"), R.id.mUserDateTV, "field 'mUserDateTV'");
        target.mCouponsNumTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCouponsNumTV, "field 'mCouponsNumTV'"), R.id.mCouponsNumTV, "field 'mCouponsNumTV'");
        target.mToUsedButtonTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mToUsedButtonTV, "field 'mToUsedButtonTV'"), R.id.mToUsedButtonTV, "field 'mToUsedButtonTV'");
    }

    @Override
    public void unbind(T target) {
        target.mGoodsNameTV = null;
        target.mGoodsImageNIV = null;
        target.mUserDateTV = null;
        target.mCouponsNumTV = null;
        target.mToUsedButtonTV = null;
    }
}
