/*
 * Shows a salesperson's coupon-sharing screen: a two-column, paged grid of online goods coupons
 * under a header with the accumulated income. onCreate binds the views, builds the grid and
 * fetches the user's own coupons. onStart, which runs after onCreate and on every return to the
 * screen, reloads page one and fetches the user's coupons again. A successful user-coupon fetch
 * chains into salespersonGet, and that response fills the header, so the header appears only after
 * both requests succeed. The scroll listener and the goodsCoupons callback share the paging state:
 * mPageNumber, hasNextPage and isLoading.
 */
package com.lorvanix.enjoytheservice.memberAndSalesperson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HGoodsCoupons;
import com.lorvanix.enjoytheservice.bean.HSalesperson;
import com.lorvanix.enjoytheservice.bean.HUserGoodsCoupons;
import com.lorvanix.enjoytheservice.bean.HuaxiaUserTable;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.SLHelper;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.HBottomDialog;
import com.lorvanix.enjoytheservice.memberAndSalesperson.adapter.GoodsCouponsAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.sl.simplerichtext.bean.BeanResult;

import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 销售代表 -- 分享优惠券
 */

public class SalepersonShareActivity extends ParentActivity {

    // 视图由 SalepersonShareActivity$$ViewBinder 绑定
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;

    CircleImageView mSalepersonHeadIV;
    TextView mInconmeTV;

    LinearLayout mIncomeLayout;

    RecyclerView mRecyclerView;

    /**
     * Intent extra key shared by startAction, which writes the buyer, and onCreate, which reads it
     * back.
     */
    private static final String HUAXIA_USER_TABLE = "HUAXIA_USER_TABLE";

    /**
     * Buyer passed in through the intent; initView takes the header image URL from it, not from
     * the salesperson record.
     */
    private HuaxiaUserTable mBuyerMsg;
    private HSalesperson mSalesperson;
    private List<HUserGoodsCoupons> mUserCoupons;

    /**
     * Set from the size of the last successful page; the scroll listener requests another page
     * only while this is true.
     */
    private boolean hasNextPage = true;// 如果有下一页数据获取
    /**
     * Set by getNext and cleared in both callbacks, so scrolling cannot start a second next-page
     * request while one is pending.
     */
    private boolean isLoading = false;
    private int mPageCount = 10; //规定每页返回的条目
    /**
     * Last page loaded successfully (1-based); it changes only in a success response, so a failed
     * page is requested again on the next scroll.
     */
    private int mPageNumber=1;
    /**
     * Request codes that tell the shared goodsCoupons callback whether to replace the adapter data
     * or append to it.
     */
    private static final int REQ_FIRST=1;
    private static final int REQ_NEXT=2;

    private GridLayoutManager gridLayoutManager;
    private int width;

    GoodsCouponsAdapter mAdapter;

    /**
     * The buyer goes in as a Serializable extra, because onCreate casts the result of
     * getSerializableExtra back to HuaxiaUserTable.
     */
    public static void startAction(Activity activity, HuaxiaUserTable buyer){
        Intent intent=new Intent(activity,SalepersonShareActivity.class);
        intent.putExtra(HUAXIA_USER_TABLE,buyer);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saleperson_share);
        // Must run before initRecycle, because that method uses mRecyclerView, which is null until
        // the binder fills it.
        ButterKnife.bind(this);

        mBuyerMsg= (HuaxiaUserTable) getIntent().getSerializableExtra(HUAXIA_USER_TABLE);

        initRecycle();
        getUserGoodsCoupons();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen comes to the front, page one is fetched again and replaces the grid
        // through setData.
        getFirst();
        getUserGoodsCoupons();
    }

    /**
     * Fills the header after salespersonGet succeeds. The steps run in order inside one try: if
     * the income string is null or not a number, the exception is caught after the title and image
     * are already set, and the income text is not updated.
     */
    private void initView(HSalesperson salesperson){
        try {
            mTitleNameTV.setText("销售代表");
            mTitleSetTV.setVisibility(View.GONE);

            // Uses the buyer's head picture from the intent and shows the man placeholder until
            // the image loads.
            GlideApp.with(this)
                    .load(Config.Url(mBuyerMsg.getHeadPic()))
                    .placeholder(R.mipmap.man)
                    .into(mSalepersonHeadIV);

            mInconmeTV.setText("¥"+SLHelper.formatNumber(Double.parseDouble(salesperson.getAccumulatedIncome())));


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 初始化优惠券分享页面
     */
    private void initRecycle(){
        try {
            // Starts with no data; the first goodsCoupons response fills it through setData.
            mAdapter = new GoodsCouponsAdapter(this, null);

            gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            //滑动监听
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //获取最后一个可见的ItemPosition
                    int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();

                    // Loads the next page only while scrolling down, when more pages are expected
                    // and nothing is loading, and when fewer than 3 items remain from the last
                    // visible item to the end. For example, with 20 items and the last visible
                    // item at 18, 20 - 18 = 2 triggers a load.
                    if (dy > 0 && hasNextPage && !isLoading && (mAdapter.getItemCount() - lastVisibleItemPosition) < 3) {
                        // getNext raises isLoading before it sends the request, so the next
                        // onScrolled calls fail the check above until the response or failure
                        // clears it.
                        getNext();
                    }
                }

            });
            //优惠券点击监听
            mAdapter.setOnItemClickListener(new GoodsCouponsAdapter.OnItemClickListener() {
                @Override
                public void onItemGetCoupons(HGoodsCoupons coupons) {
                    // Sends a take request for the tapped coupon, using its goods id and coupon
                    // number.
                    takeCoupons(coupons.getGoodsId(),coupons.getGoodsCouponsNO());
                }

                @Override
                public void onItemShare(HGoodsCoupons coupons) {
                    // Opens the bottom dialog in its ShareCoupons form for the tapped coupon.
                    HBottomDialog.HDialogBuilder.builder(SalepersonShareActivity.this, HBottomDialog.DialogType.ShareCoupons)
                            .setOnShareClickListener(new HBottomDialog.OnShareClickListener() {
                                @Override
                                public void ShareFriendCheck() {

                                }

                                @Override
                                public void ShareWeixinCheck() {

                                }
                            }).show();
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getFirst(){
        goodsCoupons(1,REQ_FIRST);
    }

    /**
     * Requests the page after the last one loaded; for example, after page 2 has loaded,
     * mPageNumber is 2 and this asks for page 3.
     */
    private void getNext(){
        isLoading = true;
        goodsCoupons(mPageNumber+1,REQ_NEXT);
    }

    //获取所有线上优惠券
    private void goodsCoupons(final int page, final int req){
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.goodsCouponsGet);
            httpUtilPost.add("pageNumber",page);
            httpUtilPost.add("pageCount",mPageCount);

            httpUtilPost.setRequestCode(req);

            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String tag, int statuCode, int requestCode) {
                    // On failure a toast is shown and the loading flag clears, while mPageNumber
                    // and hasNextPage keep their values.
                    if(req==REQ_NEXT){
                        isLoading = false;
                    }
                    Toast.makeText(SalepersonShareActivity.this,"网络连接失败",Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onResponse(String result, int requestCode) {

                    // The flag is cleared before parsing, so a bad body or a non-100 code does not
                    // block later scroll loads.
                    if(req==REQ_NEXT){
                        isLoading = false;
                    }
                    try {
                        BeanNewResult<HGoodsCoupons> beanResult= JSON.parseObject(result, new TypeReference<BeanNewResult<HGoodsCoupons>>(HGoodsCoupons.class) {});
                        // Only code 100 changes the page state or the grid; any other code is
                        // ignored without feedback.
                        if(beanResult.getResCode()==100){

                            // A full page means more may follow. With mPageCount 10, a 10-item
                            // page keeps paging on and a 7-item page turns it off. If the total is
                            // exactly a multiple of 10, one more request returns 0 items and ends
                            // paging.
                            hasNextPage=(beanResult.getListData().size()==mPageCount);

                            if(requestCode==REQ_FIRST){
                                // A first-page load resets the page counter, whatever was appended
                                // before, and replaces the list.
                                mPageNumber=1;
                                mAdapter.setData(beanResult.getListData());

                            }else if(requestCode==REQ_NEXT){

                                // The page counter moves forward only here, after the new items
                                // are appended.
                                mPageNumber=page;
                                mAdapter.setDataMore(beanResult.getListData());

                            }

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //领取赠券
    private void takeCoupons(long goodsId, String goodsCouponsNO){
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.goodsCouponsTake);
            httpUtilPost.add("goodsCouponsNO", goodsCouponsNO);
            httpUtilPost.add("goodsId", goodsId);

            // If reading the session user throws, the outer catch swallows the exception and no
            // request is sent.
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String tag, int statuCode, int requestCode) {
                    Toast.makeText(SalepersonShareActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int requestCode) {

                    try {
                        BeanResult beanResult=JSON.parseObject(result,BeanResult.class);
                        if(beanResult.getResCode()==100){

                            Toast.makeText(SalepersonShareActivity.this,"已领取",Toast.LENGTH_SHORT).show();
                        }else if(beanResult.getResCode()==101){

                            Toast.makeText(SalepersonShareActivity.this,"此优惠券已停止发放，无法领取",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //获取我的线上优惠券
    private void getUserGoodsCoupons(){
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.userGoodsCouponsGet);
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());

            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String tag, int statuCode, int requestCode) {
                    Toast.makeText(SalepersonShareActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int requestCode) {

                    try {
                        BeanNewResult<HUserGoodsCoupons> beanResult= JSON.parseObject(result, new TypeReference<BeanNewResult<HUserGoodsCoupons>>(HUserGoodsCoupons.class) {});
                        if(beanResult.getResCode()==100){

                            mUserCoupons=beanResult.getListData();
                            mAdapter.setmUserCoupons(beanResult.getListData());
                            // The salesperson request is sent from this response, so a failed
                            // user-coupon fetch also leaves the header empty.
                            salespersonGet();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取销售代表信息
    private void salespersonGet(){
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.salespersonGet);
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("pageNumber", 1);
            httpUtilPost.add("pageCount", 1);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String tag, int statuCode, int requestCode) {
                    Toast.makeText(SalepersonShareActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int requestCode) {

                    try {
                        BeanNewResult<HSalesperson> beanResult= JSON.parseObject(result, new TypeReference<BeanNewResult<HSalesperson>>(HSalesperson.class) {});
                        if(beanResult.getResCode()==100){

                            mSalesperson=beanResult.getListData().get(0);
                            initView(mSalesperson);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Reached through the binder's debounced listeners for the return icon, which closes the
     * screen, and the income layout, which opens the account book screen.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mIncomeLayout:
                SalepersonAccountBookActivity.startAction(this);
                break;
        }
    }

}
