/*
 * Builds the order confirmation screen. It takes one or several ShoppingCart items from the
 * launching Intent and asks the server for an order preview through httpOrderReady. The user can
 * then set the address, per-product coupons, red packets, remarks and the invoice. httpOrderCreate
 * posts the edited preview to create the orders and starts payment. The parsed
 * BeanOrderReadyResult in res is the shared state: adapter callbacks and returned screens write
 * into it, and httpOrderCreate sends it whole. The screen must be opened through
 * startActivityOnCart or startActivityOnGoods, because those set the static type that onCreate and
 * httpOrderReady branch on.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.BeanOrderReadyResult;
import com.lorvanix.enjoytheservice.bean.BeanParent;
import com.lorvanix.enjoytheservice.bean.HGoodsRedPacketInstance;
import com.lorvanix.enjoytheservice.bean.HUserGoodsCoupons;
import com.lorvanix.enjoytheservice.bean.OrderAddress;
import com.lorvanix.enjoytheservice.bean.ShoppingCart;
import com.lorvanix.enjoytheservice.bean.StoreOrder;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.CouponDialog;
import com.lorvanix.enjoytheservice.dialog.adapter.CouponAdaper;
import com.lorvanix.enjoytheservice.home.adapter.OrderAdapter;
import com.lorvanix.enjoytheservice.home.fragment.ShoppingCartFragment;
import com.lorvanix.enjoytheservice.home.mine.setting.MyAddressActivity;
import com.lorvanix.enjoytheservice.homeChildModule.invoices.OrderInvoiceActivity;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.payment.HcyPaymentUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

import qiu.niorgai.StatusBarCompat;

/**
 * 下单前资料
 */
public class OrderReadyActivity extends ParentActivity {


    /**购物车列表的 Intent key*/
    public static final String SHOPPING_CART_KEY = "ShoppingCartList";

    /**
     * Static, so the latest start call decides the mode for whichever instance reads it next. It
     * is read in onCreate and sent to the server as the "type" parameter.
     */
    private static String type;
    private static String TYPE_CART = "cart";
    private static String TYPE_GOODS = "goods";
    /**
     * These view fields are package-private so OrderReadyActivity$$ViewBinder can assign them
     * during ButterKnife.bind.
     */
    TextView mAddAddressTypeTV;
    TextView mAddAddressStartTV;
    TextView mAddAddressEndTV;
    TextView mAddressNameTV;
    TextView mAddAddressPhoneTV;
    RecyclerView mOrderRecyclerView;
    TextView mInvoiceTV;
    TextView mEndOutMoneyTV;
    ConstraintLayout mChangeAddressCL;
    ConstraintLayout mSetAddressCL;

    private OrderAdapter adapter;
    /**
     * Holds the items from the Intent; in goods mode it has exactly one element.
     */
    private List<ShoppingCart> shoppingCartList;
    /**
     * Set from the orderReady response and later replaced by the invoice screen's result. Adapter
     * callbacks edit it in place, and httpOrderCreate serializes it as the request body.
     */
    private BeanOrderReadyResult res;
    /**
     * The address chooser and the invoice screen share this one request code, so onActivityResult
     * tells them apart by resultCode.
     */
    private final int REQUEST_CORD = 0x4531;

    /**
     * Holds the first address returned by the server, or the one picked in the address chooser.
     */
    private OrderAddress mOrderAddress;

    /**
     * 已选优惠券 HashMap<商品id,[orderPosition,productPosition]>
     */
    HashMap<Long, int[]> couponMap;


    /**
     * 购物车入口，一列表方式传递进入
     */
    public static void startActivityOnCart(Activity pActivity, List<ShoppingCart> pShoppingCartList) {
        // The cast to Serializable needs a list implementation that is Serializable at runtime,
        // such as ArrayList.
        Intent mIntent = new Intent(pActivity, OrderReadyActivity.class);
        mIntent.putExtra(SHOPPING_CART_KEY, (Serializable) pShoppingCartList);
        // type is set before startActivity so that onCreate, which runs later, sees the cart mode.
        type = TYPE_CART;
        pActivity.startActivity(mIntent);
    }

    /**
     * 单品direct入口，传递shoppingCard入口
     */
    public static void startActivityOnGoods(Activity pActivity, ShoppingCart pShoppingCart) {
        Intent mIntent = new Intent(pActivity, OrderReadyActivity.class);
        // The single item goes under the same key as the list; onCreate reads it back as one
        // ShoppingCart when type is goods.
        mIntent.putExtra(SHOPPING_CART_KEY, pShoppingCart);
        type = TYPE_GOODS;
        pActivity.startActivity(mIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_order);
        ButterKnife.bind(this);
        // All setup after setContentView is in one try block. An exception here is only printed,
        // and the screen stays partly initialised.
        try {
            couponMap = new HashMap<>();
            ButterKnife.bind(this);
            shoppingCartList = new ArrayList<>();
            // Cart mode copies the whole list; goods mode wraps the single item, so later code
            // handles both modes as a list.
            if (type.equals(TYPE_CART)) {
                shoppingCartList.addAll((List<ShoppingCart>) getIntent().getSerializableExtra(SHOPPING_CART_KEY));
            } else
                shoppingCartList.add((ShoppingCart) getIntent().getSerializableExtra(SHOPPING_CART_KEY));

            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.redf5));
            StatusBarCompat.cancelLightStatusBar(this);

            // The "set address" layout shows first; httpOrderReady switches to the change-address
            // layout if the server returns an address.
            mChangeAddressCL.setVisibility(View.GONE);
            mSetAddressCL.setVisibility(View.VISIBLE);

            // The adapter must exist before the httpOrderReady response calls
            // adapter.setOrderList.
            setRecycleView();

            httpOrderReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化RecycleView
     */
    private void setRecycleView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mOrderRecyclerView.setLayoutManager(mLinearLayoutManager);

        adapter = new OrderAdapter(this);
        mOrderRecyclerView.setAdapter(adapter);

        adapter.setOnOrderClickListener(new OrderAdapter.OnOrderClickListener() {

            @Override
            public void onOrderNodeChange(String node, int position) {
                // position indexes res.getListOrder(), the same list given to the adapter, so a
                // remark lands on the order that httpOrderCreate sends.
                res.getListOrder().get(position).setRemark(node);
            }

            @Override
            public void onOrderToStoreDate(BeanOrderReadyResult.Order order, int position) {
                // Opens the store page using the agent store number of the order's first product.
                GoodsStoreActivity.startActivity(OrderReadyActivity.this,order.getListProduct().get(0).getProduct().getAgentStoreNO());

            }

            @Override
            public void OnGoodsToSelectCoupon(final BeanOrderReadyResult.Product product, final int position, final int positionTwo) {
                //选择优惠券
                try {
                    // A product with a null or empty coupon list shows a toast, and the dialog is
                    // not opened.
                    if (product.getGoodsCouponsList() == null || product.getGoodsCouponsList().size() == 0) {
                        Toast.makeText(OrderReadyActivity.this, "该商品暂无优惠券", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    CouponDialog.init(OrderReadyActivity.this)
                            .setGoodsCouponsList(product.getGoodsCouponsList())
                            .setOnUseCoupon(new CouponAdaper.OnUseCoupon() {
                                @Override
                                public void onUse(HUserGoodsCoupons pHUserGoodsCoupons) {
                                    //提交优惠券，使用优惠券
                                    try {
                                        // position picks the order and positionTwo the product
                                        // inside it.
                                        res.getListOrder().get(position).getListProduct().get(positionTwo).setGoodsCoupons(pHUserGoodsCoupons);

                                        // If the goods id was picked before for another
                                        // product, the coupon just set is removed, so one product
                                        // per goods id keeps a coupon; the same product may change
                                        // its coupon. The map entry still moves to the newest positions.
                                        if (couponMap.get(pHUserGoodsCoupons.getGoodsId()) != null && (couponMap.get(pHUserGoodsCoupons.getGoodsId())[0] != position || couponMap.get(pHUserGoodsCoupons.getGoodsId())[1] != positionTwo)) {
                                            res.getListOrder().get(position).getListProduct().get(positionTwo).setGoodsCoupons(null);
                                        }
                                        // Example: the first pick for goods id 7 at order 0,
                                        // product 1 keeps the coupon and stores {0,1}. A later
                                        // pick for goods id 7 at order 2, product 0 finds {0,1},
                                        // clears the new coupon and stores {2,0}.
                                        couponMap.put(pHUserGoodsCoupons.getGoodsId(), new int[]{position, positionTwo});
                                        // Giving the adapter the list again redraws it with the
                                        // changed coupon.
                                        adapter.setOrderList(res.getListOrder());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOrderToSelectDelivery(BeanOrderReadyResult.Order order, int position) {

            }

            @Override
            public void onHaveRedpacket(HGoodsRedPacketInstance instance, int position, int positionTwo) {
                // The red packet is stored on the product, so it travels in the res body that
                // httpOrderCreate posts.
                res.getListOrder().get(position).getListProduct().get(positionTwo).setGoodsRedPacketInstance(instance);
            }

        });
    }

    /**
     * 计算总额
     */
    private void countMoney() {
        // Adds up getOrderMoney for each order. Joining the Double with "" uses Double.toString,
        // so orders of 12.5 and 3.0 show "15.5", and a total of 15 shows "15.0".
        Double totalMOney = 0.0;
        for (BeanOrderReadyResult.Order order : res.getListOrder()) {
            totalMOney += order.getOrderMoney(this);
        }
        mEndOutMoneyTV.setText(totalMOney + "");
    }

    /**
     * Single click handler for the five views bound by the binder; the branch is chosen by view
     * id. Any exception is only printed.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.mReturnIV:
                    finish();
                    break;
                case R.id.mInvoiceCL:
                    // Hands the whole res to the invoice screen, which returns an edited copy with
                    // result code 13688.
                    OrderInvoiceActivity.startActivityForResult(this, REQUEST_CORD, res);
                    break;
                // Both address layouts open the same address chooser.
                case R.id.mChangeAddressCL:
                case R.id.mSetAddressCL:
                    MyAddressActivity.startActionForChooseAddress(this, REQUEST_CORD);
                    break;
                case R.id.mUpButtonTV:
                    httpOrderCreate();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置地址信息
     */
    private void setAdderss() {
        try {
            mAddressNameTV.setText(mOrderAddress.getName());
            mAddAddressPhoneTV.setText(mOrderAddress.getPhone());
            // Province, city and area are joined with no separator.
            mAddAddressStartTV.setText(mOrderAddress.getProvince() + mOrderAddress.getCity() + mOrderAddress.getArea());
            mAddAddressEndTV.setText(mOrderAddress.getAddress());

            // The label is shown only when the address has isDefault equal to 1.
            if (mOrderAddress.getIsDefault() == 1) {
                mAddAddressTypeTV.setVisibility(View.VISIBLE);
            } else
                mAddAddressTypeTV.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 下单前需要请求的数据
     */
    private void httpOrderReady() {
        try {
            HttpUtilPost mHttpUtilPost = new HttpUtilPost();
            mHttpUtilPost.setUrl(Interface.orderReady);
            // Cart mode sends the cart ids as one string; goods mode sends the product id, amount
            // and attributes of the single item.
            mHttpUtilPost.add("type", type);
            mHttpUtilPost.add("shoppingCardNumber", UserSession.getPersonal().getShoppingCardNumber());
            if (type.equals(TYPE_CART)) {
                StringBuilder mId = new StringBuilder();
                for (ShoppingCart shoppingCart : shoppingCartList) {
                    // Each id is followed by a comma, so ids 5 and 9 give "5,9,".
                    mId.append(shoppingCart.getShoppingCartId()).append(",");
                }
                mHttpUtilPost.add("shoppingCartIdStr", mId.toString());
            } else {
                ShoppingCart shoppingCart = shoppingCartList.get(0);
                mHttpUtilPost.add("storeAgentProductId", shoppingCart.getStoreAgentProductId());
                mHttpUtilPost.add("amount", shoppingCart.getAmount());
                mHttpUtilPost.add("attributeIdStr", shoppingCart.getAttributeIdList());

            }
            mHttpUtilPost.setProgressDialogEnable(this, true);
            mHttpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String content, int code, int errorType) {
                    Toast.makeText(OrderReadyActivity.this, "网络链接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String body, int code) {
                    Log.e("商品下单前页面所需数据接口", body);
                    // res is replaced by the parsed body before resCode is checked. For codes
                    // other than 100, only a toast is shown and the list stays empty.
                    res = JSON.parseObject(body, BeanOrderReadyResult.class);
                    switch (res.getResCode()) {
                        case 100:
                            //解析并初始化返回值
                            if (res.getListAddress() == null || res.getListAddress().size() == 0) {
                                mChangeAddressCL.setVisibility(View.GONE);
                                mSetAddressCL.setVisibility(View.VISIBLE);
                            } else {
                                // The first returned address becomes the initial choice.
                                mOrderAddress = res.getListAddress().get(0);
                                setAdderss();
                                mChangeAddressCL.setVisibility(View.VISIBLE);
                                mSetAddressCL.setVisibility(View.GONE);
                            }

                            // The orders go to the adapter first; countMoney then sums the same
                            // res list.
                            adapter.setOrderList(res.getListOrder());
                            countMoney();
                            break;
                        case 101:
                            Toast.makeText(OrderReadyActivity.this, "找不到用户", Toast.LENGTH_SHORT).show();
                            break;
                        case 102:
                            Toast.makeText(OrderReadyActivity.this, "代理产品无效", Toast.LENGTH_SHORT).show();
                            break;
                        case 201:
                            // 异常错误
                            Toast.makeText(OrderReadyActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 创建订单，使用返回的数据
     */
    private void httpOrderCreate() {
        try {
            HttpUtilPost mHttpUtilPost = new HttpUtilPost();
            mHttpUtilPost.setUrl(Interface.orderCreate);
            // Replaces the returned address list with only the selected address, so the order is
            // created for that one address.
            res.getListAddress().clear();
            res.getListAddress().add(mOrderAddress);
            res.setShoppingCardNumber(UserSession.getPersonal().getShoppingCardNumber());
            mHttpUtilPost.setProgressDialogEnable(this, true);
            Log.e("JSONOb", JSONObject.toJSONString(res));
            // The entire edited preview, with remarks, coupons, red packets, invoice and address,
            // is posted as the JSON body.
            mHttpUtilPost.postJSONBody(JSONObject.toJSONString(res), new PostCallBack() {
                @Override
                public void onFailure(String content, int code, int errorType) {
                    Toast.makeText(OrderReadyActivity.this, "网络链接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String body, int code) {
                    Log.e("创建订单", body);

                    // An anonymous TypeReference keeps the generic type, so getListData yields
                    // StoreOrder elements.
                    BeanNewResult<StoreOrder> orderResult = JSON.parseObject(body, new TypeReference<BeanNewResult<StoreOrder>>(BeanParent.class) {
                    });
                    switch (orderResult.getResCode()) {
                        case 100:
                            // needUpdate is set only when the orders are created (code 100),
                            // before payment begins.
                            ShoppingCartFragment.needUpdate=true;
                            //下单成功，执行支付方法

                            Double price = 0.0;
                            StringBuilder nos = new StringBuilder();
                            // Sums the order prices and joins the order numbers, each followed by
                            // a comma. Prices "10.00" and "5.50" give a total of 15.5, and numbers
                            // A and B give "A,B,".
                            for (StoreOrder mOrder : orderResult.getListData()) {
                                price += Double.valueOf(mOrder.getOrderPrice());
                                nos.append(mOrder.getOrderForGoodsNo()).append(",");
                            }

                            //唤起支付并支付

                            HcyPaymentUtil.init(OrderReadyActivity.this)
                                    .setOrderNO(nos.toString())
                                    .setPayTo(HcyPaymentUtil.PayTo.Order)
                                    .setOrderPayPrice(price)
                                    .start(new HcyPaymentUtil.OnPaymentFinishListener() {
                                        @Override
                                        public void onSuccess() {
                                            Toast.makeText(OrderReadyActivity.this, "成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }

                                        @Override
                                        public void onFail(int code, String msg) {
                                            // A failure with a null msg shows nothing and leaves
                                            // the screen open; any other failure shows msg and
                                            // closes it.
                                            if (msg != null) {
                                                Toast.makeText(OrderReadyActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                finish();
                                            }
                                        }
                                    });
                            break;
                        case 101:
                            Toast.makeText(OrderReadyActivity.this, "没有传递购物号", Toast.LENGTH_SHORT).show();
                            break;
                        case 102:
                            Toast.makeText(OrderReadyActivity.this, "代理产品无效", Toast.LENGTH_SHORT).show();
                            break;
                        case 103:
                            Toast.makeText(OrderReadyActivity.this, "没有选择商品", Toast.LENGTH_SHORT).show();
                            break;
                        case 201:
                            // 异常错误
                            Toast.makeText(OrderReadyActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                            Log.e("创建订单", orderResult.getErrorText());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (requestCode == REQUEST_CORD) {
                        // 地址选择返回
                        if (resultCode == 39312) {
                            mOrderAddress = (OrderAddress) data.getSerializableExtra("ARG_RESULT");
                            setAdderss();
                        }
                        // 发票设置返回
                        if (resultCode == 13688) {
                            // The invoice screen's BeanOrderReadyResult replaces res entirely;
                            // later edits and httpOrderCreate use this copy.
                            res = (BeanOrderReadyResult) data.getSerializableExtra("ARG_RESULT");
                            // The label reflects only the first order's paperInvoice: nonzero
                            // shows the paper text, zero shows the electronic text.
                            if (res.getListOrder().get(0).getPaperInvoice() != 0) {
                                mInvoiceTV.setText("纸质");
                            } else
                                mInvoiceTV.setText("电子");

                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
