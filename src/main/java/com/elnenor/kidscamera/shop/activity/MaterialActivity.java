/*
 * Hosts the material store as two swiped pages, filters first and stickers second, each with a tab
 * title. onBaseCreate finds the views and wires the clicks, then initData reads the page and
 * caller from the Intent that createActivity built. The same startFrom value is handed to both
 * page fragments. The manage button opens the manage screen for whichever page is showing. A
 * RESULT_OK coming back from a screen this activity started closes the store and passes that
 * result on.
 */
package com.elnenor.kidscamera.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.shop.adapter.AssetManagePAdapter;
import com.elnenor.kidscamera.shop.fragment.FilterFragment;
import com.elnenor.kidscamera.shop.fragment.StickerFragment;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材商店：滤镜页(0)和贴纸页(1)。startFrom 传给详情页，决定"立即使用"后的去向。
 */
public class MaterialActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page indexes match the order in which initData adds the fragments, so they double as
     * ViewPager positions.
     */
    public static final int PAGE_FILTER = 0;
    public static final int PAGE_STICKER = 1;

    private AlphaImageView mBack;
    private AlphaTextView mManage;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Kept in step with titleList: index i of each list describes the same page.
     */
    private List<Fragment> fragList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Read once from the Intent in initData and then only copied into the fragments.
     */
    private String mStartFrom;

    /**
     * @param page      the page shown first, PAGE_FILTER or PAGE_STICKER
     * @param startFrom the calling screen, handed on to the details screens
     */
    public static void createActivity(Activity activity, int page, String startFrom) {
        Intent intent = new Intent(activity, MaterialActivity.class);
        // The extra keys "page" and "startFrom" must match the ones initData reads back.
        intent.putExtra("page", page);
        intent.putExtra("startFrom", startFrom);
        activity.startActivity(intent);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // Sets the fullscreen window flag before setContentView, so the layout is first drawn
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.material_activity_store);
        mBack = (AlphaImageView) findViewById(R.id.iv_back_materialactivity);
        mManage = (AlphaTextView) findViewById(R.id.tv_manage_materialactivity);
        mTabLayout = (TabLayout) findViewById(R.id.tl_tab_materialactivity);
        mViewPager = (ViewPager) findViewById(R.id.vp_vp_materialactivity);
        mBack.setOnClickListener(this);
        mManage.setOnClickListener(this);
        // Runs after every view is looked up, because initData uses mViewPager and mTabLayout.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        mStartFrom = intent.getStringExtra("startFrom");
        // A missing extra falls back to the filter page.
        int page = intent.getIntExtra("page", PAGE_FILTER);

        FilterFragment filterFragment = new FilterFragment();
        // Set on the fragment object before it is added, so the fragment holds the value once it
        // is created.
        filterFragment.startFrom = mStartFrom;
        StickerFragment stickerFragment = new StickerFragment();
        stickerFragment.startFrom = mStartFrom;
        // The filter page is added first and the sticker page second, matching PAGE_FILTER = 0 and
        // PAGE_STICKER = 1.
        fragList.add(filterFragment);
        titleList.add(getString(R.string.shop_tab_filter));
        fragList.add(stickerFragment);
        titleList.add(getString(R.string.shop_tab_sticker));

        mViewPager.setAdapter(new AssetManagePAdapter(getSupportFragmentManager(), fragList, titleList));
        // Called after the adapter is set, so the tabs take their titles from the adapter's
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        // Selected last, once the adapter and tabs exist; an out-of-range page is clamped by
        // ViewPager to the first or last page.
        mViewPager.setCurrentItem(page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_materialactivity:
                exitFinish();
                break;
            case R.id.tv_manage_materialactivity:
                // 管理当前页的素材：滤镜页打开滤镜管理(0)，贴纸页打开贴纸管理(1)
                AssetStoreManageActivity.createActivity(this, mViewPager.getCurrentItem() == PAGE_FILTER ? 0 : 1);
                break;
            default:
                break;
        }
    }

    /**
     * A details screen answers RESULT_OK once it has handed its material to the screen that
     * opened the store, so the store closes too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Passes the returned data on unchanged as this activity's own result, then closes.
            setResult(RESULT_OK, data);
            exitFinish();
        }
    }
}
