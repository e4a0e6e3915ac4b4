/*
 * Turns account records into list rows and reports row taps. The activity supplies data through
 * setData for a first page and addData for later pages. onBindViewHolder picks an icon, label,
 * sign and colour from the record type, shows the amount and a month-day time, and routes a tap on
 * the row to the registered listener. The adapter keeps its own list, and callers' records are
 * copied into it with addAll.
 */
package com.lorvanix.enjoytheservice.home.myAccount.accountRecords;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.AccountRecords;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AccountRecordsAdapter extends RecyclerView.Adapter<AccountRecordsAdapter.ViewHolder> {

    /**
     * Backing list owned by the adapter; every change goes through setData or addData, so the
     * matching notify call is always made.
     */
    private List<AccountRecords> mData = new ArrayList<>();
    private Context mContext;

    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClicked(AccountRecords clickedData);
    }

    /**
     * A null list leaves the adapter empty.
     */
    public AccountRecordsAdapter(Context context, List<AccountRecords> records) {
        mContext = context;
        if (records != null) {
            mData.addAll(records);
        }
    }

    public void setData(List<AccountRecords> records) {
        // The list is cleared first, so passing null empties it.
        mData.clear();
        if (records != null) {
            mData.addAll(records);
        }
        notifyDataSetChanged();
    }

    public void addData(List<AccountRecords> records) {
        if (records != null) {
            mData.addAll(records);
            // The inserted range starts at the old size: with 10 rows and 10 new ones, positions
            // 10 to 19 are announced. A null list does nothing, and an empty list announces a
            // range of zero.
            notifyItemRangeInserted(mData.size() - records.size(), records.size());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_account_records, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            final AccountRecords records = mData.get(position);
            // Compares the name of the record's type constant with each RecordType value in turn,
            // and the first match decides the row. Outgoing kinds show a red minus and incoming
            // kinds a green plus. A type that matches none leaves a recycled holder showing
            // whatever it showed before.
            if (records.getType().name().equals(RecordType.ACCOUNT_REFUND.value)) {
                holder.mImageView.setImageResource(R.mipmap.record_cash_success);
                holder.mRecordTypeTV.setText("账户提现");
                holder.mAddTV.setText("-");
                holder.mAddTV.setTextColor(Color.parseColor("#E81A1A"));
                // The amount string is parsed to a double and printed back, so "5" shows as "5.0".
                // A non-numeric amount throws and is caught below, which skips the rest of the
                // binding for that row, including the click listener.
                holder.mRecordMoneyTV.setText(String.valueOf(Double.parseDouble(records.getRmb())));
            }else if (records.getType().name().equals(RecordType.RECHARGE.value)) {
                holder.mAddTV.setText("+");
                holder.mAddTV.setTextColor(Color.parseColor("#10B242"));
                holder.mRecordMoneyTV.setText(String.valueOf(Double.parseDouble(records.getRmb())));
                holder.mImageView.setImageResource(R.mipmap.bankcard);
                holder.mRecordTypeTV.setText("充值");
            } else if (records.getType().name().equals(RecordType.RECHARGE_WEIXIN.value)) {
                holder.mImageView.setImageResource(R.mipmap.record_weixin);
                holder.mRecordTypeTV.setText("微信充值");
                holder.mAddTV.setText("+");
                holder.mAddTV.setTextColor(Color.parseColor("#10B242"));
                holder.mRecordMoneyTV.setText(String.valueOf(Double.parseDouble(records.getRmb())));
            } else if (records.getType().name().equals(RecordType.RECHARGE_ALIPAY.value)) {
                holder.mImageView.setImageResource(R.mipmap.record_zhifubao);
                holder.mRecordTypeTV.setText("支付宝充值");
                holder.mAddTV.setText("+");
                holder.mAddTV.setTextColor(Color.parseColor("#10B242"));
                holder.mRecordMoneyTV.setText(String.valueOf(Double.parseDouble(records.getRmb())));
            } else if (records.getType().name().equals(RecordType.REFUND.value)) {
                holder.mImageView.setImageResource(R.mipmap.bankcard);
                holder.mRecordTypeTV.setText("订单退款");
                holder.mAddTV.setText("+");
                holder.mAddTV.setTextColor(Color.parseColor("#10B242"));
                holder.mRecordMoneyTV.setText(String.valueOf(Double.parseDouble(records.getRmb())));
            } else if (records.getType().name().equals(RecordType.ORDERALIPAY.value)) {
                holder.mImageView.setImageResource(R.mipmap.record_zhifubao);
                holder.mRecordTypeTV.setText("支付宝付款");
                holder.mAddTV.setText("-");
                holder.mAddTV.setTextColor(Color.parseColor("#E81A1A"));
                holder.mRecordMoneyTV.setText(String.valueOf(Double.parseDouble(records.getRmb())));
            } else if (records.getType().name().equals(RecordType.ORDERWEIXIN.value)) {
                holder.mImageView.setImageResource(R.mipmap.record_weixin);
                holder.mRecordTypeTV.setText("微信付款");
                holder.mAddTV.setText("-");
                holder.mAddTV.setTextColor(Color.parseColor("#E81A1A"));
                holder.mRecordMoneyTV.setText(String.valueOf(Double.parseDouble(records.getRmb())));
            } else if (records.getType().name().equals(RecordType.ORDER.value)) {
                holder.mImageView.setImageResource(R.mipmap.bankcard);
                holder.mRecordTypeTV.setText("订单交易");
                holder.mAddTV.setText("-");
                holder.mAddTV.setTextColor(Color.parseColor("#E81A1A"));
                holder.mRecordMoneyTV.setText(String.valueOf(Double.parseDouble(records.getRmb())));
            }

            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            // Shows the record time as month-day hour:minute, without the year.
            holder.mRecordDateTV.setText(sdf.format(records.getGetdate()));

            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The listener receives the record captured for this position when the row
                        // was bound; the full notify that follows rebinds every visible row.
                        onItemClickListener.onItemClicked(records);
                        notifyDataSetChanged();
                    }
                }

            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mRecordTypeTV;
        TextView mRecordDateTV;
        TextView mRecordMoneyTV;
        LinearLayout mItemLayout;
        TextView mAddTV;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the six fields through the holder's view binder, so each id must exist in
            // item_account_records.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Until a listener is set, row taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
