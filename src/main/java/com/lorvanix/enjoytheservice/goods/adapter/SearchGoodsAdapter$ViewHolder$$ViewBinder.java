/*
 * Finds the six views of a search result row and assigns them to the holder's fields: the picture,
 * name, price, monthly sales, shop name and clickable layout. unbind sets each of those fields
 * back to null.
 */
package com.lorvanix.enjoytheservice.goods.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

@SuppressWarnings("unchecked")
public class SearchGoodsAdapter$ViewHolder$$ViewBinder<T extends SearchGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, which throws if the id is missing from the inflated row,
    // and castView, which throws if the view does not match the field's type. The quoted text
    // names the field in either error.
    view = finder.findRequiredView(source, R.id.mGoodsImageNV, "field 'mGoodsImageNV'");
    target.mGoodsImageNV = finder.castView(view, R.id.mGoodsImageNV, "field 'mGoodsImageNV'");
    view = finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
    target.mGoodsNameTV = finder.castView(view, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
    view = finder.findRequiredView(source, R.id.mGoodsPriceTV, "field 'mGoodsPriceTV'");
    target.mGoodsPriceTV = finder.castView(view, R.id.mGoodsPriceTV, "field 'mGoodsPriceTV'");
    view = finder.findRequiredView(source, R.id.mGoodsMonthlySalesTV, "field 'mGoodsMonthlySalesTV'");
    target.mGoodsMonthlySalesTV = finder.castView(view, R.id.mGoodsMonthlySalesTV, "field 'mGoodsMonthlySalesTV'");
    view = finder.findRequiredView(source, R.id.mShopNameTV, "field 'mShopNameTV'");
    target.mShopNameTV = finder.castView(view, R.id.mShopNameTV, "field 'mShopNameTV'");
    view = finder.findRequiredView(source, R.id.mItemLayout, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.mItemLayout, "field 'mItemLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mGoodsImageNV = null;
    target.mGoodsNameTV = null;
    target.mGoodsPriceTV = null;
    target.mGoodsMonthlySalesTV = null;
    target.mShopNameTV = null;
    target.mItemLayout = null;
  }
}
