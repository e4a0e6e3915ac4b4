/*
 * Binds AboutUsActivity's views by id into its fields and wires four tappable views (back, service
 * agreement, privacy policy, software) to the activity's one onClick, which switches on the view
 * id. unbind nulls the five stored fields.
 */
package com.lorvanix.enjoytheservice.home.mine.aboutUs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

public class AboutUsActivity$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.mine.aboutUs.AboutUsActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source
  ) {
    View view;
    // The back arrow is both stored and clickable; the debouncing wrapper filters rapid repeated
    // taps before onClick sees them.
    view = finder.findRequiredView(source, R.id.mBackIV, "field 'mBackIV' and method 'onClick'");
    target.mBackIV = finder.castView(view, R.id.mBackIV, "field 'mBackIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // mVersionTV and mVersionUpdateTV are only stored, with no listener; onCreate fills mVersionTV
    // once bind has returned.
    view = finder.findRequiredView(source, R.id.mVersionTV, "field 'mVersionTV'");
    target.mVersionTV = finder.castView(view, R.id.mVersionTV, "field 'mVersionTV'");
    view = finder.findRequiredView(source, R.id.mVersionUpdateTV, "field 'mVersionUpdateTV'");
    target.mVersionUpdateTV = finder.castView(view, R.id.mVersionUpdateTV, "field 'mVersionUpdateTV'");
    view = finder.findRequiredView(source, R.id.mServiceAgreementTV, "field 'mServiceAgreementTV' and method 'onClick'");
    target.mServiceAgreementTV = finder.castView(view, R.id.mServiceAgreementTV, "field 'mServiceAgreementTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mPrivacyPolicyTV, "field 'mPrivacyPolicyTV' and method 'onClick'");
    target.mPrivacyPolicyTV = finder.castView(view, R.id.mPrivacyPolicyTV, "field 'mPrivacyPolicyTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The software entry is looked up only to attach a click handler and has no field, so unbind
    // has nothing to clear for it; a missing id still throws.
    view = finder.findRequiredView(source, R.id.mSoftwareTV, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBackIV = null;
    target.mVersionTV = null;
    target.mVersionUpdateTV = null;
    target.mServiceAgreementTV = null;
    target.mPrivacyPolicyTV = null;
  }
}
