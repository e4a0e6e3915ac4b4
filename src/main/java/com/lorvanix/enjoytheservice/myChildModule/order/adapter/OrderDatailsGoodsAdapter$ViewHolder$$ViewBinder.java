/*
 * Copies view references from an inflated order-goods row into the matching fields of a holder,
 * and clears them again. `bind` looks up each view by id in `source` through the `Finder`, casts
 * it to the field's type and stores it on `target`. `unbind` sets every one of those same fields
 * back to null. A holder passes through `bind` once when it is built, and its fields are usable
 * only between `bind` and `unbind`.
 */
package com.lorvanix.enjoytheservice.myChildModule.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

/**
 * The type bound `T extends OrderDatailsGoodsAdapter.ViewHolder` lets one binder instance serve
 * that holder or any subclass of it, since only the holder's declared fields are touched.
 */
public class OrderDatailsGoodsAdapter$ViewHolder$$ViewBinder<T extends OrderDatailsGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is looked up with `findRequiredView`, so a layout lacking any of these ids makes
     * binding fail rather than leaving a null field; the quoted string names the field so that
     * failure points at the right one.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is stored on the target before the next
        // lookup replaces it.
        View view;
        // `castView` takes its result type from the field being assigned, so the cast to
        // `RadiusImageView` is chosen by the assignment and not written out here.
        view = (View) finder.findRequiredView(source, R.id.mStoreImageIV, "field 'mStoreImageIV'");
        target.mStoreImageIV = finder.castView(view, R.id.mStoreImageIV, "field 'mStoreImageIV'");
        view = (View) finder.findRequiredView(source, R.id.mStoreNameTV, "field 'mStoreNameTV'");
        target.mStoreNameTV = finder.castView(view, R.id.mStoreNameTV, "field 'mStoreNameTV'");
        view = (View) finder.findRequiredView(source, R.id.mStoreLLayout, "field 'mStoreLLayout'");
        target.mStoreLLayout = finder.castView(view, R.id.mStoreLLayout, "field 'mStoreLLayout'");
        // `mToGoodsGroup` is a constraint `Group`, which is itself a `View`, so it goes through
        // the same find-and-cast path as the widgets.
        view = (View) finder.findRequiredView(source, R.id.mToGoodsGroup, "field 'mToGoodsGroup'");
        target.mToGoodsGroup = finder.castView(view, R.id.mToGoodsGroup, "field 'mToGoodsGroup'");
        view = (View) finder.findRequiredView(source, R.id.mReturbButtonIV, "field 'mReturbButtonIV'");
        target.mReturbButtonIV = finder.castView(view, R.id.mReturbButtonIV, "field 'mReturbButtonIV'");
        view = (View) finder.findRequiredView(source, R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
        target.mGoodsImageIV = finder.castView(view, R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
        view = (View) finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
        target.mGoodsNameTV = finder.castView(view, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
        view = (View) finder.findRequiredView(source, R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'");
        target.mGoodsGroupTV = finder.castView(view, R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'");
        view = (View) finder.findRequiredView(source, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'");
        target.mGoodsNumberTV = finder.castView(view, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'");
        // `mGoodsView` is declared as a plain `View`, so the found view is stored directly with no
        // cast step.
        view = (View) finder.findRequiredView(source, R.id.mGoodsView, "field 'mGoodsView'");
        target.mGoodsView = view;
        // `textView22` is bound like the rest even though the adapter shown never reads it;
        // dropping the id from the layout would still make binding fail here.
        view = (View) finder.findRequiredView(source, R.id.textView22, "field 'textView22'");
        target.textView22 = finder.castView(view, R.id.textView22, "field 'textView22'");
        view = (View) finder.findRequiredView(source, R.id.mGoodsMoneyTV, "field 'mGoodsMoneyTV'");
        target.mGoodsMoneyTV = finder.castView(view, R.id.mGoodsMoneyTV, "field 'mGoodsMoneyTV'");
        view = (View) finder.findRequiredView(source, R.id.mOneGoodsMoneyTV, "field 'mOneGoodsMoneyTV'");
        target.mOneGoodsMoneyTV = finder.castView(view, R.id.mOneGoodsMoneyTV, "field 'mOneGoodsMoneyTV'");
        view = (View) finder.findRequiredView(source, R.id.Warranty, "field 'Warranty'");
        target.Warranty = finder.castView(view, R.id.Warranty, "field 'Warranty'");
        view = (View) finder.findRequiredView(source, R.id.mGoodsRedPacketTV, "field 'mGoodsRedPacketTV'");
        target.mGoodsRedPacketTV = finder.castView(view, R.id.mGoodsRedPacketTV, "field 'mGoodsRedPacketTV'");
        view = (View) finder.findRequiredView(source, R.id.toService, "field 'toService'");
        target.toService = finder.castView(view, R.id.toService, "field 'toService'");
        view = (View) finder.findRequiredView(source, R.id.mServiceImageView, "field 'mServiceImageView'");
        target.mServiceImageView = finder.castView(view, R.id.mServiceImageView, "field 'mServiceImageView'");
        view = (View) finder.findRequiredView(source, R.id.mServiceNameTV, "field 'mServiceNameTV'");
        target.mServiceNameTV = finder.castView(view, R.id.mServiceNameTV, "field 'mServiceNameTV'");
        // The holder field `view` shares its name with the local; the right-hand `view` is the
        // local just returned by the lookup, assigned uncast because the field's type is `View`.
        view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        // `mGoodsCLayout` and `mViewDownCLayout` are cast to `ConstraintLayout`, so the layout
        // must use that class for these ids or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.mGoodsCLayout, "field 'mGoodsCLayout'");
        target.mGoodsCLayout = finder.castView(view, R.id.mGoodsCLayout, "field 'mGoodsCLayout'");
        view = (View) finder.findRequiredView(source, R.id.mDeliveryTypeTV1, "field 'mDeliveryTypeTV1'");
        target.mDeliveryTypeTV1 = finder.castView(view, R.id.mDeliveryTypeTV1, "field 'mDeliveryTypeTV1'");
        view = (View) finder.findRequiredView(source, R.id.mDeliveryTypeTV, "field 'mDeliveryTypeTV'");
        target.mDeliveryTypeTV = finder.castView(view, R.id.mDeliveryTypeTV, "field 'mDeliveryTypeTV'");
        view = (View) finder.findRequiredView(source, R.id.mOrderNodeET1, "field 'mOrderNodeET1'");
        target.mOrderNodeET1 = finder.castView(view, R.id.mOrderNodeET1, "field 'mOrderNodeET1'");
        view = (View) finder.findRequiredView(source, R.id.mOrderNodeTV, "field 'mOrderNodeTV'");
        target.mOrderNodeTV = finder.castView(view, R.id.mOrderNodeTV, "field 'mOrderNodeTV'");
        view = (View) finder.findRequiredView(source, R.id.mOrderRedTV1, "field 'mOrderRedTV1'");
        target.mOrderRedTV1 = finder.castView(view, R.id.mOrderRedTV1, "field 'mOrderRedTV1'");
        view = (View) finder.findRequiredView(source, R.id.mOrderRedTV, "field 'mOrderRedTV'");
        target.mOrderRedTV = finder.castView(view, R.id.mOrderRedTV, "field 'mOrderRedTV'");
        view = (View) finder.findRequiredView(source, R.id.mFreightTV1, "field 'mFreightTV1'");
        target.mFreightTV1 = finder.castView(view, R.id.mFreightTV1, "field 'mFreightTV1'");
        view = (View) finder.findRequiredView(source, R.id.mFreightTV, "field 'mFreightTV'");
        target.mFreightTV = finder.castView(view, R.id.mFreightTV, "field 'mFreightTV'");
        view = (View) finder.findRequiredView(source, R.id.mAllMoneyTV1, "field 'mAllMoneyTV1'");
        target.mAllMoneyTV1 = finder.castView(view, R.id.mAllMoneyTV1, "field 'mAllMoneyTV1'");
        view = (View) finder.findRequiredView(source, R.id.mAllMoneyTV, "field 'mAllMoneyTV'");
        target.mAllMoneyTV = finder.castView(view, R.id.mAllMoneyTV, "field 'mAllMoneyTV'");
        view = (View) finder.findRequiredView(source, R.id.mOrderNodeButtonTV, "field 'mOrderNodeButtonTV'");
        target.mOrderNodeButtonTV = finder.castView(view, R.id.mOrderNodeButtonTV, "field 'mOrderNodeButtonTV'");
        view = (View) finder.findRequiredView(source, R.id.mAllGoodsNumber, "field 'mAllGoodsNumber'");
        target.mAllGoodsNumber = finder.castView(view, R.id.mAllGoodsNumber, "field 'mAllGoodsNumber'");
        // `mViewDownCLayout` is the last field bound; the adapter toggles its visibility to show
        // the order totals only on the final row.
        view = (View) finder.findRequiredView(source, R.id.mViewDownCLayout, "field 'mViewDownCLayout'");
        target.mViewDownCLayout = finder.castView(view, R.id.mViewDownCLayout, "field 'mViewDownCLayout'");
    }

    /**
     * Drops every reference taken in `bind`, so the holder no longer keeps the row's views
     * reachable through these fields.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order as `bind` assigns them, and the list here must
        // cover each field `bind` sets.
        target.mStoreImageIV = null;
        target.mStoreNameTV = null;
        target.mStoreLLayout = null;
        target.mToGoodsGroup = null;
        target.mReturbButtonIV = null;
        target.mGoodsImageIV = null;
        target.mGoodsNameTV = null;
        target.mGoodsGroupTV = null;
        target.mGoodsNumberTV = null;
        target.mGoodsView = null;
        target.textView22 = null;
        target.mGoodsMoneyTV = null;
        target.mOneGoodsMoneyTV = null;
        target.Warranty = null;
        target.mGoodsRedPacketTV = null;
        target.toService = null;
        target.mServiceImageView = null;
        target.mServiceNameTV = null;
        target.view = null;
        target.mGoodsCLayout = null;
        target.mDeliveryTypeTV1 = null;
        target.mDeliveryTypeTV = null;
        target.mOrderNodeET1 = null;
        target.mOrderNodeTV = null;
        target.mOrderRedTV1 = null;
        target.mOrderRedTV = null;
        target.mFreightTV1 = null;
        target.mFreightTV = null;
        target.mAllMoneyTV1 = null;
        target.mAllMoneyTV = null;
        target.mOrderNodeButtonTV = null;
        target.mAllGoodsNumber = null;
        // After this line any read of these fields yields null until `bind` runs again.
        target.mViewDownCLayout = null;
    }
}
