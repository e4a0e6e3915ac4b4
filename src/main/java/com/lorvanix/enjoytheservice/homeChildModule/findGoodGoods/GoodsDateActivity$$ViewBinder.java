/*
 * Puts the views of the activity's layout into GoodsDateActivity's fields by id, and gives four of
 * them debounced click listeners that all call target.onViewClicked. bind fills eleven fields in
 * one pass. The same lookup result is reused when a field also takes a listener. unbind sets the
 * same eleven fields back to null.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * The fields it writes have default access in GoodsDateActivity, so this binder has to live in the
 * same package to assign them directly.
 */
public class GoodsDateActivity$$ViewBinder<T extends GoodsDateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the inflated layout, and castView fails the same way when the view is of another type.
        // Every id here must therefore exist in activity_goods_date with the expected widget
        // class.
        target.mGoodsDataRB = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.mGoodsDataRB, "field 'mGoodsDataRB'"), R.id.mGoodsDataRB, "field 'mGoodsDataRB'");
        target.mGoodsExpressRB = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.mGoodsExpressRB, "field 'mGoodsExpressRB'"), R.id.mGoodsExpressRB, "field 'mGoodsExpressRB'");
        target.mGoodsRG = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.mGoodsRG, "field 'mGoodsRG'"), R.id.mGoodsRG, "field 'mGoodsRG'");
        target.myFrameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.myFrameLayout, "field 'myFrameLayout'"), R.id.myFrameLayout, "field 'myFrameLayout'");
        // A single lookup serves both the field and the click listener, and the description names
        // both uses so a failure points at either one.
        View view = (View) finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
        target.mReturnIV = (ImageView) finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        // DebouncingOnClickListener suppresses rapid repeat clicks and hands the clicked view to
        // onViewClicked, which tells the four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mGoCart, "field 'mGoCart' and method 'onViewClicked'");
        target.mGoCart = (ImageView) finder.castView(view, R.id.mGoCart, "field 'mGoCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mFollowMeRB and mAddCarIV get no listener here; the activity attaches theirs in initView
        // once the product has loaded.
        target.mFollowMeRB = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.mFollowMeRB, "field 'mFollowMeRB'"), R.id.mFollowMeRB, "field 'mFollowMeRB'");
        target.mAddCarIV = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mAddCarIV, "field 'mAddCarIV'"), R.id.mAddCarIV, "field 'mAddCarIV'");
        view = (View) finder.findRequiredView(source, R.id.mServiceButtonTV, "field 'mServiceButtonTV' and method 'onViewClicked'");
        target.mServiceButtonTV = (TextView) finder.castView(view, R.id.mServiceButtonTV, "field 'mServiceButtonTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mBuyButtonTV, "field 'mBuyButtonTV' and method 'onViewClicked'");
        target.mBuyButtonTV = (TextView) finder.castView(view, R.id.mBuyButtonTV, "field 'mBuyButtonTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.constraintLayout2 = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.constraintLayout2, "field 'constraintLayout2'"), R.id.constraintLayout2, "field 'constraintLayout2'");
    }

    /**
     * Clears every field set by bind so the activity stops holding the views; the listeners stay
     * attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mGoodsDataRB = null;
        target.mGoodsExpressRB = null;
        target.mGoodsRG = null;
        target.myFrameLayout = null;
        target.mReturnIV = null;
        target.mGoCart = null;
        target.mFollowMeRB = null;
        target.mAddCarIV = null;
        target.mServiceButtonTV = null;
        target.mBuyButtonTV = null;
        target.constraintLayout2 = null;
    }
}
