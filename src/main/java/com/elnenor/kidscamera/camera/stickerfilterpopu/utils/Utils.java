/*
 * Marks a sticker as unlocked and saves it through ArcStickerManager. The id and file path come
 * from the static fields in ClickConfig, so those fields must be filled before either overload is
 * called. Arguments that are not ArcSticker are ignored.
 */
package com.elnenor.kidscamera.camera.stickerfilterpopu.utils;

import com.elnenor.kidscamera.camera.stickerfilterpopu.ClickConfig;
import com.elnenor.kidscamera.material.arc_sticker.bean.ArcSticker;
import com.elnenor.kidscamera.material.arc_sticker.manager.ArcStickerManager;

public class Utils {

    public static void Insert(Object object){
        if (object instanceof ArcSticker){
            ArcSticker sticker = (ArcSticker) object;
            sticker.setStickerId(ClickConfig.stickerId);
            sticker.setUnLock(true);
            sticker.setFilePath(ClickConfig.downLoad);
            ArcStickerManager.getInstance().updateStickerUnLock(sticker);
        }
    }
    public static void Insert(Object object, String stickeId){
        // stickeId must be non-null because equals is called on it. The update runs only when it
        // equals the stored ClickConfig.stickerId.
        if (object instanceof ArcSticker && stickeId.equals(ClickConfig.stickerId)){
            ArcSticker sticker = (ArcSticker) object;
            sticker.setStickerId(ClickConfig.stickerId);
            sticker.setUnLock(true);
            sticker.setFilePath(ClickConfig.downLoad);
            ArcStickerManager.getInstance().updateStickerUnLock(sticker);
        }
    }
}
