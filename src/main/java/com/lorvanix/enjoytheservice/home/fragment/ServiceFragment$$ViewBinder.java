/*
 * Connects a ServiceFragment's layout to its fields: bind looks up each view by resource id under
 * the source, casts it to the field's declared type and stores it on the target. For the two
 * search controls it also routes taps to the target's single onClick. unbind clears all thirteen
 * fields set here, so the fragment no longer holds those view references.
 */
package com.lorvanix.enjoytheservice.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class ServiceFragment$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.fragment.ServiceFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source
  ) {
    View view;
    // findRequiredView throws an error naming the field when the id is absent, so every id below
    // must exist in the fragment's layout; the description string is used only for that message.
    view = finder.findRequiredView(source, R.id.mProductRB, "field 'mProductRB'");
    target.mProductRB = finder.castView(view, R.id.mProductRB, "field 'mProductRB'");
    view = finder.findRequiredView(source, R.id.mServiceRB, "field 'mServiceRB'");
    target.mServiceRB = finder.castView(view, R.id.mServiceRB, "field 'mServiceRB'");
    view = finder.findRequiredView(source, R.id.mStationRadio, "field 'mStationRadio'");
    target.mStationRadio = finder.castView(view, R.id.mStationRadio, "field 'mStationRadio'");
    view = finder.findRequiredView(source, R.id.mSearchET, "field 'mSearchET'");
    target.mSearchET = finder.castView(view, R.id.mSearchET, "field 'mSearchET'");
    view = finder.findRequiredView(source, R.id.mSearchLayout, "field 'mSearchLayout'");
    target.mSearchLayout = finder.castView(view, R.id.mSearchLayout, "field 'mSearchLayout'");
    view = finder.findRequiredView(source, R.id.mRadioGroupLayout, "field 'mRadioGroupLayout'");
    target.mRadioGroupLayout = finder.castView(view, R.id.mRadioGroupLayout, "field 'mRadioGroupLayout'");
    view = finder.findRequiredView(source, R.id.fragmentRoot, "field 'fragmentRoot'");
    target.fragmentRoot = finder.castView(view, R.id.fragmentRoot, "field 'fragmentRoot'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.mSearchB, "field 'mSearchB' and method 'onClick'");
    target.mSearchB = finder.castView(view, R.id.mSearchB, "field 'mSearchB'");
    // The debouncing listener drops rapid repeated taps before they reach onClick, which must tell
    // mSearchB and mSearchIV apart by view id because both call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mSearchIV, "field 'mSearchIV' and method 'onClick'");
    target.mSearchIV = finder.castView(view, R.id.mSearchIV, "field 'mSearchIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mNews, "field 'mNews'");
    target.mNews = finder.castView(view, R.id.mNews, "field 'mNews'");
    view = finder.findRequiredView(source, R.id.mMessageDianDianTV, "field 'mMessageDianDianTV'");
    target.mMessageDianDianTV = finder.castView(view, R.id.mMessageDianDianTV, "field 'mMessageDianDianTV'");
    view = finder.findRequiredView(source, R.id.mtoNews, "field 'mtoNews'");
    target.mtoNews = finder.castView(view, R.id.mtoNews, "field 'mtoNews'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mProductRB = null;
    target.mServiceRB = null;
    target.mStationRadio = null;
    target.mSearchET = null;
    target.mSearchLayout = null;
    target.mRadioGroupLayout = null;
    target.fragmentRoot = null;
    target.linearLayout = null;
    target.mSearchB = null;
    target.mSearchIV = null;
    target.mNews = null;
    target.mMessageDianDianTV = null;
    target.mtoNews = null;
  }
}
