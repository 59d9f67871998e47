/*
 * Declares the operations a camera controller offers on top of android.hardware.Camera: opening,
 * reopening and switching camera ids, preview and picture size and orientation, exposure, zoom,
 * flash, focus and metering areas, and taking pictures. It also takes surface lifecycle
 * notifications and a CameraAllCallback for reporting back, and exposes handleInternalMsg so that
 * an outside Handler can pass messages in. Only signatures are given, so call order, threading and
 * how failures are reported are left to each implementation.
 */
package cn.garmevio.camera2;

import android.hardware.Camera;
import android.os.Message;
import android.view.MotionEvent;

import cn.garmevio.camera.CameraAllCallback;

import java.util.Map;

public interface ICamera {

	/**
	 * 相机错误类型: 相机被占用或无相机权限
	 */
	int CAMERA_ERROR_OCCUPIED_OR_NO_PERMISSION = 200;


	/**
	 * With no argument the caller does not choose which camera id is opened, while the overload
	 * below takes the id explicitly.
	 */
	void openCamera();

	void openCamera(int cameraId);

	void reopenCamera();

	void switchCamera();

	Camera getCamera();

	void patchPreviewAndPictureDegree();

	int patchPreviewDegree();

	int patchPictureDegree();

	boolean setExposureValue(int value);

	int getMinExposureValue();

	int getMaxExposureValue();

	int getExposureValue();

	float getExposureStep();

	Camera.Parameters getCameraParameters();

	void setPreviewSize(int width, int height);

	void setPreviewSize(int width, int height, int degree);

	void setPictureSize(int width, int height);

	void setPreviewOrientation(int orientation);


	void setPictureOrientation(int orientation);

	void setPreviewAndPictureSize(int width, int height);

	int getCurrentPreviewOrientation();

	int getCurrentPictureOrientation();

	Camera.Size getCurrentPreviewSize();

	int getCurrentCameraId();

	int getNextCameraId();

	boolean isFront();

	int getCurrentZoom();

	void setCameraZoom(int value);

	void setCameraZoomInOrOut(int factor);

	int getMaxZoom();

	boolean isZoomSupported();

	int getNumberOfCameras();

	void setAutoFocusInterval(long autoFocusInterval);

	boolean canTakePicture();

	int getFlashSupportedModeNums();

	int getCurrentFlashMode();

	void setFlashMode(String flashMode);

	void setFlashMode(String flashMode, boolean showToast);

	boolean isFlashSupported();

	boolean isSilenceOnTaken();

	void setSilenceOnTaken(boolean silenceOnTaken);

	void takePictureByType(int type);

	boolean isAutoExposureLock();

	void setAutoExposureLock(boolean autoExposureLock);

	boolean isFocusAreaSupported();

	int getMaxNumMeteringAreas();

	boolean isMeteringSupported();

	void setFocusAndMeteringArea(float left, float top, float right, float bottom);

	void setFocusAndMeteringArea(float left, float top, float right, float bottom, float weight);

	void setFocusOnTouch(MotionEvent event);

	void setFocusOnTouch(MotionEvent event, float weight);

	void justDoFocus();

	void autoFocus(boolean isTake);

	void setAutoFocus(boolean isTake);

	void setAutoLoopFocus(boolean isLoop);

	void setOnFocusFlashlight(boolean isOnAutoFocus);

	void setPreviewWithBuffer(boolean withBuffer);

	void setOrientationEventListenerEnable(boolean enable);

	Map<Integer, Camera.Size> getPreviewDataLenghts();


	/**
	 * The three surface hooks take no arguments, so an implementation must reach the surface it
	 * draws on by some other means.
	 */
	void onSurfaceViewCreate();

	void onSurfaceViewChange();

	void onSurfaceViewDestroy();

	void setCameraAllCallback(CameraAllCallback callback);


	void handleInternalMsg(Message msg);//用于外部代理handler用的

}
