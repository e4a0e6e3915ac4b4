/*
 * Shows one service staff member passed in through the starting Intent and lets the user bind that
 * staff member as their own. startAction puts the Staff object in the extras, and onCreate reads
 * it back into mStaff. initView then fills in the name, phone, interests, intro, level, grade,
 * photo and star rating from it. Tapping the submit text opens a confirm dialog whose OK button
 * calls staffChoose. That request posts the user's card number, the staff phone and the store
 * number, and on success opens Home1Activity and closes this screen.
 */
package com.lorvanix.enjoytheservice.home.staffChoose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanCustomerServiceStaffResult;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.HDialog;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.NiceImageView;
import com.sl.simplerichtext.bean.BeanResult;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class StaffSearchDetailsActivity extends ParentActivity {

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    NiceImageView mStaffHeadIV;
    TextView mStaffNameTV;
    TextView mStaffLevelTV;
    TextView mStaffPhoneTV;
    TextView mStaffIntroTV;
    TextView mStaffIInterestTV;
    TextView mSubmitTV;
    TextView mGradeTV;
    RatingBar mRatingBar;


    /**
     * The extra key shared by startAction and onCreate; both must use it for the staff object to
     * arrive.
     */
    private static final String CUSTOMMER_SERVICE_STAFF = "CUSTOMMER_SERVICE_STAFF";
    /**
     * Set once in onCreate from the Intent; every later method reads from it.
     */
    private BeanCustomerServiceStaffResult.Staff mStaff;

    public static void startAction(Activity activity, BeanCustomerServiceStaffResult.Staff staff) {
        Intent intent = new Intent(activity, StaffSearchDetailsActivity.class);
        // The Staff is put in as a Serializable extra, which matches the getSerializableExtra read
        // in onCreate.
        intent.putExtra(CUSTOMMER_SERVICE_STAFF, staff);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_search_details);
        ButterKnife.bind(this);

        // mStaff must be set before initView, which reads every displayed value from it.
        mStaff = (BeanCustomerServiceStaffResult.Staff) getIntent().getSerializableExtra(CUSTOMMER_SERVICE_STAFF);
        mTitleNameTV.setText("专属客服详情");
        mTitleSetTV.setVisibility(View.GONE);

        initView();
    }

    private void initView() {
        try {
            mStaffNameTV.setText(mStaff.getName());
            mStaffPhoneTV.setText(mStaff.getPhone());
            mStaffIInterestTV.setText(mStaff.getInterests());
            mStaffIntroTV.setText(mStaff.getIntro());
            // A null level shows as Lv 0; a level of 3 shows as Lv 3.
            mStaffLevelTV.setText("Lv " + (mStaff.getLevel() == null ? 0 : mStaff.getLevel().intValue()));
            // Parsing and turning the grade back into text normalises it, so "4" is shown as 4.0.
            // A value that does not parse throws, and the catch skips the rest of initView.
            mGradeTV.setText(Double.parseDouble(mStaff.getEvaluationAverageGrade()) + "");
            GlideApp.with(this).load(Config.Url(mStaff.getHeadPic())).placeholder(R.mipmap.man).into(mStaffHeadIV);
            // A sex of 1 or 0 picks the pronoun on the submit label; any other value keeps the
            // layout's own text.
            if (mStaff.getSex() == 1) {
                mSubmitTV.setText("选他");
            } else if (mStaff.getSex() == 0) {
                mSubmitTV.setText("选她");
            }

            // 按评价平均分设置星级
            Double EvaluationAverageGrade = Double.valueOf(mStaff.getEvaluationAverageGrade());
            // Each band rounds down to a whole star. For example, an average of 3.6 is below 4 but
            // not below 3, so it gets 3 stars; exactly 5 gets 5.
            if (EvaluationAverageGrade <= 0) { // no reviews yet: no stars
                mRatingBar.setRating(0);
            } else if (EvaluationAverageGrade < 2) {
                mRatingBar.setRating(1);
            } else if (EvaluationAverageGrade < 3) {
                mRatingBar.setRating(2);
            } else if (EvaluationAverageGrade < 4) {
                mRatingBar.setRating(3);
            } else if (EvaluationAverageGrade < 5) {
                mRatingBar.setRating(4);
            } else if (EvaluationAverageGrade == 5) {
                mRatingBar.setRating(5);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void staffChoose(final String staffPhone) {
        try {

            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.staffChoose);
            // The user's card number is read from UserSession when the request is built.
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("staffPhone", staffPhone);
            httpUtilPost.add("storeNO", mStaff.getStoreNO());

            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String e, int requestCode, int Error) {
                    Toast.makeText(StaffSearchDetailsActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    try {
                        BeanResult result = JSONObject.parseObject(response, BeanResult.class);
                        /*用户关联专属客服*/
                        if (result.getResCode() == 100) {
                            // On success the home screen opens and this screen finishes. A result
                            // code other than 100, 101 or 103 shows no message.
                            Home1Activity.startAction(StaffSearchDetailsActivity.this);
                            Toast.makeText(StaffSearchDetailsActivity.this, "已绑定专属客服", Toast.LENGTH_SHORT).show();
                            finish();
                        } else
                            /*手机号不存在*/
                            if (result.getResCode() == 101) {
                                Toast.makeText(StaffSearchDetailsActivity.this, "手机号不存在", Toast.LENGTH_SHORT).show();
                            } else
                                /*绑定失败*/
                                if (result.getResCode() == 103) {
                                    Toast.makeText(StaffSearchDetailsActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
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

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mSubmitTV:
                // Binding goes through a confirmation dialog first; no request is sent until the
                // user taps OK.
                bindingStaff();
                break;
        }

    }

    /*绑定专属客服*/
    private void bindingStaff() {
        try {
            HDialog.HDialogBuilder.builder(this, HDialog.DialogType.Confirm)
                    .setTitle("确定要" + mStaff.getName() + "成为您的专属客服吗")
                    .setOnOkButtonClickListener("确定", new HDialog.OnOkButtonClickListener() {
                        @Override
                        public void onOk(String editContent) {
                            // Uses the phone of the staff member on screen, the same value shown
                            // in mStaffPhoneTV.
                            staffChoose(mStaff.getPhone());
                        }
                    })
                    .show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
