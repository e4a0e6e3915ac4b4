/*
 * Binds a SelectValueAdapter.ViewHolder's text, tick image and clickable row layout to the views
 * with matching ids in an inflated value item. findRequiredView throws if any id is missing, and
 * unbind nulls the three fields again. The holder's constructor runs this binder through
 * ButterKnife.bind.
 */
package com.lorvanix.enjoytheservice.dialog.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class SelectValueAdapter$ViewHolder$$ViewBinder<T extends SelectValueAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mValueTV, "field 'mValueTV'");
    target.mValueTV = finder.castView(view, R.id.mValueTV, "field 'mValueTV'");
    view = finder.findRequiredView(source, R.id.mCheckedRB, "field 'mCheckedRB'");
    target.mCheckedRB = finder.castView(view, R.id.mCheckedRB, "field 'mCheckedRB'");
    view = finder.findRequiredView(source, R.id.mValueLL, "field 'mValueLL'");
    target.mValueLL = finder.castView(view, R.id.mValueLL, "field 'mValueLL'");
  }

  @Override public void unbind(T target) {
    target.mValueTV = null;
    target.mCheckedRB = null;
    target.mValueLL = null;
  }
}
