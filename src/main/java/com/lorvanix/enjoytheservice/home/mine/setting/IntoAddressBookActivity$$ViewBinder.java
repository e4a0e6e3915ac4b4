/*
 * Binds the contact-import screen's six views into the activity's fields and wires only the back
 * button to the activity's onClick, through a debouncing listener. unbind nulls the same six
 * fields. Each lookup is required, so the layout must contain every id.
 */
package com.lorvanix.enjoytheservice.home.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class IntoAddressBookActivity$$ViewBinder<T extends IntoAddressBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only the back view gets a listener; the recycler, title, layout, correction image and tips
    // text are bound as fields only.
    view = finder.findRequiredView(source, R.id.mBackIV, "field 'mBackIV' and method 'onClick'");
    target.mBackIV = finder.castView(view, R.id.mBackIV, "field 'mBackIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mPhoneRecyclerView, "field 'mPhoneRecyclerView'"), R.id.mPhoneRecyclerView, "field 'mPhoneRecyclerView'");
    target.mTitleTV = finder.castView(finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV'"), R.id.mTitleTV, "field 'mTitleTV'");
    target.mRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'"), R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mCorrectionIV = finder.castView(finder.findRequiredView(source, R.id.mCorrectionIV, "field 'mCorrectionIV'"), R.id.mCorrectionIV, "field 'mCorrectionIV'");
    target.mTipsTV = finder.castView(finder.findRequiredView(source, R.id.mTipsTV, "field 'mTipsTV'"), R.id.mTipsTV, "field 'mTipsTV'");
  }

  @Override
  public void unbind(T target) {
    target.mBackIV = null;
    target.mPhoneRecyclerView = null;
    target.mTitleTV = null;
    target.mRelativeLayout = null;
    target.mCorrectionIV = null;
    target.mTipsTV = null;
  }
}
