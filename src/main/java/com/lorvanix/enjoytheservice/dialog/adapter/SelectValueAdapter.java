/*
 * Lists string options in a RecyclerView and shows a red tick on the selected one. The initial
 * selection comes from the constructor; a tap moves the tick and reports the tapped value to the
 * OnCheckedValue listener if one is set. The ticked row is tracked through mChackedRB, a single
 * image-view reference shared across all rows, so each tap can clear the previous tick.
 */
package com.lorvanix.enjoytheservice.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

import java.util.List;

/**
 * 属性选择适配器
 */

public class SelectValueAdapter extends RecyclerView.Adapter<SelectValueAdapter.ViewHolder> {

    private List<String> mValues;

    /**
     * Compared with equals against each value during binding; taps do not change it.
     */
    private String mChackedString;

    private Context mContent;

    /**
     * Image view of the row that last received the tick. It is set when binding the matching value
     * and on each tap, so the next tap knows which image to clear.
     */
    private ImageView mChackedRB;

    private OnCheckedValue onCheckedValue;

    public interface OnCheckedValue {
        void onCheckedValue(String value);
    }

    public SelectValueAdapter(Context context, List<String> values,String checkedString) {
        mContent = context;
        mValues = values;
        mChackedString = checkedString;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContent).inflate(R.layout.item_dialog_value, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mValueTV.setText(mValues.get(position));
        // With a null or empty selection, binding leaves the tick image as it is. For example,
        // values S, M and L with "M" selected put the tick on M and point mChackedRB at M's image.
        if (mChackedString != null && mChackedString.length() != 0) {
            if (mValues.get(position).equals(mChackedString)) {
                holder.mCheckedRB
                        .setBackground(mContent.getResources().getDrawable(R.mipmap.icon_duihao_red));
                mChackedRB = holder.mCheckedRB;
            } else {
                holder.mCheckedRB.setBackground(null);
            }
        }

        holder.mValueLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previously ticked image before marking this one; tapping the already
                // ticked row clears its image and sets it again.
                if (mChackedRB != null) {
                    mChackedRB.setBackground(null);
                }
                holder.mCheckedRB.setBackground(mContent.getResources().getDrawable(R.mipmap.icon_duihao_red));
                mChackedRB = holder.mCheckedRB;
                if (onCheckedValue != null) {
                    // Uses the position captured at bind time; rebinding replaces this listener,
                    // so the reported value matches the row's current item.
                    onCheckedValue.onCheckedValue(mValues.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public void setOnCheckedValue(OnCheckedValue onCheckedValue) {
        this.onCheckedValue = onCheckedValue;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        // 由 SelectValueAdapter$ViewHolder$$ViewBinder 绑定
        TextView mValueTV;
        ImageView mCheckedRB;
        LinearLayout mValueLL;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
