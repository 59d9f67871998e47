/*
 * A lazily created, process-wide singleton that fans two setup steps out to the five material
 * managers for arc stickers, static stickers, background music, filters and lines. init and
 * initDatabase each call the same-named method on every manager in the same fixed order. Neither
 * method calls the other, so callers decide when and in what order to run them.
 */
package com.elnenor.kidscamera.material;

import com.elnenor.kidscamera.material.arc_sticker.manager.ArcStickerManager;
import com.elnenor.kidscamera.material.bg_music.manager.BgMusicManager;
import com.elnenor.kidscamera.material.filter.manager.FilterDataManager;
import com.elnenor.kidscamera.material.line.manager.LineDataManager;
import com.elnenor.kidscamera.material.static_sticker.manager.StaticStickerManager;

public class MaterialManager {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile MaterialManager instance;

    public static MaterialManager getInstance() {
        if (instance == null) {
            synchronized (MaterialManager.class) {
                if (instance == null) {
                    instance = new MaterialManager();
                }
            }
        }
        return instance;
    }

    private MaterialManager() {
    }

    public void init() {
        ArcStickerManager.getInstance().init();
        StaticStickerManager.getInstance().init();
        BgMusicManager.getInstance().init();
        FilterDataManager.getInstance().init();
        LineDataManager.getInstance().init();
    }

    public void initDatabase() {
        ArcStickerManager.getInstance().initDatabase();
        StaticStickerManager.getInstance().initDatabase();
        BgMusicManager.getInstance().initDatabase();
        FilterDataManager.getInstance().initDatabase();
        LineDataManager.getInstance().initDatabase();
    }

}
