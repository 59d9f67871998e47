/*
 * The ViewPager is handed the prebuilt content views themselves. Each page's key object is its own
 * view, so isViewFromObject is an identity test, and destroyItem removes exactly the view that
 * instantiateItem added.
 */
package com.elnenor.kidscamera.camera.stickerfilterpopu.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elnenor.kidscamera.camera.stickerfilterpopu.view.ActStickerContentView;

import java.util.List;

/**
 * Pages of the AR sticker pop: one ActStickerContentView per sticker group, in list order.
 */
public class CameraActStickerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<ActStickerContentView> viewList;

    public CameraActStickerPagerAdapter(Context context, List<ActStickerContentView> viewList) {
        this.context = context;
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // The same view instance is used every time its page is created, so destroyItem must
        // remove it before it is added again; ViewGroup.addView rejects a view that still has a
        // parent.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
