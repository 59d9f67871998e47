/*
 * Shows a boot-time advert on the splash screen and then sends the user on to MainActivity.
 * bindView must be called first to hand over the views, and then showAdvert registers for the
 * advert's JSON record. The record is parsed, its file paths are filtered down to those that
 * exist, and it is shown as pictures or as a video. A TimeCircleView countdown drives the display,
 * and its timeout, the skip button, video errors and any bad record all end in the same jump to
 * MainActivity. destroy detaches the listeners and drops every view reference.
 */
package com.elnenor.kidscamera.splash.assist;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elnenor.frame.util.AppUtil;
import com.elnenor.frame.util.HttpUtil;
import com.elnenor.frame.util.MediaUtils;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.advert.output.AdvertManager;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.splash.view.ClickableVideoView;
import com.elnenor.kidscamera.splash.view.TimeCircleView;
import com.elnenor.kidscamera.utils.AppToast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import frame.activity.BaseActivity;
import frame.utils.ScreenUtils;
import frame.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：显示开机广告的逻辑
 */
public class ShowAdvertAssist
        implements TimeCircleView.OnTimeOutListener {
    private static final String TAG = "ShowAdvertAssist";
    /**
     * Values compared against the record's ad_type field; only picture and video have display
     * code.
     */
    private static final String VIDEO_TYPE = "video";
    private static final String STATIC_PICTURE_TYPE = "picture";
    private static final String DYNAMIC_PICTURE_TYPE = "dynamic";
    private static final String OTHER_TYPE = "other";
    private LinearLayout advertSkipLayout;
    private TimeCircleView advertCountTimes;
    private RelativeLayout advertLayout;
    private ImageView advertPicture;
    private RelativeLayout advertBottom;
    /**
     * Placeholder shown over the video until its first frame renders, and also positioned by
     * adjustVideoHeight.
     */
    private View videoHolder;
    private ClickableVideoView advertVideo;
    private BaseActivity activity;
    /**
     * Splash welcome image, hidden once advert content is actually visible.
     */
    private ImageView mWelcome;

    /**
     * 将view导入方法逻辑中
     *
     * @param activity
     * @param advertSkipLayout
     * @param advertCountTimes
     * @param advertLayout
     * @param advertPicture
     * @param advertVideo
     * @param videoHolder
     * @param advertBottom
     * @param welcome
     */
    public void bindView(BaseActivity activity, LinearLayout advertSkipLayout,
                         TimeCircleView advertCountTimes, RelativeLayout advertLayout, ImageView
                                 advertPicture,
                         ClickableVideoView advertVideo, View videoHolder, RelativeLayout
                                 advertBottom, ImageView welcome) {
        // Every later method dereferences these fields without null checks, so this must run
        // before showAdvert and before any timer or click callback can fire.
        this.activity = activity;
        this.advertSkipLayout = advertSkipLayout;
        this.advertCountTimes = advertCountTimes;
        this.advertLayout = advertLayout;
        this.advertPicture = advertPicture;
        this.advertVideo = advertVideo;
        this.videoHolder = videoHolder;
        this.advertBottom = advertBottom;
        this.mWelcome = welcome;
    }

    /**
     * 调用AdvertManager开机广告的相关方法，设置回调拿到回调数据，
     * 并显示广告
     */
    public void showAdvert() {
        // The callback is posted to the application's handler, so parsing and all view changes run
        // on that handler's thread instead of the thread that delivers the record.
        AdvertManager.getInstance().setOnBootAdvertListener(jsonStr -> {
            KidsApplication.getInstance().handler.post(() -> {
                PLog.d(TAG, "showAdvert: jsonStr = " + jsonStr);
                // 回调结果 如果为空，直接进入主页
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONObject time;
                    try {
                        // Malformed JSON, or a missing key inside show (getString throws
                        // JSONException when a key is absent), lands in the catch block and falls
                        // back to MainActivity.
                        time = new JSONObject(jsonStr);
                        show(time);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "showAdvert: time = " + e.getMessage());
                        activity.goToActivity(MainActivity.class, true);
                    }
                } else {
                    activity.goToActivity(MainActivity.class, true);
                }
            });
        });
    }

    /**
     * 设置广告的运行状态，true为暂停false为继续
     *
     * @param isStop
     */
    public void setTimeStatus(boolean isStop) {
        // Null after destroy, so late calls are ignored.
        if (advertCountTimes != null) {
            if (isStop) {
                advertCountTimes.deleteTime();
            } else {
                advertCountTimes.continueTime();
            }
        }
    }

    /**
     * 显示广告的逻辑
     * <p>
     * 检验文件路径 --> 根据类型调用显示方法对应处理显示 --> 处理控件三个监听事件
     *
     * @param advertDB
     * @throws JSONException
     */
    private void show(JSONObject advertDB) throws JSONException {
        PLog.d(TAG, "showMain: ");
        // The listener is attached before the countdown starts so that its timeout reaches
        // timeOutListener.
        advertCountTimes.setTimeOutListener(this);
        // 获得广告的类型
        String adType = advertDB.getString("ad_type");
        String[] resourcePaths = StringUtils.getArraysByStr(advertDB.getString("path"));
        String showTime = advertDB.getString("show_time");
        String jumpUrl = advertDB.getString("click_url");
        String showMonitor = advertDB.getString("show_monitor");
        String clickMonitor = advertDB.getString("click_monitor");
        String advertId = advertDB.getString("advert_id");
        // 检查图片路径
        List<String> resultPaths = checkImgExist(resourcePaths);
        // 没图片进入主页
        if (resultPaths.size() != 0) {
            // 设置动画的总时长
            advertCountTimes.setTotalTime(Float.parseFloat(showTime));
            // 开始显示布置本地记录
            AdvertManager.getInstance().doMonitor(showMonitor, advertId);
            advertLayout.setVisibility(View.VISIBLE);
            advertCountTimes.start();
            // Dynamic and other types only make the layout visible, with no content set, and rely
            // on the countdown or skip to leave. Video uses only the first surviving path.
            switch (adType) {
                case STATIC_PICTURE_TYPE:
                    // 图片显示
                    showPicture(resultPaths, (int) Math.ceil(Float.parseFloat(showTime)));
                    break;
                case DYNAMIC_PICTURE_TYPE:
                    break;
                case OTHER_TYPE:
                    break;
                case VIDEO_TYPE:
                    // 视频显示
                    showVideo(resultPaths.get(0));
                    break;
            }
            // Both picture and video taps open the click URL and then report the click monitor
            // with the same advert id.
            advertPicture.setOnClickListener(v -> {
                go2Advertisement(jumpUrl);
                AdvertManager.getInstance().doMonitor(clickMonitor, advertId);
            });

            advertVideo.setClickListener(v -> {
                go2Advertisement(jumpUrl);
                AdvertManager.getInstance().doMonitor(clickMonitor, advertId);
            });
            advertSkipLayout.setOnClickListener(v -> {
                // Calls deleteTime on the countdown before leaving.
                setTimeStatus(true);
                activity.goToActivity(MainActivity.class, true);
            });
        } else {
            activity.goToActivity(MainActivity.class, true);
        }
    }

    /**
     * 检验文件是否存在，存在返回一个新的路径集合
     *
     * @param imgFiles 传入路径数组
     * @return 返回路径集合
     */
    private List<String> checkImgExist(String[] imgFiles) {
        List<String> resultPaths = new ArrayList<>();
        // A null array yields an empty list; the order and any duplicates of existing paths are
        // kept.
        if (imgFiles != null) {
            for (String path : imgFiles) {
                File imgFile = new File(path);
                if (imgFile.exists()) {
                    resultPaths.add(path);
                }
            }
        }
        return resultPaths;
    }

    /**
     * 文件被删除处理逻辑
     *
     * @param id
     */
    private void dealFileNoExists(int id) {
        AdvertManager.getInstance().deleteBootAdvertById(id);
        activity.goToActivity(MainActivity.class, true);
    }

    /**
     * 显示静态图的方法
     *
     * @param filePaths 显示图片路径们
     * @param allTime   广告显示总时长
     */
    private void showPicture(List<String> filePaths, int allTime) {
        adjustPicHeight();
        mWelcome.setVisibility(View.GONE);
        advertPicture.setVisibility(View.VISIBLE);
        PLog.d(TAG, "showPicture: ");
        final int size = filePaths.size();
        if (size > 1) {
            advertCountTimes.setOnTimeChangeListener(time -> {
                // Maps elapsed time proportionally onto the list. If time is fractional, three
                // pictures over allTime 6 at time 4 give 4/6*3 = 2, the third picture. When time
                // reaches allTime the index equals size, which would be out of range, so that tick
                // is skipped.
                int index = (int) (time / allTime * size);
                if (index != size) {
                    PLog.d(TAG, "showPicture: index = " + index);
                    try {
                        advertPicture.setImageBitmap(BitmapFactory
                                .decodeFile(filePaths.get(index)));
                    } catch (Exception e) {
                        PLog.d(TAG, "showPicture: e = " + e);
                    }
                }
            });
        } else {
            // With a single picture there is no per-tick listener, so the image is set once.
            try {
                advertPicture.setImageBitmap(BitmapFactory.decodeFile(filePaths.get(0)));
            } catch (Exception e) {
                PLog.d(TAG, "showPicture: e = " + e);
            }
        }
    }

    /**
     * 显示GIF图的方法
     *
     * @param file 现实图片路径
     */
    private void showGif(File file) {
        advertPicture.setVisibility(View.GONE);
        Glide.with(activity.getApplication()).load(file).asGif().diskCacheStrategy(DiskCacheStrategy
                .SOURCE)
                .into(advertPicture);
    }

    /**
     * 显示视频的方法
     *
     * @param path 显示视频路径
     */
    private void showVideo(String path) {
        adjustVideoHeight();
        advertVideo.setVisibility(View.VISIBLE);
        videoHolder.setVisibility(View.VISIBLE);
        advertPicture.setVisibility(View.GONE);
        advertVideo.setVideoURI(Uri.parse(path));
        // Returning true marks the error as handled, so VideoView does not show its own error
        // dialog; the user goes straight to MainActivity.
        advertVideo.setOnErrorListener((mp, what, extra) -> {
            activity.goToActivity(MainActivity.class, true);
            PLog.d(TAG, "onError: what = " + what + " extra = " + extra);
            return true;
        });

        advertVideo.setOnPreparedListener(mp -> {
            advertVideo.start();
            // The countdown starts again here, when playback actually begins, in addition to the
            // start in show.
            advertCountTimes.start();
            mp.setOnInfoListener((player, what, extra) -> {
                // Only the first rendered frame resumes the countdown and removes the placeholder
                // and welcome image, so no blank frame shows between them. All info events are
                // reported as consumed.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    setTimeStatus(false);
                    videoHolder.setVisibility(View.GONE);
                    mWelcome.setVisibility(View.GONE);
                }
                return true;
            });
        });
    }

    /**
     * 调整图片高度,让图片跟背景拼接
     */
    private void adjustPicHeight() {
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        boolean overAll = ScreenUtils.isOverAll(activity);
        int picHeight;
        int bottomHeight;
        // Full-screen devices use a 1080x1797 design picture, and the bottom bar takes the rest: a
        // 1080x2340 screen gives picHeight 1797 and bottomHeight 543.
        if (overAll) {
            //全面屏
            picHeight = (int)(screenWidth * 1f / 1080 * 1797);
            bottomHeight = screenHeight - picHeight;
        } else {
            // Other screens scale a 750-wide design with a 1092 picture and a 242 bottom. A
            // 720x1280 screen gives 1048 + 232 = 1280, so nothing changes. On a taller screen the
            // bottom bar absorbs the extra height; on a shorter one both heights are kept and the
            // content overflows.
            picHeight = (int)(screenWidth * 1f / 750 * 1092);
            bottomHeight = (int)(screenWidth * 1f / 750 * 242);
            int allHeight = picHeight + bottomHeight;
            if (screenHeight > allHeight) {
                bottomHeight = screenHeight - picHeight;
            }
        }
        //调整图片显示高度
        ViewGroup.LayoutParams layoutParams = advertPicture.getLayoutParams();
        layoutParams.height = picHeight;
        advertPicture.setLayoutParams(layoutParams);

        //调整底部显示高度
        ViewGroup.LayoutParams bottomParams = advertBottom.getLayoutParams();
        bottomParams.height = bottomHeight;
        advertBottom.setLayoutParams(bottomParams);
    }

    /**
     * 调整视频高度,让图片跟背景拼接
     */
    private void adjustVideoHeight() {
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        boolean overAll = ScreenUtils.isOverAll(activity);
        int videoHeight;
        int bottomHeight;
        int marginTop = 0;
        if (overAll) {
            // Same height rules as adjustPicHeight, so the video lines up with the bottom bar.
            videoHeight = (int)(screenWidth * 1f / 1080 * 1797);
            bottomHeight = screenHeight - videoHeight;
        } else {
            videoHeight = (int)(screenWidth * 1f / 750 * 1092);
            bottomHeight = (int)(screenWidth * 1f / 750 * 242);
            int allHeight = videoHeight + bottomHeight;
            if (screenHeight < allHeight) {
                // When the design is taller than the screen, a negative top margin of half the
                // overflow pulls the video up to trim top and bottom equally. A 750x1280 screen
                // gives -(1092 - (1280 - 242)) / 2 = -27.
                marginTop = -(videoHeight - (screenHeight - bottomHeight)) / 2;
            } else {
                bottomHeight = screenHeight - videoHeight;
            }
        }

        //调整底部显示高度
        ViewGroup.LayoutParams bottomParams = advertBottom.getLayoutParams();
        bottomParams.height = bottomHeight;
        advertBottom.setLayoutParams(bottomParams);

        //调整广告工作区域高度
        RelativeLayout.LayoutParams videoLayoutParams =
                (RelativeLayout.LayoutParams) advertVideo.getLayoutParams();
        videoLayoutParams.height = videoHeight;
        videoLayoutParams.setMargins(0, marginTop, 0, 0);
        advertVideo.setLayoutParams(videoLayoutParams);

        RelativeLayout.LayoutParams holderLayoutParams =
                (RelativeLayout.LayoutParams) videoHolder.getLayoutParams();
        holderLayoutParams.height = videoHeight;
        holderLayoutParams.setMargins(0, marginTop, 0, 0);
        videoHolder.setLayoutParams(holderLayoutParams);
    }

    /**
     * 跳转到广告页面
     * <p>
     * 如果有浏览器那就进浏览器 没有会提示用户安装浏览器
     *
     * @param mJumpUrl
     */
    private void go2Advertisement(String mJumpUrl) {
        // A null activity (after destroy) or a URL rejected by HttpUtil makes the tap do nothing.
        if (activity != null && HttpUtil.isUrlValid(mJumpUrl)) {
            boolean hasBrowser = AppUtil.hasBrowser(activity);
            if (hasBrowser) {
                Uri uri;
                uri = Uri.parse(mJumpUrl);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                // A plain ACTION_VIEW intent, so the system chooses which browser handles the URL.
                activity.startActivity(intent);
            } else {
                AppToast.getInstance().show("手机还没有安装浏览器");
            }
        }
    }

    /**
     * 时间结束回调函数
     *
     * @param isTimeOut
     */
    @Override
    public void timeOutListener(boolean isTimeOut) {
        // A false timeout value is ignored. On timeout the shared media player is released before
        // leaving, so video playback does not outlive the splash.
        if (isTimeOut) {
            PLog.d(TAG, "TimeCircleView timeOutListener: ");
            MediaUtils.releaseMediaPlayer();
            activity.goToActivity(MainActivity.class, true);
        }
    }

    /**
     * activity的onDestroy生命周期内调用
     * 用来将一些实例变量置空
     */
    public void destroy() {
        PLog.d(TAG, "destroy: ");
        if (advertCountTimes != null) {
            // The countdown listeners are removed first so a late tick or timeout cannot touch the
            // nulled fields below.
            advertCountTimes.setTimeOutListener(null);
            advertCountTimes.setOnTimeChangeListener(null);
        }
        // Clearing the boot listener stops a record that arrives after destruction from reaching
        // this object.
        AdvertManager.getInstance().clearBootAdvertListener();
        activity = null;
        advertSkipLayout = null;
        advertCountTimes = null;
        advertLayout = null;
        videoHolder = null;
        advertPicture = null;
        advertVideo = null;
        advertBottom = null;
        mWelcome = null;
    }
}
