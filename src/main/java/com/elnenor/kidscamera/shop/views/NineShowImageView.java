/*
 * An image view that can be marked as chosen: when the flag is set, onDraw strokes four opaque
 * yellow lines along its edges, using a size cached in onMeasure and refreshed in layout.
 * setIsChose invalidates so the border appears or disappears on the next frame. setPosition stores
 * an index that the click wrapper from setMyOnClickListener reads at click time and hands to the
 * callback along with the view.
 */
package com.elnenor.kidscamera.shop.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class NineShowImageView extends AppCompatImageView
{

    /**
     * Shared by all four border lines; drawLine uses the stroke width, so the FILL style has no
     * visible effect here.
     */
    private Paint boxPaint;
    private boolean isChose;
    private int position;
    private int frameWidth;
    private int frameHeight;
    /**
     * Border thickness in pixels; each line is centred on an edge coordinate.
     */
    private int boxPaintWidth = 20;
    private MyOnClickListener onClickListener;

    public NineShowImageView(Context context)
    {
        super(context);

        init(context);
    }

    public NineShowImageView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        init(context);
    }

    public NineShowImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context)
    {
        boxPaint = new Paint();
        boxPaint.setColor(0xFFFFFF00);
        boxPaint.setStyle(Paint.Style.FILL);
        boxPaint.setStrokeWidth(boxPaintWidth);
    }

    public void setIsChose(boolean isChose)
    {
        this.isChose = isChose;
        invalidate();
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cached so onDraw has a size even before layout runs.
        frameWidth = getMeasuredWidth();
        frameHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (isChose)
        {
            canvas.drawLine(0, 0, 0, frameHeight, boxPaint);
            canvas.drawLine(0, 0, frameWidth, 0, boxPaint);
            canvas.drawLine(frameWidth, 0, frameWidth, frameHeight, boxPaint);
            canvas.drawLine(0, frameHeight, frameWidth, frameHeight, boxPaint);
        }
    }

    @Override
    public void layout(int l, int t, int r, int b)
    {
        super.layout(l, t, r, b);

        // Final bounds replace the measured size, e.g. l=10, r=310 gives frameWidth 300.
        frameWidth = r - l;
        frameHeight = b - t;
    }

    public void setMyOnClickListener(MyOnClickListener l)
    {
        this.onClickListener = l;
        // The wrapper reads onClickListener and position when clicked, so later setPosition calls
        // are seen; after passing null, clicks do nothing.
        super.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(null != onClickListener)
                {
                    onClickListener.onClick(v, position);
                }
            }
        });
    }

    public interface MyOnClickListener
    {
        /**
         * The wrapper ignores this return value.
         */
        boolean onClick(View v, int position);
    }
}
