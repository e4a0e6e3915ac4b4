/*
 * Binds the fragment's mGoodsEvaluate field to the RecyclerView with that id in the inflated
 * layout, and clears the field again on unbind.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class GoodsEvaluateFragment$$ViewBinder<T extends GoodsEvaluateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the field name in its message when the layout has no view with
    // this id, so the field is never left null by a bind.
    view = finder.findRequiredView(source, R.id.mGoodsEvaluate, "field 'mGoodsEvaluate'");
    target.mGoodsEvaluate = (RecyclerView) finder.castView(view, R.id.mGoodsEvaluate, "field 'mGoodsEvaluate'");
  }

  @Override public void unbind(T target) {
    target.mGoodsEvaluate = null;
  }
}
