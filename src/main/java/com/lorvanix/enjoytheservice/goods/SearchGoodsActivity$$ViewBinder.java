/*
 * Connects SearchGoodsActivity's view fields to the views in its layout, and sends clicks on
 * selected views to the activity's single onClick method. bind looks up each view by its resource
 * id in the given source and casts it into the matching field on the target. For clickable views
 * it also attaches a listener that passes the clicked view to target.onClick, which branches on
 * the view id. unbind only sets those fields back to null. bind must run after the layout has been
 * set, because every lookup here is required and fails when its id is absent.
 */
package com.lorvanix.enjoytheservice.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * The type parameter T lets one binder serve SearchGoodsActivity and any subclass. The finder
 * decides how lookups are done in source, and target receives the results.
 */
public class SearchGoodsActivity$$ViewBinder<T extends SearchGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws when the id is absent from source, and its error includes the
   * quoted description naming the field or method that needed the view. A layout that drops one of
   * these ids therefore fails here at bind time, not later with a null field. The local view is
   * reused for every lookup, so each listener is attached before the next lookup reassigns it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mBackIV and mReturnIV both forward to onClick, where both ids lead to finish().
    view = finder.findRequiredView(source, R.id.mBackIV, "field 'mBackIV' and method 'onClick'");
    target.mBackIV = finder.castView(view, R.id.mBackIV, "field 'mBackIV'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. Every
    // listener in this method forwards to the same target.onClick, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // mSearchET is bound only as a field; the activity attaches its editor-action listener later,
    // in initView.
    view = finder.findRequiredView(source, R.id.mSearchET, "field 'mSearchET'");
    target.mSearchET = finder.castView(view, R.id.mSearchET, "field 'mSearchET'");
    view = finder.findRequiredView(source, R.id.mSearchB, "field 'mSearchB' and method 'onClick'");
    target.mSearchB = finder.castView(view, R.id.mSearchB, "field 'mSearchB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // Of the three sort radio buttons, only mPriceRB also gets a click listener. Switching between
    // sorts is driven by the activity's listener on mRadioGroup.
    view = finder.findRequiredView(source, R.id.mSynthesizeRB, "field 'mSynthesizeRB'");
    target.mSynthesizeRB = finder.castView(view, R.id.mSynthesizeRB, "field 'mSynthesizeRB'");
    view = finder.findRequiredView(source, R.id.mSalesVolumeRB, "field 'mSalesVolumeRB'");
    target.mSalesVolumeRB = finder.castView(view, R.id.mSalesVolumeRB, "field 'mSalesVolumeRB'");
    // mPriceRB reaches the activity by two routes, this click listener and the check change on its
    // radio group, so one tap can run both.
    view = finder.findRequiredView(source, R.id.mPriceRB, "field 'mPriceRB' and method 'onClick'");
    target.mPriceRB = finder.castView(view, R.id.mPriceRB, "field 'mPriceRB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mScreenTV, "field 'mScreenTV' and method 'onClick'");
    target.mScreenTV = finder.castView(view, R.id.mScreenTV, "field 'mScreenTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mRadioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.mRadioGroup, "field 'mRadioGroup'");
    // The view found under the mLinearLayout id is stored in mDrawerLayout. castView throws if
    // that view is not of the field's declared type, so the id must name a drawer layout in the
    // layout file.
    view = finder.findRequiredView(source, R.id.mLinearLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.mLinearLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.mSearchLayout, "field 'mSearchLayout'");
    target.mSearchLayout = finder.castView(view, R.id.mSearchLayout, "field 'mSearchLayout'");
    view = finder.findRequiredView(source, R.id.mServiceLayout, "field 'mServiceLayout'");
    target.mServiceLayout = finder.castView(view, R.id.mServiceLayout, "field 'mServiceLayout'");
    view = finder.findRequiredView(source, R.id.mStoreRadioGroup, "field 'mStoreRadioGroup'");
    target.mStoreRadioGroup = finder.castView(view, R.id.mStoreRadioGroup, "field 'mStoreRadioGroup'");
    view = finder.findRequiredView(source, R.id.mGoodsRB, "field 'mGoodsRB'");
    target.mGoodsRB = finder.castView(view, R.id.mGoodsRB, "field 'mGoodsRB'");
    view = finder.findRequiredView(source, R.id.mStoreRB, "field 'mStoreRB'");
    target.mStoreRB = finder.castView(view, R.id.mStoreRB, "field 'mStoreRB'");
    view = finder.findRequiredView(source, R.id.mServiceTypeNameTV, "field 'mServiceTypeNameTV'");
    target.mServiceTypeNameTV = finder.castView(view, R.id.mServiceTypeNameTV, "field 'mServiceTypeNameTV'");
    view = finder.findRequiredView(source, R.id.mServiceTypeNameTV2, "field 'mServiceTypeNameTV2'");
    target.mServiceTypeNameTV2 = finder.castView(view, R.id.mServiceTypeNameTV2, "field 'mServiceTypeNameTV2'");
    view = finder.findRequiredView(source, R.id.mServiceTabLayout, "field 'mServiceTabLayout'");
    target.mServiceTabLayout = finder.castView(view, R.id.mServiceTabLayout, "field 'mServiceTabLayout'");
    view = finder.findRequiredView(source, R.id.mServiceTab, "field 'mServiceTab'");
    target.mServiceTab = finder.castView(view, R.id.mServiceTab, "field 'mServiceTab'");
    view = finder.findRequiredView(source, R.id.mSearchInputLayout, "field 'mSearchInputLayout'");
    target.mSearchInputLayout = finder.castView(view, R.id.mSearchInputLayout, "field 'mSearchInputLayout'");
    view = finder.findRequiredView(source, R.id.mSearchInputET, "field 'mSearchInputET'");
    target.mSearchInputET = finder.castView(view, R.id.mSearchInputET, "field 'mSearchInputET'");
    view = finder.findRequiredView(source, R.id.mSearchTitleLayout, "field 'mSearchTitleLayout'");
    target.mSearchTitleLayout = finder.castView(view, R.id.mSearchTitleLayout, "field 'mSearchTitleLayout'");
    view = finder.findRequiredView(source, R.id.mHorizontalSV, "field 'mHorizontalSV'");
    target.mHorizontalSV = finder.castView(view, R.id.mHorizontalSV, "field 'mHorizontalSV'");
    view = finder.findRequiredView(source, R.id.mCloseIV, "field 'mCloseIV' and method 'onClick'");
    target.mCloseIV = finder.castView(view, R.id.mCloseIV, "field 'mCloseIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mResetTV, "field 'mResetTV' and method 'onClick'");
    target.mResetTV = finder.castView(view, R.id.mResetTV, "field 'mResetTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mSubmitTV, "field 'mSubmitTV' and method 'onClick'");
    target.mSubmitTV = finder.castView(view, R.id.mSubmitTV, "field 'mSubmitTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The price bounds, address label and brand label are plain fields; the activity reads their
    // text each time it builds a result fragment.
    view = finder.findRequiredView(source, R.id.mMinPriceET, "field 'mMinPriceET'");
    target.mMinPriceET = finder.castView(view, R.id.mMinPriceET, "field 'mMinPriceET'");
    view = finder.findRequiredView(source, R.id.mMaxPriceET, "field 'mMaxPriceET'");
    target.mMaxPriceET = finder.castView(view, R.id.mMaxPriceET, "field 'mMaxPriceET'");
    view = finder.findRequiredView(source, R.id.mSelectAddressTV, "field 'mSelectAddressTV'");
    target.mSelectAddressTV = finder.castView(view, R.id.mSelectAddressTV, "field 'mSelectAddressTV'");
    view = finder.findRequiredView(source, R.id.mSelectAddressLayout, "field 'mSelectAddressLayout' and method 'onClick'");
    target.mSelectAddressLayout = finder.castView(view, R.id.mSelectAddressLayout, "field 'mSelectAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mLocationTV, "field 'mLocationTV'");
    target.mLocationTV = finder.castView(view, R.id.mLocationTV, "field 'mLocationTV'");
    view = finder.findRequiredView(source, R.id.mLocationLayout, "field 'mLocationLayout' and method 'onClick'");
    target.mLocationLayout = finder.castView(view, R.id.mLocationLayout, "field 'mLocationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mAllCityRV, "field 'mAllCityRV'");
    target.mAllCityRV = finder.castView(view, R.id.mAllCityRV, "field 'mAllCityRV'");
    view = finder.findRequiredView(source, R.id.mSelectBrandTV, "field 'mSelectBrandTV'");
    target.mSelectBrandTV = finder.castView(view, R.id.mSelectBrandTV, "field 'mSelectBrandTV'");
    view = finder.findRequiredView(source, R.id.mSelectBrandLayout, "field 'mSelectBrandLayout' and method 'onClick'");
    target.mSelectBrandLayout = finder.castView(view, R.id.mSelectBrandLayout, "field 'mSelectBrandLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mBrandNameRV, "field 'mBrandNameRV'");
    target.mBrandNameRV = finder.castView(view, R.id.mBrandNameRV, "field 'mBrandNameRV'");
    view = finder.findRequiredView(source, R.id.mDiscountAndServiceVG, "field 'mDiscountAndServiceVG'");
    target.mDiscountAndServiceVG = finder.castView(view, R.id.mDiscountAndServiceVG, "field 'mDiscountAndServiceVG'");
    view = finder.findRequiredView(source, R.id.mImageIV, "field 'mImageIV'");
    target.mImageIV = finder.castView(view, R.id.mImageIV, "field 'mImageIV'");
    view = finder.findRequiredView(source, R.id.mSelectIV, "field 'mSelectIV'");
    target.mSelectIV = finder.castView(view, R.id.mSelectIV, "field 'mSelectIV'");
    // mServiceTypeSelectIV and mSearchBTIV are looked up only to attach click listeners. No field
    // is stored for them, so unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.mServiceTypeSelectIV, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mSearchBTIV, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind clears only the field references set in bind. The click listeners stay on the views,
   * and each still holds the target. Calling bind again repeats every lookup and replaces each
   * listener, because setOnClickListener replaces rather than adds.
   */
  @Override public void unbind(T target) {
    target.mBackIV = null;
    target.mReturnIV = null;
    target.mSearchET = null;
    target.mSearchB = null;
    target.mSynthesizeRB = null;
    target.mSalesVolumeRB = null;
    target.mPriceRB = null;
    target.mScreenTV = null;
    target.mRadioGroup = null;
    target.mDrawerLayout = null;
    target.mSearchLayout = null;
    target.mServiceLayout = null;
    target.mStoreRadioGroup = null;
    target.mGoodsRB = null;
    target.mStoreRB = null;
    target.mServiceTypeNameTV = null;
    target.mServiceTypeNameTV2 = null;
    target.mServiceTabLayout = null;
    target.mServiceTab = null;
    target.mSearchInputLayout = null;
    target.mSearchInputET = null;
    target.mSearchTitleLayout = null;
    target.mHorizontalSV = null;
    target.mCloseIV = null;
    target.mResetTV = null;
    target.mSubmitTV = null;
    target.mMinPriceET = null;
    target.mMaxPriceET = null;
    target.mSelectAddressTV = null;
    target.mSelectAddressLayout = null;
    target.mLocationTV = null;
    target.mLocationLayout = null;
    target.mAllCityRV = null;
    target.mSelectBrandTV = null;
    target.mSelectBrandLayout = null;
    target.mBrandNameRV = null;
    target.mDiscountAndServiceVG = null;
    target.mImageIV = null;
    target.mSelectIV = null;
  }
}
