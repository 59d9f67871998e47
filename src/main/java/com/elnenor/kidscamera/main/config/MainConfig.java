/*
 * Holds a lazily created singleton that reads and writes the first-launch flag in BaseAppConfig
 * under one key; the flag reads as true until setIsFirstTimeInApp stores false.
 */
package com.elnenor.kidscamera.main.config;

import frame.config.BaseAppConfig;

public class MainConfig {
    private static final String IS_FIRST_TIME_IN_APP = "IS_FIRST_TIME_IN_APP";
    private static volatile MainConfig instance;

    public static MainConfig getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the locked check stops two threads from both creating one.
        if (instance == null) {
            synchronized (MainConfig.class) {
                if (instance == null) {
                    instance = new MainConfig();
                    return instance;
                }
            }
        }

        return instance;
    }

    private MainConfig() {
    }

    /**
     * 保存非首次启动标记
     */
    public void setIsFirstTimeInApp() {
        BaseAppConfig.getInstance().put(IS_FIRST_TIME_IN_APP, false);
    }

    /**
     * @return true:首次启动 false:非首次
     */
    public boolean isFirstTimeInApp() {
        return (boolean) BaseAppConfig.getInstance().get(IS_FIRST_TIME_IN_APP, true);
    }
}
