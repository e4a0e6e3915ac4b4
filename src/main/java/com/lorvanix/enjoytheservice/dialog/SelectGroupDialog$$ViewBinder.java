/*
 * Connects SelectGroupDialog's view fields to the views of its inflated layout. bind looks up each
 * of fifteen views by resource id in the given source, casts it to the type its field declares and
 * stores it; unbind clears the same fields again. bind has to run after the dialog's layout is
 * set, because every lookup is required. Once unbind has run, the dialog no longer holds
 * references to those views.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class SelectGroupDialog$$ViewBinder<T extends SelectGroupDialog>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each line calls findRequiredView, which fails with the quoted field description when the id is
   * missing from the source. It then calls castView, which checks that the found view matches the
   * field's type. So a layout that lacks one of these ids, or holds a different widget type under
   * it, stops binding at that field.
   */
  public void bind(final ButterKnife.Finder finder, T dialog, Object source)
  {
    dialog.mGoodsImage2IV = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.mGoodsImage2IV, "field 'mGoodsImage2IV'"), R.id.mGoodsImage2IV, "field 'mGoodsImage2IV'"));
    dialog.textView18 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.textView18, "field 'textView18'"), R.id.textView18, "field 'textView18'"));
    dialog.mGoodsGroupMoneyTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mGoodsGroupMoneyTV, "field 'mGoodsGroupMoneyTV'"), R.id.mGoodsGroupMoneyTV, "field 'mGoodsGroupMoneyTV'"));
    dialog.mGoodsStocks = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mGoodsStocks, "field 'mGoodsStocks'"), R.id.mGoodsStocks, "field 'mGoodsStocks'"));
    dialog.constraintLayout7 = ((ConstraintLayout)finder.castView((View)finder.findRequiredView(source, R.id.constraintLayout7, "field 'constraintLayout7'"), R.id.constraintLayout7, "field 'constraintLayout7'"));
    // The dialog's onCreate gives this list its layout manager and adapter right after binding, so
    // the field must already be set by then.
    dialog.mGroupRecylerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.mGroupRecylerView, "field 'mGroupRecylerView'"), R.id.mGroupRecylerView, "field 'mGroupRecylerView'"));
    // This view and mGroupBuyButtonTV have nearly the same name. In the dialog this one is the
    // cart-mode confirm button that calls onOK, and mGroupBuyButtonTV is the goods-mode buy button
    // that calls onBuy.
    dialog.mGroupBuyButtonTVl = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mGroupBuyButtonTVl, "field 'mGroupBuyButtonTVl'"), R.id.mGroupBuyButtonTVl, "field 'mGroupBuyButtonTVl'"));
    dialog.mCartSelectCl = ((ConstraintLayout)finder.castView((View)finder.findRequiredView(source, R.id.mCartSelectCl, "field 'mCartSelectCl'"), R.id.mCartSelectCl, "field 'mCartSelectCl'"));
    dialog.mDownGoodsNumberTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mDownGoodsNumberTV, "field 'mDownGoodsNumberTV'"), R.id.mDownGoodsNumberTV, "field 'mDownGoodsNumberTV'"));
    dialog.mGoodsNumberTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'"), R.id.mGoodsNumberTV, "field 'mGoodsNumberTV'"));
    dialog.mUpGoodsNumberTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mUpGoodsNumberTV, "field 'mUpGoodsNumberTV'"), R.id.mUpGoodsNumberTV, "field 'mUpGoodsNumberTV'"));
    dialog.textView23 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.textView23, "field 'textView23'"), R.id.textView23, "field 'textView23'"));
    dialog.mGroupAddCarButtonTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mGroupAddCarButtonTV, "field 'mGroupAddCarButtonTV'"), R.id.mGroupAddCarButtonTV, "field 'mGroupAddCarButtonTV'"));
    dialog.mGroupBuyButtonTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mGroupBuyButtonTV, "field 'mGroupBuyButtonTV'"), R.id.mGroupBuyButtonTV, "field 'mGroupBuyButtonTV'"));
    dialog.mGoodsSelectCl = ((ConstraintLayout)finder.castView((View)finder.findRequiredView(source, R.id.mGoodsSelectCl, "field 'mGoodsSelectCl'"), R.id.mGoodsSelectCl, "field 'mGoodsSelectCl'"));
  }
  
  /**
   * Sets every field that bind filled back to null, in the same order. After this the dialog must
   * not touch these fields until bind runs again.
   */
  public void unbind(T dialog)
  {
    dialog.mGoodsImage2IV = null;
    dialog.textView18 = null;
    dialog.mGoodsGroupMoneyTV = null;
    dialog.mGoodsStocks = null;
    dialog.constraintLayout7 = null;
    dialog.mGroupRecylerView = null;
    dialog.mGroupBuyButtonTVl = null;
    dialog.mCartSelectCl = null;
    dialog.mDownGoodsNumberTV = null;
    dialog.mGoodsNumberTV = null;
    dialog.mUpGoodsNumberTV = null;
    dialog.textView23 = null;
    dialog.mGroupAddCarButtonTV = null;
    dialog.mGroupBuyButtonTV = null;
    dialog.mGoodsSelectCl = null;
  }
}
