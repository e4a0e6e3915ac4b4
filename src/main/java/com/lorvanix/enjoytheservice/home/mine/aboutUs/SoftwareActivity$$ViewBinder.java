/*
 * Stores SoftwareActivity's six views in its fields by looking up each id in the inflated layout,
 * and fails on any id that is absent. Three of the views also get DebouncingOnClickListeners,
 * which drop rapid repeat taps. unbind nulls all six fields and leaves the listeners on the views.
 */
package com.lorvanix.enjoytheservice.home.mine.aboutUs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class SoftwareActivity$$ViewBinder<T extends SoftwareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Taps on back, type and submit all go to one onClick(View), which branches on the id of the
    // view passed in here.
    view = finder.findRequiredView(source, R.id.mBackIV, "field 'mBackIV' and method 'onClick'");
    target.mBackIV = finder.castView(view, R.id.mBackIV, "field 'mBackIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mContentET, "field 'mContentET'");
    target.mContentET = finder.castView(view, R.id.mContentET, "field 'mContentET'");
    view = finder.findRequiredView(source, R.id.mSoftwareTypeTV, "field 'mSoftwareTypeTV' and method 'onClick'");
    target.mSoftwareTypeTV = finder.castView(view, R.id.mSoftwareTypeTV, "field 'mSoftwareTypeTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        }
    });
    // The layout id is recycler while the field is mRecyclerView; the quoted description names the
    // field.
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mSubmitTV, "field 'mSubmitTV' and method 'onClick'");
    target.mSubmitTV = finder.castView(view, R.id.mSubmitTV, "field 'mSubmitTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        }
    });
    // This view has no listener; it only displays the type chosen through mSoftwareTypeTV's
    // dialog.
    view = finder.findRequiredView(source, R.id.mProblemTypeTV, "field 'mProblemTypeTV'");
    target.mProblemTypeTV = finder.castView(view, R.id.mProblemTypeTV, "field 'mProblemTypeTV'");
  }

  @Override
  public void unbind(T target) {
    target.mBackIV = null;
    target.mContentET = null;
    target.mSoftwareTypeTV = null;
    target.mRecyclerView = null;
    target.mSubmitTV = null;
    target.mProblemTypeTV = null;
  }
}
