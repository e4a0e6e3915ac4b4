/*
 * Feeds a RecyclerView grid of picked images that ends in an add cell while more may be added.
 * getItemCount counts one extra position when items are enabled and the list is below selectMax,
 * and getItemViewType marks the position equal to the list size as that add cell. onBindViewHolder
 * draws either the upload icon or a Glide-loaded image with a delete button, and reports add, tap
 * and delete events to one OnItemClickListener. A deletion edits the list in place and sends
 * fine-grained notifications instead of a full refresh.
 */
package com.lorvanix.enjoytheservice.home.mine.aboutUs;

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
import com.lorvanix.enjoytheservice.utils.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageManagerAdapter extends RecyclerView.Adapter<ImageManagerAdapter.ViewHolder> {
    private List<BeanImage> list = new ArrayList<>();
    /**
     * Cap on images before the add cell disappears; setSelectMax does not notify, so change it
     * before data is shown or follow it with a list update.
     */
    private int selectMax = 3;//选择照片的数量
    /**
     * When false the grid is view-only: no add cell is counted and delete buttons are hidden and
     * disabled.
     */
    private boolean enableItem = true;//item是否可点击
    private LayoutInflater mInflater;
    private Context context;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private OnItemClickListener mItemClickListener;

    public ImageManagerAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = new ArrayList<>();
    }

    public void setEnableItem(boolean enableItem) {
        this.enableItem = enableItem;
        notifyDataSetChanged();
    }


    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Copies the given entries into the existing list, so later changes to the caller's list do
     * not reach the adapter; null is ignored and the current images stay.
     */
    public void setList(List<BeanImage> list) {
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Not capped by selectMax: once the list reaches or passes it, getItemCount simply stops
     * counting the add cell.
     */
    public void append(BeanImage image) {
        if (this.list != null) {
            this.list.add(image);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, so edits made through it skip the change notifications.
     */
    public List<BeanImage> getList() {
        return list;
    }

    /**
     * Example with selectMax 3: two images give 3 positions, the last being the add cell; three
     * images give 3 with no add cell; with items disabled, two images give 2.
     */
    @Override
    public int getItemCount() {
        if (enableItem) {
            if (list.size() < selectMax) {
                return list.size() + 1;
            } else {
                return list.size();
            }
        } else {
            return list.size();
        }
    }

    /**
     * True only for position == size, a position that exists only when getItemCount has counted
     * the add cell.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; the type only decides how onBindViewHolder
        // fills it.
        View view = mInflater.inflate(R.layout.layout_images_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            if (getItemViewType(position) == TYPE_CAMERA) {
                holder.mImg.setImageResource(R.mipmap.img_upload);
                // This listener checks mItemClickListener at click time, so a listener set after
                // binding still receives add clicks.
                holder.mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onAddClick();
                        }
                    }
                });
                // INVISIBLE hides the delete area but keeps its space, unlike the GONE used for
                // disabled image cells.
                holder.ll_del.setVisibility(View.INVISIBLE);
            } else {
                final BeanImage bImage = list.get(position);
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
                            // The bound position can be out of date after earlier deletions, so
                            // the holder's current adapter position is used; NO_POSITION means the
                            // holder is being removed, and the tap is ignored.
                            int index = holder.getAdapterPosition();
                            if (index != RecyclerView.NO_POSITION) {
                                list.remove(index);
                                notifyItemRemoved(index);
                                // Rebinds every cell from the removed index on, so their captured
                                // positions and listeners match their new places.
                                notifyItemRangeChanged(index, list.size());
                                // A full grid gets its add cell back.
                                if (list.size() == selectMax - 1) notifyItemInserted(list.size());
                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemDeleteClick(bImage, position);
                                }
                            }
                        }
                    });
                }

                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Glide loads the image string into the cell with a center crop, caching both the
                // source data and the transformed result on disk.
                Glide.with(holder.itemView.getContext()).load(bImage.getImage()).apply(options).into(holder.mImg);
                // The tap listener is attached only if one was set before this bind, so
                // setOnItemClickListener should be called before data is shown.
                if (mItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mItemClickListener.onItemClick(bImage, position);
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Looks up the image view and the delete container once per inflated cell so that rebinding
     * does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView mImg;
        LinearLayout ll_del;

        ViewHolder(View view) {
            super(view);
            mImg = (NiceImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

    /**
     * 设置RecyclerView子项的点击侦听
     */
    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Add and tap callbacks leave the adapter unchanged, while onItemDeleteClick fires after the
     * entry has already been removed and the grid notified.
     */
    public interface OnItemClickListener {
        void onAddClick();//添加子项

        void onItemClick(BeanImage bImage, int position);//点击子项

        void onItemDeleteClick(BeanImage bImage, int position);//删除子项

    }

    public static class BeanImage {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
