package com.elnenor.kidscamera.camera.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the burst overlay's background 500 ms after the animation finishes.
 */
class CameraPreviewActivity$16 extends AnimatorListenerAdapter {
	final CameraPreviewActivity outer;

	CameraPreviewActivity$16(CameraPreviewActivity activity) {
		this.outer = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// Color 0 is fully transparent, so this hides the overlay without removing it.
		outer.mPageHandler.postDelayed(() -> outer.burstAnimView.setBackgroundColor(0), 500L);
	}
}
