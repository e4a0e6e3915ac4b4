/*
 * Copies four views out of a withdrawal-record row layout into the fields of a
 * CashRecordAdapter.ViewHolder. Each view is looked up by id and then cast to its field's type.
 * unbind clears the same four fields.
 */
package com.lorvanix.enjoytheservice.home.myAccount.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class CashRecordAdapter$ViewHolder$$ViewBinder<T extends CashRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup: if the id is absent, binding fails with a message naming this field.
        view = finder.findRequiredView(source, R.id.mCashDateTV, "field 'mCashDateTV'");
        target.mCashDateTV = finder.castView(view, R.id.mCashDateTV, "field 'mCashDateTV'");
        view = finder.findRequiredView(source, R.id.mCashStatusTV, "field 'mCashStatusTV'");
        target.mCashStatusTV = finder.castView(view, R.id.mCashStatusTV, "field 'mCashStatusTV'");
        view = finder.findRequiredView(source, R.id.mCashMoneyTV, "field 'mCashMoneyTV'");
        target.mCashMoneyTV = finder.castView(view, R.id.mCashMoneyTV, "field 'mCashMoneyTV'");
        view = finder.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, R.id.mLinearLayout, "field 'mLinearLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulls each bound field so the holder no longer refers to the row's views.
        target.mCashDateTV = null;
        target.mCashStatusTV = null;
        target.mCashMoneyTV = null;
        target.mLinearLayout = null;
    }
}
