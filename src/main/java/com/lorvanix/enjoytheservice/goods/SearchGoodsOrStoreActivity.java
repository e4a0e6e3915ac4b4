/*
 * Runs a goods-or-store search screen that starts from a keyword or a service category and swaps
 * result fragments inside R.id.fragmentRoot by goods/store toggle, sort tab and filter drawer.
 * Each fragment copies the current keyword, price bounds, address, brand, discount and service
 * names when newInstance builds it, so filters apply only when a fragment is rebuilt.
 * handleFragment and handleStoreFragment rebuild, while switchFragment reuses any fragment already
 * built. switchContent hides currentFragment and adds or shows the next one, so every switch
 * relies on that shared field. Two HTTP requests fill the drawer's brand choices and the service
 * child tabs.
 */
package com.lorvanix.enjoytheservice.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.android.material.tabs.TabLayout;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.Goods;
import com.lorvanix.enjoytheservice.bean.HServiceType;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.goods.fragment.SearchGoodsFragment;
import com.lorvanix.enjoytheservice.goods.fragment.SearchGoodsOrStoreFragment;
import com.lorvanix.enjoytheservice.goods.fragment.SearchStoreFragment;
import com.lorvanix.enjoytheservice.home.service.ServiceType;
import com.lorvanix.enjoytheservice.home.service.ServiceTypePopupWindow;
import com.lorvanix.enjoytheservice.utils.DpUtil;
import com.lorvanix.enjoytheservice.utils.LocationUtils;
import com.lorvanix.enjoytheservice.utils.WordWrapViewGroup;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 商品/店铺搜索
 */
public class SearchGoodsOrStoreActivity extends AppCompatActivity implements ServiceType {

    /**
     * These view fields must stay non-private: SearchGoodsOrStoreActivity$$ViewBinder assigns them
     * in bind and nulls them in unbind, so they are null outside that window.
     */
    RadioGroup mStoreRadioGroup;
    RadioButton mGoodsRB;
    RadioButton mStoreRB;
    EditText mSearchET;
    ImageView mReturnIV;
    DrawerLayout mDrawerLayout;
    ConstraintLayout mSearchLayout;
    LinearLayout mServiceLayout;
    TextView mServiceTypeNameTV;
    TextView mServiceTypeNameTV2;
    TabLayout mServiceTabLayout;
    RelativeLayout mServiceTab;
    RelativeLayout mSearchInputLayout;
    EditText mSearchInputET;
    RelativeLayout mSearchTitleLayout;
    HorizontalScrollView mHorizontalSV;
    RadioButton mSynthesizeRB;//综合
    RadioButton mSalesVolumeRB;//销量
    /**
     * Its end drawable shows the current price order; minAndMaxPriceOrder swaps it on every click.
     */
    RadioButton mPriceRB;
    TextView mScreenTV;

    /**
     * Goods sort tabs; initListener maps each checked id to a switchFragment call.
     */
    RadioGroup mRadioGroup;
    /**
     * The goods/store toggle listener shows mGoodsLayout or mStoreLayout, one at a time.
     */
    LinearLayout mGoodsLayout;
    RadioButton mSynthesizeStoreRB;
    RadioButton mSalesVolumeStoreRB;
    RadioButton mHonorStoreRB;
    TextView mScreenStoreTV;
    /**
     * Store sort tabs; the checked id selects one of the three store fragment types.
     */
    RadioGroup mRadioGroupStore;
    LinearLayout mStoreLayout;

    // -------------------抽屉布局里的内容
    ImageView mCloseIV;
    /**
     * Filter drawer inputs. Their text is read at every newInstance call, so an edit takes effect
     * only at the next rebuild.
     */
    TextView mResetTV;
    TextView mSubmitTV;
    EditText mMinPriceET;
    EditText mMaxPriceET;
    TextView mSelectAddressTV;
    LinearLayout mSelectAddressLayout;
    TextView mLocationTV;
    LinearLayout mLocationLayout;
    /**
     * setHotCitysData fills it with one CheckBox per entry of mHotCitys.
     */
    WordWrapViewGroup mAllCityRV;
    TextView mSelectBrandTV;
    LinearLayout mSelectBrandLayout;
    /**
     * Filled with brand CheckBoxes from the latest goods search response.
     */
    WordWrapViewGroup mBrandNameRV;
    /**
     * Holds the three discount CheckBoxes, with view ids 0 to 2.
     */
    WordWrapViewGroup mDiscountAndServiceVG;
    ImageView mImageIV;
    ImageView mSelectIV;

    /**
     * Intent actions and extra keys shared by the three start helpers and onCreate.
     */
    private static final String ACTION_SEARCH = "ACTION_SEARCH";
    private static final String ACTION_SERTIVE = "ACTION_SERTIVE";
    private static final String ACTION_SERTIVE_ITEM = "ACTION_SERTIVE_ITEM";
    private static final String CONTENT = "CONTENT";
    private static final String CATALOG = "CATALOG";
    private static final String SERVICENAME = "SERVICENAME";
    private static final String SERVICECHILDNAME = "SERVICECHILDNAME";
    /**
     * Read from the launching intent. It must be non-null, because onCreate and setTabData call
     * equals on it.
     */
    private String mAction;
    private String mContent;
    private String mCatalog;
    private String mServiceParentTypeName;
    private String mServiceChildName;
    /**
     * Service child type sent to each fragment. The 全部 tab and the inline search set it to an
     * empty string; a child tab sets its own type name.
     */
    private String mServiceTypeName;
    /**
     * Keyword copied into every fragment. It comes from the launch content, from mSearchET in
     * searchContent, or from mSearchInputET.
     */
    private String mGoodsName;
    /**
     * Price sort code passed to the fragment as a string; it starts at 1 and minAndMaxPriceOrder
     * flips it between 1 and 2.
     */
    private int priceOrder;
    /**
     * Discount filter. It stays null until a discount box changes, then holds a value set in
     * setDiscountAndServiceData or the empty string.
     */
    private String mDiscount;
    private CheckBox mDiscountCB;//临时的checkBox
    /**
     * Static, so it outlives one activity instance. It holds the view id of the checked discount
     * box, or -1 when none is checked, and lets a newly checked box uncheck the previous one.
     */
    public static int mTempDiscount = -1;//临时选中的checkBox id记录
    public static int mTempbrandName = -1;

    private Boolean titleIsOpen = true;// true=关闭 false=打开
    private Boolean contentIsOpen = true;// true=关闭 false=打开
    private Boolean cityIsOpen = true;// true=关闭 false=打开
    /**
     * Request codes for getType; the response callback acts only when processId equals
     * REQ_CHILDREN.
     */
    private static final int REQ_CHILDREN = 1;
    private static final int REQ_SERVICE_TYPE = 2;
    /**
     * Selected city and brand names, each stored with the name as both key and value and joined
     * into the matching text view.
     */
    private Map<String, String> mCheckedCitys = new ArrayMap<>();
    private Map<String, String> mCheckedBrands = new ArrayMap<>();
    /**
     * Order matters: a box's position in this array decides which discount value it writes.
     */
    private String[] mDiscountAndService = new String[]{"不限", "批发优惠", "优惠券"};
    private String[] mHotCitys = new String[]{"北京", "上海", "广州", "深圳", "成都", "杭州", "南京", "苏州",
            "武汉", "大连", "沈阳", "重庆", "天津", "青岛", "郑州", "西安", "太原", "长沙", "昆明", "长春",
            "哈尔滨", "合肥", "宁波", "石家庄"};
    /**
     * The fragment shown in R.id.fragmentRoot. initView sets it first and switchContent updates
     * it; it is hidden or removed before the next fragment appears.
     */
    Fragment currentFragment;// 当前Fragment
    private SearchGoodsFragment synthesizeFragment;//综合商品
    private SearchGoodsFragment salesVolumeFragment;//销量商品
    private SearchGoodsFragment priceFragment;//价格(综合)商品
    private SearchGoodsOrStoreFragment searchGoodsFragement;//仅搜索商品

    private SearchStoreFragment storeFragment;//筛选店铺
    private SearchStoreFragment synthesizeStoreFragment;//综合店铺
    private SearchStoreFragment salesVolumeStoreFragment;//销量店铺
    private SearchStoreFragment honorStoreFragment;//信用店铺
    private SearchStoreFragment searchStoreFragement;//仅搜索店铺

    /**
     * Shared comma-join buffer for the city and brand listeners. setHotCitysData and setBrandData
     * each replace it, and each listener writes to whatever builder the field holds when it runs.
     */
    private StringBuffer sb;
    /**
     * switchFragment has branches only for the three goods and three store sort types; passing
     * screen or screenStore only records the type.
     */
    private enum FragmentType {
        synthesize,// 综合
        salesVolume,//销量
        price,//价格
        screen,//筛选

        synthesizeStore,// 综合
        salesVolumeStore,//销量
        honorStore,// 信用
        screenStore// 筛选
    }

    private FragmentType mCurrentFragmentType = FragmentType.synthesize;
    /**
     * Set to 1 in initView; creditStandingOrder sends its own fixed code instead of this value.
     */
    private int creditStandingOrder;

    /**
     * 选择服务大类
     * @param type
     */
    @Override
    public void getTypeName(HServiceType type) {
        // ServiceType callback carrying a parent and child type. Both title views show the parent
        // name, and the child name is kept so setTabData can preselect the matching tab. The child
        // tabs are then reloaded for that parent within the launch catalog.
        mServiceTypeNameTV2.setText(type.getParentTypeName());
        mServiceTypeNameTV.setText(type.getParentTypeName());
        mServiceParentTypeName = mServiceTypeNameTV.getText().toString();
        mServiceChildName = type.getTypeName();
        getChildType(mServiceParentTypeName,mCatalog);
    }

    /**
     * 搜索
     * @param context
     * @param content
     */
    public static void startActionForSearch(Activity context, String content) {
        // Opens the screen in keyword mode; onCreate then shows the search bar and hides the
        // service title and tabs.
        Intent intent = new Intent(context, SearchGoodsOrStoreActivity.class);
        intent.setAction(ACTION_SEARCH);
        intent.putExtra(CONTENT, content);
        context.startActivity(intent);
    }

    /**
     * 服务大类
     * @param context
     * @param content
     * @param catalog
     */
    public static void startActionForServiceType(Activity context, String content, String catalog) {
        // Opens the screen for a service parent type in a catalog; the 全部 tab is checked once the
        // child tabs arrive.
        Intent intent = new Intent(context, SearchGoodsOrStoreActivity.class);
        intent.setAction(ACTION_SERTIVE);
        intent.putExtra(SERVICENAME, content);
        intent.putExtra(CATALOG, catalog);
        context.startActivity(intent);
    }

    /**
     * 服务小类
     * @param context
     * @param parentTypeName
     * @param catalog
     * @param typeName
     */
    public static void startActionForServiceTypesItem(Activity context, String parentTypeName, String catalog,String typeName) {
        // Like startActionForServiceType, but also passes a child type name; setServiceChild
        // checks that tab and scrolls to it.
        Intent intent = new Intent(context, SearchGoodsOrStoreActivity.class);
        intent.setAction(ACTION_SERTIVE_ITEM);
        intent.putExtra(SERVICENAME, parentTypeName);
        intent.putExtra(CATALOG, catalog);
        intent.putExtra(SERVICECHILDNAME,typeName);
        context.startActivity(intent);
    }


    /**
     * Reads the intent, picks the header by action and presets the toggles, then builds the first
     * fragment and the drawer content. The setChecked calls come before initListener, so they
     * trigger no fragment switching.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods_or_store);
        // Must come before every field access below, since all view fields are null until bound.
        ButterKnife.bind(this);

        mAction = getIntent().getAction();
        mContent = getIntent().getStringExtra(CONTENT);
        mCatalog = getIntent().getStringExtra(CATALOG);
        mServiceParentTypeName = getIntent().getStringExtra(SERVICENAME);
        mServiceChildName = getIntent().getStringExtra(SERVICECHILDNAME);


        // Any action other than ACTION_SEARCH, that is either service action, takes the service
        // branch.
        if (mAction.equals(ACTION_SEARCH)) {
            mSearchLayout.setVisibility(View.VISIBLE);
            mServiceLayout.setVisibility(View.GONE);
            mServiceTab.setVisibility(View.GONE);
        } else {
            mSearchLayout.setVisibility(View.GONE);
            mServiceLayout.setVisibility(View.VISIBLE);

            mServiceTypeNameTV.setText(mServiceParentTypeName);
            mServiceTypeNameTV2.setText(mServiceParentTypeName);
            mServiceTab.setVisibility(View.VISIBLE);
            // The two requests run independently; only the child type response updates the screen.
            getChildType(mServiceParentTypeName,mCatalog);
            getParentType(mCatalog);
        }
        mSearchInputLayout.setVisibility(View.GONE);

        mGoodsRB.setChecked(true);
        mSynthesizeRB.setChecked(true);
        mSynthesizeStoreRB.setChecked(true);

        // initView adds the first fragment and sets currentFragment, which every later
        // switchContent needs.
        initView();
        initListener();
        setHotCitysData();
        setDiscountAndServiceData();
        // Only pre-fills the box; the fragment built in initView already holds mContent as its
        // keyword.
        mSearchET.setText(mContent);

    }

    /**
     * Runs on every start. initListener replaces the three group listeners with equal new ones,
     * and getGoodsSearch reloads the brand choices, which drops any brand ticked before.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initListener();
        getGoodsSearch();
    }

    /**
     * Sets the initial price arrow and order codes, adds the 综合 goods fragment with the keyword
     * and empty drawer inputs, and wires the IME GO action of both search boxes. Any exception is
     * printed, and the screen keeps whatever was set up before it.
     */
    private void initView() {
        try {
            Drawable drawable = getResources().getDrawable(R.mipmap.arrow_close_red);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set first.
            // Left 10 to right 40 and top 0 to bottom 40 give a 30 by 40 pixel arrow.
            drawable.setBounds(10, 0, 40, 40);
            mPriceRB.setCompoundDrawables(null, null, drawable, null);
            priceOrder = 1;
            creditStandingOrder = 1;

            mGoodsName = mContent;
            synthesizeFragment = SearchGoodsFragment.newInstance(
                    mGoodsName,
                    "evaluationOrder",
                    "salesOrder",
                    null,
                    mMinPriceET.getText().toString(),
                    mMaxPriceET.getText().toString(),
                    mSelectAddressTV.getText().toString(),
                    mSelectBrandTV.getText().toString(),
                    mDiscount,
                    mServiceParentTypeName,
                    mServiceTypeName);
            currentFragment = synthesizeFragment;
            // The first fragment is added, not switched in, because there is no current fragment
            // to hide yet.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentRoot, currentFragment)
                    .commit();

            // 搜索框的软键盘动作
            mSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // Only the GO action is handled; returning false leaves the event to the
                    // default handling as well.
                    if (i == EditorInfo.IME_ACTION_GO) {
                        if (mSearchET.getText().toString().length() > 0) {
                            sendSearch();
                        } else {
                            Toast.makeText(SearchGoodsOrStoreActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        }
                        // 隐藏软键盘
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SearchGoodsOrStoreActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return false;
                }
            });

            mSearchInputET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // The inline box searches within the current service parent. It clears the
                    // child type and rebuilds by the goods/store toggle, without the emptiness
                    // check or brand reload that searchContent does.
                    if (i == EditorInfo.IME_ACTION_GO) {
                        mGoodsName = mSearchInputET.getText().toString();
                        mServiceTypeName = "";
                        if(mGoodsRB.isChecked()){
                            handleFragment();
                        }else{
                            handleStoreFragment();
                        }
                        // 隐藏软键盘
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SearchGoodsOrStoreActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the drawer's price, brand and address text before searching, so a keyword sent from
     * the IME starts without those filters.
     */
    public void sendSearch() {
        if(mMinPriceET != null || mMaxPriceET != null || mSelectBrandTV != null || mSelectAddressTV != null){
            mMinPriceET.setText("");
            mMaxPriceET.setText("");
            mSelectBrandTV.setText("");
            mSelectAddressTV.setText("");
        }
        searchContent();
    }


    /**
     * Single dispatcher for every click listener set in the binder; each case is chosen by view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackIV://返回
                finish();
                break;
            case R.id.mSearchB://搜索按钮
                // Resets both sort tabs first. If a group was on another tab, its listener
                // switches fragments before searchContent rebuilds them.
                mSynthesizeStoreRB.setChecked(true);
                mSynthesizeRB.setChecked(true);
                searchContent();
                break;
            case R.id.mSearchBTIV://搜索输入框
                mSearchTitleLayout.setVisibility(View.GONE);
                mSearchInputLayout.setVisibility(View.VISIBLE);
                break;
            // Toggles the price order on each click, including clicks on an already checked tab,
            // since the group listener fires only on a change.
            case R.id.mPriceRB:
                minAndMaxPriceOrder();
                break;
            case R.id.mHonorStoreRB:
                creditStandingOrder();
                break;
            case R.id.mCloseIV:
                mDrawerLayout.closeDrawers();
                break;
            case R.id.mResetTV:
                clearText();
                break;
            // Applies the drawer filters by rebuilding the result fragments, then closes the
            // drawer.
            case R.id.mSubmitTV:
                searchContent();
                mDrawerLayout.closeDrawers();
                break;
            // Fills the city from the device location; mSelectAddressTV gets the same city.
            case R.id.mLocationLayout:
                getBestLocation();
                break;
            case R.id.mSelectAddressLayout:
                cityIsOpen();
                break;
            case R.id.mSelectBrandLayout:
                contentIsOpen();
                break;
            case R.id.mScreenStoreTV:
            case R.id.mScreenTV:
                // The drawer is made visible first, then opened from the right edge.
                mDrawerLayout.setVisibility(View.VISIBLE);
                mDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mServiceTypeSelectIV:
                // The popup gets this activity as its ServiceType, along with the current parent
                // name.
                ServiceTypePopupWindow serviceTypePopupWindow = new ServiceTypePopupWindow(this,mCatalog,mServiceTypeNameTV.getText().toString());
                serviceTypePopupWindow.showAsDropDown(mServiceTypeNameTV);
                break;
        }
    }

    /**
     * Flips the price order and replaces the price fragment. After initView, priceOrder is 1 and
     * titleIsOpen is true, so the first click takes the else branch: it shows the open arrow and
     * sets priceOrder to 2 and titleIsOpen to false. The next click returns both to 1 and true.
     */
    private void minAndMaxPriceOrder() {
        if (!titleIsOpen) {
            Drawable drawable = getResources().getDrawable(R.mipmap.arrow_close_red);
            drawable.setBounds(10, 0, 40, 40);
            mPriceRB.setCompoundDrawables(null, null, drawable, null);
            priceOrder = 1;
            titleIsOpen = true;
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.arrow_open_red);
            drawable.setBounds(10, 0, 40, 40);
            mPriceRB.setCompoundDrawables(null, null, drawable, null);
            priceOrder = 2;
            titleIsOpen = false;
        }

        // The old instance is kept so it can be removed after the new one is shown; switchContent
        // first hides it if it was current.
        SearchGoodsFragment oldPriceFragment = priceFragment;
        priceFragment = SearchGoodsFragment.newInstance(
                mGoodsName,
                null,
                null,
                priceOrder + "",
                mMinPriceET.getText().toString(),
                mMaxPriceET.getText().toString(),
                mSelectAddressTV.getText().toString(),
                mSelectBrandTV.getText().toString(),
                mDiscount,
                mServiceParentTypeName,
                mServiceTypeName);
        switchContent(priceFragment);
        // Skipped on the first click, when no price fragment exists yet, and when the old one was
        // never added.
        if (oldPriceFragment != null && oldPriceFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(oldPriceFragment)
                    .commit();
        }

    }

    /**
     * Builds a fresh store fragment with order code 3 on every click and shows it; the earlier
     * credit fragment is not removed here.
     */
    private void creditStandingOrder() {

            honorStoreFragment = SearchStoreFragment.newInstance(
                    mGoodsName,
                    "3",
                    mMinPriceET.getText().toString(),
                    mMaxPriceET.getText().toString(),
                    mSelectAddressTV.getText().toString(),
                    mSelectBrandTV.getText().toString(),
                    mDiscount,
                    mServiceParentTypeName,
                    mServiceTypeName);
            switchContent(honorStoreFragment);

    }

    /**
     * Reads the keyword from mSearchET, and an empty keyword only shows a toast. Otherwise it
     * rebuilds the goods or store fragments, chosen by mGoodsRB, and reloads the brand list for
     * that keyword.
     */
    private void searchContent() {
        try {
            mGoodsName = mSearchET.getText().toString();
            if (mGoodsName.length() > 0) {

                if(mGoodsRB.isChecked()){
                    handleFragment();
                }else{
                    handleStoreFragment();
                }

                getGoodsSearch();
            } else {
                Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理商品下的综合、销量等Fragment
     */
    private void handleFragment() {
        try{
            // Drops the current fragment outright rather than hiding it, so its stale results
            // leave the container.
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(currentFragment)
                    .commit();

            // Rebuilt rather than reused, because switchFragment keeps any non-null instance;
            // without this, the sales tab would show the old keyword and filters. priceFragment is
            // not rebuilt here and gets fresh values on the next price click.
            salesVolumeFragment = SearchGoodsFragment.newInstance(
                    mGoodsName,
                    null,
                    "salesOrder",
                    null,
                    mMinPriceET.getText().toString(),
                    mMaxPriceET.getText().toString(),
                    mSelectAddressTV.getText().toString(),
                    mSelectBrandTV.getText().toString(),
                    mDiscount,
                    mServiceParentTypeName,
                    mServiceTypeName);
            switchContent(salesVolumeFragment);

            synthesizeFragment = SearchGoodsFragment.newInstance(
                    mGoodsName,
                    "evaluationOrder",
                    "salesOrder",
                    null,
                    mMinPriceET.getText().toString(),
                    mMaxPriceET.getText().toString(),
                    mSelectAddressTV.getText().toString(),
                    mSelectBrandTV.getText().toString(),
                    mDiscount,
                    mServiceParentTypeName,
                    mServiceTypeName);
            // The last switch wins: the combined list (evaluationOrder plus salesOrder) is the one
            // left visible, under its own tab.
            switchContent(synthesizeFragment);
            // If another goods tab was checked, this fires the group listener, and its
            // switchFragment reuses the fragment just built.
            mSynthesizeRB.setChecked(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 处理店铺下的综合、销量等Fragment
     */
    private void handleStoreFragment() {
        // Same rebuild for stores, with the order code passed as a string. "2" (销量) is switched in
        // first and left hidden; "1" (综合) ends as the visible current fragment.
        try{
            // Same removal as in handleFragment; the credit fragment is not rebuilt here.
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(currentFragment)
                    .commit();

            salesVolumeStoreFragment = SearchStoreFragment.newInstance(
                    mGoodsName,
                    "2",
                    mMinPriceET.getText().toString(),
                    mMaxPriceET.getText().toString(),
                    mSelectAddressTV.getText().toString(),
                    mSelectBrandTV.getText().toString(),
                    mDiscount,
                    mServiceParentTypeName,
                    mServiceTypeName);
            switchContent(salesVolumeStoreFragment);

            synthesizeStoreFragment = SearchStoreFragment.newInstance(
                    mGoodsName,
                    "1",
                    mMinPriceET.getText().toString(),
                    mMaxPriceET.getText().toString(),
                    mSelectAddressTV.getText().toString(),
                    mSelectBrandTV.getText().toString(),
                    mDiscount,
                    mServiceParentTypeName,
                    mServiceTypeName);
            switchContent(synthesizeStoreFragment);
            // Checks the 综合 store tab, so the group listener switches only if another store tab
            // was checked.
            mSynthesizeStoreRB.setChecked(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 重置搜索条件
     */
    private void clearText() {
        // Resets the drawer without running a search. The discount box is unchecked, the brand and
        // city choices are rebuilt empty, and the text inputs and mDiscount are cleared; the next
        // submit or search then uses the empty filters.
        try {

            if(mDiscountCB != null){
                // Unchecking fires that box's listener, which also sets mDiscount to empty and
                // mTempDiscount to -1.
                mDiscountCB.setChecked(false);
            }
            // Reloads the brand boxes asynchronously; setBrandData clears mCheckedBrands as it
            // rebuilds them.
            getGoodsSearch();
            // Recreates every city box unchecked, clears mCheckedCitys and gives sb a new builder,
            // which the following setLength then acts on.
            setHotCitysData();
            sb.setLength(0);
            sb.delete(0,sb.length());
            mSelectAddressTV.setText("");
            mSelectBrandTV.setText("");

            mMinPriceET.setText("");
            mMaxPriceET.setText("");

            mDiscount="";

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 全部城市
    private void setHotCitysData() {
        // Rebuilds the city CheckBoxes from mHotCitys. A checked box adds its name to
        // mCheckedCitys, and mSelectAddressTV shows the joined names.
        try {
            mAllCityRV.removeAllViews();
            sb = new StringBuffer();
            sb.append("");
            mCheckedCitys.clear();// 先清除map里面的数据
            for (int i = 0; i < mHotCitys.length; i++) {

                CheckBox textView = new CheckBox(this);
                // Example: checking 北京 and then 上海 leaves both names in the map, sb gets each name
                // followed by a comma, and the last comma is cut off before display. The order
                // follows ArrayMap's hash-based key order, not click order.
                textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mCheckedCitys.put(String.valueOf(textView.getText()), String.valueOf(textView.getText()));
                            textView.setBackgroundResource(R.drawable.button_bg_red_border);
                            textView.setTextColor(Color.parseColor("#f55f5f"));
                            mSelectAddressTV.setText(textView.getText());// 给文本框赋值
                        } else {
                            mCheckedCitys.remove(String.valueOf(textView.getText()));
                            textView.setBackgroundResource(R.drawable.title_button_bg_gray);
                            textView.setTextColor(Color.parseColor("#666666"));
                        }
                        sb.setLength(0);// 清空字符串
                        for (String str : mCheckedCitys.keySet()) {// 循环在map集合中取值然后拼接
                            String key = mCheckedCitys.get(str);
                            sb.append(key + ",");
                        }
                        // 当map集合的长度为0时
                        if (mCheckedCitys.keySet().size() == 0) {
                            // When the last city is unchecked, the text is cleared here, since the
                            // join below then adds nothing.
                            sb.setLength(0);// 清空字符串
                            mSelectAddressTV.setText("");// 清空textview里面的内容
                        }
                        // 去掉末尾的逗号后赋值给文本框
                        if (sb != null && sb.length() > 0) {
                            mSelectAddressTV.setText(sb.toString().substring(0, sb.length() - 1));
                        }
                    }
                });

                if (mCheckedCitys.containsKey(String.valueOf(textView.getText()))) {
                    textView.setChecked(true);// 设置为选中状态
                } else {
                    textView.setChecked(false);
                }
                textView.setText(mHotCitys[i]);
                // textStyleHandle hides the check mark, so the box looks like a tag and the
                // listener's background swap shows the state.
                textStyleHandle(textView);
                mAllCityRV.addView(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a CheckBox into a tag. A fully transparent ColorDrawable replaces the check mark, and
     * the gray background and text colour are the unchecked style that the listeners swap.
     */
    private void textStyleHandle(CheckBox textView) {
        try {
            textView.setTextSize(12);
            textView.setButtonDrawable(new ColorDrawable(0));
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setBackground(getResources().getDrawable(R.drawable.title_button_bg_gray));
            textView.setMinWidth(DpUtil.DPtoPX(this, 70));
            textView.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 折扣和服务
    private void setDiscountAndServiceData() {
        // Builds the three discount boxes as a single-choice set. Checking 批发优惠 (id 1) with
        // nothing checked sets mDiscount to wholesale and mTempDiscount to 1. Checking 优惠券 (id 2)
        // next finds box 1 and unchecks it, and its listener sets mDiscount to empty and
        // mTempDiscount to -1; box 2 then sets coupon and 2.
        try {
            mDiscountAndServiceVG.removeAllViews();
            for (int i = 0; i < mDiscountAndService.length; i++) {
                final CheckBox checkBox = new CheckBox(this);
                // The id is the array index, so findViewById(mTempDiscount) can find the
                // previously checked box.
                checkBox.setId(i);
                final int index = i;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // 拿到临时的id  取消临时选中的框  保存选中的框id到临时框
                            if(mTempDiscount != -1){
                                // Unchecking the old box runs its listener before the new values
                                // below are written, so the new values win.
                                CheckBox temp = findViewById(mTempDiscount);
                                if(temp != null){
                                    temp.setChecked(false);
                                }
                            }
                            mDiscountCB = checkBox;
                            // Index to request value: 0 (不限) gives "", 1 gives "wholesale", 2
                            // gives "coupon". Unchecking a box sets mDiscount back to "".
                            if(index == 0){
                                mDiscount = "";
                            }else if(index == 1) {
                                mDiscount = "wholesale";// 批发优惠
                            }else if(index == 2){
                                mDiscount = "coupon";// 优惠券
                            }
                            checkBox.setBackgroundResource(R.drawable.button_bg_red_border);
                            checkBox.setTextColor(Color.parseColor("#f55f5f"));

                            mTempDiscount = buttonView.getId();
                        } else {
                            mDiscount = "";
                            mTempDiscount = -1;
                            checkBox.setBackgroundResource(R.drawable.title_button_bg_gray);
                            checkBox.setTextColor(Color.parseColor("#666666"));
                        }
                    }
                });
                checkBox.setText(mDiscountAndService[i]);
                textStyleHandle(checkBox);
                mDiscountAndServiceVG.addView(checkBox);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One box per goods item in the response, so a brand that appears on several items gets
     * several boxes sharing one map key.
     */
    private void allBrandName(List<Goods> brandName) {
        mBrandNameRV.removeAllViews();
        for (Goods goods: brandName){
            setBrandData(goods);
        }
    }

    // 品牌
    private void setBrandData(final Goods goods) {
        // Adds one brand CheckBox that keeps mCheckedBrands and mSelectBrandTV in step, in the
        // same way the city boxes do.
        try {
            // Each call replaces sb and empties mCheckedBrands, so after a reload all brand boxes
            // start unchecked and sb is the builder made for the last brand.
            sb = new StringBuffer();
            sb.append("");
            mCheckedBrands.clear();// 先清除map里面的数据
            final CheckBox brand = new CheckBox(this);
            brand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Keyed by brand name, so checking a second box of the same brand adds no
                        // new entry.
                        mCheckedBrands.put(goods.getBrandName(), goods.getBrandName());
                        brand.setBackgroundResource(R.drawable.button_bg_red_border);
                        brand.setTextColor(Color.parseColor("#f55f5f"));
                        mSelectBrandTV.setText(brand.getText());// 给文本框赋值
                    } else {
                        mCheckedBrands.remove(goods.getBrandName());
                        brand.setBackgroundResource(R.drawable.title_button_bg_gray);
                        brand.setTextColor(Color.parseColor("#666666"));
                    }
                    sb.setLength(0);// 清空字符串
                    for (String str : mCheckedBrands.keySet()) {// 循环在map集合中取值然后拼接
                        String key = mCheckedBrands.get(str);
                        sb.append(key + ",");
                    }
                    // 当map集合的长度为0时
                    if (mCheckedBrands.keySet().size() == 0) {
                        sb.setLength(0);// 清空字符串
                        mSelectBrandTV.setText("");// 清空textview里面的内容
                    }
                    // 去掉末尾的逗号后赋值给文本框
                    if (sb != null && sb.length() > 0) {
                        mSelectBrandTV.setText(sb.toString().substring(0, sb.length() - 1));
                    }
                }
            });

            if (mCheckedBrands.containsKey(goods.getBrandName())) {
                brand.setChecked(true);// 设置为选中状态
            } else {
                brand.setChecked(false);
            }
            brand.setText(goods.getBrandName());
            textStyleHandle(brand);
            mBrandNameRV.addView(brand);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 品牌
    private void contentIsOpen() {
        // Toggles the brand list. contentIsOpen true means collapsed, and each call flips it along
        // with the arrow icon.
        try {
            if (!contentIsOpen) {
                // 不显示完整
                mImageIV.setImageResource(R.mipmap.arrow_close);
                mBrandNameRV.setVisibility(View.GONE);
                contentIsOpen = true;
            } else {// 显示完整
                mImageIV.setImageResource(R.mipmap.arrow_open);
                mBrandNameRV.setVisibility(View.VISIBLE);
                contentIsOpen = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 全部城市
    private void cityIsOpen() {
        // Same toggle for the city list, driven by cityIsOpen.
        try {
            if (!cityIsOpen) {
                // 不显示完整
                mSelectIV.setImageResource(R.mipmap.arrow_close);
                mAllCityRV.setVisibility(View.GONE);
                cityIsOpen = true;
            } else {// 显示完整
                mSelectIV.setImageResource(R.mipmap.arrow_open);
                mAllCityRV.setVisibility(View.VISIBLE);
                cityIsOpen = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 定位当前所在城市
     */
    private void getBestLocation() {
        // Asks LocationUtils for a location with low power and coarse accuracy. A null result
        // shows a failure toast; otherwise the coordinates go to getAddress.
        Criteria c = new Criteria();//Criteria类是设置定位的标准信息（系统会根据你的要求，匹配最适合你的定位供应商），一个定位的辅助信息的类
        c.setPowerRequirement(Criteria.POWER_LOW);//设置低耗电
        c.setAltitudeRequired(true);//设置需要海拔
        c.setBearingAccuracy(Criteria.ACCURACY_COARSE);//设置COARSE精度标准
        c.setAccuracy(Criteria.ACCURACY_COARSE);//设置低精度
        //开启定位

        Location location = LocationUtils.getBestLocation(this,c);
        if (location == null) {
            Toast.makeText(this, "定位失败", Toast.LENGTH_SHORT).show();
        } else {
            String str = "" + (location.getLatitude() + location.getLongitude());
            Log.d("Location", str);
            getAddress(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Reverse-geocodes to at most one Address and writes its locality to mLocationTV and
     * mSelectAddressTV. An IOException is printed and the views stay unchanged; the caller in this
     * file ignores the returned string.
     */
    public String getAddress(double latitude, double longitude) {
        Geocoder gc = new Geocoder(this, Locale.getDefault());
        List<Address> locationList = null;
        try {
            // Geocoder.getFromLocation is a blocking call, made here on the caller's thread.
            locationList = gc.getFromLocation(latitude, longitude, 1);
            if (locationList.size() > 0) {
                Address address = locationList.get(0);
                mLocationTV.setText(address.getLocality());
                mSelectAddressTV.setText(address.getLocality());
                Toast.makeText(this, "定位成功", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "获取失败";
    }

    /**
     * 搜索商品，或者搜索品牌名称。
     */
    private void getGoodsSearch() {
        // Posts the keyword from mSearchET with fixed platform and status values, pageCount 10 and
        // pageNumber 1. A response with resCode 100 replaces the drawer's brand boxes with one per
        // returned goods item. A failure only shows a toast, and a parse error is printed.
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.goodsSearch);
            if (mSearchET.getText().toString() != null) {
                httpUtilPost.add("goodsName", mSearchET.getText().toString());
            }
            httpUtilPost.add("platform", "HCY");
            httpUtilPost.add("status", "G5");
            httpUtilPost.add("pageCount", 10);
            httpUtilPost.add("pageNumber", 1);

            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String error, int postId, int processId) {

                    Toast.makeText(SearchGoodsOrStoreActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int processId) {
                    try {
                        BeanNewResult<Goods> goodsBeanNewResult = JSON.parseObject(response, new TypeReference<BeanNewResult<Goods>>(Goods.class) {
                        });
                        // 100--查询成功
                        if (goodsBeanNewResult.getResCode() == 100) {
                            List<Goods> brandName = goodsBeanNewResult.getListData();
                            allBrandName(brandName);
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

    // 获取服务小类
    private void getChildType(String s,String catalog) {
        // Asks for the child types of a parent name; level is left out of the request.
        getType(null,s,catalog,REQ_CHILDREN);
    }

    //获取服务大类
    private void getParentType(String catalog) {
        // Asks for level 1 types in the catalog, with no parent name.
        getType(1,null, catalog,REQ_SERVICE_TYPE);
    }

    /**
     * Shared request builder: level is sent only when non-null, and requestCode marks which call a
     * response belongs to.
     */
    private void getType(Integer level,String parentTypename,String catalog, int requestCode) {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.serviceTypeGet);
            if(level != null){
                httpUtilPost.add("level", level);
            }
            httpUtilPost.add("catalog", catalog);
            httpUtilPost.add("parentTypeName", parentTypename);
            httpUtilPost.setRequestCode(requestCode);

            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String error, int postId, int processId) {

                    Toast.makeText(SearchGoodsOrStoreActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int processId) {
                    try {
                        // The REQ_SERVICE_TYPE response is parsed too, but the check below drops
                        // it.
                        BeanNewResult<HServiceType> goodsBeanNewResult = JSON.parseObject(response,
                                new TypeReference<BeanNewResult<HServiceType>>(HServiceType.class) {
                        });
                        // 100--查询成功，只处理服务小类的结果
                        if (processId == REQ_CHILDREN && goodsBeanNewResult.getResCode() == 100) {
                            setTabData(goodsBeanNewResult.getListData());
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
     * Rebuilds the child tab strip. A fresh RadioGroup from item_tab_service_child gets a 全部
     * button and one button per child type, and it replaces the scroll view's content.
     */
    private void setTabData(List<HServiceType> datas) {
        try {
            // A HorizontalScrollView accepts only one direct child, so the old group must be
            // removed before the new one is added.
            mHorizontalSV.removeAllViews();
            RadioGroup linearLayout = (RadioGroup) LayoutInflater.from(this).inflate(R.layout.item_tab_service_child, null).findViewById(R.id.radio_group);
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText("全部");
            setRadioButtinStyle(radioButton);
            linearLayout.addView(radioButton);
            mHorizontalSV.addView(linearLayout);
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mServiceTypeName = "";
                    if(mGoodsRB.isChecked()){
                        handleFragment();
                    }else{
                        handleStoreFragment();
                    }
                }
            });
            // 全部 is preselected only for ACTION_SERTIVE; checking it fires the listener above,
            // which clears mServiceTypeName and rebuilds the results. For ACTION_SERTIVE_ITEM,
            // setServiceChild checks the matching child tab instead.
            if(mAction.equals(ACTION_SERTIVE)){
                radioButton.setChecked(true);
            }
            for (HServiceType type : datas) {
                setServiceChild(type, linearLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one child tab. When its name equals mServiceChildName, the tab is checked and the
     * results are rebuilt for that child type.
     */
    private void setServiceChild(final HServiceType type, RadioGroup linearLayout) {
        try {
            final RadioButton radioButton = new RadioButton(this);
            radioButton.setText(type.getTypeName());
            setRadioButtinStyle(radioButton);
            linearLayout.addView(radioButton);
            // Screen width in pixels, used to place the chosen tab in from the left edge. With a
            // width of 1080 the offset is 1080 / 4.5 = 240, so a tab whose left edge is at 900
            // scrolls to 660.
            int width1 = getWindowManager().getDefaultDisplay().getWidth();
            // Set again on each call on the same group; the last one stays, and all of them do the
            // same scroll.
            linearLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radioButton = group.findViewById(group.getCheckedRadioButtonId());
                    mHorizontalSV.smoothScrollTo(radioButton.getLeft() - (int) (width1 / 4.5), 0);
                }
            });

            // 定位到当前的位置
            if(type.getTypeName().equals(mServiceChildName)){
                radioButton.setChecked(true);

                mServiceTypeName = type.getTypeName();
                if(mGoodsRB.isChecked()){
                    handleFragment();
                }else{
                    handleStoreFragment();
                }
                // Posted because the new button has not been laid out yet; getLeft gives its
                // position only after layout.
                mHorizontalSV.post(new Runnable() {
                    @Override
                    public void run() {
                        // 跳到上一次选中的位置 滑到中间
                        mHorizontalSV.smoothScrollTo(radioButton.getLeft() - (int) (width1 / 4.5), 0);
                    }
                });
            }else{
                radioButton.setChecked(false);
            }

            // The click handler, not the group listener, applies the type and rebuilds, so
            // clicking the already checked tab rebuilds again.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radioButton.setChecked(true);
                    mServiceTypeName = type.getTypeName();
                    if(mGoodsRB.isChecked()){
                        handleFragment();
                    }else{
                        handleStoreFragment();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
        }
    }

    /**
     * Styles a tab: a transparent button drawable hides the radio dot, the sides get 20-pixel
     * padding, the tab starts unchecked, and the background selector shows the checked state.
     */
    private void setRadioButtinStyle(RadioButton radioButton) {
        try {
            radioButton.setTextColor(Color.parseColor("#666666"));
            radioButton.setButtonDrawable(new ColorDrawable(0));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setChecked(false);
            radioButton.setPadding(20, 0, 20, 0);
            radioButton.setBackgroundResource(R.drawable.btn_selector_side_white);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换fragment
     *
     * @param type
     */
    private void switchFragment(FragmentType type) {
        // Shows the fragment for one sort type, building it only when its field is null. A reused
        // fragment keeps the keyword and filters it was built with; handleFragment,
        // handleStoreFragment, minAndMaxPriceOrder and creditStandingOrder refresh them by
        // rebuilding.
        mCurrentFragmentType = type;
        if (type == FragmentType.synthesize) {
            if (synthesizeFragment == null) {
                synthesizeFragment = SearchGoodsFragment.newInstance(
                        mGoodsName,
                        "evaluationOrder",
                        "salesOrder",
                        null,
                        mMinPriceET.getText().toString(),
                        mMaxPriceET.getText().toString(),
                        mSelectAddressTV.getText().toString(),
                        mSelectBrandTV.getText().toString(),
                        mDiscount,
                        mServiceParentTypeName,
                        mServiceTypeName);
            }
            switchContent(synthesizeFragment);
        } else if (type == FragmentType.salesVolume) {
            if (salesVolumeFragment == null) {
                salesVolumeFragment = SearchGoodsFragment.newInstance(
                        mGoodsName,
                        null,
                        "salesOrder",
                        null,
                        mMinPriceET.getText().toString(),
                        mMaxPriceET.getText().toString(),
                        mSelectAddressTV.getText().toString(),
                        mSelectBrandTV.getText().toString(),
                        mDiscount,
                        mServiceParentTypeName,
                        mServiceTypeName);
            }
            switchContent(salesVolumeFragment);
        } else if (type == FragmentType.price) {
            if (priceFragment == null) {
                priceFragment = SearchGoodsFragment.newInstance(
                        mGoodsName,
                        null,
                        null,
                        priceOrder + "",
                        mMinPriceET.getText().toString(),
                        mMaxPriceET.getText().toString(),
                        mSelectAddressTV.getText().toString(),
                        mSelectBrandTV.getText().toString(),
                        mDiscount,
                        mServiceParentTypeName,
                        mServiceTypeName);
            }
            switchContent(priceFragment);
        } else if(type == FragmentType.synthesizeStore){
            if(synthesizeStoreFragment == null){
                synthesizeStoreFragment = SearchStoreFragment.newInstance(
                        mGoodsName,
                        "1",
                        mMinPriceET.getText().toString(),
                        mMaxPriceET.getText().toString(),
                        mSelectAddressTV.getText().toString(),
                        mSelectBrandTV.getText().toString(),
                        mDiscount,
                        mServiceParentTypeName,
                        mServiceTypeName);
            }
            switchContent(synthesizeStoreFragment);
        }else if(type == FragmentType.salesVolumeStore){
            if(salesVolumeStoreFragment == null){
                salesVolumeStoreFragment = SearchStoreFragment.newInstance(
                        mGoodsName,
                        "2",
                        mMinPriceET.getText().toString(),
                        mMaxPriceET.getText().toString(),
                        mSelectAddressTV.getText().toString(),
                        mSelectBrandTV.getText().toString(),
                        mDiscount,
                        mServiceParentTypeName,
                        mServiceTypeName);
            }
            switchContent(salesVolumeStoreFragment);
        }else if(type == FragmentType.honorStore){
            if(honorStoreFragment == null){
                honorStoreFragment = SearchStoreFragment.newInstance(
                        mGoodsName,
                        "3",
                        mMinPriceET.getText().toString(),
                        mMaxPriceET.getText().toString(),
                        mSelectAddressTV.getText().toString(),
                        mSelectBrandTV.getText().toString(),
                        mDiscount,
                        mServiceParentTypeName,
                        mServiceTypeName);
            }
            switchContent(honorStoreFragment);
        }

    }

    /**
     * Installs the goods/store toggle listener and the two sort group listeners. It is called from
     * onCreate and again on each onStart, and each call replaces the earlier listeners.
     */
    private void initListener() {
        mStoreRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching side rebuilds that side's fragments, so they carry the current keyword
                // and filters.
                if (checkedId == R.id.mGoodsRB) {
                    mGoodsLayout.setVisibility(View.VISIBLE);
                    mStoreLayout.setVisibility(View.GONE);
                    handleFragment();
                } else if (checkedId == R.id.mStoreRB) {
                    mGoodsLayout.setVisibility(View.GONE);
                    mStoreLayout.setVisibility(View.VISIBLE);
                    handleStoreFragment();
                }
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mSynthesizeRB) {
                    switchFragment(FragmentType.synthesize);
                } else if (checkedId == R.id.mSalesVolumeRB) {
                    switchFragment(FragmentType.salesVolume);
                } else if (checkedId == R.id.mPriceRB) {
                    switchFragment(FragmentType.price);
                }
            }
        });

        mRadioGroupStore.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mSynthesizeStoreRB) {
                    switchFragment(FragmentType.synthesizeStore);
                } else if (checkedId == R.id.mSalesVolumeStoreRB) {
                    switchFragment(FragmentType.salesVolumeStore);
                } else if (checkedId == R.id.mHonorStoreRB) {
                    switchFragment(FragmentType.honorStore);
                }
            }
        });
    }

    /**
     * Shows to in place of currentFragment. A null or identical fragment does nothing. Otherwise
     * the current one is hidden, to is added on first use or shown again, and currentFragment then
     * points to it.
     */
    private void switchContent(Fragment to) {
        if (to == null) {
            return;
        }
        if (currentFragment != to) {
            FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
            // Adding a fragment that is already added throws, so an added fragment is only shown.
            if (!to.isAdded()) { // 先判断是否被add过
                fragmentManager.hide(currentFragment).add(R.id.fragmentRoot, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                fragmentManager.hide(currentFragment).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            currentFragment = to;
        }
    }


}
