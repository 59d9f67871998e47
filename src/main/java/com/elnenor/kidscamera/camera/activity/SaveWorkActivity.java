/*
 * Shows a work that was just captured and lets the user publish it or keep shooting. Each static
 * starter stores a work-type code (1 to 4) in the intent extras, along with either a serialized
 * list of data beans or a video path. onBaseCreate binds the views and registers for FamilyManager
 * updates; init then reads the type and either fills the nine-grid view or sets up a looping,
 * rounded video. The publish click checks login first, then the cached baby list, and passes the
 * video path or the list to PublishWorkActivity. The update listener registered at creation is
 * removed in onDestroy.
 */
package com.elnenor.kidscamera.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.bubble.BubbleAssist;
import com.elnenor.kidscamera.camera.config.CameraParams;
import com.elnenor.kidscamera.camera.config.CreateConfig;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.login.activity.AddBabyActivity;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.main.utils.TextureVideoViewOutlineProvider;
import com.elnenor.kidscamera.main.view.RoundNineShowView;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.publish.activity.PublishWorkActivity;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.KidsCustomDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnUpdateListener so that reason-1 updates refresh mBabyList while the screen is open,
 * instead of relying only on the list read at creation.
 */
public class SaveWorkActivity extends BaseActivity implements OnUpdateListener {

    @BindView(R.id.iv_back_save)
    AlphaImageView mIvBackSave;
    @BindView(R.id.iv_home_save)
    AlphaImageView mIvHomeSave;

    @BindView(R.id.nine_save_work)
    RoundNineShowView mNineSaveWork;
    @BindView(R.id.rl_publish_to_time)
    RelativeLayout mRlPublishToTime;
    @BindView(R.id.rl_continue_shoot)
    RelativeLayout mRlContinueShoot;
    @BindView(R.id.video_save)
    VideoView mVideoView;
    @BindView(R.id.iv_video_round)
    ImageView mIvVideoRound;

    /**
     * Intent extras read in init; the activity must be started through one of the create methods,
     * because a missing bundle would fail on the first getInt.
     */
    private Bundle mBundle;
    /**
     * Holds the list for types 1 to 3 and stays null for type 4, where mVideoPath is used instead.
     */
    private List<LabelInfoBean.DataBean> mDataList;
    /**
     * Type codes set by the starters: 1 for the burst list, 2 for the label list, 3 for the gif
     * list and 4 for a video path.
     */
    private int mWorkType;

    private String mVideoPath;
    /**
     * A null or empty list makes the publish click show the add-baby dialog instead of publishing.
     */
    private List<BabyBean> mBabyList;//儿童
    private CameraParams params;

    /**
     * 外部调用合成的方式跳转到此界面
     *
     * @param activity
     * @param listLabelInfoBeans
     */
    public static void createActivity(Activity activity, List<LabelInfoBean.DataBean> listLabelInfoBeans) {
        // Type 2 pairs with KEY_LIST_LABELS, and initData must read that same key; the list must
        // be Serializable at runtime, or the cast throws ClassCastException.
        Intent intent = new Intent(activity, SaveWorkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_WORK_TYPE", 2);
        bundle.putSerializable("KEY_LIST_LABELS", (Serializable) listLabelInfoBeans);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 外部调用连拍的方式跳转到此界面
     *
     * @param activity
     * @param listBurstPaths
     */
    public static void createBurstActivity(Activity activity, List<LabelInfoBean.DataBean> listBurstPaths) {
        // Type 1 pairs with KEY_BURST_WORK; a mismatched key would leave mDataList null.
        Intent intent = new Intent(activity, SaveWorkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_WORK_TYPE", 1);
        bundle.putSerializable("KEY_BURST_WORK", (Serializable) listBurstPaths);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 外部调用Gif方式跳转到此界面
     *
     * @param activity
     * @param listGifPaths
     */
    public static void createGifActivity(Activity activity, List<LabelInfoBean.DataBean> listGifPaths) {
        // Type 3 pairs with KEY_GIF_WORK.
        Intent intent = new Intent(activity, SaveWorkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_WORK_TYPE", 3);
        bundle.putSerializable("KEY_GIF_WORK", (Serializable) listGifPaths);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void createVideoActivity(Activity activity, String videoPath) {
        // The only starter that passes a plain string, so the video branch works from a path
        // rather than a bean list.
        Intent intent = new Intent(activity, SaveWorkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_WORK_TYPE", 4);
        bundle.putString("KEY_VIDEO_WORK", videoPath);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private List<String> mUrls = new ArrayList<>();

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // Fullscreen is requested before setContentView so that the layout is inflated under the
        // flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.camera_activity_save_picture);
        ButterKnife.bind(this);
        // Paired with removeUpdateListener in onDestroy.
        FamilyManager.getInstance().addUpdateListener(this);
        // Runs after ButterKnife.bind, because initData touches the bound grid and video views.
        init();
        initView();
        // The bubble is anchored to the publish row, so it must come after binding.
        BubbleAssist.showSaveWorkBubble(this, mRlPublishToTime);
    }

    private void initView() {
        mNineSaveWork.getLayoutParams();
    }

    private void init() {
        mBundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, and 0 matches no case in initData, so nothing
        // would be shown.
        mWorkType = mBundle.getInt("KEY_WORK_TYPE");
        // A snapshot taken at creation; only onUpdate with reason 1 refreshes it.
        mBabyList = FamilyManager.getInstance().getCurrentBaby();
        initData(mWorkType);
    }

    private int mCurrentPosition;
    private String mFrameUrl;

    private void initData(int type) {
        switch (type) {
            case 2:
                // Cases 2, 1 and 3 differ only in the bundle key; each is an unchecked cast of
                // whatever was stored under that key.
                mDataList = (List<LabelInfoBean.DataBean>) mBundle.getSerializable("KEY_LIST_LABELS");
                mNineSaveWork.setListData(mDataList);
                break;
            case 1:
                mDataList = (List<LabelInfoBean.DataBean>) mBundle.getSerializable("KEY_BURST_WORK");
                mNineSaveWork.setListData(mDataList);
                break;
            case 3:
                mDataList = (List<LabelInfoBean.DataBean>) mBundle.getSerializable("KEY_GIF_WORK");
                mNineSaveWork.setListData(mDataList);
                break;
            case 4:
                mVideoPath = mBundle.getString("KEY_VIDEO_WORK");
                // Video works replace the grid with the VideoView.
                mNineSaveWork.setVisibility(View.GONE);
                mVideoView.setVisibility(View.VISIBLE);
                // Outline clipping needs API 21; below that the video is shown without clipping.
                // The value 20.0F is passed to the outline provider.
                if (Build.VERSION.SDK_INT >= 21) {
                    mVideoView.setOutlineProvider(new TextureVideoViewOutlineProvider(20.0F));
                    mVideoView.setClipToOutline(true);
                }
                mVideoView.setVideoPath(mVideoPath);
                mVideoView.start();
                // Loop the video by restarting it on completion
                mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Setting the path again before start makes playback begin from the start
                        // of the file.
                        mVideoView.setVideoPath(mVideoPath);
                        mVideoView.start();
                    }
                });
        }
    }

    @OnClick({R.id.iv_back_save, R.id.iv_home_save, R.id.rl_publish_to_time, R.id.rl_continue_shoot})
    public void onViewClicked(View view) {
        // Handles all four clickable ids bound in the binding class.
        switch (view.getId()) {
            case R.id.iv_back_save:
                finish();
                break;
            case R.id.iv_home_save:
                // Opens MainActivity without finishing this screen.
                startActivity(new Intent(this, MainActivity.class));
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P25_L1_F01");
                break;
            case R.id.rl_publish_to_time:
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P25_L1_F02");
                // The login check comes first; the return skips the baby check and the publish
                // step.
                if (!UserManager.getInstance().isLogin()) {
                    showLoginDialog();
                    return;
                }
                // A null list and an empty list are treated the same way.
                if (mBabyList == null || mBabyList.size() <= 0) {
                    showAddBabyDialog();
                } else {
                    if (mWorkType == 4) {
                        // Playback is paused before handing off, so the video does not keep
                        // running behind the publish screen.
                        mVideoView.pause();
                        // The video branch passes a null list, the path, and 2; the list branch
                        // below passes the list, a null path, and 1. Both pass -1 as the last
                        // argument.
                        PublishWorkActivity
                                .createActivity(this,null, mVideoPath, 2,-1);
                    } else {
                        PublishWorkActivity
                                .createActivity(this,mDataList, null, 1,-1);
                    }
                }
                break;
            case R.id.rl_continue_shoot:
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P25_L1_F03");
                // Starts a new camera preview in video mode; this screen stays on the back stack.
                params = new CameraParams();
                params.mediaType = CreateConstants.MEDIA_TYPE_VIDEO;
                CreateConfig.startCameraPreview(this, params);
                break;
        }
    }

    private void showAddBabyDialog() {
        // On confirm, the dialog is dismissed before AddBabyActivity starts with the arguments -1,
        // -1L and false; the cancel button only dismisses.
        KidsCustomDialog dialog = new KidsCustomDialog.Builder(this)
                .setMessage("需要添加宝宝\n才能保存操作")
                .setConfirmListener("添加宝宝", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    AddBabyActivity.createActivity(this, -1,-1L,false);
                })
                .setCancelListener("以后再说", (dialogInterface, which) -> dialogInterface.dismiss())
                .setConfirmColor(R.drawable.material_shape_delete_select_msg)
                .build();
        dialog.show();
    }

    private void showLoginDialog() {
        // On confirm, the dialog is dismissed and LoginActivity starts with true.
        KidsCustomDialog dialog = new KidsCustomDialog.Builder(this)
                .setMessage("请先登录，再发布吧")
                .setConfirmListener("登录", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    LoginActivity.createActivity(this, true);
                })
                .setCancelListener("取消", (dialogInterface, which) -> dialogInterface.dismiss())
                .build();
        dialog.show();
    }

    @Override
    public void onUpdate(int reason, Object data) {
        // Only reason 1 is handled; any other reason is ignored.
        switch (reason) {
            case 1:
                //修改宝宝信息
                mBabyList = FamilyManager.getInstance().getCurrentBaby();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen-view event is posted on every resume, so returning from the publish or camera
        // screens records it again.
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M06_P25_L1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the manager no longer holds this activity after it is destroyed.
        FamilyManager.getInstance().removeUpdateListener(this);
    }
}
