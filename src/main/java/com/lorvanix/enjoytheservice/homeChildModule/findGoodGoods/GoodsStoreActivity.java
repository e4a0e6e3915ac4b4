/*
 * Shows one store: its name and owner picture, follower count, level, a follow button, a pageable
 * grid of the store's products and a list of its service appraisals. onCreate reads the store
 * number from the intent, wires up the views and then sends five HTTP requests, whose callbacks
 * fill the views as responses come in. The scroll listener slides the header up by the scroll
 * distance. When the scroll reaches the bottom, it requests the next page for whichever tab
 * mGrideType names, and each have-next flag stops paging once a short page comes back. The follow
 * and chat actions read mStore, which only the store request sets.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanAgentProductPersonGetResult;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.BeanProduct;
import com.lorvanix.enjoytheservice.bean.BeanServiceAppraisals;
import com.lorvanix.enjoytheservice.bean.BeanStaffStoreGoodsResult;
import com.lorvanix.enjoytheservice.bean.BeanStorePageResult;
import com.lorvanix.enjoytheservice.bean.Store;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.DensityUtil;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.tcp.news.NewsActivity;
import com.lorvanix.enjoytheservice.utils.CScrollView;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.enjoytheservice.utils.GetViewUtils;
import com.lorvanix.greendao.domain.HUserIden;
import com.sl.simplerichtext.bean.BeanResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * {找货}商品-店铺类
 */
public class GoodsStoreActivity extends ParentActivity {
    /**
     * Fields with package access are filled by GoodsStoreActivity$$ViewBinder during
     * ButterKnife.bind in onCreate, and its unbind clears them again.
     */
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mTitleTV;
    ImageView mTitleSearchIV;
    TextView mPlaceHolderView;
    GridLayout mGridLayout;
    LinearLayout mDownLLayout;
    CScrollView mScrollView;
    CircleImageView mServiceImage;
    TextView mRankTV;
    TextView textView9;
    TextView mFansNumberTV;
    TextView textView10;
    TextView mFollowMeButtonTV;
    TextView mServiceButton;
    TextView textView11;
    RadioButton mAgentGoodsRB;
    RadioButton mServiceEvaluateRB;
    RadioGroup mGoodsRG;
    LinearLayout mUpLLayout;
    LinearLayout mServiceGridLayout;
    /**
     * Set only by the httpGetStore response, from the first element of its list; httpblogFollow
     * and the chat button both read it, so they need that response first.
     */
    private Store mStore;
    /**
     * 滑动到顶部可离开的高度
     */
    private int mCanPassedHeight = 0;

    /**
     * Chooses which list the bottom-of-scroll handler pages; the radio group listener switches it,
     * and it starts on the goods tab.
     */
    private GrideType mGrideType = GrideType.AgentGoods;
    /**
     * 商品集合
     */
    List<BeanProduct> mGoodsList;
    /**
     * Holds every appraisal loaded so far, in page order; a page 1 response replaces its contents.
     */
    List<BeanServiceAppraisals> mAppraisalsList;
    /**
     * Intent extra key under which startActivity passes the store number and onCreate reads it
     * back.
     */
    public static String RECOMMEND_KEY = "HGoodsRecommend";
    private String mStoreNo;
    /**
     * Page size sent with both list requests; a response shorter than this marks the last page,
     * e.g. 12 items against 20 ends paging.
     */
    private int mPageCount = 20;
    /**
     * Last goods page requested; the scroll handler increments it before each further request.
     */
    private int mGoodsPageNumber = 1;
    /**
     * Once false, httpGetGoods returns without sending anything, and nothing in this class sets it
     * back to true.
     */
    private boolean mGoodsHaveNext = true;
    /**
     * Paging state for service appraisals, handled by httpGetService the same way the goods fields
     * are handled.
     */
    private int mServicePageNumber = 1;
    private boolean mServiceHaveNext = true;

    /**
     * 开启当前活动的启动器
     *
     * @param activity 前一个页面
     * @param storeNo  店铺编号
     */
    public static void startActivity(Activity activity, String storeNo) {
        Intent intent = new Intent(activity, GoodsStoreActivity.class);
        intent.putExtra(RECOMMEND_KEY, storeNo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_store);
        // Binding has to come after setContentView so the binder finds the views, and before
        // initView, which uses them.
        ButterKnife.bind(this);
        // Any exception during setup is printed and the remaining steps are skipped.
        try {
            mStoreNo = getIntent().getStringExtra(RECOMMEND_KEY);
            initView();
            initLayout();
            // Starting both counters at 1 makes the first responses clear their containers and
            // rebuild them.
            mGoodsPageNumber = 1;
            httpGetGoods(mGoodsPageNumber);
            mServicePageNumber = 1;
            httpGetService(mServicePageNumber);
            httpGetStore();
            httpGetStorePage();
            httpGetAgentProductPerson();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLayout() {
        // The header may slide up at most 190 dp, converted to pixels so it can be compared with
        // scroll offsets.
        mCanPassedHeight = DensityUtil.dip2px(this, 190);
        // Besides recording the tab in mGrideType, this switches which container is visible:
        // mDownLLayout, which wraps the goods grid, or the appraisals container.
        mGoodsRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mAgentGoodsRB) {
                    mGrideType = GrideType.AgentGoods;
                    mDownLLayout.setVisibility(View.VISIBLE);
                    mServiceGridLayout.setVisibility(View.GONE);
                } else if (checkedId == R.id.mServiceEvaluateRB) {
                    mGrideType = GrideType.ServiceEvaluate;
                    mDownLLayout.setVisibility(View.GONE);
                    mServiceGridLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void passedUpLayout(int topMargin) {
        // The cast requires mUpLLayout's parent to be a RelativeLayout and throws
        // ClassCastException otherwise; a negative topMargin pulls the header up.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mUpLLayout.getLayoutParams();
        lp.topMargin = topMargin;
        mUpLLayout.setLayoutParams(lp);
    }

    /**
     * 初始化View
     */
    private void initView() {
        try {
            // The lists are created here, before any request is sent, so the response callbacks
            // can clear them and append to them.
            mGoodsList = new ArrayList<>();
            mAppraisalsList = new ArrayList<>();
            mTitleSearchIV.setVisibility(View.GONE);
            mTitleSetTV.setVisibility(View.GONE);
            // The appraisals container starts hidden because the goods tab is the default
            // mGrideType.
            mServiceGridLayout.setVisibility(View.GONE);
            mScrollView.setOnMyScrollChangedListener(new CScrollView.OnMyScrollChangedListener() {
                @Override
                public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Log.e(TAG, "t=" + scrollY);
                    // 未达到指定距离，就需要滚动
                    if (mCanPassedHeight > scrollY) {
                        // Below the limit the header moves one for one with the content, e.g.
                        // scrollY 100 gives topMargin -100; from mCanPassedHeight on it stays at
                        // -mCanPassedHeight.
                        passedUpLayout(-scrollY);
                    } else {
                        passedUpLayout(-mCanPassedHeight);
                    }
                    // Bottom means the scroll offset equals content height minus viewport height,
                    // e.g. child 3000 px, view 1000 px, scrollY 2000.
                    if (mScrollView.getChildAt(0).getHeight() - mScrollView.getHeight() == mScrollView.getScrollY()) {
                        switch (mGrideType) {
                            case Service:
                                break;
                            case ServiceEvaluate:
                                // The counter is incremented before the call, so page 2 follows
                                // page 1; the have-next check is inside the request method.
                                httpGetService(++mServicePageNumber);
                                break;
                            case AgentGoods:
                                httpGetGoods(++mGoodsPageNumber);
                                break;
                        }
                    }
                }
            });
            mGoodsRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == mAgentGoodsRB.getId()) {
                        mGrideType = GrideType.AgentGoods;
                    } else if (checkedId == mServiceEvaluateRB.getId()) {
                        mGrideType = GrideType.ServiceEvaluate;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the follower count, store level and whether the session user follows the store,
     * sending the store number and the session user's getBlessingCardNumber value.
     */
    private void httpGetStorePage() {
        try {
            HttpUtilPost up = new HttpUtilPost();
            up.setUrl(Interface.storePage);
            up.add("storeNO", mStoreNo);
            up.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            up.post(new PostCallBack() {
                @Override
                public void onFailure(String errorText, int recieveCode, int baseErrorCode) {
                    Toast.makeText(GoodsStoreActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int relustCode) {
                    try {
                        Log.e("httpGetStorePage", result);
                        BeanStorePageResult b = JSON.parseObject(result, BeanStorePageResult.class);
                        // Result code 100 is the only one treated as success by every request in
                        // this class.
                        if (b.getResCode() == 100) {
                            // From 10000 followers up, the count is shown in units of 万 using
                            // plain double division, e.g. 25000 becomes 2.5万 and 12345 becomes
                            // 1.2345万.
                            if (b.getFollowCount() < 10000) {
                                mFansNumberTV.setText(b.getFollowCount() + "");
                            } else {
                                mFansNumberTV.setText(((double) b.getFollowCount()) / 10000 + "万");
                            }
                            try {
                                // A null level is shown as 0; if getStore returns null, the
                                // exception goes to the inner catch and rank and follow label stay
                                // as they were.
                                if (b.getStore().getLevel() == null) {
                                    mRankTV.setText("0");
                                } else {
                                    mRankTV.setText(b.getStore().getLevel() + "");
                                }
                                // An isFollow of 1 shows 已关注, which onViewClicked checks to ignore
                                // further follow taps; any other value shows 关注.
                                if (b.getIsFollow() == 1) {
                                    mFollowMeButtonTV.setText("已关注");
                                } else {
                                    mFollowMeButtonTV.setText("关注");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(GoodsStoreActivity.this, "获取粉丝数量发生异常", Toast.LENGTH_SHORT).show();
                            try {
                                Log.e("异常信息", b.getErrorText());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    /**
     * 查询店铺
     */
    private void httpGetStore() {
        // Asks for page 1 with page size 1 and then uses element 0 of the list, so only the first
        // match counts.
        HttpUtilPost up = new HttpUtilPost();
        up.setUrl(Interface.storeGet);
        up.add("storeNO", mStoreNo);
        up.add("pageNumber", 1);
        up.add("pageCount", 1);
        up.setProgressDialogEnable(this, true);
        up.post(new PostCallBack() {
            @Override
            public void onFailure(String errorText, int recieveCode, int baseErrorCode) {
                Toast.makeText(GoodsStoreActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String result, int relustCode) {
                Log.e("httpGetStore", result);
                BeanNewResult<Store> b = JSON.parseObject(result,
                        new TypeReference<BeanNewResult<Store>>(Store.class) {
                        });
                if (b.getResCode() == 100) {
                    mStore = b.getListData().get(0);
                    mTitleNameTV.setText(mStore.getStoreName());
                    // The owner's head picture path goes through Config.Url before Glide loads it
                    // as a bitmap into mServiceImage.
                    GlideApp.with(GoodsStoreActivity.this).asBitmap().load(Config.Url(mStore.getShopkeeperHeadPic()))
                            .into(mServiceImage);
                } else {
                    Toast.makeText(GoodsStoreActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 添加商品进控件
     */
    private void addAgentGoods(int pageNumber, List<BeanProduct> list) {
        // Page 1 clears the grid so a reload does not stack on old cards, while later pages
        // append. This runs before the null and empty checks, so an empty first page still leaves
        // the grid empty.
        if (pageNumber == 1) {
            mGridLayout.removeAllViews();
        }
        mGridLayout.setColumnCount(2);
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Each card is sized to half the grid's width at that moment, e.g. 720 px gives 360 px
            // cards, to match the two columns.
            ConstraintLayout.LayoutParams llp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

            /**通过{@link GridLayout}实现格控件**/
            llp.width = mGridLayout.getWidth() / 2;
            // Tapping a card's image opens GoodsDateActivity with the product's store agent
            // product id.
            GetViewUtils.OnAgentGoodsClickedListener listener = new GetViewUtils.OnAgentGoodsClickedListener() {
                @Override
                public void onClickedGoodsImage(BeanProduct product) {
                    GoodsDateActivity.startActivity(GoodsStoreActivity.this, product.getProduct().getStoreAgentProductId());
                }

                @Override
                public void onClickedAddCar(BeanProduct product) {

                }
            };
            LinearLayout layout = GetViewUtils.getAgentGoodsView(this, list.get(i), llp, listener);
            // Even indexes get the 8 dp gap on the right and odd ones on the left, leaving a gap
            // between paired cards. Parity is counted per page, so it matches the column only
            // while every earlier page held an even count, as full 20-item pages do.
            if (i % 2 == 0) {
                layout.setPadding(0, DensityUtil.dip2px(this, 8), DensityUtil.dip2px(this, 8), DensityUtil.dip2px(this, 8));
            } else {
                layout.setPadding(DensityUtil.dip2px(this, 8), DensityUtil.dip2px(this, 8), 0, DensityUtil.dip2px(this, 8));
            }
            mGridLayout.addView(layout);
        }
    }

    /**
     * 添加服务评价进容器
     */
    private void addServiceEvauate(int pageNumber, List<BeanServiceAppraisals> list) {
        // Same page-1 reset as the goods grid; each appraisal becomes one view from
        // GetViewUtils.getServiceView and is appended in order.
        if (pageNumber == 1) {
            mServiceGridLayout.removeAllViews();
        }
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ConstraintLayout view = GetViewUtils.getServiceView(this, list.get(i));
            mServiceGridLayout.addView(view);
        }
    }

    /**
     * Replaces the binder's click listener on mServiceButton with one that opens NewsActivity,
     * using the contact from result and the store details from mStore; a null result leaves the
     * old listener in place. If mStore is still null at tap time, the exception is caught and
     * nothing opens.
     */
    private void setServiceDate(final BeanAgentProductPersonGetResult result) {
        if (result != null) {
            mServiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        NewsActivity.startAction(
                                GoodsStoreActivity.this, null, HUserIden.ProductStaff.val(),
                                result.getBcn(), mStore.getStoreNumber(),
                                result.getName(), result.getHeadPic(),
                                mStore.getStoreName(),
                                mStore.getWsStoreLogo(), result.getPhone());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

    }

    /**
     * 获取产品客服信息
     */
    public void httpGetAgentProductPerson() {
        HttpUtilPost huPost = new HttpUtilPost();
        huPost.setUrl(Interface.agentProductPersonGet);
        huPost.add("storeNO", mStoreNo);
        huPost.post(new PostCallBack() {
            @Override
            public void onFailure(String errorText, int recieveCode, int baseErrorCode) {
                Toast.makeText(GoodsStoreActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String result, int relustCode) {
                Log.e("获取代理产品的产品客服信息", result);
                BeanAgentProductPersonGetResult b = JSON.parseObject(result, BeanAgentProductPersonGetResult.class);
                // Only code 100 installs the chat action; 101 shows the 产品不存在 toast, and any other
                // code shows a generic error and logs errorText.
                if (b.getResCode() == 100) {
                    setServiceDate(b);
                } else if (b.getResCode() == 101) {
                    Toast.makeText(GoodsStoreActivity.this, "产品不存在", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(GoodsStoreActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                    try {
                        Log.e("错误信息", b.getErrorText());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Receives clicks from all three bound views; mServiceButton has no case, so its clicks do
     * nothing here until setServiceDate takes it over.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mFollowMeButtonTV:
                // The label doubles as follow state. It is set to 已关注 before the request so repeat
                // taps return early, and httpblogFollow puts 关注 back on any failure.
                if (mFollowMeButtonTV.getText().toString().equals("已关注")) {
                    return;
                }
                mFollowMeButtonTV.setText("已关注");
                httpblogFollow();
                break;
        }
    }

    /**
     * 关注店铺
     */
    private void httpblogFollow() {
        // Sends an add request linking mStore's card number to the session user's card number; a
        // null mStore throws into the outer catch, which restores the label.
        try {
            HttpUtilPost up = new HttpUtilPost();
            up.setUrl(Interface.blogFollow);
            up.add("type", "add");
            up.add("blogUserBcn", mStore.getBlessingCardNumber());
            up.add("followUserBcn", UserSession.getPersonal().getBlessingCardNumber());
            up.post(new PostCallBack() {
                @Override
                public void onFailure(String errorText, int recieveCode, int baseErrorCode) {
                    mFollowMeButtonTV.setText("关注");
                    Toast.makeText(GoodsStoreActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int relustCode) {
                    Log.e("关注店铺", result + "---");
                    BeanResult b = JSON.parseObject(result, BeanResult.class);
                    if (b.getResCode() == 100) {
                        Toast.makeText(GoodsStoreActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                        // On success the store page is fetched again, so the follower count and
                        // label show the server's values.
                        httpGetStorePage();
                    } else {
                        mFollowMeButtonTV.setText("关注");
                        Toast.makeText(GoodsStoreActivity.this, "关注失败", Toast.LENGTH_SHORT).show();
                        Log.e("错误信息", result);
                    }
                }
            });
        } catch (Exception e) {
            mFollowMeButtonTV.setText("关注");
            e.printStackTrace();
        }
    }


    private void httpGetGoods(int pageNumber) {
        try {
            // Stops once an earlier response came back short.
            if (!mGoodsHaveNext) {
                return;
            }
            HttpUtilPost huPost = new HttpUtilPost();
            huPost.setUrl(Interface.staffStoreGoods);
            huPost.add("storeNumber", mStoreNo);
            huPost.add("pageNumber", pageNumber);
            huPost.add("pageCount", mPageCount);
            huPost.setProgressDialogEnable(this, true);
            for (Map.Entry<String, String> p : huPost.getParams().entrySet()) {
                Log.e(p.getKey(), p.getValue());
            }

            huPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorText, int recieveCode, int baseErrorCode) {
                    Toast.makeText(GoodsStoreActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int relustCode) {
                    Log.e("MyGoodsFragment", result);
                    BeanStaffStoreGoodsResult b = JSON.parseObject(result, BeanStaffStoreGoodsResult.class);
                    if (b.getResCode() == 100) {
                        // A page shorter than mPageCount is the last, e.g. 12 of 20 sets
                        // mGoodsHaveNext false, and later scroll requests return early.
                        if (b.getGoodsList().size() < mPageCount) {
                            mGoodsHaveNext = false;
                        }
                        // Page 1 replaces both mGoodsList and the grid, while other pages append
                        // to both.
                        if (pageNumber == 1) {
                            mGoodsList.clear();
                            mGoodsList.addAll(b.getGoodsList());
                            addAgentGoods(pageNumber, b.getGoodsList());
                        } else {
                            mGoodsList.addAll(b.getGoodsList());
                            addAgentGoods(pageNumber, b.getGoodsList());
                        }
                    } else {
                        Toast.makeText(GoodsStoreActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Works like httpGetGoods for appraisals: it sends storeNO, shows no progress dialog, and
     * fills mAppraisalsList and the appraisals container.
     */
    private void httpGetService(int servicePageNumber) {
        try {
            if (!mServiceHaveNext) {
                return;
            }
            HttpUtilPost up = new HttpUtilPost();
            up.setUrl(Interface.getStoreServiceAppraisals);
            up.add("storeNO", mStoreNo);
            up.add("pageNumber", servicePageNumber);
            up.add("pageCount", mPageCount);
            up.post(new PostCallBack() {
                @Override
                public void onFailure(String errorText, int recieveCode, int baseErrorCode) {
                    Toast.makeText(GoodsStoreActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int relustCode) {
                    Log.e("获取服务评价信息", result + "-");
                    BeanNewResult<BeanServiceAppraisals> b = JSON.parseObject(result, new TypeReference<BeanNewResult<BeanServiceAppraisals>>(BeanServiceAppraisals.class) {
                    });
                    if (b.getResCode() == 100) {
                        // The short-page rule from the goods list sets mServiceHaveNext false
                        // here.
                        if (b.getListData().size() < mPageCount) {
                            mServiceHaveNext = false;
                        }
                        if (servicePageNumber == 1) {
                            mAppraisalsList.clear();
                            mAppraisalsList.addAll(b.getListData());
                            addServiceEvauate(servicePageNumber, b.getListData());
                        } else {
                            mAppraisalsList.addAll(b.getListData());
                            addServiceEvauate(servicePageNumber, b.getListData());
                        }
                    } else {
                        Toast.makeText(GoodsStoreActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tabs the scroll handler can page; only AgentGoods and ServiceEvaluate are assigned in this
     * class, and Service makes the handler send no request.
     */
    enum GrideType {
        AgentGoods, Service, ServiceEvaluate
    }
}
