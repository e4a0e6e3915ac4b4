/*
 * Connects HomeFragment's view fields and click handling to an inflated layout. bind looks up each
 * id in source through the Finder, casts the view to the field's declared type and stores it on
 * the target. For the clickable ids it also attaches a listener that passes the clicked view to
 * target.onClick, where the fragment branches on the view's id. unbind undoes only the field
 * assignments by setting each one to null. bind can only succeed once every listed id is present
 * in source, so the layout must be inflated first.
 */
package com.lorvanix.enjoytheservice.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * The fields are assigned directly from this class, so on HomeFragment they have to be reachable
 * from this package and cannot be private.
 */
public class HomeFragment$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description that ButterKnife puts into the exception message when the id
   * is missing from source or the view has another type. A single missing or mistyped view stops
   * bind at that point, and every field after it stays unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener below lands on whatever
    // view the local holds at that moment. Each listener call therefore has to stay directly after
    // its own findRequiredView.
    View view;
    view = finder.findRequiredView(source, R.id.mFindMoreGL, "field 'mFindMoreGL'");
    target.mFindMoreGL = finder.castView(view, R.id.mFindMoreGL, "field 'mFindMoreGL'");
    view = finder.findRequiredView(source, R.id.mStaffInfoLayout, "field 'mStaffInfoLayout'");
    target.mStaffInfoLayout = finder.castView(view, R.id.mStaffInfoLayout, "field 'mStaffInfoLayout'");
    // This id serves both as a field and as a click source, so the description names both. The
    // cast result goes into the field, while the listener goes on the uncast view.
    view = finder.findRequiredView(source, R.id.mStaffHeadIv, "field 'mStaffHeadIv' and method 'onClick'");
    target.mStaffHeadIv = finder.castView(view, R.id.mStaffHeadIv, "field 'mStaffHeadIv'");
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled,
    // then calls doClick. Here doClick only forwards the view, so the fragment's id switch decides
    // what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mStaffNameTv, "field 'mStaffNameTv'");
    target.mStaffNameTv = finder.castView(view, R.id.mStaffNameTv, "field 'mStaffNameTv'");
    view = finder.findRequiredView(source, R.id.mStaffTypeTv, "field 'mStaffTypeTv'");
    target.mStaffTypeTv = finder.castView(view, R.id.mStaffTypeTv, "field 'mStaffTypeTv'");
    view = finder.findRequiredView(source, R.id.mStaffGradeTv, "field 'mStaffGradeTv'");
    target.mStaffGradeTv = finder.castView(view, R.id.mStaffGradeTv, "field 'mStaffGradeTv'");
    view = finder.findRequiredView(source, R.id.mStaffDeclarationSpeakTv, "field 'mStaffDeclarationSpeakTv'");
    target.mStaffDeclarationSpeakTv = finder.castView(view, R.id.mStaffDeclarationSpeakTv, "field 'mStaffDeclarationSpeakTv'");
    view = finder.findRequiredView(source, R.id.mStaffPhoneIV, "field 'mStaffPhoneIV' and method 'onClick'");
    target.mStaffPhoneIV = finder.castView(view, R.id.mStaffPhoneIV, "field 'mStaffPhoneIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The five star views are bound one by one. The fragment later hides all of them and shows one
    // per whole grade point.
    view = finder.findRequiredView(source, R.id.mStar1IV, "field 'mStar1IV'");
    target.mStar1IV = finder.castView(view, R.id.mStar1IV, "field 'mStar1IV'");
    view = finder.findRequiredView(source, R.id.mStar2IV, "field 'mStar2IV'");
    target.mStar2IV = finder.castView(view, R.id.mStar2IV, "field 'mStar2IV'");
    view = finder.findRequiredView(source, R.id.mStar3IV, "field 'mStar3IV'");
    target.mStar3IV = finder.castView(view, R.id.mStar3IV, "field 'mStar3IV'");
    view = finder.findRequiredView(source, R.id.mStar4IV, "field 'mStar4IV'");
    target.mStar4IV = finder.castView(view, R.id.mStar4IV, "field 'mStar4IV'");
    view = finder.findRequiredView(source, R.id.mStar5IV, "field 'mStar5IV'");
    target.mStar5IV = finder.castView(view, R.id.mStar5IV, "field 'mStar5IV'");
    // The field named linearLayout is also a click source. In the fragment's onClick its id opens
    // the search screen.
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout' and method 'onClick'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mLevelTV, "field 'mLevelTV'");
    target.mLevelTV = finder.castView(view, R.id.mLevelTV, "field 'mLevelTV'");
    view = finder.findRequiredView(source, R.id.mGradeTV, "field 'mGradeTV'");
    target.mGradeTV = finder.castView(view, R.id.mGradeTV, "field 'mGradeTV'");
    view = finder.findRequiredView(source, R.id.mProductRB, "field 'mProductRB'");
    target.mProductRB = finder.castView(view, R.id.mProductRB, "field 'mProductRB'");
    view = finder.findRequiredView(source, R.id.mServiceRB, "field 'mServiceRB'");
    target.mServiceRB = finder.castView(view, R.id.mServiceRB, "field 'mServiceRB'");
    // Only the field is bound here, with no listener. The fragment puts its own checked-change
    // listener on this group and tests for the mProductRB and mServiceRB ids.
    view = finder.findRequiredView(source, R.id.mStationRadio, "field 'mStationRadio'");
    target.mStationRadio = finder.castView(view, R.id.mStationRadio, "field 'mStationRadio'");
    view = finder.findRequiredView(source, R.id.mToBindingStaffLayout, "field 'mToBindingStaffLayout' and method 'onClick'");
    target.mToBindingStaffLayout = finder.castView(view, R.id.mToBindingStaffLayout, "field 'mToBindingStaffLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mMessageDianDianTV, "field 'mMessageDianDianTV'");
    target.mMessageDianDianTV = finder.castView(view, R.id.mMessageDianDianTV, "field 'mMessageDianDianTV'");
    view = finder.findRequiredView(source, R.id.mAverageGradeLayout, "field 'mAverageGradeLayout'");
    target.mAverageGradeLayout = finder.castView(view, R.id.mAverageGradeLayout, "field 'mAverageGradeLayout'");
    view = finder.findRequiredView(source, R.id.mDeclarationTv, "field 'mDeclarationTv'");
    target.mDeclarationTv = finder.castView(view, R.id.mDeclarationTv, "field 'mDeclarationTv'");
    view = finder.findRequiredView(source, R.id.mRightGuide, "field 'mRightGuide'");
    target.mRightGuide = finder.castView(view, R.id.mRightGuide, "field 'mRightGuide'");
    view = finder.findRequiredView(source, R.id.mStaffNewsIV, "field 'mStaffNewsIV' and method 'onClick'");
    target.mStaffNewsIV = finder.castView(view, R.id.mStaffNewsIV, "field 'mStaffNewsIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mTop3Line, "field 'mTop3Line'");
    target.mTop3Line = finder.castView(view, R.id.mTop3Line, "field 'mTop3Line'");
    view = finder.findRequiredView(source, R.id.mHeadIv, "field 'mHeadIv'");
    target.mHeadIv = finder.castView(view, R.id.mHeadIv, "field 'mHeadIv'");
    view = finder.findRequiredView(source, R.id.mLeftNameLine1, "field 'mLeftNameLine1'");
    target.mLeftNameLine1 = finder.castView(view, R.id.mLeftNameLine1, "field 'mLeftNameLine1'");
    view = finder.findRequiredView(source, R.id.mNameTv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.mNameTv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.mGridLayout, "field 'mGridLayout'");
    target.mGridLayout = finder.castView(view, R.id.mGridLayout, "field 'mGridLayout'");
    // The activity, social and local activity layouts each forward clicks. The welfare goods
    // layout further down forwards too, but the fragment's switch has no case for its id.
    view = finder.findRequiredView(source, R.id.mActivityLayout, "field 'mActivityLayout' and method 'onClick'");
    target.mActivityLayout = finder.castView(view, R.id.mActivityLayout, "field 'mActivityLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mSocialActivityLayout, "field 'mSocialActivityLayout' and method 'onClick'");
    target.mSocialActivityLayout = finder.castView(view, R.id.mSocialActivityLayout, "field 'mSocialActivityLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mLoaclActivityLayout, "field 'mLoaclActivityLayout' and method 'onClick'");
    target.mLoaclActivityLayout = finder.castView(view, R.id.mLoaclActivityLayout, "field 'mLoaclActivityLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mWelFareGoodsLayout, "field 'mWelFareGoodsLayout' and method 'onClick'");
    target.mWelFareGoodsLayout = finder.castView(view, R.id.mWelFareGoodsLayout, "field 'mWelFareGoodsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mFindMoreTv, "field 'mFindMoreTv'");
    target.mFindMoreTv = finder.castView(view, R.id.mFindMoreTv, "field 'mFindMoreTv'");
    view = finder.findRequiredView(source, R.id.mLiveLayout, "field 'mLiveLayout'");
    target.mLiveLayout = finder.castView(view, R.id.mLiveLayout, "field 'mLiveLayout'");
    view = finder.findRequiredView(source, R.id.mLifeLayout, "field 'mLifeLayout'");
    target.mLifeLayout = finder.castView(view, R.id.mLifeLayout, "field 'mLifeLayout'");
    view = finder.findRequiredView(source, R.id.constrain, "field 'constrain'");
    target.constrain = finder.castView(view, R.id.constrain, "field 'constrain'");
    // mNews is looked up only for its click handler and is never stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.mNews, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only fields are cleared here. The listeners attached in bind stay on their views and still
   * reference target.
   */
  @Override
  public void unbind(T target) {
    // After this, every listed field reads as null until bind runs again with a new source.
    target.mFindMoreGL = null;
    target.mStaffInfoLayout = null;
    target.mStaffHeadIv = null;
    target.mStaffNameTv = null;
    target.mStaffTypeTv = null;
    target.mStaffGradeTv = null;
    target.mStaffDeclarationSpeakTv = null;
    target.mStaffPhoneIV = null;
    target.mStar1IV = null;
    target.mStar2IV = null;
    target.mStar3IV = null;
    target.mStar4IV = null;
    target.mStar5IV = null;
    target.linearLayout = null;
    target.mLevelTV = null;
    target.mGradeTV = null;
    target.mProductRB = null;
    target.mServiceRB = null;
    target.mStationRadio = null;
    target.mToBindingStaffLayout = null;
    target.mMessageDianDianTV = null;
    target.mAverageGradeLayout = null;
    target.mDeclarationTv = null;
    target.mRightGuide = null;
    target.mStaffNewsIV = null;
    target.mTop3Line = null;
    target.mHeadIv = null;
    target.mLeftNameLine1 = null;
    target.mNameTv = null;
    target.mGridLayout = null;
    target.mActivityLayout = null;
    target.mSocialActivityLayout = null;
    target.mLoaclActivityLayout = null;
    target.mWelFareGoodsLayout = null;
    target.mFindMoreTv = null;
    target.mLiveLayout = null;
    target.mLifeLayout = null;
    target.constrain = null;
  }
}
