/*
 * Shows a bottom popup for a timeline item whose upload did not finish, offering re-upload, delete
 * and cancel. show stores the context, list, position, adapter and views in fields of the
 * singleton, builds the popup only once, and wires its three buttons to onClick. Re-upload marks
 * the item with state 2, refreshes its row, tells UploadManager, and hands the item to
 * OssUploadTask.reUpLoad under a key taken from the clock. Delete posts a removal request and,
 * once the server answers, removes the item locally and refreshes the list. clear drops the view
 * references, so the next show builds a new popup.
 */
package com.elnenor.kidscamera.main.task;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.adapter.TimeFlowAdapter2;
import com.elnenor.kidscamera.main.bean.DeleteCommentBean;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.manager.UploadManager;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.utils.AppToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import frame.utils.ClickUtils;
import frame.utils.NetWorkUtils;
import frame.view.CustomPopupWindow;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ReUploadPopTask implements View.OnClickListener {

    /**
     * Singleton: the fields below hold the item of the latest show call, and onClick reads them.
     */
    private static ReUploadPopTask instance;
    private CustomPopupWindow mPop;
    private Context mContext;
    private ViewGroup mRootView;
    private TimeFlowAdapter2 mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private List<TimeFlowBean> mTimeFlowData;
    private int mPosition;
    private TimeFlowBean mCurrentData;

    public static ReUploadPopTask getInstance() {
        if (instance == null) {
            synchronized (ReUploadPopTask.class) {
                if (instance == null) {
                    instance = new ReUploadPopTask();
                }
            }
        }
        return instance;
    }

    /**
     * position must be a valid index into timeData; the item there becomes the one that re-upload
     * acts on.
     */
    public void show(Context context , final List<TimeFlowBean> timeData ,
                     int position, TimeFlowAdapter2 adapter, SmartRefreshLayout refreshLayout, ViewGroup rootView) {
        mContext = context;
        mTimeFlowData = timeData;
        mPosition = position;
        mAdapter = adapter;
        mRefreshLayout = refreshLayout;
        mRootView = rootView;
        mCurrentData = mTimeFlowData.get(mPosition);
        // The popup is built once and reused; after clear sets mPop to null, the next call builds
        // it again.
        if (mPop == null) {
            mPop = new CustomPopupWindow.Builder(mContext)
                    .setContentView(R.layout.main_pop_re_upload)
                    .setOutSideCancel(true)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        mPop.showAtLocation(mRootView, Gravity.BOTTOM,0,0);
        TextView tvReUpload = (TextView) mPop.getItemView(R.id.tv_re_upload);
        TextView tvDel = (TextView) mPop.getItemView(R.id.tv_delete_re_upload);
        TextView tvCancel = (TextView) mPop.getItemView(R.id.tv_cancel_re_load);
        // Listeners are attached again on every show, always to this singleton.
        tvReUpload.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_re_upload:
                // The upload branch runs only when isFastClick returns true; otherwise the click
                // does nothing and the popup stays open.
                if (ClickUtils.isFastClick()) {
                    // Casting keeps the low 32 bits of the current milliseconds, giving each retry
                    // its own key for the counters in OssUploadTask.
                    int type = (int) System.currentTimeMillis();
                    if (NetWorkUtils.isNetworkAvailable(mContext)) {
                        // State 2 marks the item as re-uploading; the same code goes to
                        // UploadManager so both views agree.
                        mCurrentData.setUploadState(2);//重新上传
                        mAdapter.notifyItemChanged(mPosition, "局部刷新");
                        UploadManager.getInstance().changeUploadItemState(mCurrentData.getAlbumId(), 2);
                        OssUploadTask.getInstance().reUpLoad(type, mCurrentData);
                    } else {
                        AppToast.getInstance().show("重新上传网络出错");
                    }
                    // Dismissed whether or not the network was available.
                    mPop.dismiss();
                }
                break;
            case R.id.tv_delete_re_upload:
                AppToast.getInstance().show("删除");
                // Item, list and adapter are captured in locals before the asynchronous delete
                // request is sent.
                final TimeFlowBean bean = mTimeFlowData.get(mPosition);
                final List<TimeFlowBean> data = mTimeFlowData;
                final TimeFlowAdapter2 adapter = mAdapter;
                SocialNetHelper.getInstance().postWorkDelete(SocialRequestParams.getWorkDeleteJson(bean.getAlbumId(), bean.getFamilyId(),
                        bean.getUserId()), new NetWorkCallBack<DeleteCommentBean>() {
                    @Override
                    public void onSuccess(Call<DeleteCommentBean> call, Response<DeleteCommentBean> response) {
                        // The item, list and adapter are captured at click time, so a later show()
                        // in between does not change which row is removed.
                        data.remove(bean);
                        adapter.notifyDataSetChanged();
                        UploadManager.getInstance().removeItem(bean.getAlbumId());
                        // mRefreshLayout and mPop are read from fields when the response arrives,
                        // not at click time.
                        mRefreshLayout.autoRefresh();
                        mPop.dismiss();
                    }

                    @Override
                    public void onError(Call<DeleteCommentBean> call, Throwable t) {

                    }
                });


                break;
            case R.id.tv_cancel_re_load:
                mPop.dismiss();
                break;
        }
    }

    /**
     * 清除
     * */
    public void clear() {
        mContext = null;
        mRootView = null;
        mPop = null;
        mRefreshLayout = null;
    }

}
