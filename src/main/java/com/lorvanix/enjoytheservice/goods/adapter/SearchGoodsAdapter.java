/*
 * Lists goods found by a search, each row with a picture, name, price, monthly sales and shop
 * name, and passes a tapped product to a registered listener. The private list can be replaced
 * with setData or extended page by page with setDataMore. The first rebinds every row, while the
 * second announces only the appended range. After the listener handles a tap, the adapter rebinds
 * every row.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索的商品信息
 */
public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.ViewHolder> {
    /**
     * Checked only when a row is tapped. While it is null, taps do nothing and no rebind happens.
     */
    public OnItemOnClickListener onItemOnClickListener;
    private List<StoreAgentProduct> mData = new ArrayList<>();


    private Context mContext;
    private Store mStore;

    public SearchGoodsAdapter(Context context, List<StoreAgentProduct> data) {
        this.mContext = context;
        if (data != null) {
            mData.addAll(data);
        }
    }
    //设置商品数据
    public void setData(List<StoreAgentProduct> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }
    //添加商品数据
    public void setDataMore(List<StoreAgentProduct> data) {
        if (data != null) {
            mData.addAll(data);
            //局部刷新
            notifyItemRangeInserted(mData.size() - data.size(), data.size());
        }
    }

    @NonNull
    @Override
    public SearchGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_goods_items, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull SearchGoodsAdapter.ViewHolder holder, int position) {
        try {
            StoreAgentProduct product = mData.get(position);

            holder.mGoodsNameTV.setText(product.getGoods().getGoodsName());
            holder.mGoodsPriceTV.setText("¥" + product.getGoods().getGoodsOutPrice());
            // A null sales count shows as 月销0 rather than failing on intValue.
            holder.mGoodsMonthlySalesTV.setText("月销" + (product.getGoods().getSales() == null ? 0 : product.getGoods().getSales().intValue()));
            holder.mShopNameTV.setText(product.getAgentStoreName());

            GlideApp.with(mContext)
                    .load(Config.Url(product.getGoods().getGoodsPictureLink()))
                    .placeholder(R.mipmap.placeholder)
                    .into(holder.mGoodsImageNV);

            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemOnClickListener!= null){
                        // The product passed here is the one captured when this row was bound, not
                        // re-read by position at tap time.
                        onItemOnClickListener.onItemClicked(product);
                        notifyDataSetChanged();
                    }
                }
            });
        } catch (Exception e) {
            // On any exception the trace is printed and binding stops, so views not yet set keep
            // whatever an earlier binding put in them.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView mGoodsImageNV; // 物品图片
        TextView mGoodsNameTV; // 物品名称
        TextView mGoodsPriceTV; //物品售价
        TextView mGoodsMonthlySalesTV; //物品月销
        TextView mShopNameTV; //店铺名称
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
