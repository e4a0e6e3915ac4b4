/*
 * Lists the user's cash withdrawal records page by page and opens a record's details when one is
 * tapped. initView sets up the list with an empty adapter and a scroll listener. getFirst requests
 * page 1 and replaces the adapter data. getNext, triggered near the end of the list, requests the
 * following page and appends it. Both go through getCashRecord, whose request code tells the
 * callback which path to take, and the fields mPageNumber, hasNextPage and isLoading carry paging
 * state between scroll events and replies.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.AccountRefundLog;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.home.myAccount.adapter.CashRecordAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class CashRecordActivity extends ParentActivity {


    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    RecyclerView mCashRecycleView;


    private CashRecordAdapter mAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * This is the page size sent to the server, and also the size of a full page, which decides
     * whether more pages may remain.
     */
    private final int mPageCount = 10;
    /**
     * Holds the last page merged into the list; it moves forward only after a later page arrives
     * successfully.
     */
    private int mPageNumber = 1;
    private Boolean hasNextPage = true;
    /**
     * Set before a next-page request and cleared when its reply or failure arrives, so scrolling
     * cannot start a second request meanwhile.
     */
    private Boolean isLoading = false;

    /**
     * Request codes that tell the callback whether a reply replaces the list or extends it;
     * getFirst and getNext pass the same numbers as literals.
     */
    private static final int REQ_FIRST = 1;
    private static final int REQ_NEXT = 2;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, CashRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_record);
        ButterKnife.bind(this);

        initView();
        getFirst();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs right after onCreate, so the first display sends two first-page
        // requests, and each reply replaces the list. Returning from another screen reloads page 1
        // as well.
        getFirst();
    }

    private void initView() {
        try {
            mTitleNameTV.setText("提现记录");
            mTitleSetTV.setVisibility(View.GONE);

            // The adapter starts with no data, and the first successful reply fills it through
            // setData.
            mAdapter = new CashRecordAdapter(this, null);
            layoutManager = new LinearLayoutManager(this);
            mCashRecycleView.setLayoutManager(layoutManager);
            mCashRecycleView.setAdapter(mAdapter);

            mCashRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: with 10 items and position 8 the last fully visible, 10 - 8 = 2 is
                    // below 3, so the next page loads.
                    int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    //上滑并且还有下一页并且没有加载并且剩余条目少于3个时加载下一页
                    if (dy > 0 && hasNextPage && !isLoading && (mAdapter.getItemCount() - lastItem) < 3) {
                        getNext();
                    }
                }
            });

            mAdapter.setOnItemClickListener(new CashRecordAdapter.OnItemClickListener() {
                @Override
                public void onItemChecked(AccountRefundLog refundLog) {
                    // Opens the detail screen with the tapped record object.
                    CashDetailsActivity.startAction(CashRecordActivity.this, refundLog);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getFirst() {
        getCashRecord(1, 1);
    }

    private void getNext() {
        // Set before sending, so later scroll events skip loading until the reply or failure
        // clears it.
        isLoading = true;
        // Asks for one page past the last merged one, e.g. page 3 after pages 1 and 2.
        getCashRecord(mPageNumber + 1, 2);
    }


    private void getCashRecord(int pageNumber, int requestCode) {
        try {
            HttpUtilPost hp = new HttpUtilPost();
            hp.setUrl(Interface.accountCash);
            hp.add("type", "get");
            // Records are selected by the signed-in user's card number from UserSession, not by a
            // record id.
            hp.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            hp.add("pageNumber", pageNumber);
            hp.add("pageCount", mPageCount);
            hp.setRequestCode(requestCode);
            hp.post(new PostCallBack() {
                @Override
                public void onFailure(String msg, int responseCode, int requestCode) {
                    // Only a next-page request sets the flag, so only its failure clears it.
                    // mPageNumber stays put, and the next qualifying scroll asks for the same page
                    // again.
                    if (requestCode == REQ_NEXT) {
                        isLoading = false;
                    }
                    Toast.makeText(CashRecordActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    if (requestCode == REQ_NEXT) {
                        isLoading = false;
                    }

                    try {

                        BeanNewResult<AccountRefundLog> r =
                                JSON.parseObject(response, new TypeReference<BeanNewResult<AccountRefundLog>>(AccountRefundLog.class) {
                                });
                        // Only result code 100 changes the list or the paging state. For example,
                        // a first reply of 10 records keeps paging on, and a later reply of 4
                        // turns hasNextPage off, so scrolling stops requesting.
                        if (r.getResCode() == 100) {
                            // a full page means more records may follow
                            hasNextPage = r.getListData().size() == mPageCount;
                            if (requestCode == REQ_FIRST) {
                                // A first-page reply resets paging even after pages were appended,
                                // because it replaces the whole list.
                                mPageNumber = 1;
                                mAdapter.setData(r.getListData());
                            } else if (requestCode == REQ_NEXT) {
                                mAdapter.addData(r.getListData());
                                // The page number moves forward only once that page's records have
                                // been added.
                                mPageNumber = pageNumber;
                            }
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
     * Handles the back icon wired by the binder; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                this.finish();
                break;
        }
    }
}
