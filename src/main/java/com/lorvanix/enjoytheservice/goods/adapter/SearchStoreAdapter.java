/*
 * Lists stores found by a search, each row showing the store's logo, name, rating and level above
 * a three-column grid of that store's goods. Binding a row builds a fresh ItemGoodsAdapter from
 * the row's product list and sets it on the row's nested RecyclerView. Tapping the store area goes
 * to the listener registered here and then rebinds all rows. Tapping a goods tile opens the goods
 * detail screen for that product. setData replaces the stores, and addData appends a page.
 */
package com.lorvanix.enjoytheservice.goods.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanStoreSearchResult;
import com.lorvanix.enjoytheservice.bean.Store;
import com.lorvanix.enjoytheservice.bean.StoreAgentProduct;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsDateActivity;
import com.lorvanix.enjoytheservice.utils.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索的店铺信息
 */
public class SearchStoreAdapter extends RecyclerView.Adapter<SearchStoreAdapter.ViewHolder> {
    public OnItemOnClickListener onItemOnClickListener;
    /**
     * The adapter's own list of stores. Each entry carries a store and the product list for its
     * nested grid.
     */
    private List<BeanStoreSearchResult.StoreData> mData = new ArrayList<>();


    private Context mContext;
    private Store mStore;
    /**
     * Overwritten on every bind, so it only ever refers to the goods adapter of the most recently
     * bound row.
     */
    private ItemGoodsAdapter mAdapter;

    public SearchStoreAdapter(Context context, List<BeanStoreSearchResult.StoreData> data) {
        this.mContext = context;
        if (data != null) {
            mData.addAll(data);
        }
    }
    //设置店铺数据
    public void setData(List<BeanStoreSearchResult.StoreData> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }
    //添加店铺数据
    public void addData(List<BeanStoreSearchResult.StoreData> data) {
        if (data != null) {
            mData.addAll(data);
            //局部刷新
            notifyItemRangeInserted(mData.size() - data.size(), data.size());
        }
    }

    @NonNull
    @Override
    public SearchStoreAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_store_item, parent, false);
        return new ViewHolder(view);
    }
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull SearchStoreAdapter.ViewHolder holder, int position) {
        // Any exception while binding, such as a store row with no store, is printed, the rest
        // of this row's binding is skipped and the row's views are cleared.
        try {
            BeanStoreSearchResult.StoreData product = mData.get(position);

            holder.mStoreNameTV.setText(product.getStore().getStoreName());
            if (product.getStore().getEvaluationAverageGrade() != null){
                // A grade of 4.50 shows as 店铺评分 4.5 and 5.0 as 店铺评分 5.
                String grade = new BigDecimal(product.getStore().getEvaluationAverageGrade()).stripTrailingZeros().toPlainString();
                holder.mCreditRatingTV.setText("店铺评分 " + "" + grade);// 信用评分
            }else{
                holder.mCreditRatingTV.setText("店铺评分 0");// 信用评分 默认0
            }
            if (product.getStore().getLevel() != null){
                // The level is cut to an int first, so stripping plus toPlainString yield the
                // plain integer: level 3 shows as 店铺等级 3 and 10 as 店铺等级 10, not 1E+1.
                String level = new BigDecimal(product.getStore().getLevel().intValue()).stripTrailingZeros().toPlainString();
                holder.mGoodCommentTV.setText("店铺等级 " + "" + level);
            }else{
                holder.mGoodCommentTV.setText("店铺等级 0");// 店铺等级 默认0
            }


            GlideApp.with(mContext)
                    .load(Config.Url(product.getStore().getWsStoreLogo()))
                    .placeholder(R.mipmap.placeholder)
                    .into(holder.mStoreImageIV);

            holder.mStoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemOnClickListener!= null){
                        onItemOnClickListener.onItemClicked(product);
                        notifyDataSetChanged();
                    }
                }
            });

            // Building a new goods adapter on each bind makes the grid show this store's products
            // rather than those of the store the recycled holder showed last. A null product list
            // gives an empty grid.
            mAdapter = new ItemGoodsAdapter(mContext,product.getProductList());
            holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3,RecyclerView.VERTICAL,false));
            holder.mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemOnClickListener(new ItemGoodsAdapter.OnItemOnClickListener() {
                @Override
                public void onItemClicked(StoreAgentProduct product) {
                    // The cast requires mContext to be an Activity, and any other Context throws
                    // ClassCastException when a goods tile is tapped. The product here is the
                    // tapped goods item, not the store row.
                    GoodsDateActivity.startActivity((Activity) mContext,Long.valueOf(product.getStoreAgentProductId()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            holder.mStoreNameTV.setText("");
            holder.mCreditRatingTV.setText("店铺评分 0");// 信用评分 默认0
            holder.mGoodCommentTV.setText("店铺等级 0");// 店铺等级 默认0
            GlideApp.with(mContext).clear(holder.mStoreImageIV);
            holder.mStoreImageIV.setImageResource(R.mipmap.placeholder);
            holder.mStoreLayout.setOnClickListener(null);
            // Detaching the adapter keeps a recycled holder's grid from showing the goods of the
            // store it held before.
            holder.mRecyclerView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mStoreImageIV; // 店铺图片
        TextView mStoreNameTV; // 店铺名称
        TextView mCreditRatingTV; //店铺评分
        TextView mGoodCommentTV; //店铺等级
        ConstraintLayout mStoreLayout; //店铺布局
        RecyclerView mRecyclerView; //物品

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public void setOnItemOnClickListener(OnItemOnClickListener onItemOnClickListener){
       this.onItemOnClickListener = onItemOnClickListener;
    }

    public interface OnItemOnClickListener{
        void onItemClicked(BeanStoreSearchResult.StoreData product);
    }
}
