/*
 * Shows the user's trusted-member status and sales-representative application state, and lets them
 * buy membership from their card balance. onCreate sends a buyer-info query and a salesperson
 * query. Each successful buyer response stores the result in mBuyerMsg, redraws the member text
 * and re-runs the salesperson query. The salesperson query stores its first record in mSalesperson
 * and updates the representative label and layout. Clicks read these two cached fields to decide
 * what to open, so they act on whatever the last responses set. A successful purchase triggers a
 * new buyer query, which refreshes both sections.
 */
package com.lorvanix.enjoytheservice.memberAndSalesperson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanBuyerMessageResult;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.BeanParent;
import com.lorvanix.enjoytheservice.bean.HSalesperson;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.HDialog;
import com.lorvanix.enjoytheservice.inputPwd.PasswordPopupWindow;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.payment.HcyPaymentUtil;
import com.lorvanix.enjoytheservice.payment.SelectPaymentMethodDialog;

import java.text.SimpleDateFormat;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class MemberApplyActivity extends ParentActivity {

    // Bound by MemberApplyActivity$$ViewBinder
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mMemberApplyTV;
    TextView mSalePersonApplyTV;
    TextView mMemberNameTV;
    TextView mMemberTextTV;
    LinearLayout mAlarmLayout;
    ConstraintLayout mSalepersonLayout;
    TextView mEndDateTV;

    /**
     * Stays null until a salesperson response with resCode 100 and at least one record arrives.
     * checkIsMember reads null as "no application yet" and opens the add form.
     */
    private HSalesperson mSalesperson;
    /**
     * Holds the last non-null parsed buyer response, and is null until the first one arrives.
     */
    private BeanBuyerMessageResult mBuyerMsg;

    /**
     * Used both as the displayed price and as the money sent to the purchase request. String
     * concatenation of the double gives "¥100.0" in the dialog.
     */
    private double mMoney = 100.0;

    /**
     * The intent carries no extras; the screen loads everything from the server by card number.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MemberApplyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_apply);
        ButterKnife.bind(this);
        mTitleNameTV.setText("诚信用户");
        mTitleSetTV.setVisibility(View.GONE);

        // onStart also runs after onCreate. On first launch the buyer query is therefore sent
        // twice. The salesperson query can run up to three times: once here and once after each
        // non-null buyer response.
        buyerMessage();
        salespersonGet();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-queries on every return to the screen, so a membership bought elsewhere shows up.
        buyerMessage();
    }

    private void initView(BeanBuyerMessageResult beanBuyerMessageResult){
        try {
            // If the response has no user, the exception is caught and the remaining labels keep
            // their previous text.
            mMemberNameTV.setText("Hi,亲爱的"+beanBuyerMessageResult.getUser().getTrueName());
            if(beanBuyerMessageResult.isMember()){
                mMemberTextTV.setText("您已成为诚信用户");
                mEndDateTV.setVisibility(View.VISIBLE);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // The end date is printed as yyyy-MM-dd followed by the expiry suffix. The renew
                // text replaces the open text for existing members.
                mEndDateTV.setText(simpleDateFormat.format(beanBuyerMessageResult.getMemberEndDate())+"到期");
                mMemberApplyTV.setText("立即续费");
            }else{
                mEndDateTV.setVisibility(View.GONE);
                mMemberTextTV.setText("成为诚信用户·享三大权益");
                mMemberApplyTV.setText("立即开通");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A single click handler serves all four views that the ViewBinder registered, and the view's
     * id picks the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mMemberApplyTV:
                handlerShowDialog();
                break;
            case R.id.mSalePersonApplyTV:
                checkIsMember();
                break;
            case R.id.mSalepersonLayout:
                // The share screen is opened only after a buyer response with a user has been
                // cached.
                if(mBuyerMsg!=null && mBuyerMsg.getUser()!=null){
                    SalepersonShareActivity.startAction(this,mBuyerMsg.getUser());
                }
                break;
        }
    }

    /******** 申请销售代表*****************************************************************/
    private void checkIsMember(){
        try {
            // Before the first buyer response arrives, mBuyerMsg is null. This call then throws,
            // and the catch turns the tap into a no-op.
            if(mBuyerMsg.isMember()){
                if(mSalesperson==null){
                    SalepersonApplyActivity.startActionForAdd(this);
                }else{
                    // Statuses B and A both open the update form with the cached record. Status C,
                    // or any other status, matches no branch here and does nothing.
                    if(mSalesperson.getStatus().name().equals(HSalesperson.CheckType.B.name())){
                        SalepersonApplyActivity.startActionForUpdate(this,mSalesperson);
                    }else if(mSalesperson.getStatus().name().equals(HSalesperson.CheckType.A.name())){
                        SalepersonApplyActivity.startActionForUpdate(this,mSalesperson);
                    }
                }
            }else{
                // Non-members get a confirm dialog whose OK button goes straight to the same
                // payment dialog as the membership button.
                HDialog.HDialogBuilder.builder(this, HDialog.DialogType.Confirm)
                        .setTitle("您必须开通诚信用户才能申请销售代表")
                        .setOnOkButtonClickListener("开通",new HDialog.OnOkButtonClickListener(){
                            @Override
                            public void onOk(String s) {
                                handlerShowDialog();
                            }
                        }).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**********************************************************************************************/

    /************* 支付弹窗*******************************************************************/
    private void handlerShowDialog() {
        // The dialog reports the chosen method as an int to order. Closing it without choosing
        // only shows a toast.
        SelectPaymentMethodDialog.into(this).setMoney("¥"+mMoney).setNode("开通诚信用户").start(new SelectPaymentMethodDialog.OnSelected() {
            @Override
            public void onOK(int payMethod) {
                order(payMethod);

            }

            @Override
            public void onClear() {
                Toast.makeText(MemberApplyActivity.this, "支付页面已关闭", Toast.LENGTH_SHORT).show();
            }
        }).show();
    }

    private void order(int payMethod) {
        // Only 13107 leads to a purchase. 4369 and 8738 show a not-supported toast, and any other
        // value does nothing.
        switch (payMethod) {
            case 4369:
                Toast.makeText(this, "未支持", Toast.LENGTH_SHORT).show();
                break;
            case 8738:
                Toast.makeText(this, "未支持", Toast.LENGTH_SHORT).show();
                break;
            case 13107:
                // Pay with the card balance after password entry
                final PasswordPopupWindow passwordPopupWindow = new PasswordPopupWindow(this, new PasswordPopupWindow.OnPopWindowClickListener() {
                    @Override
                    public void onPopWindowClickListener(String pwd, boolean isOk) {
                        if (isOk) {
                            // When the popup is dismissed without confirming, no request is sent.
                            httpOrderPay(pwd);
                        }
                    }
                }, "输入密码");
                passwordPopupWindow.show();
                break;
        }
    }

    private void httpOrderPay(String pwd) {
        try {
            HttpUtilPost h = new HttpUtilPost();
            h.setUrl(Interface.buyMember);
            // The card number of the logged-in user identifies the buyer; the same key is used by
            // both queries below.
            h.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            h.add("money", mMoney);
            h.add("password", pwd);
            // Shows a blocking progress dialog on this activity while the purchase request is in
            // flight.
            h.setProgressDialogEnable(this, true);
            h.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int resCode, int requestCode) {
                    Toast.makeText(MemberApplyActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String data, int requestCode) {
                    Log.e(HcyPaymentUtil.class.getName(), data);
                    BeanParent beanParent = JSON.parseObject(data, BeanParent.class);
                    // Codes 100, 101 and 102 each get their own toast. Any other code leaves the
                    // screen silent. A parse failure here is not caught in this callback.
                    if (beanParent.getResCode() == 100) {
                        Toast.makeText(MemberApplyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Re-queries the buyer so the member text, end date and button label
                        // reflect the new membership.
                        buyerMessage();
                    } else if (beanParent.getResCode() == 101) {
                        Toast.makeText(MemberApplyActivity.this, "密码错误", Toast.LENGTH_SHORT).show();

                    } else if (beanParent.getResCode() == 102) {
                        Toast.makeText(MemberApplyActivity.this, "余额不足", Toast.LENGTH_SHORT).show();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**********************************************************************************************/

    /********* 查询销售代表*******************************************************************/
    private void salespersonGet(){
        try{
            HttpUtilPost h =new HttpUtilPost();
            h.setUrl(Interface.salespersonGet);
            h.add("bcn",UserSession.getPersonal().getBlessingCardNumber());
            // With page number 1 and a page size of 1, at most one salesperson record comes back,
            // and only that one is used.
            h.add("pageNumber",1);
            h.add("pageCount",1);
            h.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int resCode, int requestCode) {
                    Toast.makeText(MemberApplyActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String data, int requestCode) {
                    try{
                        BeanNewResult b =JSON.parseObject(data,new TypeReference<BeanNewResult<HSalesperson>>(HSalesperson.class){});
                        if(b.getResCode()==100){
                            // If the list is empty, get(0) throws before the assignment.
                            // mSalesperson then keeps its previous value, and the labels are not
                            // updated.
                            mSalesperson = (HSalesperson) b.getListData().get(0);
                            checkStatusSaleperson(mSalesperson);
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

    /**
     * Maps each status to a label. Only C enables the layout that opens the share screen. A and B
     * disable it, and the alarm layout is shown only for B.
     */
    private void checkStatusSaleperson(HSalesperson hSalesperson){
        try {
            if(hSalesperson.getStatus().name().equals(HSalesperson.CheckType.A.name())){
                mSalePersonApplyTV.setText("待审核");
                mAlarmLayout.setVisibility(View.GONE);
                // A disabled layout receives no clicks, so onClick's share branch is reachable
                // only in state C.
                mSalepersonLayout.setEnabled(false);
            }else if(hSalesperson.getStatus().name().equals(HSalesperson.CheckType.B.name())){
                mSalePersonApplyTV.setText("未通过");
                mAlarmLayout.setVisibility(View.VISIBLE);
                mSalepersonLayout.setEnabled(false);
            }else if(hSalesperson.getStatus().name().equals(HSalesperson.CheckType.C.name())){
                mSalePersonApplyTV.setText("已通过");
                mAlarmLayout.setVisibility(View.GONE);
                mSalepersonLayout.setEnabled(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**********************************************************************************************/

    /**************** 查询买家信息*************************************************************/
    private void  buyerMessage(){
        try{
            HttpUtilPost h = new HttpUtilPost();
            h.setUrl(Interface.buyerMessage);
            h.add("bcn",UserSession.getPersonal().getBlessingCardNumber());
            h.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int resCode, int requestCode) {
                    Toast.makeText(MemberApplyActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String data, int requestCode) {
                    try {
                        BeanBuyerMessageResult b= JSON.parseObject(data,BeanBuyerMessageResult.class);
                        // A null parse result leaves the cached buyer and the views unchanged, and
                        // skips the salesperson refresh.
                        if(b!=null){
                            mBuyerMsg =b;
                            initView(mBuyerMsg);
                            // Chaining the salesperson query here refreshes the representative
                            // state after every buyer refresh, including the one after a purchase.
                            salespersonGet();
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**********************************************************************************************/

}
