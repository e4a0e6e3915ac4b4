/*
 * Attaches the views of the activity details layout to the target's fields and wires its clickable
 * views to the target's single click handler. The bind method looks up each view by resource id
 * and casts it to the field's type. The unbind method then clears the same fields. Every lookup is
 * required, so a layout without one of these ids makes binding fail instead of leaving a field
 * null.
 */
package com.lorvanix.enjoytheservice.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class ActivityDetailsActivity$$ViewBinder<T extends ActivityDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs a listener, because the listener is attached after the field
    // has been assigned from the same lookup.
    View view;
    // The description string only feeds the error message that is raised when the id is missing
    // from the layout or the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = (ImageView) finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // The debouncing listener suppresses repeat clicks posted in quick succession. Every clickable
    // view here calls the same target.onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is bound to a field but gets no listener from this binder.
    target.mCollectCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.mCollectCheck, "field 'mCollectCheck'"), R.id.mCollectCheck, "field 'mCollectCheck'");
    view = (View) finder.findRequiredView(source, R.id.mTitleShareIV, "field 'mTitleShareIV' and method 'onViewClicked'");
    target.mTitleShareIV = (ImageView) finder.castView(view, R.id.mTitleShareIV, "field 'mTitleShareIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'"), R.id.mViewPager, "field 'mViewPager'");
    // The field name group and the layout id viewGroup differ. Renaming either one must keep this
    // pairing.
    target.group = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.viewGroup, "field 'group'"), R.id.viewGroup, "field 'group'");
    target.mActivityNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mActivityNameTV, "field 'mActivityNameTV'"), R.id.mActivityNameTV, "field 'mActivityNameTV'");
    target.mActivityTimeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mActivityTimeTV, "field 'mActivityTimeTV'"), R.id.mActivityTimeTV, "field 'mActivityTimeTV'");
    target.mActivityAddressTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mActivityAddressTV, "field 'mActivityAddressTV'"), R.id.mActivityAddressTV, "field 'mActivityAddressTV'");
    target.mActivityOrganizeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mActivityOrganizeTV, "field 'mActivityOrganizeTV'"), R.id.mActivityOrganizeTV, "field 'mActivityOrganizeTV'");
    target.mRichTextLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mRichTextLayout, "field 'mRichTextLayout'"), R.id.mRichTextLayout, "field 'mRichTextLayout'");
    target.mActivityFreeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mActivityFreeTV, "field 'mActivityFreeTV'"), R.id.mActivityFreeTV, "field 'mActivityFreeTV'");
    target.mActivityPersonNumTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mActivityPersonNumTV, "field 'mActivityPersonNumTV'"), R.id.mActivityPersonNumTV, "field 'mActivityPersonNumTV'");
    // The consult and sign-up views have no field. They are looked up only to attach the listener,
    // so unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.mConsultTV, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mSignUpTV, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the twelve fields assigned in bind. The click listeners stay on the views
    // themselves.
    target.mReturnIV = null;
    target.mCollectCheck = null;
    target.mTitleShareIV = null;
    target.mViewPager = null;
    target.group = null;
    target.mActivityNameTV = null;
    target.mActivityTimeTV = null;
    target.mActivityAddressTV = null;
    target.mActivityOrganizeTV = null;
    target.mRichTextLayout = null;
    target.mActivityFreeTV = null;
    target.mActivityPersonNumTV = null;
  }
}
