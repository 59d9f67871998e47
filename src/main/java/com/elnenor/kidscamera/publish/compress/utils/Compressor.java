/*
 * Wraps the FFmpegAndroid runner and forwards its load and execute callbacks to the app's
 * InitListener and CompressListener. Exceptions that the library throws at once are sent to the
 * same failure callbacks, so a caller handles both kinds of failure in one place. loadBinary has
 * to succeed before execCommand can run anything.
 */
package com.elnenor.kidscamera.publish.compress.utils;

import android.app.Activity;

import com.elnenor.kidscamera.publish.compress.listener.CompressListener;
import com.elnenor.kidscamera.publish.compress.listener.InitListener;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

/**
 * Runs ffmpeg command lines (FFmpegAndroid) for the video compression: loadBinary once, then
 * execCommand with the arguments in one space-separated string.
 */
public class Compressor {
    private final FFmpeg mFFmpeg;

    public Compressor(Activity activity) {
        // getInstance returns the library's shared runner, so every Compressor drives the same
        // one.
        mFFmpeg = FFmpeg.getInstance(activity);
    }

    public void loadBinary(final InitListener listener) {
        try {
            mFFmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onSuccess() {
                    listener.onLoadSuccess();
                }

                @Override
                public void onFailure() {
                    listener.onLoadFail("ffmpeg binary not loaded");
                }
            });
        } catch (FFmpegNotSupportedException e) {
            // A device the library does not support is reported here, with the exception's
            // message, through the same onLoadFail as a failed load.
            listener.onLoadFail(e.getMessage());
        }
    }

    public void execCommand(String cmd, final CompressListener listener) {
        try {
            // The command is split on single spaces. An argument that contains a space is cut in
            // two, and a double space yields an empty argument.
            mFFmpeg.execute(cmd.split(" "), new ExecuteBinaryResponseHandler() {
                @Override
                public void onSuccess(String message) {
                    listener.onExecSuccess(message);
                }

                @Override
                public void onFailure(String message) {
                    listener.onExecFail(message);
                }

                @Override
                public void onProgress(String message) {
                    listener.onExecProgress(message);
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // Only one command runs at a time. A call made while another command is running fails
            // at once through onExecFail.
            listener.onExecFail(e.getMessage());
        }
    }
}
