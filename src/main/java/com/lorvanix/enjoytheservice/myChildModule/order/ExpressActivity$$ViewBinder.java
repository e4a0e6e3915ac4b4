/*
 * Connects the express-tracking screen's fields to the views of its inflated layout. bind looks up
 * each view by its resource id, casts it to the field's type and stores it on the target. unbind
 * then clears those same fields, so the screen no longer holds references to its views. bind must
 * run after the layout is set; ExpressActivity calls it right after setContentView. Every field
 * assigned in bind is nulled again in unbind.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * The type parameter lets the binder work on ExpressActivity or any subclass of it, since it only
 * touches fields that ExpressActivity declares.
 */
public class ExpressActivity$$ViewBinder<T extends ExpressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is absent from the layout, so a
   * missing view is reported by field name rather than surfacing later as a null field. castView
   * then converts the view to the field's declared type, such as ImageView, TextView, RecyclerView
   * or ConstraintLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onViewClicked'");
    target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
    // The return icon is the only view given a listener. The debouncing wrapper drops rapid repeat
    // taps, so one burst of clicks does not call onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The view variable is reused for every lookup and only its latest value matters, because the
    // listener was already attached to the return icon above.
    view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");
    view = finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    target.mTitleSetTV = finder.castView(view, R.id.mTitleSetTV, "field 'mTitleSetTV'");
    view = finder.findRequiredView(source, R.id.mTitleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.mTitleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    target.mTitleSearchIV = finder.castView(view, R.id.mTitleSearchIV, "field 'mTitleSearchIV'");
    view = finder.findRequiredView(source, R.id.textView56, "field 'textView56'");
    target.textView56 = finder.castView(view, R.id.textView56, "field 'textView56'");
    view = finder.findRequiredView(source, R.id.textView62, "field 'textView62'");
    target.textView62 = finder.castView(view, R.id.textView62, "field 'textView62'");
    view = finder.findRequiredView(source, R.id.mExpressNO, "field 'mExpressNO'");
    target.mExpressNO = finder.castView(view, R.id.mExpressNO, "field 'mExpressNO'");
    view = finder.findRequiredView(source, R.id.mExpressStore, "field 'mExpressStore'");
    target.mExpressStore = finder.castView(view, R.id.mExpressStore, "field 'mExpressStore'");
    // The list is only stored here; the activity sets its layout manager and adapter after
    // binding.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mYuanDian, "field 'mYuanDian'");
    target.mYuanDian = finder.castView(view, R.id.mYuanDian, "field 'mYuanDian'");
    view = finder.findRequiredView(source, R.id.mExpressCityTV, "field 'mExpressCityTV'");
    target.mExpressCityTV = finder.castView(view, R.id.mExpressCityTV, "field 'mExpressCityTV'");
    view = finder.findRequiredView(source, R.id.mExpressDataTV, "field 'mExpressDataTV'");
    target.mExpressDataTV = finder.castView(view, R.id.mExpressDataTV, "field 'mExpressDataTV'");
    view = finder.findRequiredView(source, R.id.mExpressDateTV, "field 'mExpressDateTV'");
    target.mExpressDateTV = finder.castView(view, R.id.mExpressDateTV, "field 'mExpressDateTV'");
    view = finder.findRequiredView(source, R.id.lineDown, "field 'lineDown'");
    target.lineDown = finder.castView(view, R.id.lineDown, "field 'lineDown'");
    view = finder.findRequiredView(source, R.id.lineUp, "field 'lineUp'");
    target.lineUp = finder.castView(view, R.id.lineUp, "field 'lineUp'");
    view = finder.findRequiredView(source, R.id.mRedCar, "field 'mRedCar'");
    target.mRedCar = finder.castView(view, R.id.mRedCar, "field 'mRedCar'");
    view = finder.findRequiredView(source, R.id.mExpressCLayout, "field 'mExpressCLayout'");
    target.mExpressCLayout = finder.castView(view, R.id.mExpressCLayout, "field 'mExpressCLayout'");
  }

  /**
   * Mirrors bind field for field. The listener attached in bind stays on the view itself, so
   * clearing the fields only drops the activity's references.
   */
  @Override public void unbind(T target) {
    target.mReturnIV = null;
    target.mTitleNameTV = null;
    target.mTitleSetTV = null;
    target.mTitleTV = null;
    target.mTitleSearchIV = null;
    target.textView56 = null;
    target.textView62 = null;
    target.mExpressNO = null;
    target.mExpressStore = null;
    target.mRecyclerView = null;
    target.mYuanDian = null;
    target.mExpressCityTV = null;
    target.mExpressDataTV = null;
    target.mExpressDateTV = null;
    target.lineDown = null;
    target.lineUp = null;
    target.mRedCar = null;
    target.mExpressCLayout = null;
  }
}
