/*
 * Shows a paged list of parenting strategy articles fetched from the server and opens an article
 * when a row is tapped. The refresh and load-more listeners set mPageNum and ISLOADMORE and then
 * call initData. initData sends a signed request. Its callback reads those same two fields to
 * decide whether to replace or append the adapter's data, which indicator to stop, and whether to
 * roll the page back on failure. Each tapped row passes its id to StrategyDetailActivity under
 * "strategy_id".
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.personal_center.Key;
import com.elnenor.kidscamera.personal_center.adapter.StrategyAdapter;
import com.elnenor.kidscamera.personal_center.bean.StrategyBean;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.KidsStateLayout;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 亲子攻略
 */
public class StrategyActivity extends BaseActivity {
    public static final String TAG = StrategyActivity.class.getSimpleName();
    @BindView(R.id.family_strategy_back)
    AlphaImageView mBack;
    @BindView(R.id.family_strategy_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.strategy_family_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.strategy_state_layout)
    KidsStateLayout mStateLayout;

    /**
     * True while the pending request came from load-more. The response callback reads it to choose
     * between append and replace, finishLoadmore and finishRefresh, and whether a failure rolls
     * mPageNum back.
     */
    private boolean ISLOADMORE = false;
    /**
     * 1-based page number sent as "page". Load-more raises it before the request and a failed
     * load-more lowers it again, so the next pull asks for the same page: on page 2, load-more
     * sets 3, a failure sets it back to 2.
     */
    private int mPageNum = 1;
    /**
     * Page size sent as "count" with every request.
     */
    private int mPageSize = 10;
    /**
     * Holds only the page from the latest response; the adapter keeps the accumulated rows.
     */
    private List<StrategyBean.DataBean.ListBean> strategyList;
    private String[] titles = {"摄影", "母婴", "早教", "生活", "健康"};
    private List<Fragment> mFragmentLists;
    private StrategyAdapter mAdapter;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setBaseContentView(R.layout.personal_activity_strategy);
        // Binding must come after setBaseContentView so the annotated views exist in the content.
        ButterKnife.bind(this);
        initRefresh();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StrategyAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // The click guard skips taps when the adapter list is empty or null. position indexes the
        // adapter's own list, which includes appended pages. The id travels under "strategy_id",
        // the key StrategyDetailActivity reads.
        mAdapter.setOnItemClickListener((view, position) ->
        {
            if (mAdapter.getmDataLists() != null && mAdapter.getmDataLists().size() > 0) {
                StrategyBean.DataBean.ListBean bean = (StrategyBean.DataBean.ListBean) mAdapter.getmDataLists().get(position);
                Bundle bundle = new Bundle();
                bundle.putLong("strategy_id", bean.getId());
                goToActivity(StrategyDetailActivity.class, bundle);
            }
        });
        // Every row gets x28 left and right insets and x40 on top. Only the last adapter position
        // also gets an x50 bottom inset: with 10 rows, position 9 matches count - 1.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = (int) StrategyActivity.this.getResources().getDimension(R.dimen.x28);
                outRect.right = (int) StrategyActivity.this.getResources().getDimension(R.dimen.x28);
                outRect.top = (int) StrategyActivity.this.getResources().getDimension(R.dimen.x40);
                int position = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter().getItemCount();
                if (position == count - 1) {
                    outRect.bottom = (int) StrategyActivity.this.getResources().getDimension(R.dimen.x50);
                }
            }
        });
    }

    private void initRefresh() {
        // A pull-down always restarts at page 1 and clears the load-more flag, so the response
        // replaces the list.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNum = 1;
                ISLOADMORE = false;
                initData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPageNum++;
                ISLOADMORE = true;
                initData();
            }
        });
        // autoRefresh fires the refresh listener above, which loads page 1. Auto load-more is
        // turned off, so further pages load only when the user pulls up.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableAutoLoadmore(false);
    }

    private void initData() {
        // The same ctime goes into the signed map and the JSON body, so the sign matches the
        // fields that are sent.
        String time = String.valueOf(System.currentTimeMillis());
        // The signing map holds string values, so page and count are stringified here, while the
        // JSON body below carries them as numbers.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appName", "beauty_camera");
        hashMap.put("system", "ANDROID");
        hashMap.put("version", Key.VERSION);
        hashMap.put("ctime", time);
        hashMap.put("page", String.valueOf(mPageNum));
        hashMap.put("count", String.valueOf(mPageSize));
        // The sign is computed before the "sign" field exists, so it covers only the six fields
        // above.
        String sign = UrlEncryption.getUrl(hashMap);
        PLog.i(TAG, "sign=" + sign);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appName", "beauty_camera");
            jsonObject.put("system", "ANDROID");
            jsonObject.put("version", Key.VERSION);
            jsonObject.put("ctime", time);
            jsonObject.put("page", mPageNum);
            jsonObject.put("count", mPageSize);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PersonalBusNetHelper.getInstance().postStrategyList(String.valueOf(jsonObject), new NetWorkCallBack<StrategyBean>() {
            @Override
            public void onSuccess(Call<StrategyBean> call, Response<StrategyBean> response) {
                // The indicator is stopped before the body is checked, so it stops on every
                // outcome. A refresh also resets no-more-data, so load-more works again after an
                // earlier end of list.
                if (ISLOADMORE) {
                    mRefreshLayout.finishLoadmore();
                } else {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.resetNoMoreData();
                }
                StrategyBean body = response.body();
                // Success needs both HTTP 200 and a body code of 200; getData() is used without a
                // null check.
                if (response.code() == 200 && body != null && body.getCode() == 200) {
                    strategyList = body.getData().getList();
                    if (strategyList != null && strategyList.size() > 0) {
                        mStateLayout.showContentView();
                        if (ISLOADMORE) {
                            mAdapter.append(strategyList);
                        } else {
                            mAdapter.upDate(strategyList);
                        }
                    } else {
                        // An empty page means the end during load-more, but an empty list during
                        // refresh, which shows the empty view.
                        if (ISLOADMORE) {
                            mRefreshLayout.finishLoadmoreWithNoMoreData();
                        } else {
                            mStateLayout.showEmptyView();
                        }
                    }
                } else {
                    // On a rejected response a load-more rolls its page back. The error view is
                    // shown in both modes.
                    if (ISLOADMORE) {
                        mPageNum--;
                    }
                    mStateLayout.setErrorText(getString(R.string.kids_加载失败了));
                    mStateLayout.showErrorView();
                }
            }

            @Override
            public void onError(Call<StrategyBean> call, Throwable t) {
                if (ISLOADMORE) {
                    mRefreshLayout.finishLoadmore();
                    mPageNum--;
                } else {
                    mRefreshLayout.finishRefresh();
                }
                // A network failure keeps rows already shown and only toasts. The error view
                // appears only when the adapter holds nothing.
                if (mAdapter != null && mAdapter.getmDataLists().size() > 0) {
                    AppToast.getInstance().show(getString(R.string.kids_网络开小差了));
                } else {
                    mStateLayout.showErrorView();
                }
            }
        });
    }

    /**
     * Bound to the back button; finishes through exitFinish.
     */
    @OnClick(R.id.family_strategy_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.family_strategy_back:
                exitFinish();
                break;
            default:
                break;
        }
    }
}
