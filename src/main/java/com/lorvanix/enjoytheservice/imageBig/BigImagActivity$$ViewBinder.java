/*
 * Finds the pager and the back button of BigImagActivity by id, casts them into the activity's
 * fields and clears both fields again on unbind. findRequiredView requires each id to be present
 * in the inflated layout.
 */
package com.lorvanix.enjoytheservice.imageBig;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class BigImagActivity$$ViewBinder<T extends BigImagActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.mPager, "field 'mPager'");
        target.mPager = finder.castView(view, R.id.mPager, "field 'mPager'");
        view = (View) finder.findRequiredView(source, R.id.mRefunt, "field 'mRefunt'");
        target.mRefunt = finder.castView(view, R.id.mRefunt, "field 'mRefunt'");
    }

    @Override
    public void unbind(T target) {
        target.mPager = null;
        target.mRefunt = null;
    }
}
