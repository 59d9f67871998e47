/*
 * Callbacks for an FFmpeg job, each given the reporting method's name.
 */
package com.elnenor.kidscamera.videoedit.listener;

public interface FFmpegExecuteListener {
    void FFmpegExcuteSuccess(String funName);
    void FFmpegExcuteFail(String funName);
    void FFmpegExcuteProgress(String funName);
}
