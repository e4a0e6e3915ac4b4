/*
 * Runs a login screen with two panels, account/password and phone, and two links that swap which
 * panel is visible. The login button posts the typed name and password through HttpUtilPost. A
 * parsed result code of 100 opens Home1Activity and closes this screen. The get-code link starts a
 * countdown in handlerText, which reposts one message per second and decrements the shared time
 * field until it reaches zero, then resets it.
 */
package com.lorvanix.enjoytheservice.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanPersonal;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.home.Home1Activity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class MainLoginActivity extends Activity implements View.OnClickListener {
    private ConstraintLayout accountLogin;
    private ConstraintLayout phoneLogin;
    private TextView mNow;
    private TextView mGetCode;
    /**
     * Seconds left in the countdown; handlerText counts it down from 60 and sets it back to 60
     * once it reaches zero.
     */
    private int time = 60;
    /**
     * Looked up by the same view id as password, so both fields refer to one EditText; the
     * show-password checkbox acts through this reference.
     */
    private EditText mPasswordEt;
    /**
     * account
     */
    private EditText user;
    /**
     * Password
     */
    private EditText password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainlogin);

        findViewById(R.id.mToPwdTv).setOnClickListener(this);
        findViewById(R.id.mToMsgTv).setOnClickListener(this);
        findViewById(R.id.mLoginPhonebtn).setOnClickListener(this);
        findViewById(R.id.mLoginbtn).setOnClickListener(this);
        user = (EditText) findViewById(R.id.mAccountEt);
        password = (EditText) findViewById(R.id.mPasswordEt);
        accountLogin = (ConstraintLayout) findViewById(R.id.mAccountLogin);
        phoneLogin = (ConstraintLayout)findViewById(R.id.mPhoneLogin);
        mGetCode = (TextView) findViewById(R.id.mGetcodeTv);
        mGetCode.setOnClickListener(this);
        mNow = (TextView)findViewById(R.id.mNowTv);
        mPasswordEt = (EditText)findViewById(R.id.mPasswordEt);

        // Checked shows the password as plain text; unchecked masks it again.
        CheckBox cb = (CheckBox) findViewById(R.id.mPwdCb);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mLoginbtn:
                // Fields are read as typed, with no trimming or empty check, so an empty name or
                // password is still posted.
                login(user.getText().toString(),password.getText().toString());
                break;
            case R.id.mToMsgTv:
                // Only one panel is shown at a time, and GONE also removes the hidden panel from
                // the layout.
                phoneLogin.setVisibility(View.VISIBLE);
                accountLogin.setVisibility(View.GONE);
                break;
            case R.id.mToPwdTv:
                accountLogin.setVisibility(View.VISIBLE);
                phoneLogin.setVisibility(View.GONE);
                break;
            case R.id.mGetcodeTv:
                mNow.setVisibility(View.VISIBLE);
                // Clearing any pending tick first stops a second tap from running two countdowns
                // at once; time is not reset, so the count carries on from its current value.
                handlerText.removeMessages(1);
                handlerText.sendEmptyMessageDelayed(1, 1000);
                break;
        }

    }

    /**
     * 验证码
     */
    Handler handlerText = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Trace from 60: each tick shows the current value and then decrements, so 60
                    // down to 1 are shown; the tick that finds 0 restores the get-code link about
                    // 61 seconds after the tap.
                    if (time > 0) {
                        mNow.setText(time + "秒");
                        time--;
                        handlerText.sendEmptyMessageDelayed(1, 1000);
                        mGetCode.setVisibility(View.GONE);
                    } else {
                        mNow.setText("提示信息");
                        time = 60;
                        mNow.setVisibility(View.GONE);
                        mGetCode.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler does not update views after the activity is
        // destroyed.
        handlerText.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void login(String loginName,String pwd) {
        HttpUtilPost post = new HttpUtilPost();
        post.setUrl(Interface.login);
        post.add("loginName",loginName);
        post.add("password",pwd);
        // Passing the activity lets the HTTP helper show a progress dialog while the request runs.
        post.setProgressDialogEnable(MainLoginActivity.this,true);

        post.post(new PostCallBack() {
            @Override
            public void onFailure(String error, int id, int errorC) {
                Toast.makeText(MainLoginActivity.this,"网络链接失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String json, int id) {
                try {
                    BeanPersonal beanPersonal = JSON.parseObject(json,BeanPersonal.class) ;
                    int code = beanPersonal.getResCode() ;
                    // Only result code 100 counts as success; any other code falls through with no
                    // message and the screen stays open.
                    if( code == 100) {
                        Toast.makeText(MainLoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(MainLoginActivity.this, Home1Activity.class);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so Back from home
                        // does not return to login.
                        MainLoginActivity.this.finish();
                    }


                } catch (Exception e) {
                    // Any exception from parsing or reading the result code is only logged; the
                    // user sees no message.
                    e.printStackTrace();
                }
            }
        });
    }
}
