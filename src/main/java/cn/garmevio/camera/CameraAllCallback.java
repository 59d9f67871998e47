package cn.garmevio.camera;

import android.hardware.Camera;

/**
 * All camera events in one listener: focus, errors, pictures, preview frames, shutter and screen
 * orientation changes.
 */
public interface CameraAllCallback extends Camera.AutoFocusCallback, Camera.ErrorCallback,
        Camera.PictureCallback, Camera.PreviewCallback, Camera.ShutterCallback {

    /**
     * @param screenOrientation rotation of the screen (0/90/180/270)
     * @param rotateDegree      rotation the picture needs
     */
    void onScreenOrientationChanged(int screenOrientation, int rotateDegree, float lockCenterX, float lockCenterY);
}
