/*
 * ButterKnife binder for the note editor activity. bind finds the back icon, the title texts, the
 * search icon, the fragment container, and the add-image and delete texts; it casts each view to
 * its field type and assigns it. findRequiredView throws when an id is absent from the layout, so
 * the layout must keep all eight ids.
 */
package com.lorvanix.enjoytheservice.home.notepad;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class AddOrUpdateNoteBook2Activity$$ViewBinder<T extends AddOrUpdateNoteBook2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * When called through ButterKnife.bind(this), source is the activity itself, so lookups run
   * against its content view, which must already be set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    view = finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.mTitleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    target.mTitleSearchIV = finder.castView(view, R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    view = finder.findRequiredView(source, R.id.mContentLayout, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.mContentLayout, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.mAddImageTV, "field 'mAddImageTV'");
    target.mAddImageTV = finder.castView(view, R.id.mAddImageTV, "field 'mAddImageTV'");
    view = finder.findRequiredView(source, R.id.mDelectNoteTV, "field 'mDelectNoteTV'");
    target.mDelectNoteTV = finder.castView(view, R.id.mDelectNoteTV, "field 'mDelectNoteTV'");
  }

  /**
   * Clears all eight references set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mTitleTV = null;
    target.mTitleSearchIV = null;
    target.mContentLayout = null;
    target.mAddImageTV = null;
    target.mDelectNoteTV = null;
  }
}
