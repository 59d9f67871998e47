/*
 * Defers nestedStep9 with a string argument: create captures the activity and text, and run passes
 * that text, null or empty included, to the activity without checking it.
 */
package com.elnenor.kidscamera.camera.activity;

final class NestedStep9Runnable implements Runnable
{
	private final CameraPreviewActivity activity;
	private final String text;

	private NestedStep9Runnable(CameraPreviewActivity activity, String text)
	{
		this.activity = activity;
		this.text = text;
	}

	private static Runnable createInstance(CameraPreviewActivity activity, String text)
	{
		return new NestedStep9Runnable(activity, text);
	}

	public static Runnable create(CameraPreviewActivity activity, String text)
	{
		return new NestedStep9Runnable(activity, text);
	}

	@Override
	public void run()
	{
		activity.nestedStep9(text);
	}
}
