/*
 * Keeps an ordered list of label views and turns each touch gesture into a click, a long click or
 * a drag on the label under the finger. addLabel and removeLabel maintain the list. onTouchEvent
 * picks the label on ACTION_DOWN through findLabel and tracks the gesture in the fields below
 * until UP or CANCEL. A down that misses every label returns false, so the framework sends the
 * rest of that gesture to the views beneath. Positions are compared in screen coordinates, and a
 * drag moves the label by the finger's total offset from the down point.
 */
package com.elnenor.kidscamera.photoedit.touch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer over a photo that takes the touches of its touch labels: a tap on a label
 * is a click, holding it a long click, and moving it drags the label over the photo. Touches
 * that miss every label are left to the views below (the stickers).
 */
public class OverlayView extends View {
    private final List<LabelView> mLabels = new ArrayList<>();
    private OnDrawableEventListener mOnDrawableEventListener;
    /**
     * Distance in pixels the finger may wander before a touch counts as a drag. It is read once
     * from the device configuration.
     */
    private final int mTouchSlop;

    /**
     * State of the current gesture: the label hit on down, the raw down point, the label's left
     * and top at that moment, and whether it has been dragged or long-pressed. A null mTouchLabel
     * means no gesture is tracked.
     */
    private LabelView mTouchLabel;
    private float mDownX, mDownY;
    private int mStartLeft, mStartTop;
    private boolean mMoved;
    private boolean mLongPressed;

    /**
     * Posted on down with the system long-press delay. It fires only if the gesture still has a
     * label and has not become a drag. Setting mLongPressed keeps later moves from dragging and
     * keeps UP from also sending a click.
     */
    private final Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTouchLabel != null && !mMoved) {
                mLongPressed = true;
                if (mOnDrawableEventListener != null) {
                    mOnDrawableEventListener.onLongClick(mTouchLabel);
                }
            }
        }
    };

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDrawableEventListener(OnDrawableEventListener listener) {
        mOnDrawableEventListener = listener;
    }

    public void addLabel(LabelView label) {
        // A label added twice is kept once, so it is hit-tested and removed only once.
        if (!mLabels.contains(label)) {
            mLabels.add(label);
        }
    }

    public void removeLabel(LabelView label) {
        mLabels.remove(label);
        // Dropping the gesture's label stops a drag or click from acting on an unlisted view. The
        // pending long-press callback then sees null and does nothing.
        if (mTouchLabel == label) {
            mTouchLabel = null;
        }
    }

    public boolean isNotContainLabel() {
        return mLabels.isEmpty();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates match getLocationOnScreen, which findLabel compares
                // against.
                mTouchLabel = findLabel(event.getRawX(), event.getRawY());
                if (mTouchLabel == null) {
                    return false;
                }
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                // The start position plus the total offset gives each new position, so truncation
                // does not build up over many moves. For example, a label at left 100 dragged 37.8
                // px is placed at 137.
                mStartLeft = mTouchLabel.getLeft();
                mStartTop = mTouchLabel.getTop();
                mMoved = false;
                mLongPressed = false;
                postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                // After a long press the label stays put. Moves are still consumed while a label
                // is held and ignored otherwise.
                if (mTouchLabel == null || mLongPressed) {
                    return mTouchLabel != null;
                }
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // Inside the slop square the touch may still be a tap or a long press. With a slop
                // of 16, a move of dx 10 and dy -12 stays here, while dx 20 starts the drag.
                if (!mMoved && Math.abs(dx) < mTouchSlop && Math.abs(dy) < mTouchSlop) {
                    return true;
                }
                mMoved = true;
                removeCallbacks(mLongPressRunnable);
                mTouchLabel.updateLocation(mStartLeft + (int) dx, mStartTop + (int) dy);
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(mLongPressRunnable);
                // A click needs a label, no drag and no long press; any other UP only ends the
                // gesture.
                if (mTouchLabel != null && !mMoved && !mLongPressed && mOnDrawableEventListener != null) {
                    mOnDrawableEventListener.onClick(mTouchLabel);
                }
                mTouchLabel = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPressRunnable);
                mTouchLabel = null;
                return true;
            default:
                // Other actions, such as a second pointer, are consumed only during a label
                // gesture and never move the label.
                return mTouchLabel != null;
        }
    }

    /*最上层（最后添加）的标签优先*/
    private LabelView findLabel(float rawX, float rawY) {
        int[] location = new int[2];
        for (int i = mLabels.size() - 1; i >= 0; i--) {
            LabelView label = mLabels.get(i);
            // A label detached from its container or not VISIBLE can't be hit, even while it is
            // still listed.
            if (label.getParent() == null || label.getVisibility() != VISIBLE) {
                continue;
            }
            label.getLocationOnScreen(location);
            // Left and top edges are inclusive and right and bottom edges exclusive, so a point on
            // the shared edge of two adjacent labels hits only one of them.
            if (rawX >= location[0] && rawX < location[0] + label.getWidth()
                    && rawY >= location[1] && rawY < location[1] + label.getHeight()) {
                return label;
            }
        }
        return null;
    }

    /**
     * onClick comes on the UP of a still tap, and onLongClick after the long-press timeout while
     * the finger is held still.
     */
    public interface OnDrawableEventListener {
        void onClick(LabelView label);

        void onLongClick(LabelView label);
    }
}
