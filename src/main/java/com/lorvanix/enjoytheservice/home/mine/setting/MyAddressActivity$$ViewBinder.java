/*
 * Looks up the address screen's back icon, list and add-address text in the given source, casts
 * each into the activity's field, and sends clicks on the icon and the text to the activity's
 * onClick. unbind sets the same three fields back to null. Each click goes through a
 * DebouncingOnClickListener, so repeated taps that arrive together run onClick once.
 */
package com.lorvanix.enjoytheservice.home.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class MyAddressActivity$$ViewBinder<T extends MyAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.mBackIV, "field 'mBackIV' and method 'onClick'");
    target.mBackIV = finder.castView(view, R.id.mBackIV, "field 'mBackIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mAddAddressTV, "field 'mAddAddressTV' and method 'onClick'");
    target.mAddAddressTV = finder.castView(view, R.id.mAddAddressTV, "field 'mAddAddressTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields stops the activity from holding views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mBackIV = null;
    target.mRecyclerView = null;
    target.mAddAddressTV = null;
  }
}
