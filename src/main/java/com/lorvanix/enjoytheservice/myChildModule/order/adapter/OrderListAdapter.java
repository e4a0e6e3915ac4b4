/*
 * Shows a paged list of ordered goods in which each entry is one goods row, and consecutive rows
 * of the same order share a store header and an order footer. onBindViewHolder shows the header
 * when the entry is first of its order and the footer when it is last. The footer also exposes
 * status-dependent action buttons, and every tap is forwarded to the OnClickListener the host
 * supplies. The host calls setFirstData to replace the list and create the price formatter, then
 * setNextData to append further pages. Rows are recycled, so each bind sets visibility explicitly
 * for both branches of every optional section.
 */
package com.lorvanix.enjoytheservice.myChildModule.order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.Store;
import com.lorvanix.enjoytheservice.bean.StoreOrder;
import com.lorvanix.enjoytheservice.bean.StoreOrderGoods;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and as the Glide context for goods images.
     */
    private Context mContext;
    /**
     * Flattened list: one StoreOrderGoods per row, with the order grouping carried by its isFirst
     * and isEnd flags rather than by nesting.
     */
    private List<StoreOrderGoods> mGoodsList;
    private OnClickListener onClickListener;
    /**
     * Created only in setFirstData; every price in onBindViewHolder goes through it, so
     * setFirstData has to run before any row is bound.
     */
    private DecimalFormat format;

    /**
     * The list starts empty, so getItemCount is 0 and nothing binds (or needs format) until data
     * arrives.
     */
    public OrderListAdapter(Context mContext) {
        this.mContext = mContext;
        this.mGoodsList = new ArrayList<>();
    }

    /**
     * Replaces the whole list and redraws every row; the list is copied into the adapter's own
     * ArrayList, so later changes to the caller's list do not reach the adapter.
     */
    public void setFirstData(List<StoreOrderGoods> mGoodsList) {
        this.mGoodsList.clear();
        this.mGoodsList.addAll(mGoodsList);
        // "#0.00" keeps at least one integer digit and exactly two decimals, e.g. 0.5 becomes
        // "0.50" and 12 becomes "12.00".
        format = new DecimalFormat("#0.00");
        notifyDataSetChanged();
    }

    /**
     * Appends a page and notifies only the new range: with 10 rows held and 5 added, the size
     * becomes 15 and the insert starts at 15 - 5 = 10 with count 5.
     */
    public void setNextData(List<StoreOrderGoods> mGoodsList) {
        this.mGoodsList.addAll(mGoodsList);
        notifyItemRangeInserted(this.mGoodsList.size() - mGoodsList.size(), mGoodsList.size());
    }

    /**
     * There is a single view type, so every row inflates the full layout containing header, goods,
     * refund and footer sections, and binding hides what does not apply.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_orderlist, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills one goods row and decides which optional sections show, using the entry's first/end
     * flags, order status and refund state.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any exception in binding is caught below and printed, which leaves the row partly filled
        // instead of crashing the list.
        try {
            final StoreOrderGoods order = mGoodsList.get(position);
            // Only the first goods row of an order shows the store header with the store name and
            // status label.
            if (order.isFirst()) {
                holder.mGoodsHeadCLayout.setVisibility(View.VISIBLE);
                holder.mStoreNameTV.setText(order.getStoreOrder().getAgentStore().getStoreName());
                // Statuses outside these cases leave the label text as it was, which on a recycled
                // holder is whatever the previous row set.
                switch (order.getOrderStatus()) {
                    case C1:// 待付款
                        holder.mOrderTypeTV.setText("待付款");
                        break;
                    case C2:// 已付款 待发货
                        holder.mOrderTypeTV.setText("待发货");
                        break;
                    case C3:// 已发货 待收货
                        holder.mOrderTypeTV.setText("待收货");
                        break;
                    case C4:// 已收货  待评价
                        holder.mOrderTypeTV.setText("待评价");
                        break;
                    case C5:
                        holder.mOrderTypeTV.setText("已关闭");
                        break;
                    case C6:
                        holder.mOrderTypeTV.setText("已完成");
                        break;
                    case C13:
                        holder.mOrderTypeTV.setText("已结束");
                        break;
                    default:
                        break;
                }
                // The store name and the arrow icon both open the same store; the listener is read
                // at click time, so one set after binding still receives the tap.
                holder.mStoreNameTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onToStoreData(order.getStoreOrder().getAgentStore());
                        }
                    }
                });
                holder.mToStoreButtonIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onToStoreData(order.getStoreOrder().getAgentStore());
                        }
                    }
                });
            } else {
                // Hiding the header on non-first rows is needed because a recycled holder may come
                // from a first row.
                holder.mGoodsHeadCLayout.setVisibility(View.GONE);
            }
            // The footer appears only on the last goods row of an order and carries order-wide
            // freight, item count and total price.
            if (order.isEnd()) {
                holder.mGoodsEndCLayout.setVisibility(View.VISIBLE);
                // Both buttons, the divider view and the extend-receipt text are hidden first, so
                // only the status case below re-opens what it needs and a recycled footer keeps
                // none of a previous order's buttons.
                holder.mDownButtonLeftTV.setVisibility(View.GONE);
                holder.mDownButtonRightTV.setVisibility(View.GONE);
                holder.mGoodsView.setVisibility(View.GONE);
                holder.mAddTimeTV.setVisibility(View.GONE);
                // Freight and order total are converted with Double.valueOf and formatted, e.g. an
                // order price of 88 shows as "￥88.00".
                holder.mYunFeiTV.setText("运费 " + format.format(Double.valueOf(order.getStoreOrder().getExpress())));
                holder.mAllGoodsNumber.setText("共" + order.getGoodsAllNumber() + "件商品");
                holder.mOrderAllMoneyTV.setText("￥" + format.format(Double.valueOf(order.getStoreOrder().getOrderPrice())));
                switch (order.getOrderStatus()) {
                    case C1:// 待付款
                        holder.mDownButtonLeftTV.setVisibility(View.VISIBLE);
                        holder.mDownButtonRightTV.setVisibility(View.VISIBLE);
                        holder.mDownButtonLeftTV.setText("取消订单");
                        holder.mDownButtonRightTV.setText("立即付款");
                        // Click listeners are replaced on every bind and capture this row's order,
                        // so a recycled button never acts on an earlier order.
                        holder.mDownButtonLeftTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (onClickListener != null) {
                                    onClickListener.onDelOrder(order);
                                }
                            }
                        });
                        holder.mDownButtonRightTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (onClickListener != null) {
                                    onClickListener.onNewPayment(order);
                                }
                            }
                        });
                        break;
                    // This case sets the left button's text and listener but does not change its
                    // visibility.
                    case C2:// 已付款 待发货
                        holder.mDownButtonLeftTV.setText("提醒发货");
                        holder.mDownButtonLeftTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (onClickListener != null) {
                                    onClickListener.oReminderShipment(order);
                                }
                            }
                        });
                        break;
                    // Shipped orders show both buttons plus the extend-receipt text, each
                    // forwarding the order to its own callback.
                    case C3:// 已发货 待收货
                        holder.mDownButtonLeftTV.setVisibility(View.VISIBLE);
                        holder.mDownButtonRightTV.setVisibility(View.VISIBLE);
                        holder.mDownButtonLeftTV.setText("查看物流");
                        holder.mDownButtonRightTV.setText("确认收货");
                        holder.mAddTimeTV.setVisibility(View.VISIBLE);
                        holder.mDownButtonLeftTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (onClickListener != null) {
                                    onClickListener.onSelectlogistics(order);
                                }
                            }
                        });
                        holder.mDownButtonRightTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (onClickListener != null) {
                                    onClickListener.onConfirmReceipt(order);
                                }
                            }
                        });
                        holder.mAddTimeTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (onClickListener != null) {
                                    onClickListener.onExtendedReceipt(order);
                                }
                            }
                        });
                        break;
                    // Only the right button is shown for this status, leaving the left one hidden
                    // from the reset above.
                    case C4:// 已收货  待评价
                        holder.mDownButtonRightTV.setVisibility(View.VISIBLE);
                        holder.mDownButtonRightTV.setText("评价");
                        holder.mDownButtonRightTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (onClickListener != null) {
                                    onClickListener.onEvaluate(order);
                                }
                            }
                        });
                        break;
                    // Any other status keeps both footer buttons and the extend-receipt text
                    // hidden.
                    default:
                        break;
                }
            } else {
                // Non-last rows show the divider view and hide the footer, the reverse of the
                // branch above.
                holder.mGoodsView.setVisibility(View.VISIBLE);
                holder.mGoodsEndCLayout.setVisibility(View.GONE);
            }
            // The refund label shows only when the goods have a refund log with a non-null state;
            // tapping it opens that refund's details.
            if (order.getRefundLog() != null && order.getRefundLog().getRefundState() != null) {// 有退单  直接跳转退单详情
                holder.mGoodsRefuntTV.setVisibility(View.VISIBLE);
                // A refund state not listed here shows the label with whatever text it already
                // had.
                switch (order.getRefundLog().getRefundState()) {
                    case C13:// 完成
                        holder.mGoodsRefuntTV.setText("退款/完成");
                        break;
                    case C11:// 申请中
                        holder.mGoodsRefuntTV.setText("退款/申请中");
                        break;
                    case C12:// 已驳回
                        holder.mGoodsRefuntTV.setText("退款/已驳回");
                        break;
                    case C14:// 退货中
                        holder.mGoodsRefuntTV.setText("退款/退货中");
                        break;
                    case C15:// 待退货
                        holder.mGoodsRefuntTV.setText("退款/待退货");
                        break;
                    case C16:// 待发货
                        holder.mGoodsRefuntTV.setText("退款/待发货");
                        break;
                    case C17:// 平台介入
                        holder.mGoodsRefuntTV.setText("退款/平台介入");
                        break;
                    default:
                        break;
                }
                holder.mGoodsRefuntTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onToRefuntDatails(order);
                        }
                    }
                });
            } else {
                // Hidden explicitly so a recycled row does not keep a previous row's refund label.
                holder.mGoodsRefuntTV.setVisibility(View.GONE);
            }
            // The image load has its own try, so a failure here still lets name, count and prices
            // below be filled.
            try {
                GlideApp.with(mContext)
                        .load(Config.Url(order.getGoodsPictureLink()))
                        .into(holder.mGoodsImageIV);
                // Logs the resolved image URL at error level, tagged with the row position.
                Log.e(position + "商品图片", Config.Url(order.getGoodsPictureLink()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Per-goods fields: quantity shown as "x" plus the amount, unit price without a
            // currency sign and line total with "￥", both through format.
            holder.mGoodsNameTV.setText(order.getGoodsName());
            holder.mGoodsNumberTV.setText("x" + order.getAmount());
            holder.mGoodsOneMoneyTV.setText(format.format(Double.valueOf(order.getActualOutPrice())));
            holder.mGoodsAllMoney.setText("￥" + format.format(Double.valueOf(order.getFinalOutPriceSum())));
            holder.mGoodsGroupTV.setText(order.getAttributeString());
            // A null or empty packet string clears the text, so a recycled row does not show an
            // earlier row's value.
            if (order.getGoodsPacketString() != null && order.getGoodsPacketString().length() > 0) {
                holder.mGoodsRedPacketTV.setText(order.getGoodsPacketString());
            } else {
                holder.mGoodsRedPacketTV.setText("");
            }
            // Every view referenced by the layout Group gets the same listener opening this row's
            // order details, so a tap anywhere in the goods area behaves the same.
            for (int id : holder.mGoodsGroup.getReferencedIds()) holder.itemView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onToOrderDatails(order.getStoreOrder());
                    }
                }
            });
        } catch (Exception e) {
            // Errors from any step above, such as a null nested object or format not yet created,
            // end up here and only print a stack trace.
            e.printStackTrace();
        }
    }

    /**
     * One row per goods entry; header and footer are parts of rows, not separate items.
     */
    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * Can be called before or after rows are bound, because every click handler reads this field
     * when tapped.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callbacks the host implements; row actions pass either the tapped StoreOrderGoods, its
     * StoreOrder or its Store, depending on the target.
     */
    public interface OnClickListener {
        public void onToStoreData(Store store);

        public void onToOrderDatails(StoreOrder storeOrder);

        public void onToRefuntDatails(StoreOrderGoods storeOrder);

        public void onDelOrder(StoreOrderGoods storeOrder);// 取消订单

        public void onNewPayment(StoreOrderGoods storeOrder);// 立即付款

        public void onUpdateAddress(StoreOrderGoods storeOrder);// 修改收货地址

        public void onConfirmReceipt(StoreOrderGoods storeOrder);// 确认收货

        public void onExtendedReceipt(StoreOrderGoods storeOrder);// 延长收货

        public void onBuyAgent(StoreOrderGoods storeOrder);

        public void onSelectlogistics(StoreOrderGoods storeOrder);// 查看物流

        public void onEvaluate(StoreOrderGoods storeOrder);// 去评价

        public void oReminderShipment(StoreOrderGoods storeOrder);// 提醒发货
    }

    /**
     * Holds the row's views; the fields are package-visible so the binder in this package can
     * assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mStoreNameTV;
        ImageView mToStoreButtonIV;
        TextView mOrderTypeTV;
        ConstraintLayout mGoodsHeadCLayout;
        RadiusImageView mGoodsImageIV;
        TextView mGoodsNameTV;
        TextView mGoodsGroupTV;
        TextView mGoodsRedPacketTV;
        TextView mGoodsAllMoney;
        TextView mGoodsNumberTV;
        TextView mGoodsOneMoneyTV;
        Group mGoodsGroup;
        View mGoodsView;
        TextView mGoodsRefuntTV;
        ConstraintLayout mGoodsCLayout;
        TextView mDownButtonRightTV;
        TextView mDownButtonLeftTV;
        TextView mOrderAllMoneyTV;
        TextView mOrderAllMoneyTV1;
        TextView mAllGoodsNumber;
        TextView mAddTimeTV;
        TextView mYunFeiTV;
        ConstraintLayout mGoodsEndCLayout;

        /**
         * ButterKnife.bind fills every field above from itemView, once when the holder is created;
         * recycled holders reuse those references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
