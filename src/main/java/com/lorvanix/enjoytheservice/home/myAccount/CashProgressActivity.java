/*
 * Shows the progress and details of one cash withdrawal record, which it fetches from the server
 * by its id. startAction puts the id into the intent, and onCreate binds the views, reads the id
 * back and posts the request. The reply callback takes the first record of the result and passes
 * it to initView, which fills in the timeline and the detail rows. Which timeline steps and rows
 * are visible depends on the record's state, compared with the values of AccountRefundLogStatus A,
 * B and C. The record last loaded is kept in mRefundLog.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.AccountRefundLog;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import java.text.SimpleDateFormat;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 提现进度
 */
public class CashProgressActivity extends ParentActivity {

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mCashTV;
    TextView mCashTimeTV;
    TextView mCashingTV;
    TextView mCashingTimeTV;
    TextView mCashSuccessTV;
    TextView mCashSuccessTimeTV;
    TextView mCashFailReasonTV;
    LinearLayout mLinearLayout3;
    View mLineTV2;
    TextView mCircleTV3;
    TextView mCashTime1TV;
    TextView mCashStatusTV;
    TextView mCashMoneyTV;
    TextView mCashPoundageTV;
    TextView mCashLogNOTV;
    TextView mCashBankTV;
    TextView mCashAccountNameTV;
    TextView mCashAccountNumTV;
    RelativeLayout mPoundageLayout;
    RelativeLayout mFileTimeLayout;
    TextView mCashFailTimeTV;

    /**
     * startAction and onCreate both use this intent extra key, so the writing side and the reading
     * side must stay in step.
     */
    private static final String ACCOUNT_REFUNDLOG_ID = "ACCOUNT_REFUNDLOG_ID";
    private Long mAccountRefundLogId;
    AccountRefundLog mRefundLog;

    public static void startAction(Activity activity, Long aid) {
        Intent intent = new Intent(activity, CashProgressActivity.class);
        intent.putExtra(ACCOUNT_REFUNDLOG_ID, aid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_progress);
        // Binding has to follow setContentView, because it looks up views in the layout just set.
        ButterKnife.bind(this);
        // If the extra is absent, the id falls back to 0, and that 0 is still sent to the server.
        mAccountRefundLogId = getIntent().getLongExtra(ACCOUNT_REFUNDLOG_ID, 0);
        mTitleNameTV.setText("提现进度");
        mTitleSetTV.setVisibility(View.GONE);
        getCashRecord();
    }


    /**
     * Posts type "get" and the record id to the accountCash address. On network failure the
     * callback shows a toast. It prints any parse error and leaves the screen unchanged.
     */
    private void getCashRecord() {
        try {
            HttpUtilPost hp = new HttpUtilPost();
            hp.setUrl(Interface.accountCash);
            hp.add("type", "get");
            hp.add("accountRefundLogId", mAccountRefundLogId);
            hp.post(new PostCallBack() {
                @Override
                public void onFailure(String msg, int responseCode, int requestCode) {
                    Toast.makeText(CashProgressActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int requestCode) {

                    try {
                        BeanNewResult<AccountRefundLog> r =
                                JSON.parseObject(response, new TypeReference<BeanNewResult<AccountRefundLog>>(AccountRefundLog.class) {
                                });
                        // Only result code 100 with at least one record fills the screen. Any
                        // other reply shows a message instead.
                        if (r.getResCode() == 100 && r.getListData() != null && !r.getListData().isEmpty()) {
                            // Only the first entry is shown.
                            mRefundLog = r.getListData().get(0);
                            initView(mRefundLog);
                        } else {
                            Toast.makeText(CashProgressActivity.this, "获取提现进度失败", Toast.LENGTH_SHORT).show();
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


    private void initView(AccountRefundLog refundLog) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The first timeline time and the in-progress time both show the record's creation
            // date.
            mCashTime1TV.setText(sdf.format(refundLog.getInDate()));
            mCashingTimeTV.setText(sdf.format(refundLog.getInDate()));
            mCashLogNOTV.setText(refundLog.getLogNo());
            String state = String.valueOf(refundLog.getState());
            // getState is turned into text so it can be compared with the enum's value strings. A
            // state matching none of A, B or C skips all three branches and leaves the layout's
            // defaults on the status views.
            if (state.equals(AccountRefundLogStatus.C.value)) {
                //提现成功
                mCashStatusTV.setText("提现成功");
                mFileTimeLayout.setVisibility(View.GONE);
                // Parsing and then printing normalises the amount text, so "2.50" becomes "2.5".
                // Text that is not a number throws, and the catch below then stops the remaining
                // fields from being filled.
                mCashPoundageTV.setText(String.valueOf(Double.parseDouble(refundLog.getPoundage())));
                mCashSuccessTimeTV.setText(sdf.format(refundLog.getUdate()));
            } else if (state.equals(AccountRefundLogStatus.A.value)) {
                //提现中
                mFileTimeLayout.setVisibility(View.GONE);
                // State A hides the third timeline step together with its connecting line and
                // circle, so only the first two steps show.
                mLinearLayout3.setVisibility(View.GONE);
                mLineTV2.setVisibility(View.GONE);
                mCircleTV3.setVisibility(View.GONE);
                mCashStatusTV.setText("提现中");
                mCashPoundageTV.setText(String.valueOf(Double.parseDouble(refundLog.getPoundage())));
            } else if (state.equals(AccountRefundLogStatus.B.value)) {
                //提现失败
                mCashStatusTV.setText("提现失败");
                // In state B the third step's label is reused to show the failure, and the update
                // time becomes that step's time.
                mCashSuccessTV.setText("提现失败");
                mPoundageLayout.setVisibility(View.GONE);
                mFileTimeLayout.setVisibility(View.VISIBLE);
                mCashFailTimeTV.setText(sdf.format(refundLog.getUdate()));
                mCashSuccessTimeTV.setText(sdf.format(refundLog.getUdate()));
                mCashFailReasonTV.setVisibility(View.VISIBLE);
                mCashFailReasonTV.setText(refundLog.getReason());
            }
            //提现金额
            String cashMoney = String.valueOf(Double.parseDouble(refundLog.getMoney()));
            //提现时间
            mCashTimeTV.setText(sdf.format(refundLog.getInDate()));
            mCashMoneyTV.setText(cashMoney);
            //提现银行
            mCashBankTV.setText(refundLog.getBankName());
            //提现账户名
            mCashAccountNameTV.setText(refundLog.getBankAccountName());
            //提现银行卡号
            mCashAccountNumTV.setText(refundLog.getBankNumber());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shared click handler for the views wired in the binder: the back icon closes this screen and
     * the record link opens the withdrawal list.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                this.finish();
                break;
            case R.id.mCashRecordTV:
                CashRecordActivity.startAction(this);
                break;
        }
    }
}
