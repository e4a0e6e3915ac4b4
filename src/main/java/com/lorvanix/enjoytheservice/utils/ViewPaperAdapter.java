/*
 * Backs a FragmentPagerAdapter with its own fragment list. The constructor copies the given list,
 * setFragments replaces it and addFragments appends to it; both of the latter call
 * notifyDataSetChanged so the pager re-reads getCount. A null list is ignored everywhere.
 */
package com.lorvanix.enjoytheservice.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPaperAdapter extends FragmentPagerAdapter {

    /**
     * Holds a copy, so later changes to the caller's list reach the pager only through
     * setFragments or addFragments.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public ViewPaperAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        if (list != null) {
            fragments.addAll(list);
        }
    }

    public void setFragments(List<Fragment> list) {
        if (list != null) {
            fragments.clear();
            fragments.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addFragments(List<Fragment> list) {
        if (list != null) {
            fragments.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        if(fragments != null) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
