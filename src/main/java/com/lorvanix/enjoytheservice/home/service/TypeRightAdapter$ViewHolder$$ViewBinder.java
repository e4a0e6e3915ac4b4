/*
 * Finds the title TextView mTypeNameTV and the nested RecyclerView mRecyclerView in a parent row's
 * view and casts them into the holder; unbind sets both fields to null.
 */
package com.lorvanix.enjoytheservice.home.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class TypeRightAdapter$ViewHolder$$ViewBinder<T extends TypeRightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTypeNameTV, "field 'mTypeNameTV'");
    target.mTypeNameTV = (TextView) finder.castView(view, R.id.mTypeNameTV, "field 'mTypeNameTV'");
    // The nested list found here is the one TypeRightAdapter fills with a three-column grid of
    // child types.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mTypeNameTV = null;
    target.mRecyclerView = null;
  }
}
