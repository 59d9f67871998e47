/*
 * Shows the detail screen for one moment: a collapsing header with an image and theme title over a
 * paged list of entries fetched from the server. Launch arguments are read back into fields, and
 * then the views, the header fade and the pull-to-refresh listeners are wired. The refresh and
 * load-more listeners set mPageNum and ISLOADMORE and then call initData. Its callback reads both
 * fields to choose between replacing and appending adapter data and to roll the page back on
 * failure. titleList holds one publish time per loaded entry and is shared with the list
 * decoration.
 */
package com.elnenor.kidscamera.main.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.adapter.MomentDetailAdapter;
import com.elnenor.kidscamera.main.bean.MomentDetailBeanV2;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.main.view.MomentDecoration;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import frame.activity.BaseActivity;
import frame.view.KidsStateLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MomentDetailActivity extends BaseActivity {
    @BindView(R.id.moment_header_back)
    ImageView mBack;
    @BindView(R.id.moment_app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.moment_header_image)
    ImageView mTitleImage;
    @BindView(R.id.moment_header_theme)
    TextView mTitleTheme;
    @BindView(R.id.moment_header_toolbar_title)
    TextView mToolText;
    @BindView(R.id.moment_detail_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.moment_detail_state_layout)
    KidsStateLayout mStateLayout;
    @BindView(R.id.rv_detail_moment)
    RecyclerView mRvDetailMoment;
    @BindView(R.id.rl_root_moment_detail)
    CoordinatorLayout mRlRootMomentDetail;
    
    private static final String KEY_MOMENTID = "KEY_MOMENTID";
    private static final String KEY_MOMENT_PATH = "KEY_MOMENT_PATH";
    private static final String KEY_MOMENT_MSG = "KEY_MOMENT_MSG";
    private static final String KEY_PHOTO_BYBYIDS = "KEY_PHOTO_BYBYIDS";

    private static final String TAG = "MomentDetailActivity";
    private boolean ISLOADMORE = false;

    private String imagePath;
    private String themeTitle;
    private int momentId;
    private MomentDetailAdapter mAdapter;

    private List<String> titleList = new ArrayList<>();
    private List<Long> mBabyIds;

    private int mPageNum = 1;
    private int mPageSize = 5;

    /**
     * Packs the launch arguments into a bundle that getArgs reads back from the intent's
     * "base_data" extra, so the keys used here must match those read there; babyIds is cast to
     * Serializable, so a List implementation that is not Serializable would fail the cast.
     */
    public static void createActivity(BaseActivity from, int momentId, String imagePath, String theme, List<Long> babyIds) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MOMENTID, momentId);
        bundle.putString(KEY_MOMENT_PATH, imagePath);
        bundle.putString(KEY_MOMENT_MSG, theme);
        bundle.putSerializable(KEY_PHOTO_BYBYIDS, (Serializable) babyIds);
        from.goToActivity(MomentDetailActivity.class, bundle);
    }
    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before initView touches them, the arguments must
        // be read before the header uses imagePath and themeTitle, and initRefresh comes last
        // because its autoRefresh triggers the first page request.
        View layout = LayoutInflater.from(this).inflate(R.layout.main_activity_moment_detail, null, false);
        setBaseContentView(layout);
        StatusBarUtil.setTransparent(this);
        ButterKnife.bind(this);
        getArgs();
        initView();
        initRefresh();
    }

    private void getArgs() {
        Bundle args = getIntent().getBundleExtra("base_data");
        momentId = args.getInt(KEY_MOMENTID);
        imagePath = args.getString(KEY_MOMENT_PATH);
        themeTitle = args.getString(KEY_MOMENT_MSG);
        mBabyIds = (List<Long>) args.getSerializable(KEY_PHOTO_BYBYIDS);
    }

    private void initView() {
        // 数据加载
        initHeaderAndList();
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            PLog.i(TAG, "onOffsetChanged: "+verticalOffset+"getTotalScrollRange="+appBarLayout.getTotalScrollRange());
            // 实时监听appBarLayout的滑动范围
            int alpha = 0;
            // The toolbar title starts fading in only past half the scroll range; with a range of
            // 400 (half 200), an offset of -100 gives alpha 0, -300 gives (300-200)/200 = 0.5 and
            // -400 gives 1.0, and the back icon switches at the same point.
            int half = appBarLayout.getTotalScrollRange()/2;
            if (Math.abs(verticalOffset) <= half){
                mBack.setImageResource(R.drawable.main_back_icon_c);
                mToolText.setAlpha(0.0f);
            }
            else{
                mBack.setImageResource(R.drawable.main_back_icon);
                alpha = Math.abs(verticalOffset);
                mToolText.setAlpha(1.0f*(alpha-half)/half);
            }
        });
        mStateLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying goes through autoRefresh, so it reloads from page 1 via the refresh
                // listener rather than repeating a failed load-more.
                mRefreshLayout.autoRefresh();
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page and clears the load-more flag, so
                // the callback will replace the adapter data instead of appending to it.
                mPageNum = 1;
                ISLOADMORE = false;
                initData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is incremented before the request and is rolled back when the
                // request fails, so the next attempt asks for the same page again. It is not
                // rolled back on an empty page.
                mPageNum++;
                ISLOADMORE = true;
                initData();
            }
        });
        mRefreshLayout.autoRefresh();
        // Load more is not triggered automatically when the list scrolls to its end; the user has
        // to pull up.
        mRefreshLayout.setEnableAutoLoadmore(false);
    }

    private void initHeaderAndList() {
        if (imagePath != null){
            Glide.with(KidsApplication.mApplication).load(imagePath).asBitmap().into(mTitleImage);
        }
        if (themeTitle != null){
            mTitleTheme.setText(themeTitle);
            mToolText.setText(themeTitle);
        }
        mAdapter = new MomentDetailAdapter(this);
        mRvDetailMoment.setLayoutManager(new LinearLayoutManager(this));
        // The decoration is given the titleList instance itself, and initTopTitle refills that
        // same list in place, so the list must never be reassigned or the decoration would keep
        // reading a stale copy; a null title falls back to "-1" as the group id and "" as the
        // group text.
        mRvDetailMoment.addItemDecoration(new MomentDecoration(titleList, this, new MomentDecoration.DecorationCallback() {
            @Override
            public String getGroupId(int position) {
                return titleList.get(position) !=null ? titleList.get(position):"-1";
            }

            @Override
            public String getGroupFirstLine(int position) {
                return titleList.get(position) != null? titleList.get(position):"";

            }
        }));
        mRvDetailMoment.setAdapter(mAdapter);
        mAdapter.setOnImageClickListener(new MomentDetailAdapter.OnImageClickListener() {
            @Override
            public void imageClick(int bigPosition, int smallPosition) {
                // bigPosition indexes the adapter's full data list; the preview opens only when
                // data has loaded, while the click statistic is posted either way.
                if (mAdapter != null && mAdapter.getAllData().size() > 0) {
                    BigMomentPreviewActivity.createActivity(MomentDetailActivity.this, mAdapter.getAllData().get(bigPosition), smallPosition);
                }
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M02_P11_L1_F01");
            }
        });
    }

    private void initData() {
        // One request per refresh or load-more, built from the baby ids, current page, page size
        // and moment id; both callbacks finish the matching refresh or load-more animation before
        // anything else, so the spinner stops whatever the outcome.
        SocialNetHelper.getInstance().postMomentDetailV2(SocialRequestParams.getMomentDetail(mBabyIds, mPageNum, mPageSize, momentId), new NetWorkCallBack<MomentDetailBeanV2>() {
            @Override
            public void onSuccess(Call<MomentDetailBeanV2> call, final Response<MomentDetailBeanV2> response) {
                PLog.d(TAG, "onSuccess: 1");
                if (ISLOADMORE)
                    mRefreshLayout.finishLoadmore();
                else {
                    mRefreshLayout.finishRefresh();
                    // Clearing the no-more-data state on refresh lets load-more work again after
                    // an earlier page came back empty.
                    mRefreshLayout.resetNoMoreData();
                }
                final MomentDetailBeanV2 bean = response.body();
                // Success needs an HTTP 200, a non-null body and a body code of 200; anything else
                // is treated as a server error.
                if (response.code() == 200 && bean != null && bean.getCode() == 200) {
                    PLog.d(TAG, "onSuccess: 2");
                    MomentDetailBeanV2.DataBeanX data = bean.getData();
                    List<MomentDetailBeanV2.DataBeanX.DataBean> dataBeanList = data.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        PLog.d(TAG, "onSuccess: 3");
                        mStateLayout.showContentView();
                        if (ISLOADMORE)
                            mAdapter.append(dataBeanList);
                        else
                            mAdapter.upDate(dataBeanList);

                        // Titles are rebuilt from all adapter data, not just the new page, so
                        // titleList positions stay aligned with list positions after an append.
                        initTopTitle(mAdapter.getAllData());
                    } else { // 没有数据
                        // An empty page means the end of data when loading more, but an empty
                        // moment when refreshing.
                        if (ISLOADMORE) {
                            mRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        else {
                            mStateLayout.showEmptyView();
                        }
                    }
                } // 服务器异常
                else {
                    if (ISLOADMORE)
                        mPageNum--;
                    mStateLayout.showErrorView();
                }
            }

            @Override
            public void onError(Call<MomentDetailBeanV2> call, Throwable t) {
                PLog.d(TAG, "onError: ");
                if (ISLOADMORE) {
                    mPageNum--;
                    mRefreshLayout.finishLoadmore();
                } else
                    mRefreshLayout.finishRefresh();
                // With data already on screen a network failure only shows a toast and keeps the
                // list; with nothing loaded the error view replaces it.
                if (mAdapter != null && mAdapter.getAllData().size() > 0) {
                    AppToast.getInstance().show(getString(R.string.kids_网络开小差了));
                } else {
                    mStateLayout.showErrorView();
                }
            }
        });
    }

    private void initTopTitle(List<MomentDetailBeanV2.DataBeanX.DataBean> dataBeans) {
        // Rebuilds the list from scratch so that entry k's title is the publish time of adapter
        // item k.
        titleList.clear();
        for (int k = 0; k < dataBeans.size(); k++) {
            MomentDetailBeanV2.DataBeanX.DataBean dataBean = dataBeans.get(k);
            dataBean.getAlbumUploadMesVOS();
            titleList.add(dataBean.getPubTime());
        }
    }

    @OnClick(R.id.moment_header_back)
    public void onViewClicked(View view) {
        // Only the back button is routed here; any other id does nothing.
        switch (view.getId()) {
            case R.id.moment_header_back:
                exitFinish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 神策 进入页面
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M02_P11_L1");
    }
}
