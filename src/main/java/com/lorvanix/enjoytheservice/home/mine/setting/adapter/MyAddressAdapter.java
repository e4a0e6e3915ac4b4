/*
 * Turns a list of OrderAddress values into rows that show a default tag, the name, the phone
 * number and the full address. The adapter owns its own list, which the constructor or setData
 * fills and which is redrawn after each change. Taps on a row's edit text or on the row itself
 * pass that row's address to the OnItemClickLienear listener and then redraw the list, but only
 * when a listener is set.
 */
package com.lorvanix.enjoytheservice.home.mine.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.OrderAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView通过泛型处理数据适配器
 */

public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.ViewHolder> {
    /**
     * Owned copy, and the caller's list is never kept.
     */
    private List<OrderAddress> mData;
    private Context mContext;

    /**
     * A null data list is allowed and leaves the adapter empty.
     */
    public MyAddressAdapter(Context context, List<OrderAddress> data) {
        this.mContext = context;
        this.mData = new ArrayList<>();
        if (data != null)
            this.mData.addAll(data);
    }

    /**
     * Replaces the contents, with null leaving an empty list, and then redraws every row.
     */
    public void setData(List<OrderAddress> data) {
        this.mData.clear();
        if (data != null)
            this.mData.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * 创建自定义RecyleView的item
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.activity_address_item, parent,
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
            final OrderAddress address = mData.get(position);
            // Only isDefault == 1 shows the tag; the else branch hides it, because a recycled
            // holder could still show it from an earlier row.
            if (address.getIsDefault() == 1) {
                holder.mBiaoqianTV.setText("默认");
                holder.mBiaoqianTV.setVisibility(View.VISIBLE);
            } else {
                holder.mBiaoqianTV.setVisibility(View.GONE);
            }
            holder.mAddressNameTV.setText(address.getName());
            holder.mAddressPhoneTV.setText(address.getPhone());
            // The parts are joined with no separator, so "A", "B", "C", "12 Road" shows as "ABC12
            // Road", and a null part appears as "null".
            holder.mAddressTV.setText(address.getProvince() + address.getCity() + address.getArea() + address.getAddress());
            // Each bind installs new listeners that capture this row's address, replacing those
            // from the holder's previous row.
            holder.mEditAddressTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLienear != null) {
                        onItemClickLienear.onEditClicked(address);
                        // Redraw happens only after the listener has handled the tap.
                        MyAddressAdapter.this.notifyDataSetChanged();
                    }
                }
            });
            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLienear != null) {
                        onItemClickLienear.onSelectClicked(address);
                        MyAddressAdapter.this.notifyDataSetChanged();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取数据Item的长度
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Public, so the listener can be set directly or through setOnItemClickLienear.
     */
    public OnItemClickLienear onItemClickLienear;

    public interface OnItemClickLienear {
        void onEditClicked(OrderAddress address);

        void onSelectClicked(OrderAddress address);
    }

    public void setOnItemClickLienear(OnItemClickLienear onItemClickLienear) {
        this.onItemClickLienear = onItemClickLienear;
    }

    /**
     * 初始化控件绑定
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mBiaoqianTV;
        TextView mAddressNameTV;
        TextView mAddressPhoneTV;
        TextView mAddressTV;
        TextView mEditAddressTV;
        LinearLayout mItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
