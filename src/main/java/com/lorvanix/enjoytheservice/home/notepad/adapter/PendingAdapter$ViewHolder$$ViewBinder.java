/*
 * Looks up the seven child views of a pending-notepad row by id and stores each in the matching
 * field of a PendingAdapter.ViewHolder, then clears those fields again in unbind. bind runs when
 * the holder's constructor calls ButterKnife.bind, so every field is set before onBindViewHolder
 * reads it.
 */
package com.lorvanix.enjoytheservice.home.notepad.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

public class PendingAdapter$ViewHolder$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.notepad.adapter.PendingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is not in the row layout, and
    // castView throws when the view is not the declared type, so a layout edit that drops or
    // retypes a view fails here at holder creation.
    view = (View) finder.findRequiredView(source, R.id.mNotepadStatusTV, "field 'mNotepadStatusTV'");
    target.mNotepadStatusTV = (TextView) finder.castView(view, R.id.mNotepadStatusTV, "field 'mNotepadStatusTV'");
    view = (View) finder.findRequiredView(source, R.id.mRemindDateTV, "field 'mRemindDateTV'");
    target.mRemindDateTV = (TextView) finder.castView(view, R.id.mRemindDateTV, "field 'mRemindDateTV'");
    view = (View) finder.findRequiredView(source, R.id.mNotebooksTV, "field 'mNotebooksTV'");
    target.mNotebooksTV = (TextView) finder.castView(view, R.id.mNotebooksTV, "field 'mNotebooksTV'");
    view = (View) finder.findRequiredView(source, R.id.mNotebooksTime, "field 'mNotebooksTime'");
    target.mNotebooksTime = (TextView) finder.castView(view, R.id.mNotebooksTime, "field 'mNotebooksTime'");
    view = (View) finder.findRequiredView(source, R.id.mEmergencyStatusTV, "field 'mEmergencyStatusTV'");
    target.mEmergencyStatusTV = (TextView) finder.castView(view, R.id.mEmergencyStatusTV, "field 'mEmergencyStatusTV'");
    view = (View) finder.findRequiredView(source, R.id.mItemLayout, "field 'mItemLayout'");
    target.mItemLayout = (LinearLayout) finder.castView(view, R.id.mItemLayout, "field 'mItemLayout'");
    // The layout must use the app's NiceImageView for this id, since castView checks the type.
    view = (View) finder.findRequiredView(source, R.id.mImageIV, "field 'mImageIV'");
    target.mImageIV = (NiceImageView) finder.castView(view, R.id.mImageIV, "field 'mImageIV'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the holder's references to the row's views; code that reads them
    // afterwards sees null.
    target.mNotepadStatusTV = null;
    target.mRemindDateTV = null;
    target.mNotebooksTV = null;
    target.mNotebooksTime = null;
    target.mEmergencyStatusTV = null;
    target.mItemLayout = null;
    target.mImageIV = null;
  }
}
