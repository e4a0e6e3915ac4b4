/*
 * Shows a bank card passed in the launching intent with its number masked, and posts the amount
 * the user types to the account endpoint to verify the card. startAction puts the AccountBank into
 * the intent. onCreate binds the views, reads the card back into mBank and calls initView, which
 * fills the labels and limits the amount to two decimals. A submit tap runs checkBank. Code 100
 * opens a success dialog that returns to MyAccountActivity, and code 101 opens a failure dialog
 * that hands the card to BindingBankActivity. mBank is read once and used by every later step.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.Account;
import com.lorvanix.enjoytheservice.bean.AccountBank;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.dialog.HDialog;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class MyBankCheckActivity extends ParentActivity {

	/**
	 * Package-private so the generated ViewBinder can assign it. It is null until ButterKnife.bind
	 * runs in onCreate.
	 */
	ImageView mReturnIV;
	TextView mTitleNameTV; // 标题
	TextView mTitleSetTV;


	TextView mAccountNameTV;
	TextView mBankNameTV;
	TextView mBankNumTV;
	TextView mSubmitTV;
	EditText mCheckMoneyET;

	/**
	 * Intent extra key shared by startAction and onCreate.
	 */
	private static final String ACCOUNT_BANK = "ACCOUNT_BANK";

	private AccountBank mBank;

	/**
	 * onCreate reads the card back with getSerializableExtra under the same key.
	 */
	public static void startAction(Activity pContext, AccountBank accountBank) {
		Intent intent = new Intent(pContext, MyBankCheckActivity.class);
		intent.putExtra(ACCOUNT_BANK, accountBank);
		pContext.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_bank_check);
		// Binding must come before initView, which dereferences the bound fields.
		ButterKnife.bind(this);

		// Null if the activity was started without the extra. initView's try then stops at the
		// first mBank access, so the card labels and the amount watcher are never set.
		mBank = (AccountBank) getIntent().getSerializableExtra(ACCOUNT_BANK);

		initView();
	}

	private void initView() {
		try {
			mTitleNameTV.setText("验证银行卡");
			mTitleSetTV.setVisibility(View.GONE);

			mAccountNameTV.setText(mBank.getBankAccountName());
			mBankNameTV.setText(mBank.getBankName());
			String bankNumber = mBank.getBankNumber();
			// A null or empty number leaves mBankNumTV with whatever text the layout gives it.
			if (!TextUtils.isEmpty(bankNumber)) {
				StringBuilder numBuilder = new StringBuilder();
				for (int i = 0; i < bankNumber.length(); i++) {
					char c = bankNumber.charAt(i);
					// Characters at indexes 6 through 14 become '*'. A 19-digit
					// 6222021234567890123 shows as 622202*********0123, and a number of six or
					// fewer characters is shown whole.
					if (i >= 6 && i <= 14) {
						numBuilder.append('*');
					} else {
						numBuilder.append(c);
					}
				}
				mBankNumTV.setText(numBuilder.toString());
			}

			mCheckMoneyET.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					String str = s.toString();
					int index = str.indexOf(".");
					// indexOf returns -1 when there is no point, so text without a decimal point
					// also returns here.
					if (index <= 0) {      //防止第一个字符就是小数点
						return;
					}
					// diff counts the characters after the point, so "12.345" has index 2 and diff
					// 3.
					int diff = str.length() - index - 1;
					if (diff > 2) {    //判断小数点后显示的位数
						int pos = index + 3;
						int num = index + 4;
						// Deletes only the third decimal, so "12.345" becomes "12.34" through
						// delete(5, 6). The edit re-enters afterTextChanged, so pasted "1.23456"
						// is trimmed one character per pass until two decimals remain.
						s.delete(pos, num);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 验证提现账户
	 */
	private void checkBank() {
		try {
			// Posts type=checkout with the card id and the amount exactly as typed, including an
			// empty field.
			HttpUtilPost login = new HttpUtilPost();
			login.setUrl(Interface.account);
			login.add("type", "checkout");
			login.add("accountBankId", mBank.getAccountBankId());
			login.add("checkMoney", mCheckMoneyET.getText().toString());
			login.post(new PostCallBack() {
				@Override
				public void onFailure(String pResponse, int pBackType, int pStatusCode) {
					Toast.makeText(MyBankCheckActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onResponse(String pResponse, int pStatusCode) {
					try {
						// The anonymous TypeReference keeps the Account type argument, so fastjson
						// fills the result's data as Account.
						BeanNewResult<Account> session = JSON.parseObject(pResponse, new TypeReference<BeanNewResult<Account>>(Account.class) {
						});

						// Only 100 and 101 are handled. Any other code shows nothing.
						if (session.getResCode() == 100) {
							HDialog.HDialogBuilder.builder(MyBankCheckActivity.this, HDialog.DialogType.AlertCheck)
									.setTitle("验证成功")
									.setOnOkButtonClickListener("返回钱包", new HDialog.OnOkButtonClickListener() {
										@Override
										public void onOk(String str) {
											// Starts MyAccountActivity and finishes this screen,
											// so pressing back does not return to the check form.
											MyAccountActivity.startAction(MyBankCheckActivity.this);
											MyBankCheckActivity.this.finish();
										}
									})
									.show();

						} else if (session.getResCode() == 101) {
							HDialog.HDialogBuilder.builder(MyBankCheckActivity.this, HDialog.DialogType.AlertCheck)
									.setTitle("验证失败")
									.setContext("请您检查银行卡信息并重新审核验证")
									.setOnOkButtonClickListener("确定", new HDialog.OnOkButtonClickListener() {
										@Override
										public void onOk(String str) {
											// Hands mBank to BindingBankActivity through
											// startActionUpdate. This screen is not finished and
											// stays underneath.
											BindingBankActivity.startActionUpdate(MyBankCheckActivity.this, mBank);
										}
									})
									.show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						// A parse failure or a null result falls through to here.
						Toast.makeText(MyBankCheckActivity.this, "验证失败，请稍后重试", Toast.LENGTH_SHORT).show();
					}

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by the binder's debounced listeners for the return icon and the submit text.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.mReturnIV:
				finish();
				break;
			case R.id.mSubmitTV:
				checkBank();
				break;
		}
	}
}
