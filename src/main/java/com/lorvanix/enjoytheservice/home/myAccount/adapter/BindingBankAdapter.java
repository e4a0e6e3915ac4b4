/*
 * Shows a user's bank accounts in a RecyclerView list with single-choice selection. The adapter
 * keeps its own copy of the AccountBank list. Each row shows the bank name and a partly masked
 * account number. The account's state sets the status label and what a tap on the row does. A
 * shared index records which row's radio button is checked. Taps and checks are reported through
 * an OnItemClickListener supplied with setOnItemClickListener.
 */
package com.lorvanix.enjoytheservice.home.myAccount.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.AccountBank;

import java.util.ArrayList;
import java.util.List;

public class BindingBankAdapter extends RecyclerView.Adapter<BindingBankAdapter.ViewHolder> {

    /**
     * 账户银行 状态
     */
    public enum Status {
        /**
         * Each constant's value is the same letter as its name. That is why onBindViewHolder can
         * compare getBankStates().name() with these values.
         */
        A("A"),
        B("B"),
        C("C"),
        D("D"),
        E("E");

        public final String value;

        Status(String status) {
            this.value = status;
        }

        private String value() {
            return value;
        }
    }

    /**
     * This list is owned by the adapter and filled by addAll. Later changes to the caller's list
     * do not show here until setData is called.
     */
    private List<AccountBank> mData = new ArrayList<AccountBank>();
    private Context mContext;
    /**
     * Holds the position of the checked row. -1 means no row is checked, since no position equals
     * it.
     */
    private int index = -1;

    public BindingBankAdapter(Context context, List<AccountBank> list) {
        mContext = context;
        if (list != null) {
            mData.addAll(list);
        }
    }

    /**
     * Replaces the whole list and redraws every row. A null list leaves the adapter empty.
     */
    public void setData(List<AccountBank> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public BindingBankAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_binding_bank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindingBankAdapter.ViewHolder holder, final int position) {
        try {
            final AccountBank model = mData.get(position);
            //显示银行名称
            holder.mBankNameTV.setText(model.getBankName());
            //显示银行账户（第 7 到第 15 位用 * 遮挡）
            String bankNum = model.getBankNumber();
            // Characters at indexes 6 through 14 are replaced. For example, 6222021234567890123
            // becomes 622202*********0123. An 8-character number masks only its last two
            // characters. A number of 6 or fewer characters is shown unchanged.
            if (!TextUtils.isEmpty(bankNum)) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < bankNum.length(); i++) {
                    char c = bankNum.charAt(i);
                    if (i >= 6 && i <= 14) {
                        sb.append('*');
                    } else {
                        sb.append(c);
                    }
                }
                holder.mBankNumTV.setText(sb.toString());
            } else {
                holder.mBankNumTV.setText("");
            }
            // Clears any click handler left over from the row this holder showed before. Only
            // states E and C set a new one.
            holder.mLinearLayout.setOnClickListener(null);
            //显示状态
            if (model.getBankStates().name().equals(Status.D.value)) {
                holder.mBankStatusTV.setVisibility(View.VISIBLE);
                holder.mBankStatusTV.setText("待审核");
            } else if (model.getBankStates().name().equals(Status.E.value)) {
                holder.mBankStatusTV.setVisibility(View.VISIBLE);
                holder.mBankStatusTV.setText("待验证");
                holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemChecked(model);
                        }
                    }
                });
            } else if (model.getBankStates().name().equals(Status.B.value)) {
                holder.mBankStatusTV.setVisibility(View.GONE);
            } else if (model.getBankStates().name().equals(Status.C.value)) {//驳回
                holder.mBankStatusTV.setVisibility(View.VISIBLE);
                holder.mBankStatusTV.setText("已驳回");
                holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemBindingBank(model);
                        }
                    }
                });
            } else {
                holder.mBankStatusTV.setVisibility(View.GONE);
            }

            // The old listener is removed before setChecked. Otherwise restoring the checked state
            // of a recycled holder would run the listener from its previous row and overwrite
            // index.
            holder.mRadioButton.setOnCheckedChangeListener(null);
            if (index == position) {
                holder.mRadioButton.setChecked(true);
            } else {
                holder.mRadioButton.setChecked(false);
            }

            // position is captured when the row is bound. Checking a row stores it in index,
            // reports the account through onItemDelCheck, and redraws all rows so every other
            // radio button is unchecked. The report and the redraw happen only when a listener is
            // set.
            holder.mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        index = position;
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemDelCheck(model);
                            notifyDataSetChanged();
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

    /**
     * Inner non-static class whose fields are package-private. That lets the binder in the same
     * package assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mBankNameTV;
        TextView mBankTypeTV;
        TextView mBankNumTV;
        TextView mBankStatusTV;
        LinearLayout mLinearLayout;
        RadioButton mRadioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields above from itemView by id.
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemChecked is fired by tapping a row in state E. onItemBindingBank is fired by tapping a
     * row in state C. onItemDelCheck is fired by checking a radio button.
     */
    public interface OnItemClickListener {
        void onItemChecked(AccountBank model);

        void onItemBindingBank(AccountBank model);

        void onItemDelCheck(AccountBank model);
    }

}
