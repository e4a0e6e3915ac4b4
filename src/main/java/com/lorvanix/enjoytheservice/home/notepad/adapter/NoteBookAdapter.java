/*
 * Shows notes as rows in a RecyclerView, each with its update time and content fetched from the
 * server. Rows are bound from mData, which setData replaces and setDataMore appends to. Binding
 * sets the time and the click handler at once, then posts a request keyed by the note's rich-text
 * number and fills in the text or the image when the reply comes. The holder's tag carries that
 * number so a late reply can tell whether the row was reused. Clicks go out through
 * OnItemClickListener.
 */
package com.lorvanix.enjoytheservice.home.notepad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HNotepad;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.NiceImageView;
import com.lorvanix.enjoytheservice.utils.StringUnicodeUtil;
import com.sl.simplerichtext.bean.BeanRichTextResult;
import com.sl.simplerichtext.bean.SLSimpleRichText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class NoteBookAdapter extends RecyclerView.Adapter<NoteBookAdapter.ViewHolder> {

    /**
     * The adapter keeps its own list. Lists passed in are added element by element, so later
     * changes to the caller's list aren't seen.
     */
    private List<HNotepad> mData = new ArrayList<>();

    private Context mContext;
    /**
     * Shared by all rows: each reply overwrites it before reading it.
     */
    private SLSimpleRichText mRichText;

    public NoteBookAdapter(Context context, List<HNotepad> noteBooks) {
        mContext = context;
        if (noteBooks != null) {
            mData.addAll(noteBooks);
        }
    }

    public void setData(List<HNotepad> noteBooks) {
        mData.clear();
        if (noteBooks != null) {
            mData.addAll(noteBooks);
        }
        notifyDataSetChanged();
    }

    public void setDataMore(List<HNotepad> noteBooks) {
        if (noteBooks != null) {
            mData.addAll(noteBooks);
            // The start index is the old size. With 10 rows and 5 new ones, mData grows to 15 and
            // rows 10 to 14 are reported as inserted. A null list changes nothing.
            notifyItemRangeInserted(mData.size() - noteBooks.size(), noteBooks.size());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_notepad_notebook, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        try {
            HNotepad notepad = mData.get(position);
            // The format shows the update time to the minute. Any exception during binding is only
            // printed, leaving the row with whatever was set before it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            holder.mNotebooksTime.setText(sdf.format(notepad.getUdate()));
            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(notepad);
                        notifyDataSetChanged();
                    }
                }
            });
            getRichTextDataFromService(notepad.getRichTextNO(), holder);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据云服务器内容编号(也就是云数据库中的 内容编号)获取对应的图片或者文字
    private void getRichTextDataFromService(String mNO, ViewHolder holder) {
        // The tag is set before anything else, so it always names the latest note this holder was
        // bound to, null included.
        holder.itemView.setTag(mNO);

        // With no number, no request is made: the text is cleared and the image hidden, so a
        // reused row keeps nothing of the note it showed before.
        if (mNO == null) {
            holder.mNotebooksTV.setText("");
            holder.mImageIV.setVisibility(View.GONE);
            return;
        }
        HttpUtilPost httpUtil = new HttpUtilPost();
        httpUtil.setUrl(Config.Url("/HongCaiYun/normal/richText"));
        httpUtil.add("action", "get");
        httpUtil.add("richTextNO", mNO);
        httpUtil.post(new PostCallBack() {
            @Override
            public void onFailure(String message, int networkID, int statusCode) {
                // A failed request only shows a toast and leaves the row's previous text or image
                // in place.
                Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String responseMessage, int networkID) {
                // A reply for a row this holder no longer shows is dropped.
                if (!mNO.equals(holder.itemView.getTag())) return;

                try {
                    BeanRichTextResult richTextResult = JSON.parseObject(responseMessage, BeanRichTextResult.class);
                    // A result code other than 100 reaches the catch below through the thrown
                    // exception and shows the parse-error toast. So does a reply that can't be
                    // parsed or that has an empty list.
                    if (richTextResult.getResCode() == 100) {
                        mRichText = (SLSimpleRichText) richTextResult.getListRichText().get(0);
                        // Both the text view and the image are set in each branch, because a
                        // reused holder may still show the other kind.
                        if (mRichText.getTextType().equals("image")) {
                            //隐藏文本显示图片

                            holder.mNotebooksTV.setVisibility(View.GONE);
                            holder.mImageIV.setVisibility(View.VISIBLE);
                            GlideApp.with(mContext).load(Config.Url(mRichText.getImage()))
                                    .placeholder(R.mipmap.placeholder).into(holder.mImageIV);
                        } else {
                            //如果不是图片就是文本
                            holder.mNotebooksTV.setVisibility(View.VISIBLE);
                            holder.mImageIV.setVisibility(View.GONE);
                            holder.mNotebooksTV.setText(StringUnicodeUtil.unicode2String(mRichText.getText()));
                        }
                    } else {
                        //数据库查询失败
                        throw new Exception();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "解析错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mNotebooksTV;
        TextView mNotebooksTime;
        LinearLayout mItemLayout;
        NiceImageView mImageIV;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the four fields from itemView at construction, so every holder has them before
            // onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }

    public OnItemClickListener onItemClickListener;

    /**
     * Only one listener is kept; setting null makes row clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //条目点击回调接口
    public interface OnItemClickListener {
        void onItemClicked(HNotepad notepad);
    }

}
