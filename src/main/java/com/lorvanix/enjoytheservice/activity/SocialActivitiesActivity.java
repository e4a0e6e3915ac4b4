/*
 * Shows a paged list of issued activities, of either the community-service type or the normal
 * type, depending on which static starter opened the screen. onCreate binds the views, sets the
 * title and city selector from the intent action, starts a one-time location lookup and wires the
 * list. onStart, pull-to-refresh and a city pick each reload page one through getFirst, while
 * scrolling near the end loads the following page through getNext. Both go through
 * getActivityList, whose response callback shares the loading flag, page counter, chosen city and
 * a list generation with it, so late replies for a replaced list are ignored.
 */
package com.lorvanix.enjoytheservice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.activity.adapter.ActivityAdapter;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HActivity;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.dialog.KBAddressCityDialog;
import com.lorvanix.enjoytheservice.location.GaoDeMapLocationClient;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class SocialActivitiesActivity extends ParentActivity {

    /**
     * The intent action carries the mode. onCreate and getActivityList both compare only against
     * LOCAL_ACTION, so any other action gives the community-service list.
     */
    private static final String SOCIAL_ACTION = "SOCIAL_ACTION";
    private static final String LOCAL_ACTION = "LOCAL_ACTION";

    /**
     * Each request code travels with its post and comes back in the callback, where it decides
     * between replacing the list and appending to it.
     */
    private static final int REQ_FIRST = 1;
    private static final int REQ_NEXT = 2;
    private String mAction;
    private boolean hasNextPage = true;
    /**
     * True from the moment a request is sent until its current reply is handled; the scroll
     * listener checks it so one fast fling does not request the same page twice.
     */
    private boolean isLoading = false;
    private int mPageCount = 10;
    /**
     * Number of the last page merged into the adapter. It only moves in onResponse, so a failed
     * next-page request is retried with the same number on the next scroll.
     */
    private int mPageNumber = 1;
    /**
     * Null until the user picks a city in the dialog; while it is null, the request carries no
     * city filter.
     */
    private String mCity;
    /**
     * Moves on every first-page request, so responses to requests sent before it are dropped.
     */
    private int mListGeneration = 0;


    private LinearLayoutManager linearLayoutManager;
    ActivityAdapter mAdapter;
    TextView mTitleNameTV;

    TextView mTitleSetTV;

    RecyclerView mRecyclerView;

    SwipeRefreshLayout mSwipeRefreshLayout;

    LinearLayout mSelectCityLayout;

    /**
     * Opens the screen in community-service mode, with the city selector hidden.
     */
    public static void startActionForSocial(Activity activity) {
        Intent intent = new Intent(activity, SocialActivitiesActivity.class);
        intent.setAction(SOCIAL_ACTION);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen in local mode, where the city selector is shown and the chosen city filters
     * the list.
     */
    public static void startActionForLocal(Activity activity) {
        Intent intent = new Intent(activity, SocialActivitiesActivity.class);
        intent.setAction(LOCAL_ACTION);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_activities);

        ButterKnife.bind(this);
        mAction = getIntent().getAction();
        // Only LOCAL_ACTION shows the city selector and the local title; every other action falls
        // through to the community-service title.
        if (mAction.equals(LOCAL_ACTION)) {
            mSelectCityLayout.setVisibility(View.VISIBLE);
            mTitleNameTV.setText("本地活动");
        } else {
            mTitleNameTV.setText("社会活动");
            mSelectCityLayout.setVisibility(View.GONE);
        }

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirst();
            }
        });
        // The location result only fills the title's right-hand text. mCity is left untouched, so
        // the list is not filtered by the detected city.
        GaoDeMapLocationClient client = GaoDeMapLocationClient.newInstance(SocialActivitiesActivity.this);
        client.startLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    mTitleSetTV.setText(aMapLocation.getCity());
                }
                // The client is destroyed after the first callback, whether or not the fix
                // succeeded, so location is looked up once per onCreate.
                client.destory();
            }
        }, true);
        initRecycle();
    }

    /**
     * The first load happens here rather than in onCreate, and the list is reloaded from page one
     * each time the screen comes to the front again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getFirst();
    }

    private void initRecycle() {
        try {
            mAdapter = new ActivityAdapter(this, null);
            linearLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Example: with 10 items and the last fully visible one at position 8, 10 − 8
                    // = 2 is under 3, so the next page is requested. The dy > 0 check keeps upward
                    // scrolls from triggering a load.
                    int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                    if (dy > 0 && hasNextPage && !isLoading && ((mAdapter.getItemCount() - lastVisibleItem) < 3)) {
                        getNext();
                    }
                }
            });


            mAdapter.setOnItemClickListener(new ActivityAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(HActivity activity) {
                    ActivityDetailsActivity.startAction(SocialActivitiesActivity.this,activity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Always asks for page 1; the response, not this call, resets mPageNumber.
     */
    private void getFirst() {
        getActivityList(1, REQ_FIRST);
    }

    /**
     * Asks for the page after the last one loaded, e.g. page 2 when mPageNumber is 1.
     */
    private void getNext() {
        getActivityList(mPageNumber + 1, REQ_NEXT);
    }

    private void getActivityList(final int pageNumber, int reqCode) {
        try {
            isLoading = true;
            if (reqCode == REQ_FIRST) {
                // Only first-page requests start a new generation. A next-page reply for the old
                // list then no longer matches and is discarded instead of being appended to the
                // fresh list.
                mListGeneration++;
            }
            final int generation = mListGeneration;
            mSwipeRefreshLayout.setRefreshing(true);
            HttpUtilPost postHelper = new HttpUtilPost();
            postHelper.setUrl(Interface.activityGet);
            // The mode decides the activity type that is sent; in both modes only issued
            // activities are requested.
            if (mAction.equals(LOCAL_ACTION)) {
                postHelper.add("type",HActivity.HAType.Normal.name());
            }else {
                postHelper.add("type",HActivity.HAType.CommunityService.name());
            }
            postHelper.add("status",HActivity.HAStatus.Issued.name());
            postHelper.add("pageNumber",pageNumber);
            postHelper.add("pageCount",mPageCount);
            if (mCity != null){
                postHelper.add("city",mCity);
            }
            postHelper.setRequestCode(reqCode);
            postHelper.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int errCode, int requestCode) {
                    // A failure leaves the list and page counter as they were and only clears the
                    // loading flag and the spinner.
                    Toast.makeText(SocialActivitiesActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    isLoading = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onResponse(String result, int requestCode) {
                    // A stale reply returns before touching the list, the flag or the spinner; the
                    // newer request that replaced it clears those when its own reply is handled.
                    if (generation != mListGeneration) {
                        return;
                    }
                    try {
                        BeanNewResult<HActivity> beanResult = JSON.parseObject(result, new TypeReference<BeanNewResult<HActivity>>(HActivity.class) {
                        });
                        // Any result code other than 100 leaves the list unchanged but still ends
                        // the loading state below.
                        if (beanResult.getResCode() == 100) {
                            // With mPageCount at 10, a page of 10 items keeps scroll loading on,
                            // while a page of 7 ends it.
                            hasNextPage = beanResult.getListData().size() == mPageCount;
                            // requestCode is the value given to setRequestCode, so page one
                            // replaces the adapter contents and a later page is appended.
                            if (requestCode == REQ_FIRST) {
                                mPageNumber = 1;
                                mAdapter.setData(beanResult.getListData());
                            } else if (requestCode == REQ_NEXT) {
                                mPageNumber++;
                                mAdapter.setDataMore(beanResult.getListData());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Parse errors are caught above, so this still runs and a current reply always
                    // clears the loading state.
                    isLoading = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles clicks from both views wired in the binder: the city layout opens the city dialog
     * and the return icon closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSelectCityLayout:
                try {
                    KBAddressCityDialog.HDialogBuilder.builder(this)
                            .setDistrictVisibility(true)
                            .setOnItemClickListener(new KBAddressCityDialog.OnItemClickListener() {
                                @Override
                                public void onSelectCity(String province, String city, String area) {
                                    mTitleSetTV.setText(city);
                                    mCity = city;
                                    getFirst();
                                }
                            })
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mReturnIV:
                finish();
                break;
        }
    }
}
