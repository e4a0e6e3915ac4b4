/*
 * Shows a paged list of the user's orders, filtered by an OrderType, as flat rows of goods, and
 * handles the per-order actions that its adapter reports. onStart and each successful action
 * reload page 1 through httpGetOrserList, while the scroll listener requests the following pages.
 * Each reply's orders are split into goods rows by getGoodsList and handed to the adapter as first
 * or next data. mPageNumber, isLoading and haveNext are shared by the listener and the reply
 * callbacks and decide when another page may be requested. Action requests post an order number
 * and react to the server's result code with a toast.
 */
package com.lorvanix.enjoytheservice.myChildModule.order.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.Store;
import com.lorvanix.enjoytheservice.bean.StoreOrder;
import com.lorvanix.enjoytheservice.bean.StoreOrderGoods;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.HDialog;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsStoreActivity;
import com.lorvanix.enjoytheservice.inputPwd.PasswordPopupWindow;
import com.lorvanix.enjoytheservice.myChildModule.order.ExpressActivity;
import com.lorvanix.enjoytheservice.myChildModule.order.OrderDatailsActivity;
import com.lorvanix.enjoytheservice.myChildModule.order.OrderEvaluateActivity;
import com.lorvanix.enjoytheservice.myChildModule.order.ReturnDatailsActivity;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.OrderListAdapter;
import com.lorvanix.enjoytheservice.payment.HcyPaymentUtil;
import com.sl.simplerichtext.bean.BeanResult;

import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class OrderFragment extends Fragment {

    /**
     * Chooses the list filter sent with every list request; it is set only by the one-argument
     * constructor.
     */
    private OrderType mOrderType;

    // bound by OrderFragment$$ViewBinder
    RecyclerView mRecyclerView;
    LinearLayout mNoFindLayout;

    /**
     * 1-based number of the page most recently requested, reset to 1 on every full reload.
     */
    private int mPageNumber;

    /**
     * Page size sent to the server; a reply with fewer orders than this ends paging.
     */
    private int mPageCount = 10;
    /**
     * Blocks the scroll listener from requesting another page while one is pending. It is cleared
     * when the reply comes in; a failed next page also gives its page number back.
     */
    private boolean isLoading;
    /**
     * False once a page came back short, which stops the scroll listener from asking for more
     * until a later full page sets it back.
     */
    private boolean haveNext = true;
    private List<StoreOrder> orderList;
    private OrderListAdapter adapter;

    /**
     * Every goods row currently shown, in the order it was handed to the adapter; a page-1 reply
     * clears it first.
     */
    private List<StoreOrderGoods> mOrderGoodsList;

    public OrderFragment() {
    }

    public OrderFragment(OrderType orderType) {
        mOrderType = orderType;
    }

    public static OrderFragment newInstance(OrderType type) {
        OrderFragment fragment = new OrderFragment(type);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Fills mRecyclerView and mNoFindLayout, so this must run before either is used below.
        ButterKnife.bind(this, view);
        mOrderGoodsList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        adapter = new OrderListAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        // Loads the next page when the user scrolls down near the end. With 10 rows and the last
        // fully visible row at position 8, 10 - 8 = 2 is below 3, so page 2 is requested.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollY = manager.findLastCompletelyVisibleItemPosition();
                if (dy > 0 && !isLoading && haveNext && adapter.getItemCount() - scrollY < 3) {
                    // Set before the request so that further scroll events cannot request the same
                    // page twice.
                    isLoading = true;
                    mPageNumber++;
                    httpGetOrserList(mPageNumber);
                }
            }
        });
        adapter.setOnClickListener(new OrderListAdapter.OnClickListener() {
            @Override
            public void onToOrderDatails(StoreOrder storeOrder) {
                OrderDatailsActivity.startAction(getActivity(), storeOrder);
            }

            @Override
            public void onSelectlogistics(StoreOrderGoods storeOrder) {
                ExpressActivity.startOrderActivity(getActivity(), storeOrder.getOrderForGoodsNo());
            }

            @Override
            public void onConfirmReceipt(StoreOrderGoods order) {
                // The receipt is confirmed only once the password entry reports it is finished,
                // and the entered password is sent with the order number.
                PasswordPopupWindow passwordPopupWindow = new PasswordPopupWindow(getActivity(), new PasswordPopupWindow.OnPopWindowClickListener() {
                    @Override
                    public void onPopWindowClickListener(String psw, boolean IsFinish) {
                        if (IsFinish) {
                            httpOrderTake(order, psw);
                        }

                    }
                }, "确认收货");
                passwordPopupWindow.show();

            }

            @Override
            public void onExtendedReceipt(StoreOrderGoods storeOrder) {
                //延时收货
                httpAddTime(storeOrder);
            }

            @Override
            public void onEvaluate(StoreOrderGoods order) {
                OrderEvaluateActivity.startActivity(getActivity(),order.getStoreOrder());
            }

            @Override
            public void onToRefuntDatails(StoreOrderGoods order) {
                ReturnDatailsActivity.startActivity(getActivity(),order);
            }

            @Override
            public void onToStoreData(Store store) {
                GoodsStoreActivity.startActivity(getActivity(),store.getStoreNumber());
            }

            @Override
            public void onDelOrder(StoreOrderGoods order) {
                // Asks for confirmation first; only the OK button cancels the order, and the back
                // button just closes the dialog.
                HDialog mCallPhoneDialog = HDialog.HDialogBuilder.builder(getContext(), HDialog.DialogType.Confirm)
                        .setTitle("确定取消该订单")
                        .setOnOkButtonClickListener("确定", new HDialog.OnOkButtonClickListener() {
                            @Override
                            public void onOk(String text) {
                                httpDelOrder(order.getStoreOrder());
                            }
                        })
                        .setOnCancelButtonClickListener("返回", new HDialog.OnCancelButtonClickListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                mCallPhoneDialog.show();
            }

            @Override
            public void onNewPayment(StoreOrderGoods order) {
                //支付
                HcyPaymentUtil.init(getActivity())
                        .setOrderNO(order.getOrderForGoodsNo())
                        .setPayTo(HcyPaymentUtil.PayTo.Order)
                        .setOrderPayPrice(Double.valueOf(order.getStoreOrder().getOrderPrice()))
                        .setOrderNode(order.getStoreOrder().getRemark()).start(new HcyPaymentUtil.OnPaymentFinishListener() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(getActivity(), "成功", Toast.LENGTH_SHORT).show();
                        mPageNumber = 1;
                        httpGetOrserList(mPageNumber);
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        // Payment failures that come without a message show nothing.
                        if (errorMsg != null)
                            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onBuyAgent(StoreOrderGoods storeOrderGoods) {
            }

            @Override
            public void oReminderShipment(StoreOrderGoods order) {
                Toast.makeText(getContext(), "未完成", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUpdateAddress(StoreOrderGoods order) {
                Toast.makeText(getContext(), "未完成", Toast.LENGTH_SHORT).show();
            }


        });

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reloading page 1 on each start also refreshes the list after returning from any screen
        // this fragment opened.
        mPageNumber = 1;
        httpGetOrserList(mPageNumber);
    }

    /**
     * Confirms receipt of an order after password entry. Code 100 reloads page 1, 101 and 201 show
     * a failure toast, and any other code shows nothing.
     */
    private void httpOrderTake(final StoreOrderGoods order, String pasw) {

        try {
            HttpUtilPost postUtil = new HttpUtilPost();
            postUtil.setUrl(Interface.orderTake);

            postUtil.add("orderNO", order.getOrderForGoodsNo());
            postUtil.add("password", pasw);

            postUtil.setProgressDialogEnable(getContext(), true);

            postUtil.post(new PostCallBack() {
                @Override
                public void onFailure(String errorMessage, int tag, int responseCode) {
                    Toast.makeText(getContext(), "网络链接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int token) {
                    // Parse and callback errors are only printed, so a malformed reply leaves the
                    // list unchanged.
                    try {
                        Log.e(getClass().getName(), response);
                        BeanResult result = JSON.parseObject(response, BeanResult.class);
                        switch (result.getResCode()) {
                            case 100:
                                Toast.makeText(getContext(), "确认收货成功", Toast.LENGTH_SHORT).show();
                                mPageNumber = 1;
                                httpGetOrserList(mPageNumber);
                                break;
                            case 101:
                                Toast.makeText(getContext(), "密码错误", Toast.LENGTH_SHORT).show();

                                break;
                            case 201:
                                Toast.makeText(getContext(), "确认收货失败", Toast.LENGTH_SHORT).show();
                                if (result.getErrorText() != null)
                                    Log.e("确认收货", result.getErrorText());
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
     * Requests one page of orders for the signed-in user. The parameter shadows the field: it
     * stays the page that was asked for, while the field may have moved on when the reply arrives.
     */
    private void httpGetOrserList(final int mPageNumber) {

        try {
            HttpUtilPost postUtil = new HttpUtilPost();
            postUtil.setUrl(Interface.orderList);

            postUtil.add("scn", UserSession.getPersonal().getShoppingCardNumber());

            // ALL sends no status and Service sends inReturned instead of its own code; every
            // other type sends its code as status.
            if (mOrderType != OrderType.ALL && mOrderType != OrderType.Service)
                postUtil.add("status", mOrderType.value());
            if (mOrderType == OrderType.Service)
                postUtil.add("inReturned", 1);
            postUtil.add("pageNumber", mPageNumber);
            postUtil.add("pageCount", this.mPageCount);
            postUtil.setProgressDialogEnable(getContext(), true);
            postUtil.post(new PostCallBack() {
                @Override
                public void onFailure(String errorMessage, int tag, int responseCode) {
                    // Gives the page number back only if it is still the one this request took. If
                    // page 3 fails while the field is 3, it drops to 2 and the next scroll asks
                    // for 3 again. If a reload has reset the field to 1 in the meantime, it stays
                    // 1.
                    if (mPageNumber > 1 && mPageNumber == OrderFragment.this.mPageNumber) OrderFragment.this.mPageNumber--;
                    isLoading = false;
                    Toast.makeText(getContext(), "网络链接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int token) {
                    try {
                        Log.e(getClass().getName() + "获取订单信息", response);
                        BeanNewResult result = JSON.parseObject(response, new TypeReference<BeanNewResult<StoreOrder>>(StoreOrder.class) {
                        });
                        // Any code other than 100 is handled like a failure, with no toast.
                        if (result.getResCode() == 100) {
                            // an empty later page must not hide the orders already loaded
                            if (result.getListData().size() == 0 && mPageNumber == 1) {
                                mNoFindLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                mNoFindLayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }

                            // Counts orders, not goods rows. With a page size of 10, a reply of 7
                            // orders marks the end; exactly 10 leaves paging open even if the next
                            // page turns out empty.
                            if (result.getListData().size() < mPageCount)
                                haveNext = false;
                            else
                                haveNext = true;

                            // Flattens the page's orders into goods rows, keeping the server's
                            // order of orders and, within each order, of goods.
                            List<StoreOrderGoods> urnedStoreOrderGoodsList = new ArrayList<>();
                            for (StoreOrder order : (List<StoreOrder>) result.getListData()) {
                                urnedStoreOrderGoodsList.addAll(getGoodsList(order));
                            }
                            // Page 1 replaces everything shown, and later pages are appended to
                            // the rows already loaded.
                            if (mPageNumber == 1) {
                                mOrderGoodsList.clear();
                                mOrderGoodsList.addAll(urnedStoreOrderGoodsList);
                                adapter.setFirstData(urnedStoreOrderGoodsList);
                            } else {
                                mOrderGoodsList.addAll(urnedStoreOrderGoodsList);
                                adapter.setNextData(urnedStoreOrderGoodsList);
                            }
                            isLoading = false;
                        } else {
                            if (mPageNumber > 1 && mPageNumber == OrderFragment.this.mPageNumber) OrderFragment.this.mPageNumber--;
                            isLoading = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse error is handled like a failed request, so paging is unlocked
                        // again.
                        if (mPageNumber > 1 && mPageNumber == OrderFragment.this.mPageNumber) OrderFragment.this.mPageNumber--;
                        isLoading = false;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares an order's goods for display and returns the same list object, whose rows are
     * changed in place. Every row gets the order's status, its index within the order and a link
     * back to the order. The first row is flagged first, and the last is flagged end and carries
     * the total amount. For amounts 2 and 3 the last row gets 5. A single-row order has both flags
     * on one row, and an empty order gets no flags.
     */
    private List<StoreOrderGoods> getGoodsList(StoreOrder order) {
        List<StoreOrderGoods> list = order.getGoodsList();
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0)
                list.get(i).setFirst(true);
            list.get(i).setOrderStatus(order.getOrderStatus());
            list.get(i).setPosition(i);
            // intValue drops any fraction of an amount before it is added to the total.
            num += list.get(i).getAmount().intValue();
            double price = Double.valueOf(list.get(i).getGoodsOutPrice());
            int count = list.get(i).getAmount().intValue();
            list.get(i).setStoreOrder(order);
            if (i == list.size() - 1) {
                list.get(i).setEnd(true);
                list.get(i).setGoodsAllNumber(num);
            }
        }
        return list;
    }

    /**
     * 延长收货
     */
    private void httpAddTime(final StoreOrderGoods order) {

        try {
            HttpUtilPost postUtil = new HttpUtilPost();
            postUtil.setUrl(Interface.orderExpandOverDate);

            postUtil.add("orderNO", order.getOrderForGoodsNo());

            postUtil.setProgressDialogEnable(getContext(), true);

            postUtil.post(new PostCallBack() {
                @Override
                public void onFailure(String errorMessage, int tag, int responseCode) {
                    Toast.makeText(getContext(), "网络链接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int token) {
                    try {
                        Log.e("延长订单确认收货时间", response + "1111");
                        BeanResult result = JSON.parseObject(response, BeanResult.class);
                        switch (result.getResCode()) {
                            case 100:
                                Toast.makeText(getContext(), "已延时收货", Toast.LENGTH_SHORT).show();
                                break;
                            case 101:
                                Toast.makeText(getContext(), "距离自动收货3天才可以延时", Toast.LENGTH_SHORT).show();
                                break;
                            case 102:
                                Toast.makeText(getContext(), "已延时收货", Toast.LENGTH_SHORT).show();
                                break;
                            case 201:
                                Toast.makeText(getContext(), "设置延时收货失败", Toast.LENGTH_SHORT).show();
                                Log.e("错误信息", result.getErrorText());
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
     * 取消订单
     */
    private void httpDelOrder(final StoreOrder order) {
        try {
            HttpUtilPost postUtil = new HttpUtilPost();
            postUtil.setUrl(Interface.orderCancel);

            postUtil.add("orderNO", order.getOrderForGoodsNo());

            postUtil.setProgressDialogEnable(getContext(), true);

            postUtil.post(new PostCallBack() {
                @Override
                public void onFailure(String errorMessage, int tag, int responseCode) {
                    Toast.makeText(getContext(), "网络链接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int token) {
                    try {
                        Log.e(getClass().getName() + "取消订单", response);
                        BeanResult result = JSON.parseObject(response, BeanResult.class);
                        switch (result.getResCode()) {
                            case 100:
                                Toast.makeText(getContext(), "订单已取消", Toast.LENGTH_SHORT).show();
                                mPageNumber = 1;
                                httpGetOrserList(mPageNumber);
                                break;
                            case 101:
                                Toast.makeText(getContext(), "订单取消失败（订单状态不符合要求）", Toast.LENGTH_SHORT).show();
                                break;
                            case 201:
                                Toast.makeText(getContext(), "失败", Toast.LENGTH_SHORT).show();
                                Log.e("取消订单错误信息", result.getErrorText());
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
     * Each constant carries the code that value() returns and that the list request sends as
     * status; the ALL and Service codes are never sent.
     */
    public enum OrderType {
        ALL("C"), WaitPayment("C1"), WaitShipment("C2"), WaitReceiving("C3"), WaitEvaluation("C4"), Service("C11");
        String name;

        OrderType(String name) {
            this.name = name;
        }

        public String value() {
            return name;
        }
    }

}
