/*
 * Crops a square out of a bitmap that the user positions by hand. A single Matrix maps bitmap
 * pixels to view pixels: drags and pinches post translations and scales onto it and push it to the
 * child ImageView, and clipBitmap draws the bitmap through the same matrix onto a canvas shifted
 * to the window's corner, so the result matches what is on screen. The dimmed cover and white
 * border are painted after the children in dispatchDraw. setImageBitmap must be called before
 * cropping; it fits the picture to the window once the view has a size.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Avatar cropper: shows a picture that the user moves with one finger and zooms with two, under a
 * dimmed cover with a square window in the middle; clipBitmap returns what the window shows.
 */
public class ClipPhotoLayout extends FrameLayout {

    /**
     * Gap between the square window and the left and right edges, in dp.
     */
    private static final int CLIP_PADDING_DP = 20;

    /**
     * MATRIX scale type makes the view show the bitmap exactly as mMatrix maps it.
     */
    private final ImageView mImageView;
    /**
     * Shared by display and clipBitmap; any change must also be pushed with setImageMatrix or the
     * screen and the crop differ.
     */
    private final Matrix mMatrix = new Matrix();
    private final Paint mCoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private Bitmap mBitmap;
    /**
     * Pointer position from the previous event; each move pans by the difference from it.
     */
    private float mLastX;
    private float mLastY;

    public ClipPhotoLayout(Context context) {
        this(context, null);
    }

    public ClipPhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipPhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Black with 0x99 alpha, so the picture stays visible under the cover.
        mCoverPaint.setColor(0x99000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke, converted to pixels.
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the last scale event, so repeated postScale calls
                // compound; scaling about the focus keeps the point between the fingers still.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                mImageView.setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mImageView.setImageBitmap(bitmap);
        // Before the first layout the width is 0 and the window cannot be computed, so fitting
        // waits for a posted run, which checks the width again.
        if (getWidth() > 0) {
            fitToClip();
        } else {
            post(this::fitToClip);
        }
    }

    /**
     * Scales the picture so that it covers the window and centres it.
     */
    private void fitToClip() {
        if (mBitmap == null || getWidth() == 0) {
            return;
        }
        RectF clip = getClipRect();
        // The larger ratio makes both sides cover the window: a 320 x 320 window and a 640 x 480
        // bitmap give max(0.5, 0.667) = 0.667, so the height fills exactly and the width overflows
        // to 427.
        float scale = Math.max(clip.width() / mBitmap.getWidth(), clip.height() / mBitmap.getHeight());
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        // The window is centred in the view, so centring the scaled picture in the view also
        // centres it in the window.
        mMatrix.postTranslate((getWidth() - mBitmap.getWidth() * scale) / 2f, (getHeight() - mBitmap.getHeight() * scale) / 2f);
        mImageView.setImageMatrix(mMatrix);
    }

    private RectF getClipRect() {
        // With density 3 the padding is 60 px; a 1080 x 1920 view then gives side 960 and top
        // (1920 - 960) / 2 = 480.
        float padding = CLIP_PADDING_DP * getResources().getDisplayMetrics().density;
        float side = getWidth() - 2 * padding;
        float top = (getHeight() - side) / 2f;
        return new RectF(padding, top, padding + side, top + side);
    }

    /**
     * Returns a new square bitmap of what the window shows; the caller recycles it.
     */
    public Bitmap clipBitmap() {
        RectF clip = getClipRect();
        // Sized in screen pixels, so the output has the window's on-screen size, not the bitmap's
        // own resolution; the cast truncates fractions.
        Bitmap result = Bitmap.createBitmap((int) clip.width(), (int) clip.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Moves the window's top-left corner to the origin; whatever lies outside the window falls
        // off the canvas.
        canvas.translate(-clip.left, -clip.top);
        if (mBitmap != null) {
            // Filtering smooths the scaled sampling; with no bitmap the result stays fully
            // transparent.
            canvas.drawBitmap(mBitmap, mMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken from the child ImageView and handled here.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so isInProgress below reflects the current event.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only single-finger moves outside a pinch pan, but the position below is still
                // updated so the next pan does not jump.
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    mImageView.setImageMatrix(mMatrix);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts the reference point is reset from the first pointer.
                mLastX = event.getX(0);
                mLastY = event.getY(0);
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        RectF clip = getClipRect();
        Path cover = new Path();
        // Even-odd filling leaves the area inside both rectangles, the window, unpainted, so only
        // the outside is dimmed.
        cover.setFillType(Path.FillType.EVEN_ODD);
        cover.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        cover.addRect(clip, Path.Direction.CW);
        canvas.drawPath(cover, mCoverPaint);
        canvas.drawRect(clip, mBorderPaint);
    }
}
