/*
 * Builds a sticker picker panel that slides up from the bottom of a RelativeLayout. The
 * constructor inflates the layout, binds the views, builds one StickerContentView page per sticker
 * group and links the ViewPager to the TabLayout. After that, addStickerView must be called to
 * attach the panel just below the parent's bottom edge. show and dismiss then animate translationY
 * up and back. setListId reloads groups from StaticStickerManager and opens the page of the given
 * group, and sticker choices reach the listener through each page.
 */
package com.elnenor.kidscamera.shop.views;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.listener.OnEditStickerSelectListener;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticSticker;
import com.elnenor.kidscamera.material.static_sticker.bean.StaticStickerGroup;
import com.elnenor.kidscamera.material.static_sticker.manager.StaticStickerManager;
import com.elnenor.kidscamera.shop.activity.MaterialActivity;
import com.elnenor.kidscamera.shop.adapter.PhotoStickerEditPagerAdapter;

import frame.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditStickerPop extends FrameLayout {

    private Context mContext;
    private ImageView mIv_disMiss_photoStickerEdit;
    private RelativeLayout mRl_store_photoStickerEdit;
    private View otherview_photostickeredit;
    private ObjectAnimator popInAnim, popOutAnim;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private Map<String, List<StaticSticker>> mStaticStickerMap;
    private List<StaticStickerGroup> mStaticStickerGroupList;
    /**
     * One page view per group, in the same order as mStaticStickerGroupList, which the pager
     * adapter also gets.
     */
    private List<FrameLayout> mFrameLayoutList = new ArrayList<>();
    private OnEditStickerSelectListener mListener;

    /**
     * Guards show and dismiss, so a second call in the same state starts no second animation.
     */
    private boolean isShow = false;
    /**
     * Index of the page last selected in the pager.
     */
    private int posit;
    /**
     * Group id whose page initData opens; null leaves the pager on its default page.
     */
    private String listId;

    private boolean isMultiPhoto;

    public EditStickerPop(@NonNull Context context,
                          boolean isMultiPhoto,
                          Map<String, List<StaticSticker>> staticStickerMap,
                          List<StaticStickerGroup> staticStickerGroupList,
                          OnEditStickerSelectListener listener) {
        super(context);
        this.isMultiPhoto = isMultiPhoto;
        this.mListener = listener;
        this.mContext = context;
        this.mStaticStickerMap = staticStickerMap;
        this.mStaticStickerGroupList = staticStickerGroupList;
        View view = inflate(context, R.layout.material_layout_pop_photo_edit_sticker, this);
        initView(view);
        initData();
        initEvent();
    }

    private void initView(View view) {
        otherview_photostickeredit = view.findViewById(R.id.otherview_photostickeredit);
        mIv_disMiss_photoStickerEdit = (ImageView) view.findViewById(R.id.iv_dismiss_photostickeredit);
        mRl_store_photoStickerEdit = (RelativeLayout) view.findViewById(R.id.rl_store_photostickeredit);
        mViewPager= (ViewPager) view.findViewById(R.id.edit_sticker_viewPager);
        mTabLayout= (TabLayout) view.findViewById(R.id.edit_sticker_tabLayout);
    }

    /**
     * Width -1 fills the parent, height -2 wraps the content. measure(0,0) passes unspecified
     * specs so the panel reports its natural height. A bottom margin of minus that height puts it
     * just below the parent's bottom edge, hidden until show lifts it. For example, a measured
     * height of 700 gives bottomMargin -700.
     */
    public void addStickerView(RelativeLayout mRlRoot) {
        mRlRoot.addView(this, -1, -2);
        RelativeLayout.LayoutParams lps=(RelativeLayout.LayoutParams)getLayoutParams();
        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        measure(0,0);
        lps.height=getMeasuredHeight();
        lps.bottomMargin=-lps.height;
        setLayoutParams(lps);

    }

    /**
     * Returns the full screen height from ScreenUtils, not the panel's own height.
     */
    public int getStickerHeight() {
        return ScreenUtils.getScreenTotalHeight(mContext);
    }

    /**
     * Clearing first lets a repeated call rebuild the pages instead of adding to them. If either
     * the map or the group list is null, the list stays empty but the pager keeps any adapter it
     * already had.
     */
    private void initData() {
        mFrameLayoutList.clear();
        if (mStaticStickerMap == null || mStaticStickerGroupList == null) {
            return;
        }
        for (int i = 0; i < mStaticStickerGroupList.size(); i++) {
            // Looks up each group's stickers in the map by group id; a group with no entry passes
            // null to its page.
            List<StaticSticker> staticStickerList = mStaticStickerMap.get(mStaticStickerGroupList.get(i).getStickerGroupId());
            StaticStickerGroup staticStickerGroup = mStaticStickerGroupList.get(i);
            StickerContentView stickerContentView = new StickerContentView(mContext, staticStickerList, mListener, staticStickerGroup.getDataGroup(), staticStickerGroup.isDown(), staticStickerGroup);

            mFrameLayoutList.add(stickerContentView);
        }
        // A new adapter is built on every call. setupWithViewPager then makes the tabs from it, so
        // tabs and pages always come from the same list.
        PhotoStickerEditPagerAdapter adapter = new PhotoStickerEditPagerAdapter(mFrameLayoutList, mStaticStickerGroupList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Every group is checked. If two groups share listId, the last match ends up as the
        // current page.
        for (int i = 0; i < mStaticStickerGroupList.size(); i++) {
            String id = mStaticStickerGroupList.get(i).getStickerGroupId();
            if (listId != null) {
                if (listId.equals(id)) {
                    mViewPager.setCurrentItem(i);
                }
            }
        }
    }

    private void initEvent() {
        mRl_store_photoStickerEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity, or this cast throws when the store button is
                // tapped.
                MaterialActivity.createActivity((Activity) mContext, 1, "edit_page");
            }
        });
        mIv_disMiss_photoStickerEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A tap on the area outside the sticker panel closes it, the same as the close icon.
        otherview_photostickeredit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                posit = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Replaces the data from the constructor with the downloaded and built-in groups held by the
     * StaticStickerManager singleton. It then rebuilds the pages and jumps to the page of the
     * given group.
     */
    public void setListId(String staticStickerGroupId) {
        mStaticStickerMap = StaticStickerManager.getInstance().getStaticStickerMap();
        mStaticStickerGroupList = StaticStickerManager.getInstance().getStaticStickerDownAndInnerGroupList();
        listId = staticStickerGroupId;
        initData();
    }

    public void show() {
        if (!isShow) {
            anim("in");
            isShow = true;
        }
    }

    public void dismiss() {
        if (isShow) {
            anim("out");
            isShow = false;
        }
    }

    /**
     * Each animator is made once and then reused. Its start value is the translationY at the
     * moment it is made, so later runs start from that same stored value. "in" moves to minus the
     * x670 dimension (upward), anything else moves back to 0, in 300 ms either way.
     */
    private void anim(String flag) {
        if (TextUtils.equals(flag, "in")) {
            if (popInAnim == null) {
                int y;
                if (isMultiPhoto)
                    y = -getStickerHeight() + (int) mContext.getResources().getDimension(R.dimen.x76);
                else
                    y = -getStickerHeight();
                popInAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), -(int) mContext.getResources().getDimension(R.dimen.x670)).setDuration(300);
            }
            popInAnim.start();
        } else {
            if (popOutAnim == null) {
                popOutAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), 0).setDuration(300);
            }
            popOutAnim.start();
        }
    }
}
