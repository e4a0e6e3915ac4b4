/*
 * Wires every view that OrderDatailsActivity uses to its field of the same name. bind looks up
 * each id in the already inflated layout, casts the view to the field's declared type and stores
 * it on the target. unbind clears the same fields back to null. ButterKnife.bind(this) in the
 * activity's onCreate reaches bind, so setContentView must run first. Every lookup is required, so
 * a layout missing any of these ids makes binding fail instead of leaving a null field.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

/**
 * The type bound lets one binder fill OrderDatailsActivity or any subclass of it. Because it
 * writes the fields directly, they must stay non-private in the activity and the class must stay
 * in the same package.
 */
public class OrderDatailsActivity$$ViewBinder<T extends OrderDatailsActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair of lines below follows one pattern. findRequiredView resolves the id against
     * source (the activity itself here), and castView converts the view to the field's type. The
     * quoted description is what ButterKnife names in the exception when a view is absent or of
     * another type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, and it is overwritten before each cast, so no
        // value carries over from one field to the next.
        View view;
        // Title bar group. The activity makes mReturnIV finish the screen and swaps its icon by
        // order state. It sets the heading text in mTitleNameTV and recolours mTitleLayout's
        // background in setTypeViewRed.
        view = finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV'");
        target.mReturnIV = finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");

        view = finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'");
        target.mTitleNameTV = finder.castView(view, R.id.mTitleNameTV, "field 'mTitleNameTV'");

        view = finder.findRequiredView(source, R.id.mTitleLayout, "field 'mTitleLayout'");
        target.mTitleLayout = finder.castView(view, R.id.mTitleLayout, "field 'mTitleLayout'");

        // These four text views receive the MM-dd date of their progress step from initView's
        // fall-through switch, and only when that date is non-null.
        view = finder.findRequiredView(source, R.id.mWanchengTV, "field 'mWanchengTV'");
        target.mWanchengTV = finder.castView(view, R.id.mWanchengTV, "field 'mWanchengTV'");

        view = finder.findRequiredView(source, R.id.mDaiShiHuoTV, "field 'mDaiShiHuoTV'");
        target.mDaiShiHuoTV = finder.castView(view, R.id.mDaiShiHuoTV, "field 'mDaiShiHuoTV'");

        view = finder.findRequiredView(source, R.id.mDaiFaHuoTV, "field 'mDaiFaHuoTV'");
        target.mDaiFaHuoTV = finder.castView(view, R.id.mDaiFaHuoTV, "field 'mDaiFaHuoTV'");

        view = finder.findRequiredView(source, R.id.mDaiFuKuanTV, "field 'mDaiFuKuanTV'");
        target.mDaiFuKuanTV = finder.castView(view, R.id.mDaiFuKuanTV, "field 'mDaiFuKuanTV'");

        // Seven radio buttons that initView only ever checks, never unchecks. Each LineRB is
        // checked in the same switch case as the next step's RB, for example mDaiShiHuoLineRB
        // together with mWanchengRB.
        view = finder.findRequiredView(source, R.id.mDaiFuKuanLineRB, "field 'mDaiFuKuanLineRB'");
        target.mDaiFuKuanLineRB = finder.castView(view, R.id.mDaiFuKuanLineRB, "field 'mDaiFuKuanLineRB'");

        view = finder.findRequiredView(source, R.id.mDaiFaHuoLineRB, "field 'mDaiFaHuoLineRB'");
        target.mDaiFaHuoLineRB = finder.castView(view, R.id.mDaiFaHuoLineRB, "field 'mDaiFaHuoLineRB'");

        view = finder.findRequiredView(source, R.id.mDaiShiHuoLineRB, "field 'mDaiShiHuoLineRB'");
        target.mDaiShiHuoLineRB = finder.castView(view, R.id.mDaiShiHuoLineRB, "field 'mDaiShiHuoLineRB'");

        view = finder.findRequiredView(source, R.id.mDaiFuKuanRB, "field 'mDaiFuKuanRB'");
        target.mDaiFuKuanRB = finder.castView(view, R.id.mDaiFuKuanRB, "field 'mDaiFuKuanRB'");

        view = finder.findRequiredView(source, R.id.mDaiFaHuoRB, "field 'mDaiFaHuoRB'");
        target.mDaiFaHuoRB = finder.castView(view, R.id.mDaiFaHuoRB, "field 'mDaiFaHuoRB'");

        view = finder.findRequiredView(source, R.id.mDaiShiHuoRB, "field 'mDaiShiHuoRB'");
        target.mDaiShiHuoRB = finder.castView(view, R.id.mDaiShiHuoRB, "field 'mDaiShiHuoRB'");

        view = finder.findRequiredView(source, R.id.mWanchengRB, "field 'mWanchengRB'");
        target.mWanchengRB = finder.castView(view, R.id.mWanchengRB, "field 'mWanchengRB'");

        // mOrderTypeCL and mOrderTypeOKCL are the two alternative header panels. initView hides
        // both, and setTypeViewRed then shows one of them. mOkTitleTV and mOkTypeImage get content
        // only for statuses C5 and C13.
        view = finder.findRequiredView(source, R.id.mOrderTypeCL, "field 'mOrderTypeCL'");
        target.mOrderTypeCL = finder.castView(view, R.id.mOrderTypeCL, "field 'mOrderTypeCL'");

        view = finder.findRequiredView(source, R.id.mOkTitleTV, "field 'mOkTitleTV'");
        target.mOkTitleTV = finder.castView(view, R.id.mOkTitleTV, "field 'mOkTitleTV'");

        view = finder.findRequiredView(source, R.id.mOkTypeImage, "field 'mOkTypeImage'");
        target.mOkTypeImage = finder.castView(view, R.id.mOkTypeImage, "field 'mOkTypeImage'");

        view = finder.findRequiredView(source, R.id.mOrderTypeOKCL, "field 'mOrderTypeOKCL'");
        target.mOrderTypeOKCL = finder.castView(view, R.id.mOrderTypeOKCL, "field 'mOrderTypeOKCL'");

        view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
        target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");

        // The express block is made visible only for C3 and C4. setExpressData writes a short
        // label into mExpressCityTV and the full station text into mExpressDataTV. A click on
        // mExpressCLayout opens ExpressActivity.
        view = finder.findRequiredView(source, R.id.mExpressCityTV, "field 'mExpressCityTV'");
        target.mExpressCityTV = finder.castView(view, R.id.mExpressCityTV, "field 'mExpressCityTV'");

        view = finder.findRequiredView(source, R.id.mExpressDataTV, "field 'mExpressDataTV'");
        target.mExpressDataTV = finder.castView(view, R.id.mExpressDataTV, "field 'mExpressDataTV'");

        view = finder.findRequiredView(source, R.id.toExpress, "field 'toExpress'");
        target.toExpress = finder.castView(view, R.id.toExpress, "field 'toExpress'");

        view = finder.findRequiredView(source, R.id.mExpressCLayout, "field 'mExpressCLayout'");
        target.mExpressCLayout = finder.castView(view, R.id.mExpressCLayout, "field 'mExpressCLayout'");

        view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
        target.imageView4 = finder.castView(view, R.id.imageView4, "field 'imageView4'");

        // The address block is filled from the order's OrderAddress: the name, then province,
        // city, area and street joined by single spaces, then the phone number.
        view = finder.findRequiredView(source, R.id.mAdderssNameTV, "field 'mAdderssNameTV'");
        target.mAdderssNameTV = finder.castView(view, R.id.mAdderssNameTV, "field 'mAdderssNameTV'");

        view = finder.findRequiredView(source, R.id.mAdderssCityTV, "field 'mAdderssCityTV'");
        target.mAdderssCityTV = finder.castView(view, R.id.mAdderssCityTV, "field 'mAdderssCityTV'");

        view = finder.findRequiredView(source, R.id.mAdderssPhoneTV, "field 'mAdderssPhoneTV'");
        target.mAdderssPhoneTV = finder.castView(view, R.id.mAdderssPhoneTV, "field 'mAdderssPhoneTV'");

        view = finder.findRequiredView(source, R.id.mAddressCLayout, "field 'mAddressCLayout'");
        target.mAddressCLayout = finder.castView(view, R.id.mAddressCLayout, "field 'mAddressCLayout'");

        // The activity gives this list a LinearLayoutManager and an OrderDatailsGoodsAdapter once
        // in onCreate. Rows then come from initView through setdata.
        view = finder.findRequiredView(source, R.id.mGoodsRecyclerView, "field 'mGoodsRecyclerView'");
        target.mGoodsRecyclerView = finder.castView(view, R.id.mGoodsRecyclerView, "field 'mGoodsRecyclerView'");

        // From here to mOKTimeTV, the activity writes text only into mOrderNumberTV,
        // mTransactionNumberTV, mEstablishTimeTV, mPaymentTimeTV, mDeliverGoodsTimeTV1 and
        // mOKTimeTV. The others are only shown or hidden, or left as the layout defines them.
        view = finder.findRequiredView(source, R.id.textView25, "field 'textView25'");
        target.textView25 = finder.castView(view, R.id.textView25, "field 'textView25'");

        view = finder.findRequiredView(source, R.id.mIntegralTV1, "field 'mIntegralTV1'");
        target.mIntegralTV1 = finder.castView(view, R.id.mIntegralTV1, "field 'mIntegralTV1'");

        view = finder.findRequiredView(source, R.id.mIntegralTV, "field 'mIntegralTV'");
        target.mIntegralTV = finder.castView(view, R.id.mIntegralTV, "field 'mIntegralTV'");

        view = finder.findRequiredView(source, R.id.mOrderNumberTV1, "field 'mOrderNumberTV1'");
        target.mOrderNumberTV1 = finder.castView(view, R.id.mOrderNumberTV1, "field 'mOrderNumberTV1'");

        view = finder.findRequiredView(source, R.id.mOrderNumberTV, "field 'mOrderNumberTV'");
        target.mOrderNumberTV = finder.castView(view, R.id.mOrderNumberTV, "field 'mOrderNumberTV'");

        view = finder.findRequiredView(source, R.id.mTransactionNumberTV1, "field 'mTransactionNumberTV1'");
        target.mTransactionNumberTV1 = finder.castView(view, R.id.mTransactionNumberTV1, "field 'mTransactionNumberTV1'");

        view = finder.findRequiredView(source, R.id.mTransactionNumberTV, "field 'mTransactionNumberTV'");
        target.mTransactionNumberTV = finder.castView(view, R.id.mTransactionNumberTV, "field 'mTransactionNumberTV'");

        view = finder.findRequiredView(source, R.id.mEstablishTimeTV1, "field 'mEstablishTimeTV1'");
        target.mEstablishTimeTV1 = finder.castView(view, R.id.mEstablishTimeTV1, "field 'mEstablishTimeTV1'");

        view = finder.findRequiredView(source, R.id.mEstablishTimeTV, "field 'mEstablishTimeTV'");
        target.mEstablishTimeTV = finder.castView(view, R.id.mEstablishTimeTV, "field 'mEstablishTimeTV'");

        view = finder.findRequiredView(source, R.id.mPaymentTimeTV1, "field 'mPaymentTimeTV1'");
        target.mPaymentTimeTV1 = finder.castView(view, R.id.mPaymentTimeTV1, "field 'mPaymentTimeTV1'");

        view = finder.findRequiredView(source, R.id.mPaymentTimeTV, "field 'mPaymentTimeTV'");
        target.mPaymentTimeTV = finder.castView(view, R.id.mPaymentTimeTV, "field 'mPaymentTimeTV'");

        // For the delivery pair, the value goes into mDeliverGoodsTimeTV1, while
        // mDeliverGoodsTimeTV is only toggled. In the completion pair, mOKTimeTV2 is the toggled
        // partner of mOKTimeTV.
        view = finder.findRequiredView(source, R.id.mDeliverGoodsTimeTV, "field 'mDeliverGoodsTimeTV'");
        target.mDeliverGoodsTimeTV = finder.castView(view, R.id.mDeliverGoodsTimeTV, "field 'mDeliverGoodsTimeTV'");

        view = finder.findRequiredView(source, R.id.mOKTimeTV2, "field 'mOKTimeTV2'");
        target.mOKTimeTV2 = finder.castView(view, R.id.mOKTimeTV2, "field 'mOKTimeTV2'");

        view = finder.findRequiredView(source, R.id.mOKTimeTV, "field 'mOKTimeTV'");
        target.mOKTimeTV = finder.castView(view, R.id.mOKTimeTV, "field 'mOKTimeTV'");

        view = finder.findRequiredView(source, R.id.mDeliverGoodsTimeTV1, "field 'mDeliverGoodsTimeTV1'");
        target.mDeliverGoodsTimeTV1 = finder.castView(view, R.id.mDeliverGoodsTimeTV1, "field 'mDeliverGoodsTimeTV1'");
        // Three bottom action buttons. initView hides them all on each pass, then per status shows
        // some of them, sets their text and replaces their click listeners.
        view = finder.findRequiredView(source, R.id.mDownButtonLeftTV, "field 'mDownButtonLeftTV'");
        target.mDownButtonLeftTV = finder.castView(view, R.id.mDownButtonLeftTV, "field 'mDownButtonLeftTV'");

        view = finder.findRequiredView(source, R.id.mDownButtonConterTV, "field 'mDownButtonConterTV'");
        target.mDownButtonConterTV = finder.castView(view, R.id.mDownButtonConterTV, "field 'mDownButtonConterTV'");

        view = finder.findRequiredView(source, R.id.mDownButtonRightTV, "field 'mDownButtonRightTV'");
        target.mDownButtonRightTV = finder.castView(view, R.id.mDownButtonRightTV, "field 'mDownButtonRightTV'");

    }

    /**
     * Nulls every field that bind set, in the same order, so the activity keeps no view references
     * afterwards. Any later code that touches these fields, such as a network callback reaching
     * initView, would then hit null.
     */
    @Override
    public void unbind(T target) {
        // This list must match bind one for one. A field added there but missing here would keep
        // its view after unbinding.
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleLayout = null;
        target.mWanchengTV = null;
        target.mDaiShiHuoTV = null;
        target.mDaiFaHuoTV = null;
        target.mDaiFuKuanTV = null;
        target.mDaiFuKuanLineRB = null;
        target.mDaiFaHuoLineRB = null;
        target.mDaiShiHuoLineRB = null;
        target.mDaiFuKuanRB = null;
        target.mDaiFaHuoRB = null;
        target.mDaiShiHuoRB = null;
        target.mWanchengRB = null;
        target.mOrderTypeCL = null;
        target.mOkTitleTV = null;
        target.mOkTypeImage = null;
        target.mOrderTypeOKCL = null;
        target.imageView2 = null;
        target.mExpressCityTV = null;
        target.mExpressDataTV = null;
        target.toExpress = null;
        target.mExpressCLayout = null;
        target.imageView4 = null;
        target.mAdderssNameTV = null;
        target.mAdderssCityTV = null;
        target.mAdderssPhoneTV = null;
        target.mAddressCLayout = null;
        target.mGoodsRecyclerView = null;
        target.textView25 = null;
        target.mIntegralTV1 = null;
        target.mIntegralTV = null;
        target.mOrderNumberTV1 = null;
        target.mOrderNumberTV = null;
        target.mTransactionNumberTV1 = null;
        target.mTransactionNumberTV = null;
        target.mEstablishTimeTV1 = null;
        target.mEstablishTimeTV = null;
        target.mPaymentTimeTV1 = null;
        target.mPaymentTimeTV = null;
        target.mDeliverGoodsTimeTV = null;
        target.mOKTimeTV2 = null;
        target.mOKTimeTV = null;
        target.mDeliverGoodsTimeTV1 = null;
        target.mDownButtonLeftTV = null;
        target.mDownButtonConterTV = null;
        target.mDownButtonRightTV = null;
    }
}
