/*
 * Callbacks for a record manager's prepare, start, elapsed milliseconds and stop, passing the
 * muxer or the final path.
 */
package com.elnenor.kidscamera.camera.listener;

import cn.garmevio.video.encoder.MediaMuxerWrapper;

public interface OnMusicRecordListener {
    void onRecordMangerStart(MediaMuxerWrapper muxer);
    void onRecordMangerPrepare(MediaMuxerWrapper muxer);
    void onRecordMangerTime(int msec);
    void onRecordMangerStop(boolean stop,String finalPath);
}
