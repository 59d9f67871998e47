/*
 * Shows a dialog holding a fixed 200x200 view with a hue ring and a center swatch. Touching or
 * dragging on the ring sets the swatch to the color at that angle. If a press that starts on the
 * swatch is released inside it, the swatch color goes to the listener and the dialog closes. A
 * press on the swatch only highlights it, with full or half alpha depending on whether the finger
 * is still inside.
 */
package cn.garmevio.graffiti;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerDialog extends Dialog {

  public interface OnColorChangedListener {
    void colorChanged(int color);
  }

  OnColorChangedListener listener;

  private int color;

  public ColorPickerDialog(Context context, OnColorChangedListener listener, int color) {
    super(context);
    this.listener = listener;
    this.color = color;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This wrapper forwards the confirmed color and then dismisses, so one confirmation both
    // reports the color and closes the dialog.
    setContentView(new ColorPickerView(getContext(), new OnColorChangedListener() {
      public void colorChanged(int color) {
        listener.colorChanged(color);
        dismiss();
      }
    }, color));
    setTitle("Pick a Color");
  }

  private static class ColorPickerView extends View {

    private OnColorChangedListener listener;

    private final int[] colors;

    private Paint huePaint;

    private Paint centerPaint;

    private boolean centerActive;

    private boolean pressed;

    private RectF oval;

    ColorPickerView(Context context, OnColorChangedListener listener, int color) {
      super(context);

      this.oval = new RectF();

      this.listener = listener;

      // These seven stops begin and end with the same red, so the sweep meets itself at angle 0.
      // ave interpolates over this same array, so the picked color matches the drawn ring.
      colors = new int[]{0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};

      // The gradient is centered at the origin, which lines up because onDraw first translates the
      // canvas to the view's center (100, 100).
      Shader s = new SweepGradient(0, 0, colors, null);

      huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      huePaint.setShader(s);
      huePaint.setStyle(Paint.Style.STROKE);
      huePaint.setStrokeWidth(32);

      centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      centerPaint.setColor(color);
      centerPaint.setStrokeWidth(5);
    }

    /**
     * Interpolates and rounds. For example, a=0, b=255 and t=0.5 gives round(127.5) = 128.
     */
    private static int lerp(int a, int b, float t) {
      return Math.round((b - a) * t) + a;
    }

    @Override
    protected void onDraw(Canvas canvas) {
      // Pulls the radius in by half the stroke so the 32-pixel ring stays inside the 200-pixel
      // box: r = 84, and the stroke spans 68 to 100.
      float r = 100.0F - (huePaint.getStrokeWidth() * 0.5F);

      canvas.translate(100.0F, 100.0F);

      oval.set(-r, -r, r, r);

      canvas.drawOval(oval, huePaint);

      canvas.drawCircle(0, 0, 32, centerPaint);

      // While the swatch is pressed, an outline ring of radius 37 is drawn at full alpha if the
      // finger is inside and half alpha if not. The saved color is restored afterwards because
      // setAlpha changes the paint color.
      if (pressed) {
        int color = centerPaint.getColor();
        centerPaint.setStyle(Style.STROKE);

        if (centerActive) {
          centerPaint.setAlpha(0xFF);
        }
        else {
          centerPaint.setAlpha(0x80);
        }
        canvas.drawCircle(0, 0, 32 + centerPaint.getStrokeWidth(), centerPaint);

        centerPaint.setStyle(Style.FILL);
        centerPaint.setColor(color);
      }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Ignores the measure specs, because the hard-coded 100-pixel offsets in onDraw and
      // onTouchEvent assume exactly this size.
      setMeasuredDimension(200, 200);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      float x = event.getX() - 100;
      float y = event.getY() - 100;
      boolean inCenter = Math.sqrt((x * x) + (y * y)) <= 32;

      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // pressed records whether the gesture began on the swatch, and only gestures that did
          // not begin there pick hues.
          pressed = inCenter;
          if (inCenter) {
            centerActive = true;
            invalidate();
            break;
          }
          // a press outside the center picks a hue like a move does
        case MotionEvent.ACTION_MOVE:
          if (pressed) {
            if (centerActive != inCenter) {
              centerActive = inCenter;
              invalidate();
            }
          }
          else {
            float angle = (float) Math.atan2(y, x);
            // need to turn angle [-PI ; PI] into unit [0, 1]
            float unit = angle / 6.283185F;
            if (unit < 0) {
              unit += 1;
            }
            centerPaint.setColor(ave(unit));
            invalidate();
          }
          break;
        case MotionEvent.ACTION_UP:
          // A press that began on the swatch confirms only if released inside it, and a release
          // outside just clears the highlight.
          if (pressed) {
            if (inCenter) {
              listener.colorChanged(centerPaint.getColor());
            }
            pressed = false;
            invalidate();
          }
          break;
      }

      // Consuming every event keeps the move and up events coming for the whole gesture.
      return true;
    }

    /**
     * Scales p onto the six segments between the seven stops and interpolates each channel inside
     * the matching segment. Values outside (0, 1) are clamped to the end stops.
     */
    private int ave(float p) {
      if (p <= 0) {
        return colors[0];
      }
      else if (p >= 1) {
        return colors[colors.length - 1];
      }

      float s = p * (colors.length - 1);
      int i = (int) s;
      p = s - i;

      return Color.argb(
              lerp(Color.alpha(colors[i]), Color.alpha(colors[i + 1]), p),
              lerp(Color.red(colors[i]), Color.red(colors[i + 1]), p),
              lerp(Color.green(colors[i]), Color.green(colors[i + 1]), p),
              lerp(Color.blue(colors[i]), Color.blue(colors[i + 1]), p)
      );
    }
  }
}
