/*
 * Shows followed service accounts as a RecyclerView list, with one item_collection_service row per
 * HBlogFollow. setFollowList replaces or extends the held list and sends the matching change
 * notice. onBindViewHolder loads the avatar through Glide with a placeholder, sets the user and
 * store names, and wires the message and phone icons. Taps on those icons reach the
 * OnClicklistener given to setOnClickListener, which is read at tap time, so a listener set after
 * binding still receives them.
 */
package com.lorvanix.enjoytheservice.myChildModule.collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HBlogFollow;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class CollectionServiceAdapter extends RecyclerView.Adapter<CollectionServiceAdapter.ViewHolder> {

    private Context context;

    public void setFollowList(List<HBlogFollow> followList, boolean isRefresh) {
        if (isRefresh) {
            this.followList.clear();
        }
        this.followList.addAll(followList);
        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            // The inserted range begins at the old size: holding 20 and adding 10 gives size 30,
            // so positions 20 to 29 are announced.
            notifyItemRangeInserted(this.followList.size() - followList.size(), followList.size());
        }
    }

    /**
     * Created in the constructor before any setFollowList call, and on refresh it is cleared
     * rather than replaced.
     */
    private List<HBlogFollow> followList;

    public CollectionServiceAdapter(Context context) {
        this.context = context;
        followList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_service, parent, false);

        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HBlogFollow hBlogFollow = followList.get(position);
        GlideApp.with(context).load(Config.Url(hBlogFollow.getBlogUserHeadPic())).placeholder(R.mipmap.placeholder).into(holder.mServiceImage);
        holder.mServiceName.setText(hBlogFollow.getBlogUserName());
        // The entry's store is read without a check, so each HBlogFollow shown is expected to
        // carry one.
        holder.mStoreName.setText(hBlogFollow.getStore().getStoreName());
        // New listeners are attached on every bind and capture this position's entry, which
        // replaces the listeners left by whatever entry the recycled row showed before.
        holder.mNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onNews(hBlogFollow);
                }
            }
        });

        holder.mPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCall(hBlogFollow);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return followList.size();
    }

    /**
     * This is a non-static class, so each holder keeps a reference to its adapter.
     * ButterKnife.bind in the constructor fills all six fields before onBindViewHolder uses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RadiusImageView mServiceImage;
        TextView mServiceName;
        TextView mStoreName;
        ImageView mNews;
        ImageView mPhone;
        ConstraintLayout mServiceCL;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClicklistener {
        public void onNews(HBlogFollow hBlogFollow);

        public void onCall(HBlogFollow hBlogFollow);
    }

    private OnClicklistener onClickListener;

    public void setOnClickListener(OnClicklistener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
