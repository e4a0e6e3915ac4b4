/*
 * Shows a list of products as cards with a price, a name, the first product image and an
 * add-to-cart icon. addDate swaps in a new list and redraws everything. onBindViewHolder fills
 * each card from its BeanProduct. Taps on the cart icon go to the listener registered through
 * OnAddCarClickedListener(...), and they are ignored while no listener is set.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanProduct;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class AgentGoodsAdapter extends RecyclerView.Adapter<AgentGoodsAdapter.MyHolder> {
    private Context mContext;
    private List<BeanProduct> mProductList;

    public AgentGoodsAdapter(Context context) {
        this.mContext = context;
        this.mProductList = new ArrayList<>();
    }


    /**
     * Replaces the list rather than appending to it: calling this with page 1 and then page 2
     * leaves only page 2. The entries are copied into the adapter's own list, so later changes to
     * the caller's list don't show here.
     */
    public void addDate(List<BeanProduct> mProductList) {
        this.mProductList.clear();
        this.mProductList.addAll(mProductList);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_store_agentgoods, viewGroup, false);
        return new MyHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        BeanProduct beanProduct = mProductList.get(position);
        // The price getter's value is joined after a yuan sign, so an out price of 12.5 shows as
        // "￥12.5".
        holder.mGoodsMoney.setText("￥" + beanProduct.getProduct().getGoods().getGoodsOutPrice());
        holder.mGoodsName.setText(beanProduct.getProduct().getGoods().getGoodsName());
        // The listener field is read when the tap happens, not when the card is bound, so a
        // listener set after binding still receives taps.
        holder.mGoodsCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickedListener != null) {
                    clickedListener.onClicked(beanProduct);
                }
            }
        });
        // Only the first entry of the image list is loaded, after its URL passes through
        // Config.Url. An empty image list makes get(0) throw.
        GlideApp.with(mContext).load(Config.Url(beanProduct.getProduct().getGoods().getGoodsImages().get(0).getImageUrl())).into(holder.mGoodsImg);
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        RadiusImageView mGoodsImg;
        TextView mGoodsName,mGoodsMoney;
        ImageView mGoodsCar;

        public MyHolder(View rootView) {
            super(rootView);
            mGoodsImg = rootView.findViewById(R.id.mGoodsImg);
            mGoodsName = rootView.findViewById(R.id.mGoodsNameTV);
            mGoodsMoney=rootView.findViewById(R.id.mGoodsMoney);
            mGoodsCar=rootView.findViewById(R.id.mAddCarButtonImageV);
        }
    }
    /**
     * This is the only receiver for cart-icon taps. It is replaced, not added to, by each call to
     * OnAddCarClickedListener(...).
     */
    private OnAddCarClickedListener clickedListener;

    public void OnAddCarClickedListener(OnAddCarClickedListener clickedListener) {
        this.clickedListener = clickedListener;
    }

    public interface OnAddCarClickedListener {
        void onClicked(BeanProduct beanProduct);
    }
}
