/*
 * Fills CouponDialog's two view fields. bind looks up each required view by id in source, casts it
 * to the field's type and assigns it, and unbind sets both fields back to null. findRequiredView
 * throws when the layout lacks an id.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class CouponDialog$$ViewBinder<T extends CouponDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    
    target.mReturnIV = finder.castView((View) finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV'"), R.id.mReturnIV, "field 'mReturnIV'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    
    target.mReturnIV = null;
    target.mRecyclerView = null;
  }
}
