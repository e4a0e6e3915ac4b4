/*
 * Shows one row per goods item of an order, where the user rates and reviews both the goods and
 * the employee attached to it. setData stores the list and refreshes. onBindViewHolder fills the
 * row from StoreOrderGoods and its employee and wires star, text, image and contact events to the
 * single OnClickListener, each callback carrying that row's goods item. An image grid adapter is
 * kept per goods id in adapterArrayMap, so the same grid adapter, with whatever it holds, is
 * reattached whenever that item's row is bound again.
 */
package com.lorvanix.enjoytheservice.myChildModule.order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.GoodsImages;
import com.lorvanix.enjoytheservice.bean.StoreOrderGoods;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.EvaluateLinearLayout;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

import java.text.DecimalFormat;
import java.util.List;

public class OrderEvaluateAdapter extends RecyclerView.Adapter<OrderEvaluateAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and as the Glide context for every image load in a row.
     */
    private Context mContext;
    private List<StoreOrderGoods> mGoodsList;
    /**
     * Single receiver for all row events; each callback checks it for null, so events are dropped
     * until setOnClickListener has been called.
     */
    private OnClickListener onClickListener;
    /**
     * Keyed by getStoreOrderGoodsId(). Binding the same goods again reuses the GridImageAdapter
     * stored for it.
     */
    private ArrayMap<Long,GridImageAdapter> adapterArrayMap;

    public OrderEvaluateAdapter(Context context) {
        this.mContext = context;
        adapterArrayMap = new ArrayMap<>();
    }

    /**
     * 设置数据
     * @param goodsList
     */
    public void setData(List<StoreOrderGoods> goodsList) {
        // The list is kept by reference; changes made to it elsewhere only show after another
        // setData or a notify call.
        this.mGoodsList = goodsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the layout's root parameters apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_evaluate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only NumberFormatException is caught. A malformed price is caught around the price lines,
        // so the rest of the row, including its listeners, is still bound.
        try {
            StoreOrderGoods orderGoods = mGoodsList.get(position);
            GlideApp.with(mContext).load(Config.Url(orderGoods.getGoodsPictureLink())).into(holder.mGoodsImage);
            holder.mGoodsNameTV.setText(orderGoods.getGoodsName());
            // An amount of 2 is shown as 2件.
            holder.mGoodsNumberTV.setText(orderGoods.getAmount().toString()+"件");
            // The pattern #0.00 always gives two decimals and at least one integer digit: "12.5"
            // becomes ￥12.50 and "0.3" becomes ￥0.30.
            DecimalFormat df = new DecimalFormat("#0.00");
            try {
                holder.mGoodsOnePriceTV.setText("￥"+df.format(Double.valueOf(orderGoods.getActualOutPrice())));
                holder.mGoodsPriceTV.setText("￥"+df.format(Double.valueOf(orderGoods.getFinalOutPriceSum())));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            holder.mGoodsGroupTV.setText(orderGoods.getAttributeString());
            // The employee is read without a null check, so each goods item handed to setData
            // needs an employee for its row to bind fully.
            GlideApp.with(mContext).load(Config.Url(orderGoods.getEmployee().getHeadPic())).into(holder.mServiceImage);
            holder.mServiceNameTV.setText(orderGoods.getEmployee().getName());
            holder.mServicePhone.setText(orderGoods.getEmployee().getPhone());
            // Each listener captures the orderGoods of this bind; setting it again on a recycled
            // holder replaces the one belonging to the row shown there before.
            holder.mServiceTV.setOnClickListener(view -> {
                // 联系客服
                if(onClickListener != null) {
                    onClickListener.onService(orderGoods);
                }
            });
            holder.mGoodsEvaluate.setOnEvaluateGradeChangeListener(new EvaluateLinearLayout.OnEvaluateGradeChangeListener() {
                @Override
                public void onChanged(int grade) {
                    // 设置星级评价
                    if(onClickListener != null) {
                        onClickListener.onGoodsStar(orderGoods,grade);
                    }
                }
            });
            // The previous watcher is removed first; without this a recycled holder would keep its
            // earlier goods item's watcher, and typing would be reported for both items.
            holder.mGodosEvaluateET.removeTextChangedListener(holder.goodsWatcher);
            holder.goodsWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 商品文本
                    if(onClickListener != null) {
                        // Fires on every keystroke with the whole current text of the box, not
                        // just the changed part.
                        onClickListener.onGoodsEvaluateText(orderGoods, s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.mGodosEvaluateET.addTextChangedListener(holder.goodsWatcher);
            holder.mServiceEvaluate.setOnEvaluateGradeChangeListener(new EvaluateLinearLayout.OnEvaluateGradeChangeListener() {
                @Override
                public void onChanged(int grade) {
                    // 设置服务星级
                    if(onClickListener != null) {
                        onClickListener.onServiceStar(orderGoods,grade);
                    }
                }
            });
            // Same remove-then-add order as the goods text, applied to the service review box.
            holder.mServiceEvaluateET.removeTextChangedListener(holder.serviceWatcher);
            holder.serviceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 服务文本
                    if(onClickListener != null) {
                        onClickListener.onServiceEvaluateText(orderGoods,s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.mServiceEvaluateET.addTextChangedListener(holder.serviceWatcher);
            // Three columns. The GridImageAdapter stored for this goods id is reused; a new one is
            // created only the first time.
            FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            holder.mImageRecyclerView.setLayoutManager(gridLayoutManager);
            GridImageAdapter existingAdapter = adapterArrayMap.get(orderGoods.getStoreOrderGoodsId());
            GridImageAdapter gridImageAdapter = existingAdapter != null ? existingAdapter : new GridImageAdapter(mContext);
            // Applied to reused adapters too, so every grid is limited to the holder's
            // maxSelectNum, 5 images.
            gridImageAdapter.setSelectMax(holder.maxSelectNum);
            holder.mImageRecyclerView.setAdapter(gridImageAdapter);
            // For a reused adapter this writes the same value back under the same key.
            adapterArrayMap.put(orderGoods.getStoreOrderGoodsId(),gridImageAdapter);
            // Replaced on every bind so the callbacks refer to the goods item now shown in this
            // row, even when the grid adapter itself was reused.
            gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                /**
                 * 点击返回当前被点击 图片
                 * @param listImage
                 * @param position
                 */
                @Override
                public void onItemClick(GoodsImages listImage, int position) {
                    if(onClickListener != null) {
                        // Sends the grid's full image list along with the tapped image and its
                        // position.
                        onClickListener.onClickImage(orderGoods,listImage,position,gridImageAdapter.getList());
                    }
                }

                @Override
                public void onItemDeleteClick(GoodsImages listImage, int position) {
                    if(onClickListener != null) {
                        onClickListener.onEvaluateDelImage(orderGoods,listImage,position);
                    }
                }

                @Override
                public void onAddPicClick() {
                    if(onClickListener != null) {
                        // The receiver gets this row's own grid adapter together with the goods
                        // item.
                        onClickListener.onEvaluateImage(gridImageAdapter, orderGoods);
                    }
                }
            });
        }catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads mGoodsList directly, so setData has to be called before the RecyclerView asks for
        // the item count.
        return mGoodsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RadiusImageView mGoodsImage;
        TextView mGoodsNameTV;
        TextView mGoodsGroupTV;
        TextView mGoodsNumberTV;
        TextView mGoodsPriceTV;
        TextView mGoodsOnePriceTV;
        EvaluateLinearLayout mGoodsEvaluate;
        TextView textView36;
        EditText mGodosEvaluateET;
        TextView textView39;
        RecyclerView mImageRecyclerView;
        RadiusImageView mServiceImage;
        TextView mServiceNameTV;
        TextView mServicePhone;
        TextView mServiceTV;
        EditText mServiceEvaluateET;
        EvaluateLinearLayout mServiceEvaluate;
        TextView textView35;

        /**
         * Upper limit on images per goods grid, passed to setSelectMax on every bind.
         */
        public int maxSelectNum = 5;

        /**
         * Hold the watcher currently attached to each EditText, so the next bind of this holder
         * can remove exactly that instance before adding a new one.
         */
        TextWatcher goodsWatcher;
        TextWatcher serviceWatcher;

        ViewHolder(View view) {
            super(view);
            // Fills every view field through OrderEvaluateAdapter$ViewHolder$$ViewBinder and fails
            // if the inflated layout lacks one of its ids.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Every callback receives the StoreOrderGoods of the row the event came from; the int given to
     * onGoodsStar and onServiceStar is the grade reported by EvaluateLinearLayout.
     */
    public interface OnClickListener {
        void onService(StoreOrderGoods orderGoods);

        void onGoodsStar(StoreOrderGoods goods, int i);

        void onServiceStar(StoreOrderGoods goods, int i);

        void onGoodsEvaluateText(StoreOrderGoods goods, CharSequence s);

        void onServiceEvaluateText(StoreOrderGoods goods, CharSequence s);

        void onEvaluateImage(GridImageAdapter gridImageAdapter, StoreOrderGoods goods);

        void onClickImage(StoreOrderGoods orderGoods, GoodsImages listImage, int position, List<GoodsImages> list);

        /**
         * position is passed through unchanged from GridImageAdapter's delete callback for that
         * goods item's grid.
         */
        void onEvaluateDelImage(StoreOrderGoods orderGoods,GoodsImages listImage, int position);
    }
}
