/*
 * Shows followed blog posts in a RecyclerView, one row per HBlog. Each row has an avatar, name,
 * decoded text, reading and comment counts, a formatted date, and a nested three-column grid of
 * the post's images. mData holds the adapter's own copy of the posts; the constructor fills it,
 * setData replaces it and addData extends it. Each ViewHolder sets up its nested grid once when
 * created, and each bind gives that grid a new ImageAdapter for the current post. Taps on a row go
 * to the OnItemClickListener set with setOnItemClickListener.
 */
package com.lorvanix.enjoytheservice.home.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HBlog;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.itemDecoration.SpaceItemDecoration;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.enjoytheservice.utils.StringUnicodeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DiscoverFollowAdapter extends RecyclerView.Adapter<DiscoverFollowAdapter.ViewHolder> {

    private Context mContext;
    private List<HBlog> mData = new ArrayList<>();

    public DiscoverFollowAdapter(Context context, List<HBlog> data) {
        this.mContext = context;

        if (data != null) {
            this.mData.addAll(data);
        }
    }

    public void setData(List<HBlog> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<HBlog> data) {
        if (data != null) {
            mData.addAll(data);
            // The start index is the size before the append; for example, 10 rows plus 5 new ones
            // gives 15 - 5 = 10.
            notifyItemRangeInserted(mData.size() - data.size(), data.size());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_discovery_follow, parent, false);

        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            final HBlog blog = mData.get(position);
            holder.mCommentTV.setText(blog.getReplyCount() + "评论");
            holder.mBlogNameTV.setText(blog.getName());
            holder.mBlogContentTV.setText(StringUnicodeUtil.unicode2String(blog.getContent()));
            // The pattern gives a two-digit month and day, then 24-hour hours and minutes. format
            // accepts a Date or a Number of milliseconds; any other udate type throws, and the
            // catch below prints it.
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            holder.mNumberOfReadingsTV.setText(blog.getNumberOfReadings() + "阅读");
            holder.mDateTV.setText(sdf.format(blog.getUdate()));
            GlideApp
                    .with(mContext)
                    .load(Config.Url(blog.getHeadPic()))
                    .placeholder(R.mipmap.placeholder)
                    .into(holder.mImageView);

            holder.mDiscoverLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemLayoutClicked(blog);
                    }
                }
            });

            // A new ImageAdapter on each bind replaces the images of whichever post the recycled
            // holder showed before.
            ImageAdapter imageAdapter = new ImageAdapter(mContext, blog.getBlogImages());
            holder.mRecyclerView.setAdapter(imageAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mDiscoverLayout;

        CircleImageView mImageView;
        TextView mBlogNameTV;
        TextView mBlogContentTV;
        TextView mNumberOfReadingsTV;
        TextView mCommentTV;
        TextView mDateTV;
        RecyclerView mRecyclerView;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must run first, since only ButterKnife sets mRecyclerView. This inner class
            // reads the adapter's mContext.
            ButterKnife.bind(this, itemView);
            try {
                // The grid and spacing are set here, once per holder, rather than in
                // onBindViewHolder, so recycling a row never adds a second decoration.
                GridLayoutManager manager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(10, 0, mContext));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemLayoutClicked(HBlog item);
    }
}
