/*
 * Shows a centered consent dialog with two text blocks. The first block has red, tappable titles
 * that open the service agreement or privacy policy screen through ServiceAgreementActivity; the
 * second block is plain text. onCreate inflates the layout, builds the spanned text and wires the
 * buttons, and onStart sizes the window before it appears. The OK and cancel buttons each notify
 * their listener if one was set, then dismiss the dialog. Callers create the dialog with the
 * single-argument constructor or HDialogBuilder, chain the setters, then call show.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.home.mine.aboutUs.ServiceAgreementActivity;

public class ServiceAgreementDialog extends Dialog {

    private TextView mTextView1;
    private TextView mTextView2;

    private TextView mDialogCancelB;

    private TextView mDialogOKB;

    private ConstraintLayout mConstraint;

    /**
     * Activity that the link spans use to start the agreement screens and that onCreate uses to
     * read resources; only the single-argument constructor assigns it.
     */
    private Activity context;

    public interface OnServiceAgreementClickListener {
        void onServiceAgreement();
    }

    public interface OnPrivacyPolicyvClickListener {
        void onPrivacyPolicy();
    }

    public interface OnCancelButtonClickListener {
        void onCancel();
    }

    public interface OnOkButtonClickListener {
        void onOk(String text);
    }

    private OnServiceAgreementClickListener onServiceAgreementClickListener;

    private OnPrivacyPolicyvClickListener onPrivacyPolicyvClickListener;

    private OnCancelButtonClickListener onCancelButtonClickListener;

    private OnOkButtonClickListener onOkButtonClickListener;

    /**
     * Applies the HDialog style and keeps the activity for the link taps and resource lookups in
     * onCreate.
     */
    public ServiceAgreementDialog(Activity context) {
        super(context, R.style.HDialog);
        this.context = context;
    }

    public ServiceAgreementDialog setOnServiceAgreementClickListener(OnServiceAgreementClickListener onServiceAgreementClickListener) {
        this.onServiceAgreementClickListener = onServiceAgreementClickListener;
        return this;
    }

    public ServiceAgreementDialog setOnPrivacyPolicyvClickListener(OnPrivacyPolicyvClickListener onPrivacyPolicyvClickListener) {
        this.onPrivacyPolicyvClickListener = onPrivacyPolicyvClickListener;
        return this;
    }

    public ServiceAgreementDialog setOnOkButtonClickListener(OnOkButtonClickListener onClickListener) {
        this.onOkButtonClickListener = onClickListener;
        return this;
    }

    public ServiceAgreementDialog setOnCancelButtonClickListener(OnCancelButtonClickListener onClickListener) {
        this.onCancelButtonClickListener = onClickListener;
        return this;
    }

    public ServiceAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        getWindow().setGravity(Gravity.CENTER);
        // Width becomes the default display's width minus 200 pixels, so a 1080-px display gives
        // an 880-px dialog. The attributes are written back with setAttributes so the change takes
        // effect.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // 使用不推荐的api
        attributes.width = wm.getDefaultDisplay().getWidth() - 200;
        getWindow().setAttributes(attributes);
        // Tapping outside does not close the dialog; this call leaves the back key's default
        // cancel behaviour unchanged.
        setCanceledOnTouchOutside(false);
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_agreement);

        // Each id must exist in dialog_service_agreement, otherwise findViewById returns null and
        // the setText and setOnClickListener calls below fail.
        mTextView1 = (TextView) findViewById(R.id.mTextView1);
        mTextView2 = (TextView) findViewById(R.id.mTextView2);
        mDialogCancelB = (TextView) findViewById(R.id.mDialogCancelB);
        mDialogOKB = (TextView) findViewById(R.id.mDialogOKB);
        mConstraint = (ConstraintLayout) findViewById(R.id.mConstraint);

        mTextView2.setText("在您使用享服的服务前，请您务必仔细阅读《服务协议》和《隐私政策》和的详情内容。如您同意，请点击“同意”并开始使用我们的服务");


        // The text is built in a SpannableStringBuilder so the two titles can carry click and
        // colour spans.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append("感谢您使用享服。为保护您的个人信息安全，我们将依据享服的《服务协议》和《隐私政策》来帮助您了解：我们如何收集个人信息，如何使用及储存个人信息，以及您想有的相关权力");

        ClickableSpan SpanServiceAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ServiceAgreementActivity.startActionForService(context);
            }
        };

        ClickableSpan SpanPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                ServiceAgreementActivity.startActionForPrivacyPolicy(context);
            }
        };

        // Offsets 28 to 34 (end exclusive) cover the six characters of the bracketed
        // service-agreement title in the text above, and 35 to 41 cover the bracketed
        // privacy-policy title. Any edit before or inside those titles must move these offsets, or
        // the links land on the wrong characters.
        spannableStringBuilder.setSpan(SpanServiceAgreement,28,34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(SpanPrivacyPolicy,35,41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each range gets its own ForegroundColorSpan instance, because setting one span object a
        // second time moves it to the new range instead of adding it.
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#f55f5f"));

        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#f55f5f")), 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan2, 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTextView1.setHighlightColor(context.getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the titles
        // are coloured but not clickable.
        mTextView1.setMovementMethod(LinkMovementMethod.getInstance());

        mTextView1.setText(spannableStringBuilder);



        mDialogOKB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOkButtonClickListener != null) {
                    // The OK listener always receives null as its text argument.
                    onOkButtonClickListener.onOk(null);
                }
                // dismiss runs whether or not a listener is set, so the OK button always closes
                // the dialog.
                dismiss();
            }
        });

        mDialogCancelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelButtonClickListener != null) {
                    onCancelButtonClickListener.onCancel();
                }
                dismiss();
            }
        });
    }






    @Override
    public void show() {
        super.show();
    }

    /**
     * Both factory methods do the same thing: they call the single-argument constructor, so either
     * one returns a dialog with the activity stored.
     */
    public static class HDialogBuilder {

        public static ServiceAgreementDialog builderInputDialog(Activity context) {

            ServiceAgreementDialog hxDialog = new ServiceAgreementDialog(context);

            return hxDialog;
        }

        public static ServiceAgreementDialog builder(Activity context) {


            ServiceAgreementDialog hxDialog = new ServiceAgreementDialog(context);

            return hxDialog;
        }
    }


}
