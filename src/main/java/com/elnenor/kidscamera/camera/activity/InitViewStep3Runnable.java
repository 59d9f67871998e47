/*
 * Wraps CameraPreviewActivity.initViewStep3 in a Runnable, so that step runs only when the holder
 * calls run, apart from the code that created it; each run repeats the call.
 */
package com.elnenor.kidscamera.camera.activity;

final class InitViewStep3Runnable implements Runnable
{
	private final CameraPreviewActivity activity;

	private InitViewStep3Runnable(CameraPreviewActivity activity)
	{
		this.activity = activity;
	}

	private static Runnable createInstance(CameraPreviewActivity activity)
	{
		return new InitViewStep3Runnable(activity);
	}

	public static Runnable create(CameraPreviewActivity activity)
	{
		return new InitViewStep3Runnable(activity);
	}

	@Override
	public void run()
	{
		activity.initViewStep3();
	}
}
