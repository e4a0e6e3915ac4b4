/*
 * Hosts a goods search screen in which a radio row picks one of three sorted result pages, shown
 * as child fragments, and a right-side drawer holds filters for price range, city, brand and
 * discount. Each result page is a SearchGoodsFragment built from the goods name given to
 * newInstance plus whatever the filter fields hold at build time. Filter edits therefore reach the
 * results only when handleFragment rebuilds the pages after the submit button. The city and brand
 * boxes are created in code and write their selections into mCheckedCitys, mCheckedBrands and the
 * shared StringBuffer sb, which in turn drive the address and brand labels. The brand choices come
 * from the goods search request, whose response repopulates the brand box group.
 */
package com.lorvanix.enjoytheservice.goods.fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.Goods;
import com.lorvanix.enjoytheservice.config.Interface;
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
 * 商品/店铺查询主界面
 */
public class SearchGoodsOrStoreFragment extends Fragment {
    RadioButton mSynthesizeRB;//综合rb
    RadioButton mSalesVolumeRB;//销量rb
    RadioButton mPriceRB;//价格rb
    TextView mScreenTV;//筛选tv
    RadioGroup mRadioGroup;//综合、销量、价格的radioGroup
    DrawerLayout mDrawerLayout;//筛选界面

    ImageView mCloseIV;//关闭按钮
    TextView mResetTV;//重置按钮
    TextView mSubmitTV;//查询按钮
    EditText mMinPriceET;//价格起始点
    EditText mMaxPriceET;//终点
    TextView mSelectAddressTV;//选择地址
    LinearLayout mSelectAddressLayout;//选择地址LL
    TextView mLocationTV;//当前位置
    LinearLayout mLocationLayout;//获取当前位置LL
    WordWrapViewGroup mAllCityRV;//全部城市 WordWrapViewGroup
    TextView mSelectBrandTV;//选择品牌
    LinearLayout mSelectBrandLayout;//选择品牌LL
    WordWrapViewGroup mBrandNameRV;//品牌名称WordWrapViewGroup
    WordWrapViewGroup mDiscountAndServiceVG;//优惠和服务WordWrapViewGroup
    ImageView mImageIV;//选择品牌图标
    ImageView mSelectIV;//选择地址图标
    private String mGoodsName;

    /**
     * The goods name travels in the argument bundle so it survives fragment re-creation; onCreate
     * reads it back into mGoodsName, which stays null when no arguments were set.
     */
    public static SearchGoodsOrStoreFragment newInstance(String goodsName) {
        SearchGoodsOrStoreFragment fragment = new SearchGoodsOrStoreFragment();
        Bundle args = new Bundle();
        args.putString(GOODS_NAME, goodsName);
        fragment.setArguments(args);
        return fragment;
    }

    private SearchStoreFragment storeFragment;//店铺Fragment
    private static final String GOODS_NAME = "GOODS_NAME";//商品名称字段

    private Boolean titleIsOpen = true;//综合、销量、价格控件
    private Boolean contentIsOpen = true;//品牌控件是否打开状态
    private Boolean cityIsOpen = true;//地址控件是否打开状态
    /**
     * Both maps use the name as key and as value, so a name checked twice is stored once, and
     * labels are rebuilt in the map's iteration order, which need not match click order.
     */
    private Map<String, String> mCheckedCitys = new ArrayMap<String, String>();//保存选中的城市
    private Map<String, String> mCheckedBrands = new ArrayMap<>();//保存选中的品牌
    /**
     * Shared by the city and brand listeners, replaced by setHotCitysData and by every
     * setBrandData call, and null until one of those has run.
     */
    private StringBuffer sb;
    private String[] mDiscountAndService = new String[]{"不限", "批发优惠", "优惠券"};//折扣和配送服务
    private String[] mHotCitys = new String[]{"北京", "上海", "广州", "深圳", "成都", "杭州", "南京", "苏州", "武汉", "大连", "沈阳", "重庆", "天津", "青岛", "郑州", "西安", "太原", "长沙", "昆明", "长春", "哈尔滨", "合肥", "宁波", "石家庄"};
    /**
     * Static, so the id of the checked discount box is shared by every instance of this fragment
     * and outlives each one; -1 means no box is checked.
     */
    public static int mTempDiscount = -1;//保存折扣哪个被选中
    public static int mTempbrandName = -1;//保存品牌哪个被选中

    private SearchGoodsFragment synthesizeFragment;//综合Fragment
    private SearchGoodsFragment salesVolumeFragment;//销量Fragment
    private SearchGoodsFragment priceFragment;//价格Fragment
    Fragment currentFragment;//用于管理的fragment
    private CheckBox mDiscountCB;
    private String mDiscount;
    /**
     * Set to 1 in initView and handed to the price page as the string "1" when that page is first
     * built.
     */
    private int priceOrder;//价格排序方式

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGoodsName = getArguments().getString(GOODS_NAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_goods_or_store, container, false);
        ButterKnife.bind(this, view);
        // The sort button is checked before initListener registers the group listener, so no
        // switchFragment runs here; initView adds the first page directly instead.
        mSynthesizeRB.setChecked(true);
        initView();
        initListener();
        return view;
    }


    /**
     * 初始化listener
     */
    private void initListener() {
        // 为排序按钮设置选中监听
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mSynthesizeRB) {
                    //综合
                    switchFragment(FragmentType.synthesize);
                } else if (checkedId == R.id.mSalesVolumeRB) {
                    //销量
                    switchFragment(FragmentType.salesVolume);
                } else if (checkedId == R.id.mPriceRB) {
                    //价格
                    switchFragment(FragmentType.price);
                }
            }
        });
    }

    /**
     * 选择Fragment
     *
     * @param type
     */
    private void switchFragment(FragmentType type) {
        mCurrentFragmentType = type;
        // Each page is built once, on its first selection, with the filter values of that moment,
        // and later selections reuse it, so filter edits made since then apply only after
        // handleFragment replaces the page.
        if (type == FragmentType.synthesize) {
            if (null == synthesizeFragment) {
                synthesizeFragment = SearchGoodsFragment.newInstance(mGoodsName, "evaluationOrder", "salesOrder", null, mMinPriceET.getText().toString(), mMaxPriceET.getText().toString(), mSelectAddressTV.getText().toString(), mSelectBrandTV.getText().toString(), mDiscount, null, null);
            }
            switchContent(synthesizeFragment);
        } else if (type == FragmentType.salesVolume) {
            if (null == salesVolumeFragment) {
                salesVolumeFragment = SearchGoodsFragment.newInstance(mGoodsName, null, "salesOrder", null, mMinPriceET.getText().toString(), mMaxPriceET.getText().toString(), mSelectAddressTV.getText().toString(), mSelectBrandTV.getText().toString(), mDiscount, null, null);
            }
            switchContent(salesVolumeFragment);
        } else if (type == FragmentType.price) {
            if (null == priceFragment) {
                // Example: with priceOrder 1 and untouched filter fields, the price page gets
                // price order "1", empty price, address and brand strings, and a null mDiscount
                // unless a discount box or reset has set it.
                priceFragment = SearchGoodsFragment.newInstance(mGoodsName, null, null, String.valueOf(priceOrder), mMinPriceET.getText().toString(), mMaxPriceET.getText().toString(), mSelectAddressTV.getText().toString(), mSelectBrandTV.getText().toString(), mDiscount, null, null);
            }
            switchContent(priceFragment);
        }

    }

    /**
     * Fragment类型
     */
    private enum FragmentType {
        //综合frg
        synthesize,
        //销量frg
        salesVolume,
        //价格frg
        price,
        //筛选frg
        screen;
    }

    private FragmentType mCurrentFragmentType = FragmentType.synthesize;

    /**
     * Fragment切换方法
     *
     * @param to
     */
    private void switchContent(Fragment to) {
        if (null == to) {
            return;
        }
        // Reselecting the page already shown does nothing. The add or show path hides
        // currentFragment, so currentFragment has to be set first, and initView does that before
        // any switch can run.
        if (currentFragment != to) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A page not yet known to the child manager is added into fragmentRoot; a page already
            // added is only shown again, so the same instance comes back.
            if (!to.isAdded()) {
                transaction.hide(currentFragment).add(R.id.fragmentRoot, to).commit();
            } else {
                transaction.hide(currentFragment).show(to).commit();
            }
            // The field is updated at once, even though the commit is carried out later, so the
            // next switch hides this page.
            currentFragment = to;
        }
    }

    /**
     * 初始化ui
     */
    private void initView() {
        try {
            Drawable drawable = getResources().getDrawable(R.mipmap.arrow_close_red);
            // The drawable gets a box 30 px wide and 40 px tall, offset 10 px from the left of its
            // slot beside the price button's text.
            drawable.setBounds(10, 0, 40, 40);
            // 这一步必须要做,否则不会显示.
            mPriceRB.setCompoundDrawables(null, null, drawable, null);
            priceOrder = 1;
            // The filter fields are still empty here and mDiscount is null, so the first page gets
            // empty strings for price, address and brand and a null discount.
            synthesizeFragment = SearchGoodsFragment.newInstance(mGoodsName, "evaluationOrder", "salesOrder", null, mMinPriceET.getText().toString(), mMaxPriceET.getText().toString(), mSelectAddressTV.getText().toString(), mSelectBrandTV.getText().toString(), mDiscount, null, null);
            currentFragment = synthesizeFragment;
            getChildFragmentManager().beginTransaction().add(R.id.fragmentRoot, currentFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onClick(View view) {
        // Each id handled here is one that the view binder wires to onClick; any other id falls
        // through without effect.
        switch (view.getId()) {
            case R.id.mScreenTV:
                mDrawerLayout.setVisibility(View.VISIBLE);
                mDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.mCloseIV:
                mDrawerLayout.closeDrawers();
                break;
            case R.id.mResetTV:
                clearText();
                break;
            case R.id.mSubmitTV:
                // The search and the page rebuild run before the drawer closes; with a null or
                // empty goods name searchContent does nothing, but the drawer still closes.
                searchContent();
                mDrawerLayout.closeDrawers();
                break;
            case R.id.mSelectAddressLayout:
                cityIsOpen();
                break;
            case R.id.mSelectBrandLayout:
                contentIsOpen();
                break;
            case R.id.mLocationLayout:
                getBestLocation();
                break;
        }
    }

    /**
     * 查询数据
     */
    private void searchContent() {
        try {
            // A null mGoodsName makes length() throw a NullPointerException, which the catch below
            // prints, so nothing is searched; an empty name skips the search the same way.
            if (mGoodsName.length() > 0) {
                handleFragment();
                getGoodsSearch();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新frg
     */
    private void handleFragment() {
        try {
            // Order matters. salesVolume is added and then hidden by the next switchContent, which
            // leaves the synthesize page visible, under its own tab. priceFragment is not rebuilt
            // here.
            getChildFragmentManager().beginTransaction().remove(currentFragment).commit();
            salesVolumeFragment = SearchGoodsFragment.newInstance(mGoodsName, null, "salesOrder", null, mMinPriceET.getText().toString(), mMaxPriceET.getText().toString(), mSelectAddressTV.getText().toString(), mSelectBrandTV.getText().toString(), mDiscount, null, null);
            switchContent(salesVolumeFragment);
            synthesizeFragment = SearchGoodsFragment.newInstance(mGoodsName, "evaluationOrder", "salesOrder", null, mMinPriceET.getText().toString(), mMaxPriceET.getText().toString(), mSelectAddressTV.getText().toString(), mSelectBrandTV.getText().toString(), mDiscount, null, null);
            switchContent(synthesizeFragment);
            // If the synthesize button is already checked, no change event fires; otherwise the
            // listener calls switchFragment(synthesize), and its switchContent finds that page
            // already current and does nothing.
            mSynthesizeRB.setChecked(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置筛选条件
     */
    private void clearText() {
        try {
            // Unchecking the chosen discount box runs its listener, which resets mDiscount to ""
            // and mTempDiscount to -1.
            if (mDiscountCB != null) {
                mDiscountCB.setChecked(false);
            }

            // This only sends the request; the brand boxes are rebuilt later, when the response
            // callback reaches allBrandName.
            getGoodsSearch();
            // This must run before sb is used on the next lines, because it assigns a fresh sb, so
            // sb is not null there even when no brand list has arrived yet.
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
     * 设置热门城市数据
     */
    private void setHotCitysData() {
        try {
            // Old boxes are removed and the selection map cleared, so afterwards no city is
            // selected and only the address label still shows earlier choices until clearText
            // empties it.
            mAllCityRV.removeAllViews();
            sb = new StringBuffer();
            sb.append("");
            mCheckedCitys.clear();
            // One check box is created per entry of mHotCitys, 24 in all, styled the same way as
            // the brand boxes.
            for (int i = 0; i < mHotCitys.length; i++) {
                final CheckBox textView = new CheckBox(getActivity());
                // The listener is attached before setChecked below, but a new box starts
                // unchecked, and mCheckedCitys was just cleared, so the containment check always
                // takes the setChecked(false) branch, which fires nothing.
                textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mCheckedCitys.put(String.valueOf(textView.getText()), String.valueOf(textView.getText()));
                            textView.setBackgroundResource(R.drawable.button_bg_red_border);
                            textView.setTextColor(Color.parseColor("#f55f5f"));
                            // The label first shows only the city just checked, then the rebuild
                            // below replaces it with every checked city.
                            mSelectAddressTV.setText(textView.getText());
                        } else {
                            mCheckedCitys.remove(String.valueOf(textView.getText()));
                            textView.setBackgroundResource(R.drawable.title_button_bg_gray);
                            textView.setTextColor(Color.parseColor("#666666"));
                        }
                        // Example: with cities A and B checked, sb becomes "A,B," and the label
                        // "A,B" once the trailing comma is cut; unchecking both empties the map,
                        // so the label is cleared.
                        sb.setLength(0);
                        for (String k : mCheckedCitys.keySet()) {
                            String v = mCheckedCitys.get(k);
                            sb.append(v).append(",");
                        }
                        if (mCheckedCitys.keySet().size() == 0) {
                            sb.setLength(0);
                            mSelectAddressTV.setText("");
                        }
                        // The length check keeps substring from running on an empty buffer, where
                        // length minus one would be -1.
                        if (sb != null && sb.length() > 0)
                            mSelectAddressTV.setText(sb.toString().substring(0, sb.length() - 1));
                    }
                });
                if (mCheckedCitys.containsKey(String.valueOf(textView.getText()))) {
                    textView.setChecked(true);
                } else {
                    textView.setChecked(false);
                }
                textView.setText(mHotCitys[i]);
                textStyleHandle(textView);
                mAllCityRV.addView(textView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 按钮样式处理
     *
     * @param textView
     */
    private void textStyleHandle(CheckBox textView) {
        try {
            textView.setTextSize(12);
            // A transparent ColorDrawable replaces the check mark, so each box looks like a plain
            // tag whose checked state shows only through the colours the listeners set; DpUtil
            // turns the 70 minimum width into pixels for this activity.
            textView.setButtonDrawable(new ColorDrawable(0));
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setBackground(getResources().getDrawable(R.drawable.title_button_bg_gray));
            textView.setMinWidth(DpUtil.DPtoPX(getActivity(), 70));
            textView.setGravity(Gravity.CENTER);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置折扣和配送服务数据
     */
    private void setDiscountAndServiceData() {
        try {
            mDiscountAndServiceVG.removeAllViews();
            for (int i = 0; i < mDiscountAndService.length; i++) {
                final CheckBox textView = new CheckBox(getActivity());
                final int index = i;
                // The loop index doubles as the view id, 0 to 2, so the listener can later find
                // the previously checked box by id through the activity.
                textView.setId(i);
                textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // The previous box is unchecked before the new values are set, because
                            // its listener resets mDiscount and mTempDiscount. Example: with box 1
                            // checked, checking box 2 unchecks box 1, then sets mDiscount to
                            // "coupon" and mTempDiscount to 2.
                            if (mTempDiscount != -1) {
                                CheckBox cb = (CheckBox) getActivity().findViewById(mTempDiscount);
                                if (cb != null) {
                                    cb.setChecked(false);
                                }

                            }

                            // mDiscountCB keeps the last box checked so clearText can uncheck it.
                            mDiscountCB = textView;

                            // Index 0 is the no-limit choice and maps to an empty discount, the
                            // same value as when no box is checked.
                            if (index == 0) {
                                mDiscount = "";
                            } else if (index == 1) {
                                mDiscount = "wholesale";
                            } else if (index == 2) {
                                mDiscount = "coupon";
                            }
                            textView.setBackgroundResource(R.drawable.button_bg_red_border);
                            textView.setTextColor(Color.parseColor("#f55f5f"));
                            mTempDiscount = buttonView.getId();
                        } else {
                            mDiscount = "";
                            mTempDiscount = -1;
                            textView.setBackgroundResource(R.drawable.title_button_bg_gray);
                            textView.setTextColor(Color.parseColor("#666666"));
                        }
                    }
                });
                textView.setText(mDiscountAndService[i]);
                textStyleHandle(textView);
                mDiscountAndServiceVG.addView(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询全部品牌名称，并设置数据
     *
     * @param list
     */
    private void allBrandName(List<Goods> list) {
        // Each goods entry becomes one box, in list order, so a brand shared by several goods
        // yields several boxes under one map key. A null list throws here, and the response
        // handler's catch prints it.
        mBrandNameRV.removeAllViews();
        for (final Goods goods : list) {
            setBrandData(goods);
        }

    }

    /**
     * 设置品牌数据
     *
     * @param goods
     */
    private void setBrandData(final Goods goods) {
        try {
            // Each call replaces sb and clears mCheckedBrands, so after a rebuild no brand is
            // selected and sb is the buffer seen by both the newest boxes and the city listeners.
            sb = new StringBuffer();
            sb.append("");
            mCheckedBrands.clear();

            final CheckBox brand = new CheckBox(getActivity());
            brand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The key is the goods brand name rather than the box text, though both
                        // hold the same name once setText below has run.
                        mCheckedBrands.put(goods.getBrandName(), goods.getBrandName());
                        brand.setBackgroundResource(R.drawable.button_bg_red_border);
                        brand.setTextColor(Color.parseColor("#f55f5f"));
                        mSelectBrandTV.setText(brand.getText());
                    } else {
                        mCheckedBrands.remove(goods.getBrandName());
                        brand.setBackgroundResource(R.drawable.title_button_bg_gray);
                        brand.setTextColor(Color.parseColor("#666666"));
                    }
                    // The brand label is rebuilt the same way as the address label: the checked
                    // names joined by commas, with the last comma cut.
                    sb.setLength(0);
                    for (String k : mCheckedBrands.keySet()) {
                        String v = mCheckedBrands.get(k);
                        sb.append(v).append(",");
                    }
                    if (mCheckedBrands.keySet().size() == 0) {
                        sb.setLength(0);
                        mSelectBrandTV.setText("");
                    }
                    if (sb != null && sb.length() > 0)
                        mSelectBrandTV.setText(sb.toString().substring(0, sb.length() - 1));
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


    /**
     * 品牌控件打开或关闭
     */
    private void contentIsOpen() {
        try {
            // The flag starts true, so the first click takes the else branch, showing the brand
            // boxes with the open arrow and setting the flag to false; the next click hides them
            // again.
            if (!contentIsOpen) {
                mImageIV.setImageResource(R.mipmap.arrow_close);
                mBrandNameRV.setVisibility(View.GONE);
                contentIsOpen = true;
            } else {
                mImageIV.setImageResource(R.mipmap.arrow_open);
                mBrandNameRV.setVisibility(View.VISIBLE);
                contentIsOpen = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 选择地址控件打开或关闭
     */
    private void cityIsOpen() {
        try {
            // The same toggle for the city boxes: while cityIsOpen is true, the next click shows
            // mAllCityRV.
            if (!cityIsOpen) {
                mSelectIV.setImageResource(R.mipmap.arrow_close);
                mAllCityRV.setVisibility(View.GONE);
                cityIsOpen = true;
            } else {
                mSelectIV.setImageResource(R.mipmap.arrow_open);
                mAllCityRV.setVisibility(View.VISIBLE);
                cityIsOpen = false;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 定位
     */
    private void getBestLocation() {
        //创建Criteria对象
        Criteria criteria = new Criteria();
        //设置Criteria对象属性
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // The criteria ask for low power use, fine accuracy, altitude, and medium bearing
        // accuracy; LocationUtils.getBestLocation receives them together with the activity.
        criteria.setAltitudeRequired(true);
        criteria.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        //获取最佳位置
        Location location = LocationUtils.getBestLocation(getActivity(), criteria);

        // When no location is found, a failure toast appears and the labels stay unchanged.
        if (location == null) {
            Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_SHORT).show();

        } else {
            Log.d("Location", location.getLatitude() + location.getLongitude() + "");
            getAddress(location.getLatitude(), location.getLongitude());

        }
    }

    /**
     * 获取地理位置信息
     */
    public String getAddress(double latitude, double longitude) {
        Geocoder gc = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> locationList = null;
        try {
            // Asks the geocoder for at most one address. When one is returned, its locality fills
            // both the current-location label and the address filter label, so the located city
            // becomes the city filter. An IOException is printed, and the labels stay as they
            // were; getBestLocation ignores the returned string.
            locationList = gc.getFromLocation(latitude, longitude, 1);
            if (locationList.size() > 0) {
                Address address = locationList.get(0);
                mLocationTV.setText(address.getLocality());
                mSelectAddressTV.setText(address.getLocality());
                Toast.makeText(getActivity(), "定位成功", Toast.LENGTH_SHORT).show();

            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        return "获取失败";
    }


    /**
     * 商品查询接口
     */
    private void getGoodsSearch() {
        try {
            // The request carries the goods name when it is set, fixed platform and status values,
            // and asks for page 1 with a page count of 10.
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.goodsSearch);
            if (mGoodsName != null) {
                post.add("goodsName", mGoodsName);
            }
            post.add("platform", "HCY");
            post.add("status", "G5");
            post.add("pageCount", 10);
            post.add("pageNumber", 1);
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String arg0, int arg1, int arg2) {
                    // On failure only a toast is shown, and the brand boxes keep their previous
                    // content.
                    Toast.makeText(getActivity(), "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // The anonymous TypeReference subclass, given Goods as its type argument,
                        // lets fastjson build BeanNewResult with Goods elements rather than
                        // generic JSON objects.
                        BeanNewResult<Goods> orderBeanResult = JSON.parseObject(response, new TypeReference<BeanNewResult<Goods>>(Goods.class) {
                        });
                        // Only result code 100 refreshes the brand boxes; any other code, or a
                        // parse error caught below, leaves them as they were.
                        if (orderBeanResult.getResCode() == 100) {
                            List<Goods> goods = ((List<Goods>) orderBeanResult.getListData());
                            //品牌名称
                            allBrandName(goods);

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
}
