/*
 * At creation, three parallel lists are built: for every group that has lines, its group, its line
 * list and a fragment holding those lines, all at the same index, which is also that group's tab
 * index. Selecting a tab swaps that fragment into the content frame and records its index in
 * mCurGroup. Use reads the pager position inside that fragment to pick the line and puts its
 * fields in the result. With no groups, an empty message replaces the Use button.
 */
package com.elnenor.kidscamera.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.material.line.bean.BuildLine;
import com.elnenor.kidscamera.material.line.bean.BuildLineGroup;
import com.elnenor.kidscamera.material.line.manager.LineDataManager;
import com.elnenor.kidscamera.shop.fragment.CameraLineFragment;

import frame.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Composition line picker opened from the camera (request 200): one tab per line group, each
 * showing its lines in a CameraLineFragment. "Use" returns the line on screen to the camera as
 * "lineName" (its image: the asset path cameraline/... for built-in lines, a file name under
 * CreateConstants.LINE_PATH for the others), "ratio" and "isBuilt".
 */
public class CameraLineActivity extends BaseActivity {

    private List<BuildLineGroup> mGroupList = new ArrayList<>();
    private List<List<BuildLine>> mLineLists = new ArrayList<>();
    private List<CameraLineFragment> mFragmentList = new ArrayList<>();
    /**
     * Index of the group on screen in the three lists; -1 until the first tab is selected.
     */
    private int mCurGroup = -1;

    public static void actionStart(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CameraLineActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.camera_activity_camera_line);
        initData();
        initView();
    }

    private void initData() {
        // Both come from LineDataManager; if either is null the lists stay empty and initView
        // shows the empty message.
        List<BuildLineGroup> groupList = LineDataManager.getInstance().getBuildLineList();
        Map<String, List<BuildLine>> lineMap = LineDataManager.getInstance().getBuildLineMap();
        if (groupList == null || lineMap == null) {
            return;
        }
        for (BuildLineGroup group : groupList) {
            List<BuildLine> lineList = lineMap.get(group.getGroupId());
            // Groups without lines get no tab.
            if (lineList != null && lineList.size() > 0) {
                mGroupList.add(group);
                mLineLists.add(lineList);
                CameraLineFragment fragment = new CameraLineFragment();
                fragment.setBuildLineList(lineList, group.isInner());
                mFragmentList.add(fragment);
            }
        }
    }

    private void initView() {
        findViewById(R.id.iv_back_cameraline).setOnClickListener(v -> exitFinish());
        View useView = findViewById(R.id.tv_use_cameraline);
        useView.setOnClickListener(v -> useLine());
        View emptyView = findViewById(R.id.tv_empty_cameraline);
        emptyView.setVisibility(mFragmentList.isEmpty() ? View.VISIBLE : View.GONE);
        useView.setVisibility(mFragmentList.isEmpty() ? View.GONE : View.VISIBLE);

        TabLayout tabLayout = findViewById(R.id.tl_group_cameraline);
        for (BuildLineGroup group : mGroupList) {
            // Tabs are added unselected and before the listener exists, so no group is shown while
            // the tabs are built.
            tabLayout.addTab(tabLayout.newTab().setText(group.getName()), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showGroup(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selecting the first tab after the listener is registered runs showGroup(0), so the first
        // group is on screen at start; with no groups there is no tab 0 to select.
        if (!mFragmentList.isEmpty()) {
            tabLayout.getTabAt(0).select();
        }
    }

    private void showGroup(int position) {
        mCurGroup = position;
        // commitNow applies the swap at once rather than later, so the chosen fragment is in place
        // before any Use click reads its pager.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content_cameraline, mFragmentList.get(position))
                .commitNow();
    }

    private void useLine() {
        if (mCurGroup < 0) {
            return;
        }
        CameraLineFragment fragment = mFragmentList.get(mCurGroup);
        // Position of the line on screen in the fragment's pager, or the group's first line when
        // that pager is null. The index is applied to the same line list that initData gave the
        // fragment. Example: group 1, page 2 selects mLineLists.get(1).get(2).
        int linePosition = fragment.mVp_line_cameraLineFragment == null ? 0 : fragment.mVp_line_cameraLineFragment.getCurrentItem();
        BuildLine buildLine = mLineLists.get(mCurGroup).get(linePosition);
        Intent data = new Intent();
        // The camera reads a built-in line from assets by this name as it is, and any other one
        // from CreateConstants.LINE_PATH + name.
        String lineName = buildLine.isInner() ? "cameraline/" + buildLine.getSource() : buildLine.getSource();
        // Example: a built-in line with source grid.png is sent as cameraline/grid.png, and any
        // other line as grid.png.
        data.putExtra("lineName", lineName);
        data.putExtra("ratio", buildLine.getRatio());
        data.putExtra("isBuilt", buildLine.isInner());
        // RESULT_OK is set only here; the back button leaves through exitFinish without setting
        // any result.
        setResult(RESULT_OK, data);
        exitFinish();
    }
}
