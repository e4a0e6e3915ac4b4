/*
 * Builds the Discover tab: a ViewPager of two feed pages kept in step with a two-button
 * RadioGroup, plus a messages entry with a dot for stored unread chat messages. The dot is
 * recomputed from storage each time the fragment starts. In between, haveNewNews can turn it on
 * from outside.
 */
package com.lorvanix.enjoytheservice.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.home.discover.fragment.DiscoverFollowFragment;
import com.lorvanix.enjoytheservice.tcp.news.NewsListActivity;
import com.lorvanix.enjoytheservice.utils.ViewPaperAdapter;
import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.service.HChartMessageService;

import java.util.ArrayList;
import java.util.List;

/**
 * Discover tab: the blog feed in two pages, all posts and posts of the stores the user follows,
 * each a DiscoverFollowFragment. The title bar holds the messages entry with its unread dot.
 */
public class DiscoverFragment extends Fragment {

    /**
     * blogGet "type" of each page.
     */
    public static final String TYPE_ALL = "ALL";
    public static final String TYPE_FOLLOW = "FOLLOW";

    /**
     * Unread dot on the messages entry; null until onCreateView runs.
     */
    TextView mMessageDianDianTV;
    RadioGroup mDiscoverRadio;
    ViewPager mViewPager;

    /**
     * Gives the fragment an empty argument Bundle; nothing is read from it.
     */
    public static DiscoverFragment newInstance() {
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        mMessageDianDianTV = (TextView) view.findViewById(R.id.mMessageDianDianTV);
        mDiscoverRadio = (RadioGroup) view.findViewById(R.id.mDiscoverRadio);
        mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);

        // The messages entry opens the news list. The dot is not cleared here; it is recomputed on
        // the next onStart.
        view.findViewById(R.id.mtoNews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsListActivity.startAction(getActivity());
            }
        });

        // Page order matters: index 0 is the all feed and 1 the follow feed, matching the two
        // radio ids used below.
        List<Fragment> pages = new ArrayList<>();
        pages.add(DiscoverFollowFragment.newInstance(TYPE_ALL));
        pages.add(DiscoverFollowFragment.newInstance(TYPE_FOLLOW));
        mViewPager.setAdapter(new ViewPaperAdapter(getChildFragmentManager(), pages));
        // Checked before the checked-change listener is set, so this first check does not move the
        // pager.
        mDiscoverRadio.check(R.id.mAllRB);
        // Swipes and button taps update each other. The exchange stops after one round, because
        // checking the button already checked, or selecting the page already current, fires no
        // further change.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mDiscoverRadio.check(position == 0 ? R.id.mAllRB : R.id.mFollowRB);
            }
        });
        mDiscoverRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than mFollowRB selects page 0.
                mViewPager.setCurrentItem(checkedId == R.id.mFollowRB ? 1 : 0);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the dot catches up with messages that were read elsewhere.
        getNotRedeMessage();
    }

    /**
     * Shows the dot while unread chat messages are stored.
     */
    private void getNotRedeMessage() {
        // Hidden first, so an empty list, a null list or a thrown exception all leave the dot
        // hidden.
        mMessageDianDianTV.setVisibility(View.GONE);
        try {
            List<HChartMessage> messageList = HChartMessageService.getAllNotRedMessage();
            if (messageList != null && messageList.size() > 0) {
                mMessageDianDianTV.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 有新消息了
     */
    public void haveNewNews() {
        // Null before onCreateView, and then the call is ignored.
        if (mMessageDianDianTV != null) {
            mMessageDianDianTV.setVisibility(View.VISIBLE);
        }
    }
}
