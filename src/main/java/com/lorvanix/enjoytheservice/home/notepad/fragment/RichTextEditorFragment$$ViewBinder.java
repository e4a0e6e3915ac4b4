/*
 * Binds the fragment's mRecyclerView field to the view with that id when the layout is attached,
 * and clears it on unbind so the fragment keeps no view reference after teardown.
 */
package com.lorvanix.enjoytheservice.home.notepad.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class RichTextEditorFragment$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.notepad.fragment.RichTextEditorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
