/*
 * Runs a camera screen with four capture modes picked from a tab bar: burst photos, single photos,
 * video recorded in segments, and short GIF clips. Buttons, gestures, the options popup and the
 * sticker, filter and music assist singletons change this activity's state. Rendering changes go
 * to the GL render thread through mPreviewView.runOnGLThread, and camera control goes through
 * RenderHelper.getCameraHandler(). Recorder callbacks collect video segments in mVideoList for
 * appendVideo to join, convert finished GIF clips on a worker thread, and send flipped renderer
 * frames to the photo editor or the burst list. The layout depends on the screen's height-to-width
 * ratio and on the chosen preview ratio mCurRatio, and changeRatio must run on every change of
 * mCurRatio so that preview size, camera, animations and icon colours stay in step.
 */
package com.elnenor.kidscamera.camera.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garmevio.camera.CameraAllCallback;
import cn.garmevio.camera.MyRenderView;
import cn.garmevio.camera.data.BeautyData;
import cn.garmevio.camera.data.FilterData;
import cn.garmevio.camera.data.StickerData;
import cn.garmevio.camera.data.StickerEntity;
import cn.garmevio.camera.ui.MaskView;
import cn.garmevio.camera2.CameraCallback;
import cn.garmevio.camera2.CameraHandler;
import cn.garmevio.camera2.CameraThread;
import cn.garmevio.gldraw2.DetectFaceCallback;
import cn.garmevio.gldraw2.MyFilterManager;
import cn.garmevio.gldraw2.OnCaptureFrameListener;
import cn.garmevio.gldraw2.RenderHelper;
import cn.garmevio.gldraw2.RenderRunnable;
import cn.garmevio.gldraw2.RenderThread;
import cn.garmevio.glfilter.sticker.DrawHelper;
import cn.garmevio.image.PocoFace;
import cn.garmevio.listener.OnActionOccurListener;
import cn.garmevio.resource.FilterRes;
import cn.garmevio.resource.VideoStickerRes;
import cn.garmevio.tianutils.MakeBmpV2;
import cn.garmevio.tianutils.ShareData;
import cn.garmevio.video.encoder.MediaMuxerWrapper;

import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.album.output.AlbumManager;
import com.elnenor.kidscamera.bubble.BubbleAssist;
import com.elnenor.kidscamera.camera.assist.ActStickerAssist;
import com.elnenor.kidscamera.camera.assist.FilterBeautyAssist;
import com.elnenor.kidscamera.camera.assist.MusicRecordAssist;
import com.elnenor.kidscamera.camera.config.CameraParams;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.config.CreateConfig;
import com.elnenor.kidscamera.camera.event.BaseEventMassage;
import com.elnenor.kidscamera.camera.event.DeleteEventMessage;
import com.elnenor.kidscamera.camera.event.FilterEventMessage;
import com.elnenor.kidscamera.camera.listener.MaskTouchListener;
import com.elnenor.kidscamera.camera.listener.OnActStickerAssistListener;
import com.elnenor.kidscamera.camera.listener.OnFilterBeautyAssistListener;
import com.elnenor.kidscamera.camera.listener.OnMusicRecordListener;
import com.elnenor.kidscamera.camera.popupwindow.CameraOptionsView;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.camera.utils.SensorsUtil;
import com.elnenor.kidscamera.camera.view.CameraToast;
import com.elnenor.kidscamera.camera.view.FullScreenTimeDialog;
import com.elnenor.kidscamera.camera.view.GifButton;
import com.elnenor.kidscamera.camera.view.LightBarView;
import com.elnenor.kidscamera.camera.view.RecordButton;
import com.elnenor.kidscamera.camera.view.RecordProgressView;
import com.elnenor.kidscamera.camera.view.SingleSelectView;
import com.elnenor.kidscamera.camera.view.TimeTextView;
import com.elnenor.kidscamera.camera.view.TouchTabView;
import com.elnenor.kidscamera.camera.view.VerticalSeekBar;
import com.elnenor.kidscamera.material.arc_sticker.manager.ArcStickerManager;
import com.elnenor.kidscamera.material.filter.bean.Filter;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;
import com.elnenor.kidscamera.material.filter.manager.FilterDataManager;
import com.elnenor.kidscamera.material.line.bean.BuildLine;
import com.elnenor.kidscamera.material.line.manager.LineDataManager;
import com.elnenor.kidscamera.personal_center.config.SetCenterConfig;
import com.elnenor.kidscamera.photoedit.activity.BurstEditActivity;
import com.elnenor.kidscamera.photoedit.activity.BurstSelectActivity;
import com.elnenor.kidscamera.photoedit.activity.PhotoEditActivity;
import com.elnenor.kidscamera.shop.listener.OnMusicSelectListener;
import com.elnenor.kidscamera.shop.pay.wx.WxPayEvent;
import com.elnenor.kidscamera.shop.activity.MaterialActivity;
import com.elnenor.kidscamera.shop.views.MusicSelectDialogView;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.videoedit.GifEditActivity;
import com.elnenor.kidscamera.videoedit.VideoCutActivity;
import com.elnenor.kidscamera.videoedit.VideoEditActivity;
import com.elnenor.tracker.PocoFaceTracker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dyhdyh.compat.mmrc.MediaMetadataRetrieverCompat;

import frame.activity.BaseActivity;
import frame.config.BaseAppConfig;
import frame.utils.BangUtils;
import frame.utils.BitmapUtils;
import frame.utils.ClickUtils;
import frame.utils.Mp4Util;
import frame.view.AlphaImageView;
import frame.view.AlphaRelativeLayout;
import frame.view.KidsCustomDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the camera, render, face-tracking, gesture, sticker, filter and music callbacks
 * itself, so the assists and the render thread call straight back into this instance.
 * CreateConstants.cameraPreviewActivity holds a static reference to it from onBaseCreate until
 * onDestroy.
 */
public class CameraPreviewActivity extends BaseActivity implements CameraCallback, CameraAllCallback, DetectFaceCallback, MaskTouchListener.OnSlideListener, OnActionOccurListener, OnCaptureFrameListener,
        OnActStickerAssistListener, OnFilterBeautyAssistListener, OnMusicRecordListener {

    public static final String TAG = "CameraPreviewActivity";

    /**
     * Codes for PageHandler. A tap posts DO with a RectF after 80 ms. CLEAR hides the focus
     * marker: it is sent 3 s after a focus and again at once when autofocus succeeds.
     */
    private static final int MSG_DO_FOCUS_AND_METERING = 1;
    private static final int MSG_CLEAR_FOCUS_AND_METERING = 2;

    @BindView(R.id.rl_root_camera)
    RelativeLayout mRlRoot;
    @BindView(R.id.camera_preview)
    MyRenderView mPreviewView;
    @BindView(R.id.camera_mask)
    MaskView mMaskView;
    @BindView(R.id.ttv_media_mode_camera)
    TouchTabView mTtvMediaMode;
    @BindView(R.id.vs_volume_camera)
    VerticalSeekBar mVsVolume;
    @BindView(R.id.rl_volume_camera)
    RelativeLayout mRlVolume;
    @BindView(R.id.lbv_bright_camera)
    LightBarView mLbvBright;
    @BindView(R.id.iv_tools_camera)
    AlphaImageView mIvTools;
    @BindView(R.id.iv_switch_camera)
    AlphaImageView mIvSwitchCamera;
    @BindView(R.id.iv_back_camera)
    AlphaImageView mIvBack;
    @BindView(R.id.iv_capture_camera)
    AlphaImageView mIvCapture;
    @BindView(R.id.ttv_time_camera)
    TimeTextView mTtvTime;
    @BindView(R.id.record_progress_view)
    RecordProgressView mRecordProgsView;
    @BindView(R.id.rb_record_camera)
    RecordButton mRbRecord;
    @BindView(R.id.gb_record_camera)
    GifButton mGifRecord;
    @BindView(R.id.iv_line)
    ImageView mIvLineC;
    @BindView(R.id.tv_hint_camera)
    TextView mTvHint;
    @BindView(R.id.ll_top_bar_camera)
    RelativeLayout mLlTopBar;
    @BindView(R.id.rl_bottom_toolbar_camera)
    RelativeLayout mRlBottomToolBar;
    @BindView(R.id.iv_camera_bottomBarLeft_1)
    AlphaImageView mBottomBarLeft1;
    @BindView(R.id.iv_camera_bottomBarLeft_2)
    AlphaImageView mBottomBarLeft2;
    @BindView(R.id.iv_camera_bottomBarRight_1)
    AlphaImageView mBottomBarRight1;
    @BindView(R.id.iv_camera_bottomBarRight_2)
    AlphaImageView mBottomBarRight2;
    @BindView(R.id.rl_capture_camera)
    RelativeLayout mRlCapture;
    @BindView(R.id.iv_countdown_camera)
    AlphaImageView mIvCountDown;
    @BindView(R.id.rl_burst_camera)
    AlphaRelativeLayout mRlBurst;

    @BindView(R.id.view_top_camera_preview)
    View topView;
    @BindView(R.id.view_bottom_camera_preview)
    View bottomView;
    @BindView(R.id.view_burst_anim_camera)
    View burstAnimView;

    /**
     * Bound to the main looper and created in initView before any postDelayed, so worker and GL
     * threads can use it to get back onto the UI thread.
     */
    public PageHandler mPageHandler;

    /**
     * Exposure offset, kept between -12 and 12 by changeBrightness to match the range given to
     * mLbvBright; setBrightness truncates it to an int for the camera.
     */
    private float brightness = 0; //画面明亮度
    /**
     * Index of the selected tab: 0 burst, 1 photo, 2 video, 3 GIF. It starts at 2 and is replaced
     * by cameraParams.mediaType unless that is -1.
     */
    int mediaMode = 2;
    private CameraOptionsView mOptionsPopView;

    /**
     * Gate for touch shooting. onResume sets it to true and a screen tap that takes a photo clears
     * it, so each resume allows one tap-triggered photo.
     */
    private boolean singleClick;
    private boolean touchScreenShot;
    private boolean isFlashOpen;
    /**
     * Preview view height, computed in changeRatioAnim as screenWidth * mViewRatio. Taps below it
     * are not used for focusing.
     */
    private int mPreviewHeight;
    /**
     * mViewRatio is the height-to-width ratio the preview view is sized to: 4/3 for both 1:1 and
     * 3:4, otherwise the chosen ratio. mLastRatio is the ratio applied by the previous
     * changeRatio, so the camera is only reopened when the ratio really changes.
     */
    private float  mLastRatio, mViewRatio;

    /**
     * Paths of finished video segments in recording order. appendVideo joins them, and deleting in
     * the progress view removes entries from the end.
     */
    private List<String> mVideoList = new ArrayList<>();

    /**
     * Frames saved in burst mode; burstRun stops once it holds 8. Cleared on every resume so a new
     * burst starts empty.
     */
    private List<String> mBurstPhotoList = new ArrayList<>();
    /**
     * Set when the progress bar reaches its maximum. The stop callback of that last segment then
     * joins all segments without further input.
     */
    private boolean isRecordFinish;
    /**
     * Tells a completed GIF (onFinish) apart from a cancelled one (onStop), so onRecordMangerStop
     * converts only completed clips.
     */
    private boolean isGifFinish;
    private boolean hasSticker = false;
    private boolean isStickerMusicOn = true;
    private boolean isStickerPopOn = false;
    private boolean isSelectMusic = false;
    private String lastFilter;
    private String lastFilterName;
    private String lastFilterId;
    private String lastFilterGroupId;
    private float lastBeautyData;
    private float lastBuffingData;
    private String selectMusicPath;


    /**
     * screenRatio is usable height over width. mCurRatio is the preview ratio in use: 1, 4/3,
     * 16/9, or the full-screen value above 16/9. otherRatio keeps the last ratio used outside GIF
     * mode, so leaving GIF mode, which forces 1:1, restores it.
     */
    private float screenRatio;
    private float mCurRatio;
    private float otherRatio;
    private int screenHeight;
    private int screenWidth;

    /**
     * True while a guide-line image is shown in mIvLineC. While it is set, the ratio choice in the
     * options popup stays hidden.
     */
    private boolean hasLine;

    /**
     * Music icon combined with a round thumbnail of the chosen track's cover. It is reused
     * whenever the icons are reset while a track is selected.
     */
    private Bitmap mixBmp;

    /**
     * Passed to the countdown dialog's setMaxNumber.
     */
    private static final int FIRST_TIME = 3000;
    /**
     * Interval in ms between face checks in faceRun. The first check runs 3000 ms after onResume.
     */
    private static final int TIME = 6000;

    /**
     * Total recorded video time in ms over all segments. onRecordMangerTime caps it at the
     * progress view maximum (30200), and deleteVideoDone replaces it with the remaining time.
     */
    private int recordTimeCount;

    private CameraParams cameraParams;

    private String currentStickerGroupId;
    private static final int mTvTimeStopColor = 0xff333333; //ttv_time停止录制时的颜色
    /**
     * Used when no saved value exists and when beautyEffect receives -1.
     */
    private static final float DEFAULT_BEAUTY = 30f;
    private static final float DEFAULT_BUFFING = 20f;

    private String currentStickerId;
    private String currentStickerPath;
    private boolean isMusicAsset;
    /**
     * One entry per shown hint, holding its time and its pending hide runnable, so a newer hint
     * can cancel the hide of an older one.
     */
    private List<Map<String,Object>> hintAnimQueen=new ArrayList<>();
    /**
     * Pending delayed sound of type "se1" for the current sticker. It is removed on pause, on
     * destroy and when the sticker changes.
     */
    private Runnable delayRun;
    /**
     * Background music position at the end of each video segment. The next segment seeks to the
     * last entry so the music continues where it stopped.
     */
    private List<Integer> musicPointList=new ArrayList<>();
    /**
     * Transparent, clickable, full-size view laid over the root. It swallows touches while a
     * capture or a merge is in progress.
     */
    private View safeView;
    private MusicSelectDialogView dialogView;
    /**
     * Last id handled by actStickerSelectSticker. A repeated call with the same id does nothing;
     * the initial value only makes the first real call go through.
     */
    private String tempStickerId="none";
    /**
     * True until the first layout pass finishes. Meanwhile changeRatioAnim runs with zero duration
     * and GIF mode applies 1:1 even when mCurRatio already equals 1.
     */
    private boolean isInit=true;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // Registration comes first so no event is missed. initMemoryConfig must come before
        // initView, because initView passes the restored values to the assists.
        EventBus.getDefault().register(this);
        CreateConstants.cameraPreviewActivity = this;
        initMemoryConfig();
        initView();
        initCamera();
    }

    private void initMemoryConfig() {
        // The extra may be missing. In that case mediaMode keeps its default and
        // initCameraStrategyData does nothing.
        cameraParams = (CameraParams) getIntent().getSerializableExtra("cameraParams");
        if (cameraParams!=null){
            if (cameraParams.mediaType != -1){
                mediaMode = cameraParams.mediaType;
            }
        }
        // Restores the last sticker, filter, touch-shot and beauty choices. Empty strings and
        // false mean that nothing was chosen. lastFilterGroupId is not restored here and stays
        // null.
        currentStickerId = (String) BaseAppConfig.getInstance().get("last_sticker_id",  "");
        currentStickerPath = (String) BaseAppConfig.getInstance().get("last_sticker_path",  "");
        isMusicAsset = (boolean) BaseAppConfig.getInstance().get("last_sticker_type",  false);
        lastFilter = (String) BaseAppConfig.getInstance().get("last_filter", "");
        lastFilterName = (String) BaseAppConfig.getInstance().get("last_filter_name", "");
        lastFilterId = (String) BaseAppConfig.getInstance().get("last_filter_id", "");
        touchScreenShot = (boolean) BaseAppConfig.getInstance().get("touch_screen_shot", false);
        lastBeautyData = (float) BaseAppConfig.getInstance().get("beauty_data", DEFAULT_BEAUTY);
        lastBuffingData = (float) BaseAppConfig.getInstance().get("buffing_data", DEFAULT_BUFFING);

    }

    private void initView() {
        // The posted block runs after the first layout, when the content view's screen position is
        // known. screenWidth is set further down in this method before the block runs.
        final View contentView = CameraPreviewActivity.this.findViewById(android.R.id.content);
        contentView.setBackgroundColor(0xffffffff);
        contentView.post(() -> {
            //计算可用的屏幕高度和比例
            if (BangUtils.hasBang(CameraPreviewActivity.this)) {
                int[] loca = new int[2];
                contentView.getLocationOnScreen(loca);
                screenHeight = ScreenUtils.getScreenTotalHeight(CameraPreviewActivity.this)-loca[1];
            } else {
                screenHeight = ScreenUtils.getScreenTotalHeight(CameraPreviewActivity.this);
            }
            screenRatio = screenHeight * 1f / screenWidth;
            BubbleAssist.showCameraInitBubble(CameraPreviewActivity.this, mBottomBarRight1, mediaMode,cameraParams,screenRatio);
            // Outside GIF mode the starting ratio is the full usable screen.
            if (mediaMode!=3){
                otherRatio = screenHeight * 1f / screenWidth;
            }
            // The options popup must exist before initCameraStrategyData, which checks radio
            // buttons on it. changeLayoutByMediaMode runs last and applies the ratio. Because
            // changeRatio also updates otherRatio, a ratio set by a guide line is kept. isInit is
            // cleared only after all of this, so later ratio changes animate.
            initOptionPop();
            initMusicSelectPop();
            initCameraStrategyData();
            changeLayoutByMediaMode();
            isInit=false;
        });

        mPageHandler = new PageHandler(getMainLooper());
        // Fullscreen and the handler are set up before setContentView inflates the layout and
        // ButterKnife binds the fields.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //初始化屏幕宽度
        screenWidth = ScreenUtils.getScreenWidth(this);

        setContentView(R.layout.activity_camera_preview);
        ButterKnife.bind(this);

        // Tab labels in index order, so the selected position equals mediaMode.
        mTtvMediaMode.setTab(new String[]{"连拍", "拍照", "视频", "表情包"}, mediaMode);
        mTtvMediaMode.setSpace((int) getDimension(R.dimen.x40));
        mTtvMediaMode.setPointImageResource(R.drawable.camera_bottom_dot_shape);
        mTtvMediaMode.setPointSize((int) getDimension(R.dimen.x12));
        mTtvMediaMode.setTextSize(getDimension(R.dimen.x28));
        // A tab change closes the options popup, records the new mode for analytics, rebuilds the
        // layout for that mode and shows the mode's hint bubble.
        mTtvMediaMode.setListener((beforPosition, position) -> {
            cameraOptionsDismiss();
            mediaMode = position;
            SensorsUtil.sensorsViewstat(mediaMode);
            SensorsUtil.sensorClick(mediaMode);
            changeLayoutByMediaMode();
            BubbleAssist.showCameraInitBubble(CameraPreviewActivity.this, mBottomBarRight1, mediaMode,cameraParams,screenRatio);
        });

        //音量调节
        mVsVolume.setProgress(60);
        mVsVolume.setNormalProgressWidth((int) getDimension(R.dimen.x4));
        mVsVolume.setSelectedProgressWidth((int) getDimension(R.dimen.x6));
        mVsVolume.setOnSlideChangeListener(new VerticalSeekBar.SlideChangeListener() {
            @Override
            public void onStart(VerticalSeekBar slideView, int progress) {
            }

            @Override
            public void onProgress(VerticalSeekBar slideView, int progress) {
                MusicRecordAssist.getInstance().setCameraMpmVolume(progress / 100f);
            }

            @Override
            public void onStop(VerticalSeekBar slideView, int progress) {
                MusicRecordAssist.getInstance().setCameraMpmVolume(progress / 100f);
            }
        });

        //亮度调节
        mLbvBright.setSize((int) getDimension(R.dimen.x160), (int) getDimension(R.dimen.x318));
        // Same limits as the brightness clamp in changeBrightness.
        mLbvBright.setMaxMinValue(-12, 12);

        mTtvTime.setSize((int) getDimension(R.dimen.x350), (int) getDimension(R.dimen.x40));

        // The record button is disabled for the first 2.5 s after creation.
        mRbRecord.setisClickable(false);
        mPageHandler.postDelayed(()->mRbRecord.setisClickable(true),2500);

        mRbRecord.setFrameWidthHeight((int) getDimension(R.dimen.x136),(int) getDimension(R.dimen.x136));
        mRbRecord.setRecordListener(new RecordButton.RecordListener() {
            @Override
            public void recordStart() {
                // The capture area is scaled to 0.794 while a sticker or filter panel is open, so
                // any other scale means a panel must be closed first. isStickerPopOn tells which
                // panel is open.
                if (mRlCapture.getScaleX() != 1 || mRlCapture.getScaleY() != 1) {
                    if (isStickerPopOn) {
                        stickerFilterOutAnim(200, ActStickerAssist.getInstance().getMll_root_actstickerpop(),
                                ActStickerAssist.getInstance().getTransLateHeight(screenRatio, mCurRatio));
                        isStickerPopOn = false;
                    } else {
                        stickerFilterOutAnim(200, FilterBeautyAssist.getInstance().getFilterRoot(),
                                FilterBeautyAssist.getInstance().getTransLateHeight(screenRatio, mCurRatio));
                    }
                }
                cameraOptionsDismiss();
                recordingState(mCurRatio, mediaMode);
                // Prepares the recorder for the current ratio. The recorder answers through
                // onRecordMangerPrepare, which configures the renderer and then starts recording.
                MusicRecordAssist.getInstance().setRecordManagerParpare(mCurRatio);
            }

            @Override
            public void recordStop() {
                //回到拍摄状态，显示完成按钮
                recordStopState(mCurRatio);
                // Stops only the current segment. The file arrives in onRecordMangerStop, which
                // adds it to mVideoList.
                MusicRecordAssist.getInstance().setRecordManagerStop();
                mRecordProgsView.stopVideo();
            }

            @Override
            public void recordFinish() {
                // Fired by the button when recording is complete. Segments are joined only if at
                // least one file has arrived.
                if (mVideoList.size()>0) {
                    appendVideo();
                }
            }
        });

        //录制进度条
        mRecordProgsView.setVisibility(View.INVISIBLE);
        // Video allows 30200 ms in total; GIF clips must last between 2800 and 4000 ms. The time
        // label never shows more than 30000.
        mRecordProgsView.setMaxTime(30200);
        mRecordProgsView.setMaxGifTime(4000);
        mRecordProgsView.setMinGifTime(2800);
        mRecordProgsView.setOnRecordProgressListener(new RecordProgressView.OnRecordProgressListener() {
            @Override
            public void deleteVideoDone(int time) {
                // time is the total left after the deletion. At 0 every segment file and music
                // point is dropped and the screen returns to its normal state; otherwise the last
                // segment and its music point are removed.
                recordTimeCount = time;
                mTtvTime.setTime(time);
                mRbRecord.setMaxRecordTime(false);
                if (time == 0) {
                    recordNormalState(mCurRatio);
                    if (mVideoList!=null&&mVideoList.size()>0){
                        for (String path : mVideoList) {
                            FileUtils.deleteFile(new File(path));
                        }
                        mVideoList.clear();
                    }
                    if (musicPointList!=null&&musicPointList.size()>0){
                        musicPointList.clear();
                    }
                } else {
                    if (mVideoList!=null&&mVideoList.size()>1) {
                        boolean deleted = FileUtils.deleteFile(new File(mVideoList.get(mVideoList.size() - 1)));
                        if (deleted){
                            mVideoList.remove(mVideoList.size() - 1);
                        }
                    }
                    if (musicPointList!=null&&musicPointList.size()>1){
                        musicPointList.remove(musicPointList.size()-1);
                    }
                    // Puts back the unpressed delete icon, dark below 16/9 and white otherwise,
                    // after the pressed one shown during the confirmation dialog.
                    if (mCurRatio < 16f / 9) {
                        mBottomBarRight1.setImageResource(R.drawable.camera_btn_delete_b1);
                    } else {
                        mBottomBarRight1.setImageResource(R.drawable.camera_btn_delete_w1);
                    }
                }
            }

            @Override
            public void recordVideoFinish(int time) {
                // Reached when recording hits the maximum. The flag makes the stop callback of
                // this last segment call appendVideo.
                isRecordFinish = true;
                mRbRecord.restore();
            }
        });

        mGifRecord.setisClickable(false);
        mPageHandler.postDelayed(()->mGifRecord.setisClickable(true),2500);
        // The GIF button has the same startup delay, size and time limits as the video controls.
        mGifRecord.setSize((int) getResources().getDimension(R.dimen.x136),
                (int) getResources().getDimension(R.dimen.x136));

        mGifRecord.setTotalMs(4000);
        mGifRecord.setMinMs(2800);
        mGifRecord.setListener(new GifButton.GifButtonListener() {
            @Override
            public void onChangeStateAnim(boolean isToBig) {
                // Growing the button closes an open sticker or filter panel first, as video
                // recording does. Both directions then switch the screen to the recording layout.
                if (isToBig) {
                    if (mRlCapture.getScaleX() == 1 && mRlCapture.getScaleY() == 1) {
                        mGifRecord.toChangeStateAnim(true);
                    } else {
                        if (isStickerPopOn) {
                            stickerFilterOutAnim(200, ActStickerAssist.getInstance().getMll_root_actstickerpop(),
                                    ActStickerAssist.getInstance().getTransLateHeight(screenRatio, mCurRatio));
                            isStickerPopOn = false;
                        } else {
                            stickerFilterOutAnim(200, FilterBeautyAssist.getInstance().getFilterRoot(),
                                    FilterBeautyAssist.getInstance().getTransLateHeight(screenRatio, mCurRatio));
                        }
                        mGifRecord.toChangeStateAnim(true);
                    }
                } else {
                    mGifRecord.toChangeStateAnim(false);
                }
                recordingState(mCurRatio, mediaMode);
                cameraOptionsDismiss();
            }

            @Override
            public void onStart() {
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P18_L1_F00");
                // Prepares the recorder. Once it is ready, onRecordMangerPrepare calls
                // mGifRecord.toStart.
                MusicRecordAssist.getInstance().setRecordManagerParpare(mCurRatio);
            }

            @Override
            public void onFinish() {
                // Marks the clip as complete before stopping, so that onRecordMangerStop converts
                // it to a GIF.
                isGifFinish = true;
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P18_L1_F01");
                MusicRecordAssist.getInstance().setRecordManagerStop();
            }

            @Override
            public void onTimeGo(int time) {
                // Forwards elapsed GIF time to the progress bar.
                mRecordProgsView.startGif(time);
            }

            @Override
            public void onStop() {
                // Cancelled clip: the flag stays false, so the stopped recording is not converted.
                isGifFinish = false;
                MusicRecordAssist.getInstance().setRecordManagerStop();
            }
        });

        // The assists keep these values and call back into this activity through the listener
        // interfaces it implements.
        ActStickerAssist.getInstance().init(this, mRlBottomToolBar, mCurRatio, screenRatio, currentStickerId, isStickerMusicOn, this);
        FilterBeautyAssist.getInstance().init(this, this, mRlBottomToolBar, otherRatio, screenRatio, lastFilterName,
                lastBeautyData, lastBuffingData);
        MusicRecordAssist.getInstance().init(this, this);

    }

    /**
     * Applies a filter and a guide line requested through CameraParams. It runs once, inside the
     * first layout pass.
     */
    private void initCameraStrategyData() {
        if (cameraParams!=null){
            if (cameraParams.filterGroupId!=null||cameraParams.filterId!=null){
                // Looks up the requested group's filters. The group counts as downloaded only if
                // it is found in the group list with isDown true.
                List<Filter> filterList = FilterBeautyAssist.getInstance().getFilterMap().get(cameraParams.filterGroupId);
                boolean filterGroupIsDown=false;
                for (FilterGroup filterGroup : FilterBeautyAssist.getInstance().getFilterGroupList()) {
                    if (TextUtils.equals(filterGroup.getGroupId(),cameraParams.filterGroupId)){
                        filterGroupIsDown = filterGroup.isDown();
                        break;
                    }
                }
                if (filterList!=null&&filterList.size()>0){
                    // A matching filter is applied only when its group is downloaded; otherwise
                    // the filter is cleared and the list shows no selection.
                    for (Filter filter : filterList) {
                        if (TextUtils.equals(filter.getFilterId(), cameraParams.filterId)) {
                            if (filterGroupIsDown) {
                                String filterGroupId = FilterDataManager.getInstance().
                                        getFilterGroupByFilter(FilterBeautyAssist.getInstance().getFilterGroupList(),filter).getGroupId();
                                filterBeautyFilterSelect(filter.getFilterId(),filterGroupId,filter.getFilePath(),filter.getTitle());
                                FilterBeautyAssist.getInstance().getFilterAdapter().setPosit(filter.getTitle());
                            }else {
                                filterBeautyFilterSelect(null,null,null,null);
                                FilterBeautyAssist.getInstance().getFilterAdapter().setPosit(null);
                            }
                        }
                    }
                    // Opens the filter panel only when the request gives no start source.
                    if (TextUtils.isEmpty(cameraParams.startFrom)) {
                        stickerFilterInAnim(200, FilterBeautyAssist.getInstance().getFilterRoot(),
                                FilterBeautyAssist.getInstance().getTransLateHeight(screenRatio, mCurRatio));
                    }
                }
            }
            if (cameraParams.lineThemeId!=null||cameraParams.lineId!=null){
                BuildLine buildLine = LineDataManager.getInstance().getBuildLineById(cameraParams.lineThemeId, cameraParams.lineId);
                if (buildLine != null) {
                    String lineRatio = buildLine.getRatio();
                    String lineAsset = "cameraline/" + buildLine.getSource();
                    hasLine = true;
                    // Ratio strings are height over width: "1/1" gives 1, "3/4" gives 4/3,
                    // anything else gives 16/9. Example: "3/4" while mCurRatio is 16/9 sets 4/3,
                    // checks the matching radio button and calls changeRatio.
                    if ((TextUtils.equals(lineRatio, "1/1"))) {
                        if (mCurRatio != 1f) {
                            mCurRatio = 1f;
                            if (mOptionsPopView!=null){
                                mOptionsPopView.check(R.id.rb_screen_1_1);
                            }
                            changeRatio(mCurRatio);
                        }
                    } else if (TextUtils.equals(lineRatio, "3/4")) {
                        if (mCurRatio != 4f / 3) {
                            mCurRatio = 4f / 3;
                            if (mOptionsPopView!=null){
                                mOptionsPopView.check(R.id.rb_screen_3_4);
                            }
                            changeRatio(mCurRatio);
                        }
                    } else {
                        if (mCurRatio != 16f / 9) {
                            mCurRatio = 16f / 9;
                            if (mOptionsPopView!=null){
                                mOptionsPopView.check(R.id.rb_screen_9_16);
                            }
                            changeRatio(mCurRatio);
                        }
                    }
                    // While a guide line is shown the ratio choice is hidden, so the line cannot
                    // be shown at a ratio it was not made for.
                    if (mOptionsPopView!=null){
                        mOptionsPopView.screenVisible(false);
                    }

                    // Built-in guide lines are loaded from the "cameraline/" asset folder.
                    Bitmap bitmap = FileUtils.getImageFromAssetsFile(getApplicationContext(), lineAsset);
                    mIvLineC.setImageBitmap(bitmap);
                }
            }
        }
    }

    //初始化相机
    private void initCamera() {
        //初始化touch点击事件
        MaskTouchListener maskTouchListener = new MaskTouchListener(getApplicationContext(), this,
                new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                    public boolean onDoubleTap(MotionEvent e) {
                        switchCamera();
                        return true;
                    }

                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (ClickUtils.isFastClick()){
                            if (touchScreenShot){
                                if (singleClick){
                                    singleClick = false;
                                    takePhoto();
                                }
                            }else {
                                // A tap resets exposure to 0; flag 10 also moves the brightness
                                // bar.
                                setBrightness(0, 10);
                                mLbvBright.dismiss();

                                float x1 = e.getX();
                                float y1 = e.getY();
                                // Taps below the preview, or within 300 xhdpi-based pixels of the
                                // screen's bottom, start no focus and are reported as not handled.
                                if(y1 > mPreviewHeight || y1 > ShareData.m_screenRealHeight - ShareData.PxToDpi_xhdpi(300)) {
                                    return false;
                                }

                                if(mPageHandler != null) {
                                    // Only the last of several quick taps focuses, 80 ms after it.
                                    // The RectF holds the same point twice, so focus and metering
                                    // both use the tap position.
                                    mPageHandler.removeMessages(MSG_DO_FOCUS_AND_METERING);
                                    mPageHandler.sendMessageDelayed(Message.obtain(mPageHandler, MSG_DO_FOCUS_AND_METERING, new RectF(x1, y1, x1, y1)), 80);
                                }
                            }
                        }
                        return true;
                    }
                }));
        mMaskView.setOnTouchListener(maskTouchListener);
        // Clears sticker and filter draw data left from an earlier camera session.
        DrawHelper.getInstance().resetFilterData();
    }

    private void initOptionPop() {
        // Wires the options popup. A ratio change is applied only when it differs, and the record
        // button is disabled while it is applied.
        mOptionsPopView = new CameraOptionsView(this, otherRatio, screenRatio, touchScreenShot, new CameraOptionsView.OnRatioClickLis() {
            @Override
            public void onRatioClick(SingleSelectView singleSelectView, View view, float ratio) {
                if (mCurRatio != ratio) {
                    singleSelectView.setSelectedId(view.getId());
                    mCurRatio = ratio;
                    mRbRecord.setisClickable(false);
                    changeRatio(mCurRatio);
                }
            }

            @Override
            public void onTouchCheck(boolean isOpen) {
                touchScreenShot = isOpen;
                if (touchScreenShot) {
                    hintShowAndDisAnim("触屏拍摄已开启");
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L12_F00");
                } else {
                    hintShowAndDisAnim("触屏拍摄已关闭");
                }
            }

            @Override
            public void onFlashCheck(boolean isOpen) {
                // Flash is changed only on a real toggle. "torch" keeps the light on for preview
                // and video, not just during a single shot.
                if (isFlashOpen != isOpen) {
                    isFlashOpen = isOpen;
                    CameraHandler cameraHandler = RenderHelper.getCameraHandler();
                    if (isFlashOpen) {
                        cameraHandler.setFlashMode("torch");
                        hintShowAndDisAnim("闪光灯开启");
                        if (mediaMode == 2) {
                            SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L12_F02");
                        }
                    } else {
                        cameraHandler.setFlashMode("off");
                        hintShowAndDisAnim("闪光灯关闭");
                    }
                }
            }

            @Override
            public void onClickOtherView() {
                if (mRlCapture.getScaleX() != 1 || mRlCapture.getScaleY() != 1) {
                    if (isStickerPopOn) {
                        stickerFilterOutAnim(200, ActStickerAssist.getInstance().getMll_root_actstickerpop(),
                                ActStickerAssist.getInstance().getTransLateHeight(screenRatio, mCurRatio));
                        isStickerPopOn = false;
                    } else {
                        stickerFilterOutAnim(200, FilterBeautyAssist.getInstance().getFilterRoot(),
                                FilterBeautyAssist.getInstance().getTransLateHeight(screenRatio, mCurRatio));
                    }
                }
            }
        });
        // Inserts the options view three children above the bottom toolbar in the root's child
        // order.
        mOptionsPopView.addOptionsToCamera(mRlRoot, mRlRoot.indexOfChild(mRlBottomToolBar) + 3);
    }

    private void initMusicSelectPop() {
        dialogView = new MusicSelectDialogView(CameraPreviewActivity.this, true, true, new OnMusicSelectListener() {
            @Override
            public void onMusicSelect(String musicPath, String cover) {
                // The cover is loaded asynchronously and turned into a round, x40-sized thumbnail
                // merged onto the music icon. The flag and path below are set before the bitmap
                // arrives.
                Glide.with(CameraPreviewActivity.this).load(cover).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mixBmp=BitmapUtils.toConfirmMusicBitmap(BitmapFactory.decodeResource(CameraPreviewActivity.this.getResources(),R
                                .drawable.camera_ic_music_select),BitmapUtils.zoomImage(BitmapUtils.getCircleBitmap(resource),
                                (int)getResources().getDimension(R.dimen.x40),(int)getResources().getDimension(R.dimen.x40)));
                        mBottomBarRight1.setImageBitmap(mixBmp);
                    }
                });
                isSelectMusic=true;
                selectMusicPath=musicPath;
                // Prepares the chosen track for recording. Sticker sounds were paused when the
                // dialog opened, so they resume only if sticker music is on.
                MusicRecordAssist.getInstance().setCameraMpmParpare(musicPath);
                if (isStickerMusicOn){
                    MusicRecordAssist.getInstance().setBgmMpmResume();
                    MusicRecordAssist.getInstance().setDelayMpmResume();
                }else {
                    MusicRecordAssist.getInstance().setStickerMusicPause();
                }
            }

            @Override
            public void none() {
                // No music: stop the track and redraw the icons, which brings back the plain music
                // icon.
                MusicRecordAssist.getInstance().setCameraMpmStop();
                isSelectMusic=false;
                changeButtonLayoutByRatio(screenRatio,mCurRatio,mediaMode);
                if (isStickerMusicOn){
                    MusicRecordAssist.getInstance().setBgmMpmResume();
                    MusicRecordAssist.getInstance().setDelayMpmResume();
                }else {
                    MusicRecordAssist.getInstance().setStickerMusicPause();
                }
            }

            @Override
            public void dismiss() {
                // Closing the dialog restores sticker sound the same way as a selection does.
                if (isStickerMusicOn){
                    MusicRecordAssist.getInstance().setBgmMpmResume();
                    MusicRecordAssist.getInstance().setDelayMpmResume();
                }else {
                    MusicRecordAssist.getInstance().setStickerMusicPause();
                }
            }
        });

    }

    @Override
    public void onRecordMangerPrepare(MediaMuxerWrapper mediaMuxerWrapper) {
        if (mPreviewView != null) {
            mPreviewView.runOnGLThread(renderThread -> {
                MyFilterManager mgr = (MyFilterManager) renderThread.getFilterManager();
                if (mgr != null) {
                    mgr.ratio = mCurRatio;
                    mgr.setMediaMuxerWrapper(mediaMuxerWrapper);
                    mgr.setOnActionOccurListener(CameraPreviewActivity.this);
                    // Record states 0 then 1 are set in this order before the watermark is
                    // configured.
                    mgr.setRecordState(0);
                    mgr.setRecordState(1);
                    mgr.setWaterMarkEnable(false);
                    // GIF clips use a separate watermark turned 180 degrees. Video at 1:1 shifts
                    // the watermark by the x225 dimension.
                    if (mediaMode == 3) {
                        mgr.setWaterMark(R.drawable.camera_watermark_11);
                        mgr.setWaterMarkOrientation(180);
                        mgr.setWaterMarkOffset(mCurRatio, 0f, 0f);
                    } else {
                        mgr.setWaterMarkOrientation(0);
                        mgr.setWaterMark(R.drawable.camera_watermark);
                        if (mCurRatio == 1) {
                            mgr.setWaterMarkOffset(mCurRatio, 0f, getDimension(R.dimen.x225));
                        } else {
                            mgr.setWaterMarkOffset(mCurRatio, 0f, 0f);
                        }
                    }
                    runOnUiThread(() -> {
                        MusicRecordAssist.getInstance().setRecordManagerStart();
                        if (mediaMode == 2) {
                            MusicRecordAssist.getInstance().setCameraMpmResume();
                            //从上一片段结束的位置继续播放音乐
                            MusicRecordAssist.getInstance().setCameraMpmSeekTo(musicPointList.size() == 0 ? 0
                                    : musicPointList.get(musicPointList.size() - 1));
                        } else if (mediaMode == 3) {
                            // The GIF timer starts only now that the recorder is running.
                            mGifRecord.toStart();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onRecordMangerStart(MediaMuxerWrapper mediaMuxerWrapper) {
        if (mPreviewView != null) {
            mPreviewView.runOnGLThread(renderThread -> {
                MyFilterManager mgr = (MyFilterManager) renderThread.getFilterManager();
                if (mgr != null) {
                    // Tells the renderer that recording has started (state 3).
                    mgr.setRecordState(3);
                }
            });
        }
    }

    @Override
    public void onRecordMangerTime(int period) {
        if (mediaMode == 2) {
            recordTimeCount += period;
            if (recordTimeCount > mRecordProgsView.getMaxTime()) {
                recordTimeCount = mRecordProgsView.getMaxTime();
                mRbRecord.setMaxRecordTime(true);
            }
            // The progress and label updates are posted to the main thread.
            mPageHandler.post(() -> {
                mRecordProgsView.startVideo(recordTimeCount);
                if (recordTimeCount > 30000) {
                    mTtvTime.setTime(30000L);
                } else {
                    mTtvTime.setTime(recordTimeCount);
                }
            });
        }
    }

    @Override
    public void onRecordMangerStop(boolean isValid, String filePath) {
        if (isValid) {
            // A valid stop without a file only sets render state 7 on the GL thread.
            if (filePath == null) {
                if (mPreviewView != null) {
                    mPreviewView.runOnGLThread(renderThread -> {
                        MyFilterManager mgr = (MyFilterManager) renderThread.getFilterManager();
                        if (mgr != null) {
                            mgr.setRecordState(7);
                        }
                    });
                }
            } else if (mediaMode == 3) {
                if (isGifFinish) {
                    showLoading();
                    addSafeView();
                    // The GIF is made on the single-thread executor after a 600 ms pause, saved
                    // under a timestamp name, and the editor opens on the UI thread. The safe view
                    // blocks touches meanwhile.
                    KidsApplication.getInstance().singleExecutor.execute(() -> {
                        try {
                            Thread.sleep(600);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        String gifPath = CreateConstants.GIF_PATH + System.currentTimeMillis() + ".gif";
                        FileUtils.videoToGif(filePath, gifPath);
                        runOnUiThread(() -> {
                            dismissLoading();
                            removeSafeView();
                            GifEditActivity.actionStart(CameraPreviewActivity.this, gifPath);
                        });
                    });
                }
            } else if (mediaMode == 2) {
                // Stores the segment with the music position reached, and pauses music until the
                // next segment. Once the maximum was reached the segments are joined.
                mVideoList.add(filePath);
                musicPointList.add(MusicRecordAssist.getInstance().getCameraMpmPosition());
                MusicRecordAssist.getInstance().setCameraMpmPause();
                if (isRecordFinish && mVideoList.size() > 0) {
                    appendVideo();
                }
            }
        } else {
            mPageHandler.post(() -> AppToast.getInstance().show("record fail"));
        }
    }

    @Override
    public void clickRecommendLayout(View v) {
        // Both panel actions close the options popup; the store action also opens the filter shop
        // page.
        if (mOptionsPopView != null) {
            cameraOptionsDismiss();
        }
    }

    @Override
    public void clickStoreLayout(View v) {
        if (mOptionsPopView != null) {
            cameraOptionsDismiss();
        }
        MaterialActivity.createActivity(this, MaterialActivity.PAGE_FILTER, CreateConfig.CAMERA_PAGE);
    }

    @Override
    public void onScreenOrientationChanged(final int index, final int pictureDegree, float offsetX, float offsetY) {
        // Maps picture rotation to a renderer code: 0 gives 1, 270 gives 2, 180 gives 3, anything
        // else such as 90 gives 0. The ratio is passed inverted, so 16/9 becomes 0.5625.
        RenderHelper.sPictureDegree = pictureDegree;
        final int finalOrientation = pictureDegree == 0 ? 1 : pictureDegree == 270 ? 2 : pictureDegree == 180 ? 3 : 0;
        mPreviewView.runOnGLThread(new RenderRunnable() {
            @Override
            public void run(RenderThread renderThread) {
                if (renderThread.getFilterManager() != null) {
                    renderThread.getFilterManager().setRatioAndOrientation(1.f/ mCurRatio, finalOrientation, 0);
                }
            }
        });
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Successful autofocus hides the focus marker at once instead of after the 3 s delay.
        if(success && mPageHandler != null) {
            mPageHandler.removeMessages(MSG_CLEAR_FOCUS_AND_METERING);
            mPageHandler.sendEmptyMessage(MSG_CLEAR_FOCUS_AND_METERING);
        }
    }

    @Override
    public void onError(int error, Camera camera) {
    }

    @Override
    public void onPictureTaken(final byte[] data, Camera camera) {
        // Decoding, rotation and saving run on a new thread so the camera callback returns at
        // once.
        takePic(0);
        Thread t = new Thread(() -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            boolean isFront = RenderHelper.getCameraHandler().getCamera().isFront();
            // The front camera adds 180 degrees and mirrors the image. When neither rotation nor
            // mirroring is needed, the decoded bitmap is saved as it is.
            int rotation = isFront ? RenderHelper.sPictureDegree + 180 : RenderHelper.sPictureDegree;
            int mirror = isFront ? 1 : 0;
            if (rotation != 0 || mirror != 0) {
                // Output is 1080 wide and 1080 * mViewRatio tall, so 4/3 gives 1080x1440. At 1:1
                // the top 1080x1080 square is kept.
                int destWidth = 1080;
                int destHeight = (int) (destWidth * mViewRatio);
                bitmap = MakeBmpV2.CreateFixBitmapV2(bitmap, rotation, mirror, 34, destWidth, destHeight, Bitmap.Config.ARGB_8888);

                if (mCurRatio == 1) {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, destWidth, destWidth);
                }
            }

            // Saved to the album folder under a timestamp name and scanned so the gallery lists
            // it.
            File file = FileUtils.saveBitmapToStorage(bitmap, Bitmap.CompressFormat.JPEG, 100, CreateConstants.PHOTO_ALBUM_PATH, System.currentTimeMillis() + ".jpg");
            FileUtils.scanFile(getApplicationContext(), file.getAbsolutePath());
        });
        t.start();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }

    @Override
    public void onShutter() {
    }

    @Override
    public void onCaptureFrame(IntBuffer data, int w, int h) {
        if (data != null && w > 0 && h > 0) {
            Bitmap temp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            ((Buffer) data).rewind();
            temp.copyPixelsFromBuffer(data);
            saveBitmap(temp,w,h);
        }
    }

    /**
     * Flips the frame vertically, because GL readback rows run from the bottom up. At 1:1 only the
     * top w x w square is kept. The file is saved, and the next step is posted to the main thread.
     */
    public void saveBitmap(Bitmap temp,int w,int h){
        if (!temp.isRecycled()) {
            Matrix mt = new Matrix();
            mt.postScale(1, -1);
            if (mCurRatio == 1) {
                temp = Bitmap.createBitmap(temp, 0, 0, w, h, mt, true);
                temp = Bitmap.createBitmap(temp, 0, 0, w, w);
            } else {
                temp = Bitmap.createBitmap(temp, 0, 0, w, h, mt, true);
            }
        }
        if (temp != null&&!temp.isRecycled()) {
            File file = FileUtils.saveBitmapToStorage(temp, Bitmap.CompressFormat.JPEG, 100, CreateConstants.PHOTO_PATH, System.currentTimeMillis() + ".jpg");
            mPageHandler.post(() -> {
                // Photo mode opens the editor with the file and current ratio and lifts the safe
                // view. Burst mode adds the path and runs burstRun again after 250 ms, so each
                // shot waits for the one before it to be saved.
                if (mediaMode == 1) {
                    PhotoEditActivity.actionStart(CameraPreviewActivity.this, file.getAbsolutePath(), mCurRatio, "CameraPreviewActivity", null, null,
                            null);
                    runOnUiThread(()->removeSafeView());
                }else if (mediaMode==0){
                    mBurstPhotoList.add(file.getAbsolutePath());
                    mPageHandler.postDelayed(burstRun,250);
                }
            });
        }
    }

    @Override
    public void onCameraOpen() {
        if (mPreviewView!=null){
            mPreviewView.runOnGLThread(new RenderRunnable() {
                @Override
                public void run(RenderThread renderThread) {
                    renderThread.setDetectFaceCallback(CameraPreviewActivity.this);
                    renderThread.setOnCaptureFrameListener(CameraPreviewActivity.this);
                }
            });
        }
    }

    @Override
    public void onCameraClose() {
    }

    @Override
    public void resetTracker(int type, int width, int height) {
        PocoFaceTracker.getInstance().resetTracker(width, height);
    }

    @Override
    public void onDetectResult(ArrayList faces, int width, int height) {
    }

    /**
     * Number of faces found in the most recent frame; faceRun reads it.
     */
    private int faceSize;

    @Override
    public ArrayList<PocoFace> trackFaces(byte[] data, int width, int height, int orientation, boolean isFrontCam, int maxFaceNum) {
        ArrayList<PocoFace> facesList = null;
        try {
            facesList = PocoFaceTracker.getInstance().trackFaces2(data, width, height, orientation, isFrontCam, maxFaceNum);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (facesList != null && facesList.size() > 0) {
           faceSize = facesList.size();
        } else {
            faceSize = 0;
        }
        return facesList;
    }

    /**
     * Dimension resource converted to pixels.
     */
    public  float getDimension(int dimen) {
       return getResources().getDimension(dimen);
    }
    /**
     *  普通状态
     * @param curRatio
     */
    private void recordNormalState(float curRatio) {

        showView(mIvBack);
        showView(mIvCountDown);
        showView(mIvTools);
        showView(mIvSwitchCamera);
        showView(mTtvMediaMode);
        showView(mBottomBarLeft1);
        showView(mBottomBarLeft2);
        showView(mBottomBarRight1);
        showView(mBottomBarRight2);
        if (mOptionsPopView!=null){
            mOptionsPopView.screenVisible(true);
        }


        hideView(mTtvTime);
        hideView(mRecordProgsView);

        final boolean isWhite = curRatio >= 16f / 9;


        mBottomBarLeft1.setImageResource(isWhite ? R.drawable.camera_ic_beautfy_w : R.drawable.camera_ic_beautfy_g);
        mBottomBarLeft2.setImageResource(isWhite ? R.drawable.camera_ic_stick_w : R.drawable.camera_ic_stick_g);
        if (!isSelectMusic){
            mBottomBarRight1.setImageResource(isWhite ? R.drawable.camera_ic_music_w : R.drawable.camera_ic_music_g);
        }else {
            MusicRecordAssist.getInstance().setCameraMpmSeekTo(0);
            mBottomBarRight1.setImageBitmap(mixBmp);
        }
        mBottomBarRight2.setImageResource(isWhite ? R.drawable.camera_ic_upload_w : R.drawable.camera_ic_upload_g);
    }

    /**
     * Between segments: the mode tabs are hidden and the right-hand buttons become delete and
     * finish.
     */
    private void recordStopState(float curRatio) {
        showView(mRecordProgsView);
        showView(mIvBack);
        showView(mIvCountDown);
        showView(mIvTools);
        showView(mIvSwitchCamera);
        showView(mTtvTime);
        showView(mBottomBarLeft1);
        showView(mBottomBarLeft2);
        showView(mBottomBarRight1);
        showView(mBottomBarRight2);
        if (mOptionsPopView!=null){
            mOptionsPopView.screenVisible(false);
        }

        hideView(mTtvMediaMode);
        boolean isWhite = curRatio >= 16f / 9;

        mBottomBarLeft1.setImageResource(isWhite ? R.drawable.camera_ic_beautfy_w : R.drawable.camera_ic_beautfy_g);
        mBottomBarLeft2.setImageResource(isWhite ? R.drawable.camera_ic_stick_w : R.drawable.camera_ic_stick_g);
        mBottomBarRight1.setImageResource(isWhite ? R.drawable.camera_btn_delete_w1 : R.drawable.camera_btn_delete_b1);
        mBottomBarRight2.setImageResource(isWhite ? R.drawable.camera_videofinish_w : R.drawable.camera_videofinish_g);
    }

    /**
     * While recording, only the progress bar and time label stay; GIF mode hides the label too.
     */
    private void recordingState(float curRatio, int mediaMode) {
        showView(mRecordProgsView);
        showView(mTtvTime);
        hideView(mTtvMediaMode);
        hideView(mIvBack);
        hideView(mIvCountDown);
        hideView(mIvTools);
        hideView(mIvSwitchCamera);
        hideView(mBottomBarLeft1);
        hideView(mBottomBarLeft2);
        hideView(mBottomBarRight1);
        hideView(mBottomBarRight2);
        if (mediaMode==3){
            hideView(mTtvTime);
        }
    }

    /**
     * A single safe view is reused. -1 is MATCH_PARENT for both sizes. Each call should be paired
     * with removeSafeView, since adding it twice to the root fails.
     */
    public void addSafeView(){
        if (safeView==null){
            safeView = new View(this);
        }
        safeView.setClickable(true);
        mRlRoot.addView(safeView,-1,-1);
    }

    public void removeSafeView(){
        safeView.setClickable(false);
        mRlRoot.removeView(safeView);
    }

    /**
     * Chooses white or dark icons by whether the preview sits behind the top bar, bottom bar and
     * time label. Example: on a screen taller than 16/9 at 4/3, top and bottom are dark and the
     * label is white. Cases not listed keep all three dark.
     */
    public void changeButtonLayoutByRatio(float screenRatio,float curRatio,int mediaMode){
        boolean isTopWhite=false;
        boolean isBottomWhite=false;
        boolean isTimeTvWhite=false;
        if (screenRatio>16f/9){
            if (curRatio==1){
                isTopWhite=false;
                isBottomWhite=false;
                isTimeTvWhite=false;
            }else if (curRatio==4f/3){
                isTopWhite=false;
                isBottomWhite=false;
                isTimeTvWhite=true;

            }else if (curRatio==16f/9){
                isTopWhite=false;
                isBottomWhite=true;
                isTimeTvWhite=true;
            }else if (curRatio>16f/9){
                isTopWhite=true;
                isBottomWhite=true;
                isTimeTvWhite=true;
            }
        }else {
            if (curRatio==1){
                isTopWhite=false;
                isBottomWhite=false;
                isTimeTvWhite=false;
            }else if (curRatio==4f/3){
                isTopWhite=true;
                isBottomWhite=false;
                isTimeTvWhite=true;

            }else if (curRatio==16f/9){
                isTopWhite=true;
                isBottomWhite=true;
                isTimeTvWhite=true;
            }
        }
        mIvBack.setImageResource(isTopWhite ? R.drawable.camera_ic_back_w : R.drawable.camera_ic_back_g);
        mIvCountDown.setImageResource(isTopWhite ? R.drawable.camera_ic_countdown_w : R.drawable.camera_ic_countdown_g);
        mIvTools.setImageResource(isTopWhite ? R.drawable.camera_ic_tools_w : R.drawable.camera_ic_tools_g);
        mIvSwitchCamera.setImageResource(isTopWhite ? R.drawable.camera_ic_convert_w : R.drawable.camera_ic_convert_g);
        // From 16/9 upwards the preview fills the capture area, so the buttons use the first
        // background shape and a white ring.
        if (curRatio>=16f/9){
            mIvCapture.setBackgroundResource(R.drawable.camera_capture_btn_shape);
            mRlBurst.setBackgroundResource(R.drawable.camera_capture_btn_shape);
            mRbRecord.setCircleColor(Color.WHITE);
        }else {
            mIvCapture.setBackgroundResource(R.drawable.camera_capture_btn_shape2);
            mRlBurst.setBackgroundResource(R.drawable.camera_capture_btn_shape2);
            mRbRecord.setCircleColor(0xfff5f5f5);
        }
        mBottomBarLeft1.setImageResource(isBottomWhite ? R.drawable.camera_ic_beautfy_w : R.drawable.camera_ic_beautfy_g);
        mBottomBarLeft2.setImageResource(isBottomWhite ? R.drawable.camera_ic_stick_w : R.drawable.camera_ic_stick_g);
        // Photo and burst modes show a guide-line toggle and the album button. Video shows delete
        // and finish once anything is recorded, and music and upload otherwise. GIF mode changes
        // nothing here.
        if (mediaMode==0||mediaMode==1){
            if (hasLine){
                if (mOptionsPopView!=null){
                    mOptionsPopView.screenVisible(false);
                }
                mBottomBarRight1.setImageResource(isBottomWhite ? R.drawable.camera_ic_line_off_w : R.drawable.camera_ic_line_off_g);
            }else {
                if (mOptionsPopView!=null){
                    mOptionsPopView.screenVisible(true);
                }
                mBottomBarRight1.setImageResource(isBottomWhite ? R.drawable.camera_ic_line_on_w : R.drawable.camera_ic_line_on_g);
            }
            mBottomBarRight2.setImageResource(isBottomWhite?R.drawable.camera_ic_album_w:R.drawable.camera_ic_album_g);
        }else if (mediaMode==2){
            if (recordTimeCount>0){
                mBottomBarRight1.setImageResource(isBottomWhite ? R.drawable.camera_btn_delete_w1 : R.drawable.camera_btn_delete_b1);
                mBottomBarRight2.setImageResource(isBottomWhite ? R.drawable.camera_videofinish_w : R.drawable.camera_videofinish_g);
            }else {
                if (!isSelectMusic){
                    mBottomBarRight1.setImageResource(isBottomWhite ? R.drawable.camera_ic_music_w : R.drawable.camera_ic_music_g);
                }else {
                    mBottomBarRight1.setImageBitmap(mixBmp);
                }
                mBottomBarRight2.setImageResource(isBottomWhite?R.drawable.camera_ic_upload_w:R.drawable.camera_ic_upload_g);
            }
            mTtvTime.setTextColor(isTimeTvWhite?Color.WHITE:mTvTimeStopColor);
        }
    }

    private void changeTvModeByRatio(float ratio) {
        // At 1:1 and 3:4 the tabs lie on a light bar and use dark text; otherwise white text with
        // a shadow.
        if (ratio == 1 || ratio == 4f / 3) {
            mTtvMediaMode.setPointImageResource(R.drawable.camera_bottom_dot_shape2);
            mTtvMediaMode.setNormalColor(0x80333333);
            mTtvMediaMode.setHighLightColor(0xff333333);
            mTtvMediaMode.setShadowLayer(new TouchTabView.ShadowLayer(0, 0, 0, 0x80ffffff));
        } else {
            mTtvMediaMode.setPointImageResource(R.drawable.camera_bottom_dot_shape);
            mTtvMediaMode.setNormalColor(0x80ffffff);
            mTtvMediaMode.setHighLightColor(0xffffffff);
            mTtvMediaMode.setShadowLayer(new TouchTabView.ShadowLayer(4f, 0, 1, 0x80ffffff));
        }
    }

    @OnClick({R.id.iv_back_camera, R.id.iv_switch_camera,R.id.iv_tools_camera, R.id.iv_camera_bottomBarLeft_1,
            R.id.iv_camera_bottomBarLeft_2, R.id.iv_camera_bottomBarRight_1,R.id.iv_camera_bottomBarRight_2,
            R.id.iv_capture_camera, R.id.iv_volume_camera,R.id.rl_burst_camera, R.id.iv_countdown_camera})
    public void clickView(View view) {
        // Routes all bound toolbar buttons. Most cases also close the options popup.
        switch (view.getId()) {
            case R.id.iv_back_camera:
                back();
                break;
            case R.id.iv_switch_camera:
                if (ClickUtils.isFastClick()){
                    // Flash is turned off in the popup and in this state after a switch.
                    switchCamera();
                    if (mOptionsPopView!=null){
                        mOptionsPopView.setFlashCloseState();
                    }
                    isFlashOpen = false;
                    cameraOptionsDismiss();
                }
                break;
            case R.id.iv_tools_camera://设置
                // A shrunken capture area means a panel is open; the popup is told this and which
                // panel it is.
                boolean isPopOpen = !(mRlCapture.getScaleX() == 1 && mRlCapture.getScaleY() == 1);
                if (mOptionsPopView!=null){
                    mOptionsPopView.show(isPopOpen, isStickerPopOn, screenRatio, mCurRatio);
                }
                break;
            case R.id.iv_volume_camera://音量
                // Toggles between mute and 60.
                if (mVsVolume.getProgress() == 0) {
                    mVsVolume.setProgress(60);
                } else {
                    mVsVolume.setProgress(0);
                }
                break;
            case R.id.iv_camera_bottomBarLeft_1://美妆
                if (ClickUtils.isFastClick()){
                    stickerFilterInAnim(200, FilterBeautyAssist.getInstance().getFilterRoot(),
                            FilterBeautyAssist.getInstance().getTransLateHeight(screenRatio, mCurRatio));
                    if (mediaMode == 2) {
                        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L1_F06");
                    } else if (mediaMode == 1) {
                        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P16_L1_F02");
                    } else if (mediaMode == 3) {
                        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P18_L1_F02");
                    }

                }
                break;
            case R.id.iv_camera_bottomBarLeft_2://表情
                if (ClickUtils.isFastClick()){
                    // Marks the sticker panel as open, so closing code knows which panel to slide
                    // away.
                    stickerFilterInAnim(200, ActStickerAssist.getInstance().getMll_root_actstickerpop(),
                            ActStickerAssist.getInstance().getTransLateHeight(screenRatio, mCurRatio));
                    isStickerPopOn = true;
                    if (mediaMode == 2) {
                        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L1_F07");
                    } else if (mediaMode == 1) {
                        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P16_L1_F03");
                    } else if (mediaMode == 3) {
                        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P18_L1_F03");
                    }
                }
                break;
            case R.id.iv_capture_camera://录制拍照
                if (ClickUtils.isFastClick()){
                    cameraOptionsDismiss();
                    takePhoto();
            }
                break;
            case R.id.rl_burst_camera://录制拍照
                if (ClickUtils.isFastClick()){
                    cameraOptionsDismiss();
                    takePhoto();
                }
                break;
            case R.id.iv_countdown_camera://倒计时
                if (ClickUtils.isFastClick()){
                    FullScreenTimeDialog dialog = new FullScreenTimeDialog(CameraPreviewActivity.this);
                    // When the countdown ends, a recording already at maximum is joined; otherwise
                    // the record button starts recording.
                    dialog.setPosition(mCurRatio,screenRatio,screenWidth,screenHeight);
                    dialog.setMaxNumber(FIRST_TIME);
                    dialog.setCountDownListener(new FullScreenTimeDialog.CountDownListener() {
                        @Override
                        public void countDownFinish() {
                            if (recordTimeCount==mRecordProgsView.getMaxTime()){
                                if (mVideoList.size()>0){
                                    appendVideo();
                                }
                            }else {
                                mRbRecord.recordingState();
                            }
                            cameraOptionsDismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.iv_camera_bottomBarRight_1://右下1
                if (ClickUtils.isFastClick()){
                if (mediaMode == 2) {
                    // With recorded time, shows the pressed delete icon and asks before deleting
                    // the last segment. Without it, pauses sticker sound and opens the music
                    // dialog.
                    if (recordTimeCount>0){
                        if (mCurRatio < 16f / 9) {
                            mBottomBarRight1.setImageResource(R.drawable.camera_btn_delete_b2);
                        } else {
                            mBottomBarRight1.setImageResource(R.drawable.camera_btn_delete_w2);
                        }
                        showDeleteDialog("确认删除上一片段?",false);
                    }else {
                        MusicRecordAssist.getInstance().setStickerMusicPause();
                        if (dialogView!=null){
                            dialogView.show();
                        }
                    }
                } else if (mediaMode == 1||mediaMode==0) {
                    // Turns the guide line off and restores the ratio choice, or opens the picker
                    // with request code 200, which onActivityResult handles.
                    if (hasLine) {
                        hasLine = false;
                        mIvLineC.setImageBitmap(null);
                        if (mOptionsPopView!=null){
                            mOptionsPopView.screenVisible(true);
                        }
                        if (mCurRatio != 1 && mCurRatio != 4f / 3) {
                            mBottomBarRight1.setImageResource(R.drawable.camera_ic_line_on_w);
                        } else {
                            mBottomBarRight1.setImageResource(R.drawable.camera_ic_line_on_g);
                        }
                    }else {
                        CameraLineActivity.actionStart(this,200);
                        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P16_L1_F04");
                    }
                }
                    cameraOptionsDismiss();
                }
                break;
            case R.id.iv_camera_bottomBarRight_2://右下2
                // In video mode this finishes and joins when anything is recorded and opens the
                // album when nothing is. Photo and burst modes always open the album.
                if (mediaMode == 2) {//完成
                    if (recordTimeCount>0){
                        if (ClickUtils.isFastClick()){
                            if (mVideoList.size()>0){
                                appendVideo();
                            }
                        }
                    }else if (recordTimeCount==0){
                        AlbumManager.getInstance().openChoosePhotoVideo(CameraPreviewActivity.this,false,albumListener);
                    }
                } else if (mediaMode == 1||mediaMode==0) {//相册
                    AlbumManager.getInstance().openChoosePhotoVideo(CameraPreviewActivity.this,false,albumListener);
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P16_L1_F01");
                }
                cameraOptionsDismiss();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorsUtil.sensorsViewstat(mediaMode);
        // Face checks start 3 s after resuming and then repeat through faceRun.
        mPageHandler.postDelayed(faceRun,3000);
        if (mPreviewView != null) {
            mPreviewView.onResume();
        }
        initTicker();
        // Reattaches this activity's camera callbacks to the current camera thread when one
        // exists.
        CameraHandler cameraHandler = RenderHelper.getCameraHandler();
        if(cameraHandler != null) {
            CameraThread cameraThread = cameraHandler.getCamera();
            if (cameraThread != null) {
                cameraThread.setCameraCallback(this);
                cameraThread.setCameraAllCallback(this);
            }
        }
        //美颜
        beautyEffect(lastBuffingData,lastBeautyData);
        if (mediaMode==3){
            showView(mIvBack);
            showView(mIvTools);
            showView(mIvSwitchCamera);
            showView(mBottomBarLeft1);
            showView(mBottomBarLeft2);
            showView(mTtvMediaMode);
            hideView(mRecordProgsView);
        }
        // Each resume clears burst results and finish flags, so a new burst or recording starts
        // fresh.
        if (mBurstPhotoList!=null&&mBurstPhotoList.size()>0){
            mBurstPhotoList.clear();
        }
        isRecordFinish=false;
        isGifFinish=false;
        if (isMusicAsset){
            if (isStickerMusicOn) {
                MusicRecordAssist.getInstance().setBgmMpmResume();
                if (delayRun!=null){
                    mPageHandler.postDelayed(delayRun, 200);
                }
            }

        }
        // If the saved sticker's folder was deleted, its delayed sound and music are stopped and
        // the selection is cleared.
        if (!TextUtils.isEmpty(currentStickerPath)){
            File file = new File(CreateConstants.STICKER_PATH + currentStickerPath);
            if (!file.exists()){
                mPageHandler.removeCallbacks(delayRun);
                MusicRecordAssist.getInstance().setStickerMusicStop();
                currentStickerId=null;
                currentStickerPath=null;
                isMusicAsset=false;
            }
        }
        // Reapplies the sticker selection. It has no effect when the id equals the last one
        // handled.
        actStickerSelectSticker(currentStickerId,currentStickerGroupId,currentStickerPath,isMusicAsset);

        // The saved filter is reapplied only if it still exists; otherwise the filter is cleared.
        boolean isFreshFilter = FilterBeautyAssist.getInstance().isMemoryFilterExist(lastFilterId);
        if (isFreshFilter){
            filterBeautyFilterSelect(lastFilterId,lastFilterGroupId,lastFilter,lastFilterName);
        }else {
            filterBeautyFilterSelect(null,null,null,null);
            FilterBeautyAssist.getInstance().getFilterAdapter().setPosit(null);
        }

        singleClick=true;
    }

    @Override
    protected void onPause() {
        // Interrupts any video or GIF recording, turns the flash off, cancels the delayed sticker
        // sound, pauses sticker music and stops face checks.
        super.onPause();
        if (mRbRecord.isRecording()) {
            mRbRecord.restore();
        }
        if (mGifRecord.isRecording()) {
            mRecordProgsView.resetGif();
            mGifRecord.reset();
        }
        if (mOptionsPopView != null) {
            mOptionsPopView.setFlashCloseState();
            RenderHelper.getCameraHandler().setFlashMode("off");
        }
        if (delayRun != null) {
            mPageHandler.removeCallbacks(delayRun);
        }
        MusicRecordAssist.getInstance().setStickerMusicPause();
        mPageHandler.removeCallbacks(faceRun);
    }

    @Override
    protected void onStop() {
        // The preview is paused before the base class stops. Filter, touch-shot and beauty choices
        // are saved with null stored as "".
        if (mPreviewView != null) {
            mPreviewView.onPause();
        }
        super.onStop();
        BaseAppConfig.getInstance().put("last_filter", lastFilter == null ? "" : lastFilter);
        BaseAppConfig.getInstance().put("last_filter_name", lastFilterName == null ? "" : lastFilterName);
        BaseAppConfig.getInstance().put("last_filter_id", lastFilterId == null ? "" : lastFilterId);
        BaseAppConfig.getInstance().put("touch_screen_shot", touchScreenShot);
        BaseAppConfig.getInstance().put("beauty_data", lastBeautyData);
        BaseAppConfig.getInstance().put("buffing_data", lastBuffingData);

    }

    @Override
    protected void onDestroy() {
        // Stops pending sound, releases the preview and tracker, drops the static reference and
        // EventBus registration, and clears the assist singletons.
        super.onDestroy();
        if (delayRun!=null){
            mPageHandler.removeCallbacks(delayRun);
        }

        mPreviewView.onDestroy();
        CreateConstants.cameraPreviewActivity=null;
        PocoFaceTracker.getInstance().releaseTracker();
        EventBus.getDefault().unregister(this);
        ActStickerAssist.getInstance().clear();
        FilterBeautyAssist.getInstance().clear();
        MusicRecordAssist.getInstance().clear();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // Back does nothing while video is recording. With recorded segments in video mode it
        // closes any panel and asks before discarding all of them.
        if (!mRbRecord.isRecording()) {
            if (mediaMode == 2 && mVideoList.size() > 0) {
                cameraOptionsDismiss();
                if (mRlCapture.getScaleX() != 1 || mRlCapture.getScaleY() != 1) {
                    if (isStickerPopOn) {
                        stickerFilterOutAnim(200, ActStickerAssist.getInstance().getMll_root_actstickerpop(),
                                ActStickerAssist.getInstance().getTransLateHeight(screenRatio, mCurRatio));
                        isStickerPopOn = false;
                    } else {
                        stickerFilterOutAnim(200, FilterBeautyAssist.getInstance().getFilterRoot(),
                                FilterBeautyAssist.getInstance().getTransLateHeight(screenRatio, mCurRatio));
                    }
                }
                showDeleteDialog("确认放弃拍摄？",true);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent discards recorded segments by resetting the progress view.
        if (mediaMode == 2 && mVideoList != null && mVideoList.size() > 0) {
            deleteAllRecord();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            setHideVirtualKey(getWindow());
        }
    }

    private void hideView(View view) {
        // Uses INVISIBLE so layout positions stay; views that are GONE are left as they are.
        if (view.getVisibility() != View.GONE&&view.getVisibility()!=View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    private void showView(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void doFocusAndMetering(boolean showRect, float x1, float y1, float x2, float y2) {
        CameraHandler cameraHandler = RenderHelper.getCameraHandler();
        if(cameraHandler != null && cameraHandler.getCamera() != null) {
            // Runs when focus areas are supported and the first point is positive, or when
            // metering is supported and the second point is positive. Otherwise the tap is
            // ignored.
            if(!(!cameraHandler.getCamera().isFocusAreaSupported() || x1 <= 0.0F || y1 <= 0.0F) || cameraHandler.getCamera().isMeteringSupported() && x2 > 0.0F && y2 > 0.0F) {
                if(showRect && this.mMaskView != null) {
                    // Shows the focus marker and schedules its removal after 3 s.
                    this.mMaskView.setFocusLocation(x1, y1);
                    this.mPageHandler.sendEmptyMessageDelayed(MSG_CLEAR_FOCUS_AND_METERING, 3000L);
                }
                cameraHandler.setFocusAndMeteringArea(x1, y1, x2, y2, RenderHelper.sCameraFocusRatio);
            }
        }
    }

    /**
     * -1 means "use the default" for the renderer while keeping the stored value. Example:
     * beautyEffect(-1, 50) sends buffing 20 and beauty 50, leaves lastBuffingData as it was and
     * sets lastBeautyData to 50.
     */
    private void beautyEffect(float buffing,float beauty){
        BeautyData mBeautyData = new BeautyData();
        mBeautyData.skinBuffing = buffing == -1 ? DEFAULT_BUFFING : buffing;
        mBeautyData.skinBeauty = beauty == -1 ? DEFAULT_BEAUTY : beauty;

        if(mPreviewView != null ) {
            mPreviewView.runOnGLThread(new RenderRunnable() {

                @Override
                public void run(RenderThread renderThread) {
                    if(renderThread.getFilterManager() != null) {
                        renderThread.getFilterManager().setBeautyData(mBeautyData);
                    }
                }
            });
        }
        lastBeautyData = beauty == -1 ? lastBeautyData : beauty;
        lastBuffingData = buffing == -1 ? lastBuffingData : buffing;
    }

    /**
     * Handles album picks. One photo opens the photo editor at ratio 1.0, several open the burst
     * editor, and an empty list does nothing.
     */
    AlbumManager.AlbumListener albumListener = new AlbumManager.AlbumListener() {
        @Override
        public void onPhotoChose(Activity activity, List<String> paths) {
            int size = paths.size();
            if(size == 1){
                String path = paths.get(0);
                if (!FileUtils.fileExists(path)){
                    AppToast.getInstance().show("图片不存在！");
                }else {
                    PhotoEditActivity.actionStart(CameraPreviewActivity.this,path, 1.0f,"Album",null,null,null);
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M08_P32_L1_F01");
                }
            }else if (size>1){
                BurstEditActivity.actionStart(CameraPreviewActivity.this,paths);
            }
        }

        @Override
        public void onVideoChose(Activity activity, String path) {
            if (!FileUtils.fileExists(path)){
                AppToast.getInstance().show("视频不存在！");
            }else {
                // Reads the video's duration. An unreadable source or a missing duration ends
                // handling without a message.
                MediaMetadataRetrieverCompat mediaMetaDataRv = new MediaMetadataRetrieverCompat();
                try {
                    mediaMetaDataRv.setMediaDataSource(path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                String durationStr = mediaMetaDataRv.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (TextUtils.isEmpty(durationStr)) {
                    return;
                }
                long videoLength = Long.parseLong(durationStr);
                // Videos of at least 31 s and under 121 s go to cutting, and shorter ones go
                // straight to editing. Longer ones are ignored, as is a missing duration.
                if (videoLength>=31000&&videoLength<121000){
                    VideoCutActivity.actionStart(CameraPreviewActivity.this,path);
                }else if (videoLength<31000){
                    VideoEditActivity.actionStart(CameraPreviewActivity.this, path, Mp4Util.getVideoRatio(path), null, null, 2);
                }
            }
        }

        @Override
        public void onCancel() {
            if (hasLine){
                hasLine=false;
                mIvLineC.setImageBitmap(null);

                if (mCurRatio != 1 && mCurRatio != 4f / 3) {
                    mBottomBarRight1.setImageResource(R.drawable.camera_ic_line_on_w);
                } else {
                    mBottomBarRight1.setImageResource(R.drawable.camera_ic_line_on_g);
                }
            }
        }

        @Override
        public void onDestory() {

        }
    };

    /**
     * Joins the segments on the single-thread executor behind a loading view and the safe view,
     * after a 600 ms pause. One segment is copied, several are appended in order, and the video
     * editor then opens with the result, ratio and chosen music path.
     */
    private void appendVideo() {
        showLoading();
        addSafeView();
        KidsApplication.getInstance().singleExecutor.execute(() -> {
            try {
                Thread.sleep(600);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L1_F04");
                //开始合成
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L1_F01");
                File videoFile = new File(CreateConstants.VIDEO_PATH_APPEND, System.currentTimeMillis() + ".mp4");
                if (!videoFile.getParentFile().exists()){
                    videoFile.getParentFile().mkdirs();
                }
                try {
                    if (mVideoList.size()>1){
                        Mp4Util.appendMp4List(mVideoList, videoFile.getAbsolutePath());
                    }else {
                        FileUtils.fileCopy(mVideoList.get(0),videoFile.getAbsolutePath(),false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String videoPath = videoFile.getAbsolutePath();
                runOnUiThread(() -> {
                    dismissLoading();
                    removeSafeView();
                    VideoEditActivity.actionStart(CameraPreviewActivity.this,videoPath,mCurRatio,null,selectMusicPath,1);
                });
            });
    }

    /**
     * Resetting the progress view leads to its deletion callback, which removes the segment files.
     */
    private void deleteAllRecord() {
        mRecordProgsView.reset();
    }

    /**
     * Burst mode starts the burstRun chain; photo mode uses a camera picture (type 1) when
     * auto-save to the system is on and a renderer frame otherwise. Both add the safe view first;
     * other modes do nothing.
     */
    public void takePhoto(){
        if (mediaMode == 0) {
            SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P17_L1_F00");
            addSafeView();
            mPageHandler.post(burstRun);

        } else if (mediaMode == 1) {
            addSafeView();
            SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P16_L1_F00");
            if (SetCenterConfig.getInstance().isAutoSaveSystem()) {
                takePic(1);
            } else {
                takePic(0);
            }
        }
    }

    /**
     * A 100 ms black flash, alpha 0 to 1 to 0, then the view is made transparent again.
     */
    public void burstAnim(View view) {
        view.setBackgroundColor(0xff000000);
        final ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0,1,0);
        anim.setDuration(100);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setBackgroundColor(0x00000000);
            }
        });
        anim.start();
    }

    /**
     * Each run flashes and asks for one frame; saveBitmap reposts this runnable 250 ms after each
     * save. At 8 photos it removes the safe view and opens burst selection.
     */
    Runnable burstRun=new Runnable() {
        @Override
        public void run() {
            if (mBurstPhotoList.size()==8){
                mPageHandler.removeCallbacks(this);
                removeSafeView();
                BurstSelectActivity.actionStart(CameraPreviewActivity.this,mBurstPhotoList,mCurRatio);
            }else {
                burstAnim(burstAnimView);
                takePic(0);
            }

        }
    };

    /**
     * Reposts itself first, so an exception in the toast cannot end the loop. It warns only while
     * a sticker is active and no face was found.
     */
    Runnable faceRun=new Runnable() {
        @Override
        public void run() {
            try {
                mPageHandler.postDelayed(this,TIME);
                if (hasSticker&&faceSize<=0){
                    CameraToast.getInstance().show("未能识别到人脸");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };
    /**
     * Confirm deletes the last segment or everything, depending on isDeleteAll. Cancel puts back
     * the unpressed delete icon.
     */
    private void showDeleteDialog(String title,boolean isDeleteAll) {
        KidsCustomDialog deleteDialog = new KidsCustomDialog.Builder(this)
                .setMessage(title)
                .setConfirmListener("确定", (dialog, which) -> {
                    dialog.dismiss();
                    if (!isDeleteAll){
                        mRecordProgsView.delete();
                    }else {
                        deleteAllRecord();
                    }
                })
                .setCancelListener("取消", (dialog, which) -> {
                    dialog.dismiss();
                    if (mCurRatio < 16f / 9) {
                        mBottomBarRight1.setImageResource(R.drawable.camera_btn_delete_b1);
                    } else {
                        mBottomBarRight1.setImageResource(R.drawable.camera_btn_delete_w1);
                    }
                })
                .setConfirmColor(R.drawable.material_shape_delete_select_msg)
                .build();
        deleteDialog.show();
    }

    /**
     * Applies a preview ratio. It sizes and animates the views, then only on a real change resizes
     * the camera preview, reopens the camera and updates the renderer. After that it redraws icons
     * and panels and remembers the ratio.
     */
    private void changeRatio(final float ratio) {
        if (ratio == 1 || ratio == 4f / 3) {
            mViewRatio = 4 / 3f;
        } else {
            mViewRatio = ratio;
        }

        // Lets both panels recompute their heights for the new ratio before any panel animation
        // uses them.
        FilterBeautyAssist.getInstance().getFilterHeight(screenRatio, ratio);
        ActStickerAssist.getInstance().getStickerHeight(screenRatio, ratio);

            changeRatioAnim(screenRatio, mCurRatio);

        if (mLastRatio != ratio) {
            CameraHandler cameraHandler = RenderHelper.getCameraHandler();
            if (cameraHandler != null) {
                // Full screen uses a 16/9 camera preview, e.g. 1080x1920. At 1:1 the stickers are
                // raised by screenWidth * 3/20 (162 px at width 1080); at 3:4 they are lowered by
                // screenWidth/250 (4 px).
                if (ratio > 16f / 9) {
                    cameraHandler.setPreviewSize(screenWidth, (int) (screenWidth * (float) (16f / 9)), 0);
                    DrawHelper.getInstance().setTopPadding(0);
                } else if (ratio == 1) {
                    cameraHandler.setPreviewSize(screenWidth, mPreviewHeight, 0);
                    DrawHelper.getInstance().setTopPadding((int) (-screenWidth * 3 / 20f));
                } else if (ratio == 4f / 3) {
                    cameraHandler.setPreviewSize(screenWidth, mPreviewHeight, 0);
                    DrawHelper.getInstance().setTopPadding((int) (screenWidth / 250f));
                } else {
                    cameraHandler.setPreviewSize(screenWidth, mPreviewHeight, 0);
                    DrawHelper.getInstance().setTopPadding(0);
                }
                // The camera is reopened so the new preview size takes effect, and the render side
                // is flagged that the camera changed.
                cameraHandler.reopenCamera();
                RenderHelper.sCameraIsChange = true;
            }

            if(mPreviewView!=null){
                mPreviewView.runOnGLThread(new RenderRunnable() {
                    @Override
                    public void run(RenderThread renderThread) {
                        if(renderThread.getFilterManager() != null && Build.VERSION.SDK_INT >= 11) {
                            renderThread.getFilterManager().setRatioAndOrientation(1f / ratio, 0, 0);
                            float s;
                            // Scale s is 1 unless the ratio is taller than the screen. Example:
                            // screen 16/9 and ratio 2.0 give about 0.89. The second
                            // setRatioAndOrientation call replaces the first one's values.
                            if(screenRatio > ratio) {
                                s = 1.f;
                            } else {
                                s = screenRatio / ratio;
                            }
                            float[] mMatrix = new float[]{
                                    s, 0, 0, 0,
                                    0, s, 0, 0,
                                    0, 0, 1, 0,
                                    0, 0, 0, 0
                            };
                            renderThread.getFilterManager().setRatioAndOrientation(ratio, RenderHelper.sPictureDegree, RenderHelper.sScreenOrientationIndex);
                            renderThread.getFilterManager().setMatrix(mMatrix);
                        }
                    }
                });
            }
        }
        DrawHelper.getInstance().setPreviewRatio(ratio);
        setBrightness((int) brightness, 20);
        changeButtonLayoutByRatio(screenRatio, ratio, mediaMode);
        ActStickerAssist.getInstance().changeStickerLayoutByRation(mCurRatio);
        FilterBeautyAssist.getInstance().changeFilterLayoutByRation(mCurRatio);
        // GIF mode's forced 1:1 is not remembered, so other modes get back their own ratio.
        if (mediaMode!=3){
            otherRatio=ratio;
        }
        changeTvModeByRatio(ratio);

        if (mediaMode == 2) {
            if (ratio == 1) {
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L12_F05");
            } else if (ratio == 4f / 3) {
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L12_F06");
            } else {
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L12_F07");
            }
        }
        // Saved last, so the next call can tell whether the camera must be reconfigured.
        mLastRatio = ratio;
    }

    private void switchCamera() {
        CameraHandler cameraHandler = RenderHelper.getCameraHandler();
        // After a switch, the render side is flagged that the camera changed. The new camera id is
        // used only for analytics in video mode.
        if (cameraHandler != null) {
            cameraHandler.switchCamera();
            RenderHelper.sCameraIsChange = true;
            int currentCameraId = cameraHandler.getCamera().getCurrentCameraId();
            if (mediaMode == 2) {
                if (currentCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L12_F08");
                } else {
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L12_F09");
                }
            }

        }
    }

    private void setFilter(String filterPath) {
        // The filter resource is resolved on the calling thread and applied on the GL thread.
        final FilterRes filterRes = FilterData.getFilterRes(filterPath);
        if (mPreviewView != null) {
            mPreviewView.runOnGLThread(new RenderRunnable() {
                @Override
                public void run(RenderThread renderThread) {
                    if (renderThread.getFilterManager() != null) {
                        renderThread.getFilterManager().changeColorFilter(filterRes);
                    }
                }
            });
        }
    }

    /**
     * Type 1 asks the camera for a picture, which arrives in onPictureTaken. Other values set
     * render state 10 on the GL thread, which burst shots also use.
     */
    public void takePic(int type) {
        if (type == 1) {
            CameraHandler cameraHandler = RenderHelper.getCameraHandler();
            if (cameraHandler != null) {
                cameraHandler.takeOnePicture2();
            }
        } else {
            if (mPreviewView != null) {
                mPreviewView.runOnGLThread(new RenderRunnable() {
                    @Override
                    public void run(RenderThread renderThread) {
                        renderThread.setRecordState(10);
                    }
                });
            }
        }
    }

    /**
     * Starts this screen; cameraParams may be null.
     */
    public static void actionStart(Context context,CameraParams cameraParams) {
        Intent intent = new Intent(context, CameraPreviewActivity.class);
        intent.putExtra("cameraParams",cameraParams);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 88 refreshes the sticker panel for the current ratio. Code 200 returns a guide
        // line, applied after 500 ms, with the same ratio mapping as initCameraStrategyData.
        if (requestCode == 88) {
            ActStickerAssist.getInstance().setActivityResult(mCurRatio);
        }else {
            if (data!=null){
                if (resultCode == RESULT_OK) {
                    if (requestCode==200){
                        String lineName = data.getStringExtra("lineName");
                        String ratios = data.getStringExtra("ratio");
                        boolean isBuilt = data.getBooleanExtra("isBuilt", false);
                        mPageHandler.postDelayed(()->{
                            hasLine = true;
                            if ((TextUtils.equals(ratios, "1/1"))) {
                                if (mCurRatio != 1f) {
                                    mCurRatio = 1f;
                                    if (mOptionsPopView!=null){
                                        mOptionsPopView.check(R.id.rb_screen_1_1);
                                    }
                                    changeRatio(mCurRatio);
                                }
                            } else if (TextUtils.equals(ratios, "3/4")) {
                                if (mCurRatio != 4f / 3) {
                                    mCurRatio = 4f / 3;
                                    if (mOptionsPopView!=null){
                                        mOptionsPopView.check(R.id.rb_screen_3_4);
                                    }
                                    changeRatio(mCurRatio);
                                }
                            } else {
                                if (mCurRatio != 16f / 9) {
                                    mCurRatio = 16f / 9;
                                    if (mOptionsPopView!=null){
                                        mOptionsPopView.check(R.id.rb_screen_9_16);
                                    }
                                    changeRatio(mCurRatio);
                                }
                            }
                            Bitmap bitmap;
                            // Built-in lines come from assets by name; others are decoded from
                            // files under LINE_PATH.
                            if (isBuilt) {
                                bitmap = FileUtils.getImageFromAssetsFile(getApplicationContext(), lineName);
                            } else {
                                String linePath = CreateConstants.LINE_PATH + lineName;
                                bitmap = BitmapFactory.decodeFile(linePath);
                            }
                            if (mOptionsPopView!=null){
                                mOptionsPopView.screenVisible(false);
                            }

                            mIvLineC.setImageBitmap(bitmap);
                            // The line icon is white only at ratios above 4/3.
                            if (mCurRatio != 1 && mCurRatio != 4f / 3) {
                                mBottomBarRight1.setImageResource(R.drawable.camera_ic_line_off_w);
                            } else {
                                mBottomBarRight1.setImageResource(R.drawable.camera_ic_line_off_g);
                            }
                        },500);

                    }
                }
            }
        }
    }

    /**
     * Called on the main thread. Payment events tagged "cameraPage" reload the sticker data;
     * filter events refresh the list and apply the filter when they come from the camera page;
     * delete events refresh the matching list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventMassage messageEvent) {
        if (messageEvent instanceof WxPayEvent) {
            if (((WxPayEvent) messageEvent).flag.equals("cameraPage")) {
                ActStickerAssist.getInstance().setArcStickerMap(ArcStickerManager.getInstance().getArcStickerMap());
                ActStickerAssist.getInstance().setArcStickerGroupList(ArcStickerManager.getInstance().getArcStickerGroupList());
                ActStickerAssist.getInstance().freshAllGridView();
            }
        }else if (messageEvent instanceof FilterEventMessage) {
            FilterEventMessage filterEventMessage = (FilterEventMessage) messageEvent;
            FilterBeautyAssist.getInstance().freshAndUpdateFilterAdapter(filterEventMessage.filterName);
            if (filterEventMessage.filterName != null && filterEventMessage.filterPath != null) {
                if (TextUtils.equals(filterEventMessage.startFrome,"camera_page")){
                    filterBeautyFilterSelect(filterEventMessage.filterId,filterEventMessage.filterGroupId,filterEventMessage.filterPath,filterEventMessage.filterName);
                }
            }
        } else if (messageEvent instanceof DeleteEventMessage) {
            if (((DeleteEventMessage) messageEvent).getDELETE_FROM_WHERE().equals("滤镜")) {
                // If the saved filter file was deleted, the stored filter and name are cleared so
                // they are not reapplied.
                if (!TextUtils.isEmpty(lastFilter)) {
                    if (!new File(lastFilter).exists()) {
                        lastFilter = "";
                        lastFilterName = "";
                    }
                }
                FilterBeautyAssist.getInstance().freshAndUpdateFilterAdapter(null);
            } else if (((DeleteEventMessage) messageEvent).getDELETE_FROM_WHERE().equals("动态贴纸")) {
                ActStickerAssist.getInstance().freshAllGridView();
            }
        }
    }

    private void initTicker() {
        // The tracker is set up on a background executor only when its SDK is not yet valid.
        if (!PocoFaceTracker.getInstance().checkSdkIsValid()) {
            KidsApplication.getInstance().mostExecutor.execute(() -> PocoFaceTracker.getInstance().initTracker(getApplicationContext(), (short) 5));
        }
    }

    /**
     * Sets up visibility for the current mode and its ratio. Photo and burst modes return to
     * otherRatio; GIF forces 1:1 (also during init) and removes the guide line; video returns to
     * otherRatio and removes the guide line.
     */
    public void changeLayoutByMediaMode() {
        if (mediaMode == 0|| mediaMode ==1) {
            //连拍/拍照模式
            showView(mBottomBarLeft1);
            showView(mBottomBarLeft2);
            showView(mBottomBarRight1);
            showView(mBottomBarRight2);
            showView(mTtvMediaMode);
            showView(mIvBack);
            showView(mIvTools);
            showView(mIvSwitchCamera);

            hideView(mRecordProgsView);
            hideView(mIvCountDown);
            hideView(mTtvTime);
            if (mediaMode==0){
                hideView(mIvCapture);
                showView(mRlBurst);
                CameraToast.getInstance().show("连拍模式");
            }else {
                showView(mIvCapture);
                hideView(mRlBurst);
                CameraToast.getInstance().show("拍照模式");
            }
            hideView(mRbRecord);
            hideView(mGifRecord);
            BubbleAssist.showCameraLineBubble(this,mRlRoot);
            // If the ratio is unchanged only the icons are redrawn, because changeRatio would also
            // reopen the camera.
            if (mCurRatio != otherRatio) {
                mCurRatio = otherRatio;
                changeRatio(mCurRatio);
            } else {
                changeButtonLayoutByRatio(screenRatio, mCurRatio,mediaMode);
            }
        } else if (mediaMode == 3) {//表情包模式
            CameraToast.getInstance().show("GIF模式");
            showView(mIvBack);
            showView(mIvTools);
            showView(mIvSwitchCamera);
            showView(mBottomBarLeft1);
            showView(mBottomBarLeft2);

            showView(mTtvMediaMode);
            hideView(mRecordProgsView);
            hideView(mIvCountDown);
            hideView(mTtvTime);
            hideView(mBottomBarRight1);
            hideView(mBottomBarRight2);
            hideView(mIvCapture);
            hideView(mRlBurst);
            hideView(mRbRecord);
            showView(mGifRecord);
            if (hasLine){
                mIvLineC.setImageBitmap(null);
                hasLine=false;
            }
            if (mOptionsPopView!=null){
                mOptionsPopView.screenVisible(false);
            }
            mRecordProgsView.setGif(true);
            if (mCurRatio != 1||isInit) {
                mCurRatio = 1;
                mGifRecord.setisClickable(false);
                changeRatio(mCurRatio);
            }

        } else if (mediaMode == 2) {//视频模式
            CameraToast.getInstance().show("视频模式");
            showView(mIvBack);
            showView(mIvCountDown);
            showView(mIvTools);
            showView(mIvSwitchCamera);
            showView(mBottomBarLeft1);
            showView(mBottomBarLeft2);
            showView(mBottomBarRight1);
            showView(mBottomBarRight2);
            showView(mTtvMediaMode);
            hideView(mRecordProgsView);
            hideView(mTtvTime);
            hideView(mIvCapture);
            hideView(mRlBurst);
            showView(mRbRecord);
            hideView(mGifRecord);
            if (hasLine){
                mIvLineC.setImageBitmap(null);
                hasLine=false;
            }
            if (mOptionsPopView!=null){
                mOptionsPopView.screenVisible(true);
            }
            mRecordProgsView.setGif(false);
            if (mCurRatio != otherRatio) {
                mCurRatio = otherRatio;
                mRbRecord.setisClickable(false);
                changeRatio(mCurRatio);
            }else {
                changeButtonLayoutByRatio(screenRatio,mCurRatio,mediaMode);
            }
        }
    }

    /**
     * "in" brings the toolbar and capture area back to translation 0. Any other flag moves them
     * down by the x320 and x130 dimensions.
     */
    private void bottomToolsAnim(String flag,int duration) {
        ObjectAnimator toolsAnim;
        ObjectAnimator buttonAnim;
        if(TextUtils.equals(flag, "in")) {
            toolsAnim = ObjectAnimator.ofFloat(mRlBottomToolBar, "translationY", mRlBottomToolBar.getTranslationY(), 0);
            buttonAnim = ObjectAnimator.ofFloat(mRlCapture, "translationY", mRlCapture.getTranslationY(), 0);
        }else {
            toolsAnim = ObjectAnimator.ofFloat(mRlBottomToolBar, "translationY", mRlBottomToolBar.getTranslationY(), getDimension(R.dimen.x320));
            buttonAnim = ObjectAnimator.ofFloat(mRlCapture, "translationY", mRlCapture.getTranslationY(), getDimension(R.dimen.x130));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(toolsAnim).with(buttonAnim);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * 切换比例时的布局动画
     *
     * @param screenRatio
     * @param mCurRatio
     */
    private void changeRatioAnim(final float screenRatio, float mCurRatio) {

        // Resizes the preview at once, then computes animated margins for the preview, the top and
        // bottom covers, and the root height.
        mPreviewHeight = (int) (screenWidth * mViewRatio);
        final ViewGroup.LayoutParams layoutParams = mPreviewView.getLayoutParams();
        layoutParams.height = mPreviewHeight;
        mPreviewView.setLayoutParams(layoutParams);
        //渲染界面
        ValueAnimator locationAnim = null;

        // Target top margin of the preview: on screens taller than 16/9 it is x180 at 1:1, x90 at
        // other ratios up to 16/9, and 0 for full screen; on other screens it is x90 at 1:1 and 0
        // otherwise.
        if(screenRatio > 16f / 9) {
            if (mCurRatio <= 16f / 9) {
                if (mCurRatio==1){
                    locationAnim = ValueAnimator.ofFloat(((RelativeLayout.LayoutParams) mPreviewView.getLayoutParams()).topMargin, getDimension(R.dimen.x180));
                }else {
                    locationAnim = ValueAnimator.ofFloat(((RelativeLayout.LayoutParams) mPreviewView.getLayoutParams()).topMargin, getDimension(R.dimen.x90));
                }
            } else {
                locationAnim = ValueAnimator.ofFloat(((RelativeLayout.LayoutParams) mPreviewView.getLayoutParams()).topMargin, 0f);
            }
        }else {
            if (mCurRatio <= 16f / 9) {
                if (mCurRatio==1){
                    locationAnim = ValueAnimator.ofFloat(((RelativeLayout.LayoutParams) mPreviewView.getLayoutParams()).topMargin, getDimension(R.dimen.x90));
                }else {
                    locationAnim = ValueAnimator.ofFloat(((RelativeLayout.LayoutParams) mPreviewView.getLayoutParams()).topMargin, 0f);
                }
            } else {
                locationAnim = ValueAnimator.ofFloat(((RelativeLayout.LayoutParams) mPreviewView.getLayoutParams()).topMargin, 0f);
            }
        }
        if (locationAnim != null) {
            locationAnim.addUpdateListener((ValueAnimator animation) -> {
                float h = (float) animation.getAnimatedValue();
                ((RelativeLayout.LayoutParams) mPreviewView.getLayoutParams()).topMargin = (int) h;
                mPreviewView.requestLayout();
            });
        }
        // On tall screens the root height is fixed during the animation (to the screen, or to 16/9
        // plus x90) and set back to MATCH_PARENT when it ends.
        if (screenRatio>16f/9){
            ViewGroup.LayoutParams lps = mRlRoot.getLayoutParams();
            if (mCurRatio>16f/9){
                lps.height = screenHeight;
            }else {
                lps.height= (int) (screenWidth*16f/9+getDimension(R.dimen.x90));
            }
            mRlRoot.setLayoutParams(lps);
        }

        //布局动画
        ValueAnimator topViewAnim;
        RelativeLayout.LayoutParams topViewLps = (RelativeLayout.LayoutParams) topView.getLayoutParams();
        // The cover margins are negative dimensions that slide the covers off the preview. The
        // branch for a screen of exactly 16/9 uses an exact float comparison.
        if (screenRatio==16f/9){
            if (mCurRatio==1){
                topViewAnim = ValueAnimator.ofFloat((float) topViewLps.topMargin, -getDimension(R.dimen.x90));
            }else {
                topViewAnim = ValueAnimator.ofFloat((float) topViewLps.topMargin, -getDimension(R.dimen.x180));
            }
        }else {
            if (mCurRatio <= 16f / 9) {
                if (mCurRatio==1){
                    topViewAnim = ValueAnimator.ofFloat((float) topViewLps.topMargin, 0f);
                }else {
                    topViewAnim = ValueAnimator.ofFloat((float) topViewLps.topMargin, -getDimension(R.dimen.x90));
                }
            } else {
                topViewAnim = ValueAnimator.ofFloat(topViewLps.topMargin, -getDimension(R.dimen.x180));
            }
        }
        topViewAnim.addUpdateListener((ValueAnimator animation) -> {
            float f = (float) animation.getAnimatedValue();
            ((RelativeLayout.LayoutParams) topView.getLayoutParams()).topMargin = (int) f;
            topView.requestLayout();
        });

        ValueAnimator bottomViewAnim;
        RelativeLayout.LayoutParams bottomViewLps = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
        if (mCurRatio == 1) {
            bottomViewAnim = ValueAnimator.ofFloat((float) bottomViewLps.bottomMargin, 0f);
        } else if (mCurRatio == 4 / 3f) {
            bottomViewAnim = ValueAnimator.ofFloat((float) bottomViewLps.bottomMargin, -getDimension(R.dimen.x150));
        } else {
            bottomViewAnim = ValueAnimator.ofFloat((float) bottomViewLps.bottomMargin, -getDimension(R.dimen.x470));
        }
        bottomViewAnim.addUpdateListener((ValueAnimator animation) -> {
            float f = (float) animation.getAnimatedValue();
            ((RelativeLayout.LayoutParams) bottomView.getLayoutParams()).bottomMargin = (int) f;
            bottomView.requestLayout();
        });

        final AnimatorSet animatorSet = new AnimatorSet();
        if (locationAnim != null) {
            animatorSet.play(topViewAnim).with(bottomViewAnim).with(locationAnim);
        } else {
            animatorSet.play(topViewAnim).with(bottomViewAnim);
        }

        // Zero duration during init, so the first layout appears without movement.
        if (isInit){
            animatorSet.setDuration(0);
        }else {
            animatorSet.setDuration(300);
        }
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (screenRatio>16f/9){
                    ViewGroup.LayoutParams lp = mRlRoot.getLayoutParams();
                    lp.height= ViewGroup.LayoutParams.MATCH_PARENT;
                    mRlRoot.setLayoutParams(lp);
                }
            }
        });
        burstAnimView.setBackgroundColor(0xff000000);
        animatorSet.start();
    }

    /**
     * Slides the panel up by height, moves the toolbar down and shrinks the capture area to 0.794.
     * Other code checks that scale to detect an open panel.
     */
    public void stickerFilterInAnim(int duration,View linearLayout,float height) {
        if (mOptionsPopView!=null){
            mOptionsPopView.setOptionsHeight(mOptionsPopView.getOptionsHeight());
        }
        cameraOptionsDismiss();
        hideView(mTtvTime);
        ObjectAnimator stickerInAnim = ObjectAnimator.ofFloat(linearLayout, "translationY",0, -height);
        stickerInAnim.setDuration(duration);
        stickerInAnim.start();
        bottomToolsAnim("out",duration);
        ObjectAnimator scale_y = ObjectAnimator.ofFloat(mRlCapture, "scaleY", 1f, 0.794f);
        ObjectAnimator scale_x = ObjectAnimator.ofFloat(mRlCapture, "scaleX", 1f, 0.794f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scale_y).with(scale_x);
        animSet.setDuration(duration);
        animSet.start();
    }

    /**
     * Reverses stickerFilterInAnim. In video mode with recorded time, the time label is shown
     * again.
     */
    public void stickerFilterOutAnim(int duration,View linearLayout,float height) {
        if (mOptionsPopView!=null){
            mOptionsPopView.setOptionsHeight(mOptionsPopView.getOptionsHeight());
        }
        if (recordTimeCount!=0&&mediaMode == 2 ){
            showView(mTtvTime);
        }
        ObjectAnimator stickerOutAnim = ObjectAnimator.ofFloat(linearLayout, "translationY", -height,0);
        stickerOutAnim.setDuration(duration);
        stickerOutAnim.start();
        bottomToolsAnim("in",duration);
        ObjectAnimator scale_y = ObjectAnimator.ofFloat(mRlCapture, "scaleY", 0.794f, 1f);
        ObjectAnimator scale_x = ObjectAnimator.ofFloat(mRlCapture, "scaleX", 0.794f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scale_y).with(scale_x);
        animSet.setDuration(duration);
        animSet.start();
    }

    private void cameraOptionsDismiss() {
        if (mOptionsPopView!=null){
            mOptionsPopView.dismiss();
        }
    }
    /**
     * Each vertical swipe step changes the value by 0.3, clamped to -12..12. Math.ceil turns it
     * into the exposure step, so 0.9 gives 1 and -0.3 gives 0.
     */
    private void changeBrightness(float bn){
        brightness += bn;
        if(brightness > 12f){
            brightness = 12;
        }else if(brightness < -12f){
            brightness = -12;
        }
        mLbvBright.setValue(brightness);
        CameraHandler cameraHandler = RenderHelper.getCameraHandler();
        cameraHandler.setExposureValue((int) Math.ceil(brightness));
    }

    /**
     * Flag 10 also moves the brightness bar; other flags such as 20 only set exposure.
     */
    private void setBrightness(int bn, int flag){
        if(brightness != bn){
            brightness = bn;
        }
        if(flag == 10){
            mLbvBright.setValue(brightness);
        }
        //亮度
        CameraHandler cameraHandler = RenderHelper.getCameraHandler();
        if(cameraHandler != null){
            cameraHandler.setExposureValue((int) brightness);
        }
    }

    @Override
    public void left() {
        FilterBeautyAssist.getInstance().setGestureLeft();
    }

    @Override
    public void top() {
        changeBrightness(0.3f);
    }

    @Override
    public void right() {
        FilterBeautyAssist.getInstance().setGestureRight();
    }

    @Override
    public void bottom() {
        changeBrightness(-0.3f);
    }

    @Override
    public void dismissBrightBar() {
        mLbvBright.dismiss();
    }

    /**
     * Fades the hint in and schedules its hide after 1500 ms. When a new hint follows the previous
     * one within 1700 ms, the older pending hide is removed. Example: hints at 0 and 1000 ms hide
     * once, at 2500 ms.
     */
    public void hintShowAndDisAnim(String str) {
        mTvHint.clearAnimation();
        mTvHint.setText(str);
        showView(mTvHint);
        final AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(200);
        mTvHint.startAnimation(animation);
        Runnable animRun = () -> {
            mTvHint.clearAnimation();
            hideView(mTvHint);
            final AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
            fadeOut.setDuration(200);
            mTvHint.startAnimation(fadeOut);
            hintAnimQueen.clear();
        };
        mPageHandler.postDelayed(animRun, 1500);
        Map<String,Object> map=new HashMap<>();
        map.put("time",System.currentTimeMillis());
        map.put("animRun",animRun);
        hintAnimQueen.add(map);
        for (int i=1;i<hintAnimQueen.size();i++){
            Map<String, Object> currentMap = hintAnimQueen.get(i);
            Map<String, Object> lastMap = hintAnimQueen.get(i-1);
            Long currentTime = (Long) currentMap.get("time");
            Long lastTime = (Long) lastMap.get("time");
            if (currentTime-lastTime<1700){
                mPageHandler.removeCallbacks((Runnable) lastMap.get("animRun"));
            }
        }
    }

    @Override
    public void actStickerVpPageSelected(int position) {
    }

    @Override
    public void actStickerTlSelected(TabLayout.Tab tab) {
        ActStickerAssist.getInstance().setTlSelected(tab,mCurRatio);
    }

    @Override
    public void actStickerTlUnSelected(TabLayout.Tab tab) {
        ActStickerAssist.getInstance().setUnSelectTextColor(tab.getPosition(), mCurRatio);
    }

    @Override
    public void actStickerDismissClick(View view) {
        stickerFilterOutAnim(200, ActStickerAssist.getInstance().getMll_root_actstickerpop(),
                ActStickerAssist.getInstance().getTransLateHeight(screenRatio, mCurRatio));
        isStickerPopOn = false;
    }

    @Override
    public void actStickerNoneClick(View view) {
        actStickerSelectSticker(null, null, null, false);
        currentStickerId = "";
        ActStickerAssist.getInstance().clearStickerSelect(currentStickerId);
    }

    @Override
    public void actStickerCbMusicChanged(View view, boolean isChecked) {
        if (isChecked) {
            MusicRecordAssist.getInstance().setBgmMpmResume();
            MusicRecordAssist.getInstance().setDelayMpmResume();
        } else {
            MusicRecordAssist.getInstance().setStickerMusicPause();
        }
        isStickerMusicOn = isChecked;
    }

    @Override
    public void actStickerSelectSticker(String id, String groupId, String stickerDir, boolean hasMusic) {
        if (!TextUtils.equals(id,tempStickerId)){
            tempStickerId=id;
            currentStickerId = id;
            currentStickerGroupId = groupId;
            isMusicAsset = hasMusic;
            currentStickerPath = stickerDir;
            if (!TextUtils.isEmpty(id)&&!TextUtils.isEmpty(stickerDir)){
                final String dirPath= CreateConstants.STICKER_PATH + stickerDir;
                final VideoStickerRes videoStickerRes=StickerData.getStickerRes(dirPath);
                // A folder without a readable resource leaves the new id recorded but changes
                // nothing else.
                if (videoStickerRes==null){
                    return;
                }
                if (!TextUtils.isEmpty(videoStickerRes.actionName)){
                    hintShowAndDisAnim(videoStickerRes.actionName);
                }
                if (delayRun != null) {
                    mPageHandler.removeCallbacks(delayRun);
                }
                MusicRecordAssist.getInstance().setStickerMusicStop();
                // Sound types: "bgm" plays at once, "se1" plays after delay seconds (e.g. "2"
                // means 2000 ms), and "se2" is prepared for actionOccur. With sticker music off,
                // the first two are only prepared.
                final List<StickerEntity.MusicBean> music = videoStickerRes.music;
                if (music!=null&&music.size()>0){
                    for (StickerEntity.MusicBean musicBean : music) {
                        final String type = musicBean.getType();
                        final String musicPath = dirPath + File.separator + musicBean.getD();
                        if (isStickerMusicOn){
                            if (TextUtils.equals(type, "bgm")) {
                                MusicRecordAssist.getInstance().setBgmMpmPlay(musicPath);
                            }  else if (TextUtils.equals(type, "se1")) {
                                int delay = Integer.valueOf(musicBean.getDelay());
                                delayRun = () -> MusicRecordAssist.getInstance().setDelayMpmPlay(musicPath);
                                mPageHandler.postDelayed(delayRun, delay * 1000);
                            } else if (TextUtils.equals(type, "se2")) {
                                MusicRecordAssist.getInstance().setActionMpmParpareNoLooping(musicPath);
                            }
                        }else {
                            if (TextUtils.equals(type, "bgm")) {
                                MusicRecordAssist.getInstance().setBgmMpmParpare(musicPath);
                            }  else if (TextUtils.equals(type, "se1")) {
                                MusicRecordAssist.getInstance().setDelayMpmParpare(musicPath);
                            } else if (TextUtils.equals(type, "se2")) {
                                MusicRecordAssist.getInstance().setActionMpmParpareNoLooping(musicPath);
                            }
                        }

                    }
                }
                //存储数据
                DrawHelper.getInstance().setStickerRes(Integer.valueOf(id), videoStickerRes);
                if (mPreviewView != null) {
                    // Stickers are enabled for positive ids. hasSticker is set on the GL thread
                    // once the filter manager exists.
                    final boolean stickerEnable = !TextUtils.isEmpty(id) && Integer.parseInt(id) > 0;
                    mPreviewView.runOnGLThread(new RenderRunnable() {
                        @Override
                        public void run(RenderThread renderThread) {
                            if (renderThread.getFilterManager() != null) {
                                renderThread.getFilterManager().setStickerEnable(stickerEnable);
                                hasSticker = true;
                            }
                        }
                    });
                }
                ActStickerAssist.getInstance().setCurrentStickerSelect(currentStickerId);
                SensorsUtil.sensorCameraSticker(mediaMode, groupId, id);
            }else {
                if (delayRun != null) {
                    mPageHandler.removeCallbacks(delayRun);
                }
                MusicRecordAssist.getInstance().setStickerMusicStop();
                DrawHelper.getInstance().setStickerRes(0, null);
                if (mPreviewView != null) {
                    final boolean stickerEnable = !TextUtils.isEmpty(id) && Integer.parseInt(id) > 0;
                    mPreviewView.runOnGLThread(new RenderRunnable() {
                        @Override
                        public void run(RenderThread renderThread) {
                            if (renderThread.getFilterManager() != null) {
                                renderThread.getFilterManager().setStickerEnable(stickerEnable);
                                hasSticker=false;
                            }
                        }
                    });
                }
            }
            BaseAppConfig.getInstance().put("last_sticker_id", currentStickerId == null ? "" : currentStickerId);
            BaseAppConfig.getInstance().put("last_sticker_path", currentStickerPath == null ? "" : currentStickerPath);
            BaseAppConfig.getInstance().put("last_sticker_type",  isMusicAsset);
            ActStickerAssist.getInstance().freshAllGridView();
        }
    }

    @Override
    public void actionOccur(Boolean hasAction) {
        if(hasAction && isStickerMusicOn){
            MusicRecordAssist.getInstance().setActionMpmResume();
        }
    }

    @Override
    public void filterBeautyFilterSelect(String filterId, String filterGroupId, String filterPath, String filterName) {
        if (!TextUtils.isEmpty(filterName)) {
            hintShowAndDisAnim(filterName);
        } else {
            hintShowAndDisAnim("原图");
        }
        setFilter(filterPath);
        lastFilter = filterPath;
        lastFilterName = filterName;
        lastFilterId = filterId;
        lastFilterGroupId = filterGroupId;

        SensorsUtil.sensorCameraFilter(mediaMode,filterGroupId, filterId);

    }

    @Override
    public void filterBeautyPopDismiss() {
        stickerFilterOutAnim(200, FilterBeautyAssist.getInstance().getFilterRoot(),
                FilterBeautyAssist.getInstance().getTransLateHeight(screenRatio, mCurRatio));
    }

    @Override
    public void filterBeautySbProgressChange(int buffing, int beauty) {
        Log.e("xxx", "buffing=" + buffing + ",beauty=" + beauty);
        beautyEffect(buffing, beauty);
    }

    @Override
    public void filterBeautyClick(int type) {
        FilterBeautyAssist.getInstance().setFilterBeautyBtnClick(mCurRatio,type);
    }

    /**
     * Runs the focus messages on the main looper. DO focuses and meters at the RectF from the tap;
     * CLEAR ends the focus marker.
     */
    class PageHandler extends Handler {

        public PageHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message msg) {
            switch(msg.what) {
                case MSG_DO_FOCUS_AND_METERING:
                    RectF loc = (RectF)msg.obj;
                    if(loc != null) {
                        CameraPreviewActivity.this.doFocusAndMetering(true, loc.left, loc.top, loc.right, loc.bottom);
                    }
                    break;
                case MSG_CLEAR_FOCUS_AND_METERING:
                    if(CameraPreviewActivity.this.mMaskView != null) {
                        CameraPreviewActivity.this.mMaskView.setFocusFinish();
                    }
                    break;
            }
        }
    }

}
