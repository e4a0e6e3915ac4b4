/*
 * Binds the search fragment's views from its inflated layout. bind looks up each required view by
 * resource id and casts it into the matching field of the target. For the drawer and filter
 * controls it also attaches a click handler that forwards to the target's single onClick method,
 * which then dispatches by view id. unbind undoes only the field half, setting every bound field
 * back to null. bind must run after the layout is inflated and before the fragment touches any of
 * these fields, and the fragment calls it from onCreateView.
 */
package com.lorvanix.enjoytheservice.goods.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * The type parameter lets the same binder fill fields on the fragment or on a subclass of it, and
 * it can reach those fields directly because they are package-private and this binder sits in the
 * same package.
 */
public class SearchGoodsOrStoreFragment$$ViewBinder<T extends com.lorvanix.enjoytheservice.goods.fragment.SearchGoodsOrStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and each click listener below is attached to
    // whatever view it holds at that moment, so each listener must be set before the next lookup
    // reassigns it.
    View view;
    // findRequiredView throws an exception naming the field when the id is not in the layout, so a
    // missing or renamed view fails at bind time rather than showing up later as a null field.
    view = finder.findRequiredView(source, R.id.mSynthesizeRB, "field 'mSynthesizeRB'");
    target.mSynthesizeRB = finder.castView(view, R.id.mSynthesizeRB, "field 'mSynthesizeRB'");
    view = finder.findRequiredView(source, R.id.mSalesVolumeRB, "field 'mSalesVolumeRB'");
    target.mSalesVolumeRB = finder.castView(view, R.id.mSalesVolumeRB, "field 'mSalesVolumeRB'");
    view = finder.findRequiredView(source, R.id.mPriceRB, "field 'mPriceRB'");
    target.mPriceRB = finder.castView(view, R.id.mPriceRB, "field 'mPriceRB'");
    // The description names both the field and onClick, so a failure message tells which binding
    // needed this view.
    view = finder.findRequiredView(source, R.id.mScreenTV, "field 'mScreenTV' and method 'onClick'");
    target.mScreenTV = finder.castView(view, R.id.mScreenTV, "field 'mScreenTV'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap on these buttons reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRadioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.mRadioGroup, "field 'mRadioGroup'");
    // The field mDrawerLayout is filled from the view whose id is mLinearLayout, so that id must
    // belong to a DrawerLayout in the layout, otherwise castView fails with a cast error.
    view = finder.findRequiredView(source, R.id.mLinearLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.mLinearLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.mCloseIV, "field 'mCloseIV' and method 'onClick'");
    target.mCloseIV = finder.castView(view, R.id.mCloseIV, "field 'mCloseIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mResetTV, "field 'mResetTV' and method 'onClick'");
    target.mResetTV = finder.castView(view, R.id.mResetTV, "field 'mResetTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mSubmitTV, "field 'mSubmitTV' and method 'onClick'");
    target.mSubmitTV = finder.castView(view, R.id.mSubmitTV, "field 'mSubmitTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mMinPriceET, "field 'mMinPriceET'");
    target.mMinPriceET = finder.castView(view, R.id.mMinPriceET, "field 'mMinPriceET'");
    view = finder.findRequiredView(source, R.id.mMaxPriceET, "field 'mMaxPriceET'");
    target.mMaxPriceET = finder.castView(view, R.id.mMaxPriceET, "field 'mMaxPriceET'");
    view = finder.findRequiredView(source, R.id.mSelectAddressTV, "field 'mSelectAddressTV'");
    target.mSelectAddressTV = finder.castView(view, R.id.mSelectAddressTV, "field 'mSelectAddressTV'");
    view = finder.findRequiredView(source, R.id.mSelectAddressLayout, "field 'mSelectAddressLayout' and method 'onClick'");
    target.mSelectAddressLayout = finder.castView(view, R.id.mSelectAddressLayout, "field 'mSelectAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLocationTV, "field 'mLocationTV'");
    target.mLocationTV = finder.castView(view, R.id.mLocationTV, "field 'mLocationTV'");
    view = finder.findRequiredView(source, R.id.mLocationLayout, "field 'mLocationLayout' and method 'onClick'");
    target.mLocationLayout = finder.castView(view, R.id.mLocationLayout, "field 'mLocationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the containers mAllCityRV, mBrandNameRV and mDiscountAndServiceVG come from the layout;
    // the fragment's code fills them with check boxes at run time.
    view = finder.findRequiredView(source, R.id.mAllCityRV, "field 'mAllCityRV'");
    target.mAllCityRV = finder.castView(view, R.id.mAllCityRV, "field 'mAllCityRV'");
    view = finder.findRequiredView(source, R.id.mSelectBrandTV, "field 'mSelectBrandTV'");
    target.mSelectBrandTV = finder.castView(view, R.id.mSelectBrandTV, "field 'mSelectBrandTV'");
    view = finder.findRequiredView(source, R.id.mSelectBrandLayout, "field 'mSelectBrandLayout' and method 'onClick'");
    target.mSelectBrandLayout = finder.castView(view, R.id.mSelectBrandLayout, "field 'mSelectBrandLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
  }

  @Override
  public void unbind(T target) {
    // After this, every access to these fields sees null until bind runs again, and the click
    // listeners set in bind are not removed here.
    target.mSynthesizeRB = null;
    target.mSalesVolumeRB = null;
    target.mPriceRB = null;
    target.mScreenTV = null;
    target.mRadioGroup = null;
    target.mDrawerLayout = null;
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
