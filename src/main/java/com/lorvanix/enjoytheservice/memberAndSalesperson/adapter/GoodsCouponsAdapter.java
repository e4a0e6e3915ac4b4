/*
 * Shows goods coupons in a RecyclerView, one row per coupon with its discount, minimum spend and
 * validity, and reports taking or sharing a coupon to a host listener. setData replaces the rows
 * and setDataMore extends them. setmUserCoupons gives the coupons the user already holds, and
 * their rows bind as checked with sharing shown. Each bind also posts a goods search for the
 * coupon's goods id and fills in the goods name and picture when the reply comes, using the row's
 * view tag to drop replies for a goods the row no longer shows.
 */
package com.lorvanix.enjoytheservice.memberAndSalesperson.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.Goods;
import com.lorvanix.enjoytheservice.bean.HGoodsCoupons;
import com.lorvanix.enjoytheservice.bean.HUserGoodsCoupons;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.DensityUtil;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.SLHelper;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class GoodsCouponsAdapter extends RecyclerView.Adapter<GoodsCouponsAdapter.ViewHolder> {
    /**
     * Own copy: callers' lists are copied in, so later changes to them show only when they are
     * passed again.
     */
    private List<HGoodsCoupons> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Kept by reference and read only when a row binds.
     */
    private List<HUserGoodsCoupons> mUserCoupons;
    /**
     * Overwritten by every successful goods reply, whichever row it serves.
     */
    private Goods mGoods;
    public GoodsCouponsAdapter(Context context, List<HGoodsCoupons> data) {
        this.mContext = context;
        if (data != null){
            mData.addAll(data);
        }
    }

    public void setmUserCoupons(List<HUserGoodsCoupons> mUserCoupons) {
        this.mUserCoupons = mUserCoupons;
    }

    public void setData(List<HGoodsCoupons> newList) {
        mData.clear();
        if (newList != null){
            mData.addAll(newList);
        }
        notifyDataSetChanged();
    }

    /**
     * With 10 rows and 5 new ones the notice covers positions 10 to 14; null changes nothing and
     * sends no notice.
     */
    public void setDataMore(List<HGoodsCoupons> newList) {
        if (newList != null) {
            mData.addAll(newList);
            notifyItemRangeInserted(mData.size() - newList.size(), newList.size());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_goods_coupons,parent,false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final @NonNull GoodsCouponsAdapter.ViewHolder holder, int position) {
        // Any exception, such as an amount that does not parse as a number, ends the bind at that
        // step, leaving later views and listeners as this holder last had them.
        try {
            final HGoodsCoupons coupons = mData.get(position);
            SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
            holder.mDiscountTV.setText("¥"+SLHelper.formatNumber(Double.parseDouble(coupons.getDiscount())));
            // Reads as "usable from a spend of" the formatted limit.
            holder.mLimitAmountTV.setText("满"+SLHelper.formatNumber(Double.parseDouble(coupons.getLimitAmount()))+"用");
            holder.mDateTV.setText("有效期"+sdf.format(coupons.getStartDate())+"-"+sdf.format(coupons.getEndDate()));
            getGoodsSearch(coupons.getGoodsId(),holder);
            // The old row's listener goes first, so showing this row's state takes no coupon.
            holder.mRadioButton.setOnCheckedChangeListener(null);
            setData(holder, coupons);
            // Set after setData, so only a user tap reaches it. It acts only on becoming checked,
            // and a tap does not uncheck a RadioButton, so a bind reports its coupon at most once.
            holder.mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        holder.mShareTV.setVisibility(View.VISIBLE);
                        holder.mTakeTV.setVisibility(View.GONE);
                        if (onItemClickListener != null){
                            onItemClickListener.onItemGetCoupons(coupons);
                        }
                    }
                }
            });

            holder.mShareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemShare(coupons);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Resets to the untaken look (unchecked, take shown, share hidden), then switches to the taken
     * look when any held coupon has this coupon's number, stopping at the first match; a null
     * number here throws once the held list is non-empty.
     */
    private void setData(GoodsCouponsAdapter.ViewHolder holder, HGoodsCoupons coupons) {
        holder.mRadioButton.setChecked(false);
        holder.mShareTV.setVisibility(View.GONE);
        holder.mTakeTV.setVisibility(View.VISIBLE);
        // Nothing is checked until setmUserCoupons has been given a list.
        if (mUserCoupons != null){
            for (HUserGoodsCoupons userCoupons:mUserCoupons){
                if (coupons.getGoodsCouponsNO().equals(userCoupons.getCouponsNO())){
                    holder.mRadioButton.setChecked(true);
                    holder.mShareTV.setVisibility(View.VISIBLE);
                    holder.mTakeTV.setVisibility(View.GONE);
                    holder.mRadioButton.isChecked();
                    break;
                }else {
                    holder.mRadioButton.setChecked(false);
                    holder.mShareTV.setVisibility(View.GONE);
                    holder.mTakeTV.setVisibility(View.VISIBLE);
                }
            }
            Log.d("TAGGGG",coupons.getGoodsCouponsNO());
        }

    }

    /**
     * Package-private fields let the generated binder assign them during the constructor's bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout mGetLayout;
        RadioButton mRadioButton;
        NiceImageView mGoodsImageIV;
        TextView mGoodsNameTV;
        TextView mDiscountTV;
        TextView mLimitAmountTV;
        TextView mDateTV;
        TextView mTakeTV;
        TextView mShareTV;
        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * onItemGetCoupons fires when the user checks a row, onItemShare when its share text is
     * tapped.
     */
    public interface OnItemClickListener
    {
        void onItemGetCoupons(HGoodsCoupons coupons);
        void onItemShare(HGoodsCoupons coupons);
    }
    /**
     * May stay null; both calls are guarded, so taps then only change the row's look.
     */
    public OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    // Loads the coupon's goods and shows its name and picture in the holder.
    private void getGoodsSearch(long goodsId, final GoodsCouponsAdapter.ViewHolder viewHolder) {
        // The boxed goods id marks which goods this holder now expects; a rebind replaces it.
        viewHolder.itemView.setTag(goodsId);
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.goodsSearch);
            httpUtilPost.add("goodsId",goodsId);
            httpUtilPost.add("pageNumber",1);
            httpUtilPost.add("pageCount",1);
            httpUtilPost.add("platform","HCY");
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorMessage, int errorCode, int id) {
                    // Every failing row shows its own toast, which reads "network connection
                    // error".
                    Toast.makeText(mContext,"网络连接错误",Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onResponse(String response, int id) {
                    try {
                        BeanNewResult<Goods> result = JSON.parseObject(response, new TypeReference<BeanNewResult<Goods>>(Goods.class) {});
                        // Code 100 counts as success. The tag check drops a reply once the holder
                        // is rebound to another goods, and an empty list throws on get(0) and is
                        // caught below.
                        if (result.getResCode() == 100 && Long.valueOf(goodsId).equals(viewHolder.itemView.getTag())){
                            mGoods = result.getListData().get(0);
                            viewHolder.mGoodsNameTV.setText(mGoods.getGoodsName());
                            ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(viewHolder.mGoodsImageIV.getLayoutParams());
                            mlp.setMargins(0,0,0,0);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mlp);
                            // Half the screen width less the 20 and 30 dp values: on a 1080-pixel
                            // screen where these come to 60 and 90, the width is 465, and with 8
                            // dp as 24 the height is 441.
                            int width = (DensityUtil.getScreenWidth(mContext)- DensityUtil.dip2px(mContext,20)-DensityUtil.dip2px(mContext,30)) / 2;
                            params.height = width-DensityUtil.dip2px(mContext,8);
                            params.width = width;
                            viewHolder.mGoodsImageIV.setLayoutParams(params);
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
