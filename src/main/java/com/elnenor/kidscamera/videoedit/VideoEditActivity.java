/*
 * Previews a recorded or imported video and lets the user add looping background music. On save it
 * either opens the publish screen or, for a local save, watermarks the result and copies it into
 * the album directory. onBaseCreate sizes the preview frame from the video's aspect ratio and
 * where it came from. musicPath is the shared switch: when it is set, back asks for confirmation,
 * save goes through mixMusic, and the video's own sound stays muted. saveToLocal sets
 * isSaveToLocal and the output paths before work runs on the application's single executor.
 * moveToNextPage and onMixFail branch on that flag, and the FFmpeg listener callbacks reset it.
 */
package com.elnenor.kidscamera.videoedit;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garmevio.audio.AudioUtils;
import cn.garmevio.video.NativeUtils;

import com.elnenor.frame.util.FileUtil;
import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.manager.MediaPlayerManager;
import com.elnenor.kidscamera.camera.utils.CreateUtils;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.login.activity.AddBabyActivity;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.publish.activity.PublishWorkActivity;
import com.elnenor.kidscamera.shop.listener.OnMusicSelectListener;
import com.elnenor.kidscamera.shop.views.MusicSelectDialogView;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.videoedit.listener.FFmpegExecuteListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import frame.activity.BaseActivity;
import frame.utils.BitmapUtils;
import frame.utils.ClickUtils;
import frame.utils.ImageUtils;
import frame.utils.Mp4Util;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.KidsCustomDialog;

import java.io.File;

/**
 * Receives the music dialog callbacks (onMusicSelect, none, dismiss) and the watermark results
 * from VideoFFmpegManger through FFmpegExecuteListener.
 */
public class VideoEditActivity extends BaseActivity implements OnMusicSelectListener, FFmpegExecuteListener {
    @BindView(R.id.video_view_fl)
    RelativeLayout    mFrameLayout;
    @BindView(R.id.video_view_edit)
    VideoView         mVideoView;
    @BindView(R.id.tv_back_video_edit)
    AlphaTextView     mTvBack;
    @BindView(R.id.iv_save_video_edit)
    AlphaImageView    mIvSave;
    @BindView(R.id.tv_music_video_edit)
    AlphaTextView     mTvMusic;
    @BindView(R.id.rl_root_video_edit)
    RelativeLayout    mRlRoot;
    @BindView(R.id.fake_watermark)
    ImageView         mFakeIv;
    @BindView(R.id.rl_bottom_video_edit)
    RelativeLayout    mRlBottomEdit;
    /**
     * Null or empty means no music is chosen; back, save, onResume and dismiss all branch on this
     * with TextUtils.isEmpty.
     */
    private String              musicPath;//编辑选择的音乐
    private int                 screenW;
    private int                 screenH;
    private String              mVideoPath;
    /**
     * When null, mixMusic skips the rotation pass; otherwise the string goes unchanged to
     * NativeUtils.setMp4Rotation.
     */
    private String              mVideoRotation;
    /**
     * Playback position in milliseconds, captured in onPause and used by the prepared and info
     * listeners to resume from the same spot.
     */
    private int                 mSeekPosition;
    private MusicSelectDialogView dialogView;
    private MediaPlayerManager  mediaPlayerManager;//播放音乐
    /**
     * Screen height divided by width, for example 2160 / 1080 = 2.0, which is above 16/9, so the
     * taller top margins in onBaseCreate apply.
     */
    private float               screenRatio;
    /**
     * Video height divided by width as passed by the caller; it defaults to 4/3 when the extra is
     * missing.
     */
    private float               mVideoRatio;
    /**
     * Only FROMCAMERA is tested in this class; any other value, including the default -1, takes
     * the non-camera layout and keeps the source file on exit.
     */
    public static final int FROMCAMERA = 1;
    public static final int FROMALBUM  = 2;
    public static final int FROMCUT    = 3;
    private static final String TAG          = "VideoEditActivity";
    private ObjectAnimator btnAnimator;
    /**
     * Full-screen clickable overlay that swallows touches while a save is running.
     */
    private View           safeView;
    /**
     * Watermarked output of a local save, later copied to videoSavePath.
     */
    private String         outPutPath;
    /**
     * Passed as the watermark image to nativeVideoAddWaterMark; addWaterMark first copies the
     * camera_watermark drawable out as a png.
     */
    private String         waterMarkPath = CreateConstants.TEMP_PATH + "camera_watermark.png";
    private String         videoSavePath;
    /**
     * Set true only in saveToLocal and reset in both FFmpegExcute callbacks; it decides whether a
     * finished mix is watermarked or published.
     */
    private boolean        isSaveToLocal;
    private int            from;
    private String cameraSelectMusicPath;
    private String lastMusicPath;

    /**
     * The extra keys must match the ones read in onBaseCreate; overridePendingTransition(0, 0)
     * turns off the open animation.
     */
    public static void actionStart(Activity activity, String videoPath, float videoRatio, String rotation, String cameraSelectMusicPath, int from) {
        Intent intent = new Intent(activity, VideoEditActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("videoRatio", videoRatio);
        intent.putExtra("videoRotation", rotation);
        intent.putExtra("selectMusic", cameraSelectMusicPath);
        intent.putExtra("from", from);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }


    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // Set before setContentView so the layout is measured without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        screenW = ScreenUtils.getScreenWidth(this);
        screenH = ScreenUtils.getScreenTotalHeight(this);
        screenRatio = screenH * 1f / screenW;
        setContentView(R.layout.edit_activity_video);
        ButterKnife.bind(this);
        mVideoPath = getIntent().getStringExtra("videoPath");
        mVideoRatio = getIntent().getFloatExtra("videoRatio", 4F / 3);
        from = getIntent().getIntExtra("from", -1);
        cameraSelectMusicPath = getIntent().getStringExtra("selectMusic");
        mVideoRotation = getIntent().getStringExtra("videoRotation");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFrameLayout.getLayoutParams();
        RelativeLayout.LayoutParams botomLayoutParams = (RelativeLayout.LayoutParams) mRlBottomEdit.getLayoutParams();
        // The camera branch compares ratios with exact float equality, so a branch matches only if
        // the caller passes the same expressions (1f, 4F/3, 16F/9). Any other ratio below 16/9
        // leaves the layout params unchanged.
        if (from == FROMCAMERA) {
            if (mVideoRatio == 1f) {
                // Square video: the frame is screen-width tall and pushed down by x120.
                layoutParams.height = screenW;
                layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.x120), 0, 0);
            } else if (mVideoRatio == 4F / 3) {
                layoutParams.height = (int) (screenW * 4F / 3);
            } else if (mVideoRatio == 16F / 9) {
                layoutParams.height = (int) (screenW * 16F / 9);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // For 16:9 and taller frames the back and music buttons switch to their white
                // drawables and text.
                modifyViewColor();
            } else if (mVideoRatio > 16F / 9) {
                layoutParams.height = (int) (screenW * mVideoRatio);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                modifyViewColor();
            }
        } else {
            // Album and cut sources start from a candidate height of a 4:3 screen-width frame plus
            // x138, then fit it to the video's ratio.
            botomLayoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.x30);
            layoutParams.height = (int) (screenW * 4F / 3) + (int) getResources().getDimension(R.dimen.x138);
            // Example with screenW 1080: a square video gives h/1 > 1080, so the frame becomes
            // 1080x1080. A 16:9 video gives h*9/16, which exceeds 1080 only if h passes 1920, so
            // it normally takes the else branch.
            if (layoutParams.height / mVideoRatio > screenW) {
                layoutParams.width = screenW;
                layoutParams.height = (int) (layoutParams.width * mVideoRatio);
                // Square or landscape video sits x200 from the top. A 4:3 video sits x90 down, or
                // x120 on screens taller than 16:9.
                if (mVideoRatio <= 1f) {
                    layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.x200), 0, 0);
                } else if (mVideoRatio == 4F / 3) {
                    layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.x90), 0, 0);
                    if (screenRatio > 16F / 9) {
                        layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.x120), 0, 0);
                    }
                }
            } else {
                // Width is taken from the candidate height, then height is recomputed from the
                // truncated width so the frame keeps exactly the video's ratio.
                layoutParams.width = (int) (layoutParams.height / mVideoRatio);
                layoutParams.height = (int) (layoutParams.width * mVideoRatio);
                // The frame is narrower than the screen here, so it is centred horizontally.
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                if (screenRatio > 16F / 9) {
                    layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.x120), 0, 0);
                }
            }
        }
        mFrameLayout.setLayoutParams(layoutParams);
        mRlBottomEdit.setLayoutParams(botomLayoutParams);

        // The first frame is shown as the background until rendering starts, so the view is not
        // blank while the player prepares.
        Bitmap bitmap = Mp4Util.getVideoFirstFrame(mVideoPath);
        mVideoView.setBackground(new BitmapDrawable(getResources(), bitmap));
        mVideoView.setVideoPath(mVideoPath);
        // When there is a saved position, it seeks, starts and returns early. The info listener is
        // therefore installed only when playback starts from zero.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                if (!mp.isPlaying()) {
                    if (mSeekPosition != 0) {
                        mp.seekTo(mSeekPosition);
                        mp.start();
                        return;
                    }else{
                        mp.start();
                    }
                }
                // Returns true only for MEDIA_INFO_VIDEO_RENDERING_START. From zero it clears the
                // first-frame background; otherwise it seeks to the saved position again.
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp1, int what, int extra) {
                        boolean statue = false;
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            if (mSeekPosition != 0) {
                                mp.seekTo(mSeekPosition);
                                mp.start();
                            } else {
                                mVideoView.setBackgroundColor(Color.TRANSPARENT);
                            }
                            statue = true;
                        }
                        return statue;
                    }
                });
            }
        });
        // Calls playLooping again with the chosen music before restarting the video, so each video
        // loop also restarts the soundtrack request.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayerManager != null && musicPath != null) {
                    mediaPlayerManager.playLooping(VideoEditActivity.this, musicPath);
                }
                mp.start();
            }
        });
        mVideoView.start();
        // Created after mVideoView.start(); onCompletion checks for null, but onResume, onPause
        // and the click handlers call it directly.
        mediaPlayerManager = new MediaPlayerManager();
        // The activity itself is the dialog's listener, so the music choice arrives in
        // onMusicSelect, none or dismiss.
        dialogView = new MusicSelectDialogView(this, true, true, this);
        // Makes sure the video output directory exists before any save.
        File file = new File(CreateConstants.VIDEO_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }

    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the icons go through drawable(), which
     * sets them.
     */
    private void modifyViewColor() {
        mTvBack.setCompoundDrawables(null, drawable(R.drawable.edit_ic_back_w), null, null);
        mTvMusic.setCompoundDrawables(null, drawable(R.drawable.edit_ic_music_w), null, null);
        mTvBack.setTextColor(getResources().getColor(R.color.white));
        mTvMusic.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Bounds are set to the drawable's minimum size; setCompoundDrawables needs this, unlike
     * setCompoundDrawablesWithIntrinsicBounds.
     */
    private Drawable drawable(int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the publish or login screen clears the spinning save button and the
        // touch-blocking overlay; it does nothing if the animator is not running.
        stopLoadingAnim();
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M06_P20_L1");
        if (mediaPlayerManager != null) {
            mediaPlayerManager.resume();
        }
        // With music chosen or still playing, the video is muted after 500 ms on a main-thread
        // handler, posted after the player has been resumed.
        if (!TextUtils.isEmpty(musicPath) || mediaPlayerManager.isPlaying()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVideoVolume(0f);
                }
            }, 500);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mediaPlayerManager.pause();
        mVideoView.pause();
        // Stores the position for onPrepared, which runs again when the VideoView reopens after
        // the pause.
        mSeekPosition = mVideoView.getCurrentPosition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the background music, which the VideoView does not control.
        mediaPlayerManager.stop();
    }


    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * With music chosen it asks for confirmation; otherwise it leaves at once. On either path a
     * camera recording at mVideoPath is deleted before finishing, while album and cut sources are
     * kept.
     */
    private void back() {
        if (!TextUtils.isEmpty(musicPath)) {
            showDialog("确认放弃编辑?");
        } else {
            if (from == FROMCAMERA) {
                FileUtils.deleteFile(mVideoPath);
            }
            finish();
        }
    }

    private void showDialog(String title) {
        KidsCustomDialog deleteDialog = new KidsCustomDialog.Builder(this)
                .setMessage(title)
                .setConfirmListener("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // Same deletion rule as back(); the zero transitions match the ones used
                        // in actionStart.
                        if (from == FROMCAMERA) {
                            FileUtils.deleteFile(mVideoPath);
                        }
                        dialog.dismiss();
                        finish();
                        overridePendingTransition(0, 0);
                    }
                })
                .setCancelListener("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setConfirmColor(R.drawable.material_shape_delete_select_msg)
                .build();
        deleteDialog.show();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the virtual keys again whenever the window regains focus, for example after a
        // dialog closes.
        if (hasFocus) {
            setHideVirtualKey(getWindow());
        }
    }


    @OnClick({R.id.tv_back_video_edit, R.id.iv_save_video_edit, R.id.tv_music_video_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_video_edit:
                back();
                break;
            case R.id.iv_save_video_edit:
                // Save goes ahead only when isFastClick() returns true; other taps are ignored.
                if (ClickUtils.isFastClick()) {
                    // Publishing needs a logged-in user with a family; otherwise a dialog offers
                    // the missing step or a local save.
                    if (!UserManager.getInstance().isLogin()) {
                        showLoginDialog();
                        return;
                    }
                    if (!FamilyManager.getInstance().isHaveFamily()) {
                        showBabyDialog();
                        return;
                    }
                    // The spinner and overlay start before the task is queued. Without music the
                    // original file goes straight to moveToNextPage; with music, mixMusic prepares
                    // it first.
                    try {
                        startLoadingAnim();
                        KidsApplication.getInstance().singleExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(musicPath)) {
                                    moveToNextPage(mVideoPath);
                                } else {
                                    mixMusic(mVideoPath);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        stopLoadingAnim();
                        mIvSave.setImageResource(R.drawable.edit_btn_retry);
                        AppToast.getInstance().show("视频生成失败，请重试！");
                    }
                    SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P20_L1_F01");
                }
                break;
            case R.id.tv_music_video_edit:
                // Music playback and the video's sound are silenced while the picker is open;
                // dismiss() restores them.
                mediaPlayerManager.pause();
                setVideoVolume(0f);
                dialogView.show();
                SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P20_L1_F04");
                break;
        }
    }

    private void showLoginDialog() {
        KidsCustomDialog dialog = new KidsCustomDialog.Builder(this)
                .setMessage("请先登录，再发布吧")
                .setConfirmListener("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The boolean passed to LoginActivity is forwarded as is.
                        LoginActivity.createActivity(VideoEditActivity.this, true);
                    }
                })
                .setSaveListener("保存到本地", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        saveToLocal();
                    }
                })
                .setCancelListener("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    private void showBabyDialog() {
        KidsCustomDialog richDataDialog = new KidsCustomDialog.Builder(this)
                .setMessage("需要添加宝宝\n才能保存操作")
                .setCancelListener("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setConfirmListener("添加宝宝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the add-baby screen 400 ms after the dialog is dismissed, using
                        // the application's handler.
                        KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AddBabyActivity.createActivity(VideoEditActivity.this, -1, -1L, false);
                            }
                        }, 400);
                    }
                })
                .setSaveListener("保存到本地", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        saveToLocal();
                    }
                })
                .build();
        richDataDialog.show();
    }

    /**
     * A local save marks the flow with isSaveToLocal, so a finished mix is watermarked instead of
     * published. Each path carries its own currentTimeMillis value, so repeated saves do not
     * overwrite each other.
     */
    private void saveToLocal() {
        isSaveToLocal = true;
        outPutPath = CreateConstants.TEMP_PATH + "out" + System.currentTimeMillis() + ".mp4";//保存到本地的临时目录
        videoSavePath = CreateConstants.PHOTO_ALBUM_PATH + System.currentTimeMillis() + ".mp4";//保存到本地的目标路径
        if (TextUtils.isEmpty(musicPath)) {
            // Local saves use the base activity's loading indicator, which FFmpegExcuteSuccess and
            // FFmpegExcuteFail dismiss, instead of the spinning save button.
            showLoading();
            addWaterMark(mVideoPath);
        } else {
            showLoading();
            KidsApplication.getInstance().singleExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    mixMusic(mVideoPath);
                }
            });
        }
    }

    /**
     * Runs on the single executor. When called from mixMusic, which already runs there, the
     * watermark task is queued behind it. The width passed along is read from mVideoPath, the
     * original video.
     */
    private void addWaterMark(final String videoPath) {
        KidsApplication.getInstance().singleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ImageUtils.copyImage2Storage(VideoEditActivity.this, R.drawable.camera_watermark, "camera_watermark", "png");//复制水印图片
                float width = Mp4Util.getVideoWidthHeight(mVideoPath)[0];
                VideoFFmpegManger.getInstance().nativeVideoAddWaterMark(videoPath, waterMarkPath, outPutPath, width, VideoEditActivity.this);
            }
        });
    }

    /**
     * Clears the local-save flag, then copies the watermarked file to the album path and scans it
     * so it shows up in the media library.
     */
    @Override
    public void FFmpegExcuteSuccess(String s) {
        isSaveToLocal = false;
        dismissLoading();
        AppToast.getInstance().show("成功保存到本地");
        FileUtils.fileCopy(outPutPath,videoSavePath,false);//保存到相册
        FileUtils.scanFile(getApplicationContext(),videoSavePath);//更新多媒体库
    }

    /**
     * Also reached from onMixFail during a local save, so a failed mix and a failed watermark end
     * the same way.
     */
    @Override
    public void FFmpegExcuteFail(String s) {
        isSaveToLocal = false;
        dismissLoading();
        AppToast.getInstance().show("保存到本地失败");
    }

    @Override
    public void FFmpegExcuteProgress(String s) {

    }

    /**
     * Runs on the executor thread. The music is looped up to the video length when it is shorter;
     * otherwise it is converted whole and left for the muxer to handle. If muxing or rotation
     * returns a negative value, the loading state is cleared and a failure message is shown.
     */
    private void mixMusic(String path) {
        // Example: a 30-unit video with a 12-unit track takes the repeatAudio branch with target
        // length 30; a 45-unit track takes the MP3ToAAC branch.
        float duration = NativeUtils.getDurationFromFile(path);
        double musicDuration = AudioUtils.getAudioDuration(musicPath);
        // Timestamped temp names keep intermediates from different saves apart; each is deleted
        // once it has been used.
        String AACPath = CreateConstants.TEMP_PATH + "aac" + System.currentTimeMillis() + ".aac";
        if (duration > musicDuration) {
            AudioUtils.repeatAudio(musicPath, AACPath, duration);
        } else {
            NativeUtils.MP3ToAAC(musicPath, AACPath, CreateConstants.TEMP_PATH);
        }
        String filePath = CreateConstants.TEMP_PATH + "mix" + System.currentTimeMillis() + ".mp4";
        // The last argument 0 is passed unchanged; a negative result means muxing failed.
        int result = NativeUtils.muxerMp4(path, AACPath, filePath, 0);
        if (result >= 0) {
            if (mVideoRotation != null) {
                String FinallySavePath = CreateConstants.TEMP_PATH + "rotation" + System.currentTimeMillis() + ".mp4";
                // The rotation pass takes the muxed file and the AAC track again, and writes a
                // third file.
                int rotationResult = NativeUtils.setMp4Rotation(filePath, AACPath, FinallySavePath, mVideoRotation, 0);
                if (rotationResult >= 0) {
                    moveToNextPage(FinallySavePath);
                } else {
                    onMixFail();
                }
                // The intermediate muxed file is deleted whether or not rotation succeeded; on
                // success only the rotated copy moves on.
                FileUtil.deleteFile(filePath);
            } else {
                moveToNextPage(filePath);
            }
        } else {
            onMixFail();
        }
        // The AAC temp file is deleted on every path, after any mux or rotation that reads it.
        FileUtils.deleteFile(AACPath);
        lastMusicPath = musicPath;
    }

    /**
     * Called from the executor thread, so it moves to the UI thread. A local save ends through
     * FFmpegExcuteFail; a publish attempt turns the save icon into the retry image.
     */
    private void onMixFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSaveToLocal) {
                    FFmpegExcuteFail(null);
                } else {
                    stopLoadingAnim();
                    mIvSave.setImageResource(R.drawable.edit_btn_retry);
                    AppToast.getInstance().show("视频生成失败，请重试！");
                }
            }
        });
    }

    /**
     * May run on the executor thread. A local save goes on to the watermark task; otherwise it
     * moves to the UI thread to open the publish screen with the constant 2 and the entry source,
     * then stops the spinner.
     */
    public void moveToNextPage(final String videoPath) {
        if (isSaveToLocal) {
            addWaterMark(videoPath);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PublishWorkActivity.createActivity(VideoEditActivity.this, null, videoPath, 2, VideoEditActivity.this.from);
                    stopLoadingAnim();
                }
            });
        }
    }

    @Override
    public void onMusicSelect(String musicPath, String thumbUrl) {
        // Storing the path first means a later save or back press sees the music, even before the
        // thumbnail loads.
        this.musicPath = musicPath;
        setVideoVolume(0f);
        mediaPlayerManager.playLooping(this, musicPath);
        // Glide loads the thumbnail as a bitmap; when it is ready, a circle crop of it is scaled
        // to x40 square and drawn into the music-select frame, which becomes the music button
        // icon.
        Glide.with(this).load(thumbUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Bitmap frameBmp = BitmapFactory.decodeResource(getResources(), R.drawable.camera_ic_music_select);
                Bitmap thumb = BitmapUtils.getCircleBitmap(resource);
                thumb = BitmapUtils.zoomImage(thumb, (int) getResources().getDimension(R.dimen.x40), (int) getResources().getDimension(R.dimen.x40));
                frameBmp = BitmapUtils.toConfirmMusicBitmap(frameBmp, thumb);
                mTvMusic.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), frameBmp), null, null);
            }

        });
        // The video rewinds to the start while the chosen track begins looping.
        mVideoView.seekTo(0);
    }

    /**
     * Clears the music and restores the plain icon. Camera videos at 16:9 or taller got white
     * icons in modifyViewColor (the ratio equals 16/9 or is above it, matching >= here); all
     * others use the grey one.
     */
    @Override
    public void none() {
        musicPath = null;
        if (from == FROMCAMERA) {
            if (mVideoRatio >= 16F / 9) {
                mTvMusic.setCompoundDrawablesWithIntrinsicBounds(null, drawable(R.drawable.edit_ic_music_w), null, null);
            } else {
                mTvMusic.setCompoundDrawablesWithIntrinsicBounds(null, drawable(R.drawable.edit_ic_music_g), null, null);
            }
        } else {
            mTvMusic.setCompoundDrawablesWithIntrinsicBounds(null, drawable(R.drawable.edit_ic_music_g), null, null);
        }
        mediaPlayerManager.stop();
        mVideoView.seekTo(0);
    }

    @Override
    public void dismiss() {
        // Resumes any chosen track; the video is unmuted only when no music is set, so a chosen
        // track keeps the video silent.
        mediaPlayerManager.resume();
        if (TextUtils.isEmpty(musicPath)) {
            setVideoVolume(1f);
        }
        mVideoView.seekTo(0);
    }

    /**
     * The animator is built once: one 0-to-359 degree turn every 500 ms, linear, repeating without
     * end until stopLoadingAnim ends it.
     */
    private void startLoadingAnim() {
        addSafeView();
        mIvSave.setImageResource(R.drawable.edit_btn_loading);
        if (btnAnimator == null) {
            btnAnimator = ObjectAnimator.ofFloat(mIvSave, "Rotation", 0f, 359f).setDuration(500);
            btnAnimator.setInterpolator(new LinearInterpolator());
            btnAnimator.setRepeatMode(ValueAnimator.RESTART);
            btnAnimator.setRepeatCount(Animation.INFINITE);
        }
        btnAnimator.start();
    }

    /**
     * The view is created once and reused; the parent check keeps it from being added twice when a
     * save is retried.
     */
    public void addSafeView() {
        if (safeView == null) {
            safeView = new View(this);
        }
        if (safeView.getParent() == null) {
            safeView.setClickable(true);
            mRlRoot.addView(safeView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Restoring the icon and removing the overlay happen only while the animator runs, so repeated
     * calls, such as each onResume, do nothing.
     */
    private void stopLoadingAnim() {
        if (btnAnimator != null && btnAnimator.isRunning()) {
            btnAnimator.end();
            mIvSave.setImageResource(R.drawable.edit_ic_save);
            removeSafeView();
        }
    }

    /**
     * Delegates to CreateUtils with the VideoView; 0f mutes the video's own track and 1f restores
     * it.
     */
    public void setVideoVolume(float volume) {
        CreateUtils.setVideoVolume(volume,mVideoView);
    }

    public void removeSafeView() {
        if (safeView != null) {
            // Clickability is cleared before removal, so a detached overlay no longer consumes
            // touches.
            safeView.setClickable(false);
            mRlRoot.removeView(safeView);
        }
    }
}
