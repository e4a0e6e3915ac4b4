/*
 * Binds the five view fields of InvoiceListActivity to their layout views by id, and sends clicks
 * on the return icon and the title-bar "set" text to the activity's onViewClicked. The bind method
 * runs once after setContentView, and unbind clears the same five fields.
 */
package com.lorvanix.enjoytheservice.homeChildModule.invoices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class InvoiceListActivity$$ViewBinder<T extends InvoiceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is missing from the layout, and it puts this
    // description in the message, so a renamed id fails at bind time rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap cannot run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV' and method 'onViewClicked'");
    target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleSearchIV = finder.castView(finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV'"), R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    target.mInvoiceRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mInvoiceRecyclerView, "field 'mInvoiceRecyclerView'"), R.id.mInvoiceRecyclerView, "field 'mInvoiceRecyclerView'");
  }

  /**
   * Nulling the fields stops the activity from holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mTitleSearchIV = null;
    target.mInvoiceRecyclerView = null;
  }
}
