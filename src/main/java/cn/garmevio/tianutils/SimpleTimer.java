package cn.garmevio.tianutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Calls a listener every interval (ms) on the thread that made the timer (the main thread when made
 * off a looper-less thread), count times, or until Cancel. OnTimer gets the ms since the last tick.
 */
public class SimpleTimer {

    public interface TimerEventListener {
        void OnTimer(int dt);
    }

    private final Handler mHandler;
    private final int mInterval;
    private int mCount;
    private final TimerEventListener mListener;
    private long mLastTime;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // A tick already queued when Cancel ran does nothing.
            if (!mRunning) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // dt is measured rather than assumed, so it includes any delay in the message queue.
            int dt = (int) (now - mLastTime);
            mLastTime = now;
            // Decided before the listener runs, so Cancel inside OnTimer also removes the next
            // tick posted below.
            mCount--;
            if (mCount <= 0) {
                mRunning = false;
            } else {
                mHandler.postDelayed(this, mInterval);
            }
            if (mListener != null) {
                mListener.OnTimer(dt);
            }
        }
    };

    public SimpleTimer(int interval, int count, TimerEventListener listener) {
        Looper looper = Looper.myLooper();
        mHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
        mInterval = interval;
        mCount = count;
        mListener = listener;
    }

    public void Start() {
        // The count is never reset, so a timer that has used up its ticks cannot start again.
        if (mRunning || mCount <= 0) {
            return;
        }
        mRunning = true;
        mLastTime = SystemClock.uptimeMillis();
        mHandler.postDelayed(mTick, mInterval);
    }

    public void Cancel() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }
}
