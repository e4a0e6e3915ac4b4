/*
 * Wires StaffSearchDetailsActivity's view fields to the views in its layout and sends taps on the
 * back icon and the submit text to the activity's onClick. bind has to run once the content view
 * is set, because each field is found by its id in the source. unbind sets all twelve fields to
 * null so the activity stops referring to its views.
 */
package com.lorvanix.enjoytheservice.home.staffChoose;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class StaffSearchDetailsActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.staffChoose.StaffSearchDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view that also gets a listener is held in the local variable, so one lookup serves both
    // the field and the listener. The description string goes into the error raised if the id is
    // missing.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    // castView checks the found view against the field's declared type, here the custom image
    // view, and names the field in the error if they differ.
    target.mStaffHeadIV = finder.castView(finder.findRequiredView(source, R.id.mStaffHeadIV, "field 'mStaffHeadIV'"), R.id.mStaffHeadIV, "field 'mStaffHeadIV'");
    target.mStaffNameTV = finder.castView(finder.findRequiredView(source, R.id.mStaffNameTV, "field 'mStaffNameTV'"), R.id.mStaffNameTV, "field 'mStaffNameTV'");
    target.mStaffLevelTV = finder.castView(finder.findRequiredView(source, R.id.mStaffLevelTV, "field 'mStaffLevelTV'"), R.id.mStaffLevelTV, "field 'mStaffLevelTV'");
    target.mStaffPhoneTV = finder.castView(finder.findRequiredView(source, R.id.mStaffPhoneTV, "field 'mStaffPhoneTV'"), R.id.mStaffPhoneTV, "field 'mStaffPhoneTV'");
    target.mStaffIntroTV = finder.castView(finder.findRequiredView(source, R.id.mStaffIntroTV, "field 'mStaffIntroTV'"), R.id.mStaffIntroTV, "field 'mStaffIntroTV'");
    target.mStaffIInterestTV = finder.castView(finder.findRequiredView(source, R.id.mStaffIInterestTV, "field 'mStaffIInterestTV'"), R.id.mStaffIInterestTV, "field 'mStaffIInterestTV'");
    view = finder.findRequiredView(source, R.id.mSubmitTV, "field 'mSubmitTV' and method 'onClick'");
    target.mSubmitTV = finder.castView(view, R.id.mSubmitTV, "field 'mSubmitTV'");
    // The submit text shares onClick with the back icon; the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGradeTV = finder.castView(finder.findRequiredView(source, R.id.mGradeTV, "field 'mGradeTV'"), R.id.mGradeTV, "field 'mGradeTV'");
    target.mRatingBar = finder.castView(finder.findRequiredView(source, R.id.mRatingBar, "field 'mRatingBar'"), R.id.mRatingBar, "field 'mRatingBar'");
  }

  @Override
  public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mStaffHeadIV = null;
    target.mStaffNameTV = null;
    target.mStaffLevelTV = null;
    target.mStaffPhoneTV = null;
    target.mStaffIntroTV = null;
    target.mStaffIInterestTV = null;
    target.mSubmitTV = null;
    target.mGradeTV = null;
    target.mRatingBar = null;
  }
}
