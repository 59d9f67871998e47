/*
 * An image cell that can draw a selection frame and that reports clicks together with the position
 * it was given. The frame size is taken both from measuring and from layout, so onDraw has the
 * right edges even when a parent places the cell without measuring it, as NineShowView does.
 * setIsChose switches the frame on or off and redraws.
 */
package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class NineShowImageView extends AppCompatImageView {

    private boolean isChose;
    private Paint boxPaint;
    private int boxPaintWidth = 20;//选中框的宽度

    private int frameWidth;
    private int frameHeight;
    private MyOnClickListener onClickListener;
    private int position;

    public NineShowImageView(Context context) {
        super(context);
        init(context);
    }

    public NineShowImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NineShowImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        boxPaint = new Paint();
        boxPaint.setColor(0xffffff00);
        boxPaint.setStyle(Paint.Style.FILL);
        // Each line is stroked at this width centred on the cell edge, so part of every line falls
        // outside the cell.
        boxPaint.setStrokeWidth(boxPaintWidth);
    }

    public void setIsChose(boolean isChose) {
        this.isChose = isChose;
        // Forces a redraw so the frame appears or disappears at once.
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        frameWidth = getMeasuredWidth();
        frameHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isChose) {
            //四边
            canvas.drawLine(0, 0, 0, frameHeight, boxPaint);
            canvas.drawLine(0, 0, frameWidth, 0, boxPaint);
            canvas.drawLine(frameWidth, 0, frameWidth, frameHeight, boxPaint);
            canvas.drawLine(0, frameHeight, frameWidth, frameHeight, boxPaint);
        }
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        // NineShowView places its children with layout after an onMeasure that never measures
        // them, so these bounds are the ones onDraw ends up using; layout(0, 0, 0, 0) makes them
        // zero.
        frameWidth = r - l;
        frameHeight = b - t;
    }

    public void setMyOnClickListener(MyOnClickListener l) {
        onClickListener = l;
        // Replaces any plain click listener set earlier, including the one NineShowView installs
        // in init, and the boolean the callback returns is ignored.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v, position);
                }
            }
        });
    }

    public interface MyOnClickListener {
        boolean onClick(View v, int position);
    }
}
