/*
 * Looks up the RadioButton with id text in a row's view and stores it in the holder's text field
 * when binding; unbind sets that field back to null.
 */
package com.lorvanix.enjoytheservice.home.service;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class ServiceTypeParentAdapter$ViewHolder$$ViewBinder<T extends ServiceTypeParentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (RadioButton) finder.castView(view, R.id.text, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    target.text = null;
  }
}
