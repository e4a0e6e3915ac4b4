/*
 * Connects the evaluation screen's fields to its layout. bind looks up each required view by id in
 * the given source, casts it to the field's type and stores it on the target. It also wires the
 * return icon and the publish button to the target's onViewClicked through debouncing listeners.
 * unbind clears the same fields, so it belongs after bind, once the views are no longer used.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.EvaluateLinearLayout;

public class OrderEvaluateActivity$$ViewBinder<T extends OrderEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each view here
    // must exist in the layout the target inflated before binding.
    view = (View) finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = (ImageView) finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // The debouncing listener drops rapid repeat taps, so one press of the return icon or publish
    // button leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = (View) finder.findRequiredView(source, R.id.mPublicButtonTV, "field 'mPublicButtonTV' and method 'onViewClicked'");
    target.mPublicButtonTV = (TextView) finder.castView(view, R.id.mPublicButtonTV, "field 'mPublicButtonTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodsRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mGoodsRecyclerView, "field 'mGoodsRecyclerView'"), R.id.mGoodsRecyclerView, "field 'mGoodsRecyclerView'");
    target.mExpressEvaluateET = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.mExpressEvaluateET, "field 'mExpressEvaluateET'"), R.id.mExpressEvaluateET, "field 'mExpressEvaluateET'");
    target.mExpressEvaluate = (EvaluateLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mExpressEvaluate, "field 'mExpressEvaluate'"), R.id.mExpressEvaluate, "field 'mExpressEvaluate'");
    target.textView34 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView34, "field 'textView34'"), R.id.textView34, "field 'textView34'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the target's references to the views of the closed screen.
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mPublicButtonTV = null;
    target.mGoodsRecyclerView = null;
    target.mExpressEvaluateET = null;
    target.mExpressEvaluate = null;
    target.textView34 = null;
  }
}
