/*
 * Shows one recommendation group's goods as a swipeable image pager, with the service staff member
 * of the currently shown product beneath it. startActivity passes the group in the intent;
 * onCreate reads it, then initView wires the pager and listeners and finally requests the group's
 * goods, whose reply fills the adapter and selects the first product. Each page change goes
 * through setServiceData, which takes the staff reply from resultHashMap or fetches it with
 * httpGetAgentProductPerson, and a successful fetch caches the reply before drawing it. The
 * product field tracks the shown page; addServiceDate draws only when its product still matches
 * it.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanAgentProductPersonGetResult;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HGoodsRecommend;
import com.lorvanix.enjoytheservice.bean.HGoodsRecommendGroup;
import com.lorvanix.enjoytheservice.bean.StoreAgentProduct;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter.GoodsImgPagerAdapter;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter.PageTransFormer;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.tcp.news.NewsActivity;
import com.lorvanix.greendao.domain.HUserIden;

import java.util.HashMap;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class FindGoodsActivity extends ParentActivity {
    // Views are bound by FindGoodsActivity$$ViewBinder
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mTitleTV;
    ImageView mTitleSearchIV;
    ViewPager mViewPage;
    ImageView mServiceImage;
    TextView mServiceNameTV;
    TextView mServiceTypeTV;
    TextView mCallService;
    TextView mStaffGradeTv;
    ImageView mStar1IV;
    ImageView mStar2IV;
    ImageView mStar3IV;
    ImageView mStar4IV;
    ImageView mStar5IV;
    LinearLayout mAverageGradeLayout;
    ConstraintLayout mToStoreCL;
    TextView mGoodsName;
    /**
     * Read once in onCreate; its group name is both the screen title and the groupName parameter
     * of the goods request.
     */
    private HGoodsRecommendGroup mGroup;

    /**
     * Set only by a goods reply with code 100, and the pager position indexes straight into it, so
     * it has to be the same list the adapter shows.
     */
    private List<HGoodsRecommend> listData;
    private GoodsImgPagerAdapter adapter;
    /**
     * Staff replies per product, filled only from code 100 replies, so a product whose lookup
     * failed is requested again when its page is selected again.
     */
    private HashMap<StoreAgentProduct, BeanAgentProductPersonGetResult> resultHashMap;

    /**
     * The shared intent key, written by startActivity and read back by onCreate.
     */
    public static String GROUP_KEY = "HGoodsRecommendGroup";

    public static void startActivity(Activity activity, HGoodsRecommendGroup group) {
        Intent intent = new Intent(activity, FindGoodsActivity.class);
        intent.putExtra(GROUP_KEY, group);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_goods);
        // The views have to be bound before initView, because initView sets visibility and
        // listeners on them.
        ButterKnife.bind(this);
        try {
            // The map is created before initView because the goods reply, started from initView,
            // can lead to setServiceData reading it.
            resultHashMap = new HashMap<>();
            mGroup = (HGoodsRecommendGroup) getIntent().getSerializableExtra(GROUP_KEY);
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        try {
            mServiceTypeTV.setVisibility(View.GONE);
            mTitleSearchIV.setVisibility(View.VISIBLE);
            mTitleSetTV.setVisibility(View.GONE);
            mTitleNameTV.setText(mGroup.getGroupName());
            adapter = new GoodsImgPagerAdapter(this);
            adapter.setOnClickListener(new GoodsImgPagerAdapter.OnClickListener() {
                @Override
                public void onClick(StoreAgentProduct product) {
                    GoodsDateActivity.startActivity(FindGoodsActivity.this, product.getStoreAgentProductId());
                }
            });
            mViewPage.setAdapter(adapter);
            // Keeps up to three pages on each side of the current one alive and spaces pages 40
            // pixels apart, with the custom transformer drawn in reverse order.
            mViewPage.setOffscreenPageLimit(3);
            mViewPage.setPageMargin(40);
            mViewPage.setPageTransformer(true, new PageTransFormer());
            mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        // Each selected page loads its staff panel; exceptions are printed so that
                        // none escapes from the listener.
                        setServiceData(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mToStoreCL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // product stays null until the first setServiceData call, so a tap before any
                    // goods load does nothing.
                    if (product != null)
                        GoodsStoreActivity.startActivity(FindGoodsActivity.this, product.getAgentStoreNO());
                }
            });
            // The request comes last because its reply uses the adapter and the pager listener set
            // up above.
            httpGetGoodsData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The product of the page being shown; it is written by setServiceData and read by the
     * store-panel click and by the check in addServiceDate.
     */
    private StoreAgentProduct product;

    /**
     * 获取商品数据
     */
    private void httpGetGoodsData() {
        try {
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.goodsRecommend);
            post.add("type", "get");
            post.add("groupName", mGroup.getGroupName());
            post.setProgressDialogEnable(this, false);
            post.post(new PostCallBack() {
                @Override
                public void onResponse(String response, int id) {
                    // The type reference lets the list items parse as HGoodsRecommend. Code 100
                    // means success and 101 an unknown group; any other code is ignored without a
                    // message.
                    BeanNewResult result = JSON.parseObject(response, new TypeReference<BeanNewResult<HGoodsRecommend>>(HGoodsRecommend.class) {
                    });
                    if (result.getResCode() == 100) {
                        listData = result.getListData();
                        // An empty list only shows a toast, so the adapter stays empty and product
                        // stays null.
                        if (listData.size() == 0) {
                            Toast.makeText(FindGoodsActivity.this, "暂无商品", Toast.LENGTH_SHORT).show();
                        } else {
                            adapter.setRecommendList(listData);
                            // Loads the staff panel for the first page directly, since the
                            // page-change listener only reacts when the selection changes.
                            setServiceData(0);
                        }
                    } else if (result.getResCode() == 101) {
                        Toast.makeText(FindGoodsActivity.this, "分组不存在", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(String errorMsg, int id, int flag) {
                    // A network failure only shows a toast; listData and the pager keep whatever
                    // they had before.
                    Toast.makeText(FindGoodsActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置下方家政数据
     */
    private void setServiceData(int position) {
        // product is updated before any lookup, so a reply that arrives later for a page left
        // earlier fails the equality check in addServiceDate.
        product = listData.get(position).getProduct();
        // A cache hit redraws at once without a request. For example, swiping from page 1 to 2 and
        // back draws page 1 from the map if its first reply had code 100.
        BeanAgentProductPersonGetResult result = resultHashMap.get(product);
        if (result == null) {
            httpGetAgentProductPerson(product);
        } else {
            addServiceDate(result, product);
        }
    }

    /**
     * 更新UI
     */
    private void addServiceDate(BeanAgentProductPersonGetResult result, StoreAgentProduct product) {
        // Called both from HTTP callbacks and from the page listener; runOnUiThread runs the block
        // at once when already on the UI thread and posts it otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A late reply for a page swiped away from is cached only.
                if (!product.equals(FindGoodsActivity.this.product)) return;
                // A null result comes from a reply with code other than 100, and the panel then
                // shows a masked name and the placeholder image.
                if (result != null) {
                    // 家政品种名称
                    mGoodsName.setText(product.getGoods().getGoodsName());
                    mServiceNameTV.setText(result.getName());
                    // The head picture path goes through Config.Url before Glide loads it into the
                    // staff image.
                    GlideApp.with(FindGoodsActivity.this).load(Config.Url(result.getHeadPic())).into(mServiceImage);
                    mCallService.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Opens the chat with the product, the product-staff role value,
                                // the staff member's bcn, the store's details and the staff phone.
                                NewsActivity.startAction(FindGoodsActivity.this, product,
                                        HUserIden.ProductStaff.val(),
                                        result.getBcn(),    //服务人员bcn
                                        product.getAgentStoreNO(), //商店编号
                                        product.getAgentName(), //店长名字
                                        product.getAgentHeadPic(),  //店长头像
                                        product.getAgentStoreName(),    //店名
                                        product.getAgentStoreLogo(),    //商店logo
                                        result.getPhone());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    mServiceNameTV.setText("**");
                    GlideApp.with(FindGoodsActivity.this).load(R.mipmap.placeholder).into(mServiceImage);
                }
                if (result != null) {
                    Log.e("等级", result.getEvaluationAverageGrade().toString());
                }
                // All stars are hidden first, so a lower grade shown after a higher one leaves no
                // stars from the previous page; a grade of 3 shows stars 1 to 3, and a grade below
                // 1 or a null result shows none.
                mStar1IV.setVisibility(View.GONE);
                mStar2IV.setVisibility(View.GONE);
                mStar3IV.setVisibility(View.GONE);
                mStar4IV.setVisibility(View.GONE);
                mStar5IV.setVisibility(View.GONE);
                if (result != null) {
                    if (result.getEvaluationAverageGrade() >= 1) mStar1IV.setVisibility(View.VISIBLE);
                    if (result.getEvaluationAverageGrade() >= 2) mStar2IV.setVisibility(View.VISIBLE);
                    if (result.getEvaluationAverageGrade() >= 3) mStar3IV.setVisibility(View.VISIBLE);
                    if (result.getEvaluationAverageGrade() >= 4) mStar4IV.setVisibility(View.VISIBLE);
                    if (result.getEvaluationAverageGrade() >= 5) mStar5IV.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取服务人员信息
     */
    public void httpGetAgentProductPerson(StoreAgentProduct product) {
        HttpUtilPost post = new HttpUtilPost();
        post.setUrl(Interface.agentProductPersonGet);
        // The request carries only the product id; the callback gets the product from the
        // enclosing parameter.
        post.add("storeAgentProductId", product.getStoreAgentProductId());
        post.post(new PostCallBack() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("获取代理产品的产品客服信息", response);
                BeanAgentProductPersonGetResult result = JSON.parseObject(response, BeanAgentProductPersonGetResult.class);
                if (result.getResCode() == 100) {
                    // Only code 100 is cached; 101 and other codes draw the empty panel without
                    // caching, so those products are fetched again on a later visit.
                    resultHashMap.put(product, result);
                    addServiceDate(result, product);
                } else if (result.getResCode() == 101) {
                    Toast.makeText(FindGoodsActivity.this, "产品不存在", Toast.LENGTH_SHORT).show();
                    addServiceDate(null, product);
                } else {
                    Toast.makeText(FindGoodsActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                    addServiceDate(null, product);
                    try {
                        Log.e("错误信息", result.getErrorText());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg, int id, int flag) {
                // A failure only shows a toast, so the panel keeps the previous page's staff data
                // while product already points at the new page.
                Toast.makeText(FindGoodsActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onViewClicked(View view) {
        // Only the return icon is handled here, matching the one click binding set up in the
        // binder.
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
        }
    }
}
