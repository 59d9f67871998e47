/*
 * Plain Runnable tied to one activity that calls its _lambda$onRecordMangerTime$7 when run;
 * lambdaFactory$ creates a separate instance for each call.
 */
package com.elnenor.kidscamera.camera.activity;

final class RecordTimeRunnable implements Runnable {

	private final CameraPreviewActivity activity;

	private RecordTimeRunnable(CameraPreviewActivity activity) {
		this.activity = activity;
	}

	private static Runnable get$Lambda(CameraPreviewActivity activity) {
		return new RecordTimeRunnable(activity);
	}

	public static Runnable lambdaFactory$(CameraPreviewActivity activity) {
		return new RecordTimeRunnable(activity);
	}

	@Override
	public void run() {
		activity._lambda$onRecordMangerTime$7();
	}
}
