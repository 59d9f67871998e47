/*
 * Renders the camera preview with OpenGL ES 2.0: the camera wrapper feeds frames into a
 * SurfaceTexture bound to an external OES texture, and each onDrawFrame latches the newest frame
 * and passes the texture, its transform and the MVP matrix to a filter built by reflection from
 * the supplied class. Filter settings are kept in fields so they can be applied again whenever the
 * GL surface is recreated. renderState links the UI thread and the GL thread: 0 draws, 1 idles, 2
 * makes the next frame free GL resources. Pause, resume and camera switching toggle continuous
 * versus on-demand rendering, using delayed runnables and handler messages 1 and 2.
 */
package cn.garmevio.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 类   名：CameraGLView
 * 功   能：相机实现类。
 */

public class CameraGLView extends GLSurfaceView implements GLSurfaceView.Renderer, ICameraView {

    private static final String TAG = CameraGLView.class.getName();

    /**
     * Set only in onSurfaceCreated, and only when a camera wrapper exists; it gates requestLayout
     * from the camera and freezes viewWidth and viewHeight in onMeasure.
     */
    private boolean surfaceReady = false; // GLSurfaceView初始化完成标志
    private int viewWidth; // View宽度
    private int viewHeight;// View高度
    /**
     * Height over width, used to derive the filter output height; with the default value (4:3) a
     * view width of 1080 gives 1440.
     */
    private float previewRatio = 1.3333334f; // 预览宽高比

    private ICameraFilter filter; // 相机特效
    private Class<? extends ICameraFilter> filterClazz; // 相机特效类
    private int textureId; // 纹理ID
    private CameraWrapper camera; // 相机包装类
    private SurfaceTexture surfaceTexture; // 预览图像接收载体
    /**
     * Starts as identity in onSurfaceCreated, then each drawn frame overwrites it with the
     * SurfaceTexture transform unless textureFrozen is set.
     */
    private final float[] transformMatrix = new float[16]; // 绘制变换矩阵
    private final float[] projectionMatrix = new float[16]; // 投影矩阵
    private final float[] viewMatrix = new float[16]; // 图像空间变换成观察空间的矩阵
    /**
     * Handed to the filter on every draw; scaleMVPMatrix rewrites it as a pure scale matrix.
     */
    private final float[] mvpMatrix = new float[16]; //矩阵模型、观察和投影（模型视图矩阵）
    private float scaleX = 1; // X轴缩放
    private float scaleY = 1; // Y轴缩放
    private int previewDegree; // 预览旋转角度
    /**
     * -1 until setFilterId is called; setFilterId ignores repeats of the current id.
     */
    private int filterId = -1;// 滤镜ID
    /**
     * Kept here so that onSurfaceCreated can apply it to each new filter instance.
     */
    private boolean beautyEnabled; // 第二代美颜
    private boolean filterEnabled; // 第二代滤镜

    /**
     * 0    继续渲染流
     * 1    通知surface_destroy
     * 2    surface已经destroy 清理内存
     **/
    private int renderState = -1; // 渲染状态，-1 初始化 0 正在渲染 1 surface destroy 2 清理内存
    private boolean windowVisible; // 窗口是否可见标志
    private boolean destroyed; // 已经释放完成标志
    private Handler handler; // Handler
    /**
     * Milliseconds used as the postDelayed delay in both onPause and surfaceDestroyed; with 0, the
     * runnable still runs on a later pass of the message loop, not immediately.
     */
    private int delayDestroyTime = 0; // 延迟释放时间

    /**
     * True from switchCamera until the fourth preview frame after the switch, as counted in
     * onPreviewSuccess.
     */
    private boolean switchingCamera; // 是否正在切换摄像
    private int previewCount;// 预览帧数
    private boolean textureFrozen; // 纹理是否冻结
    private boolean drawBlocked; // 是否阻塞绘制 默认不阻塞
    /**
     * Kept as a field so that onResume can cancel it with removeCallbacks; state 1 makes
     * onDrawFrame draw nothing, and on-demand mode stops the continuous frame loop.
     */
    private final Runnable pauseRender = new Runnable() {
        @Override
        public void run() {
            renderState = 1;
            setRenderEnable(false);
        }
    };

    /**
     * Fails fast on a null class, because onSurfaceCreated relies on it to build the filter.
     */
    public CameraGLView(Context context, Class<? extends ICameraFilter> mCameraFilterClazz) {
        super(context);
        if (mCameraFilterClazz == null) {
            throw new IllegalArgumentException("CameraFilterClazz con't be null");
        }
        Log.i(TAG, "CameraFilterClazz not null");
        filterClazz = mCameraFilterClazz;
        // GLSurfaceView requires the client version to be set before setRenderer; calling it
        // afterwards throws IllegalStateException.
        this.setEGLContextClientVersion(2); // 必须要加 不然无法OpenGL
        this.setRenderer(this);
        initCamera();
    }

    /**
     * 方法说明：初始化相机包装类
     */
    private void initCamera() {
        // 传入CameraWrapper.CameraSurfaceView 回调
        camera = new CameraWrapper(getContext(), new CameraWrapper.CameraSurfaceView() {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                // No SurfaceHolder is offered, because frames go to the SurfaceTexture instead.
                return null;
            }

            @Override
            public SurfaceTexture getSurfaceTexture() {
                // Null until onSurfaceCreated runs and again after recycleAll, so the wrapper must
                // not start the preview before the GL surface exists.
                return surfaceTexture;
            }

            @Override
            public void requestView() {
                // A layout requested before the GL surface exists is dropped.
                if (surfaceReady) {
                    CameraGLView.this.requestLayout();
                }
            }
        });
        // 初始化Handler
        handler = new GLViewHandler();
    }

    /**
     * 方法说明：测量View宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before the surface is ready, the size resolves from the measure specs: an EXACTLY spec
        // of 1080 gives 1080; after that, the stored size is kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!surfaceReady) {
            int w = this.resolveSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
            int h = this.resolveSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
            if (w != viewWidth || h != viewHeight) {
                viewWidth = w;
                viewHeight = h;
            }
        }
    }

    /**
     * 方法说明：创建相机滤镜对象
     */
    private ICameraFilter createFilter() {
        // The filter class needs a public constructor taking a Context; any failure is printed and
        // leaves the field unchanged, which on first creation means null.
        try {
            filter = this.filterClazz.getConstructor(Context.class).newInstance(getContext());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Callers use the filter field, not this return value.
        return null;
    }

    /**
     * 方法说明：初始化和恢复时view刷新方法
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // 创建滤镜对象
        createFilter();
        // Without a filter, no frame can be drawn, so creation failure stops the GL thread here.
        if (filter == null) {
            throw new NullPointerException("CameraFilter instance initialization failed");
        }
        // 设置滤镜Id
        Log.i(TAG, "mCameraFilter not null");
        // onSurfaceCreated runs again after the EGL context is lost, with a fresh filter, so every
        // stored setting is pushed in again before init.
        filter.setFilterId(filterId);
        // 设置相机预览角度
        filter.setPreviewDegree(previewDegree);
        // 设置滤镜旋转，根据摄像头Id设置
        if (camera != null) {
            filter.setRotation(camera.getCurrentCameraId());
        }
        // 设置美颜状态
        setBeautyEnable(beautyEnabled);
        setFilterEnable(filterEnabled);
        // 初始化相机滤镜
        filter.init();
        // 设置滤镜输出尺寸
        filter.onOutputSizeChanged(viewWidth, (int) (previewRatio * viewWidth));
        android.opengl.Matrix.setIdentityM(transformMatrix, 0);
        // 创建纹理ID
        textureId = createTexture();
        //创建SurfaceTexture
        surfaceTexture = new SurfaceTexture(textureId);
        // 设置反面剔除
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        // 设置正面为逆时针
        GLES20.glFrontFace(GLES20.GL_CCW);
        if (camera != null) {
            // 初始化相机
            camera.onSurfaceViewCreate();
            // Marked ready only after the camera wrapper has been told the texture exists.
            surfaceReady = true;
        }
    }

    /**
     * 方法说明：创建纹理ID
     */
    private int createTexture() {
        // Camera frames arrive in a SurfaceTexture, which needs an external OES texture; linear
        // filtering and edge clamping avoid blocky scaling and bleeding at the edges.
        int[] texture = new int[1];
        // 创建纹理
        GLES20.glGenTextures(1, texture, 0);
        // 通过glBindTexture()进行纹理绑定
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        // 设置GL_TEXTURE_MIN_FILTER和GL_TEXTURE_MAG_FILTER纹理过滤采用GL_LINEAR
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // 设置S(U)轴和T(V)轴的纹理平铺方式
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        return texture[0];
    }

    /**
     * 方法说明：View发生改变时重置
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // 设置视口
        GLES20.glViewport(0, 0, width, height);
        // Aspect of the surface, for example 1080x1920 gives 0.5625, used as the frustum's
        // horizontal extent.
        float ratio = (float) width / height;
        // 设置透视投影
        Matrix.frustumM(projectionMatrix, 0, -ratio, ratio, -1f, 1f, 3f, 7f);
        // 设置相机位置 (观察空间变换矩阵)
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 3f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
        // 计算变换矩阵 (projectionMatrix * viewMatrix --> mvpMatrix)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        // scaleMVPMatrix resets mvpMatrix to identity before scaling, so the matrix drawn with is
        // the scale alone.
        scaleMVPMatrix(scaleX, scaleY);
        // Drawing is enabled here, once the viewport and matrices exist.
        renderState = 0;
        if (camera != null) { // 通知相机配置屏幕更改相关参数
            camera.onSurfaceViewChange();
            Camera.Size size = camera.getCurrentPreviewSize();
            if (size != null) {
                if (filter != null) {
                    filter.setCameraSize(size.width, size.height);
                }
                scaleX = 1;
                // Matches the preview aspect to the surface: a 1280x720 preview on 1080x1920 gives
                // 1.7778 × 0.5625 = 1.0, while a 640x480 preview gives 1.3333 × 0.5625 = 0.75,
                // shrinking the image vertically to 75%.
                scaleY = size.width * 1f / size.height * width / height;
                scaleMVPMatrix(scaleX, scaleY);
            }
            // 设置预览方向
            camera.setPreviewOrientation(previewDegree);
        }
    }

    /**
     * 方法说明：缩放指定的矩阵
     */
    public void scaleMVPMatrix(float scaleX, float scaleY) {
        // Public and destructive: whatever mvpMatrix held before is discarded.
        Matrix.setIdentityM(mvpMatrix, 0);
        // 缩放矩阵
        Matrix.scaleM(mvpMatrix, 0, scaleX, scaleY, 1.0f);
    }

    /**
     * 方法说明：相机每帧回调
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        // 渲染状态 0 继续渲染流
        if (renderState == 0) {
            // updateTexImage has to run on the GL thread that owns the texture, as it does here;
            // while frozen, the last frame and its transform are drawn again.
            if (!textureFrozen) {
                // 更新SurfaceTexture
                surfaceTexture.updateTexImage();
                // 获取SurfaceTexture的转换矩阵
                surfaceTexture.getTransformMatrix(transformMatrix);
            }
            // 是否阻塞绘制
            if (!drawBlocked) {
                // 绘制执行
                filter.draw(textureId, transformMatrix, mvpMatrix);
            }
        } else if (renderState == 1) { // 渲染状态 1 通知surface_destroy
        } else if (renderState == 2) { // 渲染状态 2 清理资源
            // GL objects must be deleted on the thread holding the context, which is why the
            // cleanup waits for a frame; setting -1 afterwards ensures it runs only once and later
            // frames draw nothing.
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            // 销毁相机滤镜
            filter.destroy();
            renderState = -1;
        }
    }

    /**
     * 方法说明：surface销毁触发
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The GL thread is told the surface is gone, then paused directly through the
        // GLSurfaceView pause, not the delayed onPause in this class, so it stops straight away.
        super.surfaceDestroyed(holder);
        super.onPause();
        // The camera is told after the same delay as the pause, and destroyed lets
        // onWindowFocusChanged restart rendering later.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    // 通知相机View已销毁
                    camera.onSurfaceViewDestory();
                }
                // 设置已经被销毁
                destroyed = true;
            }
        }, delayDestroyTime);
    }

    /**
     * 方法说明：窗口可见状态改变时调用
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only fully VISIBLE counts; INVISIBLE and GONE both clear the flag.
        windowVisible = (visibility == View.VISIBLE);
    }

    /**
     * 方法说明：窗口焦点变化时调用
     * 是否恢复渲染和清理内存 !!!涉及多线程通讯，请注意
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Restarts only after surfaceDestroyed's delayed runnable has run and the window is
        // visible; message 2 arrives 300 ms later, sets state 0 and calls onResume.
        if (hasFocus && destroyed && windowVisible) {
            destroyed = false;
            // The handler is null after recycleAll.
            if (handler == null) {
                handler = new GLViewHandler();
            }
            handler.sendEmptyMessageDelayed(2, 300);
        }
    }

    /**
     * 方法说明：获取CameraWrapper相机对象
     */
    @Override
    public CameraWrapper getCamera() {
        return camera;
    }

    /**
     * 方法说明：设置预览宽高比
     */
    @Override
    public void setPreviewRatio(float previewRatio) {
        this.previewRatio = previewRatio;
    }

    /**
     * 方法说明：切换前置后置
     */
    @Override
    public void switchCamera() {
        // Does nothing until the first filter exists.
        if (filter != null) {
            switchingCamera = true;
            if (camera != null)
                camera.switchCamera();
            // On-demand mode stops continuous drawing until onPreviewSuccess sees the first frame
            // from the new camera.
            setRenderEnable(false);
            if (camera != null) {
                // Read after the switch, so the rotation uses the new camera's id.
                filter.setRotation(camera.getCurrentCameraId());
            }
        }
    }

    /**
     * 方法说明：设置相机预览角度
     */
    @Override
    public void setPreviewDegree(int previewDegree) {
        // Stored even without a filter, so onSurfaceCreated can apply it later.
        this.previewDegree = previewDegree;
        if (filter != null) {
            filter.setPreviewDegree(this.previewDegree);
        }
    }

    /**
     * 方法说明：重置当前特效的矩阵，不重置纹理坐标
     */
    @Override
    public void setPatchMode(boolean isPatch) {
        if (filter != null) {
            filter.setPatchMode(isPatch);
        }
    }

    /**
     * 方法说明：修正相机预览角度
     */
    @Override
    public int patchPreviewDegree() {
        // Returns 0 when there is no camera; otherwise patch mode brackets setPatchDegree and
        // setRotation, so only the filter matrix is rebuilt for the corrected degree.
        if (camera != null) {
            // 获取修正后的旋转角度
            int pd = camera.patchPreviewDegree();
            if (filter != null) {
                // 重置当前特效的矩阵，不重置纹理坐标
                filter.setPatchMode(true);
                // 设置当前预览角度
                filter.setPatchDegree(pd);
                // 设置滤镜旋转
                filter.setRotation(camera.getCurrentCameraId());
                // 重置当前特效的矩阵，不重置纹理坐标
                filter.setPatchMode(false);
            }
            return pd;
        }
        return 0;
    }

    /**
     * 方法说明：设置美颜功能
     */
    @Override
    public void setBeautyEnable(boolean beautyEnable) {
        beautyEnabled = beautyEnable;
        if (filter != null) {
            filter.setBeautyEnable(beautyEnable);
        }
    }

    /**
     * 方法说明：设置滤镜模式
     */
    @Override
    public void setFilterEnable(boolean filterEnable) {
        filterEnabled = filterEnable;
        if (filter != null) {
            filter.setFilterEnable(filterEnable);
        }
    }

    /**
     * 方法说明：预览帧回调
     */
    @Override
    public void onPreviewSuccess() {
        // Frames outside a switch are ignored; during a switch, frame 1 restarts continuous
        // rendering, frame 2 unblocks drawing, frame 3 changes nothing, and frame 4 clears all
        // switch state and resets the counter.
        if (switchingCamera && filter != null) {
            previewCount++;
            if (previewCount == 1) {
                setRenderEnable(true);
            } else if (previewCount == 2) { // 解除阻塞绘制
                drawBlocked = false;
            } else if (previewCount == 4) { // 切换完成，重置状态
                textureFrozen = false;
                drawBlocked = false;
                filter.setExit(false);
                filter.setSwitchCamera(false);
                switchingCamera = false;
                previewCount = 0;
            }
        }
    }

    /**
     * 方法说明：传入人脸数据
     */
    @Override
    public void setFaceData(Object... dataArray) {
        if (filter != null) {
            filter.setFaceData(dataArray);
        }
    }

    /**
     * 方法说明：传入滤镜Id，预览和拍摄相同
     */
    @Override
    public void setFilterId(int filterId) {
        // Skips a repeat id; a new id is still stored when no filter exists yet.
        if (filterId != this.filterId) {
            this.filterId = filterId;
            if (filter != null) {
                filter.setFilterId(filterId);
            }
        }
    }

    /**
     * 方法说明：根据前台状态处理渲染模式
     */
    private void setRenderEnable(boolean enable) {
        // requestRender makes a frame come at once instead of waiting for the next loop tick;
        // on-demand mode draws only when asked to.
        if (enable) {
            setRenderMode(RENDERMODE_CONTINUOUSLY);
            requestRender();
        } else {
            setRenderMode(RENDERMODE_WHEN_DIRTY);
        }
    }

    /**
     * 方法说明：滤镜延迟释放时间 ms
     */
    @Override
    public void setDelayDestroyTime(int time) {
        // Also delays the camera's destroy notice in surfaceDestroyed.
        this.delayDestroyTime = time;
    }

    /**
     * 方法说明：页面获取焦点恢复时调用
     */
    @Override
    public synchronized void onResume() {
        // A pause still waiting out its delay is dropped, so it cannot stop rendering after this.
        removeCallbacks(pauseRender);
        // Already rendering: only the GL thread has to be resumed.
        if (renderState == 0) {
            super.onResume();
        } else {
            if (handler == null) {
                handler = new GLViewHandler();
            }
            // This call already does what a pending message 2 would do.
            handler.removeMessages(2); // 2已经Destroy
            renderState = 0;
            setRenderEnable(true);
            handler.removeMessages(1);
            // The retry arrives 300 ms later with renderState already 0, so it takes the branch
            // above and resumes the GL thread via super.onResume.
            handler.sendEmptyMessageDelayed(1, 300);
        }
    }

    /**
     * 方法说明：页面失去焦点暂停回调
     */
    @Override
    public void onPause() {
        // Rendering stops after the same delay as surface destruction, so the filter can keep
        // drawing until delayDestroyTime has passed. A resume retry still queued is dropped, so
        // it cannot cancel this pause or start rendering again while paused.
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
        }
        // Reuses the same runnable instance so onResume can cancel it.
        postDelayed(pauseRender, delayDestroyTime);
    }

    /**
     * 方法说明：资源清理
     */
    @Override
    public void onDestroy() {
        // The GL thread is paused at once, and state 2 makes the next onDrawFrame delete the
        // texture.
        super.onPause();
        renderState = 2;
        recycleAll();
    }

    @Override
    public void recycleAll() {
        // Clearing the handler makes onResume and onWindowFocusChanged create a new one; once
        // released, the SurfaceTexture is handed to the camera wrapper as null.
        handler = null;
        filter = null;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = null;
    }

    /**
     * 类   名：GLViewHandler
     * 功   能：Handler
     */
    class GLViewHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the looper of the thread that built the handler; message 1 retries a resume.
            if (msg.what == 1) {
                onResume();
            } else if (msg.what == 2) {
                // Setting state 0 first sends onResume down its direct super.onResume branch.
                renderState = 0;
                onResume();
            }
        }
    }
}
