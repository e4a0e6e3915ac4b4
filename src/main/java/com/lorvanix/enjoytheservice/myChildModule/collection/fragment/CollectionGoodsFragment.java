/*
 * Shows the signed-in user's favorited goods in a paged list, and falls back to an empty-state
 * layout when the first page has nothing. onStart resets paging and requests page 1. After that, a
 * scroll listener requests the next page whenever the list nears its end, guarded by isLoading and
 * haveNext. Each response is parsed with fastjson and handed to the adapter, with the page number
 * telling it whether this page starts the list. Tapping an item opens either the goods detail
 * screen or the store screen.
 */
package com.lorvanix.enjoytheservice.myChildModule.collection.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.GoodsFavorite;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsDateActivity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsStoreActivity;
import com.lorvanix.enjoytheservice.myChildModule.collection.adapter.CollectionGoodsAdapter;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class CollectionGoodsFragment extends Fragment {


    RecyclerView mRecyclerView;
    LinearLayout mNoFindLayout;


    private CollectionGoodsAdapter adapter;
    /**
     * Page size sent to the server; a page holding exactly this many items is taken to mean more
     * may follow.
     */
    private int mPageCount = 20;
    /**
     * Number of the last page requested, counting from 1. A failed page steps it back, and onStart
     * resets it.
     */
    private int mPageNumber;
    /**
     * Cleared once a page comes back short or empty. After that, no more requests are sent until
     * onStart starts over.
     */
    private boolean haveNext = true;
    /**
     * Set when a scroll triggers a request and cleared when that request ends, so fast scrolling
     * sends one page request at a time; the page-1 request from onStart does not set it.
     */
    private boolean isLoading = false;

    public static CollectionGoodsFragment newInstance() {
        CollectionGoodsFragment fragment = new CollectionGoodsFragment();
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_goods, container, false);
        ButterKnife.bind(this, view);
        // Adapter and listener setup is wrapped so that an exception here is printed and the
        // inflated view is still returned.
        try {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            adapter = new CollectionGoodsAdapter(getContext());
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(adapter);

            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastpisition = manager.findLastCompletelyVisibleItemPosition();
                    if (dy > 0) {
                        //向下滑动，判断是否在加载中
                        if (!isLoading && haveNext) {
                            //判断 未加载完毕的数量
                            int complishcount = adapter.getItemCount() - lastpisition;
                            // Worked example: with 20 items loaded and position 18 the last fully
                            // visible, 20 - 18 = 2 is under 3, so the next page is requested; only
                            // downward scrolls (dy > 0) reach this check.
                            if (complishcount < 3) {
                                isLoading = true;
                                // The pre-increment advances the counter before the call, so the
                                // callback's pageNumber equals mPageNumber unless onStart has
                                // reset it in the meantime.
                                httpGetCollectionList(++mPageNumber);
                            }
                        }
                    }
                }
            });

            // A goods tap opens the detail screen by the store agent product id; a service tap
            // opens the store by the product's agent store number.
            adapter.setOnClickListener(new CollectionGoodsAdapter.OnClickListener() {
                @Override
                public void onClickGoods(GoodsFavorite bean) {
                    GoodsDateActivity.startActivity(getActivity(), bean.getStoreAgentProductId());
                }

                @Override
                public void onClickService(GoodsFavorite bean) {
                    GoodsStoreActivity.startActivity(getActivity(), bean.getProduct().getAgentStoreNO());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;


    }

    /**
     * 网络请求
     *
     * @param pageNumber
     */
    private void httpGetCollectionList(int pageNumber) {

        try {
            // Once a short or empty page has arrived, every later request is dropped here until
            // onStart sets haveNext again.
            if (!haveNext) {
                return;
            }
            HttpUtilPost HttpGetShopCartDetailedList = new HttpUtilPost();
            HttpGetShopCartDetailedList.setUrl(Interface.goodsFavoriteList);
            // The request carries the current user's card number from UserSession plus the page
            // number and page size.
            HttpGetShopCartDetailedList.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            HttpGetShopCartDetailedList.add("pageNumber", pageNumber);
            HttpGetShopCartDetailedList.add("pageCount", mPageCount);
            HttpGetShopCartDetailedList.post(new PostCallBack() {
                @Override
                public void onFailure(String call, int errorType, int type) {
                    // Steps the counter back only for a later page that is still the newest
                    // request, so the next scroll asks for the same page again; page 1 and stale
                    // replies leave the counter alone.
                    if (pageNumber > 1 && pageNumber == mPageNumber) mPageNumber--;
                    isLoading = false;
                    Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String msg, int type) {
                    try {
                        Log.e("获取商品收藏列表", msg);
                        // The anonymous TypeReference subclass keeps the generic GoodsFavorite
                        // type so fastjson can build typed list items.
                        BeanNewResult<GoodsFavorite> data = JSON.parseObject(msg, new TypeReference<BeanNewResult<GoodsFavorite>>(GoodsFavorite.class) {
                        });
                        // Result code 100 is handled as success; any other code takes the same
                        // rollback path as a network failure.
                        if (data.getResCode() == 100) {
                            if (data.getListData().size() == 0) {
                                // An empty first page swaps the list out for the empty-state
                                // layout.
                                if (pageNumber == 1) {
                                    mNoFindLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    // 后续页为空：保留已加载的列表，停止分页
                                    haveNext = false;
                                    isLoading = false;
                                }
                            } else {
                                mNoFindLayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // A full page (20 of 20) keeps paging on; a shorter one, such as
                                // 13 items, ends it.
                                haveNext = data.getListData().size() == mPageCount;
                                // The second argument tells the adapter whether this is page 1 or
                                // a later page added to the list.
                                adapter.setList(data.getListData(), pageNumber == 1);
                                isLoading = false;
                            }
                        } else {
                            if (pageNumber > 1 && pageNumber == mPageNumber) mPageNumber--;
                            isLoading = false;
                            Toast.makeText(getActivity(), "异常", Toast.LENGTH_SHORT).show();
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

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts again, so returning from a detail screen reloads from
        // page 1 and turns paging back on.
        mPageNumber = 1;
        haveNext = true;
        httpGetCollectionList(1);
    }


}
