/*
 * Fills the views of a goods collection row holder. bind looks up nine views by resource id inside
 * the row's root view and stores each one, cast to its field's type, in the matching holder field.
 * unbind clears those same fields. The holder's constructor calls ButterKnife.bind, which runs
 * bind once for each new holder, so every field is set before adapter code reads it.
 */
package com.lorvanix.enjoytheservice.myChildModule.collection.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class CollectionGoodsAdapter$ViewHolder$$ViewBinder<T extends com.lorvanix.enjoytheservice.myChildModule.collection.adapter.CollectionGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the inflated layout lacks the id, and
    // the quoted text names the field in that failure, so a layout that drops an id breaks as soon
    // as the holder is created.
    view = finder.findRequiredView(source, R.id.mGoodsImage, "field 'mGoodsImage'");
    target.mGoodsImage = finder.castView(view, R.id.mGoodsImage, "field 'mGoodsImage'");
    view = finder.findRequiredView(source, R.id.mGoodsName, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, R.id.mGoodsName, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.mGoodsCollectionNum, "field 'mGoodsCollectionNum'");
    target.mGoodsCollectionNum = finder.castView(view, R.id.mGoodsCollectionNum, "field 'mGoodsCollectionNum'");
    view = finder.findRequiredView(source, R.id.mGoodsPirce, "field 'mGoodsPirce'");
    target.mGoodsPirce = finder.castView(view, R.id.mGoodsPirce, "field 'mGoodsPirce'");
    view = finder.findRequiredView(source, R.id.mServiceImage, "field 'mServiceImage'");
    target.mServiceImage = finder.castView(view, R.id.mServiceImage, "field 'mServiceImage'");
    view = finder.findRequiredView(source, R.id.mServiceName, "field 'mServiceName'");
    target.mServiceName = finder.castView(view, R.id.mServiceName, "field 'mServiceName'");
    view = finder.findRequiredView(source, R.id.to, "field 'to'");
    target.to = finder.castView(view, R.id.to, "field 'to'");
    view = finder.findRequiredView(source, R.id.mServiceGroup, "field 'mServiceGroup'");
    target.mServiceGroup = finder.castView(view, R.id.mServiceGroup, "field 'mServiceGroup'");
    view = finder.findRequiredView(source, R.id.mGoodsGroup, "field 'mGoodsGroup'");
    target.mGoodsGroup = finder.castView(view, R.id.mGoodsGroup, "field 'mGoodsGroup'");
  }

  @Override
  public void unbind(T target) {
    // Each reference set in bind is cleared so the holder no longer keeps the row's views, and
    // this list must stay one for one with bind.
    target.mGoodsImage = null;
    target.mGoodsName = null;
    target.mGoodsCollectionNum = null;
    target.mGoodsPirce = null;
    target.mServiceImage = null;
    target.mServiceName = null;
    target.to = null;
    target.mServiceGroup = null;
    target.mGoodsGroup = null;
  }
}
