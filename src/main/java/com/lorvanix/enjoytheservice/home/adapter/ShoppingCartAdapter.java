/*
 * Shows shopping-cart entries in a RecyclerView, one row per entry, and turns store header and
 * footer sections on or off from each entry's start and end flags. setData works out each entry's
 * money and attribute text up front, then replaces the list and redraws everything.
 * onBindViewHolder fills a MyHoder from its entry and sets up the row's clicks. The adapter keeps
 * no selection or quantity state of its own: each click goes to the OnShoppintCartListener given
 * at construction, which is expected to change the data and hand a new list back through setData.
 */
package com.lorvanix.enjoytheservice.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.ShoppingCart;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.MyHoder> {
    /**
     * May be null; every click handler checks it before calling, so a null listener makes the
     * row's controls do nothing.
     */
    private OnShoppintCartListener shoppintCartListener;
    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 until setData is called; only setData changes its
     * contents.
     */
    private List<ShoppingCart> shoppingCartList;

    public ShoppingCartAdapter(Context mContext, OnShoppintCartListener shoppingCartListener) {
        this.shoppintCartListener = shoppingCartListener;
        this.mContext = mContext;
        shoppingCartList = new ArrayList<>();
    }

    /**
     * Changes the given entries in place before copying their references. Money is amount times
     * the entry's own goodsOutPrice when that is set and above zero, otherwise amount times the
     * goods' price, e.g. amount 3 at price 10 gives 30.
     */
    public void setData(List<ShoppingCart> shoppingCarts) {
        for (ShoppingCart cart : shoppingCarts) {
            if (cart.getGoodsOutPrice() != null && cart.getGoodsOutPrice() > 0) {
                cart.setMoney(cart.getAmount() * cart.getGoodsOutPrice());
            } else {
                cart.setMoney(cart.getAmount() * cart.getProduct().getGoods().getGoodsOutPrice());
            }
            // Builds "group:attribute" pairs joined by commas with no trailing comma, e.g. two
            // attributes give "Color:Red,Size:L"; null or empty attributes leave an empty string.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; cart.getAttributes() != null && i < cart.getAttributes().size(); i++) {
                builder.append(cart.getAttributes().get(i).getGourpName()).append(":").append(cart.getAttributes().get(i).getAttributeName());
                if (i < cart.getAttributes().size() - 1) {
                    builder.append(",");
                }
            }
            cart.setTextGroup(builder.toString());
        }
        // Replaces the whole list and redraws every row, since no per-item change is reported.
        this.shoppingCartList.clear();
        this.shoppingCartList.addAll(shoppingCarts);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so the row gets its layout params, but false because RecyclerView
        // attaches the view itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_shoppingcart, parent, false);
        return new MyHoder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHoder holder, int position) {
        // Any exception while binding, such as a null product or goods, stops binding this row and
        // is only printed.
        try {
            ShoppingCart cart = shoppingCartList.get(position);
            // The header appears only on an entry that starts a store group; its listeners are set
            // only then, because a GONE header cannot be clicked.
            if (cart.isStart()) {
                holder.mCartGoodsHeadCL.setVisibility(View.VISIBLE);

                holder.mStoreNameRB.setChecked(cart.isHeadChecked());
                holder.mStoreNameRB.setText("  " + cart.getProduct().getAgentStoreName());
                holder.mStoreNameRB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (shoppintCartListener != null) {
                            // Reports the checkbox state after the click has already toggled it;
                            // the listener decides what the data becomes.
                            shoppintCartListener.onStoreCheckedChange(cart, position, holder.mStoreNameRB.isChecked());
                        }
                    }
                });

                holder.mToStoreButtonIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (shoppintCartListener != null) {
                            shoppintCartListener.onGoStoreDate(cart);
                        }
                    }
                });
            } else {
                holder.mCartGoodsHeadCL.setVisibility(View.GONE);
            }

            // The footer marks the last entry of a store group.
            if (cart.isEnd()) {
                holder.mCartGoodsEndCL.setVisibility(View.VISIBLE);
            } else {
                holder.mCartGoodsEndCL.setVisibility(View.GONE);
            }

            // Set from the data on every bind because holders are reused; the view's own checked
            // state is only passed on in the click.
            holder.mGoodsRB.setChecked(cart.isChecked());
            holder.mGoodsRB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shoppintCartListener != null) {
                        shoppintCartListener.onGoodsCheckedChange(cart, position, holder.mGoodsRB.isChecked());
                    }
                }
            });

            // Image order: the picture link first, then the first gallery image, else clear the
            // view so a reused holder does not keep the previous row's picture.
            if (cart.getProduct().getGoods().getGoodsPictureLink() != null) {
                GlideApp.with(mContext).load(Config.Url(cart.getProduct().getGoods().getGoodsPictureLink())).into(holder.mGoodsImageIV);
            } else if (cart.getProduct().getGoods().getGoodsImages() != null && !cart.getProduct().getGoods().getGoodsImages().isEmpty()) {
                GlideApp.with(mContext).load(Config.Url(cart.getProduct().getGoods().getGoodsImages().get(0).getImageUrl())).into(holder.mGoodsImageIV);
            } else {
                GlideApp.with(mContext).clear(holder.mGoodsImageIV);
            }

            holder.mGoodsNameTV.setText(cart.getProduct().getGoods().getGoodsName());
            // With no attributes the attribute row is hidden, so its click listener below cannot
            // fire.
            if (cart.getAttributes()==null||cart.getAttributes().size()==0){
                holder.mGoodsGroupLL.setVisibility(View.GONE);
            }else {
                holder.mGoodsGroupLL.setVisibility(View.VISIBLE);
                holder.mGoodsGroupTV.setText(cart.getTextGroup());
            }


            // Shows the money computed in setData with a yuan sign.
            holder.mGoodsMoney.setText("¥" + cart.getMoney());
            holder.mGoodsNumberTV.setText("" + cart.getAmount());

            holder.mDownGoodsNumberTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the count from the label rather than the entry, so quick repeated taps
                    // build on the number last shown; at 1 it refuses to go lower.
                    int number = Integer.valueOf(holder.mGoodsNumberTV.getText().toString());
                    if (number == 1) {
                        Toast.makeText(mContext, "该商品不能减少了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A copy of the cart gets the new amount (the list keeps the original, which a
                    // failed update puts back), and the label shows it before the listener is told.
                    ShoppingCart changed = JSON.parseObject(JSON.toJSONString(cart), ShoppingCart.class);
                    // E.g. a label of 3 gives a copy with amount 2, and the label shows 2 right
                    // away.
                    changed.setAmount(number - 1);
                    holder.mGoodsNumberTV.setText("" + (number - 1));
                    if (shoppintCartListener != null) {
                        shoppintCartListener.onUpDateGoodsNumber(changed, position);
                    }
                }
            });

            holder.mUpGoodsNumberTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int number = Integer.valueOf(holder.mGoodsNumberTV.getText().toString());
                    // the amount may not grow beyond the stock
                    if (number >= cart.getProduct().getGoods().getStocks()) {
                        Toast.makeText(mContext, "该商品不能购买更多了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Same copy-then-report steps as the decrement: the bound entry stays
                    // unchanged until the listener supplies new data.
                    ShoppingCart changed = JSON.parseObject(JSON.toJSONString(cart), ShoppingCart.class);
                    changed.setAmount(number + 1);
                    holder.mGoodsNumberTV.setText("" + (number + 1));
                    if (shoppintCartListener != null) {
                        shoppintCartListener.onUpDateGoodsNumber(changed, position);
                    }
                }
            });

            // Opens attribute selection for this entry; only reachable while the attribute row is
            // visible.
            holder.mGoodsGroupLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shoppintCartListener != null) {
                        shoppintCartListener.onStartSelectGroup(cart, position);
                    }
                }
            });

            // A constraint Group has no click area of its own, so each view it references gets the
            // same listener, and a tap on any of them opens the goods details.
            for (int id : holder.mToGoods.getReferencedIds()) holder.itemView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shoppintCartListener != null) {
                        shoppintCartListener.onGoodsDate(cart);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry, including header and footer sections, which live inside rows.
        return shoppingCartList.size();
    }

    /**
     * Looks up the row's views once per inflated layout so binding does not search the tree again.
     */
    public class MyHoder extends RecyclerView.ViewHolder {
        ConstraintLayout mCartGoodsHeadCL;
        CheckBox mStoreNameRB;
        ImageView mToStoreButtonIV;
        CheckBox mGoodsRB;
        TextView mCartGoodsEndCL;
        RadiusImageView mGoodsImageIV;
        TextView mGoodsNameTV;
        LinearLayout mGoodsGroupLL;
        TextView mGoodsGroupTV;
        TextView mGoodsMoney;
        TextView mDownGoodsNumberTV;
        TextView mGoodsNumberTV;
        TextView mUpGoodsNumberTV;
        Group mToGoods;

        public MyHoder(@NonNull View itemView) {
            super(itemView);
            // Every id comes from item_shoppingcart; a missing id would leave the field null and
            // make binding fail inside the try.
            mToGoods = itemView.findViewById(R.id.mToGoods);
            mCartGoodsHeadCL = itemView.findViewById(R.id.mCartGoodsHeadCL);
            mStoreNameRB = itemView.findViewById(R.id.mStoreNameRB);
            mToStoreButtonIV = itemView.findViewById(R.id.mToStoreButtonIV);

            mGoodsRB = itemView.findViewById(R.id.mGoodsRB);
            mCartGoodsEndCL = itemView.findViewById(R.id.mCartGoodsEndCL);
            mGoodsImageIV = itemView.findViewById(R.id.mGoodsImageIV);
            mGoodsNameTV = itemView.findViewById(R.id.mGoodsNameTV);
            mGoodsGroupTV = itemView.findViewById(R.id.mGoodsGroupTV);
            mGoodsGroupLL = itemView.findViewById(R.id.mGoodsGroupLL);
            mGoodsMoney = itemView.findViewById(R.id.mGoodsMoney);
            mDownGoodsNumberTV = itemView.findViewById(R.id.mDownGoodsNumberTV);
            mGoodsNumberTV = itemView.findViewById(R.id.mGoodsNumberTV);
            mUpGoodsNumberTV = itemView.findViewById(R.id.mUpGoodsNumberTV);
        }
    }

    /**
     * Receives every user action from the rows; the implementer owns the cart data.
     * onUpDateGoodsNumber gets a copy carrying the requested amount, while the other methods get
     * the bound entry itself.
     */
    public interface OnShoppintCartListener {
        /**
         * 店铺是否选中
         *
         * @param cart
         * @param position
         * @param isCheck
         */
        void onStoreCheckedChange(ShoppingCart cart, int position, boolean isCheck);

        /**
         * 商品是否选中
         *
         * @param cart
         * @param position
         * @param isCheck
         */
        void onGoodsCheckedChange(ShoppingCart cart, int position, boolean isCheck);

        /**
         * 开始选择属性
         *
         * @param cart
         * @param position
         */
        void onStartSelectGroup(ShoppingCart cart, int position);


        /**
         * 商品跳转详情
         *
         * @param cart
         */
        void onGoodsDate(ShoppingCart cart);

        /**
         * 店铺跳转
         *
         * @param cart
         */
        void onGoStoreDate(ShoppingCart cart);

        /**
         * 刷新页面
         */
        void onUpDateGoodsNumber(ShoppingCart cart, int postion);
    }

}
