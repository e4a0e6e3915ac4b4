/*
 * Hosts two DisputeFragment tabs inside myFrameLayout, one built with the flag CanApple and one
 * with Appled, and a radio group switches between them. onCreate binds the views, sets the title,
 * and opens the CanApple tab before checking its button. setFragment creates each tab on first use
 * and hands it to openFragment. openFragment hides the tab shown before and then shows or adds the
 * new one, so both tabs stay alive and keep their state across switches.
 */
package com.lorvanix.enjoytheservice.myChildModule.disputes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.myChildModule.disputes.fragment.DisputeFragment;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

public class DisputesApplyListActivity extends ParentActivity {
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mTitleTV;
    ImageView mTitleSearchIV;
    RadioButton mCanApplyRB;
    RadioButton mAppledRB;
    RadioGroup mDisputeRG;
    FrameLayout myFrameLayout;

    private DisputeFragment canAppleFragment;   // 能申请片段
    private DisputeFragment appledFragment;     // 已申请片段
    /**
     * Tab currently shown; openFragment compares against it to skip a repeated switch and to know
     * which tab to hide.
     */
    private Fragment viewFragmet;


    public static void startActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, DisputesApplyListActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disputes_apply_list);
        ButterKnife.bind(this);

        try {
            ButterKnife.bind(this);
            mTitleSetTV.setVisibility(View.GONE);
            mTitleSearchIV.setVisibility(View.VISIBLE);
            mTitleNameTV.setText("交易反馈");
            mTitleSearchIV.setVisibility(View.GONE);
            // The tab is opened before its button is checked. setFragment has already installed
            // the listener by then, so checking the button calls setFragment("CanApple") again,
            // which finds that tab already shown and commits nothing.
            setFragment("CanApple");
            mCanApplyRB.setChecked(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Each call creates the DisputeFragment for the flag on first use and reinstalls the tab listener,
     * replacing the previous one. An unknown flag opens nothing.
     */
    private void setFragment(String flag) {
        switch (flag) {
            case "CanApple":
                if (canAppleFragment == null)
                    canAppleFragment = DisputeFragment.newInstance("CanApple");
                openFragment(canAppleFragment);
                break;

            case "Appled":
                if (appledFragment == null)
                    appledFragment = DisputeFragment.newInstance("Appled");
                openFragment(appledFragment);
                break;
            default:
                break;
        }

        // The listener is installed here rather than in onCreate, so group changes reach
        // setFragment only after its first call.
        mDisputeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mCanApplyRB:
                        setFragment("CanApple");
                        break;
                    case R.id.mAppledRB:
                        setFragment("Appled");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void openFragment(DisputeFragment fragment) {
        if (fragment == null)
            return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // Example: the first switch from CanApple to Appled hides CanApple and adds Appled;
        // switching back hides Appled and shows CanApple, which is already added.
        if (fragment != viewFragmet) {
            if (viewFragmet != null)
                fragmentTransaction.hide(viewFragmet);
            if (fragment.isAdded())
                fragmentTransaction.show(fragment);
            else
                fragmentTransaction.add(R.id.myFrameLayout, fragment);
            fragmentTransaction.commit();
            viewFragmet = fragment;
        }
    }


    public void onViewClicked(View view) {
        // Only the return icon is handled; any other id, including the search icon the binder also
        // routes here, falls through and does nothing.
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
        }
    }
}
