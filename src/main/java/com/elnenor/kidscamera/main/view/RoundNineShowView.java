/*
 * Clips the collage drawn by the parent class to a centered rounded rectangle matching the
 * collage's aspect ratio inside the given frame. onMeasure computes the margins from both measure
 * specs and rebuilds the clip path, and onDraw applies that path to the canvas.
 */
package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.utils.PixelUtil;

public class RoundNineShowView extends NineShowView {

    private Path mClipPath;
    private float roundSize;

    public RoundNineShowView(Context context) {
        super(context);
    }

    public RoundNineShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundNineShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs the parent init first, then enables onDraw, which a ViewGroup skips by default, and
     * reads the corner radius from the x20 dimension.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        this.setWillNotDraw(false);
        mClipPath = new Path();
        roundSize = PixelUtil.getPixel(R.dimen.x20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ratios up to 1 fill the width and center vertically, e.g. a 1000 x 1200 frame with f =
        // 0.49711815 gives topMargin (1200 - 497.1) / 2 = 351; larger ratios fill the height, e.g.
        // f = 1.334294 gives windowsWidth 899 and leftMargin 50.
        frameWidth = MeasureSpec.getSize(widthMeasureSpec);
        frameHeight = MeasureSpec.getSize(heightMeasureSpec);
        float f = getBoxHeight(picNumber);
        if (f <= 1) {
            // 窄 宽占满
            windowsWidth = frameWidth;
            leftMargin = 0;
            topMargin = (int) ((frameHeight - frameWidth * f) / 2);
        } else {
            // 高占满
            windowsWidth = (int) (frameHeight / f);
            leftMargin = (int) ((frameWidth - windowsWidth) / 2);
            topMargin = 0;
        }
        mClipPath = new Path();
        mClipPath.addRoundRect(new RectF(leftMargin, topMargin, frameWidth - leftMargin, frameHeight - topMargin), roundSize, roundSize, Path.Direction.CCW);
        setMeasuredDimension(frameWidth, frameHeight);
    }

    /**
     * Clipping after super.onDraw leaves the rounded path on the canvas, so drawing that follows
     * on it, such as the children, is cut to the rounded shape.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.clipPath(mClipPath);
    }
}
