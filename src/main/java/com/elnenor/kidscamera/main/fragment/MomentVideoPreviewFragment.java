/*
 * Plays one video inside a pager page. newInstance stores the video URL and the first-frame image
 * URL in the arguments; onBaseCreateView inflates and binds the layout, reads those arguments back
 * and then configures the player. The first-frame image is shown in the controller's thumbnail,
 * and the player gets a config with caching and MediaCodec enabled before its URL and controller
 * are set. Playback then follows the page: it pauses when the page is hidden or paused, resumes on
 * resume and is released on destroy.
 */
package com.elnenor.kidscamera.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.view.video.MomentDetailVideoView;
import com.elnenor.kidscamera.main.view.video.MomentVideoController;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.PlayerConfig;

import frame.fragment.BaseFragment;

public class MomentVideoPreviewFragment extends BaseFragment {
    /**
     * These keys are shared by newInstance and initConfig, so renaming one means changing both
     * places; only the URL and thumb keys are read or written here.
     */
    private static final String VIDEO_URL_KEY = "VIDEO_URL_KEY";
    private static final String VIDEO_PLAY_STATE_KEY = "VIDEO_PLAY_STATE_KEY";
    private static final String VIDEO_THUMB_KEY = "VIDEO_THUMB_KEY";
    @BindView(R.id.moment_video)
    MomentDetailVideoView mMomentVideo;
    @BindView(R.id.rl_root_video)
    RelativeLayout mRlRootVideo;
    Unbinder unbinder;
    private MomentVideoController mController;
    private String firstFrame;
    private String url;

    public static MomentVideoPreviewFragment newInstance(String videoUrl, String firstFrame) {
        MomentVideoPreviewFragment detailVideoFragment = new MomentVideoPreviewFragment();
        Bundle args = new Bundle();
        args.putString(VIDEO_URL_KEY, videoUrl);
        args.putString(VIDEO_THUMB_KEY, firstFrame);
        detailVideoFragment.setArguments(args);
        return detailVideoFragment;
    }

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_moment_detail_video, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        // initConfig has to run first because initVideo reads url and firstFrame, and both stay
        // null until the arguments are read.
        initConfig();
        initVideo();
    }

    private void initVideo() {
        PlayerConfig config = new PlayerConfig.Builder().enableCache().enableMediaCodec().build();
        mController = new MomentVideoController(mContext);
        // The controller must already exist here, because the first-frame image is loaded into its
        // thumb view.
        Glide.with(mContext).load(firstFrame).crossFade().into(mController.getThumb());
        mMomentVideo.setPlayerConfig(config);
        mMomentVideo.setUrl(url);
        mMomentVideo.setVideoController(mController);
    }

    private void initConfig() {
        Bundle bundle = getArguments();
        url = bundle.getString(VIDEO_URL_KEY);
        firstFrame = bundle.getString(VIDEO_THUMB_KEY);
    }

    /**
     * 由于是viewpager的fragment 所以只有当前可见的时候才可以播放视频
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the hidden case acts, and becoming visible does not start playback here. The null
        // check covers hints that arrive before the view is bound, since a pager can call
        // setUserVisibleHint before onCreateView.
        if (isVisibleToUser == false) {
            if (mMomentVideo != null)
                mMomentVideo.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMomentVideo.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMomentVideo.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMomentVideo.release();
    }
}
