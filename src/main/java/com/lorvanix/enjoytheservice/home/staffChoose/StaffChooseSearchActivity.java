/*
 * Shows a paged, pull-to-refresh list of service staff and lets the user look one up by phone
 * number, opening StaffSearchDetailsActivity for the chosen staff. onStart and the refresh gesture
 * call getFirst, which resets to page 1, and scrolling near the end calls getNext. Both go through
 * customerServiceStaff(p, REQ), whose callback replaces or appends the adapter data according to
 * the request code. The scroll listener and the callbacks share hasNextPages, isLoading, the page
 * number and mRequestSeq, which decide when another page may be requested. The search button uses
 * a separate no-argument request to the same endpoint.
 */
package com.lorvanix.enjoytheservice.home.staffChoose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanCustomerServiceStaffResult;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.home.staffChoose.adapter.StaffChooseItemAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class StaffChooseSearchActivity extends ParentActivity {

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    EditText mSearchStaffET;
    Button mSearchB;
    RecyclerView mRecycleView;
    TextView mAlarmTV;
    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Request codes are passed to the HTTP helper and handed back to the callback, where they
     * decide between replacing the list and appending to it.
     */
    private final static int REQ_FIRST = 1;
    private final static int REQ_NEXT = 2;
    /**
     * Cleared when a page comes back shorter than mPageCount; after that the scroll listener stops
     * asking for more.
     */
    private boolean hasNextPages = true;
    /**
     * Set while a paged request is in flight so that scrolling does not start a second one;
     * cleared on failure and after a response is handled.
     */
    private boolean isLoading = false;
    /**
     * The last page loaded. getNext asks for the page after it, and the callback stores the new
     * number only when that page arrives.
     */
    private int mPageNumber = 1;
    /**
     * The page size sent to the server, also used as the full-page test: exactly this many items
     * means another page may exist.
     */
    private int mPageCount = 10;
    /**
     * Bumped by each page-1 reload, so a next-page response sent before it is dropped.
     */
    private int mRequestSeq = 0;
    private LinearLayoutManager layoutManager;
    StaffChooseItemAdapter mAdapter;


    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, StaffChooseSearchActivity.class);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_choose_search);
        // The views must be bound before initView and the refresh listener use them.
        ButterKnife.bind(this);

        initView();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirst();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloads page 1 each time the activity becomes visible, including on return from the
        // details screen.
        getFirst();
    }

    private void initView() {
        try {
            mTitleNameTV.setText("选择专属客服");
            mTitleSetTV.setVisibility(View.GONE);

            mAdapter = new StaffChooseItemAdapter(this, null);
            layoutManager = new LinearLayoutManager(this);
            mRecycleView.setLayoutManager(layoutManager);
            mRecycleView.setAdapter(mAdapter);
            mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Loads more only when scrolling down, with pages left, no request in flight,
                    // and fewer than three items past the last fully visible one. For example, 20
                    // items (two pages) with position 18 fully visible gives 20 - 18 = 2, which is
                    // below 3, so page 3 is requested.
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    //判断是否滚动到底部，并且是向下滚动
                    if (dy > 0 && hasNextPages && !isLoading && mAdapter.getItemCount() - lastVisibleItem < 3) {
                        //加载更多功能的代码
                        getNext();
                    }
                }
            });
            mAdapter.setOnItemClickListener(new StaffChooseItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(BeanCustomerServiceStaffResult.Staff staff) {
                    StaffSearchDetailsActivity.startAction(StaffChooseSearchActivity.this, staff);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts over at page 1. Incrementing mRequestSeq marks every next-page request already sent
     * as stale.
     */
    private void getFirst() {
        mPageNumber = 1;
        mRequestSeq++;
        customerServiceStaff(1, REQ_FIRST);
    }

    private void getNext() {
        // mPageNumber advances only when a next page arrives, so after a failed load the next
        // scroll asks for the same page again.
        customerServiceStaff(mPageNumber + 1, REQ_NEXT);
    }


    /**
     * 客服--选择专属客服
     *
     * @param p   页码
     * @param REQ 请求码
     */
    private void customerServiceStaff(final int p, final int REQ) {
        try {
            // The spinner runs for both first and next pages; the failure path and the
            // handled-response path turn it off.
            isLoading = true;
            mSwipeRefreshLayout.setRefreshing(true);

            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.customerServiceStaff);
            httpUtilPost.add("pageNumber", p);
            httpUtilPost.add("pageCount", mPageCount);
            httpUtilPost.setRequestCode(REQ);
            // Captures the sequence number at send time so the response can be compared with the
            // current value.
            final int seq = mRequestSeq;
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String e, int requestCode, int Error) {
                    Toast.makeText(StaffChooseSearchActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();
                    isLoading = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    // A next-page reply sent before the latest refresh would be appended to the
                    // fresh page-1 list, so it is dropped. First-page replies are always used.
                    if (requestCode == REQ_NEXT && seq != mRequestSeq) {
                        return;
                    }
                    try {
                        BeanCustomerServiceStaffResult beanResult = JSONObject.parseObject(response, BeanCustomerServiceStaffResult.class);
                        if (beanResult.getResCode() == 100) {
                            // For example, 10 items with mPageCount 10 keeps paging on, while 7
                            // items ends it.
                            hasNextPages = beanResult.getListData().size() == mPageCount;
                            // Page 1 replaces the adapter contents; a next page is appended and
                            // its number is recorded.
                            if (requestCode == REQ_FIRST) {
                                mPageNumber = 1;
                                mAdapter.setData(beanResult.getListData());
                            } else if (requestCode == REQ_NEXT) {
                                mPageNumber = p;
                                mAdapter.setDataMore(beanResult.getListData());
                            }
                        } else if (beanResult.getResCode() == 101) {
                            Toast.makeText(StaffChooseSearchActivity.this, "该用户不是客服", Toast.LENGTH_SHORT).show();
                        } else {
                            // Any other result code goes to the catch below, so the user sees the
                            // interface-error toast.
                            throw new Exception();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(StaffChooseSearchActivity.this, "接口异常", Toast.LENGTH_SHORT).show();
                    } finally {
                        // This is in finally so isLoading is cleared even when parsing fails;
                        // otherwise the scroll listener would never load again.
                        isLoading = false;
                    }
                    mSwipeRefreshLayout.setRefreshing(false);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mSearchB:
                // An empty field shows a prompt and sends no request.
                if (TextUtils.isEmpty(mSearchStaffET.getText())) {
                    Toast.makeText(this, "请输入手机号搜索", Toast.LENGTH_SHORT).show();
                } else {
                    customerServiceStaff();
                }
                break;
        }

    }

    /**
     * 客服根据手机号查询
     */
    private void customerServiceStaff() {
        // Looks up staff by the trimmed phone text, without paging and without touching isLoading.
        try {
            mSwipeRefreshLayout.setRefreshing(true);
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.customerServiceStaff);
            httpUtilPost.add("phone", mSearchStaffET.getText().toString().trim());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String e, int requestCode, int Error) {
                    Toast.makeText(StaffChooseSearchActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();
                    mSwipeRefreshLayout.setRefreshing(false);

                }

                @Override
                public void onResponse(String response, int requestCode) {
                    try {
                        BeanCustomerServiceStaffResult beanResult = JSONObject.parseObject(response, BeanCustomerServiceStaffResult.class);
                        if (beanResult.getResCode() == 100 && !beanResult.getListData().isEmpty()) {
                            // Only the first match is opened. An empty list shows the error text
                            // below, and the spinner still stops.
                            BeanCustomerServiceStaffResult.Staff staff = beanResult.getListData().get(0);
                            StaffSearchDetailsActivity.startAction(StaffChooseSearchActivity.this, staff);
                        } else {
                            /*错误，请重新输入*/
                            mAlarmTV.setVisibility(View.VISIBLE);
                            mAlarmTV.setText("手机号错误，请重新输入");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Stops the spinner whether the lookup matched, missed or failed to parse.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
