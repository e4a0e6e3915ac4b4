/*
 * Lets a user reset the login password with a phone number and a verification code. getCode
 * validates the phone, requests a code and starts a background countdown that locks the code
 * button for about 61 seconds. submit validates the form and posts the change, and the response
 * either closes the screen or fills the error row. codeCanDowm, codeTime and okIsOpen are shared
 * between the click handlers, the countdown thread and the response callback, and onDestroy
 * interrupts the countdown.
 */
package com.lorvanix.enjoytheservice.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.parent.ParentActivity;


import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class ForgetLoginPwdActivity extends ParentActivity {

    TextView mTitleNameTV;
    TextView mTitleSetTV;
    EditText mPhoneET;
    EditText mCodeET;
    EditText mNewPwbET;
    EditText mNewPwbOneET;
    TextView mErrorCodeTv;
    TextView mGetcodeTv;
    LinearLayout mErroeLayout;

    /**
     * Gate that blocks a second code request while a countdown runs; getCode clears it, and it is
     * set again on the UI thread when the countdown ends or when the phone field is empty.
     */
    private Boolean codeCanDowm = true;
    /**
     * Seconds left in the countdown, written by both the countdown thread and the success
     * callback, hence volatile.
     */
    private volatile int codeTime = 60;
    private Thread codeThread;
    private String phone;
    /**
     * Set after a successful change; from then on submit only finishes and getCode does nothing.
     */
    private Boolean okIsOpen = false;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, ForgetLoginPwdActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_login_pwd);
        // Must run after setContentView so the generated binder can find the views; the view
        // fields are null before this.
        ButterKnife.bind(this);

        mTitleNameTV.setText("修改登录密码");
        mTitleSetTV.setVisibility(View.GONE);

        // The error row stays hidden until a validation or server error fills it.
        mErroeLayout.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        if (codeThread != null) {
            // The countdown returns at its current or next sleep, so no UI update is posted once
            // the activity is gone; the button restore is skipped as well.
            codeThread.interrupt();
        }
        super.onDestroy();
    }


    /**
     * 修改登录密码
     */
    private void UpdatePassworHttp(String phone, String regcode, String newPwd) {

        HttpUtilPost httpUtilPost = new HttpUtilPost();
        httpUtilPost.setUrl(Interface.loginPasswordChange);
        httpUtilPost.add("phone", phone);
        httpUtilPost.add("newPassword", newPwd);
        httpUtilPost.add("code", regcode);
        httpUtilPost.post(new PostCallBack() {
            @Override
            public void onFailure(String s, int i, int i1) {
                Toast.makeText(ForgetLoginPwdActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject json = JSON.parseObject(s);
                    // A missing resCode unboxes null and throws, landing in the catch below with
                    // the generic error toast, as does a body that is not JSON; codes not listed
                    // here do nothing.
                    int errCode = json.getInteger("resCode");
                    switch (errCode) {
                        case 100:
                            // Zeroing codeTime lets the countdown end after at most one more tick,
                            // and okIsOpen makes a later submit simply close the screen.
                            codeTime = 0;
                            okIsOpen = true;
                            mErroeLayout.setVisibility(View.GONE);
                            Toast.makeText(ForgetLoginPwdActivity.this, "修改成功，请重新登录", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        case 101:
                            Toast.makeText(ForgetLoginPwdActivity.this, "手机号码不存在", Toast.LENGTH_SHORT).show();
                            mErroeLayout.setVisibility(View.VISIBLE);
                            mErrorCodeTv.setText("手机号码不存在");
                            break;
                        case 102:
                            Toast.makeText(ForgetLoginPwdActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                            mErroeLayout.setVisibility(View.VISIBLE);
                            mErrorCodeTv.setText("验证码错误");
                            break;
                        case 103:
                            Toast.makeText(ForgetLoginPwdActivity.this, "验证码过期", Toast.LENGTH_SHORT).show();
                            mErroeLayout.setVisibility(View.VISIBLE);
                            mErrorCodeTv.setText("验证码过期");
                            break;
                        case 201:
                            Toast.makeText(ForgetLoginPwdActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ForgetLoginPwdActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 获取验证码
     */
    private void outCodeHttp(String phone) {
        HttpUtilPost httpUtilPost = new HttpUtilPost();
        httpUtilPost.setUrl(Interface.regCode);
        httpUtilPost.add("phone", phone);
        httpUtilPost.add("content", "\u4eab\u670d\u8f6f\u4ef6\u767b\u5f55\u9a8c\u8bc1\u7801");
        httpUtilPost.post(new PostCallBack() {
            @Override
            public void onFailure(String s, int i, int i1) {
                Toast.makeText(ForgetLoginPwdActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                // Only the exact body 1 counts as sent; any other text is reported as a failed
                // send.
                if (s.equals("1")) {
                    Toast.makeText(ForgetLoginPwdActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ForgetLoginPwdActivity.this, "验证码发送失败，请检查您的手机号码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mGetcodeTv:
                getCode();
                break;
            case R.id.mSubmitTV:
                submit();
                break;
        }
    }

    private void submit() {
        try {
            // Checks stop at the first failure, each showing its message in the error row: new
            // password length 6 to 12 after trimming (5 characters fails), matching confirmation,
            // non-empty code, then non-empty phone.
            if (okIsOpen) {
                finish();
                return;
            }
            // This local phone shadows the field and is read untrimmed, unlike the code and the
            // passwords.
            String phone = mPhoneET.getText().toString();
            String code = mCodeET.getText().toString().trim();
            String newPwb = mNewPwbET.getText().toString().trim();
            String newPwbOne = mNewPwbOneET.getText().toString().trim();
            if (newPwb.length() < 6 || newPwb.length() > 12) {
                mErroeLayout.setVisibility(View.VISIBLE);
                mErrorCodeTv.setText("请输入6-12位新密码");
                return;
            }
            if (!newPwb.equals(newPwbOne)) {
                mErroeLayout.setVisibility(View.VISIBLE);
                mErrorCodeTv.setText("两次密码输入不一致");
                return;
            }

            if (code == null || code.length() == 0) {
                mErroeLayout.setVisibility(View.VISIBLE);
                mErrorCodeTv.setText("验证码不能为空");
                return;
            }
            if (phone == null || phone.length() == 0) {
                mErroeLayout.setVisibility(View.VISIBLE);
                mErrorCodeTv.setText("请获取验证码");
                return;
            }
            // Clears the message text, but the error row stays visible until a success response
            // hides it.
            mErrorCodeTv.setText("");
            UpdatePassworHttp(phone, code, newPwb);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getCode() {
        try {
            // Does nothing while a countdown is running or after a successful change.
            if (codeCanDowm && !okIsOpen) {
                codeCanDowm = false;
                phone = null;
                phone = mPhoneET.getText().toString().trim();
                if (phone == null || phone.length() == 0) {
                    codeCanDowm = true;
                    mErroeLayout.setVisibility(View.VISIBLE);
                    mErrorCodeTv.setText("请输入手机号");
                    return;
                }
                outCodeHttp(phone);
                // The countdown starts right after the request is sent, not after its response, so
                // a failed send still locks the button.
                codeTime = 60;
                // 倒计时，结束后恢复获取验证码按钮
                Thread thread = new Thread() {
                    @Override
                    public void run() {

                        // Each pass sleeps one second, shows the current value, then decrements,
                        // so starting from 60 the button shows 60 down to 0 over about 61 seconds
                        // before it is restored.
                        while (codeTime >= 0) {
                            try {
                                sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                            // The value is copied because codeTime changes before the posted
                            // Runnable runs.
                            final int shown = codeTime;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mGetcodeTv.setText(shown + "秒");
                                    mGetcodeTv.setBackgroundResource(R.drawable.level_finish_gray);
                                }
                            });
                            codeTime--;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mGetcodeTv.setText("获取验证码");
                                mGetcodeTv.setBackgroundResource(R.drawable.button_colorbg);
                                // Re-enabling happens on the UI thread, after the button text and
                                // background are reset.
                                codeCanDowm = true;
                            }
                        });
                    }
                };
                codeThread = thread;
                thread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
