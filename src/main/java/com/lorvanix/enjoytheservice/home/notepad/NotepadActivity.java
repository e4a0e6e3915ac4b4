/*
 * Hosts two note lists, notebooks and pending items, as pages of a ViewPager, with a radio group
 * acting as tabs. onCreate binds the views first and then sets the title texts. It then builds
 * both fragments into the shared list that backs the pager adapter, and finally links pager and
 * tabs in both directions. The title's right-hand text asks whichever fragment is on screen to
 * create a new entry through OnButtonClickListener.
 */
package com.lorvanix.enjoytheservice.home.notepad;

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
import com.lorvanix.enjoytheservice.home.notepad.fragment.NoteBookFragment;
import com.lorvanix.enjoytheservice.home.notepad.fragment.PendingFragment;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.ViewPaperAdapter;

import java.util.ArrayList;
import java.util.List;

public class NotepadActivity extends ParentActivity {


    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    RadioButton mNotebooksRB;
    RadioButton mPendingRB;
    RadioGroup mStationRadio;
    ViewPager mViewPaper;

    private NoteBookFragment noteBookFragment;
    private PendingFragment pendingFragment;
    /**
     * Index in this list matches both the page position and the radio buttons: 0 is notebooks and
     * 1 is pending. onViewClicked reads it by the pager's current item.
     */
    List<Fragment> list = new ArrayList<Fragment>();

    public static void startAction(Activity activity) {

        Intent in = new Intent(activity, NotepadActivity.class);
        activity.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notepad);
        // Binding must come before the init steps, because they all use the bound fields and would
        // otherwise hit null.
        ButterKnife.bind(this);
        initView();
        initFragment();
        initListener();
    }

    private void initView() {
        mTitleNameTV.setText("记事本");
        mTitleSetTV.setText("新建");
    }

    private void initFragment() {

        try {
            //初始默认值 为 记事本
            mNotebooksRB.setChecked(true);
            noteBookFragment = NoteBookFragment.newInstance();
            pendingFragment = PendingFragment.newInstance();
            list.add(noteBookFragment);
            list.add(pendingFragment);
            //设置viewPaper的适配器
            ViewPaperAdapter adapter = new ViewPaperAdapter(getSupportFragmentManager(), list);
            mViewPaper.setAdapter(adapter);
            //设置页面状态监听
            mViewPaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tabs in step with swipes. Checking a button then fires the group
                    // listener, which calls setCurrentItem with the page already shown.
                    if (position == 0) {
                        mStationRadio.check(R.id.mNotebooksRB);
                    } else if (position == 1) {
                        mStationRadio.check(R.id.mPendingRB);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {

        mStationRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button; any other id leaves the pager where it
                // is.
                if (i == R.id.mNotebooksRB) {
                    mViewPaper.setCurrentItem(0);
                } else if (i == R.id.mPendingRB) {
                    mViewPaper.setCurrentItem(1);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mTitleSetTV:
                //调用当前页面Fragment的新建记事本方法
                try {
                    // If the current fragment does not implement OnButtonClickListener, the cast
                    // throws ClassCastException, which is caught and only printed.
                    Fragment f = list.get(mViewPaper.getCurrentItem());
                    ((OnButtonClickListener) f).newNotepad();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
