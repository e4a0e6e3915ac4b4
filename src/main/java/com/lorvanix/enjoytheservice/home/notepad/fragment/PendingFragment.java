/*
 * Shows a paged list of pending notepad entries for the current user, fetched by HTTP post. The
 * first page is loaded each time the fragment starts and on every pull-to-refresh, and further
 * pages load as the user scrolls down near the end of the list. The scroll listener and the
 * response callback share isLoading, hasNextPage and mPageNumber, so a scroll only starts a new
 * request when none is running and the last page came back full. Clicking an entry opens the
 * update screen for it, and newNotepad opens the add screen.
 */
package com.lorvanix.enjoytheservice.home.notepad.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HNotepad;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.home.notepad.AddOrUpdatePendingActivity;
import com.lorvanix.enjoytheservice.home.notepad.OnButtonClickListener;
import com.lorvanix.enjoytheservice.home.notepad.adapter.PendingAdapter;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class PendingFragment extends Fragment implements OnButtonClickListener {
    /**
     * Request codes go out with the post and come back in the callback, which uses them to decide
     * whether the response replaces the list or is appended to it.
     */
    private static final int REQ_FIRST = 1;
    private static final int REQ_NEXT = 2;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    private PendingAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set after each successful response: true only when the page came back full, so an empty or
     * short page stops scroll loading until the next first-page load.
     */
    private boolean hasNextPage = true;
    /**
     * Set just before a post and cleared in both callbacks; only the scroll listener checks it.
     */
    private boolean isLoading = false;
    /**
     * Last page successfully shown; it changes only when a response arrives, so a failed next-page
     * request is retried later with the same number.
     */
    private int mPageNumber = 1;
    /**
     * Page size sent to the server, and the size a response must reach for hasNextPage to stay
     * true.
     */
    private int mPageCount = 10;

    public PendingFragment() {
    }

    public static PendingFragment newInstance() {
        PendingFragment fragment = new PendingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending, container, false);
        // Must run before the listener below is set, because it fills mSwipeRefreshLayout and
        // mRecyclerView.
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirst();
            }
        });
        initRecycle();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the add or update screen, so the list is
        // reloaded from page 1 each time.
        getFirst();
    }

    private void initRecycle() {
        try {
            // The adapter starts with no data and is filled by the first response.
            mAdapter = new PendingAdapter(getActivity(), null);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Loads only while scrolling down and fewer than three rows remain past the
                    // last visible one. For example, with 10 items and last visible position 8, 10
                    // - 8 = 2 < 3 starts the next page.
                    if (dy > 0 && hasNextPage && !isLoading && ((mAdapter.getItemCount() - lastItemPosition) < 3)) {
                        getNext();
                    }
                }
            });
            mAdapter.setOnItemClickListener(new PendingAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(HNotepad bean) {
                    AddOrUpdatePendingActivity.startActionForUpdate(getActivity(), bean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //================================网络请求=========================================
    //第一页
    private void getFirst() {
        notepadGet(1, REQ_FIRST);
    }

    //下一页
    private void getNext() {
        // After page 2 has been shown this asks for page 3; mPageNumber itself is updated only in
        // the response.
        notepadGet(mPageNumber + 1, REQ_NEXT);
    }

    private void notepadGet(final int pageNumber, final int requestCode) {
        try {
            isLoading = true;
            // The refresh spinner is shown for next-page loads as well as first-page loads.
            mSwipeRefreshLayout.setRefreshing(true);
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.notepadGet);
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("notepadType", HNotepad.NotepadType.Pending.name());
            httpUtilPost.add("pageNumber", pageNumber);
            httpUtilPost.add("pageCount", mPageCount);
            // The code is echoed back to onResponse as its requestCode argument.
            httpUtilPost.setRequestCode(requestCode);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String url, int requestCode, int errorCode) {
                    // The fragment may be detached by the time the request fails, and then the
                    // toast is skipped.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    isLoading = false;
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    try {
                        BeanNewResult beanNewResult = JSON.parseObject(response, new TypeReference<BeanNewResult<HNotepad>>(HNotepad.class) {
                        });
                        // Only result code 100 changes the list; any other code leaves it as it
                        // was, but the flags below are still cleared.
                        if (beanNewResult.getResCode() == 100) {
                            // For example, 10 rows returned gives true and 7 gives false. A null
                            // list throws here, and the catch below leaves the list unchanged.
                            hasNextPage = beanNewResult.getListData().size() == mPageCount;
                            if (requestCode == REQ_FIRST) {
                                // A first-page response resets paging to 1 and replaces all shown
                                // rows.
                                mPageNumber = 1;
                                mAdapter.setData(beanNewResult.getListData());
                            } else if (requestCode == REQ_NEXT) {
                                // Takes the page number captured with the request rather than
                                // adding one again.
                                mPageNumber = pageNumber;
                                mAdapter.setDataMore(beanNewResult.getListData());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached after success, after a non-100 code and after a parse error, so the
                    // spinner and the loading guard are always reset once a response arrives.
                    mSwipeRefreshLayout.setRefreshing(false);
                    isLoading = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void newNotepad() {
        AddOrUpdatePendingActivity.startActionForAdd(getActivity());
    }
}
