/*
 * Shows the activity list as three pages of a ViewPager, each page an ActivityFragment, with a
 * radio group kept in step with the pager in both directions. Swiping checks the matching radio
 * button, and checking a button moves the pager. The title action opens the filter screen, which
 * calls getScreen back through ActivityScreen, and the filter is then passed to every fragment in
 * list. The order of list (all, hot, mine) is the page index that both mappings rely on.
 */
package com.lorvanix.enjoytheservice.activity;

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
import com.lorvanix.enjoytheservice.activity.fragment.ActivityFragment;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.ViewPaperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表页面
 */
public class ActivitiesActivity extends ParentActivity implements ActivityScreen{
    /**
     * Package-visible so the generated binder can assign these views during ButterKnife.bind in
     * onCreate.
     */
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    RadioButton mAllRB;
    RadioButton mHotRB;
    RadioButton mMineRB;
    RadioGroup mRadioGroup;
    ViewPager mViewPager;
    private ActivityFragment allFragment,hotsFragment,mineFragment;
    /**
     * Page order matches the tab indices 0, 1 and 2 used by both listeners.
     */
    List<Fragment> list = new ArrayList<>();
    private ViewPaperAdapter mAdapter;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, ActivitiesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities);
        ButterKnife.bind(this);
        // Checked before initListener installs the group listener, so this does not move the
        // pager; page 0 is where it starts anyway.
        mAllRB.setChecked(true);
        mTitleNameTV.setText("活动");
        mTitleSetTV.setText("筛选");
        // The pager and its fragments must exist before the radio listener can call
        // setCurrentItem.
        initView();
        initListener();
    }

    private void initView() {
        // Any failure while building the pages is printed and swallowed, which can leave list
        // empty and the pager without an adapter.
        try {
            // The three pages are created the same way and differ only by their position in list.
            allFragment = ActivityFragment.newInstance();
            hotsFragment = ActivityFragment.newInstance();
            mineFragment = ActivityFragment.newInstance();
            list.add(allFragment);
            list.add(hotsFragment);
            list.add(mineFragment);
            mAdapter = new ViewPaperAdapter(this.getSupportFragmentManager(), list);
            mViewPager.setAdapter(mAdapter);

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions outside 0 to 2 leave the group unchanged. Checking here fires the
                    // group listener, which asks for the page already shown.
                    if (position == 0) {
                        mRadioGroup.check(R.id.mAllRB);
                    } else if (position == 1) {
                        mRadioGroup.check(R.id.mHotRB);
                    } else if (position == 2) {
                        mRadioGroup.check(R.id.mMineRB);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //tab监听
    private void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int index) {
                // The placeholder stays in place for an id not listed below, and then the pager is
                // not moved.
                int currentTabIndex = -100000;
                if (index == R.id.mAllRB) {
                    currentTabIndex = 0;
                    mViewPager.setCurrentItem(currentTabIndex);
                } else if (index == R.id.mHotRB) {
                    currentTabIndex = 1;
                    mViewPager.setCurrentItem(currentTabIndex);
                } else if (index == R.id.mMineRB) {
                    currentTabIndex = 2;
                    mViewPager.setCurrentItem(currentTabIndex);
                }
            }
        });
    }

    /**
     * Reached through the binder's listeners; ids other than the two below are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mTitleSetTV:
                // This activity is handed over so the filter screen can report back to it through
                // getScreen.
                ActivitiesScreenActivity.startAction(ActivitiesActivity.this);
                break;

        }
    }

    /**
     * ActivityScreen callback from the filter screen: every tab's next load (on its start, as this
     * screen comes back) sends the filter.
     */
    @Override
    public void getScreen(String city, String times, String prices, String content) {
        // The cast holds because initView puts only ActivityFragment instances in list; an empty
        // list makes this do nothing.
        for (Fragment fragment : list) ((ActivityFragment) fragment).setScreen(city, times, prices, content);
    }
}
