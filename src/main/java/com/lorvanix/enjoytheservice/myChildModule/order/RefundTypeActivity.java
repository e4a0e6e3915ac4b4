/*
 * Shows one ordered goods item and lets the user choose between refund only and return plus
 * refund. startActivity places the StoreOrderGoods in the intent under KEY_ORDER, and onCreate
 * reads it back to fill the title, image, name, attributes, amount and two prices. A tap on either
 * choice hands the same goods, plus a RefundType, to ReturnMoneyActivity; the back arrow closes
 * the screen.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.StoreOrderGoods;
import com.lorvanix.enjoytheservice.bean.StoreRefundLog;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

import java.text.DecimalFormat;

public class RefundTypeActivity extends ParentActivity {
    private static String KEY_ORDER = "StoreOrder";
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mTitleTV;
    ImageView mTitleSearchIV;
    RadiusImageView mGoodsImageIV;
    TextView mGoodsNameTV;
    TextView mGoodsGroupTV;
    TextView mGoodsNumberTV;
    View mGoodsView;
    TextView textView19;
    TextView mGoodsMoney;
    ConstraintLayout mGoodsCLayout;
    TextView textView27;
    TextView textView32;
    ImageView imageView10;
    ConstraintLayout mReturnMoney;
    TextView textView2;
    TextView textView3;
    ImageView imageView1;
    ConstraintLayout mReturnGoodsAndMoney;
    TextView mOneGoodsMoney;

    private StoreOrderGoods mGoods;

    /**
     * The goods are read back with getSerializableExtra, so they must travel as a Serializable.
     */
    public static void startActivity(Activity mContext, StoreOrderGoods goods) {
        Intent intent = new Intent(mContext, RefundTypeActivity.class);
        intent.putExtra(KEY_ORDER, goods);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refundtype);
        // Must follow setContentView, as the lookups search the layout that call inflated.
        ButterKnife.bind(this);
        // Any failure, such as a missing extra leaving mGoods null, is printed. After that the
        // remaining views keep what the layout gave them.
        try {
            mGoods = (StoreOrderGoods) getIntent().getSerializableExtra(KEY_ORDER);
            mTitleSetTV.setVisibility(View.GONE);
            mTitleNameTV.setText("选择服务类型");

            GlideApp.with(this)
                    .load(Config.Url(mGoods.getGoodsPictureLink()))
                    .into(mGoodsImageIV);
            mGoodsNameTV.setText(mGoods.getGoodsName());
            mGoodsGroupTV.setText(mGoods.getAttributeString());
            mGoodsNumberTV.setText(mGoods.getAmount() + "件");
            // The pattern forces two decimals and at least one integer digit: 12.5 shows as
            // "12.50" and 0.3 as "0.30".
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            mGoodsMoney.setText("￥" + decimalFormat.format(Double.valueOf(mGoods.getFinalOutPriceSum())));
            mOneGoodsMoney.setText("￥" + decimalFormat.format(Double.valueOf(mGoods.getActualOutPrice())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the click listeners set in the binder. mGoods is passed on as read, even if
     * onCreate could not fill it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mReturnMoney:
                // 退款
                ReturnMoneyActivity.startActivity(this,mGoods,StoreRefundLog.RefundType.A1);
                break;
            case R.id.mReturnGoodsAndMoney:
                // 退货退款
                ReturnMoneyActivity.startActivity(this,mGoods,StoreRefundLog.RefundType.A2);
                break;
            default:
                break;
        }
    }
}
