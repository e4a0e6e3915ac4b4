/*
 * Shows the details of one account record passed in through an Intent. startAction packs the
 * record as an extra. onCreate inflates the layout, binds the views, reads the record back and
 * hides the title's secondary text. initView then fills the title, amount label, amount, time
 * label, time, transaction id and creation time according to the record's type. The order-number
 * row is shown for order records and hidden for the other handled types, and the return icon
 * closes the screen.
 */
package com.lorvanix.enjoytheservice.home.myAccount.accountRecords;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.AccountRecords;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import java.text.SimpleDateFormat;

/**
 *  账户记录详情
 */
public class RecordDetailsActivity extends ParentActivity {

    /**
     * The record must be Serializable, because onCreate reads it back with getSerializableExtra
     * under the same key.
     */
    public static void startAction(Activity activity, AccountRecords records){
        Intent intent = new Intent(activity,RecordDetailsActivity.class);
        intent.putExtra(ACCOUNT_RECORDS,records);
        activity.startActivity(intent);
    }
    /**
     * Intent extra key shared by startAction, which writes the record, and onCreate, which reads
     * it.
     */
    private static final String ACCOUNT_RECORDS = "ACCOUNT_RECORDS";
    // views are bound by RecordDetailsActivity$$ViewBinder
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mTitleTV;
    TextView mCashStatusTV;
    RelativeLayout mRecordStatusLayout;
    TextView mRecordMoneyTV;
    TextView mCashMoneyTV;
    TextView mPayTypeNameTV;
    TextView mPayTypeTV;
    RelativeLayout mPayTypeLayout;
    TextView mRecordDateTV;
    TextView mRecordTimeTV;
    TextView mTransactionIdTV;
    RelativeLayout mTransactionLayout;
    TextView mCashBankTV;
    TextView mCashAccountNameTV;
    TextView mCashAccountNumTV;
    LinearLayout mBankLayout;
    TextView mCreateDateTV;
    RelativeLayout mCreateDateLayout;
    RelativeLayout mOrderLayout;
    TextView mOrderNOTV;
    /**
     * Null if the activity is started without the extra. In that case the first type check in
     * initView throws, and the exception is caught there.
     */
    private AccountRecords mRecords;
    /**
     * Formats both the record time and the creation time on a 24-hour clock, so five past two in
     * the afternoon shows its time part as 14:05:00.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_details);
        // setContentView must come first, because the binder looks each view up in the inflated
        // layout and throws when a required one is missing.
        ButterKnife.bind(this);
        mRecords = (AccountRecords) getIntent().getSerializableExtra(ACCOUNT_RECORDS);
        mTitleSetTV.setVisibility(View.GONE);
        // Runs only after binding and after mRecords is read, since it writes record data into the
        // bound views.
        initView();
    }


    private void initView() {
        // Any exception in the branches below is caught and only printed. That covers a null
        // record or type, an amount that is not a number, a null date or a failing order lookup.
        // Views written before the failure keep their new text, and the rest keep the layout's
        // values.
        try {
            // The record type's name() is matched against RecordType.value, which only works
            // because every constant's value equals its name. ORDERALIPAY, ORDERWEIXIN (the app
            // pays from the balance only), Serv and the other unlisted types match no branch and
            // leave the layout text unchanged.
            if (mRecords.getType().name().equals(RecordType.ORDER.value)) {
                mTitleNameTV.setText("订单支付详情");
                mRecordMoneyTV.setText("订单金额");
                // The amount string is parsed and printed back as a double, which normalizes it:
                // "12" shows as 12.0 and "12.50" as 12.5. A non-numeric string throws
                // NumberFormatException here and ends the branch.
                mCashMoneyTV.setText(String.valueOf(Double.parseDouble(mRecords.getRmb())));
                mRecordDateTV.setText("付款时间");
                // The same timestamp fills both the payment time and, further down, the creation
                // time.
                mRecordTimeTV.setText(sdf1.format(mRecords.getGetdate()));
                // The row is made visible before the order number is read. If that read fails, the
                // row stays visible while the transaction id and creation time are left unset.
                mOrderLayout.setVisibility(View.VISIBLE);
                mOrderNOTV.setText(mRecords.getOrder().getOrderForGoodsNo());
                mTransactionIdTV.setText(mRecords.getTransactionId());
                mCreateDateTV.setText(sdf1.format(mRecords.getGetdate()));

            } else if (mRecords.getType().name().equals(RecordType.RECHARGE.value)) {
                mTitleNameTV.setText("钱包充值详情");
                mRecordMoneyTV.setText("充值金额");
                mCashMoneyTV.setText(String.valueOf(Double.parseDouble(mRecords.getRmb())));
                mRecordDateTV.setText("充值时间");
                mRecordTimeTV.setText(sdf1.format(mRecords.getGetdate()));
                // Non-order records hide the order row explicitly, whatever the layout's default
                // is.
                mOrderLayout.setVisibility(View.GONE);
                mTransactionIdTV.setText(mRecords.getTransactionId());
                mCreateDateTV.setText(sdf1.format(mRecords.getGetdate()));
            } else if (mRecords.getType().name().equals(RecordType.RECHARGE_WEIXIN.value)
                    || mRecords.getType().name().equals(RecordType.RECHARGE_ALIPAY.value)) {
                // WeChat and Alipay recharges display exactly like a plain wallet recharge, with
                // the same title and labels.
                mTitleNameTV.setText("钱包充值详情");
                mRecordMoneyTV.setText("充值金额");
                mCashMoneyTV.setText(String.valueOf(Double.parseDouble(mRecords.getRmb())));
                mRecordDateTV.setText("充值时间");
                mRecordTimeTV.setText(sdf1.format(mRecords.getGetdate()));
                mOrderLayout.setVisibility(View.GONE);
                mTransactionIdTV.setText(mRecords.getTransactionId());
                mCreateDateTV.setText(sdf1.format(mRecords.getGetdate()));
            } else if (mRecords.getType().name().equals(RecordType.ACCOUNT_REFUND.value)) {
                // Account refund records are presented as withdrawals, with withdrawal wording for
                // the title, the amount label and the time label.
                mTitleNameTV.setText("提现详情");
                mRecordMoneyTV.setText("提现金额");
                mCashMoneyTV.setText(String.valueOf(Double.parseDouble(mRecords.getRmb())));
                mRecordDateTV.setText("提现时间");
                mRecordTimeTV.setText(sdf1.format(mRecords.getGetdate()));
                mOrderLayout.setVisibility(View.GONE);
                mTransactionIdTV.setText(mRecords.getTransactionId());
                mCreateDateTV.setText(sdf1.format(mRecords.getGetdate()));
            } else if (mRecords.getType().name().equals(RecordType.REFUND.value)) {
                // Order refunds get refund wording, and like the other non-order types they hide
                // the order-number row.
                mTitleNameTV.setText("订单退款详情");
                mRecordMoneyTV.setText("退款金额");
                mCashMoneyTV.setText(String.valueOf(Double.parseDouble(mRecords.getRmb())));
                mRecordDateTV.setText("退款时间");
                mRecordTimeTV.setText(sdf1.format(mRecords.getGetdate()));
                mOrderLayout.setVisibility(View.GONE);
                mTransactionIdTV.setText(mRecords.getTransactionId());
                mCreateDateTV.setText(sdf1.format(mRecords.getGetdate()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The binder wires only the return icon to this method. Any other view id falls through the
     * switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mReturnIV:
                finish();
                break;
        }
    }

}
