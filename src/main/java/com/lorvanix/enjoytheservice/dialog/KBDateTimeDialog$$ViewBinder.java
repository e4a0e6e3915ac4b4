/*
 * Copies the dialog's fifteen layout views into its fields and clears them again. bind looks up
 * each view by its resource ID in the source, casts it to the field's type and assigns it. unbind
 * sets every one of those fields back to null. KBDateTimeDialog.onCreate reaches bind through
 * ButterKnife.bind(this) right after setContentView, so the layout must already be in place and
 * must contain all fifteen IDs.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.wx.wheelview.widget.WheelView;

/**
 * Writes straight into the target's package-private fields, so it has to sit in the dialog's
 * package, and the field names and types here must match the ones declared there.
 */
public class KBDateTimeDialog$$ViewBinder<T extends KBDateTimeDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. The finder throws when an ID is absent from the source, quoting
     * the field text in its message. castView throws when the view is not the declared type. A
     * layout missing any of these views therefore fails at bind time instead of leaving a null
     * field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is held only until its cast on the next
        // line.
        View view;
        view = finder.findRequiredView(source, R.id.mYearLabel, "field 'mYearLabel'");
        target.mYearLabel = (TextView) finder.castView(view, R.id.mYearLabel, "field 'mYearLabel'");
        view = finder.findRequiredView(source, R.id.mMonthLabel, "field 'mMonthLabel'");
        target.mMonthLabel = (TextView) finder.castView(view, R.id.mMonthLabel, "field 'mMonthLabel'");
        view = finder.findRequiredView(source, R.id.mDayLabel, "field 'mDayLabel'");
        target.mDayLabel = (TextView) finder.castView(view, R.id.mDayLabel, "field 'mDayLabel'");
        view = finder.findRequiredView(source, R.id.mHourLabel, "field 'mHourLabel'");
        target.mHourLabel = (TextView) finder.castView(view, R.id.mHourLabel, "field 'mHourLabel'");
        view = finder.findRequiredView(source, R.id.mMinuteLabel, "field 'mMinuteLabel'");
        target.mMinuteLabel = (TextView) finder.castView(view, R.id.mMinuteLabel, "field 'mMinuteLabel'");
        view = finder.findRequiredView(source, R.id.mSecondLabel, "field 'mSecondLabel'");
        target.mSecondLabel = (TextView) finder.castView(view, R.id.mSecondLabel, "field 'mSecondLabel'");
        view = finder.findRequiredView(source, R.id.mTitleView, "field 'mTitleView'");
        target.mTitleView = (TextView) finder.castView(view, R.id.mTitleView, "field 'mTitleView'");
        // The six wheels are cast to WheelView, so the layout must use that widget class for these
        // IDs.
        view = finder.findRequiredView(source, R.id.mYearView, "field 'mYearView'");
        target.mYearView = (WheelView) finder.castView(view, R.id.mYearView, "field 'mYearView'");
        view = finder.findRequiredView(source, R.id.mMonthView, "field 'mMonthView'");
        target.mMonthView = (WheelView) finder.castView(view, R.id.mMonthView, "field 'mMonthView'");
        view = finder.findRequiredView(source, R.id.mDayView, "field 'mDayView'");
        target.mDayView = (WheelView) finder.castView(view, R.id.mDayView, "field 'mDayView'");
        view = finder.findRequiredView(source, R.id.mHourView, "field 'mHourView'");
        target.mHourView = (WheelView) finder.castView(view, R.id.mHourView, "field 'mHourView'");
        view = finder.findRequiredView(source, R.id.mMinuteView, "field 'mMinuteView'");
        target.mMinuteView = (WheelView) finder.castView(view, R.id.mMinuteView, "field 'mMinuteView'");
        view = finder.findRequiredView(source, R.id.mSecondView, "field 'mSecondView'");
        target.mSecondView = (WheelView) finder.castView(view, R.id.mSecondView, "field 'mSecondView'");
        view = finder.findRequiredView(source, R.id.mOkView, "field 'mOkView'");
        target.mOkView = (TextView) finder.castView(view, R.id.mOkView, "field 'mOkView'");
        // The dialog later calls removeView on this container to drop wheels for the narrower
        // picker types.
        view = finder.findRequiredView(source, R.id.mWidgetLayout, "field 'mWidgetLayout'");
        target.mWidgetLayout = (LinearLayout) finder.castView(view, R.id.mWidgetLayout, "field 'mWidgetLayout'");
    }

    /**
     * Drops the references taken in bind. After this the target's view fields are null, so dialog
     * code that touches them would throw a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.mYearLabel = null;
        target.mMonthLabel = null;
        target.mDayLabel = null;
        target.mHourLabel = null;
        target.mMinuteLabel = null;
        target.mSecondLabel = null;
        target.mTitleView = null;
        target.mYearView = null;
        target.mMonthView = null;
        target.mDayView = null;
        target.mHourView = null;
        target.mMinuteView = null;
        target.mSecondView = null;
        target.mOkView = null;
        target.mWidgetLayout = null;
    }
}
