/*
 * Wraps CameraPreviewActivity.initViewStep2 in a Runnable, so that step runs only when the holder
 * calls run, apart from the code that created it; each run repeats the call.
 */
package com.elnenor.kidscamera.camera.activity;

final class InitViewStep2Runnable implements Runnable
{
	private final CameraPreviewActivity activity;

	private InitViewStep2Runnable(CameraPreviewActivity activity)
	{
		this.activity = activity;
	}

	private static Runnable createInstance(CameraPreviewActivity activity)
	{
		return new InitViewStep2Runnable(activity);
	}

	public static Runnable create(CameraPreviewActivity activity)
	{
		return new InitViewStep2Runnable(activity);
	}

	@Override
	public void run()
	{
		activity.initViewStep2();
	}
}
