/*
 * Turns touches on a view into slide callbacks and also passes every event to the supplied
 * GestureDetector. A press records the start point and clears the state kept for one gesture. Each
 * move measures its step from the previous position. When that step passes a small threshold and
 * the motion so far is mostly vertical, the move fires top or bottom and notes that a vertical
 * slide happened. On release or cancel, a long enough horizontal travel that also beats the
 * largest vertical spread fires left or right. dismissBrightBar follows if any vertical slide
 * fired. Every event is consumed.
 */
package com.elnenor.kidscamera.camera.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.elnenor.kidscamera.R;

public class MaskTouchListener implements View.OnTouchListener {
    private Context mContext = null;							//活动句柄
    private double FLING_MIN_DISTANCE;                      //最小移动距离
    private float startX = 0;									//手指按下时的X位置
    private float startY = 0;									//手指按下时的Y位置
    private float tempX = 0;									//记录每次移动的输出
    private float tempY = 0;
    /**
     * Largest vertical offset from the start point seen during this gesture; a horizontal swipe
     * must exceed it to count.
     */
    private float maxDistanceY;
    private boolean isChangeBrightness;
    private OnSlideListener mListener;                          //滑动回调
    private GestureDetector mGestureDetector;
    public interface OnSlideListener {
        void bottom();

        void top();

        void left();

        void right();

        void dismissBrightBar();
    }

    public MaskTouchListener(Context context, OnSlideListener listener, GestureDetector gestureDetector) {
        mContext = context;
        mListener = listener;
        mGestureDetector = gestureDetector;

        // Read once here, while the horizontal swipe threshold x30 is read again on every release.
        FLING_MIN_DISTANCE=context.getResources().getDimension(R.dimen.x1);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                tempX = startX;
                tempY = startY;
                maxDistanceY = 0;
                isChangeBrightness = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                float outX = event.getX();
                // Example with x30 at 30 px: a press at x=200 and a release at x=150 give 50 > 30,
                // so left fires if the vertical spread stayed under 50. Cancel is handled the same
                // as release.
                if (startX - outX > mContext.getResources().getDimension(R.dimen.x30) && Math.abs(startX - outX) > maxDistanceY) {
                    //往左滑超过阈值，且横向距离大于纵向最大距离
                    mListener.left();
                } else if (outX - startX > mContext.getResources().getDimension(R.dimen.x30) && Math.abs(startX - outX) > maxDistanceY) {
                    //往右滑超过阈值，且横向距离大于纵向最大距离
                    mListener.right();
                }
                if (isChangeBrightness) {
                    mListener.dismissBrightBar();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Distances use the previous move position, so the first MOVE after DOWN measures
                // from the down position.
                float verticalDistance=Math.abs(tempY - startY);
                float horizontalDistance=Math.abs(tempX - startX);

                if(maxDistanceY<verticalDistance){
                    maxDistanceY=verticalDistance;
                }

                // Both tests measure this step against the threshold and require the offset so far
                // to be mostly vertical. On the first move both offsets are 0, so neither test
                // fires. Example: press at (100,100), then move to (102,120) and then to
                // (103,140). The second move has a vertical offset of 20 against a horizontal one
                // of 2 and a step of 20 px, so bottom fires.
                if (event.getY() - tempY > FLING_MIN_DISTANCE && verticalDistance>horizontalDistance) {
                    //往下滑
                    isChangeBrightness=true;
                    mListener.bottom();
                }

                if (tempY - event.getY() > FLING_MIN_DISTANCE && verticalDistance>horizontalDistance) {
                    //往上滑
                    isChangeBrightness=true;
                    mListener.top();
                }

                // Saved after the tests so the next move measures its step from this point.
                tempX = event.getX();
                tempY = event.getY();
                break;
        }
        return true;
    }
}
