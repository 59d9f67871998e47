/*
 * Shows one publish of a moment as a swipeable pager. createActivity puts the serialized publish
 * and a start index into the Intent with no transition. onBaseCreate turns each uploaded item into
 * a video or photo fragment, opens the pager at the start index and keeps a position label in step
 * with the page shown. Both the back arrow and the back key finish without an animation.
 */
package com.elnenor.kidscamera.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.adapter.PreviewVpAdapter;
import com.elnenor.kidscamera.main.bean.MomentDetailBeanV2;
import com.elnenor.kidscamera.main.fragment.MomentPhotoPreviewFragment;
import com.elnenor.kidscamera.main.fragment.MomentVideoPreviewFragment;
import com.elnenor.kidscamera.personal_center.views.PhotoViewPager;

import frame.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 大时刻详情的大图预览：一次发布的全部图片和视频，左右滑动切换。
 */
public class BigMomentPreviewActivity extends BaseActivity {
    private static final String KEY_MOMENT_DATA = "KEY_MOMENT_DATA";
    private static final String KEY_POSITION = "KEY_POSITION";

    private MomentDetailBeanV2.DataBeanX.DataBean mData;
    private int mPosition;
    private TextView mTvPosition;

    /**
     * @param dataBean one publish of the moment
     * @param position the picture or video to show first
     */
    public static void createActivity(Activity activity, MomentDetailBeanV2.DataBeanX.DataBean dataBean, int position) {
        Intent intent = new Intent(activity, BigMomentPreviewActivity.class);
        // The bean travels as a Serializable extra, so everything it holds has to be serializable.
        intent.putExtra(KEY_MOMENT_DATA, dataBean);
        intent.putExtra(KEY_POSITION, position);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // Applied before the layout is set, hiding the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setBaseContentView(R.layout.main_activity_big_moment_preview);
        mData = (MomentDetailBeanV2.DataBeanX.DataBean) getIntent().getSerializableExtra(KEY_MOMENT_DATA);
        mPosition = getIntent().getIntExtra(KEY_POSITION, 0);
        // showMap is static and outlives any one preview, so it is emptied on every open before
        // new photo fragments are made.
        MomentPhotoPreviewFragment.showMap.clear();

        mTvPosition = (TextView) findViewById(R.id.tv_position_big_moment_preview);
        findViewById(R.id.iv_back_big_moment_preview).setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, 0);
        });

        final List<Fragment> fragments = new ArrayList<>();
        // With no data or no uploads the pager stays empty and the label shows nothing.
        if (mData != null && mData.getAlbumUploadMesVOS() != null) {
            for (MomentDetailBeanV2.DataBeanX.DataBean.AlbumUploadMesVOSBeanX bean : mData.getAlbumUploadMesVOS()) {
                // Content type 2 is a video; everything else is shown as a picture.
                if (bean.getContentType() == 2) {
                    fragments.add(MomentVideoPreviewFragment.newInstance(bean.getUrl(), bean.getFirstFrame()));
                } else {
                    fragments.add(MomentPhotoPreviewFragment.newInstance(bean.getId(), bean.getUrl()));
                }
            }
        }
        PhotoViewPager viewPager = (PhotoViewPager) findViewById(R.id.vp_big_moment_preview);
        PreviewVpAdapter adapter = new PreviewVpAdapter(getSupportFragmentManager());
        adapter.setFragmentList(fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(mPosition);
        // Reads the pager's current item rather than mPosition, since the pager keeps the index
        // within its pages: a start of 7 with 5 pages shows 5/5.
        showPosition(viewPager.getCurrentItem(), fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // fragments is final and does not change after setup, so its size is the page
                // count for every later label.
                showPosition(position, fragments.size());
            }
        });
    }

    private void showPosition(int position, int count) {
        // 1-based, e.g. "2/5".
        mTvPosition.setText(count == 0 ? "" : (position + 1) + "/" + count);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }
}
