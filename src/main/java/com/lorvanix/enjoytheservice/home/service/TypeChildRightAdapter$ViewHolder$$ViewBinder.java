/*
 * Finds the image view mTypeImageIV, the text view mTypeChildNameTV and the layout mItemLayout in
 * a child row's view and casts each one into the holder's matching field; unbind sets all three
 * back to null.
 */
package com.lorvanix.enjoytheservice.home.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class TypeChildRightAdapter$ViewHolder$$ViewBinder<T extends TypeChildRightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView makes the bind fail if a row layout lacks any of these ids, and castView
    // fails if the view found has a different type.
    view = finder.findRequiredView(source, R.id.mTypeImageIV, "field 'mTypeImageIV'");
    target.mTypeImageIV = (ImageView) finder.castView(view, R.id.mTypeImageIV, "field 'mTypeImageIV'");
    view = finder.findRequiredView(source, R.id.mTypeChildNameTV, "field 'mTypeChildNameTV'");
    target.mTypeChildNameTV = (TextView) finder.castView(view, R.id.mTypeChildNameTV, "field 'mTypeChildNameTV'");
    view = finder.findRequiredView(source, R.id.mItemLayout, "field 'mItemLayout'");
    target.mItemLayout = (LinearLayout) finder.castView(view, R.id.mItemLayout, "field 'mItemLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTypeImageIV = null;
    target.mTypeChildNameTV = null;
    target.mItemLayout = null;
  }
}
