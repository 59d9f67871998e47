/*
 * Shrinks a video by running an ffmpeg-style command through Compressor, writing a half-size MP4
 * into the app's temp directory. init must run before startCompress, since it creates the
 * Compressor and asks it to load its binary. startCompress reads the video's size and rotation to
 * build the scale argument, names the output by the current time, and then compress and
 * execCommand run the command and pass the result on to the caller's listener.
 */
package com.elnenor.kidscamera.publish.compress.manager;

import android.app.Activity;
import android.media.MediaMetadataRetriever;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.publish.compress.listener.CompressListener;
import com.elnenor.kidscamera.publish.compress.listener.InitListener;
import com.elnenor.kidscamera.publish.compress.listener.VideoCompressListener;
import com.elnenor.kidscamera.publish.compress.utils.Compressor;

import frame.config.BaseAppConfig;

import java.io.File;
import java.io.IOException;

public class VideoCompressManager {
    public static final String TAG = VideoCompressManager.class.getSimpleName();
    private Activity mActivity;
    private Compressor mCompressor;
    /**
     * Filled in by position with the input path, the output size as "WxH" and the output path; -y
     * lets the command overwrite the empty output file that compress creates first.
     */
    private String command = "-y -i %s -strict -2 -vcodec libx264 -preset ultrafast -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -s %s %s";

    private static class Inner {
        private static VideoCompressManager sManager = new VideoCompressManager();
    }

    private VideoCompressManager() {
    }

    public static VideoCompressManager getInstance() {
        return Inner.sManager;
    }

    /**
     * The activity is kept only to build the Compressor and is released by clear.
     */
    public void init(Activity activity) {
        mActivity = activity;
        initCompress();
    }


    public void startCompress(String inPath, VideoCompressListener videoCompressListener) {
        String scaleWH = getScaleWH(inPath);
        // Named by the current time in milliseconds, so two calls within the same millisecond
        // would get the same name.
        String outPath = BaseAppConfig.TEMP_DIR + File.separator + System.currentTimeMillis() + ".mp4";
        compress(inPath, scaleWH, outPath, videoCompressListener);
    }

    /**
     * Makes sure the temp directory and an empty output file exist before the command runs; a
     * failure to create them is only printed.
     */
    private void compress(String inPath, String scaleWH, final String outPath, VideoCompressListener videoCompressListener) {
        String formatCmd = String.format(command, inPath, scaleWH, outPath);
        String temp = BaseAppConfig.TEMP_DIR;
        try {
            File tempDir = new File(temp);
            File file = new File(outPath);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        execCommand(formatCmd, outPath, videoCompressListener);
    }

    /**
     * onStart is called before the command is handed over; afterwards exactly one of onFinished
     * with the output path or onError follows, depending on which Compressor callback fires.
     * Progress messages are ignored.
     */
    private void execCommand(String formatCmd, final String outPath, VideoCompressListener videoCompressListener) {
        long start = System.currentTimeMillis();
        videoCompressListener.onStart();
        mCompressor.execCommand(formatCmd, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                long end = System.currentTimeMillis();
                long use = (end - start) / 1000;
                PLog.i(TAG, "onExecSuccess: 压缩视频耗时" + use + "秒");
                videoCompressListener.onFinished(outPath);
            }

            @Override
            public void onExecFail(String reason) {
                PLog.e(TAG, "onExecSuccess: 压缩视频失败" + reason);
                videoCompressListener.onError();
            }

            @Override
            public void onExecProgress(String message) {
            }
        });
    }

    /**
     * For 90 or 270 degrees width and height are swapped, so that the size matches how the video
     * is shown. For example, 1920x1080 with rotation 90 gives "540x960".
     */
    private String getScaleWH(String videoPath) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoPath);
        String rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        String w = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String h = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

        // Halves each dimension, rounded down to an even number as the encoder needs, so 854
        // becomes 426.
        int neww = Integer.valueOf(w) / 2 / 2 * 2;
        int newh = Integer.valueOf(h) / 2 / 2 * 2;
        if (rotation.equals("90") || rotation.equals("270")) {
            return String.format("%dx%d", newh, neww);
        } else if (rotation.equals("0") || rotation.equals("180") || rotation.equals("360")) {
            return String.format("%dx%d", neww, newh);
        }
        // Any other rotation value yields an empty string, which then stands in the -s position of
        // the command.
        return "";
    }

    /**
     * The outcome of loading the binary is not acted on: both callbacks are empty.
     */
    private void initCompress() {
        mCompressor = new Compressor(mActivity);
        mCompressor.loadBinary(new InitListener() {
            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onLoadFail(String reason) {
            }
        });
    }

    /**
     * Only the activity reference is dropped; the Compressor built from it stays in place.
     */
    public void clear() {
        mActivity = null;
    }
}
