/*
 * Shows the details of one withdrawal record that the launching Intent carries. startAction stores
 * the record as an extra, onCreate reads it back, binds the views through the generated binder,
 * and then showView fills the texts and shows or hides rows according to the record's state. A tap
 * on the return button closes the screen.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.AccountRefundLog;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import java.text.SimpleDateFormat;

public class CashDetailsActivity extends ParentActivity {
    /**
     * startAction writes the extra under this key and onCreate reads it with the same key; if the
     * two ever differ, the record read back is null.
     */
    private static final String ACCOUNT_REFUNDLOG = "ACCOUNT_REFUNDLOG";
    /**
     * These fields are package-private because CashDetailsActivity$$ViewBinder, in the same
     * package, assigns them directly. A private field could not be set from there.
     */
    ImageView mReturnIV;                    //    返回键
    TextView mTitleNameTV;                  //    标题
    TextView mTitleSetTV;                   //    编辑
    TextView mCashStatusTV;                 //    状态
    TextView mCashMoneyTV;                  //    提现金额
    TextView mCashPoundageTV;               //    提现手续费
    TextView mCashTimeTV;                   //    提交时间
    TextView mCashLogNOTV;                  //    订单号
    TextView mCashBankTV;                   //    银行
    TextView mCashAccountNameTV;            //    账户姓名
    TextView mCashAccountNumTV;             //    账号
    RelativeLayout mLogNOLayout;            //    订单号
    RelativeLayout mPoundageLayout;         //    提现手续费
    RelativeLayout mFileTimeLayout;         //    失败
    TextView mCashFailTimeTV;               //    失败时间
    TextView mCashTime1TV;                  //    提交时间
    TextView mCashingTimeTV;                //    提交时间
    TextView mCashSuccessTV;                //    提现失败，或提现成功，或提现中
    TextView mCashFailReasonTV;             //    失败原因
    TextView mCashSuccessTimeTV;            //    失败成功时间
    LinearLayout mLinearLayout3;            //    提现中时隐藏
    View mLineTV2;                          //    隐藏
    TextView mCircleTV3;                    //    隐藏

    private AccountRefundLog mRefunLog;

    /**
     * Static launcher. It needs the record and the calling activity, and it only starts the
     * screen; this screen returns no result.
     */
    public static void startAction(Activity activity, AccountRefundLog accountRefunLog) {
        Intent intent = new Intent(activity, CashDetailsActivity.class);
        intent.putExtra(ACCOUNT_REFUNDLOG, accountRefunLog);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_details);
        // setContentView must come first so the binder can find the ids. bind must come before
        // showView, because showView uses every bound field.
        ButterKnife.bind(this);
        // If the extra is missing, the record is null: showView sets the title, then throws at
        // getInDate, and the catch leaves the rest of the screen as the layout defines it.
        mRefunLog = (AccountRefundLog) getIntent().getSerializableExtra(ACCOUNT_REFUNDLOG);
        showView(mRefunLog);
    }

    public void onClick(View v) {
        // The id check means only the return button finishes the activity, even if other views are
        // later routed to this method.
        if (v.getId() == R.id.mReturnIV) {
            finish();
        }
    }

    private void showView(AccountRefundLog accountRefunLog) {
        // The whole body runs inside one try. An exception stops at the line that throws it, any
        // text already set stays on screen, and the lines after it are skipped.
        try {
            // A new formatter is made on each call. It shows the date with a 24-hour clock and
            // seconds.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mTitleNameTV.setText("提现详情");
            mTitleSetTV.setVisibility(View.GONE);
            mCashTime1TV.setText(dateFormat.format(accountRefunLog.getInDate()));
            mCashingTimeTV.setText(dateFormat.format(accountRefunLog.getInDate()));
            // The state is turned into a string so it can be compared with each status value. If
            // no value matches, none of the branches runs, and only the money and bank lines at
            // the end are filled.
            String status = String.valueOf(accountRefunLog.getState());
            // This branch shows the reason and the fail-time row and hides the fee and log-number
            // rows. getUdate() is formatted here without a null check, so it must not be null, or
            // the catch skips all the lines that follow.
            if (status.equals(AccountRefundLogStatus.C.value)) {
                mCashStatusTV.setText("失败");
                mCashSuccessTV.setText("提现失败");
                mCashFailReasonTV.setVisibility(View.VISIBLE);
                mCashFailReasonTV.setText(accountRefunLog.getReason());
                mCashSuccessTimeTV.setText(dateFormat.format(accountRefunLog.getUdate()));
                mPoundageLayout.setVisibility(View.GONE);
                mFileTimeLayout.setVisibility(View.VISIBLE);
                mCashTimeTV.setText(dateFormat.format(accountRefunLog.getInDate()));
                mCashFailTimeTV.setText(dateFormat.format(accountRefunLog.getUdate()));
                mLogNOLayout.setVisibility(View.GONE);
            } else if (status.equals(AccountRefundLogStatus.B.value)) {
                mCashStatusTV.setText("成功");
                mCashSuccessTV.setText("提现成功");
                mCashFailReasonTV.setVisibility(View.GONE);
                // Unlike the branch above, a null update date here gives empty text instead of an
                // exception.
                mCashSuccessTimeTV.setText(accountRefunLog.getUdate() == null ? "" : dateFormat.format(accountRefunLog.getUdate()));
                mPoundageLayout.setVisibility(View.VISIBLE);
                mFileTimeLayout.setVisibility(View.GONE);
                // The fee string is parsed and printed as a double, so "2.50" shows as "2.5" and
                // "3" as "3.0". An empty or null fee shows empty text; text that is not a number
                // throws and is caught.
                mCashPoundageTV.setText(TextUtils.isEmpty(accountRefunLog.getPoundage()) ? "" : String.valueOf(Double.parseDouble(accountRefunLog.getPoundage())));
                mCashTimeTV.setText(dateFormat.format(accountRefunLog.getInDate()));
                mLogNOLayout.setVisibility(View.VISIBLE);
                mCashLogNOTV.setText(accountRefunLog.getLogNo());
            } else if (status.equals(AccountRefundLogStatus.A.value)) {
                mCashStatusTV.setText("提现中");
                mCashSuccessTV.setText("提现中");
                mCashFailReasonTV.setVisibility(View.GONE);
                // Only this branch hides mLinearLayout3, mLineTV2 and mCircleTV3; the other
                // branches leave them as the layout sets them.
                mLinearLayout3.setVisibility(View.GONE);
                mLineTV2.setVisibility(View.GONE);
                mCircleTV3.setVisibility(View.GONE);
                mPoundageLayout.setVisibility(View.VISIBLE);
                mFileTimeLayout.setVisibility(View.GONE);
                mCashPoundageTV.setText(TextUtils.isEmpty(accountRefunLog.getPoundage()) ? "" : String.valueOf(Double.parseDouble(accountRefunLog.getPoundage())));
                mCashTimeTV.setText(dateFormat.format(accountRefunLog.getInDate()));
                mLogNOLayout.setVisibility(View.VISIBLE);
                mCashLogNOTV.setText(accountRefunLog.getLogNo());
            }
            // The money value has no empty check. A null or empty string makes parseDouble throw,
            // which skips the bank, account-name and account-number lines. A value of "100" shows
            // as "100.0".
            mCashMoneyTV.setText(String.valueOf(Double.parseDouble(accountRefunLog.getMoney())));
            mCashBankTV.setText(accountRefunLog.getBankName());
            mCashAccountNameTV.setText(accountRefunLog.getBankAccountName());
            mCashAccountNumTV.setText(accountRefunLog.getBankNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
