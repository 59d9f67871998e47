/*
 * Draws a record button as an outer ring and an inner disc with two overlaid icons, and turns
 * touches into recording start, stop and finish callbacks. A quick tap toggles recording and plays
 * the tap animation, which grows the ring, shrinks the disc and cross-fades the icons. Holding
 * past the system long-press timeout starts recording through a delayed runnable and plays the
 * long-press animation, which grows both circles; lifting the finger stops recording and shrinks
 * them back. The two inner helpers share the view's size fields and the state code, which each
 * animation flips only when it ends, so the next run goes the other way. Radii come from
 * setFrameWidthHeight, so it must be called before measuring.
 */
package com.elnenor.kidscamera.camera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.elnenor.kidscamera.R;

import frame.utils.MatrixUtil;

public class RecordButton extends View {
    private static final String TAG = "RecordButton";
    /**
     * Starts false, so every press is declined until setisClickable(true) is called.
     */
    private boolean isClickable;

    /**
     * Each animator is built on first use and reused afterwards.
     */
    private ValueAnimator singleTapAnim;
    private ValueAnimator longPressAnim;
    private static final int animDuration = 500;

    /**
     * Tells which end size the circles rest at. Animations read it to choose their direction and
     * flip it when they end.
     */
    private static final int Normal = 100;//正常状态
    private static final int SingleTapUp_Big = 300;//单击放大
    private static final int LongPress_Big = 200;//长按状态

    private int state = Normal;

    private BgCircle bgCircle;
    private CenterButton centerButton;

    private boolean isRecording;//是否录制状态

    private RecordListener recordListener;

    /**
     * While set, a press only reports recordFinish and neither toggles recording nor animates.
     */
    private boolean isMaxRecordTime;

    public void setisClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setMaxRecordTime(boolean maxRecordTime) {
        isMaxRecordTime = maxRecordTime;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bgCircle = new BgCircle();
        bgCircle.init();

        centerButton = new CenterButton();
        centerButton.init();
    }

    /**
     * The circles are centred on half of these values. onMeasure fills both of them from the
     * measured height.
     */
    private int measureWidth;
    private int measureHeight;

    /**
     * measure() reads only frameWidth. If this is not called before layout, every radius is zero.
     */
    public void setFrameWidthHeight(int width, int height) {
        this.frameWidth = width;
        this.frameHeight = height;
    }

    /**
     * Changes only the outer ring's colour. The inner disc keeps its own fixed paint.
     */
    public void setCircleColor(int color) {
        if (bgCircle != null) {
            bgCircle.setCircleColor(color);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring puts both current radii back to their normal size, whatever the state code
        // says.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureWidth = getMeasuredHeight();
        measureHeight = getMeasuredHeight();
        //大圆
        bgCircle.measure();
        //中圆
        centerButton.measure();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //大圆
        bgCircle.draw(canvas);
        //中圆和图片
        centerButton.draw(canvas);
    }

    /**
     * Time of the last release. The press debounce below compares against it.
     */
    private long tempTime;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The local value is false, so each early return declines the gesture and the view gets no
        // further events from it.
        boolean state = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!isClickable) {
                    return state;
                }
                if (isMaxRecordTime) {
                    if (recordListener != null) {
                        recordListener.recordFinish();
                    }
                    return state;
                }

                // Debounces a press. It is ignored while the tap animation runs, within 1000 ms of
                // the last release while recording, or within 650 ms while idle. Example: a
                // release at t=0 starts recording, and a press at t=800 is dropped because 800 <
                // 1000.
                if ((singleTapAnim != null && singleTapAnim.isRunning()) ||
                        ((System.currentTimeMillis() - tempTime < 1000) && isRecording) ||
                        ((System.currentTimeMillis() - tempTime < 650) && !isRecording)) {
                    return state;
                }
                // If the finger lifts before the timeout, the release removes this callback and
                // the press counts as a tap.
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isLongPress) {//点击
                    singleTapUp();
                    isRecording = !isRecording;
                    if (isRecording) {
                        if (recordListener != null)
                            recordListener.recordStart();
                    } else {
                        if (recordListener != null)
                            recordListener.recordStop();
                    }
                } else {
                    // If the grow animation has finished, running it again shrinks the circles
                    // because the state is now LongPress_Big. If it is still growing, it is
                    // reversed in place and isNormalEnd is cleared, so its end callback leaves the
                    // state at Normal.
                    if (!longPressAnim.isRunning()) {
                        longPressAnim();
                    } else {
                        isNormalEnd = false;
                        longPressAnim.reverse();
                    }
                    isRecording = false;
                    if (recordListener != null)
                        recordListener.recordStop();
                }
                // Clears the pending long press and its flag, then stamps the release time for the
                // debounce.
                removeCallbacks(longPressRunnable);
                isLongPress = false;
                tempTime = System.currentTimeMillis();
                break;
        }
        return true;
    }

    /**
     * False only while a half-finished long-press animation runs backwards. The end listener must
     * then skip its state flip.
     */
    private boolean isNormalEnd = true;

    /**
     * 单击
     */
    private void singleTapUp() {
        // Starting from Normal, a 500 ms run takes the ring from normal_r to big_r and the disc
        // from normal_r to small_r. The state then becomes SingleTapUp_Big, so the next tap
        // reverses both.
        if (singleTapAnim == null) {
            singleTapAnim = ValueAnimator.ofFloat(0, 1);
            singleTapAnim.addUpdateListener(animation -> {
                float fraction = (float) animation.getAnimatedValue();
                bgCircle.singleTapUpAnim(fraction);
                centerButton.singleTapUpAnim(fraction);
                invalidate();
            });
            singleTapAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (state == Normal) {
                        state = SingleTapUp_Big;
                    } else {
                        state = Normal;
                    }
                }
            });
            singleTapAnim.setDuration(animDuration);
        }
        singleTapAnim.start();
    }

    /**
     * 长按
     */
    private void longPressAnim() {
        if (longPressAnim == null) {
            longPressAnim = ValueAnimator.ofFloat(0, 1);
            longPressAnim.addUpdateListener(animation -> {
                float fraction = (float) animation.getAnimatedValue();
                bgCircle.longPressAnim(fraction);
                centerButton.longPressAnim(fraction);
                invalidate();
            });
            longPressAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // A reversed run ends at normal size while the state is still Normal, so
                    // flipping it here would desynchronise the direction.
                    if (!isNormalEnd) {
                        isNormalEnd = true;
                        return;
                    }
                    if (state == Normal) {
                        state = LongPress_Big;
                    } else {
                        state = Normal;
                    }
                }
            });
            longPressAnim.setDuration(animDuration);
        }
        longPressAnim.start();
    }

    /**
     * A tap-started recording goes back to idle here: the tap animation plays and isRecording is
     * cleared. recordStop is reported in either branch.
     */
    public void restore() {
        if (!isLongPress) {//点击
            singleTapUp();
            isRecording = false;
        }
        if (recordListener != null)
            recordListener.recordStop();
    }

    /**
     * Acts like a tap that starts recording, but without checking the current state or the
     * debounce.
     */
    public void recordingState() {
        isRecording = true;
        singleTapUp();

        if (recordListener != null) {
            recordListener.recordStart();
        }
    }

    private boolean isLongPress;
    /**
     * Acts only when not already recording. Holding during a tap-started recording therefore does
     * nothing, and the release then counts as a tap that stops it.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRecording) {
                isLongPress = true;
                longPressAnim();
                isRecording = true;
                if (recordListener != null) {
                    recordListener.recordStart();
                }
            }
        }
    };

    /**
     * 大圆圈
     */
    public class BgCircle {
        /**
         * The radius moves between normal_r (half of frameWidth) and big_r (1.47 times that).
         */
        private float normal_r;
        private float big_r;
        private float current_r;
        private Paint paint;
        private int circleColor = Color.WHITE;

        public void init() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(circleColor);
        }

        public void setCircleColor(int circleColor) {
            this.circleColor = circleColor;
            this.paint.setColor(circleColor);
        }

        public void measure() {
            // Example: frameWidth 100 gives normal_r 50 and big_r 73.5.
            big_r = frameWidth / 2 * 1.47f;//最大半径
            normal_r = frameWidth / 2;//正常半径
            current_r = normal_r;//当前半径
        }

        /**
         * 单击动画
         */
        public void singleTapUpAnim(float rate) {
            // With those radii, a rate of 0.5 while growing gives 50 + 23.5 × 0.5 = 61.75.
            if (state == SingleTapUp_Big) {//大-》小
                current_r = big_r - (big_r - normal_r) * rate;
            } else {//小-》大
                current_r = normal_r + (big_r - normal_r) * rate;
            }
        }

        /**
         * 长按动画
         */
        public void longPressAnim(float rate) {
            // Uses the same interpolation as the tap animation, but the direction is keyed on
            // LongPress_Big.
            if (state == LongPress_Big) {//大-》小
                current_r = big_r - (big_r - normal_r) * rate;
            } else {//小-》大
                current_r = normal_r + (big_r - normal_r) * rate;
            }
        }

        public void draw(Canvas canvas) {
            canvas.drawCircle(measureWidth / 2, measureHeight / 2, current_r, paint);
        }
    }

    /**
     * 中间圆图片
     */
    public class CenterButton {
        /**
         * The radii are 1.206, 0.853 and 0.6765 times half of frameWidth. For frameWidth 100 that
         * is 60.3, 42.65 and 33.825.
         */
        private float big_r;
        private float normal_r;
        private float small_r;
        private float current_r;

        private Paint videoPaint;
        private Paint paint;
        private Bitmap videobitmap;
        private Matrix videoMatrix;

        private Bitmap pauseBitmap;
        private Paint pausePaint;
        private Matrix pauseMatrix;

        public void init() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The disc uses a fixed fill. The video icon starts opaque with the Paint default
            // alpha, and the pause icon starts fully transparent.
            paint.setColor(0xfffc3846);
            videoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            pausePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            pausePaint.setAlpha(0);

            videobitmap = BitmapFactory.decodeResource(getResources(), R.drawable.camera_btn_capture_video);
            pauseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.camera_btn_capture_pause);
        }

        public void measure() {
            big_r = frameWidth / 2 * 1.206f;//最大半径
            normal_r = frameWidth / 2 * 0.853f;//正常半径
            small_r = (frameWidth / 2) * 0.6765f;//最小
            current_r = normal_r;

            // The matrices are rebuilt on every measure from the bitmaps and the measured size.
            videoMatrix = MatrixUtil.getCenterMatrix(videobitmap, 1, measureWidth, measureHeight);
            pauseMatrix = MatrixUtil.getCenterMatrix(pauseBitmap, 1, measureWidth, measureHeight);
        }

        /**
         * 单击小-》大 大-》小
         */
        public void singleTapUpAnim(float rate) {
            // In SingleTapUp_Big the disc grows from small_r back to normal_r while the video icon
            // fades in and the pause icon fades out; otherwise the reverse happens. At rate 0.5,
            // alpha is Math.round(127.5) = 128.
            int alpha = Math.round(255 * rate);
            if (state == SingleTapUp_Big) {//小-》大
                current_r = small_r + (normal_r - small_r) * rate;
                pausePaint.setAlpha(255 - alpha);
                videoPaint.setAlpha(alpha);
            } else {//大-》小
                current_r = normal_r - (normal_r - small_r) * rate;
                pausePaint.setAlpha(alpha);
                videoPaint.setAlpha(255 - alpha);
            }
        }

        /**
         * 长按动画
         */
        public void longPressAnim(float rate) {
            // In LongPress_Big the disc shrinks from big_r to normal_r and the video icon fades
            // back in; otherwise it grows and the icon fades out. The pause icon's alpha is left
            // unchanged.
            if (state == LongPress_Big) {//大-》小
                current_r = big_r - (big_r - normal_r) * rate;
                int alpha = Math.round(255 * rate);
                videoPaint.setAlpha(alpha);
            } else {//小-》大
                current_r = normal_r + (big_r - normal_r) * rate;
                int alpha = Math.round(255 * (1 - rate));
                videoPaint.setAlpha(alpha);
            }
        }

        public void draw(Canvas canvas) {
            // The disc is drawn first, then both icons on top of it, with the pause icon last.
            canvas.drawCircle(measureWidth / 2, measureHeight / 2, current_r, paint);
            //视频
            canvas.drawBitmap(videobitmap, videoMatrix, videoPaint);
            //暂停
            canvas.drawBitmap(pauseBitmap, pauseMatrix, pausePaint);
        }
    }

    private int frameWidth;
    private int frameHeight;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the view's references to both icon bitmaps when it leaves the window.
        if (centerButton != null) {
            centerButton.videobitmap = null;
            centerButton.pauseBitmap = null;
        }
    }

    /**
     * Start and stop are reported on each recording transition. Finish is reported only for a
     * press made while the max-record-time flag is set.
     */
    public interface RecordListener {
        void recordStart();

        void recordStop();

        void recordFinish();
    }
}
