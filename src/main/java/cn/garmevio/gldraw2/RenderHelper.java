package cn.garmevio.gldraw2;

import cn.garmevio.camera2.CameraHandler;

/**
 * Shared camera state between the preview page and the render thread: the camera handler of the
 * running CameraThread and the current picture and screen orientation.
 */
public class RenderHelper {

    /**
     * Picture rotation in degrees (0, 90, 180, 270) reported by the orientation listener.
     */
    public static int sPictureDegree;
    /**
     * Index of the screen orientation passed on to the colour filter.
     */
    public static int sScreenOrientationIndex;
    /**
     * Set when the camera was switched or reopened, so the render thread resets its texture
     * coordinates on the next frame.
     */
    public static boolean sCameraIsChange;
    /**
     * Size of the focus and metering area relative to the touch point.
     */
    public static float sCameraFocusRatio = 1.0f;

    /**
     * Set by CameraRenderView once its camera thread is ready, and cleared when that view is
     * destroyed.
     */
    private static CameraHandler sCameraHandler;

    public static CameraHandler getCameraHandler() {
        return sCameraHandler;
    }

    /**
     * Package-private, so only the view in this package publishes the handler.
     */
    static void setCameraHandler(CameraHandler handler) {
        sCameraHandler = handler;
    }
}
