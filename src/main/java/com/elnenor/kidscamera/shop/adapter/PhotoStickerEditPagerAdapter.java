/*
 * Lays out the photo editor's sticker pages as prebuilt FrameLayouts, with tab titles taken from a
 * parallel list of groups. The page count comes from the frame list, and each title is read from
 * the group list at the same position. Pages are attached and detached the same way in both
 * directions, with the view itself used as the page key.
 */
package com.elnenor.kidscamera.shop.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;

import java.util.List;

/**
 * One sticker page per group in the photo editor's sticker pop; the tab of a page shows its
 * group's name.
 */
public class PhotoStickerEditPagerAdapter extends PagerAdapter {
    private List<FrameLayout> mFrameLayoutList;
    private List<StaticStickerGroup> mStaticStickerGroupList;

    public PhotoStickerEditPagerAdapter(List<FrameLayout> frameLayoutList, List<StaticStickerGroup> staticStickerGroupList) {
        mFrameLayoutList = frameLayoutList;
        mStaticStickerGroupList = staticStickerGroupList;
    }

    @Override
    public int getCount() {
        // Only the frame list sets the page count, so the group list must hold at least as many
        // entries.
        return mFrameLayoutList == null ? 0 : mFrameLayoutList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout view = mFrameLayoutList.get(position);
        // The same FrameLayout object is reused when a page comes back, which is safe only because
        // destroyItem detaches it first.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Two pages show the same tab text if their groups share a name; a null group list throws
        // here.
        return mStaticStickerGroupList.get(position).getName();
    }
}
