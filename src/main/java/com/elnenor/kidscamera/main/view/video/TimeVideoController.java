/*
 * Drives a video player's on-screen controls for one album work: a first-frame thumbnail, a
 * play/pause button, a seek bar with time labels, a mute button, loading spinners and a menu to
 * share, save or delete the work. Callers set the work with setData and load the poster with
 * bindFirstFrame before playback. The player then reports its state through setPlayState and
 * setPlayerState, and each call toggles the views for that state. Taps go through onClick and the
 * gesture detector, which start playback, enter or leave full screen, or rotate the activity. The
 * flags isFrameComplete, isBig and isLandscape are shared by these paths and decide what the
 * thumbnail shows and how it is sized.
 */
package com.elnenor.kidscamera.main.view.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnenor.frame.util.PLog;
import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.main.bean.DeleteCommentBean;
import com.elnenor.kidscamera.main.manager.WorkDeleteManager;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.main.task.AlbumOperatePopTask;
import com.elnenor.kidscamera.main.task.ShareTask;
import com.elnenor.kidscamera.main.utils.glideProgress.ProgressInterceptor;
import com.elnenor.kidscamera.main.utils.glideProgress.ProgressListener;
import com.elnenor.kidscamera.utils.AppToast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.dueeeke.videoplayer.util.WindowUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import frame.config.BaseAppConfig;

import retrofit2.Call;
import retrofit2.Response;

public class TimeVideoController extends GestureVideoController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "StandardVideoController";

    protected RelativeLayout rlRoot;//用于给分享弹窗和保存弹窗布局
    protected SeekBar videoProgress;
    protected TextView totalTime, currTime;
    protected ImageView fullScreenButton;
    protected ImageView backButton;
    protected LinearLayout bottomContainer;
    protected ImageView moreMenu;//更多
    protected RelativeLayout topContainer;
    private ImageView voice;
    private ImageView playButton;
    private ProgressBar bottomProgress;
    /**
     * Both fade animations are loaded once and reused by show, hide and their helpers, so every
     * fade in or out uses the same timing.
     */
    private Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_player_alpha_in);
    private Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_player_alpha_out);
    /**
     * True while the user holds the seek bar; setProgress returns early while it is set, so a
     * periodic refresh cannot pull the thumb away from the finger.
     */
    private boolean isDragging;
    /**
     * Screen height divided by width, set in initView; bindFirstFrame compares the first frame's
     * ratio with it to set isBig.
     */
    private float mScreenRate;//屏幕高宽比值
    /**
     * Tracks whether this controller last requested landscape orientation; it is separate from the
     * player's full-screen flag, so a full-screen player can still be in portrait.
     */
    private boolean isLandscape;
    private ImageView startPlayButton;
    private ImageView loadingProgress;
    private ImageView loadingFullProgress;
    private LinearLayout completeContainer;
    private ImageView thumb;
    private ImageView thumbBg;
    private RelativeLayout thumbContainer;

    private String mUrl;

    private String shareImage;
    private String shareJumpUrl;
    private int mAlbumId;
    private int mFamilyId;
    private long mUserId;
    private int position;
    /**
     * Set once the first-frame image has finished loading; the player-state handlers then show the
     * real thumbnail and start button instead of the white placeholder.
     */
    private boolean isFrameComplete;
    /**
     * True when the first frame is taller relative to its width than the screen; it picks
     * thumbnail layout type 1 rather than type 2 in full-screen portrait.
     */
    public boolean isBig;

    public TimeVideoController(@NonNull Context context) {
        this(context, null);
    }

    public TimeVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Depends on topContainer having been assigned before this point, since the line
        // dereferences it straight away.
        topContainer.setVisibility(GONE);//隐藏右上角分享
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_view_time_video;
    }

    @Override
    protected void initView() {
        super.initView();
        rlRoot = (RelativeLayout) controllerView.findViewById(R.id.fl_root_video_time_flow);
        moreMenu = controllerView.findViewById(R.id.more_menu);
        moreMenu.setOnClickListener(this);
        fullScreenButton = controllerView.findViewById(R.id.fullscreen);
        fullScreenButton.setOnClickListener(this);
        bottomContainer = controllerView.findViewById(R.id.bottom_container);
        topContainer = controllerView.findViewById(R.id.top_container);
        videoProgress = controllerView.findViewById(R.id.seekBar);
        videoProgress.setOnSeekBarChangeListener(this);
        totalTime = controllerView.findViewById(R.id.total_time);
        bottomProgress = controllerView.findViewById(R.id.bottom_progress);
        bottomProgress.setVisibility(GONE);
        currTime = controllerView.findViewById(R.id.curr_time);
        backButton = controllerView.findViewById(R.id.back);
        backButton.setOnClickListener(this);
        thumb = controllerView.findViewById(R.id.thumb);
        // -1 is MATCH_PARENT for both width and height, the same sizing as type 3 in setThumbType.
        thumb.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        thumb.setOnClickListener(this);
        thumbBg = controllerView.findViewById(R.id.thumb_white_bg);
        thumbBg.setVisibility(VISIBLE);
        thumbContainer = controllerView.findViewById(R.id.rl_thumb_root);
        thumbContainer.setGravity(Gravity.CENTER);
        playButton = controllerView.findViewById(R.id.iv_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                doPauseResume();
            }
        });
        startPlayButton = controllerView.findViewById(R.id.start_play);
        loadingProgress = controllerView.findViewById(R.id.loading);
        loadingFullProgress = controllerView.findViewById(R.id.loading_full);
        ImageView rePlayButton = controllerView.findViewById(R.id.iv_replay);
        rePlayButton.setOnClickListener(this);
        completeContainer = controllerView.findViewById(R.id.complete_container);
        completeContainer.setOnClickListener(this);
        voice = controllerView.findViewById(R.id.iv_voice_edit);
        voice.setOnClickListener(this);
        // This second listener replaces the one set on the line above, so a tap on the voice
        // button toggles mute.
        voice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                doMute();
            }
        });

        // Single taps are consumed here: outside full screen the first tap enters full screen;
        // once in full screen, taps toggle the control bar.
        mGestureDetector = new GestureDetector(getContext(), new MyGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mediaPlayer.isFullScreen()) {
                    mediaPlayer.startFullScreen();
                    fullScreenButton.setSelected(false);
                } else {
                    if (mShowing) {
                        hide();
                    } else {
                        show();
                    }
                }
                return true;
            }
        });

        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        // Float division keeps the fraction; for example, 1920 / 1080 gives about 1.78, where
        // integer division would give 1.
        mScreenRate = (float) screenHeight / screenWidth;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back:
                PLog.d(TAG, "onClick: back");
                // In landscape, the back button only returns to portrait and stays in full screen,
                // resizing the thumbnail by isBig first. In portrait it leaves full screen
                // altogether.
                if (isLandscape) {
                    isLandscape = false;
                    if (isBig) {
                        setThumbType(1);
                    } else {
                        setThumbType(2);
                    }
                    WindowUtil.scanForActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    mediaPlayer.stopFullScreen();
                }
                break;
            case R.id.more_menu:
                showMenu();
                break;
            case R.id.fullscreen:
                PLog.d(TAG, "onClick: fullscreen");
                doStartStopFullScreen();
                break;
            case R.id.thumb:
                PLog.d(TAG, "onClick: thumb");
                // Tapping the poster starts playback and enters full screen in one step.
                mediaPlayer.start();
                mediaPlayer.startFullScreen();
                fullScreenButton.setSelected(false);
                break;
            case R.id.complete_container:
                Log.d(TAG, "onClick: complete_container1");
                // Replay from the completion overlay is only handled outside full screen; in full
                // screen the tap falls through with no effect.
                if (!mediaPlayer.isFullScreen()) {//全屏时不能播放
                    Log.d(TAG, "onClick: complete_container2");
                    mediaPlayer.start();
                    mediaPlayer.startFullScreen();
                    fullScreenButton.setSelected(false);
                }
                break;
            case R.id.iv_replay:
                // After a retry in landscape the thumbnail is sized as type 1 to fill the height
                // again.
                mediaPlayer.retry();
                if (isLandscape) {
                    setThumbType(1);
                }
                break;

        }
    }

    /**
     * 1 -> 宽 wrap_content，高 match_parent
     * 2 -> 宽 match_parent，高 wrap_content
     * 3 -> 宽高均为 match_parent
     */
    private void setThumbType(int type) {
        // The numbers -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT. Any type other
        // than 1, 2 or 3 leaves the layout unchanged.
        switch (type) {
            case 1:
                thumb.setLayoutParams(new RelativeLayout.LayoutParams(-2, -1));
                break;
            case 2:
                thumb.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                break;
            case 3:
                thumb.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                break;
        }
    }

    @Override
    protected void doStartStopFullScreen() {
        // The method works as a toggle on isLandscape, not on the player's full-screen flag. From
        // landscape it picks the portrait thumbnail size from isBig and requests portrait.
        // Otherwise it sizes for landscape height and requests landscape. The button's selected
        // state then mirrors the new orientation.
        if (isLandscape) {
            if (isBig) {
                Log.d(TAG, "doStartStopFullScreen: isBig = 竖屏且视频比屏幕大");
                setThumbType(1);
            } else {
                Log.d(TAG, "doStartStopFullScreen: isBig = 竖屏且视频比屏幕小");
                setThumbType(2);
            }
            WindowUtil.scanForActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLandscape = false;
        } else {
            setThumbType(1);
            WindowUtil.scanForActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLandscape = true;
        }
        fullScreenButton.setSelected(isLandscape);
    }

    /**
     * 视频静音
     */
    private void doMute() {
        // setMute is called with no argument, and the icon is chosen afterwards by reading isMute
        // back, so the icon follows the player's actual state.
        mediaPlayer.setMute();
        if (mediaPlayer.isMute()) {
            voice.setImageResource(R.drawable.main_video_btn_voice_off);
        } else {
            voice.setImageResource(R.drawable.main_video_btn_voice_on);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setPlayerState(int playerState) {
        switch (playerState) {
            // Per its log text this branch handles PLAYER_NORMAL, the inline player. It shows the
            // loaded thumbnail if one exists, else the white background. It turns off gestures,
            // hides full-screen-only chrome, and picks the inline spinner or bottom progress from
            // currentPlayState: 1 is preparing, 3 is playing.
            case 10:
                Log.d(TAG, "setPlayerState: PLAYER_NORMAL");
                if (isFrameComplete) {
                    Log.d(TAG, "setPlayerState: 退出全屏显示首帧");
                    thumb.setVisibility(VISIBLE);
                } else {
                    thumbBg.setVisibility(VISIBLE);
                }
                gestureEnabled = false;
                fullScreenButton.setSelected(false);
                backButton.setVisibility(GONE);
                topContainer.setVisibility(GONE);
                loadingFullProgress.setVisibility(GONE);
                loadingFullProgress.clearAnimation();
                if (currentPlayState == 1) {
                    loadingProgress.setVisibility(VISIBLE);
                    startAnim(loadingProgress);
                    bottomProgress.setVisibility(GONE);
                } else if (currentPlayState == 3) {
                    voice.setVisibility(VISIBLE);
                    bottomProgress.setVisibility(VISIBLE);
                } else {
                    bottomProgress.setVisibility(GONE);
                }
                //恢复普通视频
                thumb.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                mediaPlayer.setScreenScale(5);
                break;
            // Sets up full-screen chrome. The thumbnail is hidden only when no first frame was
            // loaded; the inline spinner gives way to the full-screen spinner while buffering (6)
            // or preparing (1). The thumbnail is then sized by isBig.
            case 11:
                fullScreenButton.setSelected(false);
                if (!isFrameComplete) {
                    thumb.setVisibility(GONE);
                }
                thumbBg.setVisibility(GONE);
                gestureEnabled = true;
                fullScreenButton.setSelected(true);
                backButton.setVisibility(VISIBLE);
                topContainer.setVisibility(VISIBLE);
                voice.setVisibility(GONE);
                mediaPlayer.setScreenScale(0);
                loadingProgress.setVisibility(GONE);
                loadingProgress.clearAnimation();
                bottomProgress.setVisibility(GONE);
                // Moves an in-progress load indicator from the inline spinner to the full-screen
                // one, so entering full screen mid-load still shows progress.
                if (currentPlayState == 6 || currentPlayState == 1) {
                    loadingFullProgress.setVisibility(VISIBLE);
                    startAnim(loadingFullProgress);
                    startPlayButton.setVisibility(GONE);
                }
                if (isBig) {//视频比屏幕大
                    setThumbType(1);
                } else {//视频比屏幕小
                    setThumbType(2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPlayState(int playState) {
        // The superclass records the state first; currentPlayState, read in setPlayerState, is
        // presumably kept in step by this call.
        super.setPlayState(playState);
        switch (playState) {
            case 0:
                Log.d(TAG, "setPlayState: STATE_IDLE");
                // For idle, the method resets the controls: it unlocks, zeroes both seek-bar
                // tracks, stops both spinners and shows the thumbnail area. The start button
                // appears only if a first frame has loaded, so a blank placeholder never gets a
                // play button.
                hide();
                isLocked = false;
                mediaPlayer.setLock(false);
                videoProgress.setProgress(0);
                videoProgress.setSecondaryProgress(0);
                completeContainer.setVisibility(GONE);
                loadingProgress.setVisibility(GONE);
                loadingProgress.clearAnimation();
                loadingFullProgress.setVisibility(GONE);
                loadingFullProgress.clearAnimation();
                if (isFrameComplete) {
                    startPlayButton.setVisibility(VISIBLE);
                }
                thumbContainer.setVisibility(VISIBLE);
                voice.setVisibility(GONE);
                voice.setImageResource(R.drawable.main_video_btn_voice_on);
                break;
            case 1:
                Log.d(TAG, "setPlayState: STATE_PREPARING");
                completeContainer.setVisibility(GONE);
                startPlayButton.setVisibility(GONE);
                loadingProgress.setVisibility(VISIBLE);
                startAnim(loadingProgress);
                thumbContainer.setVisibility(VISIBLE);
                voice.setVisibility(GONE);
                break;
            case 2:
                Log.d(TAG, "setPlayState: STATE_PREPARED");
                startPlayButton.setVisibility(GONE);
                break;
            case 3:
                Log.d(TAG, "setPlayState: STATE_PLAYING");
                // Starts the periodic progress refresh, which case 5 later removes when playback
                // completes.
                post(mShowProgress);
                //控制播放暂停三角形
                playButton.setSelected(true);
                loadingProgress.setVisibility(GONE);
                loadingProgress.clearAnimation();
                loadingFullProgress.setVisibility(GONE);
                loadingFullProgress.clearAnimation();
                completeContainer.setVisibility(GONE);
                thumbContainer.setVisibility(GONE);
                startPlayButton.setVisibility(GONE);
                //全屏时隐藏静音按钮
                if (mediaPlayer.isFullScreen()) {
                    voice.setVisibility(GONE);
                } else {
                    voice.setVisibility(VISIBLE);
                }
                break;
            case 4:
                Log.d(TAG, "setPlayState: STATE_PAUSED");
                playButton.setSelected(false);
                startPlayButton.setVisibility(VISIBLE);
                voice.setVisibility(GONE);
                break;
            case 6:
                Log.d(TAG, "setPlayState: STATE_BUFFERING");
                startPlayButton.setVisibility(GONE);
                // Buffering shows exactly one spinner, the one that matches the current screen
                // mode, and stops the other so two rotations never run together.
                if (mediaPlayer.isFullScreen()) {
                    loadingFullProgress.setVisibility(VISIBLE);
                    startAnim(loadingFullProgress);
                    loadingProgress.setVisibility(GONE);
                    loadingProgress.clearAnimation();
                } else {
                    loadingProgress.setVisibility(VISIBLE);
                    startAnim(loadingProgress);
                    loadingFullProgress.setVisibility(GONE);
                    loadingFullProgress.clearAnimation();
                }
                thumbContainer.setVisibility(GONE);
                voice.setVisibility(GONE);
                break;
            case 7:
                Log.d(TAG, "setPlayState: STATE_BUFFERED");
                loadingProgress.setVisibility(GONE);
                loadingProgress.clearAnimation();
                loadingFullProgress.setVisibility(GONE);
                loadingFullProgress.clearAnimation();
                startPlayButton.setVisibility(GONE);
                thumbContainer.setVisibility(GONE);
                voice.setVisibility(GONE);
                break;
            case 5:
                Log.d(TAG, "setPlayState: STATE_PLAYBACK_COMPLETED");
                // On completion the controls hide, the progress refresh stops, and the thumbnail
                // area returns with the replay overlay. The white background is hidden so the
                // loaded frame shows behind the overlay.
                hide();
                loadingProgress.setVisibility(GONE);
                loadingProgress.clearAnimation();
                loadingFullProgress.setVisibility(GONE);
                loadingFullProgress.clearAnimation();
                removeCallbacks(mShowProgress);
                startPlayButton.setVisibility(GONE);
                thumbContainer.setVisibility(VISIBLE);
                thumbBg.setVisibility(GONE);
                completeContainer.setVisibility(VISIBLE);
                voice.setVisibility(GONE);
                isLocked = false;
                mediaPlayer.setLock(false);
                break;
            case -1:
                Log.d(TAG, "setPlayState: STATE_ERROR");
                startPlayButton.setVisibility(GONE);
                loadingProgress.setVisibility(GONE);
                loadingProgress.clearAnimation();
                loadingFullProgress.setVisibility(GONE);
                loadingFullProgress.clearAnimation();
                thumbContainer.setVisibility(GONE);
                voice.setVisibility(GONE);
                // On error, all loading and status views are cleared and a toast tells the user
                // playback failed.
                mStatusView.setVisibility(GONE);
                AppToast.getInstance().show("视频播放出错");
                break;

        }
    }


    /**
     * 启动转圈
     */
    private void startAnim(View view) {
        // The pivot is 0.5 of the view's own width and height, so the spinner turns about its
        // center. A repeat count of -1 is Animation.INFINITE, so it keeps spinning until
        // clearAnimation is called. The linear interpolator keeps the speed even, at one turn per
        // 500 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, (float) 0.5, RotateAnimation.RELATIVE_TO_SELF, (float) 0.5);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
    }

    /**
     * 弹出更多操作菜单（分享、保存、删除）
     */
    private void showMenu() {
        // Installs the listener on the shared pop-up task before showing it, so its share, save
        // and delete actions call back into this controller.
        AlbumOperatePopTask.getInstance().setOnOperateListener(new AlbumOperatePopTask.OnAlbumOperateListener() {

            @Override
            public void onShare() {
                initSharePop();
            }

            @Override
            public void onSave() {
                ((MainActivity) getContext()).showLoading();
                // The loading indicator is shown before the download starts; the download
                // listener's completed and error callbacks dismiss it.
                saveVideo();
            }

            @Override
            public void onDelete() {
                deleteWork();
            }
        });
        // Casting the context to MainActivity means this menu works only when the controller sits
        // in that activity; any other context throws ClassCastException.
        AlbumOperatePopTask.getInstance().show((MainActivity) getContext(), rlRoot, mUserId, "保存视频", false);
    }

    private void initSharePop() {
        // Base64.DEFAULT ends its output with a newline, and trim strips it so it does not end up
        // inside the query string. For example, a family id of 12 encodes to "MTI=".
        String familyId = Base64.encodeToString(String.valueOf(mFamilyId).getBytes(), Base64.DEFAULT).trim();
        String albumId = Base64.encodeToString(String.valueOf(mAlbumId).getBytes(), Base64.DEFAULT).trim();
        // The debug-mode flag from BaseAppConfig picks which of two base addresses the share link
        // points to.
        if (BaseAppConfig.getInstance().getDebugMode()) {
            shareJumpUrl = "http://dev.community.example/services/community/share/content-page?albumId=" + albumId + "&familyId=" + familyId;
        } else {
            shareJumpUrl = "https://openapi.community.example/services/community/share/content-page?albumId=" + albumId + "&familyId=" + familyId;
        }
        ShareTask.getInstance().showPop(getContext(), rlRoot, shareImage, shareJumpUrl);
    }


    /**
     * 删除作品
     */
    private void deleteWork() {
        // Leaves full screen before showing the loading dialog, so the dialog sits over the normal
        // layout.
        mediaPlayer.stopFullScreen();
        ((MainActivity) getContext()).showLoading();
        // Any zero id stops the method here, before any request is sent.
        if (mAlbumId == 0 || mFamilyId == 0 || mUserId == 0) return;
        SocialNetHelper.getInstance().postWorkDelete(SocialRequestParams.getWorkDeleteJson(mAlbumId, mFamilyId, mUserId), new NetWorkCallBack<DeleteCommentBean>() {
            @Override
            public void onSuccess(Call<DeleteCommentBean> call, Response<DeleteCommentBean> response) {
                ((MainActivity) getContext()).dismissLoading();
                DeleteCommentBean body = response.body();
                if (body != null && body.isSuccess()) {
                    AppToast.getInstance().show("删除成功");
                    // Hands the stored list position to WorkDeleteManager so whoever listens there
                    // can react to this work's removal.
                    WorkDeleteManager.getInstance().setWorkDeleteListener(position);
                }
            }

            @Override
            public void onError(Call<DeleteCommentBean> call, Throwable t) {
                ((MainActivity) getContext()).dismissLoading();
                AppToast.getInstance().show("网络开小差了，稍后再试试吧");
                // The menu is dismissed only on failure here; on success the pop-up is left to
                // other code.
                AlbumOperatePopTask.getInstance().dismiss();
            }
        });
    }


    /**
     * 保存至本地视频
     */
    private void saveVideo() {
        if (mUrl != null) {
            // The file name comes from the current time in milliseconds, so successive saves
            // normally get distinct names in the album folder.
            String targetPath = CreateConstants.PHOTO_ALBUM_PATH + System.currentTimeMillis() + ".mp4";
            // The download runs asynchronously, and its outcome arrives through
            // mFileDownloadListener.
            FileDownloader.getImpl().create(mUrl)
                    .setPath(targetPath)
                    .setListener(mFileDownloadListener)
                    .start();
        }
    }

    /**
     * 设置视频数据
     */
    public void setData(String url, int albumId, int familyId, long userId, int position, String firstFrame) {
        mUrl = url;
        mAlbumId = albumId;
        mFamilyId = familyId;
        mUserId = userId;
        this.position = position;
        shareImage = firstFrame;
    }

    public void setShareVisible(int visible) {
        // Takes a View visibility constant such as VISIBLE or GONE and applies it to the more-menu
        // button.
        moreMenu.setVisibility(visible);
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Removes the progress refresh and the auto-hide so neither changes the bar or hides the
        // controls while the user drags.
        isDragging = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mediaPlayer.getDuration();
        // The multiplication is done in long before dividing. For example, a duration of 120000,
        // progress 250 and max 1000 give 30000. Dividing first would truncate 250 / 1000 to 0.
        long newPosition = duration * seekBar.getProgress() / videoProgress.getMax();
        mediaPlayer.seekTo((int) newPosition);
        isDragging = false;
        // Restarts the progress refresh stopped on touch start, and show() restarts the fade-out
        // timer.
        post(mShowProgress);
        show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time label to preview the target position; programmatic
        // updates from setProgress already set the label.
        if (fromUser) {
            long duration = mediaPlayer.getDuration();
            long newPosition = duration * progress / videoProgress.getMax();
            if (currTime != null)
                currTime.setText(stringForTime((int) newPosition));
        }
    }

    @Override
    public void hide() {
        // The mShowing guard stops the fade-out animation from replaying when the controls are
        // already hidden.
        if (mShowing) {
            //全屏时隐藏所有view
            if (mediaPlayer.isFullScreen()) {
                hideAllViews();
            } else {
                bottomContainer.setVisibility(GONE);
                bottomContainer.startAnimation(hideAnim);
            }
            mShowing = false;
        }
    }

    private void hideAllViews() {
        bottomContainer.setVisibility(GONE);
        bottomContainer.startAnimation(hideAnim);
        playButton.setVisibility(GONE);
        playButton.startAnimation(hideAnim);
    }

    private void show(int timeout) {
        // The mShowing guard plays the fade-in only on a hidden-to-shown change. The fade-out
        // timer below is reset on every call, so each show restarts the countdown.
        if (!mShowing) {
            if (mediaPlayer.isFullScreen()) {
                showAllViews();
            } else {
                bottomContainer.setVisibility(VISIBLE);
                bottomContainer.startAnimation(showAnim);
            }
            bottomProgress.setVisibility(GONE);
            bottomProgress.startAnimation(hideAnim);
            mShowing = true;
        }
        removeCallbacks(mFadeOut);
        // A timeout of 0 keeps the controls visible until hide is called directly.
        if (timeout != 0) {
            postDelayed(mFadeOut, timeout);
        }
    }

    private void showAllViews() {
        bottomContainer.setVisibility(VISIBLE);
        bottomContainer.startAnimation(showAnim);
        playButton.setVisibility(VISIBLE);
        playButton.startAnimation(showAnim);
        bottomProgress.setVisibility(GONE);
    }

    @Override
    public void show() {
        show(sDefaultTimeout);
    }

    @Override
    protected int setProgress() {
        // Returning 0 without touching any view lets a drag in progress keep its preview, and
        // skips work when no player is attached.
        if (mediaPlayer == null || isDragging) {
            return 0;
        }
        int position = (int) mediaPlayer.getCurrentPosition();
        int duration = (int) mediaPlayer.getDuration();
        if (videoProgress != null) {
            if (duration > 0) {
                videoProgress.setEnabled(true);
                // Computed in double to avoid integer truncation. For example, a position of 30000
                // and a duration of 120000 on a bar with max 1000 gives 250.
                int pos = (int) (position * 1.0 / duration * videoProgress.getMax());
                videoProgress.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                // A duration of zero or less means the length is not known yet, so seeking is
                // disabled rather than dividing by zero.
                videoProgress.setEnabled(false);
            }
            int percent = mediaPlayer.getBufferPercentage();
            // A buffer of 95% or more fills the secondary track to max. Below that, percent * 10
            // maps 0–100 onto 0–1000; for example, 40 becomes 400.
            if (percent >= 95) {
                videoProgress.setSecondaryProgress(videoProgress.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                videoProgress.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (totalTime != null)
            totalTime.setText(stringForTime(duration));
        if (currTime != null)
            currTime.setText(stringForTime(position));

        // The return value is the raw current position, not the scaled seek-bar value.
        return position;
    }

    @Override
    protected void slideToChangePosition(float deltaX) {
        super.slideToChangePosition(deltaX);
    }

    public ImageView getThumb() {
        return thumb;
    }

    public ImageView getStartPlayButton() {
        return startPlayButton;
    }

    public ImageView getThumbBg() {
        return thumbBg;
    }

    public void bindFirstFrame(final String firstFrame) {
        // Registers a progress listener under the image URL for the duration of the load;
        // onResourceReady removes it once the image arrives.
        ProgressInterceptor.addListener(firstFrame, new ProgressListener() {
            @Override
            public void onProgress(int progress) {
            }
        });
        Glide
                .with(getContext())
                .load(firstFrame)
                .into(new GlideDrawableImageViewTarget(thumb) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        PLog.d(TAG, "TYPE_ONE_IMG onLoadStarted: ");
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        // Marks the frame as loaded; setPlayState and setPlayerState read this
                        // flag to choose between the thumbnail and the white background and to
                        // decide whether to show the start button.
                        isFrameComplete = true;
                        int mIntrinsicWidth = resource.getIntrinsicWidth();
                        int mIntrinsicHeight = resource.getIntrinsicHeight();
                        // Compares the frame's height-to-width ratio with the screen's. For
                        // example, a 1080×2400 frame gives about 2.22, which beats a 1920/1080
                        // screen's 1.78, so isBig becomes true and full screen uses type 1: width
                        // wraps, height fills.
                        float frameRate = (float) mIntrinsicHeight / mIntrinsicWidth;
                        isBig = frameRate > mScreenRate;
                        thumb.setVisibility(VISIBLE);
                        thumbBg.setVisibility(GONE);
                        startPlayButton.setVisibility(VISIBLE);
                        ProgressInterceptor.removeListener(firstFrame);
                    }
                });
    }

    @Override
    public boolean onBackPressed() {
        PLog.d(TAG, "onBackPressed: ");
        boolean result = false;
        // Back is consumed whenever the player is in full screen. Landscape first returns to
        // portrait, a second back leaves full screen, and the portrait thumbnail size here is
        // always type 2. Outside full screen the superclass decides.
        if (mediaPlayer.isFullScreen()) {
            if (isLandscape) {
                isLandscape = false;
                setThumbType(2);
                WindowUtil.scanForActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                mediaPlayer.stopFullScreen();
            }
            result = true;
        } else {
            result = super.onBackPressed();
        }
        return result;
    }

    /**
     * Handles the result of saveVideo. Only the completed, error and progress callbacks do
     * anything; the other callbacks are left empty.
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
            PLog.d(TAG, "progress: totalBytes = " + totalBytes + " soFarBytes " + soFarBytes);
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            ((MainActivity) getContext()).dismissLoading();
            // On success the loading dialog and menu are dismissed, a toast is shown, and the
            // saved file is passed to FileUtils.scanFile with its path.
            AlbumOperatePopTask.getInstance().dismiss();
            AppToast.getInstance().show("保存成功");
            FileUtils.scanFile(KidsApplication.getInstance(),task.getPath());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // On failure only the toast and the loading dialog are handled; the menu stays open.
            AppToast.getInstance().show("保存失败");
            ((MainActivity) getContext()).dismissLoading();
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };
}
