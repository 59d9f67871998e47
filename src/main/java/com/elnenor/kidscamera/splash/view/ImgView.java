/*
 * Custom view that draws one bitmap, scaled evenly on both axes through a matrix and placed
 * against an edge or in the centre. The setBitmap overloads choose the drawn width: the full view
 * width, a given width, or the bitmap's own width. setAlignType chooses the placement. onDraw
 * combines these settings with the size saved in onMeasure to rebuild the matrix on every draw.
 */
package com.elnenor.kidscamera.splash.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ImgView extends View {
    /**
     * Default placement is the top-left corner with no offset.
     */
    private int alignType = ALIGN_LEFT;

    public final static int ALIGN_TOP = 1;
    public final static int ALIGN_RIGHT = 2;
    public final static int ALIGN_BOTTOM = 3;
    public final static int ALIGN_LEFT = 4;
    public final static int ALIGN_VERTICAL_CENTER = 5;
    public final static int ALIGN_HORIZONTAL_CENTER = 6;
    public final static int ALIGN_CENTER = 7;


    /**
     * Saved by onMeasure and used by onDraw to work out right, bottom and centre offsets.
     */
    private int mWidth, mHeight;
    private Paint mPaint;
    private Matrix mMatrix;
    /**
     * Target drawn width in pixels; 0 means it is unset and the bitmap's own width is used.
     */
    private int mBitmapWidth;

    public ImgView(Context context) {
        super(context);
        init();
    }

    public ImgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMatrix = new Matrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Any AT_MOST dimension falls back to a fixed 200 pixels, whatever the spec size is; for
        // example, AT_MOST width with EXACTLY 600 height measures 200 x 600. UNSPECIFIED goes to
        // the last branch and takes the spec size.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            // wrap_content
            mWidth = 200;
            mHeight = 200;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            mWidth = 200;
            mHeight = heightSpecSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            mWidth = widthSpecSize;
            mHeight = 200;
        } else {
            mWidth = widthSpecSize;
            mHeight = heightSpecSize;
        }

        setMeasuredDimension(mWidth, mHeight);
    }



    private Bitmap bitmap;
    private boolean isFull;
    /**
     * Leaves mBitmapWidth untouched; while isFull is true it overrides any width set through the
     * other overload.
     */
    public void setBitmap(Bitmap bitmap, boolean isFull) {
        this.bitmap = bitmap;
        this.isFull = isFull;
        invalidate();
    }

    /**
     * isFull keeps its previous value, so a width given here takes effect only if isFull is false.
     */
    public void setBitmap(Bitmap bitmap, int width) {
        this.bitmap = bitmap;
        mBitmapWidth = width;
        invalidate();
    }

    /**
     * Does not invalidate, so the new placement appears on the next redraw, such as a later
     * setBitmap call.
     */
    public void setAlignType(int alignType) {
        this.alignType = alignType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            // 目标绘制宽度：铺满 > 指定宽度 > 原图宽度
            int w = 0;
            if (isFull) {
                w = getWidth();
            } else if (mBitmapWidth != 0) {
                w = mBitmapWidth;
            } else {
                w = bitmap.getWidth();
            }

            float l = 0, t = 0;
            // One factor scales both axes, keeping the aspect ratio: a 400x300 bitmap drawn at w =
            // 200 gets s = 0.5 and covers 200x150.
            float s = w * 1.0f / bitmap.getWidth();
            mMatrix.setScale(s, s);
            switch (alignType) {
                case ALIGN_LEFT:
                // Top alignment is the same as left: the image stays at the origin, and alignment
                // values not listed here behave the same way.
                case ALIGN_TOP:
                    break;
                case ALIGN_RIGHT:
                    // w already equals the scaled bitmap width, so the right edge of the image
                    // meets the right edge of the view.
                    l = mWidth - w;
                    break;
                case ALIGN_BOTTOM:
                    t = mHeight - bitmap.getHeight() * s;
                    break;
                case ALIGN_HORIZONTAL_CENTER:
                    l = (mWidth - bitmap.getWidth() * s) / 2;
                    break;
                case ALIGN_VERTICAL_CENTER:
                    t = (mHeight - bitmap.getHeight() * s) / 2;
                    break;
                case ALIGN_CENTER:
                    l = (mWidth - bitmap.getWidth() * s) / 2;
                    t = (mHeight - bitmap.getHeight() * s) / 2;
                    break;
            }
            // Applied after the scale, so the offsets are in view pixels rather than bitmap
            // pixels.
            mMatrix.postTranslate(l, t);
            canvas.drawBitmap(bitmap, mMatrix, mPaint);
        }
    }
}
