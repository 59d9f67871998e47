/*
 * Shows a list of burst photo paths in a two-column grid, lets the user pick some, and passes the
 * picks on for editing. Paths and a ratio arrive as intent extras set by actionStart. Tapping a
 * cell opens BurstSelectLargeActivity for a result, and that result replaces the adapter's
 * selection and enables or disables the continue button. Continue sends a single pick to
 * PhotoEditActivity and any other count to BurstEditActivity. Leaving by the back button or system
 * back calls FileUtils.deleteFile on every received path before finishing.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.photoedit.adapter.BurstSelectAdapter;
import com.elnenor.kidscamera.shop.decoration.BurstSelectDecoration;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;

import frame.activity.BaseActivity;
import frame.utils.ClickUtils;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 连拍图片选择界面
 */
public class BurstSelectActivity extends BaseActivity implements FrameAdapter.OnItemClickListener {
    private static final String TAG = "BurstSelectActivity";

    @BindView(R.id.rv_burst_select)
    RecyclerView mRvBurstSelect;
    @BindView(R.id.tv_back_burst_select)
    AlphaTextView mTvBack;
    @BindView(R.id.iv_continue_burst_select)
    AlphaImageView mIvContinue;
    @BindView(R.id.tv_burst_select)
    TextView mTvCount;

    private BurstSelectAdapter mBurstSelectAdapter;
    /**
     * Paths received through actionStart; null when the extra is missing, which back() checks
     * before deleting.
     */
    private ArrayList<String> mPhotoList;
    /**
     * Aspect ratio from the intent, 4/3 when the extra is absent.
     */
    private float mRatio;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.edit_activity_burst_select);
        // Binding must follow setContentView, since it looks the views up in that layout.
        ButterKnife.bind(this);
        int screenW = ScreenUtils.getScreenWidth(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRvBurstSelect.getLayoutParams();
        // Grid height is the height of a 3:4 portrait image as wide as the screen, plus the status
        // bar height plus the x90 dimension. For example, a 1080 px wide screen gives 1440 plus
        // those extras. The two parts are truncated to int separately.
        layoutParams.height = (int) (screenW * 4f / 3f) + (int) (ScreenUtils.getStatusHeight(this) + getResources().getDimension(R.dimen.x90));
        mRvBurstSelect.setLayoutParams(layoutParams);
        mPhotoList = getIntent().getStringArrayListExtra("photoList");
        mRatio = getIntent().getFloatExtra("ratio", 4f / 3f);
        mRvBurstSelect.addItemDecoration(new BurstSelectDecoration((int) getResources().getDimension(R.dimen.x20), (int) getResources().getDimension(R.dimen.x40)));
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        mRvBurstSelect.setLayoutManager(gridLayoutManager);
        mBurstSelectAdapter = new BurstSelectAdapter(this, mPhotoList, mIvContinue);
        mRvBurstSelect.setAdapter(mBurstSelectAdapter);
        mBurstSelectAdapter.setOnItemClickListener(this);
        // Continue starts disabled; onActivityResult turns it on once a non-empty selection comes
        // back.
        mIvContinue.setEnabled(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied each time the window regains focus, for example after the large-view
            // screen closes.
            setHideVirtualKey(getWindow());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes all paths, the current selection and the tapped index with request code 200;
        // onActivityResult treats any request code the same way.
        BurstSelectLargeActivity.actionStart(this, mPhotoList, mBurstSelectAdapter.getSelectedList(), position, 200);
    }

    @OnClick({R.id.tv_back_burst_select, R.id.iv_continue_burst_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_burst_select:
                back();
                break;
            case R.id.iv_continue_burst_select:
                final List<String> selectList = mBurstSelectAdapter.getSelectedList();
                // Navigation happens only when ClickUtils.isFastClick() returns true; otherwise
                // the click does nothing.
                if (ClickUtils.isFastClick()) {
                    // One pick goes to PhotoEditActivity with ratio 1.0 and source "Album". Any
                    // other size, two or more and also zero, takes the BurstEditActivity branch,
                    // which fetches the selection from the adapter again.
                    if (selectList.size() == 1) {
                        PhotoEditActivity.actionStart(this, selectList.get(0), 1.0f, "Album", null, null, null);
                    } else {
                        BurstEditActivity.actionStart(this, mBurstSelectAdapter.getSelectedList());
                    }
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P17_L1_F00");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data replaces the selection; a cancel keeps the previous picks and
        // the button state.
        if (data != null && resultCode == RESULT_OK) {
            ArrayList<String> selects = data.getStringArrayListExtra("selectList");
            mBurstSelectAdapter.setSelectedList(selects);
            mBurstSelectAdapter.notifyDataSetChanged();
            // For example, 3 returned paths enable continue and 0 disables it.
            if (selects.size() > 0) {
                mIvContinue.setEnabled(true);
            } else {
                mIvContinue.setEnabled(false);
            }
        }
    }

    /**
     * Shared by the back button and system back, so leaving either way deletes the received files;
     * the continue path does not call it.
     */
    private void back() {
        if (mPhotoList != null) {
            for (String path : mPhotoList) {
                FileUtils.deleteFile(new File(path));
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    public static void actionStart(Activity activity, List<String> photoList, float ratio) {
        Intent intent = new Intent(activity, BurstSelectActivity.class);
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putStringArrayListExtra("photoList", (ArrayList<String>) photoList);
        intent.putExtra("ratio", ratio);
        activity.startActivity(intent);
    }
}
