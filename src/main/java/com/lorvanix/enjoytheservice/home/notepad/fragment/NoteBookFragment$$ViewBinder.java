/*
 * Finds the fragment's SwipeRefreshLayout and RecyclerView by id when
 * NoteBookFragment.onCreateView calls ButterKnife.bind, and assigns them to its fields; each must
 * exist with that type or binding throws. unbind sets both fields back to null.
 */
package com.lorvanix.enjoytheservice.home.notepad.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class NoteBookFragment$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.notepad.fragment.NoteBookFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
