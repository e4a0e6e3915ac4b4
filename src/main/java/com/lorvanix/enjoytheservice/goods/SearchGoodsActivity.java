/*
 * Shows a goods search screen in one of two modes, chosen by the launching intent's action: a
 * free-text search, or browsing one service category with a strip of child-type tabs. Results
 * appear in SearchGoodsFragment instances, one per sort (synthesize, sales volume and price). Each
 * is built from the current query text, price range, city and brand labels, discount, and service
 * type names, and switchContent swaps it into a shared container by hiding the current fragment
 * and showing or adding the next. A right-side drawer holds the filters: a price range, hot-city
 * tags, brand tags filled from a goods search request, and single-choice discount tags. Child
 * service types come from a POST request whose response rebuilds the tab strip. Choosing a tab,
 * submitting the filters or running a search rebuilds the fragments through handleFragment,
 * reading the shared fields currentFragment, mContent, mServiceTypeName and the filter labels.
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
import android.view.WindowManager;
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
import androidx.fragment.app.FragmentManager;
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
 * Implements ServiceType so that a chosen parent service type can be handed back through
 * getTypeName. The view fields below are package-visible because the binder in this package
 * assigns them directly.
 */
public class SearchGoodsActivity extends AppCompatActivity implements ServiceType {
    ImageView mBackIV;
    ImageView mReturnIV;
    EditText mSearchET;
    TextView mSearchB;
    RadioButton mSynthesizeRB;
    RadioButton mSalesVolumeRB;
    RadioButton mPriceRB;
    TextView mScreenTV;
    RadioGroup mRadioGroup;
    DrawerLayout mDrawerLayout;
    ConstraintLayout mSearchLayout;
    LinearLayout mServiceLayout;
    RadioGroup mStoreRadioGroup;
    RadioButton mGoodsRB;
    RadioButton mStoreRB;
    TextView mServiceTypeNameTV;
    TextView mServiceTypeNameTV2;
    TabLayout mServiceTabLayout;
    RelativeLayout mServiceTab;
    RelativeLayout mSearchInputLayout;
    EditText mSearchInputET;
    RelativeLayout mSearchTitleLayout;
    HorizontalScrollView mHorizontalSV;
    ImageView mCloseIV;
    TextView mResetTV;
    TextView mSubmitTV;
    EditText mMinPriceET;
    EditText mMaxPriceET;
    TextView mSelectAddressTV;
    LinearLayout mSelectAddressLayout;
    TextView mLocationTV;
    LinearLayout mLocationLayout;
    WordWrapViewGroup mAllCityRV;
    TextView mSelectBrandTV;
    LinearLayout mSelectBrandLayout;
    WordWrapViewGroup mBrandNameRV;
    WordWrapViewGroup mDiscountAndServiceVG;
    ImageView mImageIV;
    ImageView mSelectIV;

    /**
     * The discount filter given to new fragments: empty, "wholesale" or "coupon", set by the
     * discount tags. It stays null until a tag is touched or the filters are reset.
     */
    private String mDiscount;
    /**
     * titleIsOpen tracks the price sort direction shown on mPriceRB. contentIsOpen and cityIsOpen
     * are true when the next toggle of the brand or city tag list will show that list, and false
     * when it will hide it.
     */
    private Boolean titleIsOpen = true;
    private Boolean contentIsOpen = true;
    private Boolean cityIsOpen = true;
    /**
     * Selected cities and brands, each keyed and valued by its own label, so a label checked twice
     * is stored once. ArrayMap iterates in key-hash order, so the joined labels need not follow
     * the order in which tags were checked.
     */
    private Map<String, String> mCheckedCitys = new ArrayMap<>();
    private Map<String, String> mCheckedBrands = new ArrayMap<>();
    /**
     * Either 1 or 2. It is set together with the arrow on mPriceRB and passed as a string to the
     * price fragment.
     */
    private int priceOrder;
    private String[] mDiscountAndService = {"不限", "批发优惠", "优惠券"};
    /**
     * 24 hot cities; setHotCitysData turns each one into a tag.
     */
    private String[] mHotCitys = {"北京", "上海", "广州", "深圳", "成都", "杭州", "南京", "苏州", "武汉", "大连", "沈阳", "重庆", "天津", "青岛", "郑州"
            , "西安", "太原", "长沙", "昆明", "长春", "哈尔滨", "合肥", "宁波", "石家庄"};
    /**
     * Intent action and extra keys read in onCreate. ACTION_SEARCH selects the text search header;
     * any other action selects the category header.
     */
    private static final String ACTION_SEARCH = "ACTION_SEARCH";
    private static final String ACTION_SERTIVE = "ACTION_SERTIVE";
    private static final String ACTION_SERTIVE_ITEM = "ACTION_SERTIVE_ITEM";
    private static final String CONTENT = "CONTENT";
    private static final String CATALOG = "CATALOG";
    private static final String SERVICENAME = "SERVICENAME";
    private static final String SERVICECHILDNAME = "SERVICECHILDNAME";
    /**
     * Request codes passed to getType and echoed back in its callback; only REQ_CHILDREN responses
     * are acted on.
     */
    private static final int REQ_CHILDREN = 1;
    private static final int REQ_SERVICE_TYPE = 2;
    private String mAction;
    private String mContent;
    private String mCatalog;
    private String mServiceTypeName;
    private String mServiceParentTypeName;
    private String mServiceChildName;
    private FragmentType mCurrentFragmentType = FragmentType.synthesize;
    /**
     * Shared buffer for the joined city or brand labels. setHotCitysData and setBrandData each
     * replace it, and the tag listeners read this field when they fire, so they always append into
     * the latest buffer.
     */
    private StringBuffer sb;
    /**
     * These are static, so their values are shared by every instance of the activity.
     * mTempDiscount holds the id of the checked discount tag (0 to 2, assigned by setId), or -1
     * when none is checked.
     */
    public static int mTempbrandName = -1;
    public static int mTempDiscount = -1;

    private CheckBox mDiscountCB;

    /**
     * One fragment per sort. Each is created lazily in switchFragment or rebuilt by handleFragment
     * and minAndMaxPriceOrder. currentFragment is the fragment switchContent last showed, and the
     * one it hides on the next switch.
     */
    private SearchGoodsFragment synthesizeFragment;
    private SearchGoodsFragment salesVolumeFragment;
    private SearchStoreFragment storeFragment;
    private SearchGoodsFragment priceFragment;
    Fragment currentFragment;

    /**
     * Receives a newly chosen parent service type. Both name labels take its parent type name,
     * which becomes mServiceParentTypeName and is used with the unchanged catalog to reload the
     * child tabs.
     */
    @Override
    public void getTypeName(HServiceType type) {
        mServiceTypeNameTV2.setText(type.getParentTypeName());
        mServiceTypeNameTV.setText(type.getParentTypeName());
        mServiceParentTypeName = mServiceTypeNameTV.getText().toString();
        getChildType(mServiceParentTypeName, mCatalog);
    }

    /**
     * The kinds of content the two tab groups can select; switchFragment builds content only for
     * synthesize, salesVolume and price.
     */
    private enum FragmentType {
        synthesize, salesVolume, price, screen, goods, store
    }

    /**
     * Opens text-search mode; content is put into mSearchET and used as the first query.
     */
    public static void startActionForSearch(Activity activity, String content) {
        Intent intent = new Intent(activity, SearchGoodsActivity.class);
        intent.setAction(ACTION_SEARCH);
        intent.putExtra(CONTENT, content);
        activity.startActivity(intent);
    }

    /**
     * Opens category mode for a parent service name within a catalog; once the child tabs arrive,
     * setTabData checks the leading all-types tab.
     */
    public static void startActionForServiceType(Activity activity, String serviceName, String catalog) {
        Intent intent = new Intent(activity, SearchGoodsActivity.class);
        intent.setAction(ACTION_SERTIVE);
        intent.putExtra(SERVICENAME, serviceName);
        intent.putExtra(CATALOG, catalog);
        activity.startActivity(intent);
    }

    /**
     * Opens category mode with one child type preselected. setServiceChild checks the tab whose
     * name equals childName and rebuilds the results for it.
     */
    public static void startActionForServiceTypesItem(Activity activity, String serviceName, String catalog, String childName) {
        Intent intent = new Intent(activity, SearchGoodsActivity.class);
        intent.setAction(ACTION_SERTIVE_ITEM);
        intent.putExtra(SERVICENAME, serviceName);
        intent.putExtra(CATALOG, catalog);
        intent.putExtra(SERVICECHILDNAME, childName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //让内容延伸到状态栏区域
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        // The action must not be null, since the equals below is called on it; each of the three
        // start methods sets one.
        mAction = getIntent().getAction();
        mContent = getIntent().getStringExtra(CONTENT);
        mCatalog = getIntent().getStringExtra(CATALOG);
        mServiceParentTypeName = getIntent().getStringExtra(SERVICENAME);
        mServiceChildName = getIntent().getStringExtra(SERVICECHILDNAME);

        if (mAction.equals(ACTION_SEARCH)) {
            mSearchLayout.setVisibility(View.VISIBLE);
            mServiceLayout.setVisibility(View.GONE);
            mServiceTab.setVisibility(View.GONE);
        } else {
            // Category mode shows the service header and tab strip, then requests the child types
            // of the passed parent name along with the top-level types for the catalog.
            mSearchLayout.setVisibility(View.GONE);
            mServiceLayout.setVisibility(View.VISIBLE);
            mServiceTypeNameTV.setText(mServiceParentTypeName);
            mServiceTypeNameTV2.setText(mServiceParentTypeName);
            mServiceTab.setVisibility(View.VISIBLE);
            getChildType(mServiceParentTypeName, mCatalog);
            getParentType(mCatalog);
        }

        // These are checked before initListener attaches the group listeners, so they trigger no
        // switchFragment; initView adds the first synthesize fragment itself.
        mSynthesizeRB.setChecked(true);
        mGoodsRB.setChecked(true);
        initView();
        initListener();
        setHotCitysData();
        setDiscountAndServiceData();
    }

    /**
     * Runs each time the activity returns to the foreground. The group listeners are set again,
     * which replaces the old ones, and a fresh goods search reloads the brand tags, so earlier
     * brand tags lose their checked state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initListener();
        getGoodsSearch();
    }

    private void initView() {
        try {
            // Bounds of 10,0,40,40 give a 30 by 40 pixel arrow drawn 10 pixels past the text.
            // priceOrder 1 matches this red closed arrow, and since titleIsOpen starts true, the
            // first price click switches to 2.
            Drawable drawable = getResources().getDrawable(R.mipmap.arrow_close_red);
            drawable.setBounds(10, 0, 40, 40);
            mPriceRB.setCompoundDrawables(null, null, drawable, null);
            priceOrder = 1;
            mSearchET.setText(mContent);
            // The first fragment is added directly, not through switchContent, because
            // currentFragment is still null and switchContent always hides the current fragment.
            synthesizeFragment = SearchGoodsFragment.newInstance(mContent, "evaluationOrder", "salesOrder", null, mMinPriceET.getText().toString(), mMaxPriceET.getText().toString(), mSelectAddressTV.getText().toString(), mSelectBrandTV.getText().toString(), mDiscount, mServiceParentTypeName, mServiceTypeName);
            currentFragment = synthesizeFragment;
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentRoot, currentFragment).commit();
            // The inline search box used in category mode searches the typed text across all child
            // types, so mServiceTypeName is cleared before the fragments are rebuilt.
            mSearchInputET.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId,
                                              KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        mContent = mSearchInputET.getText().toString();
                        mServiceTypeName = "";
                        handleFragment();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus supplies the window token for hiding the keyboard.
                        // Returning false lets the editor also run its default handling of the
                        // action.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return false;
                }
            });
            mSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId,
                                              KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        // An empty box only shows a toast. Otherwise sendSearch clears the
                        // drawer's price, city and brand filters before searching.
                        if (mSearchET.getText().toString().length() > 0) {
                            sendSearch();
                        } else {
                            Toast.makeText(SearchGoodsActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //热门城市
    private void setHotCitysData() {
        try {
            // Rebuilding removes the old tags, clears the city map and starts a new buffer; the
            // address label keeps its text until a tag changes.
            mAllCityRV.removeAllViews();
            sb = new StringBuffer();
            sb.append("");
            mCheckedCitys.clear();
            for (int i = 0; i < mHotCitys.length; i++) {
                CheckBox textView = new CheckBox(this);
                textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Checking shows the tapped city at once, then the join below replaces it
                        // with all checked cities. For example, with two cities A and B checked,
                        // the buffer becomes "A,B," and the label gets "A,B", with the last comma
                        // cut off. When no city is left checked, the label is emptied.
                        if (isChecked) {
                            mCheckedCitys.put(textView.getText().toString(), textView.getText().toString());
                            textView.setBackgroundResource(R.drawable.button_bg_red_border);
                            textView.setTextColor(Color.parseColor("#f55f5f"));
                            mSelectAddressTV.setText(textView.getText());
                        } else {
                            mCheckedCitys.remove(textView.getText().toString());
                            textView.setBackgroundResource(R.drawable.title_button_bg_gray);
                            textView.setTextColor(Color.parseColor("#666666"));
                        }
                        sb.setLength(0);
                        for (String key : mCheckedCitys.keySet()) {
                            String pareName = mCheckedCitys.get(key);
                            sb.append(pareName + ",");
                        }
                        if (mCheckedCitys.keySet().size() == 0) {
                            sb.setLength(0);
                            mSelectAddressTV.setText("");
                        }
                        if (sb != null && sb.length() > 0) {
                            mSelectAddressTV.setText(sb.toString().substring(0, sb.length() - 1));
                        }
                    }
                });
                // Because the map was cleared above, each new tag starts unchecked.
                if (mCheckedCitys.containsKey(textView.getText().toString())) {
                    textView.setChecked(true);
                } else {
                    textView.setChecked(false);
                }
                textView.setText(mHotCitys[i]);
                // textStyleHandle gives the gray unchecked look; the listener switches to the red
                // border and red text when the tag is checked.
                textStyleHandle(textView);
                mAllCityRV.addView(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDiscountAndServiceData() {
        try {
            mDiscountAndServiceVG.removeAllViews();
            for (int j = 0; j < mDiscountAndService.length; j++) {
                CheckBox checkBox = new CheckBox(this);
                // Ids 0 to 2 let a later listener find this tag again through
                // findViewById(mTempDiscount).
                checkBox.setId(j);
                final int position = j;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Makes the tags single-choice. Unchecking the previous tag runs its
                            // own else branch first, which clears mDiscount and mTempDiscount, and
                            // only then does this tag store its value and id. Example: with the
                            // tag of id 1 checked, tapping the tag of id 2 unchecks id 1, then
                            // sets mDiscount to "coupon" and mTempDiscount to 2.
                            if (mTempDiscount != -1) {
                                CheckBox box = findViewById(mTempDiscount);
                                if (box != null) box.setChecked(false);
                            }
                            // Kept so that clearText can uncheck this tag later.
                            mDiscountCB = checkBox;
                            // Position 0 means no discount filter and sends an empty value.
                            if (position == 0) {
                                mDiscount = "";
                            } else if (position == 1) {
                                mDiscount = "wholesale";
                            } else if (position == 2) {
                                mDiscount = "coupon";
                            }
                            checkBox.setBackgroundResource(R.drawable.button_bg_red_border);
                            checkBox.setTextColor(Color.parseColor("#f55f5f"));
                            mTempDiscount = buttonView.getId();
                        } else {
                            // Unchecking drops the discount; a newly checked box sets its own
                            // value after this.
                            mDiscount = "";
                            mTempDiscount = -1;
                            checkBox.setBackgroundResource(R.drawable.title_button_bg_gray);
                            checkBox.setTextColor(Color.parseColor("#666666"));
                        }
                    }
                });
                checkBox.setText(mDiscountAndService[j]);
                textStyleHandle(checkBox);
                mDiscountAndServiceVG.addView(checkBox);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    //商品品牌
    private void allBrandName(List<Goods> list) {
        // One tag per goods item in the reply, so two goods of the same brand give two tags that
        // share one entry in mCheckedBrands. The list must be non-null; an exception from it is
        // caught by the caller's try.
        mBrandNameRV.removeAllViews();
        for (Goods goods : list) {
            setBrandData(goods);
        }
    }

    private void setBrandData(final Goods goods) {
        try {
            // Each call replaces the buffer and clears mCheckedBrands, so the brand selection is
            // reset once per goods item while the list is rebuilt.
            sb = new StringBuffer();
            sb.append("");
            mCheckedBrands.clear();
            final CheckBox brand = new CheckBox(this);
            brand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Same join as the city tags: checked brand names in map order, comma
                    // separated, with the last comma dropped. The label is emptied when no brand
                    // remains checked.
                    if (isChecked) {
                        mCheckedBrands.put(goods.getBrandName(), goods.getBrandName());
                        brand.setBackgroundResource(R.drawable.button_bg_red_border);
                        brand.setTextColor(Color.parseColor("#f55f5f"));
                        mSelectBrandTV.setText(brand.getText());
                    } else {
                        mCheckedBrands.remove(goods.getBrandName());
                        brand.setBackgroundResource(R.drawable.title_button_bg_gray);
                        brand.setTextColor(Color.parseColor("#666666"));
                    }

                    sb.setLength(0);
                    for (String key : mCheckedBrands.keySet()) {
                        String pareName = mCheckedBrands.get(key);
                        sb.append(pareName + ",");
                    }
                    if (mCheckedBrands.keySet().size() == 0) {
                        sb.setLength(0);
                        mSelectBrandTV.setText("");
                    }
                    if (sb != null && sb.length() > 0) {
                        mSelectBrandTV.setText(sb.toString().substring(0, sb.length() - 1));
                    }
                }
            });
            if (mCheckedCitys.containsKey(goods.getBrandName())) {
                brand.setChecked(true);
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

    //设置标签属性
    private void textStyleHandle(CheckBox checkBox) {
        try {
            // ColorDrawable(0) is fully transparent, so it hides the check-box mark and the tag
            // shows only its text and background.
            checkBox.setTextSize(12);
            checkBox.setButtonDrawable(new ColorDrawable(0));
            checkBox.setTextColor(Color.parseColor("#666666"));
            checkBox.setBackground(getResources().getDrawable(R.drawable.title_button_bg_gray));
            checkBox.setMinWidth(DpUtil.DPtoPX(SearchGoodsActivity.this, 70));
            checkBox.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //服务子类型URL请求
    private void getChildType(String serviceTypeName, String catalog) {
        // Child types are requested by parent name, without a level.
        getType(null, serviceTypeName, catalog, REQ_CHILDREN);
    }

    //父层服务类型URL请求
    private void getParentType(String catalog) {
        // Top-level types are requested with level 1 and a null parent name.
        getType(1, null, catalog, REQ_SERVICE_TYPE);
    }

    /**
     * Sends one POST to the service type endpoint. level is added only when given, while catalog
     * and parentTypeName are added even when null. The request code returns in the callback, so
     * one handler can tell the two requests apart.
     */
    private void getType(Integer level, String parentTypeName, String catalog, final int reqCode) {
        try {
            HttpUtilPost postUtil = new HttpUtilPost();
            postUtil.setUrl(Interface.serviceTypeGet);
            if (level != null) {
                postUtil.add("level", level);
            }
            postUtil.add("catalog", catalog);
            postUtil.add("parentTypeName", parentTypeName);
            postUtil.setRequestCode(reqCode);
            postUtil.post(new PostCallBack() {

                @Override
                public void onFailure(String msg, int status, int requestCode) {
                    Toast.makeText(SearchGoodsActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                // Only a REQ_CHILDREN reply with resCode 100 reaches setTabData; other codes and
                // parse errors leave the tabs unchanged.
                @Override
                public void onResponse(String json, int requestCode) {
                    BeanNewResult<HServiceType> bean2 = null;
                    try {
                        bean2 = JSON.parseObject(json, new TypeReference<BeanNewResult<HServiceType>>(HServiceType.class) {
                        });
                        if (requestCode == REQ_CHILDREN) {
                            if (bean2.getResCode() == 100) {
                                List<HServiceType> datasList = bean2.getListData();
                                setTabData(datasList);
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

    //设置数据
    private void setTabData(List<HServiceType> datasList) {
        try {
            // The strip is cleared and a fresh radio group is inflated. Its first button, 全部,
            // clears mServiceTypeName so that all child types are shown.
            mHorizontalSV.removeAllViews();
            RadioGroup radioGroup = (RadioGroup) LayoutInflater.from(this).inflate(R.layout.item_tab_service_child, null).findViewById(R.id.radio_group);
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText("全部");
            setRadioButtinStyle(radioButton);
            radioGroup.addView(radioButton);
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // The listener ignores isChecked. It therefore clears the type and rebuilds the
                // fragments both when this button is checked and when checking a child tab
                // unchecks it. In the second case the child's click handler runs afterwards, sets
                // its own type and rebuilds again.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mServiceTypeName = "";
                    handleFragment();
                }
            });
            // Only plain category mode starts on all types; when a child is preselected,
            // setServiceChild checks that child instead.
            if (mAction.equals(ACTION_SERTIVE)) {
                radioButton.setChecked(true);
            }
            for (HServiceType type : datasList) {
                setServiceChild(type, radioGroup);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //设置服务子类型
    private void setServiceChild(final HServiceType type, RadioGroup radioGroup) {
        try {
            final RadioButton rb = new RadioButton(this);
            rb.setText(type.getTypeName());
            setRadioButtinStyle(rb);
            radioGroup.addView(rb);
            // The scroll target leaves the chosen tab a fixed distance from the left edge. On a
            // 1080-pixel-wide display, 1080 / 4.5 = 240, so a tab whose left edge is at 900
            // scrolls the strip to 660. The scroll view clamps negative targets to 0.
            int displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            // Set again for every child, each call replacing the previous listener with the same
            // behavior.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton selectButton = group.findViewById(group.getCheckedRadioButtonId());
                    mHorizontalSV.smoothScrollTo(selectButton.getLeft() - (int) (displayWidth / 4.5), 0);

                }
            });
            // A tab matching the preselected child name is checked and the results are rebuilt for
            // it. The scroll is posted because the tab has no layout position until the next
            // layout pass.
            if (type.getTypeName().equals(mServiceChildName)) {
                rb.setChecked(true);
                mServiceTypeName = type.getTypeName();
                handleFragment();
                mHorizontalSV.post(new Runnable() {
                    @Override
                    public void run() {
                        mHorizontalSV.smoothScrollTo(rb.getLeft() - (int) (displayWidth / 4.5), 0);
                    }
                });
            } else {
                rb.setChecked(false);
            }
            // A click always selects this child and rebuilds the results, even if the tab was
            // already checked.
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rb.setChecked(true);
                    mServiceTypeName = type.getTypeName();
                    handleFragment();
                }
            });

            mHorizontalSV.addView(radioGroup);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setRadioButtinStyle(RadioButton radioButton) {
        try {
            radioButton.setTextColor(Color.parseColor("#ffffff"));
            radioButton.setButtonDrawable(new ColorDrawable(0));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setChecked(false);
            // Horizontal padding of 20 pixels on each side.
            radioButton.setPadding(20, 0, 20, 0);
            radioButton.setBackgroundResource(R.drawable.btn_selector_side_white);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared click entry point for every view that the binder wires; it branches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSearchB:
                sendSearch();
                break;
            case R.id.mScreenTV:
                // The drawer is made visible before it opens from the right edge.
                mDrawerLayout.setVisibility(View.VISIBLE);
                mDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.mPriceRB:
                minAndMaxPriceOrder();
                break;
            case R.id.mServiceTypeSelectIV:
                // The popup receives this activity, the catalog and the parent name currently
                // shown, and is anchored below that label.
                ServiceTypePopupWindow typePopupWindow = new ServiceTypePopupWindow(this, mCatalog, mServiceTypeNameTV.getText().toString());
                typePopupWindow.showAsDropDown(mServiceTypeNameTV);
                break;
            case R.id.mSearchBTIV:
                // Swaps the category title for the inline search box, whose GO action is handled
                // in initView.
                mSearchTitleLayout.setVisibility(View.GONE);
                mSearchInputLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.mReturnIV:
            case R.id.mBackIV:
                finish();
                break;
            case R.id.mResetTV:
                clearText();
                break;
            case R.id.mCloseIV:
                mDrawerLayout.closeDrawers();
                break;
            case R.id.mSubmitTV:
                // The fragments read the drawer's filters when they are rebuilt, so submitting
                // applies the filters before the drawer closes.
                searchContent();
                mDrawerLayout.closeDrawers();
                break;
            case R.id.mSelectAddressLayout:
                cityIsOpen();
                break;
            case R.id.mLocationLayout:
                getBestLocation();
                break;
            case R.id.mSelectBrandLayout:
                contentIsOpen();
                break;
        }
    }

    /**
     * A search from the top bar starts without drawer filters: the price, brand and city labels
     * are emptied first, so the rebuilt fragments ignore them. The discount value and the checked
     * tags are left as they are.
     */
    public void sendSearch() {
        if (mMinPriceET != null || mMaxPriceET != null || mSelectBrandTV != null || mSelectAddressTV != null) {
            mMinPriceET.setText("");
            mMaxPriceET.setText("");
            mSelectBrandTV.setText("");
            mSelectAddressTV.setText("");
        }
        searchContent();
    }

    /**
     * Unchecking the saved discount tag runs its listener, which clears mDiscount and
     * mTempDiscount. Then the brand tags are reloaded, the city tags rebuilt, and the labels and
     * price fields emptied. Results already shown keep their old filters until the next search or
     * submit.
     */
    private void clearText() {
        try {
            if (mDiscountCB != null) {
                mDiscountCB.setChecked(false);
            }
            getGoodsSearch();
            setHotCitysData();
            sb.setLength(0);
            sb.delete(0, sb.length());
            mSelectAddressTV.setText("");
            mSelectBrandTV.setText("");
            mMinPriceET.setText("");
            mMaxPriceET.setText("");
            mDiscount = "";
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The query is the top search text when there is any, or else the selected child service type
     * name. With neither, a toast is shown and nothing is rebuilt. The brand reload always uses
     * mSearchET's text.
     */
    private void searchContent() {
        try {
            if (mSearchET.getText().toString().length() > 0) {
                mContent = "";
                mContent = mSearchET.getText().toString();
                handleFragment();
                getGoodsSearch();
            } else if (mServiceTypeName != null && mServiceTypeName.length() > 0) {
                mContent = "";
                mContent = mServiceTypeName;
                handleFragment();
                getGoodsSearch();
            } else {
                Toast.makeText(SearchGoodsActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds fresh sales-volume and synthesize fragments from the current query and filters.
     * Synthesize is switched in last, so it is the one left shown and held in currentFragment, and
     * its tab is checked. priceFragment is not rebuilt here.
     */
    private void handleFragment() {

        try {
            // Removing the current fragment first leaves only the newly built fragments in the
            // container.
            getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
            salesVolumeFragment = SearchGoodsFragment.newInstance(mContent, null, "salesOrder", null, mMinPriceET.getText().toString(), mMaxPriceET.getText().toString(), mSelectAddressTV.getText().toString(), mSelectBrandTV.getText().toString(), mDiscount, mServiceParentTypeName, mServiceTypeName);
            switchContent(salesVolumeFragment);
            synthesizeFragment = SearchGoodsFragment.newInstance(mContent, "evaluationOrder", "salesOrder", null, mMinPriceET.getText().toString(), mMaxPriceET.getText().toString(), mSelectAddressTV.getText().toString(), mSelectBrandTV.getText().toString(), mDiscount, mServiceParentTypeName, mServiceTypeName);
            // Switched in second, so the sales fragment ends up hidden behind it.
            switchContent(synthesizeFragment);
            // If another tab was checked, this fires the group listener. Its switchFragment finds
            // synthesizeFragment already current and changes nothing.
            mSynthesizeRB.setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //隐藏和显示商品品牌
    private void contentIsOpen() {
        try {
            // When contentIsOpen is true, this call shows the brand list; the arrow image follows
            // the list state.
            if (contentIsOpen == false) {
                mImageIV.setImageResource(R.mipmap.arrow_close);
                mBrandNameRV.setVisibility(View.GONE);
                contentIsOpen = true;
            } else if (contentIsOpen == true) {
                mImageIV.setImageResource(R.mipmap.arrow_open);
                mBrandNameRV.setVisibility(View.VISIBLE);
                contentIsOpen = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //隐藏和显示热门城市
    private void cityIsOpen() {
        try {
            // When cityIsOpen is true, this call shows the city tags; the arrow image follows the
            // list state.
            if (cityIsOpen == false) {
                mSelectIV.setImageResource(R.mipmap.arrow_close);
                mAllCityRV.setVisibility(View.GONE);
                cityIsOpen = true;
            } else if (cityIsOpen == true) {
                mSelectIV.setImageResource(R.mipmap.arrow_open);
                mAllCityRV.setVisibility(View.VISIBLE);
                cityIsOpen = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Flips the price sort direction. When titleIsOpen is true, it switches to arrow_open_red with
     * priceOrder 2; when false, it switches back to arrow_close_red with priceOrder 1. A new price
     * fragment is built every time, using the current filters. A radio button is toggled before
     * its click listener runs, so on a first click on mPriceRB the group listener has already
     * shown a price fragment built with the old order. This call then replaces that fragment as
     * current and leaves it hidden.
     */
    private void minAndMaxPriceOrder() {

        if (titleIsOpen == false) {
            Drawable drawable = getResources().getDrawable(R.mipmap.arrow_close_red);
            drawable.setBounds(10, 0, 40, 40);
            mPriceRB.setCompoundDrawables(null, null, drawable, null);
            priceOrder = 1;
            titleIsOpen = true;
        } else if (titleIsOpen == true) {
            Drawable drawable1 = getResources().getDrawable(R.mipmap.arrow_open_red);
            drawable1.setBounds(10, 0, 40, 40);
            mPriceRB.setCompoundDrawables(null, null, drawable1, null);
            priceOrder = 2;
            titleIsOpen = false;
        }
        priceFragment = SearchGoodsFragment.newInstance(mContent, null, null, String.valueOf(priceOrder), mMinPriceET.getText().toString(), mMaxPriceET.getText().toString(), mSelectAddressTV.getText().toString(), mSelectBrandTV.getText().toString(), mDiscount, mServiceParentTypeName, mServiceTypeName);
        switchContent(priceFragment);
    }

    private void getBestLocation() {
        // Low power, fine accuracy, altitude and medium bearing accuracy are passed to
        // LocationUtils. A null result means no fix and shows a failure toast.
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(true);
        criteria.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        Location location = LocationUtils.getBestLocation(SearchGoodsActivity.this, criteria);
        if (location == null) {
            Toast.makeText(SearchGoodsActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
        } else {
            String str = (location.getLatitude() + location.getLongitude()) + "";
            Log.d("Location", str);
            getAddress(location.getLatitude(), location.getLongitude());
        }
    }

    public String getAddress(double latitude, double longitude) {
        // Asks the platform geocoder for at most one address near the point and copies its
        // locality into both the location label and the address filter label. An IOException or an
        // empty result leaves both labels unchanged.
        Geocoder gc = new Geocoder(SearchGoodsActivity.this, Locale.getDefault());
        List<Address> locationList = null;
        try {
            locationList = gc.getFromLocation(latitude, longitude, 1);
            if (locationList != null && locationList.size() > 0) {
                Address address = locationList.get(0);//得到Address实例
                mLocationTV.setText(address.getLocality());
                mSelectAddressTV.setText(address.getLocality());
                Toast.makeText(SearchGoodsActivity.this, "定位成功", Toast.LENGTH_SHORT).show();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "获取失败";
    }


    /**
     * Requests goods matching mSearchET's text with pageCount 10, pageNumber 1 and fixed platform
     * and status values. The goods in a resCode 100 reply become the brand tags.
     * getText().toString() does not return null, so goodsName is always sent, empty when the box
     * is empty.
     */
    private void getGoodsSearch() {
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
                public void onResponse(String json, int code) {
                    BeanNewResult<Goods> bean2;
                    try {
                        bean2 = JSON.parseObject(json, new TypeReference<BeanNewResult<Goods>>(Goods.class) {
                        });
                        if (bean2.getResCode() == 100) {
                            List<Goods> datasList = bean2.getListData();
                            allBrandName(datasList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(String msg, int status, int requestCode) {
                    Toast.makeText(SearchGoodsActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Group listeners run only when the checked button actually changes.
     * setOnCheckedChangeListener replaces any earlier listener, so calling this again from onStart
     * does not stack listeners.
     */
    private void initListener() {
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
        mStoreRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mGoodsRB) {
                    switchFragment(FragmentType.goods);
                } else if (checkedId == R.id.mStoreRB) {
                    switchFragment(FragmentType.store);
                }
            }
        });
    }

    /**
     * Builds a sort fragment only when none exists yet, using the filters current at that moment.
     * After that, the same instance is shown again until handleFragment or minAndMaxPriceOrder
     * replaces it. For goods and store, only mCurrentFragmentType is updated.
     */
    private void switchFragment(FragmentType type) {
        mCurrentFragmentType = type;
        if (type == FragmentType.synthesize) {
            if (synthesizeFragment == null) {
                synthesizeFragment = SearchGoodsFragment.newInstance(mContent, "evaluationOrder", "salesOrder", null, mMinPriceET.getText().toString(), mMaxPriceET.getText().toString(), mSelectAddressTV.getText().toString(), mSelectBrandTV.getText().toString(), mDiscount, mServiceParentTypeName, mServiceTypeName);
            }
            switchContent(synthesizeFragment);
        } else if (type == FragmentType.salesVolume) {
            if (salesVolumeFragment == null) {
                salesVolumeFragment = SearchGoodsFragment.newInstance(mContent, null, "salesOrder", null, mMinPriceET.getText().toString(), mMaxPriceET.getText().toString(), mSelectAddressTV.getText().toString(), mSelectBrandTV.getText().toString(), mDiscount, mServiceParentTypeName, mServiceTypeName);
            }
            switchContent(salesVolumeFragment);
        } else if (type == FragmentType.price) {
            if (priceFragment == null) {
                priceFragment = SearchGoodsFragment.newInstance(mContent, null, null, String.valueOf(priceOrder), mMinPriceET.getText().toString(), mMaxPriceET.getText().toString(), mSelectAddressTV.getText().toString(), mSelectBrandTV.getText().toString(), mDiscount, mServiceParentTypeName, mServiceTypeName);
            }
            switchContent(priceFragment);
        }
    }

    /**
     * @param to 切换到的Fragment
     */
    private void switchContent(Fragment to) {
        // Hides currentFragment, shows or adds the target, then records the target as current.
        // Fragments are only hidden here, never removed, so each keeps its state. A null target or
        // the current fragment itself does nothing.
        if (to == null) {
            return;
        }
        if (currentFragment != to) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(currentFragment)   // 隐藏当前的fragment
                        .add(R.id.fragmentRoot, to) // 把"to"增加到Container里面
                        .commit();
            } else {
                transaction.hide(currentFragment)   // 隐藏当前的fragment
                        .show(to)                   // 把切换到的fragment显示出来
                        .commit();
            }
            currentFragment = to;       // 置换currentFragment

        }
    }
}
