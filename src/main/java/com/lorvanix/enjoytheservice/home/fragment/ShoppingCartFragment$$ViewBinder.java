/*
 * Binds the views of an inflated shopping-cart layout to the fields of a ShoppingCartFragment and
 * clears them again. bind looks up each view by resource id through the ButterKnife Finder, casts
 * it to the field's type and stores it on the target. For three of the views it also installs a
 * click listener that forwards to the target's onViewClicked. unbind sets the same eighteen fields
 * back to null, undoing what bind assigned.
 */
package com.lorvanix.enjoytheservice.home.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * Generic over T so the binder also accepts subclasses of the fragment; it writes the target's
 * fields directly, which works only because they are not private and live in the same package.
 */
public class ShoppingCartFragment$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.fragment.ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error naming the quoted field when the id is absent from the
    // source, and castView checks that the found view fits the field's type before the cast is
    // stored.
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.mMessageDianDianTV, "field 'mMessageDianDianTV'");
    target.mMessageDianDianTV = (TextView) finder.castView(view, R.id.mMessageDianDianTV, "field 'mMessageDianDianTV'");
    view = finder.findRequiredView(source, R.id.mNews, "field 'mNews'");
    target.mNews = (ImageView) finder.castView(view, R.id.mNews, "field 'mNews'");
    // This view is both stored in a field and made clickable, so the description passed to the
    // finder names the field and the onViewClicked method together.
    view = finder.findRequiredView(source, R.id.mtoNews, "field 'mtoNews' and method 'onViewClicked'");
    target.mtoNews = (ConstraintLayout) finder.castView(view, R.id.mtoNews, "field 'mtoNews'");
    // DebouncingOnClickListener drops clicks that follow each other too closely, so a quick double
    // tap reaches onViewClicked once; the fragment tells the three clickable views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include, "field 'include'");
    target.include = (RelativeLayout) finder.castView(view, R.id.include, "field 'include'");
    view = finder.findRequiredView(source, R.id.textView20, "field 'textView20'");
    target.textView20 = (TextView) finder.castView(view, R.id.textView20, "field 'textView20'");
    view = finder.findRequiredView(source, R.id.constraintLayout5, "field 'constraintLayout5'");
    target.constraintLayout5 = (ConstraintLayout) finder.castView(view, R.id.constraintLayout5, "field 'constraintLayout5'");
    view = finder.findRequiredView(source, R.id.imageView5, "field 'imageView5'");
    target.imageView5 = (ImageView) finder.castView(view, R.id.imageView5, "field 'imageView5'");
    view = finder.findRequiredView(source, R.id.textView30, "field 'textView30'");
    target.textView30 = (TextView) finder.castView(view, R.id.textView30, "field 'textView30'");
    view = finder.findRequiredView(source, R.id.onCarisNull, "field 'onCarisNull'");
    target.onCarisNull = (LinearLayout) finder.castView(view, R.id.onCarisNull, "field 'onCarisNull'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    // view2 is declared as a plain View, so the found view is stored without a castView call.
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleNameTV = (TextView) finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV' and method 'onViewClicked'");
    target.mTitleSetTV = (TextView) finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mSelectAllRadioButton, "field 'mSelectAllRadioButton'");
    target.mSelectAllRadioButton = (CheckBox) finder.castView(view, R.id.mSelectAllRadioButton, "field 'mSelectAllRadioButton'");
    view = finder.findRequiredView(source, R.id.mAllMoney, "field 'mAllMoney'");
    target.mAllMoney = (TextView) finder.castView(view, R.id.mAllMoney, "field 'mAllMoney'");
    view = finder.findRequiredView(source, R.id.mMoneyLL, "field 'mMoneyLL'");
    target.mMoneyLL = (LinearLayout) finder.castView(view, R.id.mMoneyLL, "field 'mMoneyLL'");
    view = finder.findRequiredView(source, R.id.mSettlementTV, "field 'mSettlementTV' and method 'onViewClicked'");
    target.mSettlementTV = (TextView) finder.castView(view, R.id.mSettlementTV, "field 'mSettlementTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field bind assigned, so the fragment no longer keeps references to the bound
   * views; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mMessageDianDianTV = null;
    target.mNews = null;
    target.mtoNews = null;
    target.include = null;
    target.textView20 = null;
    target.constraintLayout5 = null;
    target.imageView5 = null;
    target.textView30 = null;
    target.onCarisNull = null;
    target.view2 = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mRecyclerView = null;
    target.mSelectAllRadioButton = null;
    target.mAllMoney = null;
    target.mMoneyLL = null;
    target.mSettlementTV = null;
  }
}
