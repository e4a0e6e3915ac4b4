/*
 * Wires the news list layout into a NewsListActivity. bind looks up eight views by id and casts
 * each onto the matching field of the target. It also hangs a debouncing click listener on four of
 * those views, and each listener forwards to the target's single onViewClicked handler.
 * ButterKnife.bind in the activity's onCreate runs bind after setContentView, so the layout must
 * already hold every id; unbind sets all eight fields back to null.
 */
package com.lorvanix.enjoytheservice.tcp.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class NewsListActivity$$ViewBinder<T extends NewsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so
        // removing a view from the layout without removing its field here stops the screen from
        // opening.
        view = (View) finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView before the field is set; the
        // same view is then reused for its click listener.
        target.mReturnIV = (ImageView) finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Each of the four listeners passes the clicked view itself, so onViewClicked
                // tells the buttons apart only by their ids.
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are found and cast in one expression and need no local
        // variable.
        target.mTitleNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
        target.relativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'"), R.id.relativeLayout, "field 'relativeLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.mButtonBgTV, "field 'mButtonBgTV' and method 'onViewClicked'");
        target.mButtonBgTV = (TextView) finder.castView(view, R.id.mButtonBgTV, "field 'mButtonBgTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mDelNewsTV, "field 'mDelNewsTV' and method 'onViewClicked'");
        target.mDelNewsTV = (TextView) finder.castView(view, R.id.mDelNewsTV, "field 'mDelNewsTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mUpNewsTV, "field 'mUpNewsTV' and method 'onViewClicked'");
        target.mUpNewsTV = (TextView) finder.castView(view, R.id.mUpNewsTV, "field 'mUpNewsTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mSetNewsLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mSetNewsLL, "field 'mSetNewsLL'"), R.id.mSetNewsLL, "field 'mSetNewsLL'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same eight fields that bind filled, so the target holds no views after
        // unbinding.
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.relativeLayout = null;
        target.mRecyclerView = null;
        target.mButtonBgTV = null;
        target.mDelNewsTV = null;
        target.mUpNewsTV = null;
        target.mSetNewsLL = null;
    }
}
