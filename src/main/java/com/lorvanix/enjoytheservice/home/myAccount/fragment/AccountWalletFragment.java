/*
 * Shows the wallet: balance, number of bound cards and a cash button that reflects whether a
 * withdrawal is pending. After binding, account() posts a request for the account, and on success
 * it chains getCashRecord(), which stores the first pending record in mRefundLog. onClick sends
 * each tapped view to its activity, and the cash button chooses between the progress page and the
 * withdrawal page based on mRefundLog. A checkbox switches the balance between plain text and a
 * fixed row of asterisks.
 */
package com.lorvanix.enjoytheservice.home.myAccount.fragment;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.Account;
import com.lorvanix.enjoytheservice.bean.AccountRefundLog;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.home.myAccount.CashActivity;
import com.lorvanix.enjoytheservice.home.myAccount.CashProgressActivity;
import com.lorvanix.enjoytheservice.home.myAccount.CashRecordActivity;
import com.lorvanix.enjoytheservice.home.myAccount.MyBankCardsActivity;
import com.lorvanix.enjoytheservice.home.myAccount.RechargeActivity;
import com.lorvanix.enjoytheservice.home.myAccount.WalletChangePwdActivity;
import com.lorvanix.enjoytheservice.home.myAccount.accountRecords.AccountRecordsActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class AccountWalletFragment extends Fragment implements View.OnClickListener {
    TextView mAccountMoneyNumTV;
    CheckBox mWalletCheck;
    TextView mChongzhiTV;
    TextView mCashTv;
    ConstraintLayout mWalletCardLayout;
    TextView mCardNumberTV;
    ConstraintLayout mUpdatePwbLayout;
    ConstraintLayout mAccountRecordsLayout;
    ConstraintLayout mCashRecordsLayout;

    /**
     * Holds the data from the last account response with resCode 100.
     */
    Account mAccount;
    /**
     * First pending withdrawal record, or null when the last lookup found none;
     * toCashOrCashProgress reads it to pick the page.
     */
    AccountRefundLog mRefundLog;
    private Long mAccountRefundLogId;

    public AccountWalletFragment() {
        // Required empty public constructor
    }

    /**
     * Sets an empty argument bundle, so getArguments() returns a non-null Bundle for instances
     * made through this factory.
     */
    public static AccountWalletFragment newInstance() {
        AccountWalletFragment fragment = new AccountWalletFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account_wallet, container, false);
        // Binding has to come before initWidght and account(), because both use the bound fields.
        ButterKnife.bind(this, view);
        initWidght();
        // onStart also calls account(), so on the first display the balance is requested twice;
        // later returns to the screen refresh it through onStart alone.
        account();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        account();
    }

    private void initWidght() {
        // Checked shows the balance text as it is; unchecked swaps in the asterisk mask. This code
        // applies no transformation until the box is first toggled.
        mWalletCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mAccountMoneyNumTV.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                } else {
                    mAccountMoneyNumTV.setTransformationMethod(
                            new AsteriskPasswordTransformationMethod());
                }
            }
        });
    }

    /**
     * Loads the account balance and the number of bound bank cards.
     */
    private void account() {
        // The outer catch covers only building and sending the request, such as a failing
        // UserSession lookup; errors inside the callback are caught there.
        try {
            HttpUtilPost httpUtil = new HttpUtilPost();
            httpUtil.setUrl(Interface.account);
            httpUtil.add("type", "get");
            httpUtil.add("accountNumber", UserSession.getPersonal().getAccountNumber());
            httpUtil.post(new PostCallBack() {
                @Override
                public void onFailure(String error, int code, int httpTyep) {
                    // The callback can arrive after the fragment has been detached; with no
                    // activity there is no context for the Toast, so the failure is dropped
                    // without a message.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int httpType) {
                    try {
                        BeanNewResult<Account> resultBean = JSON.parseObject(response,
                                new TypeReference<BeanNewResult<Account>>(Account.class) {

                                });
                        // Any code other than 100 leaves the views and fields as they were and
                        // shows nothing.
                        if (resultBean.getResCode() == 100) {
                            mAccount = resultBean.getData();
                            // A null balance shows 0.00 without the unit suffix that the formatted
                            // branch adds.
                            if (mAccount.getAccountMoney() == null) {
                                mAccountMoneyNumTV.setText("0.00");
                            } else {
                                // For example "12.5" is formatted as "12.50" before the suffix is
                                // added; a non-numeric string throws NumberFormatException, and
                                // the catch below then skips the card count and getCashRecord.
                                mAccountMoneyNumTV.setText(
                                        String.format("%.2f", Double.parseDouble(
                                                mAccount.getAccountMoney())) + "\u5143");
                            }
                            // If getAccountBanks() returns null this throws, and the catch then
                            // skips getCashRecord as well.
                            mCardNumberTV.setText(mAccount.getAccountBanks().size() + "\u5f20");

                            // The withdrawal lookup runs only after a successful account load, so
                            // mRefundLog and the cash button are refreshed only when the balance
                            // request succeeded.
                            getCashRecord();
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
     * Looks up a pending cash withdrawal and updates the cash button text.
     */
    private void getCashRecord() {
        try {
            HttpUtilPost httpUtil = new HttpUtilPost();
            httpUtil.setUrl(Interface.accountCash);
            httpUtil.add("type", "get");
            // Asks for records with status A, first page, up to 100 rows, of which only the first
            // is used.
            httpUtil.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtil.add("status", "A");
            httpUtil.add("pageNumber", 1);
            httpUtil.add("pageCount", 100);
            httpUtil.post(new PostCallBack() {
                @Override
                public void onFailure(String error, int code, int httpType) {
                    if (getActivity() == null) {
                        return;
                    }
                    // On failure mRefundLog keeps its previous value, so the button text stays as
                    // it was.
                    Toast.makeText(getActivity(), "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int httpType) {
                    try {
                        BeanNewResult<AccountRefundLog> resultBean = JSON.parseObject(response,
                                new TypeReference<BeanNewResult<AccountRefundLog>>(
                                        AccountRefundLog.class) {

                                });
                        if (resultBean.getResCode() == 100) {
                            // Only the first record is kept. An empty list clears mRefundLog and
                            // resets the button text.
                            mRefundLog = resultBean.getListData().isEmpty() ? null
                                    : resultBean.getListData().get(0);
                            if (mRefundLog != null) {
                                mCashTv.setText("\u63d0\u73b0\u4e2d");
                            } else {
                                mCashTv.setText("\u63d0\u73b0");
                            }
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

    @Override
    public void onClick(View view) {
        // Ids not listed here, such as the display-only views, do nothing.
        switch (view.getId()) {
            case R.id.mAccountRecordsLayout:
                AccountRecordsActivity.startAction(getActivity());
                break;
            case R.id.mCashRecordsLayout:
                CashRecordActivity.startAction(getActivity());
                break;
            case R.id.mCashTv:
                toCashOrCashProgress();
                break;
            case R.id.mChongzhiTV:
                RechargeActivity.startAction(getActivity());
                break;
            case R.id.mUpdatePwbLayout:
                WalletChangePwdActivity.startAction(getActivity());
                break;
            case R.id.mWalletCardLayout:
                MyBankCardsActivity.startAcion(getActivity());
                break;
        }
    }

    /**
     * Opens the progress of a pending withdrawal if there is one, otherwise the withdrawal page.
     */
    private void toCashOrCashProgress() {
        try {
            // mRefundLog is set only when getCashRecord's response arrives, so a tap before the
            // first response opens CashActivity even if a withdrawal is pending.
            if (mRefundLog != null) {
                mAccountRefundLogId = mRefundLog.getAccountRefundLogId();
                CashProgressActivity.startAction(getActivity(), mAccountRefundLogId);
            } else {
                CashActivity.startAction(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Masks the balance while the checkbox is unchecked: getTransformation wraps the text in a
     * sequence that reports asterisks instead of the real characters.
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }
        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;
            public PasswordCharSequence(CharSequence source) {
                mSource = source;
            }
            /**
             * Every index gives '*', whatever the source text holds.
             */
            public char charAt(int index) {
                return '*';
            }
            // Always shows five asterisks, hiding the real length
            public int length() {
                return 5;
            }
            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end);
            }
        }
    }
}
