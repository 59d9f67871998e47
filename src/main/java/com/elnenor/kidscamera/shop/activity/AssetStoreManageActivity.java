/*
 * Shows filter and/or sticker management pages as tabs over a NoScrollViewPager, chosen by the
 * AssetStoreMode int in the launch bundle: 0 shows filters only, 1 stickers only, and 2 both, with
 * stickers first. Setup runs only after storage permission is granted. Each fragment reports its
 * selection state through a SelectItemListener, which sets its select-all button's label, alpha
 * and enabled flag. Tapping that button tells the fragment to select all when the label reads 全选
 * and to clear the selection otherwise.
 */
package com.elnenor.kidscamera.shop.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.activity.OnPermissionResultListener;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.shop.adapter.AssetManagePAdapter;
import com.elnenor.kidscamera.shop.fragment.FilterManageFragment;
import com.elnenor.kidscamera.shop.fragment.StickerManagerFragment;
import com.elnenor.kidscamera.shop.listener.SelectItemListener;

import frame.activity.BaseActivity;
import frame.view.AlphaTextView;
import frame.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源管理界面，根据传入的 AssetStoreMode 实例化对应的管理页
 */
public class AssetStoreManageActivity extends BaseActivity {
    @BindView(R.id.iv_back_assetstoremanageactivity)
    public AlphaTextView mBack;
    @BindView(R.id.tv_allselect_assetstoremanageactivity)
    AlphaTextView mSelectSticker;
    @BindView(R.id.select_filter_select_all)
    AlphaTextView mSelectFilter;
    @BindView(R.id.asset_store_manager_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_vp_assetstoremanageactivity)
    NoScrollViewPager mViewPager;
    private List<Fragment> fragList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private StickerManagerFragment stickerManagerFragment;
    private FilterManageFragment filterManageFragment;

    /**
     * The activity must be a BaseActivity, or the cast throws. The mode is packed under the key
     * that initData reads back.
     */
    public static void createActivity(Activity activity, int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("AssetStoreMode", mode);
        ((BaseActivity) activity).goToActivity(AssetStoreManageActivity.class, bundle);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_assetstoremanage);
        ButterKnife.bind(this);
        // A refusal shows a short toast and closes the screen before any pages are built.
        initPermission();
    }

    private void initPermission() {
        checkPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionResultListener() {
            @Override
            public void permissionResult(boolean isSuccess) {
                if (isSuccess) {
                    initData();
                    initEvent();
                } else {
                    Toast.makeText(AssetStoreManageActivity.this, "请允许权限", Toast.LENGTH_SHORT).show();
                    AssetStoreManageActivity.this.finish();
                }
            }
        });
    }

    private void initData() {
        // The mode arrives inside the base_data bundle extra. A missing key reads as 0, which
        // selects the filter page.
        Bundle bundle = getIntent().getBundleExtra("base_data");
        int mode = bundle.getInt("AssetStoreMode");
        if (mode == 0) {
            filterManageFragment = new FilterManageFragment();
            fragList.add(filterManageFragment);
            titleList.add("滤镜");
            // The selected and normal tab text colors are the same, so the single tab does not
            // change color.
            mTabLayout.setTabTextColors(getResources().getColor(R.color.kids_color_333333), getResources().getColor(R.color.kids_color_333333));
            mSelectSticker.setVisibility(View.GONE);
            mSelectFilter.setVisibility(View.VISIBLE);
        } else if (mode == 1) {
            stickerManagerFragment = new StickerManagerFragment();
            fragList.add(stickerManagerFragment);
            titleList.add("贴纸");
            mTabLayout.setTabTextColors(getResources().getColor(R.color.kids_color_333333), getResources().getColor(R.color.kids_color_333333));
            mSelectSticker.setVisibility(View.VISIBLE);
            mSelectFilter.setVisibility(View.GONE);
        } else if (mode == 2) {
            // In mode 2 the tab colors stay as the layout sets them, and both buttons keep their
            // layout visibility until a page is selected.
            stickerManagerFragment = new StickerManagerFragment();
            fragList.add(stickerManagerFragment);
            filterManageFragment = new FilterManageFragment();
            fragList.add(filterManageFragment);
            titleList.add("贴纸");
            titleList.add("滤镜");
        } else {
            exitFinish();
        }
        // Fragments and titles are paired by index, so both lists must be filled in the same
        // order.
        AssetManagePAdapter assetManagePAdapter = new AssetManagePAdapter(getSupportFragmentManager(), fragList, titleList);
        mViewPager.setAdapter(assetManagePAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to the sticker button and page 1 to the filter button, which matches
                // the order used in mode 2.
                if (position == 0) {
                    mSelectSticker.setVisibility(View.VISIBLE);
                    mSelectFilter.setVisibility(View.GONE);
                } else if (position == 1) {
                    mSelectSticker.setVisibility(View.GONE);
                    mSelectFilter.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only fragments created for this mode get a listener. The other field stays null.
        if (filterManageFragment != null) {
            filterManageFragment.setSelectItemListener(new SelectItemListener() {
                @Override
                public void selectAll(boolean isSelectAll, boolean canClick) {
                    mSelectFilter.setEnabled(canClick);
                    // A disabled button is dimmed to 0.3 alpha. The label tells the next tap what
                    // to do.
                    mSelectFilter.setAlpha(canClick ? 1 : 0.3f);
                    mSelectFilter.setText(isSelectAll ? "取消全选" : "全选");
                }
            });
        }
        if (stickerManagerFragment != null) {
            stickerManagerFragment.setSelectItemListener(new SelectItemListener() {
                @Override
                public void selectAll(boolean isSelectAll, boolean canClick) {
                    mSelectSticker.setEnabled(canClick);
                    mSelectSticker.setAlpha(canClick ? 1f : 0.3f);
                    mSelectSticker.setText(isSelectAll ? "取消全选" : "全选");
                }
            });
        }
    }

    public void initEvent() {

    }

    @OnClick({R.id.iv_back_assetstoremanageactivity, R.id.tv_allselect_assetstoremanageactivity, R.id.select_filter_select_all})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back_assetstoremanageactivity:
                finish();
                break;
            case R.id.tv_allselect_assetstoremanageactivity:
                // The 全选 label means select everything; any other label clears the selection. The
                // fragment's listener callback then updates the label.
                stickerManagerFragment.selectAllOrNot(mSelectSticker.getText().toString().equals("全选"));
                break;
            case R.id.select_filter_select_all:
                filterManageFragment.selectAllOrNot(mSelectFilter.getText().toString().equals("全选"));
                break;
            default:
                break;
        }
    }
}
