/*
 * Runs the login screen, which offers an account-and-password form and a phone-and-code form, with
 * one visible at a time. initView picks the starting form from the remembered-login state in
 * LoginUtil and pre-fills it. Every click then arrives through onViewClicked, which checks the
 * input and calls login, phoneCordLogin or getCord. When either login request returns result code
 * 100, the returned BeanPersonal is stored in UserSession and needImprovingInfo runs; it reads
 * that session and opens Home1Activity or InfoPerfectActivity before finishing. getCord shares
 * cordTime and onGetCord with its countdown thread, which keeps the get-code button locked until
 * the count runs out.
 */
package com.lorvanix.enjoytheservice.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.application.status.AppStatusManager;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.BeanPersonal;
import com.lorvanix.enjoytheservice.bean.HuaxiaUserTable;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.InfoPerfectActivity;
import com.lorvanix.enjoytheservice.home.mine.aboutUs.ServiceAgreementActivity;
import com.lorvanix.enjoytheservice.parent.Base1Activity;
import com.lorvanix.enjoytheservice.utils.LoginUtil;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class LoginNewActivity extends Base1Activity {

    /**
     * These fields are package-private so that LoginNewActivity$$ViewBinder, in the same package,
     * can assign them directly. They are null before ButterKnife.bind and after unbind.
     */
    EditText mUserNameEt;
    EditText mPasswordEt;
    TextView mLoginTv;
    TextView mPhoneTv;
    TextView mToPhoneTv;
    TextView mToAccountTv;
    ConstraintLayout mLoginLayout;
    ConstraintLayout mPhoneLayout;
    CheckBox mJizhuMimaRb;
    CheckBox mPwdCb;
    CheckBox mAgreeCheckBox;
    CheckBox mAgreeCheck2Box;
    TextView mGetcodeTv;
    EditText mPhoneNumberEt;
    EditText mPhonepwdEt;
    TextView mForgotPwdTv;

    /**
     * Set in initView. The login callback uses it again to save or clear credentials, so it is not
     * ready before onCreate has run.
     */
    private LoginUtil loginUtil;
    // Seconds left before a new verification code may be requested
    private int cordTime;
    // Whether the verification code countdown is running
    private Boolean onGetCord = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAutoInitPermission(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        // Views must be bound before initView and setAgreementText run, because both use the bound
        // fields right away.
        ButterKnife.bind(this);
        AppStatusManager.getInstance().setAppStatus(1);
        initView();
        setAgreementText();
    }

    private void initView()
    {
        loginUtil = LoginUtil.getInstance(this);
        // The remember checkbox starts from the same stored flag that picks the form below.
        mJizhuMimaRb.setChecked(loginUtil.getmChacked());
        // With remembered credentials, show the account login form pre-filled; otherwise the phone login form
        if (loginUtil.getmChacked())
        {
            mLoginLayout.setVisibility(View.VISIBLE);
            mPhoneLayout.setVisibility(View.GONE);
            mUserNameEt.setText(loginUtil.getmUserName());
            mPasswordEt.setText(loginUtil.getmPassWord());
        }
        else
        {
            mLoginLayout.setVisibility(View.GONE);
            mPhoneLayout.setVisibility(View.VISIBLE);
        }
        // Checking the show-password box switches to HideReturnsTransformationMethod, which shows
        // the password as plain text. Unchecking it restores the masked
        // PasswordTransformationMethod. Only the account password field changes; the phone code
        // field does not.
        mPwdCb.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    /**
     * Builds one spanned label and sets it on both agreement checkboxes. LinkMovementMethod lets a
     * tap on a ClickableSpan reach its onClick. The transparent highlight hides the colour a
     * tapped link would otherwise show.
     */
    private void setAgreementText(){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("   \u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u670d\u52a1\u534f\u8bae\u548c\u9690\u79c1\u653f\u7b56");
        ClickableSpan clickServiceAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ServiceAgreementActivity.startActionForService(LoginNewActivity.this);
            }
        };
        ClickableSpan clickPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ServiceAgreementActivity.startActionForPrivacyPolicy(LoginNewActivity.this);
            }
        };
        // Make the service agreement and privacy policy parts of the text clickable
        builder.setSpan(clickServiceAgreement, 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets count from the start of the text, including its three leading spaces, and span
        // ends are exclusive. So 10–14 covers characters 10 to 13 and 15–19 covers characters 15
        // to 18. Any change to the text means recomputing both pairs.
        builder.setSpan(clickPrivacyPolicy, 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each range gets its own ForegroundColorSpan, because setting the same span object again
        // moves it rather than adding a second copy.
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#f55f5f"));
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#f55f5f")), 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgreeCheckBox.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mAgreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreeCheckBox.setText(builder);
        mAgreeCheck2Box.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mAgreeCheck2Box.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreeCheck2Box.setText(builder);
    }

    /**
     * Handles every click bound in the ViewBinder by view id. Any exception from the branches is
     * caught and printed, so a failing click does not crash the activity.
     */
    public void onViewClicked(View view) {
        try
        {
            switch (view.getId()) {
                case R.id.mForgotPwdTv:
                    ForgetLoginPwdActivity.startAction(this);
                    break;
                case R.id.mGetcodeTv:
                    // While onGetCord is true the countdown is running, so a second request gets a
                    // toast and does not restart the timer.
                    if (!onGetCord)
                    {
                        getCord();
                    }
                    else
                    {
                        Toast.makeText(this,"\u8bf7\u52ff\u91cd\u590d\u70b9\u51fb",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.mLoginTv:
                    String name = mUserNameEt.getText().toString();
                    String mm = mPasswordEt.getText().toString();
                    // An empty name or password stops here with a toast. The input is not trimmed,
                    // so a value made only of spaces passes this check.
                    if (name.length()==0||mm.length()==0)
                    {
                        Toast.makeText(this, "\u7528\u6237\u540d\u6216\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // The account form checks the second agreement checkbox; the phone form
                        // checks mAgreeCheckBox.
                        if (mAgreeCheck2Box.isChecked())
                        {
                            login(name,mm);
                        }
                        else
                        {
                            Toast.makeText(this, "\u60a8\u672a\u52fe\u9009\u540c\u610f\u670d\u52a1\u534f\u8bae\u548c\u9690\u79c1\u653f\u7b56", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case R.id.mPhoneTv:
                    String phone = mPhoneNumberEt.getText().toString();
                    String code = mPhonepwdEt.getText().toString();
                    // Only the code is checked for being empty. The phone number is sent as typed,
                    // because only getCord checks its format.
                    if (code.length()==0)
                    {
                        Toast.makeText(this, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        if (mAgreeCheckBox.isChecked())
                        {
                            phoneCordLogin(phone,code);
                        }
                        else
                        {
                            Toast.makeText(this, "\u60a8\u672a\u52fe\u9009\u540c\u610f\u670d\u52a1\u534f\u8bae\u548c\u9690\u79c1\u653f\u7b56", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                // The two switch links only change visibility; text already typed into the hidden
                // form stays there.
                case R.id.mToAccountTv:
                    mLoginLayout.setVisibility(View.VISIBLE);
                    mPhoneLayout.setVisibility(View.GONE);
                    break;
                case R.id.mToPhoneTv:
                    mLoginLayout.setVisibility(View.GONE);
                    mPhoneLayout.setVisibility(View.VISIBLE);
                    break;
                default:break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Logs in with phone number and SMS verification code.
     */
    private void phoneCordLogin(String phoneNumber,String code)
    {
        try
        {
            // Posts phone, code and a fixed columnFrom value to the SMS-code login endpoint, with
            // a progress dialog. Unlike login, success here leaves the remembered credentials
            // unchanged.
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.loginWithSmsCode);
            httpUtilPost.add("phone",phoneNumber);
            httpUtilPost.add("code",code);
            httpUtilPost.add("columnFrom", "XF");
            httpUtilPost.setProgressDialogEnable(this,true);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorMsg, int errorLevel, int errorType) {
                    // Transport failures end here with a toast and change no state, so the user
                    // can simply tap again.
                    Toast.makeText(LoginNewActivity.this, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef", Toast.LENGTH_SHORT).show();;
                }

                @Override
                public void onResponse(String response, int errorLevel) {
                    try
                    {
                        BeanPersonal beanManage = JSON.parseObject(response,BeanPersonal.class);
                        // Only result code 100 goes on. The profile is stored in UserSession
                        // before needImprovingInfo runs, because that method reads
                        // getBlessingCardNumber from it. Any other code only shows a toast.
                        if (beanManage.getResCode() == 100)
                        {
                            UserSession.setPersonal(beanManage);
                            needImprovingInfo();
                        }
                        else
                        {
                            Toast.makeText(LoginNewActivity.this, "\u767b\u5f55\u5931\u8d25", Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Validates the phone number, starts the resend countdown and requests a verification code.
     */
    private void getCord()
    {
        try{
            String phoneNumber = mPhoneNumberEt.getText().toString();
            // Accepts exactly eleven characters that start with "1". A 1 followed by ten digits
            // passes; ten characters or a leading 2 fail. The characters are not checked for being
            // digits.
            if (phoneNumber.length()!=11||!phoneNumber.startsWith("1"))
            {
                Toast.makeText(this,"\u624b\u673a\u53f7\u7801\u683c\u5f0f\u9519\u8bef",Toast.LENGTH_SHORT).show();
            }
            else
            {
                mGetcodeTv.setBackgroundResource(R.drawable.circle_shape_write);
                // onGetCord is set before the thread starts, so a click during the first second is
                // already refused.
                onGetCord = true;
                cordTime = 10;
                new Thread()
                {
                    @Override
                    public void run() {
                        // The background thread only sets the pace: each second it posts a tick to
                        // the UI thread, which shows cordTime plus a suffix and then decrements
                        // it. Starting from 10, the ticks show 10, 9 and so on down to 0. The tick
                        // that shows 0 drops cordTime to -1, restores the label and background and
                        // clears onGetCord, and then the loop ends.
                        while (cordTime>=0)
                        {
                            runOnUiThread(() -> {
                                mGetcodeTv.setText(cordTime+"\u79d2");
                                cordTime--;
                                if (cordTime<0)
                                {
                                    mGetcodeTv.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                                    mGetcodeTv.setBackgroundResource(R.drawable.getcode_bg);
                                    onGetCord = false;
                                }
                            });
                            try {
                                sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
                // The code request is sent right after the countdown starts. Its outcome does not
                // stop the countdown: a failure only shows a toast or writes a log line.
                httpGrtCord();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void httpGrtCord()
    {
        try
        {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            // Posts the typed phone number and a fixed message text to the regCode endpoint,
            // without a progress dialog.
            httpUtilPost.setUrl(Interface.regCode);
            httpUtilPost.add("phone",mPhoneNumberEt.getText().toString());
            httpUtilPost.add("content","\u4eab\u670d\u8f6f\u4ef6\u767b\u5f55\u9a8c\u8bc1\u7801");
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorMsg, int errorLevel, int errorType) {
                    Toast.makeText(LoginNewActivity.this, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef", Toast.LENGTH_SHORT).show();;
                }

                @Override
                public void onResponse(String response, int errorLevel) {
                    try
                    {
                        // Only a response of exactly "1" takes the first branch. Either way the
                        // result is only logged and the screen does not change.
                        if (response.equals("1"))
                        {
                            Log.e("xianFu","\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f");
                        }
                        else
                        {
                            Log.e("xianFu","\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25");
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Logs in with account name and password, remembering them if requested.
     */
    private void login(final String loginName, final String password)
    {
        try
        {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.login);
            httpUtilPost.add("loginName",loginName);
            httpUtilPost.add("password",password);
            httpUtilPost.setProgressDialogEnable(this,true);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorMsg, int errorLevel, int errorType) {
                    Toast.makeText(LoginNewActivity.this, "\u7f51\u7edc\u94fe\u63a5\u5931\u8d25", Toast.LENGTH_SHORT).show();;
                }

                @Override
                public void onResponse(String response, int errorLevel) {
                    try
                    {
                        BeanPersonal beanManage = JSON.parseObject(response,BeanPersonal.class);
                        if (beanManage.getResCode() == 100)
                        {
                            Toast.makeText(LoginNewActivity.this, "\u767b\u5f55\u6210\u529f", Toast.LENGTH_SHORT).show();
                            // Remember-me is applied only after a successful response. If the box
                            // is checked, LoginUtil sets its flag and saves the name and password;
                            // if not, the stored data is removed. On the next launch, initView
                            // then shows the matching form.
                            if (mJizhuMimaRb.isChecked())
                            {
                                loginUtil.setmChacked(true);
                                loginUtil.preserveData(loginName,password);
                            }
                            else
                            {
                                loginUtil.removeData();
                            }
                            UserSession.setPersonal(beanManage);
                            needImprovingInfo();
                        }
                        else
                        {
                            Toast.makeText(LoginNewActivity.this, "\u767b\u5f55\u5931\u8d25", Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Checks whether the user's profile still needs to be completed and opens the matching screen.
     */
    private void needImprovingInfo()
    {
        try
        {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.needImprovingInfo);
            // Relies on UserSession.setPersonal having run first, as both login callbacks do.
            String bcn = UserSession.getPersonal().getBlessingCardNumber();
            httpUtilPost.add("bcn",bcn);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorMsg, int errorLevel, int errorType) {
                    Toast.makeText(LoginNewActivity.this, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25", Toast.LENGTH_SHORT).show();;
                }

                @Override
                public void onResponse(String response, int errorLevel) {
                    try
                    {
                        // The TypeReference built with HuaxiaUserTable.class gives fastjson the
                        // generic type, so getData returns a HuaxiaUserTable rather than a raw
                        // JSON object.
                        BeanNewResult<HuaxiaUserTable> result = JSON.parseObject(response,new TypeReference<BeanNewResult<HuaxiaUserTable>>(HuaxiaUserTable.class){});
                        // Code 100 opens Home1Activity. Code 101 opens InfoPerfectActivity, in
                        // update mode with the returned user table when data is present and in add
                        // mode when it is null; both pass "service" and finish this screen. Any
                        // other code does nothing, which leaves the user on the login screen with
                        // no message.
                        if (result.getResCode() == 100)
                        {
                            Home1Activity.startAction(LoginNewActivity.this);
                            finish();
                        }
                        else if (result.getResCode() == 101)
                        {
                            HuaxiaUserTable userTable = result.getData();
                            if (userTable != null)
                            {
                                InfoPerfectActivity.startActionForUpdate(LoginNewActivity.this,userTable,"service");
                                finish();
                            }
                            else
                            {
                                InfoPerfectActivity.startActionForAdd(LoginNewActivity.this,"service");
                                finish();
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
