/*
 * Countdown indicator that fills a pie wedge clockwise from 12 o'clock over a translucent disc as
 * time runs from 0 to totalTime milliseconds. A linear ValueAnimator produces the elapsed time.
 * Each update stores it in nowTime, turns it into a sweep angle, reports it to the tick listener
 * and redraws. The timeout listener fires when the end value is reached. deleteTime cancels the
 * run, and continueTime restarts from the saved nowTime, so the two pair up as pause and resume.
 */
package com.elnenor.kidscamera.splash.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.elnenor.kidscamera.R;

public class TimeCircleView extends View {
    private static final String TAG = TimeCircleView.class.getSimpleName();
    private Paint paint;
    private Paint bgPaint;
    private float swipAngle = 0;
    private int swipColor = Color.GRAY;
    private int leftColor;
    private float totalTime;
    private int mWidth;
    private int mHeight;
    private ValueAnimator valueAnimator;

    public TimeCircleView(Context context) {
        this(context, null);
    }

    public TimeCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index within the TimeCircleView styleable: index 0 is the sweep
        // colour and index 1 is the total time, which defaults to 5000 ms.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeCircleView);
        swipColor = typedArray.getColor(0, context.getResources().getColor(R.color.kids_color_fff994));
        totalTime = typedArray.getFloat(1, 5 * 1000);
        typedArray.recycle();
        paint = new Paint();
        paint.setColor(swipColor);
        paint.setAntiAlias(true);

        bgPaint =new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(context.getResources().getColor(R.color.kids_color_66000000));
    }

    public void setTotalTime(float totalTime) {
        this.totalTime = totalTime;
        Log.i(TAG, "setTotalTime: " + totalTime);
    }

    public void start() {
        // Clears the wedge from any earlier run before the next animator update redraws it.
        swipAngle = 0;
        startAnim(0, totalTime);
    }
    public void continueTime(){
        // Resumes from the last reported time with only the remaining span as duration: after a
        // pause at 2000 of 5000 ms, the wedge finishes in 3000 ms.
        startAnim(nowTime, totalTime);
    }

    private float nowTime;
    private void startAnim(float startTime, final float endTime){
        // A start past the end aborts; an equal start and end still runs with zero duration.
        if(endTime-startTime<0){
            return;
        }
        if(valueAnimator!=null&&valueAnimator.isRunning()){
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(startTime,  endTime);
        // The duration equals the value range, so the animated value advances by one per
        // millisecond and always equals the elapsed time.
        valueAnimator.setDuration((long) (endTime-startTime));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                nowTime = animatedValue;
                // The angle uses the current totalTime rather than the captured endTime: for
                // example, 2500 of 5000 ms gives 180 degrees.
                swipAngle = (float) ((animatedValue/totalTime)*360);
               if(onTimeChangeListener!=null){
                   onTimeChangeListener.timeTickListener(animatedValue);
               }
               // Fires only when the animated value is exactly endTime, so a run stopped through
               // deleteTime reports no timeout.
               if(animatedValue==endTime){
                   if(onTimeOutListener!=null){
                       onTimeOutListener.timeOutListener(true);
                   }
               }
                invalidate();
            }
        });
        valueAnimator.start();
    }


    /**
     * 停止计时动画
     */
    public void deleteTime() {
        // nowTime is left as it was, which is what lets continueTime pick up from this point.
        if(valueAnimator!=null&&valueAnimator.isRunning()){
            valueAnimator.cancel();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Raw spec sizes are saved whatever the mode, and onDraw centres the circle on them.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radius is half the smaller side, so the circle fits inside a non-square view: 120x80
        // gives radius 40 centred at (60, 40).
        int round = Math.min(mWidth / 2, mHeight / 2);
        int centX = mWidth /2;
        int centY = mHeight/2;
        RectF rectF = new RectF(centX -round,centY-round,centX+round,centY+round);
        // The background disc is one pixel smaller than the arc's bounds, so the coloured wedge
        // covers its outer edge.
        canvas.drawCircle(centX,centY,round-1,bgPaint);
        // 270 degrees is the top of the circle, and a positive sweep runs clockwise; useCenter
        // true draws a filled pie slice rather than a thin arc.
        canvas.drawArc(rectF,270,swipAngle,true,paint);
    }

    private OnTimeOutListener onTimeOutListener;
    public interface OnTimeOutListener{
        /**
         * Called with true once the countdown reaches its end value.
         */
        void timeOutListener(boolean isTimeOut);
    }

    public void setTimeOutListener(OnTimeOutListener onTimeOutListener) {
        this.onTimeOutListener = onTimeOutListener;
    }

    private OnTimeChangeListener onTimeChangeListener;
    public interface OnTimeChangeListener{
        /**
         * Receives the elapsed time in milliseconds on each animation frame.
         */
        void timeTickListener(float time);
    }

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener;
    }

}
