/*
 * Listener with one method for camera opening and one for closing.
 */
package cn.garmevio.camera2;

public interface CameraCallback {

	void onCameraOpen();
	void onCameraClose();
}
