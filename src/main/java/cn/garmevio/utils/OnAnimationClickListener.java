/*
 * Shrinks a touched view while it is pressed and delivers the click only after it has grown back.
 * onTouch routes events to OnDown, OnUp, OnMove or OnCancel. A release inside the view runs
 * ss_clickAnimator, whose end calls onAnimationClick. A release outside the view, or a cancel,
 * runs ss_restoreAnimator. All three animators share one update listener that scales ss_view, and
 * ss_uiEnabled blocks touches while a release animation runs.
 */
package cn.garmevio.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public abstract class OnAnimationClickListener implements View.OnTouchListener {

    protected static final int MIN_DURATION = 100;

    /**
     * Hit area in view-local coordinates, reset to the view's size on every down.
     */
    protected Rect ss_clickRect;
    protected ValueAnimator ss_clickAnimator;
    protected int ss_clickDuration;
    protected float ss_scaleSmall;
    /**
     * False from the start to the end of the click or restore animation; onTouch ignores every
     * touch meanwhile.
     */
    protected boolean ss_uiEnabled;
    protected ValueAnimator ss_restoreAnimator;
    protected ValueAnimator.AnimatorUpdateListener ss_updateListener;
    public View ss_view;
    public ValueAnimator ss_touchAnimator;
    public int ss_touchDuration;
    /**
     * True between a down and its up or cancel; while it is set, touches from any other view
     * sharing this listener are ignored.
     */
    public boolean ss_isDown;

    public abstract void onAnimationClick(View view);

    public OnAnimationClickListener() {
        ss_scaleSmall = 0.94f;
        ss_clickDuration = 100;
        ss_touchDuration = 300;
        ss_uiEnabled = true;
        ss_isDown = false;

        ss_updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is applied to both axes of whichever view is in ss_view when the frame
                // runs, so the scaling stays uniform.
                Float value = (Float) animation.getAnimatedValue();
                ss_view.setScaleX((float)value);
                ss_view.setScaleY((float)value);
            }
        };

        ss_touchAnimator = ValueAnimator.ofFloat(1.0f, ss_scaleSmall);
        ss_touchAnimator.setDuration(ss_touchDuration);
        ss_touchAnimator.addUpdateListener(ss_updateListener);

        ss_clickAnimator = ValueAnimator.ofFloat(ss_scaleSmall, 1.0f);
        ss_clickAnimator.setDuration(ss_touchDuration);
        ss_clickAnimator.addUpdateListener(ss_updateListener);
        ss_clickAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                ss_uiEnabled = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // The click fires once the view is back at full size and before touches are
                // re-enabled.
                onAnimationClick(ss_view);
                ss_uiEnabled = true;
            }
        });
        ss_clickAnimator.setInterpolator(new DecelerateInterpolator());

        ss_restoreAnimator = ValueAnimator.ofFloat(ss_scaleSmall, 1.0f);
        ss_restoreAnimator.setDuration(ss_touchDuration);
        ss_restoreAnimator.addUpdateListener(ss_updateListener);
        ss_restoreAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                ss_uiEnabled = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ss_uiEnabled = true;
            }
        });

        ss_clickRect = new Rect(0,0,0,0);
    }

    protected void OnCancel(MotionEvent event) {
        ss_view.setPressed(false);
        ss_isDown = false;
        onRelease(ss_view);
        ss_touchAnimator.cancel();

        // The restore time is proportional to how far the view has shrunk: at scale 0.97, with
        // touchDuration 300 and scaleSmall 0.94, 0.03 * 300 / 0.06 gives about 150 ms, and a fully
        // shrunk view gets 300.
        int diff = (int) ((1f - ss_view.getScaleX()) *  ss_touchDuration / (1.0f - ss_scaleSmall));
        ss_restoreAnimator.setDuration(diff);
        ss_restoreAnimator.setFloatValues(ss_view.getScaleX(), 1.0f);
        ss_restoreAnimator.start();
    }

    protected void OnDown(MotionEvent event) {
        ss_view.setPressed(true);
        ss_isDown = true;
        // Left and top stay 0, so the rectangle matches the view's own bounds.
        ss_clickRect.right = ss_view.getWidth();
        ss_clickRect.bottom = ss_view.getHeight();

        onTouch(ss_view);
        ss_touchAnimator.start();
    }

    protected void OnMove(MotionEvent event) {
        // User override
    }

    protected void OnUp(MotionEvent event) {
        ss_view.setPressed(false);
        ss_isDown = false;
        // A release outside the view's bounds restores the scale without a click.
        if (isInClickArea((int) event.getX(), (int) event.getY())) {
            onRelease(ss_view);
            ss_touchAnimator.cancel();
            startClickAnimation(ss_view);
        } else {
            ss_touchAnimator.cancel();

            int diff = (int) ((1f - ss_view.getScaleX()) *  ss_touchDuration / (1.0f - ss_scaleSmall));
            ss_restoreAnimator.setDuration(diff);
            ss_restoreAnimator.setFloatValues(ss_view.getScaleX(), 1.0f);
            ss_restoreAnimator.start();
        }
    }

    protected Boolean isInClickArea(int x, int y) {
        // Rect.contains excludes the right and bottom edges and is false for an empty rect, such
        // as a view of zero width.
        return ss_clickRect.contains(x, y);
    }

    public void onRelease(View v) {}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!ss_uiEnabled) {
            // Returning false lets the view's own onTouchEvent handle the event.
            return false;
        }
        if (ss_view != v && ss_isDown) {
            return false;
        }

        // Several views may share this listener; it follows whichever view last passed the checks
        // above.
        ss_view = v;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                OnDown(event);
                break;

            case MotionEvent.ACTION_UP:
                OnUp(event);
                break;

            case MotionEvent.ACTION_MOVE:
                OnMove(event);
                break;

            case MotionEvent.ACTION_CANCEL:
                OnCancel(event);
                break;

            default:
                break;
        }
        // Consuming the event keeps the rest of the gesture coming to this listener.
        return true;
    }

    public void onTouch(View v ) {}

    public void setAnimDuration(int duration) {
        // The click duration is capped at MIN_DURATION: 250 gives click 100 and touch 250, while
        // 80 gives 80 for both.
        if (duration > MIN_DURATION) {
            ss_clickDuration = MIN_DURATION;
        } else {
            ss_clickDuration = duration;
        }
        ss_touchDuration = duration;

        ss_touchAnimator.setDuration(ss_touchDuration);
        ss_restoreAnimator.setDuration(ss_touchDuration);
        ss_clickAnimator.setDuration(ss_clickDuration);
    }

    public void setClickDuration(int duration) {
        if (duration > MIN_DURATION) {
            ss_clickDuration = MIN_DURATION;
        } else {
            ss_clickDuration = duration;
        }
        // startClickAnimation overwrites this raw value with one scaled from the capped
        // ss_clickDuration.
        ss_clickAnimator.setDuration(duration);
    }

    public void setTouchDuration(int duration) {
        ss_touchDuration = duration;
        ss_touchAnimator.setDuration(duration);
        ss_restoreAnimator.setDuration(duration);
    }

    public void setTouchScale(float scale) {
        // The new scale also sets the divisor 1 - scale in every duration formula, so it must
        // differ from 1.0.
        ss_scaleSmall = scale;
        ss_touchAnimator.setFloatValues(1.0f, scale);
        ss_restoreAnimator.setFloatValues(scale, 1.0f);
    }

    protected void startClickAnimation(View view) {
        ss_clickAnimator.setFloatValues(view.getScaleX(), 1.0f);
        // Same proportional timing using ss_clickDuration: released at full shrink 0.94 with the
        // default 100, it takes 100 ms; at 0.97 it takes about 50 ms.
        int diff = (int) ((1f - view.getScaleX()) *  ss_clickDuration / (1.0f - ss_scaleSmall));
        ss_clickAnimator.setDuration(diff);
        ss_clickAnimator.start();
    }
}
