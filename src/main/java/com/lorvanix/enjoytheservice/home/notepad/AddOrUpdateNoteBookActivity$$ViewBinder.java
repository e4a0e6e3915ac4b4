/*
 * Wires the note editing screen's views into AddOrUpdateNoteBookActivity fields and sends their
 * clicks to it. bind looks up each view in source through the finder and casts it into the
 * matching field. The return, done, delete and add-image views also get a debouncing listener that
 * calls target.onViewClicked, which then dispatches on the view id. unbind later clears the five
 * fields.
 */
package com.lorvanix.enjoytheservice.home.notepad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.richTextEditor.RichTextEditor;

public class AddOrUpdateNoteBookActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.notepad.AddOrUpdateNoteBookActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method that need this view, and the
        // same view object is cast into the field before it gets the listener.
        view = (View) finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
        target.mReturnIV = (ImageView) finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
        view = (View) finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV' and method 'onViewClicked'");
        target.mTitleSetTV = (TextView) finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRichText = (RichTextEditor) finder.castView((View) finder.findRequiredView(source, R.id.mRichText, "field 'mRichText'"), R.id.mRichText, "field 'mRichText'");
        view = (View) finder.findRequiredView(source, R.id.mDelectNoteTV, "field 'mDelectNoteTV' and method 'onViewClicked'");
        target.mDelectNoteTV = (TextView) finder.castView(view, R.id.mDelectNoteTV, "field 'mDelectNoteTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The add-image view only gets a click listener; the activity has no field for it, so
        // unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.mAddImageTV, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are nulled; the listeners set in bind stay attached to the
        // views.
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mRichText = null;
        target.mDelectNoteTV = null;
    }
}
