/*
 * Adds long-press detection to a click listener that animates on press. OnDown attaches
 * ss_touchListener to the press animator. When that animation ends, a delayed task fires onRelease
 * and onLongClick if the finger is still down and long clicks are enabled. After that, OnUp skips
 * the normal click and onTouch passes on the rest of the gesture.
 */
package cn.garmevio.recycleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import cn.garmevio.utils.OnAnimationClickListener;

public abstract class OnDragClickListener extends OnAnimationClickListener {
	protected boolean ss_isLongClick = false;
	protected int ss_longClickDuration = 500;
	protected boolean ss_longClickable = false;
	protected Handler ss_handler = new Handler();
	protected Animator.AnimatorListener ss_touchListener = new AnimatorListenerAdapter() {
		@Override
		public void onAnimationStart(Animator animation) {

		}

		@Override
		public void onAnimationEnd(Animator animation) {
			ss_touchAnimator.removeListener(this);
			// The press animation counts toward the long-press time: with 500 ms and a 200 ms
			// animation the task waits 300 ms more, and never less than zero.
			int duration = ss_longClickDuration > ss_touchDuration ? ss_longClickDuration - ss_touchDuration : 0;
			ss_handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (ss_isDown && ss_longClickable) {
						ss_isLongClick = true;
						ss_view.setPressed(false);
						ss_isDown = false;
						onRelease(ss_view);
						onLongClick(ss_view);
					}
				}
			}, duration);
		}
	};

	protected abstract void onLongClick(View v);

	@Override
	protected void OnCancel(MotionEvent event) {
		ss_touchAnimator.removeListener(ss_touchListener);
		super.OnCancel(event);
	}

	@Override
	protected void OnDown(MotionEvent event) {
		ss_isLongClick = false;
		ss_touchAnimator.removeAllListeners();
		ss_touchAnimator.addListener(ss_touchListener);
		super.OnDown(event);
	}

	@Override
	protected void OnUp(MotionEvent event) {
		ss_touchAnimator.removeListener(ss_touchListener);
		if (! ss_isLongClick) {
			super.OnUp(event);
		}
	}

	public void onReStore() {
		ss_touchAnimator.cancel();
		// The restore time is proportional to how far the view is pressed: a 200 ms press, small
		// scale 0.9 and current scale 0.95 give about 100 ms.
		ss_restoreAnimator.setDuration((int) ((float) ss_touchDuration * (1 - ss_view.getScaleX()) / (1 - ss_scaleSmall)));
		ss_restoreAnimator.setFloatValues(ss_view.getScaleX(), 1f);
		ss_restoreAnimator.start();
	}

	public void setLongClickDuration(int ss_longClickDuration) {
		this.ss_longClickDuration = ss_longClickDuration;
	}

	public void setLongClickable(boolean ss_longClickable) {
		this.ss_longClickable = ss_longClickable;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Once a long click has fired, every event other than a new DOWN returns false without
		// reaching the superclass.
		boolean isConsume = event.getAction() != MotionEvent.ACTION_DOWN && ss_isLongClick;
		return isConsume ? false : super.onTouch(v, event);
	}
}
