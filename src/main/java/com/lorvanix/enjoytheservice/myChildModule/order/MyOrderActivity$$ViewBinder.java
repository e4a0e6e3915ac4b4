/*
 * Connects the order-list screen's title bar, status tabs and fragment container to
 * MyOrderActivity's fields. bind looks up each view by id, casts it to the field's type, and
 * attaches tap listeners to the return and search icons. unbind clears every field that bind
 * assigned. bind needs the layout already set, and MyOrderActivity sets it before calling
 * ButterKnife.bind.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted description, which names both the field and the
    // click method that depend on it.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // Both icons route to the same onViewClicked and pass the tapped view, so the activity tells
    // them apart by id. Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    view = finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV' and method 'onViewClicked'");
    target.mTitleSearchIV = finder.castView(view, R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons get no listener here; the activity handles tab changes through the group's
    // checked-change listener.
    view = finder.findRequiredView(source, R.id.mAllRB, "field 'mAllRB'");
    target.mAllRB = finder.castView(view, R.id.mAllRB, "field 'mAllRB'");
    view = finder.findRequiredView(source, R.id.mWaitPaymentRB, "field 'mWaitPaymentRB'");
    target.mWaitPaymentRB = finder.castView(view, R.id.mWaitPaymentRB, "field 'mWaitPaymentRB'");
    view = finder.findRequiredView(source, R.id.mWaitShipmentRB, "field 'mWaitShipmentRB'");
    target.mWaitShipmentRB = finder.castView(view, R.id.mWaitShipmentRB, "field 'mWaitShipmentRB'");
    view = finder.findRequiredView(source, R.id.mWaitReceivingRB, "field 'mWaitReceivingRB'");
    target.mWaitReceivingRB = finder.castView(view, R.id.mWaitReceivingRB, "field 'mWaitReceivingRB'");
    view = finder.findRequiredView(source, R.id.mWaitEvaluationRB, "field 'mWaitEvaluationRB'");
    target.mWaitEvaluationRB = finder.castView(view, R.id.mWaitEvaluationRB, "field 'mWaitEvaluationRB'");
    view = finder.findRequiredView(source, R.id.mSericeRB, "field 'mSericeRB'");
    target.mSericeRB = finder.castView(view, R.id.mSericeRB, "field 'mSericeRB'");
    view = finder.findRequiredView(source, R.id.myFrameLayout, "field 'myFrameLayout'");
    target.myFrameLayout = finder.castView(view, R.id.myFrameLayout, "field 'myFrameLayout'");
    view = finder.findRequiredView(source, R.id.mOrderRG, "field 'mOrderRG'");
    target.mOrderRG = finder.castView(view, R.id.mOrderRG, "field 'mOrderRG'");
  }

  /**
   * Nulls the same twelve fields that bind set. The click listeners stay on the views, so only the
   * activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mTitleSearchIV = null;
    target.mAllRB = null;
    target.mWaitPaymentRB = null;
    target.mWaitShipmentRB = null;
    target.mWaitReceivingRB = null;
    target.mWaitEvaluationRB = null;
    target.mSericeRB = null;
    target.myFrameLayout = null;
    target.mOrderRG = null;
  }
}
