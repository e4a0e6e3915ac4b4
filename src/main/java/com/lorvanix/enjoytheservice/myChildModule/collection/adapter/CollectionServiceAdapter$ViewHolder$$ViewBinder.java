/*
 * Fills the views of a followed-service row holder. bind finds six views by id in the row's root,
 * casts each one to its field's type and assigns it, and unbind nulls the same six fields. It runs
 * when the holder's constructor calls ButterKnife.bind, before the adapter binds any data.
 */
package com.lorvanix.enjoytheservice.myChildModule.collection.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class CollectionServiceAdapter$ViewHolder$$ViewBinder<T extends com.lorvanix.enjoytheservice.myChildModule.collection.adapter.CollectionServiceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name instead of returning null when the
    // inflated layout has no view with that id.
    view = finder.findRequiredView(source, R.id.mServiceImage, "field 'mServiceImage'");
    target.mServiceImage = finder.castView(view, R.id.mServiceImage, "field 'mServiceImage'");
    view = finder.findRequiredView(source, R.id.mServiceName, "field 'mServiceName'");
    target.mServiceName = finder.castView(view, R.id.mServiceName, "field 'mServiceName'");
    view = finder.findRequiredView(source, R.id.mStoreName, "field 'mStoreName'");
    target.mStoreName = finder.castView(view, R.id.mStoreName, "field 'mStoreName'");
    view = finder.findRequiredView(source, R.id.mNews, "field 'mNews'");
    target.mNews = finder.castView(view, R.id.mNews, "field 'mNews'");
    view = finder.findRequiredView(source, R.id.mPhone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.mPhone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.mServiceCL, "field 'mServiceCL'");
    target.mServiceCL = finder.castView(view, R.id.mServiceCL, "field 'mServiceCL'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so the two lists must change together.
    target.mServiceImage = null;
    target.mServiceName = null;
    target.mStoreName = null;
    target.mNews = null;
    target.mPhone = null;
    target.mServiceCL = null;
  }
}
