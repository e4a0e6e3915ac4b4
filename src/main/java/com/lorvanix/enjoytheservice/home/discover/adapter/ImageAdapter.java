/*
 * Shows a list of blog images in a RecyclerView, marking product images with a visible link view.
 * The adapter keeps two parallel lists: the HBlogImage items, which drive the rows, and the URLs
 * built from each item's image path, which are handed to the full-screen viewer. The constructor
 * and setData fill both lists in the same order, so an adapter position indexes the same image in
 * each. ViewHolder fills its fields through ButterKnife using the generated ViewBinder.
 */
package com.lorvanix.enjoytheservice.home.discover.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HBlogImage;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.SLHelper;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Context mContext;
    private List<HBlogImage> mData = new ArrayList<>();

    public ImageAdapter(Context context, List<HBlogImage> data) {
        this.mContext = context;
        if (data != null) {
            mData.addAll(data);
            handlerCreateImageList(data);
        }
    }

    /**
     * Holds Config.Url of each item's image path, in the same order as mData, so the position
     * passed to the full-screen viewer matches the tapped row.
     */
    List<String> imageList = new ArrayList<>();

    private void handlerCreateImageList(List<HBlogImage> data){
        for (HBlogImage image : data) {
            imageList.add(Config.Url(image.getImagePath()));
        }
    }

    /**
     * Clears both lists before refilling so they stay the same length and order; a null list
     * leaves the adapter empty.
     */
    public void setData(List<HBlogImage> data) {
        mData.clear();
        imageList.clear();
        if (data != null) {
            mData.addAll(data);
            handlerCreateImageList(data);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_discover_image, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The outer catch stops a failure in one row, such as a bad position or image path, from
        // escaping onBindViewHolder.
        try {
            final HBlogImage blogImage = mData.get(position);

            //判断GoodsImage来显示不同的UI
            if (blogImage.getImageType() == HBlogImage.BlogImageType.Product) {
                holder.mGoodsLinkIV.setVisibility(View.VISIBLE);
            } else if (blogImage.getImageType() == HBlogImage.BlogImageType.Image) {
                holder.mGoodsLinkIV.setVisibility(View.GONE);
            }

            //处理图片的点击事件
            try {
                // The inner try keeps a failure here from skipping the image load below; casting
                // mContext requires the adapter to have been built with an Activity, otherwise a
                // ClassCastException lands in this catch.
                if (imageList != null) {
                    SLHelper.showImageFullScreen((Activity) mContext, holder.mItemImageIV, position, imageList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Loads the same URL stored in imageList, showing the placeholder image until the load
            // finishes.
            GlideApp.with(mContext)
                    .load(Config.Url(blogImage.getImagePath()))
                    .placeholder(R.mipmap.placeholder)
                    .into(holder.mItemImageIV);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView mItemImageIV;
        LinearLayout mGoodsLinkIV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
