/*
 * Lists the customer-service accounts the user follows, loaded page by page from the follow list
 * endpoint. onStart resets paging and requests page 1. A scroll listener requests the next page
 * when the user scrolls down near the end, guarded by isLoading and haveNext. Each response fills
 * the adapter and updates haveNext, switches to the empty layout, or rolls the page number back
 * through onPageLoadFailed. Tapping the chat action in a row opens NewsActivity for that account.
 */
package com.lorvanix.enjoytheservice.myChildModule.collection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HBlogFollow;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.myChildModule.collection.adapter.CollectionServiceAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.tcp.news.NewsActivity;
import com.lorvanix.greendao.domain.HUserIden;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 关注的客服
 */

public class CollectionServiceActivity extends ParentActivity {

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mTitleTV;
    ImageView mTitleSearchIV;
    RecyclerView mRecyclerView;
    LinearLayout mNoFindLayout;

    private CollectionServiceAdapter adapter;
    /**
     * Page size, sent as pageCount; a page with exactly this many items is taken to mean more may
     * follow.
     */
    private int mPageCount = 20;
    /**
     * Number of the last page requested; raised before each scroll load and lowered again if that
     * load fails.
     */
    private int mPageNumber;
    private boolean haveNext = true;
    /**
     * Set before a scroll load and cleared when it ends, so repeated onScrolled calls during one
     * request start no second one.
     */
    private boolean isLoading = false;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, CollectionServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_service);
        ButterKnife.bind(this);

        mTitleNameTV.setText("关注的客服");
        mTitleSetTV.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new CollectionServiceAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastPosition = manager.findLastCompletelyVisibleItemPosition();
                //滑动状态
                if (dy > 0) {
                    //滑动到底部了
                    if (!isLoading && haveNext && adapter.getItemCount() - lastPosition < 3) {
                        // Example: with 20 items and the last fully visible one at position 18, 20
                        // - 18 = 2 is below 3, so page mPageNumber + 1 is requested. Scrolling up
                        // (dy <= 0) never loads.
                        isLoading = true;
                        httpGetCollectionServiceList(++mPageNumber);
                    }
                }
            }
        });

        adapter.setOnClickListener(new CollectionServiceAdapter.OnClicklistener() {
            @Override
            public void onNews(HBlogFollow blogFollowData) {
                try {
                    // The chat opens with the ProductStaff identity and the followed account's
                    // number, store number, name, avatar and store details. Any exception while
                    // building these arguments is printed, and nothing opens.
                    NewsActivity.startAction(CollectionServiceActivity.this, null,
                            Integer.valueOf(HUserIden.ProductStaff.val()), blogFollowData.getBlogUserBcn(),
                            blogFollowData.getStoreNO(), blogFollowData.getBlogUserName(),
                            blogFollowData.getBlogUserHeadPic(), blogFollowData.getStore().getStoreName(),
                            blogFollowData.getStore().getWsStoreLogo(),
                            null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCall(HBlogFollow blogFollowData) {

            }
        });

        mReturnIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again, so the list reloads from page 1
        // rather than keeping earlier pages.
        this.mPageNumber = 1;
        this.haveNext = true;
        httpGetCollectionServiceList(mPageNumber);
    }

    /**
     * Example: if page 3 fails while mPageNumber is 3, it drops to 2, and the next scroll asks for
     * page 3 again. Page 1 is never rolled back, and a failure for an older page after a newer one
     * was requested leaves the number alone.
     */
    private void onPageLoadFailed(int refresh) {
        isLoading = false;
        if (refresh > 1 && refresh == mPageNumber) {
            mPageNumber--;
        }
    }

    /*
     * 获取客服收藏列表
     * */
    private void httpGetCollectionServiceList(final int refresh) {
        try {
            // Returns without a request once a page came back short. onStart sets haveNext to true
            // first, so page 1 always goes out.
            if (!this.haveNext) {
                return;
            }
            HttpUtilPost util = new HttpUtilPost();
            util.setUrl(Interface.followList);
            util.add("followUserBcn", UserSession.getPersonal().getBlessingCardNumber());
            util.add("pageNumber", refresh);
            util.add("pageCount", this.mPageCount);
            util.post(new PostCallBack() {
                @Override
                public void onFailure(String strResponse, int statusCode, int error_msg) {
                    // A network failure is handled like a rejected page: isLoading is cleared and
                    // the page number rolled back.
                    onPageLoadFailed(refresh);
                    Toast.makeText(CollectionServiceActivity.this,
                            "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String strResponse, int statusCode) {
                    try {
                        Log.e("获取商品收藏列表", strResponse);
                        // The TypeReference is given HBlogFollow.class as its type argument, so
                        // fastjson builds the list data as HBlogFollow items.
                        BeanNewResult<HBlogFollow> newResult =
                                JSON.parseObject(strResponse,
                                        new TypeReference<BeanNewResult<HBlogFollow>>(HBlogFollow.class) {
                                        });
                        Log.e("获取商品收藏列表", newResult.getSum() + "--");
                        // Only resCode 100 takes the display path; any other code counts as a
                        // failed page.
                        if (newResult.getResCode() == 100) {
                            //------------------数据集合为空，显示本页面为空
                            if (refresh == 1 && newResult.getListData().size() == 0) {
                                mNoFindLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                mNoFindLayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // Example: with mPageCount 20, a page of 20 items keeps haveNext
                                // true, while a page of 13 sets it false and stops further loads.
                                haveNext = newResult.getListData().size() == mPageCount;
                                // The second argument tells the adapter whether this is the first
                                // page.
                                adapter.setFollowList(newResult.getListData(), refresh == 1);
                                isLoading = false;
                            }
                        } else {
                            onPageLoadFailed(refresh);
                            Toast.makeText(CollectionServiceActivity.this,
                                    "异常", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
