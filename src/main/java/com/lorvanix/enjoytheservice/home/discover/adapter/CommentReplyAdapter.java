/*
 * Lists replies to a blog comment, one row per HBlogComment. Each row has an avatar, name, raw
 * date value, text, a footer shown only on the last row, and a tap handler. The adapter copies
 * incoming lists into mData through the constructor, setData or addData, then fills each row in
 * onBindViewHolder. When the replied-to id matches the parent id, the row shows the text as is;
 * otherwise it prefixes the escaped reply name, shown in red. Row taps reach the host only through
 * the OnItemClickListener set with setOnItemClickListener.
 */
package com.lorvanix.enjoytheservice.home.discover.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.List;

public class CommentReplyAdapter extends RecyclerView.Adapter<CommentReplyAdapter.ViewHolder> {

    private Context mContext;
    private List<HBlogComment> mData = new ArrayList<>();

    public CommentReplyAdapter(Context context, List<HBlogComment> data) {
        this.mContext = context;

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
            // begin is computed after the append, so it equals the old size. For example, 2 rows
            // plus 4 new ones gives 6 - 4 = 2.
            int begin = mData.size() - data.size();
            notifyItemRangeInserted(begin, data.size());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_comment_reply, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            final HBlogComment comment = mData.get(position);
            holder.mCommentNameTV.setText(comment.getName());
            holder.mCommentDateTV.setText(String.valueOf(comment.getUdate()));
            GlideApp.with(mContext)
                    .load(Config.Url(comment.getHeadPic()))
                    .placeholder(R.mipmap.man)
                    .into(holder.mCommentHeadIV);

            // Both ids are compared through String.valueOf, so two null ids count as equal. On a
            // match the plain text is shown; otherwise the row gets the reply prefix.
            if (String.valueOf(comment.getReplayBlogCommentId()).equals(String.valueOf(comment.getParentBlogCommentId()))) {
                holder.mCommentContentTV.setText(StringUnicodeUtil.unicode2String(comment.getContent()));
            } else {
                // user-supplied text is escaped before being embedded in the HTML markup
                String replyName = TextUtils.htmlEncode(String.valueOf(comment.getReplyBcnName()));
                // The content is decoded before it is escaped, so characters produced by
                // unicode2String are escaped too. A null reply name becomes the text "null"
                // through String.valueOf.
                String content = TextUtils.htmlEncode(String.valueOf(StringUnicodeUtil.unicode2String(comment.getContent())));
                holder.mCommentContentTV.setText(Html.fromHtml("回复<font color='#ff0000'>" + replyName + "</font>:" + content));
            }

            // The footer is visible only at the last position; for example, with 3 rows only
            // position 2 shows it.
            if (position == mData.size() - 1) {
                holder.mLinearLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mLinearLayout.setVisibility(View.GONE);
            }

            // The click listener is replaced on each bind, so a recycled row reports its current
            // comment. Taps do nothing while no listener is set.
            holder.mCommentItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemCheck(comment);
                    }
                }
            });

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
        TextView mCommentContentTV;
        TextView mLinearLayout;
        LinearLayout mCommentItemLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemCheck(HBlogComment item);
    }
}
