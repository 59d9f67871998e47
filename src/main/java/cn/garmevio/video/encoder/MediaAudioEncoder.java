/*
 * Records mono 16-bit PCM from the microphone and feeds it to an AAC MediaCodec through the base
 * class. prepare configures and starts the codec. startRecording lets the base class mark the
 * encoder as capturing, then launches one AudioThread. That thread reads chunks, stamps each with
 * getPTSUs and asks the encoder thread to drain after each one. Reads taken while paused are
 * dropped, and the capture loop ends on stop, on end of stream or when capturing ends, after which
 * the AudioRecord is stopped and released.
 */
package cn.garmevio.video.encoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * AAC audio track recorded from the microphone (44.1 kHz mono) on its own capture thread while
 * the recording runs.
 */
public class MediaAudioEncoder extends MediaEncoder {

    private static final String MIME_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 64000;
    private static final int SAMPLES_PER_FRAME = 1024;
    private static final int FRAMES_PER_BUFFER = 25;

    private AudioThread mAudioThread;

    public MediaAudioEncoder(final MediaMuxerWrapper muxer, final MediaEncoderListener listener) {
        super(muxer, listener);
    }

    @Override
    protected void prepare() throws IOException {
        // Resets the track and state flags, so a freshly prepared encoder has no muxer track and
        // no end of stream.
        mTrackIndex = -1;
        mMuxerStarted = mIsEOS = false;
        final MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);

        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mMediaCodec.start();
        // Listener errors are printed and swallowed, so they cannot make prepare fail after the
        // codec has already started.
        if (mListener != null) {
            try {
                mListener.onPrepared(this);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void startRecording() {
        // super runs first so that mIsCapturing is already true when the new thread tests its loop
        // condition; in the other order the capture loop could end at once.
        super.startRecording();
        if (mAudioThread == null) {
            mAudioThread = new AudioThread();
            mAudioThread.start();
        }
    }

    @Override
    protected void release() {
        // Only the reference is dropped; the thread itself ends through the capture flags tested
        // in its loop.
        mAudioThread = null;
        super.release();
    }

    /**
     * Reads the microphone into the codec until the recording stops.
     */
    private class AudioThread extends Thread {
        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            final int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // Asks for 25 frames of 1024, that is 25600 bytes. If the device minimum is larger,
            // say 30000, it uses (30000 / 1024 + 1) * 1024 * 2 = 61440 bytes.
            int bufferSize = SAMPLES_PER_FRAME * FRAMES_PER_BUFFER;
            if (bufferSize < minBufferSize) {
                bufferSize = ((minBufferSize / SAMPLES_PER_FRAME) + 1) * SAMPLES_PER_FRAME * 2;
            }
            AudioRecord audioRecord = null;
            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                // When the recorder did not initialize, the thread ends here and the outer finally
                // block still releases it.
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    return;
                }
                // Each read takes at most 1024 bytes, which with 16-bit samples is 512 mono
                // samples.
                final ByteBuffer buf = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME);
                audioRecord.startRecording();
                try {
                    while (mIsCapturing && !mRequestStop && !mIsEOS) {
                        buf.clear();
                        final int readBytes = audioRecord.read(buf, SAMPLES_PER_FRAME);
                        // While paused the microphone is still read, but the data is dropped
                        // instead of being encoded.
                        if (readBytes > 0 && !mIsPaused) {
                            buf.position(readBytes);
                            buf.flip();
                            encode(buf, readBytes, getPTSUs());
                            frameAvailableSoon();
                        }
                    }
                    // One last drain request as the loop ends; frameAvailableSoon refuses it if a
                    // stop has already been requested.
                    frameAvailableSoon();
                } finally {
                    audioRecord.stop();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            } finally {
                if (audioRecord != null) {
                    audioRecord.release();
                }
            }
        }
    }
}
