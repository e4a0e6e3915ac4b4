/*
 * Connects the shopping-cart screen's fragment container and back-arrow image to the activity's
 * fields by id; unbind sets both to null. No listeners are set here; the activity attaches the
 * back click itself.
 */
package com.lorvanix.enjoytheservice.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails through the finder if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.myFrameLayout, "field 'myFrameLayout'");
    target.myFrameLayout = finder.castView(view, R.id.myFrameLayout, "field 'myFrameLayout'");
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
  }

  @Override public void unbind(T target) {
    target.myFrameLayout = null;
    target.mReturnIV = null;
  }
}
