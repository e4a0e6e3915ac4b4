/*
 * Builds list-item views in code: a product card and a staff service-rating row. Each one inflates
 * a layout without a parent, fills its views from the bean and loads the remote image through
 * GlideApp, with Config.Url building the address. The product card passes clicks to
 * OnAgentGoodsClickedListener along with the same bean it was built from.
 */
package com.lorvanix.enjoytheservice.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanProduct;
import com.lorvanix.enjoytheservice.bean.BeanServiceAppraisals;
import com.lorvanix.enjoytheservice.config.Config;

/**
 * viewUtils设置代理商品、入驻代理人员信息的界面
 */
public class GetViewUtils {

    public static LinearLayout getAgentGoodsView(Context context, BeanProduct bean, ConstraintLayout.LayoutParams params, final OnAgentGoodsClickedListener listener) {
        // The card is inflated outside the try, so it is always returned. An exception while
        // filling it is printed and leaves a partly filled card.
        @SuppressLint("InflateParams") final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_store_agentgoods, null);
        try {
            linearLayout.setLayoutParams(params);

            final RadiusImageView mGoodsImg = linearLayout.findViewById(R.id.mGoodsImg);
            final TextView mGoodsNameTV = linearLayout.findViewById(R.id.mGoodsNameTV);
            final TextView mGoodsMoney = linearLayout.findViewById(R.id.mGoodsMoney);
            final ImageView mAddCarButtonImageV = linearLayout.findViewById(R.id.mAddCarButtonImageV);

            // Shows the price as the yuan sign followed by the raw price value, with no number
            // formatting.
            mGoodsMoney.setText("￥" + bean.getProduct().getGoods().getGoodsOutPrice());
            mGoodsNameTV.setText(bean.getProduct().getGoods().getGoodsName());

            mAddCarButtonImageV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both click handlers ignore taps when no listener was passed in.
                    if (listener != null)
                        listener.onClickedAddCar(bean);
                }
            });

            mGoodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onClickedGoodsImage(bean);
                }
            });

            GlideApp.with(context)
                    .load(Config.Url(bean.getProduct().getGoods().getGoodsPictureLink()))
                    .placeholder(R.mipmap.placeholder)
                    .into(mGoodsImg);

            // The image is made square, with a side of params.width less DpUtil.DPtoPX(context,
            // 18). If that call returns 36 for a width of 300, the image becomes 264 by 264.
            // params.width must therefore hold a concrete pixel width set by the caller.
            int wight = params.width - DpUtil.DPtoPX(context, 18);
            ViewGroup.LayoutParams layoutParams = mGoodsImg.getLayoutParams();
            layoutParams.height = wight;
            layoutParams.width = wight;
            mGoodsImg.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linearLayout;
    }

    public interface OnAgentGoodsClickedListener {
        void onClickedAddCar(BeanProduct bean);

        void onClickedGoodsImage(BeanProduct bean);
    }

    /**
     * 名称：服务评价界面
     */
    public static ConstraintLayout getServiceView(Context context, BeanServiceAppraisals bean) {
        // Unlike the product card, this method has no try/catch, so an exception while reading the
        // bean or filling the views reaches the caller.
        @SuppressLint("InflateParams") ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.item_orderservice, null);

        CircleImageView mImage = layout.findViewById(R.id.mImage);
        TextView mNameTV = layout.findViewById(R.id.mNameTV);
        EvaluateLinearLayout evaluateLinearLayout = layout.findViewById(R.id.mEvaluate);
        TextView mTextTV = layout.findViewById(R.id.mTextTV);
        TextView mNumberTV = layout.findViewById(R.id.mNumberTV);

        GlideApp.with(context).load(Config.Url(bean.getStaff().getHeadImage())).placeholder(R.mipmap.placeholder).into(mImage);
        mNameTV.setText(" " + bean.getStaff().getName());
        // intValue truncates the average grade toward zero, so 4.7 shows four stars.
        // EvaluateLinearLayout checks no star for a result outside 1 to 5.
        evaluateLinearLayout.setGrade(Double.valueOf(bean.getStaff().getEvaluationAverageGrade()).intValue());
        // Without goods, the comment text keeps whatever the layout defines.
        if (bean.getGoods() != null){
            mTextTV.setText(bean.getGoods().getEvaluationEmployeeText());
            Log.e("评价内容",bean.getGoods().getEvaluationEmployeeText()+"111");
        }

        return layout;
    }
}
