/*
 * Draws a round capture button as a light background circle with a rounded-square center and an
 * icon, and runs a press, start, record and finish cycle from touches and a timer. onTouchEvent
 * turns press, drag-out and release into pauseAction calls when idle or recordAction calls when
 * recording. These start ValueAnimators that call touchAnim and recordAnim on the BackCircle and
 * CenterButton helpers, which resize the geometry that onDraw paints. A release while idle plays
 * the grow animation, whose end sets isRecording and calls onStart; toStart must then be called to
 * run MyTimer, which adds 10 ms per tick and finishes at totalMs. After a finish, touches are
 * ignored until reset is called.
 */
package com.elnenor.kidscamera.camera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elnenor.kidscamera.R;

import frame.utils.MatrixUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 拍摄按钮
 */

public class GifButton extends View {
    private static final String TAG = "fuck";
    /**
     * Created on the thread that builds the view, so timer ticks posted through it change the view
     * state on that thread, not on the Timer thread.
     */
    private Handler handler = new Handler();

    public interface GifButtonListener {
        void onStart();//开始

        void onStop(); //待命

        void onFinish(); //完成

        /**
         * Called instead of running the grow animation directly; the animation then plays only if
         * the receiver calls toChangeStateAnim.
         */
        void onChangeStateAnim(boolean isToBigger); //切换状态动画

        /**
         * Receives the elapsed recording time in milliseconds, in steps of 10, on every timer
         * tick.
         */
        void onTimeGo(int count);
    }

    //变量
    private int seconds; //当前毫秒数
    private MyTimer myTimer;
    /**
     * isRecording becomes true only when the grow animation ends; isFinish is set by a release
     * while recording or by reaching totalMs, and blocks every touch until reset.
     */
    private boolean isRecording, isFinish; //录制中
    /**
     * openblockTouch is set by the release that starts recording and cleared once minMs has
     * elapsed; closeblockTouch is set by the release that stops recording; touches are swallowed
     * while either is set.
     */
    private boolean openblockTouch, closeblockTouch; //处理、屏蔽触摸事件
    private boolean isTouchingOut = false; //拖出去了
    private GifButtonListener listener;
    private int measureWidth, measureHeight; //控件宽高
    /**
     * Hit area for touches and base diameter of the background circle; both stay 0 until setSize
     * is called.
     */
    private int frameWidth, frameHeight; //设置的宽高
    /**
     * A tick finishes once the count reaches this; with the default 0 the very first tick
     * finishes.
     */
    private int totalMs; //最大时长
    /**
     * Touches stay blocked after starting until the count reaches this.
     */
    private int minMs; //最小时长

    //背景圆圈
    private BackCircle mBackCircle;
    //中心按钮
    private CenterButton mCenterButton;

    //Anim
    private boolean touchAnimFlag_IsDown;
    /**
     * IsDowning is set while a press animation plays; when ToBigAfterDowning is set, the end of
     * the touch animation starts the grow animation.
     */
    private boolean touchAnimFlag_IsDowning;
    private boolean touchAnimFlag_ToBigAfterDowning;
    private ValueAnimator touchAnim;
    private ValueAnimator recordAnim;

    /**
     * Direction of the last state animation: true grows into the recording look, false shrinks
     * back; read by both helpers' recordAnim.
     */
    private boolean recordAnimFlagIsToBig;
    //尺寸
    private int ruler = 200;
    /**
     * Pressed sizes are the normal sizes times this, truncated, e.g. 116 * 0.9 = 104.4 becomes
     * 104.
     */
    private float smallF = 0.9F; //手指按下的缩小比例
    private boolean isClickable = true;

    public GifButton(Context context) {
        super(context);
        init(context);
    }

    public GifButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GifButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only sets up paints and loads the icon; sizes are computed in onMeasure because they depend
     * on the measured width.
     */
    private void init(Context context) {

        seconds = 0;
        myTimer = new MyTimer();

        //背景圆圈
        mBackCircle = new BackCircle();
        mBackCircle.init();

        mCenterButton = new CenterButton();
        mCenterButton.init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helpers' onMeasure calls read these fields, so they must be stored first.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measureWidth = getMeasuredWidth();
        this.measureHeight = getMeasuredHeight();

        //背景圆圈
        mBackCircle.onMeasure();

        mCenterButton.onMeasure();
    }

    //设置宽高
    public void setSize(int widthDp, int heightDp) {
        // Stored as given with no unit conversion; touch bounds and the background circle diameter
        // use them directly as pixels.
        this.frameWidth = widthDp;
        this.frameHeight = heightDp;
    }

    /**
     * Background first so the center shape and icon sit on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //绘背景圆圈
        mBackCircle.draw(canvas);

        //绘中心按钮
        mCenterButton.draw(canvas);
    }

    //设置按钮可否点击
    public void setisClickable(boolean clickable)
    {
        isClickable=clickable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Blocked states still return true so the gesture stays with this view and nothing else
        // reacts to it.
        if (openblockTouch || closeblockTouch || isFinish) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if(isClickable) { //可点击的时候才可以点击
                    if (!isRecording) { //非拍摄状态，按下动画
                        pauseAction(true, false);

                    } else {
                        recordAction(true, false);

                    }
                } else {
                    // Returning false on ACTION_DOWN makes the framework stop sending the rest of
                    // this gesture to the view.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Bounds are the setSize values measured from the view's top-left corner, not the
                // measured size.
                if (x >= 0 && y >= 0 && x <= frameWidth && y <= frameHeight) {

                    if (isTouchingOut) { //如果刚才手指拖出去了（判断一次状态就够了，否则会跳来跳去触发很多次）
                        isTouchingOut = false; //那么说明刚才手指不在按钮上
                        if (!isRecording) {
                            pauseAction(true, false);
                        } else {
                            recordAction(true, false);
                        }
                    }
                } else {

                    if (!isTouchingOut) {
                        isTouchingOut = true; //如果刚才手指在按钮上，说明现在手指拖出去了（判断一次状态就够了，否则会跳来跳去触发很多次）
                        if (!isRecording) {
                            // Dragging out counts as a cancel and plays the touch animation back
                            // to full size.
                            pauseAction(false, true);
                        } else {
                            recordAction(false, true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release outside the bounds starts nothing; only the drag flag is cleared for
                // the next gesture.
                if (x >= 0 && y >= 0 && x <= frameWidth && y <= frameHeight) {
                    if (!isRecording) { //非拍摄状态，开始录制动画
                        // Touches stay blocked until the timer passes minMs, so the recording
                        // cannot be stopped before then.
                        openblockTouch = true;
                        pauseAction(false, false);
                    } else { //拍摄状态，停止拍摄
                        closeblockTouch = true;
                        recordAction(false, false);
                    }
                }
                isTouchingOut = false;
                break;

        }
        return true;
    }

    /**
     * A plain release (neither down nor cancel) starts the grow animation and fades the center
     * shape; a press or a cancel only runs the touch animation in that direction.
     */
    private void pauseAction(boolean isDown, boolean isCancel) { //按下、松手
        if (!isDown && !isCancel) {
            changeStateAnim(true);
            mCenterButton.alphaAnim(true);
        } else {
            touchAnim(isDown);
        }
    }

    /**
     * A plain release stops the timer, marks the button finished and reports onFinish, then the
     * center shape relaxes via touchAnim(false); a press or cancel only animates.
     */
    private void recordAction(boolean isDown, boolean isCancel) {

        if (!isDown && !isCancel) {
            //结束录制
            myTimer.stop();

            isFinish = true;

            if (listener != null) {
                listener.onFinish();
            }

        }

        touchAnim(isDown);
    }

    /**
     * One 100 ms animator is built lazily and reused; the flag read in the update listener picks
     * the direction, so the factor runs 0 to 1 on press and 1 to 0 on release.
     */
    private void touchAnim(boolean isDown) { //按下、松手  在暂停、拍摄状态下的动画
        this.touchAnimFlag_IsDown = isDown;
        if (touchAnim == null) {
            touchAnim = ValueAnimator.ofFloat(0, 1);
            touchAnim.setDuration(100);
            touchAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    if (touchAnimFlag_IsDown) {
                        //背景圆圈
                        mBackCircle.touchAnim(value);

                        //中心按钮
                        mCenterButton.touchAnim(value);
                    } else {
                        //背景圆圈
                        mBackCircle.touchAnim(1 - value);

                        //中心按钮
                        mCenterButton.touchAnim(1 - value);
                    }
                    invalidate();
                }
            });
            touchAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Clears the pressing flag and, if a grow was queued during the press, starts
                    // it now.
                    touchAnimFlag_IsDowning = false;
                    if (touchAnimFlag_ToBigAfterDowning) {
                        touchAnimFlag_ToBigAfterDowning = false;
                        changeStateAnim(true);
                    }
                }
            });
        }

        if (isDown) {
            this.touchAnimFlag_IsDowning = true;
        }

        touchAnim.start();
    }



    /**
     * With a listener set, the decision is handed over and nothing animates until it calls
     * toChangeStateAnim; without one the animation runs at once.
     */
    private void changeStateAnim(boolean isToBigger) {
        if (listener != null) {
            listener.onChangeStateAnim(isToBigger);
        } else {
            toChangeStateAnim(isToBigger);
        }
    }

    public void toChangeStateAnim(boolean isToBigger) {
        toChangeStateAnim(isToBigger, false);
    }

    /**
     * The direction is stored before starting because the shared animator's update and end
     * listeners both read it.
     */
    private void toChangeStateAnim(boolean isToBigger, boolean isImmediately) {
        this.recordAnimFlagIsToBig = isToBigger;

        if (recordAnim == null) {
            recordAnim = ValueAnimator.ofFloat(0, 1);
            recordAnim.setDuration(300);
            recordAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();// 0~1

                    //背景圆圈
                    mBackCircle.recordAnim(value);

                    //中心按钮
                    mCenterButton.recordAnim(value);

                    invalidate();
                }
            });
            recordAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Growing marks recording and reports onStart; toStart only starts the timer
                    // once this has set isRecording. Shrinking clears recording.
                    if (recordAnimFlagIsToBig) {
                        isRecording = true;
                        if (listener != null) {
                            listener.onStart();
                        }
                    } else {
                        isRecording = false;
                    }
                }
            });
        }

        recordAnim.start();
    }

    public void setListener(GifButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Has no effect unless the grow animation has finished and the timer is idle; the icon fades
     * out only on the first start, while the count is still 0.
     */
    public void toStart() {
        //开始录制，开始计时
        if (!myTimer.isRuning && isRecording) {
            if (seconds == 0) {
                mCenterButton.dismissVideo(); //隐藏视频图标的动画
            }
            myTimer.start();
        }
    }

    /**
     * Returns to idle: stops ticking, clears the blocking flags, reruns the helpers' onMeasure to
     * restore sizes and full opacity, then reports onStop.
     */
    public void reset() {
        myTimer.stop();
        isRecording = false;
        isFinish = false;
        recordAnimFlagIsToBig = false;

        openblockTouch = false;
        closeblockTouch = false;

        //背景圆圈
        mBackCircle.onMeasure();

        //中心按钮
        mCenterButton.onMeasure();

        //数据
        this.seconds = 0;

        invalidate();

        if (listener != null) {
            listener.onStop();
        }
    }

    public void setTotalMs(int totalMs) {
        this.totalMs = totalMs;
    }

    public void setMinMs(int minMs) {
        this.minMs = minMs;
    }

    public boolean isRecording() {
        return isRecording;
    }

    private int getCount() {
        return seconds;
    }


    /**
     * Wraps a daemon java.util.Timer whose task only posts timeRunnable to the handler, so each 10
     * ms tick is counted on the handler's thread.
     */
    class MyTimer {
        boolean isRuning;
        Timer timer;
        TimerTask task;

        public MyTimer() {
            reset();
        }

        private void reset() {
            // A cancelled java.util.Timer and its TimerTask can't be scheduled again, so stop
            // rebuilds both here.
            timer = new Timer(true);
            task = new TimerTask() {
                @Override
                public void run() {
                    handler.post(timeRunnable);
                }
            };
        }

        public void start() {
            if (!isRuning) {
                isRuning = true;
                // Zero delay means the first tick arrives right away, so the first reported count
                // is 10.
                timer.scheduleAtFixedRate(task, 0, 10); //每10毫秒执行一次
            }
        }

        public void stop() {
            if (isRuning) {
                timer.cancel(); //Cancels the Timer and all scheduled tasks.
                timer.purge();  //Removes all cancelled tasks from this timer's task queue.
                reset();  //TimerTask无法在cancel后直接重新schedule，需要重新创建Timer和TimerTask
                isRuning = false;
            }
        }

        Runnable timeRunnable = new Runnable() {
            @Override
            public void run() {
                // Ticks posted before stop can still arrive; this check keeps them from counting.
                if (isRuning) {
                    seconds += 10;
                    int count = getCount();
                    // Example: with minMs 1000 the 100th tick unblocks touches and fades the
                    // center shape back to full opacity.
                    if (openblockTouch && seconds >= minMs) {
                        openblockTouch = false;
                        mCenterButton.alphaAnim(false);
                    }
                    if (listener != null) {
                        listener.onTimeGo(count);
                    }
                    // Example: totalMs 3000 finishes on the 300th tick, stopping the timer and
                    // reporting onFinish once, since isFinish is checked first.
                    if (!isFinish && count >= totalMs) {
                        isFinish = true;
                        stop(); //调用自己的stop
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                    invalidate();
                } else {
                    seconds += 0;
                    invalidate();
                }
            }
        };

    }


    //背景圆圈
    class BackCircle {
        private Paint mPaint;
        /**
         * Rulers are diameters in pixels derived from frameWidth, while r is the current radius,
         * so each animation step halves its interpolated diameter.
         */
        private int r_normal_ruler; //(frameWidth)
        private int r_big_ruler; //(frameWidth*1.47)
        private int r_normal_touch_ruler; //(r_normal_ruler*smallF)
        private int r_big_touch_ruler; //(r_big_ruler*smallF)
        private float r; //(frameWidth/2)

        public void init() {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(0xfff5f5f5);
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE); //包括边缘
        }

        public void onMeasure() {
            this.r_normal_ruler = frameWidth;
            // Example: frameWidth 100 gives 100 and 147 for normal and big, and 90 and 132 when
            // pressed (147 * 0.9 = 132.3, truncated).
            this.r_big_ruler = (int) (frameWidth * 1.47f);
            this.r_normal_touch_ruler = (int) (this.r_normal_ruler * smallF); //(frameWidth*smallF)
            this.r_big_touch_ruler = (int) (this.r_big_ruler * smallF);
            mPaint.setAlpha(255);
            // Integer division, so an odd width such as 101 gives radius 50.
            this.r = frameWidth / 2; //正常状态下半径
        }

        /**
         * Interpolates from the full to the pressed diameter of the current state; e.g. idle,
         * factor 0.5, frameWidth 100: (90 - 100) * 0.5 + 100 = 95, radius 47.5.
         */
        public void touchAnim(float factor) {

            if (isRecording) {
                r = (r_big_touch_ruler - r_big_ruler) * factor + r_big_ruler;
            } else {
                r = (r_normal_touch_ruler - r_normal_ruler) * factor + r_normal_ruler;
            }
            r = r / 2f;
        }

        /**
         * Finishing and cancelling both shrink from big to normal; only the grow direction goes
         * from normal to big, ending at radius 73.5 for frameWidth 100.
         */
        public void recordAnim(float factor) {

            if (isFinish) {
                r = (r_normal_ruler - r_big_ruler) * factor + r_big_ruler;
            } else if (!recordAnimFlagIsToBig) {
                r = (r_normal_ruler - r_big_ruler) * factor + r_big_ruler;
            } else {
                r = (r_big_ruler - r_normal_ruler) * factor + r_normal_ruler;
            }
            r = r / 2f;
        }

        public void draw(Canvas canvas) {
            // Centered in the measured view even though its size comes from frameWidth.
            canvas.drawCircle(measureWidth / 2, measureHeight / 2, r, mPaint);
        }

    }


    //中心按钮
    class CenterButton {
        private ValueAnimator alphaAnim;
        private boolean alphaAnimFlag;

        /**
         * Corner radii and side lengths in units of the 200-wide ruler; pressed values are the
         * normal ones times smallF, truncated (64 to 57, 16 to 14, 116 to 104, 92 to 82).
         */
        private int r_normal_ruler = 64;
        private int r_normal_touch_ruler = (int) (64 * smallF);
        private int r_big_ruler = 16;
        private int r_big_touch_ruler = (int) (16 * smallF);

        private int size_normal_ruler = 116;
        private int size_normal_touch_ruler = (int) (116 * smallF);
        private int size_big_ruler = 92;
        private int size_big_touch_ruler = (int) (92 * smallF);


        /**
         * Side of the square and its corner radius in pixels, consumed by valueChange and draw.
         */
        private float currentSize;
        private float currentR;
        private Paint circelPaint;

        private RectF rectF;

        private Bitmap videoBmp;
        private Paint videoPaint;
        private Matrix videoShowMaterix;
        private Matrix videoNormalMaterix;
        private ValueAnimator bmpAnim;
        private boolean bmpAnimFlagIsShow;

        public void init() {
            rectF = new RectF();

            //中心圆
            circelPaint = new Paint();
            circelPaint.setAntiAlias(true);
            circelPaint.setColor(0xfffec934);
            circelPaint.setStyle(Paint.Style.FILL_AND_STROKE);

            //视频图标
            videoPaint = new Paint();
            videoBmp = BitmapFactory.decodeResource(getResources(), R.drawable.camera_btn_capture_gif);
        }

        public void onMeasure() {
            // Integer math in ruler units, e.g. width 400 gives side 400 * 116 / 200 = 232 and
            // radius 400 * 64 / 200 = 128.
            currentSize = measureWidth * size_normal_ruler / ruler;
            // The centered icon matrix is kept as a base that press scaling copies from, so
            // repeated presses never compound.
            videoNormalMaterix = MatrixUtil.getCenterMatrix(videoBmp, 1f, measureWidth, measureHeight);
            videoShowMaterix = new Matrix(videoNormalMaterix);
            //中心按钮
            currentR = measureWidth * r_normal_ruler / ruler;


            circelPaint.setAlpha(255); //中心圆完全不透明
            videoPaint.setAlpha(255); //让videoBmp可见

            valueChange();
        }

        /**
         * Recording shrinks the small square from 92 to 82 and radius 16 to 14; idle shrinks 116
         * to 104, radius 64 to 57, and scales the icon from 1 to 0.8 around the view center.
         * Values are in ruler units and converted to pixels below.
         */
        public void touchAnim(float factor) {

            if (isRecording) {
                //获取size
                currentSize = (size_big_touch_ruler - size_big_ruler) * factor + size_big_ruler;
                //获取r
                currentR = (r_big_touch_ruler - r_big_ruler) * factor + r_big_ruler;
            } else {
                //获取size
                currentSize = (size_normal_touch_ruler - size_normal_ruler) * factor + size_normal_ruler;
                //获取r
                currentR = (r_normal_touch_ruler - r_normal_ruler) * factor + r_normal_ruler;
                //videoBmp缩放
                float scale = 1f - (0.2f) * factor;
                Matrix materix = new Matrix(videoNormalMaterix);
                materix.postScale(scale, scale, measureWidth / 2, measureHeight / 2);
                videoShowMaterix = materix;
            }

            currentSize = measureWidth * currentSize / ruler;
            currentR = measureWidth * currentR / ruler;

            valueChange();
        }

        /**
         * Grow starts from the pressed idle size because the release that triggers it runs no
         * release touch animation, so the shape goes 104 to 92 and radius 57 to 16 without a jump.
         * Cancel starts from the pressed recording size 82, finish from the unpressed 92; both end
         * at 116 and 64.
         */
        public void recordAnim(float factor) {

            if (isFinish) {
                //获取size
                currentSize = (size_normal_ruler - size_big_ruler) * factor + size_big_ruler;

                //获取r
                currentR = (r_normal_ruler - r_big_ruler) * factor + r_big_ruler;
            } else if (!recordAnimFlagIsToBig) { //正常情况下，finish、取消会调用此函数，但需要区分finish和取消两种状态。finish不会赋新值，所以recordAnimFlagIsToBig还是true；而取消会赋值false
                //获取size
                currentSize = (size_normal_ruler - size_big_touch_ruler) * factor + size_big_touch_ruler;
                //获取r
                currentR = (r_normal_ruler - r_big_touch_ruler) * factor + r_big_touch_ruler;
            } else {
                //获取size
                currentSize = (size_big_ruler - size_normal_touch_ruler) * factor + size_normal_touch_ruler;
                //获取r
                currentR = (r_big_ruler - r_normal_touch_ruler) * factor + r_normal_touch_ruler;
            }

            currentSize = measureWidth * currentSize / ruler;
            currentR = measureWidth * currentR / ruler;

            valueChange();
        }

        /**
         * True fades the center shape from alpha 255 to 127 over 100 ms; false fades it back, and
         * only that direction clears closeblockTouch when it ends.
         */
        public void alphaAnim(boolean isAlphaing) {
            this.alphaAnimFlag = isAlphaing;
            if (alphaAnim == null) {
                alphaAnim = ValueAnimator.ofFloat(0, 1);
                alphaAnim.setDuration(100);
                alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        if (alphaAnimFlag) {
                            setCirCleAlpha(1 - value);
                        } else {
                            setCirCleAlpha(value);
                        }
                    }
                });
                alphaAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!alphaAnimFlag) {
                            closeblockTouch = false;
                        }
                    }
                });
            }
            alphaAnim.start();
        }

        public void showVideo() {
            // Restores the unscaled icon position before fading it in.
            videoShowMaterix = videoNormalMaterix; //视频图标的动画
            bmpAnim(true);
        }

        public void dismissVideo() {
            bmpAnim(false);
        }

        private void bmpAnim(boolean isShow) {
            this.bmpAnimFlagIsShow = isShow;
            if (bmpAnim == null) {
                // Animates the icon paint alpha directly over 0 to 255; the flag turns it into a
                // fade-out.
                bmpAnim = ValueAnimator.ofInt(0, 255);
                bmpAnim.setDuration(100);
                bmpAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        if (bmpAnimFlagIsShow) {
                            videoPaint.setAlpha(value);
                        } else {
                            videoPaint.setAlpha(255 - value);
                        }
                        invalidate();
                    }
                });
                bmpAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                    }
                });
            }
            bmpAnim.start();
        }

        public void setCirCleAlpha(float alpha) {
            // Maps 0..1 to 127..255 so the shape never drops below about half opacity; e.g. 0.5
            // gives 64 + 127 = 191.
            int a = (int) (128 * alpha) + 127;
            circelPaint.setAlpha(a);
            invalidate();
        }


        /**
         * Builds a square of side currentSize centered on measureWidth / 2 on both axes, e.g.
         * width 400 and side 232 span 84 to 316.
         */
        private void valueChange() {
            rectF.left = (measureWidth - currentSize) / 2;
            rectF.top = (measureWidth - currentSize) / 2;
            rectF.right = (measureWidth + currentSize) / 2;
            rectF.bottom = (measureWidth + currentSize) / 2;
        }

        public void draw(Canvas canvas) {
            //中心圆
            canvas.drawRoundRect(rectF, currentR, currentR, circelPaint);

            //视频背景
            if (videoBmp != null && !videoBmp.isRecycled() && videoShowMaterix != null) {
                // Skips the icon when the bitmap failed to decode or was recycled.
                canvas.drawBitmap(videoBmp, videoShowMaterix, videoPaint);
            }
        }

    }


}
