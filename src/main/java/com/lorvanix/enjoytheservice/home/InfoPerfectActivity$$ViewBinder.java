/*
 * Wires the InfoPerfectActivity layout to the activity's fields and click handler, and releases
 * them again. bind finds eleven views by id and casts each to its field's type. Seven of them also
 * get a click listener that passes the clicked view to target.onClick, which dispatches on the
 * view id, and unbind nulls all eleven fields.
 */
package com.lorvanix.enjoytheservice.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.CircleImageView;

public class InfoPerfectActivity$$ViewBinder<T extends InfoPerfectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the onClick method, so a missing id in the layout
    // reports everything that depended on it.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so a
    // quick double tap on return or submit is dispatched once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title views get no listener; the activity only sets their text or visibility.
    view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    view = finder.findRequiredView(source, R.id.mHeadIV, "field 'mHeadIV' and method 'onClick'");
    target.mHeadIV = finder.castView(view, R.id.mHeadIV, "field 'mHeadIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two text fields are bound without listeners, because their contents are only read when
    // submitting.
    view = finder.findRequiredView(source, R.id.mNameET, "field 'mNameET'");
    target.mNameET = finder.castView(view, R.id.mNameET, "field 'mNameET'");
    // Both sex layouts route to the same onClick, which tells them apart by view id and sets the
    // matching pair of flags.
    view = finder.findRequiredView(source, R.id.mMaleLayout, "field 'mMaleLayout' and method 'onClick'");
    target.mMaleLayout = finder.castView(view, R.id.mMaleLayout, "field 'mMaleLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mFemaleLayout, "field 'mFemaleLayout' and method 'onClick'");
    target.mFemaleLayout = finder.castView(view, R.id.mFemaleLayout, "field 'mFemaleLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mClearNameIV, "field 'mClearNameIV' and method 'onClick'");
    target.mClearNameIV = finder.castView(view, R.id.mClearNameIV, "field 'mClearNameIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mSubmitTV, "field 'mSubmitTV' and method 'onClick'");
    target.mSubmitTV = finder.castView(view, R.id.mSubmitTV, "field 'mSubmitTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mNickNameET, "field 'mNickNameET'");
    target.mNickNameET = finder.castView(view, R.id.mNickNameET, "field 'mNickNameET'");
    view = finder.findRequiredView(source, R.id.mClearNickNameIV, "field 'mClearNickNameIV' and method 'onClick'");
    target.mClearNickNameIV = finder.castView(view, R.id.mClearNickNameIV, "field 'mClearNickNameIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the activity drop its view references once unbound; any field read
    // after this yields null.
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mHeadIV = null;
    target.mNameET = null;
    target.mMaleLayout = null;
    target.mFemaleLayout = null;
    target.mClearNameIV = null;
    target.mSubmitTV = null;
    target.mNickNameET = null;
    target.mClearNickNameIV = null;
  }
}
