/*
 * Binds CollectionActivity's views for ButterKnife. bind looks up five required views in the
 * source by id, casts each into the matching field of the target, and gives the two radio buttons
 * and the return image a click listener that forwards to target.onViewClicked. unbind clears the
 * same five fields, so the activity no longer holds any views.
 */
package com.lorvanix.enjoytheservice.myChildModule.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so the
    // layout and this field list must stay in step.
    view = finder.findRequiredView(source, R.id.mGoodsRB, "field 'mGoodsRB' and method 'onViewClicked'");
    target.mGoodsRB = finder.castView(view, R.id.mGoodsRB, "field 'mGoodsRB'");
    // DebouncingOnClickListener drops a second click that comes too soon after the first, so a
    // fast double tap reaches onViewClicked once; the view passed along lets it switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTextRB, "field 'mTextRB' and method 'onViewClicked'");
    target.mTextRB = finder.castView(view, R.id.mTextRB, "field 'mTextRB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // radioGroup2 and mView only get their field set, with no listener.
    target.radioGroup2 = finder.castView(finder.findRequiredView(source, R.id.radioGroup2, "field 'radioGroup2'"), R.id.radioGroup2, "field 'radioGroup2'");
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mView = finder.castView(finder.findRequiredView(source, R.id.mView, "field 'mView'"), R.id.mView, "field 'mView'");
  }

  @Override
  public void unbind(T target) {
    target.mGoodsRB = null;
    target.mTextRB = null;
    target.radioGroup2 = null;
    target.mReturnIV = null;
    target.mView = null;
  }
}
