/*
 * Connects the notepad screen's layout views to the activity's fields and wires up click handling.
 * bind looks up each id in source through the finder, casts the view and stores it on the target.
 * The back icon and the title's right-hand text also get a debouncing listener that forwards to
 * the target's onViewClicked. unbind clears the same seven fields, so it must follow bind, and the
 * fields can't be used after it.
 */
package com.lorvanix.enjoytheservice.home.notepad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class NotepadActivity$$ViewBinder<T extends NotepadActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and the method in the error raised when this id
        // is absent from the layout.
        view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
        target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        // The debouncing listener drops a second click that arrives before the first has been
        // dispatched, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
        view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV' and method 'onViewClicked'");
        target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mNotebooksRB = finder.castView(finder.findRequiredView(source, R.id.mNotebooksRB, "field 'mNotebooksRB'"), R.id.mNotebooksRB, "field 'mNotebooksRB'");
        target.mPendingRB = finder.castView(finder.findRequiredView(source, R.id.mPendingRB, "field 'mPendingRB'"), R.id.mPendingRB, "field 'mPendingRB'");
        target.mStationRadio = finder.castView(finder.findRequiredView(source, R.id.mStationRadio, "field 'mStationRadio'"), R.id.mStationRadio, "field 'mStationRadio'");
        target.mViewPaper = finder.castView(finder.findRequiredView(source, R.id.mViewPaper, "field 'mViewPaper'"), R.id.mViewPaper, "field 'mViewPaper'");
    }

    @Override public void unbind(T target) {
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mNotebooksRB = null;
        target.mPendingRB = null;
        target.mStationRadio = null;
        target.mViewPaper = null;
    }
}
