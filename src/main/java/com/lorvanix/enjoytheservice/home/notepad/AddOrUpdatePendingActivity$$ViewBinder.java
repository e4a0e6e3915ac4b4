/*
 * Binds the views of AddOrUpdatePendingActivity's layout to its fields and sends their clicks to
 * its onViewClicked. bind looks up each view by id from source through the Finder. It casts and
 * stores the views that the activity keeps as fields, and gives each clickable view a debouncing
 * listener that calls target.onViewClicked. unbind sets the same eight fields back to null. The
 * description strings name the field or method in the error that ButterKnife's Finder reports when
 * a required view is missing from the layout.
 */
package com.lorvanix.enjoytheservice.home.notepad;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.richTextEditor.RichTextEditor;

/**
 * The generic bound lets one binder serve AddOrUpdatePendingActivity and any subclass, writing
 * straight into its package-visible fields.
 */
public class AddOrUpdatePendingActivity$$ViewBinder<T extends AddOrUpdatePendingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached before the next
        // findRequiredView call overwrites view.
        View view;
        view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
        target.mTitleNameTV = (TextView) finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
        // mTitleSetTV is both stored as a field and made clickable, so its description names the
        // field and the method.
        view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV' and method 'onViewClicked'");
        target.mTitleSetTV = (TextView) finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
        // DebouncingOnClickListener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap on 完成 or delete calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two optional rows, reminder time and emergency level, are clickable as a whole so
        // that tapping a row reopens its picker.
        view = finder.findRequiredView(source, R.id.mAlarmDateLayout, "field 'mAlarmDateLayout' and method 'onViewClicked'");
        target.mAlarmDateLayout = (RelativeLayout) finder.castView(view, R.id.mAlarmDateLayout, "field 'mAlarmDateLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mEmergencyLayout, "field 'mEmergencyLayout' and method 'onViewClicked'");
        target.mEmergencyLayout = (RelativeLayout) finder.castView(view, R.id.mEmergencyLayout, "field 'mEmergencyLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These text views are only written by the activity, so they get fields but no listener.
        view = finder.findRequiredView(source, R.id.mSelectAlarmTimeTV, "field 'mSelectAlarmTimeTV'");
        target.mSelectAlarmTimeTV = (TextView) finder.castView(view, R.id.mSelectAlarmTimeTV, "field 'mSelectAlarmTimeTV'");
        view = finder.findRequiredView(source, R.id.mEmergencyStatusTV, "field 'mEmergencyStatusTV'");
        target.mEmergencyStatusTV = (TextView) finder.castView(view, R.id.mEmergencyStatusTV, "field 'mEmergencyStatusTV'");
        view = finder.findRequiredView(source, R.id.mRichText, "field 'mRichText'");
        target.mRichText = (RichTextEditor) finder.castView(view, R.id.mRichText, "field 'mRichText'");
        view = finder.findRequiredView(source, R.id.mDelectNoteTV, "field 'mDelectNoteTV' and method 'onViewClicked'");
        target.mDelectNoteTV = (TextView) finder.castView(view, R.id.mDelectNoteTV, "field 'mDelectNoteTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from here on have only a click handler and no field, so unbind has nothing to
        // clear for them and they stay reachable only through their listener.
        view = finder.findRequiredView(source, R.id.mReturnIV, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mAlarmtimeTV, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mAddImageTV, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mEmergencyTV, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mDelTimeIV, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mDelEmergenctIV, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the eight stored fields are cleared, and the click listeners stay attached to their
     * views. Any use of these fields after unbind throws a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mAlarmDateLayout = null;
        target.mEmergencyLayout = null;
        target.mSelectAlarmTimeTV = null;
        target.mEmergencyStatusTV = null;
        target.mRichText = null;
        target.mDelectNoteTV = null;
    }
}
