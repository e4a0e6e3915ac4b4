/*
 * Fills the view fields of a GoodsEvaluateAdapter.ViewHolder from one inflated list item, and
 * clears them again. ButterKnife.bind, called from the holder's constructor, reaches this binder
 * through its class name, which is the holder's binary name plus the $$ViewBinder suffix. It
 * passes the holder as target and the item view as source. bind resolves each of the seventeen
 * fields by resource id in turn, and unbind sets the same seventeen back to null, so a field added
 * to one method must also be added to the other.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

/**
 * The bound on T lets the binder write straight into the holder's package-private fields, and it
 * accepts any subclass of the holder as well.
 */
public class GoodsEvaluateAdapter$ViewHolder$$ViewBinder<T extends GoodsEvaluateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; each result is consumed by the castView that
        // follows it before the next lookup overwrites it.
        View view;
        // The header views, from here through mGoodsHeadClayout, are only made visible on the
        // first row, but every row's layout must still contain these ids or the lookup throws.
        view = finder.findRequiredView(source, R.id.mAllEvaluateLayout, "field 'mAllEvaluateLayout'");
        target.mAllEvaluateLayout = finder.castView(view, R.id.mAllEvaluateLayout, "field 'mAllEvaluateLayout'");
        view = finder.findRequiredView(source, R.id.mAllEvaluateButton, "field 'mAllEvaluateButton'");
        target.mAllEvaluateButton = finder.castView(view, R.id.mAllEvaluateButton, "field 'mAllEvaluateButton'");
        view = finder.findRequiredView(source, R.id.mGoodEvaluateButton, "field 'mGoodEvaluateButton'");
        target.mGoodEvaluateButton = finder.castView(view, R.id.mGoodEvaluateButton, "field 'mGoodEvaluateButton'");
        view = finder.findRequiredView(source, R.id.mNewEvaluateButton, "field 'mNewEvaluateButton'");
        target.mNewEvaluateButton = finder.castView(view, R.id.mNewEvaluateButton, "field 'mNewEvaluateButton'");
        view = finder.findRequiredView(source, R.id.mPhotoEvaluateButton, "field 'mPhotoEvaluateButton'");
        target.mPhotoEvaluateButton = finder.castView(view, R.id.mPhotoEvaluateButton, "field 'mPhotoEvaluateButton'");
        view = finder.findRequiredView(source, R.id.mEvaluateRG, "field 'mEvaluateRG'");
        target.mEvaluateRG = finder.castView(view, R.id.mEvaluateRG, "field 'mEvaluateRG'");
        // mGoodsHeadClayout is the container that the adapter shows or hides as a whole to turn
        // the header on and off.
        view = finder.findRequiredView(source, R.id.mGoodsHeadClayout, "field 'mGoodsHeadClayout'");
        target.mGoodsHeadClayout = finder.castView(view, R.id.mGoodsHeadClayout, "field 'mGoodsHeadClayout'");
        view = finder.findRequiredView(source, R.id.mCustomerImage, "field 'mCustomerImage'");
        target.mCustomerImage = finder.castView(view, R.id.mCustomerImage, "field 'mCustomerImage'");
        view = finder.findRequiredView(source, R.id.mNameTV, "field 'mNameTV'");
        target.mNameTV = finder.castView(view, R.id.mNameTV, "field 'mNameTV'");
        view = finder.findRequiredView(source, R.id.mEvaluateTimeTV, "field 'mEvaluateTimeTV'");
        target.mEvaluateTimeTV = finder.castView(view, R.id.mEvaluateTimeTV, "field 'mEvaluateTimeTV'");
        view = finder.findRequiredView(source, R.id.mGoodsEvaluate, "field 'mGoodsEvaluate'");
        target.mGoodsEvaluate = finder.castView(view, R.id.mGoodsEvaluate, "field 'mGoodsEvaluate'");
        view = finder.findRequiredView(source, R.id.mGoodsEvaluateTV, "field 'mGoodsEvaluateTV'");
        target.mGoodsEvaluateTV = finder.castView(view, R.id.mGoodsEvaluateTV, "field 'mGoodsEvaluateTV'");
        // The image recycler only gets its layout manager and adapter in onBindViewHolder; here it
        // is just located.
        view = finder.findRequiredView(source, R.id.mGoodsEvaluateImageRecycler, "field 'mGoodsEvaluateImageRecycler'");
        target.mGoodsEvaluateImageRecycler = finder.castView(view, R.id.mGoodsEvaluateImageRecycler, "field 'mGoodsEvaluateImageRecycler'");
        view = finder.findRequiredView(source, R.id.mServiceEvaluate, "field 'mServiceEvaluate'");
        target.mServiceEvaluate = finder.castView(view, R.id.mServiceEvaluate, "field 'mServiceEvaluate'");
        view = finder.findRequiredView(source, R.id.mServiceEvaluateTV, "field 'mServiceEvaluateTV'");
        target.mServiceEvaluateTV = finder.castView(view, R.id.mServiceEvaluateTV, "field 'mServiceEvaluateTV'");
        view = finder.findRequiredView(source, R.id.mExpressEvaluate, "field 'mExpressEvaluate'");
        target.mExpressEvaluate = finder.castView(view, R.id.mExpressEvaluate, "field 'mExpressEvaluate'");
        view = finder.findRequiredView(source, R.id.mExpressEvaluateTV, "field 'mExpressEvaluateTV'");
        target.mExpressEvaluateTV = finder.castView(view, R.id.mExpressEvaluateTV, "field 'mExpressEvaluateTV'");
    }

    @Override
    public void unbind(T target) {
        target.mAllEvaluateLayout = null;
        target.mAllEvaluateButton = null;
        target.mGoodEvaluateButton = null;
        target.mNewEvaluateButton = null;
        target.mPhotoEvaluateButton = null;
        target.mEvaluateRG = null;
        target.mGoodsHeadClayout = null;
        target.mCustomerImage = null;
        target.mNameTV = null;
        target.mEvaluateTimeTV = null;
        target.mGoodsEvaluate = null;
        target.mGoodsEvaluateTV = null;
        target.mGoodsEvaluateImageRecycler = null;
        target.mServiceEvaluate = null;
        target.mServiceEvaluateTV = null;
        target.mExpressEvaluate = null;
        target.mExpressEvaluateTV = null;
    }
}
