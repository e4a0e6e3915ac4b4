/*
 * Shows a list of service types as radio-button rows and keeps track of one selected row. setData
 * replaces the copied list and redraws it. Tapping a row reports its type and position to the
 * listener, stores the position in thisPosition and redraws every row. After the redraw only the
 * row at thisPosition shows as checked in red, and the others show unchecked in black.
 */
package com.lorvanix.enjoytheservice.home.service;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HServiceType;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeParentAdapter extends RecyclerView.Adapter<ServiceTypeParentAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds a copy of the caller's list, so later changes to that list only show after setData is
     * called again; a null list leaves it empty.
     */
    private List<HServiceType> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the checked row. It starts at 0, so the first row is checked before any tap, and
     * setData does not reset it.
     */
    public int thisPosition = 0;

    public ServiceTypeParentAdapter(Context mContext, List<HServiceType> mData) {
        this.mContext = mContext;
        if (mData != null) this.mData.addAll(mData);
    }

    public void setData(List<HServiceType> mData) {
        this.mData.clear();
        if (mData != null) this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton text;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_service_type_left, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;//新建ViewHolder
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            final HServiceType type = mData.get(position);
            holder.text.setText(type.getTypeName());
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap neither moves thisPosition nor redraws, so the
                    // checked row stays where it was.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(type, position);
                        thisPosition = position;//点击position
                        notifyDataSetChanged();
                    }
                }
            });

            // Both branches set the checked state and the colour because a recycled holder keeps
            // the values of the row it showed before.
            if (thisPosition==position){
                holder.text.setChecked(true);
                holder.text.setTextColor(Color.parseColor("#f55f5f"));
            }else{
                holder.text.setChecked(false);
                holder.text.setTextColor(Color.parseColor("#000000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(HServiceType typeData ,int position);
    }
}
