package cn.garmevio.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Plain wrapper around android.hardware.Camera for the simple preview views (CameraView,
 * CameraGLView): it opens the camera when the view's surface exists, previews into the view's
 * SurfaceHolder or SurfaceTexture and releases the camera when the surface goes. Calls run on the
 * caller's thread.
 */
public class CameraWrapper {

	/**
	 * The view side: where the preview goes, and a way to ask the view for a new layout once the
	 * preview size is known.
	 */
	public interface CameraSurfaceView {
		SurfaceHolder getSurfaceHolder();

		SurfaceTexture getSurfaceTexture();

		void requestView();
	}

	private final Context context;
	private final CameraSurfaceView surfaceView;
	private Camera camera;
	private int currentCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
	/**
	 * -1 means the rotation is worked out from the camera and screen whenever a camera is opened.
	 */
	private int previewOrientation = -1;
	/**
	 * Stops a second startPreview from starting the same camera again. It is cleared whenever the
	 * preview stops or the camera is released.
	 */
	private boolean previewing;

	public CameraWrapper(Context context, CameraSurfaceView surfaceView) {
		this.context = context;
		this.surfaceView = surfaceView;
	}

	public int getCurrentCameraId() {
		return currentCameraId;
	}

	public Camera.Size getCurrentPreviewSize() {
		if (camera == null) {
			return null;
		}
		try {
			return camera.getParameters().getPreviewSize();
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}

	// surface events
	public void onSurfaceViewCreate() {
		openCamera();
	}

	public void onSurfaceViewChange() {
		if (camera == null) {
			openCamera();
		}
		// Restarting picks up the changed surface. requestView comes after, once the preview size
		// can be read.
		stopPreview();
		startPreview();
		surfaceView.requestView();
	}

	public void onSurfaceViewDestory() {
		stopPreview();
		releaseCamera();
	}

	/**
	 * Works out and applies the preview rotation for the current camera and screen rotation;
	 * returns the degrees applied.
	 */
	public int patchPreviewDegree() {
		int degree = computeDisplayOrientation();
		setPreviewOrientation(degree);
		return degree;
	}

	/**
	 * -1 uses the rotation worked out from the camera and screen.
	 */
	public void setPreviewOrientation(int degree) {
		if (degree < 0) {
			degree = computeDisplayOrientation();
		}
		previewOrientation = degree;
		if (camera != null) {
			try {
				camera.setDisplayOrientation(degree);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	public void switchCamera() {
		int count = Camera.getNumberOfCameras();
		if (count < 2) {
			return;
		}
		stopPreview();
		releaseCamera();
		// Cycles through the camera ids. For example, with 3 cameras, id 2 goes back to 0.
		currentCameraId = (currentCameraId + 1) % count;
		openCamera();
		startPreview();
	}

	public void startPreview() {
		if (camera == null) {
			openCamera();
		}
		if (camera == null || previewing) {
			return;
		}
		try {
			SurfaceHolder holder = surfaceView.getSurfaceHolder();
			SurfaceTexture texture = surfaceView.getSurfaceTexture();
			if (holder != null) {
				camera.setPreviewDisplay(holder);
			} else if (texture != null) {
				camera.setPreviewTexture(texture);
			} else {
				// With no surface yet, previewing stays false, so a later call tries again.
				return;
			}
			camera.startPreview();
			previewing = true;
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			try {
				camera.stopPreview();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		// Cleared even when stopPreview throws, so the next startPreview does not skip.
		previewing = false;
	}

	private void openCamera() {
		if (camera != null) {
			return;
		}
		try {
			// Camera.open throws when the camera is busy or unavailable. camera then stays null,
			// and every caller checks for that.
			camera = Camera.open(currentCameraId);
		} catch (RuntimeException e) {
			e.printStackTrace();
			camera = null;
			return;
		}
		if (camera == null) {
			return;
		}
		try {
			Camera.Parameters params = camera.getParameters();
			List<String> focusModes = params.getSupportedFocusModes();
			if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(params);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		// Applies the kept rotation (or the worked-out one when it is -1) to each newly opened
		// camera, for example after switchCamera.
		setPreviewOrientation(previewOrientation);
	}

	private void releaseCamera() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
		previewing = false;
	}

	private int computeDisplayOrientation() {
		Camera.CameraInfo info = new Camera.CameraInfo();
		try {
			Camera.getCameraInfo(currentCameraId, info);
		} catch (RuntimeException e) {
			// Falls back to 90 degrees when the camera info cannot be read.
			return 90;
		}
		int degrees = 0;
		// A context that is not an Activity counts as screen rotation 0.
		if (context instanceof Activity) {
			int rotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
			switch (rotation) {
				case Surface.ROTATION_90:
					degrees = 90;
					break;
				case Surface.ROTATION_180:
					degrees = 180;
					break;
				case Surface.ROTATION_270:
					degrees = 270;
					break;
				default:
					degrees = 0;
					break;
			}
		}
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// The front camera is mirrored, so its angle is counted the other way. For example,
			// orientation 270 on a screen at 90 gives (270+90)%360 = 0, then 0. A back camera at
			// 90 on a screen at 0 gives 90.
			int result = (info.orientation + degrees) % 360;
			return (360 - result) % 360;
		}
		return (info.orientation - degrees + 360) % 360;
	}
}
