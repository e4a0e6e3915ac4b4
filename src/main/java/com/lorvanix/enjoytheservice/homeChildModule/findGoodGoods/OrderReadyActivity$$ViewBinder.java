/*
 * Connects the fields of OrderReadyActivity to views found in the given source by id, and sends
 * clicks from five views to the activity's one onViewClicked handler. bind looks up each id, casts
 * the view to the field's declared type, and attaches a DebouncingOnClickListener where a click is
 * wanted. unbind clears the ten field references. bind must run before the activity reads any of
 * these fields.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class OrderReadyActivity$$ViewBinder<T extends OrderReadyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mAddAddressTypeTV, "field 'mAddAddressTypeTV'");
    target.mAddAddressTypeTV = finder.castView(view, R.id.mAddAddressTypeTV, "field 'mAddAddressTypeTV'");
    view = finder.findRequiredView(source, R.id.mAddAddressStartTV, "field 'mAddAddressStartTV'");
    target.mAddAddressStartTV = finder.castView(view, R.id.mAddAddressStartTV, "field 'mAddAddressStartTV'");
    view = finder.findRequiredView(source, R.id.mAddAddressEndTV, "field 'mAddAddressEndTV'");
    target.mAddAddressEndTV = finder.castView(view, R.id.mAddAddressEndTV, "field 'mAddAddressEndTV'");
    view = finder.findRequiredView(source, R.id.mAddressNameTV, "field 'mAddressNameTV'");
    target.mAddressNameTV = finder.castView(view, R.id.mAddressNameTV, "field 'mAddressNameTV'");
    view = finder.findRequiredView(source, R.id.mAddAddressPhoneTV, "field 'mAddAddressPhoneTV'");
    target.mAddAddressPhoneTV = finder.castView(view, R.id.mAddAddressPhoneTV, "field 'mAddAddressPhoneTV'");
    view = finder.findRequiredView(source, R.id.mOrderRecyclerView, "field 'mOrderRecyclerView'");
    target.mOrderRecyclerView = finder.castView(view, R.id.mOrderRecyclerView, "field 'mOrderRecyclerView'");
    view = finder.findRequiredView(source, R.id.mInvoiceTV, "field 'mInvoiceTV'");
    target.mInvoiceTV = finder.castView(view, R.id.mInvoiceTV, "field 'mInvoiceTV'");
    view = finder.findRequiredView(source, R.id.mEndOutMoneyTV, "field 'mEndOutMoneyTV'");
    target.mEndOutMoneyTV = finder.castView(view, R.id.mEndOutMoneyTV, "field 'mEndOutMoneyTV'");
    // This view is both a field and a click source, so its description names both.
    view = finder.findRequiredView(source, R.id.mChangeAddressCL, "field 'mChangeAddressCL' and method 'onViewClicked'");
    target.mChangeAddressCL = finder.castView(view, R.id.mChangeAddressCL, "field 'mChangeAddressCL'");
    // DebouncingOnClickListener blocks rapid repeat clicks, so one tap does not open the address
    // chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mSetAddressCL, "field 'mSetAddressCL' and method 'onViewClicked'");
    target.mSetAddressCL = finder.castView(view, R.id.mSetAddressCL, "field 'mSetAddressCL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mReturnIV, mInvoiceCL and mUpButtonTV only take clicks and have no field, so unbind has
    // nothing to clear for them. The activity tells the five click sources apart by view.getId().
    view = finder.findRequiredView(source, R.id.mReturnIV, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mInvoiceCL, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mUpButtonTV, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mAddAddressTypeTV = null;
    target.mAddAddressStartTV = null;
    target.mAddAddressEndTV = null;
    target.mAddressNameTV = null;
    target.mAddAddressPhoneTV = null;
    target.mOrderRecyclerView = null;
    target.mInvoiceTV = null;
    target.mEndOutMoneyTV = null;
    target.mChangeAddressCL = null;
    target.mSetAddressCL = null;
  }
}
