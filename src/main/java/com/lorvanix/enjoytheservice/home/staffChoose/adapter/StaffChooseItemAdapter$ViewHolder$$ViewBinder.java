/*
 * Supplies the ButterKnife binder for the staff-list row holder: bind looks up each row view by id
 * in the inflated item view, casts it and stores it in the matching holder field, and unbind
 * clears those fields again, so the holder's views are usable only between the two calls.
 */
package com.lorvanix.enjoytheservice.home.staffChoose.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

public class StaffChooseItemAdapter$ViewHolder$$ViewBinder<T extends StaffChooseItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is fetched with findRequiredView, which fails with an error naming the quoted
        // field when the id is absent from the layout; castView then converts it to the field's
        // declared type.
        View view;
        view = finder.findRequiredView(source, R.id.mStaffHeadIV, "field 'mStaffHeadIV'");
        target.mStaffHeadIV = finder.castView(view, R.id.mStaffHeadIV, "field 'mStaffHeadIV'");
        view = finder.findRequiredView(source, R.id.mStaffNameTV, "field 'mStaffNameTV'");
        target.mStaffNameTV = finder.castView(view, R.id.mStaffNameTV, "field 'mStaffNameTV'");
        view = finder.findRequiredView(source, R.id.mStaffLevelTV, "field 'mStaffLevelTV'");
        target.mStaffLevelTV = finder.castView(view, R.id.mStaffLevelTV, "field 'mStaffLevelTV'");
        view = finder.findRequiredView(source, R.id.mGradeTV, "field 'mGradeTV'");
        target.mGradeTV = finder.castView(view, R.id.mGradeTV, "field 'mGradeTV'");
        view = finder.findRequiredView(source, R.id.mItemLayout, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.mItemLayout, "field 'mItemLayout'");
        view = finder.findRequiredView(source, R.id.mRatingBar, "field 'mRatingBar'");
        target.mRatingBar = finder.castView(view, R.id.mRatingBar, "field 'mRatingBar'");
        view = finder.findRequiredView(source, R.id.mEnterpriseNameTV, "field 'mEnterpriseNameTV'");
        target.mEnterpriseNameTV = finder.castView(view, R.id.mEnterpriseNameTV, "field 'mEnterpriseNameTV'");
    }

    /**
     * Nulls every field set in bind so the holder stops holding on to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mStaffHeadIV = null;
        target.mStaffNameTV = null;
        target.mStaffLevelTV = null;
        target.mGradeTV = null;
        target.mItemLayout = null;
        target.mRatingBar = null;
        target.mEnterpriseNameTV = null;
    }
}
