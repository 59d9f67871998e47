/*
 * Feeds a ViewPager the fragments given through setFragmentList, one page per entry. As a
 * FragmentStatePagerAdapter it may destroy off-screen fragments and keep only their saved state.
 */
package com.elnenor.kidscamera.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a picture preview, one fragment per picture.
 */
public class PreviewVpAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragmentList = new ArrayList<>();

    public PreviewVpAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so the pager reads the new count. A null
     * list gives zero pages.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        mFragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
