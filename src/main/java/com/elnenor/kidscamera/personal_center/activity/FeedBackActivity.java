/*
 * Shows the user's feedback and its replies in pages inside a pull-to-refresh list. A refresh
 * resets to page 1 and replaces the list, while a pull-up moves to the next page and appends to
 * it. Both go through initData, which signs the request parameters and posts them, and one
 * callback reads ISLOADMORE to decide how to apply the result. On failure, a load-more rolls
 * mPageNum back. Tapping a feedback picture opens it in a full-screen zoomable dialog.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.adapter.FeedBackAdapter;
import com.elnenor.kidscamera.personal_center.bean.MyFeedBackBean;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import frame.activity.BaseActivity;
import frame.view.KidsStateLayout;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import uk.co.senab.photoview.PhotoView;

/**
 * 我的反馈: the user's feedback and the replies to it, page by page; a tap on a feedback picture
 * shows it full screen.
 */
public class FeedBackActivity extends BaseActivity {
    public static final String TAG = FeedBackActivity.class.getSimpleName();

    private SmartRefreshLayout mRefreshLayout;
    private KidsStateLayout mStateLayout;
    private FeedBackAdapter mAdapter;
    /**
     * Set by the refresh and load-more listeners just before each request and read by the shared
     * callback, which uses it to choose between replacing and appending, and between empty view
     * and no-more-data.
     */
    private boolean ISLOADMORE = false;
    /**
     * Page numbers start at 1; the refresh listener resets the value to 1.
     */
    private int mPageNum = 1;
    /**
     * Fixed page size sent with each request.
     */
    private int mPageSize = 10;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.personal_activity_feed_back);
        findViewById(R.id.feed_back_back).setOnClickListener(v -> exitFinish());
        mRefreshLayout = findViewById(R.id.feed_back_refresh);
        mStateLayout = findViewById(R.id.feed_back_state_layout);
        RecyclerView recyclerView = findViewById(R.id.feed_back_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FeedBackAdapter(this);
        // The adapter reports the tapped picture's url, which opens it full screen.
        mAdapter.setOnItemViewClickListener((view, position, url) -> showPicture(url));
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            mPageNum = 1;
            ISLOADMORE = false;
            initData();
        });
        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // The page number is advanced before the request is sent; the failure branches step it
            // back.
            mPageNum++;
            ISLOADMORE = true;
            initData();
        });
        // With auto load-more off, the next page loads only when the user pulls up.
        mRefreshLayout.setEnableAutoLoadmore(false);
        // autoRefresh fires the refresh listener, which loads the first page when the screen
        // opens.
        mRefreshLayout.autoRefresh();
    }

    private void initData() {
        // The same time string goes both into the signed map and into the request, so the
        // signature covers the exact values that are sent.
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", String.valueOf(KidsUser.USER_USERID));
        hashMap.put("pageNum", String.valueOf(mPageNum));
        hashMap.put("pageSize", String.valueOf(mPageSize));
        hashMap.put("ctime", time);
        // The signature is built from exactly the four parameters put in the map above.
        String sign = UrlEncryption.getUrl(hashMap);
        PersonalBusNetHelper.getInstance().postGetOpinionAndReply(KidsUser.USER_USERID, mPageNum, mPageSize, time, sign, new NetWorkCallBack<MyFeedBackBean>() {
            @Override
            public void onSuccess(Call<MyFeedBackBean> call, Response<MyFeedBackBean> response) {
                // The spinner is stopped first, so it ends on every outcome.
                finishRefresh();
                MyFeedBackBean body = response.body();
                // Success needs both HTTP 200 and a body whose own code is 200; any other case
                // falls to the error branch.
                if (response.code() == 200 && body != null && body.getCode() == 200) {
                    List<MyFeedBackBean.DataBean> dataBeans = body.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        mStateLayout.showContentView();
                        if (ISLOADMORE) {
                            mAdapter.append(dataBeans);
                        } else {
                            // A refresh replaces the whole list, dropping pages loaded earlier.
                            mAdapter.upDate(dataBeans);
                        }
                    } else if (ISLOADMORE) {
                        // An empty page during load-more only means the end was reached, so the
                        // list stays and further pulls are stopped.
                        mRefreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        // An empty first page shows the empty view instead.
                        mStateLayout.showEmptyView();
                    }
                } else {
                    // Example: pages 1 and 2 are loaded and a pull-up sets mPageNum to 3; if that
                    // fails, it drops back to 2, so the next pull asks for page 3 again.
                    if (ISLOADMORE) mPageNum--;
                    mStateLayout.setErrorText(getString(R.string.kids_加载失败了));
                    mStateLayout.showErrorView();
                }
            }

            @Override
            public void onError(Call<MyFeedBackBean> call, Throwable t) {
                finishRefresh();
                if (ISLOADMORE) mPageNum--;
                // If items are already listed, they stay on screen and a toast is shown; the error
                // view is shown only when nothing is listed.
                if (mAdapter.getFeedBackBeanList().size() > 0) {
                    AppToast.getInstance().show(getString(R.string.kids_网络开小差了));
                } else {
                    mStateLayout.showErrorView();
                }
            }
        });
    }

    /**
     * Each branch ends the indicator that started the request.
     */
    private void finishRefresh() {
        if (ISLOADMORE) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
            // resetNoMoreData lets pull-up work again after an earlier page hit the end.
            mRefreshLayout.resetNoMoreData();
        }
    }

    private void showPicture(String url) {
        // A full-screen dialog with no title bar holds a PhotoView, so the picture can be zoomed.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView photoView = new PhotoView(this);
        dialog.setContentView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Tapping the picture closes the dialog.
        photoView.setOnClickListener(v -> dialog.dismiss());
        Glide.with(this).load(url).into(photoView);
        dialog.show();
    }
}
