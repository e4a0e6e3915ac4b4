/*
 * Dialog that lists coupons in a vertical RecyclerView. Callers configure it through the chainable
 * setters, for example init(context).setGoodsCouponsList(list).setOnUseCoupon(listener), and then
 * show it. onCreate reads both values once, when it builds the CouponAdaper, so setter calls made
 * after the first show do not reach the adapter.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HUserGoodsCoupons;
import com.lorvanix.enjoytheservice.dialog.adapter.CouponAdaper;

import java.util.List;

/**
 * @describe:优惠券appDialog
 */
public class CouponDialog extends KBDialogParent1 {
    private List<HUserGoodsCoupons> goodsCouponsList;
    private CouponAdaper.OnUseCoupon onUseCoupon;

    /**
     * Package-visible so that CouponDialog$$ViewBinder in the same package can assign these
     * fields.
     */
    ImageView mReturnIV;
    RecyclerView mRecyclerView;

    public static CouponDialog init(Context context) {
        return new CouponDialog(context);
    }

    public CouponDialog(Context context) {
        super(context, R.style.HDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        // Must run after setContentView, so the ids exist, and before mRecyclerView is used below.
        ButterKnife.bind(this);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        CouponAdaper adaper = new CouponAdaper(getContext(), goodsCouponsList);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adaper);
        adaper.setOnUseCoupon(onUseCoupon);

    }

    public CouponDialog setGoodsCouponsList(List<HUserGoodsCoupons> goodsCouponsList) {
        this.goodsCouponsList = goodsCouponsList;
        return this;
    }

    public CouponDialog setOnUseCoupon(CouponAdaper.OnUseCoupon onUseCoupon) {
        this.onUseCoupon = onUseCoupon;
        return this;
    }
}
