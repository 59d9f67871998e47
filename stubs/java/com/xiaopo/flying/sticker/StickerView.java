// Stand-in for the sticker view library fork (com.xiaopo.flying.sticker.StickerView), not served by any registry.
// A FrameLayout that draws stickers over its children. A touch selects the sticker under it; dragging further than
// the move length moves it, a shorter touch is a click, two quick clicks a double tap; two fingers scale and turn
// it; the icons set with setIcons sit on the selected sticker's corners. save(File, Bitmap) writes the given
// picture with the stickers drawn over it, scaled from this view's size to the picture's.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds its stickers in a list that is drawn in order over the children, so the last is on top; a
 * touch down on a sticker moves it to the end of that list and selects it, and then drags,
 * two-finger pinches and the corner icons change only that sticker's matrix, with each finished
 * gesture reported to the one listener.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerUnTouched();

        void onStickerZoomFinished(@NonNull Sticker sticker);

        /**
         * This stub has no way to flip a sticker and never calls onStickerFlipped, while the
         * public sticker library calls it when its flip icon mirrors the selected sticker.
         */
        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    private static final long DOUBLE_TAP_TIMEOUT = 300;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener onStickerOperationListener;
    private float moveLength;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean moved;
    private boolean twoFingers;
    private float oldDistance;
    private float oldAngle;
    private long lastClickTime;
    private Sticker lastClickedSticker;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /** How far (px) a touch must travel before it moves the sticker rather than clicking it. */
    public void setMoveLength(float moveLength) {
        this.moveLength = moveLength;
    }

    public boolean isNoneSticker() {
        return stickers.isEmpty();
    }

    /** Adds the sticker in the middle of the view, at most half the view's size, and selects it. */
    public StickerView addSticker(@NonNull final Sticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addSticker(sticker));
            return this;
        }
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
        sticker.getMatrix().reset();
        sticker.getMatrix().postScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    public boolean removeCurrentSticker() {
        Sticker sticker = handlingSticker;
        if (sticker == null || !stickers.remove(sticker)) {
            return false;
        }
        handlingSticker = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        invalidate();
        return true;
    }

    /** Scales and turns the selected sticker so that the corner under the touch follows it. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        PointF center = handlingSticker.getMappedCenterPoint();
        float newDistance = (float) Math.hypot(event.getX() - center.x, event.getY() - center.y);
        float newAngle = (float) Math.toDegrees(Math.atan2(event.getY() - center.y, event.getX() - center.x));
        float oldDist = (float) Math.hypot(lastX - center.x, lastY - center.y);
        float oldAng = (float) Math.toDegrees(Math.atan2(lastY - center.y, lastX - center.x));
        if (oldDist > 0) {
            handlingSticker.getMatrix().postScale(newDistance / oldDist, newDistance / oldDist, center.x, center.y);
        }
        handlingSticker.getMatrix().postRotate(newAngle - oldAng, center.x, center.y);
        invalidate();
    }

    void onZoomFinished() {
        if (handlingSticker != null && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerZoomFinished(handlingSticker);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null) {
            float[] c = handlingSticker.getMappedCorners();
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                int p = Math.max(0, Math.min(3, icon.getPosition()));
                icon.drawAt(canvas, c[p * 2], c[p * 2 + 1]);
            }
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            if (icon.isHit(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null) {
                return true;
            }
            if (handlingSticker != null) {
                handlingSticker = null;
                invalidate();
            }
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerUnTouched();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                twoFingers = false;
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    currentIcon.onActionDown(this, event);
                    return true;
                }
                handlingSticker = findSticker(x, y);
                if (handlingSticker == null) {
                    return false;
                }
                stickers.remove(handlingSticker);
                stickers.add(handlingSticker);
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown(handlingSticker);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() == 2 && currentIcon == null) {
                    twoFingers = true;
                    moved = true;
                    oldDistance = fingerDistance(event);
                    oldAngle = fingerAngle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.onActionMove(this, event);
                } else if (handlingSticker != null) {
                    if (twoFingers && event.getPointerCount() >= 2) {
                        float distance = fingerDistance(event);
                        float angle = fingerAngle(event);
                        PointF center = handlingSticker.getMappedCenterPoint();
                        if (oldDistance > 0) {
                            handlingSticker.getMatrix().postScale(distance / oldDistance, distance / oldDistance, center.x, center.y);
                        }
                        handlingSticker.getMatrix().postRotate(angle - oldAngle, center.x, center.y);
                        oldDistance = distance;
                        oldAngle = angle;
                    } else if (!twoFingers) {
                        if (!moved && Math.hypot(x - downX, y - downY) >= moveLength) {
                            moved = true;
                        }
                        if (moved) {
                            handlingSticker.getMatrix().postTranslate(x - lastX, y - lastY);
                        }
                    }
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (twoFingers && handlingSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerZoomFinished(handlingSticker);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.onActionUp(this, event);
                    currentIcon = null;
                } else if (handlingSticker != null && onStickerOperationListener != null) {
                    if (moved && !twoFingers) {
                        onStickerOperationListener.onStickerDragFinished(handlingSticker);
                    } else if (!moved) {
                        long now = event.getEventTime();
                        if (lastClickedSticker == handlingSticker && now - lastClickTime <= DOUBLE_TAP_TIMEOUT) {
                            onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
                            lastClickedSticker = null;
                        } else {
                            onStickerOperationListener.onStickerClicked(handlingSticker);
                            lastClickedSticker = handlingSticker;
                            lastClickTime = now;
                        }
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentIcon = null;
                return true;
            default:
                return true;
        }
    }

    private static float fingerDistance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float fingerAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    /**
     * Writes bitmap with the stickers drawn over it into file. The stickers are placed on this view, so they are
     * scaled by the ratio of the picture's size to the view's.
     */
    public void save(@NonNull File file, @NonNull Bitmap bitmap) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        if (getWidth() > 0 && getHeight() > 0) {
            canvas.scale(result.getWidth() / (float) getWidth(), result.getHeight() / (float) getHeight());
        }
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        BitmapUtil.saveBitmapToFile(result, file);
    }
}
