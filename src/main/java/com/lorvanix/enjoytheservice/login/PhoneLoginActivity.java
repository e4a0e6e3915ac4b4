/*
 * Runs a phone login screen; ButterKnife fills the fields user, password and next before the other
 * views are looked up. Tapping next posts the two field values to the login endpoint. On result
 * code 100 it opens Home1Activity and closes this screen. The code button starts a one-second
 * countdown in handlerText over the shared time field, and the account-login link replaces this
 * screen with LoginActivity.
 */
package com.lorvanix.enjoytheservice.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanPersonal;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class PhoneLoginActivity extends ParentActivity implements View.OnClickListener {

    /**
     * Package-private rather than private because the view binder assigns these fields directly.
     */
    @Bind(R.id.user)
    EditText user;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.next)
    Button next;
    private TextView now;
    private TextView code;
    /**
     * Seconds left in the countdown; reset to 60 when it runs out.
     */
    private int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonelogin);
        // Must run after setContentView, since binding looks up views in the layout just set.
        ButterKnife.bind(this);
        code = (TextView) findViewById(R.id.codebotton);
        code.setOnClickListener(this);
        findViewById(R.id.accountlogin).setOnClickListener(this);
        // next is bound above and also gets a click listener here; onClick dispatches on its id.
        findViewById(R.id.next).setOnClickListener(this);
        now = (TextView) findViewById(R.id.now);
    }

    @Override
    protected void onDestroy() {
        handlerText.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.codebotton:
                now.setVisibility(View.VISIBLE);
                // Cancels a pending tick so repeated taps keep a single countdown running; time
                // keeps its current value.
                handlerText.removeMessages(1);
                handlerText.sendEmptyMessageDelayed(1, 1000);
                break;
            case R.id.accountlogin:
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                // Finishing makes the switch a replacement, so Back does not return to phone
                // login.
                finish();
                break;
            case R.id.next:
                login(user.getText().toString(),password.getText().toString());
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
                    // From 60, the values 60 down to 1 are shown once a second; the tick that
                    // finds 0 hides the countdown and shows the code button again.
                    if (time > 0) {
                        now.setText(time + "秒");
                        time--;
                        handlerText.sendEmptyMessageDelayed(1, 1000);
                        code.setVisibility(View.GONE);
                    } else {
                        now.setText("提示信息");
                        time = 60;
                        now.setVisibility(View.GONE);
                        code.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    private void login(String loginName,String pwd) {
        HttpUtilPost post = new HttpUtilPost();
        post.setUrl(Interface.login);
        post.add("loginName",loginName);
        post.add("password",pwd);
        post.setProgressDialogEnable(PhoneLoginActivity.this,true);

        post.post(new PostCallBack() {
            @Override
            public void onFailure(String error, int id, int errorC) {
                Toast.makeText(PhoneLoginActivity.this,"网络链接失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String json, int id) {
                try {
                    BeanPersonal beanPersonal = JSON.parseObject(json,BeanPersonal.class) ;
                    int code = beanPersonal.getResCode() ;
                    // Other result codes do nothing visible and leave the screen open.
                    if( code == 100) {
                        Toast.makeText(PhoneLoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(PhoneLoginActivity.this, Home1Activity.class);
                        startActivity(intent);
                        PhoneLoginActivity.this.finish();
                    }


                } catch (Exception e) {
                    // Parse or read errors are only logged, with no message to the user.
                    e.printStackTrace();
                }
            }
        });
    }

}
