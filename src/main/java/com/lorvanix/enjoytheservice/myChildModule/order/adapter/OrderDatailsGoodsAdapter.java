/*
 * Feeds a RecyclerView with the goods of one store order, one row per item. `setdata` replaces the
 * adapter's own list and triggers a full redraw. `onBindViewHolder` then shows the store header on
 * the first row and the totals footer on the last row, and fills every row with goods, price,
 * service-person and refund-button state. A tap on the refund button is passed to whatever
 * `OnClickListener` is set at the moment of the tap. Row views are reached through `ViewHolder`,
 * whose fields are filled by `ButterKnife.bind` in its constructor.
 */
package com.lorvanix.enjoytheservice.myChildModule.order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.StoreOrderGoods;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 *  订单商品列表的适配器
 */

public class OrderDatailsGoodsAdapter extends RecyclerView.Adapter<OrderDatailsGoodsAdapter.ViewHolder> {

    //商品数据源
    private List<StoreOrderGoods> mGoodsList;

    // 金额格式
    private DecimalFormat format = new DecimalFormat("#0.00");

    //商品内容加载器
    private Context mContent;
    /**
     * Read only when a refund button is tapped, so it may be set before or after data arrives;
     * while null, taps do nothing.
     */
    private OnClickListener onClickListener;

    /**
     * The list starts empty, so `getItemCount` is 0 until `setdata` is called.
     */
    public OrderDatailsGoodsAdapter(Context mContent) {
        this.mContent = mContent;
        mGoodsList = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until `setdata` is called again; a null argument makes `addAll` throw.
     */
    public void setdata(List<StoreOrderGoods> list) {
        mGoodsList.clear();
        mGoodsList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public OrderDatailsGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `attachToRoot` is false because the RecyclerView attaches the row itself; the parent is
        // passed only to supply layout params.
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_orderdatails_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            OrderDatailsGoodsAdapter.ViewHolder holder, int position) {

        // Any exception while binding is printed and swallowed, so that row keeps whatever was set
        // before the failing call.
        try {
            StoreOrderGoods goods = mGoodsList.get(position);
            // Header and footer are reset to `GONE` on every bind, because holders are recycled
            // and one that showed the header at position 0 may be reused for a middle row.
            holder.mStoreLLayout.setVisibility(View.GONE);
            // 第一个商品时显示店铺信息
            if (position == 0) {
                holder.mStoreLLayout.setVisibility(View.VISIBLE);
                if (goods.getStoreOrder().getAgentStore() != null) {
                    GlideApp.with(mContent).load(Config.Url(goods.getStoreOrder().getAgentStore().getWsStoreLogo())).into(holder.mStoreImageIV);
                    holder.mStoreNameTV.setText(goods.getStoreOrder().getAgentStore().getStoreName());
                }
            }
            holder.mViewDownCLayout.setVisibility(View.GONE);
            // 设置最后一个商品的时候底部总计有数据并显示
            if (position == mGoodsList.size() - 1) {
                holder.mViewDownCLayout.setVisibility(View.VISIBLE);
                // `#0.00` always prints two decimals with no grouping, e.g. 1234.5 becomes
                // `￥1234.50` and 0.456 becomes `￥0.46`.
                holder.mAllMoneyTV.setText("￥" + format.format(Double.valueOf(goods.getStoreOrder().getOrderPrice())));
                holder.mFreightTV.setText("￥" + format.format(Double.valueOf(goods.getStoreOrder().getExpress())));
                // When the coupon text is null, the label is not touched and keeps its previous
                // text.
                if (goods.getStoreOrder().getCouponText() != null) {
                    holder.mOrderRedTV.setText(goods.getStoreOrder().getCouponText());
                }
                holder.mOrderNodeTV.setText(goods.getStoreOrder().getRemark() == null ? "普通订单" : goods.getStoreOrder().getRemark());
                // Only `C1` through `C4` set the label; any other status leaves it unchanged, and
                // a null status throws and is caught above.
                switch (goods.getStoreOrder().getOrderStatus()) {
                    case C1:
                        holder.mAllMoneyTV1.setText("需付款");
                        break;
                    case C2:
                        holder.mAllMoneyTV1.setText("总价");
                        break;
                    case C3:
                        holder.mAllMoneyTV1.setText("总价");
                        break;
                    case C4:
                        holder.mAllMoneyTV1.setText("总价");
                        break;
                }
                holder.mAllGoodsNumber.setText("共" + goods.getGoodsAllNumber() + "件");
            }

            // 设置商品的信息
            GlideApp.with(mContent).load(Config.Url(goods.getGoodsPictureLink())).into(holder.mGoodsImageIV);
            // Concatenating with `""` makes a null name display as the text `null` instead of
            // throwing.
            holder.mGoodsNameTV.setText(goods.getGoodsName() + "");
            holder.mGoodsNumberTV.setText(goods.getAmount() + "件");
            // Without an assigned employee, the row falls back to a fixed service label and a
            // bundled avatar.
            if (goods.getEmployee() != null) {
                holder.mServiceNameTV.setText(goods.getEmployee().getName() + "");
                GlideApp.with(mContent).load(Config.Url(goods.getEmployee().getHeadPic())).into(holder.mServiceImageView);
            } else {
                holder.mServiceNameTV.setText("客服");
                GlideApp.with(mContent).load(R.mipmap.man).into(holder.mServiceImageView);
            }
            holder.mGoodsGroupTV.setText(goods.getAttributeString());
            holder.mGoodsRedPacketTV.setText(goods.getGoodsPacketString());
            // The unit price and the line total are formatted with the same `#0.00` pattern, but
            // without the currency sign used in the footer.
            holder.mOneGoodsMoneyTV.setText(format.format(Double.valueOf(goods.getActualOutPrice())));
            holder.mGoodsMoneyTV.setText(format.format(Double.valueOf(goods.getFinalOutPriceSum())));

            Log.e("aaaaaaaaaaaaaaa", goods.getStoreOrder().getOrderStatus().getInt() + "");
            // The refund button appears only for status values 2, 3, 4 and 6; for example, 5 hides
            // it.
            int orderStatus = goods.getStoreOrder().getOrderStatus().getInt();
            // 只有订单状态为 2、3、4、6 时显示退款按钮
            if (orderStatus != 2
                    && orderStatus != 3
                    && orderStatus != 4
                    && orderStatus != 6) {
                holder.mReturbButtonIV.setVisibility(View.GONE);
            } else {
                holder.mReturbButtonIV.setVisibility(View.VISIBLE);
                // A refund log with a non-null state gives a red button labelled by state; states
                // outside `C11`–`C17` keep the earlier label but still get red styling.
                if (goods.getRefundLog() != null && goods.getRefundLog().getRefundState() != null) {
                    switch (goods.getRefundLog().getRefundState()) {

                        case C11:

                            holder.mReturbButtonIV.setText("退款/申请中");

                            break;
                        case C12:

                            holder.mReturbButtonIV.setText("退款/已驳回");
                            break;
                        case C13:

                            holder.mReturbButtonIV.setText("退款/完成");
                            break;
                        case C14:

                            holder.mReturbButtonIV.setText("退款/退货中");
                            break;
                        case C15:
                            holder.mReturbButtonIV.setText("退款/待退货");
                            break;
                        case C16:
                            holder.mReturbButtonIV.setText("退款/待发货");
                            break;
                        case C17:
                            holder.mReturbButtonIV.setText("退款/平台介入");
                            break;
                    }
                    holder.mReturbButtonIV.setBackgroundResource(R.drawable.bg_o_red1);
                    holder.mReturbButtonIV.setTextColor(mContent.getResources().getColor(R.color.redf5));
                } else {
                    // With no refund in progress, the button is reset to gray with the plain
                    // refund label, undoing red styling left by a recycled row.
                    holder.mReturbButtonIV.setBackgroundResource(R.drawable.bg_o_gray);
                    holder.mReturbButtonIV.setTextColor(mContent.getResources().getColor(R.color.black));
                    holder.mReturbButtonIV.setText("退款");
                }

            }


            // The warranty block is shown only for a non-null, non-empty picture string.
            if (goods.getGoodsWarrantyPicture() != null && goods.getGoodsWarrantyPicture().length() > 0) {
                holder.Warranty.setVisibility(View.VISIBLE);

            } else {
                holder.Warranty.setVisibility(View.GONE);
            }
            // A new listener is set on every bind and captures this position's `goods`, so a
            // recycled holder reports the item it currently shows.
            holder.mReturbButtonIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.returnMoney(goods);
                    }
                }
            });

            // The service icon is hidden on every row regardless of data.
            holder.toService.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * Fields are package-private so the binder in this package can assign them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RadiusImageView mStoreImageIV;
        TextView mStoreNameTV;
        LinearLayout mStoreLLayout;
        Group mToGoodsGroup;
        TextView mReturbButtonIV;
        RadiusImageView mGoodsImageIV;
        TextView mGoodsNameTV;
        TextView mGoodsGroupTV;
        TextView mGoodsNumberTV;
        View mGoodsView;
        TextView textView22;
        TextView mGoodsMoneyTV;
        TextView mOneGoodsMoneyTV;
        LinearLayout Warranty;
        TextView mGoodsRedPacketTV;
        ImageView toService;
        CircleImageView mServiceImageView;
        TextView mServiceNameTV;
        View view;
        ConstraintLayout mGoodsCLayout;
        TextView mDeliveryTypeTV1;
        TextView mDeliveryTypeTV;
        TextView mOrderNodeET1;
        TextView mOrderNodeTV;
        TextView mOrderRedTV1;
        TextView mOrderRedTV;
        TextView mFreightTV1;
        TextView mFreightTV;
        TextView mAllMoneyTV1;
        TextView mAllMoneyTV;
        ImageView mOrderNodeButtonTV;
        TextView mAllGoodsNumber;
        ConstraintLayout mViewDownCLayout;

        /**
         * `ButterKnife.bind` fills every field before `onBindViewHolder` can read them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callbacks for row actions; in this adapter only `returnMoney` is invoked, with the tapped
     * row's goods object.
     */
    public interface OnClickListener {
        /**
         * 联系商家
         */
        void onContactMerchant();

        /**
         * 退款
         *
         * @param goods
         */
        void returnMoney(StoreOrderGoods goods);

        /**
         * 添加备注
         *
         * @param EditTextDate
         */
        void onSetNode(String EditTextDate);
    }
}
