/*
 * Wires the six views of a store search row into the holder's fields, including the nested goods
 * list, and clears those fields on unbind.
 */
package com.lorvanix.enjoytheservice.goods.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

@SuppressWarnings("unchecked")
public class SearchStoreAdapter$ViewHolder$$ViewBinder<T extends SearchStoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mStoreImageIV, "field 'mStoreImageIV'");
    target.mStoreImageIV = finder.castView(view, R.id.mStoreImageIV, "field 'mStoreImageIV'");
    view = finder.findRequiredView(source, R.id.mStoreNameTV, "field 'mStoreNameTV'");
    target.mStoreNameTV = finder.castView(view, R.id.mStoreNameTV, "field 'mStoreNameTV'");
    view = finder.findRequiredView(source, R.id.mCreditRatingTV, "field 'mCreditRatingTV'");
    target.mCreditRatingTV = finder.castView(view, R.id.mCreditRatingTV, "field 'mCreditRatingTV'");
    view = finder.findRequiredView(source, R.id.mGoodCommentTV, "field 'mGoodCommentTV'");
    target.mGoodCommentTV = finder.castView(view, R.id.mGoodCommentTV, "field 'mGoodCommentTV'");
    view = finder.findRequiredView(source, R.id.mStoreLayout, "field 'mStoreLayout'");
    target.mStoreLayout = finder.castView(view, R.id.mStoreLayout, "field 'mStoreLayout'");
    // The nested RecyclerView is looked up like the other views. SearchStoreAdapter gives it a new
    // layout manager and goods adapter each time the row is bound.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls all six fields so the holder keeps no reference to the row's views, the nested
    // list included.
    target.mStoreImageIV = null;
    target.mStoreNameTV = null;
    target.mCreditRatingTV = null;
    target.mGoodCommentTV = null;
    target.mStoreLayout = null;
    target.mRecyclerView = null;
  }
}
