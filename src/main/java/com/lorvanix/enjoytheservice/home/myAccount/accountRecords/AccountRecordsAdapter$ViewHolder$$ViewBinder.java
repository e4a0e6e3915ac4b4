/*
 * Fills a list row's holder with its six views. bind finds each required id inside the row's
 * itemView and assigns it to the matching holder field, and unbind clears them again. The
 * adapter's ViewHolder constructor triggers bind, so the item layout has to contain every id, or
 * creating a row fails with the field named in the message.
 */
package com.lorvanix.enjoytheservice.home.myAccount.accountRecords;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class AccountRecordsAdapter$ViewHolder$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.myAccount.accountRecords.AccountRecordsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mImageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.mImageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.mRecordTypeTV, "field 'mRecordTypeTV'");
        target.mRecordTypeTV = finder.castView(view, R.id.mRecordTypeTV, "field 'mRecordTypeTV'");
        view = finder.findRequiredView(source, R.id.mRecordDateTV, "field 'mRecordDateTV'");
        target.mRecordDateTV = finder.castView(view, R.id.mRecordDateTV, "field 'mRecordDateTV'");
        view = finder.findRequiredView(source, R.id.mRecordMoneyTV, "field 'mRecordMoneyTV'");
        target.mRecordMoneyTV = finder.castView(view, R.id.mRecordMoneyTV, "field 'mRecordMoneyTV'");
        view = finder.findRequiredView(source, R.id.mItemLayout, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.mItemLayout, "field 'mItemLayout'");
        view = finder.findRequiredView(source, R.id.mAddTV, "field 'mAddTV'");
        target.mAddTV = finder.castView(view, R.id.mAddTV, "field 'mAddTV'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row views.
        target.mImageView = null;
        target.mRecordTypeTV = null;
        target.mRecordDateTV = null;
        target.mRecordMoneyTV = null;
        target.mItemLayout = null;
        target.mAddTV = null;
    }
}
