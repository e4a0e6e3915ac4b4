/*
 * Shows a label, a five-star grade picker built from RadioButtons and a right-hand text in one
 * row, which it inflates from item_evaluate_linearlayout and adds to itself. The constructor reads
 * the styled attributes, inflates the row, draws the starting grade and gives each star a click
 * handler. Every grade change, whether from a star click or from setGrade, goes through
 * OnGradeChange, which notifies the listener, stores newGrade and redraws the stars. The
 * overridden setEnabled uses the star fields, so it only works after initView has found them.
 */
package com.lorvanix.enjoytheservice.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvanix.enjoytheservice.R;

/**
 *名称：评论控件
 */
public class EvaluateLinearLayout extends LinearLayout {
    private Context mContext;
    private TextView mLeftText;
    private TextView mReghtText;
    private RadioButton mStar1RB;
    private ImageView mStar1Image;
    private RadioButton mStar2RB;
    private ImageView mStar2Image;
    private RadioButton mStar3RB;
    private RadioButton mStar4RB;
    private RadioButton mStar5RB;
    /**
     * Used when the attribute is missing or empty; initView replaces it with the attribute value
     * whenever that value is non-empty.
     */
    private String leftText = "评价";
    private String reghtText;
    /**
     * Grade drawn when the view is built. initView reads it from the attributes with 5 as the
     * default, and nothing reads it after that.
     */
    private int defaultGrade = 5;
    /**
     * The grade the stars currently show. Star clicks compare against it so that re-selecting the
     * same star is skipped.
     */
    private int newGrade;
    private boolean enabled = true;

    private OnEvaluateGradeChangeListener onEvaluateGradeChangeListener;

    /**
     * Exceptions from initView are printed and swallowed. A failed setup therefore still yields a
     * view, but its star fields may be null.
     */
    public EvaluateLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try{
            mContext = context;
            initView(context, attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EvaluateLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public EvaluateLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context,@Nullable AttributeSet attrs) {
        try {
            if (Build.VERSION.SDK_INT < 18)
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // The getString/getInt/getBoolean indices are positions in the
            // R.styleable.EvaluateLinearLayout array, so they must follow that array's order if
            // attributes are added or renamed.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EvaluateLinearLayout);
            leftText = typedArray.getString(1);
            reghtText = typedArray.getString(2);
            defaultGrade = typedArray.getInt(0, 5);
            enabled = typedArray.getBoolean(3, true);

            if (leftText == null || leftText.length() == 0) {
                leftText = "评价";
            }
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The row is inflated without a parent and then added with MATCH_PARENT width and
            // WRAP_CONTENT height, so it spans the control's full width.
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_evaluate_linearlayout, null);

            mLeftText = layout.findViewById(R.id.mLeftText);
            mReghtText = layout.findViewById(R.id.mReghtText);
            mStar1RB = layout.findViewById(R.id.mStar1RB);
            mStar2RB = layout.findViewById(R.id.mStar2RB);
            mStar3RB = layout.findViewById(R.id.mStar3RB);
            mStar4RB = layout.findViewById(R.id.mStar4RB);
            mStar5RB = layout.findViewById(R.id.mStar5RB);

            // This call must come after the star lookups, because the overridden setEnabled
            // touches all five RadioButtons.
            setEnabled(enabled);

            this.addView(layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mLeftText.setText(leftText);
            mReghtText.setText(reghtText);
            newGrade = defaultGrade;
            // No listener can have been registered yet during construction, so the initial grade
            // is drawn without a callback.
            OnGradeChange(newGrade);

            mStar1RB.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the star that already matches the grade does nothing, so the
                    // listener only hears about real changes.
                    if (newGrade != 1)
                        OnGradeChange(1);
                }
            });

            mStar2RB.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newGrade != 2)
                        OnGradeChange(2);
                }
            });

            mStar3RB.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newGrade != 3)
                        OnGradeChange(3);
                }
            });

            mStar4RB.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newGrade != 4)
                        OnGradeChange(4);
                }
            });

            mStar5RB.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newGrade != 5)
                        OnGradeChange(5);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener){
        super.setOnClickListener(onClickListener);
    }

    /**
     * The listener runs before newGrade is stored and the stars are redrawn. Inside the callback,
     * getNewGrade() still returns the previous grade.
     */
    private void OnGradeChange(int newGrade) {
        try {
            if (onEvaluateGradeChangeListener != null)
                onEvaluateGradeChangeListener.onChanged(newGrade);
            this.newGrade = newGrade;
            mStar5RB.setChecked(false);
            mStar4RB.setChecked(false);
            mStar3RB.setChecked(false);
            mStar2RB.setChecked(false);
            mStar1RB.setChecked(false);
            // Check every star up to and including the chosen grade
            switch (newGrade) {
                // The cases have no break until case 1, so each one falls through to the lower
                // stars. For grade 3, stars 3, 2 and 1 are checked, while 4 and 5 stay cleared
                // from the reset above. A grade outside 1 to 5 matches no case, so every star
                // stays unchecked while newGrade still holds that value.
                case 5:
                    mStar5RB.setChecked(true);
                case 4:
                    mStar4RB.setChecked(true);
                case 3:
                    mStar3RB.setChecked(true);
                case 2:
                    mStar2RB.setChecked(true);
                case 1:
                    mStar1RB.setChecked(true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnEvaluateGradeChangeListener(OnEvaluateGradeChangeListener onEvaluateGradeChangeListener) {
        this.onEvaluateGradeChangeListener = onEvaluateGradeChangeListener;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        mLeftText.setText(leftText);
    }

    /**
     * The float becomes text through string concatenation, so 4.5f shows "4.5" and 5f shows "5.0".
     */
    public void setReghtText(float reghtText) {
        this.reghtText = reghtText + "";
        mReghtText.setText(reghtText + "");
    }

    /**
     * Only stores the value. The stars are drawn from defaultGrade once, in initView, so use
     * setGrade to change what is shown.
     */
    public void setDefaultGrade(int defaultGrade) {
        this.defaultGrade = defaultGrade;
    }

    public int getNewGrade() {
        return newGrade;
    }

    /**
     * Takes the same path as a star click, including the listener callback, but without the
     * same-grade check.
     */
    public void setGrade(int newGrade) {
        OnGradeChange(newGrade);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        mStar5RB.setEnabled(enabled);
        mStar4RB.setEnabled(enabled);
        mStar3RB.setEnabled(enabled);
        mStar2RB.setEnabled(enabled);
        mStar1RB.setEnabled(enabled);
    }

    public interface OnEvaluateGradeChangeListener {
        void onChanged(int grade);
    }
}
