/*
 * Binds the add/edit address screen's views from the inflated layout into the activity's fields,
 * and sends taps to the activity's single onClick handler. bind looks up each id in the source and
 * casts it to the field's declared type. For the back, delete, save, contacts and region views, it
 * also attaches a debouncing click listener that passes the tapped view to target.onClick, which
 * then switches on the view id. unbind clears the same twelve fields. bind must run after the
 * layout is set, because every lookup is required.
 */
package com.lorvanix.enjoytheservice.home.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.home.util.SlideButton;

public class AddEditAddressActivity$$ViewBinder<T extends AddEditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTitleTV = finder.castView(finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV'"), R.id.mTitleTV, "field 'mTitleTV'");
    // The same found view is stored as the field value and also gets the click listener. The
    // description string names both uses, so a missing id reports both the field and the handler.
    view = finder.findRequiredView(source, R.id.mBackIV, "field 'mBackIV' and method 'onClick'");
    target.mBackIV = finder.castView(view, R.id.mBackIV, "field 'mBackIV'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on a
    // button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mDeleteTV, "field 'mDeleteTV' and method 'onClick'");
    target.mDeleteTV = finder.castView(view, R.id.mDeleteTV, "field 'mDeleteTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mSaveTV, "field 'mSaveTV' and method 'onClick'");
    target.mSaveTV = finder.castView(view, R.id.mSaveTV, "field 'mSaveTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNameTV = finder.castView(finder.findRequiredView(source, R.id.mNameTV, "field 'mNameTV'"), R.id.mNameTV, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.mMailListTV, "field 'mMailListTV' and method 'onClick'");
    target.mMailListTV = finder.castView(view, R.id.mMailListTV, "field 'mMailListTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneTV = finder.castView(finder.findRequiredView(source, R.id.mPhoneTV, "field 'mPhoneTV'"), R.id.mPhoneTV, "field 'mPhoneTV'");
    view = finder.findRequiredView(source, R.id.mAddressTV, "field 'mAddressTV' and method 'onClick'");
    target.mAddressTV = finder.castView(view, R.id.mAddressTV, "field 'mAddressTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAddressDetailsTV = finder.castView(finder.findRequiredView(source, R.id.mAddressDetailsTV, "field 'mAddressDetailsTV'"), R.id.mAddressDetailsTV, "field 'mAddressDetailsTV'");
    // The field name and the layout id differ here; slide_switch3 is the id that must exist in the
    // layout.
    target.slideSwitch = finder.castView(finder.findRequiredView(source, R.id.slide_switch3, "field 'slideSwitch'"), R.id.slide_switch3, "field 'slideSwitch'");
    target.mRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'"), R.id.mRelativeLayout, "field 'mRelativeLayout'");
    // mView is declared as a plain View, so it is stored without a cast.
    target.mView = finder.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleTV = null;
    target.mBackIV = null;
    target.mDeleteTV = null;
    target.mSaveTV = null;
    target.mNameTV = null;
    target.mMailListTV = null;
    target.mPhoneTV = null;
    target.mAddressTV = null;
    target.mAddressDetailsTV = null;
    target.slideSwitch = null;
    target.mRelativeLayout = null;
    target.mView = null;
  }
}
