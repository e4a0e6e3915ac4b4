/*
 * Shows a paged list of agent products that match the search filters passed in at creation, and
 * falls back to an unfiltered list when the filtered first page comes back empty. newInstance puts
 * the filters into the argument Bundle, and onCreate copies them into fields. onCreateView binds
 * the views, wires the list and loads page one, and onStart loads page one again. getFirst and
 * getNext both call getGoodsSearch, whose callback replaces or appends adapter data and updates
 * mPageNumber, hasNextPage and isLoading. Once isRecomment is set, every later request leaves the
 * filters out.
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
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.Goods;
import com.lorvanix.enjoytheservice.bean.StoreAgentProduct;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.goods.adapter.SearchGoodsAdapter;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsDateActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class SearchGoodsFragment extends Fragment {


    /**
     * The ViewBinder assigns these three views when ButterKnife.bind runs, so they stay
     * package-visible for it.
     */
    RecyclerView mRecyclerView;
    LinearLayout mBlankSpaceLayout;
    NestedScrollView mRecyclerSV;
    /**
     * Kept in a field so the list's scroll listener can ask for visible positions.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set after each filtered page from whether that page came back full, and checked by both
     * scroll listeners before they ask for more.
     */
    private boolean hasNextPage = true;
    /**
     * True from the start of getGoodsSearch until its callback finishes, so scroll events during a
     * request do not start another one.
     */
    private boolean isLoading = false;
    /**
     * Last page shown; getNext asks for the page after it. It only moves forward when a next-page
     * response arrives, so after a failed request the next scroll asks for the same page again.
     */
    private int mPageNumber = 1;
    /**
     * Page size sent to the server; a filtered page with exactly this many items means more may
     * follow.
     */
    private final int mPageCount = 10;
    /**
     * Passed through HttpUtilPost and handed back to the callback, which compares against the
     * literals 1 and 2, so these values must stay in step with it.
     */
    private final static int REQ_FIRST = 1;
    private final static int REQ_NEXT = 2;
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String CONTENT = "CONTENT";
    private static final String EVALUATION = "EVALUATION";
    private static final String SALESVOLUME = "SALESVOLUME";
    private static final String PRICEORDER = "PRICEORDER";
    private static final String MINPRICE = "MINPRICE";
    private static final String MAXPRICE = "MAXPRICE";
    private static final String ADDRESS = "ADDRESS";
    private static final String BRANDNAME = "BRANDNAME";
    private static final String DISCOUNT = "DISCOUNT";
    private static final String SERVICE_PARENT_TYPE = "SERVICE_PARENT_TYPE";
    private static final String SERVICE_TYPE = "SERVICE_TYPE";
    /**
     * Filter values read from the arguments; a null value leaves that field out of the request.
     */
    private String mGoodsName;
    private String mEvaluation;
    private String mSalesVolume;
    private String mPriceOrder;
    private String mMinPrice;
    private String mMaxPrice;
    private String mAddress;
    private String mBrandName;
    private String mDisCount;
    private Goods mGoods;
    private String mServiceParentType;
    private String mServiceType;

    private String mDiscountAndService;

    private SearchGoodsAdapter mAdapter;
    /**
     * When true, getGoodsSearch sends no filters and the callback shows mBlankSpaceLayout. It is
     * set once, after the first page returns empty, and nothing here clears it.
     */
    private boolean isRecomment = false;

    public SearchGoodsFragment() {
        // Required empty public constructor
    }


    /**
     * Stores each filter under its key, nulls included, so the values come back through
     * getArguments when the system re-creates the fragment; discountAndService is read back as
     * mDisCount.
     */
    public static SearchGoodsFragment newInstance(String content, String evaluation, String salesvolume, String priceorder, String minprice, String maxprice, String address, String brandname, String discountAndService,String servicParent,String ServiceType) {
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        Bundle args = new Bundle();
        args.putString(CONTENT, content);
        args.putString(EVALUATION, evaluation);
        args.putString(SALESVOLUME, salesvolume);
        args.putString(PRICEORDER, priceorder);
        args.putString(MINPRICE, minprice);
        args.putString(MAXPRICE, maxprice);
        args.putString(ADDRESS, address);
        args.putString(BRANDNAME, brandname);
        args.putString(DISCOUNT, discountAndService);
        args.putString(SERVICE_PARENT_TYPE,servicParent);
        args.putString(SERVICE_TYPE,ServiceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every filter stays null, so the request carries only the fixed fields.
        if (getArguments() != null) {
            mGoodsName = getArguments().getString(CONTENT);
            mEvaluation = getArguments().getString(EVALUATION);
            mSalesVolume = getArguments().getString(SALESVOLUME);
            mPriceOrder = getArguments().getString(PRICEORDER);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_goods, container, false);
        // Binding has to come before initView, which uses the bound views right away.
        ButterKnife.bind(this, view);
        initView();
        getFirst();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from an opened product, so page one is fetched
        // again, replaces the list and resets mPageNumber to 1.
        getFirst();
    }

    /**
     * Wires the list, the adapter and both paging triggers; an exception is printed and swallowed,
     * so setup stops at the step that failed.
     */
    private void initView() {
        try {
            mRecyclerView.setNestedScrollingEnabled(false);

            // The adapter starts with no data; setData from the first response fills it.
            mAdapter = new SearchGoodsAdapter(getActivity(), null);
            layoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);

            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // lastItem holds the first fully visible position. During a downward scroll a
                    // page is requested when fewer than 8 items lie from there to the end.
                    // Example: with 10 items and position 3 first fully visible, 10 - 3 = 7, which
                    // triggers.
                    int lastItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (dy > 0 && hasNextPage && !isLoading &&
                            (mAdapter.getItemCount() - lastItem) < 8) {
                        getNext();
                    }
                }
            });

            mRecyclerView.setAdapter(mAdapter);

            // The list itself does not scroll, so paging follows the enclosing NestedScrollView.
            mRecyclerSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Pages when the scroll moved down and canScrollVertically(1) is false,
                    // meaning the bottom of mRecyclerSV is reached, with the same hasNextPage and
                    // isLoading gates as the list listener.
                    if (scrollY > oldScrollY && hasNextPage && !isLoading && !v.canScrollVertically(1)) {
                        getNext();
                    }
                }
            });


            mAdapter.setOnItemOnClickListener(new SearchGoodsAdapter.OnItemOnClickListener() {
                @Override
                public void onItemClicked(StoreAgentProduct storeAgentProduct) {
                    // Opens the product detail screen, passing the tapped product's id as a Long.
                    GoodsDateActivity.startActivity(getActivity(), Long.valueOf(storeAgentProduct.getStoreAgentProductId()));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取第一页
     */
    private void getFirst() {
        // Always asks for page 1 with REQ_FIRST, so the response replaces the list instead of
        // appending to it.
        getGoodsSearch(1, REQ_FIRST);
    }

    /**
     * 下一页
     */
    private void getNext() {
        // Example: after pages 1 and 2 are shown, mPageNumber is 2, so this asks for page 3.
        getGoodsSearch(mPageNumber + 1, REQ_NEXT);
    }

    /**
     * 获取服务商所有商品的方法
     *
     * @param pageNumber
     * @param reqCode
     */
    private void getGoodsSearch(final int pageNumber, final int reqCode) {
        try {
            // Set before the request is built, so scroll triggers that fire while it is in flight
            // are ignored.
            isLoading = true;
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.agentGoodsSearch);

            // Filters are sent only before the fallback; after it, only the fixed fields below go
            // out.
            if (!isRecomment) {

                if (mGoodsName != null) {
                    httpUtilPost.add("goodsName", mGoodsName);

                }

                if (mPriceOrder != null) {
                    // Only "1" and "2" are forwarded as priceOrder; any other value sends no price
                    // ordering.
                    if (mPriceOrder.equals("1")) {
                        httpUtilPost.add("priceOrder", 1);
                    } else if (mPriceOrder.equals("2")) {
                        httpUtilPost.add("priceOrder", 2);
                    }
                }

                // Sales and evaluation ordering ignore the value passed in: any non-null string
                // sends 2.
                if (mSalesVolume != null) {
                    httpUtilPost.add("salesOrder", 2);

                }

                if (mEvaluation != null) {
                    httpUtilPost.add("evaluationOrder", 2);

                }
                if (mBrandName != null) {
                    httpUtilPost.add("brandName", mBrandName);

                }
                if (mAddress != null) {
                    httpUtilPost.add("placeOfShipment", mAddress);

                }
                // Price bounds are sent as the strings they arrived as, with no parsing.
                if (mMinPrice != null) {
                    httpUtilPost.add("minPrice", mMinPrice);

                }
                if (mMaxPrice != null) {
                    httpUtilPost.add("maxPrice", mMaxPrice);
                }

                // Chooses at most one flag: "wholesale" sends wholesale=1, "coupon" sends
                // coupon=1, and any other value sends neither.
                if (mDisCount != null) {
                    if (mDisCount.equals("wholesale")) {
                        httpUtilPost.add("wholesale", 1);
                    }
                    if (mDisCount.equals("coupon")) {
                        httpUtilPost.add("coupon", 1);
                    }
                }

                if (mServiceParentType != null) {
                    httpUtilPost.add("serviceParentType", mServiceParentType);
                }
                if (mServiceType != null) {
                    httpUtilPost.add("serviceType", mServiceType);
                }
            }
            // Fixed fields sent with every request, filtered or not.
            httpUtilPost.add("status", "G5");
            httpUtilPost.add("pageNumber", pageNumber);
            httpUtilPost.add("pageCount", mPageCount);
            httpUtilPost.add("platform", "HCY");
            // The request code comes back as requestCode in the callback, which ties each response
            // to a first or next page.
            httpUtilPost.setRequestCode(reqCode);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String e, int code, int requestCode) {
                    // The fragment may already be detached when the failure arrives, hence the
                    // Activity check. isLoading is cleared either way so a later scroll can try
                    // again.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "网络连接错误", Toast.LENGTH_SHORT).show();
                    }
                    isLoading = false;
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    try {
                        // fastjson parses the response into a result whose list holds
                        // StoreAgentProduct. A parse failure or a missing list goes to the catch
                        // below.
                        BeanNewResult<StoreAgentProduct> result = JSON.parseObject(response,
                                new TypeReference<BeanNewResult<StoreAgentProduct>>(StoreAgentProduct.class) {
                                });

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
                                    // Example: with mPageCount 10, a page of 10 keeps paging on,
                                    // while a page of 7 or 0 turns it off.
                                    hasNextPage = result.getListData().size() == mPageCount;
                                    if (requestCode == 1) {
                                        mPageNumber = 1;
                                        mAdapter.setData(result.getListData());
                                    } else if (requestCode == 2) {
                                        // mPageNumber takes the requested number only after the
                                        // page has been appended.
                                        mAdapter.setDataMore(result.getListData());
                                        mPageNumber = pageNumber;
                                    }
                                }
                            } else {
                                // Fallback mode: the hint stays visible above the unfiltered
                                // items, which replace or extend the list as in the filtered
                                // branch.
                                mBlankSpaceLayout.setVisibility(View.VISIBLE);
                                if (requestCode == 1) {
                                    mPageNumber = 1;
                                    mAdapter.setData(result.getListData());
                                } else if (requestCode == 2) {
                                    mAdapter.setDataMore(result.getListData());
                                    mPageNumber = pageNumber;
                                }
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs after success, a non-100 code or a parse error alike, so paging is
                        // never left blocked by a finished response.
                        isLoading = false;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void  getGoodsSearchs(final int pageNumber, final int reqCode) {
        HttpUtilPost httpUtilPost = new HttpUtilPost();
        httpUtilPost.setUrl(Interface.agentGoodsSearch);

        httpUtilPost.add("pageNumber", pageNumber);
        httpUtilPost.add("pageCount", mPageCount);
        httpUtilPost.add("platform", "HCY");
        httpUtilPost.setRequestCode(reqCode);
        httpUtilPost.post(new PostCallBack() {
            @Override
            public void onFailure(String e, int code, int requestCode) {
                Toast.makeText(getActivity(), "网络连接错误", Toast.LENGTH_SHORT).show();
                isLoading = false;
            }

            @Override
            public void onResponse(String response, int requestCode) {
                try {
                    BeanNewResult<StoreAgentProduct> result = JSON.parseObject(response,
                            new TypeReference<BeanNewResult<StoreAgentProduct>>(StoreAgentProduct.class) {
                            });

                    if (result.getResCode() == 100) {
                        mBlankSpaceLayout.setVisibility(View.VISIBLE);
                        if (requestCode == 1) {
                            mPageNumber = 1;
                            mAdapter.setData(result.getListData());
                        } else if (requestCode == 2) {
                            mAdapter.setDataMore(result.getListData());
                            mPageNumber = pageNumber;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    isLoading = false;
                }
            }
        });
    }

    //推荐商品列表
    private void recommentGoodsList(){
        try {
            mGoodsName = null;
            mEvaluation = null;
            mSalesVolume = null;
            mPriceOrder = null;
            mMinPrice = null;
            mMaxPrice = null;
            mAddress = null;
            mBrandName = null;
            mDisCount = null;
            mServiceParentType = null;
            mServiceType = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
