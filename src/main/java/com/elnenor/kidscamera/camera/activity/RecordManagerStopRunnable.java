/*
 * Runs the static CameraPreviewActivity.onRecordManagerStopTask; with no state to hold, create
 * returns one shared instance instead of allocating per call.
 */
package com.elnenor.kidscamera.camera.activity;

final class RecordManagerStopRunnable implements Runnable
{
	private final static RecordManagerStopRunnable instance = new RecordManagerStopRunnable();

	private RecordManagerStopRunnable()
	{
	}

	public static Runnable create()
	{
		return instance;
	}

	@Override
	public void run()
	{
		CameraPreviewActivity.onRecordManagerStopTask();
	}
}
