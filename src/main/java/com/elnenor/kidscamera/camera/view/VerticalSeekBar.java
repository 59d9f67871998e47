/*
 * Holds one clamped progress value that drawing and touch handling both map onto the same vertical
 * track. The track is inset at each end by the padding plus the thumb radius, which is half the
 * view width. A touch converts the finger's y into a progress, stores it, redraws and reports it
 * to the listener as a start, move or stop, according to the action.
 */
package com.elnenor.kidscamera.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical slider from 0 (bottom) to 100 (top): the part below the thumb is drawn in the selected
 * colour and width, the part above it in the normal ones. The listener hears the start, each move
 * and the end of a slide.
 */
public class VerticalSeekBar extends View {
    private static final int MAX = 100;

    private Paint paint;
    private int progress;
    private int normalProgressWidth = 4;
    private int selectedProgressWidth = 6;
    private int normalColor = 0x99ffffff;
    private int selectedColor = 0xfffec934;
    private int thumbColor = 0xffffffff;
    private SlideChangeListener slideChangeListener;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Round caps make each line extend half its stroke width past its end point.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setNormalProgressWidth(int width) {
        normalProgressWidth = width;
        invalidate();
    }

    public void setSelectedProgressWidth(int width) {
        selectedProgressWidth = width;
        invalidate();
    }

    public void setOnSlideChangeListener(SlideChangeListener listener) {
        slideChangeListener = listener;
    }

    private float thumbRadius() {
        return getWidth() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = thumbRadius();
        // The track ends are inset by the thumb radius so the thumb circle stays inside the
        // padding at either end.
        float top = getPaddingTop() + radius;
        float bottom = getHeight() - getPaddingBottom() - radius;
        float cx = getWidth() / 2f;
        // Progress 0 puts the thumb at the bottom and 100 at the top: with height 200, width 20
        // and no padding the track runs from 10 to 190, so progress 50 gives y 100.
        float thumbY = bottom - (bottom - top) * progress / MAX;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(normalColor);
        paint.setStrokeWidth(normalProgressWidth);
        canvas.drawLine(cx, top, cx, thumbY, paint);

        paint.setColor(selectedColor);
        paint.setStrokeWidth(selectedProgressWidth);
        canvas.drawLine(cx, thumbY, cx, bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(thumbColor);
        canvas.drawCircle(cx, thumbY, radius * 0.6f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents such as scrolling containers from taking over the gesture once the
                // finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                setProgressByY(event.getY());
                if (slideChangeListener != null) {
                    slideChangeListener.onStart(this, progress);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                setProgressByY(event.getY());
                if (slideChangeListener != null) {
                    slideChangeListener.onProgress(this, progress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release position is applied too, so onStop reports where the finger was
                // lifted.
                setProgressByY(event.getY());
                if (slideChangeListener != null) {
                    slideChangeListener.onStop(this, progress);
                }
                break;
            default:
                break;
        }
        // Consuming every event is what makes the view receive the later move and up events of the
        // same gesture.
        return true;
    }

    private void setProgressByY(float y) {
        float radius = thumbRadius();
        float top = getPaddingTop() + radius;
        float bottom = getHeight() - getPaddingBottom() - radius;
        // A view too short for its padding and thumb has no usable track; the progress stays as it
        // was, and the listener still gets that old value.
        if (bottom <= top) {
            return;
        }
        // Inverse of the drawing formula: on the 10..190 track above, y 55 gives round(135 / 180 *
        // 100) = 75, and a y past either end is clamped by setProgress.
        setProgress(Math.round((bottom - y) / (bottom - top) * MAX));
    }

    public interface SlideChangeListener {
        void onStart(VerticalSeekBar slideView, int progress);

        void onProgress(VerticalSeekBar slideView, int progress);

        void onStop(VerticalSeekBar slideView, int progress);
    }
}
