/*
 * Shows the about screen: onCreate inflates the layout, binds views through ButterKnife and writes
 * the installed version name into the version label. Taps on the back arrow, service agreement,
 * privacy policy and software entries all arrive at onClick, which closes the screen or opens the
 * matching activity. The static version helpers read the app's own package info, so they work from
 * any Context without an instance of this activity.
 */
package com.lorvanix.enjoytheservice.home.mine.aboutUs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanSoftware;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 关于我们
 */
public class AboutUsActivity extends ParentActivity {
    ImageView mBackIV;
    TextView mVersionTV;
    TextView mVersionUpdateTV;

    TextView mServiceAgreementTV;
    TextView mPrivacyPolicyTV;

    /**
     * Launches this screen from the given activity with a plain explicit intent; no extras are
     * passed.
     */
    public static void startAction(Activity act) {
        Intent intent=new Intent(act,AboutUsActivity.class);
        act.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must come before the setText below, since the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        mVersionTV.setText("版本 " + getVersionName(this));
    }

    /**
     * Receives clicks only from the views the binder wires up; an id that matches no case falls
     * through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBackIV:
                finish();
                break;
            case R.id.mServiceAgreementTV:
                // The same ServiceAgreementActivity shows either document, chosen by which static
                // starter is called.
                ServiceAgreementActivity.startActionForService(this);
                break;
            case R.id.mPrivacyPolicyTV:
                ServiceAgreementActivity.startActionForPrivacyPolicy(this);
                break;
            case R.id.mSoftwareTV:
                SoftwareActivity.startAction(this);
                break;
        }
    }

    /**
     * 获取版本号的名称
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * 获取APP版本程序号
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * Looks up this app's own package by its package name; on any exception the stack trace is
     * printed and null is returned.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

    /**
     * 软件检测更新
     */
    private void softwareCheck() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.softwareCheck);
            httpUtilPost.add("key", Config.SOFTWARE_UPDATE_KEY);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String info, int id, int paramCount) {
                    Toast.makeText(AboutUsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        BeanSoftware version = JSON.parseObject(response, BeanSoftware.class);
                        mVersionTV.setText("版本 " + version.getFile().getVersionStr());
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
