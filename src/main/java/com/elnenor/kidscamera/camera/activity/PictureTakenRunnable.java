/*
 * Hands picture bytes to onPictureTakenTask later: the array is stored by reference, not copied,
 * so any writes to it before run executes change what the task receives.
 */
package com.elnenor.kidscamera.camera.activity;

final class PictureTakenRunnable implements Runnable
{
	private final CameraPreviewActivity activity;
	private final byte[] data;

	private PictureTakenRunnable(CameraPreviewActivity activity, byte[] data)
	{
		this.activity = activity;
		this.data = data;
	}

	private static Runnable createInstance(CameraPreviewActivity activity, byte[] data)
	{
		return new PictureTakenRunnable(activity, data);
	}

	public static Runnable create(CameraPreviewActivity activity, byte[] data)
	{
		return new PictureTakenRunnable(activity, data);
	}

	@Override
	public void run()
	{
		activity.onPictureTakenTask(data);
	}
}
