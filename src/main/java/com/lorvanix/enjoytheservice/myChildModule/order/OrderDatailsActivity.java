/*
 * Shows one shop order in detail and offers the actions its status allows. startAction passes a
 * StoreOrder through the Intent, and onCreate binds the views and sets up an empty goods list.
 * Each onStart re-fetches the order by its number in httpGetOrder, whose success replaces mOrder
 * and calls initView to redraw the whole screen. initView runs three switches on the order status:
 * header style, step progress with dates, and bottom buttons with their handlers. The action
 * requests post the order number and read resCode from the JSON reply; confirm receipt re-fetches
 * the order, and cancel or delete closes the screen.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanKdnaioTrackQueryResult;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.OrderAddress;
import com.lorvanix.enjoytheservice.bean.StoreOrder;
import com.lorvanix.enjoytheservice.bean.StoreOrderGoods;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.dialog.HDialog;
import com.lorvanix.enjoytheservice.inputPwd.PasswordPopupWindow;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.OrderDatailsGoodsAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.payment.HcyPaymentUtil;
import com.sl.simplerichtext.bean.BeanResult;

import java.text.SimpleDateFormat;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

import qiu.niorgai.StatusBarCompat;

/**
 * The view fields below are package-private because OrderDatailsActivity$$ViewBinder assigns them
 * directly. ButterKnife.bind fills them in onCreate.
 */
public class OrderDatailsActivity extends ParentActivity {


    /**
     * This is the Intent extra key. startAction stores the StoreOrder under it, and onCreate reads
     * it back with getSerializableExtra and a cast.
     */
    public static final String STOREORDER_KEY = "StoreOrder";



    //=================================================界面信息=========================================
    //===============================头栏信息===========
    ImageView mReturnIV;

    TextView mTitleNameTV;


    RelativeLayout mTitleLayout;

    /**
     * Like the three step-date views after it, this one gets an MM-dd date in initView when its
     * date is set, and otherwise keeps the layout text.
     */
    TextView mWanchengTV;

    TextView mDaiShiHuoTV;

    TextView mDaiFaHuoTV;
    //待付款
    TextView mDaiFuKuanTV;

    /**
     * Checked together with mDaiFaHuoRB for every status that falls through to the C2 case of
     * initView's progress switch.
     */
    RadioButton mDaiFuKuanLineRB;
    //待发货
    RadioButton mDaiFaHuoLineRB;
    //待收货
    RadioButton mDaiShiHuoLineRB;

    /**
     * The four step buttons are only ever set checked. A redraw therefore adds steps but never
     * clears one that an earlier pass checked.
     */
    RadioButton mDaiFuKuanRB;

    RadioButton mDaiFaHuoRB;

    RadioButton mDaiShiHuoRB;

    RadioButton mWanchengRB;

    /**
     * Made visible by setTypeViewRed(false). It is the alternative to mOrderTypeOKCL, and initView
     * hides both before choosing.
     */
    ConstraintLayout mOrderTypeCL;


    //结束信息
    TextView mOkTitleTV;

    //结束图片
    ImageView mOkTypeImage;

    //整个结束布局
    LinearLayout mOrderTypeOKCL;


    //地址图片
    ImageView imageView2;

    //物流提示
    TextView mExpressCityTV;
    //物流信息
    TextView mExpressDataTV;

    //箭头
    ImageView toExpress;
    /**
     * 物流
     */
    ConstraintLayout mExpressCLayout;

    /**
     * 地址简图
     */
    ImageView imageView4;


    /**
     * 收货人信息
     */
    TextView mAdderssNameTV;

    /**
     * 收货人地址
     */
    TextView mAdderssCityTV;

    /**
     * 收货人电话
     */
    TextView mAdderssPhoneTV;

    /**
     * 地址栏
     */
    ConstraintLayout mAddressCLayout;

    /**
     * 商品详情列表
     */
    RecyclerView mGoodsRecyclerView;

    /**
     * 数量总计
     */
    TextView textView25;

    /**
     * 积分标题
     */
    TextView mIntegralTV1;

    /**
     * 积分数量
     */
    TextView mIntegralTV;

    /**
     * 单号标题
     */
    TextView mOrderNumberTV1;

    /**
     * 单号
     */
    TextView mOrderNumberTV;

    /**
     * 交易编号标题
     */
    TextView mTransactionNumberTV1;

    /**
     * 交易编号
     */
    TextView mTransactionNumberTV;

    /**
     * 创建时间标题
     */
    TextView mEstablishTimeTV1;

    /**
     * 创建时间
     */
    TextView mEstablishTimeTV;

    /**
     * 付款标题
     */
    TextView mPaymentTimeTV1;

    /**
     * 付款时间
     */
    TextView mPaymentTimeTV;

    /**
     * 发货时间标题
     */
    TextView mDeliverGoodsTimeTV;

    /**
     * 完成时间标题
     */
    TextView mOKTimeTV2;

    /**
     * 完成时间
     */
    TextView mOKTimeTV;

    /**
     * 发货时间
     */
    TextView mDeliverGoodsTimeTV1;

    /**
     * 左按钮
     */
    TextView mDownButtonLeftTV;

    /**
     * 中间按钮
     */
    TextView mDownButtonConterTV;

    /**
     * 右按钮
     */
    TextView mDownButtonRightTV;


    /**
     * Starts as the Intent's copy and is replaced by the server's copy on each successful
     * httpGetOrder. Its order number is what every request posts.
     */
    private StoreOrder mOrder;
    /**
     * Created once in onCreate. Each initView pass hands it the freshly fetched goods list.
     */
    private OrderDatailsGoodsAdapter adapter;


    /**
     * Nothing is drawn from this order until httpGetOrder returns, so the passed copy mainly
     * supplies the order number for that first request.
     */
    public static void startAction(Activity activity, StoreOrder order) {
        Intent intent = new Intent(activity, OrderDatailsActivity.class);
        intent.putExtra(STOREORDER_KEY, order);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datails);
        // Binding needs the inflated layout, so it must follow setContentView. After it, every
        // view field is set, or binding has thrown.
        ButterKnife.bind(this);
        try {
            ButterKnife.bind(this);
            //====================================绑定数据=======================================================
            mOrder = (StoreOrder) getIntent().getSerializableExtra(STOREORDER_KEY);

            //========================================初始化列表==============================================
            LinearLayoutManager goodsLinearLayoutManage = new LinearLayoutManager(this);
            // The list is wired here once and starts empty. initView later supplies rows through
            // setdata.
            mGoodsRecyclerView.setLayoutManager(goodsLinearLayoutManage);
            adapter = new OrderDatailsGoodsAdapter(this);
            mGoodsRecyclerView.setAdapter(adapter);
            adapter.setOnClickListener(new OrderDatailsGoodsAdapter.OnClickListener() {

                @Override
                public void onContactMerchant() {

                }

                // Routes by refund state. With no refund state yet, the user goes to
                // RefundTypeActivity to start one; otherwise ReturnDatailsActivity shows the
                // existing refund. getRefundLog() must be non-null here.
                @Override
                public void returnMoney(StoreOrderGoods storeOrderGoods) {
                    if (storeOrderGoods.getRefundLog().getRefundState() == null) {
                        RefundTypeActivity.startActivity(OrderDatailsActivity.this, storeOrderGoods);
                    } else {

                        ReturnDatailsActivity.startActivity(OrderDatailsActivity.this, storeOrderGoods);
                    }

                }

                // Keeps the remark both in node and on mOrder, and the payment flow sends mOrder's
                // remark through setOrderNode. A later httpGetOrder replaces mOrder, so the remark
                // then comes from the server copy.
                @Override
                public void onSetNode(String remark) {
                    node = remark;
                    mOrder.setRemark(node);
                }

            });


        } catch (Exception e) {
            // A failure anywhere in this setup is only logged. The activity stays open with
            // whatever part was set up before the exception.
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, including coming back from the refund, review and
        // express screens this activity opens, so the view follows the server's current order.
        httpGetOrder();//请求获取订单详情，其他操作在初始化视图时进行
    }

    /**
     * Redraws the screen from mOrder. Its only caller is httpGetOrder's success path, so it may
     * run many times. Each pass must reset visibility before the status switches turn parts back
     * on.
     */
    private void initView() {

        // Only a missing resource is caught here. Any other exception, such as a null address or
        // status, propagates to httpGetOrder's onResponse, which logs it, and the rest of the
        // redraw is skipped.
        try {


            List<StoreOrderGoods> goodsList = mOrder.getGoodsList();
            int allGoodsNumber = 0;
            // Links each goods item back to its order and keeps a running total of amounts, stored
            // only on the last item. Example: amounts 2, 1 and 3 give running totals 2, 3 and 6,
            // and only the third item receives 6. An empty list skips the loop, so no item gets a
            // total.
            for (int i = 0; i < goodsList.size(); i++) {
                goodsList.get(i).setStoreOrder(mOrder);
                allGoodsNumber += goodsList.get(i).getAmount().intValue();
                if (i == goodsList.size() - 1) {
                    goodsList.get(i).setGoodsAllNumber(allGoodsNumber);
                }
            }
            adapter.setdata(goodsList);
            mTitleNameTV.setText("订单详情");
            mAdderssNameTV.setText(mOrder.getOrderAddress().getName());
            OrderAddress orderAddress = mOrder.getOrderAddress();
            String province = orderAddress.getProvince();
            String city = orderAddress.getCity();
            String area = orderAddress.getArea();
            String address = orderAddress.getAddress();
            // String concatenation turns any null part into the word null inside the address line.
            mAdderssCityTV.setText(province + " " + city + " " + area + " " + address);
            mAdderssPhoneTV.setText(mOrder.getOrderAddress().getPhone());

            // The short MM-dd format is for the step labels, while the full timestamps use sf.
            SimpleDateFormat orderDateFormat = new SimpleDateFormat("MM-dd");
            // Reset the optional rows and both header panels to hidden first. initView reruns
            // after each refresh and would otherwise keep views shown for an earlier status.
            mPaymentTimeTV1.setVisibility(View.GONE);
            mPaymentTimeTV.setVisibility(View.GONE);
            mDeliverGoodsTimeTV.setVisibility(View.GONE);
            mDeliverGoodsTimeTV1.setVisibility(View.GONE);
            mOKTimeTV.setVisibility(View.GONE);
            mOKTimeTV2.setVisibility(View.GONE);
            mOrderTypeCL.setVisibility(View.GONE);
            mOrderTypeOKCL.setVisibility(View.GONE);
            // Chooses the header style. C5 and C13 get the red closing panel with its own title
            // and icon. C1, C2, C3, C4 and C6 get the white progress panel. Any other status
            // leaves both panels hidden.
            switch (mOrder.getOrderStatus()) {
                case C1://待支付
                    setTypeViewRed(false);

                    break;
                case C2://待发货
                    setTypeViewRed(false);
                    break;
                case C3://待收货
                    setTypeViewRed(false);
                    break;
                case C4://待评价
                case C6:
                    setTypeViewRed(false);
                    break;
                case C5://已关闭
                    setTypeViewRed(true);
                    mOkTitleTV.setText("交易关闭");
                    GlideApp.with(OrderDatailsActivity.this).load(R.mipmap.icon_yiguanbi2).into(mOkTypeImage);
                    break;

                case C13:
                    setTypeViewRed(true);
                    mOkTitleTV.setText("交易结束");
                    GlideApp.with(OrderDatailsActivity.this).load(R.mipmap.icon_yijieshu2).into(mOkTypeImage);
                    break;
            }
            // 各状态依次向下穿透，点亮当前及之前的所有进度
            switch (mOrder.getOrderStatus()) {

                // Example: for C3, the C3, C2 and C1 blocks run. They check mDaiShiHuoRB,
                // mDaiFaHuoRB and mDaiFuKuanRB plus two line buttons, and leave mWanchengRB
                // unchecked. C13, C5, C6 and C4 all enter at the top, so those orders show all
                // four steps checked.
                case C13:
                case C5:
                case C6:
                case C4:
                    mWanchengRB.setChecked(true);
                    mDaiShiHuoLineRB.setChecked(true);
                    // Each date is optional. When it is null, the step is still checked but keeps
                    // its layout text, and the matching time row stays hidden.
                    if (mOrder.getOverDate() != null) {
                        mWanchengTV.setText(orderDateFormat.format(mOrder.getOverDate()));
                        mOKTimeTV2.setVisibility(View.VISIBLE);
                        mOKTimeTV.setVisibility(View.VISIBLE);
                        // sf is the full yyyy-MM-dd HH:mm:ss formatter, initialised at its field
                        // declaration before onCreate runs.
                        mOKTimeTV.setText(sf.format(mOrder.getOverDate()));
                    }
                case C3:
                    mDaiShiHuoRB.setChecked(true);
                    mDaiFaHuoLineRB.setChecked(true);
                    if (mOrder.getOrderSendDate() != null) {
                        mDaiShiHuoTV.setText(orderDateFormat.format(mOrder.getOrderSendDate()));
                        mDeliverGoodsTimeTV.setVisibility(View.VISIBLE);
                        mDeliverGoodsTimeTV1.setVisibility(View.VISIBLE);
                        mDeliverGoodsTimeTV1.setText(sf.format(mOrder.getOrderSendDate()));
                    }
                case C2:
                    mDaiFaHuoRB.setChecked(true);
                    mDaiFuKuanLineRB.setChecked(true);
                    if (mOrder.getOrderPayDate() != null) {
                        mDaiFaHuoTV.setText(orderDateFormat.format(mOrder.getOrderPayDate()));
                        mPaymentTimeTV.setVisibility(View.VISIBLE);
                        mPaymentTimeTV1.setVisibility(View.VISIBLE);
                        mPaymentTimeTV.setText(sf.format(mOrder.getOrderPayDate()));
                    }
                case C1:
                    mDaiFuKuanRB.setChecked(true);
                    if (mOrder.getOrderDate() != null) {
                        mDaiFuKuanTV.setText(orderDateFormat.format(mOrder.getOrderDate()));
                        mEstablishTimeTV.setText(sf.format(mOrder.getOrderDate()));
                    }
                    break;

            }
            mOrderNumberTV.setText(mOrder.getOrderForGoodsNo());
            // Concatenating with an empty string turns the id, whatever its type, into text. A
            // null id appears as the word null.
            mTransactionNumberTV.setText("" + mOrder.getTransactionId());
            sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mEstablishTimeTV.setText(sf.format(mOrder.getOrderDate()));

            // Hide all three buttons and the express block before the status switch brings back
            // what applies. A case that reuses a button replaces its earlier listener.
            mDownButtonLeftTV.setVisibility(View.GONE);
            mDownButtonConterTV.setVisibility(View.GONE);
            mDownButtonRightTV.setVisibility(View.GONE);
            mExpressCLayout.setVisibility(View.GONE);
            // Bottom actions by status: C5 and C6 delete, C1 cancel and pay, C2 relabels the
            // centre and right buttons, C3 extend, logistics and confirm receipt, and C4 review.
            // Statuses without a case keep all buttons hidden.
            switch (mOrder.getOrderStatus()) {

                //==============================关闭  =================
                case C5:
                case C6:
                    mDownButtonConterTV.setVisibility(View.VISIBLE);
                    mDownButtonConterTV.setText("删除订单");
                    mDownButtonConterTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Delete and cancel both go through httpDelOrder, which posts to the
                            // same cancel endpoint. The dialog's confirm button is the only path
                            // to it.
                            HDialog.HDialogBuilder.builder(OrderDatailsActivity.this, HDialog.DialogType.Confirm).setTitle("确定删除该订单").setOnOkButtonClickListener("确定", new HDialog.OnOkButtonClickListener() {
                                @Override
                                public void onOk(String text) {
                                    httpDelOrder();

                                }
                            }).setOnCancelButtonClickListener("返回", new HDialog.OnCancelButtonClickListener() {
                                @Override
                                public void onCancel() {
                                }
                            }).show();


                        }

                    });

                    break;


                case C1:
                    mDownButtonConterTV.setVisibility(View.VISIBLE);
                    mDownButtonRightTV.setVisibility(View.VISIBLE);
                    mDownButtonConterTV.setText("取消订单");
                    mDownButtonConterTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HDialog.HDialogBuilder.builder(OrderDatailsActivity.this, HDialog.DialogType.Confirm).setTitle("确定取消该订单").setOnOkButtonClickListener("确定", new HDialog.OnOkButtonClickListener() {
                                @Override
                                public void onOk(String text) {
                                    httpDelOrder();

                                }
                            }).setOnCancelButtonClickListener("返回", new HDialog.OnCancelButtonClickListener() {
                                @Override
                                public void onCancel() {
                                }
                            }).show();

                        }
                    });
                    mDownButtonRightTV.setText("付款");

                    mDownButtonRightTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts payment with this order's number, price and remark. On
                            // success the order is re-fetched, so initView redraws with the new
                            // status.
                            HcyPaymentUtil.init(OrderDatailsActivity.this)
                                    .setOrderNO(mOrder.getOrderForGoodsNo())
                                    .setPayTo(HcyPaymentUtil.PayTo.Order)
                                    .setOrderPayPrice(Double.valueOf(mOrder.getOrderPrice()))
                                    .setOrderNode(mOrder.getRemark())
                                    .start(new HcyPaymentUtil.OnPaymentFinishListener() {
                                        @Override
                                        public void onSuccess() {
                                            Toast.makeText(OrderDatailsActivity.this, "支付完成", Toast.LENGTH_SHORT).show();
                                            httpGetOrder();
                                        }

                                        @Override
                                        public void onFail(int resultCode, String errorText) {
                                            // A failure without error text shows no toast at all.
                                            if (errorText != null)
                                                Toast.makeText(OrderDatailsActivity.this, errorText, Toast.LENGTH_SHORT).show();
                                        }
                                    });


                        }
                    });
                    break;
                case C2:
                    sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    mDownButtonConterTV.setText("申请开票");
                    mDownButtonConterTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // The right button is restyled here. initView never resets background or text
                    // colour, so this look remains if a later refresh reuses the button for
                    // another status.
                    mDownButtonRightTV.setBackgroundResource(R.drawable.bg_o_gray1);
                    mDownButtonRightTV.setTextColor(getResources().getColor(R.color.black));
                    mDownButtonRightTV.setText("提醒发货");
                    mDownButtonRightTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    break;


                case C3:

                    mDownButtonLeftTV.setVisibility(View.VISIBLE);
                    mDownButtonConterTV.setVisibility(View.VISIBLE);
                    mDownButtonRightTV.setVisibility(View.VISIBLE);

                    mDownButtonLeftTV.setText("延长收货");
                    mDownButtonLeftTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            httpAddTime();
                        }
                    });
                    mDownButtonConterTV.setText("查看物流");
                    mDownButtonConterTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    mDownButtonRightTV.setText("确认收货");
                    mDownButtonRightTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm receipt first asks for a password in a popup. Only an OK
                            // result sends that password through httpOrderTake.
                            PasswordPopupWindow passwordPopupWindow = new PasswordPopupWindow(OrderDatailsActivity.this, new PasswordPopupWindow.OnPopWindowClickListener() {
                                @Override
                                public void onPopWindowClickListener(String pwd, boolean isOK) {
                                    if (isOK)
                                        httpOrderTake(pwd);
                                }
                            }, "确认收货");
                            passwordPopupWindow.show();

                        }
                    });
                    // C3 and C4 both show the express block and request the latest trace again on
                    // every initView pass.
                    mExpressCLayout.setVisibility(View.VISIBLE);
                    httpGetlogisticTraces();
                    break;


                case C4:
                    mExpressCLayout.setVisibility(View.VISIBLE);
                    httpGetlogisticTraces();
                    mDownButtonConterTV.setVisibility(View.VISIBLE);
                    mDownButtonRightTV.setVisibility(View.VISIBLE);

                    mDownButtonConterTV.setVisibility(View.GONE);
                    mDownButtonRightTV.setText("评价");
                    mDownButtonRightTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrderEvaluateActivity.startActivity(OrderDatailsActivity.this, mOrder);
                        }
                    });
                    break;


            }
            // Set for every status, but the block is visible only for C3 and C4. A view with GONE
            // visibility receives no clicks, so only those statuses can open ExpressActivity.
            mExpressCLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpressActivity.startOrderActivity(OrderDatailsActivity.this, mOrder.getOrderForGoodsNo());
                }
            });
            mReturnIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the latest remark reported by the goods adapter's onSetNode.
     */
    private String node;

    /**
     * Switches between two header looks. Red shows the closing panel with a red bar, a white title
     * and a white back icon. White shows the progress panel with a white bar, dark status-bar
     * icons, a black title and the dark back icon. Neither branch hides the other panel; initView
     * does that beforehand.
     */
    private void setTypeViewRed(boolean isRed) {
        if (isRed) {
            mOrderTypeOKCL.setVisibility(View.VISIBLE);

            mTitleLayout.setBackgroundResource(R.color.redf5);
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.redf5));
            mTitleNameTV.setTextColor(getResources().getColor(R.color.white));
            GlideApp.with(this).load(R.mipmap.back_white).into(mReturnIV);
        } else {
            mOrderTypeCL.setVisibility(View.VISIBLE);
            mTitleLayout.setBackgroundResource(R.color.white);
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
            // setSystemUiVisibility replaces the current flags with this one. It asks for dark
            // status-bar icons so they stay visible on the white bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            mTitleNameTV.setTextColor(getResources().getColor(R.color.black));
            GlideApp.with(this).load(R.mipmap.back).into(mReturnIV);
        }

    }

    /**
     * Posts the order number to the cancel endpoint behind a progress dialog. resCode 100 toasts
     * and closes the screen, 201 and 101 toast a failure, and any other code is ignored.
     */
    private void httpDelOrder() {

        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.orderCancel);
            httpUtilPost.add("orderNO", mOrder.getOrderForGoodsNo());
            httpUtilPost.setProgressDialogEnable(this, true);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorText, int statueCode, int customCode) {
                    Toast.makeText(OrderDatailsActivity.this, "网络链接错误", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onResponse(String data, int customCode) {
                    try {
                        Log.e(getClass().getName(), data);
                        BeanResult beanResult = JSON.parseObject(data, BeanResult.class);
                        switch (beanResult.getResCode()) {
                            case 100:
                                Toast.makeText(OrderDatailsActivity.this, "订单已取消", Toast.LENGTH_SHORT).show();
                                finish();
                                break;

                            case 201:
                                Toast.makeText(OrderDatailsActivity.this, "失败", Toast.LENGTH_SHORT).show();
                                Log.e("取消订单错误信息", beanResult.getErrorText());
                                break;
                            case 101:
                                Toast.makeText(OrderDatailsActivity.this, "订单取消失败（订单状态不符合要求）", Toast.LENGTH_SHORT).show();
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the order number and the entered password. On 100 it re-fetches the order so the
     * screen moves on to the new status; 101 reports a wrong password and 201 a general failure.
     */
    private void httpOrderTake(String pwd) {

        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.orderTake);
            httpUtilPost.add("orderNO", mOrder.getOrderForGoodsNo());
            httpUtilPost.add("password", pwd);
            httpUtilPost.setProgressDialogEnable(this, true);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorText, int statueCode, int customCode) {
                    Toast.makeText(OrderDatailsActivity.this, "网络链接错误", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onResponse(String data, int customCode) {
                    try {
                        Log.e(getClass().getName(), data);
                        BeanResult beanResult = JSON.parseObject(data, BeanResult.class);
                        switch (beanResult.getResCode()) {
                            case 100:
                                Toast.makeText(OrderDatailsActivity.this, "确认收货成功", Toast.LENGTH_SHORT).show();
                                httpGetOrder();
                                break;
                            case 101:
                                Toast.makeText(OrderDatailsActivity.this, "密码错误", Toast.LENGTH_SHORT).show();
                                break;
                            case 201:
                                Toast.makeText(OrderDatailsActivity.this, "确认收货失败", Toast.LENGTH_SHORT).show();
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server to extend the receipt deadline. 100 and 102 show the same success toast, 101
     * shows the three-day window message, and 201 logs the error text. The order is not
     * re-fetched, so the displayed dates stay as they were until the next onStart.
     */
    private void httpAddTime() {

        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.orderExpandOverDate);
            httpUtilPost.add("orderNO", mOrder.getOrderForGoodsNo());
            httpUtilPost.setProgressDialogEnable(this, true);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorText, int statueCode, int customCode) {
                    Toast.makeText(OrderDatailsActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onResponse(String data, int customCode) {
                    try {
                        Log.e("延长订单确认收货时间", data + "1111");
                        BeanResult beanResult = JSON.parseObject(data, BeanResult.class);
                        switch (beanResult.getResCode()) {
                            case 100:
                                Toast.makeText(OrderDatailsActivity.this, "已延时收货", Toast.LENGTH_SHORT).show();
                                break;
                            case 101:
                                Toast.makeText(OrderDatailsActivity.this, "距离自动收货3天才可以延时", Toast.LENGTH_SHORT).show();
                                break;

                            case 102:
                                Toast.makeText(OrderDatailsActivity.this, "已延时收货", Toast.LENGTH_SHORT).show();
                                break;
                            case 201:

                                Toast.makeText(OrderDatailsActivity.this, "设置延时收货失败", Toast.LENGTH_SHORT).show();
                                Log.e("错误信息", beanResult.getErrorText());
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests logistics traces without a progress dialog, so the screen stays usable meanwhile.
     * On 100 the data goes to setExpressData; any other code toasts and logs the error text.
     */
    private void httpGetlogisticTraces() {

        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.logisticTraces);
            httpUtilPost.add("orderNO", mOrder.getOrderForGoodsNo());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorText, int statueCode, int customCode) {
                    Toast.makeText(OrderDatailsActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onResponse(String data, int customCode) {
                    try {
                        Log.e("查询物流信息", data);
                        // The anonymous TypeReference subclass keeps the generic type, so fastjson
                        // builds BeanNewResult with its data parsed as BeanKdnaioTrackQueryResult.
                        BeanNewResult<BeanKdnaioTrackQueryResult> beanResult = JSON.parseObject(data, new TypeReference<BeanNewResult<BeanKdnaioTrackQueryResult>>(BeanKdnaioTrackQueryResult.class) {
                        });
                        switch (beanResult.getResCode()) {
                            case 100:
                                BeanKdnaioTrackQueryResult beanKdnaioTrackQueryResult = beanResult.getData();
                                setExpressData(beanKdnaioTrackQueryResult);
                                break;
                            default:
                                Toast.makeText(OrderDatailsActivity.this, "物流信息获取失败", Toast.LENGTH_SHORT).show();
                                Log.e("错误信息", beanResult.getErrorText());
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Summarises the last trace in the list. If its station text contains 签收, the short label
     * reads 已签收; otherwise the label is the text between the first 【 and the first 】. Example:
     * 【Hangzhou】 departed gives Hangzhou. With no brackets both indexes are -1, so substring(0,
     * -1) throws, the inner catch logs it, and the label keeps its previous text. An empty list
     * shows the result's reason in both views.
     */
    private void setExpressData(BeanKdnaioTrackQueryResult beanKdnaioTrackQueryResult) {

        try {
            List<BeanKdnaioTrackQueryResult.Traces> traces = beanKdnaioTrackQueryResult.getTraces();
            if (traces.size() > 0) {
                BeanKdnaioTrackQueryResult.Traces traces1 = beanKdnaioTrackQueryResult.getTraces().get((beanKdnaioTrackQueryResult.getTraces().size() - 1));
                Log.e("查询物流信息", traces1.getAcceptStation());
                String city = traces1.getAcceptStation();
                if (city.indexOf("签收") != -1) {
                    mExpressCityTV.setText("已签收");
                } else {
                    int i = city.indexOf("【");
                    int e = city.indexOf("】");
                    try {
                        mExpressCityTV.setText(city.substring(i + 1, e));

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                mExpressDataTV.setText(traces1.getAcceptStation());

            } else {
                mExpressCityTV.setText(beanKdnaioTrackQueryResult.getReason());
                mExpressDataTV.setText(beanKdnaioTrackQueryResult.getReason());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shared full-timestamp format used by initView. Being an instance field, it is initialised
     * when the activity is constructed, before any method here runs.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Fetches the order by number from the orderList endpoint, with no progress dialog. Only
     * resCode 100 has an effect: it replaces mOrder and redraws. Other codes and parse errors
     * leave the screen as it was, and network failures only toast.
     */
    private void httpGetOrder() {

        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.orderList);
            httpUtilPost.add("orderNO", mOrder.getOrderForGoodsNo());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorText, int statueCode, int customCode) {
                    Toast.makeText(OrderDatailsActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onResponse(String data, int customCode) {
                    try {
                        Log.e("获取订单信息", data);
                        BeanNewResult<StoreOrder> beanResult = JSON.parseObject(data, new TypeReference<BeanNewResult<StoreOrder>>(StoreOrder.class) {
                        });
                        switch (beanResult.getResCode()) {
                            case 100:
                                // From here on, clicks and requests use the server's copy of the
                                // order, including its remark and goods.
                                mOrder = beanResult.getData();
                                initView();
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
