/*
 * Attaches the nine views of one share-list row to the ViewHolder's fields by id, and clears them
 * again in unbind. No click wiring happens here; the adapter sets the row's click listener on
 * mAllLL. The lookup throws if the row layout lacks any of these ids. castView throws if a widget
 * has the wrong type, for example when mProductRatingBar is not a RatingBar.
 */
package com.lorvanix.enjoytheservice.home.evaluationShare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

public class EvaluationShareAdapter$ViewHolder$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.evaluationShare.EvaluationShareAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The source is the row's itemView, passed in from the ViewHolder constructor, so the ids are
     * looked up only inside that row.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mGoodsImage, "field 'mGoodsImage'");
        target.mGoodsImage = finder.castView(view, R.id.mGoodsImage, "field 'mGoodsImage'");
        view = finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
        target.mGoodsNameTV = finder.castView(view, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
        view = finder.findRequiredView(source, R.id.mProductGradeTV, "field 'mProductGradeTV'");
        target.mProductGradeTV = finder.castView(view, R.id.mProductGradeTV, "field 'mProductGradeTV'");
        view = finder.findRequiredView(source, R.id.mProductRatingBar, "field 'mProductRatingBar'");
        target.mProductRatingBar = finder.castView(view, R.id.mProductRatingBar, "field 'mProductRatingBar'");
        view = finder.findRequiredView(source, R.id.mProductTextTV, "field 'mProductTextTV'");
        target.mProductTextTV = finder.castView(view, R.id.mProductTextTV, "field 'mProductTextTV'");
        view = finder.findRequiredView(source, R.id.mServiceGradeTV, "field 'mServiceGradeTV'");
        target.mServiceGradeTV = finder.castView(view, R.id.mServiceGradeTV, "field 'mServiceGradeTV'");
        view = finder.findRequiredView(source, R.id.mServiceRatingBar, "field 'mServiceRatingBar'");
        target.mServiceRatingBar = finder.castView(view, R.id.mServiceRatingBar, "field 'mServiceRatingBar'");
        view = finder.findRequiredView(source, R.id.mServiceTextTV, "field 'mServiceTextTV'");
        target.mServiceTextTV = finder.castView(view, R.id.mServiceTextTV, "field 'mServiceTextTV'");
        view = finder.findRequiredView(source, R.id.mAllLL, "field 'mAllLL'");
        target.mAllLL = finder.castView(view, R.id.mAllLL, "field 'mAllLL'");
    }

    /**
     * All nine fields go back to null, so the holder no longer refers to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mGoodsImage = null;
        target.mGoodsNameTV = null;
        target.mProductGradeTV = null;
        target.mProductRatingBar = null;
        target.mProductTextTV = null;
        target.mServiceGradeTV = null;
        target.mServiceRatingBar = null;
        target.mServiceTextTV = null;
        target.mAllLL = null;
    }
}
