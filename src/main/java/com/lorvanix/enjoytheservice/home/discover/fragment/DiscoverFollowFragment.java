/*
 * Shows a paged list of blogs of a given type, loading a first page on start or on pull-to-refresh
 * and further pages as the user scrolls near the end. Both kinds of load go through getBlog, which
 * posts the page number, page size, type and the session's card number, and tags the request with
 * a code so the shared callback knows whether to replace or append the adapter's data. The fields
 * isLoading, hasNextPage and mPageNumber are shared between the scroll listener and the callback
 * and decide whether and which next page is requested. onCreateView must bind the views before
 * initRecycle uses them.
 */
package com.lorvanix.enjoytheservice.home.discover.fragment;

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

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HBlog;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.home.discover.DiscoverDetailsActivity;
import com.lorvanix.enjoytheservice.home.discover.adapter.DiscoverFollowAdapter;

import java.util.HashMap;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class DiscoverFollowFragment extends Fragment {
    private static final String TYPE = "TYPE";
    RecyclerView mRecycleView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private String mType;
    private DiscoverFollowAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Cleared when a successful response holds fewer than mPageCount items, which stops
     * scroll-triggered loads until a first-page load returns a full page again.
     */
    private boolean hasNextPage = true;
    private boolean isLoading = false;
    /**
     * Request codes let the one callback tell a first-page load (1) from a next-page load (2).
     */
    private final int REQ_FIRST = 1;
    private final int REQ_NEXT = REQ_FIRST + 1;
    private int mPageNumber = 1;
    private final int mPageCount = 10;
    private HashMap<String, String> mParams;

    public DiscoverFollowFragment() {
        // Required empty public constructor
    }

    /**
     * The type is stored in the arguments bundle and read back in onCreate into mType, which is
     * sent with every request.
     */
    public static DiscoverFollowFragment newInstance(String type) {
        DiscoverFollowFragment fragment = new DiscoverFollowFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_discover_follow, container, false);
        ButterKnife.bind(this, rootView);

        //初始化RecycleView
        initRecycle();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull-to-refresh reloads page 1, which replaces the adapter's data rather than
                // appending to it.
                getFirst(mParams);
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this fragment reloads and replaces the first page.
        getFirst(mParams);
    }

    private void initRecycle() {
        try {
            mAdapter = new DiscoverFollowAdapter(getActivity(), null);

            layoutManager = new LinearLayoutManager(getActivity());
            mRecycleView.setLayoutManager(layoutManager);
            mRecycleView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new DiscoverFollowAdapter.OnItemClickListener() {
                @Override
                public void onItemLayoutClicked(HBlog hBlog) {
                    //跳转到Discover详情界面
                    DiscoverDetailsActivity.startAction(getActivity(), hBlog);
                }
            });

            //滑动到接近底部时加载下一页
            mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // For example, with 10 items and item 8 the last fully visible, 10 - 8 = 2 is
                    // below 3, so scrolling down loads the next page unless a load is already
                    // running or no next page is expected.
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = mAdapter.getItemCount();

                    //lastVisibleItem > totalItemCount - 3 表示剩下不到3个item时自动加载
                    // dy>0 表示向下滑动
                    if (dy > 0 && !isLoading && hasNextPage && totalItemCount - lastVisibleItem < 3) {
                        getNext();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getFirst(HashMap<String, String> params) {
        mParams = params;

        getBlog(1, REQ_FIRST);
    }

    private void getNext() {
        // Requests the page after the last one loaded; mPageNumber itself only advances once that
        // page arrives, so a failed request retries the same page number.
        getBlog(mPageNumber + 1, REQ_NEXT);
    }

    private void getBlog(final int pageNumber, final int reqCode) {
        try {
            // Set before posting so the scroll listener cannot start a second load while this one
            // is pending; both callback paths clear it.
            isLoading = true;
            mSwipeRefreshLayout.setRefreshing(true);

            String url = Config.Url("/HongCaiYun/blog/blogGet");

            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(url);
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("type", mType);
            httpUtilPost.add("pageCount", mPageCount);
            httpUtilPost.add("pageNumber", pageNumber);
            // The code comes back as requestCode in onResponse and decides between replacing and
            // appending.
            httpUtilPost.setRequestCode(reqCode);

            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String Msg, int code, int request) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    isLoading = false;
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String jsonData, int requestCode) {
                    try {
                        // The anonymous TypeReference subclass carries the BeanNewResult<HBlog>
                        // type to fastjson so the list entries are parsed as HBlog.
                        BeanNewResult<HBlog> resultBean = JSON
                                .parseObject(jsonData, new TypeReference<BeanNewResult<HBlog>>(HBlog.class) {
                                });
                        if (resultBean.getResCode() == 100
                        ) {

                            // A full page of 10 means more may follow; a page of, say, 7 means
                            // this was the last one.
                            hasNextPage = resultBean.getListData().size() == mPageCount;

                            if (requestCode == REQ_FIRST) //首次获取数据，需要设定一次
                            {
                                mPageNumber = 1;
                                mAdapter.setData(resultBean.getListData());
                            } else if (requestCode == REQ_NEXT) {
                                // Advances only after a next page has been received, keeping
                                // mPageNumber equal to the highest page shown.
                                mPageNumber++;
                                mAdapter.addData(resultBean.getListData());
                            }

                        } else if (resultBean.getResCode() == 102) {
                            Toast.makeText(getActivity(), "没有新数据了", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached after any response, including a parse failure or a result code other
                    // than 100 or 102, so loading can resume and the refresh spinner stops.
                    isLoading = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
