/*
 * Shows a full-screen, swipeable preview of the photos being published, with one
 * PublishPreviewFragment per entry, built from the entry's URL and touch labels, plus a
 * current/total counter. createActivity packs the list and the start position into the intent.
 * onBaseCreate reads them back before it builds the fragments and the pager, because both depend
 * on mData and mPosition. Opening and closing both pass zero to overridePendingTransition, so
 * neither is animated.
 */
package com.elnenor.kidscamera.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.adapter.PreviewVpAdapter;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.personal_center.views.PhotoViewPager;
import com.elnenor.kidscamera.publish.fragment.PublishPreviewFragment;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//发布 预览页面
public class PublishPreviewActivity extends BaseActivity {
    private List<Fragment> mFragments;
    private List<LabelInfoBean.DataBean> mData;
    private int mPosition;
    /**
     * Keys shared by createActivity and initData; the two must match.
     */
    private static String KEY_PUBLISH_POSITION = "KEY_PUBLISH_POSITION";
    private static String KEY_PUBLISH_DATA = "KEY_PUBLISH_DATA";
    @BindView(R.id.iv_back_preview_publish)
    AlphaImageView mIvBackPreviewPublish;
    @BindView(R.id.tv_position_publish)
    TextView mTvPositionPublish;
    @BindView(R.id.vp_publish_preview)
    PhotoViewPager mVpPublishPreview;
    @BindView(R.id.rl_root_photo_preview_publish)
    RelativeLayout mRlRootPhotoPreviewPublish;

    public static Map<String, Boolean> showMap = new HashMap<>();


    public static void createActivity(Activity activity, List<LabelInfoBean.DataBean> data, int position) {
        Intent intent = new Intent(activity, PublishPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PUBLISH_POSITION, position);
        // The cast needs a list type that implements Serializable.
        bundle.putSerializable(KEY_PUBLISH_DATA, (Serializable) data);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }


    @Override
    protected void onBaseCreate(Bundle bundle) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setBaseContentView(R.layout.main_activity_publish_photo_preview);
        ButterKnife.bind(this);
        // Clears the fragments' shared static label map so state from an earlier preview does not
        // carry over.
        PublishPreviewFragment.labelShowMap.clear();
        initData();
        initListener();
        initFragment();
        initViewPager();
    }


    private void initFragment() {
        mFragments = new ArrayList<>();
        // With no data, the pager gets an empty fragment list.
        if (mData != null) {
            for (LabelInfoBean.DataBean dataBean : mData) {
                PublishPreviewFragment fragment = PublishPreviewFragment.newInstance(dataBean.getUrl(), dataBean.getBaseTouchLabelInfoVOS());
                mFragments.add(fragment);
            }
        }
    }

    private void initViewPager() {
        PreviewVpAdapter previewVpAdapter = new PreviewVpAdapter(getSupportFragmentManager());
        previewVpAdapter.setFragmentList(mFragments);
        mVpPublishPreview.setAdapter(previewVpAdapter);
        // The counter is set directly after choosing the start page. For example, start position 2
        // with 5 items reads 3/5.
        mVpPublishPreview.setCurrentItem(mPosition);
        if (mData != null) {
            mTvPositionPublish.setText((mVpPublishPreview.getCurrentItem() + 1) + "/" + mData.size());
        }
    }

    private void initData() {
        //拿数据和初始位置
        Bundle extras = getIntent().getExtras();
        // Without extras, the position stays 0 and mData stays null.
        if (extras != null) {
            mPosition = extras.getInt(KEY_PUBLISH_POSITION);
            mData = (List<LabelInfoBean.DataBean>) extras.getSerializable(KEY_PUBLISH_DATA);
        }
    }

    private void initListener() {
        mIvBackPreviewPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mVpPublishPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page index to a one-based counter.
                mTvPositionPublish.setText((position + 1) + "/" + mData.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing transition is also suppressed.
        overridePendingTransition(0, 0);
    }
}
