/*
 * Binds the views of the coupon-sharing screen onto the activity's fields and sends two of those
 * views' clicks to the activity's onClick. bind finds each required id through the finder and
 * casts it to the field's type. unbind sets the same seven fields back to null so the activity
 * holds no view references after the binding ends.
 */
package com.lorvanix.enjoytheservice.memberAndSalesperson;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class SalepersonShareActivity$$ViewBinder<T extends SalepersonShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source, so a layout without any of
    // these ids fails at bind time rather than later on a null field.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap on the return icon or the
    // income layout reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleNameTV = finder.castView(finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mSalepersonHeadIV = finder.castView(finder.findRequiredView(source, R.id.mSalepersonHeadIV, "field 'mSalepersonHeadIV'"), R.id.mSalepersonHeadIV, "field 'mSalepersonHeadIV'");
    target.mInconmeTV = finder.castView(finder.findRequiredView(source, R.id.mInconmeTV, "field 'mInconmeTV'"), R.id.mInconmeTV, "field 'mInconmeTV'");
    view = finder.findRequiredView(source, R.id.mIncomeLayout, "field 'mIncomeLayout' and method 'onClick'");
    target.mIncomeLayout = finder.castView(view, R.id.mIncomeLayout, "field 'mIncomeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here; a view field added to bind also needs a
    // matching line here.
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mSalepersonHeadIV = null;
    target.mInconmeTV = null;
    target.mIncomeLayout = null;
    target.mRecyclerView = null;
  }
}
