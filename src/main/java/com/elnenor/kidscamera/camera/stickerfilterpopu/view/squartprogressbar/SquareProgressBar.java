/*
 * A state field decides what onDraw paints. Every setter only stores a value and calls invalidate,
 * so the frame is rebuilt from the current size, stroke and corners on each draw. The frame path
 * is inset by half the stroke and traced clockwise. While downloading, PathMeasure cuts from the
 * start of that path a piece whose length is the progress share of the whole, optionally drawn
 * over a faint full outline.
 */
package com.elnenor.kidscamera.camera.stickerfilterpopu.view.squartprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Square frame over a sticker cover. While downloading (showDowningImage) the frame is drawn
 * clockwise from the top-left as far as the progress (0 to 100) goes; once downloaded and chosen
 * (showDownedImage) the whole frame is drawn; HideDownImage hides it.
 */
public class SquareProgressBar extends View {
    private static final int STATE_HIDE = 0;
    private static final int STATE_DOWNING = 1;
    private static final int STATE_DOWNED = 2;

    private Paint paint;
    private Path path = new Path();
    private Path segment = new Path();
    private RectF rect = new RectF();
    private int progress;
    private int state = STATE_HIDE;
    /**
     * Stroke width in pixels; it also sets how far the frame is inset from the view's edges.
     */
    private int strokeWidth = 4;
    private boolean roundedCorners;
    private int cornerRadius;
    private boolean outline;

    public SquareProgressBar(Context context) {
        this(context, null);
    }

    public SquareProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#fec934"));
    }

    /*颜色，"#rrggbb" 形式*/
    public void setColor(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setWidth(int width) {
        strokeWidth = width;
        invalidate();
    }

    public void setRoundedCorners(boolean roundedCorners, int radius) {
        this.roundedCorners = roundedCorners;
        this.cornerRadius = radius;
        invalidate();
    }

    /*是否画出整个外框的底线*/
    public void drawOutline(boolean outline) {
        this.outline = outline;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: 150 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void showDowningImage() {
        state = STATE_DOWNING;
        // Starting a download resets the drawn length to nothing.
        progress = 0;
        invalidate();
    }

    public void showDownedImage() {
        state = STATE_DOWNED;
        invalidate();
    }

    public void HideDownImage(boolean hide) {
        // false leaves the state unchanged and only redraws.
        if (hide) {
            state = STATE_HIDE;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == STATE_HIDE) {
            return;
        }
        // Insetting by half the stroke keeps the whole line inside the view: with a width of 100
        // and a stroke of 4, the frame runs from 2 to 98.
        float half = strokeWidth / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        path.reset();
        if (roundedCorners) {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            path.addRect(rect, Path.Direction.CW);
        }
        paint.setStrokeWidth(strokeWidth);
        if (state == STATE_DOWNED) {
            canvas.drawPath(path, paint);
            return;
        }
        if (outline) {
            int color = paint.getColor();
            // The outline is drawn at alpha 80 of 255; setColor then restores the full color,
            // alpha included, for the progress piece.
            paint.setAlpha(80);
            canvas.drawPath(path, paint);
            paint.setColor(color);
        }
        PathMeasure measure = new PathMeasure(path, false);
        segment.reset();
        // Example: a plain 100 by 100 view with stroke 4 gives a 96 by 96 frame of length 384;
        // progress 25 cuts a piece 96 long, the top edge starting from the top-left corner.
        measure.getSegment(0, measure.getLength() * progress / 100f, segment, true);
        canvas.drawPath(segment, paint);
    }
}
