/*
 * Looks up the view with id next in the bound activity's layout and stores it in the activity's
 * button field; unbind sets that field back to null.
 */
package com.lorvanix.enjoytheservice.login;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.next, "field 'button'");
    target.button = finder.castView(view, R.id.next, "field 'button'");
  }

  @Override public void unbind(T target) {
    target.button = null;
  }
}
