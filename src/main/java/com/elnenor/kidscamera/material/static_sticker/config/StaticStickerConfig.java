/*
 * Lazily created singleton that records in BaseAppConfig, under one fixed key, whether the static
 * sticker data has been initialised.
 */
package com.elnenor.kidscamera.material.static_sticker.config;

import frame.config.BaseAppConfig;

/**
 * 贴图配置类
 */
public class StaticStickerConfig {

    /**
     * volatile ensures a thread that sees a non-null instance in getInstance also sees it fully
     * constructed.
     */
    private static volatile StaticStickerConfig instance;
    private static final String IS_INIT_STATIC_STICKER = "IS_INIT_STATIC_STICKER";

    public static StaticStickerConfig getInstance() {
        if (instance == null) {
            synchronized (StaticStickerConfig.class) {
                if (instance == null) {
                    instance = new StaticStickerConfig();
                }
            }
        }

        return instance;
    }

    private StaticStickerConfig() {
    }

    /**
     * 设置是否是静态贴数据初始化
     */
    public void setIsInitStaticSticker(boolean tf) {
        BaseAppConfig.getInstance().put(IS_INIT_STATIC_STICKER, tf);
    }

    /**
     * 判断静态贴数据是否初始化
     */
    public boolean isInitStaticSticker() {
        // Returns false until the flag is first written; the stored value is unboxed through a
        // (boolean) cast.
        return (boolean) BaseAppConfig.getInstance().get(IS_INIT_STATIC_STICKER, false);
    }
}
