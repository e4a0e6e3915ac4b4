/*
 * Shows the signed-in user's notebook-type notepads page by page, mPageCount per request. onStart
 * and pull-to-refresh both fetch page 1 and replace the list; scrolling down near the end fetches
 * mPageNumber + 1 and appends it. Both go through notepadGet, whose request code tells the reply
 * handler whether to replace or append, and the shared flags isLoading and hasNextPage stop the
 * scroll path while a request is out or after a short page. Tapping a row opens
 * AddOrUpdateNoteBook2Activity for that notepad, and newNotepad opens it for adding.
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
import com.lorvanix.enjoytheservice.home.notepad.AddOrUpdateNoteBook2Activity;
import com.lorvanix.enjoytheservice.home.notepad.OnButtonClickListener;
import com.lorvanix.enjoytheservice.home.notepad.adapter.NoteBookAdapter;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class NoteBookFragment extends Fragment implements OnButtonClickListener {

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;

    /**
     * Sent with each post and compared in onResponse to choose between replacing and appending.
     */
    private final static int REQ_FIRST = 1;
    private final static int REQ_NEXT = 2;

    /**
     * Starts true; each successful reply resets it from that page's size.
     */
    private boolean hasNextPage = true;
    /**
     * Set when a request starts and cleared in both callbacks; only the scroll path checks it, so
     * a refresh can start while another request is out.
     */
    private boolean isLoading = false;

    /**
     * Last page shown; advanced only by a successful next-page reply, so a failed load asks for
     * the same page again.
     */
    private int mPageNumber = 1;
    private int mPageCount = 10;

    NoteBookAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;


    public static NoteBookFragment newInstance() {

        Bundle args = new Bundle();

        NoteBookFragment fragment = new NoteBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public NoteBookFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_note_book, container, false);
        // Must run before the listener and initRecycle below, since it fills mSwipeRefreshLayout
        // and mRecyclerView.
        ButterKnife.bind(this,view);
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
        // Page 1 is refetched on every start, so the list is reloaded when the user returns from
        // the edit screen.
        getFirst();
    }

    private void initRecycle() {
        try {
            mAdapter = new NoteBookAdapter(getActivity(), null);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            // Paging needs all three: more pages, no request out, and fewer than three items past
            // the last visible one.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Only downward scrolling triggers paging. With 10 items and the last
                    // visible at position 8, 10 - 8 = 2 is below 3, so the next page loads.
                    if (dy > 0) {
                        if (hasNextPage&&!isLoading&&mAdapter.getItemCount()-lastPosition<3){
                            getNext();
                        }
                    }
                }
            });
            mAdapter.setOnItemClickListener(new NoteBookAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(HNotepad item) {
                    // Opens the edit screen with both the rich-text number and the full notepad.
                    AddOrUpdateNoteBook2Activity.startActionForUpdate(getActivity(), item.getRichTextNO(), item);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getFirst() {
        // Always page 1, whatever mPageNumber holds; a successful reply resets mPageNumber to 1.
        notepadGet(1, REQ_FIRST);
    }

    private void getNext() {
        notepadGet(mPageNumber + 1, REQ_NEXT);
    }

    private void notepadGet(final int pageNumber, final int requestCode) {
        try {
            isLoading = true;
            // The refresh spinner shows for next-page loads as well as reloads.
            mSwipeRefreshLayout.setRefreshing(true);
            HttpUtilPost http = new HttpUtilPost();
            http.setUrl(Interface.notepadGet);
            // The current user's bcn and the Notebooks type restrict the list to this user's
            // notebooks.
            http.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            http.add("notepadType", HNotepad.NotepadType.Notebooks.name());
            http.add("pageNumber", pageNumber);
            http.add("pageCount", mPageCount);
            http.setRequestCode(requestCode);
            http.post(new PostCallBack() {
                @Override
                public void onFailure(String error, int statusCode, int requestCode) {
                    // The fragment may be detached by the time the reply comes; then only the flag
                    // is cleared and no view or toast is touched.
                    if (getActivity() == null || getView() == null) {
                        isLoading = false;
                        return;
                    }
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    mSwipeRefreshLayout.setRefreshing(false);
                    isLoading = false;
                }

                @Override
                public void onResponse(String result, int requestCode) {
                    try {
                        BeanNewResult beanNewResult = JSON.parseObject(result, new TypeReference<BeanNewResult<HNotepad>>(HNotepad.class) {
                        });
                        if (beanNewResult.getResCode() == 100) {
                            // A full page means more may exist: 10 of 10 keeps paging on, 7 turns
                            // it off, and if exactly 10 exist, the next request returns 0 and
                            // turns it off.
                            hasNextPage = !(beanNewResult.getListData().size() != mPageCount);
                            if (requestCode == REQ_FIRST) {
                                mPageNumber = 1;
                                mAdapter.setData(beanNewResult.getListData());
                            } else if (requestCode == REQ_NEXT) {
                                mPageNumber = pageNumber;
                                mAdapter.setDataMore(beanNewResult.getListData());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // After the try, so the spinner and flag are cleared even on a bad code or a
                    // parse failure.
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
        AddOrUpdateNoteBook2Activity.startActionForAdd(getActivity());
    }
}
