/*
 * Connects GoodsStoreActivity to its layout through ButterKnife. bind looks up each required view
 * by its R.id inside source, casts it to the field's type and stores it on the target. unbind
 * clears every one of those fields again. Three views, mReturnIV, mFollowMeButtonTV and
 * mServiceButton, also get a debouncing click listener that forwards to target.onViewClicked, so
 * the activity tells them apart by view id. bind must run after the layout is set on the target,
 * because each lookup is required and throws when its id is not found.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * Generic over T so a subclass of GoodsStoreActivity can use the same bindings; the fields it
 * writes have package access on the activity, which is why this class sits in the same package.
 */
public class GoodsStoreActivity$$ViewBinder<T extends GoodsStoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed to each lookup only feeds ButterKnife's error message, naming
   * the field, and method where there is one, that could not be bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Kept in the local view so the same object can receive the click listener after it has been
    // cast into the field.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // on return calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleTV = finder.castView(finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV'"), R.id.mTitleTV, "field 'mTitleTV'");
    target.mTitleSearchIV = finder.castView(finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV'"), R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    target.mPlaceHolderView = finder.castView(finder.findRequiredView(source, R.id.mPlaceHolderView, "field 'mPlaceHolderView'"), R.id.mPlaceHolderView, "field 'mPlaceHolderView'");
    target.mGridLayout = finder.castView(finder.findRequiredView(source, R.id.mGridLayout, "field 'mGridLayout'"), R.id.mGridLayout, "field 'mGridLayout'");
    target.mDownLLayout = finder.castView(finder.findRequiredView(source, R.id.mDownLLayout, "field 'mDownLLayout'"), R.id.mDownLLayout, "field 'mDownLLayout'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'"), R.id.mScrollView, "field 'mScrollView'");
    target.mServiceImage = finder.castView(finder.findRequiredView(source, R.id.mServiceImage, "field 'mServiceImage'"), R.id.mServiceImage, "field 'mServiceImage'");
    target.mRankTV = finder.castView(finder.findRequiredView(source, R.id.mRankTV, "field 'mRankTV'"), R.id.mRankTV, "field 'mRankTV'");
    target.textView9 = finder.castView(finder.findRequiredView(source, R.id.textView9, "field 'textView9'"), R.id.textView9, "field 'textView9'");
    target.mFansNumberTV = finder.castView(finder.findRequiredView(source, R.id.mFansNumberTV, "field 'mFansNumberTV'"), R.id.mFansNumberTV, "field 'mFansNumberTV'");
    target.textView10 = finder.castView(finder.findRequiredView(source, R.id.textView10, "field 'textView10'"), R.id.textView10, "field 'textView10'");
    view = finder.findRequiredView(source, R.id.mFollowMeButtonTV, "field 'mFollowMeButtonTV' and method 'onViewClicked'");
    target.mFollowMeButtonTV = finder.castView(view, R.id.mFollowMeButtonTV, "field 'mFollowMeButtonTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener attached here is replaced later by the activity's setServiceDate, which calls
    // setOnClickListener on this same view once customer service data arrives.
    view = finder.findRequiredView(source, R.id.mServiceButton, "field 'mServiceButton' and method 'onViewClicked'");
    target.mServiceButton = finder.castView(view, R.id.mServiceButton, "field 'mServiceButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView11 = finder.castView(finder.findRequiredView(source, R.id.textView11, "field 'textView11'"), R.id.textView11, "field 'textView11'");
    target.mAgentGoodsRB = finder.castView(finder.findRequiredView(source, R.id.mAgentGoodsRB, "field 'mAgentGoodsRB'"), R.id.mAgentGoodsRB, "field 'mAgentGoodsRB'");
    target.mServiceEvaluateRB = finder.castView(finder.findRequiredView(source, R.id.mServiceEvaluateRB, "field 'mServiceEvaluateRB'"), R.id.mServiceEvaluateRB, "field 'mServiceEvaluateRB'");
    target.mGoodsRG = finder.castView(finder.findRequiredView(source, R.id.mGoodsRG, "field 'mGoodsRG'"), R.id.mGoodsRG, "field 'mGoodsRG'");
    target.mUpLLayout = finder.castView(finder.findRequiredView(source, R.id.mUpLLayout, "field 'mUpLLayout'"), R.id.mUpLLayout, "field 'mUpLLayout'");
    target.mServiceGridLayout = finder.castView(finder.findRequiredView(source, R.id.mServiceGridLayout, "field 'mServiceGridLayout'"), R.id.mServiceGridLayout, "field 'mServiceGridLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; any code that touches them
    // after this throws NullPointerException.
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mTitleTV = null;
    target.mTitleSearchIV = null;
    target.mPlaceHolderView = null;
    target.mGridLayout = null;
    target.mDownLLayout = null;
    target.mScrollView = null;
    target.mServiceImage = null;
    target.mRankTV = null;
    target.textView9 = null;
    target.mFansNumberTV = null;
    target.textView10 = null;
    target.mFollowMeButtonTV = null;
    target.mServiceButton = null;
    target.textView11 = null;
    target.mAgentGoodsRB = null;
    target.mServiceEvaluateRB = null;
    target.mGoodsRG = null;
    target.mUpLLayout = null;
    target.mServiceGridLayout = null;
  }
}
