/*
 * ButterKnife binder for the used-coupons fragment. bind looks up the recycler and the
 * empty-result layout in the inflated view and stores them in the fragment's package-private
 * fields. unbind clears both.
 */
package com.lorvanix.enjoytheservice.home.myCoupons.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class CouponsUsedFragment$$ViewBinder<T extends CouponsUsedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mNoFindLayout, "field 'mNoFindLayout'");
    target.mNoFindLayout = finder.castView(view, R.id.mNoFindLayout, "field 'mNoFindLayout'");
  }

  /**
   * Nulls both fields so the fragment keeps no references to views after teardown.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mNoFindLayout = null;
  }
}
