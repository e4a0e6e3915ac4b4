/*
 * Binds the order-list row's views onto the fields of an OrderListAdapter.ViewHolder and clears
 * them again. ButterKnife calls bind with a Finder and a source view, which here is the inflated
 * row passed to ButterKnife.bind in the ViewHolder constructor. Each entry looks up a view by
 * resource id and casts it to the field's declared type. unbind sets the same fields back to null,
 * so the two methods must stay in step whenever the holder gains or loses a field.
 */
package com.lorvanix.enjoytheservice.myChildModule.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

/**
 * The bound type T is limited to OrderListAdapter.ViewHolder so the binder can assign that
 * holder's package-visible fields directly.
 */
public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per ViewHolder, when the RecyclerView creates it; recycled holders keep these
   * references and are not bound again.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source view, and the description string
    // names the field in that error; castView fails if the found view is not the field's type, so
    // a layout change surfaces here rather than later as a null.
    view = finder.findRequiredView(source, R.id.mStoreNameTV, "field 'mStoreNameTV'");
    target.mStoreNameTV = finder.castView(view, R.id.mStoreNameTV, "field 'mStoreNameTV'");
    view = finder.findRequiredView(source, R.id.mToStoreButtonIV, "field 'mToStoreButtonIV'");
    target.mToStoreButtonIV = finder.castView(view, R.id.mToStoreButtonIV, "field 'mToStoreButtonIV'");
    view = finder.findRequiredView(source, R.id.mOrderTypeTV, "field 'mOrderTypeTV'");
    target.mOrderTypeTV = finder.castView(view, R.id.mOrderTypeTV, "field 'mOrderTypeTV'");
    view = finder.findRequiredView(source, R.id.mGoodsHeadCLayout, "field 'mGoodsHeadCLayout'");
    target.mGoodsHeadCLayout = finder.castView(view, R.id.mGoodsHeadCLayout, "field 'mGoodsHeadCLayout'");
    view = finder.findRequiredView(source, R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
    target.mGoodsImageIV = finder.castView(view, R.id.mGoodsImageIV, "field 'mGoodsImageIV'");
    view = finder.findRequiredView(source, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
    target.mGoodsNameTV = finder.castView(view, R.id.mGoodsNameTV, "field 'mGoodsNameTV'");
    view = finder.findRequiredView(source, R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'");
    target.mGoodsGroupTV = finder.castView(view, R.id.mGoodsGroupTV, "field 'mGoodsGroupTV'");
    view = finder.findRequiredView(source, R.id.mGoodsRedPacketTV, "field 'mGoodsRedPacketTV'");
    target.mGoodsRedPacketTV = finder.castView(view, R.id.mGoodsRedPacketTV, "field 'mGoodsRedPacketTV'");
    view = finder.findRequiredView(source, R.id.mGoodsAllMoney, "field 'mGoodsAllMoney'");
    target.mGoodsAllMoney = finder.castView(view, R.id.mGoodsAllMoney, "field 'mGoodsAllMoney'");
    view = finder.findRequiredView(source, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'");
    target.mGoodsNumberTV = finder.castView(view, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'");
    view = finder.findRequiredView(source, R.id.mGoodsOneMoneyTV, "field 'mGoodsOneMoneyTV'");
    target.mGoodsOneMoneyTV = finder.castView(view, R.id.mGoodsOneMoneyTV, "field 'mGoodsOneMoneyTV'");
    // mGoodsView is declared as a plain View, so it is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.mGoodsView, "field 'mGoodsView'");
    target.mGoodsView = view;
    view = finder.findRequiredView(source, R.id.mGoodsRefuntTV, "field 'mGoodsRefuntTV'");
    target.mGoodsRefuntTV = finder.castView(view, R.id.mGoodsRefuntTV, "field 'mGoodsRefuntTV'");
    view = finder.findRequiredView(source, R.id.mGoodsCLayout, "field 'mGoodsCLayout'");
    target.mGoodsCLayout = finder.castView(view, R.id.mGoodsCLayout, "field 'mGoodsCLayout'");
    view = finder.findRequiredView(source, R.id.mDownButtonRightTV, "field 'mDownButtonRightTV'");
    target.mDownButtonRightTV = finder.castView(view, R.id.mDownButtonRightTV, "field 'mDownButtonRightTV'");
    view = finder.findRequiredView(source, R.id.mDownButtonLeftTV, "field 'mDownButtonLeftTV'");
    target.mDownButtonLeftTV = finder.castView(view, R.id.mDownButtonLeftTV, "field 'mDownButtonLeftTV'");
    view = finder.findRequiredView(source, R.id.mOrderAllMoneyTV, "field 'mOrderAllMoneyTV'");
    target.mOrderAllMoneyTV = finder.castView(view, R.id.mOrderAllMoneyTV, "field 'mOrderAllMoneyTV'");
    view = finder.findRequiredView(source, R.id.mOrderAllMoneyTV1, "field 'mOrderAllMoneyTV1'");
    target.mOrderAllMoneyTV1 = finder.castView(view, R.id.mOrderAllMoneyTV1, "field 'mOrderAllMoneyTV1'");
    view = finder.findRequiredView(source, R.id.mAllGoodsNumber, "field 'mAllGoodsNumber'");
    target.mAllGoodsNumber = finder.castView(view, R.id.mAllGoodsNumber, "field 'mAllGoodsNumber'");
    view = finder.findRequiredView(source, R.id.mAddTimeTV, "field 'mAddTimeTV'");
    target.mAddTimeTV = finder.castView(view, R.id.mAddTimeTV, "field 'mAddTimeTV'");
    view = finder.findRequiredView(source, R.id.mYunFeiTV, "field 'mYunFeiTV'");
    target.mYunFeiTV = finder.castView(view, R.id.mYunFeiTV, "field 'mYunFeiTV'");
    view = finder.findRequiredView(source, R.id.mGoodsEndCLayout, "field 'mGoodsEndCLayout'");
    target.mGoodsEndCLayout = finder.castView(view, R.id.mGoodsEndCLayout, "field 'mGoodsEndCLayout'");
    view = finder.findRequiredView(source, R.id.mGoodsGroup, "field 'mGoodsGroup'");
    target.mGoodsGroup = finder.castView(view, R.id.mGoodsGroup, "field 'mGoodsGroup'");
  }

  /**
   * Nulls every field that bind assigned so the holder stops referencing the row's views; a field
   * later added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mStoreNameTV = null;
    target.mToStoreButtonIV = null;
    target.mOrderTypeTV = null;
    target.mGoodsHeadCLayout = null;
    target.mGoodsImageIV = null;
    target.mGoodsNameTV = null;
    target.mGoodsGroupTV = null;
    target.mGoodsRedPacketTV = null;
    target.mGoodsAllMoney = null;
    target.mGoodsNumberTV = null;
    target.mGoodsOneMoneyTV = null;
    target.mGoodsView = null;
    target.mGoodsRefuntTV = null;
    target.mGoodsCLayout = null;
    target.mDownButtonRightTV = null;
    target.mDownButtonLeftTV = null;
    target.mOrderAllMoneyTV = null;
    target.mOrderAllMoneyTV1 = null;
    target.mAllGoodsNumber = null;
    target.mAddTimeTV = null;
    target.mYunFeiTV = null;
    target.mGoodsEndCLayout = null;
    target.mGoodsGroup = null;
  }
}
