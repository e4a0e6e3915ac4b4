/*
 * Lists the user's bound bank cards and lets them add a card, open one, or choose one to unbind.
 * setView runs in onCreate and again in every onStart, and each run posts an account request. The
 * response fills the adapter and switches between an empty layout with an add button and the list
 * with a manage action. Manage opens a bottom dialog. Add starts the binding screen, and delete
 * enters an unbind mode that shows a radio button on each attached row and swaps the title action.
 * Picking a row stores its id in mAccountBankId, and the unbind title passes that id to the delete
 * screen.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.Account;
import com.lorvanix.enjoytheservice.bean.AccountBank;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.HBottomDialog;
import com.lorvanix.enjoytheservice.home.myAccount.adapter.BindingBankAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class MyBankCardsActivity extends ParentActivity {

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    RecyclerView mRecyclerView;
    TextView mSubmitTV;
    RelativeLayout mLinearLayout;
    TextView mTitleTV;

    private BindingBankAdapter mAdapter;

    private Account mAccount;
    /**
     * Card chosen in unbind mode; it is null until a row is picked and is reset whenever unbind
     * mode starts.
     */
    private Long mAccountBankId;

    public static void startAcion(Activity activity) {
        Intent intent = new Intent(activity, MyBankCardsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_cards);
        ButterKnife.bind(this);
        // On first launch setView runs here and again from onStart, so the account request is sent
        // twice.
        setView();
        initRecycleView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setView();
    }

    private void setView() {
        try {
            mTitleNameTV.setText("银行卡");
            getAccount();
            // mAccount is assigned only in the response callback, so this reads the previous
            // response; on the first call it is still null unless a callback has already run, and
            // the branch is skipped.
            if (mAccount != null) {
                if (mAccount.getAccountBanks().size() == 0) {
                    mTitleSetTV.setVisibility(View.GONE);
                } else {
                    mTitleSetTV.setVisibility(View.VISIBLE);
                    mTitleSetTV.setText("管理");
                }
            }
            // Leaves unbind mode, for example on returning from another screen: the unbind title
            // is hidden and the row radio buttons are hidden again.
            mTitleTV.setVisibility(View.GONE);
            // getChildCount counts only attached rows, so rows bound later are not touched here.
            // The cast requires each row's root to be a LinearLayout.
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                LinearLayout VG = (LinearLayout) mRecyclerView.getChildAt(i);
                RadioButton button = VG.findViewById(R.id.mRadioButton);
                button.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecycleView() {
        try {
            // The adapter starts with no data; the getAccount response supplies the cards.
            mAdapter = new BindingBankAdapter(this, null);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BindingBankAdapter.OnItemClickListener() {
                @Override
                public void onItemChecked(AccountBank accountBank) {
                    // A row tap opens the card's detail screen with the tapped AccountBank.
                    MyBankCheckActivity.startAction(MyBankCardsActivity.this, accountBank);
                }

                @Override
                public void onItemDelCheck(AccountBank accountBank) {
                    // Only records the pick; nothing is deleted until the unbind title is tapped
                    // and delView runs.
                    mAccountBankId = accountBank.getAccountBankId();
                }

                @Override
                public void onItemBindingBank(AccountBank accountBank) {
                    BindingBankActivity.startActionUpdate(MyBankCardsActivity.this, accountBank);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAccount() {
        try {
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.account);
            post.add("type", "get");
            // The request asks for the account by the session's account number.
            post.add("accountNumber", UserSession.getPersonal().getAccountNumber());
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String response, int id, int netConnect) {
                    // A failure only shows a toast, and the views keep their previous state.
                    Toast.makeText(MyBankCardsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        BeanNewResult<Account> result = JSON.parseObject(response, new TypeReference<BeanNewResult<Account>>(Account.class) {
                        });
                        // Only result code 100 updates the screen; any other code is ignored
                        // silently.
                        if (result.getResCode() == 100) {
                            mAccount = result.getData();
                            // With no cards, the empty layout and add button are shown and the
                            // list and manage action are hidden. Otherwise the list gets the cards
                            // and the manage action replaces the add button.
                            if (mAccount.getAccountBanks().size() == 0) {
                                mLinearLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                                mTitleSetTV.setVisibility(View.GONE);
                                mSubmitTV.setVisibility(View.VISIBLE);
                            } else {
                                mLinearLayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mAdapter.setData(mAccount.getAccountBanks());
                                mSubmitTV.setVisibility(View.GONE);
                                mTitleSetTV.setVisibility(View.VISIBLE);
                                mTitleSetTV.setText("管理");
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

    public void onClick(View v) {
        // The ids come from the four clickable views that the binder wires to this method.
        switch (v.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mTitleSetTV:
                managerView();
                break;
            case R.id.mSubmitTV:
                BindingBankActivity.startAction(this);
                break;
            case R.id.mTitleTV:
                delView();
                break;
        }
    }

    private void managerView() {
        try {
            HBottomDialog.HDialogBuilder.builder(MyBankCardsActivity.this, HBottomDialog.DialogType.Confirm)
                    .setOnConfirmClickListener(new HBottomDialog.OnConfirmClickListener() {
                        @Override
                        public void AddBankCheck() {
                            BindingBankActivity.startAction(MyBankCardsActivity.this);
                        }

                        @Override
                        public void DelBankCheck() {
                            // Clears any earlier pick, so delView demands a fresh selection in
                            // this unbind session.
                            mAccountBankId = null;
                            mTitleSetTV.setVisibility(View.GONE);
                            mTitleTV.setVisibility(View.VISIBLE);
                            mTitleTV.setText("解绑");
                            // Resets and shows the radio button on each attached row so the user
                            // can mark one card.
                            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                                LinearLayout VG = (LinearLayout) mRecyclerView.getChildAt(i);
                                RadioButton button = VG.findViewById(R.id.mRadioButton);
                                button.setChecked(false);
                                button.setVisibility(View.VISIBLE);
                            }
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void delView() {
        try {
            // Null until a row is picked; entering unbind mode clears the previous pick.
            if (mAccountBankId == null) {
                Toast.makeText(MyBankCardsActivity.this, "请选择一张银行卡", Toast.LENGTH_SHORT).show();
            } else {
                // The delete screen receives only the stored card id.
                MyBankDelActivity.startAction(MyBankCardsActivity.this, mAccountBankId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
