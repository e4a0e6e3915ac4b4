/*
 * Binds CollectionServiceActivity's seven views for ButterKnife. bind finds each required id in
 * the source, casts it to the field's type and stores it in the target, attaching no click
 * listeners. unbind sets the same seven fields back to null.
 */
package com.lorvanix.enjoytheservice.myChildModule.collection;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class CollectionServiceActivity$$ViewBinder<T extends CollectionServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // If any id is absent from the layout, findRequiredView fails with the quoted description, so
    // the layout must keep all seven ids.
    target.mReturnIV = finder.castView(finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV'"), R.id.mReturnIV, "field 'mReturnIV'");
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleTV = finder.castView(finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV'"), R.id.mTitleTV, "field 'mTitleTV'");
    target.mTitleSearchIV = finder.castView(finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV'"), R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mNoFindLayout = finder.castView(finder.findRequiredView(source, R.id.mNoFindLayout, "field 'mNoFindLayout'"), R.id.mNoFindLayout, "field 'mNoFindLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mTitleTV = null;
    target.mTitleSearchIV = null;
    target.mRecyclerView = null;
    target.mNoFindLayout = null;
  }
}
