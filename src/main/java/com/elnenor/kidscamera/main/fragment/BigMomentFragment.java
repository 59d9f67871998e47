/*
 * Shows a paged list of moments for the currently selected babies, fetched through SocialNetHelper
 * and rendered by MomentAdapter inside a pull-to-refresh layout. Pull-to-refresh and load-more
 * both call initData, which uses mPageNum and the ISLOADMORE flag to decide whether to replace or
 * append rows and which finish call to make. The baby id list is first read from FamilyManager and
 * is the input for every request; baby-change events replace it and a false login result clears
 * it. A login, a baby change, a work deletion or one posted EventBus string each re-triggers a
 * refresh. When there is no user or no baby, the empty view shows a guide grid built by
 * initFinishData, and onDestroy removes the listeners that were registered.
 */
package com.elnenor.kidscamera.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.activity.GuideDetailsActivity;
import com.elnenor.kidscamera.main.activity.MomentDetailActivity;
import com.elnenor.kidscamera.main.adapter.MomentAdapter;
import com.elnenor.kidscamera.main.bean.MomentsGroupBean;
import com.elnenor.kidscamera.main.manager.TimeBabyChangeManager;
import com.elnenor.kidscamera.main.manager.WorkDeleteManager;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.main.view.NineShowView;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import frame.activity.BaseActivity;
import frame.fragment.BaseFragment;
import frame.view.GuideDialog;
import frame.view.KidsStateLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class BigMomentFragment extends BaseFragment implements UserManager.OnLoginListener {

    private static final String TAG = "BigMomentFragment";

    @BindView(R.id.rv_moment)
    RecyclerView mRvMoment;
    @BindView(R.id.big_moment_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.big_moment_state_layout)
    KidsStateLayout mStateLayout;

    private MomentAdapter mAdapter;
    /**
     * Last successful response payload; onError checks it to choose between keeping the current
     * list with a toast and showing the error view.
     */
    private MomentsGroupBean.DataBeanX mData;

    /**
     * One-based page index: refresh resets it to 1 and load more increments it before the request.
     * A failed load more decrements it, so a failure on page 3 sets it back to 2 and the next pull
     * asks for page 3 again.
     */
    private int mPageNum = 1;
    /**
     * True while the request in flight came from load more; initData's callbacks read it to pick
     * finishLoadmore or finishRefresh, append or replace, and no-more-data or the empty message.
     */
    private boolean ISLOADMORE = false;
    /**
     * Baby ids sent with every request; an empty list makes initData skip the network and show the
     * empty view.
     */
    private List<Long> mBabyIds = new ArrayList<>();
    private TimeBabyChangeManager.OnBabyChangeListener mBabyChangeListener;
    private WorkDeleteManager.OnWorkDeleteListener mWorkDeleteListener;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_big_moment, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // Ids are collected before initRefresh, because initRefresh may start an automatic refresh
        // whose request reads mBabyIds.
        List<BabyBean> currentBabyList = FamilyManager.getInstance().getCurrentSelectBaby();
        for (BabyBean babyBean : currentBabyList) {
            mBabyIds.add(Long.valueOf(babyBean.getBabyId()));
        }
        initRefresh();
        initListener();
    }

    //接收订阅事件， 用于大事件刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Only this one posted string triggers a refresh; every other String event is ignored.
        if (msg.equals("\u5927\u4e8b\u4ef6\u5237\u65b0")) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNum = 1;
                ISLOADMORE = false;
                initData(mBabyIds, mPageNum);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPageNum++;
                ISLOADMORE = true;
                initData(mBabyIds, mPageNum);
            }
        });
        // With this off, load more fires only on an explicit pull-up, not when the list is
        // scrolled to its end.
        mRefreshLayout.setEnableAutoLoadmore(false);
        // A logged-out user gets no request: load more is disabled and the empty view with the
        // guide grid is shown instead.
        if (UserManager.getInstance().isLogin()) {
            mRefreshLayout.setEnableLoadmore(true);
            mRefreshLayout.autoRefresh();
        } else {
            mRefreshLayout.setEnableLoadmore(false);
            mStateLayout.showEmptyView();
            initFinishData();
        }
    }

    private void initView() {
        mAdapter = new MomentAdapter(mContext);
        mRvMoment.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMoment.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets x40 above and x30 below, and every other item gets only x30
                // below, so rows are x30 apart.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = (int) BigMomentFragment.this.getResources().getDimension(R.dimen.x40);
                    outRect.bottom = (int) BigMomentFragment.this.getResources().getDimension(R.dimen.x30);
                } else {
                    outRect.bottom = (int) BigMomentFragment.this.getResources().getDimension(R.dimen.x30);
                }

            }
        });
        mRvMoment.setAdapter(mAdapter);
    }


    private void initData(List<Long> babyId, int pageNum) {
        if (babyId.size() > 0) {
            SocialNetHelper.getInstance().postMomentGroupList(SocialRequestParams.getMomentJson(babyId, pageNum), new NetWorkCallBack<MomentsGroupBean>() {
                @Override
                public void onSuccess(Call<MomentsGroupBean> call, Response<MomentsGroupBean> response) {
                    // The pull animation is ended before the body is checked, so it also stops
                    // when the response is rejected below. A refresh also clears any earlier
                    // no-more-data state, so that load more works again.
                    if (ISLOADMORE) {
                        mRefreshLayout.finishLoadmore();
                    } else {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.resetNoMoreData();
                    }
                    MomentsGroupBean body = response.body();
                    // A response is used only when both the HTTP status and the body's own code
                    // are 200 and data is present; anything else shows the error view.
                    if (response.code() == 200) {
                        if(body == null || body.getCode() != 200 || body.getData() == null){
                            mStateLayout.showErrorView();
                            return;
                        }
                        mData = body.getData();
                    }else{
                        mStateLayout.showErrorView();
                        return;
                    }
                    // An empty page means two things. On load more it marks the end of the list:
                    // after three full pages, an empty page 4 stops further pulls. On refresh it
                    // puts the no-records image and text into the error view.
                    List<MomentsGroupBean.DataBeanX.DataBean> momentData = mData.getData();
                    //大事件数据大于0
                    if (momentData != null && momentData.size() > 0) {
                        mStateLayout.showContentView();
                        if (ISLOADMORE) {
                            //加载更多数据
                            mAdapter.append(momentData);
                        } else {
                            //刷新数据
                            mAdapter.upDate(momentData);
                        }
                    } else {
                        //大事件数据小于1
                        if (ISLOADMORE) {
                            mRefreshLayout.finishLoadmoreWithNoMoreData();
                        } else {
                            //显示无数据布局
                            mStateLayout.setErrorImage(R.drawable.main_home_icon_no_data);
                            mStateLayout.setErrorText(mContext.getString(R.string.kids_目前没有记录内容));
                            mStateLayout.showErrorView();
                        }
                    }

                }

                @Override
                public void onError(Call<MomentsGroupBean> call, Throwable t) {
                    // Only the in-flight gesture is finished; the page counter is rolled back just
                    // for load more, because refresh always restarts at 1.
                    if (ISLOADMORE) {
                        mPageNum--;
                        mRefreshLayout.finishLoadmore();
                    } else {
                        mRefreshLayout.finishRefresh();
                    }
                    // If rows from an earlier response exist they stay on screen and only a toast
                    // appears; otherwise the error view replaces the list.
                    if (mData != null && mData.getData() != null && mData.getData().size() > 0) {
                        AppToast.getInstance().show(getString(R.string.kids_网络开小差了));
                    } else {
                        mStateLayout.showErrorView();
                    }
                }
            });
        } else {
            // No callback runs on this path, so finishRefresh here ends the animation that
            // autoRefresh started.
            mRefreshLayout.setEnableLoadmore(false);
            mStateLayout.showEmptyView();
            initFinishData();
            mRefreshLayout.finishRefresh();

        }

    }

    private void initListener() {

        //添加条目点击事件
        mAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<MomentsGroupBean.DataBeanX.DataBean> allData = mAdapter.getAllData();
                MomentsGroupBean.DataBeanX.DataBean dataBean = allData.get(position);
                int momentId = dataBean.getMomentId();
                String url = "";
                // Content type 2 passes its first frame as the preview image, type 1 passes its
                // url, and any other type passes an empty string.
                if (dataBean.getContentType() == 2) {
                    url = dataBean.getFirstFrame();
                } else if (dataBean.getContentType() == 1) {
                    url = dataBean.getUrl();
                }
                // mContext must be a BaseActivity here or the cast throws; the detail screen
                // receives the current baby id list.
                MomentDetailActivity.createActivity((BaseActivity) mContext, momentId, url, dataBean.getTheme(), mBabyIds);
            }
        });
        TimeBabyChangeManager.getInstance().addBabyChangeListener(mBabyChangeListener = new TimeBabyChangeManager.OnBabyChangeListener() {
            @Override
            public void onBabyChange(List<Long> babyIds) {
                // The fragment keeps the list it was handed rather than its own ids. It starts
                // scrolling to the top and refreshes 400 ms later on the application handler.
                mBabyIds = babyIds;
                mRvMoment.smoothScrollToPosition(0);
                KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.autoRefresh();
                    }
                }, 400);
            }
        });
        WorkDeleteManager.getInstance().addWorkDeleteListener(mWorkDeleteListener = new WorkDeleteManager.OnWorkDeleteListener() {
            @Override
            public void onWorkDelete(int itemPosition) {
                // Any deletion reloads from page 1; the item position is not used.
                mRefreshLayout.autoRefresh();
            }
        });
        // The fragment itself is the login listener, so onLogin below receives the results.
        UserManager.getInstance().addLoginListener(this);
    }

    @Override
    public void onLogin(boolean result) {
        // A true result reloads with the current mBabyIds. A false result shows the guide empty
        // view and clears the ids, so later refreshes take initData's empty branch until
        // onBabyChange supplies new ids.
        if (result) {
            mRefreshLayout.setEnableLoadmore(true);
            mRefreshLayout.autoRefresh();
        } else {
            mRefreshLayout.setEnableLoadmore(false);
            mStateLayout.showEmptyView();
            initFinishData();
            mBabyIds.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listeners added in initListener so the destroyed instance gets no callbacks.
        UserManager.getInstance().removeLoginListener(this);
        TimeBabyChangeManager.getInstance().removeLoginListener(mBabyChangeListener);
        WorkDeleteManager.getInstance().removeLoginListener(mWorkDeleteListener);
        EventBus.getDefault().unregister(this);
        PLog.d(TAG, "onDestroy: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view with this screen code each time the fragment resumes.
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M02_P10_L1");
        PLog.d(TAG, "onResume: ");
    }

    /**
     * Fills the empty layout's NineShowView with GuideDialog.guideArray; it is called wherever the
     * empty view is shown for a logged-out user or when there are no babies. A tapped cell opens
     * GuideDetailsActivity with its position as guide_details_position and no transition
     * animation.
     */
    public void initFinishData() {
        View errorView = mStateLayout.getEmptyLayoutResIdView();
        PLog.d(TAG, "initFinishData: errorView=" + errorView);
        NineShowView nine = (NineShowView) errorView.findViewById(R.id.time_line_empty_nine);

        nine.setData(GuideDialog.guideArray);
        nine.setListener((position) -> {
            Intent intent = new Intent(mContext, GuideDetailsActivity.class);
            intent.putExtra("guide_details_position", position);
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(0, 0);
        });

    }

}
