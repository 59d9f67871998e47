/*
 * Pages through a list of ready-made camera-line views. A page's view is attached to the pager
 * when it is created and detached when destroyed. Because the same view object is reused, it must
 * be detached before it can be attached again.
 */
package com.elnenor.kidscamera.shop.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elnenor.kidscamera.shop.views.CameraLineView;

import java.util.List;

/**
 * One camera-line view per page; the views are made by the caller and only added and removed here.
 */
public class CameraLineFragmentAdapter extends PagerAdapter {
    private Context context;
    private List<CameraLineView> dataList;

    public CameraLineFragmentAdapter(Context context, List<CameraLineView> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list is shown as no pages instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so a plain identity check
        // matches them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CameraLineView view = dataList.get(position);
        // The view is attached here and detached in destroyItem; adding a view that still has a
        // parent would throw.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
