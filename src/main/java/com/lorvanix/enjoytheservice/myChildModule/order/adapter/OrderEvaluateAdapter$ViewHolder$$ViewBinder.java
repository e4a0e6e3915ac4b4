/*
 * Binds the views of one order-evaluation row to the fields of OrderEvaluateAdapter.ViewHolder and
 * clears them again. bind is called with the row's root view as source. For each of eighteen ids
 * it looks the view up through the Finder and casts it to the field's declared type. unbind sets
 * the same eighteen fields back to null. The holder's constructor reaches bind through
 * ButterKnife.bind, so every field is set before onBindViewHolder reads it.
 */
package com.lorvanix.enjoytheservice.myChildModule.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

/**
 * The type bound T lets one binder serve ViewHolder and any subclass of it; since the holder's
 * fields carry no access modifier, this class has to stay in the holder's package to assign them.
 */
public class OrderEvaluateAdapter$ViewHolder$$ViewBinder<T extends OrderEvaluateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in the error, so a layout missing any one of these ids stops binding right at that
    // field.
    view = finder.findRequiredView(source, R.id.mGoodsImage, "field 'mGoodsImage'");
    // castView converts to the field's declared type, so a view whose class does not match, such
    // as a plain TextView placed at R.id.mGoodsImage, fails here under the same field name rather
    // than later in the adapter.
    target.mGoodsImage = finder.castView(view, R.id.mGoodsImage, "field 'mGoodsImage'");
    view = finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
    target.mGoodsNameTV = finder.castView(view, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
    view = finder.findRequiredView(source, R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'");
    target.mGoodsGroupTV = finder.castView(view, R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'");
    view = finder.findRequiredView(source, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'");
    target.mGoodsNumberTV = finder.castView(view, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'");
    view = finder.findRequiredView(source, R.id.mGoodsPriceTV, "field 'mGoodsPriceTV'");
    target.mGoodsPriceTV = finder.castView(view, R.id.mGoodsPriceTV, "field 'mGoodsPriceTV'");
    view = finder.findRequiredView(source, R.id.mGoodsOnePriceTV, "field 'mGoodsOnePriceTV'");
    target.mGoodsOnePriceTV = finder.castView(view, R.id.mGoodsOnePriceTV, "field 'mGoodsOnePriceTV'");
    view = finder.findRequiredView(source, R.id.mGoodsEvaluate, "field 'mGoodsEvaluate'");
    target.mGoodsEvaluate = finder.castView(view, R.id.mGoodsEvaluate, "field 'mGoodsEvaluate'");
    // Fields like textView36 keep their layout ids as names; renaming one means changing the id,
    // the assignment, the quoted text here and its line in unbind together.
    view = finder.findRequiredView(source, R.id.textView36, "field 'textView36'");
    target.textView36 = finder.castView(view, R.id.textView36, "field 'textView36'");
    // mGodosEvaluateET is spelled the same in the holder, the layout id and the message string,
    // and all three must keep agreeing.
    view = finder.findRequiredView(source, R.id.mGodosEvaluateET, "field 'mGodosEvaluateET'");
    target.mGodosEvaluateET = finder.castView(view, R.id.mGodosEvaluateET, "field 'mGodosEvaluateET'");
    view = finder.findRequiredView(source, R.id.textView39, "field 'textView39'");
    target.textView39 = finder.castView(view, R.id.textView39, "field 'textView39'");
    view = finder.findRequiredView(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'");
    target.mImageRecyclerView = finder.castView(view, R.id.mImageRecyclerView, "field 'mImageRecyclerView'");
    view = finder.findRequiredView(source, R.id.mServiceImage, "field 'mServiceImage'");
    target.mServiceImage = finder.castView(view, R.id.mServiceImage, "field 'mServiceImage'");
    view = finder.findRequiredView(source, R.id.mServiceNameTV, "field 'mServiceNameTV'");
    target.mServiceNameTV = finder.castView(view, R.id.mServiceNameTV, "field 'mServiceNameTV'");
    view = finder.findRequiredView(source, R.id.mServicePhone, "field 'mServicePhone'");
    target.mServicePhone = finder.castView(view, R.id.mServicePhone, "field 'mServicePhone'");
    view = finder.findRequiredView(source, R.id.mServiceTV, "field 'mServiceTV'");
    target.mServiceTV = finder.castView(view, R.id.mServiceTV, "field 'mServiceTV'");
    view = finder.findRequiredView(source, R.id.mServiceEvaluateET, "field 'mServiceEvaluateET'");
    target.mServiceEvaluateET = finder.castView(view, R.id.mServiceEvaluateET, "field 'mServiceEvaluateET'");
    view = finder.findRequiredView(source, R.id.mServiceEvaluate, "field 'mServiceEvaluate'");
    target.mServiceEvaluate = finder.castView(view, R.id.mServiceEvaluate, "field 'mServiceEvaluate'");
    view = finder.findRequiredView(source, R.id.textView35, "field 'textView35'");
    target.textView35 = finder.castView(view, R.id.textView35, "field 'textView35'");
  }

  @Override
  public void unbind(T target) {
    target.mGoodsImage = null;
    target.mGoodsNameTV = null;
    target.mGoodsGroupTV = null;
    target.mGoodsNumberTV = null;
    target.mGoodsPriceTV = null;
    target.mGoodsOnePriceTV = null;
    target.mGoodsEvaluate = null;
    target.textView36 = null;
    target.mGodosEvaluateET = null;
    target.textView39 = null;
    target.mImageRecyclerView = null;
    target.mServiceImage = null;
    target.mServiceNameTV = null;
    target.mServicePhone = null;
    target.mServiceTV = null;
    target.mServiceEvaluateET = null;
    target.mServiceEvaluate = null;
    target.textView35 = null;
  }
}
