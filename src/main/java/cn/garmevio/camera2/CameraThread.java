/*
 * Wraps the legacy android.hardware.Camera API on its own looper thread, so callers start the
 * thread and call waitUntilReady before the CameraHandler exists to receive messages. The
 * constructor reads display rotation and window orientation, then loads per-camera orientation
 * data cached in SharedPreferences or queried once from the platform. Surface callbacks drive the
 * lifecycle: onSurfaceViewCreate attaches or reopens, onSurfaceViewChange starts the preview, and
 * onSurfaceViewDestroy stops and releases. Integer state codes (cameraState, previewState,
 * focusState) are shared between public setters, camera callbacks and delayed handler messages 2,
 * 3 and 4, which time out focus, tick the focus loop and restart it after zooming. A picture
 * request is only recorded, and maybeTakePicture fires it once focus reports ready or failed, with
 * every camera callback forwarded to an optional CameraAllCallback.
 */
package cn.garmevio.camera2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;

import cn.garmevio.camera.CameraAllCallback;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 封包
 *
 * 例子：
 *      CameraThread camera = new CameraThread(context);
 *      camera.start();
 *      camera.waitUntilReady();
 *
 */

public final class CameraThread extends Thread implements CameraAllCallback,ICamera
{
    /**
     * Must be an Activity, because the constructor casts it to reach the window manager's default
     * display.
     */
    private Context context;
    /**
     * Supplies the preview target; openCamera and onSurfaceViewCreate use its SurfaceHolder when
     * present, otherwise its SurfaceTexture.
     */
    private CameraSurface cameraSurface;
    /**
     * Created on this thread in onLooperPrepared and set back to null when the loop ends, so it is
     * null before waitUntilReady returns and after quitting.
     */
    private CameraHandler handler;
    private Camera camera;
    private CameraCallback cameraCallback;
    /**
     * Receives the forwarded focus, error, picture, preview-frame, shutter and orientation events
     * that this class gets from the camera and the sensor listener.
     */
    private CameraAllCallback allCallback;
    /**
     * Gets every preview frame before allCallback does, including frames whose data is empty.
     */
    private Camera.PreviewCallback previewCallback;
    /**
     * Snapshot taken in loadParameters and used only to read capabilities; when it stays null,
     * openCamera reports error 1 and stops.
     */
    private Camera.Parameters parameters;
    /**
     * Refreshed by getCameraParameters before each write and then passed back to setParameters;
     * each setter synchronizes on the instance it just fetched.
     */
    private Camera.Parameters cachedParameters;
    private OrientationEventListener orientationListener;
    private boolean orientationListenerEnabled = true;
    private ScreenOrientationChangeListener screenOrientationChangeListener;
    private boolean hasSurface;
    private boolean surfaceReady;
    /**
     * cameraOpened is true only between a successful open and releaseCamera, while wasOpened stays
     * true after the first open so a later onSurfaceViewCreate reopens instead of attaching.
     */
    private boolean cameraOpened;
    private boolean wasOpened;
    /**
     * Taken from cameraInfos[id][3] on each open; setSilenceOnTaken and doTakePicture consult it.
     */
    private boolean canDisableShutterSound;
    private int takePictureType; //1:拍完不预览, 2:拍完重新预览, 3:拍完释放相机, 其它:拍完恢复预览
    private boolean pendingPicture; //外部是否命令需要开始拍摄

    /**
     * When true, the display orientation is forced to 0 and the portrait offset between preview
     * and sensor orientation is not added to picture rotation.
     */
    private boolean landscape = false; //竖屏为false  横屏为true
    private final boolean keepPreviewOnSurface = false;
    /**
     * Holds degrees after the constructor multiplies the display's rotation index by 90, e.g.
     * index 1 becomes 90.
     */
    private int displayRotation; //屏幕方向
    private int screenOrientation; //手机方向
    private int pictureOrientation; //拍照方向, 0,90,180,270
    private int previewOrientation; //预览方向, 0,90,180,270

    //PreviewEx------------------------------------------------------------------------------------
    private List<Camera.Size> supportedPreviewSizes;
    /**
     * Size chosen by applyPreviewSize; it also sizes the callback buffer and scales touch
     * coordinates in calcFocusRect.
     */
    private Camera.Size previewSize;
    private List<Camera.Size> pictureSizes; //宽大于高保存
    /**
     * Single callback buffer sized at 12 bits per pixel, e.g. 800x600 gives 800*600*3/2 = 720000
     * bytes.
     */
    private byte[] previewBuffer;
    private boolean usePreviewBuffer = true;

    //Meteringarea---------------------------------------------------------------------------------
    private boolean autoExposureLockSupported;
    private boolean autoExposureLock;
    private boolean meteringSupported;
    private int minExposureValue;
    private int maxExposureValue;
    private int exposureValue;
    private int maxMeteringAreas;
    private float exposureStep;

    /**
     * Guarded by lock; waitUntilReady loops on it and onLooperPrepared sets it before notifying.
     */
    private boolean looperReady; //looper是否已经就绪
    private Object lock = new Object();
    /**
     * Remembers the last reported error so that error 100 triggers only one reopen and repeated
     * error 200 on open is not reported every time; -1 means none.
     */
    private int lastErrorCode = -1;

    /**
     * Maps pixel count to preview size; when two sizes share a pixel count, the one later in
     * descending order, with the shorter long side, is the entry kept.
     */
    private Map<Integer, Camera.Size> previewDataLengths;

    //初始化--------------------------------------------------------------------------------------
    private final int defaultDisplayRotationValue = 1;
    private final String prefsName = "camera_default_config";
    private SharedPreferences preferences;
    private final String prefsVersionKey = "camera_default_config_ver";
    private final String cameraCountKey = "numberOfCameras";
    private final String currentCameraKey = "currentCameraId";
    /**
     * Per-camera keys are the camera index followed by a suffix, e.g. camera 0 stores its preview
     * orientation under "0_camera_preview_orientation".
     */
    private final String previewOrientationKeySuffix = "_camera_preview_orientation";
    private final String pictureOrientationKeySuffix = "_camera_pic_orientation";
    private final String patchDegreeKeySuffix = "_camera_patch_degree";
    private final String canDisableSoundKeySuffix = "_camera_can_disable_sound";
    /**
     * Release statistics: the count is capped at 20 and the duration is a running average, both
     * updated in releaseCamera.
     */
    private final String releaseTimesKey = "releaseTimes";
    private final String releaseDurationKey = "releaseDuration";
    private int cameraCount;
    /**
     * Used as scratch space while loadCameraInfo computes each camera's orientation and then reset
     * to 0.
     */
    private int defaultPreviewOrientation = 90;
    /**
     * One row per camera: [0] preview orientation, [1] sensor orientation, [2] patched preview
     * degree, [3] 1 if the shutter sound can be disabled.
     */
    private int[][] cameraInfos;

    private boolean zoomSupported;
    private int maxZoom;
    private boolean focusAreaSupported;
    private List<String> focusModes;
    private List<String> flashModes;
    /**
     * Set only when the device lists at least three flash modes; see loadParameters.
     */
    private boolean flashSupported; //是否支持闪光灯(true/false)
    private int flashModeCount; //getSupportedFlashModes()返回的数量或0
    /**
     * True only while setCameraZoom writes a new zoom level; touch focus is skipped while it is
     * set.
     */
    private boolean zooming;
    private String focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
    private String flashMode = Camera.Parameters.FLASH_MODE_OFF;
    /**
     * Index into flashModes of the mode last written successfully; applyFlashModeIndex compares
     * against it.
     */
    private int flashModeIndex;
    private final int minCameraId = 0;
    private final int defaultCameraId = 0;
    private int currentCameraId = minCameraId; //默认后
    /**
     * openCamera refuses an id equal to this, so it is reset to -1 by reopenCamera and
     * onSurfaceViewDestroy to allow reopening the same camera.
     */
    private int lastOpenedCameraId = -1;

    private float previewAspectRatio = (float)4/(float)3; //默认长宽比 3:4
    /**
     * Requested sizes, overwritten with the sizes actually chosen once applyPreviewSize or
     * applyPictureSize runs against an open camera.
     */
    private int previewWidth = 800;
    private int previewHeight = 600;
    /**
     * Strategy passed to findOptimalSize: 0 tries an exact match first, 1 and 2 choose around the
     * requested long side, 3 takes the largest and 4 the smallest with the same aspect ratio.
     */
    private int previewSizeType = 3;
    private int pictureWidth = 960;
    private int pictureHeight = 720;

    private int currentZoom; //当前倍数
    private int POLICE_CAR_ZOOM = 1;

    private int cameraState = 1; //0=unknown;1=idle;2=taking picture;3=done taking picture;4=got picture data;5=error
    private int previewState = 11; //11=stopped;12=preview started;14=frames received;15=fail;16=stopping
    private int focusState = 21; //21=idle;22=focus loop;23=auto-focusing;24=ready;25=focus failed;27=area focusing;28=take after focus
    private boolean autoLoopFocus = true; //是否循环对焦
    private long focusStartTime;
    /**
     * Delay in milliseconds between focus-loop ticks (message 3); the focus timeout (message 2)
     * fires 1000 ms sooner, e.g. 4000 ms with the default.
     */
    private long autoFocusInterval = 5000;
    private boolean focusFlashlight; //false不需要聚焦与闪光同步
    private boolean silenceOnTaken; //拍照时是否禁止声音
    /**
     * Set by the timeout message 2 and cleared by onAutoFocus; while set, the next loop tick in
     * updateFocusState marks focus ready and tries a pending picture instead of starting a new
     * autoFocus.
     */
    private boolean focusRetryPending;

    /**
     * A null surface is accepted here, but openCamera and onSurfaceViewCreate throw until one is
     * set through setCameraSurface.
     */
    @SuppressLint("WrongConstant")
    public CameraThread(final Context context, final CameraSurface cameraSurface)
    {
        this.context = context;
        if (cameraSurface == null) {
            this.hasSurface = false;
        }else{
            this.hasSurface = true;
        }
        this.cameraSurface = cameraSurface;
        
        // getRotation returns a Surface.ROTATION_* index from 0 to 3, which the next line turns
        // into degrees.
        this.displayRotation = ((Activity)context).getWindowManager().getDefaultDisplay().getRotation();
        this.displayRotation = (this.displayRotation * 90) % 360;

        // An orientation that is neither landscape nor portrait leaves landscape at its default
        // false.
        int windowOrientation = context.getResources().getConfiguration().orientation;
        if(windowOrientation == Configuration.ORIENTATION_LANDSCAPE){ //横屏
            this.landscape = true;
        }else if(windowOrientation == Configuration.ORIENTATION_PORTRAIT){ //竖屏
            this.landscape = false;
        }

        // Must run after displayRotation is set, because the first-run path folds it into each
        // camera's preview orientation.
        loadCameraInfo();
    }
    public CameraThread(final Context context)
    {
        this(context, null);
    }

    private void loadCameraInfo()
    {
        preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        int vv = preferences.getInt(prefsVersionKey, 0);
        cameraCount = preferences.getInt(cameraCountKey, 0);
        // The cached path is taken only when a nonzero camera count was saved together with
        // version 1; otherwise every camera is queried and the results are written back.
        if (cameraCount != 0 && vv == 1) { //存在指定信息
            cameraInfos = new int[cameraCount][4];
            defaultPreviewOrientation = 0;
            currentCameraId = preferences.getInt(currentCameraKey, 0);
            for (int i = 0; i < cameraCount; i++) {
                cameraInfos[i] = new int[4];
                cameraInfos[i][0] = preferences.getInt(i + previewOrientationKeySuffix, 0);
                cameraInfos[i][1] = preferences.getInt(i + pictureOrientationKeySuffix, 0);
                cameraInfos[i][2] = preferences.getInt(i + patchDegreeKeySuffix, 0);
                cameraInfos[i][3] = preferences.getInt(i + canDisableSoundKeySuffix, 0);
            }
        }else{ //不存在指定信息
            cameraCount = Camera.getNumberOfCameras();
            cameraInfos = new int[cameraCount][4];
            Camera.CameraInfo info = new Camera.CameraInfo();
            int allCount = cameraCount;

            for (int i = 0; i < allCount; i++)
            {
                cameraInfos[i] =  new int[4];
                // If getCameraInfo throws, cameras 0 and 1 fall back to back-facing at 90 and
                // front-facing at 270; other ids keep whatever the reused info object held from
                // the previous index.
                try {
                    Camera.getCameraInfo(i, info);
                }catch (RuntimeException e){
                    e.printStackTrace();
                    if(i == 0){
                        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
                        info.orientation = 90;
                    }else if(i == 1){
                        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                        info.orientation = 270;
                    }
                }

                // Back camera: e.g. sensor 90 with display 0 gives 90, and with display 90 gives
                // 0. The last back-facing camera seen becomes the current one.
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    currentCameraId = i;
                    defaultPreviewOrientation = (info.orientation - displayRotation + 360) % 360;
                }else{ //Camera.CameraInfo.CAMERA_FACING_FRONT
                    // Front camera compensation runs the other way, e.g. sensor 270 with display 0
                    // gives (360 - 270) % 360 = 90.
                    defaultPreviewOrientation = (360 - (info.orientation+displayRotation) % 360) % 360;
                }

                cameraInfos[i][0] = defaultPreviewOrientation;
                cameraInfos[i][1] = info.orientation;
                cameraInfos[i][2] = defaultPreviewOrientation;
                try
                {
                    // The catch leaves the entry at 0 when the field cannot be read, so the
                    // shutter sound counts as not disableable.
                    cameraInfos[i][3] = info.canDisableShutterSound ? 1 : 0;
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }// end for

            defaultPreviewOrientation = 0;
            //数据保存
            saveInt(prefsVersionKey, 1);
            saveInt(cameraCountKey, cameraCount);
            saveInt(currentCameraKey, currentCameraId);

            for (int i = 0; i < cameraCount; i++)
            {
                saveInt(i + previewOrientationKeySuffix, cameraInfos[i][0]);
                saveInt(i + pictureOrientationKeySuffix, cameraInfos[i][1]);
                saveInt(i + patchDegreeKeySuffix, cameraInfos[i][2]);
                saveInt(i + canDisableSoundKeySuffix, cameraInfos[i][3]);
            }
        }
    }
    private void saveInt(String key, int value)//保存数据
    {
        if(preferences == null){
            preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        preferences.edit().putInt(key, value).apply();
    }

    //初始化功能数据
    /*
     * 初始化 分辨率列表 缩放 对焦 闪光灯 测光 曝光......等数据
     */
    private final void loadParameters()
    {
        // Reads capabilities once per open; without a camera or when getParameters throws,
        // parameters is null and the capability fields keep their earlier values.
        if(camera != null)
        {
            try {
                parameters = camera.getParameters();
            }catch(Exception e){
                e.printStackTrace();
                parameters = null;
            }
            if(parameters != null)
            {
                supportedPreviewSizes =  parameters.getSupportedPreviewSizes();//支持预览
                if (supportedPreviewSizes != null)
                {
                    // Sorted largest first, so later scans of this list and the descending-order
                    // logic in findOptimalSize see the biggest sizes first.
                    supportedPreviewSizes = sortSizes(supportedPreviewSizes, true); //将预览尺寸按大小排序
                    //修改大小索引关系
                    previewDataLengths = new HashMap<Integer, Camera.Size>();
                    for (int i = 0; i < supportedPreviewSizes.size(); ++i)
                    {
                        Camera.Size ps = supportedPreviewSizes.get(i);
                        previewDataLengths.put(ps.width * ps.height, ps);
                    }
                }

                // Picture sizes are parsed from the raw "picture-size-values" string and stored
                // with the long side as width; parseSizeList returns null when nothing parses.
                String pv = parameters.get("picture-size-values"); //支持拍照
                pictureSizes = parseSizeList(pv);
                if (pictureSizes != null)
                {
                    pictureSizes = sortSizes(pictureSizes, true);
                }

                zoomSupported = parameters.isZoomSupported();//获取是否支持缩放
                maxZoom = parameters.getMaxZoom();//最大缩放比例

                focusModes = parameters.getSupportedFocusModes(); //getSupportedFocusModes() 支持的焦点模式
                try {
                    // Focus areas are counted only above API level 15, and only if auto focus mode
                    // is listed; focusAreaSupported also gates the whole focus loop in
                    // scheduleAutoFocus.
                    boolean hasFocusAreas = (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) ? (parameters.getMaxNumFocusAreas() > 0):false;
                    focusAreaSupported = hasFocusAreas && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }catch (Exception e) {
                    e.printStackTrace();
                }

                flashModes = parameters.getSupportedFlashModes(); //支持的闪光模式
                // Flash counts as supported only with three or more modes, e.g. off, on and auto;
                // a device listing just off and torch reports no flash.
                if(flashModes != null && flashModes.size() >= 3){
                    flashModeCount = flashModes.size();
                    flashSupported = true;
                }else{
                    flashModeCount = 0;
                    flashSupported = false;
                }

                //调光
                //getMaxNumMeteringAreas() 支持侧光区域的最大数量 有的手机机型没有该接口，所以捕获异常
                try{
                    // On any failure maxMeteringAreas keeps its earlier value, and
                    // meteringSupported is derived from it on the next line.
                    maxMeteringAreas = parameters.getMaxNumMeteringAreas();
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }catch (NoSuchMethodError e) {
                    e.printStackTrace();
                }catch (Exception e) {
                    e.printStackTrace();
                }
                meteringSupported = maxMeteringAreas > 0;
                try {
                    //isAutoExposureLockSupported() 自动曝光锁定 有的手机机型没有该接口，所以捕获异常
                    autoExposureLockSupported = parameters.isAutoExposureLockSupported();
                    // The lock state is read only when supported, so autoExposureLock otherwise
                    // keeps its earlier value.
                    if (autoExposureLockSupported) {
                        autoExposureLock = parameters.getAutoExposureLock(); //getAutoExposureLock() 获取当前自动曝光锁定的状态。
                    }

                    minExposureValue = parameters.getMinExposureCompensation(); //getMinExposureCompensation() 获取支持的最小EV补偿。
                    maxExposureValue = parameters.getMaxExposureCompensation(); //getMaxExposureCompensation() 获取支持的最大EV补偿。
                    exposureStep = parameters.getExposureCompensationStep(); //getExposureCompensationStep() 获取曝光补偿步骤‘单位EV’。
                    exposureValue = parameters.getExposureCompensation(); //getExposureCompensation() 获取当前EV曝光补偿指数。--是整型
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Splits a comma-separated list of "WxH" tokens; tokens without an 'x' are skipped, and a
     * non-numeric part throws NumberFormatException from Integer.parseInt out of this method.
     */
    private ArrayList<Camera.Size> parseSizeList(String str)
    {
        ArrayList<Camera.Size> sizes = null;
        if (str != null) {
            StringTokenizer tokenizer = new StringTokenizer(str, ",");
            ArrayList<Camera.Size> sizes_cache = new ArrayList<Camera.Size>();

            while (tokenizer.hasMoreElements()) {
                Camera.Size size = parseSize(tokenizer.nextToken());
                if (size != null) {
                    sizes_cache.add(size);
                }
            }
            if (sizes_cache.size() != 0) {
                sizes = sizes_cache;
            }
        }
        return sizes;
    }
    /**
     * Returns the size with the long side first, e.g. "720x1280" becomes 1280x720; Camera.Size is
     * an inner class, so without an open camera no size is built and null is returned.
     */
    private Camera.Size parseSize(String str)
    {
        int pos;
        if (str != null && (pos = str.indexOf('x')) != -1) {
            int w = Integer.parseInt(str.substring(0, pos));
            int h = Integer.parseInt(str.substring(pos + 1));
            if(this.camera != null){
                return camera.new Size(w > h ? w : h, w <= h ? w : h);
            }
        }
        return null;
    }


    //线程
    @Override
    public void run()
    {
        // Looper.loop blocks until the looper quits; only then does onLooperQuited clear listeners
        // and the handler.
        Looper.prepare();
        onLooperPrepared();
        Looper.loop();
        onLooperQuited();
    }
    /**
     * The handler is created here so its messages run on this thread; notify wakes one thread
     * blocked in waitUntilReady.
     */
    public void onLooperPrepared() //准备完毕
    {
        handler = new CameraHandler(this);
        synchronized (lock){
            looperReady = true;
            lock.notify();//处于等待（wait）区域的线程将被唤醒
        }
    }
    /**
     * Runs after the loop ends: drops every listener and the surface, clears queued handler work
     * and marks the thread not ready.
     */
    public void onLooperQuited() //looper已停止
    {
        clearListeners();
        if(handler != null){
            handler.clearAll();
        }
        handler = null;
        synchronized (lock){
            looperReady = false;
        }
    }

    /**
     * The while loop tolerates spurious wakeups, and an interrupt is printed and waiting resumes,
     * so this returns only once the looper is prepared.
     */
    public void waitUntilReady()
    {
        synchronized (lock) {
            while (!looperReady) {
                try {
                    lock.wait(); //等待（wait）
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Looper.myLooper returns the calling thread's looper, so quitting must happen on this thread,
     * as it does through message 16.
     */
    public void quitThread(boolean needQuit)
    {
        onSurfaceViewDestroy();
        if (needQuit) {
            Looper.myLooper().quit();
        }
    }
    public CameraHandler getHandler()
    {
        return  handler;
    }
    /**
     * Runs on this thread for messages posted to the handler; message 1 is sent on preview
     * readiness but needs no work here.
     */
    @Override
    public void handleInternalMsg(Message msg)//处理message
    {
        if(msg != null)
        {
            switch(msg.what)
            {
                case 1: //预览就绪
                {
                    break;
                }
                case 2: //对焦超时
                {
                    // Message 2 is the focus timeout; if no callback has marked focus ready, it is
                    // forced to 24 and focusRetryPending makes the next loop tick skip a new
                    // autoFocus.
                    if (focusState != 24) {
                        focusState = 24;
                        focusRetryPending = true;
                    }
                    break;
                }
                case 3:
                {
                    // Message 3 is the focus-loop tick: it advances the focus state as a success
                    // and queues the next tick while looping is on.
                    updateFocusState(true);
                    scheduleAutoFocus(autoLoopFocus);
                    break;
                }
                case 4:
                {
                    // Message 4 comes from setCameraZoom and restarts the focus loop that zooming
                    // paused.
                    scheduleAutoFocus(autoLoopFocus);
                    break;
                }
                case 5://监听方向是否变化
                {
                    // Message 5 rebuilds the orientation listener, since disabling it drops the
                    // instance.
                    initOrientationListener(); //先清后开
                    setOrientationEventListenerEnable(true);
                    break;
                }
                case 16://退出相机线程
                {
                    // For message 16, arg2 == 1 marks the surface for release and arg1 == 1 also
                    // quits the looper; otherwise only the surface teardown runs.
                    if (cameraSurface != null) {
                        cameraSurface.setNeedRelease(msg.arg2 == 1);
                    }
                    quitThread(msg.arg1 == 1);
                    break;
                }
                default:
                {
                    break;
                }
            }
        }
    }
    private void logMessage(String message){
    }

    //相机启动
    public void setCameraSurface(CameraSurface cameraSurface)
    {
        this.cameraSurface = cameraSurface;
    }
    public void setCameraCallback(CameraCallback callback)
    {
        this.cameraCallback = callback;
    }

    @Override
    public void openCamera()
    {
        this.openCamera(currentCameraId);
    }
    @Override
    public void openCamera(int cameraId)
    {
        // Opening requires at least one camera, a non-negative id and an id different from the
        // last opened one; opening the same id again needs lastOpenedCameraId reset to -1 first.
        if(!( cameraCount > 0 && cameraId >= 0 && cameraId != lastOpenedCameraId)){
            return;
        }
        // The previous instance is stopped and released before the next open, and both calls do
        // nothing when no camera is open.
        stopPreview(); //预览停止
        releaseCamera();//释放资源

        // The modulo lets switchCamera pass lastOpenedCameraId + 1, e.g. id 2 with two cameras
        // wraps to 0.
        currentCameraId = cameraId % cameraCount;

        try {
            camera = Camera.open(currentCameraId);
        } catch (Exception e) {
            e.printStackTrace();
            previewState = 15;
            // On consecutive failures the error 200 report alternates: one failure reports and
            // sets lastErrorCode to 200, and the next one only resets it to -1.
            if(lastErrorCode == 200){
                lastErrorCode = -1;
            }else if (openRetryCount == 0) {
                lastErrorCode = 200;
                logMessage("openCamera error:" + lastErrorCode + ", occupied or no permission, "+e.getMessage());
                onError(200, null);
            }
            camera = null;
        }
        if (camera == null) {
            // A negative openRetryCount is counted up and triggers a reopen on each failure, so a
            // value of -n allows up to n retries; otherwise the count is reset to 0.
            if (openRetryCount < 0) {
                openRetryCount++;
                reopenCamera();
            } else {
                openRetryCount = 0;
            }
            return;
        }
        // A failed permission check reports error 200 and returns before cameraOpened is set, so
        // later preview calls do nothing.
        if(!hasCameraPermission(camera)){
            lastErrorCode = 200;
            logMessage("openCamera error:" + lastErrorCode + ", no permission");
            onError(200, null);
            return;
        }else{
            openRetryCount = 0;
        }

        lastOpenedCameraId = currentCameraId;
        loadParameters(); //加载支持的功能参数
        // Error 1 is not 100, so onError forwards it to allCallback with a null camera.
        if (parameters == null) {
            previewState = 15;
            onError(1, null);
            return;
        }
        cameraOpened = true;
        wasOpened = true;
        cameraState = 1;

        saveInt(currentCameraKey, currentCameraId);

        // Preview orientation comes from cameraInfos, which patchPreviewDegree may have changed
        // and saved.
        previewOrientation = cameraInfos[currentCameraId][0];
        canDisableShutterSound = cameraInfos[currentCameraId][3] == 1;
        if(cameraCallback != null){
            cameraCallback.onCameraOpen();
        }

        // Sizes are chosen against the lists just loaded and written before the surface is
        // attached and the preview starts.
        applyPreviewSize(previewWidth, previewHeight);
        applyPictureSize(pictureWidth, pictureHeight);

        // The holder is preferred; if neither holder nor texture exists, the preview starts with
        // no target set here.
        if (cameraSurface == null) {
            throw new NullPointerException("camera surface is null"); //设备没有SurfaceView
        }else if (cameraSurface.getSurfaceHolder() != null) {
            setPreviewHolder(cameraSurface.getSurfaceHolder());
        } else if (cameraSurface.getSurfaceTexture() != null) {
            setPreviewTexture(cameraSurface.getSurfaceTexture());
        }
        setPreviewOrientation(previewOrientation);
        // Message 1 has no work in handleInternalMsg, so this only queues a notification before
        // the preview starts.
        notifyPreviewReady(); //预览就绪
        startPreview();
    }
    //vivo机型通过反射读取mHasPermission判断相机权限
    private boolean hasCameraPermission(Camera camera){
        // The check applies only on devices whose model string contains the matched name; it reads
        // a private boolean field of the Camera object by reflection, and every other device
        // passes.
        if(Build.MODEL.toLowerCase().contains("vivo")){
            Field field = null;
            // Without the field, or if reading it fails, permitted stays true and the camera
            // counts as permitted.
            boolean permitted = camera == null ? false : true;

            if(camera != null){
                try {
                    field = camera.getClass().getDeclaredField("mHasPermission");
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
            if(field != null){
                field.setAccessible(true);
                try {
                    permitted = field.getBoolean(camera);
                }catch (IllegalAccessException e){
                    e.printStackTrace();
                }
            }
            if(!permitted){
                return false;
            }
        }
        return true;
    }
    /**
     * Starts at 0 and is reset to 0 after a successful open; openCamera uses it to decide whether
     * a failed open is retried.
     */
    private int openRetryCount;
    /**
     * Clearing lastOpenedCameraId lets openCamera reopen the same id, e.g. after the camera server
     * dies.
     */
    @Override
    public void reopenCamera()
    {
        lastOpenedCameraId = -1;
        openCamera(currentCameraId);
    }
    /**
     * Switching only happens while idle (state 1); with nothing opened yet, lastOpenedCameraId is
     * -1 and camera 0 is chosen.
     */
    @Override
    public void switchCamera()
    {
        if(this.cameraState == 1) { //闲置状态时切换
            openCamera(lastOpenedCameraId + 1);
        }
    }
    /**
     * Compares the camera id with the CAMERA_FACING_BACK constant (0), so any id other than 0
     * reports true.
     */
    @Override
    public boolean isFront()
    {
        return currentCameraId != Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    //-------------------------------------------get
    @Override
    public Camera getCamera()
    {
        return camera;
    }
    /**
     * Refreshes from the camera only while it is open; otherwise it returns the last cached copy,
     * which is null before the first open.
     */
    @Override
    public Parameters getCameraParameters()
    {
        if (camera != null && cameraOpened)
        {
            try {
                cachedParameters = camera.getParameters();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedParameters;
    }

    @Override
    public int getCurrentCameraId()
    {
        return currentCameraId;
    }
    /**
     * Mirrors switchCamera's choice: with two cameras and camera 1 open this gives 0, and with
     * none opened (-1) it also gives 0.
     */
    @Override
    public int getNextCameraId()
    {
        return (lastOpenedCameraId+1)%cameraCount;
    }
    @Override
    public Map<Integer, Size> getPreviewDataLenghts()
    {
        return previewDataLengths;
    }
    //---------------------------------------------preview-picture
    /**
     * 由大到小
     */

    private List<Size> sortSizes(List<Size> sizes,final boolean desc)
    {
        // Sorts in place by pixel area, then long side, then short side; desc puts the largest
        // first, e.g. 1280x720 (921600) before 1024x768 (786432), and 1200x800 before 1000x960 at
        // equal area.
        if (sizes != null) {
            Collections.sort(sizes, new Comparator<Size>() {
                @Override
                public int compare(Size o1, Size o2) {
                    final int p1 = o1.height * o1.width;
                    final int p2 = o2.height * o2.width;
                    int result = 0;
                    if (p1 > p2) {
                        result = desc ? -1 : 1;
                    } else if (p2 == p1) {
                        final int w1 = Math.max(o1.height, o1.width);
                        final int w2 = Math.max(o2.height, o2.width);
                        if (w1 > w2) {
                            result = desc ? -1 : 1;
                        } else if (w1 == w2) {
                            final int h1 = Math.min(o1.height, o1.width);
                            final int h2 = Math.min(o2.height, o2.width);
                            if (h1 > h2) {
                                result = desc ? -1 : 1;
                            } else if (h1 == h2) {
                                result = 0;
                            } else {
                                result = desc ? 1 : -1;
                            }
                        } else {
                            result = desc ? 1 : -1;
                        }
                    } else {
                        result = desc ? 1 : -1;
                    }
                    return result;
                }
            });
        }
        return sizes;
    }

    /**
     * Chooses a size in three stages: an exact aspect-ratio match picked by sizeType, then a ratio
     * within 0.1 with the closest short side, then the closest short side at any ratio. The result
     * is null only when the list is null or empty.
     */
    private Size findOptimalSize(List<Size> sizes, int width, int height, float aspectRatio,
                                 int sizeType)
    {
        if (sizes == null) {
            return null;
        }
        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        double targetRatio;
        int targetHeight;

        // The ratio is always long over short and targetHeight is the short side, e.g. 800x600
        // gives 1.333… and 600.
        if(width > height){
            targetRatio = (double)width / (double)height;
            targetHeight = height;
        }else{
            targetRatio = (double)height / (double)width;
            targetHeight = width;
        }

        List<Size> filterSizes = null;
        for (Size size : sizes) {
            // Exact double equality works because equal reduced fractions divide to the same
            // double, e.g. 1920/1080 == 1280/720; stored sizes must have width as the long side to
            // match.
            if( (double)size.width / (double)size.height == targetRatio ){
                if(filterSizes == null)
                {
                    filterSizes = new ArrayList<Size>();
                }
                filterSizes.add(size);
            }
        }

        if (filterSizes != null && !filterSizes.isEmpty())
        {
            filterSizes = sortSizes(filterSizes, true);

            // Walks from largest down and ends on the smallest size whose long side still exceeds
            // the target, e.g. long sides 1920, 1280, 960, 800, 640 with target 800 give 960; if
            // none exceeds it, the largest is kept.
            if(sizeType == 1)
            {
                int targetValue = (width > height ? width : height);

                for(Size size : filterSizes)
                {
                    if(optimalSize != null){
                        int val = (size.width > size.height ? size.width : size.height);
                        if(val <= targetValue){
                            break;
                        }
                        if(val >= (optimalSize.width > optimalSize.height ? optimalSize.width : optimalSize.height)){
                            continue;
                        }
                    }
                    optimalSize = size;
                }
            }
            else if(sizeType == 2)
            {
                int targetValue = (width > height ? width : height);

                for(Size size : filterSizes)
                {
                    if(optimalSize != null){
                        int val = (size.width > size.height ? size.width : size.height);
                        if(val < targetValue){
                            optimalSize = size;
                            break;
                        }
                        if(val >= (optimalSize.width > optimalSize.height ? optimalSize.width : optimalSize.height)){
                            continue;
                        }
                    }
                    optimalSize = size;
                }
            }
            else if(sizeType == 3)
            {
                // Type 3 takes the largest and type 4 the smallest exact match; type 0 or any
                // other value leaves optimalSize null, so the tolerance stage below decides.
                optimalSize = filterSizes.get(0);
            }
            else if(sizeType == 4)
            {
                optimalSize = filterSizes.get(filterSizes.size()-1);
            }
        }

        // Scans in list order and keeps sizes within 0.1 of the target ratio whose short side is
        // strictly closer; the break checks stop early when a narrower candidate is no closer in
        // ratio, or a same-width one is no taller.
        if(optimalSize == null) {
            double lastRatio = Float.MAX_VALUE;
            for (Size size : sizes) {
                double ratio = (double) size.width / (double) size.height;
                if (Math.abs(ratio - targetRatio) > 0.1) {
                    continue;
                }
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    if(optimalSize != null){
                        if(optimalSize.width > size.width){
                            if(Math.abs(ratio -targetRatio)>=Math.abs(lastRatio-targetRatio)){
                                break;
                            }
                        }else if(optimalSize.width == size.width){
                            if(optimalSize.height >= size.height){
                                break;
                            }
                        }
                    }
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                    lastRatio = ratio;
                }
            }
        }

        // The last resort ignores aspect ratio; the strict comparison keeps the first of several
        // equally close sizes.
        if (optimalSize == null)
        {
            logMessage("optimalSize is null");
            //取高度最接近的
            minDiff = Double.MAX_VALUE;
            for (Size size : sizes)
            {
                if(Math.abs(size.height - targetHeight) < minDiff){
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }
    /**
     * Uses type 3, the largest size with exactly the requested aspect ratio.
     */
    private Size findOptimalSize(List<Size> sizes, int width, int height, float aspectRatio)
    {
        return findOptimalSize(sizes, width, height, aspectRatio, 3);
    }

    private void applyPreviewSize(int w, int h)
    {
        // A null list skips everything; the list is expected to be non-empty, since the chosen
        // size is dereferenced below.
        if (supportedPreviewSizes != null)
        {
            previewSize = null;
            // Type 0 looks for an exact width and height match after putting the long side first,
            // and falls back to type 1 when there is none.
            if (previewSizeType == 0)
            {
                int w1 = w > h ? w : h;
                int h1 = w > h ? h : w;
                for (Size s : supportedPreviewSizes) {
                    if (s.width == w1 && s.height == h1) {
                        previewSize = s;
                    }
                }
                if (previewSize == null) {
                    previewSize = findOptimalSize(supportedPreviewSizes, w, h, previewAspectRatio, 1);
                }
            }

            if(previewSize == null){
                previewSize = findOptimalSize(supportedPreviewSizes, w, h, previewAspectRatio, previewSizeType);
            }

            // The chosen size replaces the requested one, so later calls start from what the
            // camera actually supports.
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;
            // If setParameters throws, the error is printed but the fields still hold the new
            // size.
            if(camera != null){
                getCameraParameters();
                if(cachedParameters != null){
                    synchronized (cachedParameters) {
                        cachedParameters.setPreviewSize(previewWidth, previewHeight);
                        try {
                            camera.setParameters(cachedParameters);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }//end sync
                }
            }
        }
    }
    /**
     * Always picks the largest picture size with the same exact ratio as the request, e.g. 960x720
     * (4:3) yields the biggest 4:3 size listed.
     */
    private void applyPictureSize(int w, int h)
    {
        if (pictureSizes != null)
        {
            Size s = findOptimalSize(pictureSizes, w, h, previewAspectRatio);
            pictureWidth = s.width;
            pictureHeight = s.height;
            if(camera != null){
                getCameraParameters();
                if(cachedParameters != null){
                    synchronized (cachedParameters){
                        cachedParameters.setPictureSize(pictureWidth, pictureHeight);
                        try {
                            camera.setParameters(cachedParameters);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
    /**
     * Only stores values with the long side first, e.g. (600, 800, 1) becomes 800x600 with type 1;
     * they are applied at the next openCamera.
     */
    @Override
    public void setPreviewSize(int w, int h, int sizeType)
    {
        logMessage("preview width:"+w+", height:"+h+", sizeType:"+sizeType);
        previewWidth = w > h ? w : h;
        previewHeight = w > h ? h : w;
        previewSizeType = sizeType;
    }
    @Override
    public void setPreviewSize(int w, int h)
    {
        setPreviewSize(w, h, previewSizeType);
    }

    /**
     * Returns a new Size with the long side first, or null when there is no camera or parameters.
     */
    @Override
    public Camera.Size getCurrentPreviewSize() {
        Size size = null;
        getCameraParameters();
        if(cachedParameters != null){
            size = cachedParameters.getPreviewSize();
            if(size != null){
                int w1 = size.width > size.height ? size.width : size.height;
                int h1 = size.width > size.height ? size.height : size.width;
                if(camera != null){
                    return camera.new Size(w1, h1);
                }
            }
        }
        return null;
    }
    public int getPreviewSizeType()
    {
        return previewSizeType;
    }

    /**
     * Stores the long side first; applied by applyPictureSize at the next open.
     */
    @Override
    public void setPictureSize(int w, int h) {
        int w1 = w > h ? w : h;
        int h1 = w > h ? h : w;
        pictureWidth = w1;
        pictureHeight = h1;
    }
    @Override
    public void setPreviewAndPictureSize(int w, int h)
    {
        setPreviewSize(w, h);
        setPictureSize(w, h);
    }

    private void notifyPreviewReady()//发送预览就绪消息
    {
        if(handler!=null){
            handler.sendEmptyMessage(1);
        }
    }

    //--------------------------------------------- degree方向
    /* 每次调用在当前方向上旋转90度并保存
     */
    @Override
    public int patchPreviewDegree()//设置预览方向
    {
        // Adds 90 to the current preview orientation, e.g. 270 becomes 0, and writes it to rows
        // [0] and [2]. The saved and returned value is previewOrientation, which
        // setPreviewOrientation changes only while a camera is open.
        int i = 90;
        int temp = (previewOrientation + i) % 360;
        if(currentCameraId < cameraInfos.length){
            cameraInfos[currentCameraId][0] = temp;
            cameraInfos[currentCameraId][2] = temp;
        }
        setPreviewOrientation(temp);
        this.saveInt(currentCameraId+previewOrientationKeySuffix,previewOrientation);
        this.saveInt(currentCameraId+patchDegreeKeySuffix,previewOrientation);
        return previewOrientation;
    }
    @Override
    public int patchPictureDegree()//设置拍摄方向
    {
        // setPictureOrientation adds the portrait offset, so with preview 0 and sensor 90 this
        // yields 0 + 90 + 90 = 180, not just +90.
        int temp = (pictureOrientation + 90) % 360;
        setPictureOrientation(temp);
        return pictureOrientation;
    }

    @Override
    public void patchPreviewAndPictureDegree() //旋转 +90
    {
        // Updates the cache before setPreviewOrientation reads it, e.g. preview 0 becomes 90, and
        // with sensor 90 the portrait offset x is 0, so the picture rotation becomes 90.
        int temp = (previewOrientation + 90) % 360;
        cameraInfos[currentCameraId][0] = temp;
        cameraInfos[currentCameraId][2] = temp;

        int x = 0;
        if(!landscape){
            x = Math.abs(cameraInfos[currentCameraId][0] - cameraInfos[currentCameraId][1]);
        }
        setPreviewOrientation(temp);
        setPictureOrientation(x + previewOrientation);

        this.saveInt(currentCameraId+previewOrientationKeySuffix,previewOrientation);
        this.saveInt(currentCameraId+patchDegreeKeySuffix,previewOrientation);
    }

    @Override
    public void setPreviewOrientation(int degree)//degree为-1为+90度
    {
        if(camera != null)
        {
            // -1 means rotate 90 from the current value; adding 360 before the modulo also
            // normalizes inputs down to -360, e.g. -90 becomes 270.
            if (degree == -1) {
                degree = previewOrientation + 90; //degree==-1时，只旋转+90度
            }
            degree += 360;
            previewOrientation = degree % 360;
            try {
                // In landscape the display orientation is forced to 0, while previewOrientation
                // still records the computed value.
                degree = landscape ? 0 : previewOrientation;
                camera.setDisplayOrientation(degree); //预览界面
            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }
    @Override
    public void setPictureOrientation(int degree) //图片方向
    {
        if(camera != null)
        {
            // In portrait the gap between preview and sensor orientation is added, e.g. preview 0
            // and sensor 90 add 90; the -1 check runs after this, so it applies only when the
            // added gap is 0.
            int i = 0;
            if(!landscape){
                i = Math.abs(cameraInfos[currentCameraId][0]-cameraInfos[currentCameraId][1]);
            }
            degree += i;
            if (degree == -1) {

                degree = pictureOrientation + 90;
            }
            degree += 360;
            pictureOrientation = degree % 360;
            getCameraParameters();
            if(cachedParameters != null){
                synchronized (cachedParameters){
                    // setRotation sets the rotation the camera applies to captured JPEGs.
                    cachedParameters.setRotation(pictureOrientation);
                    try{
                        camera.setParameters(cachedParameters);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    @Override
    public int getCurrentPreviewOrientation()
    {
        return previewOrientation; //0,90,180,270
    }
    @Override
    public int getCurrentPictureOrientation()
    {
        return pictureOrientation;
    }

    //开启、释放预览----------------------------------------------------------------------------------------------
    private void setPreviewHolder(final SurfaceHolder holder)
    {
        // On failure the camera is released, which clears cameraOpened, so startPreview does
        // nothing until the camera is opened again.
        if (camera != null && cameraOpened)
        {
            try {
                camera.setPreviewDisplay(holder);
            }catch (Exception e) {
                e.printStackTrace();
                Log.e("vvv CameraThread", "Exception caused by setPreviewDisplay()", e);
                releaseCamera();
            }
        }
    }

    /**
     * setPreviewTexture needs API level 11; a failure releases the camera just as the holder path
     * does.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setPreviewTexture(SurfaceTexture texture)
    {
        if (camera != null && cameraOpened) {
            try {
                camera.setPreviewTexture(texture);
            }catch (Exception e) {
                e.printStackTrace();
                releaseCamera();
            }
        }
    }
    /**
     * Takes effect at the next startPreview, which chooses between the buffered and plain frame
     * callbacks.
     */
    @Override
    public void setPreviewWithBuffer(boolean useBuffer) {
        usePreviewBuffer = useBuffer;
    }

    private synchronized void startPreview()
    {
        // Starts only from the stopped state 11, so a second call while previewing does nothing.
        if(camera != null && cameraOpened && previewState == 11)
        {
            camera.setErrorCallback(this);
            if (usePreviewBuffer) {
                int size = 0;
                // When no preview size was chosen, the camera's current preview size is used to
                // size the buffer.
                if (previewSize == null && cachedParameters == null) {
                    cachedParameters = getCameraParameters();
                }
                if (previewSize == null && cachedParameters != null) {
                    previewSize = cachedParameters.getPreviewSize();
                }
                if (previewSize != null) {
                    size = previewSize.width * previewSize.height * 3 / 2;
                }

                // An existing buffer of the right length is reused; one of a different length is
                // replaced.
                if(size > 0 && (previewBuffer == null || previewBuffer.length != size)){
                    previewBuffer = new byte[size];
                }

                // Without a known size no buffer exists, and the code falls back to the plain
                // callback for this and later starts.
                if (previewBuffer == null)
                {
                    usePreviewBuffer = false;
                }
                else
                {
                    // A single buffer is queued; onPreviewFrame hands it back after each frame so
                    // the next frame has somewhere to land.
                    camera.addCallbackBuffer(previewBuffer);
                    camera.setPreviewCallbackWithBuffer(this);
                }
            }
            if (!usePreviewBuffer) {
                camera.setPreviewCallback(this);
            }
            try {
    	        // State 12 means started; 14 is set only when the first frame arrives, and
    	        // canTakePicture requires 14.
    	        camera.startPreview(); previewState = 12;
            }catch (Exception e){
                e.printStackTrace();previewState = 15;
            }
            scheduleAutoFocus(autoLoopFocus);
        }
    }

    /**
     * Holds the time of the last stop; releaseCamera turns it into the elapsed milliseconds for
     * its statistics.
     */
    private long lastStopTime;
    private synchronized void stopPreview()
    {
        // Skips when already stopped or stopping, so nested or repeated calls do nothing.
        if (camera != null && cameraOpened && previewState != 11 && previewState != 16)
        {
            previewState = 16;
            // Cancels the pending focus-loop tick before the preview goes away.
            scheduleAutoFocus(false);
            camera.setErrorCallback(null);
            if (usePreviewBuffer) {
                camera.setPreviewCallbackWithBuffer(null);
            }else{
                camera.setPreviewCallback(null);
            }
            lastStopTime = System.currentTimeMillis();
            camera.stopPreview();
            previewState = 11; //预览状态
        }
    }

    private synchronized void releaseCamera()
    {
        if(camera != null && cameraOpened){
            
            // Clearing cameraOpened first makes stopPreview, startPreview and repeat calls to this
            // method do nothing for this camera.
            cameraOpened = false;
            previewState = 11;
            if (usePreviewBuffer) {
                camera.setPreviewCallbackWithBuffer(null);
            }else{
                camera.setPreviewCallback(null);
            }
            camera.release();

            if(cameraCallback!=null){
                cameraCallback.onCameraClose();
            }
            camera = null;
            cameraState = 1;focusState = 21;
            lastStopTime = System.currentTimeMillis() - lastStopTime;
            int releaseTimes = preferences == null ? 0 : preferences.getInt(releaseTimesKey, 0);
            // Only the first 20 releases are averaged; the running average halves toward each new
            // value, e.g. stored 200 and new 100 give 150, and the first sample is stored as is.
            if(releaseTimes < 20){
                int duration = preferences == null ? 0 : preferences.getInt(releaseDurationKey, 0);
                duration = duration > 0 ? (int)(Math.floor((duration+lastStopTime)/2f)) : (int)lastStopTime;
                releaseTimes = releaseTimes + 1;
                saveInt(releaseTimesKey, releaseTimes);
                saveInt(releaseDurationKey, duration);
            }
        }
    }
    /**
     * Called after the loop ends; drops the surface, after clearing it, and every callback
     * reference.
     */
    private void clearListeners()
    {
        if (cameraSurface != null)
        {
            cameraSurface.clearAll();
            cameraSurface = null;
        }
        cameraCallback = null;
        previewCallback = null;
        allCallback = null;
        screenOrientationChangeListener = null;
    }

    //拍照-------------------------------------------------------
    @Override
    public void takePictureByType(int type)
    {
        takePictureType = type;//拍照方式
        pendingPicture = true;//外界需要拍照

        // When flash is not synced with focus, applyFlashMode writes off for on and auto, so this
        // forces the stored mode on right before the capture.
        if(pendingPicture && !focusFlashlight && (flashMode.equals(Camera.Parameters.FLASH_MODE_ON) || flashMode.equals(Camera.Parameters.FLASH_MODE_AUTO))){
            applyFlashModeIndex(flashModeIndex, true); //开启闪光灯
        }
        // Starts a focus pass unless focus is already ready; maybeTakePicture then either captures
        // now or defers to the focus callback.
        if(focusState != 24){ //如果是非就绪状态先对焦
            autoFocus(autoLoopFocus);
        }
        maybeTakePicture();
    }
    private synchronized void maybeTakePicture()
    {
        // Fixed, infinity and EDOF modes, or a focus state of ready (24) or failed (25), capture
        // immediately; auto-focusing (23) becomes 28 so onAutoFocus captures when it finishes, and
        // other states leave pendingPicture set for updateFocusState.
        if(pendingPicture && (Camera.Parameters.FOCUS_MODE_INFINITY.equals(focusMode) || Camera.Parameters.FOCUS_MODE_FIXED.equals(focusMode) || Camera.Parameters.FOCUS_MODE_EDOF.equals(focusMode) || focusState == 24 || focusState == 25))//只有以上情况才能拍照
        { // 拍照
            pendingPicture = false;
            doTakePicture();
        }else if(focusState == 23){ // 对焦完成后拍照
            focusState = 28;
        } else if(focusState == 22){

        }
    }
    @Override
    public boolean canTakePicture()
    {
        // Needs an idle camera and at least one received preview frame, i.e. state 14 rather than
        // just 12.
        return camera != null && cameraState == 1 && previewState == 14;
    }
    private void doTakePicture()
    {
        if(canTakePicture())
        {
            // Frame callbacks are removed so no preview frames arrive during capture.
            if (usePreviewBuffer) {
                camera.setPreviewCallbackWithBuffer(null);
            }else{
                camera.setPreviewCallback(null);
            }
            try {
                cameraState = 2;
                // The shutter callback is passed unless silence is requested on a device that
                // cannot disable the sound; onShutter, and its reset of focusState, runs only when
                // it is passed.
                camera.takePicture(
                        (this.canDisableShutterSound || (!this.canDisableShutterSound && !silenceOnTaken)) ? this : null,
                        null,
                        null,
                        this
                );
            }catch (Exception e){
                e.printStackTrace();
                // When takePicture throws, the preview is restarted.
                stopPreview();startPreview();
            }
        }
    }

    //监听-------------------------------------------------------------------------------------
    @Override
    public void onSurfaceViewCreate() //surfaceCreated--开启相机
    {
        surfaceReady = true;
        // A camera that was opened before and whose preview is stopped, as after
        // onSurfaceViewDestroy, is reopened.
        if (wasOpened && previewState == 11) //再次onResume
        {
            reopenCamera();
        }
        else //程序首次进入相机
        {
            // The first time, the surface is attached to a camera that must already be open, since
            // setPreviewHolder and setPreviewTexture do nothing otherwise.
            setPreviewSize(previewWidth, previewHeight); //预览大小
            if (cameraSurface == null) {
                throw new NullPointerException("camera surface is null"); //设备没有SurfaceView
            }else if (cameraSurface.getSurfaceHolder() != null) {
                setPreviewHolder(cameraSurface.getSurfaceHolder());
            } else if (cameraSurface.getSurfaceTexture() != null) {
                setPreviewTexture(cameraSurface.getSurfaceTexture());
            } else {
                throw new NullPointerException("SurfaceHolder or SurfaceTexture is null"); //cameraSurface既无holder又无texture
            }
            if(handler != null){
                handler.sendEmptyMessage(1);
            }
        }
        // Each surface creation rebuilds the orientation listener and queues a focus-loop tick.
        initOrientationListener(); //开始监听
        setOrientationEventListenerEnable(true);
        scheduleAutoFocus(autoLoopFocus);
    }
    @Override
    public void onSurfaceViewChange()
    {
        // Only a stopped preview is restarted; setPreviewSize only stores values, so the size
        // applied at open stays in effect.
        if(previewState == 11)
        {
            if(previewSize != null && (this.previewWidth <= 0 || this.previewHeight <= 0)){
                this.previewWidth = previewSize.width;
                this.previewHeight = previewSize.height;
            }
            setPreviewSize(previewWidth, previewHeight); //预览大小
            if(handler != null){
                handler.sendEmptyMessage(1);
            }
            startPreview();
        }
    }
    @Override
    public void onSurfaceViewDestroy()
    {
        // Clearing lastOpenedCameraId allows the same camera to be reopened, and queued messages
        // are dropped before the preview stops and the camera is released.
        surfaceReady = false;
        lastOpenedCameraId = -1;
        scheduleAutoFocus(false);
        setOrientationEventListenerEnable(false);
        if(handler!=null){
            handler.removeAllMsg();
        }
        stopPreview();
        releaseCamera();
    }

    //缩放-------------------------------------------------------------------------------------------------
    @Override
    public int getNumberOfCameras()
    {
        return cameraCount;
    }
    @Override
    public boolean isZoomSupported()
    {
        return zoomSupported;
    }
    @Override
    public int getMaxZoom()
    {
        return maxZoom;
    }
    @Override
    public void setCameraZoomInOrOut(int direction)
    {
        // Only steps of +1 or -1 are accepted; other values are ignored.
        if(direction == 1 || direction == -1){
            setCameraZoom(currentZoom + direction);
        }
    }
    @Override
    public void setCameraZoom(int zoom)
    {
        // Needs a running looper, since handler is used directly; the focus loop is paused and
        // message 4 later restarts it.
        scheduleAutoFocus(false);
        handler.removeMessages(4);
        // Zoom changes only when supported, idle, receiving frames and not focusing; the value is
        // clamped, e.g. 35 with maxZoom 30 becomes 30.
        if (zoomSupported && cameraState == 1 && previewState == 14 && (focusState != 23 && focusState != 27))
        {
            if(zoom > maxZoom){
                zoom = maxZoom;
            }else if(zoom < 0){
                zoom = 0;
            }
            // An unchanged zoom returns here, before message 4 is sent.
            if( zoom == this.currentZoom){
                return;
            }
            zooming = true;
            this.currentZoom = zoom;

            getCameraParameters();
            if(cachedParameters != null){
                synchronized (cachedParameters){
                    cachedParameters.setZoom(zoom);
                    try{
                        camera.setParameters(cachedParameters);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        zooming = false;
        handler.sendEmptyMessage(4);
    }
    @Override
    public int getCurrentZoom()
    {
        return currentZoom;
    }

    //--------------------------------聚焦--------------------------------
    @Override
    public boolean isFocusAreaSupported()
    {
        return focusAreaSupported;
    }
    @Override
    public void setAutoFocus(boolean enable)
    {
        // Turning it off marks focus as ready so a pending picture does not wait for focus.
        scheduleAutoFocus(enable);
        if(!enable){
            focusState = 24;
        }
    }
    @Override
    public void setAutoLoopFocus(boolean loop) //设置是否需要循环聚焦
    {
        // Turning looping off only stores the flag; an already queued tick still fires once and
        // then reschedules with false.
        autoLoopFocus = loop;
        if(autoLoopFocus){
            setAutoFocus(true);
        }
    }
    @Deprecated
    public void setFocusAndMeteringArea(String focusAreas, String meteringAreas)
    {
        // Passes raw parameter strings, written only when both focus and metering areas are
        // supported.
        getCameraParameters();
        if(focusAreaSupported && meteringSupported && cachedParameters != null){
            synchronized (cachedParameters){
                cachedParameters.set("focus-areas", focusAreas);
                cachedParameters.set("metering-areas", meteringAreas);
                try{
                    camera.setParameters(cachedParameters);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setFocusAndMeteringArea(float fx, float fy, float mx, float my)
    {
        setFocusAndMeteringArea(fx, fy, mx, my, 1.0f);
    }

    @Override
    public void setFocusAndMeteringArea(float fx, float fy, float mx, float my, float scale)
    {
        // Skipped while zooming, and also while a focus pass (23 or 27) is running.
        if((focusAreaSupported || meteringSupported) && !zooming){
            scheduleAutoFocus(false);
            if(focusState != 23 && focusState != 27)
            {
                // The metering rect is 1.5 times the focus rect, 450 units per side against 300.
                final Rect focusRect = calcFocusRect(fx, fy, 1, scale);
                final Rect meteringRect = calcFocusRect(mx, my, 1.5f, scale);

                if (getCameraParameters() != null)
                {
                    synchronized (cachedParameters)
                    {
                        // Area focusing requires auto mode, so any other mode is replaced before
                        // the areas are set.
                        if(!Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)){ //自动聚焦
                            focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
                            cachedParameters.setFocusMode(focusMode);
                        }

                        if (focusAreaSupported && focusRect != null) {
                            // For camera id 0 the vertical bounds are negated and swapped; other
                            // ids use the focus rect unchanged, while their metering rect is
                            // negated on both axes.
                            final Rect focusRect1 =  currentCameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? new Rect(focusRect.left, -focusRect.bottom, focusRect.right, -focusRect.top) : focusRect;
                            List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                            focusAreas.add(new Camera.Area(focusRect1, 1000)); //setFocusAreas()设置对焦区域
                            cachedParameters.setFocusAreas(focusAreas);
                        }
                        if (meteringSupported && meteringRect != null) {
                            final Rect meteringRect1 =   currentCameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? new Rect(meteringRect.left, -meteringRect.bottom, meteringRect.right, -meteringRect.top) : new Rect(-meteringRect.right, -meteringRect.bottom, -meteringRect.left, -meteringRect.top);
                            List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
                            meteringAreas.add(new Camera.Area(meteringRect1, 1000));//setMeteringAreas()测光区域
                            cachedParameters.setMeteringAreas(meteringAreas);
                        }

                        try {
                            // Any running focus is cancelled before the new areas apply; state 27
                            // makes onAutoFocus restart the loop when it completes.
                            camera.cancelAutoFocus();
                            camera.setParameters(cachedParameters);
                            focusStartTime = System.currentTimeMillis();
                            camera.autoFocus(this);
                            focusState = 27;
                            scheduleAutoFocus(autoLoopFocus);
                        } catch (Exception e) {
                           e.printStackTrace();
                           // If any call fails, focus is marked failed (25), which
                           // maybeTakePicture still accepts for capture.
                           focusState = 25;
                           scheduleAutoFocus(autoLoopFocus);
                        }
                    }
                }
            }
        }
    }
    @Override
    public void setFocusOnTouch(MotionEvent event)
    {
        setFocusOnTouch(event, 1.0f);
    }

    @Override
    public void setFocusOnTouch(MotionEvent event, float scale)
    {
        // Focus and metering use the same touch point.
        setFocusAndMeteringArea(event.getX(), event.getY(),
                event.getX(), event.getY(),
                scale);
    }

    /**
     * Maps view coordinates into the camera's -1000..1000 area space, with touch y scaled by
     * preview width and touch x by preview height, e.g. previewSize 800x600 and touch (300, 400)
     * give center (0, 0) and rect (-150, -150, 150, 150).
     */
    private Rect calcFocusRect(float x, float y, float bias, float scale)
    {
        Rect rect = null;
        // Returns null without a chosen preview size or for a negative coordinate, and callers
        // then skip that area.
        if (previewSize != null && !(x < 0) && !(y < 0))
        {
            int size = (int) (300 * bias);
            scale = scale > 0 ? scale : 1;
            int centerX = (int) (((y * scale / previewSize.width * 2000) - 1000));//无论横、竖，高一直当做宽来算，填充
            int centerY = (int) (((x * scale / previewSize.height * 2000) - 1000));

            // The left and top edges are clamped first and the far edge is placed relative to
            // them, so a center at -1000 gives -1000..-700 and keeps the full size.
            int left = clamp(centerX - size / 2, -1000, 1000);
            int right = clamp(left + size, -1000, 1000);
            int top = clamp(centerY - size / 2, -1000, 1000);
            int bottom = clamp(top + size, -1000, 1000);
            rect = new Rect(left, top, right, bottom);
        }
        return rect;
    }
    private int clamp(int x, int min, int max)
    {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    //开启闪光灯并对焦
    @Override
    public void justDoFocus(){
        // Acts only when flash is not synced with focus and the mode is on or auto; it forces
        // flash on and then starts a focus pass.
        if(!focusFlashlight && (flashMode.equals(Camera.Parameters.FLASH_MODE_ON) || flashMode.equals(Camera.Parameters.FLASH_MODE_AUTO))){
            applyFlashModeIndex(flashModeIndex, true); //开启闪光灯
            autoFocus(true); //聚焦
        }
    }

    private void updateFocusState(boolean success)
    {
        if(focusMode == null){
            focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
        }

        // Without focus areas, or on failure, focus is simply marked ready.
        if(!focusAreaSupported){
            focusState = 24;
        }else if(!success){
            focusState = 24;
        }else if(focusState != 23){
            // When focus is already ready and a picture is waiting, it is taken now instead of
            // starting another pass.
            if(focusState == 24 && pendingPicture) { //接下拍照
                maybeTakePicture();
            }else if(!Camera.Parameters.FOCUS_MODE_INFINITY.equals(focusMode)){
                if(focusAreaSupported){
                    // Otherwise a loop pass starts, unless the timeout left focusRetryPending set,
                    // in which case focus is taken as ready and a pending picture is tried.
                    focusState = 22;
                    if(focusRetryPending){
                        focusState = 24;
                        focusRetryPending = false;
                        maybeTakePicture();
                    }else {
                        autoFocus(true);
                    }
                }else{
                    focusState = 24;
                }
            }
        }
    }
    @Override
    public void autoFocus(boolean force)
    {
        // Nothing happens until frames are flowing and the camera is idle; outside auto mode, or
        // without force, focus is simply marked ready.
        if(canTakePicture()) {
            if (force && Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)) {
                try {
                    focusState = 23;
                    // The timeout is queued before autoFocus starts, so if the callback never
                    // arrives, message 2 marks focus ready.
                    handler.sendEmptyMessageDelayed(2, autoFocusInterval-1000);
                    focusStartTime = System.currentTimeMillis();
                    camera.autoFocus(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    focusState = 24;
                }
            } else {
                focusState = 24;
            }
        }
    }

    //---------------------------------------------------flash
    @Override
    public boolean isFlashSupported()
    {
        return flashSupported;
    }
    @Override
    public int getFlashSupportedModeNums()
    {
        return flashModeCount;
    }
    @Override
    public void setOnFocusFlashlight(boolean enable)
    {
        this.focusFlashlight = enable;
    }

    private void applyFlashMode(int flashModeIndex, String value, boolean force)
    {
        if (flashSupported && flashModeCount > 0)
        {
            // An empty value means off at index 0.
            if (TextUtils.isEmpty(value)){
                value = Camera.Parameters.FLASH_MODE_OFF;
                flashModeIndex = 0;
            }
            // Writes only a mode the device lists, and unless forced only when it differs from the
            // current one; the focus loop is paused during the write and resumed in finally.
            if ((flashModes == null || flashModes.contains(value)) && (force || value != flashMode)) {
                getCameraParameters();
                if (camera != null && cachedParameters != null) {
                    scheduleAutoFocus(false);
                    try {
                        flashMode = value;
                        // When not forced and flash is not synced with focus, on and auto are
                        // stored in flashMode but off is written, so only takePictureByType or
                        // justDoFocus turn the flash on.
                        if(!force){
                            if(!focusFlashlight && (flashMode.equals(Camera.Parameters.FLASH_MODE_ON) || flashMode.equals(Camera.Parameters.FLASH_MODE_AUTO))) {
                                value = Camera.Parameters.FLASH_MODE_OFF;
                            }
                        }
                        synchronized (cachedParameters) {
                            cachedParameters.setFlashMode(value);
                            camera.setParameters(cachedParameters);
                            this.flashModeIndex = flashModeIndex;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        scheduleAutoFocus(autoLoopFocus);
                    }
                }
            }
        }

    }
    @Override
    public void setFlashMode(String flashMode,boolean focus)
    {
        // Does nothing when the name is empty or the device lists no flash modes; focus is passed
        // as the force flag.
        if(TextUtils.isEmpty(flashMode) || flashModes == null)
        {
            return;
        }
        String value = Camera.Parameters.FLASH_MODE_OFF;
        int index = 0;
        for(int i = 0; i < flashModes.size(); i++)
        {
            value = flashModes.get(i);
            if(flashMode.equals(value))
            {
                index = i;
                break;
            }
        }
        applyFlashMode(index, value, focus);
    }

    @Override
    public void setFlashMode(String s) {
        setFlashMode(s,false);
    }

    @Deprecated
    private void applyFlashModeIndex(int flashModeIndex, boolean force)
    {
        if (flashSupported && flashModeCount > 0)
        {
            // The index is clamped to the listed modes, e.g. 5 with three modes becomes 2.
            if (flashModeIndex < 0) {
                flashModeIndex = 0;
            } else if(flashModeIndex > flashModeCount - 1){
                flashModeIndex = flashModeCount - 1;
            }
            if (force || flashModeIndex != this.flashModeIndex)
            {
                if (flashModes != null && flashModeIndex < flashModes.size()) {
                    String value = flashModes.get(flashModeIndex);
                    applyFlashMode(flashModeIndex, value, force);
                }
            }
        }
    }
    @Deprecated
    public void setFlashMode(int index)
    {
        applyFlashModeIndex(index, false);
    }
    @Override
    public int getCurrentFlashMode()
    {
        return flashModeIndex;
    }

    //------------------------测光、曝光
    @Override
    public boolean isMeteringSupported()
    {
        return meteringSupported;
    }
    @Override
    public int getMaxNumMeteringAreas()
    {
        return maxMeteringAreas;
    }
    @Override
    public boolean isAutoExposureLock()
    {
        return autoExposureLock;
    }
    @Override
    public int getMinExposureValue()
    {
        return minExposureValue;
    }
    @Override
    public int getMaxExposureValue()
    {
        return maxExposureValue;
    }
    @Override
    public float getExposureStep()
    {
        return exposureStep;
    }
    @Override
    public int getExposureValue()
    {
        return exposureValue;
    }

    @Override
    public void setAutoExposureLock(boolean lock)
    {
        // Writes only when supported and changed; the field changes only after setParameters
        // succeeds.
        if (autoExposureLockSupported && lock != autoExposureLock)
        {
            getCameraParameters();
            if(cachedParameters != null){
                synchronized (cachedParameters) {
                    cachedParameters.setAutoExposureLock(lock);
                    try {
                        camera.setParameters(cachedParameters);
                        autoExposureLock = lock;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    @Override
    public boolean setExposureValue(int exposure)
    {
        boolean bRet = false;
        // Clamped to the device range, e.g. 20 with a range of -12..12 becomes 12; true is
        // returned only when the value changed and the write succeeded.
        if (exposure < minExposureValue) {
            exposure = minExposureValue;
        }
        if (exposure > maxExposureValue) {
            exposure = maxExposureValue;
        }
        if (exposure != exposureValue)
        {
            getCameraParameters();
            if (cachedParameters != null) {
                synchronized (cachedParameters){
                    cachedParameters.setExposureCompensation(exposure);//setExposureCompensation（）参数范围在（getMinExposureCompensation到getMaxExposureCompensation）否则不起作用
                    try {
                        camera.setParameters(cachedParameters);
                        exposureValue = exposure;
                        bRet = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return  bRet;
    }

    //////////////////////////////////////////////////
    @Override
    public boolean isSilenceOnTaken() {
        return silenceOnTaken;
    }
    @Override
    public void setSilenceOnTaken(boolean silenceOnTaken) {
        this.silenceOnTaken = silenceOnTaken;
        // enableShutterSound needs API level 17 and is called only when the device reports it can
        // disable the sound; otherwise only the flag is stored, for doTakePicture.
        if(Build.VERSION.SDK_INT>=17){
            if(canDisableShutterSound && camera != null){
                camera.enableShutterSound(!this.silenceOnTaken);
            }
        }
    }

    //----------------------------方向监听
    private void initOrientationListener()
    {
        // Any previous listener is disabled and dropped before a new one is built.
        setOrientationEventListenerEnable(false);
        orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI)
        {
            float  lastPictureDegree = -1;
            float  lastDeviceDegree = -1;
            @Override
            public void onOrientationChanged(int orientation)
            {
                // Raw sensor degrees are snapped to multiples of 90 with hysteresis, using the
                // previous snapped value.
                lastPictureDegree = CameraThread.checkPictureDegree(orientation, lastPictureDegree);

                // Device degree is the reverse of the picture degree, e.g. picture 90 gives device
                // 270.
                float deviceDegree = (360.0f - lastPictureDegree) % 360.0f;
                if (deviceDegree >= 0){
                    if(deviceDegree != lastDeviceDegree){

                        if (lastDeviceDegree == -1) {
                            lastDeviceDegree = 0;
                        }

                        float previousDegree = lastDeviceDegree;
                        float dd = deviceDegree;
                        float diff = 0;
                        //角度差超过180，如225-0=225--->360-225=135；最小角度摆动最大为180度，不能超过180度
                        if (previousDegree - dd < -180){
                            dd -= 360;
                        }
                        diff = previousDegree - dd;
                        if (diff > 180) {
                            dd = 360 - dd;
                        }

                        // The second argument is the picture degree plus 90, e.g. 0 becomes 90,
                        // and onScreenOrientationChanged stores it as screenOrientation.
                        CameraThread.this.onScreenOrientationChanged(orientation, (int) ((lastPictureDegree + 90) % 360), previousDegree, dd);//前一个角度、后一个角度
                        lastDeviceDegree = (360.0f - lastPictureDegree) % 360.0f;
                    }
                }
            }
        };
    }
    @Override
    public void setOrientationEventListenerEnable(boolean enable)
    {
        // Disabling also drops the listener, so enabling again needs initOrientationListener
        // first, as message 5 and onSurfaceViewCreate do.
        if (orientationListener != null && orientationListenerEnabled)
        {
            try {
                if (enable) {
                    orientationListener.enable();
                } else {
                    orientationListener.disable();
                    orientationListener = null;
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Rounds to a multiple of 90 using 45-degree buckets, where an odd bucket is bumped up, e.g.
     * 50 gives 90, 140 gives 180 and 320 gives 360, which becomes 0; the sign does not affect the
     * result.
     */
    public static float checkPictureDegree(float x)
    {
        float degree = 0;
        float z = Math.abs(x);
        if (z != 0) {
            int angle = (int) (z / 45.0f);
            if (angle % 2 != 0 && z % 45 >= 0) {
                angle += 1;
            }
            degree = angle * (x / z) * 45f;
        }
        return Math.abs(degree) % 360.0f;
    }
    /**
     * Adds hysteresis to the rounding above: from 0 or -1 a raw value below 60 or above 300 stays
     * 0, and from another degree d it is kept while raw lies between (d+300)%360 and (d+420)%360,
     * e.g. from 90 raw 140 stays 90 instead of 180.
     */
    public static float checkPictureDegree(float z, float degree){//dega当前角度，degree上一次角度
        float result;
        float angle;
        float x = Math.abs(z);
        if(x != 0){
            angle = (int) (x / 45.0f);
            if(angle % 2 != 0 && x %45 >= 0){
                angle += 1;
            }
            angle = angle * (z/x) *45.0f;
            angle = Math.abs(angle);
            float dega = angle % 360.0f;
            if(dega != degree){
                if(degree == -1 || degree == 0){
                    if(x > 300 || x < 60){
                        result = 0;
                        return result;
                    }
                }else{
                    if(x > (degree + 300)%360 && x < (degree+420)%360){
                        result = degree;
                        return result;
                    }
                }
            }
            result = dega;

        }else{
            result = degree = 0;
        }
        return result;
    }

    @Override
    public void setAutoFocusInterval(long millis) {
        // Non-positive values are ignored; the new interval applies from the next scheduled tick
        // or timeout.
        if(millis > 0) {
            autoFocusInterval = millis;
        }
    }

    private void scheduleAutoFocus(boolean loop)
    {
        // At most one loop tick is pending; without focus areas or a handler nothing is queued, so
        // looping never starts.
        if(focusAreaSupported && handler!=null){
            handler.removeMessages(3);
            if(loop){
                handler.sendEmptyMessageDelayed(3, autoFocusInterval);
            }
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback callback){
        previewCallback = callback;
    }
    public void setScreenOrientationChangeListener(ScreenOrientationChangeListener listener){
        screenOrientationChangeListener = listener;
    }
    @Override
    public void setCameraAllCallback(CameraAllCallback ipl_callback) {
        allCallback = ipl_callback;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera)
    {
        // Forwarded first, and then a successful result cancels the pending timeout.
        if(allCallback != null){
            allCallback.onAutoFocus(success, camera);
        }
        focusRetryPending = false;
        if(success && handler != null){
            handler.removeMessages(2);
        }
        // Only in-progress focus states are resolved: 27 restarts the loop and 28 takes the
        // deferred picture even when focus failed.
        if(focusState == 23 || focusState == 27 || focusState == 28)
        {
            int oldState = focusState;
            if(success){
                focusState = 24;
            }else {
                focusState = 25;
            }

            if(oldState == 27){
                scheduleAutoFocus(autoLoopFocus);
            }
            if(oldState == 28){
                maybeTakePicture();
            }
        }
    }
    @Override
    public void onError(int error, Camera camera)
    {
        logMessage("onError:" + error);
        cameraState = 1;
        // Error 100, the platform's camera-server-died code, triggers one reopen; a repeat while
        // lastErrorCode is already 100, and every other code, is forwarded instead.
        if(error == 100 && error != lastErrorCode){
            lastErrorCode = error;
            logMessage("onError: CAMERA ERROR SERVER DIED ->" + error);
            reopenCamera();
        }else if(allCallback != null){
            allCallback.onError(error, camera);
        }
    }
    @Override
    public void onPictureTaken(byte[] data, Camera camera)
    {
        cameraState = 3;

        // Types 1 to 3 stop the preview before the data is handled.
        if(takePictureType == 1 || takePictureType == 2 || takePictureType == 3){
            stopPreview();
        }
        if (data == null || data.length <= 0){
            cameraState = 5;
        }else{
            cameraState = 4;
            if(allCallback != null){
                allCallback.onPictureTaken(data, camera);
            }
        }
        // The camera is back to idle before the preview is restarted or released below, whatever
        // the data held.
        cameraState = 1;

        if(takePictureType == 1){ //拍完不再预览
        }else if(takePictureType == 2){ //连续拍
            startPreview();
        }else if(takePictureType == 3){
            releaseCamera();
        }else{
            // The legacy camera stops its preview after a capture, so the state is reset to
            // stopped to let startPreview pass its guard; type 1 leaves the preview stopped.
            previewState = 11;//可重新开启预览
            startPreview();
        }
    }
    @Override
    public void onPreviewFrame(byte[] data, Camera camera)
    {
        // The first frame moves the preview to state 14, which canTakePicture and zooming require.
        if (previewState != 14) {
            previewState = 14;
        }
        if (previewCallback != null)
        {
            previewCallback.onPreviewFrame(data, camera);
        }
        if (usePreviewBuffer)
        {
            // Returning the buffer lets the camera fill it with the next frame; without this the
            // single queued buffer is used up after one frame.
            camera.addCallbackBuffer(data);
        }
        if (data != null && data.length > 0)
        {
            if (usePreviewBuffer) {
                int size = 0;
                if (previewSize != null) {
                    size = previewSize.width * previewSize.height * 3 / 2;
                }
                if (previewBuffer == null || (size > 0 && (data.length != size))) { //系统回调buffer和我们初始化的buffer长度不一致，只能重新初始化一个
                    previewBuffer = new byte[size];
                }
            }
            if(allCallback != null){
                allCallback.onPreviewFrame(data,camera);
            }
        }
    }

    @Override
    public void onShutter()
    {
        // Resets focus to idle at the shutter, so the next capture focuses again.
        focusState = 21;
        if(allCallback != null){
            allCallback.onShutter();
        }
    }
    @Override
    public void onScreenOrientationChanged(int degree, int oral, float lastdeg, float diff)
    {
        // Stores the second argument, the snapped picture degree plus 90.
        screenOrientation = oral;
        if(screenOrientationChangeListener!=null){
            screenOrientationChangeListener.onScreenOrientationChanged(degree, oral, lastdeg, diff);
        }
        if(allCallback != null){
            allCallback.onScreenOrientationChanged(degree, oral, lastdeg, diff);
        }
    }

    //镜像
    public byte[] mirrorConver(byte[] orig,boolean vertical,boolean horizontal)
    {
        // Decodes the JPEG, flips it vertically and/or horizontally, and re-encodes it at quality
        // 100; empty or undecodable input is returned as is, and both flips together rotate the
        // image by 180.
        byte[] result = orig;
        if (orig != null && orig.length > 0) {
            getCameraParameters();
            cachedParameters.getPictureSize();
            Bitmap bitmap = BitmapFactory.decodeByteArray(orig, 0, orig.length);
            if(bitmap != null){
                Matrix matrix = new Matrix();
                if(vertical){
                    matrix.postScale(1,-1);
                }

                if(horizontal){
                    matrix.postScale(-1,1);
                }
                Bitmap flipped = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);

                bitmap.recycle();
                if(flipped!=null){
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    flipped.compress(Bitmap.CompressFormat.JPEG,100,os);
                    result = os.toByteArray();
                }
            }
        }
        return result;
    }
}
