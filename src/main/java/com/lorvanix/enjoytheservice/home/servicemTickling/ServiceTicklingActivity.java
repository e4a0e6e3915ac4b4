/*
 * Shows the user's service feedback screen. On create and on every resume it posts the session's
 * card number to the cancel-get endpoint, stores the returned record in mCancle and shows a
 * coloured status label for it. Tapping the staff layout then opens the apply screen, passing the
 * stored record when one exists or opening it empty otherwise. The back image closes the screen.
 */
package com.lorvanix.enjoytheservice.home.servicemTickling;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HApplyForCustomServiceCancel;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

//客服申请/服务反馈申请
public class ServiceTicklingActivity extends ParentActivity {
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    LinearLayout mStaffCustomerLayout;
    TextView mStaffCancleStatusTV;
    /**
     * Last record returned with result code 100. It is null until the first such response and is
     * reset to null when a response carries no data, and it decides which apply screen a tap
     * opens.
     */
    private HApplyForCustomServiceCancel mCancle;

    public static void startAction(Activity activity){
        Intent intent = new Intent(activity, ServiceTicklingActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_tickling);
        ButterKnife.bind(this);
        mTitleNameTV.setText("服务反馈");
        mTitleSetTV.setVisibility(View.GONE);
        getCancleList();
        // The label starts hidden; onResponse makes it visible only for a response that carries
        // data.
        mStaffCancleStatusTV.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the label and mCancle whenever the user comes back, for example
        // after leaving the apply screen.
        getCancleList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mStaffCustomerLayout:
                handlerView();
                break;
        }
    }
    /**
     * Exceptions thrown while starting the next activity are caught and printed, so a failed
     * launch leaves this screen open.
     */
    private void handlerView(){
        try{
            if (mCancle!=null){
                ServiceTicklingApplyActivity.startActionForFail(this,mCancle);
            }else {
                ServiceTicklingApplyActivity.startAction(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void getCancleList(){
        try{
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.applyForCustomServiceCancelGet);
            // If the session has no personal record this line throws, the catch below prints it,
            // and no request is sent.
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String msg, int code, int tag) {
                    // A failed request only shows a toast; mCancle and the label keep their
                    // earlier values.
                    Toast.makeText(ServiceTicklingActivity.this,"网络连接失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String msg, int tag) {
                    BeanNewResult<HApplyForCustomServiceCancel> beanResultBase = JSON.parseObject(msg, new TypeReference<BeanNewResult<HApplyForCustomServiceCancel>>(HApplyForCustomServiceCancel.class) {});
                    // Any result code other than 100 is ignored, leaving mCancle and the label
                    // unchanged.
                    if (beanResultBase.getResCode()==100){
                        mCancle = beanResultBase.getData();
                        if (mCancle!=null){
                            mStaffCancleStatusTV.setVisibility(View.VISIBLE);
                            // Statuses are matched by enum name. A status other than A, B or C
                            // leaves the label visible with whatever text and colour it had
                            // before.
                            if (mCancle.getStatus().name().equals(HApplyForCustomServiceCancel.Status.A.name())){
                                mStaffCancleStatusTV.setText("待审查");
                                mStaffCancleStatusTV.setTextColor(Color.parseColor("#6f8fff"));
                            }else if (mCancle.getStatus().name().equals(HApplyForCustomServiceCancel.Status.B.name())){
                                mStaffCancleStatusTV.setText("已批准");
                                mStaffCancleStatusTV.setTextColor(Color.parseColor("#f55f5f"));
                            }else if (mCancle.getStatus().name().equals(HApplyForCustomServiceCancel.Status.C.name())){
                                mStaffCancleStatusTV.setText("已驳回");
                                mStaffCancleStatusTV.setTextColor(Color.parseColor("#7fb884"));
                            }
                        }else {
                            mStaffCancleStatusTV.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
