/*
 * Screen where the user picks an electronic or paper invoice for an order and attaches saved
 * invoice details to it. onCreate fills the title bar, makes the detail fields read-only, prefills
 * the last confirmed email from shared preferences and, when launched with an order, restores its
 * invoice state. Clicks go through onViewClicked, which starts an invoice or address chooser whose
 * answers return in onActivityResult. onClickedOk writes the chosen type, email or address, and
 * invoice into every order. It then returns the whole order object to the caller.
 */
package com.lorvanix.enjoytheservice.homeChildModule.invoices;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanOrderReadyResult;
import com.lorvanix.enjoytheservice.bean.HInvoices;
import com.lorvanix.enjoytheservice.bean.OrderAddress;
import com.lorvanix.enjoytheservice.home.mine.setting.MyAddressActivity;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import java.util.regex.Pattern;

/**
 * 订单发票信息
 */
public class OrderInvoiceActivity extends ParentActivity {
    /**
     * Result code passed to setResult on confirm. A caller has to compare against this value, not
     * against RESULT_OK.
     */
    public static final int RESULT_CODE = 13688;
    public static final String ARG_RESULT = "ARG_RESULT";
    private static final String ARG_ACTION = "action";
    private static final String ORDER_READY_KEY = "BeanOrderReadyResult";
    /**
     * One request code is shared by the invoice chooser and the address chooser, so
     * onActivityResult tells them apart only by their result codes.
     */
    private final int REQUEST_CODE = 9619;

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    ImageView mTitleSearchIV;
    RadioButton mEInvoiceRB;
    RadioButton mPaperInvoiceRB;
    RadioGroup mInvoiceTypeRG;
    LinearLayout mToInvoiceData;
    RadioButton mIsDetailedRB;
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
    EditText mAddresseeEmail;
    LinearLayout mEmailLL;
    TextView mAddressStartTV;
    TextView mAddressNameTV;
    LinearLayout mAddressLL;


    /**
     * Intent action from the launcher. Only the ARG_ACTION launch sets mOrderReady, and only then
     * does confirm return a result.
     */
    private String action;
    private BeanOrderReadyResult mOrderReady;
    private HInvoices mHInvoices;
    /**
     * Address shown on the paper-invoice row. It starts as the order's first listed address and is
     * replaced by the order's own address or by a chooser result.
     */
    private OrderAddress mPaperInvoiceAddress;

    /**
     * Preference file and key that keep the last email the user confirmed, so the next visit
     * starts with it filled in.
     */
    private String INVOICE_EMAIL_FILE_NAME = "InvoiceEMallFileName";
    private String INVOICE_EMAIL = "InvoiceEMallName";
    SharedPreferences invoiceEMallFerences;


    /**
     * 开发票信息入口
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, OrderInvoiceActivity.class);
        activity.startActivity(intent);
    }



    /**
     * The order is passed as a Serializable extra, and the activity reads it back under the same
     * key in onCreate.
     */
    public static void startActivityForResult(Activity activity, int code, BeanOrderReadyResult BeanOrderReadyResult) {
        Intent intent = new Intent(activity, OrderInvoiceActivity.class);
        intent.setAction(ARG_ACTION);
        intent.putExtra(ORDER_READY_KEY, BeanOrderReadyResult);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_invoice);
        ButterKnife.bind(this);
        // Any exception in setup, for example an order with an empty address or order list, is
        // printed and leaves the screen partly filled.
        try {
            action = getIntent().getAction();

            mTitleNameTV.setText("开具发票");
            mTitleSearchIV.setVisibility(View.GONE);
            mTitleSetTV.setText("确定");
            mEmailLL.setVisibility(View.VISIBLE);
            mAddressLL.setVisibility(View.GONE);

            invoiceEMallFerences = getSharedPreferences(INVOICE_EMAIL_FILE_NAME, MODE_PRIVATE);

            // Returns null when no email was ever saved, and the field then keeps its layout
            // default.
            String email = invoiceEMallFerences.getString(INVOICE_EMAIL, null);

            if (email != null) {
                mAddresseeEmail.setText(email);
            }

            // Locks the invoice detail fields before any values are written, so they only display
            // what was chosen from the invoice list.
            setInvoiceET();

            // The saved email is prefilled first so that an electronic-invoice order's own email,
            // set in setInvoiceData, overwrites it.
            if (ARG_ACTION.equals(action)) {
                mOrderReady = (BeanOrderReadyResult) getIntent().getSerializableExtra(ORDER_READY_KEY);
                setPaperInvoiceAddress(mOrderReady.getListAddress().get(0));
                if (mOrderReady.getListOrder().get(0).getInvoice() != null) {
                    setInvoiceData();
                }
            }

            // Registered after setInvoiceData, so the programmatic setChecked there does not fire
            // it; that is why setInvoiceData toggles the email and address rows itself. An unknown
            // id changes nothing.
            mInvoiceTypeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    if (id == R.id.mEInvoiceRB) {
                        mEmailLL.setVisibility(View.VISIBLE);
                        mAddressLL.setVisibility(View.GONE);
                    } else if (id == R.id.mPaperInvoiceRB) {
                        mEmailLL.setVisibility(View.GONE);
                        mAddressLL.setVisibility(View.VISIBLE);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置发票信息
     */
    private void setInvoiceData() {

        BeanOrderReadyResult.Order order = mOrderReady.getListOrder().get(0);
        Log.e("order.getPaperInvoice()",""+order.getPaperInvoice());
        if (order.getPaperInvoice() == 0) {
            mEInvoiceRB.setChecked(true);
            mEmailLL.setVisibility(View.VISIBLE);
            mAddressLL.setVisibility(View.GONE);
            mAddresseeEmail.setText(order.getEmail());
        } else if (order.getPaperInvoice() == 1) {
            mPaperInvoiceRB.setChecked(true);
            mEmailLL.setVisibility(View.GONE);
            mAddressLL.setVisibility(View.VISIBLE);
            setPaperInvoiceAddress(order.getAddress());
        }
        mHInvoices = order.getInvoice();
        setInvoices();
    }

    /**
     * Joins province, city, area and street with no separator, so parts "P", "C", "A" and "No.1
     * Road" display as "PCANo.1 Road".
     */
    private void setPaperInvoiceAddress(OrderAddress outsideAddress) {
        this.mPaperInvoiceAddress = outsideAddress;
        mAddressNameTV.setText(mPaperInvoiceAddress.getName());
        mAddressStartTV.setText(mPaperInvoiceAddress.getProvince() + mPaperInvoiceAddress.getCity() + mPaperInvoiceAddress.getArea() + mPaperInvoiceAddress.getAddress());
    }

    /**
     * Exceptions thrown by the handlers, including those from onClickedOk, are caught and printed
     * here, so a failed confirm leaves the screen open.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.mReturnIV:
                    finish();
                    break;
                case R.id.mTitleSetTV:
                    onClickedOk();
                    break;
                case R.id.mToInvoiceData:
                    InvoiceListActivity.startActivityForResult(this, REQUEST_CODE);
                    break;
                case R.id.mAddressLL:
                    MyAddressActivity.startActionForChooseAddress(this, REQUEST_CODE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点确定时
     */
    private void onClickedOk() {
        // Applies the screen's choices to every order in mOrderReady. The email format and the
        // presence of an invoice are checked only on the first pass, and later orders reuse the
        // same email, address and invoice. A failed check shows a toast and returns before any
        // result is set. If neither radio button is checked, the paper flag and contact fields of
        // the orders are left untouched.
        boolean first = true;
        for (BeanOrderReadyResult.Order order : mOrderReady.getListOrder()) {

            if (mInvoiceTypeRG.getCheckedRadioButtonId() == R.id.mEInvoiceRB){
                order.setPaperInvoice(0);
                String email = mAddresseeEmail.getText().toString();
                if (first) {
                    if (email.length() == 0 || !Pattern.matches("[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)*@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+", email)) {
                        Toast.makeText(this, "请输入正确格式的邮箱", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The email is saved only after it passes the check, and apply writes it
                    // asynchronously.
                    SharedPreferences.Editor mEditor = invoiceEMallFerences.edit();
                    mEditor.putString(INVOICE_EMAIL, email);
                    mEditor.apply();
                }
                order.setEmail(email);
            }

            else if (mInvoiceTypeRG.getCheckedRadioButtonId() == R.id.mPaperInvoiceRB){
                order.setPaperInvoice(1);
                order.setAddress(mPaperInvoiceAddress);
            }


            // This check runs after the first order's paper flag and email or address were already
            // set, so a missing invoice returns with that first order partly updated.
            if (first && mHInvoices == null) {
                Toast.makeText(this, "请选择发票信息", Toast.LENGTH_SHORT).show();
                return;
            }
            order.setInvoice(mHInvoices);
            first = false;
        }
        // The same mOrderReady object, now edited in place, is sent back under ARG_RESULT.
        if (action.equals(ARG_ACTION)) {
            Intent intent = new Intent();
            intent.putExtra(ARG_RESULT, mOrderReady);
            setResult(RESULT_CODE, intent);
            finish();
        }
    }

    /**
     * Does nothing until an invoice is chosen. An enterprise invoice shows the company fields and
     * an individual invoice shows only the title. Each branch hides the other layout so switching
     * between invoice types leaves one visible.
     */
    private void setInvoices() {
        try {
            if (mHInvoices == null) return;
            mTitleTypeLayout.setVisibility(View.VISIBLE);
            if (mHInvoices.getInvoiceType() == HInvoices.InvoiceType.Enterprise) {
                mCompanyInvoiceLayout.setVisibility(View.VISIBLE);
                mMyInvoiceLayout.setVisibility(View.GONE);
                mTitleTypeTV.setText("企业");
                mCompanyName.setText(mHInvoices.getCompanyName());
                mCompanyNumberET.setText(mHInvoices.getCompanyNumber());
                mAddressET.setText(mHInvoices.getAddress());
                mTelphoneET.setText(mHInvoices.getTelphone());
                mBankNameET.setText(mHInvoices.getBankName());
                mAccountNumberET.setText(mHInvoices.getAccountNumber());
            } else if (mHInvoices.getInvoiceType() == HInvoices.InvoiceType.Individual) {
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
     * Clearing the key listener stops typing, and disabling stops focus. Together they turn the
     * edit texts into display fields.
     */
    private void setInvoiceET() {
        try {
            mMyTitle.setEnabled(false);
            mMyTitle.setKeyListener(null);
            mCompanyName.setEnabled(false);
            mCompanyName.setKeyListener(null);
            mCompanyNumberET.setEnabled(false);
            mCompanyNumberET.setKeyListener(null);
            mAddressET.setEnabled(false);
            mAddressET.setKeyListener(null);
            mTelphoneET.setEnabled(false);
            mTelphoneET.setKeyListener(null);
            mBankNameET.setEnabled(false);
            mBankNameET.setKeyListener(null);
            mAccountNumberET.setEnabled(false);
            mAccountNumberET.setKeyListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other result code, such as a cancelled chooser, are ignored, and the
        // current invoice and address are kept.
        if (requestCode == REQUEST_CODE) {
            try {
                // result of choosing an invoice
                if (resultCode == 5476) {
                    // Reads the chosen invoice from the same ARG_RESULT key this screen uses for
                    // its own result. onActivityResult already runs on the main thread, so the
                    // Runnable runs at once.
                    mHInvoices = (HInvoices) data.getSerializableExtra(ARG_RESULT);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setInvoices();
                        }
                    });
                }
                // result of choosing an address
                if(resultCode == 39312){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The address chooser's result replaces the paper-invoice address
                            // shown on the row and is written into the orders on confirm.
                            setPaperInvoiceAddress((OrderAddress) data.getSerializableExtra(ARG_RESULT));
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
