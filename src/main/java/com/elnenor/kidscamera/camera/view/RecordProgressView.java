/*
 * Draws a horizontal progress bar that fills in proportion to elapsed time over a maximum, in one
 * of two modes. In video mode it keeps a stack of segment end times and a list of white divider
 * rectangles. stopVideo pushes the current time, and the first draw after recording resumes adds a
 * divider where the bar last ended. delete pops both lists and rolls the bar back to the previous
 * segment. In GIF mode, chosen by setGif, it draws only a single fill from a separate time and
 * maximum. Callers feed elapsed time through startVideo or startGif and hear through the listener
 * when the bar is full or a delete has finished.
 */
package com.elnenor.kidscamera.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.elnenor.kidscamera.R;

import java.util.ArrayList;
import java.util.List;

public class RecordProgressView extends View {
    private Paint paint;
    private float width, height;
    /**
     * Kept between draws, so a new divider starts at the bar's end from the previous draw.
     */
    private float progressWidth;
    //画笔颜色
    private static final int BACKGROUND_COLOR = 0x29000000; //颜色
    private static final int PROGRESS_COLOR = 0xfff4c934; //颜色
    private static final int LINE_COLOR = Color.WHITE;

    private int maxTime;            //录制的总时长
    private int currentTime;        //当前录制时长
    /**
     * Holds the divider rectangles. delete removes the newest one along with the newest time.
     */
    private List<RectF> rectList;
    private boolean drawLine;

    private boolean isGif = false;
    private int currentGifTime;
    private int maxGifTime;
    private int minGifTime;


    private static final int STATE_NORMAL = 100;//正常状态
    private static final int STATE_DELETE_DONE = 200;//删除
    private static final int STATE_STOP = 300;//停止录制

    private int mState = STATE_NORMAL;

    /**
     * Stack of the currentTime value recorded at each stop.
     */
    private List<Integer> timeList;

    private OnRecordProgressListener mOnRecordProgressListener = null;

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public int getMaxGifTime() {
        return maxGifTime;
    }

    public void setMaxGifTime(int maxGifTime) {
        this.maxGifTime = maxGifTime;
    }

    public int getMinGifTime() {
        return minGifTime;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }

    public void setMinGifTime(int minGifTime) {
        this.minGifTime = minGifTime;
    }

    public RecordProgressView(Context context) {
        this(context, null);
    }

    public RecordProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        rectList = new ArrayList<>();
        timeList = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isGif) {
            paint.setColor(BACKGROUND_COLOR);
            canvas.drawRect(0, 0, width, height, paint);
            paint.setColor(PROGRESS_COLOR);
            // Example: 1500 of 3000 ms on a 600 px view fills 300 px.
            progressWidth = (currentGifTime * 1f / maxGifTime) * width;
            canvas.drawRect(0, 0, progressWidth, height, paint);
            return;
        } else {
            //背景
            paint.setColor(BACKGROUND_COLOR);
            canvas.drawRect(0, 0, width, height, paint);
            // Reads progressWidth before it is recomputed below, so the divider marks where the
            // last segment ended. Its width comes from the x4 dimension resource.
            if (drawLine && mState == STATE_NORMAL) { //隔断
                drawLine = false;
                RectF rectF = new RectF();
                rectF.left = progressWidth;
                rectF.top = 0;
                rectF.right = progressWidth + getResources().getDimension(R.dimen.x4);
                rectF.bottom = height;

                rectList.add(rectF);
            }
            //进度
            paint.setColor(PROGRESS_COLOR);
            // Example: 5000 of 15000 ms on a 900 px view fills 300 px.
            progressWidth = (currentTime * 1f / maxTime) * width;
            canvas.drawRect(0, 0, progressWidth, height, paint);
            for (RectF rectF : rectList) {
                paint.setColor(LINE_COLOR);
                canvas.drawRect(rectF, paint);
            }

            // After a delete that leaves footage, this queues a divider so one is added again at
            // the remaining end once recording resumes.
            if (mState == STATE_DELETE_DONE && currentTime != 0) {
                drawLine = true;
            }
        }
    }

    /**
     * Negative times are ignored and larger ones are clamped. Example: with maxTime 15000, a time
     * of 16000 becomes 15000, so the finish is reported and stopVideo pushes 15000 as the last
     * segment.
     */
    public void startVideo(int time) {
        if (time < 0) {
            return;
        }
        if (time > maxTime) {
            currentTime = maxTime;
        } else {
            currentTime = time;
        }
        if (mState != STATE_NORMAL) {
            mState = STATE_NORMAL;
        }
        invalidate();
        if (currentTime == maxTime && mOnRecordProgressListener != null) {
            mOnRecordProgressListener.recordVideoFinish(maxTime);
            stopVideo();
        }
    }

    /**
     * Only clamps and redraws; no listener or state is involved.
     */
    public void startGif(int time) {
        if (time < 0) {
            return;
        }
        if (time > maxGifTime) {
            currentGifTime = maxGifTime;
        } else {
            currentGifTime = time;
        }
        invalidate();
    }


    /**
     * Only the first stop per segment pushes a time. Repeated calls while stopped do nothing.
     */
    public void stopVideo() {
        if (mState != STATE_STOP) {
            mState = STATE_STOP;
            drawLine = true;
            timeList.add(currentTime);
        }
    }

    /**
     * Example: times [3000, 7000] become [3000] and currentTime becomes 3000. With an empty stack,
     * currentTime is left unchanged, but the state and the callback still apply.
     */
    public void delete() {
        if (timeList != null && timeList.size() > 0) {
            timeList.remove(timeList.size() - 1);
            if (timeList.size() <= 0) {
                currentTime = 0;
            } else {
                currentTime = timeList.get(timeList.size() - 1);
            }
        }
        drawLine = false;
        mState = STATE_DELETE_DONE;
        if (rectList != null && rectList.size() > 0) {
            rectList.remove(rectList.size() - 1);
        }
        invalidate();
        if (mOnRecordProgressListener != null) {
            mOnRecordProgressListener.deleteVideoDone(currentTime);
        }
    }

    /**
     * Clears every segment and divider, then reports 0 through the delete callback.
     */
    public void reset() {
        currentTime = 0;
        drawLine = false;
        rectList.clear();
        timeList.clear();
        mState = STATE_NORMAL;
        invalidate();
        if (mOnRecordProgressListener != null) {
            mOnRecordProgressListener.deleteVideoDone(currentTime);
        }
    }

    /**
     * Affects only the GIF bar; video progress is kept.
     */
    public void resetGif() {
        currentGifTime = 0;
        invalidate();
    }


    public void setOnRecordProgressListener(OnRecordProgressListener onRecordProgressListener) {
        mOnRecordProgressListener = onRecordProgressListener;
    }

    public interface OnRecordProgressListener {
        void deleteVideoDone(int time);

        void recordVideoFinish(int time);
    }
}
