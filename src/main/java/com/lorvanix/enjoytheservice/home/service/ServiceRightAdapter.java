/*
 * RecyclerView adapter over a private copy of child types, one text row each. setData swaps the
 * whole list and redraws. Tapping a row passes its type to the listener, if one is set, with no
 * position and no selection kept.
 */
package com.lorvanix.enjoytheservice.home.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HServiceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Child types on the right of ServiceTypePopupWindow; tapping one reports it.
 */
public class ServiceRightAdapter extends RecyclerView.Adapter<ServiceRightAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Changed only through setData. A null list there or in the constructor leaves it empty.
     */
    private List<HServiceType> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ServiceRightAdapter(Context context, List<HServiceType> data) {
        this.mContext = context;
        if (data != null) this.mData.addAll(data);
    }

    public void setData(List<HServiceType> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTypeNameTV;

        public ViewHolder(View root) {
            super(root);
            mTypeNameTV = (TextView) root.findViewById(R.id.mTypeNameTV);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_type_right, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // type is captured on each bind, so a recycled row's click reports the type it shows now.
        final HServiceType type = mData.get(position);
        holder.mTypeNameTV.setText(type.getTypeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(HServiceType typeData);
    }
}
