/*
 * Shows a fixed menu built from two parallel arrays, with a name and an image resource for each
 * position. Taps report that pair to one OnClickListener.
 */
package com.lorvanix.enjoytheservice.tcp.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;

public class NewsMenuAdapter extends RecyclerView.Adapter<NewsMenuAdapter.ViewHolder> {
    private String[] names;
    private int[] imagrs;
    private Context context;
    private OnClickListener onClickListener;

    /**
     * names and imagrs are parallel. The item count follows names, so imagrs needs at least as
     * many entries or binding the later rows throws.
     */
    public NewsMenuAdapter(Context context, String[] names, int[] imagrs) {
        this.context = context;
        this.names = names;
        this.imagrs = imagrs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_news_menu, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Boxing to Integer makes Glide load the value as a resource id.
        GlideApp.with(context).load(Integer.valueOf(imagrs[position])).placeholder(R.mipmap.placeholder).into(holder.mImage);
        holder.mName.setText(names[position]);
        holder.mItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Reads both arrays with the position captured when the row was bound.
                    onClickListener.onClick(imagrs[position], names[position]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null names array gives an empty menu instead of an exception.
        return names == null ? 0 : names.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        TextView mName;
        LinearLayout mItemLL;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only one listener is kept; a later call replaces it and null turns reporting off.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int image, String name);
    }
}
