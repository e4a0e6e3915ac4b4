/*
 * Unbinds a bank card. It takes the card id from the launching intent and fetches the user's
 * account. When the window gains focus it opens a password popup, and an accepted password is
 * posted with the id as a delete request. The response switches the page from the password layout
 * to a result layout showing success or failure, or on code 102 reveals a wrong-password hint.
 * isLoading links onCreate to onWindowFocusChanged so the popup is shown against the decor view
 * only after the window has focus.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.Account;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.BeanPersonal;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.inputPwd.PasswordPopupWindow;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class MyBankDelActivity extends ParentActivity implements View.OnClickListener {

	ImageView mReturnIV;
	TextView mTitleNameTV;
	TextView mTitleSetTV;
	TextView mCheckPwdTV;
	TextView mPwdErrorTV;
	LinearLayout mPwdLayout;
	LinearLayout mSuccessLayout;
	ImageView mSuccessOrErrorIV;
	TextView mSuccessOrErrorTV;
	TextView mErrorTV;

	private static final String ACCOUNT_BANK_ID = "ACCOUNT_BANK_ID";

	private Long mAccountBankId;
	/**
	 * Set in onCreate and cleared after the popup is shown, so later focus gains do not reopen it.
	 */
	private boolean isLoading = false;
	private PasswordPopupWindow menuWindow;

	/**
	 * Filled by account() only when the response code is 100. Otherwise it stays null.
	 */
	private Account mAccount;

	public static void startAction(Activity pContext, Long accountBankId) {
		Intent intent = new Intent(pContext, MyBankDelActivity.class);
		intent.putExtra(ACCOUNT_BANK_ID, accountBankId);
		pContext.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_bank_del);
		ButterKnife.bind(this);

		// If the extra is missing, getLongExtra returns its default, so the id becomes 0.
		mAccountBankId = getIntent().getLongExtra(ACCOUNT_BANK_ID, 0L);

		mTitleNameTV.setText("解绑银行卡");
		mTitleSetTV.setVisibility(View.GONE);

		// Arms the popup for the next focus gain.
		isLoading = true;
		account();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus is first gained once the window is attached, which is when a popup can be anchored
		// to the decor view.
		if (hasFocus && isLoading) {
			inputPwdDel();
		}
	}

	/**
	 * 密码输入栏
	 */
	private void inputPwdDel() {
		try {
			// Only a callback with isPass true leads to delBank, which sends the entered password
			// together with the id read in onCreate.
			menuWindow = new PasswordPopupWindow(MyBankDelActivity.this,
					new PasswordPopupWindow.OnPopWindowClickListener() {
						@Override
						public void onPopWindowClickListener(String payPass, boolean isPass) {
							if (isPass) {
								delBank(mAccountBankId, payPass);
							}
						}
					}, "");
			//获取可见区域
			Rect frame = new Rect();
			// screenHeight minus frame.bottom is the height hidden below the visible frame. For
			// example, 1920 - 1776 = 144, so a bottom-gravity popup is raised 144 pixels above
			// that strip.
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			//获取屏幕高度
			int screenHeight = getWindow().getDecorView().getHeight();
			//显示窗体
			menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, screenHeight - frame.bottom);
			// Reached only if showing succeeded. An exception above leaves isLoading true, so the
			// next focus gain tries again.
			isLoading = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解綁銀行卡
	 *
	 * @param payPwd
	 */
	private void delBank(Long accountBankId, String payPwd) {
		try {
			// Posts type=del with the card id and password to the same account endpoint used for
			// get and checkout.
			HttpUtilPost login = new HttpUtilPost();
			login.setUrl(Interface.account);
			login.add("type", "del");
			login.add("accountBankId", accountBankId);
			login.add("password", payPwd);
			login.post(new PostCallBack() {
				@Override
				public void onFailure(String pResponse, int pBackType, int pStatusCode) {
					Toast.makeText(MyBankDelActivity.this, "网络链接失败", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onResponse(String pResponse, int pStatusCode) {
					try {
						BeanPersonal beanPersonal = JSON.parseObject(pResponse, BeanPersonal.class);

						// Code 100 switches to the result layout and leaves its icon and text as
						// the layout sets them.
						if (beanPersonal.getResCode() == 100) {
							mSuccessLayout.setVisibility(View.VISIBLE);
							mPwdLayout.setVisibility(View.GONE);

						} else if (beanPersonal.getResCode() == 102) {
							// Code 102 keeps the password layout and only shows the error text.
							// Nothing here reopens the popup.
							mPwdErrorTV.setVisibility(View.VISIBLE);

						} else {
							// Any other code reuses the result layout but replaces the icon and
							// text with the failure ones and shows a hint.
							mSuccessLayout.setVisibility(View.VISIBLE);
							mPwdLayout.setVisibility(View.GONE);

							mSuccessOrErrorIV.setImageResource(R.mipmap.fail);
							mSuccessOrErrorTV.setText("银行卡解绑失败");

							mErrorTV.setVisibility(View.VISIBLE);
							mErrorTV.setText("请重新解绑或咨询银行");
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
	 * 查看账户详情
	 */
	private void account() {
		try {
			HttpUtilPost login = new HttpUtilPost();
			login.setUrl(Interface.account);
			login.add("type", "get");
			// If getPersonal() returns null, the exception is caught below and mAccount stays
			// null.
			login.add("accountNumber", UserSession.getPersonal().getAccountNumber());
			login.post(new PostCallBack() {
				@Override
				public void onFailure(String pResponse, int pBackType, int pStatusCode) {
					Toast.makeText(MyBankDelActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onResponse(String pResponse, int pStatusCode) {
					try {
						BeanNewResult<Account> session = JSON.parseObject(pResponse, new TypeReference<BeanNewResult<Account>>(Account.class) {
						});

						if (session.getResCode() == 100) {
							mAccount = session.getData();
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
	 * Only the return icon is handled. The binder forwards its clicks here.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.mReturnIV:
				finish();
				break;
		}
	}
}
