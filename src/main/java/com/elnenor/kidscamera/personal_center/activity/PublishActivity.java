/*
 * Shows a paged list of published works for the master, watcher and family ids taken from the
 * starting intent, with pull-to-refresh and pull-up load-more, and opens a detail screen when an
 * item is tapped. The refresh listeners set mPageNum and ISLOADMORE, then call getPublishList. Its
 * callbacks read the same fields to choose between replacing and appending, and to step the page
 * back when a load-more fails. After each non-empty page, nameBeanList is rebuilt with one year
 * label per item for the section decoration. A KidsData event with one specific request code
 * scrolls to the top and then refreshes.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.adapter.PublishContentAdapter;
import com.elnenor.kidscamera.personal_center.bean.PublishListBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.decoration.SectionDecoration;
import com.elnenor.kidscamera.personal_center.event.KidsData;
import com.elnenor.kidscamera.personal_center.network.PersonalSocialNetHelper;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PublishActivity extends BaseActivity {
    public static final String TAG = PublishActivity.class.getSimpleName();

    @BindView(R.id.personal_publish_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.personal_publish_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.publish_private_back)
    AlphaImageView mBack;


    private PublishContentAdapter mAdapter;

    /**
     * Pages are counted from 1, and each request asks for 10 items.
     */
    private int mPageNum = 1, mPageSize = 10;
    /**
     * Selects append mode over replace mode; set by the listener that starts a request and read
     * when its response arrives.
     */
    private boolean ISLOADMORE;
    /**是否是自己*/
    private boolean isSelf;
    /**
     * Filled from the intent in getArgs and sent unchanged with every page request.
     */
    private long masterId, watcherId;
    private String familyIds;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setContentView(R.layout.personal_activity_publish);
        ButterKnife.bind(this);
        // getArgs runs before initRefresh so the ids are set before autoRefresh starts the first
        // load.
        getArgs();
        initRefresh();
        initView();
        // EventBus rejects a second register call for the same subscriber, so the check comes
        // first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /**
     * 回到顶部并刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KidsData event) {
        int requestCode = event.getRequestCode();
        // Events with any other request code are ignored.
        if (requestCode == 10000003){
            mRecyclerView.smoothScrollToPosition(0);
            // The refresh starts 400 ms after the smooth scroll to the first item is requested.
            KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            },400);
        }
    }


    private void getArgs(){
        // The intent must carry a "base_data" bundle; absent long keys read as 0, the boolean as
        // false and the string as null.
        Bundle bundle = getIntent().getBundleExtra("base_data");
        masterId = bundle.getLong("PERSONAL_WORK_MASTERID");
        watcherId = bundle.getLong("PERSONAL_WORK_WATCHERID");
        familyIds = bundle.getString("PERSONAL_WORK_FAMILYIDS");
        isSelf = bundle.getBoolean("PERSONAL_WORK_IS_SELF");
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M10_P46_L1");
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always goes back to page 1 in replace mode.
                mPageNum = 1;
                ISLOADMORE = false;
                getPublishList();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; the callbacks undo this if the load
                // fails.
                mPageNum++;
                ISLOADMORE = true;
                getPublishList();
            }
        });
        mRefreshLayout.autoRefresh();
        // With auto load-more off, the next page loads only on an explicit pull-up, not on
        // reaching the list's end.
        mRefreshLayout.setEnableAutoLoadmore(false);
    }


    /**
     * Holds one year label per adapter item, at the same index. The decoration keeps this same
     * list object, so initTopTitle clears and refills it rather than replacing it.
     */
    List<String> nameBeanList = new ArrayList<>();

    private void initView() {
        mAdapter = new PublishContentAdapter(PublishActivity.this, null);
        mAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's full data list, and an empty list ignores the
                // tap.
                if (mAdapter != null && mAdapter.getAllData().size() > 0){
                    Bundle bundle = new Bundle();
                    // The item is passed as Serializable, so the bean class must implement it for
                    // the detail screen to receive it.
                    bundle.putSerializable("PERSONAL_WORK_BEAN", (Serializable) mAdapter.getAllData().get(position));
                    bundle.putBoolean("PERSONAL_WORK_IS_SELF", isSelf);
                    goToActivity(PublishDetailActivity.class, bundle);
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M10_P46_L1_F01");
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new SectionDecoration(nameBeanList, this, new SectionDecoration.DecorationCallback() {
            @Override
            public String getGroupFirstLine(int position) {
                // A null label shows as an empty string.
                return nameBeanList.get(position) == null ? "" : nameBeanList.get(position);
            }

            @Override
            public String getGroupId(int position) {
                PLog.i(TAG, "nameBeanList=" + nameBeanList.size());
                // The label itself serves as the group id, so neighbouring items with the same
                // year share one group; a null label gets "-1".
                return nameBeanList.get(position) == null ? "-1" : nameBeanList.get(position);
            }
        }));

    }


    @OnClick({R.id.publish_private_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id){
            case R.id.publish_private_back:
                exitFinish();
                break;
        }
    }

    private void getPublishList() {
        // No request is sent unless the current user is a family member with a role.
        MemberBean memberBean = FamilyManager.getInstance().getMemberByMemberUserId(KidsUser.USER_USERID);
        if (memberBean == null || memberBean.getRole() == null)
            return;
        // The same ctime goes into both the signed parameters and the JSON body, so the two match.
        long ctime = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        params.put("masterId", String.valueOf(masterId));
        params.put("watcherId", String.valueOf(watcherId));
        params.put("familyIds", String.valueOf(familyIds));
        params.put("role", String.valueOf(memberBean.getRole()));
        params.put("pageNum", String.valueOf(mPageNum));
        params.put("pageSize", String.valueOf(mPageSize));
        params.put("ctime", String.valueOf(ctime));
        // The signature is computed over the string forms of the values that are also placed in
        // the body.
        String sign = UrlEncryption.getUrl(params);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("masterId", masterId);
            jsonObject.put("watcherId", watcherId);
            jsonObject.put("familyIds", familyIds);
            jsonObject.put("role", memberBean.getRole());
            jsonObject.put("pageNum", mPageNum);
            jsonObject.put("pageSize", mPageSize);
            jsonObject.put("ctime", ctime);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        PersonalSocialNetHelper.getInstance().postPublishList(String.valueOf(jsonObject), new NetWorkCallBack<PublishListBean>() {
            @Override
            public void onSuccess(Call<PublishListBean> call, Response<PublishListBean> response) {
                // The indicator for whichever action started this request is closed before the
                // result is checked, so it stops on any response.
                if (ISLOADMORE){
                    mRefreshLayout.finishLoadmore();
                }else {
                    mRefreshLayout.finishRefresh();
                    // After a refresh, a no-more-data state left by an earlier load-more is
                    // cleared so pull-up works again.
                    mRefreshLayout.resetNoMoreData();
                }
                PublishListBean publishListBean = response.body();
                // Success needs HTTP 200, a non-null body and a code of 200 inside the body.
                if (response.code() == HttpURLConnection.HTTP_OK && publishListBean != null && publishListBean.getCode() == 200){

                    dataBeans = publishListBean.getData().getData();
                    // An empty page during load-more marks the end of the data; an empty refresh
                    // leaves the shown list as it was.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        if (ISLOADMORE){
                            mAdapter.append(dataBeans);
                        }else {
                            mAdapter.upDate(dataBeans);
                        }
                        initTopTitle();
                    } else {
                        if (ISLOADMORE)
                            mRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                } else if (ISLOADMORE) {
                    // A rejected load-more steps back. For example, if page 3 fails, mPageNum
                    // returns to 2 and the next pull-up asks for page 3 again.
                    mPageNum--;
                }
            }

            @Override
            public void onError(Call<PublishListBean> call, Throwable t) {
                if (ISLOADMORE){
                    mRefreshLayout.finishLoadmore();
                    mPageNum--;
                }else {
                    mRefreshLayout.finishRefresh();
                }
                PLog.i(TAG, "getPublishList error=" + t);

            }
        });
    }
    /**
     * The items of the most recent page only; the adapter holds the full list.
     */
    private List<PublishListBean.DataBeanX.DataBean> dataBeans;

    /**
     * Rebuilds the labels from the whole adapter list, not just the newest page, so indexes stay
     * aligned after an append.
     */
    private void initTopTitle() {
        if (mAdapter != null && mAdapter.getAllData().size() > 0){
            List<PublishListBean.DataBeanX.DataBean> dataBeanList = mAdapter.getAllData();
            long timeTap;//时间戳
            nameBeanList.clear();
            // The pattern keeps only the four-digit year in the default time zone, and each label
            // is that year followed by "年".
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
            for (int i = 0; i < dataBeanList.size(); i++) {
                timeTap = dataBeanList.get(i).getGmtCreated();
                Date date = new Date(timeTap);
                String monthname = formatter.format(date);
                nameBeanList.add(monthname+"年");
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onBaseCreate so the bus stops holding this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
