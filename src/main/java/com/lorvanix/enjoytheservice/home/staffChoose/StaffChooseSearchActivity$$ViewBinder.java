/*
 * Wires StaffChooseSearchActivity's view fields to the views in its layout and sends taps on the
 * back icon and the search button to the activity's onClick. bind must run after the content view
 * is set, because each field is found by its id in the source. unbind clears every bound field so
 * the activity no longer holds its views.
 */
package com.lorvanix.enjoytheservice.home.staffChoose;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class StaffChooseSearchActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.staffChoose.StaffChooseSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon needs both a field and a click listener, so the found view is kept in a local
    // variable for both steps. The description string names the field and method in the error
    // ButterKnife raises when the id is missing.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // The debouncing listener passes the tap to the activity's onClick, which tells the back icon
    // and the search button apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mSearchStaffET = finder.castView(finder.findRequiredView(source, R.id.mSearchStaffET, "field 'mSearchStaffET'"), R.id.mSearchStaffET, "field 'mSearchStaffET'");
    view = finder.findRequiredView(source, R.id.mSearchB, "field 'mSearchB' and method 'onClick'");
    target.mSearchB = finder.castView(view, R.id.mSearchB, "field 'mSearchB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycleView = finder.castView(finder.findRequiredView(source, R.id.mRecycleView, "field 'mRecycleView'"), R.id.mRecycleView, "field 'mRecycleView'");
    target.mAlarmTV = finder.castView(finder.findRequiredView(source, R.id.mAlarmTV, "field 'mAlarmTV'"), R.id.mAlarmTV, "field 'mAlarmTV'");
    target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mSearchStaffET = null;
    target.mSearchB = null;
    target.mRecycleView = null;
    target.mAlarmTV = null;
    target.mSwipeRefreshLayout = null;
  }
}
