/*
 * Defers saveBitmapTask for a given File: create captures the activity and target file, and run
 * passes that File unchanged; this Runnable does no file access itself.
 */
package com.elnenor.kidscamera.camera.activity;

import java.io.File;

final class SaveBitmapRunnable implements Runnable
{
	private final CameraPreviewActivity activity;
	private final File file;

	private SaveBitmapRunnable(CameraPreviewActivity activity, File file)
	{
		this.activity = activity;
		this.file = file;
	}

	private static Runnable createInstance(CameraPreviewActivity activity, File file)
	{
		return new SaveBitmapRunnable(activity, file);
	}

	public static Runnable create(CameraPreviewActivity activity, File file)
	{
		return new SaveBitmapRunnable(activity, file);
	}

	@Override
	public void run()
	{
		activity.saveBitmapTask(file);
	}
}
