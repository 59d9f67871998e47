/*
 * Serves a fixed list of prebuilt pages to a ViewPager; each page's key object is the view itself,
 * so isViewFromObject is a plain identity test. A null list counts as no pages, and views are
 * reused, never inflated here.
 */
package com.elnenor.kidscamera.photoedit.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elnenor.kidscamera.photoedit.view.BurstView;

import java.util.List;

/**
 * Pages of the burst edit screen: one BurstView per photo, made once by the activity and kept.
 */
public class BurstPagerAdapter extends PagerAdapter {
    private final List<BurstView> mViewList;

    public BurstPagerAdapter(List<BurstView> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BurstView view = mViewList.get(position);
        // destroyItem only detaches a view, so a page is added back only when it has no parent.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
