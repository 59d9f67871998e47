/*
 * Plays one remote video full screen under a custom overlay (thumbnail, loading spinner, play
 * button, elapsed and total time, seek bar) and offers a popup to share, download or delete the
 * work. createActivity packs the URL, thumbnail, ids and starting status into the intent;
 * initConfig reads them, and initView either shows the thumbnail or calls startVideo, which
 * attaches the MediaVideoView listeners. changeStatus maps currentVideoStatus to widget visibility
 * and is the only place that starts the two runnables on the application-wide handler:
 * timeRunnable refreshes time and progress every 10 ms while playing, and hideRunnable hides the
 * overlay. changeMenu tracks overlay visibility in menuState, and onDestroy removes both runnables
 * because that handler outlives the activity.
 */
package com.elnenor.kidscamera.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.PLog;
import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.bean.DeleteCommentBean;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.main.view.MediaVideoView;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.ShareUtil;
import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import frame.activity.BaseActivity;
import frame.config.BaseAppConfig;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;
import frame.view.KidsCustomDialog;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Implements View.OnClickListener for the items of the operation and share popups, which are
 * routed to onClick; views bound by ButterKnife go to onViewClicked instead.
 */
public class VideoPreviewActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "VideoPreviewActivity";

    private static final String VIDEO_URL_KEY = "VIDEO_URL_KEY";
    /**
     * Holds one of the STATUS_ values: createActivity stores STATUS_PREPARE for autoplay and
     * STATUS_RELEASE otherwise, and changeDirection writes the current status back into the
     * intent.
     */
    private static final String VIDEO_PLAY_STATE_KEY = "VIDEO_PLAY_STATE_KEY";//播放的状态
    private static final String VIDEO_THUMB_KEY = "VIDEO_THUMB_KEY";
    private static final String ALBUM_ID_KEY = "ALBUM_ID_KEY";
    private static final String FAMILY_ID_KEY = "FAMILY_ID_KEY";
    private static final String USER_ID_KEY = "USER_ID_KEY";
    public static final String KEY_VIDEO_FROM = "KEY_VIDEO_FROM";


    /**
     * currentVideoStatus holds one of these values; changeStatus switches the overlay widgets to
     * match it and onViewClicked picks the play-button action from it.
     */
    private static final int STATUS_RELEASE = 1;//初始状态
    private static final int STATUS_PREPARE = 2;//正在准备
    private static final int STATUS_PAUSE = 3;//暂停状态
    private static final int STATUS_PLAYING = 4;//播放状态
    private static final int STATUS_COMPLETE = 5;//播放完成

    /**
     * menuState holds one of these values, set through changeMenu; until changeMenu first runs it
     * is 0, which matches no case in clickToChangeMenu or changeMenu, so a tap then changes no
     * visibility.
     */
    private static final int MENU_SHOW_FRONT=1;//首先显示前景
    private static final int MENU_SHOW_BACK=2;//隐藏操作栏
    private static final int MENU_HIDE_ALL=3;

    @BindView(R.id.rl_root_video)
    RelativeLayout rlRoot;
    @BindView(R.id.battery_level)
    ImageView batteryLevel;
    @BindView(R.id.battery_time_layout)
    LinearLayout batteryTimeLayout;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.clarity)
    TextView clarity;

    @BindView(R.id.video_main)
    MediaVideoView videoMain;
    @BindView(R.id.loading)
    ImageView loading;
    @BindView(R.id.start)
    ImageView start;
    @BindView(R.id.start_layout)
    LinearLayout startLayout;
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.bottom_seek_progress)
    SeekBar bottomSeekProgress;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.video_current_time)
    TextView videoCurrentTime;
    @BindView(R.id.fullscreen)
    ImageView fullscreen;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;

    private String videoUrl;
    private int currentVideoStatus;//当前的播放状态
    /**
     * Static, so the orientation outlives one instance; createActivity resets it to true, and
     * changeDirection assigns it through an instance reference.
     */
    private static boolean isPortrait = true;//是否竖着显示

    private String thumbPath;
    /**
     * mFormatBuilder and mFormatter are shared by every stringForTime call and are created in
     * initConfig only when the video URL is not empty.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    private int menuState;//操作的界面的状态
    private CustomPopupWindow mOperatePop;
    /**
     * Read from the intent with defaults -1, -1 and 0; deleteWork sends all three and refuses to
     * send when the album or family id is 0.
     */
    private int mAlbumId;
    private int mFamilyId;
    private long mUserId;
    private int videoFrom;
    /**
     * Filled by setShareParams each time the share popup opens, before any share button can be
     * tapped.
     */
    private String shareJumpUrl;
    private String shareImage;
    private CustomPopupWindow mSharePop;
    private CustomPopupWindow mSwitchBabyPop;//切换宝宝

    /**
     * isAutoPlay is mapped to the starting status (PREPARE plays at once, RELEASE waits for a tap
     * on the start button); the static orientation flag is reset to portrait for the new screen.
     */
    public static void createActivity(Activity activity, String videoUrl, String thumbPath, boolean isAutoPlay, int albumID, int familyId, Long uesrId, int videoFrom) {
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra(VIDEO_URL_KEY, videoUrl);
        intent.putExtra(VIDEO_THUMB_KEY, thumbPath);
        intent.putExtra(VIDEO_PLAY_STATE_KEY, isAutoPlay ? STATUS_PREPARE : STATUS_RELEASE);
        intent.putExtra(ALBUM_ID_KEY, albumID);
        intent.putExtra(FAMILY_ID_KEY, familyId);
        intent.putExtra(USER_ID_KEY, uesrId);
        intent.putExtra(KEY_VIDEO_FROM, videoFrom);
        activity.startActivity(intent);
        isPortrait = true;
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before the content view is installed; ButterKnife must bind
        // the views before initView, because changeStatus and startVideo touch them straight away.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setBaseContentView(R.layout.publish_activity_video);
        ButterKnife.bind(this);
        initConfig();
        initView();
        initListener();
    }


    private void initListener() {
        // The seek bar max is the duration in milliseconds (set in initVideoTimeStatus), so
        // progress is passed straight to seekTo as a position in ms.
        bottomSeekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the ticker's own setProgress calls arrive with fromUser
                // false and must not seek back into the video.
                if (fromUser) {
                    if (!videoMain.isPlaying()) {
                        videoMain.start();
                    }
                    videoMain.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses while the thumb is dragged; the first progress change from the drag
                // restarts playback before seeking.
                if (videoMain.isPlaying()) {
                    videoMain.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Set after ButterKnife.bind, so it replaces the click listener bound for R.id.share; both
        // pause the video and open the operation popup.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseVideo();
                showOperate();
            }
        });
    }

/**
 * Builds the bottom popup on the first call and reuses the same instance on later calls.
 */
private void showTestPop() {
        if (mSwitchBabyPop == null) {
            mSwitchBabyPop = new CustomPopupWindow.Builder(this)
                    .setContentView(R.layout.main_pop_comment_edit)
                    .setOutSideCancel(true)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
    mSwitchBabyPop.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);

    }
    /**
     * 初始化配置
     */
    private void initConfig() {
        Intent intent = getIntent();
        if (intent != null) {
            videoUrl = intent.getStringExtra(VIDEO_URL_KEY);
            // Missing extras fall back to a stopped state, ids of -1 or 0, and an unknown source
            // of -1.
            currentVideoStatus = intent.getIntExtra(VIDEO_PLAY_STATE_KEY, STATUS_RELEASE);
            thumbPath = intent.getStringExtra(VIDEO_THUMB_KEY);
            mAlbumId = intent.getIntExtra(ALBUM_ID_KEY, -1);
            mFamilyId = intent.getIntExtra(FAMILY_ID_KEY, -1);
            mUserId = intent.getLongExtra(USER_ID_KEY, 0);
            videoFrom = intent.getIntExtra(KEY_VIDEO_FROM, -1);
            if (mFamilyId == 0) {

            }
            PLog.d(TAG, "initConfig: videoUrl = " + videoUrl);
            // Without a URL there is nothing to play, so the activity finishes; otherwise the
            // stored orientation is applied and the time formatter is prepared.
            if (TextUtils.isEmpty(videoUrl)) {
                finish();
            } else {
                changeDirection(isPortrait);
                mFormatBuilder = new StringBuilder();
                mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // A paused status restarts as RELEASE (thumbnail plus start button), while PREPARE and
        // PLAYING both reload the video through startVideo; COMPLETE matches no case and leaves
        // the views as laid out.
        switch (currentVideoStatus){
            case STATUS_RELEASE:
                changeStatus(STATUS_RELEASE);
                break;
            case STATUS_PREPARE:
                startVideo();
                break;
            case STATUS_PAUSE:
                changeStatus(STATUS_RELEASE);
                break;
            case STATUS_PLAYING:
                startVideo();
                break;
        }
    }

    /**
     * Runs when the first video frame is rendered, so the duration is known; setting the seek bar
     * max to the duration in ms makes timeRunnable's positions line up, e.g. 754000 ms shows as
     * 12:34.
     */
    private void initVideoTimeStatus() {
        current.setText(stringForTime(videoMain.getCurrentPosition()));
        int duration = videoMain.getDuration();
        total.setText(stringForTime(duration));
        bottomSeekProgress.setMax(duration);
    }

    @OnClick({R.id.start, R.id.rl_root_video,R.id.back,R.id.fullscreen, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start:
                // The start button acts by state: ignored while preparing, pauses while playing,
                // resumes after pause or completion, and loads the video from scratch from
                // RELEASE.
                switch (currentVideoStatus){
                    case STATUS_PREPARE:
                        break;
                    case STATUS_PLAYING:
                        pauseVideo();
                        break;
                    case STATUS_PAUSE:
                        resumeVideo();
                        break;
                    case STATUS_COMPLETE:
                        resumeVideo();
                        break;
                    case STATUS_RELEASE:
                        startVideo();
                        break;
                }
                break;
            case R.id.rl_root_video:
                PLog.d(TAG, "onViewClicked: ");
                clickToChangeMenu();
                break;
            case R.id.back:
                finish();
                break;
            // The fullscreen button closes the screen, like back.
            case R.id.fullscreen:
                finish();
                break;
            case R.id.share:
                pauseVideo();
                showOperate();
                break;
        }
    }

    private void clickToChangeMenu() {
        // Taps are ignored while preparing because the overlay is hidden and the play button has
        // no action then.
        if(currentVideoStatus==STATUS_PREPARE){
            return;
        }
        switch (menuState){
            case MENU_SHOW_FRONT:
                menuState=MENU_SHOW_BACK;
                break;
            case MENU_SHOW_BACK:
                menuState=MENU_SHOW_FRONT;
                break;
            case MENU_HIDE_ALL:
                menuState=MENU_SHOW_FRONT;
                break;
        }
        changeMenu(menuState);
        // When the overlay is shown during playback it is hidden again after 2 s; changeMenu has
        // just removed any pending hide, so only this one is queued.
        if(menuState==MENU_SHOW_FRONT&&currentVideoStatus==STATUS_PLAYING) {
            KidsApplication.getInstance().handler.postDelayed(hideRunnable, 2000);
        }
    }

    /**
     * 改变播放的方向
     */
    private void changeDirection(boolean isPortrait) {
        // Writes the static field through this, and stores the current status in the intent so
        // initView can read it if the intent is read again.
        this.isPortrait = isPortrait;
        Intent intent = getIntent();
        if (intent != null) {
            intent.putExtra(VIDEO_PLAY_STATE_KEY, currentVideoStatus);
        }
        if (VideoPreviewActivity.this.isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    /**
     * 改变状态
     */
    private void changeStatus(int status) {
        // Both runnables are removed first, so every status starts with no pending tick or hide;
        // only PLAYING posts them again, the ticker after 10 ms and the overlay hide after 3 s.
        currentVideoStatus = status;
        KidsApplication.getInstance().handler.removeCallbacks(timeRunnable);
        KidsApplication.getInstance().handler.removeCallbacks(hideRunnable);
        switch (status) {
            case STATUS_RELEASE:
                thumb.setVisibility(View.VISIBLE);
                start.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                loading.clearAnimation();
                start.setImageResource(R.drawable.main_video_pause_icon);
                // RELEASE and COMPLETE both reload the thumbnail with Glide so the still frame
                // covers the video surface.
                Glide.with(this).load(thumbPath).into(thumb);
                break;
            case STATUS_PREPARE:
                thumb.setVisibility(View.VISIBLE);
                start.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                startAnim();
                // Preparing hides the whole overlay; clickToChangeMenu also refuses to show it
                // until the state changes.
                changeMenu(MENU_HIDE_ALL);
                break;
            case STATUS_PAUSE:
                thumb.setVisibility(View.GONE);
                start.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                loading.clearAnimation();
                start.setImageResource(R.drawable.main_video_pause_icon);
                break;
            case STATUS_PLAYING:
                thumb.setVisibility(View.GONE);
                // During playback the start button follows the overlay, visible only while the
                // front menu is shown.
                start.setVisibility(menuState==MENU_SHOW_FRONT?View.VISIBLE:View.GONE);
                loading.setVisibility(View.GONE);
                loading.clearAnimation();
                start.setImageResource(R.drawable.main_video_play_icon);
                KidsApplication.getInstance().handler.postDelayed(timeRunnable, 10);
                KidsApplication.getInstance().handler.postDelayed(hideRunnable, 3000);
                break;
            case STATUS_COMPLETE:
                thumb.setVisibility(View.VISIBLE);
                start.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                loading.clearAnimation();
                start.setImageResource(R.drawable.main_video_pause_icon);
                Glide.with(this).load(thumbPath).into(thumb);
                break;
        }
    }

    private void startAnim() {
        // One full turn every 500 ms around the view centre, repeated forever with linear speed;
        // every other state stops it with clearAnimation.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        loading.startAnimation(rotateAnimation);
    }

    /**
     * Posted by changeStatus (3 s) and clickToChangeMenu (2 s); it hides the top bar, bottom bar
     * and start button.
     */
    private Runnable hideRunnable=new Runnable() {
        @Override
        public void run() {
            changeMenu(MENU_SHOW_BACK);
        }
    };

    /**
     * Reposts itself through continueTime only while the status is PLAYING, so any status change
     * ends the loop even if the callback was already queued.
     */
    private Runnable timeRunnable =new Runnable() {
        @Override
        public void run() {
            if(currentVideoStatus==STATUS_PLAYING){
                int timePosition=videoMain.getCurrentPosition();
                current.setText(stringForTime(timePosition));
                // Progress is the position in ms, matching the max set from the duration.
                bottomSeekProgress.setProgress(timePosition);
                continueTime();
            }

        }
    };

    /**
     * Every call cancels a pending hideRunnable, so callers that want auto-hide must post it again
     * after calling.
     */
    private void changeMenu(int menuState) {
        PLog.d(TAG, "changeMenu: menuState = " + menuState);
        this.menuState=menuState;
        KidsApplication.getInstance().handler.removeCallbacks(hideRunnable);
        switch (menuState) {
            case MENU_SHOW_FRONT:
                layoutBottom.setVisibility(View.VISIBLE);
                layoutTop.setVisibility(View.VISIBLE);
                start.setVisibility(View.VISIBLE);
                break;
            case MENU_SHOW_BACK:
                layoutBottom.setVisibility(View.GONE);
                layoutTop.setVisibility(View.GONE);
                start.setVisibility(View.GONE);
                break;
            case MENU_HIDE_ALL:
                layoutBottom.setVisibility(View.GONE);
                layoutTop.setVisibility(View.GONE);
                start.setVisibility(View.GONE);
                break;
        }
    }

    private void continueTime() {
        // A 10 ms delay keeps the time label and seek bar close to the player position while
        // playing.
        KidsApplication.getInstance().handler.postDelayed(timeRunnable, 10);
    }

    /**
     * Restarts the player and switches the UI back to STATUS_PLAYING, since the rendering-start
     * info is not reported again on resume.
     */
    private void resumeVideo() {
        // The isPlaying guard avoids calling start on a running player; changeStatus then posts
        // the ticker that the pause removed.
        if (!videoMain.isPlaying()) {
            videoMain.start();
        }
        changeStatus(STATUS_PLAYING);
    }

    private void pauseVideo() {
        // Also used before the operation popup opens; the status becomes PAUSE even if the player
        // was not playing, which stops the ticker and the auto-hide.
        if (videoMain.isPlaying()) {
            videoMain.pause();
        }
        changeStatus(STATUS_PAUSE);
    }

    /* 显示开始
    */
    private void startVideo() {
        // The PREPARE UI (thumbnail, spinning loader, hidden overlay) is shown before the URI is
        // set, so it covers the time until the first frame.
        changeStatus(STATUS_PREPARE);
        videoMain.setVideoURI(Uri.parse(videoUrl));
        // Returning true reports the error as handled; the UI falls back to the paused state so
        // the start button can retry.
        videoMain.setOnErrorListener((mp, what, extra) -> {
            changeStatus(STATUS_PAUSE);
            AppToast.getInstance().show("播放器出错");
            PLog.d("ShowAdvertAssist", "onError: what = " + what + " extra = " + extra);
            return true;
        });
        // Playback starts as soon as the player is prepared, but the UI only switches to PLAYING
        // on the first rendered frame, so the thumbnail and spinner stay until the video is
        // visible.
        videoMain.setOnPreparedListener(mp -> {
            videoMain.start();
            mp.setOnInfoListener((player, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    initVideoTimeStatus();
                    changeStatus(STATUS_PLAYING);
                }
                return true;
            });
            // Scales the surface to the full screen width while keeping the aspect ratio, e.g. a
            // 1280x720 video on a 1080 px wide screen gives scale 1.777 and a height of 607.
            mp.setOnVideoSizeChangedListener((player, width, height) -> {
                int mVideoWidth = player.getVideoWidth();
                int mVideoHeight = player.getVideoHeight();
                // Zero sizes are skipped, because the scale would divide by zero.
                if (mVideoHeight > 0 && mVideoWidth > 0) {
                    float scale = (float) mVideoWidth / mVideoHeight;
                    mVideoWidth = ScreenUtils.getScreenWidth(this);
                    mVideoHeight = (int) (mVideoWidth / scale);
                    videoMain.getHolder().setFixedSize(mVideoWidth, mVideoHeight);
                    videoMain.setMeasure(mVideoWidth, mVideoHeight);
                    videoMain.requestLayout();
                }
            });
            mp.start();
        });

        // On completion the time and progress are reset to zero and the video starts again, so
        // playback loops and the status stays PLAYING.
        videoMain.setOnCompletionListener(mp -> {
            current.setText(stringForTime(0));
            bottomSeekProgress.setProgress(0);
            videoMain.start();
        });
    }

    private String stringForTime(int timeMs) {
        // Whole seconds are split into fields, e.g. 3725000 ms gives 1:02:05 and 65000 ms gives
        // 01:05, since hours are shown only when above zero.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // The Formatter appends to the shared builder, so it is emptied before each format call or
        // earlier results would pile up.
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * 初始化分享弹窗
     */
    private void initSharePop() {
        PLog.d(TAG, "initSharePop: ");
        // The popup is built once and reused; the share parameters are recomputed and the five
        // item listeners are attached on every opening, all pointing at onClick.
        if (mSharePop == null) {
            mSharePop = new CustomPopupWindow.Builder(this).setContentView(R.layout.main_pop_share_layout).setwidth(MATCH_PARENT).setheight(WRAP_CONTENT).setOutSideCancel(true).
                    setAnimationStyle(R.style.bottom_pop).builder();
        }
        mSharePop.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
        setShareParams();
        AlphaTextView wechat = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_wechat);
        wechat.setOnClickListener(this);
        AlphaTextView pyq = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_pyq);
        pyq.setOnClickListener(this);
        AlphaTextView qq = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_QQ);
        qq.setOnClickListener(this);
        AlphaTextView weibo = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_weibo);
        weibo.setOnClickListener(this);
        AlphaTextView cancel = (AlphaTextView) mSharePop.getItemView(R.id.publish_details_share_cancel);
        cancel.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler belongs to the application, so queued runnables would otherwise keep running
        // against this destroyed activity's views.
        KidsApplication.getInstance().handler.removeCallbacks(timeRunnable);
        KidsApplication.getInstance().handler.removeCallbacks(hideRunnable);
        if (videoMain.isPlaying()) {
            videoMain.pause();
        }
    }

    private void setShareParams() {
        // Each id is sent as Base64 of its decimal string, e.g. 12 becomes MTI=; trim strips the
        // line break that Base64.DEFAULT appends.
        String familyId = Base64.encodeToString(String.valueOf(mFamilyId).getBytes(), Base64.DEFAULT).trim();
        String albumId = Base64.encodeToString(String.valueOf(mAlbumId).getBytes(), Base64.DEFAULT).trim();
        // The debug mode flag chooses between two share page hosts; the query string is the same
        // for both.
        if (BaseAppConfig.getInstance().getDebugMode()) {
            shareJumpUrl = "http://community.dev.app.example/services/community/share/content-page?albumId=" + albumId + "&familyId=" + familyId;
        } else {
            shareJumpUrl = "https://openapi.app.example/services/community/share/content-page?albumId=" + albumId + "&familyId=" + familyId;
        }
        shareImage = thumbPath;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The operation popup is dismissed first and the share popup opens 400 ms later on the
            // application handler.
            case R.id.tv_preview_share:
                mOperatePop.dismiss();
                KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSharePop();
                    }
                }, 400);
                break;
            case R.id.tv_preview_save:
                // Saving shows the loading view until the download listener reports completion or
                // an error.
                showLoading();
                saveVideo();
                break;
            case R.id.tv_preview_delete:
                mOperatePop.dismiss();
                // Deletion only runs after the user confirms in the dialog; cancel just closes it.
                KidsCustomDialog dialog =
                        new KidsCustomDialog.Builder(this)
                                .setMessage("确定要删除该作品么？")
                                .setConfirmListener("确认", (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    deleteWork();
                                })
                                .setCancelListener("取消", ((dialog12, which) -> dialog12.dismiss()))
                                .setConfirmColor(R.drawable.material_shape_delete_select_msg)
                                .build();
                dialog.show();
                break;
            // Each share target closes the share popup and passes the same title, thumbnail and
            // jump URL to ShareUtil; the weibo target passes an empty description.
            case R.id.publish_details_share_wechat:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2WeCheatFriend(this, "我在宝宝来啦中记录了宝宝成长时光，快来看看吧!", "宝宝来啦,帮您记录下宝宝的每个瞬间", shareImage, shareJumpUrl);
                break;
            case R.id.publish_details_share_pyq:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2WeCheatMoments(this, "我在宝宝来啦中记录了宝宝成长时光，快来看看吧!", "宝宝来啦,帮您记录下宝宝的每个瞬间", shareImage, shareJumpUrl);
                break;
            case R.id.publish_details_share_weibo:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2SinaWeibo(this, "我在宝宝来啦中记录了宝宝成长时光，快来看看吧!", "", shareImage, shareJumpUrl);
                break;
            case R.id.publish_details_share_QQ:
                mSharePop.dismiss();
                ShareUtil.getInstance().share2QqFriend(this, "我在宝宝来啦中记录了宝宝成长时光，快来看看吧!", "宝宝来啦,帮您记录下宝宝的每个瞬间", shareImage, shareJumpUrl);
                break;
            case R.id.publish_details_share_cancel:
                mSharePop.dismiss();
                break;
        }
    }

    /**
     * 下载视频文件
     */
    private void saveVideo() {
        // The file name is the current time in ms plus .mp4 inside the album folder, so repeated
        // saves create new files.
        String path = CreateConstants.PHOTO_ALBUM_PATH + System.currentTimeMillis() + ".mp4";
        FileDownloader.getImpl().create(videoUrl).setPath(path).setListener(mFileDownloadListener).start();
    }

    /**
     * Only completed and error act; the other callbacks are left empty.
     */
    FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // On success the loading view and operation popup are closed, a toast is shown, and
            // the saved path is passed to FileUtils.scanFile.
            dismissLoading();
            if (mOperatePop.isShowing()) {
                mOperatePop.dismiss();
            }
            AppToast.getInstance().show("保存成功");
            FileUtils.scanFile(KidsApplication.getInstance(), task.getPath());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // On failure only the loading view is closed and a toast is shown.
            dismissLoading();
            AppToast.getInstance().show("保存失败");
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        }
    };

    private void showOperate() {
        if (mOperatePop == null) {
            // Built on the first call and reused; the item listeners are attached again on every
            // opening.
            mOperatePop = new CustomPopupWindow.Builder(this)
                    .setContentView(R.layout.main_pop_photo_preview_operate)
                    .setOutSideCancel(true)
                    .setheight(WRAP_CONTENT)
                    .setwidth(MATCH_PARENT)
                    .setAnimationStyle(R.style.bottom_pop)
                    .builder();
        }
        mOperatePop.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
        AlphaTextView tvShare = (AlphaTextView) mOperatePop.getItemView(R.id.tv_preview_share);
        AlphaTextView tvSave = (AlphaTextView) mOperatePop.getItemView(R.id.tv_preview_save);
        AlphaTextView tvDelete = (AlphaTextView) mOperatePop.getItemView(R.id.tv_preview_delete);
        AlphaTextView tvCancel = (AlphaTextView) mOperatePop.getItemView(R.id.tv_preview_cancel);
        tvSave.setText("保存视频");
        boolean isAdmin = false;
        // The current user counts as admin when their user id matches any member in
        // FamilyManager's admin list.
        List<MemberBean> memberByAdmin = FamilyManager.getInstance().getMemberByAdmin();
        for (int i = 0; i < memberByAdmin.size(); i++) {
            MemberBean memberBean = memberByAdmin.get(i);
            if (memberBean.getMemberUserId() == KidsUser.USER_USERID) {
                isAdmin = true;
                break;
            }
        }
        // Delete is shown to the work's own user or an admin; the popup is reused, so once shown
        // the delete item stays visible on later openings.
        if (KidsUser.USER_USERID == mUserId || isAdmin) {
            tvDelete.setVisibility(View.VISIBLE);
        }
        tvShare.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * 删除作品
     */
    private void deleteWork() {
        // Both ids must be non-zero before the request is sent; otherwise only an error toast is
        // shown.
        if (mAlbumId != 0 && mFamilyId != 0) {
            SocialNetHelper.getInstance().postWorkDelete(SocialRequestParams.getWorkDeleteJson(mAlbumId, mFamilyId, mUserId), new NetWorkCallBack<DeleteCommentBean>() {
                @Override
                public void onSuccess(Call<DeleteCommentBean> call, Response<DeleteCommentBean> response) {
                    DeleteCommentBean body = response.body();
                    // Only a response body that reports success closes the screen; a failed
                    // request or an unsuccessful body leaves the activity open with no message.
                    if (body != null && body.isSuccess()) {
                        finish();
                    }
                }

                @Override
                public void onError(Call<DeleteCommentBean> call, Throwable t) {

                }
            });
        } else {
            AppToast.getInstance().show("数据出错");
        }
    }
}
