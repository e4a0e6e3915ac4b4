/*
 * Shows either the service agreement or the privacy policy in a WebView, chosen by the Intent
 * action that one of the two static starters sets. onCreate binds the views, reads the action and
 * hides the second title text. It then loads the matching page URL from Interface and sets the
 * Chinese title to match. Any action other than SERVICR_AGREEMENT falls through to the privacy
 * policy.
 */
package com.lorvanix.enjoytheservice.home.mine.aboutUs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

/**
 * 隐私政策和服务协议
 */

public class ServiceAgreementActivity extends ParentActivity {
    private static final String SERVICR_AGREEMENT = "SERVICR_AGREEMENT";

    private static final String PRIVACYOOLICY = "PRIVACYOOLICY";

    /**
     * Both starters open this same screen; the action they set is the only thing that decides
     * which document loads.
     */
    public static void startActionForService(Activity activity) {
        Intent intent = new Intent(activity, ServiceAgreementActivity.class);
        intent.setAction(SERVICR_AGREEMENT);
        activity.startActivity(intent);
    }

    public static void startActionForPrivacyPolicy(Activity activity) {
        Intent intent = new Intent(activity, ServiceAgreementActivity.class);
        intent.setAction(PRIVACYOOLICY);
        activity.startActivity(intent);
    }

    WebView mWebView;
    TextView mTitleNameTV;
    TextView mTitleSetTV;

    private String mAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agreement);
        ButterKnife.bind(this);
        mAction = getIntent().getAction();

        // mTitleSetTV is hidden because this screen gives it no text or click handling.
        mTitleSetTV.setVisibility(View.GONE);

        try {
            mWebView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps pages opened from links inside this WebView.
            mWebView.setWebViewClient(new WebViewClient());
            if (mAction.equals(SERVICR_AGREEMENT)) {
                mWebView.loadUrl(Interface.serviceAgreement);
                mTitleNameTV.setText("服务协议");
            } else {
                mWebView.loadUrl(Interface.privacyPolicy);
                mTitleNameTV.setText("隐私政策");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Bound to the return icon by the binder; it closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
