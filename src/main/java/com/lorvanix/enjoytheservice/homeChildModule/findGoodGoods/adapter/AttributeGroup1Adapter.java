/*
 * Lists attribute groups, one row per group, with each group's attributes shown as tappable chips
 * in a wrapping layout. Within a row, one chip at a time can be highlighted red. Picks are kept in
 * mSeleced, keyed by group name and shared by every row, so they survive the rebinding of recycled
 * rows. setData clears the picks. When a ShoppingCart is given, chips whose ids match the cart's
 * attributes are preselected on first bind. Each tap that changes a pick while every group has one
 * hands the whole map to the registered listener.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.GoodsAttribute;
import com.lorvanix.enjoytheservice.bean.GoodsAttributeGroup;
import com.lorvanix.enjoytheservice.bean.ShoppingCart;
import com.lorvanix.enjoytheservice.config.DensityUtil;
import com.lorvanix.enjoytheservice.utils.WordWrapViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AttributeGroup1Adapter extends RecyclerView.Adapter<AttributeGroup1Adapter.MyHolder> {
    private Context mContext;
    private List<GoodsAttributeGroup> mGroupList;
    private HashMap<String, GoodsAttribute> mSeleced = new HashMap<>();
    private ShoppingCart cart;

    public AttributeGroup1Adapter(Context mContext) {
        this.mContext = mContext;
        mGroupList = new ArrayList<>();
    }

    public void setData(List<GoodsAttributeGroup> mGroupList) {
        this.mGroupList.clear();
        this.mGroupList.addAll(mGroupList);
        this.mSeleced.clear();
        notifyDataSetChanged();
    }

    /**
     * The cart is stored before delegating, so the first bind after this can preselect from it.
     * The delegate clears mSeleced, so old picks never mix with the cart's picks.
     */
    public void setData(List<GoodsAttributeGroup> mGroupList, ShoppingCart cart) {
        this.cart = cart;
        setData(mGroupList);
    }

    /**
     * This returns the live map, not a copy. Entries a caller changes or removes change which chip
     * is highlighted the next time a row is bound.
     */
    public HashMap<String, GoodsAttribute> getmSeleced() {
        return mSeleced;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_attribute_group1, parent, false);
        return new MyHolder(rootView);
    }


    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        try {
            final GoodsAttributeGroup goodsAttributeGroup = mGroupList.get(position);
            holder.mAttrbuteGroupNameTV.setText(goodsAttributeGroup.getGroupName());
            // Chips are rebuilt on every bind because holders are recycled across groups. Clearing
            // mChackedTextView stops a tap from graying out a chip left over from the group this
            // holder showed before.
            holder.mAttributeViewGroup.removeAllViews();
            holder.mChackedTextView = null;
            // The pick is looked up once per row. When it exists, it takes priority over the cart,
            // so a user's change outlives rebinds.
            final GoodsAttribute picked = mSeleced.get(goodsAttributeGroup.getGroupName());
            for (final GoodsAttribute goodsAttribute : goodsAttributeGroup.getGoodsAttributes()) {
                final TextView textView = new TextView(mContext);
                textView.setMinWidth(DensityUtil.dip2px(mContext, 50));
                textView.setText(goodsAttribute.getAttributeName());
                textView.setGravity(Gravity.CENTER);
                textView.setMinWidth(DensityUtil.dip2px(mContext, 50));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_o_gray1));
                textView.setTextColor(mContext.getResources().getColor(R.color.gray33));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setForegroundGravity(Gravity.CENTER);
                }
                // Restore the current pick for this group, else preselect attributes already chosen in the cart item
                if (picked != null) {
                    if (picked.getGoodsAttributeId() == goodsAttribute.getGoodsAttributeId()) {
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_o_red1));
                        textView.setTextColor(mContext.getResources().getColor(R.color.redf5));
                        holder.mChackedTextView = textView;
                    }
                } else if (cart != null)
                    for (GoodsAttribute goodsAttribute1 : cart.getAttributes()) {
                        if (goodsAttribute1.getGoodsAttributeId() == goodsAttribute.getGoodsAttributeId()) {
                            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_o_red1));
                            textView.setTextColor(mContext.getResources().getColor(R.color.redf5));
                            mSeleced.put(goodsAttributeGroup.getGroupName(), goodsAttribute);
                            holder.mChackedTextView = textView;
                        }
                    }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reaching this branch means the row has no highlighted chip yet. The
                        // tapped chip becomes the pick without any other chip needing to be
                        // reverted.
                        if (holder.mChackedTextView == null) {
                            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_o_red1));
                            textView.setTextColor(mContext.getResources().getColor(R.color.redf5));
                            mSeleced.put(goodsAttributeGroup.getGroupName(), goodsAttribute);
                            holder.mChackedTextView = textView;
                            // The call fires only when the number of picked groups equals the
                            // number of rows. For example, with 3 groups and picks in 2 there is
                            // no call, and the third pick triggers a call with 3 entries. Groups
                            // that share a name share one map slot, so then the sizes never match.
                            if (mSeleced.size() == mGroupList.size() && onAttributeClick != null) {
                                onAttributeClick.onClick(mSeleced);
                            }
                        } else {
                            // Tapping the chip that is already picked does nothing, so a pick can
                            // be switched but never cleared.
                            if (mSeleced.get(goodsAttributeGroup.getGroupName()).getGoodsAttributeId() != goodsAttribute.getGoodsAttributeId()) {
                                // The previously picked chip is returned to the gray style before
                                // the new one turns red, keeping a single red chip per row.
                                holder.mChackedTextView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_o_gray1));
                                holder.mChackedTextView.setTextColor(mContext.getResources().getColor(R.color.gray33));
                                textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_o_red1));
                                textView.setTextColor(mContext.getResources().getColor(R.color.redf5));
                                mSeleced.put(goodsAttributeGroup.getGroupName(), goodsAttribute);
                                holder.mChackedTextView = textView;
                                if (mSeleced.size() == mGroupList.size() && onAttributeClick != null) {
                                    onAttributeClick.onClick(mSeleced);
                                }
                            }
                        }
                    }
                });
                holder.mAttributeViewGroup.addView(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView mAttrbuteGroupNameTV, mChackedTextView;
        private WordWrapViewGroup mAttributeViewGroup;

        public MyHolder(View rootView) {
            super(rootView);
            mAttrbuteGroupNameTV = rootView.findViewById(R.id.mAttrbuteGroupNameTV);
            mAttributeViewGroup = rootView.findViewById(R.id.mAttributeViewGroup);

        }

    }

    /**
     * The listener receives the shared mSeleced map itself, not a snapshot, so later picks change
     * what a kept reference sees.
     */
    private OnAttributeClick onAttributeClick;

    public void OnAttributeClick(OnAttributeClick onAttributeClick) {
        this.onAttributeClick = onAttributeClick;
    }

    public interface OnAttributeClick {
        void onClick(HashMap<String, GoodsAttribute> attributeMap);
    }
}
