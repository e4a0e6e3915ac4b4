/*
 * Copies two required views from an inflated layout into the fragment's fields and clears them
 * again on unbind.
 */
package com.lorvanix.enjoytheservice.myChildModule.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks each view up by id, fails if it is absent, and casts it to the field's type before
   * storing it on the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.mNoFindLayout, "field 'mNoFindLayout'");
    target.mNoFindLayout = (LinearLayout) finder.castView(view, R.id.mNoFindLayout, "field 'mNoFindLayout'");
  }

  /**
   * Nulls both view fields.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mNoFindLayout = null;
  }
}
