/*
 * Draws an optional white number centred over the image. setNumber stores the value and requests a
 * redraw, onMeasure scales the text size to the content width, and onDraw paints the number over
 * the image.
 */
package frame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class NumberImageView extends AppCompatImageView {
    private Paint numberPaint;
    /**
     * A value of -1 means no number. It is the default, so nothing is drawn until setNumber is
     * called with another value.
     */
    private int number = -1;
    private int frameWidth;
    private int frameHeight;

    public NumberImageView(Context context) {
        super(context);
        init(context);
    }

    public NumberImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumberImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (number != -1){
            float textWidth = numberPaint.measureText(number + "");
            float baseX = (getWidth() - textWidth) / 2;
            Paint.FontMetrics fontMetrics = numberPaint.getFontMetrics();
            // Ascent is negative and descent positive, so subtracting their mean moves the
            // baseline down to centre the digits. For example, with ascent -30 and descent 8 on a
            // 100 px tall view, baseY = 50 + 11 = 61.
            float baseY = getHeight() / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2;
            canvas.drawText(number + "", baseX, baseY, numberPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        frameWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        frameHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The text size is 40/66 of the inner width, so an inner width of 66 px gives size 40 and
        // 132 px gives 80.
        int textsize = (int) (frameWidth * 40.0f / 66.0f);
        numberPaint.setTextSize(textsize);
    }

    private void init(Context context) {
        numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        numberPaint.setColor(Color.WHITE);
    }

    public void setNumber(int number) {
        this.number = number;
        invalidate();
    }
}
