/*
 * Fills each pending-list row from an HNotepad: the update time, an emergency label, and a status
 * that reads pending or finished depending on whether the remind date is still ahead of now. The
 * notepad's content is not in HNotepad; each bind posts the notepad's rich-text number to the
 * server and fills the text or the image when the reply arrives, using the row view's tag to drop
 * replies that arrive after the holder was reused. setData replaces the list and setDataMore
 * appends a page. Row taps go to the one listener set through setOnItemClickListener.
 */
package com.lorvanix.enjoytheservice.home.notepad.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import java.util.Date;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class PendingAdapter extends RecyclerView.Adapter<PendingAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to load resources, toasts and Glide images.
     */
    private Context mContext;
    /**
     * The adapter's own list: the constructor and setters copy elements into it, so later changes
     * to the caller's list do not reach it.
     */
    private List<HNotepad> mData=new ArrayList<>();
    /**
     * Holds only the entry from the latest successful reply; every reply overwrites it, so it is
     * not tied to any one row.
     */
    private SLSimpleRichText mRichText;

    /**
     * Null until setOnItemClickListener is called; while null, taps do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void onItemClicked(HNotepad item);
    }

    public PendingAdapter(Context context, List<HNotepad> data) {
        mContext = context;
        if(data!=null)mData.addAll(data);
    }

    /**
     * Replaces every row and redraws the whole list; null leaves it empty.
     */
    public void setData(List<HNotepad> data) {
        mData.clear();
        if(data!=null)mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setDataMore(List<HNotepad> data) {
        if(data!=null){
            mData.addAll(data);
            // The insert starts at the old size: with 10 rows and a page of 10 added, size is 20
            // and rows 10 to 19 are announced.
            notifyItemRangeInserted(mData.size() - data.size(), data.size());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while parent still
        // supplies its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notepad_pending, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any exception below ends binding at that point; the catch only prints it, so the row
        // keeps whatever was already set.
        try {
            final HNotepad notepad = mData.get(position);
            // One formatter serves both the update time and the remind date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            holder.mNotebooksTime.setText(sdf.format(notepad.getUdate()));

            // 紧急程度
            if (notepad.getEmergencyStatus() == null) {
                holder.mEmergencyStatusTV.setVisibility(View.GONE);
            }
            else {
                holder.mEmergencyStatusTV.setVisibility(View.VISIBLE);
                // Each of A to D sets its own text and background; B and D share the red drawable.
                if (notepad.getEmergencyStatus().name().equals(HNotepad.EmergencyStatus.A.name())) {
                    holder.mEmergencyStatusTV.setText("一般");
                    holder.mEmergencyStatusTV.setBackgroundResource(R.drawable.level_no_emergency_green);
                }
                else if (notepad.getEmergencyStatus().name().equals(HNotepad.EmergencyStatus.B.name())) {
                    holder.mEmergencyStatusTV.setText("重要");
                    holder.mEmergencyStatusTV.setBackgroundResource(R.drawable.level_emergent_red);
                }
                else if (notepad.getEmergencyStatus().name().equals(HNotepad.EmergencyStatus.C.name())) {
                    holder.mEmergencyStatusTV.setText("紧急");
                    holder.mEmergencyStatusTV.setBackgroundResource(R.drawable.level_important_yellow);
                }
                else if (notepad.getEmergencyStatus().name().equals(HNotepad.EmergencyStatus.D.name())) {
                    holder.mEmergencyStatusTV.setText("重要紧急");
                    holder.mEmergencyStatusTV.setBackgroundResource(R.drawable.level_emergent_red);
                }
            }

            // 提醒时间
            Date nowDate = new Date();  // 当前时间
            if (nowDate.before(notepad.getRemindDate())) {      // 当前时间在提醒时间前面，则记事本为待办
                holder.mNotepadStatusTV.setText("待办");
                holder.mNotepadStatusTV.setBackgroundResource(R.drawable.level_emergent_red);

                // setCompoundDrawables draws with the drawable's own bounds, so they are set to 30
                // by 30 first; without that the icon would not show.
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_image);
                drawable.setBounds(0, 0, 30, 30);
                holder.mNotepadStatusTV.setCompoundDrawables(drawable, null, null, null);

                // Splits the remaining milliseconds into whole units. For 3,725,000 ms: days 0,
                // hours 1, minutes 2, seconds 5, so the text reads 1小时2分后提醒.
                long diff = notepad.getRemindDate().getTime() - nowDate.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
                long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
                long seconds = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60)-minutes*(1000* 60))/1000;

                // 提醒时间
                if (days == 0 && hours == 0 && minutes == 0) {
                    holder.mRemindDateTV.setText(seconds + "秒后提醒");
                }
                else if (days == 0 && hours == 0) {
                    holder.mRemindDateTV.setText(minutes + "分后提醒");
                }
                else if (days == 0) {
                    holder.mRemindDateTV.setText(hours + "小时" + minutes + "分后提醒");
                }
                else if (days != 0 && hours != 0) {
                    holder.mRemindDateTV.setText(sdf.format(notepad.getRemindDate()));
                }
                else {
                    holder.mRemindDateTV.setText(sdf.format(notepad.getRemindDate()));
                }
            }
            else {                                              // 当前时间在提醒时间后面，则记事本为已完成
                holder.mRemindDateTV.setText(sdf.format(notepad.getRemindDate()));

                holder.mNotepadStatusTV.setText("已完成");
                // Runs after the emergency block, so this gray replaces the emergency color on
                // finished notepads while the label text stays.
                holder.mEmergencyStatusTV.setBackgroundResource(R.drawable.level_finish_gray);
                holder.mNotepadStatusTV.setBackgroundResource(R.drawable.level_finish_gray);
                // Holders are reused, so the icon a pending row set must be removed here.
                holder.mNotepadStatusTV.setCompoundDrawables(null, null, null, null);
            }

            // A new listener is set on each bind and captures this position's notepad, so a reused
            // row reports the notepad it now shows.
            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(notepad);
                        // Redraws all rows after the callback, and only when a listener is set.
                        PendingAdapter.this.notifyDataSetChanged();
                    }
                }
            });
            // Called last, so the content request starts only after the rest of the row is filled;
            // an earlier exception skips it.
            getRichTextDataFromService(notepad.getRichTextNO(),holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the rich-text record for this number and shows its first entry in the holder. A null
     * number sends nothing, clears the text and hides the image.
     */
    private void getRichTextDataFromService(String richTextNo, final ViewHolder holder) {
        // The tag is set before the null check so a null number also makes any reply still pending
        // for an earlier number on this holder fail the tag check.
        holder.itemView.setTag(richTextNo);
        if(richTextNo == null) {
            holder.mNotebooksTV.setText("");
            holder.mImageIV.setVisibility(View.GONE);
            return;
        }

        HttpUtilPost http = new HttpUtilPost();
        // The rich-text endpoint is built through Config.Url, the same helper used for image paths
        // below.
        http.setUrl(Config.Url("/HongCaiYun/normal/richText"));
        http.add("action", "get");
        http.add("richTextNO", richTextNo);
        http.post(new PostCallBack() {
            @Override
            public void onFailure(String error, int statusCode, int requestCode) {
                // Failures are not checked against the tag, so each failed request shows a toast,
                // even for a row that has since scrolled away.
                Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String result, int requestCode) {
                // A reply for a row this holder no longer shows is dropped.
                if (!richTextNo.equals(holder.itemView.getTag())) return;
                try {
                    BeanRichTextResult beanRichTextResult = JSON.parseObject(result, BeanRichTextResult.class);
                    // 100 is the only accepted code; any other code, an empty entry list or a
                    // missing field lands in the catch below and shows a parse-error toast.
                    if (beanRichTextResult.getResCode()==100) {
                        mRichText=beanRichTextResult.getListRichText().get(0);
                        // Only the first entry is shown; an image entry hides the text view, any
                        // other type hides the image.
                        if(mRichText.getTextType().equals("image")){
                            holder.mNotebooksTV.setVisibility(View.GONE);
                            holder.mImageIV.setVisibility(View.VISIBLE);
                            GlideApp.with(mContext)
                                    .load(Config.Url(mRichText.getImage()))
                                    .placeholder(R.mipmap.placeholder)
                                    .into(holder.mImageIV);
                        }
                        else {
                            holder.mNotebooksTV.setVisibility(View.VISIBLE);
                            holder.mImageIV.setVisibility(View.GONE);
                            // The stored text is escaped and is decoded before display.
                            String text = StringUnicodeUtil.unicode2String(mRichText.getText());
                            holder.mNotebooksTV.setText(text);
                        }
                    } else {
                        throw new Exception();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "解析错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fields are package-private so the binder class in this package can assign them during
     * ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mNotepadStatusTV;      // 记事本状态
        TextView mRemindDateTV;         // 提醒时间
        TextView mNotebooksTV;          // 记事本内容
        TextView mNotebooksTime;        // 记事本时间
        TextView mEmergencyStatusTV;    // 紧急程度
        LinearLayout mItemLayout;
        NiceImageView mImageIV;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only rows already loaded; paging grows it through setDataMore.
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; passing null turns taps off.
        this.onItemClickListener = onItemClickListener;
    }
}
