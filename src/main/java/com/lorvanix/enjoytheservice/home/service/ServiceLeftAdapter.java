/*
 * RecyclerView adapter that keeps its own copy of the type list and one selected index. setData
 * replaces the copy and picks the index by matching type names. A tap moves the index, redraws
 * every row and then reports the type and position to the listener.
 */
package com.lorvanix.enjoytheservice.home.service;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HServiceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent types on the left of ServiceTypePopupWindow. One row shows as chosen: the one named by
 * setData (the type the screen shows now), else the first, and later the one last tapped.
 */
public class ServiceLeftAdapter extends RecyclerView.Adapter<ServiceLeftAdapter.ViewHolder> {
    private Context mContext;
    /**
     * A separate list, so later changes to the caller's list do not reach the rows until setData
     * is called.
     */
    private List<HServiceType> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the chosen row. It only marks a row while it is below mData.size().
     */
    private int mSelectedPosition = 0;

    public ServiceLeftAdapter(Context context, List<HServiceType> data) {
        this.mContext = context;
        // A null list leaves the adapter empty.
        if (data != null) this.mData.addAll(data);
    }

    /**
     * @param selectedName type name to show as chosen; no match (or null) chooses the first row
     */
    public void setData(List<HServiceType> data, String selectedName) {
        mData.clear();
        if (data != null) mData.addAll(data);
        // Reset before the search, so a name that is not found falls back to row 0. For example,
        // with types A, B and C and selectedName B, the loop stops at 1.
        mSelectedPosition = 0;
        for (int i = 0; i < mData.size(); i++) {
            // Rows with a null type name are skipped rather than compared.
            if (mData.get(i).getTypeName() != null && mData.get(i).getTypeName().equals(selectedName)) {
                mSelectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton text;

        public ViewHolder(View root) {
            super(root);
            text = (RadioButton) root.findViewById(R.id.text);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_type_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HServiceType type = mData.get(position);
        holder.text.setText(type.getTypeName());
        // Every bind sets both the checked state and the red or black text, since a recycled
        // RadioButton may still carry another row's state.
        boolean selected = position == mSelectedPosition;
        holder.text.setChecked(selected);
        holder.text.setTextColor(Color.parseColor(selected ? "#f55f5f" : "#000000"));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. notifyDataSetChanged rebinds all
                // rows, so every listener gets a fresh position.
                mSelectedPosition = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(type, position);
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
        void onItemClicked(HServiceType typeData, int position);
    }
}
