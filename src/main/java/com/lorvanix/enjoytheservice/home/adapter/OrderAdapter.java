/*
 * Shows a list of orders in a RecyclerView, one card per order. Each card shows the store taken
 * from the first product, the order total, one row per product built by getGoodsView, and a note
 * field. Notes are kept per adapter position in a sparse array, so recycled views show the right
 * text. For each product it picks the best usable red packet, stores it on the product, and shows
 * the price after the coupon and packet discounts. User actions go out through
 * OnOrderClickListener, and every call checks first that a listener is set.
 */
package com.lorvanix.enjoytheservice.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanOrderReadyResult;
import com.lorvanix.enjoytheservice.bean.GoodsAttribute;
import com.lorvanix.enjoytheservice.bean.HGoodsRedPacketInstance;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单项
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyHolder> {

    /**
     * Context used for inflating views, loading images with Glide and computing money.
     */
    private Context mContext;
    /**
     * The adapter's own list instance; setOrderList copies entries into it instead of keeping the
     * caller's list.
     */
    private List<BeanOrderReadyResult.Order> mOrderList;   // 数据集合

    private OnOrderClickListener onOrderClickListener;

    /**
     * Note text keyed by adapter position, not by order. setOrderList does not clear it, so notes
     * stay attached to positions.
     */
    private SparseArray<String> mOrderNotes = new SparseArray<>();   // 备注，按位置保存

    /**
     * Replaces the contents and redraws every row.
     */
    public void setOrderList(List<BeanOrderReadyResult.Order> mOrderList) {
        this.mOrderList.clear();
        this.mOrderList.addAll(mOrderList);
        notifyDataSetChanged();
    }

    /**
     * 构造方法，传入上下文
     *
     * @param mContext
     */
    public OrderAdapter(Context mContext) {
        this.mContext = mContext;
        this.mOrderList = new ArrayList<>();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView's layout params
        // apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_cart_order, parent, false);
        MyHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        try {
            final BeanOrderReadyResult.Order order = mOrderList.get(position);
            // Store logo and name come from the first product. An order with no products throws
            // here, and the catch leaves the rest of the row unbound.
            GlideApp.with(mContext).load(Config.Url(order.getListProduct().get(0).getProduct().getAgentStoreLogo())).into(holder.mStoreImageIV);
            holder.mStoreNameTV.setText(order.getListProduct().get(0).getProduct().getAgentStoreName());
            holder.mAllMoney.setText(order.getOrderMoney(mContext) + "");
            // A recycled holder still holds the previous order's product rows, so they are removed
            // before the new ones are added.
            holder.mGoodsLL.removeAllViews();
            for (int i = 0; i < order.getListProduct().size(); i++) {
                ConstraintLayout viewGroup = holder.getGoodsView(mContext, order.getListProduct().get(i), onOrderClickListener, position, i);
                holder.mGoodsLL.addView(viewGroup);
            }
            // The old watcher must go before setText. Otherwise setText would fire it and write
            // this row's note into the position the holder last showed, and report it to the
            // listener.
            if (holder.mNoteWatcher != null) {
                holder.mOrderNodeET.removeTextChangedListener(holder.mNoteWatcher);
            }
            // Positions that were never edited show an empty note.
            holder.mOrderNodeET.setText(mOrderNotes.get(position, ""));
            // The watcher captures the position at bind time. Each keystroke stores the full text
            // there and passes it to onOrderNodeChange.
            holder.mNoteWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mOrderNotes.put(position, s.toString());
                    if (onOrderClickListener != null) {
                        onOrderClickListener.onOrderNodeChange(holder.mOrderNodeET.getText().toString(), position);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.mOrderNodeET.addTextChangedListener(holder.mNoteWatcher);

            // 去到时间选择
            for (int id : holder.toStoreData.getReferencedIds()) holder.itemView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOrderClickListener != null) {
                        onOrderClickListener.onOrderToStoreDate(order, position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * 自定义ViewHolder类
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        RadiusImageView mStoreImageIV;
        TextView mStoreNameTV;
        ImageView mToStoreImageIV;
        TextView mDeliveryTV;
        EditText mOrderNodeET;
        TextView mAllMoney;
        /**
         * Holds one inflated product row per product of the bound order.
         */
        LinearLayout mGoodsLL;    // 添加订单项
        Group toStoreData; // 去到选择日期
        /**
         * The watcher currently attached to mOrderNodeET, kept so the next bind can remove it.
         */
        TextWatcher mNoteWatcher;

        public MyHolder(View itemView) {
            super(itemView);
            mStoreImageIV = itemView.findViewById(R.id.mStoreImageIV);
            mStoreNameTV = itemView.findViewById(R.id.mStoreNameTV);
            mToStoreImageIV = itemView.findViewById(R.id.mToStoreImageIV);
            mDeliveryTV = itemView.findViewById(R.id.mDeliveryTV);
            mOrderNodeET = itemView.findViewById(R.id.mOrderNodeET);
            mAllMoney = itemView.findViewById(R.id.mAllMoney);
            mGoodsLL = itemView.findViewById(R.id.mGoodsLL);
            toStoreData = itemView.findViewById(R.id.toStoreData);
        }

        /**
         * Builds one product row. position is the order's adapter position and positionTwo is the
         * product's index within the order. If inflation fails, null is returned; if a later step
         * throws, the partly filled view is returned.
         */
        public ConstraintLayout getGoodsView(final Context context, final BeanOrderReadyResult.Product product, final OnOrderClickListener listener, final int position, final int positionTwo) {
            ConstraintLayout view = null;
            try {
                // Inflated with no parent, so the XML root's layout params are dropped and
                // mGoodsLL uses its defaults when adding the view.
                view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.item_order_goods, null);

                final TextView mStoreNameTV = view.findViewById(R.id.mStoreNameTV);
                mStoreNameTV.setText(product.getProduct().getGoods().getStoreName());
                final RadiusImageView mGoodsImageIV = view.findViewById(R.id.mGoodsImageIV);
                // The picture link is used when it is non-empty; otherwise the first goods image
                // is used, and a missing image list throws into the catch.
                if (product.getProduct().getGoods().getGoodsPictureLink() != null && product.getProduct().getGoods().getGoodsPictureLink().length() > 0) {
                    GlideApp.with(mContext).load(Config.Url(product.getProduct().getGoods().getGoodsPictureLink())).into(mGoodsImageIV);
                } else {
                    GlideApp.with(mContext).load(Config.Url(product.getProduct().getGoods().getGoodsImages().get(0).getImageUrl())).into(mGoodsImageIV);
                }

                final TextView mGoodsNameTV = view.findViewById(R.id.mGoodsNameTV);
                mGoodsNameTV.setText(product.getProduct().getGoods().getGoodsName());
                final TextView mGoodsGroupTV = view.findViewById(R.id.mGoodsGroupTV);

                // Group and attribute names are joined without a separator and each pair ends with
                // a space: ("Size", "L") and ("Color", "Red") give "SizeL ColorRed ".
                StringBuilder types = new StringBuilder();
                if (product.getListAttribute() != null) {
                    for (GoodsAttribute attribute : product.getListAttribute()) {
                        types.append(attribute.getGourpName()).append(attribute.getAttributeName()).append(" ");
                    }
                }
                mGoodsGroupTV.setText(types.toString());


                final TextView mGoodsOtherTV = view.findViewById(R.id.mGoodsOtherTV);
                final TextView mOneGoodsMoney = view.findViewById(R.id.mOneGoodsMoney);    // 金钱
                final TextView mGoodsNumberTV = view.findViewById(R.id.mGoodsNumberTV);    // 数量
                mGoodsNumberTV.setText(product.getAmount() + "");
                final TextView mCouponTV = view.findViewById(R.id.mCouponTV);
                final TextView mWholesaleTV = view.findViewById(R.id.mWholesaleTV);

                final ImageView mToCouponIV = view.findViewById(R.id.mToCouponIV);
                /**
                 * 获取优惠卷
                 */
                List<HGoodsRedPacketInstance> list = product.getProduct().getGoods().getRedPackets();
                HGoodsRedPacketInstance instance = null;
                Log.e("优惠卷", String.valueOf(list));
                if (list != null && list.size() > 0) {
                    // Keeps packets whose limit is strictly below the product's money and picks
                    // the largest discount; on a tie the earlier packet stays. With money 100 and
                    // packets (50, 5), (80, 10), (100, 20), the last fails 100 < 100, so (80, 10)
                    // wins.
                    for (HGoodsRedPacketInstance instanceT : list) {
                        if (instanceT.getLimitAmount() < product.getGoodsMoney(context)) {
                            if (instance == null) {
                                instance = instanceT;
                            } else {
                                if (instanceT.getDiscountAmount() > instance.getDiscountAmount()) {
                                    instance = instanceT;
                                }
                            }
                        }
                    }

                    if (instance == null) {
                        mWholesaleTV.setText("暂无可用");
                    } else {
                        // "#0" prints no decimals, so a limit of 80 and a discount of 10 give
                        // 满80减10.
                        DecimalFormat format = new DecimalFormat("#0");
                        mWholesaleTV.setText("满" + format.format(instance.getLimitAmount()) + "减" + format.format(instance.getDiscountAmount()));
                        // Storing the packet on the product lets the total below subtract it. This
                        // runs on every bind, so onHaveRedpacket fires again whenever the row is
                        // rebuilt.
                        product.setGoodsRedPacketInstance(instance);
                        if (onOrderClickListener != null) {
                            onOrderClickListener.onHaveRedpacket(instance, position, positionTwo);
                        }
                    }
                } else {
                    mWholesaleTV.setText("暂无可用");
                }
                /**
                 计算出扣除优惠后的商品金额
                 */
                double totalGoodsMoney = product.getGoodsMoney(context);
                if (product.getGoodsCoupons() != null) {
                    totalGoodsMoney = totalGoodsMoney - Double.valueOf(product.getGoodsCoupons().getDiscount());
                }
                if (product.getGoodsRedPacketInstance() != null) {
                    totalGoodsMoney = totalGoodsMoney - Double.valueOf(product.getGoodsRedPacketInstance().getDiscountAmount());
                }

                // Two decimals always, so 80 is shown as "80.00".
                DecimalFormat df = new DecimalFormat("#0.00");
                mOneGoodsMoney.setText(df.format(totalGoodsMoney));

                mToCouponIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnGoodsToSelectCoupon(product, position, positionTwo);
                        }
                    }
                });
                // The coupon text opens the same coupon list with the same arguments as the arrow
                // above.
                mCouponTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnGoodsToSelectCoupon(product, position, positionTwo);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }

    /**
     * Callbacks for the order list; positions are adapter positions, and positionTwo is a
     * product's index within its order.
     */
    public interface OnOrderClickListener {
        void onOrderToStoreDate(BeanOrderReadyResult.Order order, int position);  // 去到选择日期

        void onOrderToSelectDelivery(BeanOrderReadyResult.Order order, int position);  // 去到选择配送方式

        void OnGoodsToSelectCoupon(BeanOrderReadyResult.Product product, int position, int positionTwo);  // 去到优惠卷列表

        /**
         * Called from getGoodsView each time a product row is built with a usable red packet.
         */
        void onHaveRedpacket(HGoodsRedPacketInstance instance, int position, int positionTwo);

        /**
         * Called on every keystroke in a note field with the full current text.
         */
        void onOrderNodeChange(String orderNode, int position);//触发备注
    }
}
