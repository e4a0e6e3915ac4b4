/*
 * Lists used goods coupons, one row per coupon, showing who used it, when, the promotional staff
 * income it brought and a picture of the goods. setData replaces the rows and setDataMore appends
 * to them. Each bind posts a goods search for the coupon's goods id and loads the goods picture
 * when the reply arrives, using the row's view tag to drop replies for a goods the row no longer
 * shows.
 */
package com.lorvanix.enjoytheservice.memberAndSalesperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.Goods;
import com.lorvanix.enjoytheservice.bean.HUserGoodsCoupons;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.SLHelper;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class SPAccountBookAdapter extends RecyclerView.Adapter<SPAccountBookAdapter.ViewHolder> {
    /**
     * Own copy; callers' lists are copied in, not kept.
     */
    private List<HUserGoodsCoupons> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Overwritten by each successful goods reply; it only carries the reply from parsing to the
     * image load.
     */
    private Goods mGoods;
    private String BuyerName;

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String buyerName) {
        BuyerName = buyerName;
    }

    public SPAccountBookAdapter(Context context, List<HUserGoodsCoupons> data) {
        this.mContext = context;
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void setData(List<HUserGoodsCoupons> newList) {
        mData.clear();
        if (newList != null) {
            mData.addAll(newList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the new range: 20 rows plus 10 gives positions 20 to 29. Null does
     * nothing.
     */
    public void setDataMore(List<HUserGoodsCoupons> newList) {
        if (newList != null) {
            mData.addAll(newList);
            notifyItemRangeInserted(mData.size() - newList.size(), newList.size());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_saleperson_account_book, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final @NonNull SPAccountBookAdapter.ViewHolder holder, int position) {
        // An exception at any step, such as an income that does not parse as a number, ends the
        // bind there, so the views after it keep what the holder last showed; the goods request
        // has already been sent by then.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            HUserGoodsCoupons coupons = mData.get(position);
            getGoodsSearch(coupons.getGoodsId(), holder);
            // The buyer is the coupon's owner (its card number).
            holder.mUserNameTV.setText("" + coupons.getBcn() + "使用优惠券购买此商品");
            // Full date and 24-hour time down to the second.
            holder.mUserDateTV.setText("" + sdf.format(coupons.getUseDate()));
            // Income is shown with a leading plus sign after formatting.
            holder.mInconmeTV.setText("+" + SLHelper.formatNumber(Double.parseDouble(coupons.getPromotionalStaffIncome())));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView mGoodsImageIV;
        TextView mUserNameTV;
        TextView mUserDateTV;
        TextView mInconmeTV;

        /**
         * ButterKnife.bind fills the package-private fields through the generated binder.
         */
        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // Loads the coupon's goods and shows its picture in the holder.
    private void getGoodsSearch(long goodsId, final ViewHolder viewHolder) {
        // The boxed goods id marks which goods this holder now expects; a rebind replaces it.
        viewHolder.itemView.setTag(goodsId);
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.goodsSearch);
            httpUtilPost.add("goodsId", goodsId);
            // One entry on the first page is all the reply needs.
            httpUtilPost.add("pageNumber", 1);
            httpUtilPost.add("pageCount", 1);
            httpUtilPost.add("platform", "HCY");
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorMessage, int errorCode, int id) {
                    // Each failing row shows its own toast, which reads "network connection
                    // error".
                    Toast.makeText(mContext, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        BeanNewResult<Goods> result = JSON.parseObject(response, new TypeReference<BeanNewResult<Goods>>(Goods.class) {
                        });
                        // A result code of 100 counts as success, and the tag must still match so
                        // a recycled holder never shows the picture of a goods it no longer
                        // displays. An empty list throws on get(0) and is caught below, leaving
                        // the picture as it was.
                        if (result.getResCode() == 100 && Long.valueOf(goodsId).equals(viewHolder.itemView.getTag())) {
                            mGoods = result.getListData().get(0);
                            GlideApp.with(mContext).load(Config.Url(mGoods.getGoodsPictureLink())).placeholder(R.mipmap.placeholder).into(viewHolder.mGoodsImageIV);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
