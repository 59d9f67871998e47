package cn.garmevio.video.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import java.io.IOException;

/**
 * H.264 video track fed through the codec's input surface. The renderer draws each frame with
 * makeCurrent / draw / swapBuffers on its own GL thread: the encoder's EGL surface is made on the
 * first makeCurrent and shares the GL context current at that moment.
 */
public class MediaVideoEncoder extends MediaEncoder implements IFrameRenderer {

    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int FRAME_RATE = 25;
    private static final float BPP = 0.25f;

    private final int mWidth;
    private final int mHeight;
    private int mVer;
    private Surface mSurface;

    private EGLDisplay mEGLDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mEGLContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface mEGLSurface = EGL14.EGL_NO_SURFACE;
    private final float[] mProjectionMatrix = new float[16];

    public MediaVideoEncoder(final MediaMuxerWrapper muxer, final MediaEncoderListener listener, final int width, final int height) {
        super(muxer, listener);
        // The codec wants even sizes.
        mWidth = width / 2 * 2;
        mHeight = height / 2 * 2;
        android.opengl.Matrix.setIdentityM(mProjectionMatrix, 0);
    }

    public int getVideoWidth() {
        return mWidth;
    }

    public int getVideoHeight() {
        return mHeight;
    }

    /**
     * Pixel format / version tag of the frames the renderer will draw.
     */
    public void setVer(int ver) {
        mVer = ver;
    }

    public int getVer() {
        return mVer;
    }

    @Override
    protected void prepare() throws IOException {
        mTrackIndex = -1;
        mMuxerStarted = mIsEOS = false;

        final MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // 0.25 bits per pixel per frame: 1280x720 at 25 fps gives 0.25 * 25 * 1280 * 720 =
        // 5,760,000 bps.
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (BPP * FRAME_RATE * mWidth * mHeight));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // A key frame every second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // The input surface must be created after configure and before start.
        mSurface = mMediaCodec.createInputSurface();
        mMediaCodec.start();
        if (mListener != null) {
            try {
                mListener.onPrepared(this);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setViewport() {
        GLES20.glViewport(0, 0, mWidth, mHeight);
    }

    @Override
    public void setProjectionMatrix(float[] matrix) {
        // Arrays shorter than 16 are ignored and the previous matrix is kept.
        if (matrix != null && matrix.length >= 16) {
            System.arraycopy(matrix, 0, mProjectionMatrix, 0, 16);
        }
    }

    /**
     * Makes the encoder's input surface the current draw target; throws when no GL context is
     * current or the surface cannot be made.
     */
    @Override
    public void makeCurrent() {
        if (mSurface == null) {
            throw new IllegalStateException("encoder is not prepared");
        }
        if (mEGLSurface == EGL14.EGL_NO_SURFACE) {
            // Taken from the calling thread, so the first makeCurrent must run on the render
            // thread with its context current.
            mEGLDisplay = EGL14.eglGetCurrentDisplay();
            mEGLContext = EGL14.eglGetCurrentContext();
            if (mEGLDisplay == EGL14.EGL_NO_DISPLAY || mEGLContext == EGL14.EGL_NO_CONTEXT) {
                throw new IllegalStateException("no current EGL context");
            }
            // EGL_RECORDABLE_ANDROID asks for a config whose window surface can feed a MediaCodec
            // input surface.
            int[] attribList = {
                    EGL14.EGL_RED_SIZE, 8,
                    EGL14.EGL_GREEN_SIZE, 8,
                    EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGLExt.EGL_RECORDABLE_ANDROID, 1,
                    EGL14.EGL_NONE
            };
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            if (!EGL14.eglChooseConfig(mEGLDisplay, attribList, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] <= 0) {
                throw new IllegalStateException("no recordable EGL config");
            }
            mEGLSurface = EGL14.eglCreateWindowSurface(mEGLDisplay, configs[0], mSurface, new int[]{EGL14.EGL_NONE}, 0);
            if (mEGLSurface == null || mEGLSurface == EGL14.EGL_NO_SURFACE) {
                mEGLSurface = EGL14.EGL_NO_SURFACE;
                throw new IllegalStateException("unable to create the encoder's EGL surface");
            }
        }
        // Rebinds the encoder surface for every frame. Afterwards the renderer's own surface is no
        // longer current until it binds it again.
        if (!EGL14.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface, mEGLContext)) {
            throw new IllegalStateException("eglMakeCurrent failed");
        }
    }

    /**
     * Hands the drawn frame to the codec and wakes the drain thread.
     */
    @Override
    public void swapBuffers() {
        // While paused no frame reaches the codec, so the pause leaves no frames in the file.
        if (mEGLSurface == EGL14.EGL_NO_SURFACE || mIsPaused) {
            return;
        }
        // EGL takes nanoseconds; getPTSUs is in microseconds.
        EGLExt.eglPresentationTimeANDROID(mEGLDisplay, mEGLSurface, getPTSUs() * 1000L);
        EGL14.eglSwapBuffers(mEGLDisplay, mEGLSurface);
        frameAvailableSoon();
    }

    @Override
    protected void signalEndOfInputStream() {
        if (mMediaCodec != null) {
            mMediaCodec.signalEndOfInputStream();
        }
        // With surface input the end of stream goes through signalEndOfInputStream, not a queued
        // buffer. mIsEOS makes drain wait for it.
        mIsEOS = true;
    }

    @Override
    protected void release() {
        if (mEGLSurface != EGL14.EGL_NO_SURFACE) {
            // The surface belongs to the render thread's display; it is freed from here without
            // touching the context the render thread keeps using.
            EGL14.eglDestroySurface(mEGLDisplay, mEGLSurface);
            mEGLSurface = EGL14.EGL_NO_SURFACE;
        }
        // Released after the EGL surface that draws into it has been destroyed.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        super.release();
    }
}
