/*
 * Draws an elapsed time as a red dot followed by bold text, centred as one group within a size
 * given by setSize. setTime formats milliseconds into the text and redraws. The measured size
 * ignores the layout's specs, so the view is 0 by 0 until setSize is called.
 */
package com.elnenor.kidscamera.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.elnenor.kidscamera.R;

public class TimeTextView extends View {
    private Paint paint;
    private int textColor;
    private int dotColor;
    private float space;
    private float textSize;
    private float radius;
    private String curTime;
    private int frameWidth;
    private int frameHeight;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public TimeTextView(Context context) {
        this(context, null);
    }

    public TimeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textColor = 0xff333333;
        dotColor = 0Xffff0000;
        space = getResources().getDimension(R.dimen.x6);
        textSize = getResources().getDimension(R.dimen.x28);
        radius = getResources().getDimension(R.dimen.x5);
        // Text shown before any call to setTime.
        curTime = "00\"00";
    }

    public void setSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(frameWidth, frameHeight);
    }

    /**
     * Below one minute, the text is seconds and hundredths; from one minute on, unpadded minutes
     * are added in front. Example: 75430 ms gives 1'15"43, and 9050 gives 09"05.
     */
    public void setTime(long time) {
        if (time < 60 * 1000) {
            curTime = getSec(time) + "\"" + getLongMill(time);
        } else {
            curTime = getMin(time) + "'" + getSec(time) + "\"" + getLongMill(time);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(curTime);
        // The dot's diameter, the gap and the text form one block, whose left edge is at
        // (frameWidth - contentWidth) / 2.
        float contentWidth = space + textWidth + radius * 2;

        paint.setColor(dotColor);
        canvas.drawCircle((frameWidth - contentWidth) / 2 + radius, (frameHeight / 2), radius, paint);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // Baseline that puts the middle of the font's top-to-bottom box on the vertical centre.
        // top is negative, so the baseline lands below the centre.
        int baseLineY = (int) (frameHeight / 2 - top / 2 - bottom / 2);
        paint.setColor(textColor);
        paint.setFakeBoldText(true);
        canvas.drawText(curTime, (frameWidth - contentWidth) / 2 + radius * 2 + space, baseLineY, paint);
        // Resetting returns the paint to its defaults, which is why the size and colours are set
        // again at the start of each draw.
        paint.reset();
    }


    public String getMin(long time) {
        long min = time / (60 * 1000);
        return min + "";
    }

    /**
     * Seconds within the current minute, zero-padded to two digits.
     */
    public String getSec(long time) {
        long sec = (time / 1000) % 60;
        return sec < 10 ? "0" + sec : sec + "";
    }

    public String getLongMill(long time) {
        // Hundredths of a second, 0 to 99, zero-padded to two digits.
        long longmill = (time / 10) % 100;
        return longmill < 10 ? "0" + longmill : longmill + "";
    }
}
