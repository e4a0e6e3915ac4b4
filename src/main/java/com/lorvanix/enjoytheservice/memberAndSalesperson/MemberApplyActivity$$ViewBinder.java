/*
 * Wires the member-apply screen's views into a MemberApplyActivity. bind looks up ten views by id
 * and stores them in the activity's fields. Taps on four of those views go to the activity's
 * single onClick method. bind must run before the activity reads those fields; unbind clears them
 * again.
 */
package com.lorvanix.enjoytheservice.memberAndSalesperson;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class MemberApplyActivity$$ViewBinder<T extends MemberApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view with this id, and the description
        // string is put in the error message, so renaming an id in the layout breaks binding at
        // startup.
        view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
        target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        // DebouncingOnClickListener drops a second click that arrives before the first one's reset
        // has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views with no click handler are only looked up and cast to the field's declared type.
        target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
        target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
        view = finder.findRequiredView(source, R.id.mMemberApplyTV, "field 'mMemberApplyTV' and method 'onClick'");
        target.mMemberApplyTV = finder.castView(view, R.id.mMemberApplyTV, "field 'mMemberApplyTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.mSalePersonApplyTV, "field 'mSalePersonApplyTV' and method 'onClick'");
        target.mSalePersonApplyTV = finder.castView(view, R.id.mSalePersonApplyTV, "field 'mSalePersonApplyTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mMemberNameTV = finder.castView(finder.findRequiredView(source, R.id.mMemberNameTV, "field 'mMemberNameTV'"), R.id.mMemberNameTV, "field 'mMemberNameTV'");
        target.mMemberTextTV = finder.castView(finder.findRequiredView(source, R.id.mMemberTextTV, "field 'mMemberTextTV'"), R.id.mMemberTextTV, "field 'mMemberTextTV'");
        target.mAlarmLayout = finder.castView(finder.findRequiredView(source, R.id.mAlarmLayout, "field 'mAlarmLayout'"), R.id.mAlarmLayout, "field 'mAlarmLayout'");
        // The activity later toggles this view's enabled state; while it is disabled, Android does
        // not call this listener.
        view = finder.findRequiredView(source, R.id.mSalepersonLayout, "field 'mSalepersonLayout' and method 'onClick'");
        target.mSalepersonLayout = finder.castView(view, R.id.mSalepersonLayout, "field 'mSalepersonLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mEndDateTV = finder.castView(finder.findRequiredView(source, R.id.mEndDateTV, "field 'mEndDateTV'"), R.id.mEndDateTV, "field 'mEndDateTV'");
    }

    /**
     * Only the fields are cleared. The click listeners stay attached to the views and still hold
     * the target.
     */
    @Override
    public void unbind(T target) {
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mMemberApplyTV = null;
        target.mSalePersonApplyTV = null;
        target.mMemberNameTV = null;
        target.mMemberTextTV = null;
        target.mAlarmLayout = null;
        target.mSalepersonLayout = null;
        target.mEndDateTV = null;
    }
}
