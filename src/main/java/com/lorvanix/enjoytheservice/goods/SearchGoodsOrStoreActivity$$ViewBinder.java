/*
 * Wires the search activity's views to its fields through ButterKnife. bind looks up each view id
 * in source, casts it and assigns the matching field on the target. For clickable views it also
 * installs a DebouncingOnClickListener that forwards each click to the target's single
 * onViewClicked(View) dispatcher. unbind later nulls every field that bind assigned. bind must run
 * after the activity's content view is set, because every lookup is a required one; the activity
 * calls ButterKnife.bind(this) right after setContentView. The target's fields must stay
 * non-private, since they are written here directly from the same package.
 */
package com.lorvanix.enjoytheservice.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.WordWrapViewGroup;

/**
 * Generic over T so the same binder also serves subclasses of the activity; ButterKnife finds it
 * by the $$ViewBinder suffix on the activity's class name.
 */
@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class SearchGoodsOrStoreActivity$$ViewBinder<T extends SearchGoodsOrStoreActivity> implements ButterKnife.ViewBinder<T> {

    // Runs once per bind. findRequiredView fails with an exception quoting its description string
    // when the id is absent, so the layout must contain every id used here. castView fails the
    // same way if the view has another type. finder hides where the views are searched, and source
    // is that container.
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A plain field binding only fetches and casts; the explicit cast just fixes the generic
        // return type to the field's declared type.
        target.mStoreRadioGroup = finder.castView((android.widget.RadioGroup) finder.findRequiredView(source, R.id.mStoreRadioGroup, "field 'mStoreRadioGroup'"), R.id.mStoreRadioGroup, "field 'mStoreRadioGroup'");
        target.mGoodsRB = finder.castView((android.widget.RadioButton) finder.findRequiredView(source, R.id.mGoodsRB, "field 'mGoodsRB'"), R.id.mGoodsRB, "field 'mGoodsRB'");
        target.mStoreRB = finder.castView((android.widget.RadioButton) finder.findRequiredView(source, R.id.mStoreRB, "field 'mStoreRB'"), R.id.mStoreRB, "field 'mStoreRB'");
        target.mSearchET = finder.castView((android.widget.EditText) finder.findRequiredView(source, R.id.mSearchET, "field 'mSearchET'"), R.id.mSearchET, "field 'mSearchET'");
        // A view that is both a field and a click target is looked up once into a local, so the
        // same instance gets the field and the listener; the description names both uses for the
        // error message.
        View view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
        target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the raw view, and onViewClicked tells the sources apart
                // by view.getId(), so a new clickable view needs both a listener here and a case
                // there.
                target.onViewClicked(p0);
            }
        });
        // The drawer field is bound from the view with id mLinearLayout, not from an id named
        // after the field; that view must be a DrawerLayout or castView fails.
        target.mDrawerLayout = finder.castView((DrawerLayout) finder.findRequiredView(source, R.id.mLinearLayout, "field 'mDrawerLayout'"), R.id.mLinearLayout, "field 'mDrawerLayout'");
        target.mSearchLayout = finder.castView((ConstraintLayout) finder.findRequiredView(source, R.id.mSearchLayout, "field 'mSearchLayout'"), R.id.mSearchLayout, "field 'mSearchLayout'");
        target.mServiceLayout = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.mServiceLayout, "field 'mServiceLayout'"), R.id.mServiceLayout, "field 'mServiceLayout'");
        target.mServiceTypeNameTV = finder.castView((TextView) finder.findRequiredView(source, R.id.mServiceTypeNameTV, "field 'mServiceTypeNameTV'"), R.id.mServiceTypeNameTV, "field 'mServiceTypeNameTV'");
        target.mServiceTypeNameTV2 = finder.castView((TextView) finder.findRequiredView(source, R.id.mServiceTypeNameTV2, "field 'mServiceTypeNameTV2'"), R.id.mServiceTypeNameTV2, "field 'mServiceTypeNameTV2'");
        target.mServiceTabLayout = finder.castView((TabLayout) finder.findRequiredView(source, R.id.mServiceTabLayout, "field 'mServiceTabLayout'"), R.id.mServiceTabLayout, "field 'mServiceTabLayout'");
        target.mServiceTab = finder.castView((RelativeLayout) finder.findRequiredView(source, R.id.mServiceTab, "field 'mServiceTab'"), R.id.mServiceTab, "field 'mServiceTab'");
        target.mSearchInputLayout = finder.castView((RelativeLayout) finder.findRequiredView(source, R.id.mSearchInputLayout, "field 'mSearchInputLayout'"), R.id.mSearchInputLayout, "field 'mSearchInputLayout'");
        target.mSearchInputET = finder.castView((EditText) finder.findRequiredView(source, R.id.mSearchInputET, "field 'mSearchInputET'"), R.id.mSearchInputET, "field 'mSearchInputET'");
        target.mSearchTitleLayout = finder.castView((RelativeLayout) finder.findRequiredView(source, R.id.mSearchTitleLayout, "field 'mSearchTitleLayout'"), R.id.mSearchTitleLayout, "field 'mSearchTitleLayout'");
        target.mHorizontalSV = finder.castView((HorizontalScrollView) finder.findRequiredView(source, R.id.mHorizontalSV, "field 'mHorizontalSV'"), R.id.mHorizontalSV, "field 'mHorizontalSV'");
        target.mSynthesizeRB = finder.castView((RadioButton) finder.findRequiredView(source, R.id.mSynthesizeRB, "field 'mSynthesizeRB'"), R.id.mSynthesizeRB, "field 'mSynthesizeRB'");
        target.mSalesVolumeRB = finder.castView((RadioButton) finder.findRequiredView(source, R.id.mSalesVolumeRB, "field 'mSalesVolumeRB'"), R.id.mSalesVolumeRB, "field 'mSalesVolumeRB'");
        // mPriceRB gets a click listener here, while the activity's mRadioGroup listener also
        // reacts to R.id.mPriceRB being checked, so one tap can drive both paths.
        View view2 = finder.findRequiredView(source, R.id.mPriceRB, "field 'mPriceRB' and method 'onViewClicked'");
        target.mPriceRB = finder.castView(view2, R.id.mPriceRB, "field 'mPriceRB'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both screen texts, this one and mScreenStoreTV, open the same filter drawer through
        // onViewClicked.
        View view3 = finder.findRequiredView(source, R.id.mScreenTV, "field 'mScreenTV' and method 'onViewClicked'");
        target.mScreenTV = finder.castView(view3, R.id.mScreenTV, "field 'mScreenTV'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRadioGroup = finder.castView((RadioGroup) finder.findRequiredView(source, R.id.mRadioGroup, "field 'mRadioGroup'"), R.id.mRadioGroup, "field 'mRadioGroup'");
        target.mGoodsLayout = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.mGoodsLayout, "field 'mGoodsLayout'"), R.id.mGoodsLayout, "field 'mGoodsLayout'");
        target.mSynthesizeStoreRB = finder.castView((RadioButton) finder.findRequiredView(source, R.id.mSynthesizeStoreRB, "field 'mSynthesizeStoreRB'"), R.id.mSynthesizeStoreRB, "field 'mSynthesizeStoreRB'");
        target.mSalesVolumeStoreRB = finder.castView((RadioButton) finder.findRequiredView(source, R.id.mSalesVolumeStoreRB, "field 'mSalesVolumeStoreRB'"), R.id.mSalesVolumeStoreRB, "field 'mSalesVolumeStoreRB'");
        // Same pairing for the credit tab of the store sort group: the click handler builds a new
        // credit fragment, and the group listener may also switch to one.
        View view4 = finder.findRequiredView(source, R.id.mHonorStoreRB, "field 'mHonorStoreRB' and method 'onViewClicked'");
        target.mHonorStoreRB = finder.castView(view4, R.id.mHonorStoreRB, "field 'mHonorStoreRB'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = finder.findRequiredView(source, R.id.mScreenStoreTV, "field 'mScreenStoreTV' and method 'onViewClicked'");
        target.mScreenStoreTV = finder.castView(view5, R.id.mScreenStoreTV, "field 'mScreenStoreTV'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRadioGroupStore = finder.castView((RadioGroup) finder.findRequiredView(source, R.id.mRadioGroupStore, "field 'mRadioGroupStore'"), R.id.mRadioGroupStore, "field 'mRadioGroupStore'");
        target.mStoreLayout = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.mStoreLayout, "field 'mStoreLayout'"), R.id.mStoreLayout, "field 'mStoreLayout'");
        // mCloseIV, mResetTV, mSubmitTV and the address, location and brand rows below belong to
        // the filter drawer; each click is routed through onViewClicked like the rest.
        View view6 = finder.findRequiredView(source, R.id.mCloseIV, "field 'mCloseIV' and method 'onViewClicked'");
        target.mCloseIV = finder.castView(view6, R.id.mCloseIV, "field 'mCloseIV'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Reset only clears the filter inputs and reloads the brand and city choices; it does not
        // rerun the search.
        View view7 = finder.findRequiredView(source, R.id.mResetTV, "field 'mResetTV' and method 'onViewClicked'");
        target.mResetTV = finder.castView(view7, R.id.mResetTV, "field 'mResetTV'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Submit runs the search with the current filter inputs and then closes the drawer.
        View view8 = finder.findRequiredView(source, R.id.mSubmitTV, "field 'mSubmitTV' and method 'onViewClicked'");
        target.mSubmitTV = finder.castView(view8, R.id.mSubmitTV, "field 'mSubmitTV'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity reads the price bounds, selected address and selected brand as text
        // whenever it builds a result fragment, so these fields must be bound before any fragment
        // is created.
        target.mMinPriceET = finder.castView((EditText) finder.findRequiredView(source, R.id.mMinPriceET, "field 'mMinPriceET'"), R.id.mMinPriceET, "field 'mMinPriceET'");
        target.mMaxPriceET = finder.castView((EditText) finder.findRequiredView(source, R.id.mMaxPriceET, "field 'mMaxPriceET'"), R.id.mMaxPriceET, "field 'mMaxPriceET'");
        target.mSelectAddressTV = finder.castView((TextView) finder.findRequiredView(source, R.id.mSelectAddressTV, "field 'mSelectAddressTV'"), R.id.mSelectAddressTV, "field 'mSelectAddressTV'");
        View view9 = finder.findRequiredView(source, R.id.mSelectAddressLayout, "field 'mSelectAddressLayout' and method 'onViewClicked'");
        target.mSelectAddressLayout = finder.castView(view9, R.id.mSelectAddressLayout, "field 'mSelectAddressLayout'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLocationTV = finder.castView((TextView) finder.findRequiredView(source, R.id.mLocationTV, "field 'mLocationTV'"), R.id.mLocationTV, "field 'mLocationTV'");
        View view10 = finder.findRequiredView(source, R.id.mLocationLayout, "field 'mLocationLayout' and method 'onViewClicked'");
        target.mLocationLayout = finder.castView(view10, R.id.mLocationLayout, "field 'mLocationLayout'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The WordWrapViewGroup containers get their CheckBox children from the activity at run
        // time; only the containers come from the layout.
        target.mAllCityRV = finder.castView((WordWrapViewGroup) finder.findRequiredView(source, R.id.mAllCityRV, "field 'mAllCityRV'"), R.id.mAllCityRV, "field 'mAllCityRV'");
        target.mSelectBrandTV = finder.castView((TextView) finder.findRequiredView(source, R.id.mSelectBrandTV, "field 'mSelectBrandTV'"), R.id.mSelectBrandTV, "field 'mSelectBrandTV'");
        View view11 = finder.findRequiredView(source, R.id.mSelectBrandLayout, "field 'mSelectBrandLayout' and method 'onViewClicked'");
        target.mSelectBrandLayout = finder.castView(view11, R.id.mSelectBrandLayout, "field 'mSelectBrandLayout'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBrandNameRV = finder.castView((WordWrapViewGroup) finder.findRequiredView(source, R.id.mBrandNameRV, "field 'mBrandNameRV'"), R.id.mBrandNameRV, "field 'mBrandNameRV'");
        target.mDiscountAndServiceVG = finder.castView((WordWrapViewGroup) finder.findRequiredView(source, R.id.mDiscountAndServiceVG, "field 'mDiscountAndServiceVG'"), R.id.mDiscountAndServiceVG, "field 'mDiscountAndServiceVG'");
        target.mImageIV = finder.castView((ImageView) finder.findRequiredView(source, R.id.mImageIV, "field 'mImageIV'"), R.id.mImageIV, "field 'mImageIV'");
        target.mSelectIV = finder.castView((ImageView) finder.findRequiredView(source, R.id.mSelectIV, "field 'mSelectIV'"), R.id.mSelectIV, "field 'mSelectIV'");
        ((View) finder.findRequiredView(source, R.id.mBackIV, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // mBackIV has no field: it is looked up only to attach this listener, so unbind
                // has nothing to clear for it. The same holds for mSearchB, mSearchBTIV and
                // mServiceTypeSelectIV below.
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.mSearchB, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Search button; onViewClicked resets both sort tabs to their first tab and runs
                // the keyword search.
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.mSearchBTIV, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Tapping this makes onViewClicked hide the search title row and show the search
                // input row.
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.mServiceTypeSelectIV, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Opens the service type popup; no field holds this view.
                target.onViewClicked(p0);
            }
        });
    }

    // Clears every field that bind assigned, in the same order, so the activity no longer holds
    // the views. The listeners set in bind stay attached to the views and still reference the
    // target.
    @Override
    public void unbind(T target) {
        target.mStoreRadioGroup = null;
        target.mGoodsRB = null;
        target.mStoreRB = null;
        target.mSearchET = null;
        target.mReturnIV = null;
        target.mDrawerLayout = null;
        target.mSearchLayout = null;
        target.mServiceLayout = null;
        target.mServiceTypeNameTV = null;
        target.mServiceTypeNameTV2 = null;
        target.mServiceTabLayout = null;
        target.mServiceTab = null;
        target.mSearchInputLayout = null;
        target.mSearchInputET = null;
        target.mSearchTitleLayout = null;
        target.mHorizontalSV = null;
        target.mSynthesizeRB = null;
        target.mSalesVolumeRB = null;
        target.mPriceRB = null;
        target.mScreenTV = null;
        target.mRadioGroup = null;
        target.mGoodsLayout = null;
        target.mSynthesizeStoreRB = null;
        target.mSalesVolumeStoreRB = null;
        target.mHonorStoreRB = null;
        target.mScreenStoreTV = null;
        target.mRadioGroupStore = null;
        target.mStoreLayout = null;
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
