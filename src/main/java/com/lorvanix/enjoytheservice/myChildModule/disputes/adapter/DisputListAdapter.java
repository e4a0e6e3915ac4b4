/*
 * Turns one of two lists into dispute rows, picked by the type string given at construction. With
 * "CanApple" each row is an order item that can still be disputed. With "Appled" each row is a
 * submitted dispute, shown through its goods plus a status label, and any other type gives zero
 * rows. The owner fills the lists with setStartDate for a first page and setNextDate for later
 * pages. It receives clicks through the OnClickLinstener it registers. The adapter keeps its own
 * two lists and copies entries into them, so later changes to a caller's list object do not reach
 * it.
 */
package com.lorvanix.enjoytheservice.myChildModule.disputes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HTransactionDisputes;
import com.lorvanix.enjoytheservice.bean.StoreOrderGoods;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DisputListAdapter extends RecyclerView.Adapter<DisputListAdapter.ViewHolder>
{
    private Context context;
    /**
     * Fixed for the adapter's life; getItemCount and onBindViewHolder compare it against the same
     * two literals to decide which list is live.
     */
    private String type;
    /**
     * Rows for the "CanApple" type; left empty and unused for "Appled".
     */
    private List<StoreOrderGoods>mGoodsList;
    /**
     * Rows for the "Appled" type; left empty and unused for "CanApple".
     */
    private List<HTransactionDisputes>mDisputesList;
    /**
     * Stays null until setOnClickLinstener is called; the row click handlers check for null, so
     * clicks before that do nothing.
     */
    private OnClickLinstener onClickLinstener;

    public DisputListAdapter(Context context, String type)
    {
        this.context = context;
        this.type = type;
        mGoodsList = new ArrayList<>();
        mDisputesList = new ArrayList<>();
    }

    /**
     *
     * 初始化设置数据
     *
     * @param copyGoodsList 可申请的订单商品数据
     * @param disputesList 已申请的数据
     */
    public void setStartDate(List<StoreOrderGoods> copyGoodsList, List<HTransactionDisputes> disputesList)
    {
        if (copyGoodsList != null)
        {
            // A null argument leaves that list untouched, so a caller can refresh one list without
            // wiping the other.
            mGoodsList.clear();
            mGoodsList.addAll(copyGoodsList);
        }

        if (disputesList != null)
        {
            mDisputesList.clear();
            mDisputesList.addAll(disputesList);
        }

        // Redraws everything because the whole content may have changed, not just a range.
        notifyDataSetChanged();
    }

    /**
     * 设置下一页数据
     *
     * @param copyGoodsList 可申请的订单商品数据
     * @param disputesList 已申请的数据
     */
    public void setNextDate(List<StoreOrderGoods> copyGoodsList, List<HTransactionDisputes> disputesList)
    {
        if (copyGoodsList != null)
        {
            mGoodsList.addAll(copyGoodsList);
        }

        if (disputesList != null)
        {
            mDisputesList.addAll(disputesList);
        }

        // The inserted range starts at the old size. For example, 10 rows plus a page of 10 gives
        // size 20, so notifyItemRangeInserted(10, 10). When both arguments are non-null only the
        // goods list is announced.
        if (copyGoodsList != null)
        {
            notifyItemRangeInserted(mGoodsList.size() - copyGoodsList.size(), copyGoodsList.size());
        } else if (disputesList != null)
        {
            notifyItemRangeInserted(mDisputesList.size() - disputesList.size(), disputesList.size());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_disputer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Holders are recycled, so both optional parts are hidden first and only the branch for
        // the current type shows its own part again.
        holder.mDownLL.setVisibility(View.GONE);
        holder.mTypeTV.setVisibility(View.GONE);
        // Stays null only when type matches neither literal. getItemCount returns 0 in that case,
        // so this method is not reached with a null goods.
        StoreOrderGoods goods = null;
        if ("CanApple".equals(type))
        {
            goods = mGoodsList.get(position);
            holder.mDownLL.setVisibility(View.VISIBLE);

        } else if ("Appled".equals(type))
        {
            // A submitted dispute carries its goods, so both row kinds are drawn from a
            // StoreOrderGoods below.
            goods = mDisputesList.get(position).getGoods();
            holder.mTypeTV.setVisibility(View.VISIBLE);
            // Status A, B and C map to three fixed labels; for any other status the label is left
            // as it was.
            switch (mDisputesList.get(position).getStatus())
            {
                case A:
                    holder.mTypeTV.setText("待受理");
                    break;

                case B:
                    holder.mTypeTV.setText("已受理");
                    break;

                case C:
                    holder.mTypeTV.setText("已处理");
                    break;
            }

            // The click reports the dispute at the position captured at bind time. This listener
            // is only attached in the "Appled" branch.
            holder.mGoodsDataCL.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    if (onClickLinstener != null)
                    {
                        onClickLinstener.onClickGoods(mDisputesList.get(position));
                    }
                }
            });
        }



        holder.mOrderNOTV.setText(goods.getOrderForGoodsNo());

        // 使用Glide 进行图片的加载工作
        GlideApp.with(context)
                .load(Config.Url(goods.getGoodsPictureLink()))
                .placeholder(R.mipmap.placeholder)
                .into(holder.mGoodsImageIV);

        holder.mGoodsNameTV.setText(goods.getGoodsName());

        DecimalFormat format = new DecimalFormat("#0.00");
        // The "#0.00" pattern always keeps at least one integer digit and exactly two decimals.
        // For example 12.5 becomes "12.50" and 0.5 becomes "0.50", shown after the currency sign.
        holder.mGoodsMoneyTV.setText("￥" + format.format(Double.valueOf(goods.getFinalOutPriceSum())));

        // An effectively final copy is needed so the anonymous listener below can capture the
        // goods chosen above.
        StoreOrderGoods finalStoreOrderGoods = goods;
        // Attached for both types, so the tap reports whichever goods this row shows.
        holder.mAppleByttonTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (onClickLinstener != null)
                {
                    onClickLinstener.onClickApple(finalStoreOrderGoods);
                }
            }
        });

    }

    /**
     * Mirrors the type check in onBindViewHolder, so the count always comes from the same list
     * that binding reads.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if ("CanApple".equals(type))
        {
            size = mGoodsList.size();
        } else if ("Appled".equals(type))
        {
            size = mDisputesList.size();
        }

        return size;
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {

        TextView mOrderNOTV;

        TextView mTypeTV;
        RadiusImageView mGoodsImageIV;
        TextView mGoodsNameTV;
        TextView mYunFeiTV;
        TextView mGoodsMoneyTV;
        TextView mAppleByttonTV;
        LinearLayout mDownLL;
        ConstraintLayout mGoodsDataCL;

        /**
         * ButterKnife.bind fills the fields through the generated binder, so each row is looked up
         * by id once per holder, not on every bind.
         */
        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickLinstener(OnClickLinstener onClickLinstener) {
        this.onClickLinstener = onClickLinstener;
    }

    /**
     * Callbacks run on the view's click thread. Which one fires depends on the view tapped, the
     * goods area or the apply button.
     */
    public interface OnClickLinstener
    {
        // 查看商品的详情
        void onClickGoods(HTransactionDisputes disputes);

        void onClickApple(StoreOrderGoods goods);
    }
}
