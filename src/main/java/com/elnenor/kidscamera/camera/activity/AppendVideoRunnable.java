/*
 * Wraps a call to appendVideoTask on one CameraPreviewActivity in a Runnable, so the call happens
 * only when the holder invokes run, and again on each run.
 */
package com.elnenor.kidscamera.camera.activity;

final class AppendVideoRunnable implements Runnable
{
	private final CameraPreviewActivity activity;

	private AppendVideoRunnable(CameraPreviewActivity activity)
	{
		this.activity = activity;
	}

	private static Runnable createInstance(CameraPreviewActivity activity)
	{
		return new AppendVideoRunnable(activity);
	}

	public static Runnable create(CameraPreviewActivity activity)
	{
		return new AppendVideoRunnable(activity);
	}

	@Override
	public void run()
	{
		activity.appendVideoTask();
	}
}
