/*
 * Binds the views of SalepersonAccountBookActivity to its package-visible fields and clears them
 * again. bind looks up each required view by id in source, casts it to the field's type and stores
 * it on the target. The back image and the date-selection layout each also get a click listener
 * that forwards to the target's single onClick, which switches on the view id. unbind nulls the
 * same seven fields, so the activity must not use them after unbinding.
 */
package com.lorvanix.enjoytheservice.memberAndSalesperson;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class SalepersonAccountBookActivity$$ViewBinder<T extends SalepersonAccountBookActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This one view serves both a field and the click method, which is why the description
        // names both.
        view = (View) finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
        target.mReturnIV = (ImageView) finder.castView(view,R.id.mReturnIV, "field 'mReturnIV'");
        // The debouncing listener filters rapid repeated clicks before forwarding, so a double tap
        // on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views without a click handler are found and cast in one step, since no local reference
        // is needed for a listener.
        target.mTitleNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
        target.mTitleSetTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mSelectDateTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mSelectDateTV, "field 'mSelectDateTV'"), R.id.mSelectDateTV, "field 'mSelectDateTV'");
        // The view variable is reused here because the layout needs both the cast field and a
        // listener.
        view = (View) finder.findRequiredView(source, R.id.mSelectDateLayout, "field 'mSelectDateLayout' and method 'onClick'");
        target.mSelectDateLayout = (RelativeLayout) finder.castView(view,R.id.mSelectDateLayout, "field 'mSelectDateLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mHintTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mHintTV, "field 'mHintTV'"), R.id.mHintTV, "field 'mHintTV'");
    }

    @Override
    public void unbind(T target) {
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mRecyclerView = null;
        target.mSelectDateTV = null;
        target.mSelectDateLayout = null;
        target.mHintTV = null;
    }
}
