/*
 * Feeds a RecyclerView with conversation rows, one per BeanNews. Each row shows the other side's
 * name and avatar, the latest message, its time and an unread badge. The adapter owns the list:
 * the add, remove and setTop methods change it and send the matching change notice. Taps and long
 * presses go to a single OnNewsItemClickListener together with the row's current position.
 */
package com.lorvanix.enjoytheservice.tcp.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNews;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.greendao.domain.HChat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {

    private List<BeanNews> messageList;
    private Context context;
    /**
     * One formatter is shared by every bind for the row time, in 24-hour form with seconds.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private OnNewsItemClickListener onNewsItemClickListener;

    public NewsListAdapter(Context context) {
        this.context = context;
        messageList = new ArrayList<>();
    }

    public void addMessageList(List<BeanNews> list) {
        this.messageList.addAll(list);
        // The new rows start at the old size: with 5 rows and 3 added, the size becomes 8 and rows
        // 5 to 7 are announced.
        notifyItemRangeInserted(messageList.size() - list.size(), list.size());
    }

    public void addMessage(BeanNews message) {
        messageList.add(message);
        notifyItemRangeInserted(messageList.size() - 1, 1);
    }

    /**
     * pos must be a current index, or the remove throws before any notice is sent.
     */
    public void removeMessage(int pos) {
        messageList.remove(pos);
        notifyItemRemoved(pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_news_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            final BeanNews news = messageList.get(position);
            // Only the two chat types below set the name and avatar; for any other type, a
            // recycled holder keeps the previous row's values.
            if (news.gethChat().getChatType() == HChat.ChatType.PersonToStore.val()) {
                holder.mNameTV.setText(news.gethChat().getTargetStoreName());
                GlideApp.with(context).load(Config.Url(news.gethChat().getTargetStoreHeadPic())).placeholder(R.mipmap.placeholder).into(holder.mImage);
            } else if (news.gethChat().getChatType() == HChat.ChatType.PersonToPerson.val()) {
                holder.mNameTV.setText(news.gethChat().getTargetName());
                GlideApp.with(context).load(Config.Url(news.gethChat().getTargetHeadPic())).placeholder(R.mipmap.placeholder).into(holder.mImage);
            }
            if (news.getNewsMessage() != null) {
                // Type 1 shows the message text and types 2 and 3 show a fixed bracketed label.
                // Any other type leaves the old text in place.
                switch (news.getNewsMessage().getMessageType()) {
                    case 1:
                        holder.mOneNewsTV.setText(news.getNewsMessage().getMessage());
                        break;
                    case 2:
                        holder.mOneNewsTV.setText("[图片]");
                        break;
                    case 3:
                        holder.mOneNewsTV.setText("[链接]");
                        break;
                }
                holder.mDateTV.setText(format.format(news.getNewsMessage().getMessageDate()));
                // The badge shows only for an unread latest message with a positive count and is
                // capped at 99: a count of 150 shows 99, a count of 7 shows 7.
                if (news.getNewsMessage().getIsRead() == 0 && news.getNotReadNum() > 0) {
                    holder.mNewsNumberTV.setText(news.getNotReadNum() > 99 ? "99" : String.valueOf(news.getNotReadNum()));
                    holder.mNewsNumberTV.setVisibility(View.VISIBLE);
                } else {
                    holder.mNewsNumberTV.setVisibility(View.GONE);
                }
            }

            //信息项点击监听
            holder.mNewsCL.setOnClickListener(v -> {
                // The position is read at click time with getAdapterPosition, so rows inserted or
                // removed since this bind are counted.
                if (onNewsItemClickListener != null) {
                    onNewsItemClickListener.onClick(news, holder.getAdapterPosition());
                }
            });
            holder.mNewsCL.setOnLongClickListener(v -> {
                if (onNewsItemClickListener != null) {
                    onNewsItemClickListener.onLongClick(news, holder.mNewsCL.getY(), holder.getAdapterPosition());
                }
                // Highlights the pressed row until the next bind resets the background. Returning
                // true consumes the press, so no click follows it.
                holder.mNewsCL.setBackgroundResource(R.color.viewLong);
                return true;
            });
            // Pinned chats get the view colour and others get white, which also clears a
            // long-press highlight.
            if (news.gethChat().getIsTop()) {
                holder.mNewsCL.setBackgroundResource(R.color.view);
            } else {
                holder.mNewsCL.setBackgroundResource(R.color.white);
            }
        } catch (Exception e) {
            // Any failure while binding, such as a missing chat, is printed and leaves the row
            // partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Returns the live list, so edits made through it reach the screen only after a separate
     * notify call.
     */
    public List<BeanNews> getMessageList() {
        return messageList;
    }

    /**
     * 设为置顶
     * position为要置顶的item，如果为空则是新加入的
     *
     * @param news
     * @param position
     */
    public void setTop(BeanNews news, Integer position) {
        if (position != null) {
            // The cast selects remove(int) by index; passing the Integer itself would pick
            // remove(Object) and remove no row.
            messageList.remove((int) position);
            //刷新
            notifyItemRemoved(position);
        }
        // Unpinned chats go right after the pinned block: for [T1, T2, N1] the new item lands at
        // index 2. If every row is pinned or the list is empty, it is appended.
        if (news.gethChat().getIsTop() == false) {
            boolean inserted = false;
            for (int i = 0; i < messageList.size(); i++) {
                if (messageList.get(i).gethChat().getIsTop() == false) {
                    messageList.add(i, news);
                    inserted = true;
                    break;
                }
            }
            if (!inserted) {
                messageList.add(news);
            }
        } else {
            // Pinned chats go to the very top, ahead of earlier pinned ones.
            messageList.add(0, news);
        }
        notifyDataSetChanged();
    }

    public void setOnNewsItemClickListener(OnNewsItemClickListener onNewsItemClickListener) {
        this.onNewsItemClickListener = onNewsItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView mImage;  //头像
        TextView mNameTV; //消息对象
        TextView mOneNewsTV; //1条消息
        TextView mDateTV; //日期
        TextView mNewsNumberTV; //信息条数
        ConstraintLayout mNewsCL;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onLongClick also receives the row container's Y position, as returned by getY.
     */
    public interface OnNewsItemClickListener {
        void onClick(BeanNews beanNews, int position);

        void onLongClick(BeanNews beanNews, float y, int position);
    }
}
