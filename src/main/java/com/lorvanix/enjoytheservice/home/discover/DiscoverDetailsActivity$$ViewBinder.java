/*
 * Looks up each view of the detail screen's layout by id, stores it in the matching field of the
 * target activity, and sends clicks on the back icon, the follow layout and the search button to
 * the activity's single onClick. bind has to run after the activity's layout is set, or the
 * required lookups fail. unbind clears the fields again but leaves the click listeners on the
 * views.
 */
package com.lorvanix.enjoytheservice.home.discover;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class DiscoverDetailsActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.discover.DiscoverDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup both fills the field and receives the listener, so the view variable is
        // reused for each clickable view. The description string only appears in the error raised
        // when the id is missing.
        view = finder.findRequiredView(source, R.id.mBackIV, "field 'mBackIV' and method 'onClick'");
        target.mBackIV = finder.castView(view, R.id.mBackIV, "field 'mBackIV'");
        // DebouncingOnClickListener passes a click on to doClick but drops further clicks that
        // come in before the current frame has passed, so a double tap does not act twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mImageView = finder.castView(finder.findRequiredView(source, R.id.mImageView, "field 'mImageView'"), R.id.mImageView, "field 'mImageView'");
        target.mBlogNameTV = finder.castView(finder.findRequiredView(source, R.id.mBlogNameTV, "field 'mBlogNameTV'"), R.id.mBlogNameTV, "field 'mBlogNameTV'");
        target.mBlogContentTV = finder.castView(finder.findRequiredView(source, R.id.mBlogContentTV, "field 'mBlogContentTV'"), R.id.mBlogContentTV, "field 'mBlogContentTV'");
        target.mCommentNumTV = finder.castView(finder.findRequiredView(source, R.id.mCommentNumTV, "field 'mCommentNumTV'"), R.id.mCommentNumTV, "field 'mCommentNumTV'");
        target.mImageRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'"), R.id.mImageRecyclerView, "field 'mImageRecyclerView'");
        target.mCommentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mCommentRecyclerView, "field 'mCommentRecyclerView'"), R.id.mCommentRecyclerView, "field 'mCommentRecyclerView'");
        target.mCommentET = finder.castView(finder.findRequiredView(source, R.id.mCommentET, "field 'mCommentET'"), R.id.mCommentET, "field 'mCommentET'");
        view = finder.findRequiredView(source, R.id.mFollowLayout, "field 'mFollowLayout' and method 'onClick'");
        target.mFollowLayout = finder.castView(view, R.id.mFollowLayout, "field 'mFollowLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search button gets a listener but no field, which is why unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.mSearchBT, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are nulled; the adapters and other state of the activity are
        // left alone.
        target.mBackIV = null;
        target.mImageView = null;
        target.mBlogNameTV = null;
        target.mBlogContentTV = null;
        target.mCommentNumTV = null;
        target.mImageRecyclerView = null;
        target.mCommentRecyclerView = null;
        target.mCommentET = null;
        target.mFollowLayout = null;
    }
}
