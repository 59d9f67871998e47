/*
 * A player view that goes full screen by moving its own player container into the activity's
 * content frame, and exits by moving it back. It swaps the scale mode between 5 in the normal
 * layout and 0 in full screen. Both methods share the base isFullScreen flag and return early when
 * no activity is found or the flag already matches. Repeated calls in the same direction therefore
 * do nothing.
 */
package com.elnenor.kidscamera.main.view.video;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.util.WindowUtil;

/**
 * Description：横屏强制全屏视频播放视图（横屏视频，横着播，竖屏视频，竖着播）
 */
public class RotateIjkVideoView extends IjkVideoView {
    private static final String TAG = "RotateIjkVideoView";
    public RotateIjkVideoView(@NonNull Context context) {
        this(context,null);
    }

    public RotateIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Scale mode 5 set here is the same value stopFullScreen restores on exit.
     */
    public RotateIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScreenScale(5);
    }

    @Override
    public void startFullScreen() {
        Activity activity = WindowUtil.scanForActivity(getContext());
        if (activity == null || isFullScreen) return;
        //强制隐藏导航栏和状态栏
        WindowUtil.hideSystemBar(getContext());
        // The container is detached first because a view can have only one parent, and adding it
        // to the content frame while still attached here would throw.
        this.removeView(playerContainer);
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentView.addView(playerContainer, params);
        isFullScreen = true;
        //设置标记位正在进入全屏
        setPlayerState(11);
        setScreenScale(0);
    }

    @Override
    public void stopFullScreen() {
        Activity activity = WindowUtil.scanForActivity(getContext());
        if (activity == null || !isFullScreen) return;
        if (mVideoController != null) mVideoController.hide();
        //显示系统状态栏和导航栏
        WindowUtil.showSystemBar(getContext());
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        contentView.removeView(playerContainer);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Re-added with full-size layout params, so the container fills this view again.
        addView(playerContainer, params);
        isFullScreen = false;
        //设置标记为退出全屏
        setPlayerState(10);
        setScreenScale(5);
    }

    @Override
    protected boolean checkNetwork() {
        // Returns false on every call, whatever the device's connection state.
        return false;
    }
}
