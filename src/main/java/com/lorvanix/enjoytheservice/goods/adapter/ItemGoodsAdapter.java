/*
 * Shows goods as tiles, each with a picture and a formatted price, and reports a tapped tile's
 * product to one registered listener. The adapter keeps its own list of products, filled by the
 * constructor and replaced wholesale by setData, which then rebinds every row. Each bind reads the
 * product at its position, formats the price, starts an image load and attaches a click handler
 * that looks up the listener only when the tile is tapped.
 */
package com.lorvanix.enjoytheservice.goods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.Store;
import com.lorvanix.enjoytheservice.bean.StoreAgentProduct;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ItemGoodsAdapter extends RecyclerView.Adapter<ItemGoodsAdapter.ViewHolder> {
    /**
     * Read at tap time, not at bind time, so a listener set after rows are bound still receives
     * clicks. While it is null, taps are ignored.
     */
    public OnItemOnClickListener onItemOnClickListener;
    /**
     * Holds its own references to the products, never the caller's list, so later changes to the
     * caller's list have no effect until setData is called again.
     */
    private List<StoreAgentProduct> mData = new ArrayList<>();


    private Context mContext;
    private Store mStore;

    public ItemGoodsAdapter(Context context, List<StoreAgentProduct> data) {
        this.mContext = context;
        if (data != null) {
            mData.addAll(data);
        }

    }

    /**
     * A null list empties the adapter, and notifyDataSetChanged then redraws all rows.
     */
    public void setData(List<StoreAgentProduct> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_image, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ItemGoodsAdapter.ViewHolder holder, int position) {
        // Any exception while binding, such as missing goods, is printed and the row is reset to
        // an empty price, the placeholder image and no click listener.
        try {
            StoreAgentProduct product = mData.get(position);

            // stripTrailingZeros drops zero decimals and toPlainString avoids exponent form: 12.50
            // shows as ¥12.5 and 10.00 as ¥10, and 100, which stripping turns into 1E+2, still
            // shows as ¥100.
            String goodsPrice = new BigDecimal(product.getGoods().getGoodsPrice()).stripTrailingZeros().toPlainString();
            holder.mGoodsPriceTV.setText("¥" + goodsPrice);

            // The placeholder shows while the picture loads, and loading into the same view
            // replaces any request left from the row this holder showed before.
            GlideApp.with(mContext)
                    .load(Config.Url(product.getGoods().getGoodsPictureLink()))
                    .placeholder(R.mipmap.placeholder)
                    .into(holder.mItemImageIV);

            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemOnClickListener!= null){
                        onItemOnClickListener.onItemClicked(product);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            holder.mGoodsPriceTV.setText("");
            GlideApp.with(mContext).clear(holder.mItemImageIV);
            holder.mItemImageIV.setImageResource(R.mipmap.placeholder);
            holder.mItemLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView mItemImageIV; // 物品图片
        TextView mGoodsPriceTV; //物品价格
        RelativeLayout mItemLayout; //物品布局

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public void setOnItemOnClickListener(OnItemOnClickListener onItemOnClickListener){
       this.onItemOnClickListener = onItemOnClickListener;
    }

    public interface OnItemOnClickListener{
        void onItemClicked(StoreAgentProduct product);
    }
}
