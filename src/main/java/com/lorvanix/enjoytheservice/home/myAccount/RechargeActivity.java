/*
 * Shows a recharge screen where the user picks a payment method and an amount. onCreate inflates
 * the layout, has ButterKnife fill the view fields, titles the screen and hides the title's second
 * text view. onClick handles back and keeps exactly one of three payment checkboxes checked.
 * selectRechargeMoney turns the checked amount button into a fixed value.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.MyRadioGroupView;

/**
 * Description:充值界面
 */
public class RechargeActivity extends ParentActivity {

    /**
     * These fields are package-private so the binder in this package can assign them; they are
     * null until ButterKnife.bind runs.
     */
    ImageView mReturnIV;//返回
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    EditText mRechargeET;//输入充值金额
    TextView mSubmitTV;//提交
    CheckBox mCheckZhifubaoRB;
    CheckBox mCheckBankRB;
    CheckBox mCheckWeixinRB;
    RelativeLayout mPayWeixinLayout;
    RelativeLayout mPayZhifubaoLayout;
    RelativeLayout mPayBankLayout;
    MyRadioGroupView mMyRadioGroup;
    //充值金额
    private int mRechargeMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Binding must come after setContentView, because the lookups search the layout that call
        // inflates.
        ButterKnife.bind(this);
        mTitleNameTV.setText("充值");
        // GONE also frees the view's layout space, unlike INVISIBLE.
        mTitleSetTV.setVisibility(View.GONE);


    }

    /**
     * 启动初始化页面
     */
    public static void startAction(Activity activity) {
        // Callers open this screen through this method; no extras are put on the intent.
        activity.startActivity(new Intent(activity, RechargeActivity.class));
    }

    // Click listeners are wired up in RechargeActivity$$ViewBinder
    public void onClick(View view) {
        // There is no return after finish, but the back id matches none of the checks below, so
        // nothing else happens.
        if (view.getId() == R.id.mReturnIV) {
            finish();
        }

        // A row and its checkbox select the same option; for example, tapping the bank row sets
        // bank checked and clears the other two, whatever their state was.
        if (view.getId() == R.id.mPayWeixinLayout ||
                view.getId() == R.id.mCheckWeixinRB) {
            mCheckWeixinRB.setChecked(true);
            mCheckZhifubaoRB.setChecked(false);
            mCheckBankRB.setChecked(false);
        } else if (view.getId() == R.id.mPayZhifubaoLayout ||
                view.getId() == R.id.mCheckZhifubaoRB) {
            mCheckWeixinRB.setChecked(false);
            mCheckZhifubaoRB.setChecked(true);
            mCheckBankRB.setChecked(false);
        } else if (view.getId() == R.id.mPayBankLayout ||
                view.getId() == R.id.mCheckBankRB) {
            mCheckWeixinRB.setChecked(false);
            mCheckZhifubaoRB.setChecked(false);
            mCheckBankRB.setChecked(true);
        }

    }

    //选择充值金额
    private void selectRechargeMoney() {
        try {

            // Each button id maps to a fixed amount; for example, mRB4 gives 500. An id matching
            // no case, such as when nothing is checked, leaves mRechargeMoney unchanged, which is
            // 0 if it was never set.
            switch (mMyRadioGroup.getCheckedRadioButtonId()) {
                case R.id.mRB1:
                    mRechargeMoney = 50;
                    break;
                case R.id.mRB2:
                    mRechargeMoney = 100;
                    break;
                case R.id.mRB3:
                    mRechargeMoney = 200;
                    break;
                case R.id.mRB4:
                    mRechargeMoney = 500;
                    break;
                case R.id.mRB5:
                    mRechargeMoney = 1000;
                    break;
                case R.id.mRB6:
                    mRechargeMoney = 2000;
                    break;
            }

        } catch (Exception e) {
            // The exception is only printed, so mRechargeMoney keeps its previous value.
            e.printStackTrace();
        }

    }

}
