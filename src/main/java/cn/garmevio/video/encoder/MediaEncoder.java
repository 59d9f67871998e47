/*
 * Base for one encoded track. A worker thread started in the constructor drains the codec's output
 * into the shared MediaMuxerWrapper whenever frameAvailableSoon asks. On a stop request it drains,
 * queues the end of stream, drains again and releases. Subclasses supply prepare and feed raw
 * input through encode, and the caller threads, the worker and any capture thread share state
 * under mSync and volatile flags. Presentation times are taken from getPTSUs at write time, so the
 * time between pauseRecording and resumeRecording is left out of the file.
 */
package cn.garmevio.video.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * One MediaCodec track of a recording, drained on its own thread into the MediaMuxerWrapper it
 * was created for. Lifecycle: prepare, startRecording, (pause/resume), stopRecording; after the
 * end of stream has been written the encoder releases itself and tells its listener.
 */
public abstract class MediaEncoder implements Runnable {

    private static final String TAG = "MediaEncoder";
    protected static final int TIMEOUT_USEC = 10000;

    /**
     * Events of one encoder; all come on the encoder's own thread.
     */
    public interface MediaEncoderListener {
        void onPrepared(MediaEncoder encoder);

        void onStarted(MediaEncoder encoder);

        void onResumed(MediaEncoder encoder);

        void onPaused(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);

        void onReleased(MediaEncoder encoder);
    }

    protected final Object mSync = new Object();
    protected volatile boolean mIsCapturing;
    protected volatile boolean mIsPaused;
    /**
     * Count of pending drain requests; each one makes the worker run drain once.
     */
    private int mRequestDrain;
    protected volatile boolean mRequestStop;
    /**
     * Set once the end of stream has been queued into the codec; from then on drain keeps polling
     * past its usual retry limit.
     */
    protected boolean mIsEOS;
    /**
     * True once this encoder has added its track and called muxer.start; release stops the muxer
     * only in that case.
     */
    protected boolean mMuxerStarted;
    protected int mTrackIndex;
    protected MediaCodec mMediaCodec;
    /**
     * The muxer is held weakly; once it is gone, drain does nothing and getOutputPath returns
     * null.
     */
    protected final WeakReference<MediaMuxerWrapper> mWeakMuxer;
    private MediaCodec.BufferInfo mBufferInfo;
    protected final MediaEncoderListener mListener;

    /** Time spent paused, taken off the presentation times so the video has no gap. */
    private long mPausedTotalUs;
    private long mPauseStartUs;
    /**
     * Time of the last written sample, used as the floor for getPTSUs.
     */
    private long mPrevOutputPTSUs;

    public MediaEncoder(final MediaMuxerWrapper muxer, final MediaEncoderListener listener) {
        if (muxer == null) {
            throw new NullPointerException("MediaMuxerWrapper is null");
        }
        mWeakMuxer = new WeakReference<MediaMuxerWrapper>(muxer);
        muxer.addEncoder(this);
        mListener = listener;
        // The lock is held while the thread starts, so the notify in run can only happen after
        // wait has released it. The constructor therefore returns only once the worker is running.
        synchronized (mSync) {
            mBufferInfo = new MediaCodec.BufferInfo();
            new Thread(this, getClass().getSimpleName()).start();
            try {
                mSync.wait();
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public String getOutputPath() {
        final MediaMuxerWrapper muxer = mWeakMuxer.get();
        return muxer != null ? muxer.getOutputPath() : null;
    }

    /**
     * Tells the thread that input is coming, so it drains the codec's output.
     */
    public boolean frameAvailableSoon() {
        // Returns false without queueing a drain when the encoder is not capturing or a stop is
        // pending.
        synchronized (mSync) {
            if (!mIsCapturing || mRequestStop) {
                return false;
            }
            mRequestDrain++;
            mSync.notifyAll();
        }
        return true;
    }

    @Override
    public void run() {
        // Wakes the waiting constructor and clears any requests left over from earlier use.
        synchronized (mSync) {
            mRequestStop = false;
            mRequestDrain = 0;
            mSync.notify();
        }
        boolean localRequestStop;
        boolean localRequestDrain;
        while (true) {
            synchronized (mSync) {
                localRequestStop = mRequestStop;
                localRequestDrain = (mRequestDrain > 0);
                if (localRequestDrain) {
                    mRequestDrain--;
                }
            }
            // A stop takes priority over pending drains. The worker drains what is left, queues
            // the end of stream, drains until the end-of-stream output arrives, then releases the
            // codec and the muxer.
            if (localRequestStop) {
                drain();
                signalEndOfInputStream();
                drain();
                release();
                break;
            }
            if (localRequestDrain) {
                drain();
            } else {
                synchronized (mSync) {
                    try {
                        mSync.wait();
                    } catch (final InterruptedException e) {
                        // An interrupt while idle leaves the loop without draining or releasing.
                        break;
                    }
                }
            }
        }
        // Marks the encoder as stopped, so later frameAvailableSoon and stopRecording calls do
        // nothing.
        synchronized (mSync) {
            mRequestStop = true;
            mIsCapturing = false;
        }
    }

    protected abstract void prepare() throws IOException;

    protected void startRecording() {
        synchronized (mSync) {
            mIsCapturing = true;
            mRequestStop = false;
            mSync.notifyAll();
        }
        if (mListener != null) {
            mListener.onStarted(this);
        }
    }

    protected void pauseRecording() {
        synchronized (mSync) {
            if (!mIsCapturing || mIsPaused) {
                return;
            }
            mIsPaused = true;
            // Start of the pause in microseconds, on the same clock that getPTSUs uses.
            mPauseStartUs = System.nanoTime() / 1000L;
        }
        if (mListener != null) {
            mListener.onPaused(this);
        }
    }

    protected void resumeRecording() {
        synchronized (mSync) {
            if (!mIsCapturing || !mIsPaused) {
                return;
            }
            mIsPaused = false;
            // Adds the pause length to the total taken off every later timestamp; a 2,000,000 µs
            // pause moves all later times back by 2 s.
            mPausedTotalUs += System.nanoTime() / 1000L - mPauseStartUs;
        }
        if (mListener != null) {
            mListener.onResumed(this);
        }
    }

    protected void stopRecording() {
        synchronized (mSync) {
            if (!mIsCapturing || mRequestStop) {
                return;
            }
            // This only flags the stop; the worker finishes the file on its own thread, and the
            // listener hears onStopped here, before that work is done.
            mRequestStop = true;
            mSync.notifyAll();
        }
        if (mListener != null) {
            mListener.onStopped(this);
        }
    }

    /**
     * Runs on the worker at the end of a stop. Codec errors are logged, so the muxer is still
     * stopped and onReleased is still sent.
     */
    protected void release() {
        mIsCapturing = false;
        if (mMediaCodec != null) {
            try {
                mMediaCodec.stop();
                mMediaCodec.release();
            } catch (final Exception e) {
                Log.e(TAG, "failed releasing MediaCodec", e);
            }
            mMediaCodec = null;
        }
        if (mMuxerStarted) {
            final MediaMuxerWrapper muxer = mWeakMuxer.get();
            if (muxer != null) {
                try {
                    muxer.stop();
                } catch (final Exception e) {
                    Log.e(TAG, "failed stopping muxer", e);
                }
            }
            mMuxerStarted = false;
        }
        mBufferInfo = null;
        if (mListener != null) {
            mListener.onReleased(this);
        }
    }

    protected void signalEndOfInputStream() {
        // A null buffer with length 0 makes encode queue the end-of-stream flag.
        encode(null, 0, getPTSUs());
    }

    /**
     * Queues raw input (audio); a null buffer queues the end of stream.
     */
    protected void encode(final ByteBuffer buffer, final int length, final long presentationTimeUs) {
        if (!mIsCapturing || mMediaCodec == null) {
            return;
        }
        // Retries every 10 ms until the codec frees an input buffer, giving up only when capturing
        // ends.
        while (mIsCapturing) {
            final int inputBufferIndex = mMediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
            if (inputBufferIndex >= 0) {
                final ByteBuffer inputBuffer = mMediaCodec.getInputBuffer(inputBufferIndex);
                if (inputBuffer != null) {
                    inputBuffer.clear();
                    if (buffer != null) {
                        inputBuffer.put(buffer);
                    }
                }
                // Any non-positive length is queued as end of stream. This also sets mIsEOS, which
                // ends the audio capture loop.
                if (length <= 0) {
                    mIsEOS = true;
                    mMediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, presentationTimeUs,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    mMediaCodec.queueInputBuffer(inputBufferIndex, 0, length, presentationTimeUs, 0);
                }
                break;
            }
        }
    }

    /**
     * Moves the encoded output into the muxer; the muxer starts once every track has its format.
     */
    protected void drain() {
        if (mMediaCodec == null) {
            return;
        }
        final MediaMuxerWrapper muxer = mWeakMuxer.get();
        if (muxer == null) {
            return;
        }
        // Counts empty polls in a row. Before the end of stream, the sixth 10 ms timeout (about 60
        // ms) ends the drain; after it, the loop keeps waiting for the end-of-stream buffer.
        int count = 0;
        while (mIsCapturing) {
            final int encoderStatus;
            try {
                encoderStatus = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
            } catch (final IllegalStateException e) {
                Log.e(TAG, "drain", e);
                break;
            }
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!mIsEOS) {
                    if (++count > 5) {
                        break;
                    }
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The track was already added with the first format, so a second format cannot be
                // taken in.
                if (mMuxerStarted) {
                    throw new RuntimeException("format changed twice");
                }
                final MediaFormat format = mMediaCodec.getOutputFormat();
                mTrackIndex = muxer.addTrack(format);
                mMuxerStarted = true;
                // When start returns false, this thread blocks until the muxer runs, checking
                // isStarted every 100 ms; an interrupt ends the wait.
                if (!muxer.start()) {
                    synchronized (muxer) {
                        while (!muxer.isStarted()) {
                            try {
                                muxer.wait(100);
                            } catch (final InterruptedException e) {
                                break;
                            }
                        }
                    }
                }
            } else if (encoderStatus >= 0) {
                final ByteBuffer encodedData = mMediaCodec.getOutputBuffer(encoderStatus);
                if (encodedData == null) {
                    throw new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null");
                }
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config goes to the muxer through the output format instead.
                    mBufferInfo.size = 0;
                }
                if (mBufferInfo.size != 0) {
                    count = 0;
                    if (!mMuxerStarted) {
                        throw new RuntimeException("drain: muxer hasn't started");
                    }
                    // The codec's own timestamp is replaced by getPTSUs at write time, which
                    // leaves out paused time and keeps times non-decreasing.
                    mBufferInfo.presentationTimeUs = getPTSUs();
                    muxer.writeSampleData(mTrackIndex, encodedData, mBufferInfo);
                    mPrevOutputPTSUs = mBufferInfo.presentationTimeUs;
                }
                mMediaCodec.releaseOutputBuffer(encoderStatus, false);
                // The end-of-stream output ends capturing and leaves the drain loop.
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    mIsCapturing = false;
                    break;
                }
            }
        }
    }

    /**
     * Presentation time in microseconds, never below the previous one, with paused time left out.
     */
    protected long getPTSUs() {
        // At 10,000,000 µs with 2,000,000 µs paused this gives 8,000,000. If the last written
        // sample was at 8,100,000, that value is returned instead.
        long result = System.nanoTime() / 1000L - mPausedTotalUs;
        if (result < mPrevOutputPTSUs) {
            result = mPrevOutputPTSUs;
        }
        return result;
    }
}
