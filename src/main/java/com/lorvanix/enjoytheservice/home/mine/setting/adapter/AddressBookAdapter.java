/*
 * Shows a list of phone contacts, each with its name and first number, and reports a tap on a row
 * to an OnAllChacked listener. The adapter copies the contacts once in the constructor and keeps a
 * boolean array with one entry per contact. setCheckBox sets every entry, and getChackedPhoneMap
 * collects the contacts whose entry is true.
 */
package com.lorvanix.enjoytheservice.home.mine.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.MyContacts;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView通过泛型处理数据适配器
 */

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The same list is cleared and refilled on each getChackedPhoneMap call, so an earlier
     * returned reference changes too.
     */
    private List<MyContacts> mChackedPhone = new ArrayList<>();
    private List<CheckBox> mCheckBoxList = new ArrayList<>();
    private List<MyContacts> mPhoneList = new ArrayList<>();
    private Boolean allIsChacked = false;
    /**
     * Parallel to mPhoneList: index i holds the checked state of contact i, and its length is
     * fixed at construction.
     */
    private boolean[] flag = null;

    /**
     * data must be non-null, because ArrayList.addAll(null) throws a NullPointerException.
     */
    public AddressBookAdapter(Context context, List<MyContacts> data) {
        this.mContext = context;
        mPhoneList.addAll(data);
        flag = new boolean[data.size()];
    }


    /**
     * Example: with flag {true, false, true} the result is contacts 0 and 2, in list order.
     */
    public  List<MyContacts> getChackedPhoneMap() {
        mChackedPhone.clear();

        for (int i = 0; i < flag.length; i++) {
            if (flag[i]) {

                mChackedPhone.add(mPhoneList.get(i));
            }
        }
        return mChackedPhone;
    }

    /**
     * Sets the same value on every contact, then redraws all rows.
     */
    public void setCheckBox(Boolean allIsChacked) {
        try {
            this.allIsChacked = allIsChacked;
            for (int i = 0; i < flag.length; i++) {
                flag[i] = allIsChacked;
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 创建自定义RecyleView的item
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.activity_addressbook_item, parent,
                false);
        ViewHolder myViewHolder = new ViewHolder(view);
        return myViewHolder;
    }

    /**
     * 绑定数据和事件
     * 方法在每一个进入可视区域中的item都会调用
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {

            final MyContacts contacts = mPhoneList.get(position);
            // The listener is read when the row is clicked, so setting it after binding still
            // works.
            holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAllChacked != null) {
                        onAllChacked.onClickedNotAll(contacts);
                    }
                }
            });
            // Prefixing "" makes a null name show as the text "null".
            holder.mPhoneNameRB.setText("" + mPhoneList.get(position).getName());
            // Cleared first because holders are reused, and a reused row would otherwise keep the
            // previous contact's number.
            holder.mPhoneNumberTV.setText("");
            // A contact with an empty phone list throws here, and the catch leaves the number text
            // blank.
            String phone = mPhoneList.get(position).getPhones().get(0);
            // A null or empty number leaves the view's text empty.
            if (phone != null && phone.length() > 0) {
                holder.mPhoneNumberTV.setText("" + phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取数据Item的长度
     */
    @Override
    public int getItemCount() {
        return mPhoneList.size();
    }

    private OnAllChacked onAllChacked;

    /**
     * Registers the listener that receives row taps, and null turns them off.
     */
    public void OnAllChackedIsNot(OnAllChacked onAllChacked) {
        this.onAllChacked = onAllChacked;
    }

    public interface OnAllChacked {

        void onClickedNotAll(MyContacts contacts);
    }

    /**
     * 初始化控件绑定
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLinearLayout;
        TextView mPhoneNameRB;
        TextView mPhoneNumberTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
