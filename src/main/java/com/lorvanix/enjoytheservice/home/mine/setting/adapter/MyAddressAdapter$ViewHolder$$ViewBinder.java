/*
 * Looks up an address row's default tag, name, phone, address text, edit text and row layout in
 * the given source and casts each into the holder's field. unbind sets all six fields back to
 * null. The layout must contain all six ids, because findRequiredView throws if one is missing.
 */
package com.lorvanix.enjoytheservice.home.mine.setting.adapter;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class MyAddressAdapter$ViewHolder$$ViewBinder<T extends MyAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mBiaoqianTV = finder.castView(finder.findRequiredView(source, R.id.mBiaoqianTV, "field 'mBiaoqianTV'"), R.id.mBiaoqianTV, "field 'mBiaoqianTV'");
    target.mAddressNameTV = finder.castView(finder.findRequiredView(source, R.id.mAddressNameTV, "field 'mAddressNameTV'"), R.id.mAddressNameTV, "field 'mAddressNameTV'");
    target.mAddressPhoneTV = finder.castView(finder.findRequiredView(source, R.id.mAddressPhoneTV, "field 'mAddressPhoneTV'"), R.id.mAddressPhoneTV, "field 'mAddressPhoneTV'");
    target.mAddressTV = finder.castView(finder.findRequiredView(source, R.id.mAddressTV, "field 'mAddressTV'"), R.id.mAddressTV, "field 'mAddressTV'");
    target.mEditAddressTV = finder.castView(finder.findRequiredView(source, R.id.mEditAddressTV, "field 'mEditAddressTV'"), R.id.mEditAddressTV, "field 'mEditAddressTV'");
    target.mItemLayout = finder.castView(finder.findRequiredView(source, R.id.mItemLayout, "field 'mItemLayout'"), R.id.mItemLayout, "field 'mItemLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mBiaoqianTV = null;
    target.mAddressNameTV = null;
    target.mAddressPhoneTV = null;
    target.mAddressTV = null;
    target.mEditAddressTV = null;
    target.mItemLayout = null;
  }
}
