/*
 * Wires the activity's view fields to its layout. bind finds each required view by id in the
 * source, casts it to the field's type and stores it on the target; unbind sets the same seven
 * fields back to null. The back arrow and the date selector also get click listeners that forward
 * to the activity's onClick, which dispatches on the view id. bind must run after the layout is
 * set, because every lookup is required.
 */
package com.lorvanix.enjoytheservice.home.myAccount.accountRecords;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class AccountRecordsActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.myAccount.accountRecords.AccountRecordsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what ButterKnife reports when the id is missing from the
        // layout, so a renamed id fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
        target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
        target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
        view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
        target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
        view = finder.findRequiredView(source, R.id.mSelectDateLayout, "field 'mSelectDateLayout' and method 'onClick'");
        target.mSelectDateLayout = finder.castView(view, R.id.mSelectDateLayout, "field 'mSelectDateLayout'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.mSelectDateTV, "field 'mSelectDateTV'");
        target.mSelectDateTV = finder.castView(view, R.id.mSelectDateTV, "field 'mSelectDateTV'");
        view = finder.findRequiredView(source, R.id.mHintTV, "field 'mHintTV'");
        target.mHintTV = finder.castView(view, R.id.mHintTV, "field 'mHintTV'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; listeners already set on the views stay in place.
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mSelectDateLayout = null;
        target.mRecyclerView = null;
        target.mSelectDateTV = null;
        target.mHintTV = null;
    }
}
