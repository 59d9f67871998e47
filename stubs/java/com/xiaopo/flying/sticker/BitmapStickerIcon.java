// Stand-in for the sticker view library fork (com.xiaopo.flying.sticker.BitmapStickerIcon), not served by any registry.
// An icon drawn on one corner of the selected sticker; a touch on it runs its StickerIconEvent.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

public class BitmapStickerIcon extends DrawableSticker implements StickerIconEvent {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTOM = 3;

    private final int position;
    private StickerIconEvent iconEvent;
    private float x;
    private float y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.position = gravity;
    }

    public int getPosition() {
        return position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Draws the icon centred on the view point (x, y) and remembers it for hit tests. */
    void drawAt(Canvas canvas, float x, float y) {
        this.x = x;
        this.y = y;
        matrix.reset();
        matrix.postTranslate(x - getWidth() / 2f, y - getHeight() / 2f);
        draw(canvas);
    }

    boolean isHit(float touchX, float touchY) {
        float radius = Math.max(getWidth(), getHeight()) / 2f;
        return Math.hypot(touchX - x, touchY - y) <= radius;
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionDown(stickerView, event);
        }
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionMove(stickerView, event);
        }
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionUp(stickerView, event);
        }
    }
}
