/*
 * Lists withdrawal records in a RecyclerView. It supports replacing the list and appending pages
 * of records. Each row shows the record's month and day, a status label chosen from its
 * AccountRefundLogStatus, and the amount. Tapping a row passes the record to the listener and
 * redraws the list.
 */
package com.lorvanix.enjoytheservice.home.myAccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.AccountRefundLog;
import com.lorvanix.enjoytheservice.home.myAccount.AccountRefundLogStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CashRecordAdapter extends RecyclerView.Adapter<CashRecordAdapter.ViewHolder> {

    private List<AccountRefundLog> mData = new ArrayList<AccountRefundLog>();
    private Context mContext;

    public CashRecordAdapter(Context context, List<AccountRefundLog> list) {
        mContext = context;
        if (list != null) {
            mData.addAll(list);
        }
    }

    public void setData(List<AccountRefundLog> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends records and announces only the new range. For example, 10 existing plus 5 new gives
     * a start of 10 and a count of 5. A null list does nothing.
     */
    public void addData(List<AccountRefundLog> list) {
        if (list != null) {
            mData.addAll(list);
            notifyItemRangeInserted(mData.size() - list.size(), list.size());
        }
    }

    @Override
    public CashRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cash_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CashRecordAdapter.ViewHolder holder, int position) {
        try {
            final AccountRefundLog model = mData.get(position);
            // The pattern keeps only month and day, so records from different years print the same
            // way.
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            holder.mCashDateTV.setText(sdf.format(model.getInDate()));
            // State B shows success, C shows failure, and A shows in progress. Any other state
            // leaves the text of whatever row this recycled holder showed before.
            if (model.getState().name().equals(AccountRefundLogStatus.B.value)) {
                holder.mCashStatusTV.setText("提现成功");
            } else if (model.getState().name().equals(AccountRefundLogStatus.C.value)) {
                holder.mCashStatusTV.setText("提现失败");
            } else if (model.getState().name().equals(AccountRefundLogStatus.A.value)) {
                holder.mCashStatusTV.setText("提现中");
            }
            // The amount string is parsed and printed as a double. For example, 12.5 becomes 12.5元
            // and 100 becomes 100.0元. Text that is not a number throws an exception, which the
            // catch below only prints.
            holder.mCashMoneyTV.setText(Double.parseDouble(model.getMoney()) + "元");
            holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemChecked(model);
                        // The redraw runs only when a listener is set, right after it is notified.
                        notifyDataSetChanged();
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
        TextView mCashDateTV;
        TextView mCashStatusTV;
        TextView mCashMoneyTV;
        LinearLayout mLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until setOnItemClickListener is called. While it is null, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemChecked(AccountRefundLog model);
    }

}
