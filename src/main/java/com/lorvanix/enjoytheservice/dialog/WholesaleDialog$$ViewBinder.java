/*
 * Connects WholesaleDialog's four view fields to the views with matching ids in its content. bind
 * looks up each id with findRequiredView, which throws if the view is absent, then casts the view
 * to the field's type; unbind sets the same fields back to null. ButterKnife.bind in
 * WholesaleDialog.onCreate finds this class by its name, so that call must come after
 * setContentView.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class WholesaleDialog$$ViewBinder<T extends WholesaleDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    view = finder.findRequiredView(source, R.id.mTextUp, "field 'mTextUp'");
    target.mTextUp = finder.castView(view, R.id.mTextUp, "field 'mTextUp'");
    view = finder.findRequiredView(source, R.id.mTextDown, "field 'mTextDown'");
    target.mTextDown = finder.castView(view, R.id.mTextDown, "field 'mTextDown'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.mReturnIV = null;
    target.mTextUp = null;
    target.mTextDown = null;
  }
}
