/*
 * Fills the seven view fields of an ExpressAdapter.ViewHolder from one row's view and clears them
 * on unbind. The holder's constructor calls ButterKnife.bind(this, view), which reaches bind with
 * the row view as source, so each lookup searches only that row. Each findRequiredView fails when
 * item_express lacks the id, and castView fits the view to the field's type. No click listeners
 * are set.
 */
package com.lorvanix.enjoytheservice.myChildModule.order.adapter;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class ExpressAdapter$ViewHolder$$ViewBinder<T extends ExpressAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mYuanDian = finder.castView(finder.findRequiredView(source, R.id.mYuanDian, "field 'mYuanDian'"), R.id.mYuanDian, "field 'mYuanDian'");
    target.mExpressCityTV = finder.castView(finder.findRequiredView(source, R.id.mExpressCityTV, "field 'mExpressCityTV'"), R.id.mExpressCityTV, "field 'mExpressCityTV'");
    target.mExpressDataTV = finder.castView(finder.findRequiredView(source, R.id.mExpressDataTV, "field 'mExpressDataTV'"), R.id.mExpressDataTV, "field 'mExpressDataTV'");
    target.mExpressDateTV = finder.castView(finder.findRequiredView(source, R.id.mExpressDateTV, "field 'mExpressDateTV'"), R.id.mExpressDateTV, "field 'mExpressDateTV'");
    target.lineDown = finder.castView(finder.findRequiredView(source, R.id.lineDown, "field 'lineDown'"), R.id.lineDown, "field 'lineDown'");
    target.lineUp = finder.castView(finder.findRequiredView(source, R.id.lineUp, "field 'lineUp'"), R.id.lineUp, "field 'lineUp'");
    target.mRedCar = finder.castView(finder.findRequiredView(source, R.id.mRedCar, "field 'mRedCar'"), R.id.mRedCar, "field 'mRedCar'");
  }

  @Override
  public void unbind(T target) {
    target.mYuanDian = null;
    target.mExpressCityTV = null;
    target.mExpressDataTV = null;
    target.mExpressDateTV = null;
    target.lineDown = null;
    target.lineUp = null;
    target.mRedCar = null;
  }
}
