package com.lorvanix.enjoytheservice.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.activity.ActivityDetailsActivity;
import com.lorvanix.enjoytheservice.activity.adapter.ActivityAdapter;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HActivity;
import com.lorvanix.enjoytheservice.config.Interface;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * One tab of ActivitiesActivity: the issued activities of every type, ten a page, loaded again
 * on pull-to-refresh and each time the tab starts, with the next page fetched near the bottom. A
 * row opens the activity's details.
 */
public class ActivityFragment extends Fragment {

    /**
     * Request codes travel with each post and decide whether the answer replaces the list (first
     * page) or is appended (next page).
     */
    private static final int REQ_FIRST = 1;
    private static final int REQ_NEXT = 2;
    private final int mPageCount = 10;
    /**
     * Last page that loaded; it moves only on a successful answer.
     */
    private int mPageNumber = 1;
    /**
     * False once a page comes back short, until the next first-page load.
     */
    private boolean hasNextPage = true;
    /**
     * Set while a request is out, so scrolling cannot send a second one.
     */
    private boolean isLoading = false;
    /**
     * Bumped by each first-page load; a next-page answer from an older one is dropped.
     */
    private int mListGeneration = 0;

    /**
     * The filter screen's choice (see ActivitiesActivity.getScreen); null ones are not sent.
     */
    private String mCity, mTimes, mPrices, mContent;

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ActivityAdapter mAdapter;
    private LinearLayoutManager layoutManager;

    public ActivityFragment() {
        // Required empty public constructor
    }

    public static ActivityFragment newInstance() {
        return new ActivityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_activity, container, false);
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        mSwipeRefreshLayout = rootView.findViewById(R.id.mSwipeRefreshLayout);
        initRecycle();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirst();
            }
        });
        return rootView;
    }

    public void setScreen(String city, String times, String prices, String content) {
        mCity = city;
        mTimes = times;
        mPrices = prices;
        mContent = content;
    }

    /**
     * Runs on every start, so coming back from the details screen reloads from page 1.
     */
    @Override
    public void onStart() {
        super.onStart();
        getFirst();
    }

    private void initRecycle() {
        try {
            mAdapter = new ActivityAdapter(getActivity(), null);
            layoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Fewer than 3 rows left below the last fully visible one, while scrolling
                    // down, loads the next page.
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (dy > 0 && hasNextPage && !isLoading && (mAdapter.getItemCount() - lastVisibleItem) < 3) {
                        getNext();
                    }
                }
            });
            mAdapter.setOnItemClickListener(new ActivityAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(HActivity activity) {
                    ActivityDetailsActivity.startAction(getActivity(), activity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getFirst() {
        mListGeneration++;
        getActivityList(1, REQ_FIRST);
    }

    private void getNext() {
        getActivityList(mPageNumber + 1, REQ_NEXT);
    }

    private void getActivityList(int pageNumber, int reqCode) {
        try {
            final int generation = mListGeneration;
            isLoading = true;
            mSwipeRefreshLayout.setRefreshing(true);
            HttpUtilPost postHelper = new HttpUtilPost();
            postHelper.setUrl(Interface.activityGet);
            // No type: the tab lists social and local activities alike.
            postHelper.add("status", HActivity.HAStatus.Issued.name());
            postHelper.add("pageNumber", pageNumber);
            postHelper.add("pageCount", mPageCount);
            postHelper.add("city", mCity);
            postHelper.add("times", mTimes);
            postHelper.add("prices", mPrices);
            postHelper.add("content", mContent);
            postHelper.setRequestCode(reqCode);
            postHelper.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int errCode, int requestCode) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                    isLoading = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onResponse(String result, int requestCode) {
                    if (requestCode == REQ_NEXT && generation != mListGeneration) {
                        return;
                    }
                    try {
                        BeanNewResult<HActivity> beanResult = JSON.parseObject(result, new TypeReference<BeanNewResult<HActivity>>(HActivity.class) {
                        });
                        if (beanResult.getResCode() == 100) {
                            hasNextPage = beanResult.getListData().size() == mPageCount;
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
                    isLoading = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
