/*
 * Copies the views of one dispute list row onto the matching holder fields, and clears them again.
 * bind looks up each of nine ids in the source view through the finder, casts the view to the
 * field's type and assigns it. unbind sets the same nine fields back to null. The quoted field
 * text passed with each id is the label the finder reports if that lookup or cast fails.
 */
package com.lorvanix.enjoytheservice.myChildModule.disputes.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

/**
 * Generic over T so one binder serves the holder class and any subclass; the holder's constructor
 * reaches it through ButterKnife.bind.
 */
public class DisputListAdapter$ViewHolder$$ViewBinder<T extends DisputListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public DisputListAdapter$ViewHolder$$ViewBinder() {
    }

    /**
     * findRequiredView does not hand back null for an absent id, it fails, so every layout bound
     * with this holder must contain all nine ids.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mOrderNOTV = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.mOrderNOTV, "field 'mOrderNOTV'"), R.id.mOrderNOTV, "field 'mOrderNOTV'");
        target.mTypeTV = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.mTypeTV, "field 'mTypeTV'"), R.id.mTypeTV, "field 'mTypeTV'");
        target.mGoodsImageIV = (RadiusImageView)finder.castView((View)finder.findRequiredView(source, R.id.mGoodsImageIV, "field 'mGoodsImageIV'"), R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
        target.mGoodsNameTV = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'"), R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
        target.mYunFeiTV = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.mYunFeiTV, "field 'mYunFeiTV'"), R.id.mYunFeiTV, "field 'mYunFeiTV'");
        target.mGoodsMoneyTV = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.mGoodsMoneyTV, "field 'mGoodsMoneyTV'"), R.id.mGoodsMoneyTV, "field 'mGoodsMoneyTV'");
        target.mAppleByttonTV = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.mAppleByttonTV, "field 'mAppleByttonTV'"), R.id.mAppleByttonTV, "field 'mAppleByttonTV'");
        target.mDownLL = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.mDownLL, "field 'mDownLL'"), R.id.mDownLL, "field 'mDownLL'");
        target.mGoodsDataCL = (ConstraintLayout)finder.castView((View)finder.findRequiredView(source, R.id.mGoodsDataCL, "field 'mGoodsDataCL'"), R.id.mGoodsDataCL, "field 'mGoodsDataCL'");
    }

    /**
     * Undoes bind field by field, leaving all nine references null so the holder no longer keeps
     * the row's views.
     */
    public void unbind(T target) {
        target.mOrderNOTV = null;
        target.mTypeTV = null;
        target.mGoodsImageIV = null;
        target.mGoodsNameTV = null;
        target.mYunFeiTV = null;
        target.mGoodsMoneyTV = null;
        target.mAppleByttonTV = null;
        target.mDownLL = null;
        target.mGoodsDataCL = null;
    }
}
