package com.lorvanix.enjoytheservice.goods.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

/**
 * Fills the fragment's view fields from the inflated layout when ButterKnife.bind runs in
 * onCreateView.
 */
public class SearchStoreFragment$$ViewBinder<T extends SearchStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so each id must exist in
    // fragment_search_store.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mBlankSpaceLayout, "field 'mBlankSpaceLayout'");
    target.mBlankSpaceLayout = finder.castView(view, R.id.mBlankSpaceLayout, "field 'mBlankSpaceLayout'");
    view = finder.findRequiredView(source, R.id.mRecyclerSV, "field 'mRecyclerSV'");
    target.mRecyclerSV = finder.castView(view, R.id.mRecyclerSV, "field 'mRecyclerSV'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the fragment holds no destroyed views.
    target.mRecyclerView = null;
    target.mBlankSpaceLayout = null;
    target.mRecyclerSV = null;
  }
}
