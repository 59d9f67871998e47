/*
 * Defers a sticker choice: create captures the sticker string, and run later passes it, null
 * included, to the static CameraPreviewActivity.actStickerSelectStickerTask.
 */
package com.elnenor.kidscamera.camera.activity;

final class ActStickerSelectRunnable implements Runnable
{
	private final String sticker;

	private ActStickerSelectRunnable(String sticker)
	{
		this.sticker = sticker;
	}

	private static Runnable createInstance(String sticker)
	{
		return new ActStickerSelectRunnable(sticker);
	}

	public static Runnable create(String sticker)
	{
		return new ActStickerSelectRunnable(sticker);
	}

	@Override
	public void run()
	{
		CameraPreviewActivity.actStickerSelectStickerTask(sticker);
	}
}
