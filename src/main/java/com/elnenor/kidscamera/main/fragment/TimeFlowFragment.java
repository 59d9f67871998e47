/*
 * Builds the time-flow page. It inflates the layout, binds its views and collects the ids of the
 * babies currently selected in FamilyManager. It then hands all of these, plus the host activity's
 * input manager, to the shared TimeFlowTask singleton. When the fragment is destroyed it calls
 * clear on that same singleton, so init and clear bracket the fragment's life.
 */
package com.elnenor.kidscamera.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.bubble.BubbleRecyclerView;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.task.TimeFlowTask;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import frame.fragment.BaseFragment;
import frame.view.KidsStateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 时光流：家庭tab的第一页。The list itself is run by TimeFlowTask, which this fragment hands its
 * views, the selected babies and the home screen's comment input.
 */
public class TimeFlowFragment extends BaseFragment {
    private static final String TAG = "TimeFlowFragment";

    @BindView(R.id.rv_timeline)
    BubbleRecyclerView mRvTimeline;
    @BindView(R.id.rl_root_timeline)
    RelativeLayout mRlRootTimeline;
    @BindView(R.id.time_line_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.time_flow_other_state)
    KidsStateLayout mStateLayout;

    /**
     * The list object passed to TimeFlowTask.init; it is only appended to here, never cleared.
     */
    private List<Long> mBabyIds = new ArrayList<>();

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_time_flow, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        // Ids must be filled before init, because init may refresh at once and the request reads them.
        List<BabyBean> currentBabyList = FamilyManager.getInstance().getCurrentSelectBaby();
        // With no selection the list is null, and init then gets an empty id list.
        if (currentBabyList != null) {
            for (BabyBean babyBean : currentBabyList) {
                mBabyIds.add(Long.valueOf(babyBean.getBabyId()));
            }
        }
        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        TimeFlowTask.getInstance().init(mContext, mRefreshLayout, mStateLayout, mBabyIds, mRvTimeline,
                ((MainActivity) mContext).inputManager, mRlRootTimeline);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with init above, on the singleton that outlives this fragment.
        TimeFlowTask.getInstance().clear();
    }
}
