/*
 * Binds ServiceAgreementActivity's WebView and two title TextViews to the inflated layout through
 * ButterKnife's Finder, and sends debounced taps on the return icon to onViewClicked. It must run
 * after setContentView, because each required lookup searches source for the id.
 */
package com.lorvanix.enjoytheservice.home.mine.aboutUs;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class ServiceAgreementActivity$$ViewBinder<T extends ServiceAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    // The return icon is looked up only to attach its listener. No field holds it, so unbind
    // clears just the three fields.
    view = finder.findRequiredView(source, R.id.mReturnIV, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
  }
}
