/*
 * Lists HHomeEvaluationShare entries, one row each with the goods name and picture, the product
 * and service comments, and two RatingBars. The adapter keeps its own list, and both the
 * constructor and setData copy the caller's entries into it. onBindViewHolder resets both bars,
 * fills in the text and the picture, and maps each EvaluationGrade to a number of stars. It then
 * sets a row click that passes the share to the registered OnClickListener.
 */
package com.lorvanix.enjoytheservice.home.evaluationShare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.EvaluationGrade;
import com.lorvanix.enjoytheservice.bean.HHomeEvaluationShare;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论分享列表
 */
public class EvaluationShareAdapter extends RecyclerView.Adapter<EvaluationShareAdapter.ViewHolder> {
    private Context mContext;

    /**
     * The list is created in the constructor and is never null. Changes to the caller's list do
     * not show until setData is called again.
     */
    private List<HHomeEvaluationShare> mData;


    public EvaluationShareAdapter(Context context, List<HHomeEvaluationShare> data) {
        this.mContext = context;
        // A null list gives an adapter with zero rows.
        mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        }
    }


    public void setData(List<HHomeEvaluationShare> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        // The whole list is redrawn, with no per-item change events.
        notifyDataSetChanged();
    }

    @Override
    public EvaluationShareAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is given only for layout parameters. attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_service_type, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(EvaluationShareAdapter.ViewHolder viewHolder, final int position) {
        // Any exception while binding a row is only printed. That row is left blank
        // instead of crashing the list.
        try {
            // Holders are recycled, so both bars start at zero. Otherwise a row whose grade is
            // null would keep the stars of the row previously bound to this holder.
            viewHolder.mProductRatingBar.setRating(0);
            viewHolder.mServiceRatingBar.setRating(0);
            HHomeEvaluationShare share = mData.get(position);
            // The name and picture come from getGoods(), while the comments and grades come from
            // getStoreOrderGoods(). If either is null, the code throws and the catch below blanks
            // the row.
            viewHolder.mGoodsNameTV.setText(share.getGoods().getGoodsName());
            viewHolder.mProductTextTV.setText(share.getStoreOrderGoods().getEvaluationGoodsText());
            viewHolder.mServiceTextTV.setText(share.getStoreOrderGoods().getEvaluationEmployeeText());
            // The placeholder image shows until the picture has loaded.
            GlideApp.with(mContext).load(Config.Url(share.getGoods().getGoodsPictureLink())).placeholder(R.mipmap.placeholder).into(viewHolder.mGoodsImage);

            if (share.getStoreOrderGoods().getGoodsEvaluationGrade() != null) {
                // The grade is compared with the EvaluationGrade constants, which map to 1 to 5
                // stars. A null grade or one that matches none leaves the bar's rating at zero.
                EvaluationGrade mGrade = share.getStoreOrderGoods().getGoodsEvaluationGrade();
                if (mGrade.equals(EvaluationGrade.VeryUnstaify)) {
                    viewHolder.mProductRatingBar.setRating(1);
                } else if (mGrade.equals(EvaluationGrade.Unsatisfy)) {
                    viewHolder.mProductRatingBar.setRating(2);
                } else if (mGrade.equals(EvaluationGrade.General)) {
                    viewHolder.mProductRatingBar.setRating(3);
                } else if (mGrade.equals(EvaluationGrade.Satisfactory)) {
                    viewHolder.mProductRatingBar.setRating(4);
                } else if (mGrade.equals(EvaluationGrade.VerySatisfactory)) {
                    viewHolder.mProductRatingBar.setRating(5);
                }

            }
            // The service bar uses the same grade-to-stars mapping as the product bar, applied to
            // the employee grade.
            if (share.getStoreOrderGoods().getEmployeeEvaluationGrade() != null) {
                EvaluationGrade mGrade = share.getStoreOrderGoods().getEmployeeEvaluationGrade();
                if (mGrade.equals(EvaluationGrade.VeryUnstaify)) {
                    viewHolder.mServiceRatingBar.setRating(1);
                } else if (mGrade.equals(EvaluationGrade.Unsatisfy)) {
                    viewHolder.mServiceRatingBar.setRating(2);
                } else if (mGrade.equals(EvaluationGrade.General)) {
                    viewHolder.mServiceRatingBar.setRating(3);
                } else if (mGrade.equals(EvaluationGrade.Satisfactory)) {
                    viewHolder.mServiceRatingBar.setRating(4);
                } else if (mGrade.equals(EvaluationGrade.VerySatisfactory)) {
                    viewHolder.mServiceRatingBar.setRating(5);
                }

            }
            // The listener captures this position's share. Rebinding a recycled holder replaces
            // it. onClickListener is read at click time, so a listener registered after binding
            // still works.
            viewHolder.mAllLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onCiick(share);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The listener is removed so a blanked row cannot report the share of the row this
            // holder showed before. clear cancels any pending picture load and empties the image
            // view.
            viewHolder.mAllLL.setOnClickListener(null);
            viewHolder.mGoodsNameTV.setText("");
            viewHolder.mProductTextTV.setText("");
            viewHolder.mServiceTextTV.setText("");
            GlideApp.with(mContext).clear(viewHolder.mGoodsImage);
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * ButterKnife.bind(this, itemView) fills these fields through the ViewHolder binder when each
     * holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView mGoodsImage;
        TextView      mGoodsNameTV;
        TextView      mProductGradeTV;
        RatingBar     mProductRatingBar;
        TextView      mProductTextTV;
        TextView      mServiceGradeTV;
        RatingBar     mServiceRatingBar;
        TextView      mServiceTextTV;
        LinearLayout  mAllLL;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This stays null until setOnClickListener is called. Until then row taps are ignored.
     */
    private OnClickListener onClickListener;

    public interface OnClickListener {
        /**
         * Receives the share of the row that was tapped.
         */
        void onCiick(HHomeEvaluationShare share);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
