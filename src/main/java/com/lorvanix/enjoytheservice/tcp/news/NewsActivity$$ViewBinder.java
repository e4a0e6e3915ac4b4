/*
 * Connects NewsActivity to its layout. bind looks up 21 views by id in source, casts each one to
 * its field's type and stores it in the target. unbind sets the same 21 fields back to null. Six
 * of the views also get a click listener, and each of those calls target.onViewClicked, which
 * tells them apart by view id. bind needs the activity's content view to be set first, which
 * NewsActivity.onCreate does before it calls ButterKnife.bind.
 */
package com.lorvanix.enjoytheservice.tcp.news;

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

// Generated code from Butter Knife. Do not modify!
public class NewsActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.tcp.news.NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so every field below is non-null once
    // bind returns normally.
    view = finder.findRequiredView(source, R.id.mLayoutDownCL, "field 'mLayoutDownCL'");
    target.mLayoutDownCL = finder.castView(view, R.id.mLayoutDownCL, "field 'mLayoutDownCL'");
    // The description names both the field and the click method, so an error for this id points at
    // both of its uses.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one. A fast double tap on a button such as send therefore usually reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV' and method 'onViewClicked'");
    target.mTitleSearchIV = finder.castView(view, R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout'");
    target.constraintLayout = finder.castView(view, R.id.constraintLayout, "field 'constraintLayout'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mYuYinIV, "field 'mYuYinIV' and method 'onViewClicked'");
    target.mYuYinIV = finder.castView(view, R.id.mYuYinIV, "field 'mYuYinIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mTextET, "field 'mTextET'");
    target.mTextET = finder.castView(view, R.id.mTextET, "field 'mTextET'");
    view = finder.findRequiredView(source, R.id.mMusic, "field 'mMusic'");
    target.mMusic = finder.castView(view, R.id.mMusic, "field 'mMusic'");
    // A click on this view reaches onViewClicked, which turns it into send(Text).
    view = finder.findRequiredView(source, R.id.mSendingButtonTV, "field 'mSendingButtonTV' and method 'onViewClicked'");
    target.mSendingButtonTV = finder.castView(view, R.id.mSendingButtonTV, "field 'mSendingButtonTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mBiaoQingIV, "field 'mBiaoQingIV' and method 'onViewClicked'");
    target.mBiaoQingIV = finder.castView(view, R.id.mBiaoQingIV, "field 'mBiaoQingIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mQiTaIV, "field 'mQiTaIV' and method 'onViewClicked'");
    target.mQiTaIV = finder.castView(view, R.id.mQiTaIV, "field 'mQiTaIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mMenuRecyclerView, "field 'mMenuRecyclerView'");
    target.mMenuRecyclerView = finder.castView(view, R.id.mMenuRecyclerView, "field 'mMenuRecyclerView'");
    view = finder.findRequiredView(source, R.id.mMenuLL, "field 'mMenuLL'");
    target.mMenuLL = finder.castView(view, R.id.mMenuLL, "field 'mMenuLL'");
    view = finder.findRequiredView(source, R.id.linearLayout4, "field 'linearLayout4'");
    target.linearLayout4 = finder.castView(view, R.id.linearLayout4, "field 'linearLayout4'");
    view = finder.findRequiredView(source, R.id.mYuYinView, "field 'mYuYinView'");
    // mYuYinView is declared as a plain View, so it is stored without a cast.
    target.mYuYinView = view;
    view = finder.findRequiredView(source, R.id.mYuYinBigIV, "field 'mYuYinBigIV'");
    target.mYuYinBigIV = finder.castView(view, R.id.mYuYinBigIV, "field 'mYuYinBigIV'");
    view = finder.findRequiredView(source, R.id.mYuYinLiftIV, "field 'mYuYinLiftIV'");
    target.mYuYinLiftIV = finder.castView(view, R.id.mYuYinLiftIV, "field 'mYuYinLiftIV'");
    view = finder.findRequiredView(source, R.id.mYuYinRightIV, "field 'mYuYinRightIV'");
    target.mYuYinRightIV = finder.castView(view, R.id.mYuYinRightIV, "field 'mYuYinRightIV'");
    view = finder.findRequiredView(source, R.id.mYuYinImageCL, "field 'mYuYinImageCL'");
    target.mYuYinImageCL = finder.castView(view, R.id.mYuYinImageCL, "field 'mYuYinImageCL'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity stops holding the views. The click
   * listeners are not removed; they stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mLayoutDownCL = null;
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSearchIV = null;
    target.constraintLayout = null;
    target.mRecyclerView = null;
    target.mYuYinIV = null;
    target.mTextET = null;
    target.mMusic = null;
    target.mSendingButtonTV = null;
    target.mBiaoQingIV = null;
    target.mQiTaIV = null;
    target.mMenuRecyclerView = null;
    target.mMenuLL = null;
    target.linearLayout4 = null;
    target.mYuYinView = null;
    target.mYuYinBigIV = null;
    target.mYuYinLiftIV = null;
    target.mYuYinRightIV = null;
    target.mYuYinImageCL = null;
    target.parent = null;
  }
}
