/*
 * Connects the views of the points fragment to the fragment's fields and click handler.
 * ButterKnife calls bind with a finder and the inflated source. For each id, bind looks up the
 * view, casts it into the target's field, and for four of them adds a listener that forwards taps
 * to target.onClick. unbind nulls the same five fields, so bind must run before the fields are
 * read, and unbind must run once the views are gone.
 */
package com.lorvanix.enjoytheservice.home.myAccount.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class AccountIntegralFragment$$ViewBinder<T extends AccountIntegralFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in source, and castView throws when the view has
    // the wrong type; the quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.mIntegralNumTV, "field 'mIntegralNumTV'");
    target.mIntegralNumTV = finder.castView(view, R.id.mIntegralNumTV, "field 'mIntegralNumTV'");
    view = finder.findRequiredView(source, R.id.mExchangeTV, "field 'mExchangeTV' and method 'onClick'");
    target.mExchangeTV = finder.castView(view, R.id.mExchangeTV, "field 'mExchangeTV'");
    // Each clickable view gets its own debouncing listener, so a quick burst of taps reaches
    // onClick once; every listener passes the tapped view, and target.onClick tells them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIntegralShopLayout, "field 'mIntegralShopLayout' and method 'onClick'");
    target.mIntegralShopLayout = finder.castView(view, R.id.mIntegralShopLayout, "field 'mIntegralShopLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mGetIntegralLayout, "field 'mGetIntegralLayout' and method 'onClick'");
    target.mGetIntegralLayout = finder.castView(view, R.id.mGetIntegralLayout, "field 'mGetIntegralLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIntegralDetailsLayout, "field 'mIntegralDetailsLayout' and method 'onClick'");
    target.mIntegralDetailsLayout = finder.castView(view, R.id.mIntegralDetailsLayout, "field 'mIntegralDetailsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners added in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIntegralNumTV = null;
    target.mExchangeTV = null;
    target.mIntegralShopLayout = null;
    target.mGetIntegralLayout = null;
    target.mIntegralDetailsLayout = null;
  }
}
