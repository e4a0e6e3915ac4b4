/*
 * Shows one form for creating or editing an invoice record and submits it to the invoice endpoint.
 * A caller opens it through startActivity with an HInvoices or null; onCreate reads that extra
 * once, chooses add mode for null and edit mode otherwise, and keeps that state in mClassType and
 * mHInvoices for the rest of the screen's life. The confirm button leads through onViewClicked to
 * onClickOK, which sets the type in add mode. addInvoiceData then validates the form and copies it
 * into mHInvoices, and only after that does httpAddOrUpdate post it; a success response closes the
 * screen.
 */
package com.lorvanix.enjoytheservice.homeChildModule.invoices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanParent;
import com.lorvanix.enjoytheservice.bean.HInvoices;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 功能介绍：添加或编辑发票信息
 */
public class AddOrSetInvorceActivity extends ParentActivity {
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    ImageView mTitleSearchIV;
    RadioButton mIndividualRB;
    RadioButton mEnterpriseRB;
    RadioGroup mInvoiceTypeRG;
    TextView mTitleTypeTV;
    ConstraintLayout mTitleTypeLayout;
    EditText mMyTitle;
    ConstraintLayout mMyInvoiceLayout;
    EditText mCompanyName;
    EditText mCompanyNumberET;
    EditText mAddressET;
    EditText mTelphoneET;
    EditText mBankNameET;
    EditText mAccountNumberET;
    LinearLayout mCompanyInvoiceLayout;
    TextView mTypeTv;
    TextView mOKButtonTV;

    /**
     * Extra key shared by startActivity and onCreate; both must use it for the passed invoice to
     * arrive.
     */
    private static final String INVOICE_KEY = "HInvoices";
    /**
     * add builds a new record from the form and set edits the record passed in; the mode decides
     * the titles, the hidden controls and which id the request sends.
     */
    private enum ClassType{add,set};
    private ClassType mClassType;
    /**
     * Both branches of onCreate leave this non-null, and later steps read and write it in place.
     */
    private HInvoices mHInvoices;

    /**
     * onCreate reads the extra with getSerializableExtra, so passing null opens the screen in add
     * mode.
     */
    public static void startActivity(Activity parentActivity, HInvoices invoices) {
        Intent intent = new Intent(parentActivity, AddOrSetInvorceActivity.class);
        intent.putExtra(INVOICE_KEY, invoices);
        parentActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_set_invorce);
        ButterKnife.bind(this);
        try {
            ButterKnife.bind(this);
            mHInvoices = (HInvoices) getIntent().getSerializableExtra(INVOICE_KEY);
            mTitleSetTV.setVisibility(View.GONE);

            if (mHInvoices == null) {
                mClassType = ClassType.add;
                mTitleNameTV.setText("添加发票信息");
                mOKButtonTV.setText("添加");
                // Add mode starts on the individual form, and the company fields stay hidden until
                // the enterprise radio button is chosen.
                mCompanyInvoiceLayout.setVisibility(View.GONE);
                mMyInvoiceLayout.setVisibility(View.VISIBLE);
                mHInvoices = new HInvoices();
            } else {
                mClassType = ClassType.set;
                mTitleNameTV.setText("编辑发票信息");
                mOKButtonTV.setText("保存");
                // In edit mode the type cannot change: the type picker is hidden, and setInvoices
                // shows a fixed type label and the matching form instead.
                mTypeTv.setVisibility(View.GONE);
                mInvoiceTypeRG.setVisibility(View.GONE);
                setInvoices();
            }

            // Only swaps which form is visible and does not touch mHInvoices, whose type is set
            // later in onClickOK; in edit mode the group is hidden, so this acts only while
            // adding.
            mInvoiceTypeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.mIndividualRB) {//个人发票
                        mCompanyInvoiceLayout.setVisibility(View.GONE);
                        mMyInvoiceLayout.setVisibility(View.VISIBLE);
                    } else if (checkedId == R.id.mEnterpriseRB) {//企业发票
                        mCompanyInvoiceLayout.setVisibility(View.VISIBLE);
                        mMyInvoiceLayout.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored type decides which layout is shown and which fields are filled; a type matching
     * neither branch leaves only the type row visible, with nothing filled in.
     */
    private void setInvoices() {
        try {
            if (mHInvoices == null) return;
            mTitleTypeLayout.setVisibility(View.VISIBLE);
            if (mHInvoices.getInvoiceType() == HInvoices.InvoiceType.Enterprise) {//企业发票
                mCompanyInvoiceLayout.setVisibility(View.VISIBLE);
                mMyInvoiceLayout.setVisibility(View.GONE);
                mTitleTypeTV.setText("企业");
                mCompanyName.setText(mHInvoices.getCompanyName());
                mCompanyNumberET.setText(mHInvoices.getCompanyNumber());
                mAddressET.setText(mHInvoices.getAddress());
                mTelphoneET.setText(mHInvoices.getTelphone());
                mBankNameET.setText(mHInvoices.getBankName());
                mAccountNumberET.setText(mHInvoices.getAccountNumber());
            } else if (mHInvoices.getInvoiceType() == HInvoices.InvoiceType.Individual) {//个人发票
                mMyInvoiceLayout.setVisibility(View.VISIBLE);
                mCompanyInvoiceLayout.setVisibility(View.GONE);
                mTitleTypeTV.setText("个人");
                mMyTitle.setText(mHInvoices.getInvoiceTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In add mode the type is read from the radio group at submit time. If no button is checked,
     * it keeps whatever new HInvoices() gave it. In edit mode the type stays as loaded.
     */
    private void onClickOK() {
        try {
            if (mClassType == ClassType.add) {//添加
                if (mInvoiceTypeRG.getCheckedRadioButtonId() == R.id.mIndividualRB) {//个人发票
                    mHInvoices.setInvoiceType(HInvoices.InvoiceType.Individual);
                } else if (mInvoiceTypeRG.getCheckedRadioButtonId() == R.id.mEnterpriseRB){//企业发票
                    mHInvoices.setInvoiceType(HInvoices.InvoiceType.Enterprise);
                }
                if (addInvoiceData()) {
                    httpAddOrUpdate();//添加或更新操作
                }
            }
            else if (mClassType == ClassType.set) {//编辑
                if (addInvoiceData()) {
                    httpAddOrUpdate();//添加或更新操作
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将输入内容写入发票信息，必填项为空时返回false
     */
    private boolean addInvoiceData() {
        // An enterprise invoice needs a company name and a taxpayer number; the other four fields
        // are copied as typed, even when empty. Nothing is written until both checks pass, so a
        // failed check leaves mHInvoices unchanged. A type matching neither branch returns true
        // without copying anything.
        if (mHInvoices.getInvoiceType() == HInvoices.InvoiceType.Enterprise) {
            String rsText = mCompanyName.getText().toString();
            if (rsText == null || rsText.length() == 0) {
                Toast.makeText(this, "公司名称不能为空", Toast.LENGTH_SHORT).show();
                return false;
            }
            rsText = mCompanyNumberET.getText().toString();
            if (rsText == null || rsText.length() == 0) {
                Toast.makeText(this, "纳税人识别号不能为空", Toast.LENGTH_SHORT).show();
                return false;
            }

            mHInvoices.setCompanyName(mCompanyName.getText().toString());
            mHInvoices.setCompanyNumber(mCompanyNumberET.getText().toString());

            mHInvoices.setAddress(mAddressET.getText().toString());
            mHInvoices.setTelphone(mTelphoneET.getText().toString());

            mHInvoices.setBankName(mBankNameET.getText().toString());
            mHInvoices.setAccountNumber(mAccountNumberET.getText().toString());
        } else  if (mHInvoices.getInvoiceType() == HInvoices.InvoiceType.Individual) {
            // Only the title is required here; any company fields already in mHInvoices, such as
            // those of a record loaded for editing, stay as they were.
            String rsText = mMyTitle.getText().toString();
            if (rsText == null || rsText.length() == 0) {
                Toast.makeText(this, "抬头不能为空", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                mHInvoices.setInvoiceTitle(mMyTitle.getText().toString());
            }
        }
        return true;
    }

    /**
     * 提交添加或编辑操作
     */
    private void httpAddOrUpdate() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.invoiceOpt);
            if (mClassType == ClassType.add) {//添加
                httpUtilPost.add("type", "add");
                // A new invoice is tied to the user in UserSession through the blessing card
                // number; an update names the existing record by invoiceId instead.
                httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            } else if (mClassType == ClassType.set) {//编辑
                httpUtilPost.add("type", "update");
                httpUtilPost.add("invoiceId", mHInvoices.getInvoiceId());
            }

            // The type and all seven data fields are sent for either type, so an individual
            // request also carries any company fields mHInvoices holds. name() sends the enum
            // constant's name, for example Enterprise.
            httpUtilPost.add("invoiceType", mHInvoices.getInvoiceType().name());
            httpUtilPost.add("invoiceTitle", mHInvoices.getInvoiceTitle());
            httpUtilPost.add("companyName", mHInvoices.getCompanyName());
            httpUtilPost.add("companyNumber", mHInvoices.getCompanyNumber());
            httpUtilPost.add("address", mHInvoices.getAddress());
            httpUtilPost.add("telphone", mHInvoices.getTelphone());
            httpUtilPost.add("bankName", mHInvoices.getBankName());
            httpUtilPost.add("accountNumber", mHInvoices.getAccountNumber());
            httpUtilPost.setProgressDialogEnable(this, true);

            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorMessage, int cmd, int state) {
                    Toast.makeText(AddOrSetInvorceActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int cmd) {
                    try {
                        Log.e("result", result);
                        BeanParent rsBeanParent = JSON.parseObject(result, BeanParent.class);
                        if (rsBeanParent != null && rsBeanParent.getResCode() == 100) {//操作成功
                            AddOrSetInvorceActivity.this.finish();
                        } else {
                            Toast.makeText(AddOrSetInvorceActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(AddOrSetInvorceActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public because the view binder calls it for both the back icon and the confirm button; the
     * view id picks the action, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.mReturnIV:
                    finish();
                    break;
                case R.id.mOKButtonTV:
                    onClickOK();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
