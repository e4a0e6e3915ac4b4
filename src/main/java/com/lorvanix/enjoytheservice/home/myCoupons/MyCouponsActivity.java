/*
 * Shows the user's coupons on two pager pages, usable and expired, each a CouponsUsedFragment
 * created with the flag "1" or "0". The radio group and the pager follow each other: showing a
 * page checks the matching radio button, and checking a button moves the pager. onCreate binds the
 * views before initView and initListener because both use the bound fields. The return button,
 * wired by the binder, closes the screen.
 */
package com.lorvanix.enjoytheservice.home.myCoupons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.home.myCoupons.fragment.CouponsUsedFragment;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.ViewPaperAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsActivity extends ParentActivity {

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    RadioButton mUsedRB;
    RadioButton mFailureRB;
    RadioGroup mRadioGroup;
    ViewPager mViewPaper;

    private CouponsUsedFragment mCouponsUsedFragment;//可用优惠券
    private CouponsUsedFragment mCouponsFailureFragment;//已失效优惠券
    ViewPaperAdapter mApdater = null;
    private List<Fragment> list;

    /**
     * Opens the coupon screen from the given activity without extras.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MyCouponsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons);
        // Must follow setContentView so the ids are found in the inflated layout.
        ButterKnife.bind(this);
        mTitleNameTV.setText("我的优惠券");
        mTitleSetTV.setVisibility(View.GONE);
        initView();
        initListener();
    }

    private void initView() {
        // Checked before initListener registers the group listener, so this does not move the
        // pager, which starts on page 0 anyway.
        mUsedRB.setChecked(true);
        mCouponsUsedFragment = CouponsUsedFragment.newInstance("1");
        mCouponsFailureFragment = CouponsUsedFragment.newInstance("0");
        list = new ArrayList<>();
        list.add(mCouponsUsedFragment);
        list.add(mCouponsFailureFragment);
        // List order sets the page index, 0 for usable and 1 for expired, and both listeners'
        // index checks depend on it.
        mApdater = new ViewPaperAdapter(getSupportFragmentManager(), list);
        mViewPaper.setAdapter(mApdater);
        mViewPaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Checking a button here fires the group listener, which then moves the pager to
                // the page it already shows.
                if (arg0 == 0)
                    mRadioGroup.check(R.id.mUsedRB);
                else if (arg0 == 1)
                    mRadioGroup.check(R.id.mFailureRB);
            }
        });
    }

    private void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mUsedRB) {
                    mViewPaper.setCurrentItem(0);
                } else if (checkedId == R.id.mFailureRB) {
                    mViewPaper.setCurrentItem(1);
                }
            }
        });
    }


    /**
     * Called when the return button is tapped; finishing the activity returns to the screen below
     * it.
     */
    public void onViewClicked() {
        finish();
    }
}
