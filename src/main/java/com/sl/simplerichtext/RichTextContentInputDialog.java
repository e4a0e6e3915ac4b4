/*
 * Bottom-anchored, screen-wide dialog with one text field for entering a text block. A caller may
 * preset content with setContent before showing, and onStart writes it into the field each time
 * the dialog starts. Pressing the add view hands the field's current text to the listener and
 * closes the dialog.
 */
package com.sl.simplerichtext;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.simplerichtext.config.SLHelper;

/**
 * 富文本文本内容输入框
 */
public class RichTextContentInputDialog extends Dialog {
    /**
     * Text to prefill; when it is null, onStart leaves the field as it is.
     */
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public RichTextContentInputDialog(Context context) {
        this(context, 0);
    }

    public RichTextContentInputDialog(Context context, int themeResId) {
        super(context, R.style.mDialogBase);
    }

    TextView mAddView;
    EditText mContentEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_rich_text_content_input_dialog);
        mAddView = (TextView) findViewById(R.id.mAddView);
        mContentEditText = (EditText) findViewById(R.id.mContentEditText);
        initListener();
    }

    private void initListener() {
        mAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onAddClicked(mContentEditText.getText().toString());
                }
                // Dismisses whether or not a listener is set.
                RichTextContentInputDialog.this.dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            if (content != null) {
                mContentEditText.setText(content);
            }
            // Bottom gravity plus the width from SLHelper.getScreenWidth make the dialog span the
            // screen along the bottom. Any failure is printed, and the dialog keeps its default
            // placement.
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            lp.width = SLHelper.getScreenWidth(this.getContext());
            window.setAttributes(lp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static interface OnButtonClickListener {
        void onAddClicked(String text);
    }

    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
