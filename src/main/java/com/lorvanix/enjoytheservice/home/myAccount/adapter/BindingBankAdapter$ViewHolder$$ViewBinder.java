/*
 * Copies six views out of a bank-account row layout into the fields of a
 * BindingBankAdapter.ViewHolder. Each view is looked up by id in the source, then cast to the type
 * of its field. unbind clears the same six fields.
 */
package com.lorvanix.enjoytheservice.home.myAccount.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class BindingBankAdapter$ViewHolder$$ViewBinder<T extends BindingBankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the source. The quoted field name is
        // what its error message reports, so a layout that lacks any of these ids fails at bind
        // time.
        view = finder.findRequiredView(source, R.id.mBankNameTV, "field 'mBankNameTV'");
        // castView converts the found view to the field's declared type (TextView here). A view of
        // an incompatible type makes it fail, again naming the field.
        target.mBankNameTV = finder.castView(view, R.id.mBankNameTV, "field 'mBankNameTV'");
        view = finder.findRequiredView(source, R.id.mBankTypeTV, "field 'mBankTypeTV'");
        target.mBankTypeTV = finder.castView(view, R.id.mBankTypeTV, "field 'mBankTypeTV'");
        view = finder.findRequiredView(source, R.id.mBankNumTV, "field 'mBankNumTV'");
        target.mBankNumTV = finder.castView(view, R.id.mBankNumTV, "field 'mBankNumTV'");
        view = finder.findRequiredView(source, R.id.mBankStatusTV, "field 'mBankStatusTV'");
        target.mBankStatusTV = finder.castView(view, R.id.mBankStatusTV, "field 'mBankStatusTV'");
        view = finder.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, R.id.mLinearLayout, "field 'mLinearLayout'");
        view = finder.findRequiredView(source, R.id.mRadioButton, "field 'mRadioButton'");
        target.mRadioButton = finder.castView(view, R.id.mRadioButton, "field 'mRadioButton'");
    }

    @Override
    public void unbind(T target) {
        // Setting every field to null drops the holder's references to the row's views once it is
        // unbound.
        target.mBankNameTV = null;
        target.mBankTypeTV = null;
        target.mBankNumTV = null;
        target.mBankStatusTV = null;
        target.mLinearLayout = null;
        target.mRadioButton = null;
    }
}
