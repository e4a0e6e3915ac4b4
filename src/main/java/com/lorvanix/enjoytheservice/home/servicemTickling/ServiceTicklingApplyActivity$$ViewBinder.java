/*
 * Binds the views of ServiceTicklingApplyActivity's layout to its fields and wires its clicks.
 * bind looks up each required view by resource id, casts it to the field's declared type and
 * assigns it. The return, submit and submit-again views also get a debouncing click listener that
 * forwards to target.onViewClicked. unbind sets every field that bind assigned back to null, so
 * the activity stops holding view references after it.
 */
package com.lorvanix.enjoytheservice.home.servicemTickling;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * Generic over the activity and its subclasses, so the same binder fills the package-visible
 * fields of any such instance.
 */
public class ServiceTicklingApplyActivity$$ViewBinder<T extends ServiceTicklingApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused only for the three clickable views, which need the found view twice: once for the
    // field and once for its listener.
    View view;
    // The description string ends up in the error ButterKnife raises when the id is missing from
    // the layout, which is why it names both the field and the method.
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // All three listeners are debounced, so a quick double tap does not run onViewClicked twice.
    // Each one forwards the clicked view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView casts to the type of the target field, so a field's type and the widget class in
    // the layout must be changed together or binding fails here.
    target.mTitleNameTV = finder.castView(finder.<View>findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleSetTV = finder.castView(finder.<View>findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mStaffHeadIV = finder.castView(finder.<View>findRequiredView(source, R.id.mStaffHeadIV, "field 'mStaffHeadIV'"), R.id.mStaffHeadIV, "field 'mStaffHeadIV'");
    target.mStaffNameTV = finder.castView(finder.<View>findRequiredView(source, R.id.mStaffNameTV, "field 'mStaffNameTV'"), R.id.mStaffNameTV, "field 'mStaffNameTV'");
    target.mStaffInfoLayout = finder.castView(finder.<View>findRequiredView(source, R.id.mStaffInfoLayout, "field 'mStaffInfoLayout'"), R.id.mStaffInfoLayout, "field 'mStaffInfoLayout'");
    target.mReasonTV = finder.castView(finder.<View>findRequiredView(source, R.id.mReasonTV, "field 'mReasonTV'"), R.id.mReasonTV, "field 'mReasonTV'");
    target.mReasonLayout = finder.castView(finder.<View>findRequiredView(source, R.id.mReasonLayout, "field 'mReasonLayout'"), R.id.mReasonLayout, "field 'mReasonLayout'");
    target.mApplyResaonTV = finder.castView(finder.<View>findRequiredView(source, R.id.mApplyResaonTV, "field 'mApplyResaonTV'"), R.id.mApplyResaonTV, "field 'mApplyResaonTV'");
    target.mApplyReasonLayout = finder.castView(finder.<View>findRequiredView(source, R.id.mApplyReasonLayout, "field 'mApplyReasonLayout'"), R.id.mApplyReasonLayout, "field 'mApplyReasonLayout'");
    target.mInputApplyResaonLayout = finder.castView(finder.<View>findRequiredView(source, R.id.mInputApplyResaonLayout, "field 'mInputApplyResaonLayout'"), R.id.mInputApplyResaonLayout, "field 'mInputApplyResaonLayout'");
    view = finder.findRequiredView(source, R.id.mSubmitTv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = finder.castView(view, R.id.mSubmitTv, "field 'mSubmitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReasonET = finder.castView(finder.<View>findRequiredView(source, R.id.mReasonET, "field 'mReasonET'"), R.id.mReasonET, "field 'mReasonET'");
    view = finder.findRequiredView(source, R.id.mSubmitAgainTv, "field 'mSubmitAgainTv' and method 'onViewClicked'");
    target.mSubmitAgainTv = finder.castView(view, R.id.mSubmitAgainTv, "field 'mSubmitAgainTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ here: mRecyclerView is bound to R.id.recycler.
    target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler, "field 'mRecyclerView'"), R.id.recycler, "field 'mRecyclerView'");
    target.mUploadImageLayout = finder.castView(finder.<View>findRequiredView(source, R.id.mUploadImageLayout, "field 'mUploadImageLayout'"), R.id.mUploadImageLayout, "field 'mUploadImageLayout'");
    target.mPicLayout = finder.castView(finder.<View>findRequiredView(source, R.id.mPicLayout, "field 'mPicLayout'"), R.id.mPicLayout, "field 'mPicLayout'");
    target.mPic1NV = finder.castView(finder.<View>findRequiredView(source, R.id.mPic1NV, "field 'mPic1NV'"), R.id.mPic1NV, "field 'mPic1NV'");
    target.mPic2NV = finder.castView(finder.<View>findRequiredView(source, R.id.mPic2NV, "field 'mPic2NV'"), R.id.mPic2NV, "field 'mPic2NV'");
    target.mPic3NV = finder.castView(finder.<View>findRequiredView(source, R.id.mPic3NV, "field 'mPic3NV'"), R.id.mPic3NV, "field 'mPic3NV'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here; a field added to bind needs a matching line in this
    // method.
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mStaffHeadIV = null;
    target.mStaffNameTV = null;
    target.mStaffInfoLayout = null;
    target.mReasonTV = null;
    target.mReasonLayout = null;
    target.mApplyResaonTV = null;
    target.mApplyReasonLayout = null;
    target.mInputApplyResaonLayout = null;
    target.mSubmitTv = null;
    target.mReasonET = null;
    target.mSubmitAgainTv = null;
    target.mRecyclerView = null;
    target.mUploadImageLayout = null;
    target.mPicLayout = null;
    target.mPic1NV = null;
    target.mPic2NV = null;
    target.mPic3NV = null;
  }
}
