/*
 * Shows a salesperson's income records for a chosen month as a paged, scroll-loaded list. onCreate
 * binds the views, builds the list in initView and asks for the buyer's name, and onStart loads
 * page one each time the screen becomes visible. goodsCouponsGet is the single request path: a
 * first-page reply replaces the adapter data, a next-page reply appends to it. The fields hasNext,
 * isLoading and mPageNumber are shared between that reply handler and the scroll listener, which
 * uses them to decide when to fetch more. Picking a month in the date dialog sets a start and end
 * date and reloads from page one.
 */
package com.lorvanix.enjoytheservice.memberAndSalesperson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanBuyerMessageResult;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HUserGoodsCoupons;
import com.lorvanix.enjoytheservice.bean.HuaxiaUserTable;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.KBDateTimeDialog;
import com.lorvanix.enjoytheservice.memberAndSalesperson.adapter.SPAccountBookAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 业务员==>收益详情
 */
public class SalepersonAccountBookActivity extends ParentActivity {

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    RecyclerView mRecyclerView;
    TextView mSelectDateTV;
    RelativeLayout mSelectDateLayout;
    TextView mHintTV;

    /**
     * Formats the month label that is shown before any month has been picked.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");

    /**
     * Request codes travel through HttpUtilPost and come back in onResponse, where they decide
     * whether a reply replaces or appends.
     */
    private static final int REQ_FIRST = 1;
    private static final int REQ_NEXT = 2;

    /**
     * Opens the screen without extras; the salesperson is taken from UserSession when the requests
     * are built.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, SalepersonAccountBookActivity.class);
        activity.startActivity(intent);
    }

    private LinearLayoutManager layoutManager;
    SPAccountBookAdapter mAdapter;
    /**
     * Both stay null until a month is picked in selectDate.
     */
    private String mSelectStartDate, mSelectEndDate;
    private boolean hasNext = true;//是否有下一页
    private boolean isLoading = false; //数据是否在加载中
    private int mPageNumber = 1;//当前页
    private int mPageCount = 10;//每页条数
    private HuaxiaUserTable mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saleperson_account_book);
        // The bound fields are null until this call, so it must run before any view is touched.
        ButterKnife.bind(this);
        mTitleNameTV.setText("收益详情");
        mTitleSetTV.setVisibility(View.GONE);
        initView();
        // Runs after initView because its reply writes the buyer name into mAdapter, which
        // initView creates.
        buyerMessage();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start resets paging through the REQ_FIRST branch of the reply
        // handler.
        getFirst();
    }

    private void initView(){
        try{
            Calendar calendar = Calendar.getInstance();
            // The current time is moved ten minutes ahead, and the month label is set only when
            // checkToday accepts that shifted time.
            calendar.add(Calendar.MINUTE, 10);
            if (checkToday(calendar.getTime())){
                mSelectDateTV.setText(sdf1.format(calendar.getTime()));
            }
            // The adapter starts with no data; rows arrive through setData and setDataMore.
            mAdapter = new SPAccountBookAdapter(this,null);
            layoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //判断滑动的时候才进入
                    int loadVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Loads more only while scrolling down, with no request in flight, and when
                    // fewer than 3 items lie past the last fully visible one. Example: 10 items
                    // with item 8 last fully visible gives 10 - 8 = 2, so the next page is
                    // fetched.
                    if (dy > 0 && hasNext && !isLoading && mAdapter.getItemCount() - loadVisibleItemPosition < 3) {
                        getNext();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 判断日期是否是今天
     */
    private boolean checkToday(Date when) {
        // Compares the given date with the current moment using the Date getters for year, month
        // and day.
        Date astroDate = new Date();
        if (astroDate.getYear() == when.getYear() && astroDate.getMonth() == when.getMonth() &&
                astroDate.getDay() == when.getDay()) {
            return true;
        }
        return false;
    }

    private void getFirst(){
        // Always asks for page one; mPageNumber is reset to 1 only when the reply succeeds.
        goodsCouponsGet(REQ_FIRST,1);
    }

    private void getNext(){
        // mPageNumber advances only after a successful reply, so a failed request asks for the
        // same page again on the next qualifying scroll.
        goodsCouponsGet(REQ_NEXT,mPageNumber + 1);
    }

    private void goodsCouponsGet(final int requestCode, final int pageNumber) {
        try {
            // Raised before sending so that the scroll listener starts no second request;
            // onFailure and the reply's finally block clear it.
            isLoading = true;
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.salespersonIncomeDataGet);
            // The signed-in user's card number identifies the salesperson whose income is listed.
            post.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            post.add("startDate",mSelectStartDate);
            post.add("endDate",mSelectEndDate);
            // Page numbers are 1-based, as getFirst sends 1.
            post.add("pageNumber",pageNumber);
            post.add("pageCount",mPageCount);
            post.setRequestCode(requestCode);
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int status_code, int requestCode) {
                    Toast.makeText(SalepersonAccountBookActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    isLoading = false;
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    try {
                        // The TypeReference carries HUserGoodsCoupons so that getListData returns
                        // typed items for the adapter.
                        BeanNewResult<HUserGoodsCoupons> result = JSON.parseObject(response,new TypeReference<BeanNewResult<HUserGoodsCoupons>>(HUserGoodsCoupons.class) {
                        });
                        // Only result code 100 is handled; any other code leaves the list, the
                        // hint and the paging state as they were.
                        if (result.getResCode() == 100) {
                            // An empty first page swaps the list for the hint. An empty next page
                            // ends paging below.
                            if (result.getListData().size() == 0 && requestCode == REQ_FIRST){
                                mHintTV.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }else{
                                mHintTV.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // With mPageCount 10, a full page of 10 keeps hasNext true, while
                                // a page of 7 sets it false and stops further scroll loads.
                                hasNext = result.getListData().size() == mPageCount;
                                if (requestCode == REQ_FIRST){
                                    mPageNumber = 1;
                                    mAdapter.setData(result.getListData());
                                }else if (requestCode == REQ_NEXT){
                                    // The requested page number is stored only here, after the
                                    // page's items have been appended.
                                    mPageNumber = pageNumber;
                                    mAdapter.setDataMore(result.getListData());
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        // Cleared even when parsing throws, or the scroll listener would never
                        // load again.
                        isLoading = false;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Receives clicks from the two listeners set by the view binder; any other id does nothing.
     */
    public void onClick(View us) {
        switch (us.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mSelectDateLayout:
                selectDate();
                break;
        }
    }

    private void selectDate() {
        try {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            int mYear = calendar.get(Calendar.YEAR);
            int mMonth = calendar.get(Calendar.MONTH);
            KBDateTimeDialog dateTimeDialog = new KBDateTimeDialog(this);
            dateTimeDialog.setWidgetType(2);
            dateTimeDialog.setBeginYear(Calendar.getInstance().get(Calendar.YEAR)-100);
            dateTimeDialog.setYear(mYear+101);
            dateTimeDialog.setMonth(mMonth+1);
            dateTimeDialog.setOnDateTimeChooseListener(new KBDateTimeDialog.OnDateTimeChooseListener() {
                @Override
                public void onDateTimeChoose(Date when) {

                }

                @Override
                public void onDateTimeChoose(int year, int month, int day, int hour, int minute, int second) {
                    // The month arrives 1-based, as the December check below shows, and is
                    // displayed unchanged.
                    mSelectDateTV.setText(year+"年"+month+"月");
                    mSelectStartDate = year+"-"+month+"-"+"1";
                    // The end is the first day of the following month. Month 12 of year Y gives
                    // Y-12-1 to (Y+1)-1-1, and month 3 gives Y-3-1 to Y-4-1.
                    mSelectEndDate = month == 12 ? (year + 1) + "-1-1" : year+"-"+(month+1)+"-"+"1";
                    // Reloads from page one with the new range, replacing the previous month's
                    // rows.
                    getFirst();
                }
            });
            dateTimeDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the signed-in user's record and hands its true name to the adapter for display.
     */
    private void buyerMessage(){
        try{
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.buyerMessage);
            post.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int status_code, int requestCode) {
                    // On failure only a message is shown, and the adapter keeps no buyer name.
                    Toast.makeText(SalepersonAccountBookActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    try {
                        BeanBuyerMessageResult result = JSON.parseObject(response,BeanBuyerMessageResult.class);
                        // A null parse result is skipped, and any error from the lookup is printed
                        // by the catch below.
                        if (result != null){
                            mUser = result.getUser();
                            mAdapter.setBuyerName(mUser.getTrueName());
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
}
