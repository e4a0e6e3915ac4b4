package com.lorvanix.enjoytheservice.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvanix.enjoytheservice.R;

/**
 * Bottom dialog to choose how to pay: shows the note and the amount and offers WeChat, Alipay
 * and the wallet balance (chosen at first). "确认支付" reports the chosen method's code to
 * OnSelected.onOK; "取消", back or a tap outside report onClear. Either closes the dialog.
 */
public class SelectPaymentMethodDialog extends Dialog {

    /** Method codes passed to OnSelected.onOK. */
    public static final int PAY_WECHAT = 0x1111;
    public static final int PAY_ALIPAY = 0x2222;
    public static final int PAY_BALANCE = 0x3333;

    private String mMoney;
    private String mNode;
    private OnSelected mOnSelected;

    private SelectPaymentMethodDialog(Activity activity) {
        super(activity, R.style.mDialogBase);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mOnSelected != null) {
                    mOnSelected.onClear();
                }
            }
        });
    }

    public static SelectPaymentMethodDialog into(Activity activity) {
        return new SelectPaymentMethodDialog(activity);
    }

    /**
     * The amount as shown, e.g. "¥100.0".
     */
    public SelectPaymentMethodDialog setMoney(String money) {
        this.mMoney = money;
        return this;
    }

    /**
     * What is paid for, e.g. "开通诚信用户".
     */
    public SelectPaymentMethodDialog setNode(String node) {
        this.mNode = node;
        return this;
    }

    /**
     * Set the listener; show() then opens the dialog.
     */
    public SelectPaymentMethodDialog start(OnSelected onSelected) {
        this.mOnSelected = onSelected;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_payment_method);
        ((TextView) findViewById(R.id.mPayNodeTV)).setText(mNode);
        ((TextView) findViewById(R.id.mPayMoneyTV)).setText(mMoney);
        final RadioGroup methods = findViewById(R.id.mPayMethodRG);
        findViewById(R.id.mPayCancelTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.mPayOkTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = methods.getCheckedRadioButtonId();
                int payMethod;
                if (checked == R.id.mPayWeChatRB) {
                    payMethod = PAY_WECHAT;
                } else if (checked == R.id.mPayAliPayRB) {
                    payMethod = PAY_ALIPAY;
                } else {
                    payMethod = PAY_BALANCE;
                }
                dismiss();
                if (mOnSelected != null) {
                    mOnSelected.onOK(payMethod);
                }
            }
        });
    }

    /**
     * Docked at the bottom at full width, as high as its content.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnSelected {
        /**
         * payMethod: PAY_WECHAT (4369), PAY_ALIPAY (8738) or PAY_BALANCE (13107).
         */
        void onOK(int payMethod);

        /**
         * Closed without choosing.
         */
        void onClear();
    }
}
