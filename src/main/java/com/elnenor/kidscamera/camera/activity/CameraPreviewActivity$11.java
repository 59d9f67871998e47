package com.elnenor.kidscamera.camera.activity;

import cn.garmevio.gldraw2.RenderRunnable;
import cn.garmevio.gldraw2.RenderThread;

/**
 * Render-thread task that applies a new preview ratio, then re-enables the record button of the
 * current media mode.
 */
class CameraPreviewActivity$11 implements RenderRunnable {
	final CameraPreviewActivity outer;
	final float ratio;

	CameraPreviewActivity$11(CameraPreviewActivity activity, float ratio) {
		this.outer = activity;
		this.ratio = ratio;
	}

	@Override
	public void run(RenderThread renderThread) {
		// When the filter manager is null, nothing runs, including the re-enable below, so the
		// button stays unclickable.
		if (renderThread.getFilterManager() != null) {
			// Passes the inverse of the ratio, so a ratio of 0.75 is sent as about 1.333; a ratio
			// of zero gives infinity.
			renderThread.getFilterManager().setRatioAndOrientation(1.0F / this.ratio, 0, 0);
			// Re-enable the record button of the current mode once the new ratio has settled
			if (outer.mediaMode == 2) {
				// Posted to the page handler instead of being set here, because the view is
				// touched and the delay is 1500 ms.
				outer.mPageHandler.postDelayed(() -> outer.mRbRecord.setisClickable(true), 1500L);
			} else if (outer.mediaMode == 3) {
				outer.mPageHandler.postDelayed(() -> outer.mGifRecord.setisClickable(true), 1500L);
			}
		}
	}
}
