/*
 * Shows a grid of goods images with an optional add cell at the end, a delete control on each
 * image, and click callbacks. getItemCount adds one slot past the images when hideAdd is false,
 * enableItem is true and fewer than selectMax images are held; isShowAddItem marks position
 * list.size() as that slot. onBindViewHolder gives the add slot the upload icon, which calls
 * onAddPicClick. Image cells load through Glide, and their delete control removes the image from
 * the list and notifies. enableItem false hides delete controls, and hideAdd hides both the add
 * cell and delete.
 */
package com.lorvanix.enjoytheservice.myChildModule.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.GoodsImages;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private List<GoodsImages> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Caps the number of images for which the add cell still appears; the default is 5.
     */
    private int selectMax = 5;
    private OnItemClickListener mItemClickListener;
    private boolean hideAdd = false;
    private boolean enableItem = true;

    /**
     * Notifies so that the item count and every cell's enabled state are recomputed.
     */
    public void setEnableItem(boolean enableItem) {
        this.enableItem = enableItem;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so a new cap shows at the next refresh.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * A null list is ignored. Otherwise the contents are replaced by the given items, held in the
     * adapter's own list.
     */
    public void setList(List<GoodsImages> list) {
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends without checking selectMax, so the list can exceed the cap; getItemCount then
     * returns list.size() with no add cell.
     */
    public void addList(List<GoodsImages> list) {
        if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 点击预览图片后的回调的事件
     */
    public interface OnItemClickListener {

        void onAddPicClick();

        void onItemClick(GoodsImages goodsImages, int position);// 点击

        void onItemDeleteClick(GoodsImages goodsImages, int position);// 删除
    }

    public GridImageAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * With selectMax 5, hideAdd false and enableItem true, 3 images give 4 items (position 3 is
     * the add cell), and 5 images give 5 items. With enableItem false, 3 images give 3.
     */
    @Override
    public int getItemCount() {
        if (hideAdd) {
            return list.size();
        } else {
            if (enableItem) {
                if (list.size() < selectMax) {
                    return list.size() + 1;
                } else {
                    return list.size();
                }
            }
            return list.size();
        }
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it are not followed by a
     * notify.
     */
    public List<GoodsImages> getList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position list.size() is the add cell, and it exists only when getItemCount added
        // that slot.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_image, parent, false);
        return new GridImageAdapter.ViewHolder(view);
    }

    //判断该位置是否为添加图片的按钮
    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            if (!hideAdd && getItemViewType(position) == TYPE_CAMERA) {
                holder.mImg.setImageResource(R.mipmap.img_upload);
                holder.mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onAddPicClick();
                        }
                    }
                });
                // INVISIBLE rather than GONE, so the add cell keeps the delete control's space.
                holder.ll_del.setVisibility(View.INVISIBLE);
            } else {
                // Only image cells get here, so position is below list.size().
                final GoodsImages goodsImages = list.get(position);
                // A disabled grid shows images without delete controls; the enabled branch
                // restores both, as holders are reused.
                if (!enableItem) {
                    holder.mImg.setEnabled(false);
                    holder.ll_del.setEnabled(false);
                    holder.ll_del.setVisibility(View.GONE);
                } else {
                    holder.mImg.setEnabled(true);
                    holder.mImg.setVisibility(View.VISIBLE);
                    holder.ll_del.setEnabled(true);
                    holder.ll_del.setVisibility(View.VISIBLE);
                    holder.ll_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The position is read at click time, not the one captured at bind,
                            // because earlier deletions shift rows. NO_POSITION, which occurs
                            // while a layout is pending, makes the tap do nothing.
                            int index = holder.getAdapterPosition();
                            if (index != RecyclerView.NO_POSITION) {
                                list.remove(index);
                                notifyItemRemoved(index);
                                // Rebinds the rows after the removed one so that their captured
                                // positions match again. Example: with 5 images and selectMax 5,
                                // deleting index 1 leaves 4; rows 1 to 4 rebind, and 4 equals
                                // selectMax - 1, so the add cell is inserted at 4.
                                notifyItemRangeChanged(index, list.size());
                                // A full grid gets its add cell back.
                                if (!hideAdd && list.size() == selectMax - 1) notifyItemInserted(list.size());
                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemDeleteClick(goodsImages, position);
                                }
                            }
                        }
                    });
                }
                String path;

                // Without an id the image URL is used as given; with one, it goes through
                // Config.Url first.
                if (goodsImages.getGoodsImagesId() == null) {
                    path = goodsImages.getImageUrl();
                } else {
                    path = Config.Url(goodsImages.getImageUrl());
                }
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.mImg);
                // The row listener is attached only if a listener is already set when the row
                // binds.
                if (mItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mItemClickListener.onItemClick(goodsImages, position);
                        }
                    });
                }
            }

            // hideAdd also removes the delete control from every cell, overriding the enabled
            // branch above.
            if (hideAdd) {
                holder.ll_del.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        NiceImageView mImg;
        LinearLayout ll_del;

        ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            ll_del = itemView.findViewById(R.id.ll_del);
        }
    }

    /**
     * Does not notify, so the change shows at the next refresh.
     */
    public void setHideAdd(boolean hideAdd) {
        this.hideAdd = hideAdd;
    }

}
