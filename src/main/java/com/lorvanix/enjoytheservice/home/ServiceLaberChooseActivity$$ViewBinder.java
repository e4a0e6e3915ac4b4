/*
 * Connects the service-type picker's views to its activity. bind finds the label container and the
 * confirm text view in the source, stores them in the target's fields, and sends clicks on the
 * confirm view to the target's onClick through a debouncing listener. unbind sets both fields back
 * to null.
 */
package com.lorvanix.enjoytheservice.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.WordWrapViewGroup;

public class ServiceLaberChooseActivity$$ViewBinder<T extends ServiceLaberChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mServiceLaberRV, "field 'mServiceLaberRV'");
    target.mServiceLaberRV = finder.castView(view, R.id.mServiceLaberRV, "field 'mServiceLaberRV'");
    view = finder.findRequiredView(source, R.id.mGoToTV, "field 'mGoToTV' and method 'onClick'");
    target.mGoToTV = finder.castView(view, R.id.mGoToTV, "field 'mGoToTV'");
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so one tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mServiceLaberRV = null;
    target.mGoToTV = null;
  }
}
