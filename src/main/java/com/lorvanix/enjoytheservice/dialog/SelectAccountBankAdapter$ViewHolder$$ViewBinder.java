/*
 * Fills one bank row holder's four view fields from its item view, and unbind clears them again.
 * The holder's constructor runs bind through ButterKnife.bind(this, itemView), so the item layout
 * must contain all four IDs with matching view types. Because the lookups are required, a missing
 * ID throws when the holder is created instead of leaving a null field.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class SelectAccountBankAdapter$ViewHolder$$ViewBinder<T extends SelectAccountBankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mBankNameTV, "field 'mBankNameTV'");
        target.mBankNameTV = (TextView) finder.castView(view, R.id.mBankNameTV, "field 'mBankNameTV'");
        view = finder.findRequiredView(source, R.id.mBankNumTV, "field 'mBankNumTV'");
        target.mBankNumTV = (TextView) finder.castView(view, R.id.mBankNumTV, "field 'mBankNumTV'");
        view = finder.findRequiredView(source, R.id.mRadioButton, "field 'mRadioButton'");
        target.mRadioButton = (RadioButton) finder.castView(view, R.id.mRadioButton, "field 'mRadioButton'");
        view = finder.findRequiredView(source, R.id.mlineTV, "field 'mlineTV'");
        target.mlineTV = (TextView) finder.castView(view, R.id.mlineTV, "field 'mlineTV'");
    }

    @Override
    public void unbind(T target) {
        target.mBankNameTV = null;
        target.mBankNumTV = null;
        target.mRadioButton = null;
        target.mlineTV = null;
    }
}
