/*
 * Connects the evaluation detail screen's layout views to the activity's fields, and sends clicks
 * on two of them to its onViewClicked handler. bind finds each required view by id in source,
 * casts it to the field's declared type and stores it on the target. The return arrow and the
 * goods block also get a DebouncingOnClickListener that forwards to target.onViewClicked. unbind
 * sets the same thirteen fields back to null. bind needs the layout already in place, because a
 * missing id makes the lookup fail.
 */
package com.lorvanix.enjoytheservice.home.evaluationShare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

public class EvaluationDataActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.evaluationShare.EvaluationDataActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when source has no view with the id, and its error message uses the
     * description string. castView throws when the widget is not the field's type, so mGoodsImage
     * must be a RadiusImageView and mGoodsEvaluateRecycler a RecyclerView.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mGoodsImage, "field 'mGoodsImage'");
        target.mGoodsImage = finder.castView(view, R.id.mGoodsImage, "field 'mGoodsImage'");
        view = finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
        target.mGoodsNameTV = finder.castView(view, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
        view = finder.findRequiredView(source, R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'");
        target.mGoodsGroupTV = finder.castView(view, R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'");
        view = finder.findRequiredView(source, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'");
        target.mGoodsNumberTV = finder.castView(view, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'");
        view = finder.findRequiredView(source, R.id.mGoodsPriceTV, "field 'mGoodsPriceTV'");
        target.mGoodsPriceTV = finder.castView(view, R.id.mGoodsPriceTV, "field 'mGoodsPriceTV'");
        view = finder.findRequiredView(source, R.id.mGoodsOnePriceTV, "field 'mGoodsOnePriceTV'");
        target.mGoodsOnePriceTV = finder.castView(view, R.id.mGoodsOnePriceTV, "field 'mGoodsOnePriceTV'");
        view = finder.findRequiredView(source, R.id.mGoodsEvaluateRecycler, "field 'mGoodsEvaluateRecycler'");
        target.mGoodsEvaluateRecycler = finder.castView(view, R.id.mGoodsEvaluateRecycler, "field 'mGoodsEvaluateRecycler'");
        // The description names onViewClicked as well as the field, because this view is also
        // wired to a click below.
        view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
        target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        // The debouncing listener ignores rapid repeat clicks, so a double tap on the arrow
        // reaches onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
        target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
        view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
        target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
        view = finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV'");
        target.mTitleTV = finder.castView(view, R.id.mTitleTV, "field 'mTitleTV'");
        view = finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
        target.mTitleSearchIV = finder.castView(view, R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
        // A tap on the goods block goes to onViewClicked, which opens the product page only when
        // the order goods carries a product id.
        view = finder.findRequiredView(source, R.id.mGoodsCLayout, "field 'mGoodsCLayout' and method 'onViewClicked'");
        target.mGoodsCLayout = finder.castView(view, R.id.mGoodsCLayout, "field 'mGoodsCLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the field references are cleared. The click listeners set in bind stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.mGoodsImage = null;
        target.mGoodsNameTV = null;
        target.mGoodsGroupTV = null;
        target.mGoodsNumberTV = null;
        target.mGoodsPriceTV = null;
        target.mGoodsOnePriceTV = null;
        target.mGoodsEvaluateRecycler = null;
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mTitleTV = null;
        target.mTitleSearchIV = null;
        target.mGoodsCLayout = null;
    }
}
