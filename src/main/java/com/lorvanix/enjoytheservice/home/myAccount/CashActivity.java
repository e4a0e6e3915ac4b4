/*
 * Withdraws money from the user's account to a chosen bank card. onCreate starts two independent
 * requests: one loads the account and, on success, fills the balance labels and attaches the
 * amount watcher; the other loads the fee rate into constantValue. As an amount is typed, the
 * watcher recomputes the fee and the remaining balance and stores the parsed amount in cashMoney.
 * Submit validation reads cashMoney together with the bank picked in the bottom dialog. Submit
 * then posts the amount, fee and bank id, and closes the screen when the server answers 100.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.Account;
import com.lorvanix.enjoytheservice.bean.AccountBank;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.BeanPersonal;
import com.lorvanix.enjoytheservice.bean.HcyConstant;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.HBottomDialog;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

import java.math.BigDecimal;

/**
 * 提现
 */

public class CashActivity extends ParentActivity {

    /**
     * The intent carries no extras; everything shown is fetched from the server after creation.
     */
    public static void startAction(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, CashActivity.class));
    }

    /**
     * Package-visible so CashActivity$$ViewBinder can assign these in bind and clear them in
     * unbind.
     */
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    EditText mMoreCashEt;
    TextView mAllCashTv;
    TextView mMoneyTV;
    TextView mCashMoneyTV;
    TextView mFeeNumTV;
    RelativeLayout mAccountBankLayout;
    TextView mSubmitTV;
    TextView mAccountMoneyTV;
    RelativeLayout mBankDataLayout;
    TextView mBankNameTV;
    TextView mBankNumTV;
    /**
     * Set only when the account request returns code 100; the watcher and the all-cash button read
     * its balance string.
     */
    private Account mAccount;
    /**
     * Only the value of this constant is used, parsed into constantValue.
     */
    private HcyConstant mConstant;//费率
    /**
     * constantValue is the fee rate as a fraction. cashMoney is the last amount parsed from the
     * input once the rate is known, and stays null until then.
     */
    private Double constantValue,cashMoney;
    /**
     * Fee text rounded to cents for the latest parsed amount; it is sent unchanged in the submit
     * request.
     */
    private String  poundage;
    /**
     * Bank card picked in the dialog; it is null until a pick, and checkData refuses to submit
     * without one.
     */
    private AccountBank mBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        // Binding comes before the requests start, because their callbacks write to the bound
        // views.
        ButterKnife.bind(this);
        // Either request may answer first. An amount typed before the rate arrives is not stored,
        // because money * constantValue unboxes a null rate and throws.
        getAccount();
        getConstant();
        mTitleNameTV.setText("提现");
        // The second title view is not used on this screen, so it is removed from layout.
        mTitleSetTV.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void initWidget() {
        try {
            // Reached only through initView, so the watcher exists only once the account has
            // loaded; each call adds another watcher.
            mMoreCashEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    try {
                        // Fee = amount × rate to the cent and remaining = balance − amount − fee.
                        // For example, a balance of 500, a rate of 0.01 and an amount of 100 give a
                        // fee of 1.00 and a remaining 399.00. Empty or non-numeric text throws
                        // here, so the labels keep their previous values.
                        Double money = Double.parseDouble(mMoreCashEt.getText().toString());
                        // setScale(2, HALF_UP) rounds the fee to cents: 123.45 × 0.006 = 0.7407
                        // gives 0.74. poundage is written before cashMoney, so a failure here
                        // leaves cashMoney at its old value.
                        poundage = BigDecimal.valueOf(money * constantValue).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        cashMoney = money;
                        mFeeNumTV.setText(poundage+"元");
                        // The remaining balance subtracts the rounded fee, so the label agrees
                        // with the fee that is shown and sent.
                        mCashMoneyTV.setText(BigDecimal.valueOf(Double.parseDouble(mAccount.getAccountMoney()) - cashMoney - Double.parseDouble(poundage)).setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
                        // Both warnings only show a toast and the labels are still updated; the
                        // 1000 limit is enforced again in checkData.
                        if(cashMoney > 1000){
                            Toast.makeText(CashActivity.this, "最多只能提现1000元", Toast.LENGTH_SHORT).show();
                        }
                        // This check uses the unrounded fee: a balance of 100, a rate of 0.01 and
                        // an amount of 99.01 give 99.01 + 0.9901 = 100.0001, which is above 100,
                        // so it warns.
                        if(cashMoney + cashMoney*constantValue > Double.parseDouble(mAccount.getAccountMoney())){
                            Toast.makeText(CashActivity.this, "账户余额不足", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Keeps at most two decimals. Editing the Editable here fires the watchers
                    // again, so each pass deletes one character until two remain, e.g. 12.3456 →
                    // 12.346 → 12.34. onTextChanged runs on each pass, so cashMoney ends on the
                    // trimmed value.
                    String string = editable.toString();
                    int i = string.indexOf(".");
                    // No point, or a point in first position such as ".123", leaves the text
                    // unchanged.
                    if(i <= 0){
                        return;
                    }
                    int len = string.length()-i-1;
                    if(len > 2){
                        editable.delete(i+3,  i+4);
                    }
                    return;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void initView(Account account) {
        try {
            // The balance is shown as a parsed double, so "500" appears as 500.0元. If it does not
            // parse, the exception also skips initWidget, and typing then updates nothing.
            mAccountMoneyTV.setText(Double.parseDouble(account.getAccountMoney()) + "元");
            mCashMoneyTV.setText(Double.parseDouble(account.getAccountMoney()) + "元");
            mFeeNumTV.setText("0元");

            initWidget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取费率
     */
    private void getConstant() {
        try {
            HttpUtilPost mHttpUtilPost = new HttpUtilPost();
            mHttpUtilPost.setUrl(Interface.getConstant);
            // The rate is requested by the name of the PersonalFee enum constant.
            mHttpUtilPost.add("type", HcyConstant.ConstantType.PersonalFee.name());
            mHttpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int j) {
                    Toast.makeText(CashActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    try {
                        BeanNewResult<HcyConstant> mResult = JSON.parseObject(s,
                                new TypeReference<BeanNewResult<HcyConstant>>(HcyConstant.class) {
                                });
                        mConstant = mResult.getData();
                        // A missing data object or a non-numeric value throws here and leaves
                        // constantValue null, so the watcher cannot compute a fee.
                        constantValue = Double.parseDouble(mConstant.getConstantValue());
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
     * 更改账户钱数
     */
    private void accountCash() {
        try {
            HttpUtilPost mHttpUtilPost = new HttpUtilPost();
            mHttpUtilPost.setUrl(Interface.accountCash);
            mHttpUtilPost.add("type", "add");
            mHttpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            // The raw input text is sent, after the watcher has trimmed it to two decimals, rather
            // than cashMoney.
            mHttpUtilPost.add("money", mMoreCashEt.getText().toString());
            mHttpUtilPost.add("poundage",poundage);
            // mBank is non-null here, because onClick calls this only after checkData passes.
            mHttpUtilPost.add("accountBankId",mBank.getAccountBankId());
            mHttpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int j) {
                    Toast.makeText(CashActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    try {
                        BeanPersonal mPersonal = JSON.parseObject(s, BeanPersonal.class);
                        // Code 100 closes the screen and 101 reports too little balance; any other
                        // code shows nothing and keeps the screen open.
                        if (mPersonal.getResCode() == 100) {
                            Toast.makeText(CashActivity.this, "已提交，请等待审核", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (mPersonal.getResCode() == 101) {
                            Toast.makeText(CashActivity.this, "余额不足无法提现", Toast.LENGTH_SHORT).show();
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
     * 获取用户账户信息
     */
    private void getAccount() {
        try {
            HttpUtilPost mHttpUtilPost = new HttpUtilPost();
            mHttpUtilPost.setUrl(Interface.account);
            mHttpUtilPost.add("type", "get");
            mHttpUtilPost.add("accountNumber", UserSession.getPersonal().getAccountNumber());
            mHttpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int j) {
                    Toast.makeText(CashActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    try {
                        BeanNewResult<Account> mResult = JSON.parseObject(s,
                                new TypeReference<BeanNewResult<Account>>(Account.class) {
                                });
                        // Only code 100 loads the account. On any other code the labels stay as in
                        // the layout and no watcher is attached.
                        if (mResult.getResCode() == 100) {
                            mAccount = mResult.getData();
                            initView(mAccount);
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

    public void onClick(View view) {
        // Handles the four views that the ViewBinder routes here.
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;

            case R.id.mAllCashTv:
                try {
                    // Below 1000 the field is filled with the balance minus the rate's share of
                    // it: a balance of 500 and a rate of 0.01 give 500 − 5 = 495.0, whose fee 4.95
                    // brings the total to 499.95. From 1000 up it fills 1000. The new text runs
                    // through the watcher, which parses it and computes its fee. A null account or
                    // rate throws and leaves the field unchanged.
                    if (Double.parseDouble(mAccount.getAccountMoney()) < 1000) {
                        mMoreCashEt.setText((Double.parseDouble(mAccount.getAccountMoney()) - Double.parseDouble(mAccount.getAccountMoney()) * constantValue) + "");
                    } else {
                        mMoreCashEt.setText("1000");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mAccountBankLayout:
                seleBankDialog();
                break;
            case R.id.mSubmitTV:
                // Nothing is sent unless every check passes.
                if(checkData()){
                    accountCash();
                }
                break;
        }
    }

    /**
     * 选择银行
     */
    private void seleBankDialog(){
        try {
            HBottomDialog.HDialogBuilder
                    .builder(this, HBottomDialog.DialogType.SelectCashBank)
                    .setOnRadioButtonClickListener(new HBottomDialog.OnRadioButtonClickListener() {
                        @Override
                        public void onItemCheck(AccountBank mBank) {
                            // The parameter shadows the field, so the pick is stored through
                            // CashActivity.this before its name and number are shown.
                            CashActivity.this.mBank = mBank;
                            mBankDataLayout.setVisibility(View.VISIBLE);
                            mBankNameTV.setText(mBank.getBankName());
                            mBankNumTV.setText(mBank.getBankNumber());
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks in order and stops with a toast at the first failure: text present, amount parsed, at
     * least 10, at most 1000, bank chosen. The balance itself is not checked here; a server reply
     * of 101 reports it.
     */
    private boolean checkData(){
        if(TextUtils.isEmpty(mMoreCashEt.getText())){
            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        // the amount is only kept once the account and fee rate have loaded and the text is a number
        if(cashMoney == null){
            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Exactly 10 and exactly 1000 both pass.
        if(cashMoney < 10){
            Toast.makeText(this, "至少提现10元", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(cashMoney > 1000){
            Toast.makeText(this, "最多只能提现1000元", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(mBank == null ){
            Toast.makeText(this, "请选择提现账户", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
