/*
 * Bottom menu dialog with two choices, writing text or adding an image, reported through
 * OnButtonClickListener. Clicking either choice closes the dialog. setFontVisibility has to be
 * called before show, because onStart is where the text button's visibility is applied.
 */
package com.sl.simplerichtext;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sl.simplerichtext.config.SLHelper;

/**
 * 富文本菜单选择框
 */
public class RichTextMenuDialog extends Dialog implements View.OnClickListener {
    public RichTextMenuDialog(Context context) {
        this(context, 0);
    }

    public RichTextMenuDialog(Context context, int themeResId) {
        super(context, R.style.mDialogBase);
    }

    /**
     * Read in onStart, so a change takes effect the next time the dialog starts.
     */
    private boolean fontVisibility = true;

    public void setFontVisibility(boolean fontVisibility) {
        this.fontVisibility = fontVisibility;
    }

    ImageView mBtnFontView;
    ImageView mBtnImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_rich_text_menu_dialog);
        mBtnFontView = (ImageView) findViewById(R.id.mBtnFontView);
        mBtnFontView.setOnClickListener(this);
        mBtnImageView = (ImageView) findViewById(R.id.mBtnImageView);
        mBtnImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id. The dialog is dismissed
        // afterwards even when no listener is set.
        if (v.getId() == R.id.mBtnFontView) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onFontClicked();
            }
        } else if (v.getId() == R.id.mBtnImageView) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onImageClicked();
            }
        }
        RichTextMenuDialog.this.dismiss();
    }

    public static interface OnButtonClickListener {
        /**
         * 点击了编写文本按钮
         */
        void onFontClicked();

        /**
         * 点击了编写图片按钮
         */
        void onImageClicked();

    }

    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            // Bottom padding of 260 pixels on the decor view raises the menu content above the
            // bottom edge of the screen-wide window.
            window.getDecorView().setPadding(0, 0, 0, 260);
            lp.width = SLHelper.getScreenWidth(this.getContext());
            window.setAttributes(lp);
            // Hides the text button when fontVisibility is false, leaving only the image choice.
            if (fontVisibility) {
                mBtnFontView.setVisibility(View.VISIBLE);
            } else {
                mBtnFontView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
