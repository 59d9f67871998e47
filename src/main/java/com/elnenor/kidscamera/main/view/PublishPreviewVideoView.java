/*
 * Shows a video with a cover image and play icon on top, hiding them during playback and showing
 * them again on completion, pause, reattach or pauseVideo. startPathVideo plays a local path at
 * once, while startVideo waits for preparation, mutes the player and hides the overlays only once
 * the first frame renders. setCoverUrl fills the cover through Glide.
 */
package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.bumptech.glide.Glide;

public class PublishPreviewVideoView extends RelativeLayout {

    private static final String TAG = "ListVideoView";
    private RelativeLayout.LayoutParams mParams;
    MediaVideoView mVideoView;
    ImageView mIvCover;
    ImageView mIvPlay;

    public PublishPreviewVideoView(Context context) {
        this(context, null);
    }

    public PublishPreviewVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishPreviewVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates without a parent and adds the result with -1 (MATCH_PARENT) for both sizes, so the
     * inflated layout fills this view; pauses reported through the playListener field bring the
     * overlays back.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.main_view_layout_publish_video, null);
        mVideoView = (MediaVideoView) view.findViewById(R.id.video_view_list);
        mIvCover = (ImageView) view.findViewById(R.id.iv_video_cover);
        mIvPlay = (ImageView) view.findViewById(R.id.iv_start);
        mParams = new LayoutParams(-1, -1);
        addView(view, mParams);
        // After playback ends the cover and play icon are shown again.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvCover.setVisibility(View.VISIBLE);
                mIvPlay.setVisibility(View.VISIBLE);
            }
        });
        mVideoView.playListener = new MediaVideoView.PlayListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {
                reset();
            }
        };
    }

    /**
     * Hides the overlays before playback starts, so nothing covers the video even before its first
     * frame.
     */
    public void startPathVideo(String path) {
        mIvPlay.setVisibility(GONE);
        mIvCover.setVisibility(GONE);
        mVideoView.setVideoPath(path);
        mVideoView.start();
        PLog.d("sldfljsdf", "startPathVideo: ");
    }

    /**
     * Only sets the source and a prepared listener, and playback starts in onPrepared; the
     * overlays stay visible until the player reports the first rendered frame, covering the
     * surface during start-up.
     */
    public void startVideo(String url) {
        mVideoView.setVideoURI(Uri.parse(url));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mIvCover.setVisibility(View.VISIBLE);
                mIvPlay.setVisibility(View.VISIBLE);

                // Hide cover and play button once the first frame is rendered
                mp.setOnInfoListener((mp1, what, extra) -> {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        mIvPlay.setVisibility(GONE);
                        mIvCover.setVisibility(GONE);
                    }
                    return true;
                });
                // Volume 0 on both channels plays this preview muted.
                mp.setVolume(0f, 0f);
                mp.start();
                mVideoView.start();
            }
        });
    }

    /**
     * Each time the view is attached to a window the overlays are shown again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reset();
    }

    public void setCoverUrl(String url) {
        Glide.with(getContext()).load(url).into(mIvCover);
    }

    public void reset() {
        mIvCover.setVisibility(View.VISIBLE);
        mIvPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the overlays before pausing, so the cover is in place when playback stops.
     */
    public void pauseVideo() {
        mIvCover.setVisibility(View.VISIBLE);
        mIvPlay.setVisibility(View.VISIBLE);
        mVideoView.pause();
    }
}
