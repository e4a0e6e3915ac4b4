/*
 * Lets a user change a wallet payment password by entering a new password twice through a popup
 * keypad, requesting an SMS code, and submitting. onCreate binds the views, masks the phone number
 * in the title area and starts an account fetch in the background. A tap on get-code posts the
 * phone to the code endpoint and starts a thread that counts about 60 seconds down on the button,
 * and codeCanDowm blocks repeat requests until that countdown ends. A tap on submit runs
 * checkData, then posts the account number, new password and code, and swaps to the success layout
 * when resCode is 100. The volatile destroyed flag is the only stop signal shared with the
 * countdown thread.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.Account;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.inputPwd.PasswordPopupWindow;
import com.lorvanix.enjoytheservice.parent.ParentActivity;


import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class WalletChangePwdActivity extends ParentActivity {
    /**
     * These fields are filled by the ViewBinder, so each name and type must match its binding
     * there.
     */
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mNewPwbET;
    TextView mNewPwbOneET;
    TextView mGetcodeTv;
    TextView mErrorCodeTv;
    TextView mSubmitTV;
    EditText mCodeET;
    TextView mPhoneTV;
    LinearLayout mErroeLayout;
    LinearLayout mSuccessLayout;
    RelativeLayout mUpdatePwbLayout;
    /**
     * Set to false on the first get-code tap and back to true only when the countdown ends on the
     * UI thread, or right away if no phone is found.
     */
    private Boolean codeCanDowm = true;
    /**
     * Holds the seconds left; the countdown thread decrements it and the UI runnables read it.
     */
    private int codeTime = 60;
    private PasswordPopupWindow menuWindow;
    /**
     * Volatile because onDestroy writes it on the UI thread while the countdown thread reads it on
     * each loop pass.
     */
    private volatile boolean destroyed = false;


    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, WalletChangePwdActivity.class);
        activity.startActivity(intent);
    }

    private Account mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_changepwd);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        // The account request is asynchronous, so the screen is usable before mAccount is set.
        account();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so the countdown thread sees it on its next check and stops
        // posting work to the views.
        destroyed = true;
        super.onDestroy();
    }

    private void initView() {
        try {
            mTitleNameTV.setText("修改支付密码");
            mTitleSetTV.setVisibility(View.GONE);
            String phone = UserSession.getPersonal().getPhone();
            // mask the middle digits of the phone number
            if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < phone.length(); i++) {
                    char character = phone.charAt(i);
                    if (i >= 3 && i <= 6) {
                        stringBuilder.append('*');
                    } else {
                        stringBuilder.append(character);
                    }
                }
                mPhoneTV.setText(stringBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //更新支付密码
    private void updatePayPwb() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            // A new HttpUtilPost is built per request, so parameters never carry over from an
            // earlier call.
            httpUtilPost.setUrl(Interface.dfhAccountPasswordChange);
            httpUtilPost.add("acn", UserSession.getPersonal().getAccountNumber());
            httpUtilPost.add("newPassword", mNewPwbET.getText().toString());
            httpUtilPost.add("code", mCodeET.getText().toString());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int i1) {
                    Toast.makeText(WalletChangePwdActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(s);
                        Integer resCode = jsonObject.getInteger("resCode");
                        // 100 hides the form and shows the success layout; 101 and 102 each show a
                        // toast, and any other code gives the user no feedback.
                        if (resCode == 100) {
                            mUpdatePwbLayout.setVisibility(View.GONE);
                            mSuccessLayout.setVisibility(View.VISIBLE);
                        } else if (resCode == 101) {
                            Toast.makeText(WalletChangePwdActivity.this, "验证码无效", Toast.LENGTH_SHORT).show();
                        } else if (resCode == 102) {
                            Toast.makeText(WalletChangePwdActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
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

    private void submit() {
        // The request is sent only when every check in checkData passes.
        if (checkData()) {
            updatePayPwb();
        }
    }

    private boolean checkData() {
        // All three inputs are trimmed before checking, so an entry of only spaces counts as
        // empty.
        String code = mCodeET.getText().toString().trim();
        String pwb1 = mNewPwbET.getText().toString().trim();
        String pwb2 = mNewPwbOneET.getText().toString().trim();
        // The checks run in order (password present, both entries equal, code present), and the
        // first failure shows the error layout with its message and stops.
        if (pwb1.length() == 0) {
            mErroeLayout.setVisibility(View.VISIBLE);
            mErrorCodeTv.setText("新密码不能为空");
            return false;
        }
        if (!pwb1.equals(pwb2)) {
            mErroeLayout.setVisibility(View.VISIBLE);
            mErrorCodeTv.setText("两次密码输入不一致");
            return false;
        }
        if (code == null || code.length() == 0) {
            mErroeLayout.setVisibility(View.VISIBLE);
            mErrorCodeTv.setText("验证码不能为空");
            return false;
        }
        return true;
    }

    String phone;

    private void sendCode() {
        try {
            if (codeCanDowm) {
                codeCanDowm = false;
                // The shared phone field is refreshed from the session on every request rather
                // than reused.
                phone = null;
                phone = UserSession.getPersonal().getPhone();
                // Reopening the gate here lets the user tap again once a phone becomes available.
                if (phone == null) {
                    codeCanDowm = true;
                    mErroeLayout.setVisibility(View.VISIBLE);
                    mErrorCodeTv.setText("请输入手机号");
                    return;
                }
                // The code request is sent before the countdown starts, and the countdown runs
                // whatever the request's result.
                outCodeHttp(phone);
                // Resetting to 60 starts each new countdown from the full time.
                codeTime = 60;
                Thread pwdLookThread = new Thread() {
                    @Override
                    public void run() {
                        // Each pass sleeps one second, posts a label update and decrements, so
                        // starting from 60 the loop runs 61 times until codeTime reaches -1 or the
                        // activity is destroyed.
                        while (codeTime >= 0 && !destroyed) {
                            try {
                                sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The posted runnable reads codeTime when it runs on the UI thread,
                            // which can be after the decrement that follows the post.
                            WalletChangePwdActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mGetcodeTv.setText(codeTime + "秒");
                                    mGetcodeTv.setBackground(null);
                                    mGetcodeTv.setTextColor(getResources().getColor(R.color.titleButtonBg1));
                                }
                            });
                            codeTime--;
                        }
                        // After destruction no reset is posted, because the activity's views are
                        // no longer in use.
                        if (destroyed) {
                            return;
                        }
                        // The gate is reopened on the UI thread together with the label reset, so
                        // a new request cannot start while the old label is still counting.
                        WalletChangePwdActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mGetcodeTv.setText("获取验证码");
                                codeCanDowm = true;
                                mGetcodeTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                            }
                        });
                    }
                };
                pwdLookThread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void account() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.account);
            httpUtilPost.add("type", "get");
            // The account number from the session identifies whose account record is requested.
            httpUtilPost.add("accountNumber", UserSession.getPersonal().getAccountNumber());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int i1) {
                    Toast.makeText(WalletChangePwdActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    try {
                        // The TypeReference carries Account as the type argument, so getData
                        // parses into an Account object.
                        BeanNewResult newResult = JSON.parseObject(s, new TypeReference<BeanNewResult<Account>>(Account.class) {
                        });
                        // mAccount is set only on resCode 100; otherwise it keeps its earlier
                        // value, which is null until a fetch succeeds.
                        if (newResult.getResCode() == 100) {
                            mAccount = (Account) newResult.getData();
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

    private void outCodeHttp(String phone) {
        HttpUtilPost httpUtilPost = new HttpUtilPost();
        httpUtilPost.setUrl(Interface.regCode);
        httpUtilPost.add("phone", phone);
        // The content parameter is a fixed escaped string sent along with every code request.
        httpUtilPost.add("content", "\u4eab\u670d\u8f6f\u4ef6\u767b\u5f55\u9a8c\u8bc1\u7801");
        httpUtilPost.post(new PostCallBack() {
            @Override
            public void onFailure(String s, int i, int i1) {
                Toast.makeText(WalletChangePwdActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                // Only a reply body of exactly "1" counts as sent; any other body shows the
                // failure toast.
                if (s.equals("1")) {
                    Toast.makeText(WalletChangePwdActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WalletChangePwdActivity.this, "验证码发送失败，请检查您的手机号码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void onClick(View view) {
        // Each case id here matches a view that the ViewBinder wires to this method.
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mNewPwbET:
                //输入新密码
                menuWindow = new PasswordPopupWindow(WalletChangePwdActivity.this, new PasswordPopupWindow.OnPopWindowClickListener() {
                    @Override
                    public void onPopWindowClickListener(String password, boolean yOrN) {
                        if (yOrN) {
                            mNewPwbET.setText(password);
                        }
                    }
                }, "输入新密码");
                // This must follow the assignment above, because inputPwdPopupWindow shows
                // whatever menuWindow currently holds.
                inputPwdPopupWindow();
                break;
            case R.id.mNewPwbOneET:
                //再次输入新密码
                menuWindow = new PasswordPopupWindow(WalletChangePwdActivity.this, new PasswordPopupWindow.OnPopWindowClickListener() {
                    @Override
                    public void onPopWindowClickListener(String password, boolean yOrN) {
                        if (yOrN) {
                            mNewPwbOneET.setText(password);
                        }
                    }
                }, "再次输入新密码");
                inputPwdPopupWindow();
                break;
            case R.id.mGetcodeTv:
                sendCode();
                break;
            case R.id.mSubmitTV:
                submit();
                break;
        }
    }

    private void inputPwdPopupWindow() {
        try {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The decor height minus the visible frame's bottom gives the height the soft keyboard
            // covers; for example, 1920 minus 1200 gives 720.
            int softInputHeight = getWindow().getDecorView().getHeight() - rect.bottom;
            // Anchoring at the bottom with that offset places the popup above the keyboard.
            menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, softInputHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
