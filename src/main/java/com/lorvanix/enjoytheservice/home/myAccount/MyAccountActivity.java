/*
 * Shows a two-page account screen, wallet first and integral second, and keeps a ViewPager and a
 * RadioGroup in step with each other. onCreate inflates the layout, binds the views, checks the
 * wallet button, builds the pager, and only then wires the radio listener. The pager listener maps
 * a page index to a button id, and the radio listener maps a button id back to a page index. The
 * back image closes the activity.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.home.myAccount.fragment.AccountIntegralFragment;
import com.lorvanix.enjoytheservice.home.myAccount.fragment.AccountWalletFragment;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.ViewPaperAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAccountActivity extends ParentActivity {

    ImageView mAccountBackIv;
    RadioButton mRBwallet;
    RadioButton mRBintegral;
    RadioGroup mStationRadio;
    ViewPager mViewPaper;

    ViewPaperAdapter mApdater = null;

    private AccountWalletFragment accountWalletFragment;
    private AccountIntegralFragment accountIntegralFragment;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if this activity is already in the task, the activities
     * above it are cleared instead of stacking a second copy.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MyAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaccount);
        ButterKnife.bind(this);
        // This runs before initListener, so checking the wallet button does not call
        // setCurrentItem; the pager opens on page 0 anyway, so the two match.
        mRBwallet.setChecked(true);
        initView();
        initListener();
    }

    private void initView() {
        try {
            accountWalletFragment = AccountWalletFragment.newInstance();
            accountIntegralFragment = AccountIntegralFragment.newInstance();
            // List order fixes the page indexes: 0 is wallet and 1 is integral. Both listeners
            // below depend on these indexes.
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(accountWalletFragment);
            fragments.add(accountIntegralFragment);
            mApdater = new ViewPaperAdapter(getSupportFragmentManager(), fragments);
            mViewPaper.setAdapter(mApdater);
            mViewPaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // For example, swiping to page 1 checks RB_integral; the radio listener then
                    // calls setCurrentItem(1) on the page already shown. Indexes other than 0 and
                    // 1 leave the group unchanged.
                    if (position == 0) {
                        mStationRadio.check(R.id.RB_wallet);
                    } else if (position == 1) {
                        mStationRadio.check(R.id.RB_integral);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            // A failure here is only printed, so the pager may be left without an adapter or
            // listener while the activity keeps running.
            e.printStackTrace();
        }
    }

    private void initListener() {
        mStationRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, including the -1 that RadioGroup reports on clearing,
                // leaves the page unchanged.
                if (checkedId == R.id.RB_wallet) {
                    mViewPaper.setCurrentItem(0);
                } else if (checkedId == R.id.RB_integral) {
                    mViewPaper.setCurrentItem(1);
                }
            }
        });
    }

    /**
     * Called by the binder's debounced click on the back image.
     */
    public void onViewClicked() {
        finish();
    }
}
