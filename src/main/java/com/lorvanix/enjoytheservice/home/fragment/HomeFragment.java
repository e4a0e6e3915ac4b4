/*
 * Drives the home screen. onCreateView inflates the layout, binds the views and starts two POSTs
 * to Interface.homePage: one response fills the recommended-goods grid, and the other fills the
 * exclusive staff card or prompts the user to bind a staff member by phone. The staff record kept
 * in mServiceHomePage feeds the head, phone and message clicks routed through onClick. A radio
 * group swaps two ShareServiceTypeFragment children by hiding one and showing or adding the other,
 * with currentFragment tracking which child is visible. A button grid is built from three
 * index-aligned arrays, and onStart refreshes an unread-message dot from the local message store.
 */
package com.lorvanix.enjoytheservice.home.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.activity.ActivitiesActivity;
import com.lorvanix.enjoytheservice.activity.SocialActivitiesActivity;
import com.lorvanix.enjoytheservice.bean.BeanCustomerServiceStaffResult;
import com.lorvanix.enjoytheservice.bean.BeanEnjoyServiceHomePageResult;
import com.lorvanix.enjoytheservice.bean.HCustomServiceStaff;
import com.lorvanix.enjoytheservice.bean.HGoodsRecommendGroup;
import com.lorvanix.enjoytheservice.bean.HServiceType;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.DensityUtil;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.HDialog;
import com.lorvanix.enjoytheservice.goods.SearchActivity;
import com.lorvanix.enjoytheservice.goods.SearchGoodsOrStoreActivity;
import com.lorvanix.enjoytheservice.home.evaluationShare.ShareServiceTypeFragment;
import com.lorvanix.enjoytheservice.home.notepad.NotepadActivity;
import com.lorvanix.enjoytheservice.home.staffChoose.StaffChooseSearchActivity;
import com.lorvanix.enjoytheservice.home.staffChoose.StaffSearchDetailsActivity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.FindGoodsActivity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsStoreActivity;
import com.lorvanix.enjoytheservice.tcp.news.NewsActivity;
import com.lorvanix.enjoytheservice.tcp.news.NewsListActivity;
import com.lorvanix.enjoytheservice.utils.CallUtils;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.enjoytheservice.utils.DpUtil;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;
import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.domain.HUserIden;
import com.lorvanix.greendao.service.HChartMessageService;

import java.util.List;
import java.util.Objects;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

import qiu.niorgai.StatusBarCompat;

/**
 * 首页
 */

public class HomeFragment extends Fragment {
    ConstraintLayout constrain;
    LinearLayout linearLayout;
    TextView mFindMoreTv;
    GridLayout mFindMoreGL;
    ConstraintLayout mStaffInfoLayout;
    CircleImageView mStaffHeadIv;
    TextView mStaffNameTv;
    TextView mStaffTypeTv;
    TextView mStaffGradeTv;
    TextView mStaffDeclarationSpeakTv;
    ImageView mStaffPhoneIV;
    ImageView mStar1IV;
    ImageView mStar2IV;
    ImageView mStar3IV;
    ImageView mStar4IV;
    ImageView mStar5IV;
    TextView mLevelTV;
    TextView mGradeTV;
    RadioButton mProductRB;
    RadioButton mServiceRB;
    RadioGroup  mStationRadio;
    ConstraintLayout mToBindingStaffLayout;
    TextView mMessageDianDianTV;
    LinearLayout mAverageGradeLayout;
    TextView     mDeclarationTv;
    Guideline    mRightGuide;
    ImageView    mStaffNewsIV;
    Guideline    mTop3Line;
    CircleImageView mHeadIv;
    Guideline       mLeftNameLine1;
    TextView        mNameTv;
    GridLayout      mGridLayout;
    ConstraintLayout mActivityLayout;
    ConstraintLayout mSocialActivityLayout;
    ConstraintLayout mLoaclActivityLayout;
    ConstraintLayout mWelFareGoodsLayout;
    LinearLayout     mLifeLayout;
    LinearLayout     mLiveLayout;

    /**
     * Root view returned from onCreateView. initData also receives it and uses its context for the
     * cells it creates.
     */
    private View               view;
    /**
     * While false, initData leaves out any cell whose flag is A13.
     */
    boolean isShowA6 = false;

    /**
     * initData reads kefuTextData, kefuImageData and buttonFlag at the same index, so entry i of
     * each array describes one cell. If buttonFlag or kefuImageData is shorter than kefuTextData,
     * the loop stops at the first missing index, because its exception is caught for the whole
     * loop.
     */
    private String kefuTextData[] = new String[]{"星河助手", "记事本", "专属在线", "签到", "商务服务", "教育培训", "积分商城", "更多"};
    private int    kefuImageData[] = {R.mipmap.hongcaiyun, R.mipmap.jishiben, R.mipmap.zaixian, R.mipmap.qiandao, R.mipmap.enterprise, R.mipmap.education, R.mipmap.shop, R.mipmap.more};
    /**
     * Stays null until initButtons assigns it, so initButtons has to run before initData.
     */
    private String buttonFlag[]    = null;
    private HCustomServiceStaff mServiceHomePage;       // 获取到的服务人员首页数据



    /**
     * Attaches an empty argument Bundle; nothing in this class reads the arguments.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Every init method below reads fields that ButterKnife.bind sets, so binding must come first.
     * initView only sends requests; their callbacks fill the grid and the staff card after this
     * method has returned the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        initView();
        // Runs before any request callback, and adds or shows the service child fragment in
        // mFragmentTypeLayout.
        initFragment();
        // Resets the arrays that initData reads next. With the length-0 arrays that initButtons
        // leaves, initData's loop runs zero times and mGridLayout stays empty.
        initButtons();
        initData(view);// 初始化动态布局按钮，设置数据－图片， 文字， 监听器等

        return view;
    }

    /**
     * Sends both home-page requests. Each callback writes a different part of the screen: the
     * goods grid or the staff card.
     */
    private void initView() {
        httpGetGoodGoods();
        getStaff();
    }

    /**
     * Runs on every start, so the dot is recomputed each time the fragment comes back into view.
     */
    @Override
    public void onStart() {
        super.onStart();
        getNotRedeMessage();
    }

    /**
     * 是否有未读消息
     */
    private void getNotRedeMessage() {
        // Checks the local store for unread messages. The dot is hidden first so that an empty
        // result or a failing query leaves no dot showing; after a failure, list stays null, and
        // the check below treats that like no messages.
        mMessageDianDianTV.setVisibility(View.GONE);
        List<HChartMessage> list = null;
        try {
            list = HChartMessageService.getAllNotRedMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null || list.size() == 0) {return;}

        mMessageDianDianTV.setVisibility(View.VISIBLE);
    }

    /**
     * 显示新消息提示
     */
    public void haveNewNews() {
        // Shows the dot without querying the store; the next onStart recomputes it from the store.
        mMessageDianDianTV.setVisibility(View.VISIBLE);
    }

    /**
     * Sets all three arrays to length 0 and hides the live and life sections. initData must follow
     * this, because it indexes buttonFlag up to kefuTextData's length.
     */
    private void initButtons() {
        // 控制按钮
        buttonFlag = new String[]{};

        kefuTextData = new String[0];
        kefuImageData = new int[0];

        mLiveLayout.setVisibility(View.GONE);
        mLifeLayout.setVisibility(View.GONE);

    }

    /**
     * One value per radio button: product for mProductRB and service for mServiceRB.
     * switchFragment maps each value to one child fragment.
     */
    private enum FragmentType {
        /**
         * 好物
         */
        product,

        /**
         * 内容 / 共享服务
         */
        service;
    }

    /**
     * Builds one vertical cell per entry, with an icon from kefuImageData and a label from
     * kefuTextData. Each cell is tagged with its buttonFlag so onTagClick can tell which one was
     * pressed. Every cell is a quarter of the display width; for example, a 1080 px display gives
     * 270 px cells.
     */
    private void initData(View view) {
        try {
            // Cleared first so that a repeated call does not add the cells a second time.
            mGridLayout.removeAllViews();
            int screenWidth;
            int screenHeight;

            Display display = getActivity().getWindowManager().getDefaultDisplay();

            screenWidth = display.getWidth();
            screenHeight = display.getHeight();

            for (int i = 0; i < kefuTextData.length; i++) {
                // Skipping with continue still advances i, so text, image and flag stay aligned
                // for the cells that follow.
                if (buttonFlag[i].equals("A13") && !isShowA6) {
                    continue;
                }

                LinearLayout linearLayout = new LinearLayout(view.getContext());
                linearLayout.setTag(buttonFlag[i]);

                linearLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                params.width = screenWidth / 4;
                linearLayout.setLayoutParams(params);

                // These cells are created without an id, so the click handler tells them apart by
                // the tag set above rather than going through onClick.
                linearLayout.setOnClickListener(v -> onTagClick(v));

                ImageView imageView = new ImageView(view.getContext());
                // 设置返回的imageView需要居中显示
                imageView.setImageResource(kefuImageData[i]);
                // View.setForegroundGravity is only available from API 23, hence the version check
                // here and on the label.
                if (Build.VERSION.SDK_INT >= 23) {imageView.setForegroundGravity(Gravity.CENTER);}

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Puts 10 dp above the label and 20 dp below it, converted to pixels with DpUtil.
                params1.setMargins(0, DpUtil.DPtoPX(getContext(), 10), 0, DpUtil.DPtoPX(getContext(), 20));

                TextView textView = new TextView(view.getContext());
                textView.setText(kefuTextData[i]);
                textView.setTextSize(12);
                textView.setLayoutParams(params1);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setGravity(Gravity.CENTER);
                if (Build.VERSION.SDK_INT >= 23) {textView.setForegroundGravity(Gravity.CENTER);}

                linearLayout.addView(imageView);
                linearLayout.addView(textView);

                mGridLayout.addView(linearLayout);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initFragment first looks for these two children under their tags in the child
     * FragmentManager, so instances kept across a recreation are reused instead of created again.
     */
    private ShareServiceTypeFragment productTypeFragment;
    private ShareServiceTypeFragment serviceTypeFragment;
    /**
     * The child now visible in mFragmentTypeLayout. switchContent hides it before showing another
     * and compares candidates to it by identity.
     */
    Fragment                         currentFragment;

    /**
     * Only the service child is added or shown here; the product child is added later, by
     * switchContent, the first time it is selected. Hiding the product child covers the case where
     * it survived a recreation still attached.
     */
    @SuppressLint("CommitTransaction")
    private void initFragment() {
        try {
            // Checked before initListener attaches the RadioGroup listener, so it does not call
            // switchFragment. The first fragment is added directly below instead.
            mServiceRB.setChecked(true);
            initListener();

            productTypeFragment = (ShareServiceTypeFragment) getChildFragmentManager().findFragmentByTag("Product");
            serviceTypeFragment = (ShareServiceTypeFragment) getChildFragmentManager().findFragmentByTag("Service");
            if (productTypeFragment == null) {
                productTypeFragment = ShareServiceTypeFragment.newInstance("Product");
            }
            if (serviceTypeFragment == null) {
                serviceTypeFragment = ShareServiceTypeFragment.newInstance("Service");
            }
            // Set before the transaction, so the first radio change makes switchContent hide the
            // service child.
            currentFragment = serviceTypeFragment;

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (productTypeFragment.isAdded()) {
                transaction.hide(productTypeFragment);
            }
            if (serviceTypeFragment.isAdded()) {
                transaction.show(serviceTypeFragment);
            } else {
                transaction.add(R.id.mFragmentTypeLayout, serviceTypeFragment, "Service");
            }
            // commit schedules the transaction, so the child appears once the child
            // FragmentManager runs its pending transactions, not at this line.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When hidden, the status bar turns white with light-mode icons; when shown again, it goes
     * back to colorPrimary and light mode is cancelled. requireNonNull throws if the fragment is
     * no longer attached to an activity.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            StatusBarCompat.setStatusBarColor(Objects.requireNonNull(getActivity()), getResources().getColor(R.color.white));
            StatusBarCompat.changeToLightStatusBar(getActivity());
        } else {
            StatusBarCompat.setStatusBarColor(Objects.requireNonNull(getActivity()), getResources().getColor(R.color.colorPrimary));
            StatusBarCompat.cancelLightStatusBar(getActivity());
        }
    }

    /**
     * 获取商品信息— 分类
     */
    private void httpGetGoodGoods() {
        // Posts to Interface.homePage with no parameters. A resCode of 100 hands the group list to
        // setGoodGoods, and any other code is ignored.
        HttpUtilPost httpUtilPost = new HttpUtilPost();
        httpUtilPost.setUrl(Interface.homePage);
        httpUtilPost.post(new PostCallBack() {
            @Override
            public void onFailure(String e, int Code, int id) {
                // getContext returns null once the fragment is detached, so the toast is skipped
                // in that case.
                if (getContext() == null) {
                    return;
                }
                // 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(getContext(), "网络链接异常", 0).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // A parse error or a null result goes to the catch, leaving the grid as it
                    // was.
                    BeanEnjoyServiceHomePageResult beanResult = JSONObject.parseObject(response, BeanEnjoyServiceHomePageResult.class);
                    if (beanResult.getResCode() == 100) {
                        List<HGoodsRecommendGroup> list = beanResult.getGroupList();

                        setGoodGoods(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置好物商品信息 3Item
     *
     * @param response
     */
    private void setGoodGoods(List<HGoodsRecommendGroup> response) {
        // Each cell gets a third of the screen width left after two 20 dp edge margins. For
        // example, on a 1080 px screen where 20 dp is 60 px: (1080 − 60 − 60) / 3 = 320 px wide,
        // and the image is 320 − 24 = 296 px high when 8 dp is 24 px. A null list throws after
        // removeAllViews has already run, so the grid ends up empty.
        try {
            mFindMoreGL.removeAllViews();

            // 布局宽度, 减20- 边距
            int layoutWidth = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 20) - DensityUtil.dip2px(getContext(), 20)) / 3;

            // 布局高度, 减8 - 边距
            int layoutHeight = layoutWidth - DensityUtil.dip2px(getContext(), 8);

            // 图片边距 10dp
            int padding = DensityUtil.dip2px(getContext(), 10);


            for (int i = 0; i < response.size(); i++) {
                LinearLayout linearLayout = null;
                linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_home_g_goods, null);

                RadiusImageView goodsImg = (RadiusImageView) linearLayout.findViewById(R.id.mRadiusImageView);
                TextView       titleTV   = (TextView) linearLayout.findViewById(R.id.mTitleView);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;

                // 按列设置布局内边距
                if (i % 3 == 0) {
                    // Indexes 0, 3, 6… pad only on the right, 1, 4, 7… pad 5 dp on each side, and
                    // 2, 5, 8… pad only on the left. This gives 10 + 5 = 15 dp between each pair
                    // of neighbours in a row, plus 8 dp below every cell.
                    linearLayout.setPadding(0, DensityUtil.dip2px(getContext(), 0), DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 8));
                } else if (i % 3 == 1) {
                    linearLayout.setPadding(DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 0), DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 8));
                } else if (i % 3 == 2) {
                    linearLayout.setPadding(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 0), 0, DensityUtil.dip2px(getContext(), 8));
                }

                params.width = layoutWidth;
                linearLayout.setLayoutParams(params);

                // The cast requires the image to sit directly in a LinearLayout in
                // layout_home_g_goods. The height set here on the existing params applies when the
                // cell is laid out.
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) goodsImg.getLayoutParams();
                params2.height = layoutHeight;

                GlideApp.with(Objects.requireNonNull(getContext()))
                        .load(Config.Url(String.valueOf(response.get(i).getGroupPicture()))).into(goodsImg);
                titleTV.setText(response.get(i).getGroupName());

                if (Build.VERSION.SDK_INT >= 23) {titleTV.setForegroundGravity(Gravity.CENTER);}

                // Copied into an effectively final local so the lambda can capture it; each cell
                // opens FindGoodsActivity with its own group.
                int finalI = i; // 索引下标
                linearLayout.setOnClickListener(v -> FindGoodsActivity.startActivity(getActivity(), response.get(finalI)));

                mFindMoreGL.addView(linearLayout, params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置页面， 专属客服人员信息
     */
    private void setView(HCustomServiceStaff mServiceStaff) {
        // Fills the staff card from the record. The grade string is parsed as a double, so "4"
        // displays as "4.0". A null or non-numeric grade throws into the catch after the name and
        // intro are set, leaving the photo and stars unchanged.
        try {
            mStaffNameTv.setText(mServiceStaff.getName());
            mStaffDeclarationSpeakTv.setText(mServiceStaff.getIntro());
            mGradeTV.setText(Double.parseDouble(mServiceStaff.getEvaluationAverageGrade()) + "");

            // 专属客服头像设置
            GlideApp.with(getActivity())
                    .load(Config.Url(mServiceStaff.getHeadImage())).placeholder(R.mipmap.man).into(mStaffHeadIv);

            // 星级
            Double grade = Double.valueOf(mServiceStaff.getEvaluationAverageGrade());

            // All five stars are hidden first, then one is shown for each whole point reached. A
            // grade of 3.7 shows stars 1 to 3, and anything below 1 shows none.
            mStar1IV.setVisibility(View.GONE);
            mStar2IV.setVisibility(View.GONE);
            mStar3IV.setVisibility(View.GONE);
            mStar4IV.setVisibility(View.GONE);
            mStar5IV.setVisibility(View.GONE);

            if (grade >= 1d) { mStar1IV.setVisibility(View.VISIBLE);}
            if (grade >= 2d) { mStar2IV.setVisibility(View.VISIBLE);}
            if (grade >= 3d) { mStar3IV.setVisibility(View.VISIBLE);}
            if (grade >= 4d) { mStar4IV.setVisibility(View.VISIBLE);}
            if (grade >= 5d) { mStar5IV.setVisibility(View.VISIBLE);}

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击事件监听
     */
    private void onTagClick(View v) {
        // Branches on the tag that initData set. Only A2, A5 and A6 open a screen; A5 and A6 open
        // the same search activity with the SERVICE catalog type and differ only in title. Tags
        // A1, A3, A4, A7 and A8 do nothing, and a view without a tag throws a NullPointerException
        // that the catch swallows.
        try {
            if (v.getTag().equals("A1")) {

            } else if (v.getTag().equals("A2")) {// 记事本
                // 处理跳转
                NotepadActivity.startAction(getActivity());
            } else if (v.getTag().equals("A3")) {

            } else if (v.getTag().equals("A4")) {

            } else if (v.getTag().equals("A5")) {// 商务服务
                SearchGoodsOrStoreActivity.startActionForServiceType(getActivity(), "商务服务", HServiceType.CatalogType.SERVICE.name());
            } else if (v.getTag().equals("A6")) {// 教育培训
                SearchGoodsOrStoreActivity.startActionForServiceType(getActivity(), "教育培训", HServiceType.CatalogType.SERVICE.name());
            } else if (v.getTag().equals("A7")) {

            } else if (v.getTag().equals("A8")) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives every click the ButterKnife binder forwards and branches on the view id; ids with
     * no case, such as mWelFareGoodsLayout, do nothing. The head, phone and message cases read
     * mServiceHomePage, which only a response with a staff record in getStaff assigns, so until
     * then it is null.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearLayout:// 搜索
                SearchActivity.startAction(getActivity());
                break;

            case R.id.mStaffHeadIv:// 客服店铺
                GoodsStoreActivity.startActivity(getActivity(), mServiceHomePage.getStoreNO());
                break;


            case R.id.mStaffPhoneIV:// 拨打电话
                // Shows a confirm dialog titled with the staff member's name and number on two
                // lines. Only the OK button dials, and the cancel handler is empty.
                HDialog.HDialogBuilder.builder(getContext(), HDialog.DialogType.Confirm).setTitle(mServiceHomePage.getName() + "\n" + mServiceHomePage.getPhone()).setOnOkButtonClickListener("拨号", new HDialog.OnOkButtonClickListener() {
                    @Override
                    public void onOk(String content) {
                        CallUtils.init(getActivity()).setPhone(mServiceHomePage.getPhone()).call();
                    }
                }).setOnCancelButtonClickListener("取消", new HDialog.OnCancelButtonClickListener() {
                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
            case R.id.mStaffNewsIV:// 发送消息
                try {
                    // The try keeps an exception here, such as one from a missing staff record,
                    // from leaving the click handler.
                    NewsActivity.startAction(getActivity(), null, Integer.valueOf(HUserIden.PrivateStaff.val()), mServiceHomePage.getBcn(), mServiceHomePage.getName(), mServiceHomePage.getHeadPic(), mServiceHomePage.getPhone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.mToBindingStaffLayout:
                StaffChooseSearchActivity.startAction(getActivity());
                break;


            case R.id.mNews:
                // 消息列表
                NewsListActivity.startAction(getActivity());
                break;

            case R.id.mActivityLayout:
                ActivitiesActivity.startAction(getActivity());
                break;
            case R.id.mSocialActivityLayout:// 社会活动
                SocialActivitiesActivity.startActionForSocial(getActivity());
                break;
            case R.id.mLoaclActivityLayout:
                SocialActivitiesActivity.startActionForLocal(getActivity());
                break;

        }
    }

    /**
     * 返回专属客服人员信息
     */
    private void getStaff() {
        // Posts to the same address as httpGetGoodGoods, but adds the user's bcn taken from
        // UserSession. On resCode 100 without a staff record, it shows the binding entry instead
        // of the card and opens the phone dialog; with a record, it stores it in mServiceHomePage
        // and fills the card. Other codes change nothing.
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.homePage);
            // The outer try also catches a failure while reading the session, before any request
            // is sent.
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String e, int Code, int id) {
                    Toast.makeText(getContext(), "网络链接异常", 0).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        BeanEnjoyServiceHomePageResult beanResult = JSONObject.parseObject(response, BeanEnjoyServiceHomePageResult.class);
                        if (beanResult.getResCode() == 100) {
                            if (beanResult.getStaff() == null) {
                                mStaffInfoLayout.setVisibility(View.GONE);
                                mToBindingStaffLayout.setVisibility(View.VISIBLE);
                                // 需要绑定staff，弹窗弹出
                                bindStaffDialog("请输入专属客服手机号，为您绑定专属客服");
                            } else {
                                mStaffInfoLayout.setVisibility(View.VISIBLE);
                                mToBindingStaffLayout.setVisibility(View.GONE);
                                mServiceHomePage = beanResult.getStaff();
                                setView(mServiceHomePage);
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
     * 弹窗输入手机号以绑定专属客服
     *
     * @param title hint title
     */
    private void bindStaffDialog(String title) {
        // OK passes the typed text to customerServiceStaff, and the choose option opens the staff
        // search screen instead. customerServiceStaff calls this method again with a retry title
        // when a lookup returns a non-100 code.
        try {
            HDialog.HDialogBuilder.builder(getActivity(), HDialog.DialogType.ServiceChoose).setTitle(title).setOnOkButtonClickListener("确定", new HDialog.OnOkButtonClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onOk(String content) {
                    customerServiceStaff(content);
                }
            }).setOnServiceStaffChooseListaner(new HDialog.OnServiceStaffChooseListaner() {
                @Override
                public void chooseService() {
                    StaffChooseSearchActivity.startAction(getActivity());
                }
            }).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按手机号查询专属客服人员
     */
    private void customerServiceStaff(String content) {
        // Looks up a staff member by the typed phone number. On resCode 100, the first entry of
        // listData is cast to Staff and opened in the details screen; an empty list throws
        // IndexOutOfBoundsException into the catch, so nothing opens and the dialog is not shown
        // again.
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.customerServiceStaff);
            httpUtilPost.add("phone", content);
            httpUtilPost.post(new PostCallBack() {
                @SuppressLint("WrongConstant")
                @Override
                public void onFailure(String e, int Code, int id) {
                    Toast.makeText(getActivity(), "网络链接异常", 0).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        BeanCustomerServiceStaffResult result = JSONObject.parseObject(response, BeanCustomerServiceStaffResult.class);

                        if (result.getResCode() == 100) {
                            BeanCustomerServiceStaffResult.Staff staff = (BeanCustomerServiceStaffResult.Staff) result.getListData().get(0);
                            StaffSearchDetailsActivity.startAction(getActivity(), staff);
                        } else {
                            // 输入的不是专属客服人员， 重新输入
                            bindStaffDialog("搜索失败，请重新输入手机号");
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
     * Written only by switchFragment, which stores each chosen type here before acting on it.
     */
    private FragmentType mCurrentFragmentType = FragmentType.product;

    /**
     * Checked ids other than the two buttons' ids are ignored.
     */
    private void initListener() {
        mStationRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mProductRB) {
                    switchFragment(FragmentType.product);
                } else if (checkedId == R.id.mServiceRB) {
                    switchFragment(FragmentType.service);
                }

            }
        });


    }

    /**
     * Creates the matching child if initFragment left it null, then hands it to switchContent. For
     * example, the first time product is picked, the instance built in initFragment is reused and
     * switchContent adds it.
     */
    private void switchFragment(FragmentType type) {
        mCurrentFragmentType = type;

        if (mCurrentFragmentType == FragmentType.product) {
            if (productTypeFragment == null) {
                productTypeFragment = ShareServiceTypeFragment.newInstance("Product");
            }
            switchContent(productTypeFragment);
        } else if (mCurrentFragmentType == FragmentType.service) {
            if (serviceTypeFragment == null) {
                serviceTypeFragment = ShareServiceTypeFragment.newInstance("Service");
            }
            switchContent(serviceTypeFragment);
        }
    }

    /**
     * Does nothing when to is already current. Otherwise it hides currentFragment, then either
     * adds to under the Product or Service tag, which matches the tags initFragment searches, or
     * shows it if it is already added.
     */
    private void switchContent(Fragment to) {
        if (to == null) {
            return;
        }

        if (currentFragment != to) {

            @SuppressLint("CommitTransaction") FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(currentFragment).add(R.id.mFragmentTypeLayout, to, to == productTypeFragment ? "Product" : "Service").commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(currentFragment).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            // Updated as soon as the transaction is scheduled, so a quick second switch compares
            // against the new target rather than the old one.
            currentFragment = to;
        }
    }

}
