/*
 * Wraps a deferred view-setup call in a Runnable; run calls initViewStep4 on the activity, not a
 * method named after this class's step number.
 */
package com.elnenor.kidscamera.camera.activity;

final class NestedStep4Runnable implements Runnable
{
	private final CameraPreviewActivity activity;

	private NestedStep4Runnable(CameraPreviewActivity activity)
	{
		this.activity = activity;
	}

	private static Runnable createInstance(CameraPreviewActivity activity)
	{
		return new NestedStep4Runnable(activity);
	}

	public static Runnable create(CameraPreviewActivity activity)
	{
		return new NestedStep4Runnable(activity);
	}

	@Override
	public void run()
	{
		activity.initViewStep4();
	}
}
