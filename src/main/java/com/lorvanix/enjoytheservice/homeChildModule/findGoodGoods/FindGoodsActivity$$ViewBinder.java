/*
 * Looks up each required view of a FindGoodsActivity by resource id, casts it to the type of the
 * matching activity field and stores it there. It also routes clicks on the return icon to the
 * activity's onViewClicked. bind has to run before the activity reads any of these fields, and
 * unbind sets every field back to null so the activity stops holding the views.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * The type parameter allows this binder to fill a subclass of FindGoodsActivity as well, since it
 * only touches fields that class declares.
 */
public class FindGoodsActivity$$ViewBinder<T extends FindGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a lookup failure
    // reports everything that depended on this id.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    // The same view object is kept in view and reused for the listener below, so this id is looked
    // up only once.
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // The debouncing listener keeps a quick double tap from reaching onViewClicked twice, which
    // could otherwise call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views get no listeners; each one still has to exist in the layout passed as
    // source, because every lookup goes through findRequiredView.
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleTV = finder.castView(finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV'"), R.id.mTitleTV, "field 'mTitleTV'");
    target.mTitleSearchIV = finder.castView(finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV'"), R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    target.mViewPage = finder.castView(finder.findRequiredView(source, R.id.mViewPage, "field 'mViewPage'"), R.id.mViewPage, "field 'mViewPage'");
    target.mServiceImage = finder.castView(finder.findRequiredView(source, R.id.mServiceImage, "field 'mServiceImage'"), R.id.mServiceImage, "field 'mServiceImage'");
    target.mServiceNameTV = finder.castView(finder.findRequiredView(source, R.id.mServiceNameTV, "field 'mServiceNameTV'"), R.id.mServiceNameTV, "field 'mServiceNameTV'");
    target.mServiceTypeTV = finder.castView(finder.findRequiredView(source, R.id.mServiceTypeTV, "field 'mServiceTypeTV'"), R.id.mServiceTypeTV, "field 'mServiceTypeTV'");
    target.mCallService = finder.castView(finder.findRequiredView(source, R.id.mCallService, "field 'mCallService'"), R.id.mCallService, "field 'mCallService'");
    target.mStaffGradeTv = finder.castView(finder.findRequiredView(source, R.id.mStaffGradeTv, "field 'mStaffGradeTv'"), R.id.mStaffGradeTv, "field 'mStaffGradeTv'");
    // The five stars are bound one by one because the activity shows or hides each of them
    // separately, depending on the staff grade.
    target.mStar1IV = finder.castView(finder.findRequiredView(source, R.id.mStar1IV, "field 'mStar1IV'"), R.id.mStar1IV, "field 'mStar1IV'");
    target.mStar2IV = finder.castView(finder.findRequiredView(source, R.id.mStar2IV, "field 'mStar2IV'"), R.id.mStar2IV, "field 'mStar2IV'");
    target.mStar3IV = finder.castView(finder.findRequiredView(source, R.id.mStar3IV, "field 'mStar3IV'"), R.id.mStar3IV, "field 'mStar3IV'");
    target.mStar4IV = finder.castView(finder.findRequiredView(source, R.id.mStar4IV, "field 'mStar4IV'"), R.id.mStar4IV, "field 'mStar4IV'");
    target.mStar5IV = finder.castView(finder.findRequiredView(source, R.id.mStar5IV, "field 'mStar5IV'"), R.id.mStar5IV, "field 'mStar5IV'");
    target.mAverageGradeLayout = finder.castView(finder.findRequiredView(source, R.id.mAverageGradeLayout, "field 'mAverageGradeLayout'"), R.id.mAverageGradeLayout, "field 'mAverageGradeLayout'");
    target.mToStoreCL = finder.castView(finder.findRequiredView(source, R.id.mToStoreCL, "field 'mToStoreCL'"), R.id.mToStoreCL, "field 'mToStoreCL'");
    target.mGoodsName = finder.castView(finder.findRequiredView(source, R.id.mGoodsName, "field 'mGoodsName'"), R.id.mGoodsName, "field 'mGoodsName'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind filled is cleared, mReturnIV included; the click listener set in bind
    // stays attached to the view itself.
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mTitleTV = null;
    target.mTitleSearchIV = null;
    target.mViewPage = null;
    target.mServiceImage = null;
    target.mServiceNameTV = null;
    target.mServiceTypeTV = null;
    target.mCallService = null;
    target.mStaffGradeTv = null;
    target.mStar1IV = null;
    target.mStar2IV = null;
    target.mStar3IV = null;
    target.mStar4IV = null;
    target.mStar5IV = null;
    target.mAverageGradeLayout = null;
    target.mToStoreCL = null;
    target.mGoodsName = null;
  }
}
