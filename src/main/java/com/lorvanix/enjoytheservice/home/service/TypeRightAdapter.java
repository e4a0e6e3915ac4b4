/*
 * Shows parent service types as sections, each with a title and a three-column grid of its child
 * types. Each bind builds a fresh grid layout manager and a TypeChildRightAdapter from the type's
 * child list. This adapter sets no click listener on the inner lists.
 */
package com.lorvanix.enjoytheservice.home.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HServiceType;

import java.util.ArrayList;
import java.util.List;

public class TypeRightAdapter extends RecyclerView.Adapter<TypeRightAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Copy of the given list; a null input leaves it empty.
     */
    private List<HServiceType> mData = new ArrayList<>();

    public TypeRightAdapter(Context mContext, List<HServiceType> mData) {
        this.mContext = mContext;
        if (mData!=null) this.mData.addAll(mData);
    }

    public void setData(List<HServiceType> mData) {
        this.mData.clear();
        if (mData!=null) this.mData.addAll(mData);
        notifyDataSetChanged();//通知数据改变
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTypeNameTV;
        RecyclerView mRecyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.fragment_service_child,viewGroup,false);
        TypeRightAdapter.ViewHolder holder = new TypeRightAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            final HServiceType type=mData.get(position);
            holder.mTypeNameTV.setText(type.getTypeName());

            // A new manager and adapter on every bind replace whatever a recycled holder showed
            // for its previous row. For example, a type with 7 children fills three grid rows of
            // 3, 3 and 1.
            holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));

            // The grid shows the type's child types.
            TypeChildRightAdapter adapter = new TypeChildRightAdapter(mContext,type.getChildrenType());
            holder.mRecyclerView.setAdapter(adapter);
            // Turns off the inner grid's part in nested scrolling with the outer list.
            holder.mRecyclerView.setNestedScrollingEnabled(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
