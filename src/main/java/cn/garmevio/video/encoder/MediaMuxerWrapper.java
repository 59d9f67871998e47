/*
 * Records one MP4 file from a video encoder and an optional audio encoder. Encoders register
 * through addEncoder, prepare() opens the MediaMuxer and counts the encoders that will take part,
 * and startRecording, pauseRecording, resumeRecording and stopRecording pass each call on to those
 * encoders. Each encoder adds its track with addTrack and then calls start(); the muxer starts
 * only once every counted encoder has done so, and writeSampleData drops samples until then. Each
 * call to stop() lowers the count, and the call that brings it to zero stops and releases the
 * muxer. The counts and muxer state are guarded by this object's monitor.
 */
package cn.garmevio.video.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One MP4 file being recorded from a video encoder and, when audio is enabled, an audio encoder.
 * The muxer itself starts once every enabled encoder has given its track format.
 */
public class MediaMuxerWrapper {

    private final String mOutputPath;
    private MediaMuxer mMediaMuxer;
    /**
     * Number of start() calls needed before the muxer starts; set in prepare().
     */
    private int mEncoderCount;
    /**
     * Encoders that have called start(), less those that have called stop().
     */
    private int mStartedCount;
    private boolean mIsStarted;
    private boolean mIsPrepared;
    /**
     * Volatile so a change made on one thread is seen by threads that call canRecord.
     */
    private volatile boolean mIsRecording;
    private boolean mAudioEncoderEnable = true;
    private MediaEncoder mVideoEncoder;
    private MediaEncoder mAudioEncoder;
    private int mViewWidth;
    private int mViewHeight;

    /**
     * @param dir      folder of the file; created when missing
     * @param fileName file name, e.g. "1500000000000.mp4"
     */
    public MediaMuxerWrapper(String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // A null or empty name falls back to the current time in milliseconds, e.g.
        // "1500000000000.mp4".
        mOutputPath = new File(folder, TextUtils.isEmpty(fileName) ? System.currentTimeMillis() + ".mp4" : fileName).getAbsolutePath();
    }

    public String getOutputPath() {
        return mOutputPath;
    }

    public MediaEncoder getVideoEncoder() {
        return mVideoEncoder;
    }

    public MediaEncoder getAudioEncoder() {
        return mAudioEncoder;
    }

    /**
     * With audio off, an audio encoder added to this file is neither prepared nor started.
     */
    public void setAudioEncoderEnable(boolean enable) {
        mAudioEncoderEnable = enable;
    }

    private boolean audioActive() {
        return mAudioEncoder != null && mAudioEncoderEnable;
    }

    public void setViewSize(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
    }

    public int getViewWidth() {
        return mViewWidth;
    }

    public int getViewHeight() {
        return mViewHeight;
    }

    /**
     * Creates the muxer and prepares the encoders.
     */
    public void prepare() throws IOException {
        mMediaMuxer = new MediaMuxer(mOutputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // Video plus disabled audio gives 1; video plus enabled audio gives 2. Encoders must be
        // added before this line or they are not counted.
        mEncoderCount = (mVideoEncoder != null ? 1 : 0) + (audioActive() ? 1 : 0);
        // Resets the counts so a new prepare() starts from zero.
        mStartedCount = 0;
        mIsStarted = false;
        if (mVideoEncoder != null) {
            mVideoEncoder.prepare();
        }
        if (audioActive()) {
            mAudioEncoder.prepare();
        }
        mIsPrepared = true;
    }

    public boolean isPrepared() {
        return mIsPrepared;
    }

    public void setPrepared(boolean prepared) {
        mIsPrepared = prepared;
    }

    public void startRecording() {
        mIsRecording = true;
        if (mVideoEncoder != null) {
            mVideoEncoder.startRecording();
        }
        if (audioActive()) {
            mAudioEncoder.startRecording();
        }
    }

    public void pauseRecording() {
        if (mVideoEncoder != null) {
            mVideoEncoder.pauseRecording();
        }
        if (audioActive()) {
            mAudioEncoder.pauseRecording();
        }
    }

    public void resumeRecording() {
        if (mVideoEncoder != null) {
            mVideoEncoder.resumeRecording();
        }
        if (audioActive()) {
            mAudioEncoder.resumeRecording();
        }
    }

    public void stopRecording() {
        mIsRecording = false;
        if (mVideoEncoder != null) {
            mVideoEncoder.stopRecording();
        }
        // Any added audio encoder is stopped, whether or not audio is enabled.
        if (mAudioEncoder != null) {
            mAudioEncoder.stopRecording();
        }
    }

    /**
     * True while frames may be drawn into the video encoder: prepared, started and not stopped.
     */
    public boolean canRecord() {
        return mIsPrepared && mIsRecording && mVideoEncoder != null;
    }

    public synchronized boolean isStarted() {
        return mIsStarted;
    }

    //------------------------------ called by the encoders ------------------------------

    void addEncoder(final MediaEncoder encoder) {
        // The encoder's class picks its slot, and each slot takes only one encoder.
        if (encoder instanceof MediaVideoEncoder) {
            if (mVideoEncoder != null) {
                throw new IllegalArgumentException("Video encoder already added.");
            }
            mVideoEncoder = encoder;
        } else if (encoder instanceof MediaAudioEncoder) {
            if (mAudioEncoder != null) {
                throw new IllegalArgumentException("Audio encoder already added.");
            }
            mAudioEncoder = encoder;
        } else {
            throw new IllegalArgumentException("unsupported encoder");
        }
    }

    synchronized boolean start() {
        mStartedCount++;
        // With two encoders, the first call returns false and the second starts the muxer and
        // returns true. With no encoders counted, the muxer never starts.
        if ((mEncoderCount > 0) && (mStartedCount == mEncoderCount)) {
            mMediaMuxer.start();
            mIsStarted = true;
            // Wakes any thread waiting on this object for the muxer to start.
            notifyAll();
        }
        return mIsStarted;
    }

    synchronized void stop() {
        mStartedCount--;
        // Only the encoder that brings the count to zero ends the muxer. MediaMuxer.stop is
        // skipped when the muxer never started, since it throws on an unstarted muxer.
        if ((mEncoderCount > 0) && (mStartedCount <= 0)) {
            if (mIsStarted) {
                mMediaMuxer.stop();
            }
            mMediaMuxer.release();
            mIsStarted = false;
        }
    }

    synchronized int addTrack(final MediaFormat format) {
        // MediaMuxer accepts tracks only before it starts.
        if (mIsStarted) {
            throw new IllegalStateException("muxer already started");
        }
        return mMediaMuxer.addTrack(format);
    }

    synchronized void writeSampleData(final int trackIndex, final ByteBuffer byteBuf, final MediaCodec.BufferInfo bufferInfo) {
        // Samples that arrive before the muxer has started are dropped.
        if (mStartedCount > 0 && mIsStarted) {
            mMediaMuxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
        }
    }
}
