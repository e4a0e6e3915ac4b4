/*
 * Fills the three view fields of a NewsMenuAdapter.ViewHolder by resource id, casting each to its
 * declared widget type, and sets them back to null on unbind.
 */
package com.lorvanix.enjoytheservice.tcp.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class NewsMenuAdapter$ViewHolder$$ViewBinder<T extends com.lorvanix.enjoytheservice.tcp.news.adapter.NewsMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of another type throws an exception naming the field, so the menu row
   * must hold all three.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mImage, "field 'mImage'");
    target.mImage = (ImageView) finder.castView(view, R.id.mImage, "field 'mImage'");
    view = (View) finder.findRequiredView(source, R.id.mName, "field 'mName'");
    target.mName = (TextView) finder.castView(view, R.id.mName, "field 'mName'");
    view = (View) finder.findRequiredView(source, R.id.mItemLL, "field 'mItemLL'");
    target.mItemLL = (LinearLayout) finder.castView(view, R.id.mItemLL, "field 'mItemLL'");
  }

  @Override
  public void unbind(T target) {
    target.mImage = null;
    target.mName = null;
    target.mItemLL = null;
  }
}
