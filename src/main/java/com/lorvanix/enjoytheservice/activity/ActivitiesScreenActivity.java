/*
 * Collects a filter (city, time range, price range and a single content tag) and hands it to the
 * screen that opened it. startAction keeps the opener in the static mScreen, so this screen must
 * be started through startAction. Submit calls mScreen.getScreen and then finishes. Each choice is
 * stored as a string field by its own listener, and any choice left unset is passed as null. The
 * content tags are CheckBoxes built at runtime from mContents and kept to one selection through
 * the static mTempContent.
 */
package com.lorvanix.enjoytheservice.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.dialog.KBAddressCityDialog;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.DpUtil;
import com.lorvanix.enjoytheservice.utils.MyRadioGroupView;
import com.lorvanix.enjoytheservice.utils.WordWrapViewGroup;

/**
 * 活动筛选页面
 */
public class ActivitiesScreenActivity extends ParentActivity {
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mCityNameTV;
    RelativeLayout mCityLayout;
    WordWrapViewGroup mContentVG;
    TextView mSubmitTV;
    MyRadioGroupView mMyTimeRadioGroup;
    MyRadioGroupView mPriceRadioGroup;
    /**
     * A tag's index in this array is also its CheckBox view id and the value stored in
     * mTempContent, so the order matters.
     */
    private String[] mContents = {"不限","促销","影视","读书","音乐","旅行","美食","理财","科技","商业","艺术","健康","体育"};
    /**
     * Holds the index of the checked tag, or -1. Being static, it keeps its value between
     * instances of this screen, and onCreate does not reset it.
     */
    public static int mTempContent = -1;
    /**
     * The screen that opened this one (ActivitiesActivity); submit hands it the chosen filter.
     */
    private static ActivityScreen mScreen;
    /**
     * These four stay null until the user picks something, and submit passes them to getScreen as
     * they are.
     */
    private String mCitys;
    private String mContent;
    private String mTimes;
    private String mPrices;

    public static void startAction(Activity activity) {
        // Throws ClassCastException when the caller does not implement ActivityScreen. The opener
        // is stored before the screen starts so that submit can reach it.
        mScreen = (ActivityScreen) activity;
        activity.startActivity(new Intent(activity, ActivitiesScreenActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities_screen);
        ButterKnife.bind(this);
        mTitleNameTV.setText("筛选");
        // The title action is not used on this screen.
        mTitleSetTV.setVisibility(View.GONE);
        // The tags are built before the radio listeners are set; neither step depends on the
        // other.
        setContentData();
        initListener();
    }

    private void initListener() {
        try{
            //时间筛选监听
            mMyTimeRadioGroup.setOnCheckedChangeListener(new MyRadioGroupView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(MyRadioGroupView group, int checkedId) {
                    // An id not listed here leaves mTimes at its previous value.
                    if (checkedId == R.id.mRB1){
                        mTimes = "不限";
                    }else if(checkedId == R.id.mRB2){
                        mTimes = "最新";
                    }else if(checkedId == R.id.mRB3){
                        mTimes = "24h内";
                    }else if(checkedId == R.id.mRB4){
                        mTimes = "一周内";
                    }else if(checkedId == R.id.mRB5){
                        mTimes = "一个月内";
                    }else if(checkedId == R.id.mRB6){
                        mTimes = "半年内";
                    }else if(checkedId == R.id.mRB7){
                        mTimes = "半年以上";
                    }
                }
            });
            //价格筛选监听
            mPriceRadioGroup.setOnCheckedChangeListener(new MyRadioGroupView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(MyRadioGroupView group, int checkedId) {
                    // Same mapping pattern as the time group, for the price buttons.
                    if (checkedId == R.id.mPriceRB1){
                        mPrices = "不限";
                    }else if(checkedId == R.id.mPriceRB2){
                        mPrices = "免费";
                    }else if(checkedId == R.id.mPriceRB3){
                        mPrices = "0~50";
                    }else if(checkedId == R.id.mPriceRB4){
                        mPrices = "50~100";
                    }else if(checkedId == R.id.mPriceRB5){
                        mPrices = "100以上";
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //内容标签监听
    private void setContentData() {
        try{
            // Cleared first so that building the tags again does not add duplicates.
            mContentVG.removeAllViews();
            for (int i = 0; i < mContents.length; i++) {
                CheckBox checkBox = new CheckBox(this);
                // The small ids 0 to 12 let findViewById(mTempContent) find the previously checked
                // tag.
                checkBox.setId(i);
                checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // For example, with tag 2 checked the user checks tag 5. Since 2 is
                            // not 5, tag 2 is unchecked. Its listener runs the else branch at
                            // once, setting -1 and null and restoring the gray style. Back here,
                            // tag 5 turns red, mTempContent becomes 5 and mContent becomes
                            // mContents[5].
                            if (mTempContent != -1 && mTempContent != buttonView.getId()){
                                CheckBox mTempCB = findViewById(mTempContent);
                                if (mTempCB != null){
                                    mTempCB.setChecked(false);
                                }
                            }
                            // checkBox is the captured tag itself, the same view as buttonView.
                            checkBox.setBackgroundResource(R.drawable.recharge_check_red_bg);
                            checkBox.setTextColor(Color.parseColor("#f55f5f"));
                            mTempContent = buttonView.getId();
                            mContent = mContents[mTempContent];
                        }else{
                            // Unchecking the current tag clears the selection, so submit sends no
                            // content.
                            mTempContent = -1;
                            mContent = null;
                            checkBox.setBackgroundResource(R.drawable.recharge_check_gray_bg);
                            checkBox.setTextColor(Color.parseColor("#727272"));
                        }
                    }
                });
                checkBox.setText(mContents[i]);
                // Styling is applied after the text is set and before the tag is added to the
                // wrapping group.
                textStyleHandle(checkBox);
                mContentVG.addView(checkBox);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * CheckBox自定义样式：去掉自带的按钮，通过代码设置背景和文字样式
     */
    private void textStyleHandle(CheckBox checkBox) {
        try{
            // setTextSize with no unit argument reads the value as sp.
            checkBox.setTextSize(12);  //设置字体大小
            ColorDrawable mColorDrawable = new ColorDrawable(0); //实例化颜色区域变量，全透明（0）
            // A transparent button drawable hides the tick box, so the tag shows only its
            // background and text.
            checkBox.setButtonDrawable(mColorDrawable); //设置颜色框的底色为全透明（0）
            checkBox.setTextColor(Color.parseColor("#727272")); //没有选中的情况下，字体颜色
            checkBox.setBackground(getResources().getDrawable(R.drawable.recharge_check_gray_bg));  //这句代码是设置CheckBox背景
            // 70 dp is converted to pixels so short labels still give tags of equal minimum width.
            checkBox.setMinWidth(DpUtil.DPtoPX(this,70));
            checkBox.setGravity(Gravity.CENTER);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reached through the binder's listeners for the back icon, the city row and submit.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mCityLayout:
                //所在地点：省市区选择
                KBAddressCityDialog.HDialogBuilder.builder(this)
                        .setDistrictVisibility(false)
                        .setOnItemClickListener(new KBAddressCityDialog.OnItemClickListener() {
                            @Override
                            public void onSelectCity(String province, String city, String area) {
                                // Only the province and the city are shown, since the district
                                // column is hidden; area is ignored. The city is what filters.
                                mCityNameTV.setText(province+city);
                                mCitys = city;
                            }
                        }).show();
                break;
            case R.id.mSubmitTV:
                // Values the user never chose are sent as null; mScreen is whichever activity last
                // called startAction.
                mScreen.getScreen(mCitys,mTimes,mPrices,mContent);
                finish();
                break;
        }
    }


}
