/*
 * Looks up the five views of an appraisal list row by resource id, casts each to its widget type
 * and stores it in the matching ViewHolder field. unbind clears those fields again.
 * ButterKnife.bind in the holder's constructor is what runs bind.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.enjoytheservice.utils.EvaluateLinearLayout;

public class ServiceEvauateAdapter$ViewHolder$$ViewBinder<T extends ServiceEvauateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the row has no view with this
    // id. castView then checks the view's type before it is assigned.
    view = finder.findRequiredView(source, R.id.mImage, "field 'mImage'");
    target.mImage = (CircleImageView) finder.castView(view, R.id.mImage, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.mNameTV, "field 'mNameTV'");
    target.mNameTV = (TextView) finder.castView(view, R.id.mNameTV, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.mEvaluate, "field 'mEvaluate'");
    target.mEvaluate = (EvaluateLinearLayout) finder.castView(view, R.id.mEvaluate, "field 'mEvaluate'");
    view = finder.findRequiredView(source, R.id.mTextTV, "field 'mTextTV'");
    target.mTextTV = (TextView) finder.castView(view, R.id.mTextTV, "field 'mTextTV'");
    view = finder.findRequiredView(source, R.id.mNumberTV, "field 'mNumberTV'");
    target.mNumberTV = (TextView) finder.castView(view, R.id.mNumberTV, "field 'mNumberTV'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the row's views be released, so the holder must not read its
    // fields after unbind.
    target.mImage = null;
    target.mNameTV = null;
    target.mEvaluate = null;
    target.mTextTV = null;
    target.mNumberTV = null;
  }
}
