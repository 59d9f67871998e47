package cn.garmevio.gldraw2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.garmevio.camera2.CameraHandler;
import cn.garmevio.camera2.CameraThread;

/**
 * Camera preview view. It starts the camera thread (its handler is published through
 * RenderHelper) and a RenderThread that draws the camera frames through the filter manager of
 * initFilterManager onto this view's surface. Work for the GL context goes through
 * runOnGLThread.
 */
public abstract class CameraRenderView extends SurfaceView implements SurfaceHolder.Callback {

    private RenderThread mRenderThread;
    private CameraThread mCameraThread;
    private boolean mSurfaceReady;

    public CameraRenderView(Context context) {
        super(context);
        init(context);
    }

    public CameraRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraRenderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Blocks the constructing thread until both worker threads are ready.
     */
    private void init(Context context) {
        getHolder().addCallback(this);

        // The camera handler is published before the render thread starts, because the render
        // thread's surface tasks read it from RenderHelper.
        mCameraThread = new CameraThread(context);
        mCameraThread.start();
        mCameraThread.waitUntilReady();
        RenderHelper.setCameraHandler(mCameraThread.getHandler());

        // waitUntilReady returns only after the render thread has called initFilterManager. That
        // call therefore runs before any subclass constructor body, so it must not use subclass
        // fields.
        mRenderThread = new RenderThread(context, this);
        mRenderThread.start();
        mRenderThread.waitUntilReady();
    }

    /**
     * The filter manager that draws the frames; called on the render thread once its GL context
     * exists.
     */
    public abstract IFilterManager initFilterManager(Context context);

    /**
     * Tasks are dropped after onDestroy, since mRenderThread is then null.
     */
    public void runOnGLThread(RenderRunnable runnable) {
        if (mRenderThread != null) {
            mRenderThread.queue(runnable);
        }
    }

    public RenderThread getRenderThread() {
        return mRenderThread;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Surface events are only posted to the render thread; mSurfaceReady tells onResume and
        // onPause whether a surface exists.
        mSurfaceReady = true;
        if (mRenderThread != null) {
            mRenderThread.onSurfaceCreated(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mRenderThread != null) {
            mRenderThread.onSurfaceChanged(width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mRenderThread != null) {
            mRenderThread.onSurfaceDestroyed();
        }
    }

    /**
     * The camera is opened when the surface is created; on resume the camera thread only
     * reopens a camera the surface already had.
     */
    public void onResume() {
        CameraHandler handler = RenderHelper.getCameraHandler();
        // Without a surface nothing is done, because surfaceCreated hands over the surface and
        // opens the camera itself.
        if (handler != null && mSurfaceReady) {
            handler.onSurfaceViewCreate();
        }
    }

    public void onPause() {
        CameraHandler handler = RenderHelper.getCameraHandler();
        if (handler != null && mSurfaceReady) {
            handler.onSurfaceViewDestroy();
        }
    }

    /**
     * Stops the render thread and the camera thread; the view cannot be used afterwards.
     */
    public void onDestroy() {
        if (mRenderThread != null) {
            // quit is posted, so tasks already queued still run, and GL is released on the render
            // thread.
            mRenderThread.quit();
            mRenderThread = null;
        }
        CameraHandler handler = RenderHelper.getCameraHandler();
        if (mCameraThread != null) {
            // The camera is quit and the shared handler cleared only when that handler still
            // drives this view's camera thread.
            if (handler != null && handler.getCamera() == mCameraThread) {
                handler.quitThread(true);
                RenderHelper.setCameraHandler(null);
            }
            mCameraThread = null;
        }
    }
}
