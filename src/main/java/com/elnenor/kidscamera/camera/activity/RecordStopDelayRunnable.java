/*
 * Plain Runnable that holds an activity and a text and, when run on whatever thread executes it,
 * passes the text to _lambda$onRecordMangerStop$10; each factory call creates a new instance.
 */
package com.elnenor.kidscamera.camera.activity;

final class RecordStopDelayRunnable implements Runnable {

	private final CameraPreviewActivity activity;
	private final String text;

	private RecordStopDelayRunnable(CameraPreviewActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	private static Runnable get$Lambda(CameraPreviewActivity activity, String text) {
		return new RecordStopDelayRunnable(activity, text);
	}

	public static Runnable lambdaFactory$(CameraPreviewActivity activity, String text) {
		return new RecordStopDelayRunnable(activity, text);
	}

	@Override
	public void run() {
		activity._lambda$onRecordMangerStop$10(text);
	}
}
