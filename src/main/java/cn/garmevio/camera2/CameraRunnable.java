/*
 * A task run against a CameraThread, with an optional ResultCallback to receive its result.
 */
package cn.garmevio.camera2;

public abstract class CameraRunnable {

	protected ResultCallback mResultCallback;

	public CameraRunnable() {
	}

	public CameraRunnable(ResultCallback callback) {
		mResultCallback = callback;
	}

	abstract void run(CameraThread camera);
}
