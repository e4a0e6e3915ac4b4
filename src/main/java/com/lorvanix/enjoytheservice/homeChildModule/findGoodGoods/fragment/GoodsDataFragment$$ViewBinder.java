/*
 * Fills GoodsDataFragment's view fields from its inflated layout, attaches its click handlers, and
 * later clears those fields. bind looks up each id in source through the Finder, casts the view to
 * the field's type and stores it on target. Four containers also get a debouncing click listener
 * that forwards to target.onViewClicked. unbind sets the same 32 fields back to null, so the
 * fragment may use them only between the two calls.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * T is bounded to GoodsDataFragment, and the binder sits in the same package, so it can assign the
 * fragment's package-private fields directly; making any of those fields private would stop this
 * class compiling.
 */
public class GoodsDataFragment$$ViewBinder<T extends com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.fragment.GoodsDataFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when the id is not found under source, and castView
   * throws when the view has another class. A layout change that drops or retypes one of these ids
   * therefore fails during binding instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup, so each setOnClickListener call must come right
    // after its own findRequiredView and before the next lookup reassigns view.
    View view;
    // The quoted description is used only to build the exception message if the lookup or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
    target.mGoodsImageIV = (ImageView) finder.castView(view, R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
    view = finder.findRequiredView(source, R.id.guideline, "field 'guideline'");
    target.guideline = (Guideline) finder.castView(view, R.id.guideline, "field 'guideline'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = (TextView) finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.mOldGoodsMoneyTV, "field 'mOldGoodsMoneyTV'");
    target.mOldGoodsMoneyTV = (TextView) finder.castView(view, R.id.mOldGoodsMoneyTV, "field 'mOldGoodsMoneyTV'");
    view = finder.findRequiredView(source, R.id.textView52, "field 'textView52'");
    target.textView52 = (TextView) finder.castView(view, R.id.textView52, "field 'textView52'");
    view = finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
    target.mGoodsNameTV = (TextView) finder.castView(view, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
    view = finder.findRequiredView(source, R.id.textView49, "field 'textView49'");
    target.textView49 = (TextView) finder.castView(view, R.id.textView49, "field 'textView49'");
    view = finder.findRequiredView(source, R.id.mNewGoodsMoneyTV, "field 'mNewGoodsMoneyTV'");
    target.mNewGoodsMoneyTV = (TextView) finder.castView(view, R.id.mNewGoodsMoneyTV, "field 'mNewGoodsMoneyTV'");
    view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
    target.textView11 = (TextView) finder.castView(view, R.id.textView11, "field 'textView11'");
    view = finder.findRequiredView(source, R.id.mGroupButtonIV, "field 'mGroupButtonIV'");
    target.mGroupButtonIV = (ImageView) finder.castView(view, R.id.mGroupButtonIV, "field 'mGroupButtonIV'");
    // The description names both the field and the method because this one container is stored on
    // the fragment and also receives the click handler.
    view = finder.findRequiredView(source, R.id.mGoodsGroupLL, "field 'mGoodsGroupLL' and method 'onViewClicked'");
    target.mGoodsGroupLL = (LinearLayout) finder.castView(view, R.id.mGoodsGroupLL, "field 'mGoodsGroupLL'");
    // DebouncingOnClickListener passes a click to doClick and then ignores further clicks until a
    // reset it posts to the main thread has run. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, and onViewClicked tells the containers apart by
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView53, "field 'textView53'");
    target.textView53 = (TextView) finder.castView(view, R.id.textView53, "field 'textView53'");
    view = finder.findRequiredView(source, R.id.mAddressTV, "field 'mAddressTV'");
    target.mAddressTV = (TextView) finder.castView(view, R.id.mAddressTV, "field 'mAddressTV'");
    view = finder.findRequiredView(source, R.id.mAddressButtonIV, "field 'mAddressButtonIV'");
    target.mAddressButtonIV = (ImageView) finder.castView(view, R.id.mAddressButtonIV, "field 'mAddressButtonIV'");
    view = finder.findRequiredView(source, R.id.textView54, "field 'textView54'");
    target.textView54 = (TextView) finder.castView(view, R.id.textView54, "field 'textView54'");
    view = finder.findRequiredView(source, R.id.mRunMoneyTV, "field 'mRunMoneyTV'");
    target.mRunMoneyTV = (TextView) finder.castView(view, R.id.mRunMoneyTV, "field 'mRunMoneyTV'");
    view = finder.findRequiredView(source, R.id.mGoodsGroupLLl, "field 'mGoodsGroupLLl'");
    target.mGoodsGroupLLl = (LinearLayout) finder.castView(view, R.id.mGoodsGroupLLl, "field 'mGoodsGroupLLl'");
    view = finder.findRequiredView(source, R.id.textView55, "field 'textView55'");
    target.textView55 = (TextView) finder.castView(view, R.id.textView55, "field 'textView55'");
    view = finder.findRequiredView(source, R.id.mWholesaleButtonIV, "field 'mWholesaleButtonIV'");
    target.mWholesaleButtonIV = (ImageView) finder.castView(view, R.id.mWholesaleButtonIV, "field 'mWholesaleButtonIV'");
    view = finder.findRequiredView(source, R.id.mWholesaleLL, "field 'mWholesaleLL' and method 'onViewClicked'");
    target.mWholesaleLL = (LinearLayout) finder.castView(view, R.id.mWholesaleLL, "field 'mWholesaleLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mAssessButtonIV, "field 'mAssessButtonIV'");
    target.mAssessButtonIV = (ImageView) finder.castView(view, R.id.mAssessButtonIV, "field 'mAssessButtonIV'");
    view = finder.findRequiredView(source, R.id.textView14, "field 'textView14'");
    target.textView14 = (TextView) finder.castView(view, R.id.textView14, "field 'textView14'");
    view = finder.findRequiredView(source, R.id.mAssessNumberTV, "field 'mAssessNumberTV'");
    target.mAssessNumberTV = (TextView) finder.castView(view, R.id.mAssessNumberTV, "field 'mAssessNumberTV'");
    view = finder.findRequiredView(source, R.id.textView16, "field 'textView16'");
    target.textView16 = (TextView) finder.castView(view, R.id.textView16, "field 'textView16'");
    view = finder.findRequiredView(source, R.id.mGoodsEvaluateRecycler, "field 'mGoodsEvaluateRecycler'");
    target.mGoodsEvaluateRecycler = (RecyclerView) finder.castView(view, R.id.mGoodsEvaluateRecycler, "field 'mGoodsEvaluateRecycler'");
    view = finder.findRequiredView(source, R.id.textView26, "field 'textView26'");
    target.textView26 = (TextView) finder.castView(view, R.id.textView26, "field 'textView26'");
    view = finder.findRequiredView(source, R.id.textView17, "field 'textView17'");
    target.textView17 = (TextView) finder.castView(view, R.id.textView17, "field 'textView17'");
    view = finder.findRequiredView(source, R.id.textView21, "field 'textView21'");
    target.textView21 = (TextView) finder.castView(view, R.id.textView21, "field 'textView21'");
    view = finder.findRequiredView(source, R.id.mGoodsDescriptionLL, "field 'mGoodsDescriptionLL'");
    target.mGoodsDescriptionLL = (LinearLayout) finder.castView(view, R.id.mGoodsDescriptionLL, "field 'mGoodsDescriptionLL'");
    view = finder.findRequiredView(source, R.id.mTopDataLL, "field 'mTopDataLL'");
    target.mTopDataLL = (LinearLayout) finder.castView(view, R.id.mTopDataLL, "field 'mTopDataLL'");
    view = finder.findRequiredView(source, R.id.mTopLL, "field 'mTopLL'");
    target.mTopLL = (LinearLayout) finder.castView(view, R.id.mTopLL, "field 'mTopLL'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = (NestedScrollView) finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    // mAddressLL has no field on the fragment; it is looked up only to attach the click handler,
    // so its description mentions just the method.
    view = finder.findRequiredView(source, R.id.mAddressLL, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like mAddressLL, mAssessLL has no field; its clicks reach onViewClicked, which forwards them
    // to the host's assess callback.
    view = finder.findRequiredView(source, R.id.mAssessLL, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears each field that bind assigned, in the same order, so the fragment stops holding
   * references to the views. The two containers bound only for clicks have no field here to clear.
   * The listeners attached in bind are not removed by this method.
   */
  @Override
  public void unbind(T target) {
    target.mGoodsImageIV = null;
    target.guideline = null;
    target.textView5 = null;
    target.mOldGoodsMoneyTV = null;
    target.textView52 = null;
    target.mGoodsNameTV = null;
    target.textView49 = null;
    target.mNewGoodsMoneyTV = null;
    target.textView11 = null;
    target.mGroupButtonIV = null;
    target.mGoodsGroupLL = null;
    target.textView53 = null;
    target.mAddressTV = null;
    target.mAddressButtonIV = null;
    target.textView54 = null;
    target.mRunMoneyTV = null;
    target.mGoodsGroupLLl = null;
    target.textView55 = null;
    target.mWholesaleButtonIV = null;
    target.mWholesaleLL = null;
    target.mAssessButtonIV = null;
    target.textView14 = null;
    target.mAssessNumberTV = null;
    target.textView16 = null;
    target.mGoodsEvaluateRecycler = null;
    target.textView26 = null;
    target.textView17 = null;
    target.textView21 = null;
    target.mGoodsDescriptionLL = null;
    target.mTopDataLL = null;
    target.mTopLL = null;
    target.mScrollView = null;
  }
}
