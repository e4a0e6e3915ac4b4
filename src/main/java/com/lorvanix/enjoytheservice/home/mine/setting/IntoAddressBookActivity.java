/*
 * Lets the user pick one phone contact and hands it back to the caller as an activity result.
 * onCreate binds the views and starts a background thread that reads all contacts. Back on the UI
 * thread, it builds the list adapter and switches the screen from its loading state to the select
 * state. Tapping a contact puts the MyContacts object into the result intent under ARG_RESULT with
 * RESULT_CODE and closes the screen, so the caller must start it for a result and check both
 * codes.
 */
package com.lorvanix.enjoytheservice.home.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.MyContacts;
import com.lorvanix.enjoytheservice.home.mine.setting.adapter.AddressBookAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.PhoneListUtil;

import java.util.ArrayList;

/**
 * 导入通信录
 */
public class IntoAddressBookActivity extends ParentActivity {
    ImageView mBackIV;
    RecyclerView mPhoneRecyclerView;
    TextView mTitleTV;
    RelativeLayout mRelativeLayout;
    ImageView mCorrectionIV;
    TextView mTipsTV;
    private AddressBookAdapter mAdapter; //适配器
    private ArrayList inList = new ArrayList<>();
    /**
     * Starts as Load, so the first visibilityView call shows the loading views before any contacts
     * arrive.
     */
    private InCustomerType mInCustomerType = InCustomerType.Load;  // 导入人员状态

    public enum InCustomerType {
        Load, Select, Ok
    }

    /**
     * 通信录返回码
     */
    public static final int RESULT_CODE = 0x3423;
    /**
     * Extra key under which the chosen MyContacts is returned; the caller reads it with
     * getSerializableExtra.
     */
    public static final String ARG_RESULT = "ARG_RESULT";

    /**
     * 导入通信录
     */
    public static void startAction(Activity activity, int md) {
        // md is the request code passed back to the caller's onActivityResult, where
        // AddEditAddressActivity compares it with its own constant.
        Intent intent = new Intent(activity, IntoAddressBookActivity.class);
        activity.startActivityForResult(intent, md);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_into_address_book);
        ButterKnife.bind(this);

        initRecycler();
        visibilityView(mInCustomerType);
    }

    private void visibilityView(InCustomerType inCustomerType) {
        // Both indicator views are hidden first so every state starts from the same baseline. Only
        // Load turns them back on, and Select and Ok leave them hidden.
        mCorrectionIV.setVisibility(View.GONE);
        mTipsTV.setVisibility(View.GONE);
        switch (inCustomerType) {
            case Load:  // 手机号码加载中
                mCorrectionIV.setVisibility(View.VISIBLE);
                mTipsTV.setVisibility(View.VISIBLE);
                break;
            case Select:  // 选择状态
                break;
            case Ok:  // 加载完成状态
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBackIV:  // 返回
                finish();
                break;
        }
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mPhoneRecyclerView.setLayoutManager(manager);
        // Contacts are read off the main thread, so the screen can show its loading state while
        // the query runs.
        Thread thread = new Thread(() -> {
            ArrayList allContacts = PhoneListUtil.getAllContacts(IntoAddressBookActivity.this);
            for (int i = 0; i < allContacts.size(); i++) {
                Log.e(i + "aa", allContacts.get(i).toString());
            }

            // Adapter creation and view changes are posted to the UI thread, because views may
            // only be touched there.
            runOnUiThread(() -> {
                mAdapter = new AddressBookAdapter(IntoAddressBookActivity.this, allContacts);
                mPhoneRecyclerView.setAdapter(mAdapter);
                mAdapter.OnAllChackedIsNot(new AddressBookAdapter.OnAllChacked() {
                    @Override
                    public void onClickedNotAll(MyContacts mMyContacts) {
                        Intent intent = new Intent();
                        intent.putExtra(IntoAddressBookActivity.ARG_RESULT, mMyContacts);
                        // Returns the custom RESULT_CODE rather than RESULT_OK, and the caller
                        // tests for that exact value.
                        setResult(IntoAddressBookActivity.RESULT_CODE, intent);
                        finish();
                    }
                });
                mInCustomerType = InCustomerType.Select;
                visibilityView(mInCustomerType);
            });
        });
        thread.start();
    }

}
