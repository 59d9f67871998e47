/*
 * Persists one boolean flag, IS_INIT_LINE, in BaseAppConfig through a lazily created singleton.
 */
package com.elnenor.kidscamera.material.line.config;

import frame.config.BaseAppConfig;

public class LineConfig {
    private static final String IS_INIT_LINE = "IS_INIT_LINE";

    private volatile static LineConfig instance;
    public static LineConfig getInstance() {
        if (instance == null) {
            synchronized (LineConfig.class) {
                if (instance == null) {
                    instance = new LineConfig();
                }
            }
        }
        return instance;
    }
    private LineConfig() {}

    public void setIsInitLine(boolean tf) {
        BaseAppConfig.getInstance().put(IS_INIT_LINE, tf);
    }

    public boolean isInitLine() {
        // Returns false when no value has been stored yet; the cast relies on a Boolean having
        // been stored under this key.
        return (boolean)BaseAppConfig.getInstance().get(IS_INIT_LINE, false);
    }
}
