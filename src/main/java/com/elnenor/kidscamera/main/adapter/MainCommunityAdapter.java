/*
 * Hands a ViewPager the fragments passed to the constructor, one page per list entry in list
 * order. The list is kept as given, and a null list yields zero pages.
 */
package com.elnenor.kidscamera.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the family tab: the time flow and the big moments.
 */
public class MainCommunityAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public MainCommunityAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
