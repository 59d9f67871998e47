/*
 * Runs on the render thread to give the filter manager a new preview aspect ratio. In video or GIF
 * mode, it then re-enables that mode's record button 1.5 seconds later, through the activity's
 * page handler.
 */
package com.elnenor.kidscamera.camera.activity;

import cn.garmevio.gldraw2.RenderRunnable;
import cn.garmevio.gldraw2.RenderThread;
import com.elnenor.kidscamera.camera.config.CreateConstants;

class PreviewRatioRenderRunnable implements RenderRunnable {
	final CameraPreviewActivity activity;
	final float ratio;

	PreviewRatioRenderRunnable(CameraPreviewActivity activity, float ratio) {
		this.activity = activity;
		this.ratio = ratio;
	}

	@Override
	public void run(RenderThread renderThread) {
		// When no filter manager exists yet, nothing is applied, and neither record button is
		// re-enabled.
		if (renderThread.getFilterManager() != null) {
			// The inverse of the ratio is passed, so 0.75 becomes about 1.333; a ratio of 0 gives
			// Infinity rather than an exception.
			renderThread.getFilterManager().setRatioAndOrientation(1.0F / this.ratio, 0, 0);
			// Re-enable the record button of the current mode once the new ratio has settled
			if (activity.mediaMode == CreateConstants.MEDIA_TYPE_VIDEO) {
				activity.mPageHandler.postDelayed(() -> activity.mRbRecord.setisClickable(true), 1500L);
			} else if (activity.mediaMode == CreateConstants.MEDIA_TYPE_GIF) {
				activity.mPageHandler.postDelayed(() -> activity.mGifRecord.setisClickable(true), 1500L);
			}
		}
	}
}
