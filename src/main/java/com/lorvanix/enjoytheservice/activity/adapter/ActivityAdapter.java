/*
 * Supplies activity records to a RecyclerView whose rows are inflated from item_activity. The
 * screen replaces the list with setData for a first page and extends it with setDataMore for later
 * pages. onBindViewHolder fills a row from its record and also posts a separate request for the
 * sign-up count on every bind. getPersonNum writes that count back only if the row still carries
 * the same form id as its tag. Row clicks go to the single listener set through
 * setOnItemClickListener.
 */
package com.lorvanix.enjoytheservice.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.lorvanix.enjoytheservice.bean.HActivity;
import com.lorvanix.enjoytheservice.bean.HFormAnswerSheet;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 活动适配器
 */
public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter keeps its own list; the constructor and setters add entries into it, so later
     * changes to a caller's list are not seen here.
     */
    private List<HActivity> mData = new ArrayList<>();

    public ActivityAdapter(Context mContext, List<HActivity> mData) {
        this.mContext = mContext;
        if (mData != null) {
            this.mData.addAll(mData);
        }
    }

    public OnItemClickListener onItemClickListener;

    /**
     * A null list empties the adapter, and the full redraw covers any change in size.
     */
    public void setData(List<HActivity> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加更多
     */
    public void setDataMore(List<HActivity> list) {
        // Example: with 10 rows and 10 new ones, the size becomes 20 and positions 10 to 19 are
        // reported as inserted. A null list changes nothing.
        if (list != null) {
            mData.addAll(list);
            notifyItemRangeInserted(mData.size() - list.size(), list.size());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            final HActivity activity = mData.get(position);
            // The sign-up count is requested on every bind and written into this holder if it
            // still shows that activity when the response arrives.
            getPersonNum(activity.getFormId(),holder);
            holder.mActivityDetatisTV.setText(activity.getActivityName());

            if (activity.getType().equals(HActivity.HAType.CommunityService)) {
                holder.mActivityTypeTV.setText("社服活动");
            } else if (activity.getType().equals(HActivity.HAType.Normal)) {
                holder.mActivityTypeTV.setText("一般活动");
            }
            GlideApp.with(mContext)
                    .load(Config.Url(activity.getHeadPic()))
                    .placeholder(R.mipmap.placeholder)
                    .into(holder.HActivityHeadPicNV);
            // The pattern gives a four-digit year and a two-digit month and day, separated by
            // dots, followed by the end suffix.
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            holder.mActivityEndDateTV.setText(format.format(activity.getEndDate()) + "结束");
            holder.mActivityOrganizeTV.setText(activity.getOrganize());

            NumberFormat nfFormat = NumberFormat.getInstance();
            // The fee string is parsed as a float and then formatted. A zero fee formats as 0 and
            // shows the free label; any other fee, e.g. 12.5, is shown after the currency sign.
            String num = nfFormat.format(Float.valueOf(activity.getEntryFee()));

            if (num.equals("0")){
                holder.mActivityEntryFeeTV.setText("免费");
            }else {
                holder.mActivityEntryFeeTV.setText("¥"+nfFormat.format(Float.valueOf(activity.getEntryFee())));
            }


            // The listener is read at click time, so one set after binding still receives clicks,
            // and it is given this row's captured record.
            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(activity);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for the first page of the form's sign-up list, with up to 100 entries; the count shown
     * comes from the reply's sum, not from the list size.
     */
    private void getPersonNum(Long formId, final ViewHolder holder) {
        try {
            HttpUtilPost postHelper = new HttpUtilPost();
            postHelper.setUrl(Interface.activityFormPersonList);
            postHelper.add("formId", formId);
            postHelper.add("pageCount", 100);
            postHelper.add("pageNumber", 1);
            // The reply is compared against this tag. Rebinding the holder to another record
            // replaces the tag first, so the older reply then writes nothing.
            holder.itemView.setTag(formId);
            postHelper.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int errCode, int requestCode) {
                    // A failed count request only shows a toast, and the row keeps its earlier
                    // count text.
                    Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int requestCode) {
                    BeanNewResult<HFormAnswerSheet> beanResult = JSON.parseObject(result, new TypeReference<BeanNewResult<HFormAnswerSheet>>(HFormAnswerSheet.class) {
                    });
                    // Nothing is written when the code is not 100, the list is null or the holder
                    // shows another activity by now, so the view keeps its previous text.
                    if (beanResult.getResCode() == 100 && Objects.equals(formId, holder.itemView.getTag())) {
                        if (beanResult.getListData() != null){
                            holder.mActivityNumTV.setText(beanResult.getSum() + "人已报名");
                        }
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

        LinearLayout mItemLayout;
        NiceImageView HActivityHeadPicNV;
        TextView mActivityTypeTV;
        TextView mActivityEndDateTV;
        TextView mActivityDetatisTV;
        TextView mActivityOrganizeTV;
        TextView mActivityEntryFeeTV;
        TextView mActivityNumTV;

        /**
         * This binding fills all eight view fields once per holder, before any onBindViewHolder
         * call uses them.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(HActivity activity);
    }
}
