// Stand-in for the sticker view library fork (com.xiaopo.flying.sticker.StickerIconEvent), not served by any registry.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** What a touch on one of the selected sticker's corner icons does. */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
