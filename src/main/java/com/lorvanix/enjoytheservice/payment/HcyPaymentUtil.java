package com.lorvanix.enjoytheservice.payment;

import android.app.Activity;
import android.util.Log;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.bean.BeanParent;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.inputPwd.PasswordPopupWindow;

import java.util.Locale;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * Pays orders from the wallet balance:
 * {@code init(activity).setOrderNO("A1,A2,").setPayTo(PayTo.Order).setOrderPayPrice(15.5)
 * [.setOrderNode(remark)].start(listener)} shows SelectPaymentMethodDialog with the price; for the
 * balance it asks the six-digit pay password (PasswordPopupWindow) and posts orderPay with the
 * order number(s), the user's bcn and the password. The server takes the price from the orders;
 * the one set here is only shown. WeChat and Alipay are not supported.
 * The listener hears onSuccess when the server paid (resCode 100), otherwise onFail(code, msg):
 * msg is null when the user closed the method dialog or the password window.
 */
public class HcyPaymentUtil {

    /** What is paid for; orders are paid through orderPay. */
    public enum PayTo {
        Order
    }

    public interface OnPaymentFinishListener {
        void onSuccess();

        /**
         * code: the server's resCode, the HTTP status of a failed request, the method code of an
         * unsupported method, CODE_CANCEL or CODE_ERROR. msg null: cancelled by the user.
         */
        void onFail(int code, String msg);
    }

    public static final int CODE_CANCEL = 0;
    public static final int CODE_ERROR = -1;

    private final Activity mActivity;
    private String mOrderNO;
    private PayTo mPayTo = PayTo.Order;
    private Double mOrderPayPrice;
    private String mOrderNode;
    private OnPaymentFinishListener mListener;

    private HcyPaymentUtil(Activity activity) {
        this.mActivity = activity;
    }

    public static HcyPaymentUtil init(Activity activity) {
        return new HcyPaymentUtil(activity);
    }

    /**
     * One order number, or several each followed by a comma ("A1,A2,").
     */
    public HcyPaymentUtil setOrderNO(String orderNO) {
        this.mOrderNO = orderNO;
        return this;
    }

    public HcyPaymentUtil setPayTo(PayTo payTo) {
        this.mPayTo = payTo;
        return this;
    }

    /**
     * The amount shown in the method dialog.
     */
    public HcyPaymentUtil setOrderPayPrice(Double orderPayPrice) {
        this.mOrderPayPrice = orderPayPrice;
        return this;
    }

    /**
     * The order's remark, shown as the dialog's note ("订单支付" without one).
     */
    public HcyPaymentUtil setOrderNode(String orderNode) {
        this.mOrderNode = orderNode;
        return this;
    }

    public HcyPaymentUtil start(OnPaymentFinishListener listener) {
        this.mListener = listener;
        String money = mOrderPayPrice == null ? "" : String.format(Locale.ROOT, "¥%.2f", mOrderPayPrice);
        String node = mOrderNode == null || mOrderNode.trim().isEmpty() ? "订单支付" : mOrderNode;
        SelectPaymentMethodDialog.into(mActivity).setMoney(money).setNode(node).start(new SelectPaymentMethodDialog.OnSelected() {
            @Override
            public void onOK(int payMethod) {
                pay(payMethod);
            }

            @Override
            public void onClear() {
                fail(CODE_CANCEL, null);
            }
        }).show();
        return this;
    }

    private void pay(int payMethod) {
        if (payMethod == SelectPaymentMethodDialog.PAY_BALANCE) {
            askPassword();
        } else {
            fail(payMethod, "未支持");
        }
    }

    /**
     * Posts once the sixth digit is in; closing the window before that cancels.
     */
    private void askPassword() {
        final boolean[] entered = {false};
        PasswordPopupWindow passwordPopupWindow = new PasswordPopupWindow(mActivity, new PasswordPopupWindow.OnPopWindowClickListener() {
            @Override
            public void onPopWindowClickListener(String pwd, boolean isFinish) {
                if (isFinish && !entered[0]) {
                    entered[0] = true;
                    httpOrderPay(pwd);
                }
            }
        }, "输入支付密码");
        passwordPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!entered[0]) {
                    fail(CODE_CANCEL, null);
                }
            }
        });
        passwordPopupWindow.show();
    }

    private void httpOrderPay(String pwd) {
        try {
            HttpUtilPost h = new HttpUtilPost();
            h.setUrl(Interface.orderPay);
            h.add("orderNO", mOrderNO);
            h.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            h.add("password", pwd);
            h.setProgressDialogEnable(mActivity, true);
            h.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int code, int requestCode) {
                    fail(code, "网络链接异常");
                }

                @Override
                public void onResponse(String data, int requestCode) {
                    Log.e(HcyPaymentUtil.class.getName(), data);
                    BeanParent result;
                    try {
                        result = JSON.parseObject(data, BeanParent.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        fail(CODE_ERROR, "支付失败");
                        return;
                    }
                    switch (result.getResCode()) {
                        case 100:
                            if (mListener != null) mListener.onSuccess();
                            break;
                        case 101:
                            fail(101, "支付密码错误");
                            break;
                        case 102:
                            fail(102, "余额不足");
                            break;
                        default:
                            fail(result.getResCode(), result.getErrorText() != null ? result.getErrorText() : "支付失败");
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Also when nobody is logged in (UserSession throws).
            e.printStackTrace();
            fail(CODE_ERROR, "支付失败");
        }
    }

    private void fail(int code, String msg) {
        if (mListener != null) mListener.onFail(code, msg);
    }
}
