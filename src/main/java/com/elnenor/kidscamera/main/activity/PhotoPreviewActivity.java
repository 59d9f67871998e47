/*
 * Full-screen pager for browsing the photos of one album item, with share, save and delete
 * actions. Callers start it through createActivity, which packs the item and album data into the
 * intent. initData unpacks that data and builds the share link and share image. One
 * PhotoPreviewFragment is then created per resource and shown in the ViewPager at the requested
 * position. The page listener keeps mCurrentPosition and the "n/total" label in step with the
 * visible page. Save downloads that page's URL into the photo album folder. A successful delete
 * reports the item position to WorkDeleteManager and closes the screen.
 */
package com.elnenor.kidscamera.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.adapter.PreviewVpAdapter;
import com.elnenor.kidscamera.main.bean.DeleteCommentBean;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.main.fragment.PhotoPreviewFragment;
import com.elnenor.kidscamera.main.manager.WorkDeleteManager;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.main.task.AlbumOperatePopTask;
import com.elnenor.kidscamera.main.task.ShareTask;
import com.elnenor.kidscamera.personal_center.views.PhotoViewPager;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import frame.activity.BaseActivity;
import frame.config.BaseAppConfig;
import frame.view.AlphaImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能说明：图片的预览页
 */
public class PhotoPreviewActivity extends BaseActivity {

    private static final String TAG = "PhotoPreviewActivity";
    @BindView(R.id.iv_back_preview)
    AlphaImageView mIvBackPreview;
    @BindView(R.id.tv_current_position_preview)
    TextView mTvCurrentPosition;
    @BindView(R.id.iv_operate_preview)
    AlphaImageView mIvOperatePreview;
    @BindView(R.id.photo_preview_viewpager)
    PhotoViewPager mViewPager;
    @BindView(R.id.rl_root_photo_preview)
    public RelativeLayout mRlRootPhotoPreview;
    private List<Fragment> mFragments;
    private int mPhotoPosition;
    /**
     * Resources passed in the intent; their order defines the pager pages and the indexes used by
     * savePicture.
     */
    private List<TimeFlowBean.AlbumResourceBean> mAlbumUploadMesVOS;
    /**
     * Index of the page currently shown. It starts at the requested photo position and is updated
     * by onPageSelected.
     */
    private int mCurrentPosition;
    private static final String KEY_PHOTO_POSITION = "KEY_PHOTO_POSITION";
    private static final String KEY_ITEM_POSITION = "KEY_ITEM_POSITION";
    /**
     * Position of the album item in the list the caller came from; it is only reported back after
     * a successful delete.
     */
    private int mItemPosition;
    private static final String KEY_ALBUM_ID = "KEY_ALBUM_ID";
    private static final String KEY_FAMILY_ID = "KEY_FAMILY_ID";
    private static final String KEY_CONTENTTYPE = "KEY_CONTENTTYPE";
    private static final String KEY_FIRSTFRAME = "KEY_FIRSTFRAME";
    private static final String KEY_USERID = "KEY_USERID";
    private int mAlbumId;
    private int mFamilyId;
    private int contentType;
    private String firstFrame;
    private String shareJumpUrl;
    private String shareImage;
    private long mUserId;
    private static final String KEY_PHOTO_DATA = "KEY_PHOTO_DATA";

    /**
     * The resource list is put in the bundle as Serializable, so the list passed in must be a
     * Serializable implementation such as ArrayList, or the cast fails.
     * overridePendingTransition(0, 0) removes the open animation, matching the override of finish.
     */
    public static void createActivity(Activity activity, int itemPosition, int albumId, int familyId, int contentType,
                                      String firstFrame, int imagePosition, List<TimeFlowBean.AlbumResourceBean> albumUploadMesVOS, long userId) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ITEM_POSITION, itemPosition);
        bundle.putInt(KEY_ALBUM_ID, albumId);
        bundle.putInt(KEY_FAMILY_ID, familyId);
        bundle.putInt(KEY_CONTENTTYPE, contentType);
        bundle.putString(KEY_FIRSTFRAME, firstFrame);
        bundle.putInt(KEY_PHOTO_POSITION, imagePosition);
        bundle.putSerializable(KEY_PHOTO_DATA, (Serializable) albumUploadMesVOS);
        bundle.putLong(KEY_USERID, userId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setBaseContentView(R.layout.main_activity_photo_preview);
        ButterKnife.bind(this);
        // The static showMap is shared by all PhotoPreviewFragment instances, and it is cleared
        // before this screen's fragments are created.
        PhotoPreviewFragment.showMap.clear();
        // initData has to run first, because the fragment and pager setup read the list and the
        // start position it stores.
        initData();
        initListener();
        initFragment();
        initViewPager();
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        if (mAlbumUploadMesVOS != null) {
            // One fragment per resource, in list order, built from that resource's id and URL; a
            // null list leaves the pager empty.
            for (TimeFlowBean.AlbumResourceBean albumUploadMesVO : mAlbumUploadMesVOS) {
                PhotoPreviewFragment mPhotoPreviewFragment = PhotoPreviewFragment.newInstance(albumUploadMesVO.getId(), albumUploadMesVO.getUrl());
                mFragments.add(mPhotoPreviewFragment);
            }
        }
    }

    private void initViewPager() {
        PreviewVpAdapter mPreviewVpAdapter = new PreviewVpAdapter(getSupportFragmentManager());
        mPreviewVpAdapter.setFragmentList(mFragments);
        mViewPager.setAdapter(mPreviewVpAdapter);
        mViewPager.setCurrentItem(mPhotoPosition);
        if (mAlbumUploadMesVOS != null) {
            // The label is 1-based: starting at position 2 of 10 photos shows "3/10".
            mTvCurrentPosition.setText((mViewPager.getCurrentItem() + 1) + "/" + mAlbumUploadMesVOS.size());
        }
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        assert bundle != null;
        // Missing int and long extras read as 0 and a missing string as null.
        mItemPosition = bundle.getInt(KEY_ITEM_POSITION);
        mPhotoPosition = bundle.getInt(KEY_PHOTO_POSITION);
        mAlbumId = bundle.getInt(KEY_ALBUM_ID);
        mFamilyId = bundle.getInt(KEY_FAMILY_ID);
        contentType = bundle.getInt(KEY_CONTENTTYPE);
        firstFrame = bundle.getString(KEY_FIRSTFRAME);
        mUserId = bundle.getLong(KEY_USERID);
        mAlbumUploadMesVOS = (List<TimeFlowBean.AlbumResourceBean>) bundle.getSerializable(KEY_PHOTO_DATA);
        mCurrentPosition = mPhotoPosition;
        if (mAlbumUploadMesVOS != null && mAlbumUploadMesVOS.size() > 0) {
            // The share link and share image are only built when there is at least one resource;
            // otherwise both stay null.
            setShareParams();
        }
    }

    /**
     * 设置分享链接与分享图片
     */
    private void setShareParams() {
        // community/share/content-page?albumId=albumId的base64&familyId=familyId的base64
        String familyId = Base64.encodeToString(String.valueOf(mFamilyId).getBytes(), Base64.DEFAULT).trim();
        String albumId = Base64.encodeToString(String.valueOf(mAlbumId).getBytes(), Base64.DEFAULT).trim();//albumIdEncode
        // The debug flag from BaseAppConfig selects the development host instead of the production
        // host; the path and query are the same for both.
        if (BaseAppConfig.getInstance().getDebugMode()) {
            shareJumpUrl = "http://community.dev.share-host.example/services/community/share/content-page?albumId=" + albumId
                    + "&familyId=" + familyId;
        } else {
            shareJumpUrl = "https://openapi.share-host.example/services/community/share/content-page?albumId=" + albumId
                    + "&familyId=" + familyId;
        }

        // For contentType 2 the share image is the first-frame URL passed by the caller, and for 1
        // it is the first resource's URL; any other value leaves it null.
        if (contentType == 2) {
            shareImage = firstFrame;
        } else if (contentType == 1) {
            if (mAlbumUploadMesVOS != null && mAlbumUploadMesVOS.size() > 0) {
                shareImage = mAlbumUploadMesVOS.get(0).getUrl();
            }
        }
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                PLog.d(TAG, "onPageSelected: position = " + position);
                // Recorded so that savePicture saves the photo the user is looking at, not the one
                // the screen opened on.
                mCurrentPosition = position;
                mTvCurrentPosition.setText((position + 1) + "/" + mAlbumUploadMesVOS.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.iv_back_preview, R.id.iv_operate_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_preview:
                finish();
                break;
            case R.id.iv_operate_preview:
                showOperate();
                break;
        }
    }

    /**
     * 显示选择的操作
     */
    private void showOperate() {
        // The popup task is a singleton, so the listener is replaced on every open and always
        // refers to this activity.
        AlbumOperatePopTask.getInstance().setOnOperateListener(new AlbumOperatePopTask.OnAlbumOperateListener() {
            @Override
            public void onShare() {
                // The operate popup is dismissed first and the share popup is opened 400 ms later
                // on the application handler, so the two popups are not shown at the same moment.
                AlbumOperatePopTask.getInstance().dismiss();
                KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShareTask.getInstance().showPop(PhotoPreviewActivity.this, mRlRootPhotoPreview,
                                shareImage, shareJumpUrl);
                    }
                }, 400);
            }

            @Override
            public void onSave() {
                // Save leaves the operate popup open; it is dismissed only when the download
                // completes.
                savePicture();
            }

            @Override
            public void onDelete() {
                deleteWork();
            }
        });
        AlbumOperatePopTask.getInstance().show(this, mRlRootPhotoPreview, mUserId, "保存图片", false);
    }

    /**
     * 删除作品
     */
    private void deleteWork() {
        showLoading();
        SocialNetHelper.getInstance().postWorkDelete(SocialRequestParams.getWorkDeleteJson(mAlbumId, mFamilyId, mUserId)
                , new NetWorkCallBack<DeleteCommentBean>() {
                    @Override
                    public void onSuccess(Call<DeleteCommentBean> call, Response<DeleteCommentBean> response) {
                        // Loading is dismissed on every response. The caller is notified and the
                        // screen closed only when the body is non-null and reports success; any
                        // other response leaves the screen as it is, with no message.
                        dismissLoading();
                        DeleteCommentBean deleteCommentBean = response.body();
                        if (deleteCommentBean != null) {
                            if (deleteCommentBean.isSuccess()) {
                                AppToast.getInstance().show("删除成功");
                                WorkDeleteManager.getInstance().setWorkDeleteListener(mItemPosition);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Call<DeleteCommentBean> call, Throwable t) {
                        AppToast.getInstance().show("网络开小差了，稍后再试试吧");
                        dismissLoading();
                    }
                });
    }

    /**
     * 保存图片
     */
    private void savePicture() {
        showLoading();
        // Takes the URL of the visible page. A name made from the current millisecond plus a
        // suffix keeps repeated saves from sharing a file: ".gif" URLs keep the .gif suffix and
        // every other URL is saved as .jpg.
        String saveUrl = mAlbumUploadMesVOS.get(mCurrentPosition).getUrl();
        String savePath;
        if (saveUrl.endsWith(".gif")) {
            savePath = CreateConstants.PHOTO_ALBUM_PATH + System.currentTimeMillis() + ".gif";
        } else {
            savePath = CreateConstants.PHOTO_ALBUM_PATH + System.currentTimeMillis() + ".jpg";
        }
        FileDownloader.getImpl().create(saveUrl).setPath(savePath).setListener(mFileDownloadListener).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M04_P13_L1"); // 照片浏览
    }


    /**
     * Shared by every save started from this screen. Only completed and error act: both end the
     * loading state, and only completed closes the popup and hands the new file to
     * FileUtils.scanFile.
     */
    FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }

        @Override
        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            dismissLoading();
            PLog.d(TAG, "completed: task" + task.getPath());
            AlbumOperatePopTask.getInstance().dismiss();
            AppToast.getInstance().show("保存成功");
            FileUtils.scanFile(KidsApplication.getInstance(), task.getPath());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            dismissLoading();
            // The operate popup stays open after a failed save.
            AppToast.getInstance().show("保存失败");
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    };

    @Override
    public void finish() {
        // The close animation is removed to match the zero-duration animation used when
        // createActivity opens this screen.
        super.finish();
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both popup tasks are app-wide singletons, and clearing them when this activity is
        // destroyed stops them from still pointing at it.
        AlbumOperatePopTask.getInstance().clear();
        ShareTask.getInstance().clear();
    }
}
