/*
 * Looks up the item image, price text and item layout views in a goods row and stores them in the
 * holder's fields. unbind nulls those fields so the holder no longer refers to the views.
 */
package com.lorvanix.enjoytheservice.goods.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

@SuppressWarnings("unchecked")
public class ItemGoodsAdapter$ViewHolder$$ViewBinder<T extends ItemGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row layout, and its message names the
    // field, so a layout missing one of these ids fails when the holder is created.
    view = finder.findRequiredView(source, R.id.mItemImageIV, "field 'mItemImageIV'");
    target.mItemImageIV = finder.castView(view, R.id.mItemImageIV, "field 'mItemImageIV'");
    view = finder.findRequiredView(source, R.id.mGoodsPriceTV, "field 'mGoodsPriceTV'");
    target.mGoodsPriceTV = finder.castView(view, R.id.mGoodsPriceTV, "field 'mGoodsPriceTV'");
    view = finder.findRequiredView(source, R.id.mItemLayout, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.mItemLayout, "field 'mItemLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mItemImageIV = null;
    target.mGoodsPriceTV = null;
    target.mItemLayout = null;
  }
}
