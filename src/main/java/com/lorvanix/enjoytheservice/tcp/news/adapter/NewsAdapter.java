/*
 * Displays a chat conversation from a list of HChartMessage items as text, image, product-link and
 * voice bubbles, each with a "me" or "you" layout, plus a standalone product card. getItemViewType
 * picks a numeric code by comparing the message's sender and receiver codes with the logged-in
 * user's number and reading the message type. onCreateViewHolder inflates the layout for that
 * code, and onBindViewHolder routes to one set* method per kind. messageList is the shared state:
 * pages are appended, new messages go to index 0, and pathList is rebuilt from it so a tapped
 * image can open a full-screen gallery. Taps on products, the send button and voice bubbles are
 * reported to the host through OnClickListener.
 */
package com.lorvanix.enjoytheservice.tcp.news.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.SLHelper;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.enjoytheservice.utils.NewsMusicUtil;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;
import com.lorvanix.greendao.domain.HChartMessage;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each bind method assigns a fresh instance before formatting, so the field only carries the
     * last formatter used.
     */
    private SimpleDateFormat simpleDateFormat;
    private Activity context;// 上下文
    private List<HChartMessage> messageList;// 信息列表
    private OnClickListener onClickListener;// 监听
    /**
     * Holds the full URLs of every image message (type 2), in messageList order. setPathList
     * rebuilds it after each change, and setImage passes it to the full-screen viewer.
     */
    private ArrayList<String> pathList; //图片路径
    /**
     * "#0.00" keeps two decimals and at least one integer digit. For example, 5 becomes "5.00" and
     * 0.5 becomes "0.50".
     */
    private DecimalFormat decimalFormat;// 格式化小数

    public NewsAdapter(Activity context) {
        this.context = context;
        messageList = new ArrayList<HChartMessage>();
        pathList = new ArrayList<String>();
        decimalFormat = new DecimalFormat("#0.00");
    }

    /**
     * Appends a page after the existing messages, rebuilds pathList and then redraws the whole
     * list, because positions of existing rows are unchanged but many rows are new.
     */
    public void addMessageList(List<HChartMessage> messageList, boolean isMore) {
        this.messageList.addAll(messageList);
        setPathList();
        notifyDataSetChanged();
    }

    /**
     * 添加聊天信息
     *
     * @param message
     */
    public void addMessage(HChartMessage message) {
        // The new message takes position 0 and shifts every other row down by one, so only that
        // insertion is announced.
        messageList.add(0, message);
        notifyItemInserted(0);
        setPathList();
    }

    /**
     * 获取聊天信息列表
     *
     * @return
     */
    public List<HChartMessage> getMessageList() {
        // Returns the adapter's own list rather than a copy. Changes made by a caller alter what
        // is shown, but pathList and the view stay stale until one of the add methods runs.
        return messageList;
    }

    /**
     * 设置图片路径
     */
    private void setPathList() {
        // Cleared first so that rebuilding after each add never leaves duplicate URLs.
        pathList.clear();
        for (HChartMessage message : getMessageList()) {
            if (message.getMessageType() == 2) {// 图片
                // Stored through Config.Url so the entries compare equal to the URL setImage
                // builds for the same message.
                pathList.add(Config.Url(message.getImage()));
            }
        }
    }

    /**
     * 获取聊天信息类型
     *
     * @param position 当前位置
     * @return 信息类型值
     */
    @Override
    public int getItemViewType(int position) {
        // A null receiver code, a null message id or a missing personal record throws inside this
        // block. The exception is printed and the method falls through to the default type.
        try {
            // A null sender code marks the standalone product card, code 1, whatever the message
            // type is.
            if (messageList.get(position).getSenderBcn() == null) {// 显示商品
                return NewsType.GOODS.getVar();
            }
            // 1.系统提醒.后台发送的信息
            // 2.用户与用户聊天信息
            // 如果发送人的BCN码和用户的BCN码相同，且为系统提醒
            if (messageList.get(position).getSenderBcn().equals(UserSession.getPersonal().getBlessingCardNumber())
                    && messageList.get(position).getMessageId().contains("XT")) {
                // The "me" side is chosen only when the sender code equals the user's number and
                // the message id contains "XT". Message types 1 to 4 then map to text, image,
                // product link and voice.
                if (messageList.get(position).getMessageType() == 1) {// 文字
                    return NewsType.NEWS_TEXT_ME.getVar();
                }
                if (messageList.get(position).getMessageType() == 2) {// 图片
                    return NewsType.NEWS_IMAGE_ME.getVar();
                }
                if (messageList.get(position).getMessageType() == 3) {// 商品
                    return NewsType.NEWS_GOODS_ME.getVar();
                }
                if (messageList.get(position).getMessageType() == 4) {// 音乐
                    return NewsType.NEWS_MUSIC_ME.getVar();
                }
            } else if (messageList.get(position).getReceiverBcn().equals(UserSession.getPersonal().getBlessingCardNumber())) {// 对方给我的信息
                if (messageList.get(position).getMessageType() == 1) {// 文字
                    return NewsType.NEWS_TEXT_YOU.getVar();
                }
                if (messageList.get(position).getMessageType() == 2) {// 图片
                    return NewsType.NEWS_IMAGE_YOU.getVar();
                }
                if (messageList.get(position).getMessageType() == 3) {// 商品
                    return NewsType.NEWS_GOODS_YOU.getVar();
                }
                if (messageList.get(position).getMessageType() == 4) {// 音乐
                    return NewsType.NEWS_MUSIC_YOU.getVar();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base class returns 0 here, a value that is not any NewsType code.
        return super.getItemViewType(position);
    }

    /**
     * The inflated layout decides the side of the bubble while each me/you pair shares one holder
     * class. For example, both 11 and 12 build a TextViewHolder, so one bind method serves both.
     * Passing false leaves attaching the view to RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NewsType.GOODS.getVar()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_goods, parent, false);
            return new GoodsViewHolder(view);// 商品信息
        } else if (viewType == NewsType.NEWS_TEXT_ME.getVar()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_text_me, parent, false);
            return new TextViewHolder(view);// 文本 ME
        } else if (viewType == NewsType.NEWS_TEXT_YOU.getVar()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_text_you, parent, false);
            return new TextViewHolder(view);// 文本 YOU
        } else if (viewType == NewsType.NEWS_IMAGE_ME.getVar()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_image_me, parent, false);
            return new ImageViewHolder(view);// 图片 ME
        } else if (viewType == NewsType.NEWS_IMAGE_YOU.getVar()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_image_you, parent, false);
            return new ImageViewHolder(view);// 图片 YOU
        } else if (viewType == NewsType.NEWS_GOODS_ME.getVar()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_goods_me, parent, false);
            return new GoodsUrlViewHolder(view);// 商品链接 ME
        } else if (viewType == NewsType.NEWS_GOODS_YOU.getVar()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_goods_you, parent, false);
            return new GoodsUrlViewHolder(view);// 商品链接 YOU
        } else if (viewType == NewsType.NEWS_MUSIC_ME.getVar()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_music_me, parent, false);
            return new MusicViewHolder(view);// 语音 ME
        } else if (viewType == NewsType.NEWS_MUSIC_YOU.getVar()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_music_you, parent, false);
            return new MusicViewHolder(view);// 语音 YOU
        }
        // Reached for any view type that is not a NewsType code.
        return null;
    }

    /**
     * Exceptions during binding, such as a null message date in the time-gap check, are printed.
     * The row then keeps whatever the recycled holder showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            HChartMessage message = messageList.get(position);
            // The type is derived again from the list instead of read from the holder. The case
            // labels are the literal NewsType codes, so changing an enum value means changing
            // these cases, or the cast will not match the holder created for that code.
            switch (getItemViewType(position)) {
                case 1:// 商品信息
                    setGoodsData((GoodsViewHolder) holder, message, position);
                    break;
                case 11: // 文本 YOU
                case 12: // 文本 ME
                    setText((TextViewHolder) holder, message, position);
                    break;
                case 21: // 图片 YOU
                case 22: // 图片 ME
                    setImage((ImageViewHolder) holder, message, position);
                    break;
                case 31: // 商品链接 YOU
                case 32: // 商品链接 ME
                    setGoodsUrl((GoodsUrlViewHolder) holder, message, position);
                    break;
                case 41: // 语音 YOU
                case 42: // 语音 ME
                    setMusic((MusicViewHolder) holder, message, position);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * 设置语音信息
     *
     * @param holder
     * @param message
     * @param position
     */
    private void setMusic(final MusicViewHolder holder, final HChartMessage message, int position) {
        // The time label is hidden first because holders are recycled. It is shown only when this
        // message is more than two minutes later than the item before it in the list, and position
        // 0 never shows it.
        holder.mDateTV.setVisibility(View.GONE);
        if (position != 0) {
            // A negative difference, where the item above is later, also keeps the label hidden.
            Long ms = message.getMessageDate().getTime() - messageList.get(position - 1).getMessageDate().getTime();
            // 1000 * 60 * 2 is 120000 ms. If the previous message is at 10:00:00 and this one at
            // 10:02:30, the gap is 150000, so "10:02" is shown.
            if (ms > 1000 * 60 * 2) {
                holder.mDateTV.setVisibility(View.VISIBLE);
                simpleDateFormat = new SimpleDateFormat("HH:mm");
                holder.mDateTV.setText(simpleDateFormat.format(message.getMessageDate()));
            }
        }
        holder.mNameTV.setText(message.getSenderName());
        GlideApp.with(context).load(Config.Url(message.getSenderHeadPic()))
                .placeholder(R.mipmap.placeholder)
                .into(holder.mHeadImageIV);
        // Resets the speaker icon to its idle frame, since a recycled holder may have been bound
        // mid-animation.
        holder.mYuYinIV.setBackgroundResource(R.mipmap.icon_yuyin3);
        // The double quote is not a pattern letter, so it prints literally between the minutes and
        // the seconds. The voice length in ms is formatted as a date, so 15000 prints as 0"15.
        simpleDateFormat = new SimpleDateFormat("m\"s");
        StringBuilder stringBuilder = new StringBuilder();
        // 按语音时长（最多30秒）补空格
        for (int i = 0; message.getMusicTime() != null
                && i < (message.getMusicTime() / 1000 < 30 ? message.getMusicTime() / 1000 : 30); i++) {
            // Adds one space per whole second, capped at 30. For example, 12500 ms gives 12 spaces
            // and 45000 ms gives 30. A null length adds none, because the loop checks for null
            // first.
            stringBuilder.append(" ");
        }
        // With no recorded length, only the padding, which is then empty, is shown.
        if(message.getMusicTime() != null){
            holder.mDataTV.setText(stringBuilder.toString() + simpleDateFormat.format(message.getMusicTime()));
        }else{
            holder.mDataTV.setText(stringBuilder.toString());
        }
        // Each tap toggles on holder.player. Starting tells the host onPlayMusic(true), begins the
        // icon animation and stores a callback in the static NewsMusicUtil.onPlayer field that
        // stops this holder when invoked. Stopping does the reverse and tells the host false.
        holder.mDataLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holder.player) {
                    if (onClickListener != null) {
                        onClickListener.onPlayMusic(message.getMusic(), true);
                    }
                    holder.play(context, holder.mYuYinIV);
                    // The static field holds only one callback, so starting another bubble
                    // replaces it. Only the most recently started holder is stopped through it.
                    NewsMusicUtil.onPlayer = new NewsMusicUtil.OnPlayer() {
                        @Override
                        public void onPlayer() {
                            holder.stop();
                            holder.mYuYinIV.setBackgroundResource(R.mipmap.icon_yuyin3);
                        }
                    };
                } else {
                    holder.stop();
                    holder.mYuYinIV.setBackgroundResource(R.mipmap.icon_yuyin3);
                    if (onClickListener != null) {
                        onClickListener.onPlayMusic(message.getMusic(), false);
                    }
                }
            }
        });
    }

    /**
     * 商品链接
     *
     * @param holder
     * @param message
     * @param position
     */
    private void setGoodsUrl(GoodsUrlViewHolder holder, final HChartMessage message, int position) {
        // Applies the same two-minute time-label rule as setMusic.
        holder.mDateTV.setVisibility(View.GONE);
        if (position != 0) {
            Long ms = message.getMessageDate().getTime() - messageList.get(position - 1).getMessageDate().getTime();
            if (ms > 1000 * 60 * 2) {
                holder.mDateTV.setVisibility(View.VISIBLE);
                simpleDateFormat = new SimpleDateFormat("HH:mm");
                holder.mDateTV.setText(simpleDateFormat.format(message.getMessageDate()));
            }
        }
        holder.mNameTV.setText(message.getSenderName());
        GlideApp.with(context).load(Config.Url(message.getSenderHeadPic()))
                .placeholder(R.mipmap.placeholder)
                .into(holder.mHeadImageIV);
        holder.mGoodsNameTV.setText(message.getGoodsName());
        GlideApp.with(context).load(Config.Url(message.getGoodsImagePath()))
                .placeholder(R.mipmap.placeholder)
                .into(holder.mSendGoodsImage);
        if (message.getGoodsPirce() != null) {
            // For example, a price of 12.5 shows as ￥12.50.
            holder.mGoodsPirceTV.setText("￥" + decimalFormat.format(message.getGoodsPirce()));
        }
        holder.mSendGoodsCLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Passes only the message's product id, and the host decides what to open.
                    onClickListener.onClickGoods(message.getStoreAgentProductId());
                }
            }
        });
    }

    /**
     * 设置图片
     *
     * @param holder
     * @param message
     * @param pos
     */
    private void setImage(ImageViewHolder holder, HChartMessage message, int pos) {
        // Applies the same two-minute time-label rule as setMusic.
        holder.mDateTV.setVisibility(View.GONE);
        if (pos != 0) {
            Long ms = message.getMessageDate().getTime() - messageList.get(pos - 1).getMessageDate().getTime();
            if (ms > 1000 * 60 * 2) {
                holder.mDateTV.setVisibility(View.VISIBLE);
                simpleDateFormat = new SimpleDateFormat("HH:mm");
                holder.mDateTV.setText(simpleDateFormat.format(message.getMessageDate()));
            }
        }
        holder.mNameTV.setText(message.getSenderName());
        GlideApp.with(context).load(Config.Url(message.getSenderHeadPic()))
                .placeholder(R.mipmap.placeholder)
                .into(holder.mHeadImageIV);
        GlideApp.with(context).load(Config.Url(message.getImage()))
                .placeholder(R.mipmap.placeholder)
                .into(holder.mImageView);
        // Searches pathList from the end for this message's image URL and hands that index, the
        // whole list and the image view to SLHelper. With [a, b, a] and a message showing a, i is
        // 2. If there is no match, nothing is handed over.
        for (int i = pathList.size() - 1; i >= 0; i--) {
            if (pathList.get(i).equals(Config.Url(message.getImage()))) {
                SLHelper.showImageFullScreen(context, holder.mImageView, i, pathList);
                break;
            }
        }
    }

    /**
     * 设置商品信息
     *
     * @param holder
     * @param message
     * @param position 下标
     */
    private void setGoodsData(final GoodsViewHolder holder, final HChartMessage message, int position) {
        // Applies the same two-minute time-label rule as setMusic. This card has no sender name or
        // avatar.
        holder.mDateTV.setVisibility(View.GONE);
        if (position != 0) {
            Long ms = message.getMessageDate().getTime() - messageList.get(position - 1).getMessageDate().getTime();
            if (ms > 1000 * 60 * 2) {
                holder.mDateTV.setVisibility(View.VISIBLE);
                simpleDateFormat = new SimpleDateFormat("HH:mm");
                holder.mDateTV.setText(simpleDateFormat.format(message.getMessageDate()));
            }
        }
        holder.mAGoodsNameTV.setText(message.getGoodsName());
        GlideApp.with(context).load(Config.Url(message.getGoodsImagePath()))
                .placeholder(R.mipmap.placeholder)
                .into(holder.mASendGoodsImage);
        // Unlike setGoodsUrl, a missing price clears the text instead of keeping the old one.
        if (message.getGoodsPirce() != null) {
            holder.mAGoodsPirceTV.setText("￥" + decimalFormat.format(message.getGoodsPirce()));
        } else {
            holder.mAGoodsPirceTV.setText("");
        }
        // The button reports only that sending was requested. No product data from this message is
        // passed.
        holder.mASendGoodsButtonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onSendGoods();
                }
            }
        });
    }

    /**
     * 文本信息
     *
     * @param holder
     * @param message
     * @param pos
     */
    private void setText(TextViewHolder holder, HChartMessage message, int pos) {
        // Applies the same two-minute time-label rule as setMusic.
        holder.mDateTV.setVisibility(View.GONE);
        if (pos != 0) {
            Long ms = message.getMessageDate().getTime() - messageList.get(pos - 1).getMessageDate().getTime();
            if (ms > 1000 * 60 * 2) {
                holder.mDateTV.setVisibility(View.VISIBLE);
                simpleDateFormat = new SimpleDateFormat("HH:mm");
                holder.mDateTV.setText(simpleDateFormat.format(message.getMessageDate()));
            }
        }
        holder.mNameTV.setText(message.getSenderName());
        GlideApp.with(context).load(Config.Url(message.getSenderHeadPic()))
                .placeholder(R.mipmap.placeholder)
                .into(holder.mHeadImageIV);
        // Shows the message text as it is, with no formatting.
        holder.mDataTV.setText(message.getMessage());
    }

    /**
     * 点击接口
     */
    public interface OnClickListener {
        /**
         * Receives the storeAgentProductId of the tapped product-link bubble.
         */
        void onClickGoods(Long PID);// 查看商品信息

        /**
         * Called from the standalone product card's button.
         */
        void onSendGoods();// 发送商品信息

        /**
         * isClick is true when a bubble starts playback and false when the same bubble is tapped
         * again to stop it.
         */
        void onPlayMusic(String musicData, boolean isClick);// 播放音乐
    }

    /**
     * 聊天信息
     */
    public enum NewsType {
        // 定义信息类型
        NEWS_TEXT_YOU(11), // 文本 YOU
        NEWS_TEXT_ME(12),// 文本 ME
        NEWS_IMAGE_YOU(21),// 图片 YOU
        NEWS_IMAGE_ME(22),// 图片 ME
        NEWS_GOODS_YOU(31), // 商品链接 YOU
        NEWS_GOODS_ME(32),// 商品链接 ME
        NEWS_MUSIC_YOU(41), // 语音 YOU
        NEWS_MUSIC_ME(42),// 语音 ME
        // 定义商品信息
        GOODS(1);// 商品信息

        /**
         * In each code, the tens digit gives the kind (1 text, 2 image, 3 product link, 4 voice)
         * and the units digit gives the side (1 other party, 2 user). GOODS alone is 1.
         * onBindViewHolder switches on these literal numbers.
         */
        int var;

        NewsType(int var) {
            this.var = var;
        }

        public int getVar() {
            return var;
        }
    }

    /**
     * 语音信息
     **/
    class MusicViewHolder extends RecyclerView.ViewHolder {
        // 布局变量
        TextView mDateTV;
        /**
         * Views of a voice bubble, found once in the constructor and bound by setMusic.
         */
        CircleImageView mHeadImageIV;
        TextView mNameTV;
        TextView mDataTV;
        ConstraintLayout mNewsCLayout;
        ImageView mYuYinIV;
        LinearLayout mDataLL;
        // 正在播放
        boolean player;
        /**
         * player is the flag the animation loop polls, thread is the loop started by play, and
         * iconResId is the frame last chosen.
         */
        Thread thread;
        int iconResId;

        /**
         * 获取布局变量
         *
         * @param itemView
         */
        MusicViewHolder(View itemView) {
            super(itemView);
            mDateTV = itemView.findViewById(R.id.mDateTV);
            mHeadImageIV = itemView.findViewById(R.id.mHeadImageIV);
            mNameTV = itemView.findViewById(R.id.mNameTV);
            mDataTV = itemView.findViewById(R.id.mDataTV);
            mNewsCLayout = itemView.findViewById(R.id.mNewsCLayout);
            mYuYinIV = itemView.findViewById(R.id.mYuYinIV);
            mDataLL = itemView.findViewById(R.id.mDataLL);
        }

        /**
         * 开始播放语音信息
         *
         * @param context
         * @param imageView
         */
        public void play(final Activity context, final ImageView imageView) {
            Log.e("播放语音", "开始播放");
            // The flag is set before the thread starts, so the loop's first check passes. Starting
            // from icon_yuyin3 makes icon_yuyin1 the first frame shown.
            player = true;
            iconResId = R.mipmap.icon_yuyin3;
            thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // Cycles through the frames icon_yuyin3, icon_yuyin1 and icon_yuyin2, one
                        // every 300 ms, until player is cleared. It is then noticed at the next
                        // check, up to 300 ms later.
                        while (true) {
                            if (player) {
                                // 动画效果图，播放icon_yuyin3后，会播放icon_yuyin1
                                if (iconResId == R.mipmap.icon_yuyin3) {
                                    iconResId = R.mipmap.icon_yuyin1;
                                    Log.e("播放语音", "icon_yuyin1");
                                }
                                // 动画效果图，播放icon_yuyin1后，会播放icon_yuyin2
                                else if (iconResId == R.mipmap.icon_yuyin1) {
                                    iconResId = R.mipmap.icon_yuyin2;
                                    Log.e("播放语音", "icon_yuyin2");
                                }
                                // 动画效果图，播放icon_yuyin2后，会播放icon_yuyin3
                                else if (iconResId == R.mipmap.icon_yuyin2) {
                                    iconResId = R.mipmap.icon_yuyin3;
                                    Log.e("播放语音", "icon_yuyin3");
                                }
                                // View changes must run on the UI thread, so each frame is posted
                                // there instead of being set from this thread.
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reads iconResId when the runnable runs on the UI thread,
                                        // not when it is posted.
                                        imageView.setBackgroundResource(iconResId);
                                    }
                                });
                                sleep(300);
                            } else {
                                break;
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Every call to play starts a new thread. Each thread ends only when player is false
            // at its next check.
            thread.start();
        }

        /**
         * 停止语音播放
         */
        public void stop() {
            Log.e("播放语音", "停止播放");
            // Only clears the flag. The callers reset the icon themselves, and the loop exits on
            // its own after its current sleep.
            player = false;
        }
    }

    /**
     * 商品链接
     **/
    class GoodsUrlViewHolder extends RecyclerView.ViewHolder {
        // 布局变量
        TextView mDateTV;
        /**
         * Views of a product-link bubble, found once in the constructor and bound by setGoodsUrl.
         */
        CircleImageView mHeadImageIV;
        TextView mNameTV;
        RadiusImageView mSendGoodsImage;
        ConstraintLayout mNewsCLayout;
        TextView mGoodsNameTV;
        TextView mGoodsPirceTV;
        ConstraintLayout mSendGoodsCLayout;

        /**
         * 获取布局变量
         *
         * @param itemView
         */
        GoodsUrlViewHolder(View itemView) {
            super(itemView);
            mDateTV = itemView.findViewById(R.id.mDateTV);
            mHeadImageIV = itemView.findViewById(R.id.mHeadImageIV);
            mNameTV = itemView.findViewById(R.id.mNameTV);
            mSendGoodsImage = itemView.findViewById(R.id.mSendGoodsImage);
            mNewsCLayout = itemView.findViewById(R.id.mNewsCLayout);
            mGoodsNameTV = itemView.findViewById(R.id.mGoodsNameTV);
            mGoodsPirceTV = itemView.findViewById(R.id.mGoodsPirceTV);
            mSendGoodsCLayout = itemView.findViewById(R.id.mSendGoodsCLayout);
        }
    }

    /**
     * 图片信息
     **/
    class ImageViewHolder extends RecyclerView.ViewHolder {
        // 布局变量
        TextView mDateTV;
        /**
         * Views of an image bubble, bound by setImage.
         */
        CircleImageView mHeadImageIV;
        TextView mNameTV;
        RadiusImageView mImageView;
        ConstraintLayout mNewsCLayout;

        /**
         * 获取布局变量
         *
         * @param itemView
         */
        ImageViewHolder(View itemView) {
            super(itemView);
            mDateTV = itemView.findViewById(R.id.mDateTV);
            mHeadImageIV = itemView.findViewById(R.id.mHeadImageIV);
            mNameTV = itemView.findViewById(R.id.mNameTV);
            mImageView = itemView.findViewById(R.id.mImageView);
            mNewsCLayout = itemView.findViewById(R.id.mNewsCLayout);
        }
    }

    /**
     * 商品信息
     **/
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        // 布局变量
        TextView mDateTV;
        /**
         * Views of the standalone product card, which has no avatar or name, bound by
         * setGoodsData.
         */
        RadiusImageView mASendGoodsImage;
        TextView mAGoodsNameTV;
        TextView mAGoodsPirceTV;
        TextView mASendGoodsButtonTV;
        ConstraintLayout mASendGoodsCLayout;

        /**
         * 获取布局变量
         *
         * @param itemView
         */
        GoodsViewHolder(View itemView) {
            super(itemView);
            mDateTV = itemView.findViewById(R.id.mDateTV);
            mASendGoodsImage = itemView.findViewById(R.id.mASendGoodsImage);
            mAGoodsNameTV = itemView.findViewById(R.id.mAGoodsNameTV);
            mAGoodsPirceTV = itemView.findViewById(R.id.mAGoodsPirceTV);
            mASendGoodsButtonTV = itemView.findViewById(R.id.mASendGoodsButtonTV);
            mASendGoodsCLayout = itemView.findViewById(R.id.mASendGoodsCLayout);
        }
    }

    /**
     * 文字信息
     **/
    class TextViewHolder extends RecyclerView.ViewHolder {
        // 布局变量
        TextView mDateTV;
        /**
         * Views of a text bubble, bound by setText.
         */
        CircleImageView mHeadImageIV;
        TextView mNameTV;
        TextView mDataTV;
        ConstraintLayout mNewsCLayout;
        LinearLayout mDataLL;

        /**
         * 获取布局变量
         *
         * @param itemView
         */
        public TextViewHolder(View itemView) {
            super(itemView);
            mDateTV = itemView.findViewById(R.id.mDateTV);
            mHeadImageIV = itemView.findViewById(R.id.mHeadImageIV);
            mNameTV = itemView.findViewById(R.id.mNameTV);
            mDataTV = itemView.findViewById(R.id.mDataTV);
            mNewsCLayout = itemView.findViewById(R.id.mNewsCLayout);
            mDataLL = itemView.findViewById(R.id.mDataLL);
        }
    }

    /**
     * 设置监听
     *
     * @param listener 监听
     */
    public void setOnClickListener(OnClickListener listener) {
        // Only one listener is kept, and a new call replaces it. Null is accepted because every
        // use checks for it before calling.
        onClickListener = listener;
    }


}
