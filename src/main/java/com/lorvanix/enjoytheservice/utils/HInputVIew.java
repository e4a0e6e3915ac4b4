/*
 * Wraps a labelled input field with a clear button, inflated from layout_input_view and added to
 * fill this RelativeLayout. The constructor reads the styled attributes first; initView then
 * applies them and registers this object as the EditText's TextWatcher. After that, each edit runs
 * afterTextChanged, which keeps the clear button visible only while there is text. Pressing the
 * button empties the field, which hides the button again through the same watcher.
 */
package com.lorvanix.enjoytheservice.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.config.DensityUtil;

public class HInputVIew extends RelativeLayout implements TextWatcher {
    TextView label;
    EditText editText;
    ImageView close;
    float textSize;
    CharSequence labelText;
    CharSequence contentText;
    String inputType;
    float maxLengthPhone;
    float maxLengthIdCard;

    public HInputVIew(Context context) {
        this(context, null);
    }

    public HInputVIew(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HInputVIew(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        // The indices passed to getDimension/getText/getString are positions in
        // R.styleable.HInputVIew. textSize falls back to DensityUtil.sp2px(context, 14) and is
        // later applied in pixels to both the label and the field.
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.HInputVIew, style, 0);
        textSize = a.getDimension(3, DensityUtil.sp2px(context, 14.0F));
        labelText = a.getText(2);
        contentText = a.getText(0);
        maxLengthPhone = a.getDimension(5, 11.0F);
        maxLengthIdCard = a.getDimension(4, 18.0F);
        inputType = a.getString(1);
        a.recycle();
        // Errors from initView are printed and swallowed. The setters and getters below assume it
        // completed.
        try {
            initView(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(final Context context) {
        @SuppressLint("InflateParams") View rootView = LayoutInflater.from(context).inflate(R.layout.layout_input_view, null);
        label = rootView.findViewById(R.id.label);
        label.setText(labelText);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText = rootView.findViewById(R.id.content);
        // The initial text is set before the watcher is added at the next step but one, so
        // afterTextChanged does not run for it.
        editText.setText(contentText);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText.addTextChangedListener(this);
        // Only the values text, phone and number change the input type. Any other value, or no
        // attribute at all, keeps the layout's own type.
        if (inputType != null) {
            if (inputType.equals("text")) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (inputType.equals("phone")) {
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (inputType.equals("number")) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        close = rootView.findViewById(R.id.close);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        addView(rootView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The watcher never saw the initial text, so the clear button's starting visibility is set
        // here from contentText instead.
        if (contentText == null || contentText.length() == 0) {
            close.setVisibility(GONE);
        } else {
            close.setVisibility(VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Non-empty text shows the clear button and empty text hides it. For example, typing
            // one character shows it, and the button's own setText("") hides it again.
            if (s.length() > 0) {
                if (!editText.equals("")) {
                    if (!TextUtils.isEmpty(editText.getText())) {
                        if (close != null) {
                            close.setVisibility(VISIBLE);
                        }
                    }
                }
            } else {
                if (TextUtils.isEmpty(editText.getText())) {
                    if (close != null) {
                        close.setVisibility(GONE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Does not call super, so only the field and the button change. Enabling always shows the
        // clear button, even when the field is empty, until the next edit hides it.
        editText.setEnabled(enabled);
        close.setEnabled(enabled);
        if (enabled) {
            close.setVisibility(VISIBLE);
        } else {
            close.setVisibility(GONE);
        }
    }

    public void setLabelText(CharSequence text) {
        this.label.setText(text);
    }

    public CharSequence getLabelText() {
        return label.getText();
    }

    public void setText(CharSequence text) {
        this.editText.setText(text);
    }

    /**
     * Returns the field's live Editable, so changes made through it show in the view and run the
     * watcher.
     */
    public Editable getText() {
        return this.editText.getText();
    }

    public EditText getEditText() {
        return this.editText;
    }

    public ImageView getImageView() {
        return this.close;
    }
}
