/*
 * Copies six views out of a news row into the matching fields of a NewsListAdapter.ViewHolder and
 * clears them again on unbind. Each field is looked up by resource id in the source view, then
 * cast to the field's declared widget type.
 */
package com.lorvanix.enjoytheservice.tcp.news.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.CircleImageView;

public class NewsListAdapter$ViewHolder$$ViewBinder<T extends com.lorvanix.enjoytheservice.tcp.news.adapter.NewsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws an exception naming the field if the id is not in the row. Each
   * cast fails the same way if the view is another widget class. The row layout must therefore
   * hold all six ids with matching types.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mImage, "field 'mImage'");
    target.mImage = (CircleImageView) finder.castView(view, R.id.mImage, "field 'mImage'");
    view = (View) finder.findRequiredView(source, R.id.mNameTV, "field 'mNameTV'");
    target.mNameTV = (TextView) finder.castView(view, R.id.mNameTV, "field 'mNameTV'");
    view = (View) finder.findRequiredView(source, R.id.mOneNewsTV, "field 'mOneNewsTV'");
    target.mOneNewsTV = (TextView) finder.castView(view, R.id.mOneNewsTV, "field 'mOneNewsTV'");
    view = (View) finder.findRequiredView(source, R.id.mDateTV, "field 'mDateTV'");
    target.mDateTV = (TextView) finder.castView(view, R.id.mDateTV, "field 'mDateTV'");
    view = (View) finder.findRequiredView(source, R.id.mNewsNumberTV, "field 'mNewsNumberTV'");
    target.mNewsNumberTV = (TextView) finder.castView(view, R.id.mNewsNumberTV, "field 'mNewsNumberTV'");
    view = (View) finder.findRequiredView(source, R.id.mNewsCL, "field 'mNewsCL'");
    target.mNewsCL = (ConstraintLayout) finder.castView(view, R.id.mNewsCL, "field 'mNewsCL'");
  }

  /**
   * Nulls every reference, so the holder no longer keeps the row's views reachable.
   */
  @Override
  public void unbind(T target) {
    target.mImage = null;
    target.mNameTV = null;
    target.mOneNewsTV = null;
    target.mDateTV = null;
    target.mNewsNumberTV = null;
    target.mNewsCL = null;
  }
}
