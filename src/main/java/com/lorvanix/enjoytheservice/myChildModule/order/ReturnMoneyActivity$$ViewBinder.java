/*
 * Connects the refund screen's layout to its activity. `bind` looks up each view by id in the
 * source, casts it to the type of the matching activity field and stores it there. For the back
 * icon, both received-status radio buttons, the submit button and the reason row, it also adds a
 * click listener that calls the activity's `onViewClicked`, which then uses the view id to tell
 * which view was tapped. `bind` must run before the activity reads any of these fields. `unbind`
 * clears every field that `bind` set.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

public class ReturnMoneyActivity$$ViewBinder<T extends ReturnMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so the `setOnClickListener` call after each cast
    // attaches to the view that was just found.
    View view;
    // A required lookup throws if the id is missing from the layout. The quoted description names
    // the field and method, so the error shows which binding failed.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    // `castView` converts the found view to the field's declared type. A layout view of another
    // type fails here, at bind time, and not later when the activity uses the field.
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // finished its frame. Rapid repeated taps therefore do not call `onViewClicked` twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, and the activity chooses its action by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    // Title-bar views are bound without listeners. The activity sets their text or visibility in
    // `onCreate`.
    view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    view = finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.mTitleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    target.mTitleSearchIV = finder.castView(view, R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    // The goods-summary views are filled in by the activity's `initView` once the server returns
    // the order goods.
    view = finder.findRequiredView(source, R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
    target.mGoodsImageIV = finder.castView(view, R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
    view = finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
    target.mGoodsNameTV = finder.castView(view, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
    view = finder.findRequiredView(source, R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'");
    target.mGoodsGroupTV = finder.castView(view, R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'");
    view = finder.findRequiredView(source, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'");
    target.mGoodsNumberTV = finder.castView(view, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'");
    view = finder.findRequiredView(source, R.id.textView19, "field 'textView19'");
    target.textView19 = finder.castView(view, R.id.textView19, "field 'textView19'");
    view = finder.findRequiredView(source, R.id.mGoodsMoney, "field 'mGoodsMoney'");
    target.mGoodsMoney = finder.castView(view, R.id.mGoodsMoney, "field 'mGoodsMoney'");
    view = finder.findRequiredView(source, R.id.mGoodsCLayout, "field 'mGoodsCLayout'");
    target.mGoodsCLayout = finder.castView(view, R.id.mGoodsCLayout, "field 'mGoodsCLayout'");
    view = finder.findRequiredView(source, R.id.textView37, "field 'textView37'");
    target.textView37 = finder.castView(view, R.id.textView37, "field 'textView37'");
    view = finder.findRequiredView(source, R.id.mGoodsType, "field 'mGoodsType'");
    target.mGoodsType = finder.castView(view, R.id.mGoodsType, "field 'mGoodsType'");
    view = finder.findRequiredView(source, R.id.textView47, "field 'textView47'");
    target.textView47 = finder.castView(view, R.id.textView47, "field 'textView47'");
    // Both received-status radio buttons get the same forwarding listener. The activity unchecks
    // the other button itself and sets `isTaked` from whichever button was clicked.
    view = finder.findRequiredView(source, R.id.mNotCollectRadioButton, "field 'mNotCollectRadioButton' and method 'onViewClicked'");
    target.mNotCollectRadioButton = finder.castView(view, R.id.mNotCollectRadioButton, "field 'mNotCollectRadioButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mCollectRadioButton, "field 'mCollectRadioButton' and method 'onViewClicked'");
    target.mCollectRadioButton = finder.castView(view, R.id.mCollectRadioButton, "field 'mCollectRadioButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView48, "field 'textView48'");
    target.textView48 = finder.castView(view, R.id.textView48, "field 'textView48'");
    view = finder.findRequiredView(source, R.id.mReturnCauseTV, "field 'mReturnCauseTV'");
    target.mReturnCauseTV = finder.castView(view, R.id.mReturnCauseTV, "field 'mReturnCauseTV'");
    view = finder.findRequiredView(source, R.id.mReturnCauseImageView, "field 'mReturnCauseImageView'");
    target.mReturnCauseImageView = finder.castView(view, R.id.mReturnCauseImageView, "field 'mReturnCauseImageView'");
    // This `EditText` holds the optional free-text description that the submit request sends as
    // `content`.
    view = finder.findRequiredView(source, R.id.mReturnCauseEditText, "field 'mReturnCauseEditText'");
    target.mReturnCauseEditText = finder.castView(view, R.id.mReturnCauseEditText, "field 'mReturnCauseEditText'");
    view = finder.findRequiredView(source, R.id.mReturnMoneyNodeTV, "field 'mReturnMoneyNodeTV'");
    target.mReturnMoneyNodeTV = finder.castView(view, R.id.mReturnMoneyNodeTV, "field 'mReturnMoneyNodeTV'");
    // This field is an `EditText`. Its text is sent as the refund amount and is checked against
    // the maximum before submitting.
    view = finder.findRequiredView(source, R.id.mReturnMoneyTV, "field 'mReturnMoneyTV'");
    target.mReturnMoneyTV = finder.castView(view, R.id.mReturnMoneyTV, "field 'mReturnMoneyTV'");
    view = finder.findRequiredView(source, R.id.textView50, "field 'textView50'");
    target.textView50 = finder.castView(view, R.id.textView50, "field 'textView50'");
    // This grid shows the chosen images. The activity gives it a layout manager and an adapter
    // after binding.
    view = finder.findRequiredView(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'");
    target.mImageRecyclerView = finder.castView(view, R.id.mImageRecyclerView, "field 'mImageRecyclerView'");
    // The activity shows this section only for refund types other than `A2`.
    view = finder.findRequiredView(source, R.id.mGoodsTypeCL, "field 'mGoodsTypeCL'");
    target.mGoodsTypeCL = finder.castView(view, R.id.mGoodsTypeCL, "field 'mGoodsTypeCL'");
    // A click on the submit button makes the activity validate the input and post the refund
    // request.
    view = finder.findRequiredView(source, R.id.mUpButtonTV, "field 'mUpButtonTV' and method 'onViewClicked'");
    target.mUpButtonTV = finder.castView(view, R.id.mUpButtonTV, "field 'mUpButtonTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click on this row opens the refund-reason selection dialog.
    view = finder.findRequiredView(source, R.id.mRefuntLL, "field 'mRefuntLL' and method 'onViewClicked'");
    target.mRefuntLL = finder.castView(view, R.id.mRefuntLL, "field 'mRefuntLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view shows the formatted unit price, while `mGoodsMoney` shows the final total.
    view = finder.findRequiredView(source, R.id.mOneGoodsMoney, "field 'mOneGoodsMoney'");
    target.mOneGoodsMoney = finder.castView(view, R.id.mOneGoodsMoney, "field 'mOneGoodsMoney'");
    view = finder.findRequiredView(source, R.id.textView49, "field 'textView49'");
    target.textView49 = finder.castView(view, R.id.textView49, "field 'textView49'");
  }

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
    target.textView19 = null;
    target.mGoodsMoney = null;
    target.mGoodsCLayout = null;
    target.textView37 = null;
    target.mGoodsType = null;
    target.textView47 = null;
    target.mNotCollectRadioButton = null;
    target.mCollectRadioButton = null;
    target.textView48 = null;
    target.mReturnCauseTV = null;
    target.mReturnCauseImageView = null;
    target.mReturnCauseEditText = null;
    target.mReturnMoneyNodeTV = null;
    target.mReturnMoneyTV = null;
    target.textView50 = null;
    target.mImageRecyclerView = null;
    target.mGoodsTypeCL = null;
    target.mUpButtonTV = null;
    target.mRefuntLL = null;
    target.mOneGoodsMoney = null;
    target.textView49 = null;
  }
}
