/*
 * Fills a note row's holder with its text, time, clickable layout and image views. Each view is
 * looked up by id in the inflated item view and cast to its field's type. ButterKnife.bind in the
 * holder's constructor reaches this class, and unbind sets all four fields back to null.
 */
package com.lorvanix.enjoytheservice.home.notepad.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

public class NoteBookAdapter$ViewHolder$$ViewBinder<T extends NoteBookAdapter.ViewHolder>
implements ButterKnife.ViewBinder<T> {
        @Override
public void bind(ButterKnife.Finder finder, T target, Object source) {
                // Each lookup raises an error quoting its field name when the id is missing from
                // item_notepad_notebook.
                target.mNotebooksTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mNotebooksTV, "field \'mNotebooksTV\'"), R.id.mNotebooksTV, "field \'mNotebooksTV\'");
                target.mNotebooksTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mNotebooksTime, "field \'mNotebooksTime\'"), R.id.mNotebooksTime, "field \'mNotebooksTime\'");
                target.mItemLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mItemLayout, "field \'mItemLayout\'"), R.id.mItemLayout, "field \'mItemLayout\'");
                target.mImageIV = (NiceImageView) finder.castView((View) finder.findRequiredView(source, R.id.mImageIV, "field \'mImageIV\'"), R.id.mImageIV, "field \'mImageIV\'");
                }

@Override
public void unbind(T target) {
                target.mNotebooksTV = null;
                target.mNotebooksTime = null;
                target.mItemLayout = null;
                target.mImageIV = null;
                }
                }
