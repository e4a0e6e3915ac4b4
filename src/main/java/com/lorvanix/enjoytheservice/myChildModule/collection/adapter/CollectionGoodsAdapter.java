/*
 * Shows a user's favourited goods as a RecyclerView list, with one item_collection_goods row per
 * GoodsFavorite. Callers feed data through setList, which either replaces the held list or appends
 * to it and then sends the matching change notice. onBindViewHolder reads the name, picture link,
 * price and favourite count from each entry. Taps on the views referenced by the row's goods Group
 * go to the listener given to setOnClickListener. That listener is read at tap time, so it may be
 * set before or after rows are bound.
 */
package com.lorvanix.enjoytheservice.myChildModule.collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.GoodsFavorite;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CollectionGoodsAdapter extends RecyclerView.Adapter<CollectionGoodsAdapter.ViewHolder> {

    private Context context;
    /**
     * Created once in the constructor and changed only through setList, so the positions passed to
     * onBindViewHolder index straight into it.
     */
    private List<GoodsFavorite> list;
    //价格保留两位小数
    private DecimalFormat format = new DecimalFormat("#0.00");

    public CollectionGoodsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<GoodsFavorite> list, boolean isRefresh) {
        if (isRefresh) {
            this.list.clear();
        }
        this.list.addAll(list);
        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            // Appended rows start where the old list ended: with 10 held and 5 added, size becomes
            // 15, so the inserted range starts at 15 - 5 = 10 with count 5, covering positions 10
            // to 14.
            notifyItemRangeInserted(this.list.size() - list.size(), list.size());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_goods, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsFavorite goodsFavorite = list.get(position);
        holder.mGoodsName.setText(goodsFavorite.getProduct().getGoods().getGoodsName());
        GlideApp.with(context).load(Config.Url(goodsFavorite.getProduct().getGoods().getGoodsPictureLink())).placeholder(R.mipmap.placeholder).into(holder.mGoodsImage);
        // The pattern always gives two decimals, so 12.5 shows as ￥12.50 and 0.5 as ￥0.50.
        holder.mGoodsPirce.setText("￥" + format.format(goodsFavorite.getProduct().getGoods().getGoodsOutPrice()));
        if (goodsFavorite.getFavoriteCount() == 0) {
            holder.mGoodsCollectionNum.setVisibility(View.GONE);
        } else {
            holder.mGoodsCollectionNum.setText(goodsFavorite.getFavoriteCount() + "人收藏");
            // Visibility is set back explicitly because a recycled holder may have been hidden by
            // an earlier entry with a count of zero, for example a count of 3 shows "3人收藏".
            holder.mGoodsCollectionNum.setVisibility(View.VISIBLE);
        }

        // Every view the goods Group references gets a listener that captures this position's
        // entry, and rebinding replaces it, so a recycled row never reports the entry it showed
        // before.
        for (int id : holder.mGoodsGroup.getReferencedIds()) holder.itemView.findViewById(id).setOnClickListener(view -> {
            if (null != onClickListener) {
                onClickListener.onClickGoods(goodsFavorite);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RadiusImageView mGoodsImage;
        TextView mGoodsName;
        TextView mGoodsCollectionNum;
        TextView mGoodsPirce;
        CircleImageView mServiceImage;
        TextView mServiceName;
        ImageView to;
        Group mServiceGroup;
        Group mGoodsGroup;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private OnClickListener onClickListener;

    public interface OnClickListener {
        public void onClickGoods(GoodsFavorite goodsFavorite);

        public void onClickService(GoodsFavorite goodsFavorite);
    }
}
