/*
 * Copies the bottom navigation views of a Home1Activity layout into its fields and later clears
 * them. bind looks up each of the five tab radio buttons and their radio group by id through the
 * finder, and unbind sets the same six fields back to null.
 */
package com.lorvanix.enjoytheservice.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class Home1Activity$$ViewBinder<T extends Home1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair finds the view by id, failing with the quoted field description if the layout
    // lacks it, then casts the view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.mRB_Home, "field 'mRBHome'");
    target.mRBHome = finder.castView(view, R.id.mRB_Home, "field 'mRBHome'");
    view = finder.findRequiredView(source, R.id.mRB_Service, "field 'mRBService'");
    target.mRBService = finder.castView(view, R.id.mRB_Service, "field 'mRBService'");
    view = finder.findRequiredView(source, R.id.mRB_Found, "field 'mRBFound'");
    target.mRBFound = finder.castView(view, R.id.mRB_Found, "field 'mRBFound'");
    view = finder.findRequiredView(source, R.id.mRB_ShoppingCart, "field 'mRBShoppingCart'");
    target.mRBShoppingCart = finder.castView(view, R.id.mRB_ShoppingCart, "field 'mRBShoppingCart'");
    view = finder.findRequiredView(source, R.id.mRB_Me, "field 'mRBMe'");
    target.mRBMe = finder.castView(view, R.id.mRB_Me, "field 'mRBMe'");
    view = finder.findRequiredView(source, R.id.mBottomLayout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.mBottomLayout, "field 'mBottomLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRBHome = null;
    target.mRBService = null;
    target.mRBFound = null;
    target.mRBShoppingCart = null;
    target.mRBMe = null;
    target.mBottomLayout = null;
  }
}
