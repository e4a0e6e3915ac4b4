/*
 * Binds SearchActivity's view fields to their layout ids through ButterKnife's Finder and clears
 * them again on unbind. Each of the eight fields is looked up with findRequiredView, so a layout
 * without one of these ids makes bind throw instead of leaving a field null. castView then casts
 * the found view to the field's declared type. The quoted string names the field in that error
 * message. bind must run after the activity's content view is set, and unbind only drops the
 * references without touching any views.
 */
package com.lorvanix.enjoytheservice.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class SearchActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.goods.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.mSearchET, "field 'mSearchET'");
    target.mSearchET = finder.castView(view, R.id.mSearchET, "field 'mSearchET'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.mSearchB, "field 'mSearchB'");
    target.mSearchB = finder.castView(view, R.id.mSearchB, "field 'mSearchB'");
    view = finder.findRequiredView(source, R.id.mLabelsVG, "field 'mLabelsVG'");
    target.mLabelsVG = finder.castView(view, R.id.mLabelsVG, "field 'mLabelsVG'");
    view = finder.findRequiredView(source, R.id.mHotSearchVG, "field 'mHotSearchVG'");
    target.mHotSearchVG = finder.castView(view, R.id.mHotSearchVG, "field 'mHotSearchVG'");
    view = finder.findRequiredView(source, R.id.mHistoryTV, "field 'mHistoryTV'");
    target.mHistoryTV = finder.castView(view, R.id.mHistoryTV, "field 'mHistoryTV'");
  }

  @Override
  public void unbind(T target) {
    target.mReturnIV = null;
    target.imageView2 = null;
    target.mSearchET = null;
    target.linearLayout = null;
    target.mSearchB = null;
    target.mLabelsVG = null;
    target.mHotSearchVG = null;
    target.mHistoryTV = null;
  }
}
