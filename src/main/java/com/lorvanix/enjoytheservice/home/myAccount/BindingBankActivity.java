/*
 * Lets the user enter a bank account name, bank name and card number, either as a new record or as
 * an edit of an existing AccountBank. startAction opens the screen in add mode, and
 * startActionUpdate opens it in update mode with the record attached. onCreate reads the intent
 * action and prefills the form for anything but add mode. On submit, the three fields are checked,
 * then posted to the account endpoint with type checkin. The screen closes only when the reply's
 * result code is 100.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.AccountBank;
import com.lorvanix.enjoytheservice.bean.BeanPersonal;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class BindingBankActivity extends ParentActivity {
    /**
     * Intent actions that tell onCreate which mode to run in, and ACCOUNTBANK is the extra key for
     * the serialized record in update mode.
     */
    private static final String ACTION_ADD = "ACTION_ADD";
    private static final String ACTION_UPDATE = "ACTION_UPDATE";
    private static final String ACCOUNTBANK = "ACCOUNTBANK";

    /**
     * Set only when an existing record was passed in, and sent as accountBankId on update.
     */
    private Long mAccountBankId;
    /**
     * Captured in onCreate and read again in checkin to decide whether the record id is sent.
     */
    private String mAction;

    private AccountBank mBank;

    /**
     * Filled in by the generated view binder during ButterKnife.bind, so these fields stay
     * non-private and are usable only after onCreate has bound them.
     */
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    EditText mAccountNameET;
    EditText mBankNameET;
    EditText mBankNumET;
    TextView mSubmitTV;
    TextView mReasonTV;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, BindingBankActivity.class);
        intent.setAction(ACTION_ADD);
        activity.startActivity(intent);
    }
    public static void startActionUpdate(Activity activity,AccountBank accountBank) {
        Intent intent = new Intent(activity, BindingBankActivity.class);
        intent.setAction(ACTION_UPDATE);
        intent.putExtra(ACCOUNTBANK,accountBank);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_bank);
        // Binding has to come before setView and initWidget, since both touch the bound views.
        ButterKnife.bind(this);

        mAction = this.getIntent().getAction();
        // Any action other than ACTION_ADD is treated as an edit, so the intent must carry the
        // AccountBank extra for getAccountBankId to be reached.
        if(!mAction.equals(ACTION_ADD) ){
            mBank = (AccountBank) this.getIntent().getSerializableExtra(ACCOUNTBANK);

            mAccountBankId = mBank.getAccountBankId();
            setView(mBank);
        }

        initWidget();
    }

    private void initWidget() {
        try{
            mTitleNameTV.setText("绑定银行卡");
            mTitleSetTV.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Other ids fall through the switch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mSubmitTV:
                submit();
                break;
        }
    }

    private void setView(AccountBank accountBank) {
        try{
            // The reason line is shown only when prefilling an existing record.
            mReasonTV.setVisibility(View.VISIBLE);
            mReasonTV.setText(accountBank.getReason());

            mAccountNameET.setText(accountBank.getBankAccountName());
            mBankNameET.setText(accountBank.getBankName());
            mBankNumET.setText(accountBank.getBankNumber());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void submit() {
        if(checkData()){
            checkin();
        }
    }

    /**
     * Stops at the first empty field in screen order, so only one prompt shows; with the account
     * name empty and the others filled, only the account-name toast appears.
     */
    private boolean checkData() {
        if(TextUtils.isEmpty(mAccountNameET.getText())){
            Toast.makeText(this,"请填写开户名",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(mBankNameET.getText())){
            Toast.makeText(this,"请填写开户行",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(mBankNumET.getText())){
            Toast.makeText(this,"请填写银行卡号",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void checkin() {
        try{
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.account);
            // Add and update send the same parameters, except that update also sends
            // accountBankId.
            httpUtilPost.add("type","checkin");

            if(mAction.equals(ACTION_UPDATE)){
                httpUtilPost.add("accountBankId",mAccountBankId);
            }

            // Any exception while building the request lands in the outer catch, which only prints
            // it, so nothing is sent and the user sees no message.
            httpUtilPost.add("accountNumber", UserSession.getPersonal().getAccountNumber());
            httpUtilPost.add("bankName",mBankNameET.getText().toString());
            httpUtilPost.add("bankNumber",mBankNumET.getText().toString());
            httpUtilPost.add("bankAccountName",mAccountNameET.getText().toString());

            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String Url, int ErrorCode, int statusCode) {
                    // The form keeps its input, so the user can submit again.
                    Toast.makeText(BindingBankActivity.this,"网络连接失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String Body, int statusCode) {
                    try{
                        // The reply is parsed only for its result code; any code other than 100
                        // leaves the screen open without a message, and parse errors are just
                        // printed.
                        BeanPersonal bean = JSON.parseObject(Body,BeanPersonal.class);
                        if(bean.getResCode()==100){
                            Toast.makeText(BindingBankActivity.this,"绑定成功，等待审核",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
