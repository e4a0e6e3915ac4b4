/*
 * Shows a bottom-anchored, screen-wide dialog with a title and two text blocks, closed by a return
 * icon. Callers chain setTitleText, setUpText and setDownText, then show it. onCreate inflates
 * dialog_wholesale, binds the views through WholesaleDialog$$ViewBinder and copies the three
 * strings into them. onStart resizes the window by screen orientation each time the dialog starts.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.config.DensityUtil;

/**
 * 批发说明对话框
 */

public class WholesaleDialog extends KBDialogParent1 {

    // 由 WholesaleDialog$$ViewBinder 绑定
    TextView title;

    ImageView mReturnIV;

    private String titleText = "批发优惠说明";

    private String upText = "";

    private String downText = "";

    TextView mTextUp;
    TextView mTextDown;

    public WholesaleDialog(Context context) {
        super(context, R.style.HDialog);
    }

    public static WholesaleDialog init(Context context) {
        return new WholesaleDialog(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wholesale);
        ButterKnife.bind(this);

        // The texts are copied only here, and onCreate runs once per dialog instance, so setters
        // called after the first show do not change what is displayed.
        title.setText(titleText);

        mTextUp.setText(upText);

        mTextDown.setText(downText);

        mReturnIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keeps the dialog and its views, so a later show reuses them without running
                // onCreate again.
                hide();
            }
        });
    }

    public WholesaleDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public WholesaleDialog setUpText(String upText) {
        this.upText = upText;
        return this;
    }

    public WholesaleDialog setDownText(String downText) {
        this.downText = downText;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = DensityUtil.getScreenWidth(getContext());
        // Height is a share of the screen height: 30% in portrait and 50% in landscape. A
        // 2000-px-tall portrait screen gives 600 px, and the int cast drops any fraction.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            params.height = (int) (DensityUtil.getScreenHeight(getContext()) * 0.3f);
        } else {
            //横屏
            params.height = (int) (DensityUtil.getScreenHeight(getContext()) * 0.5f);
        }
        window.setAttributes(params);

    }
}
