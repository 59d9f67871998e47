/*
 * Keeps one shared FFmpeg wrapper and uses it to overlay a watermark image on a video, reporting
 * the outcome to an FFmpegExecuteListener. loadFFMpegBinary must run first: it creates the FFmpeg
 * instance in the ffmpeg field and loads the binary, and nativeVideoAddWaterMark then uses that
 * field directly. The watermark method builds the command from the source's dimensions and runs it
 * asynchronously. It passes progress, success and failure to the listener, each tagged
 * "nativeVideoAddWaterMark".
 */
package com.elnenor.kidscamera.videoedit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elnenor.kidscamera.videoedit.listener.FFmpegExecuteListener;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import frame.utils.Mp4Util;

public class VideoFFmpegManger {
    private static final String TAG = "VideoFFmpegManger";
    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully built instance
     * once another thread has published it.
     */
    private static volatile VideoFFmpegManger instance = null;
    private FFmpeg ffmpeg;

    public static VideoFFmpegManger getInstance() {

        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (VideoFFmpegManger.class) {
                if (instance == null) {
                    instance = new VideoFFmpegManger();
                }
            }
        }
        return instance;
    }

    private VideoFFmpegManger() {
    }

    public void loadFFMpegBinary(Context context) {
        // Created only on the first call, so later calls reuse the same FFmpeg instance and only
        // repeat the binary load.
        if (ffmpeg == null) {
            ffmpeg = FFmpeg.getInstance(context);
        }
        try {
            // A load failure is only logged. Nothing tells the caller, and a later execute still
            // runs against the same instance.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    Log.d("xxxxx", "loadBinary---onFailure");
                }
                @Override
                public void onSuccess() {
                    super.onSuccess();
                }
            });
        } catch (FFmpegNotSupportedException e) {

        }
    }

    /**
     * 给视频添加水印
     */
    public void nativeVideoAddWaterMark(String src, String water, String output, float scale,final FFmpegExecuteListener listener) {
        // Index 0 is the source width and index 1 its height. Both come from the original file,
        // not from the 720-wide scaled output.
        float width = Mp4Util.getVideoWidthHeight(src)[0];
        float height = Mp4Util.getVideoWidthHeight(src)[1];
        /**横屏时水印宽度取视频宽的1/10，竖屏取1/4*/
        float scally;
        // Example: a 1920x1080 landscape source gives a watermark width of 192. A 1080x1920
        // portrait source gives 270.
        if (width > height) {
            scally =  (width/10);
        } else {
            scally = width/4;
        }
        // The main video is scaled to 720 wide, and -2 keeps its aspect ratio with an even height.
        // The watermark is scaled to scally wide and scally*0.3789 high, for example 192 by about
        // 72.7. It is placed at x 0, y main_h-overlay_h, which is the bottom-left corner. Audio is
        // copied without re-encoding.
        String cmd = "-i " + src + " -i " + water + " -filter_complex [0:v]scale=720:-2[crop];[1:v]scale="+scally +":"+scally * 0.3789+"[s];[crop][s]overlay=0:main_h-overlay_h"+" -preset ultrafast -c:a copy " + output;
        try {
            // The command is split on single spaces into arguments, so each path argument must
            // contain no space of its own.
            ffmpeg.execute(cmd.split(" "), new ExecuteBinaryResponseHandler() {
                @Override
                public void onFailure(String s) {
                    Log.d(TAG, "onFailure command : ffmpeg =" + s);
                    // The listener gets only the method name, not FFmpeg's output text. That text
                    // is logged here.
                    listener.FFmpegExcuteFail("nativeVideoAddWaterMark");
                }
                @Override
                public void onSuccess(String s) {
                    Log.d(TAG, "onSuccess command : ffmpeg =" + s);
                    listener.FFmpegExcuteSuccess("nativeVideoAddWaterMark");
                }
                @Override
                public void onProgress(String s) {
                    Log.d(TAG, "onProgress command : ffmpeg =" + s);
                    listener.FFmpegExcuteProgress("nativeVideoAddWaterMark");
                }
                @Override
                public void onStart() {
                    Log.d(TAG, "Started command : ffmpeg ");
                }
                @Override
                public void onFinish() {
                    Log.d(TAG, "Finished command : ffmpeg ");
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            Log.d(TAG, "nativeVideoAddWaterMark: command already running", e);
            // Reported on the main thread, where the handler's callbacks arrive too; callers run
            // this method on a worker thread.
            new Handler(Looper.getMainLooper()).post(() -> listener.FFmpegExcuteFail("nativeVideoAddWaterMark"));
        }
    }
}
