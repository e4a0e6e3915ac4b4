/*
 * Attaches the invoice screen's layout views to the activity's fields and routes its clickable
 * views to one handler. bind looks up each view by id in the given source, casts it to the field's
 * declared type and stores it on the target. Four of those views also get a click listener that
 * forwards to the target's onViewClicked. unbind clears every field that bind set, so bind has to
 * run before the fields are read, and unbind after the views are no longer needed.
 */
package com.lorvanix.enjoytheservice.homeChildModule.invoices;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * Generic over the activity type so a subclass of OrderInvoiceActivity can reuse the same binding;
 * it only touches fields and one method the activity declares.
 */
public class OrderInvoiceActivity$$ViewBinder<T extends OrderInvoiceActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order and stops at the first failure, so a layout missing any of
     * these ids, or holding a view of the wrong class, throws here rather than leaving a null
     * field to fail later. The quoted description strings appear only in those error messages.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // When a view is both a field and a click source, the looked-up view is kept in the local
        // variable so the same instance is cast to the field and given the listener.
        view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
        target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        // The debouncing listener drops repeated taps that arrive in quick succession, so one tap
        // on the back arrow calls onViewClicked and finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Plain field bindings use one nested expression because nothing else needs the view
        // afterwards.
        target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
        view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV' and method 'onViewClicked'");
        target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
        // The title's right-hand text acts as the confirm button; its click reaches the same
        // onViewClicked, which tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTitleSearchIV = finder.castView(finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV'"), R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
        // Both radio buttons are bound separately from their group: the activity checks them
        // directly when restoring an order and reads the group's checked id on confirm.
        target.mEInvoiceRB = finder.castView(finder.findRequiredView(source, R.id.mEInvoiceRB, "field 'mEInvoiceRB'"), R.id.mEInvoiceRB, "field 'mEInvoiceRB'");
        target.mPaperInvoiceRB = finder.castView(finder.findRequiredView(source, R.id.mPaperInvoiceRB, "field 'mPaperInvoiceRB'"), R.id.mPaperInvoiceRB, "field 'mPaperInvoiceRB'");
        target.mInvoiceTypeRG = finder.castView(finder.findRequiredView(source, R.id.mInvoiceTypeRG, "field 'mInvoiceTypeRG'"), R.id.mInvoiceTypeRG, "field 'mInvoiceTypeRG'");
        // This row opens the invoice-detail chooser, and its listener forwards to onViewClicked
        // like the others.
        view = finder.findRequiredView(source, R.id.mToInvoiceData, "field 'mToInvoiceData' and method 'onViewClicked'");
        target.mToInvoiceData = finder.castView(view, R.id.mToInvoiceData, "field 'mToInvoiceData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mIsDetailedRB = finder.castView(finder.findRequiredView(source, R.id.mIsDetailedRB, "field 'mIsDetailedRB'"), R.id.mIsDetailedRB, "field 'mIsDetailedRB'");
        target.mTitleTypeTV = finder.castView(finder.findRequiredView(source, R.id.mTitleTypeTV, "field 'mTitleTypeTV'"), R.id.mTitleTypeTV, "field 'mTitleTypeTV'");
        // The layouts bound from here on are shown or hidden by the activity to switch between the
        // enterprise fields, the individual fields, the email row and the address row.
        target.mTitleTypeLayout = finder.castView(finder.findRequiredView(source, R.id.mTitleTypeLayout, "field 'mTitleTypeLayout'"), R.id.mTitleTypeLayout, "field 'mTitleTypeLayout'");
        target.mMyTitle = finder.castView(finder.findRequiredView(source, R.id.mMyTitle, "field 'mMyTitle'"), R.id.mMyTitle, "field 'mMyTitle'");
        target.mMyInvoiceLayout = finder.castView(finder.findRequiredView(source, R.id.mMyInvoiceLayout, "field 'mMyInvoiceLayout'"), R.id.mMyInvoiceLayout, "field 'mMyInvoiceLayout'");
        target.mCompanyName = finder.castView(finder.findRequiredView(source, R.id.mCompanyName, "field 'mCompanyName'"), R.id.mCompanyName, "field 'mCompanyName'");
        target.mCompanyNumberET = finder.castView(finder.findRequiredView(source, R.id.mCompanyNumberET, "field 'mCompanyNumberET'"), R.id.mCompanyNumberET, "field 'mCompanyNumberET'");
        target.mAddressET = finder.castView(finder.findRequiredView(source, R.id.mAddressET, "field 'mAddressET'"), R.id.mAddressET, "field 'mAddressET'");
        target.mTelphoneET = finder.castView(finder.findRequiredView(source, R.id.mTelphoneET, "field 'mTelphoneET'"), R.id.mTelphoneET, "field 'mTelphoneET'");
        target.mBankNameET = finder.castView(finder.findRequiredView(source, R.id.mBankNameET, "field 'mBankNameET'"), R.id.mBankNameET, "field 'mBankNameET'");
        target.mAccountNumberET = finder.castView(finder.findRequiredView(source, R.id.mAccountNumberET, "field 'mAccountNumberET'"), R.id.mAccountNumberET, "field 'mAccountNumberET'");
        target.mCompanyInvoiceLayout = finder.castView(finder.findRequiredView(source, R.id.mCompanyInvoiceLayout, "field 'mCompanyInvoiceLayout'"), R.id.mCompanyInvoiceLayout, "field 'mCompanyInvoiceLayout'");
        target.mAddresseeEmail = finder.castView(finder.findRequiredView(source, R.id.mAddresseeEmail, "field 'mAddresseeEmail'"), R.id.mAddresseeEmail, "field 'mAddresseeEmail'");
        target.mEmailLL = finder.castView(finder.findRequiredView(source, R.id.mEmailLL, "field 'mEmailLL'"), R.id.mEmailLL, "field 'mEmailLL'");
        target.mAddressStartTV = finder.castView(finder.findRequiredView(source, R.id.mAddressStartTV, "field 'mAddressStartTV'"), R.id.mAddressStartTV, "field 'mAddressStartTV'");
        target.mAddressNameTV = finder.castView(finder.findRequiredView(source, R.id.mAddressNameTV, "field 'mAddressNameTV'"), R.id.mAddressNameTV, "field 'mAddressNameTV'");
        // The address row is the fourth and last click source. A tap on it opens address
        // selection, and its result comes back through onActivityResult.
        view = finder.findRequiredView(source, R.id.mAddressLL, "field 'mAddressLL' and method 'onViewClicked'");
        target.mAddressLL = finder.castView(view, R.id.mAddressLL, "field 'mAddressLL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nulls each of the 25 bound fields in the same order bind assigned them. It does not remove
     * the click listeners, which still hold the target.
     */
    @Override public void unbind(T target) {
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mTitleSearchIV = null;
        target.mEInvoiceRB = null;
        target.mPaperInvoiceRB = null;
        target.mInvoiceTypeRG = null;
        target.mToInvoiceData = null;
        target.mIsDetailedRB = null;
        target.mTitleTypeTV = null;
        target.mTitleTypeLayout = null;
        target.mMyTitle = null;
        target.mMyInvoiceLayout = null;
        target.mCompanyName = null;
        target.mCompanyNumberET = null;
        target.mAddressET = null;
        target.mTelphoneET = null;
        target.mBankNameET = null;
        target.mAccountNumberET = null;
        target.mCompanyInvoiceLayout = null;
        target.mAddresseeEmail = null;
        target.mEmailLL = null;
        target.mAddressStartTV = null;
        target.mAddressNameTV = null;
        target.mAddressLL = null;
    }
}
