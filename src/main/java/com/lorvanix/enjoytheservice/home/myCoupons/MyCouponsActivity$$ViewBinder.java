/*
 * Finds the coupon screen's return button, two title texts, two radio buttons, radio group and
 * pager by id in the activity's view, casts them and assigns them to the activity's fields. It
 * also sends return-button clicks to onViewClicked, and unbind sets the fields back to null.
 * MyCouponsActivity starts this with ButterKnife.bind(this) after setContentView, so
 * activity_my_coupons must hold all seven ids.
 */
package com.lorvanix.enjoytheservice.home.myCoupons;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class MyCouponsActivity$$ViewBinder<T extends MyCouponsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is kept in a local because it both fills the field and receives the click
        // listener.
        view = (View) finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
        target.mReturnIV = (ImageView) finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        // The debouncing listener ignores a tap that comes in while an earlier one is still being
        // handled, so rapid taps finish the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mTitleNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
        target.mTitleSetTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
        target.mUsedRB = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.mUsedRB, "field 'mUsedRB'"), R.id.mUsedRB, "field 'mUsedRB'");
        target.mFailureRB = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.mFailureRB, "field 'mFailureRB'"), R.id.mFailureRB, "field 'mFailureRB'");
        target.mRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.mRadioGroup, "field 'mRadioGroup'"), R.id.mRadioGroup, "field 'mRadioGroup'");
        target.mViewPaper = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.mViewPaper, "field 'mViewPaper'"), R.id.mViewPaper, "field 'mViewPaper'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the view.
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mUsedRB = null;
        target.mFailureRB = null;
        target.mRadioGroup = null;
        target.mViewPaper = null;
    }
}
