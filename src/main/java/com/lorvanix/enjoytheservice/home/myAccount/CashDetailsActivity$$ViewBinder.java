/*
 * Attaches the views of CashDetailsActivity's layout to its fields and sends taps on the return
 * button to its onClick; ButterKnife uses it when the activity calls ButterKnife.bind(this). bind
 * looks up each view by id in source through the finder, checks its type with castView and stores
 * it in the matching field. unbind sets the same fields back to null, after which the activity
 * must not touch them. bind must run after the content view is set, because it looks views up by
 * id.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * T is bounded by CashDetailsActivity, so a subclass of the activity can use this binder for its
 * inherited fields.
 */
public class CashDetailsActivity$$ViewBinder<T extends CashDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The return view goes into a local variable because it is needed twice: once to fill
        // mReturnIV and once to attach the click listener.
        view = (View) finder.findRequiredView(source, R.id.mReturnIV, "field 'mReturnIV' and method 'onClick'");
        target.mReturnIV = (ImageView) finder.castView(view, R.id.mReturnIV, "field 'mReturnIV'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap on the return button calls onClick, and so finish(), only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Every remaining line follows the same steps: findRequiredView fails if the id is absent,
        // and castView fails if the view is not a TextView, RelativeLayout or LinearLayout as the
        // field needs. Changing a view's type in the layout without changing the field therefore
        // fails here, not later in showView.
        target.mTitleNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTitleNameTV, "field 'mTitleNameTV'"), R.id.mTitleNameTV, "field 'mTitleNameTV'");
        target.mTitleSetTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTitleSetTV, "field 'mTitleSetTV'"), R.id.mTitleSetTV, "field 'mTitleSetTV'");
        target.mCashStatusTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashStatusTV, "field 'mCashStatusTV'"), R.id.mCashStatusTV, "field 'mCashStatusTV'");
        target.mCashMoneyTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashMoneyTV, "field 'mCashMoneyTV'"), R.id.mCashMoneyTV, "field 'mCashMoneyTV'");
        target.mCashPoundageTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashPoundageTV, "field 'mCashPoundageTV'"), R.id.mCashPoundageTV, "field 'mCashPoundageTV'");
        target.mCashTimeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashTimeTV, "field 'mCashTimeTV'"), R.id.mCashTimeTV, "field 'mCashTimeTV'");
        target.mCashLogNOTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashLogNOTV, "field 'mCashLogNOTV'"), R.id.mCashLogNOTV, "field 'mCashLogNOTV'");
        target.mCashBankTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashBankTV, "field 'mCashBankTV'"), R.id.mCashBankTV, "field 'mCashBankTV'");
        target.mCashAccountNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashAccountNameTV, "field 'mCashAccountNameTV'"), R.id.mCashAccountNameTV, "field 'mCashAccountNameTV'");
        target.mCashAccountNumTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashAccountNumTV, "field 'mCashAccountNumTV'"), R.id.mCashAccountNumTV, "field 'mCashAccountNumTV'");
        target.mLogNOLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mLogNOLayout, "field 'mLogNOLayout'"), R.id.mLogNOLayout, "field 'mLogNOLayout'");
        target.mPoundageLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mPoundageLayout, "field 'mPoundageLayout'"), R.id.mPoundageLayout, "field 'mPoundageLayout'");
        target.mFileTimeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mFileTimeLayout, "field 'mFileTimeLayout'"), R.id.mFileTimeLayout, "field 'mFileTimeLayout'");
        target.mCashFailTimeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashFailTimeTV, "field 'mCashFailTimeTV'"), R.id.mCashFailTimeTV, "field 'mCashFailTimeTV'");
        target.mCashTime1TV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashTime1TV, "field 'mCashTime1TV'"), R.id.mCashTime1TV, "field 'mCashTime1TV'");
        target.mCashingTimeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashingTimeTV, "field 'mCashingTimeTV'"), R.id.mCashingTimeTV, "field 'mCashingTimeTV'");
        target.mCashSuccessTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashSuccessTV, "field 'mCashSuccessTV'"), R.id.mCashSuccessTV, "field 'mCashSuccessTV'");
        target.mCashFailReasonTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashFailReasonTV, "field 'mCashFailReasonTV'"), R.id.mCashFailReasonTV, "field 'mCashFailReasonTV'");
        target.mCashSuccessTimeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCashSuccessTimeTV, "field 'mCashSuccessTimeTV'"), R.id.mCashSuccessTimeTV, "field 'mCashSuccessTimeTV'");
        target.mLinearLayout3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mLinearLayout3, "field 'mLinearLayout3'"), R.id.mLinearLayout3, "field 'mLinearLayout3'");
        // There is no castView step because the field is a plain View, so any view type with this
        // id is accepted.
        target.mLineTV2 = (View) finder.findRequiredView(source, R.id.mLineTV2, "field 'mLineTV2'");
        target.mCircleTV3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCircleTV3, "field 'mCircleTV3'"), R.id.mCircleTV3, "field 'mCircleTV3'");
    }

    @Override
    public void unbind(T target) {
        target.mReturnIV = null;
        target.mTitleNameTV = null;
        target.mTitleSetTV = null;
        target.mCashStatusTV = null;
        target.mCashMoneyTV = null;
        target.mCashPoundageTV = null;
        target.mCashTimeTV = null;
        target.mCashLogNOTV = null;
        target.mCashBankTV = null;
        target.mCashAccountNameTV = null;
        target.mCashAccountNumTV = null;
        target.mLogNOLayout = null;
        target.mPoundageLayout = null;
        target.mFileTimeLayout = null;
        target.mCashFailTimeTV = null;
        target.mCashTime1TV = null;
        target.mCashingTimeTV = null;
        target.mCashSuccessTV = null;
        target.mCashFailReasonTV = null;
        target.mCashSuccessTimeTV = null;
        target.mLinearLayout3 = null;
        target.mLineTV2 = null;
        target.mCircleTV3 = null;
    }
}
