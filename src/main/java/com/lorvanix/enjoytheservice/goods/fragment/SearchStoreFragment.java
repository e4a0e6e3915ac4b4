/*
 * Shows a paged list of stores for a search query, and falls back to an unfiltered list, with the
 * blank-space hint visible, when the filtered first page comes back empty. newInstance puts the
 * arguments into a Bundle, and onCreate copies them into fields. onCreateView binds the views,
 * wires the list and loads page one, and onStart loads page one again. getFirst and getNext both
 * call searchStore, whose callback replaces or appends adapter data and updates mPageNumber,
 * hasNextPage and isLoading. Apart from sort and paging, the only filter sent is the query text,
 * or a service type in its place.
 */
package com.lorvanix.enjoytheservice.goods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanStoreSearchResult;
import com.lorvanix.enjoytheservice.bean.Goods;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.goods.adapter.SearchStoreAdapter;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsStoreActivity;

import java.util.regex.Pattern;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class SearchStoreFragment extends Fragment {
    /**
     * The ViewBinder assigns these three views when ButterKnife.bind runs, so they stay
     * package-visible for it.
     */
    RecyclerView mRecyclerView;
    LinearLayout mBlankSpaceLayout;
    NestedScrollView mRecyclerSV;
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String CONTENT = "CONTENT";
    private static final String SORT = "SORT";
    private static final String MINPRICE = "MINPRICE";
    private static final String MAXPRICE = "MAXPRICE";
    private static final String ADDRESS = "ADDRESS";
    private static final String BRANDNAME = "BRANDNAME";
    private static final String DISCOUNT = "DISCOUNT";
    private static final String SERVICE_PARENT_TYPE = "SERVICE_PARENT_TYPE";
    private static final String SERVICE_TYPE = "SERVICE_TYPE";
    /**
     * Kept in a field so the list's scroll listener can ask for the last visible position.
     */
    private LinearLayoutManager layoutManager;
    private String mStoreName;
    private String mSort;
    private String mMinPrice;
    private String mMaxPrice;
    private String mAddress;
    private String mBrandName;
    private String mDisCount;
    private Goods mGoods;
    private String mServiceParentType;
    private String mServiceType;
    /**
     * Page size sent to the server; a filtered page with exactly this many stores keeps paging on.
     */
    private int mPageCount = 10;
    private String mDiscountAndService;

    private SearchStoreAdapter mAdapter;

    /**
     * Last page shown; only a next-page response moves it forward, so a failed request is asked
     * for again on the next scroll.
     */
    private int mPageNumber = 1;
    private boolean hasNextPage = true;
    /**
     * True from the start of searchStore until its callback finishes, and checked by both scroll
     * listeners.
     */
    private boolean isLoading = false;

    /**
     * getFirst and getNext pass the literals 1 and 2, and the callback compares against the same
     * literals, so these values must stay in step with them.
     */
    private final static int REQ_FIRST = 1;
    private final static int REQ_NEXT = 2;
    /**
     * When true, searchStore sends no query or service type, and the callback shows
     * mBlankSpaceLayout. It is set once, after an empty first page, and nothing here clears it.
     */
    private boolean isRecomment = false;

    public SearchStoreFragment() {
        // Required empty public constructor
    }

    /**
     * discountAndService is stored under DISCOUNT. Each value, null included, comes back through
     * getArguments when the system re-creates the fragment.
     */
    public static SearchStoreFragment newInstance(String content, String sort, String minprice, String maxprice, String address, String brandname, String discountAndService,String servicParent,String servicType) {
        SearchStoreFragment fragment = new SearchStoreFragment();
        Bundle args = new Bundle();
        args.putString(CONTENT, content);
        args.putString(SORT, sort);
        args.putString(MINPRICE, minprice);
        args.putString(MAXPRICE, maxprice);
        args.putString(ADDRESS, address);
        args.putString(BRANDNAME, brandname);
        args.putString(DISCOUNT, discountAndService);
        args.putString(SERVICE_PARENT_TYPE,servicParent);
        args.putString(SERVICE_TYPE,servicType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies each argument into the field that searchStore and the callbacks read.
        if (getArguments() != null) {
            mStoreName = getArguments().getString(CONTENT);
            mSort = getArguments().getString(SORT);
            mMinPrice = getArguments().getString(MINPRICE);
            mMaxPrice = getArguments().getString(MAXPRICE);
            mAddress = getArguments().getString(ADDRESS);
            mBrandName = getArguments().getString(BRANDNAME);
            mDisCount = getArguments().getString(DISCOUNT);
            mServiceParentType = getArguments().getString(SERVICE_PARENT_TYPE);
            mServiceType = getArguments().getString(SERVICE_TYPE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, for example after returning from a store page, so page one is
        // fetched again, replaces the list and resets mPageNumber to 1.
        getFirst();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_store, container, false);
        // Binding has to come before initRecycle, which uses the bound views right away.
        ButterKnife.bind(this, view);
        initRecycle();
        getFirst();
        return view;
    }

    /**
     * Sets up the list, the adapter and both paging triggers; an exception is printed and
     * swallowed, so setup stops at the step that failed.
     */
    private void initRecycle() {
        try {
            mRecyclerView.setNestedScrollingEnabled(false);

            // The adapter starts with no data; setData from the first response fills it.
            mAdapter = new SearchStoreAdapter(getActivity(), null);
            layoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);

            mRecyclerView.setAdapter(mAdapter);

            // The list itself does not scroll, so paging follows the enclosing NestedScrollView.
            mRecyclerSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Pages when the scroll moved down and canScrollVertically(1) is false,
                    // meaning mRecyclerSV has reached its bottom.
                    if (scrollY > oldScrollY && hasNextPage && !isLoading && !v.canScrollVertically(1)) {
                        getNext();
                    }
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
                    // Last visible row. The next page loads when fewer than 3 rows follow
                    // it during a downward scroll. Example: with 10 items and row 8 visible, 2
                    // remain.
                    int lastItem = layoutManager.findLastVisibleItemPosition();
                    if (dy > 0 && hasNextPage && !isLoading &&
                            (mAdapter.getItemCount() - lastItem) < 3) {
                        getNext();
                    }
                }
            });

            mAdapter.setOnItemOnClickListener(new SearchStoreAdapter.OnItemOnClickListener() {
                @Override
                public void onItemClicked(BeanStoreSearchResult.StoreData storeData) {
                    // Opens the store page using the store number of the tapped row's store.
                    GoodsStoreActivity.startActivity(getActivity(), storeData.getStore().getStoreNumber());
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //上拉--第一页
    public void getFirst() {
        // Public, unlike getNext. Request code 1 makes the response replace the list and reset
        // mPageNumber to 1.
        searchStore(1, 1);
    }

    //下滑--下一页
    private void getNext() {
        // Example: after pages 1 and 2 are shown, mPageNumber is 2, so this asks for page 3 with
        // request code 2.
        searchStore(mPageNumber + 1, 2);
    }

    /**
     * 搜索页搜索
     *
     * @param pageNumber 加载页码
     * @param reqCode    请求码
     */
    private void searchStore(final int pageNumber, final int reqCode) {
        try {
            // Set before the request is built, so scroll triggers that fire while it is in flight
            // are ignored.
            isLoading = true;
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.storeSearch);

            if (!isRecomment) {
                // matches() tests the whole query against [0-9]*. Example: "13800" is sent as
                // phone and "Shop 1" as storeName.
                String reg = "[0-9]*";
                Pattern pattern = Pattern.compile(reg);
                // An all-digit query is searched as a phone number
                if (mStoreName == null) {
                    // With no query text, the service type is sent as storeName, or the parent
                    // type when the service type is empty.
                    if (mServiceType.equals("")) {
                        httpUtilPost.add("storeName", mServiceParentType);
                    } else {
                        httpUtilPost.add("storeName", mServiceType);
                    }
                } else if (!pattern.matcher(mStoreName).matches()) {
                    httpUtilPost.add("storeName", mStoreName);
                } else {
                    httpUtilPost.add("phone", mStoreName);
                }
            }
            // sort and the paging fields go out in both modes; sort is sent as passed in, even
            // after the fallback.
            httpUtilPost.add("sort", mSort);
            httpUtilPost.add("pageNumber", pageNumber);
            httpUtilPost.add("pageCount", mPageCount);

            // goodsEnable=1 is a fixed field on every request.
            httpUtilPost.add("goodsEnable", 1);
            httpUtilPost.setRequestCode(reqCode);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String e, int code, int requestCode) {
                    // The fragment may already be detached when the failure arrives, hence the
                    // Activity check; isLoading is cleared either way.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                    isLoading = false;
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    try {
                        // fastjson parses the response directly into BeanStoreSearchResult. A
                        // parse failure or a missing list goes to the catch, and the finally block
                        // still clears isLoading.
                        BeanStoreSearchResult result = JSON.parseObject(response, BeanStoreSearchResult.class);

                        // Only resCode 100 changes the screen; other codes leave the list as it
                        // was.
                        if (result.getResCode() == 100) {

                            if (!isRecomment) {
                                // No matches on the first page: reload without filters and show
                                // the blank-space hint. An empty next page ends paging below.
                                if (result.getListData().size() == 0 && requestCode == 1) {
                                    isRecomment = true;
                                    getFirst();
                                } else {
                                    mBlankSpaceLayout.setVisibility(View.GONE);
                                    // Example: with mPageCount 10, a page of 10 stores keeps
                                    // paging on, while a page of 4 turns it off.
                                    hasNextPage = result.getListData().size() == mPageCount;
                                    if (requestCode == 1) {
                                        mPageNumber = 1;
                                        mAdapter.setData(result.getListData());
                                    } else if (requestCode == 2) {
                                        // Next pages are appended with addData, and only then does
                                        // mPageNumber take the requested number.
                                        mAdapter.addData(result.getListData());
                                        mPageNumber = pageNumber;
                                    }
                                }
                            } else {
                                // Fallback mode: the hint stays visible above the unfiltered
                                // stores, which replace or extend the list as in the filtered
                                // branch.
                                mBlankSpaceLayout.setVisibility(View.VISIBLE);
                                if (requestCode == 1) {
                                    mPageNumber = 1;
                                    mAdapter.setData(result.getListData());
                                } else if (requestCode == 2) {
                                    mAdapter.addData(result.getListData());
                                    mPageNumber = pageNumber;
                                }
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        isLoading = false;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
