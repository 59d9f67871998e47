/*
 * Package-private fling callback with the gesture's start and end events and its velocities.
 */
package cn.garmevio.photoview;

import android.view.MotionEvent;

@Deprecated
interface OnSingleFlingListener
{        
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,  
            float velocityY);
}
