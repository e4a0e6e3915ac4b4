/*
 * Shows a user's goods coupons in a RecyclerView, one row per HUserGoodsCoupons, picking the row
 * layout from a validity flag given to setData. Each bind fills the date range and discount from
 * the coupon, then posts a goods search for the coupon's goods id and fills the name and picture
 * when the reply arrives. The row's view tag lets a reply meant for an earlier binding of a
 * recycled row be skipped. Tapping the row's button passes the coupon to the listener set through
 * setOnItemClickListener and then redraws the whole list.
 */
package com.lorvanix.enjoytheservice.home.myCoupons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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

public class CouponsUsedAdapter extends RecyclerView.Adapter<CouponsUsedAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter's own list: the constructor and setData add the caller's items to it, so later
     * changes to the caller's list show only after setData is called again.
     */
    private List<HUserGoodsCoupons> mData = new ArrayList<>();
    /**
     * Validity flag, "1" for usable coupons and "0" for expired ones; it stays null until setData
     * runs.
     */
    private String mVaild;

    public CouponsUsedAdapter(Context context, List<HUserGoodsCoupons> list) {
        this.mContext = context;
        if (list != null) {
            this.mData.addAll(list);
        }
    }

    public void setData(List<HUserGoodsCoupons> list, String vaild) {
        this.mData.clear();
        if (list != null) {
            this.mData.addAll(list);
        }
        this.mVaild = vaild;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, taken from the flag alone; setData must have set the flag
        // before any row is laid out, since equals is called on it.
        if (mVaild.equals("1")) {//可用优惠券
            return 1;
        } else if(mVaild.equals("0")){//已过期优惠券
            return 2;
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Type 1 inflates the usable-coupon row and type 2 the expired row; both are read through
        // the same ViewHolder fields.
        if (viewType == 1) {//可用优惠券
            view = LayoutInflater.from(mContext).inflate(R.layout.item_my_coupons_used, parent, false);
        } else if(viewType == 2){//已过期优惠券
            view = LayoutInflater.from(mContext).inflate(R.layout.item_my_coupons_failure, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // Drops the previous coupon's click handler first, so a recycled row whose binding
            // fails below keeps no stale handler.
            holder.mToUsedButtonTV.setOnClickListener(null);
            final HUserGoodsCoupons coupons = mData.get(position);
            // Shows month and day only, e.g. a coupon running from March 5 to April 10 reads
            // "03月05日-04月10日可用".
            SimpleDateFormat sf = new SimpleDateFormat("MM月dd日");
            // The goods request runs asynchronously, so the name and picture appear after the date
            // and discount.
            getGoodsSearch(coupons.getGoodsId(), holder);
            holder.mUserDateTV.setText(sf.format(coupons.getStartDate()) + "-" + sf.format(coupons.getEndDate()) + "可用");
            // The discount is a string parsed as a double; a non-numeric value throws and is
            // caught below, leaving the button without a listener.
            holder.mCouponsNumTV.setText("¥" + SLHelper.formatNumber(Double.parseDouble(coupons.getDiscount())));
            holder.mToUsedButtonTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener != null){
                        onItemClickListener.onItemToUsedCheck(coupons);
                        // Runs only when a listener is set, and redraws every row, which sends a
                        // new goods request for each visible row.
                        notifyDataSetChanged();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getGoodsSearch(final long goodsId, final ViewHolder holder) {
        // Records which goods id this holder is now waiting for, and onResponse compares against
        // it.
        holder.itemView.setTag(goodsId);
        try {
            HttpUtilPost httpUtil = new HttpUtilPost();
            httpUtil.setUrl(Interface.goodsSearch);
            httpUtil.add("goodsId", goodsId);
            // Asks for the first page with a single item, so only index 0 of listData is read.
            httpUtil.add("pageNumber", 1);
            httpUtil.add("pageCount", 1);
            httpUtil.add("platform", "HCY");
            httpUtil.post(new PostCallBack() {
                @Override
                public void onFailure(String errorCode, int errorCode2, int requestCode) {
                    // A failed request shows a toast only; the name and picture stay as the layout
                    // or previous binding left them.
                    Toast.makeText(mContext, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    try {
                        BeanNewResult result = JSON.parseObject(response,
                                new TypeReference<BeanNewResult<Goods>>(Goods.class) {
                                });
                        // resCode 100 counts as success. Trace: a request for goods 7 is sent, the
                        // holder is rebound to goods 9 before the reply, the tag is now 9L,
                        // Long.valueOf(7) does not equal it, so the reply is ignored.
                        if (result.getResCode() == 100 && Long.valueOf(goodsId).equals(holder.itemView.getTag())) {
                            // An empty list throws here and is caught below, leaving that row's
                            // name and picture unfilled.
                            Goods goods = (Goods) result.getListData().get(0);
                            holder.mGoodsNameTV.setText(goods.getGoodsName());
                            // Config.Url turns the stored link into the address Glide loads; the
                            // placeholder shows until the image arrives.
                            GlideApp.with(mContext).load(Config.Url(goods.getGoodsPictureLink()))
                                    .placeholder(R.mipmap.placeholder)
                                    .into(holder.mGoodsImageNIV);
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

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mGoodsNameTV;
        NiceImageView mGoodsImageNIV;
        TextView mUserDateTV;
        TextView mCouponsNumTV;
        TextView mToUsedButtonTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    // 使用接口的方式来进行item的点击事件
    public interface OnItemClickListener {
        /**
         * Receives the coupon whose button was tapped.
         */
        void onItemToUsedCheck(HUserGoodsCoupons HUserGoodsCoupons);
    }

    /**
     * Null until set; while it is null, taps do nothing and the list is not redrawn.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
