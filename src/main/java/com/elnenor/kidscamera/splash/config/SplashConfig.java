/*
 * Lazily created singleton that keeps a first-launch flag in the shared BaseAppConfig store under
 * the ISFIRSTINAPP key.
 */
package com.elnenor.kidscamera.splash.config;

import com.elnenor.kidscamera.personal_center.config.PersonConfig;

import frame.config.BaseAppConfig;

public class SplashConfig {
    public static final String ISFIRSTINAPP = "ISFIRSTINAPP";
    private static SplashConfig instance;
    public static SplashConfig getInstance() {
        if (instance == null) {
            synchronized (PersonConfig.class) {
                if (instance == null) {
                    instance = new SplashConfig();
                }
            }
        }
        return instance;
    }

    private SplashConfig() {

    }

    public void setIsFirstInApp () {
        BaseAppConfig.getInstance().put(ISFIRSTINAPP, false);
    }

    public boolean isFirstInApp() {
        // An absent key yields the default true, so the flag reads true until setIsFirstInApp has
        // stored false.
        return  (boolean) BaseAppConfig.getInstance().get(ISFIRSTINAPP, true);
    }
}
