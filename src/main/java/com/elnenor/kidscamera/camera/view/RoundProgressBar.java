/*
 * Draws a fixed-colour background ring and, on top of it, a coloured arc whose sweep follows the
 * clamped progress. setProgress only stores the value and requests a redraw, and onDraw sizes
 * everything from the view's current bounds.
 */
package com.elnenor.kidscamera.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download progress: a ring whose arc grows from the top clockwise with the progress
 * (0 to 100).
 */
public class RoundProgressBar extends View {
    private static final int MAX = 100;

    private Paint paint;
    private RectF oval = new RectF();
    private int progress;
    private int roundColor = 0x66ffffff;
    private int roundProgressColor = 0xfffec934;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    public synchronized void setProgress(int progress) {
        // Values outside 0..100 are clamped; postInvalidate lets this be called off the UI thread.
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float roundWidth = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        // The stroke is a tenth of the shorter side, at least 2 px, and the radius is pulled in by
        // half of it so the ring stays inside the view: a 100x100 view gets width 10 and radius
        // 45.
        float radius = Math.min(getWidth(), getHeight()) / 2f - roundWidth / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(roundWidth);

        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setColor(roundProgressColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 starts the arc at twelve o'clock; progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
