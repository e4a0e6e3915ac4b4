/*
 * Binds the dispute list screen's views for ButterKnife. bind finds each required id in the source
 * and casts it onto the matching field of the target, setting all nine fields. The return and
 * search icons also get a DebouncingOnClickListener that forwards to the target's onViewClicked,
 * so taps repeated in quick succession are dropped. unbind nulls the same nine fields.
 */
package com.lorvanix.enjoytheservice.myChildModule.disputes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class DisputesApplyListActivity$$ViewBinder<T extends DisputesApplyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, so the error raised for a
        // missing id says what depends on it.
        view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
        target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
        target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
        view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
        target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
        view = finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV'");
        target.mTitleTV = finder.castView(view, R.id.mTitleTV, "field 'mTitleTV'");
        view = finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV' and method 'onViewClicked'");
        target.mTitleSearchIV = finder.castView(view, R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
        // Forwards the same way as the return icon; the target decides by view id what the click
        // does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.mCanApplyRB, "field 'mCanApplyRB'");
        target.mCanApplyRB = finder.castView(view, R.id.mCanApplyRB, "field 'mCanApplyRB'");
        view = finder.findRequiredView(source, R.id.mAppledRB, "field 'mAppledRB'");
        target.mAppledRB = finder.castView(view, R.id.mAppledRB, "field 'mAppledRB'");
        view = finder.findRequiredView(source, R.id.mDisputeRG, "field 'mDisputeRG'");
        target.mDisputeRG = finder.castView(view, R.id.mDisputeRG, "field 'mDisputeRG'");
        view = finder.findRequiredView(source, R.id.myFrameLayout, "field 'myFrameLayout'");
        target.myFrameLayout = finder.castView(view, R.id.myFrameLayout, "field 'myFrameLayout'");
    }

    /**
     * Clears only the field references; the click listeners set in bind stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mTitleTV = null;
        target.mTitleSearchIV = null;
        target.mCanApplyRB = null;
        target.mAppledRB = null;
        target.mDisputeRG = null;
        target.myFrameLayout = null;
    }
}
