/*
 * Lists a user's coupons in a RecyclerView, one item_dialog_coupon row each, showing the discount,
 * the minimum spend and the end date. Each row's use controls are the views referenced by a
 * ConstraintLayout Group. A tap on any of them passes that row's coupon to the OnUseCoupon
 * listener if one is set. The list is kept as passed, not copied, and its size drives
 * getItemCount.
 */
package com.lorvanix.enjoytheservice.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HUserGoodsCoupons;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 优惠券列表适配器
 */

public class CouponAdaper extends RecyclerView.Adapter<CouponAdaper.ViewHolder> {

    private List<HUserGoodsCoupons> goodsCouponsList;

    private Context mContent;

    private OnUseCoupon onUseCoupon;

    public interface OnUseCoupon {
        void onUse(HUserGoodsCoupons data);
    }

    public CouponAdaper(Context context, List<HUserGoodsCoupons> goodsCouponsList) {
        mContent = context;
        this.goodsCouponsList = goodsCouponsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContent).inflate(R.layout.item_dialog_coupon, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HUserGoodsCoupons data = goodsCouponsList.get(position);
        // For example, a discount of 10 and a limit of 100 display as "￥10" and "满100可用".
        holder.mDiscountTV.setText("￥" + data.getDiscount());
        holder.mLimitTV.setText("满" + data.getLimitAmount() + "可用");

        // A new formatter is created on every bind; the pattern keeps year, month and day, drops
        // the time, and ends with a space.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");

        holder.mTimeTV.setText(simpleDateFormat.format(data.getEndDate()));

        // A Group does not forward clicks to its members, so the listener goes on each referenced
        // view. Rebinding replaces these listeners, so a recycled row reports the coupon at its
        // new position.
        for (int id : holder.mUse.getReferencedIds()) holder.itemView.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onUseCoupon != null) {
                    onUseCoupon.onUse(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since its size is read here.
        return goodsCouponsList.size();
    }

    public void setOnUseCoupon(OnUseCoupon onUseCoupon) {
        this.onUseCoupon = onUseCoupon;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        // 由 CouponAdaper$ViewHolder$$ViewBinder 绑定
        TextView mDiscountTV;
        TextView mLimitTV;
        TextView mTimeTV;
        Group mUse;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
