/*
 * Defers initTickerTask on one CameraPreviewActivity behind a Runnable; nothing is checked or
 * cached, so each run repeats the initialization call in full.
 */
package com.elnenor.kidscamera.camera.activity;

final class TickerInitRunnable implements Runnable
{
	private final CameraPreviewActivity activity;

	private TickerInitRunnable(CameraPreviewActivity activity)
	{
		this.activity = activity;
	}

	private static Runnable createInstance(CameraPreviewActivity activity)
	{
		return new TickerInitRunnable(activity);
	}

	public static Runnable create(CameraPreviewActivity activity)
	{
		return new TickerInitRunnable(activity);
	}

	@Override
	public void run()
	{
		activity.initTickerTask();
	}
}
