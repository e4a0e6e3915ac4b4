/*
 * Settings screen whose single click handler serves all three rows and tells them apart by view
 * id. Back closes the screen; the other two rows open the address list or the about page.
 */
package com.lorvanix.enjoytheservice.home.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.home.mine.aboutUs.AboutUsActivity;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

/**
 * 设置: the way in to the delivery addresses and to "about us". Logging out is on the Me tab.
 */
public class SettingActivity extends ParentActivity implements View.OnClickListener {

    /**
     * Starts the screen from any activity, with no extras.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.mBackIV).setOnClickListener(this);
        findViewById(R.id.mAddressTV).setOnClickListener(this);
        findViewById(R.id.mAboutUsTV).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall through and do nothing.
        int id = view.getId();
        if (id == R.id.mBackIV) {
            finish();
        } else if (id == R.id.mAddressTV) {
            MyAddressActivity.startAction(this);
        } else if (id == R.id.mAboutUsTV) {
            AboutUsActivity.startAction(this);
        }
    }
}
