/*
 * Shows goods reviews in a RecyclerView, one row per BeanGoodsEvaluation, and the first row can
 * also carry a header with the average score and four filter buttons. Callers fill the list
 * through setData, which replaces everything and records the active filter, or through addData,
 * which appends a page. onBindViewHolder reads the review at each position and draws the reviewer,
 * the date, three graded sections with optional text, and a three-column grid of review photos.
 * Filter presses and photo taps are not handled here; they go to the single OnClickListener, which
 * is read on each click and may be null or set at any time.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanGoodsEvaluation;
import com.lorvanix.enjoytheservice.bean.BeanGoodsEvaluationResult;
import com.lorvanix.enjoytheservice.bean.GoodsImages;
import com.lorvanix.enjoytheservice.bean.StoreOrderGoodsEvaluationImage;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.FullyGridLayoutManager;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.GridImageAdapter;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.enjoytheservice.utils.EvaluateLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateAdapter extends RecyclerView.Adapter<GoodsEvaluateAdapter.ViewHolder> {

    /**
     * When true, no row shows the header. setHideHead only changes this flag, so rows already on
     * screen keep their state until they are bound again.
     */
    private boolean hideHead = false;

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinder, which throws rather than leaving a field unset.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        EvaluateLinearLayout mAllEvaluateLayout;
        RadioButton mAllEvaluateButton;
        RadioButton mGoodEvaluateButton;
        RadioButton mNewEvaluateButton;
        RadioButton mPhotoEvaluateButton;
        RadioGroup mEvaluateRG;
        ConstraintLayout mGoodsHeadClayout;
        CircleImageView mCustomerImage;
        TextView mNameTV;
        TextView mEvaluateTimeTV;
        EvaluateLinearLayout mGoodsEvaluate;
        TextView mGoodsEvaluateTV;
        RecyclerView mGoodsEvaluateImageRecycler;
        EvaluateLinearLayout mServiceEvaluate;
        TextView mServiceEvaluateTV;
        EvaluateLinearLayout mExpressEvaluate;
        TextView mExpressEvaluateTV;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    private Context mContext;
    /**
     * The filter shown as checked in the header. When it is null, no radio button is touched
     * during binding.
     */
    private BeanGoodsEvaluationResult.EvaluateType mEvaluateType;

    /**
     * The adapter's own list. setData and addData copy elements into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<BeanGoodsEvaluation> evaluationList;

    public GoodsEvaluateAdapter(Context context) {
        this.mContext = context;
        evaluationList = new ArrayList<>();
    }

    /**
     * Clears and refills instead of keeping the caller's list; a null list makes addAll throw
     * after the old rows have already been cleared. All rows are then redrawn, including the
     * header, whose counts come from the new first element.
     */
    public void setData(List<BeanGoodsEvaluation> list, BeanGoodsEvaluationResult.EvaluateType evaluateType) {
        evaluationList.clear();
        evaluationList.addAll(list);
        this.mEvaluateType = evaluateType;
        notifyDataSetChanged();
    }

    /**
     * Appends at the end and announces only the new range. With 10 rows present and 5 added, size
     * becomes 15 and the range starts at 15 - 5 = 10 with count 5. Existing rows, the header
     * included, are not redrawn.
     */
    public void addData(List<BeanGoodsEvaluation> list) {
        evaluationList.addAll(list);
        notifyItemRangeInserted(evaluationList.size() - list.size(), list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView can attach the row itself, and
        // passes the parent so the row's layout params are resolved against it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_goodsdata_evaluate, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BeanGoodsEvaluation beanGoodsEvaluation = evaluationList.get(position);
        // The header takes its summary from the first review's getResult(), so the counts travel
        // with element 0. An empty list binds no row, so no header appears at all.
        if (position == 0 && !hideHead) {
            holder.mGoodsHeadClayout.setVisibility(View.VISIBLE);
            holder.mAllEvaluateLayout.setEnabled(false);
            // The int cast drops the fraction: an average of 4.7 gives grade 4, while the
            // unrounded 4.7 goes to setReghtText.
            holder.mAllEvaluateLayout.setGrade((int) beanGoodsEvaluation.getResult().getAverageSatisValue());
            holder.mAllEvaluateLayout.setReghtText(beanGoodsEvaluation.getResult().getAverageSatisValue());
            // Each label is the filter name with its count in parentheses. A click only forwards
            // to the listener; reloading and calling setData again is left to the listener.
            holder.mAllEvaluateButton.setText("全部(" + beanGoodsEvaluation.getResult().getAllSum() + ")");
            holder.mAllEvaluateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onAll();
                    }
                }
            });
            holder.mGoodEvaluateButton.setText("好评(" + beanGoodsEvaluation.getResult().getFavorableSum() + ")");
            holder.mGoodEvaluateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onGood();
                    }
                }
            });
            holder.mNewEvaluateButton.setText("最新(" + beanGoodsEvaluation.getResult().getLatestSum() + ")");
            holder.mNewEvaluateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onNew();
                    }
                }
            });
            holder.mPhotoEvaluateButton.setText("有图(" + beanGoodsEvaluation.getResult().getImageSum() + ")");
            holder.mPhotoEvaluateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onImage();
                    }
                }
            });
            // Checks the button that matches the filter from the last setData; when no type is
            // recorded, the buttons are left as they are.
            if (mEvaluateType != null)
                switch (mEvaluateType) {
                    case ALL:
                        holder.mAllEvaluateButton.setChecked(true);
                        break;
                    case FAVORABLE:
                        holder.mGoodEvaluateButton.setChecked(true);
                        break;
                    case LATEST:
                        holder.mNewEvaluateButton.setChecked(true);
                        break;
                    case IMAGE:
                        holder.mPhotoEvaluateButton.setChecked(true);
                        break;
                }
        } else {
            // GONE rather than INVISIBLE, so ordinary rows take no space for the header. The reset
            // is needed because a recycled holder may last have shown the header.
            holder.mGoodsHeadClayout.setVisibility(View.GONE);
        }

        GlideApp.with(mContext).load(Config.Url(beanGoodsEvaluation.getBuyerHeadPic())).into(holder.mCustomerImage);

        holder.mNameTV.setText(beanGoodsEvaluation.getBuyerName());
        if (beanGoodsEvaluation.getEvaluationDate() != null) {
            // The pattern gives year-month-day, then 24-hour time to the second. A new formatter
            // is built on every bind, and without a date the time text is not set here.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            holder.mEvaluateTimeTV.setText(format.format(beanGoodsEvaluation.getEvaluationDate()));
        }

        /**
         * 商品评价
         */
        holder.mGoodsEvaluate.setGrade(beanGoodsEvaluation.getGoodsEvaluationGrade().val());
        // The view is made VISIBLE first because holders are recycled; a row whose previous review
        // had no goods text would otherwise stay hidden. Null or empty text hides it, and any
        // other text is shown.
        holder.mGoodsEvaluateTV.setVisibility(View.VISIBLE);
        if (beanGoodsEvaluation.getEvaluationGoodsText() == null || beanGoodsEvaluation.getEvaluationGoodsText().isEmpty())
            holder.mGoodsEvaluateTV.setVisibility(View.GONE);
        else holder.mGoodsEvaluateTV.setText(beanGoodsEvaluation.getEvaluationGoodsText());

        /**
         * 服务态度
         */
        holder.mServiceEvaluate.setGrade(beanGoodsEvaluation.getEmployeeEvaluationGrade().val());
        // The same show-then-hide sequence, for the service section.
        holder.mServiceEvaluateTV.setVisibility(View.VISIBLE);
        if (beanGoodsEvaluation.getEvaluationEmployeeText() == null || beanGoodsEvaluation.getEvaluationEmployeeText().isEmpty())
            holder.mServiceEvaluateTV.setVisibility(View.GONE);
        else holder.mServiceEvaluateTV.setText(beanGoodsEvaluation.getEvaluationEmployeeText());

        /**
         * 配送评分
         */
        holder.mExpressEvaluate.setGrade(beanGoodsEvaluation.getLogisticsEvaluationGrade().val());
        // The same sequence again, for the delivery section.
        holder.mExpressEvaluateTV.setVisibility(View.VISIBLE);
        if (beanGoodsEvaluation.getEvaluationLogisticsText() == null || beanGoodsEvaluation.getEvaluationLogisticsText().isEmpty())
            holder.mExpressEvaluateTV.setVisibility(View.GONE);
        else holder.mExpressEvaluateTV.setText(beanGoodsEvaluation.getEvaluationLogisticsText());

        /**
         * 评论图片
         */
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        // Three vertical columns. A new layout manager and a new image adapter are created on
        // every bind, replacing whatever the recycled holder had.
        holder.mGoodsEvaluateImageRecycler.setLayoutManager(manager);
        GridImageAdapter adapter = new GridImageAdapter(mContext);
        // The grid is for display only: the add tile is hidden, and the delete and add callbacks
        // below do nothing.
        adapter.setSelectMax(5);
        adapter.setHideAdd(true);
        List<GoodsImages> imagesList = new ArrayList<>();
        // Each review image becomes a GoodsImages that carries its path and its order-goods id.
        // getImages() must not be null, or the loop throws and the bind fails.
        for (StoreOrderGoodsEvaluationImage image : beanGoodsEvaluation.getImages()) {
            GoodsImages images = new GoodsImages();
            images.setImageUrl(image.getImagePath());
            // The id is converted through its decimal text, so any value whose text is not an int,
            // such as one outside the int range, makes Integer.valueOf throw
            // NumberFormatException.
            images.setGoodsImagesId(Integer.valueOf(image.getStoreOrderGoodsId() + ""));
            imagesList.add(images);
        }
        adapter.setList(imagesList);
        holder.mGoodsEvaluateImageRecycler.setAdapter(adapter);
        // The listener reads this row's adapter from the enclosing local, so a tap reports this
        // review's image list and the index that was tapped.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodsImages goodsImages, int position) {
                if (onClickListener != null) {
                    onClickListener.onClickImage(adapter.getList(), position);
                }
            }

            // Left empty, because this row never deletes or adds images.
            @Override
            public void onItemDeleteClick(GoodsImages goodsImages, int position) {


            }

            @Override
            public void onAddPicClick() {

            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per review; the header adds no row of its own and shares row 0.
        return evaluationList.size();
    }

    /**
     * Callbacks for the header's four filter buttons and for taps on review photos; the adapter
     * does no filtering itself.
     */
    public interface OnClickListener {
        void onAll();

        void onGood();

        void onNew();

        void onImage();

        void onClickImage(List<GoodsImages> imagesList, int position);
    }

    /**
     * Null until set; every call site checks it before use.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public void setHideHead(boolean bool){
        hideHead=bool;
    }
}
