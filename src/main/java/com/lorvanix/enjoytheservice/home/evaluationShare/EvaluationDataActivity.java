/*
 * Shows one evaluated order item (picture, name, attributes, quantity, unit price and total) and
 * below it the list of evaluations fetched for that item. startActivity puts an
 * HHomeEvaluationShare into the Intent. onCreate binds the views, reads the share back, fills the
 * header, then posts the item's storeOrderGoodsId and passes the parsed list to
 * GoodsEvaluateAdapter. onViewClicked receives the binder's clicks. A tap on the goods block opens
 * GoodsDateActivity.
 */
package com.lorvanix.enjoytheservice.home.evaluationShare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanGoodsEvaluationResult;
import com.lorvanix.enjoytheservice.bean.HHomeEvaluationShare;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsDateActivity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter.GoodsEvaluateAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

import java.text.DecimalFormat;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 评价详情页
 */
public class EvaluationDataActivity extends ParentActivity {
    RadiusImageView mGoodsImage;
    TextView        mGoodsNameTV;
    TextView        mGoodsGroupTV;
    TextView        mGoodsNumberTV;
    TextView        mGoodsPriceTV;
    TextView        mGoodsOnePriceTV;
    RecyclerView    mGoodsEvaluateRecycler;
    ImageView       mReturnIV;
    TextView        mTitleNameTV;
    TextView        mTitleSetTV;
    TextView        mTitleTV;
    ImageView       mTitleSearchIV;
    ConstraintLayout mGoodsCLayout;

    /**
     * 评论列表 adapter
     */
    private GoodsEvaluateAdapter evaluateAdapter;
    /**
     * 评价数据实体类
     */
    HHomeEvaluationShare mShare;

    /**
     * The same key is used by startActivity to write the share and by onCreate to read it, so both
     * must keep using this constant.
     */
    private static String ARG_SHARE = "ARG_SHARE";

    /**
     * @param activity activity
     * @param share    对应商品测评分享数据
     */
    public static void startActivity(Activity activity, HHomeEvaluationShare share) {

        Intent intent = new Intent(activity, EvaluationDataActivity.class);
        // onCreate reads this extra back with getSerializableExtra under ARG_SHARE.
        intent.putExtra(ARG_SHARE, share);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_data);
        // Binding must come after setContentView, because the binder looks the views up in the
        // layout that was just set. Every view field is only usable after this call.
        ButterKnife.bind(this);

        mTitleNameTV.setText("商品评价");
        mTitleSetTV.setVisibility(View.GONE);
        // This replaces the debounced listener the binder put on mReturnIV. The arrow therefore
        // calls finish directly, and onViewClicked's mReturnIV case is not reached from this view.
        mReturnIV.setOnClickListener(v -> {
            finish();
        });

        // The extra is required. If the activity is started without it, mShare is null and the
        // first dereference below throws.
        mShare = (HHomeEvaluationShare) getIntent().getSerializableExtra(ARG_SHARE);

        evaluateAdapter = new GoodsEvaluateAdapter(this);
        mGoodsEvaluateRecycler.setAdapter(evaluateAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mGoodsEvaluateRecycler.setLayoutManager(linearLayoutManager);
        evaluateAdapter.setHideHead(true);

        GlideApp.with(this).load(Config.Url(mShare.getStoreOrderGoods().getGoodsPictureLink())).into(mGoodsImage);

        mGoodsNameTV.setText(mShare.getStoreOrderGoods().getGoodsName());
        // getAmount is an object turned into text with the unit appended, so an amount of 3 shows
        // as 3件.
        mGoodsNumberTV.setText(mShare.getStoreOrderGoods().getAmount().toString() + "件");
        // The pattern "#0.00" keeps at least one integer digit and exactly two decimals. For
        // example, 0.5 becomes 0.50 and 12 becomes 12.00.
        DecimalFormat format = new DecimalFormat("#0.00");
        mGoodsOnePriceTV.setText("￥" + format.format(Double.valueOf(mShare.getStoreOrderGoods().getActualOutPrice())));
        // The unit price and the total are formatted the same way, each with a ￥ prefix.
        mGoodsPriceTV.setText("￥" + format.format(Double.valueOf(mShare.getStoreOrderGoods().getFinalOutPriceSum())));
        mGoodsGroupTV.setText(mShare.getStoreOrderGoods().getAttributeString());
        // The request goes out last, so the header is already filled while the evaluation list
        // loads.
        httpGetGoodsEvaluation();
    }


    /**
     * 获取 商品评价
     */
    private void httpGetGoodsEvaluation() {
        // A failure while building or sending the request is only printed. The evaluation list
        // then stays empty with no message.
        try {
            HttpUtilPost util = new HttpUtilPost();
            util.setUrl(Interface.getGoodsEvaluation);
            util.add("storeOrderGoodsId", mShare.getStoreOrderGoodsId());
            util.post(new PostCallBack() {

                @Override
                public void onFailure(String response, int code, int originCode) {
                    Toast.makeText(EvaluationDataActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int code) {
                    Log.e("获取商品评价信息", response + "111");
                    // A resCode of 100 marks success. Only then does the list replace the
                    // adapter's data, with null passed as the second argument.
                    BeanGoodsEvaluationResult result = JSON.parseObject(response, BeanGoodsEvaluationResult.class);
                    if (result.getResCode() == 100) {
                        evaluateAdapter.setData(result.getListData(), null);
                    } else {
                        // Any other code shows a short toast and logs the server's error text, and
                        // the list is left as it was.
                        Toast.makeText(EvaluationDataActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                        Log.e("错误信息", "错误信息" + result.getErrorText());
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The handler dispatches on the clicked view's id. It is reached through the binder's
     * listeners, so the mReturnIV case runs only if that listener is still on the arrow.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV: {
                finish();
            }
            break;
            case R.id.mGoodsCLayout: {
                // Without a store agent product id the tap does nothing. With one, the id is
                // handed to GoodsDateActivity.
                if (mShare.getStoreOrderGoods().getStoreAgentProductId() != null) {
                    GoodsDateActivity.startActivity(this, mShare.getStoreOrderGoods().getStoreAgentProductId());

                }
            }
            break;
        }
    }
}
