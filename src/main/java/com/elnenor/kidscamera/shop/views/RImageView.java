/*
 * Clips every draw of the image to a rounded rectangle the size of the view. The corner radius is
 * an x16 dimension unless a subclass assigns radius after the super constructor.
 */
package com.elnenor.kidscamera.shop.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.elnenor.kidscamera.R;

/**
 * An image view whose picture is clipped to a rectangle with rounded corners (the store's cover
 * images).
 */
public class RImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Corner radius in pixels; it is read in onDraw, so a change shows on the next redraw.
     */
    protected float radius;

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = context.getResources().getDimension(R.dimen.x16);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw because the view may have been resized since the last
        // one; reusing one Path and one RectF avoids allocating in onDraw.
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore confine the clip to the image drawing, so it does not carry over to
        // what the canvas draws after onDraw returns.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
