/*
 * Shows child service types as rows, each with a name and an image. Glide loads the image from the
 * address Config.Url builds out of the type's image path, showing a placeholder until it arrives.
 * setData replaces the copied list and redraws it. Tapping a row's layout passes the type and its
 * position to the listener and then redraws all rows. TypeRightAdapter creates one of these for
 * each parent row.
 */
package com.lorvanix.enjoytheservice.home.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HServiceType;
import com.lorvanix.enjoytheservice.config.Config;

import java.util.ArrayList;
import java.util.List;

public class TypeChildRightAdapter extends RecyclerView.Adapter<TypeChildRightAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Copy of the list given to the constructor or to setData; a null input leaves it empty
     * instead of failing.
     */
    private List<HServiceType> mData = new ArrayList<>();
    /**
     * Public, so it can be assigned directly as well as through setOnItemClickListener.
     */
    public OnItemClickListener onItemClickListener;

    public TypeChildRightAdapter(Context mContext, List<HServiceType> mData) {
        this.mContext = mContext;
        if (mData!=null) this.mData.addAll(mData);
    }

    public void setData(List<HServiceType> mData) {
        this.mData.clear();
        if (mData!=null) this.mData.addAll(mData);
        notifyDataSetChanged();//通知数据改变
    }

    @Override
    public long getItemId(int position) {
        // Returns RecyclerView's default, which is NO_ID, since nothing here turns on stable ids.
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTypeChildNameTV;
        ImageView mTypeImageIV;
        LinearLayout mItemLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_servicetype_right_childs,viewGroup,false);
        TypeChildRightAdapter.ViewHolder holder = new TypeChildRightAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            final HServiceType type=mData.get(position);
            holder.mTypeChildNameTV.setText(type.getTypeName());
            // A recycled row shows the placeholder until its own image arrives, because Glide
            // replaces the earlier request on the same ImageView.
            GlideApp.with(mContext).load(Config.Url(type.getImagePath())).placeholder(R.mipmap.placeholder).into(holder.mTypeImageIV);
            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap does nothing, not even a redraw.
                    if (onItemClickListener!=null){
                        onItemClickListener.OnItemClicked(type,position);
                        notifyDataSetChanged();
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void OnItemClicked(HServiceType typeData,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
