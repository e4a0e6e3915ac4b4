/*
 * Shows a list of blog comments in a RecyclerView, one row per HBlogComment. Each row has an
 * avatar, name, raw date value, decoded text, like and reply counts, a like checkbox, and a footer
 * view shown only on the last row. The adapter keeps its own copy of the comments in mData, which
 * setData replaces and addData extends, and it tracks checked likes in mLiked across rebinds.
 * Reply taps and new likes go to the OnItemCheckListener set with setOnItemCheckListener.
 * ButterKnife fills the row views into ViewHolder when each holder is constructed.
 */
package com.lorvanix.enjoytheservice.home.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HBlogComment;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.enjoytheservice.utils.StringUnicodeUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private Context mContext;
    private List<HBlogComment> mData = new ArrayList<>();
    /**
     * Holds the comments whose like box is checked. Membership uses HBlogComment's equals and
     * hashCode, and the set lives only in this adapter, so setData does not clear it.
     */
    private Set<HBlogComment> mLiked = new HashSet<>();

    public CommentAdapter(Context context, List<HBlogComment> data) {
        this.mContext = context;

        // The list is copied into mData, so later changes to the caller's list do not reach the
        // adapter unless they are passed through setData or addData.
        if (data != null) {
            this.mData.addAll(data);
        }

    }

    public void setData(List<HBlogComment> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<HBlogComment> data) {
        if (data != null) {
            mData.addAll(data);
            // The start index is taken after appending. With 5 rows and 3 new ones, the size
            // becomes 8 and begin is 8 - 3 = 5, so rows 5 to 7 are announced.
            int begin = mData.size() - data.size();
            notifyItemRangeInserted(begin, data.size());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_comment_discovery_details, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception during binding is printed, and the rest of the row is left as it was.
        try {
            final HBlogComment comment = mData.get(position);
            holder.mCommentNameTV.setText(comment.getName());
            holder.mCommentDateTV.setText(String.valueOf(comment.getUdate()));
            holder.mCommentContentTV.setText(StringUnicodeUtil.unicode2String(comment.getContent()));
            holder.mLikeNum.setText(String.valueOf(comment.getUpCount()));
            holder.mReplyNum.setText(String.valueOf(comment.getReplyCount()));

            GlideApp
                    .with(mContext)
                    .load(Config.Url(comment.getHeadPic()))
                    .placeholder(R.mipmap.man)
                    .into(holder.mCommentHeadIV);


            holder.mReplyTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemCheckListener != null) {
                        onItemCheckListener.onReplyChecked(comment);
                        notifyDataSetChanged();
                    }
                }
            });

            // The old listener is removed first because a recycled holder still carries the
            // listener of the comment it showed before. Without this, setChecked would fire that
            // listener and add or remove the earlier comment in mLiked.
            holder.mLikeCheck.setOnCheckedChangeListener(null);
            holder.mLikeCheck.setChecked(mLiked.contains(comment));
            holder.mLikeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A check records the like even when no listener is set, but only a set
                    // listener triggers a full refresh. An uncheck always refreshes.
                    if (isChecked) {
                        mLiked.add(comment);
                        if (onItemCheckListener != null) {
                            onItemCheckListener.onLikeChecked(comment);
                            notifyDataSetChanged();
                        }
                    } else {
                        mLiked.remove(comment);
                        notifyDataSetChanged();
                    }
                }
            });

            // Only the final row shows the footer view. With 4 comments, position 3 shows it and
            // positions 0 to 2 hide it.
            if (position == mData.size() - 1) {
                holder.mLinearLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mLinearLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView mCommentHeadIV;
        TextView mCommentNameTV;
        TextView mCommentDateTV;
        LinearLayout mReplyTV;
        LinearLayout mlikeTV;
        TextView mReplyNum;
        TextView mLikeNum;
        TextView mCommentContentTV;
        TextView mLinearLayout;
        CheckBox mLikeCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    public OnItemCheckListener onItemCheckListener;

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public interface OnItemCheckListener {
        void onReplyChecked(HBlogComment item);

        void onLikeChecked(HBlogComment item);
    }
}
