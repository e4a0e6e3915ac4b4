/*
 * Shows one paged list of disputes for the signed-in user. It shows either order goods that can
 * still be disputed or disputes already filed, chosen by the type argument. The first page is
 * requested in onResume and on pull-to-refresh, and later pages when scrolling nears the end. The
 * scroll listener and both HTTP callbacks share mPageNumber, haveNext and isLoading, which
 * together ensure only one page load is in flight and none is asked past the last page. Replies of
 * the first page replace the adapter's rows, and later replies append to them. Only the CAN_APPLE
 * and APPALD values cause requests.
 */
package com.lorvanix.enjoytheservice.myChildModule.disputes.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.lorvanix.enjoytheservice.bean.HTransactionDisputes;
import com.lorvanix.enjoytheservice.bean.StoreOrder;
import com.lorvanix.enjoytheservice.bean.StoreOrderGoods;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.myChildModule.disputes.DisputeAppleActivity;
import com.lorvanix.enjoytheservice.myChildModule.disputes.adapter.DisputListAdapter;

import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 *
 * 申诉相关模块，控制可申请与已申请的的加载
 *
 */
public class DisputeFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String Type="type";
    public static final String ALL = "All";
    public static final String CAN_APPLE = "CanApple";
    public static final String APPALD = "Appled";

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout mNoFindLayout;

    private String type;

    private DisputListAdapter adapter;

    /**
     * Page size sent to the server, and also the threshold below which a reply is taken to be the
     * last page.
     */
    private int mPageCount   = 10;
    /**
     * One-based page index, rolled back by a failed later-page request.
     */
    private int mPageNumber = 1;
    /**
     * Set false when a reply returns fewer than mPageCount entries; reset to true only by a
     * first-page load.
     */
    private boolean haveNext = true;

    // 记录数据是否在加载
    private boolean isLoading = false;

    /**
     * Passing the type through arguments lets it survive the fragment being recreated by the
     * system, unlike a constructor parameter.
     */
    public static DisputeFragment newInstance(String type)
    {
        DisputeFragment fragment = new DisputeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Type,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            type = getArguments().getString(Type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispute, container, false);
        // Must run before any view field is used below, since it is what assigns mRecyclerView and
        // the other views.
        ButterKnife.bind(this, view);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Needs type, which onCreate has already read from the arguments.
        adapter = new DisputListAdapter(getContext(),type);
        mRecyclerView.setAdapter(adapter);
        // Routes a tap on a filed dispute to viewing it, and a tap on the apply button to starting
        // a new dispute for those goods.
        adapter.setOnClickLinstener(new DisputListAdapter.OnClickLinstener()
        {
            @Override
            public void onClickGoods(HTransactionDisputes disputes) {
                DisputeAppleActivity.startLookDataActivity(getActivity(),disputes);
            }

            @Override
            public void onClickApple(StoreOrderGoods goods) {
                DisputeAppleActivity.startApplyActivity(getActivity(),goods);
            }
        });

        // 使用滚动监听器监听recycler的滚动，当滚动到倒数第三项时，主动加载下一页
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // 获取最后一个完全可见项的位置
                int pastLastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                // 判断是否是在下拉, ItemCount是recyclerView的所有项数， 当下拉倒数第三项的时候，主动请求加载
                if (dy > 0 && !isLoading && haveNext
                        && adapter.getItemCount() - pastLastVisibleItem < 3)
                {
                    // Set before the request so further scroll events cannot start a second load.
                    // For example, with 20 rows and the last fully visible position 18, 20 - 18 =
                    // 2 < 3 triggers page 2; at position 17 the gap is 3 and nothing happens.
                    isLoading = true;
                    // Advanced before the request; the failure callbacks step it back so the same
                    // page is asked again on the next scroll.
                    mPageNumber += 1;

                    // 根据不同的状态进行不同的请求
                    if (CAN_APPLE.equals(type))
                    {
                        httpGetDisputeCanApply(mPageNumber);
                    } else if (APPALD.equals(type))
                    {
                        httpGetDisputeAppled(mPageNumber);
                    }

                }
            }
        });

        // 刷新监听事件，重新获取请求,刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Reopens paging, since a refreshed first page may be followed by more pages
                // again.
                haveNext = true;
                if (CAN_APPLE.equals(type))
                {
                    mPageNumber = 1;
                    httpGetDisputeCanApply(mPageNumber);
                } else if (APPALD.equals(type))
                {
                    mPageNumber = 1;
                    httpGetDisputeAppled(mPageNumber);
                }

            }
        });

        return view;
    }


    /**
     * Runs on first display and on every return to the fragment, for example after
     * DisputeAppleActivity closes, so a newly filed dispute shows up.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 重新加载第一页数据
        haveNext = true;
        if (CAN_APPLE.equals(type))
        {
            mPageNumber = 1;
            httpGetDisputeCanApply(mPageNumber);
        } else if (APPALD.equals(type))
        {
            mPageNumber = 1;
            httpGetDisputeAppled(mPageNumber);
        }

    }

    // 请求可申请的数据
    private void httpGetDisputeCanApply(final int pageNumber)
    {
        try
        {
            // The scroll listener already checks haveNext, so this return mainly guards other
            // callers asking for a page past the end.
            if (pageNumber != 1 && !haveNext)
            {
                // 不是第一页且已经没有下一页时不再请求
                return;
            }

            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.disputesOrders);
            // This request is keyed by the shopping card number; the filed-dispute request uses
            // the blessing card number instead.
            httpUtilPost.add("scn",UserSession.getPersonal().getShoppingCardNumber());
            httpUtilPost.add("pageNumber",pageNumber);
            httpUtilPost.add("pageCount",mPageCount);
            httpUtilPost.post(new PostCallBack()
            {
                @Override
                public void onFailure(String errMsg, int errId, int attachId)
                {
                    // getActivity is null once the fragment is detached, so the toast is skipped
                    // then.
                    if (getActivity() != null)
                    {
                        Toast.makeText(getActivity(),"网络连接异常",Toast.LENGTH_SHORT).show();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Rolls back only if this request is still the latest page. For example, page
                    // 3 failing while mPageNumber is 3 sets it to 2 so scrolling retries page 3.
                    // If a refresh has since reset mPageNumber to 1, the two differ and nothing
                    // changes.
                    if (pageNumber > 1 && pageNumber == mPageNumber)
                    {
                        mPageNumber -= 1;
                    }
                    isLoading = false;
                }

                @Override
                public void onResponse(String result, int attachId)
                {
                    try
                    {
                        Log.e("可申请",result);
                        // The TypeReference carries the element class so fastjson builds
                        // StoreOrder objects inside the generic result.
                        BeanNewResult<StoreOrder> beanNewResult = JSON.parseObject(result, new TypeReference<BeanNewResult<StoreOrder>>(StoreOrder.class) {});
                        // Only resCode 100 changes the list.
                        if (beanNewResult.getResCode() == 100)
                        {
                            // Emptiness is judged on orders, not on the goods kept below. A first
                            // page whose orders all have disputed goods therefore shows an empty
                            // list rather than the no-find layout.
                            if (beanNewResult.getListData().size() == 0 && pageNumber == 1)
                            {
                                mNoFindLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else
                            {
                                mNoFindLayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }

                            List<StoreOrder>copyStoreOrders = beanNewResult.getListData();
                            // Counts orders, not goods rows. For example, 7 orders with a page
                            // size of 10 marks the last page even if they hold more than 10 goods.
                            if (copyStoreOrders.size() < mPageCount){
                                // 改变状态，代表已经到底了
                                haveNext = false;
                            }

                            //对数据进行转化
                            List<StoreOrderGoods>storeOrderGoodsCopys = new ArrayList<>();
                            // Flattens orders into goods rows, keeping only goods without a
                            // dispute id and linking each back to its order for the apply screen.
                            for (StoreOrder copyStoreOrder : copyStoreOrders)
                            {
                                for (StoreOrderGoods storeOrderGoods : copyStoreOrder.getGoodsList())
                                {
                                    if (storeOrderGoods.getTransactionDisputesId() == null)
                                    {
                                        storeOrderGoods.setStoreOrder(copyStoreOrder);
                                        storeOrderGoodsCopys.add(storeOrderGoods);
                                    }
                                }
                            }

                            // The first page replaces the goods list and later pages append,
                            // matching the adapter's setStartDate and setNextDate split.
                            if (pageNumber == 1)
                            {
                                adapter.setStartDate(storeOrderGoodsCopys,null);
                            } else
                            {
                                adapter.setNextDate(storeOrderGoodsCopys,null);
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Runs after the try, so the spinner stops and loading clears even if parsing
                    // threw.
                    mSwipeRefreshLayout.setRefreshing(false);
                    isLoading = false;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    // 请求已申请的数据
    private void httpGetDisputeAppled(final int pageNUmber)
    {
        try
        {
            if (pageNUmber != 1 && !haveNext)
            {
                // 不是第一页且已经没有下一页时不再请求
                return;
            }

            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.disputesGet);
            // Filed disputes are fetched by the blessing card number rather than the shopping card
            // number used for eligible goods.
            httpUtilPost.add("bcn",UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("pageNumber",pageNUmber);
            httpUtilPost.add("pageCount",mPageCount);
            httpUtilPost.post(new PostCallBack()
            {
                @Override
                public void onFailure(String errMsg, int errId, int attachId)
                {
                    Toast.makeText(getActivity(),"网络连接异常",Toast.LENGTH_SHORT).show();
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Same rollback rule as for eligible goods: only the latest page request above
                    // page 1 steps mPageNumber back.
                    if (pageNUmber > 1 && pageNUmber == mPageNumber)
                    {
                        mPageNumber -= 1;
                    }
                    isLoading = false;
                }

                @Override
                public void onResponse(String result, int attachId)
                {
                    try
                    {
                        // Stopped before parsing, so a parse exception still ends the refresh
                        // spinner.
                        mSwipeRefreshLayout.setRefreshing(false);
                        Log.e("已申请",result);
                        BeanNewResult<HTransactionDisputes> beanNewResult = JSON.parseObject(result, new TypeReference<BeanNewResult<HTransactionDisputes>>(HTransactionDisputes.class) {});
                        if (beanNewResult.getResCode() == 100)
                        {
                            // On an empty first page the adapter keeps its earlier rows, and only
                            // the list is hidden.
                            if (beanNewResult.getListData().size() == 0 && pageNUmber == 1)
                            {
                                mNoFindLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else
                            {
                                mNoFindLayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);

                                List<HTransactionDisputes>disputesCopys = beanNewResult.getListData();

                                // A short page marks the end. For example, 4 disputes with a page
                                // size of 10 sets haveNext false, and no further page is requested
                                // until a refresh.
                                if (disputesCopys.size() < mPageCount)
                                {
                                    haveNext = false;
                                }

                                if (pageNUmber == 1)
                                {
                                    adapter.setStartDate(null,disputesCopys);
                                } else
                                {
                                    adapter.setNextDate(null,disputesCopys);
                                }
                            }

                            // Clearing the flag lets the scroll listener ask for the following
                            // page.
                            isLoading = false;
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            // Reached when building or sending the request throws, such as a failing session
            // lookup; the spinner is stopped so refresh does not spin forever.
            e.printStackTrace();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

}
