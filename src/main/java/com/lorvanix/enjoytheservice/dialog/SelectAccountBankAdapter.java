/*
 * Lists bank accounts as single-choice rows in a RecyclerView. The adapter keeps its own copy of
 * the accounts and the position of the checked row. Binding draws each row's radio button from
 * that position. Checking a button records its row, passes the account to the listener and redraws
 * every row, so only one row stays checked.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.AccountBank;

import java.util.ArrayList;
import java.util.List;

public class SelectAccountBankAdapter extends RecyclerView.Adapter<SelectAccountBankAdapter.ViewHolder> {
    private Context mContext;
    private List<AccountBank> mData = new ArrayList<>();
    /**
     * -1 means no row is checked, since no position equals it.
     */
    private int index = -1;

    /**
     * Copies the elements, so later changes to the caller's list do not reach the adapter until
     * setData is called.
     */
    public SelectAccountBankAdapter(Context mContext, List<AccountBank> data) {
        this.mContext = mContext;
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * Replaces the contents and redraws all rows. The checked position is not reset, so it carries
     * over to whichever account now sits at that position.
     */
    public void setData(List<AccountBank> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_account_bank, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            final AccountBank bank = mData.get(position);
            holder.mBankNameTV.setText(bank.getBankName());
            String bankNumber = bank.getBankNumber();
            // Shows the last four characters in parentheses: "12345678" becomes "(5678)". A number
            // shorter than four characters makes substring throw; the catch prints the error and
            // leaves the rest of this row unbound.
            holder.mBankNumTV.setText("(" + bankNumber.substring(bankNumber.length() - 4, bankNumber.length()) + ")");
            holder.mRadioButton.setOnCheckedChangeListener(null);
            holder.mRadioButton.setChecked(index == position);
            // Assigned after the state is set above, so binding never reaches this row's listener
            // or one left from a recycled row.
            holder.mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking does nothing. The stored position is the one captured when this
                    // row was bound.
                    if (isChecked) {
                        index = position;
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemCheck(bank);
                            // The redraw that clears the former row's check runs only inside this
                            // listener check.
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            if (index == position) {
                holder.mRadioButton.setChecked(true);
            } else {
                holder.mRadioButton.setChecked(false);
            }
            //如果是最后一条
            if (position == mData.size() - 1) {
                holder.mlineTV.setVisibility(View.GONE);
            } else {
                holder.mlineTV.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mBankNameTV;
        TextView mBankNumTV;
        RadioButton mRadioButton;
        TextView mlineTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemCheck(AccountBank bank);
    }
}
