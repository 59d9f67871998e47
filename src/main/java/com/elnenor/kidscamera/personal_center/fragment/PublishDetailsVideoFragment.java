/*
 * Plays the video of one published work in a looping MomentDetailVideoView, with the work's first
 * frame shown as a cover by PublishVideoController. onBaseCreateView binds the view, initConfig
 * reads the work from the "PERSONAL_WORK_BEAN" argument, and initData then configures and starts
 * playback; initData reads mData, so initConfig must run first. onPause pauses the player and
 * onDestroyView releases it.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.view.video.MomentDetailVideoView;
import com.elnenor.kidscamera.main.view.video.PublishVideoController;
import com.elnenor.kidscamera.personal_center.bean.PublishListBean;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.PlayerConfig;

import frame.fragment.BaseFragment;

import java.util.List;

public class PublishDetailsVideoFragment  extends BaseFragment{

    public static final String TAG = "PublishDetailsVideoFrag";

    @BindView(R.id.video_publish_detail)
    MomentDetailVideoView mVideo;

    private PublishVideoController mController;
    /**
     * Filled by initConfig from the fragment arguments; initData reads it straight after.
     */
    private PublishListBean.DataBeanX.DataBean mData;

    Unbinder unbinder;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.personal_fragment_publish_details_vedio_2, container, false);
        setBaseContentView(contentView);
        ButterKnife.bind(this, contentView);
        initConfig();
        initData();
    }

    private void initData() {

        List<PublishListBean.DataBeanX.DataBean.AlbumUploadMesVOSBean> albumUploadMesVOSBeans = mData.getAlbumUploadMesVOS();
        // The video URL comes from the first album entry, so the work must have a non-null,
        // non-empty album list.
        String videoUrl = albumUploadMesVOSBeans.get(0).getUrl();
        String thumbUrl = mData.getFirstFrame();
        // Playback is set up only when both the video URL and the cover URL exist; otherwise the
        // view gets no config, URL or controller and is not started.
        if (videoUrl !=null && thumbUrl!=null){

            // Caching, hardware decoding and looping are all enabled, so the clip repeats until
            // the view is paused or released.
            PlayerConfig config = new PlayerConfig.Builder()
                    .enableCache()
                    .enableMediaCodec() //开启硬解码
                    .setLooping()
                    .build();

            mController = new PublishVideoController(mContext);
            mVideo.setPlayerConfig(config);
            mVideo.setUrl(videoUrl);
            // The controller supplies the thumb ImageView that the cover is loaded into on the
            // next line, so it has to exist before that load.
            mVideo.setVideoController(mController);
            // Glide fades the cover image into the controller's thumb view once it has loaded.
            Glide.with(mContext).load(thumbUrl).crossFade().into(mController.getThumb());
            mVideo.start();
        }
    }

    private void initConfig() {
        mData = (PublishListBean.DataBeanX.DataBean) getArguments().getSerializable("PERSONAL_WORK_BEAN");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the fragment leaves the foreground, including when initData
        // skipped setup.
        mVideo.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the player's resources together with the fragment's view.
        mVideo.release();
    }
}
