/*
 * Wraps CameraPreviewActivity.nestedStep15 in a Runnable, so the step runs only when the holder
 * calls run; the instance keeps only the activity and repeats the call each run.
 */
package com.elnenor.kidscamera.camera.activity;

final class NestedStep15Runnable implements Runnable
{
	private final CameraPreviewActivity activity;

	private NestedStep15Runnable(CameraPreviewActivity activity)
	{
		this.activity = activity;
	}

	private static Runnable createInstance(CameraPreviewActivity activity)
	{
		return new NestedStep15Runnable(activity);
	}

	public static Runnable create(CameraPreviewActivity activity)
	{
		return new NestedStep15Runnable(activity);
	}

	@Override
	public void run()
	{
		activity.nestedStep15();
	}
}
