/*
 * Connects the activity's layout to its fields. bind looks up each view by id, casts it to the
 * field's type and stores it on the target, and gives the back image and the staff layout click
 * handlers that both forward to target.onViewClicked, which tells them apart by id. unbind clears
 * the same five fields.
 */
package com.lorvanix.enjoytheservice.home.servicemTickling;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class ServiceTicklingActivity$$ViewBinder<T extends ServiceTicklingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // all five views must exist in whatever layout the target has set.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // The debouncing listener ignores a tap that follows too closely on one just handled, so a
    // quick double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    view = finder.findRequiredView(source, R.id.mStaffCustomerLayout, "field 'mStaffCustomerLayout' and method 'onViewClicked'");
    target.mStaffCustomerLayout = finder.castView(view, R.id.mStaffCustomerLayout, "field 'mStaffCustomerLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mStaffCancleStatusTV, "field 'mStaffCancleStatusTV'");
    target.mStaffCancleStatusTV = finder.castView(view, R.id.mStaffCancleStatusTV, "field 'mStaffCancleStatusTV'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mStaffCustomerLayout = null;
    target.mStaffCancleStatusTV = null;
  }
}
