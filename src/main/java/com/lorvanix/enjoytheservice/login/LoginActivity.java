/*
 * Shows the login layout with a white, light-styled status bar and sends its two buttons on to
 * other screens. The phonelogin view opens PhoneLoginActivity and the next view opens
 * Home1Activity. In both cases this activity finishes, so Back does not return to it.
 */
package com.lorvanix.enjoytheservice.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import qiu.niorgai.StatusBarCompat;

public class LoginActivity extends ParentActivity implements View.OnClickListener {

    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        StatusBarCompat.changeToLightStatusBar(LoginActivity.this);
        // Binding has to follow setContentView, because the binder looks up the next view in the
        // layout that setContentView inflated.
        ButterKnife.bind(this);
        findViewById(R.id.phonelogin).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.phonelogin:
                startActivity(new Intent(LoginActivity.this,PhoneLoginActivity.class));
                finish();
                break;
            case R.id.next:
                startActivity(new Intent(LoginActivity.this,Home1Activity.class));
                finish();
                break;
        }
    }
}
