/*
 * Shows shipment tracking for either an order or a refund. The two static starters put the
 * tracking number in an extra, plus a carrier name for refunds, and store the mode "1" or "2" in
 * the intent's type field. onCreate reads these back, binds the views, fills the header, sets up
 * the list and then calls httpGetExpress. That request picks its endpoint and parameter name from
 * the mode. Its callback then either fills the adapter with trace entries or shows a
 * waiting-for-pickup panel, using views bound in onCreate.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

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
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanKdnaioTrackQueryResult;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.ExpressAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class ExpressActivity extends ParentActivity {

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mTitleTV;
    ImageView mTitleSearchIV;
    TextView textView56;
    TextView textView62;
    TextView mExpressNO;
    TextView mExpressStore;
    RecyclerView mRecyclerView;
    TextView mYuanDian;
    TextView mExpressCityTV;
    TextView mExpressDataTV;
    TextView mExpressDateTV;
    TextView lineDown;
    TextView lineUp;
    ImageView mRedCar;
    /**
     * Extra keys shared by the starters and onCreate; if a key changes on one side only, onCreate
     * reads null.
     */
    private static String KEY_NUMBER = "KEY_NUMBER";
    private static String KEY_NAME = "KEY_NAME";
    private String type;//1 订单 2 退款
    ConstraintLayout mExpressCLayout;
    private ExpressAdapter adapter;

    /**
     * Order mode sends no name, so onCreate reads null for KEY_NAME and the store label starts
     * empty until the response sets a known carrier.
     */
    public static void startOrderActivity(Activity activity, String no) {
        Intent intent = new Intent(activity, ExpressActivity.class);
        intent.putExtra(KEY_NUMBER, no);
        // The intent type is used as a mode flag rather than a content type; onCreate reads it
        // back with getType, and httpGetExpress compares it as a string.
        intent.setType("1");
        activity.startActivity(intent);
    }

    public static void startRefuntActivity(Activity activity, String no, String name) {
        Intent intent = new Intent(activity, ExpressActivity.class);
        intent.putExtra(KEY_NUMBER, no);
        intent.putExtra(KEY_NAME, name);
        intent.setType("2");
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        ButterKnife.bind(this);
        mTitleSetTV.setVisibility(View.GONE);
        // The empty-trace panel starts hidden and is shown only once a response reports no traces.
        mExpressCLayout.setVisibility(View.GONE);
        Intent intent = getIntent();
        type = intent.getType();
        String foodNo = intent.getStringExtra(KEY_NUMBER);
        String name = intent.getStringExtra(KEY_NAME);
        mExpressNO.setText(foodNo);
        mExpressStore.setText(name);
        mTitleNameTV.setText("物流详情");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts without data; the request callback fills it through setData.
        adapter = new ExpressAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Runs last, so that type, the adapter and all bound views are ready when the callback
        // touches them.
        httpGetExpress(foodNo);
    }

    /**
     * 获取物流信息
     *
     * @param no
     */
    private void httpGetExpress(String no) {
        HttpUtilPost httpUtilPost = new HttpUtilPost();
        // Mode "1" queries by order number and mode "2" by store refund number. Both checks fill
        // the same request object, and only one of them can match a given mode.
        if (type.equals("1")) {
            httpUtilPost.setUrl(Interface.logisticTraces);
            httpUtilPost.add("orderNO", no);
        }
        if (type.equals("2")) {
            httpUtilPost.setUrl(Interface.orderDrawbackLogisticTraces);
            httpUtilPost.add("storeRefundNO", no);
        }

        httpUtilPost.post(new PostCallBack() {
            @Override
            public void onFailure(String msg, int statusCode, int type) {
                Toast.makeText(ExpressActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int headerCode) {
                try {
                    // The anonymous TypeReference subclass keeps the generic argument, so fastjson
                    // builds a BeanNewResult whose data is a BeanKdnaioTrackQueryResult rather
                    // than an untyped map.
                    BeanNewResult<BeanKdnaioTrackQueryResult> result = JSON.parseObject(response, new TypeReference<BeanNewResult<BeanKdnaioTrackQueryResult>>(BeanKdnaioTrackQueryResult.class) {
                    });
                    // 100 is the only result code treated as success; any other code shows an
                    // error toast and logs the server's error text.
                    if (result.getResCode() == 100) {
                        BeanKdnaioTrackQueryResult data = result.getData();
                        // Only STO, ZTO and YTO rename the carrier; other codes keep the onCreate
                        // text. A null code skips the renaming.
                        if (data.getShipperCode() != null) switch (data.getShipperCode()) {
                            case "STO":
                                mExpressStore.setText("申通快递");
                                break;
                            case "ZTO":
                                mExpressStore.setText("中通快递");
                                break;
                            case "YTO":
                                mExpressStore.setText("圆通快递");
                                break;

                        }
                        // A null trace list and an empty one are handled alike: the panel shows a
                        // waiting message and both line views are hidden. For example, a list of
                        // three traces goes straight to the adapter and the panel stays hidden.
                        if (data.getTraces() == null || data.getTraces().size() == 0) {
                            mExpressCLayout.setVisibility(View.VISIBLE);
                            mExpressDataTV.setText("等待快递公司揽件");
                            lineUp.setVisibility(View.GONE);
                            lineDown.setVisibility(View.GONE);
                        } else {
                            mExpressCLayout.setVisibility(View.GONE);
                            adapter.setData(data.getTraces());
                        }
                    } else {
                        Toast.makeText(ExpressActivity.this, "退款信息获取失败", Toast.LENGTH_SHORT).show();
                        Log.e("获取物流信息错误信息", result.getErrorText());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ExpressActivity.this, "物流信息获取失败", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Bound to the return icon by the binder; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
