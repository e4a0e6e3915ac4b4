/*
 * Looks up a contact row's name text, number text and row layout in the given source and casts
 * them into the holder's fields. unbind sets those three fields back to null.
 */
package com.lorvanix.enjoytheservice.home.mine.setting.adapter;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class AddressBookAdapter$ViewHolder$$ViewBinder<T extends AddressBookAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The field mPhoneNameRB is filled from the view with id mPhoneNameTV, and the cast needs that
    // view to be a TextView.
    target.mPhoneNameRB = finder.castView(finder.findRequiredView(source, R.id.mPhoneNameTV, "field 'mPhoneNameRB'"), R.id.mPhoneNameTV, "field 'mPhoneNameRB'");
    target.mPhoneNumberTV = finder.castView(finder.findRequiredView(source, R.id.mPhoneNumberTV, "field 'mPhoneNumberTV'"), R.id.mPhoneNumberTV, "field 'mPhoneNumberTV'");
    target.mLinearLayout = finder.castView(finder.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout'"), R.id.mLinearLayout, "field 'mLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mPhoneNameRB = null;
    target.mPhoneNumberTV = null;
    target.mLinearLayout = null;
  }
}
