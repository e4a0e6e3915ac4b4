/*
 * Binds the four view fields of a CouponAdaper.ViewHolder to the views with matching ids in an
 * inflated coupon item, casting each view to its field's type, including the ConstraintLayout
 * Group. findRequiredView throws when an id is missing from the item layout, and unbind clears the
 * same four fields. The ViewHolder constructor triggers this binder through ButterKnife.bind(this,
 * itemView).
 */
package com.lorvanix.enjoytheservice.dialog.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class CouponAdaper$ViewHolder$$ViewBinder<T extends CouponAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mDiscountTV, "field 'mDiscountTV'");
    target.mDiscountTV = finder.castView(view, R.id.mDiscountTV, "field 'mDiscountTV'");
    view = finder.findRequiredView(source, R.id.mLimitTV, "field 'mLimitTV'");
    target.mLimitTV = finder.castView(view, R.id.mLimitTV, "field 'mLimitTV'");
    view = finder.findRequiredView(source, R.id.mTimeTV, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.mTimeTV, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.mUse, "field 'mUse'");
    target.mUse = finder.castView(view, R.id.mUse, "field 'mUse'");
  }

  @Override public void unbind(T target) {
    target.mDiscountTV = null;
    target.mLimitTV = null;
    target.mTimeTV = null;
    target.mUse = null;
  }
}
