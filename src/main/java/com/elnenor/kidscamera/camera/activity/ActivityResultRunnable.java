/*
 * Packs the arguments of an activity-result callback so they can run later: create stores the
 * activity, two strings and a flag, and run forwards them to onActivityResultTask.
 */
package com.elnenor.kidscamera.camera.activity;

final class ActivityResultRunnable implements Runnable
{
	private final CameraPreviewActivity activity;
	private final String first;
	private final boolean flag;
	private final String second;

	private ActivityResultRunnable(CameraPreviewActivity activity, String first, boolean flag, String second)
	{
		this.activity = activity;
		this.first = first;
		this.flag = flag;
		this.second = second;
	}

	private static Runnable createInstance(CameraPreviewActivity activity, String first, boolean flag, String second)
	{
		return new ActivityResultRunnable(activity, first, flag, second);
	}

	public static Runnable create(CameraPreviewActivity activity, String first, boolean flag, String second)
	{
		return new ActivityResultRunnable(activity, first, flag, second);
	}

	@Override
	public void run()
	{
		// The order is first, flag, second, matching the factory's parameters; swapping the two
		// strings would still compile because both are String.
		activity.onActivityResultTask(first, flag, second);
	}
}
