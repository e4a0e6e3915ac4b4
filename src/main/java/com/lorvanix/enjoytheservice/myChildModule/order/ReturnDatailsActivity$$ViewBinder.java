/*
 * Binds the order-return screen's layout views to fields on the activity and wires its click
 * handlers, and clears those fields again on unbind. bind looks up each view id through the Finder
 * in source, casts it to the field's type and stores it on the target. Five views (mReturnIV,
 * mExpressCityCLayout, mExpressStoreIV, mExpressButtonTV, mButtonTV) also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, which picks the action by view
 * id. unbind sets to null each field that bind assigned. bind needs the layout to be inflated
 * first, because every lookup uses findRequiredView.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

/**
 * Generic over T so that the activity or any subclass of it can be bound. The fields it writes are
 * package-visible on the activity, which is why this class is in the same package and assigns them
 * directly.
 */
public class ReturnDatailsActivity$$ViewBinder<T extends ReturnDatailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views, normally the activity after setContentView. The
     * description strings name the field and, where present, the click method; ButterKnife puts
     * that text in its error when an id is missing from the layout or the found view has a
     * different type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Views that need a click listener are held in this local, because each is used twice:
        // once for the cast into the field and once for setOnClickListener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
        target.mReturnIV = (ImageView) finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        // DebouncingOnClickListener ignores a click that follows another one too closely, so a
        // double tap cannot run onViewClicked twice, for example finishing the screen or posting
        // the shipment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // p0 is the view that was clicked; onViewClicked switches on its id, so every
                // wired view shares this one handler.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in a single expression, because nothing
        // else needs the found view.
        target.mTitleNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
        target.mTitleSetTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
        target.mTitleTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV'"), R.id.mTitleTV, "field 'mTitleTV'");
        target.mTitleSearchIV = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV'"), R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
        target.mReturnDataTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mReturnDataTV, "field 'mReturnDataTV'"), R.id.mReturnDataTV, "field 'mReturnDataTV'");
        target.mReturnTimeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mReturnTimeTV, "field 'mReturnTimeTV'"), R.id.mReturnTimeTV, "field 'mReturnTimeTV'");
        target.mReturnEndTimeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mReturnEndTimeTV, "field 'mReturnEndTimeTV'"), R.id.mReturnEndTimeTV, "field 'mReturnEndTimeTV'");
        target.mRefuntLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mRefuntLL, "field 'mRefuntLL'"), R.id.mRefuntLL, "field 'mRefuntLL'");
        target.mExpressCityTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mExpressCityTV, "field 'mExpressCityTV'"), R.id.mExpressCityTV, "field 'mExpressCityTV'");
        target.mExpressCarIV = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mExpressCarIV, "field 'mExpressCarIV'"), R.id.mExpressCarIV, "field 'mExpressCarIV'");
        target.mExpressDateTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mExpressDateTV, "field 'mExpressDateTV'"), R.id.mExpressDateTV, "field 'mExpressDateTV'");
        target.mExpressDataTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mExpressDataTV, "field 'mExpressDataTV'"), R.id.mExpressDataTV, "field 'mExpressDataTV'");
        target.mExpressDataButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mExpressDataButton, "field 'mExpressDataButton'"), R.id.mExpressDataButton, "field 'mExpressDataButton'");
        // Clicking this container opens the tracking screen through onViewClicked. The activity
        // hides it until the refund state shows that the buyer has shipped.
        view = (View) finder.findRequiredView(source, R.id.mExpressCityCLayout, "field 'mExpressCityCLayout' and method 'onViewClicked'");
        target.mExpressCityCLayout = (ConstraintLayout) finder.castView(view, R.id.mExpressCityCLayout, "field 'mExpressCityCLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageView12 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageView12, "field 'imageView12'"), R.id.imageView12, "field 'imageView12'");
        target.textView51 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView51, "field 'textView51'"), R.id.textView51, "field 'textView51'");
        target.mEepressNo = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.mEepressNo, "field 'mEepressNo'"), R.id.mEepressNo, "field 'mEepressNo'");
        target.textView61 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView61, "field 'textView61'"), R.id.textView61, "field 'textView61'");
        // Tapping this icon opens the courier picker, which writes its choice into mExpressStore.
        view = (View) finder.findRequiredView(source, R.id.mExpressStoreIV, "field 'mExpressStoreIV' and method 'onViewClicked'");
        target.mExpressStoreIV = (ImageView) finder.castView(view, R.id.mExpressStoreIV, "field 'mExpressStoreIV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mExpressStore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mExpressStore, "field 'mExpressStore'"), R.id.mExpressStore, "field 'mExpressStore'");
        target.mExpressNodeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mExpressNodeTV, "field 'mExpressNodeTV'"), R.id.mExpressNodeTV, "field 'mExpressNodeTV'");
        // This button submits the courier and tracking number; onViewClicked forwards the click to
        // the delivery request.
        view = (View) finder.findRequiredView(source, R.id.mExpressButtonTV, "field 'mExpressButtonTV' and method 'onViewClicked'");
        target.mExpressButtonTV = (TextView) finder.castView(view, R.id.mExpressButtonTV, "field 'mExpressButtonTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mExpressCLayout = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.mExpressCLayout, "field 'mExpressCLayout'"), R.id.mExpressCLayout, "field 'mExpressCLayout'");
        target.mOrderTypeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mOrderTypeTV, "field 'mOrderTypeTV'"), R.id.mOrderTypeTV, "field 'mOrderTypeTV'");
        // RadiusImageView is the app's own view type, so the layout must use that class for this
        // id or the cast fails.
        target.mStoreImageIV = (RadiusImageView) finder.castView((View) finder.findRequiredView(source, R.id.mStoreImageIV, "field 'mStoreImageIV'"), R.id.mStoreImageIV, "field 'mStoreImageIV'");
        target.mStoreNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mStoreNameTV, "field 'mStoreNameTV'"), R.id.mStoreNameTV, "field 'mStoreNameTV'");
        target.mGoodsImageIV = (RadiusImageView) finder.castView((View) finder.findRequiredView(source, R.id.mGoodsImageIV, "field 'mGoodsImageIV'"), R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
        target.mGoodsNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'"), R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
        target.mGoodsGroupTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'"), R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'");
        target.mGoodsNumberTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'"), R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'");
        target.textView19 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView19, "field 'textView19'"), R.id.textView19, "field 'textView19'");
        target.mGoodsMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mGoodsMoney, "field 'mGoodsMoney'"), R.id.mGoodsMoney, "field 'mGoodsMoney'");
        target.mGoodsCLayout = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.mGoodsCLayout, "field 'mGoodsCLayout'"), R.id.mGoodsCLayout, "field 'mGoodsCLayout'");
        target.mReturnNodeTV1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mReturnNodeTV1, "field 'mReturnNodeTV1'"), R.id.mReturnNodeTV1, "field 'mReturnNodeTV1'");
        target.mReturnNodeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mReturnNodeTV, "field 'mReturnNodeTV'"), R.id.mReturnNodeTV, "field 'mReturnNodeTV'");
        target.mImageTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mImageTV, "field 'mImageTV'"), R.id.mImageTV, "field 'mImageTV'");
        // The activity later gives this RecyclerView a 3-column layout manager and a read-only
        // image adapter in initView.
        target.mImageRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'"), R.id.mImageRecyclerView, "field 'mImageRecyclerView'");
        // This button is made visible only in the rejected refund state, and clicking it opens a
        // new refund application.
        view = (View) finder.findRequiredView(source, R.id.mButtonTV, "field 'mButtonTV' and method 'onViewClicked'");
        target.mButtonTV = (TextView) finder.castView(view, R.id.mButtonTV, "field 'mButtonTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mOneGoodsMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mOneGoodsMoney, "field 'mOneGoodsMoney'"), R.id.mOneGoodsMoney, "field 'mOneGoodsMoney'");
    }

    /**
     * Sets to null every field that bind assigned, so the activity no longer points at the views.
     * Click listeners set in bind are not removed here; only the fields are cleared.
     */
    @Override public void unbind(T target) {
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mTitleTV = null;
        target.mTitleSearchIV = null;
        target.mReturnDataTV = null;
        target.mReturnTimeTV = null;
        target.mReturnEndTimeTV = null;
        target.mRefuntLL = null;
        target.mExpressCityTV = null;
        target.mExpressCarIV = null;
        target.mExpressDateTV = null;
        target.mExpressDataTV = null;
        target.mExpressDataButton = null;
        target.mExpressCityCLayout = null;
        target.imageView12 = null;
        target.textView51 = null;
        target.mEepressNo = null;
        target.textView61 = null;
        target.mExpressStoreIV = null;
        target.mExpressStore = null;
        target.mExpressNodeTV = null;
        target.mExpressButtonTV = null;
        target.mExpressCLayout = null;
        target.mOrderTypeTV = null;
        target.mStoreImageIV = null;
        target.mStoreNameTV = null;
        target.mGoodsImageIV = null;
        target.mGoodsNameTV = null;
        target.mGoodsGroupTV = null;
        target.mGoodsNumberTV = null;
        target.textView19 = null;
        target.mGoodsMoney = null;
        target.mGoodsCLayout = null;
        target.mReturnNodeTV1 = null;
        target.mReturnNodeTV = null;
        target.mImageTV = null;
        target.mImageRecyclerView = null;
        target.mButtonTV = null;
        target.mOneGoodsMoney = null;
    }
}
