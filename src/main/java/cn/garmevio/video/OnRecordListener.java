/*
 * Callbacks through which RecordManager reports preparation, start, timer ticks, pause, resume and
 * stop with the output path.
 */
package cn.garmevio.video;

import cn.garmevio.video.encoder.MediaMuxerWrapper;

public interface OnRecordListener {
    void onPrepare(MediaMuxerWrapper mediaMuxerWrapper);

    void onStart(MediaMuxerWrapper mediaMuxerWrapper);

    void onTime(int time);

    void onResume();

    void onPause();

    void onStop(boolean isValid, String path);
}
