/*
 * Shows the signed-in account's income and expense records in a paged list, optionally limited to
 * one month. onCreate binds the views, sets up the list and requests page one. Scrolling near the
 * end requests the next page, and choosing a month sets a start and end date and reloads from page
 * one. getRecords posts to the account endpoint, and its callback uses the request code to decide
 * whether the result replaces the list or is appended. hasNextPage, isLoading and mPageNumber
 * carry the paging state between scroll events and responses.
 */
package com.lorvanix.enjoytheservice.home.myAccount.accountRecords;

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
import com.lorvanix.enjoytheservice.bean.AccountRecords;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.KBDateTimeDialog;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class AccountRecordsActivity extends ParentActivity {

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    RecyclerView mRecyclerView;
    TextView mSelectDateTV;
    TextView mHintTV;
    RelativeLayout mSelectDateLayout;

    AccountRecordsAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Goes false once a page comes back empty or shorter than mPageCount, which stops the scroll
     * listener from asking for more.
     */
    private boolean hasNextPage = true;
    /**
     * Set before each request and cleared on failure or after the response, so scrolling does not
     * start a second next-page request while one is pending.
     */
    private boolean isLoading = false;
    /**
     * getFirst also sends this constant as the page number, so it has to stay 1.
     */
    private final int REQ_FIRST = 1;
    private final int REQ_NEXT = 2;
    /**
     * Last page number loaded with data. It advances only when a next-page response brings rows
     * and is reset to 1 by a first-page response that brings rows.
     */
    private int mPageNumber = 1;
    private final int mPageCount = 10;
    /**
     * Both dates stay null until a month is picked, and while they are null no date range is sent.
     */
    private String mSelectStartDate;
    private String mSelectEndDate;
    /**
     * Formats the month label shown in mSelectDateTV as year and then month, with Chinese unit
     * characters.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");
    SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd");

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, AccountRecordsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_records);
        ButterKnife.bind(this);

        initRecycle();
        setView();
        getFirst();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads page one whenever the activity becomes visible again, for example after
        // returning from the record details screen, and keeps any month filter chosen earlier.
        getFirst();
    }

    private void setView() {
        try {
            mTitleNameTV.setText("收支详情");
            mTitleSetTV.setVisibility(View.GONE);

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, 10);
            // The label is written only when checkToday accepts the shifted time; otherwise the
            // layout's own text stays.
            if (checkToday(calendar.getTime())) {
                mSelectDateTV.setText(sdf1.format(calendar.getTime()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkToday(Date date) {
        Date today = new Date();
        if (today.getYear() == date.getYear() && today.getMonth() == date.getMonth()
                && today.getDay() == date.getDay())
            return true;
        return false;
    }

    private void initRecycle() {
        try {
            // The adapter starts empty; rows arrive only through setData and addData in the
            // response callback.
            mAdapter = new AccountRecordsAdapter(AccountRecordsActivity.this, null);
            layoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new AccountRecordsAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(AccountRecords clickedData) {
                    // Tapping a row opens the details screen for the record bound to that row.
                    RecordDetailsActivity.startAction(AccountRecordsActivity.this, clickedData);
                }
            });
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (dy > 0 && hasNextPage) {                              //dy>0 表示向下滑动
                        // Prefetches when fewer than 3 items lie from the last fully visible one
                        // to the end. With 10 items and the last visible at 8, 10 - 8 = 2
                        // triggers page two.
                        if (!isLoading && mAdapter.getItemCount() - lastVisibleItem < 3) {
                            getNext();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getFirst() {
        getRecords(REQ_FIRST, REQ_FIRST);
    }

    private void getNext() {
        // Requests the page after the last one loaded: with pages 1 and 2 shown, mPageNumber is 2
        // and this asks for page 3.
        getRecords(mPageNumber + 1, REQ_NEXT);
    }

    /**
     * Posts one page request and marks the activity as loading. pageNumber goes to the server, and
     * requestCode comes back in the callback, where REQ_FIRST replaces the adapter's rows and
     * REQ_NEXT appends to them.
     */
    private void getRecords(final int pageNumber, final int requestCode) {
        try {
            isLoading = true;
            HttpUtilPost hu = new HttpUtilPost();
            hu.setUrl(Interface.account);
            hu.add("type", "records");
            hu.add("accountNumber", UserSession.getPersonal().getAccountNumber());
            hu.add("pageNumber", pageNumber);
            hu.add("pageCount", mPageCount);
            // The two dates are set together by the month picker and are sent as a pair.
            if (mSelectStartDate != null) {
                hu.add("startDate", mSelectStartDate);
                hu.add("endDate", mSelectEndDate);
            }
            hu.setRequestCode(requestCode);
            hu.setProgressDialogEnable(AccountRecordsActivity.this, true);
            hu.post(new PostCallBack() {
                @Override
                public void onFailure(String strErr, int throwable, int requestCode) {
                    // On failure the list and paging state stay as they were; only the loading
                    // flag is cleared, so a later scroll can retry.
                    Toast.makeText(AccountRecordsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    isLoading = false;
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    try {
                        BeanNewResult<AccountRecords> result =
                                JSON.parseObject(response, new TypeReference<BeanNewResult<AccountRecords>>(AccountRecords.class) {
                                });
                        // Only result code 100 counts as success; any other code changes nothing
                        // except isLoading, which the finally block clears.
                        if (result.getResCode() == 100) {
                            // An empty page ends paging. Only an empty first page hides the list
                            // and shows the hint.
                            if (result.getListData().size() == 0) {
                                hasNextPage = false;
                                // The adapter keeps its earlier rows; they are only hidden behind
                                // the hint.
                                if (requestCode == REQ_FIRST) {
                                    mHintTV.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                mHintTV.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // A full page may have a successor: 10 items keeps paging on,
                                // while 7 items ends it.
                                hasNextPage = (result.getListData().size() == mPageCount);
                                if (requestCode == REQ_FIRST) {
                                    // A first-page result restarts the count, so the next scroll
                                    // asks for page 2 even if more pages were loaded before a
                                    // refresh or a new filter.
                                    mPageNumber = 1;
                                    mAdapter.setData(result.getListData());
                                } else if (requestCode == REQ_NEXT) {
                                    mAdapter.addData(result.getListData());
                                    // mPageNumber advances only after the page has arrived, so a
                                    // failed request retries the same page on the next scroll.
                                    mPageNumber = pageNumber;
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Clears the flag even when parsing throws, so one bad response does not
                        // block later pages.
                        isLoading = false;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives clicks from the two views given listeners by the binder: the back arrow closes the
     * screen and the date bar opens the month picker.
     */
    public void onClick(View v) {
        switch (v.getId()) {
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
            Calendar now = Calendar.getInstance(Locale.CHINA);
            int currentYear = now.get(Calendar.YEAR);
            int currentMonth = now.get(Calendar.MONTH);

            KBDateTimeDialog dateTimeDialog = new KBDateTimeDialog(AccountRecordsActivity.this);
            dateTimeDialog.setWidgetType(2);
            dateTimeDialog.setBeginYear(Calendar.getInstance().get(Calendar.YEAR) - 100);//设置开始年份
            dateTimeDialog.setYear(currentYear + 101);
            dateTimeDialog.setMonth(currentMonth + 1);//设置当前月份
            dateTimeDialog.setOnDateTimeChooseListener(new KBDateTimeDialog.OnDateTimeChooseListener() {
                @Override
                public void onDateTimeChoose(int year, int month, int day, int h, int m, int s) {
                    // The dialog's month is used as given, 1 to 12, for both the label and the
                    // date strings.
                    mSelectDateTV.setText(year + "年" + (month) + "月");
                    mSelectStartDate = year + "-" + month + "-1";
                    // the range ends on the first day of the following month
                    if (month == 12) {
                        // December rolls into the next year. Month 12 of year Y gives startDate
                        // Y-12-1 and endDate (Y+1)-1-1, while month 3 gives Y-3-1 to Y-4-1.
                        mSelectEndDate = (year + 1) + "-1-1";
                    } else {
                        mSelectEndDate = year + "-" + (month + 1) + "-1";
                    }
                    // A new filter reloads from page one, so the list is replaced rather than
                    // appended to.
                    getFirst();
                }

                @Override
                public void onDateTimeChoose(Date date) {

                }

            });

            dateTimeDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
