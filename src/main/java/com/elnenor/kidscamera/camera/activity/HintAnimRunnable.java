/*
 * Defers CameraPreviewActivity.hintShowAndDisAnimTask behind a Runnable; the activity is fixed per
 * instance, and each run repeats the task with no state kept between runs.
 */
package com.elnenor.kidscamera.camera.activity;

final class HintAnimRunnable implements Runnable
{
	private final CameraPreviewActivity activity;

	private HintAnimRunnable(CameraPreviewActivity activity)
	{
		this.activity = activity;
	}

	private static Runnable createInstance(CameraPreviewActivity activity)
	{
		return new HintAnimRunnable(activity);
	}

	public static Runnable create(CameraPreviewActivity activity)
	{
		return new HintAnimRunnable(activity);
	}

	@Override
	public void run()
	{
		activity.hintShowAndDisAnimTask();
	}
}
