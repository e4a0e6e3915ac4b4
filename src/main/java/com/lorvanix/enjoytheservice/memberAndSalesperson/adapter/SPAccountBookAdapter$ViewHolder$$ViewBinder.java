/*
 * Generated binder for SPAccountBookAdapter.ViewHolder. bind finds the four row views by id under
 * the root passed as source and casts each into the matching holder field, and unbind nulls those
 * four fields.
 */
package com.lorvanix.enjoytheservice.memberAndSalesperson.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

public class SPAccountBookAdapter$ViewHolder$$ViewBinder<T extends SPAccountBookAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout without one of these ids, or with a different widget type for it, makes binding
        // fail with the given field description.
        view = finder.findRequiredView(source, R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
        target.mGoodsImageIV = finder.castView(view, R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
        view = finder.findRequiredView(source, R.id.mUserNameTV, "field 'mUserNameTV'");
        target.mUserNameTV = finder.castView(view, R.id.mUserNameTV, "field 'mUserNameTV'");
        view = finder.findRequiredView(source, R.id.mUserDateTV, "field 'mUserDateTV'");
        target.mUserDateTV = finder.castView(view, R.id.mUserDateTV, "field 'mUserDateTV'");
        view = finder.findRequiredView(source, R.id.mInconmeTV, "field 'mInconmeTV'");
        target.mInconmeTV = finder.castView(view, R.id.mInconmeTV, "field 'mInconmeTV'");
    }

    @Override
    public void unbind(T target) {
        // Leaves the holder free of view references.
        target.mGoodsImageIV = null;
        target.mUserNameTV = null;
        target.mUserDateTV = null;
        target.mInconmeTV = null;
    }
}
