/*
 * Shows the signed-in user's saved addresses in a list and lets the user add, edit or, when opened
 * for a result, pick one. The intent action chosen by one of the two start methods is stored in
 * mAction and decides whether tapping a row returns the address to the caller. getAddress posts a
 * request with the user's card number and, on result code 100, replaces the adapter's data.
 * Because onStart refetches, the list is refreshed whenever the screen comes back into view, such
 * as after the add or edit screen closes.
 */
package com.lorvanix.enjoytheservice.home.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.OrderAddress;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.home.mine.setting.adapter.MyAddressAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/*
 *
 * 我的地址
 *
 */

public class MyAddressActivity extends ParentActivity {
    /**
     * Browse mode: tapping a row does nothing.
     */
    private static final String NOT_REQ = "NOT_REQ";
    /**
     * Choose mode: tapping a row returns the address to the caller and closes this screen.
     */
    private static final String REQ_RESULT = "REQ_RESULT";
    /**
     * Callers must compare the result code with this value, because setResult uses it and not
     * RESULT_OK.
     */
    public static final int RESULT_CODE = 0x9990;
    /**
     * Extra key under which the chosen OrderAddress is put in the result intent.
     */
    public static final String ARG_RESULT = "ARG_RESULT";
    ImageView mBackIV;
    RecyclerView mRecyclerView;
    TextView mAddAddressTV;
    private MyAddressAdapter mAdapter;
    private String mAction;
    private OrderAddress mAddress;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MyAddressActivity.class);
        intent.setAction(NOT_REQ);
        activity.startActivity(intent);
    }

    /*
     * 有返回值的
     */
    public static void startActionForChooseAddress(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MyAddressActivity.class);
        intent.setAction(REQ_RESULT);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        ButterKnife.bind(this);
        // The screen must be opened through startAction or startActionForChooseAddress, because
        // onSelectClicked compares this action string.
        mAction = getIntent().getAction();
        // onStart calls getAddress as well, so on first launch the list is requested twice.
        getAddress();
        initWidget();

    }

    @Override
    protected void onStart() {
        super.onStart();
        getAddress();
    }

    private void initWidget() {
        // The adapter accepts null and starts with an empty list until the first response arrives.
        mAdapter = new MyAddressAdapter(MyAddressActivity.this, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickLienear(new MyAddressAdapter.OnItemClickLienear() {
            @Override
            public void onEditClicked(OrderAddress address) {
                AddEditAddressActivity.startActionForAUpdate(MyAddressActivity.this, address);
            }

            @Override
            public void onSelectClicked(OrderAddress address) {
                // Only in REQ_RESULT mode does a tap return a result.
                if (mAction.equals(REQ_RESULT)) {
                    Intent intent = new Intent();
                    intent.putExtra(ARG_RESULT, address);
                    setResult(RESULT_CODE, intent);
                    finish();
                }
            }
        });
    }


    private void getAddress() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.getAddress);
            // The request asks for the stored addresses ("type" = "get") of the session user's
            // card number.
            httpUtilPost.add("type", "get");
            httpUtilPost.add("blessingCardNumber", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int i1) {
                    // On failure only a toast is shown, and the list keeps whatever it last
                    // displayed.
                    Toast.makeText(MyAddressActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    try {
                        BeanNewResult<OrderAddress> result = JSON.parseObject(s, new TypeReference<BeanNewResult<OrderAddress>>(OrderAddress.class) {
                        });
                        // Any code other than 100 leaves the current list unchanged, and a parse
                        // error is caught below.
                        if (result.getResCode() == 100) {
                            mAdapter.setData(result.getListData());
                            mAdapter.notifyDataSetChanged();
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

    /**
     * Called by the view binder for the back icon and the add-address text.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBackIV:
                MyAddressActivity.this.finish();
                break;
            case R.id.mAddAddressTV:
                AddEditAddressActivity.startActionForAdd(MyAddressActivity.this);
                break;
        }
    }
}
