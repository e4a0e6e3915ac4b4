/*
 * Ties the views of a RefundTypeActivity to its fields, sends clicks on three of them to the
 * activity's onViewClicked, and clears the fields again on unbind. bind looks up each id in the
 * source through the Finder and casts the result to the field's type. The description string
 * passed with each lookup names the field, so a failed lookup reports which one. The activity
 * calls ButterKnife.bind(this) right after setContentView, which gets here; so every field below
 * is set before onCreate fills them, and onViewClicked then chooses its action by the clicked
 * view's id.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class RefundTypeActivity$$ViewBinder<T extends RefundTypeActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the three views that need both a field and a click listener, so the found view
    // can be cast and given a listener.
    View view;
    // findRequiredView fails when the layout has no view with this id, so a removed or renamed id
    // stops binding here.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap opens one refund screen rather
    // than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleTV = finder.castView(finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV'"), R.id.mTitleTV, "field 'mTitleTV'");
    target.mTitleSearchIV = finder.castView(finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV'"), R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    target.mGoodsImageIV = finder.castView(finder.findRequiredView(source, R.id.mGoodsImageIV, "field 'mGoodsImageIV'"), R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
    target.mGoodsNameTV = finder.castView(finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'"), R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
    target.mGoodsGroupTV = finder.castView(finder.findRequiredView(source, R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'"), R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'");
    target.mGoodsNumberTV = finder.castView(finder.findRequiredView(source, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'"), R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'");
    // The field is a plain View, so no cast is needed.
    target.mGoodsView = finder.findRequiredView(source, R.id.mGoodsView, "field 'mGoodsView'");
    target.textView19 = finder.castView(finder.findRequiredView(source, R.id.textView19, "field 'textView19'"), R.id.textView19, "field 'textView19'");
    target.mGoodsMoney = finder.castView(finder.findRequiredView(source, R.id.mGoodsMoney, "field 'mGoodsMoney'"), R.id.mGoodsMoney, "field 'mGoodsMoney'");
    target.mGoodsCLayout = finder.castView(finder.findRequiredView(source, R.id.mGoodsCLayout, "field 'mGoodsCLayout'"), R.id.mGoodsCLayout, "field 'mGoodsCLayout'");
    target.textView27 = finder.castView(finder.findRequiredView(source, R.id.textView27, "field 'textView27'"), R.id.textView27, "field 'textView27'");
    target.textView32 = finder.castView(finder.findRequiredView(source, R.id.textView32, "field 'textView32'"), R.id.textView32, "field 'textView32'");
    target.imageView10 = finder.castView(finder.findRequiredView(source, R.id.imageView10, "field 'imageView10'"), R.id.imageView10, "field 'imageView10'");
    // Same pattern as mReturnIV: the refund-only choice is both a field and a click target.
    view = finder.findRequiredView(source, R.id.mReturnMoney, "field 'mReturnMoney' and method 'onViewClicked'");
    target.mReturnMoney = finder.castView(view, R.id.mReturnMoney, "field 'mReturnMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textView2 = finder.castView(finder.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'");
    target.textView3 = finder.castView(finder.findRequiredView(source, R.id.textView3, "field 'textView3'"), R.id.textView3, "field 'textView3'");
    target.imageView1 = finder.castView(finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'"), R.id.imageView1, "field 'imageView1'");
    // The return-and-refund choice, wired the same way; its id selects the second branch in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.mReturnGoodsAndMoney, "field 'mReturnGoodsAndMoney' and method 'onViewClicked'");
    target.mReturnGoodsAndMoney = finder.castView(view, R.id.mReturnGoodsAndMoney, "field 'mReturnGoodsAndMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOneGoodsMoney = finder.castView(finder.findRequiredView(source, R.id.mOneGoodsMoney, "field 'mOneGoodsMoney'"), R.id.mOneGoodsMoney, "field 'mOneGoodsMoney'");
  }

  /**
   * Sets each field bound above back to null; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mTitleTV = null;
    target.mTitleSearchIV = null;
    target.mGoodsImageIV = null;
    target.mGoodsNameTV = null;
    target.mGoodsGroupTV = null;
    target.mGoodsNumberTV = null;
    target.mGoodsView = null;
    target.textView19 = null;
    target.mGoodsMoney = null;
    target.mGoodsCLayout = null;
    target.textView27 = null;
    target.textView32 = null;
    target.imageView10 = null;
    target.mReturnMoney = null;
    target.textView2 = null;
    target.textView3 = null;
    target.imageView1 = null;
    target.mReturnGoodsAndMoney = null;
    target.mOneGoodsMoney = null;
  }
}
