/*
 * Lazily created singleton that makes sure the boot and icon advert folders exist under the
 * content directory. It also stores one flag in BaseAppConfig recording whether adverts are
 * fetched from the network.
 */
package com.elnenor.kidscamera.advert.config;

import com.elnenor.frame.util.FileUtil;

import frame.config.BaseAppConfig;

import java.io.File;

public class AdvertConfig {
    public static final String BOOT_ADVERT_DIR = BaseAppConfig.CONTENT_DIR + File.separator + "BootAdvert";
    public static final String ICON_ADVERT_DIR = BaseAppConfig.CONTENT_DIR + File.separator + "IconAdvert";

    private static final String IS_GET_ADVERT_ON_NET = "is_get_advert_on_net";

    private static AdvertConfig instance;

    public static AdvertConfig getInstance() {

        if (instance == null) {
            synchronized (AdvertConfig.class) {
                if (instance == null) {

                    instance = new AdvertConfig();

                }
            }
        }

        return instance;
    }

    /**
     * The directories are created only when the singleton is first built, so call getInstance
     * before using the static paths.
     */
    private AdvertConfig() {
        initDir();
    }

    private void initDir() {
        FileUtil.initDirectory(BOOT_ADVERT_DIR);
        FileUtil.initDirectory(ICON_ADVERT_DIR);
    }

    public void setIsGetAdvert(boolean isGetAdvertNet) {
        BaseAppConfig.getInstance().put(IS_GET_ADVERT_ON_NET , isGetAdvertNet);
    }

    public Boolean getIsGetAdvert() {
        // Returns false when the key was never stored.
        return (Boolean) BaseAppConfig.getInstance().get(IS_GET_ADVERT_ON_NET , false);
    }

}
