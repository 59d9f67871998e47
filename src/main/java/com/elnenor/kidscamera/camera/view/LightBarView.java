/*
 * A custom View that draws a vertical brightness slider. On the right, an icon sits on a vertical
 * line that is split around it. On the left, a plus or minus icon sits beside the whole-number
 * size of the value. Every size scales from a 318-unit design height to the height given in
 * setSize, which also loads the bitmaps, so it must run before useful drawing. setValue clamps the
 * value, turns it into the shared progress ratio and makes both sides opaque. dismiss fades the
 * left side out, then the right.
 */
package com.elnenor.kidscamera.camera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.utils.BmpUtils;

public class LightBarView extends View {
    private float maxValue;
    private float minValue;
    /**
     * Design height every *_ruler constant is measured against; size = ruler constant / 318 *
     * frameHeight, so with frameHeight 636 a 52-unit icon becomes 104 px.
     */
    private int ruler = 318;
    private float currentValue;

    /**
     * 0 puts the slider at the top (value at maxValue) and 1 at the bottom (value at minValue);
     * both areas read it when drawing.
     */
    private float progress;     //所在高度比例

    public LightBarView(Context context) {
        super(context);
        init(context);
    }

    public LightBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LightBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Both areas start with alpha 0, so nothing is visible until setValue raises it to 255.
     */
    private void init(Context context) {
        mRightArea = new RightArea();
        mLeftArea = new LeftArea();
        mRightArea.init();
        mLeftArea.init();

    }

    /**
     * Must run before setValue, which clamps against these bounds and divides by their difference.
     */
    public void setMaxMinValue(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Cancelling leftDismisAnim while it runs fires its onAnimationEnd, which starts the right
     * fade; cancelling rightDismisAnim afterwards stops that again, so this order is needed.
     * Example: min -5, max 5, value 2 gives progress 1 - 7/10 = 0.3.
     */
    public void setValue(float value) {
        currentValue = value;
        currentValue = currentValue > maxValue ? maxValue : currentValue;
        currentValue = currentValue < minValue ? minValue : currentValue;
        if (leftDismisAnim != null) {
            leftDismisAnim.cancel();
        }
        if (rightDismisAnim != null) {
            rightDismisAnim.cancel();
        }
        float valueConut = maxValue - minValue;
        progress = 1.0f - (currentValue - minValue) / valueConut;
        mLeftArea.setAlpha(255);
        mRightArea.setAlpha(255);
        invalidate();
    }

    private int frameWidth, frameHeight;

    /**
     * Recomputes every scaled size and reloads the bitmaps; frameWidth is used only to right-align
     * the right area.
     */
    public void setSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
        mRightArea.onMeasure();
        mLeftArea.onMeasure();
    }

    RightArea mRightArea;
    private LeftArea mLeftArea;

    /**
     * Draws the moving icon at the right edge, with a vertical line above and below it that leaves
     * a gap around the icon.
     */
    class RightArea {
        private Bitmap bitmap;   //亮度图标
        private Paint linePaint;
        private Paint bmpPaint;
        private int width, height;
        private final int width_ruler = 52;
        private final int height_ruler = 318;

        private int line_width; //指示线宽度
        private final int line_width_ruler = 2;
        private int line_height;//指示线高度
        private final int line_height_ruler = 318;
        private int line_padding_width;//与按钮间隔
        private final int linepadding_width_ruler = 4;
        ;
        private float line_left; //指示线位置
        private int bmp_width, bmp_height; //按钮大小
        private final int bmp_width_ruler = 52;
        private final int bmp_height_ruler = 52;

        public RightArea() {
        }

        public void init() {
            linePaint = new Paint();
            linePaint.setAntiAlias(true);
            linePaint.setColor(Color.WHITE);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setAlpha(0);
            bmpPaint = new Paint();
            bmpPaint.setAlpha(0);
        }

        public void onMeasure() {

            // All sizes scale by frameHeight alone, so the right column stays square-proportioned
            // whatever the width.
            width = (int) (width_ruler / (float) ruler * frameHeight);
            height = (int) (height_ruler / (float) ruler * frameHeight);
            line_width = (int) (line_width_ruler / (float) ruler * frameHeight);
            line_height = (int) (line_height_ruler / (float) ruler * frameHeight);
            line_padding_width = (int) (linepadding_width_ruler / (float) ruler * frameHeight);
            bmp_width = (int) (bmp_width_ruler / (float) ruler * frameHeight);
            bmp_height = (int) (bmp_height_ruler / (float) ruler * frameHeight);

            // Centres the line in the right column; with frameWidth 400 and frameHeight 318 this
            // is 400 - 52 + 25 + 1 = 374.
            line_left = frameWidth - width + (width - line_width) / 2f + 1;

            linePaint.setStrokeWidth(line_width);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // The old bitmap is passed to recycle before it is replaced, so repeated setSize calls
            // do not keep earlier copies.
            BmpUtils.recycle(bitmap);
            bitmap = BmpUtils.getRealBmp(
                    BitmapFactory.decodeResource(getResources(), R.drawable.camera_ic_brightness, options),
                    bmp_width,
                    bmp_height);

        }

        public void draw(Canvas canvas) {
            // 绘制按钮
            if (BmpUtils.canUse(bitmap)) {

                // Top = progress * (frameHeight - bmp_height), so at progress 1 the icon's bottom
                // edge meets the view's bottom, not below it.
                canvas.drawBitmap(bitmap, frameWidth - width, (int) (progress * (frameHeight - bmp_height)), bmpPaint);
            }

            // 绘制上线
            float topLineY = progress * (frameHeight - bmp_height) - line_padding_width;
            // With frameHeight 318 and progress 0.5, the icon spans 133 to 185, the upper line
            // ends at 129 and the lower line starts at 189.
            canvas.drawLine(line_left, 0, line_left, topLineY, linePaint);

            //绘制下线
            float bottomLineY = progress * (frameHeight - bmp_height) + bmp_height + line_padding_width;
            canvas.drawLine(line_left, bottomLineY, line_left, frameHeight, linePaint);

        }

        public void setAlpha(int alpha) {
            linePaint.setAlpha(alpha);
            bmpPaint.setAlpha(alpha);
        }

        public void recycle() {
            BmpUtils.recycle(bitmap);
        }

    }

    /**
     * Draws a sign icon and the absolute value next to it, moving vertically with the same
     * progress as the right icon.
     */
    class LeftArea {
        private Bitmap bmpAdd, bmpMinus;
        private Paint numberPaint;
        private Paint bmpPaint;
        private int height;
        private final int height_ruler = 318;
        private final int number_size_ruler = 28;
        private int number_size;
        private final int bmp_width_ruler = 20;
        private int bmp_width;
        private final int bmp_height_ruler = 20;
        private int bmp_height;
        private final int bmp_padding_ruler = 16;
        private int bmp_padding;

        public LeftArea() {
        }

        public void init() {
            numberPaint = new Paint();
            numberPaint.setAntiAlias(true);
            numberPaint.setColor(Color.WHITE);
            numberPaint.setTextAlign(Paint.Align.LEFT);
            numberPaint.setAlpha(0);
            bmpPaint = new Paint();
            bmpPaint.setAlpha(0);
        }

        public void onMeasure() {
            height = (int) (height_ruler / (float) ruler * frameHeight);
            bmp_padding = (int) (bmp_padding_ruler / (float) ruler * frameHeight);
            bmp_width = (int) (bmp_width_ruler / (float) ruler * frameHeight);
            bmp_height = (int) (bmp_height_ruler / (float) ruler * frameHeight);
            number_size = (int) (number_size_ruler / (float) ruler * frameHeight);
            numberPaint.setTextSize(number_size);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            BmpUtils.recycle(bmpAdd);
            BmpUtils.recycle(bmpMinus);
            bmpAdd = BmpUtils.getRealBmp(
                    BitmapFactory.decodeResource(getResources(), R.drawable.camera_ic_brightness_add, options),
                    bmp_width,
                    bmp_height);
            bmpMinus = BmpUtils.getRealBmp(
                    BitmapFactory.decodeResource(getResources(), R.drawable.camera_ic_brightness_dec, options),
                    bmp_width,
                    bmp_height);
        }

        public void draw(Canvas canvas) {
            //画+-图标
            float topbmp = progress * (frameHeight - bmp_padding * 2 - bmp_height) + bmp_padding;
            // Values from -1 to 1 (exclusive) show no icon. The text is the truncated absolute
            // value, so -2.7 shows the minus icon and "2".
            if (currentValue >= 1) {
                if (BmpUtils.canUse(bmpAdd)) {
                    canvas.drawBitmap(bmpAdd, 0, topbmp, bmpPaint);
                }

            } else if (currentValue <= -1) {
                if (BmpUtils.canUse(bmpMinus)) {
                    canvas.drawBitmap(bmpMinus, 0, topbmp, bmpPaint);
                }

            }
            //画数字
            float topNumber = progress * (frameHeight - bmp_padding * 2 - bmp_height);
            // Only centerY is used. The rect's height is bmp_height plus both paddings, so its
            // centre is topbmp + bmp_height / 2, the same as the icon's centre.
            Rect centerRect = new Rect(
                    bmp_width,
                    (int) topNumber,
                    (int) (bmp_width + 100),
                    (int) (bmp_height + topNumber + bmp_padding * 2));
            Paint.FontMetrics centerFontMetrics = numberPaint.getFontMetrics();
            // Moves the baseline so the glyphs' ascent-to-descent span is centred on the rect's
            // centre line.
            int base2 = (int) (centerRect.centerY() + (centerFontMetrics.descent - centerFontMetrics.ascent) / 2 - centerFontMetrics.descent);
            canvas.drawText("" + (int) Math.abs(currentValue), bmp_width, base2, numberPaint);
        }

        public void setAlpha(int alpha) {
            numberPaint.setAlpha(alpha);
            bmpPaint.setAlpha(alpha);
        }

        public void recycle() {
            BmpUtils.recycle(bmpAdd);
            BmpUtils.recycle(bmpMinus);
        }

    }

    /**
     * Animators are created once on first call and reused. Each fade maps 1 to 0 into alpha 255 to
     * 0 over 500 ms, and calling again restarts the left fade.
     */
    public void dismiss() {
        if (leftDismisAnim == null) {
            leftDismisAnim = ValueAnimator.ofFloat(1, 0).setDuration(500);
            leftDismisAnim.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                mLeftArea.setAlpha((int) (255 * value));
                invalidate();
            });
            leftDismisAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The right fade is built only once, inside the end callback, so it exists
                    // only after the left fade has ended or been cancelled.
                    if (rightDismisAnim == null) {
                        rightDismisAnim = ValueAnimator.ofFloat(1, 0).setDuration(500);
                        rightDismisAnim.addUpdateListener(animator -> {
                            float value = (float) animator.getAnimatedValue();
                            mRightArea.setAlpha((int) (255 * value));
                            invalidate();
                        });
                    }
                    rightDismisAnim.start();
                }
            });
        }
        leftDismisAnim.start();

    }

    private ValueAnimator leftDismisAnim, rightDismisAnim;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (leftDismisAnim != null) {
            leftDismisAnim.cancel();
        }
        if (rightDismisAnim != null) {
            rightDismisAnim.cancel();
        }
        mLeftArea.recycle();
        mRightArea.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRightArea.draw(canvas);
        mLeftArea.draw(canvas);
    }
}
