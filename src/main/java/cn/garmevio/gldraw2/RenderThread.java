/*
 * Runs a Looper thread that owns one EGL context and window surface and draws each camera frame
 * through a filter manager. Surface events and each frame from the SurfaceTexture are posted to
 * this thread's Handler, so all GL work runs here in the order it was posted. Preview byte frames
 * arrive on the camera's callback thread instead and go to face tracking, which shares only the
 * callback, tracked size and face limit with the GL side. Posts are dropped until run has
 * published mHandler, so callers use waitUntilReady first; quit ends the loop and GL is released
 * on this thread.
 */
package cn.garmevio.gldraw2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import cn.garmevio.camera2.CameraHandler;
import cn.garmevio.camera2.CameraSurface;
import cn.garmevio.camera2.CameraThread;
import cn.garmevio.image.PocoFace;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;

/**
 * The GL thread of a CameraRenderView. It owns the EGL context and window surface, the camera's
 * external texture and SurfaceTexture, and the filter manager that draws each camera frame. Work
 * for the GL context is queued with queue(RenderRunnable). Camera preview frames come in on the
 * camera thread and go through face tracking when a DetectFaceCallback is set.
 */
public class RenderThread extends Thread implements SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback {

    private static final String TAG = "RenderThread";

    /** setRecordState(10): read the next drawn frame back and hand it to the capture listener. */
    public static final int STATE_CAPTURE_FRAME = 10;

    private Context mContext;
    private final CameraRenderView mView;
    /**
     * Guards mReady and the publishing of mHandler; waitUntilReady waits on it and run notifies
     * it.
     */
    private final Object mLock = new Object();
    private boolean mReady;
    /**
     * Null before run creates it and after the loop ends; queue and post read it once into a
     * local, so a concurrent clear cannot turn into a null dereference between check and post.
     */
    private Handler mHandler;

    /**
     * The EGL14 "no" values mark a handle as not created; initEGL and releaseGL test for them.
     */
    private EGLDisplay mEGLDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mEGLContext = EGL14.EGL_NO_CONTEXT;
    private EGLConfig mEGLConfig;
    private EGLSurface mEGLSurface = EGL14.EGL_NO_SURFACE;

    private IFilterManager mFilterManager;
    /**
     * Texture name returned by the filter manager's createTexture, which backs mSurfaceTexture;
     * reset to 0 in releaseGL.
     */
    private int mCameraTexture;
    private SurfaceTexture mSurfaceTexture;
    /**
     * 4x4 transform refilled from the SurfaceTexture on every frame, and reused so drawing
     * allocates nothing.
     */
    private final float[] mTexMatrix = new float[16];
    /**
     * Window size in pixels from onSurfaceChanged; captureFrame sizes its readback from these.
     */
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    /**
     * Written by setRecordState on any thread, then read and reset on this thread in drawFrame.
     */
    private volatile int mRecordState;
    private DetectFaceCallback mDetectFaceCallback;
    private OnCaptureFrameListener mOnCaptureFrameListener;
    /**
     * Preview size the tracker was last reset for; 0 forces a reset on the next preview frame.
     */
    private int mTrackWidth;
    private int mTrackHeight;
    private int mMaxFaceNum = 1;

    public RenderThread(Context context, CameraRenderView view) {
        super("RenderThread");
        mContext = context;
        mView = view;
    }

    @Override
    public void run() {
        // Must come before new Handler() below, so that the Handler binds to this thread's looper.
        Looper.prepare();
        // The filters build their GL programs on first draw, so the manager can exist before the
        // surface does and take settings queued before the first frame.
        createFilterManager();
        // Publish the handler and wake every thread blocked in waitUntilReady.
        synchronized (mLock) {
            mHandler = new Handler();
            mReady = true;
            mLock.notifyAll();
        }
        // Blocks until quit; releaseGL then runs here, on the thread that made the context
        // current.
        Looper.loop();
        releaseGL();
        // With mHandler null, later queue and post calls drop their tasks.
        synchronized (mLock) {
            mReady = false;
            mHandler = null;
        }
    }

    /**
     * Returns only once run has published the handler; an interrupt is printed and the wait goes
     * on.
     */
    public void waitUntilReady() {
        synchronized (mLock) {
            while (!mReady) {
                try {
                    mLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Queues a task for this thread; it is dropped once the thread has quit.
     */
    public void queue(final RenderRunnable runnable) {
        Handler handler = mHandler;
        if (handler != null && runnable != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    runnable.run(RenderThread.this);
                }
            });
        }
    }

    private void post(Runnable r) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.post(r);
        }
    }

    /**
     * Does nothing while a manager exists; releaseGL sets it to null, so after a destroyed surface
     * the next onSurfaceCreated builds a new one.
     */
    private void createFilterManager() {
        if (mFilterManager == null) {
            mFilterManager = mView.initFilterManager(mContext);
            if (mFilterManager != null) {
                mFilterManager.initFilter();
            }
        }
    }

    public IFilterManager getFilterManager() {
        return mFilterManager;
    }

    /**
     * Zeroing the tracked size makes the next preview frame call resetTracker for the new
     * callback.
     */
    public void setDetectFaceCallback(DetectFaceCallback callback) {
        mDetectFaceCallback = callback;
        mTrackWidth = 0;
        mTrackHeight = 0;
    }

    public void setOnCaptureFrameListener(OnCaptureFrameListener listener) {
        mOnCaptureFrameListener = listener;
    }

    public void setMaxFaceNum(int maxFaceNum) {
        mMaxFaceNum = maxFaceNum;
    }

    /**
     * 10 reads the next frame back for the capture listener; other values are passed on to the
     * filter manager's recording states.
     */
    public void setRecordState(int state) {
        if (state == STATE_CAPTURE_FRAME) {
            mRecordState = state;
        } else if (mFilterManager instanceof MyFilterManager) {
            ((MyFilterManager) mFilterManager).setRecordState(state);
        }
    }

    //------------------------------ surface events, posted by the view ------------------------------

    void onSurfaceCreated(final Surface surface) {
        // Order matters: EGL is made current before createTexture, the SurfaceTexture wraps that
        // texture, and only then is it handed to the camera as its output.
        post(new Runnable() {
            @Override
            public void run() {
                // On failure nothing after EGL is set up for this surface.
                if (!initEGL(surface)) {
                    return;
                }
                createFilterManager();
                if (mFilterManager != null) {
                    mCameraTexture = mFilterManager.createTexture();
                }
                mSurfaceTexture = new SurfaceTexture(mCameraTexture);
                mSurfaceTexture.setOnFrameAvailableListener(RenderThread.this);
                CameraHandler handler = RenderHelper.getCameraHandler();
                if (handler != null) {
                    CameraThread camera = handler.getCamera();
                    if (camera != null) {
                        camera.setPreviewCallback(RenderThread.this);
                    }
                    handler.setCameraSurface(new CameraSurface(mSurfaceTexture));
                    handler.onSurfaceViewCreate();
                }
                // Makes the first drawFrame push the camera's orientation and facing to the filter
                // manager.
                RenderHelper.sCameraIsChange = true;
            }
        });
    }

    void onSurfaceChanged(final int width, final int height) {
        post(new Runnable() {
            @Override
            public void run() {
                mSurfaceWidth = width;
                mSurfaceHeight = height;
                // The new size is set before the framebuffers are initialised.
                if (mFilterManager != null) {
                    mFilterManager.setSurfaceSize(width, height, 1f);
                    mFilterManager.initGLFramebuffer();
                }
                CameraHandler handler = RenderHelper.getCameraHandler();
                if (handler != null) {
                    handler.onSurfaceViewChange();
                }
            }
        });
    }

    void onSurfaceDestroyed() {
        post(new Runnable() {
            @Override
            public void run() {
                // The camera is told before GL is released, since releaseGL frees the
                // SurfaceTexture the camera draws into.
                CameraHandler handler = RenderHelper.getCameraHandler();
                if (handler != null) {
                    handler.onSurfaceViewDestroy();
                }
                releaseGL();
            }
        });
    }

    void quit() {
        // Posted rather than run at once, so tasks already queued still run before the looper
        // stops.
        post(new Runnable() {
            @Override
            public void run() {
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    looper.quit();
                }
            }
        });
    }

    //------------------------------ drawing ------------------------------

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // May be called off this thread; posting moves drawing to the GL thread, one drawFrame per
        // frame.
        post(new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        });
    }

    private void drawFrame() {
        // Skips frames that arrive before a surface exists or after release.
        if (mSurfaceTexture == null || mFilterManager == null || mEGLSurface == EGL14.EGL_NO_SURFACE) {
            return;
        }
        // The context must be current on this thread before updateTexImage latches the newest
        // camera image.
        makeCurrent(mEGLSurface);
        mSurfaceTexture.updateTexImage();
        mSurfaceTexture.getTransformMatrix(mTexMatrix);

        // The flag is read and cleared here, so orientation is pushed once per camera change.
        if (RenderHelper.sCameraIsChange) {
            RenderHelper.sCameraIsChange = false;
            CameraHandler handler = RenderHelper.getCameraHandler();
            CameraThread camera = handler != null ? handler.getCamera() : null;
            if (camera != null) {
                mFilterManager.setPreviewDegree(camera.getCurrentPreviewOrientation(), camera.isFront());
            }
        }

        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        mFilterManager.loadNextTexture(true);
        mFilterManager.drawFrame(mCameraTexture, mTexMatrix);

        // Reading before eglSwapBuffers gets the frame just drawn; after the swap the back
        // buffer's contents are undefined.
        if (mRecordState == STATE_CAPTURE_FRAME) {
            // Cleared first so one request yields one capture.
            mRecordState = 0;
            captureFrame();
        }
        EGL14.eglSwapBuffers(mEGLDisplay, mEGLSurface);

        // The encoder pass makes its own surface current; the window surface is made current
        // again for the next frame.
        if (mFilterManager.onDrawVideoFrame(0, mCameraTexture, mTexMatrix)) {
            makeCurrent(mEGLSurface);
        }
    }

    /**
     * Reads the window as RGBA, 4 bytes a pixel: 720x1280 gives 3,686,400 bytes; rows come
     * bottom-first, as glReadPixels starts at the lower left.
     */
    private void captureFrame() {
        OnCaptureFrameListener listener = mOnCaptureFrameListener;
        if (listener == null || mSurfaceWidth <= 0 || mSurfaceHeight <= 0) {
            return;
        }
        ByteBuffer buf = ByteBuffer.allocateDirect(mSurfaceWidth * mSurfaceHeight * 4);
        // Little-endian, so each int of the IntBuffer holds one pixel with red in the low byte.
        buf.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, mSurfaceWidth, mSurfaceHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
        // The IntBuffer view starts at the buffer's position, which must be 0.
        buf.rewind();
        IntBuffer data = buf.asIntBuffer();
        listener.onCaptureFrame(data, mSurfaceWidth, mSurfaceHeight);
    }

    //------------------------------ face tracking, on the camera thread ------------------------------

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Runs on the camera's callback thread; the callback is read once so a concurrent change
        // cannot split this frame between two callbacks.
        DetectFaceCallback callback = mDetectFaceCallback;
        if (callback == null || data == null) {
            return;
        }
        CameraHandler handler = RenderHelper.getCameraHandler();
        CameraThread cameraThread = handler != null ? handler.getCamera() : null;
        if (cameraThread == null) {
            return;
        }
        Camera.Size size = cameraThread.getCurrentPreviewSize();
        if (size == null) {
            return;
        }
        // A size change such as 1280x720 to 1920x1080 resets the tracker before the frame is
        // tracked.
        if (size.width != mTrackWidth || size.height != mTrackHeight) {
            mTrackWidth = size.width;
            mTrackHeight = size.height;
            callback.resetTracker(0, size.width, size.height);
        }
        // Degrees to quarter turns: 270 gives 3.
        int orientation = cameraThread.getCurrentPreviewOrientation() / 90;
        ArrayList<PocoFace> faces = callback.trackFaces(data, size.width, size.height, orientation,
                cameraThread.isFront(), mMaxFaceNum);
        // Face data is stored in the shared helper before the callback is told of the result.
        FaceDataHelper.getInstance().setFaceData(faces, size.width, size.height);
        callback.onDetectResult(faces, size.width, size.height);
    }

    //------------------------------ EGL ------------------------------

    private boolean initEGL(Surface surface) {
        // The display and context are created once and kept; only the window surface is made anew
        // for each Surface.
        if (mEGLDisplay == EGL14.EGL_NO_DISPLAY) {
            mEGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            if (mEGLDisplay == EGL14.EGL_NO_DISPLAY) {
                Log.e(TAG, "unable to get EGL14 display");
                return false;
            }
            int[] version = new int[2];
            // Major version goes to index 0 and minor to index 1.
            if (!EGL14.eglInitialize(mEGLDisplay, version, 0, version, 1)) {
                Log.e(TAG, "unable to initialize EGL14");
                mEGLDisplay = EGL14.EGL_NO_DISPLAY;
                return false;
            }
        }
        if (mEGLContext == EGL14.EGL_NO_CONTEXT) {
            // 8-bit RGBA, GLES 2, and EGL_RECORDABLE_ANDROID so the same config suits surfaces
            // read by a video encoder.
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
            // Asks for at most one config; a count of 0 means none matched.
            if (!EGL14.eglChooseConfig(mEGLDisplay, attribList, 0, configs, 0, configs.length, numConfigs, 0)
                    || numConfigs[0] <= 0) {
                Log.e(TAG, "unable to find an EGL config");
                return false;
            }
            mEGLConfig = configs[0];
            int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
            // Created without a share context.
            mEGLContext = EGL14.eglCreateContext(mEGLDisplay, mEGLConfig, EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
            if (mEGLContext == null || mEGLContext == EGL14.EGL_NO_CONTEXT) {
                mEGLContext = EGL14.EGL_NO_CONTEXT;
                Log.e(TAG, "unable to create an EGL context");
                return false;
            }
        }
        int[] surfaceAttribs = {EGL14.EGL_NONE};
        mEGLSurface = EGL14.eglCreateWindowSurface(mEGLDisplay, mEGLConfig, surface, surfaceAttribs, 0);
        if (mEGLSurface == null || mEGLSurface == EGL14.EGL_NO_SURFACE) {
            mEGLSurface = EGL14.EGL_NO_SURFACE;
            Log.e(TAG, "unable to create a window surface");
            return false;
        }
        // Setup succeeds only if the new surface can be made current.
        return makeCurrent(mEGLSurface);
    }

    private boolean makeCurrent(EGLSurface surface) {
        return EGL14.eglMakeCurrent(mEGLDisplay, surface, surface, mEGLContext);
    }

    /**
     * The shared EGL context, for the video encoder's own surface.
     */
    public EGLContext getEGLContext() {
        return mEGLContext;
    }

    /**
     * Order: the filter manager is released while the context is still current, then the
     * SurfaceTexture, then EGL is unbound, destroyed and terminated. Called both on surface
     * destroy and after the loop ends; a second call finds the handles reset and only clears
     * fields.
     */
    private void releaseGL() {
        if (mFilterManager != null) {
            mFilterManager.release(true);
            mFilterManager = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setOnFrameAvailableListener(null);
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        mCameraTexture = 0;
        if (mEGLDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(mEGLDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (mEGLSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(mEGLDisplay, mEGLSurface);
            }
            if (mEGLContext != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(mEGLDisplay, mEGLContext);
            }
            EGL14.eglTerminate(mEGLDisplay);
        }
        // All handles reset, so the next initEGL starts again from the display.
        mEGLSurface = EGL14.EGL_NO_SURFACE;
        mEGLContext = EGL14.EGL_NO_CONTEXT;
        mEGLDisplay = EGL14.EGL_NO_DISPLAY;
    }
}
