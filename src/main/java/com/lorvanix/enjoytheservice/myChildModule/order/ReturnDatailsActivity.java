/*
 * Shows the details of one refund or return-and-refund for an order item, and lets the buyer enter
 * a return shipment. startActivity passes the StoreOrderGoods as a serializable extra; onCreate
 * reads it and sets the default view state. Each onStart sends orderGoodsGet again with the item
 * id. On success mGoods is replaced, and initGoodsData fills in the goods fields, starts
 * httpGetOrder for the store logo and name, and calls setImage. setImage shows or hides sections
 * by refund state and may start httpGetExpressData for tracking. Clicks go through onViewClicked;
 * a successful shipment submission sends the item request again so the screen shows the new state.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanKdnaioTrackQueryResult;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.GoodsImages;
import com.lorvanix.enjoytheservice.bean.StoreOrder;
import com.lorvanix.enjoytheservice.bean.StoreOrderGoods;
import com.lorvanix.enjoytheservice.bean.StoreRefundLog;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.dialog.SelectValueDialog;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.FullyGridLayoutManager;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.GridImageAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;
import com.sl.simplerichtext.bean.BeanResult;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class ReturnDatailsActivity extends ParentActivity {
    /**
     * Intent extra key that both startActivity and onCreate use for the serialized order item.
     */
    private static String KEY_ORDER_GOODS="StoreOrderGoods";
    private static String KEY_GOODS_REFUNTID="goodsRefuntId";
    /**
     * Builds the intent that onCreate expects; StoreOrderGoods has to be Serializable because the
     * extra is read back with getSerializableExtra.
     */
    public static void startActivity(Activity activity, StoreOrderGoods orderGoods){
        Intent intent=new Intent(activity,ReturnDatailsActivity.class);
        intent.putExtra(KEY_ORDER_GOODS, orderGoods);
        activity.startActivity(intent);
    }

    // Views are bound by ReturnDatailsActivity$$ViewBinder
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mTitleTV;
    ImageView mTitleSearchIV;
    TextView mReturnDataTV;
    TextView mReturnTimeTV;
    TextView mReturnEndTimeTV;
    LinearLayout mRefuntLL;
    TextView mExpressCityTV;
    ImageView mExpressCarIV;
    TextView mExpressDateTV;
    TextView mExpressDataTV;
    ImageView mExpressDataButton;
    ConstraintLayout mExpressCityCLayout;
    ImageView imageView12;
    TextView textView51;
    EditText mEepressNo;
    TextView textView61;
    ImageView mExpressStoreIV;
    TextView mExpressStore;
    TextView mExpressNodeTV;
    TextView mExpressButtonTV;
    ConstraintLayout mExpressCLayout;
    TextView mOrderTypeTV;
    RadiusImageView mStoreImageIV;
    TextView mStoreNameTV;
    RadiusImageView mGoodsImageIV;
    TextView mGoodsNameTV;
    TextView mGoodsGroupTV;
    TextView mGoodsNumberTV;
    TextView textView19;
    TextView mGoodsMoney;
    ConstraintLayout mGoodsCLayout;
    TextView mReturnNodeTV1;
    TextView mReturnNodeTV;
    TextView mImageTV;
    RecyclerView mImageRecyclerView;
    TextView mButtonTV;
    TextView mOneGoodsMoney;

    /**
     * Starts as the copy from the intent and is replaced by each successful orderGoodsGet
     * response. Its refund log supplies storeRefundNo for tracking, delivery and the tracking
     * screen.
     */
    private StoreOrderGoods mGoods;
    /**
     * The three courier labels offered in the picker. Their order matters:
     * httpOrderDrawbackDelivery maps indexes 0, 1 and 2 to the codes YTO, ZTO and STO.
     */
    String[] values={"圆通快递","中通快递","申通快递"};
    /**
     * Created in initView and filled in setImage, so initView has to run before any response
     * reaches setImage.
     */
    private GridImageAdapter adapter;
    private StoreRefundLog storeRefundLog;
    /**
     * Views are bound before the extra is read and before initView, because initView changes bound
     * views. Any exception is only printed, so setup stops partway without closing the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_datails);
        ButterKnife.bind(this);
        try {
            ButterKnife.bind(this);
            mGoods= (StoreOrderGoods) getIntent().getSerializableExtra(KEY_ORDER_GOODS);
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The item is requested on every onStart, not only once in onCreate, so coming back from
     * another activity refreshes the refund state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        httpGetStoreOrderGoods();
    }


    /**
     * Sends storeOrderGoodsId to orderGoodsGet. A resCode of 100 is the success value checked
     * throughout this screen; any other code shows a toast and logs errorText. Called from onStart
     * and after a successful shipment submission.
     */
    private void httpGetStoreOrderGoods(){
        HttpUtilPost post=new HttpUtilPost();
        post.setUrl(Interface.orderGoodsGet);
        post.add("storeOrderGoodsId",mGoods.getStoreOrderGoodsId());
        post.post(new PostCallBack() {
            @Override
            public void onFailure(String call, int state, int position) {
                Toast.makeText(ReturnDatailsActivity.this,"网络连接异常",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int position) {
                Log.e("获取订单商品信息",response+1);
                // The TypeReference, built with StoreOrderGoods.class, tells fastjson the concrete
                // type of the generic data field so that getData returns a StoreOrderGoods.
                BeanNewResult<StoreOrderGoods> result= JSON.parseObject(response, new TypeReference<BeanNewResult<StoreOrderGoods>>(StoreOrderGoods.class) {});
                if (result.getResCode()==100){
                    // mGoods is replaced before initGoodsData runs, so the refund log and ids read
                    // later come from this response and not from the intent copy.
                    mGoods=result.getData();
                    initGoodsData();
                }else {
                    Toast.makeText(ReturnDatailsActivity.this,"异常错误",Toast.LENGTH_SHORT).show();
                    Log.e("错误信息",result.getErrorText());
                }
            }
        });
    }

    /**
     * httpGetOrder is called first but runs asynchronously, so the store fields fill in later on
     * their own. Prices use "#0.00": 12.5 shows as 12.50 and 3 as 3.00. Only
     * IllegalArgumentException is caught. If a price is a string that does not parse, the
     * NumberFormatException, a subclass of it, stops the method before setImage.
     */
    private void initGoodsData() {
        try {
            httpGetOrder();
            GlideApp.with(this).load(Config.Url(mGoods.getGoodsPictureLink())).into(mGoodsImageIV);
            mGoodsNameTV.setText(mGoods.getGoodsName());
            mGoodsGroupTV.setText(mGoods.getAttributeString());
            mGoodsNumberTV.setText(mGoods.getAmount()+"件");
            DecimalFormat format=new DecimalFormat("#0.00");
            mGoodsMoney.setText("￥"+format.format(Double.valueOf(mGoods.getFinalOutPriceSum())));
            mOneGoodsMoney.setText("￥"+format.format(Double.valueOf(mGoods.getActualOutPrice())));
            setImage(mGoods.getRefundLog());
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the defaults that setImage later overrides: the resubmit button, the shipment form and
     * the tracking entry are hidden. The image grid has 3 columns and at most 3 items, matching
     * pic1 to pic3. It is read-only: no item listener, items disabled and the add cell hidden.
     */
    private void initView() {
        try {
            mTitleSetTV.setVisibility(View.GONE);
            mTitleNameTV.setText("退款详情");
            mButtonTV.setVisibility(View.GONE);
            mExpressCLayout.setVisibility(View.GONE);
            mExpressCityCLayout.setVisibility(View.GONE);
            FullyGridLayoutManager mfull=new FullyGridLayoutManager(this,3, GridLayoutManager.VERTICAL,false);
            mImageRecyclerView.setLayoutManager(mfull);
            adapter=new GridImageAdapter(this);
            adapter.setSelectMax(3);
            mImageRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(null);
            adapter.setEnableItem(false);
            adapter.setHideAdd(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared formatter that is reassigned before each use. setExpress reads it without setting it,
     * so it depends on setExpressData having assigned it first.
     */
    private SimpleDateFormat format;
    /**
     * Lays out the whole refund status section from the log, then fills the image grid. RefundType
     * A1 selects one label and any other type selects the other; the label prefixes the reason,
     * image and title texts. Visibility is reset first, so a reload after a state change does not
     * keep sections from the previous state.
     */
    private void setImage(StoreRefundLog refundLog) {
        try {
            this.storeRefundLog=refundLog;
            String message;
            if (refundLog.getRefundType()== StoreRefundLog.RefundType.A1){
                message="退款";
            }else {
                message="退货退款";
            }
            mReturnNodeTV1.setText(message+"原因");
            mImageTV.setText(message+"图片");
            mTitleNameTV.setText(message+"详情");
            mButtonTV.setVisibility(View.GONE);
            mReturnEndTimeTV.setVisibility(View.VISIBLE);
            mExpressCLayout.setVisibility(View.GONE);
            mRefuntLL.setVisibility(View.VISIBLE);
            mExpressCityCLayout.setVisibility(View.GONE);
            // Only the listed states change the layout further; C14 sets just the status text, and
            // any other state keeps the defaults above. A null state throws NullPointerException
            // in the enum switch; the outer catch then skips the reason and images.
            switch (refundLog.getRefundState()){
                case C11://申请中
                    mOrderTypeTV.setText(message+"申请中");
                    mReturnDataTV.setText("您已提交"+message+"申请，等待商家审核中");
                    format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    mReturnTimeTV.setText(format.format(refundLog.getApplicationDate()));
                    try{
                        // Days left are rounded up: a deadline 36 hours away gives ceil(1.5) = 2.
                        // Two hours past the deadline gives ceil(-0.083) = -0.0, which the cast
                        // turns into 0. The inner try keeps a missing deadline from skipping the
                        // rest of setImage.
                        mReturnEndTimeTV.setText("还剩 " + (long) Math.ceil((refundLog.getTimeOver().getTime() - System.currentTimeMillis()) / 86400000.0) + " 天系统自动审核成功");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case C12://已驳回
                    mOrderTypeTV.setText(message+"申请已驳回");
                    mReturnDataTV.setText("商家已拒绝了您的"+message+"申请");
                    format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // The reject date may be null; in that case the time text keeps whatever it
                    // showed before.
                    if (refundLog.getRejectDate()!=null){
                        mReturnTimeTV.setText(format.format(refundLog.getRejectDate()));
                    }
                    mReturnEndTimeTV.setText("拒绝原因  "+refundLog.getRejectReason());
                    // Only the rejected state shows this button; onViewClicked sends it to
                    // RefundTypeActivity to apply again.
                    mButtonTV.setVisibility(View.VISIBLE);
                    break;
                case C13://完成
                    mOrderTypeTV.setText(message+"完成");
                    if (refundLog.getRefundType()== StoreRefundLog.RefundType.A1){
                        mReturnDataTV.setText("商家已同意您的申请，退款已回到您的账户");
                    }else {
                        mReturnDataTV.setText("商家已签收，退款已回到您的账户");
                    }
                    format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    mReturnTimeTV.setText(format.format(refundLog.getAgreeDate()));
                    mReturnEndTimeTV.setVisibility(View.GONE);
                    break;
                case C14://退货中
                    mOrderTypeTV.setText("退货中");
                    break;
                case C16://买家已发货
                    mOrderTypeTV.setText("买家已发货");
                    // Hides the refund-log block and shows the tracking entry; its contents arrive
                    // later from httpGetExpressData.
                    mRefuntLL.setVisibility(View.GONE);
                    mExpressCityCLayout.setVisibility(View.VISIBLE);
                    httpGetExpressData();
                    break;
                case C15://等待买家发货
                    mOrderTypeTV.setText("等待买家发货");
                    mReturnDataTV.setText("商家已同意您的申请，请你及时发货");
                    // Shows the courier and tracking-number form, whose submit button calls
                    // httpOrderDrawbackDelivery.
                    mExpressCLayout.setVisibility(View.VISIBLE);
                    format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    mReturnTimeTV.setText(format.format(refundLog.getAgreeDate()));
                    mReturnEndTimeTV.setVisibility(View.GONE);
                    break;
            }
            // When extra content exists it goes on a second line under the refund reason.
            if (refundLog.getContent()!=null){
                mReturnNodeTV.setText(refundLog.getReasonForRefund()+"\n"+refundLog.getContent());
            }else {
                mReturnNodeTV.setText(refundLog.getReasonForRefund());
            }
            // One grid entry is made for each picture that is not null, and its id is the slot
            // number. With only pic1 and pic3 set, the list holds two entries with ids 1 and 3.
            List<GoodsImages> list=new ArrayList<>();
            if (refundLog.getPic1()!=null){
                GoodsImages images=new GoodsImages();
                images.setImageUrl(refundLog.getPic1());
                images.setGoodsImagesId(1);
                list.add(images);
            }
            if (refundLog.getPic2()!=null){
                GoodsImages images=new GoodsImages();
                images.setImageUrl(refundLog.getPic2());
                images.setGoodsImagesId(2);
                list.add(images);
            }
            if (refundLog.getPic3()!=null){
                GoodsImages images=new GoodsImages();
                images.setImageUrl(refundLog.getPic3());
                images.setGoodsImagesId(3);
                list.add(images);
            }
            adapter.setList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the order number to orderList and, on code 100, loads the store logo and name. Any
     * other code is ignored silently, and exceptions from the parse or a missing store are only
     * printed.
     */
    private void httpGetOrder(){
        try {
            HttpUtilPost post=new HttpUtilPost();
            post.setUrl(Interface.orderList);
            post.add("orderNO",mGoods.getOrderForGoodsNo());
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String call, int state, int position) {
                    Toast.makeText(ReturnDatailsActivity.this,"网络链接异常",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int position) {
                    try {
                        Log.e("获取订单信息",response);
                        BeanNewResult<StoreOrder> result= JSON.parseObject(response, new TypeReference<BeanNewResult<StoreOrder>>(StoreOrder.class) {});
                        if (result.getResCode()==100){
                            StoreOrder order=result.getData();
                            GlideApp.with(ReturnDatailsActivity.this).load(Config.Url(order.getStore().getWsStoreLogo())).into(mStoreImageIV);
                            mStoreNameTV.setText(order.getStore().getStoreName());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called only from the C16 case of setImage. Sends storeRefundNO to
     * orderDrawbackLogisticTraces and passes the tracking result to setExpressData on code 100.
     */
    private void httpGetExpressData(){
        try {
            HttpUtilPost post=new HttpUtilPost();
            post.setUrl(Interface.orderDrawbackLogisticTraces);
            post.add("storeRefundNO",mGoods.getRefundLog().getStoreRefundNo());
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String call, int state, int position) {
                    Toast.makeText(ReturnDatailsActivity.this,"网络连接错误",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int position) {
                    try {
                        BeanNewResult<BeanKdnaioTrackQueryResult>result=JSON.parseObject(response, new TypeReference<BeanNewResult<BeanKdnaioTrackQueryResult>>(BeanKdnaioTrackQueryResult.class) {});
                        if (result.getResCode()==100){
                            BeanKdnaioTrackQueryResult express=result.getData();
                            setExpressData(express);
                        }else {
                            Toast.makeText(ReturnDatailsActivity.this,"退款信息获取失败",Toast.LENGTH_SHORT).show();
                            Log.e("获取物流信息错误信息",result.getErrorText());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Branches on the tracking state string. "0" and "1" hide the truck icon and show a shipped
     * status with different messages. "2" shows the latest trace. "3" shows the latest trace and
     * also switches the header to completed, using that trace's time. A state outside these four
     * changes nothing.
     */
    private void setExpressData(BeanKdnaioTrackQueryResult express) {
        try {
            format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
            if (express.getState().equals("2")){
                setExpress(express);
            }else if (express.getState().equals("0")){
                mExpressCarIV.setVisibility(View.GONE);
                mExpressCityTV.setTextColor(getResources().getColor(R.color.orange));
                mExpressCityTV.setText("您已发货");
                mExpressDataTV.setText("等待快递公司揽件");
                // The send time is written only when the refund log has one.
                if (mGoods.getRefundLog().getKdSendTime()!=null){
                    mExpressDateTV.setText(format.format(mGoods.getRefundLog().getKdSendTime()));
                }
            }else if (express.getState().equals("1")){
                mExpressCarIV.setVisibility(View.GONE);

                mExpressCityTV.setTextColor(getResources().getColor(R.color.orange));
                mExpressCityTV.setText("您已发货");
                mExpressDataTV.setText("您的快递已被快递公司揽件");
                mExpressDateTV.setText(format.format(mGoods.getRefundLog().getKdSendTime()));
            }else if (express.getState().equals("3")){
                // setExpress returns the latest trace time, which becomes the completion time
                // shown in the header.
                Date date =setExpress(express);

                mOrderTypeTV.setText("退货退款完成");
                mReturnDataTV.setText("商家已签收，退款已回到您的账户");
                format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                mReturnTimeTV.setText(format.format(date));
                mReturnEndTimeTV.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Takes the last trace as the latest; an empty list throws before the try and is caught by
     * setExpressData. The city label is the text between the first 【 and 】, so a station text "【X】
     * arrived" gives "X". Without brackets, substring throws, the catch skips the data and date
     * texts, and only the icon is changed.
     */
    private Date setExpress(BeanKdnaioTrackQueryResult express) {
        List<BeanKdnaioTrackQueryResult.Traces> traces=express.getTraces();
        mExpressCarIV.setVisibility(View.VISIBLE);
        BeanKdnaioTrackQueryResult.Traces t =traces.get(express.getTraces().size()-1);
        String values=t.getAcceptStation();
        int indexStart=values.indexOf("【");
        int indexEnd=values.indexOf("】");
        try {
            // In state "3" the label is fixed text and no brackets are read.
            if (express.getState().equals("3")){
                mExpressCityTV.setText("签收");
            }else {
                mExpressCityTV.setText(values.substring(indexStart+1,indexEnd));
            }
            mExpressDataTV.setText(values);
            mExpressDateTV.setText(format.format(t.getAcceptTime()));
        }catch (Exception e){
            e.printStackTrace();
        }
        // The time is returned even when setting the texts failed inside the try.
        return t.getAcceptTime();
    }

    /**
     * Dispatches by view id. mExpressStoreIV and mExpressStore share one case, so either one opens
     * the courier picker.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.mReturnIV:
                    finish();
                    break;
                case R.id.mExpressCityCLayout:
                    ExpressActivity.startRefuntActivity(ReturnDatailsActivity.this,mGoods.getRefundLog().getStoreRefundNo(),null);
                    break;
                case R.id.mExpressStoreIV:
                case R.id.mExpressStore:
                    // The picker preselects the current text and writes the chosen label back into
                    // mExpressStore, which httpOrderDrawbackDelivery later reads.
                    SelectValueDialog
                            .into(this)
                            .setValuesOnStrings(values)
                            .setChacked(mExpressStore.getText().toString())
                            .setOnCheckedValue(new SelectValueDialog.OnCheckedValue() {
                                @Override
                                public void onCheckedValue(String value) {
                                    mExpressStore.setText(value);
                                }
                            })
                            .show();
                    break;
                case R.id.mExpressButtonTV:
                    httpOrderDrawbackDelivery();
                    break;
                case R.id.mButtonTV:
                    // The details screen is finished after the new application starts, so Back
                    // does not return to the rejected details.
                    RefundTypeActivity.startActivity(this,mGoods);
                    finish();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks input in order: a courier must be chosen, then a tracking number entered; either
     * missing shows a toast and returns without posting. A courier label that matches none of
     * values is sent without kdCompanyCode. On code 100 the item is requested again so the new
     * refund state is shown.
     */
    private void httpOrderDrawbackDelivery(){
        HttpUtilPost post=new HttpUtilPost();
        post.setUrl(Interface.orderDrawbackDelivery);
        post.add("storeRefundNO",mGoods.getRefundLog().getStoreRefundNo());
        String stores=mExpressStore.getText().toString();
        if (stores.length()==0){
            Toast.makeText(this,"请选择快递公司",Toast.LENGTH_SHORT).show();
            return;
        }
        post.add("logisitcsCompanies",stores);
        if (values[0].equals(stores)){
            post.add("kdCompanyCode","YTO");
        }
        if (values[1].equals(stores)){
            post.add("kdCompanyCode","ZTO");
        }
        if (values[2].equals(stores)){
            post.add("kdCompanyCode","STO");
        }
        String no=mEepressNo.getText().toString();
        if (no.length()==0){
            Toast.makeText(ReturnDatailsActivity.this,"请输入物流编号", Toast.LENGTH_SHORT).show();
            return;
        }
        post.add("returnedPurchaseNO",no);
        post.post(new PostCallBack() {
            @Override
            public void onFailure(String call, int state, int position) {
                Toast.makeText(ReturnDatailsActivity.this,"网络连接错误",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int position) {
                // The reply is parsed as a plain BeanResult because only its code and error text
                // are read.
                BeanResult result=JSON.parseObject(response,BeanResult.class);
                if (result.getResCode()==100){
                    httpGetStoreOrderGoods();
                }else {
                    Toast.makeText(ReturnDatailsActivity.this,"错误异常",Toast.LENGTH_SHORT).show();
                    Log.e("错误信息",result.getErrorText());
                }
            }
        });
    }



}
