/*
 * Once an animation ends, waits 500 ms on the activity's page handler and then sets the burst
 * overlay's background to color 0, which is fully transparent.
 */
package com.elnenor.kidscamera.camera.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BurstAnimEndListener extends AnimatorListenerAdapter {
	final CameraPreviewActivity activity;

	BurstAnimEndListener(CameraPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		activity.mPageHandler.postDelayed(() -> activity.burstAnimView.setBackgroundColor(0), 500L);
	}
}
