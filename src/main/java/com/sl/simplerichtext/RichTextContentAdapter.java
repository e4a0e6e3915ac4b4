/*
 * Keeps its own copy of a list of rich-text blocks and shows each block as a RecyclerView row. A
 * row is either text or a remotely loaded image, with up, down, edit, delete and insert buttons.
 * Callers change the list through setData, addData, removeData and changeData; each one mutates
 * mData and then notifies the RecyclerView. Row buttons never change the list themselves. They
 * report the block, and for up and down its neighbour, to the single OnButtonClickListener, so a
 * reorder or removal happens only when the host calls the mutating methods. setUiEnable shows or
 * hides every row's button panel at once.
 */
package com.sl.simplerichtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.simplerichtext.bean.SLSimpleRichText;
import com.sl.simplerichtext.config.RichTextConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 编辑的内容显示
 */
public class RichTextContentAdapter extends RecyclerView.Adapter<RichTextContentAdapter.ViewHolder> {
    /**
     * The adapter's own list, filled from the constructor argument so that later changes to the
     * caller's list object don't reach it; it is never null.
     */
    private List<SLSimpleRichText> mData;
    private Context mContext;
    private OnButtonClickListener onButtonClickListener;
    /**
     * When false, onBindViewHolder hides each row's menu panel, leaving the rows read-only.
     */
    private boolean uiEnable = true;

    public RichTextContentAdapter(Context mContext, List<SLSimpleRichText> mData) {
        this.mContext = mContext;
        // A null argument gives an empty adapter instead of a null list that getItemCount would
        // fail on.
        this.mData = new ArrayList<>();
        if (mData != null) {
            this.mData.addAll(mData);
        }
    }

    /**
     * Needs a full refresh because every bound row reads this flag.
     */
    public void setUiEnable(boolean uiEnable) {
        this.uiEnable = uiEnable;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list. A null argument is ignored and keeps the current rows; it does not
     * clear them.
     */
    public void setData(List<SLSimpleRichText> mData) {
        if (mData != null) {
            this.mData.clear();
            this.mData.addAll(mData);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes rows whose getRichTextId compares with == to id, and refreshes the whole list after
     * each removal because the first and last rows' arrow visibility may change.
     */
    public void removeData(Long id) {
        if (id == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (id == mData.get(i).getRichTextId()) {
                this.mData.remove(i);
                notifyDataSetChanged();
            }
        }
    }

    public void addData(List<SLSimpleRichText> mData) {
        if (mData != null) {
            this.mData.addAll(mData);
            // A full refresh is needed because the old last row's down button depends on the list
            // size.
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the first row with the given id by addData and redraws only that row. If no row
     * matches, nothing changes.
     */
    public void setData(Long id, SLSimpleRichText addData) {
        if (id == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            // equals: the id comes from the server's answer, another Long than the row's.
            if (id.equals(mData.get(i).getRichTextId())) {
                this.mData.set(i, addData);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Swaps two blocks both in their list slots and in their sort values, so list order and sort
     * still agree. For example, from sits at index 1 with sort 3 and to sits at index 2 with sort
     * 5. Afterwards index 1 holds the former to block with sort 3, and index 2 holds the former
     * from block with sort 5.
     */
    public void changeData(Long fromRichTextId, Long toRichTextId) {
        if (fromRichTextId == null || toRichTextId == null) {
            return;
        }
        try {
            int fromIndex = -1;
            int toIndex = -1;
            // Scans the whole list, so if an id occurs more than once, the last match wins.
            for (int i = 0; i < mData.size(); i++) {
                if (fromRichTextId == mData.get(i).getRichTextId()) {
                    fromIndex = i;
                }
                if (toRichTextId == mData.get(i).getRichTextId()) {
                    toIndex = i;
                }
            }
            // If either id is absent there is nothing to swap, and neither the list nor any sort
            // value changes.
            if(fromIndex==-1 || toIndex==-1) {
                return;
            }
            SLSimpleRichText fromItem = mData.get(fromIndex);
            int fromSort = fromItem.getSort();
            SLSimpleRichText toItem = mData.get(toIndex);
            fromItem.setSort(toItem.getSort());
            toItem.setSort(fromSort);
            mData.set(toIndex,fromItem);
            mData.set(fromIndex,toItem);
            // Redraws two rows starting at the smaller index, which covers both when the blocks
            // are neighbours, as the up and down buttons supply them.
            notifyItemRangeChanged(fromIndex>=toIndex?toIndex:fromIndex,2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 在idAt项后添加Item。（id为空就添加到末尾）
     *
     * @param idAt    指定的Id
     * @param addData 添加的Data
     */
    public void addData(Long idAt, SLSimpleRichText addData) {
        // A null block is ignored.
        if (addData == null) {
            return;
        }
        try {
            if (idAt != null) {
                for (int i = 0; i < mData.size(); i++) {
                    // Moves i past the matched row so the new block lands right after it. When the
                    // match is the last row, i equals the size and the block is appended instead.
                    // If no row matches idAt, nothing is added.
                    if (idAt == mData.get(i).getRichTextId()) {
                        i++;
                        if (i < mData.size()) {
                            this.mData.add(i, addData);
                        } else {
                            this.mData.add(addData);
                        }
                        // Full refresh because later rows shift down by one and the old last row's
                        // down button may need to appear.
                        notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                this.mData.add(addData);
                notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout. Text or image form is chosen at bind time, so viewType
        // plays no part.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_rich_text_content_adapter, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            final SLSimpleRichText rt = mData.get(position);
            if (uiEnable) {
                holder.mMenuPanel.setVisibility(View.VISIBLE);
            } else {
                holder.mMenuPanel.setVisibility(View.GONE);
            }
            // The type string picks the row form. Any other value leaves the content views as the
            // recycled holder last had them.
            if (rt.getTextType().equals("text")) {
                //文本
                holder.mImageView.setVisibility(View.GONE);
                //显示文本
                holder.mTextView.setVisibility(View.VISIBLE);
                // Two newlines are appended, adding blank space under each text block.
                holder.mTextView.setText(rt.getText() + "\n\n");
                // Only text blocks get an edit button; the image branch hides it.
                holder.mEditView.setVisibility(View.VISIBLE);
                holder.mImageViewPlaceholder.setVisibility(View.GONE);
            } else if (rt.getTextType().equals("image")) {
                //图片
                //隐藏文本
                holder.mTextView.setVisibility(View.GONE);
                //显示图片
                holder.mImageViewPlaceholder.setVisibility(View.VISIBLE);
                // The placeholder stays visible until the image loads. Only onSuccess swaps it for
                // the real ImageView, so on error or cancel the placeholder remains.
                ImageOptions options = new ImageOptions.Builder().setImageScaleType(ImageView.ScaleType.CENTER_CROP).build();
                // The stored image value is passed through RichTextConfig.getUrl before xUtils
                // loads it and binds it into mImageView.
                x.image().bind(holder.mImageView, RichTextConfig.getUrl(rt.getImage()), options, new Callback.TypedCallback<Drawable>() {
                    @Override
                    public void onSuccess(Drawable result) {
                        holder.mImageView.setVisibility(View.VISIBLE);
                        holder.mImageViewPlaceholder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onError(Throwable ex, boolean b) {
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public Type getLoadType() {
                        return null;
                    }
                });
                holder.mEditView.setVisibility(View.GONE);
            }
            // Up reports this block together with the one at position - 1. On the first row that
            // index is -1, so the get throws and the catch prints it; the button is hidden there
            // anyway.
            holder.mUpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (onButtonClickListener != null) {
                            onButtonClickListener.onUpButtonClicked(rt, mData.get(position - 1));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // Down reports the block at position + 1, and the catch likewise covers the last row.
            holder.mDownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (onButtonClickListener != null) {
                            onButtonClickListener.onDownButtonClicked(rt, mData.get(position + 1));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // Edit, delete and insert pass the position captured at bind time plus the block, and
            // leave the action to the listener.
            holder.mEditView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onEditButtonClicked(position, rt);
                    }
                }
            });
            holder.mDeleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onDeleteButtonClicked(position, rt);
                    }
                }
            });
            holder.mInsertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onInsertButtonClicked(position, rt);
                    }
                }
            });


            // Arrow visibility follows position: a single row shows neither arrow, the first row
            // shows no up, and the last row shows no down. For example, with 3 rows, position 0
            // shows only down, position 1 shows both, and position 2 shows only up.
            if (mData.size() == 1) {
                //仅一项
                holder.mUpView.setVisibility(View.GONE);
                holder.mDownView.setVisibility(View.GONE);
            } else if (position == 0) {
                //第一项
                holder.mUpView.setVisibility(View.GONE);
                holder.mDownView.setVisibility(View.VISIBLE);
            } else if (position == mData.size() - 1) {
                //最后一项
                holder.mUpView.setVisibility(View.VISIBLE);
                holder.mDownView.setVisibility(View.GONE);
            } else {
                //上下都有
                holder.mUpView.setVisibility(View.VISIBLE);
                holder.mDownView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the row's views, looked up once per inflated view so that binding doesn't search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        ImageView mImageView;
        TextView mUpView;
        TextView mDownView;
        TextView mEditView;
        TextView mDeleteView;
        TextView mInsertView;
        ImageView mImageViewPlaceholder;
        LinearLayout mMenuPanel;

        public ViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.mTextView);
            mImageView = (ImageView) view.findViewById(R.id.mImageView);
            mUpView = (TextView) view.findViewById(R.id.mUpView);
            mDownView = (TextView) view.findViewById(R.id.mDownView);
            mEditView = (TextView) view.findViewById(R.id.mEditView);
            mDeleteView = (TextView) view.findViewById(R.id.mDeleteView);
            mInsertView = (TextView) view.findViewById(R.id.mInsertView);
            mImageViewPlaceholder = (ImageView) view.findViewById(R.id.mImageViewPlaceholder);
            mMenuPanel = (LinearLayout) view.findViewById(R.id.mMenuPanel);

        }
    }

    /**
     * 上调或下调或编辑按钮的事件
     */
    public static interface OnButtonClickListener {
        /**
         * Up and down pass the current block and its neighbour at position - 1 or + 1, giving the
         * host both ids, for example for changeData.
         */
        void onUpButtonClicked(SLSimpleRichText current, SLSimpleRichText up);

        void onDownButtonClicked(SLSimpleRichText current, SLSimpleRichText down);

        void onEditButtonClicked(int position, SLSimpleRichText current);

        void onDeleteButtonClicked(int position, SLSimpleRichText current);

        void onInsertButtonClicked(int position, SLSimpleRichText current);
    }

    /**
     * 上调或下调或编辑按钮的事件
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        // Only one listener is held. A later call replaces it, and null silences all button
        // reports.
        this.onButtonClickListener = onButtonClickListener;
    }
}
