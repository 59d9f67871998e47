/*
 * Drives the home timeline feed. It wires a refresh layout, a recycler view, a state layout and a
 * comment input together. It asks TimeFlowPresenter for pages of TimeFlowBean rows for the
 * selected baby ids and receives the results through the TimeLineView callbacks. Each full refresh
 * rebuilds the shared list mTimeFlowData with a message header row at index 0 and pending upload
 * placeholders right after it; load-more appends pages through the adapter. Upload, delete,
 * comment, like, baby-change and login events from other singletons are written into that same
 * list and re-bound row by row, so init must run before any of them arrive and clear detaches
 * them.
 */
package com.elnenor.kidscamera.main.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.elnenor.frame.util.FileUtil;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.bubble.BubbleAssist;
import com.elnenor.kidscamera.bubble.BubbleRecyclerView;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.jpush.GetReceivedMsgTask;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.activity.GuideDetailsActivity;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.activity.PhotoPreviewActivity;
import com.elnenor.kidscamera.main.adapter.TimeFlowAdapter2;
import com.elnenor.kidscamera.main.bean.CommentConfig;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.manager.AddCommentManager;
import com.elnenor.kidscamera.main.manager.MainInputManager;
import com.elnenor.kidscamera.main.manager.MyInputManager;
import com.elnenor.kidscamera.main.manager.TimeBabyChangeManager;
import com.elnenor.kidscamera.main.manager.UploadManager;
import com.elnenor.kidscamera.main.manager.WorkDeleteManager;
import com.elnenor.kidscamera.main.mvp.contact.TimeFlowContact;
import com.elnenor.kidscamera.main.mvp.presenter.TimeFlowPresenter;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.main.view.NineShowView;
import com.elnenor.kidscamera.main.view.video.RotateIjkVideoView;
import com.elnenor.kidscamera.personal_center.activity.FamilyMessageActivity;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.publish.activity.PublishPreviewActivity;
import com.elnenor.kidscamera.publish.activity.PublishWorkActivity;
import com.elnenor.kidscamera.publish.bean.UnReadCountBean;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import frame.config.BaseAppConfig;
import frame.utils.NetWorkUtils;
import frame.view.GuideDialog;
import frame.view.KidsStateLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimeFlowTask implements TimeFlowContact.TimeLineView, UserManager.OnLoginListener, OnUpdateListener {
    private static final String TAG = "TimeFlowTask";
    /**
     * Must be the MainActivity that hosts the feed, because many callbacks cast it to MainActivity
     * or Activity; clear sets it to null.
     */
    private Context mContext;
    private ViewGroup mRootView;
    private SmartRefreshLayout mRefreshLayout;
    private BubbleRecyclerView mRecyclerView;
    private KidsStateLayout mStateLayout;
    private MainInputManager mInputManager;

    /**
     * One-based page index: a pull-to-refresh resets it to 1, each load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int mPagerNumber = 1;
    private int mPagerSize = 15;
    /**
     * Held by reference, so onLogin's clear() on logout empties the very list the caller passed to
     * init or onBabyChange.
     */
    private List<Long> mBabyIds; //传过来的babyIds

    /**
     * Kept as fields between shares, so a bean whose content type is neither 1 nor 2 reuses the
     * image of the previous share.
     */
    private String shareJumpUrl;
    private String shareImage;

    //presenter数据
    private List<TimeFlowBean> mTimeFlowData;
    //网络数据处理
    private TimeFlowPresenter mPresenter;
    private TimeFlowAdapter2 mAdapter;
    private LinearLayoutManager mLayoutManager;
    //评论相关变量数据
    private CommentConfig mCommentConfig;

    /**
     * Single shared instance; the same object survives clear and a later init, so listener flags
     * and fields carry over.
     */
    private static TimeFlowTask instance;

    /**
     * Guards the work-delete listener so repeated init calls on the singleton register it only
     * once; nothing resets it.
     */
    private boolean mDeleteListenerAdded;
    /**
     * Remembered so the next init and clear can unregister exactly this listener from
     * TimeBabyChangeManager.
     */
    private TimeBabyChangeManager.OnBabyChangeListener mBabyChangeListener;


    /**
     * Lazy double-checked creation; the instance has no views until init is called.
     */
    public static TimeFlowTask getInstance(){
        if(instance == null){
            synchronized (TimeFlowTask.class){
                if(instance == null){
                    instance = new TimeFlowTask();
                }
            }
        }
        return instance;
    }

    /**
     * Order matters: the adapter and presenter are created before the listeners, because
     * initRefreshAndLoadListener may call autoRefresh, whose onRefresh reaches mPresenter, and
     * several listeners register on mAdapter.
     */
    public void init(Context context,SmartRefreshLayout refreshLayout, KidsStateLayout stateLayout ,List<Long> babyIds,BubbleRecyclerView rvTimeline,MainInputManager inputManager,ViewGroup rootView){
        mContext = context;
        mRefreshLayout = refreshLayout;
        mStateLayout = stateLayout;
        mBabyIds = babyIds;
        mRecyclerView = rvTimeline;
        mInputManager = inputManager;
        mRootView = rootView;
        // A new adapter on each init, so a second init drops the rows shown by the first until the
        // next refresh.
        mAdapter = new TimeFlowAdapter2(mContext);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new TimeFlowPresenter(this);
        mAdapter.setPresenter(mPresenter);
        // These registrations are undone in clear; without that, callbacks would reach a task
        // whose context is null.
        FamilyManager.getInstance().addUpdateListener(this);
        UserManager.getInstance().addLoginListener(this);

        // Runs first so that, when logged in, the automatic refresh starts as soon as the list is
        // wired.
        initRefreshAndLoadListener();
        initRecyclerListener();
        initSendCommentListener();
        initMsgClickListener();
        initShareListener();
        initUplaodListener();
        initDeleteWorkListener();
        initAddCommentListener();
        initPhotoCLickListener();
        initGetMsgListener();
        initChangeListener();
    }


    /**
     * Handles a page-1 result. It replaces mTimeFlowData, drops pending uploads the server already
     * returns, marks rows the current user liked, prepends the message header and inserts the
     * remaining uploads after it. Example: server [A, B] with pending [U] becomes [Msg, U, A, B].
     */
    @Override
    public void updateTimeFlowDataSuccess2(List<TimeFlowBean> list) {
        // resetNoMoreData re-enables load-more after an earlier page ran out, since the list
        // starts over at page 1.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        mTimeFlowData = list;
        // Local placeholders for uploads still in progress, merged into the server rows below.
        List<TimeFlowBean> uploadJson = UploadManager.getInstance().getUploadList();
        if(uploadJson!=null&&uploadJson.size()>0){
            //uploadJson里面有数据
            for(int i =0;i<uploadJson.size();i++){
                // An upload whose albumId already appears in the server rows has finished, so its
                // placeholder must not show twice.
                int id = uploadJson.get(i).getAlbumId();
                for(int j = 0; j< mTimeFlowData.size();j++){
                    if(id == mTimeFlowData.get(j).getAlbumId() ){
                        // Removing at i shifts the next item into slot i, so i-- makes the outer
                        // loop look at that slot again.
                        uploadJson.remove(i);
                        i--;
                        //移除所有这个id的数据
                        UploadManager.getInstance().removeItem(id);
                        break;
                    }
                }
            }
        }
        //遍历获取的数据，判断是否选中
        if(mTimeFlowData!=null){
            // Empty server page: pending uploads still give a list of header plus placeholders;
            // otherwise the no-record error view replaces the list.
            if(mTimeFlowData.size() == 0){

                if(uploadJson!=null&&uploadJson.size()>0){
                    mStateLayout.showContentView();
                    addMsgData(mTimeFlowData);
                    // Index 1 keeps the uploads below the header that addMsgData just put at index
                    // 0.
                    mTimeFlowData.addAll(1,uploadJson);
                    mAdapter.setData(mTimeFlowData);
                }else {
                    mStateLayout.setErrorImage(R.drawable.main_home_icon_no_data);
                    mStateLayout.setErrorText(mContext.getString(R.string.kids_目前没有记录内容));
                    mStateLayout.showErrorView();
                }
            }else {
                mStateLayout.showContentView();
                // A row becomes selected when any like carries the current user id. A row whose
                // like list is null or empty keeps whatever select value it had.
                for (TimeFlowBean dataBean : mTimeFlowData) {
                    List<TimeFlowBean.LikeBean> albumLikeDOS = dataBean.getLikeList();
                    if (albumLikeDOS != null && albumLikeDOS.size() > 0) {
                        for (TimeFlowBean.LikeBean bean : albumLikeDOS) {
                            Log.d(TAG, "updateTimeFlowDataSuccess2: bean.getUserId() = " + bean.getUserId() + " KidsUser.USER_USERID = " + KidsUser.USER_USERID);
                            if (bean.getUserId() == KidsUser.USER_USERID) {
                                dataBean.setSelect(true);
                                break;
                            } else {
                                dataBean.setSelect(false);
                            }
                        }
                    }
                }
                // The header goes in first so the uploads inserted next land directly beneath it.
                addMsgData(mTimeFlowData);
                if (uploadJson != null && uploadJson.size() > 0) {
                    mTimeFlowData.addAll(1, uploadJson);
                }
                mAdapter.setData(mTimeFlowData);
            }
        }
    }

    /**
     * Handles a load-more page. Each row gets a non-null comment list and its like selection, then
     * the page is appended. An empty or null page shows the no-more-data footer and leaves
     * mPagerNumber as it is.
     */
    @Override
    public void loadMoreTimeFlowDataSuccess(List<TimeFlowBean> data) {
        mRefreshLayout.finishLoadmore();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                TimeFlowBean dataBean = data.get(i);
                List<TimeFlowBean.LikeBean> albumLikeDOS = dataBean.getLikeList();
                List<TimeFlowBean.CommentBean> commentsList = dataBean.getCommentList();
                // Normalising to an empty list lets later comment add and delete handlers append
                // without a null check for these rows.
                if (commentsList == null) {
                    commentsList = new ArrayList<>();
                }
                dataBean.setCommentList(commentsList);
                // Same rule as on refresh: the first like by the current user selects the row. A
                // null like list leaves select untouched.
                if (albumLikeDOS != null) {
                    for (int j = 0; j < albumLikeDOS.size(); j++) {
                        TimeFlowBean.LikeBean bean = albumLikeDOS.get(j);
                        if (bean.getUserId() == KidsUser.USER_USERID) {
                            dataBean.setSelect(true);
                            break;
                        } else {
                            dataBean.setSelect(false);
                        }
                    }
                }
            }
            mAdapter.loadMora(data);
        }else{
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * Called by the presenter to open or close the comment box. The config is kept in
     * mCommentConfig because onSend later needs it to build the request.
     */
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        mCommentConfig = commentConfig;
        if (visibility == View.VISIBLE) {
            String replyUser = commentConfig.replyUser;
            Long replyId = commentConfig.replyId;
            ((MainActivity)mContext).inputManager.show();

            // A non-null replyUser means a reply to an existing comment. The hint uses the family
            // member's role name, found by replyId, or a generic new-user label when no member
            // matches.
            if (replyUser != null) {
                //回复某人
                MemberBean memberBean = FamilyManager.getInstance().getMemberByMemberUserId(replyId);
                if(memberBean != null){
                    ((MainActivity)mContext).inputManager.setHint("回复" + memberBean.getRoleName() + "：");
                }else {
                    ((MainActivity)mContext).inputManager.setHint("回复新用户：");
                }

            } else {
                //评论作品
                ((MainActivity)mContext).inputManager.setHint("请输入评论内容");
            }
        } else {
             ((MainActivity)mContext).inputManager.dismiss();
        }
    }

    /**
     * Applies a comment the server accepted. albumPosition indexes mTimeFlowData, which includes
     * the header row at 0.
     */
    @Override
    public void updateAddCommentSuccess(int albumPosition, TimeFlowBean.CommentBean commentBean) {
        AppToast.getInstance().show("评论成功");
        // A null list here gets a fresh list that is not stored back on the bean.
        List<TimeFlowBean.CommentBean> commentsDOS = mTimeFlowData.get(albumPosition).getCommentList();
        if (commentsDOS == null) {
            commentsDOS = new ArrayList<>();
        }
        commentsDOS.add(commentBean);
        // Type 1 tells the adapter a comment part changed. The string payload makes RecyclerView
        // pass a partial bind instead of a full rebind.
        mAdapter.setRefreshType(1);
        mAdapter.notifyItemChanged(albumPosition,"局部刷新");
    }

    /**
     * Removes the deleted comment locally by id and re-binds the comment part of that row.
     */
    @Override
    public void updateDeleteCommentSuccess(int albumPosition, int commentId) {
        PLog.d(TAG, "updateDeleteCommentSuccess: ---------------");
        TimeFlowBean dataBean = mTimeFlowData.get(albumPosition);
        List<TimeFlowBean.CommentBean> commentsDOS = dataBean.getCommentList();
        // Removal happens inside the index loop, so the element that shifts into slot i is not
        // tested on that pass.
        for (int i = 0; i < commentsDOS.size(); i++) {
            if (commentsDOS.get(i).getId() == commentId) {
                commentsDOS.remove(i);
            }
        }
        mAdapter.setRefreshType(1);
        mAdapter.notifyItemChanged(albumPosition,"局部刷新");
    }

    /**
     * Mirrors a successful like without reloading. A like entry for the current user goes to the
     * front of the list and the row is marked selected.
     */
    @Override
    public void updateAddFavorSuccess(int albumPosition) {
        //点赞后本地的数据更新 本人选中
        TimeFlowBean dataBean = mTimeFlowData.get(albumPosition);
        List<TimeFlowBean.LikeBean> albumLikeDOS = dataBean.getLikeList();
        // The bean is built locally from KidsUser because the server result carries no like entry.
        TimeFlowBean.LikeBean bean = new TimeFlowBean.LikeBean();
        // The id goes through its decimal string into Integer.parseInt, so an id outside int range
        // would throw NumberFormatException here.
        bean.setUserId(Integer.parseInt(String.valueOf(KidsUser.USER_USERID)));
        bean.setUserName(KidsUser.USER_NAME);
        if (albumLikeDOS == null) {
            albumLikeDOS = new ArrayList<>();
            dataBean.setLikeList(albumLikeDOS);
        }
        // Inserting at 0 shows the user's like first; a null list is created and stored on the
        // bean beforehand.
        albumLikeDOS.add(0, bean);
        dataBean.setSelect(true);
        // Type 2 marks a like-part refresh, as opposed to type 1 for comments.
        mAdapter.setRefreshType(2);
        mAdapter.notifyItemChanged(albumPosition,"局部刷新");
    }

    /**
     * Mirrors an unlike: entries are matched by the current user's name rather than id, then the
     * row is deselected and its like part re-bound.
     */
    @Override
    public void updateDeleteFavorSuccess(int albumPosition) {
        //取消点赞后本地的更新 本人去选中
        TimeFlowBean dataBean = mTimeFlowData.get(albumPosition);
        List<TimeFlowBean.LikeBean> albumLikeDOS = dataBean.getLikeList();
        // Assumes a non-null like list and non-null names. Removal inside the index loop skips the
        // element that shifts into slot i.
        for (int i = 0; i < albumLikeDOS.size(); i++) {
            if (albumLikeDOS.get(i).getUserName().equals(KidsUser.USER_NAME)) {
                albumLikeDOS.remove(i);
            }
        }
        dataBean.setSelect(false);
        mAdapter.setRefreshType(2);
        mAdapter.notifyItemChanged(albumPosition,"局部刷新");
    }


    /**
     * errorType says which request failed; values other than 1 to 6 are ignored.
     */
    @Override
    public void updateFailure(Throwable throwable, int errorType) {
        switch (errorType) {
            // Refresh failed: if rows are already shown they stay and only a toast appears;
            // otherwise the no-network error view replaces the list.
            case 1:
                mRefreshLayout.finishRefresh();
                if (mTimeFlowData != null && mTimeFlowData.size() > 0) {
                    AppToast.getInstance().show(mContext.getString(R.string.kids_网络开小差了));
                } else {
                    mStateLayout.setErrorImage(R.drawable.main_home_icon_no_net);
                    mStateLayout.setErrorText(mContext.getString(R.string.kids_网络开小差了));
                    mStateLayout.showErrorView();
                }
                break;
            // Load-more failed: the page number was raised in onLoadmore before the request, so it
            // is lowered back. Example: page 3 fails, the counter returns to 2, and the next pull
            // asks for 3 again.
            case 2:
                mRefreshLayout.finishLoadmore();
                mPagerNumber--;
                AppToast.getInstance().show(mContext.getString(R.string.kids_网络开小差了));
                break;
            // Comment and like operations only toast; local data was not changed for them.
            case 3:
            case 4:
            case 5:
            case 6:
                AppToast.getInstance().show("网络开小差了，稍后再试试吧");
                break;
        }
    }

    /**
     * Sends the typed text as a comment on the target chosen in updateEditTextBodyVisible.
     */
    private void initSendCommentListener() {
        mInputManager.setListener(new MyInputManager.InputListener(){
            @Override
            public void onSend(String content) {
                // Blank or null text is rejected before any request.
                if (TextUtils.isEmpty(content)) {
                    AppToast.getInstance().show("评论内容不能为空...");
                } else {
                    // The request is built from the whole list plus mCommentConfig, which
                    // identifies the album and reply target.
                    mPresenter.addComment(SocialRequestParams.getCommentJson(mTimeFlowData, content, mCommentConfig), mCommentConfig);
                }
            }
        });
    }

    /**
     * The header row's message tap opens the family messages screen and hides the header, since
     * the messages are now being read.
     */
    private void initMsgClickListener() {
        mAdapter.setOnMsgClickListener(new TimeFlowAdapter2.OnMsgClickListener() {
            @Override
            public void onMsgClick() {

                ((MainActivity) mContext).goToActivity(FamilyMessageActivity.class,null);
                mAdapter.setMsgVisible(false);
                // Click statistic event for this button.
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M02_P09_L1_F03");
            }
        });
    }

    /**
     * Builds a share link for a row and opens the share popup anchored to mRootView.
     */
    private void initShareListener() {

        mAdapter.setOnShareListener(new TimeFlowAdapter2.OnShareListener() {

            @Override
            public void onShare(TimeFlowBean bean) {
                //分享图片等内容的解析
                if(bean != null){
                    // Ids are Base64 encoded from their decimal text. trim strips the trailing
                    // line break that Base64.DEFAULT appends, which would otherwise end up inside
                    // the URL.
                    String familyId = Base64.encodeToString(String.valueOf(bean.getFamilyId()).getBytes(),
                            Base64.DEFAULT).trim();
                    String albumId = Base64.encodeToString(String.valueOf(bean.getAlbumId()).getBytes(),
                            Base64.DEFAULT).trim();

                    // Debug builds point the share page at the development host, release builds at
                    // the production host.
                    if (BaseAppConfig.getInstance().getDebugMode()) {
                        shareJumpUrl = "http://community.dev.example/services/community/share/content-page?albumId="+albumId+"&familyId="+familyId;
                    }else {
                        shareJumpUrl = "https://openapi.example/services/community/share/content-page?albumId="+albumId+"&familyId="+familyId;
                    }
                    // Content type 2 is shared with its first frame, type 1 with its first
                    // resource's URL. Other types keep the previous share image.
                    if(bean.getContentType() == 2){
                        shareImage = bean.getFirstFrame();
                    }else if(bean.getContentType() == 1){
                        if(bean.getAlbumResourceList() != null && bean.getAlbumResourceList().size() >0){
                            shareImage = bean.getAlbumResourceList().get(0).getUrl();
                        }
                    }
                    ShareTask.getInstance().showPop(mContext, mRootView,shareImage,shareJumpUrl);
                }

            }

        });
    }


    /**
     * 上传改变的监听函数
     */
    private void initUplaodListener() {
        //设置上传的监听，用于调用服务器的接口进行上传
        OssUploadTask.getInstance().setOnOssUploadListener(new OssUploadTask.OnOssUploadListener() {
            //开始上传的部分
            @Override
            public void onCreateUpLoad(int type, int style, int albumId, List<String> urls, final List<String> uuids, List<LabelInfoBean.DataBean> mDataList, String content, String alias, boolean isReUpload) {
                // Jumps to the top so the new placeholder near index 1 is visible.
                mRecyclerView.scrollToPosition(0);
                PLog.d(TAG, "removeItem: onCreateUpLoad: albumId = " + albumId);
                // A re-upload reuses a placeholder that is already in the list, so only first
                // uploads add a row.
                if (!isReUpload) {
                    //不是重新上传的item
                    TimeFlowBean dataBean = UploadManager.getInstance()
                            .buildUploadItem(
                                    style,
                                    urls,
                                    albumId,
                                    uuids,
                                    mDataList,
                                    content,
                                    alias
                            );

                    // Before the first load finishes mTimeFlowData is null and no placeholder is
                    // shown; the next refresh merges it from UploadManager.
                    if(mTimeFlowData != null ){
                        // With an empty list there is no header yet, so the placeholder goes to 0.
                        // The refresh then rebuilds the list with the header and the upload list.
                        if (mTimeFlowData.size() == 0) {
                            mTimeFlowData.add(0, dataBean);
                            mAdapter.notifyDataSetChanged();
                            mRefreshLayout.autoRefresh();
                        } else {
                            // Index 1 keeps the placeholder just below the message header.
                            mTimeFlowData.add(1, dataBean);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            //某个内容上传成功，移除相应的item
            @Override
            public void onUploadFilesSuccess(int type, final int albumId) {
                ((MainActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the UI thread because it touches the adapter and refresh
                        // layout.
                        PLog.d(TAG, "新成功 removeItem:移除: albumId = " + albumId);
                        // Dropping the pending item first means the refresh below will not merge
                        // this placeholder back in.
                        UploadManager.getInstance().removeItem(albumId);
                        AppToast.getInstance().show("");
                        // Broadcasts a refresh event on the EventBus for other subscribers.
                        EventBus.getDefault().post("大事件刷新");
                        mRefreshLayout.autoRefresh();
                        // The frame image saved for a publish is a temporary file; it is deleted
                        // and the static path cleared so it is not deleted twice.
                        if (PublishWorkActivity.mFramePath != null) {
                            FileUtils.deleteFile(PublishWorkActivity.mFramePath);
                            PublishWorkActivity.mFramePath = null;
                        }
                    }
                });
            }

            // Same sequence as the generic success case, and afterwards the local picture files
            // listed in urls are deleted.
            @Override
            public void onUploadPicturesSuccess(int type, final int albumId, final List<String> urls) {
                ((MainActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the pending item before autoRefresh lets the server row replace
                        // the placeholder.
                        UploadManager.getInstance().removeItem(albumId);
                        AppToast.getInstance().show("上传成功");
                        EventBus.getDefault().post("大事件刷新");
                        mRefreshLayout.autoRefresh();
                        // Null paths are skipped; each other path is deleted from local storage.
                        for (int i = 0; i < urls.size(); i++) {
                            String s = urls.get(i);
                            if (s != null) {
                                FileUtil.deleteFile(s);
                            }
                        }
                    }
                });
            }


            // Video success: it also deletes the listed local files and the publish frame file,
            // then clears the static frame path.
            @Override
            public void onUploadVideoSuccess(int type, final int albumId, final List<String> str) {
                //上传成功的监听，移除哪一个，同意判别好，本地的资源进行删除处理
                ((MainActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UploadManager.getInstance().removeItem(albumId);
                        AppToast.getInstance().show("上传成功");
                        EventBus.getDefault().post("大事件刷新");
                        mRefreshLayout.autoRefresh();
                        for (int i = 0; i < str.size(); i++) {
                            String s = str.get(i);
                            if (s != null) {
                                FileUtil.deleteFile(s);
                            }
                        }

                        // Cleared after deletion so a later upload does not try to delete the same
                        // frame again.
                        if (PublishWorkActivity.mFramePath != null) {
                            FileUtils.deleteFile(PublishWorkActivity.mFramePath);
                            PublishWorkActivity.mFramePath = null;
                        }
                    }
                });

            }

            // Marks the failed upload with state 3 in both UploadManager and the visible list, so
            // the row can offer a re-upload.
            @Override
            public void onUploadException(int type, final int albumId) {
                ((MainActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PLog.d(TAG, "run: 1111111");
                        // Updating UploadManager too keeps the failed state when a later refresh
                        // merges the pending uploads again.
                        UploadManager.getInstance().changeUploadItemState(albumId, 3);
                        // If no row has this albumId, position stays 0 and the header row is the
                        // one re-bound.
                        int position = 0;
                        for (int i = 0; i < mTimeFlowData.size(); i++) {
                            PLog.d(TAG, "run: 222222");
                            TimeFlowBean dataBean = mTimeFlowData.get(i);
                            if (dataBean.getAlbumId() == albumId) {
                                PLog.d(TAG, "run: 3333333 + i = " + i);
                                dataBean.setUploadState(3);
                                position = i;
                                break;
                            }
                        }
                        // Partial re-bind of just the failed row.
                        mAdapter.notifyItemChanged(position,"局部刷新");

                        AppToast.getInstance().show("上传失败");

                    }
                });
            }

            @Override
            public void onUploadClientException(int type) {
                //客户端异常处理的
            }

            @Override
            public void onUploadServiceException(int type) {
                //服务器端异常处理
            }
        });

        //开启重新上传的框
        mAdapter.setOnUploadClickListener(new TimeFlowAdapter2.OnUploadClickListener() {
            // A tap on a failed placeholder opens the re-upload popup. It gets the shared list,
            // adapter and refresh layout so it can update them itself.
            @Override
            public void onUploadClick(int position) {
                //pop重新上传
                ReUploadPopTask.getInstance().show(mContext,mTimeFlowData,position,mAdapter,mRefreshLayout,mRootView);
            }
        });
    }

    /**
     * Keeps the list in step with a deleted work: the row is removed locally, then a delayed
     * refresh reloads from the server.
     */
    private void initDeleteWorkListener() {
        // Because of this flag the listener added on the first init stays active after clear, and
        // it reads the fields a later init sets.
        if (mDeleteListenerAdded) {
            return;
        }
        mDeleteListenerAdded = true;
        WorkDeleteManager.getInstance().addWorkDeleteListener(new WorkDeleteManager.OnWorkDeleteListener() {
            @Override
            public void onWorkDelete(int itemPosition) {
                PLog.d(TAG, "onWorkDelete: itemPosition = " + itemPosition);
                // An out-of-range position removes nothing but the list is still reloaded below.
                if (itemPosition < mTimeFlowData.size()) {
                    PLog.d(TAG, "onWorkDelete: itemPosition = " + itemPosition);
                    mTimeFlowData.remove(itemPosition);
                }
                // A full notify is used because removing a row shifts every position after it.
                mAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
                // The refresh waits 400 ms on the application handler, giving the scroll to the
                // top time to settle before the header drops down.
                KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.autoRefresh();
                    }
                },400);

            }
        });
    }

    /**
     * Sets up pull-to-refresh and load-more, the start state for logged-in and logged-out users,
     * and when each gesture may trigger.
     */
    private void initRefreshAndLoadListener() {
        // Refresh always restarts at page 1 and replaces the whole list through
        // updateTimeFlowDataSuccess2.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新其他的数据
                mPagerNumber = 1;
                initNetWork(mPagerNumber);
            }
        });

        // Load-more raises the page first; updateFailure lowers it again when the request fails.
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPagerNumber++;
                loadMore(mPagerNumber);
            }
        });

        // Content does not scroll by itself when a refresh completes.
        mRefreshLayout.setEnableScrollContentWhenRefreshed(false);

        // Logged in: both gestures are enabled, a refresh starts right away, and load-more only
        // runs on an explicit pull.
        if (UserManager.getInstance().isLogin()) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadmore(true);
            mRefreshLayout.autoRefresh();
            mRefreshLayout.setEnableAutoLoadmore(false);
            UploadManager.getInstance().setUploadItemError();
        } else {
            // Logged out: refresh stays on but load-more is off, and the empty view shows the
            // guide grid instead of a feed.
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadmore(false);
            mStateLayout.showEmptyView();
            initFinishData();
        }

        //是否允许在顶部和底部上拉、下拉的时候处理Content的滚动事件
        mRefreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {

            // Pull-to-refresh is allowed only when no refresh is already running and the list
            // cannot scroll further up, that is when it sits at its top.
            @Override
            public boolean canRefresh(View content) {
                //下拉头是否显示出来
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                return !mRefreshLayout.isRefreshing() && !mRecyclerView.canScrollVertically(-1);
            }

            // Load-more is allowed only when no load is running and the list cannot scroll further
            // down.
            @Override
            public boolean canLoadmore(View content) {
                //是否是正在加载
                return !mRefreshLayout.isLoading() && !mRecyclerView.canScrollVertically(1);
            }
        });
    }

    /**
     * Mirrors comments added or deleted through AddCommentManager into the matching row, using the
     * same type 1 partial refresh as the presenter callbacks.
     */
    private void initAddCommentListener() {
        AddCommentManager.getInstance().setOnCommentAddListener(new AddCommentManager.OnCommentAddListener() {

            @Override
            public void addComment(int position, TimeFlowBean.CommentBean commentsDOBean) {
                // position indexes mTimeFlowData including the header row. The row's comment list
                // must be non-null; load-more guarantees that for the rows it adds.
                TimeFlowBean dataBean = mTimeFlowData.get(position);
                List<TimeFlowBean.CommentBean> commentsList = dataBean.getCommentList();
                commentsList.add(commentsDOBean);

                mAdapter.setRefreshType(1);
                mAdapter.notifyItemChanged(position,"局部刷新");
            }

            // Deletes by comment id. As in updateDeleteCommentSuccess, the element that shifts
            // into slot i is not tested on that pass.
            @Override
            public void deleteComment(int position, int commentId) {
                TimeFlowBean dataBean = mTimeFlowData.get(position);
                List<TimeFlowBean.CommentBean> commentsDOS = dataBean.getCommentList();

                for (int i = 0; i < commentsDOS.size(); i++) {
                    if (commentsDOS.get(i).getId() == commentId) {
                        commentsDOS.remove(i);
                    }
                }
                mAdapter.setRefreshType(1);
                mAdapter.notifyItemChanged(position,"局部刷新");
            }
        });
    }

    /**
     * Routes image taps: grid and single-image taps open the photo preview for a posted row, and
     * grid taps on an upload placeholder open the publish preview.
     */
    private void initPhotoCLickListener() {
        // Passes the row's album data and the tapped image index so the preview opens on that
        // image.
        mAdapter.setListener(new TimeFlowAdapter2.OnNineClickListener() {
            @Override
            public void onNineClick(int itemPosition, int imagePosition) {
                TimeFlowBean bean = mTimeFlowData.get(itemPosition);
                List<TimeFlowBean.AlbumResourceBean> albumUploadMesVOS = bean.getAlbumResourceList();
                int albumId = bean.getAlbumId();
                int familyId = bean.getFamilyId();
                int contentType = bean.getContentType();
                String firstFrame = bean.getFirstFrame();
                long userId = bean.getUserId();

                PhotoPreviewActivity.createActivity((Activity) mContext,
                        itemPosition,
                        albumId,
                        familyId,
                        contentType,
                        firstFrame,
                        imagePosition,
                        albumUploadMesVOS,
                        userId);

                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M02_P09_L1_F09");
            }
        });

        // A single-image row always opens the preview at image 0.
        mAdapter.setOneImgClickListener(new TimeFlowAdapter2.OnOneImgClickListener() {
            @Override
            public void onOneImgClick(int position) {
                TimeFlowBean bean = mTimeFlowData.get(position);
                List<TimeFlowBean.AlbumResourceBean> albumUploadMesVOS = bean.getAlbumResourceList();
                int albumId = bean.getAlbumId();
                int familyId = bean.getFamilyId();
                int contentType = bean.getContentType();
                String firstFrame = bean.getFirstFrame();
                long userId = bean.getUserId();

                PhotoPreviewActivity.createActivity((Activity) mContext,
                        position,
                        albumId,
                        familyId,
                        contentType,
                        firstFrame,
                        0,
                        albumUploadMesVOS,
                        userId);

                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M02_P09_L1_F09");
            }
        });

        // A placeholder has no server resources yet, so its local label data list is previewed
        // instead.
        mAdapter.setOnUploadNineClickListener(new TimeFlowAdapter2.OnUploadNineClickListener() {
            @Override
            public void onNineClick(int itemPosition, int imagePosition) {
                TimeFlowBean dataBean  = mTimeFlowData.get(itemPosition);
                List<LabelInfoBean.DataBean> dataList = dataBean.getDataList();
                PublishPreviewActivity.createActivity((MainActivity) mContext,dataList,imagePosition);
            }
        });
    }

    /**
     * Requests the page given, with mPagerSize rows; with no baby ids no request is sent.
     */
    private void loadMore(int pagerNumber) {
        // Assumes mBabyIds is non-null; it comes from init or onBabyChange.
        if (mBabyIds.size() > 0) {
            Log.d(TAG, "loadMore: loadMore1");
            mPresenter.loadMoreData(SocialRequestParams.getJson(mBabyIds, pagerNumber, mPagerSize));
        }
    }

    /**
     * Requests page 1 data for the selected babies. With no babies the refresh ends at once and
     * the guide view replaces the feed.
     */
    private void initNetWork(int pagerNumber) {
        if (mBabyIds.size() > 0) {
            mPresenter.updateFlowData2(SocialRequestParams.getJson(mBabyIds, pagerNumber, mPagerSize));
        } else {
            // Load-more is turned off too, since there is nothing to page through.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(false);
            mStateLayout.showEmptyView();
            initFinishData();
        }
    }

    /**
     * Closes the comment box when scrolling starts, auto-plays a video when scrolling stops, and
     * stops videos whose rows leave the screen.
     */
    private void initRecyclerListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled and read by autoPlay once the scroll stops.
            int firstVisibleItem, lastVisibleItem, visibleCount;

            // Any change of scroll state, drag included, hides the input box.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ((MainActivity)mContext).inputManager.dismiss();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        autoPlay(recyclerView);
                        break;
                }
            }

            // Re-positions the operation bubble on the first relative view, if the adapter has
            // one, and records the visible range.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mAdapter.getFirstRelative() != null) {
                    BubbleAssist.showTimeLineOperate(mContext, mAdapter.getFirstRelative(), mRecyclerView);
                    BubbleAssist.showTimeLineOperate(mContext, mAdapter.getFirstRelative(), mRecyclerView);
                }

                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // Difference of first and last visible adapter positions; for rows 2 to 5 visible
                // it is 3, one less than the rows shown.
                visibleCount = lastVisibleItem - firstVisibleItem;

            }

            // Walks child views 0 to visibleCount-1 and starts the first video that is fully shown
            // at its top or bottom edge.
            private void autoPlay(RecyclerView view) {
                // The index is a child index in the recycler view, not an adapter position.
                for (int i = 0; i < visibleCount; i++) {
                    if (view != null && view.getChildAt(i) != null) {
                        RotateIjkVideoView ijkVideoView = view.getChildAt(i).findViewById(R.id.ijk_videoview);
                        if (ijkVideoView != null) {
                            Rect rect = new Rect();
                            ijkVideoView.getLocalVisibleRect(rect);
                            int videoHeight = ijkVideoView.getHeight();
                            // getLocalVisibleRect gives top 0 when the video's top edge is on
                            // screen and bottom equal to its height when its bottom edge is;
                            // either counts as in view.
                            if (rect.top == 0 || rect.bottom == videoHeight) {
                                // Playback starts only on Wi-Fi. Scale mode 5 is passed as given.
                                if (NetWorkUtils.isWifi(mContext)) {
                                    ijkVideoView.setScreenScale(5);
                                    ijkVideoView.start();
                                }
                                // Returns after the first candidate even off Wi-Fi, so at most one
                                // video is considered per idle state.
                                return;
                            }
                        }
                    }
                }
            }
        });

        // Playback stops when a row leaves the window, unless that video is full screen.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                RotateIjkVideoView ijkVideoView = view.findViewById(R.id.ijk_videoview);
                if (ijkVideoView != null) {
                    // A full-screen video keeps playing while its row is scrolled out of view.
                    if (!ijkVideoView.isFullScreen()) {
                        ijkVideoView.stopPlayback();
                    }

                }


            }
        });
    }


    private void initChangeListener() {
        // One listener at a time: the one of an earlier init is replaced, and clear removes it.
        TimeBabyChangeManager.getInstance().removeLoginListener(mBabyChangeListener);
        // On a baby switch the new ids are stored, the list jumps to the top, and a refresh
        // follows 400 ms later to load page 1 for those babies.
        TimeBabyChangeManager.getInstance().addBabyChangeListener(mBabyChangeListener = new TimeBabyChangeManager.OnBabyChangeListener() {

            @Override
            public void onBabyChange(List<Long>  babyIds) {
                // The list is replaced, not copied, so later logout clearing affects the list the
                // manager handed over.
                mBabyIds = babyIds;
                mRecyclerView.scrollToPosition(0);
                KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.autoRefresh();
                    }
                },400);
            }
        });
    }

    /**
     * Unread-message results show the header row with the count and head text; a failure changes
     * nothing.
     */
    private void initGetMsgListener() {
        GetReceivedMsgTask.getInstance().setOnGetMsgResultListener(new GetReceivedMsgTask.OnGetMsgResultListener() {

            @Override
            public void onSuccess(UnReadCountBean.DataBean data, String msgHead) {
                // Visibility is set before the count so the header is shown with the new data.
                mAdapter.setMsgVisible(true);
                mAdapter.setMessageCount(data, msgHead);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Fills the empty view with the guide grid; each tile opens its guide detail page. Used when
     * logged out or when no baby is selected.
     */
    public void initFinishData() {
        View errorView = mStateLayout.getEmptyLayoutResIdView();
        PLog.d(TAG, "initFinishData: errorView=" + errorView);
        // The empty layout must contain the time_line_empty_nine view, or the calls below fail.
        NineShowView errorNine = errorView.findViewById(R.id.time_line_empty_nine);
        errorNine.setData(GuideDialog.guideArray);
        errorNine.setListener(new NineShowView.NickShowListener() {
            @Override
            public void onClick(int position) {
                // The tile position is passed as an extra so the details screen opens that guide,
                // with no transition animation.
                Intent intent = new Intent(mContext, GuideDetailsActivity.class);
                intent.putExtra("guide_details_position", position);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(0, 0);
            }
        });

    }


    /**
     * Prepends the message header row that every refreshed list starts with; uploads and server
     * rows follow it.
     */
    private void addMsgData(List<TimeFlowBean> dataBeen) {
        TimeFlowBean bean = new TimeFlowBean();
        // Content type 3 marks this row as the header, apart from types 1 and 2 used for posted
        // content.
        bean.setContentType(3);
        bean.setMsgNumber(20);
        // Inserting at 0 shifts all other rows up by one, which is why placeholders go to index 1.
        dataBeen.add(0, bean);

    }

    /**
     * Hides the message header without removing its row from the list.
     */
    public void hideMsg() {
        mAdapter.setMsgVisible( false);
    }

    /**
     * Detaches this task from its views and from the other singletons. Only the context, root view
     * and recycler references are nulled; the work-delete listener stays registered.
     */
    public void clear(){
        mContext = null;
        mRootView = null;
        mRecyclerView = null;
        // Every field used here is assumed set, so clear must only follow init.
        mInputManager.detory();
        ShareTask.getInstance().clear();
        ReUploadPopTask.getInstance().clear();
        OssUploadTask.getInstance().clearListener();
        GetReceivedMsgTask.getInstance().clearListener();
        // The baby-change listener is removed through removeLoginListener with the stored
        // reference, as in initChangeListener.
        UserManager.getInstance().removeLoginListener(this);
        TimeBabyChangeManager.getInstance().removeLoginListener(mBabyChangeListener);
        FamilyManager.getInstance().removeUpdateListener(this);
    }

    /**
     * Type 1 updates the comment box avatar from KidsUser; other update types are ignored.
     */
    @Override
    public void onUpdate(int type, Object param) {
        if(type == 1){
            ((MainActivity) mContext).inputManager.setHeadIcon(KidsUser.USER_ICON);
        }
    }

    /**
     * Login scrolls to the top and refreshes with load-more back on. Logout shows the guide view,
     * hides the header and empties the baby ids, so later refreshes take the no-baby path.
     */
    @Override
    public void onLogin(boolean isLogin) {
        // Works through the instance fields; the refresh triggered here reaches initNetWork and
        // the presenter.
        if(isLogin){
            mRefreshLayout.setEnableLoadmore(true);
            mRecyclerView.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
        }else {
            mRefreshLayout.setEnableLoadmore(false);
            mStateLayout.showEmptyView();
            TimeFlowTask.getInstance().hideMsg();
            TimeFlowTask.getInstance().initFinishData();
            // Clears the list in place, so the list object the caller provided is emptied too.
            mBabyIds.clear();
        }
    }
}
