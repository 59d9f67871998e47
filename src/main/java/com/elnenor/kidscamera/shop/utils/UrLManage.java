package com.elnenor.kidscamera.shop.utils;

import frame.config.BaseAppConfig;

/**
 * Whole URLs of the material store (asset lists, orders, paid lists, the H5 share page). Each
 * request carries ?req=Base64(JSON) built by CommonUtils. The host follows the build mode like the
 * NetHelpers: develop and debug mode use the test host, otherwise the release host.
 */
public class UrLManage {
    /** 正式(release)地址 */
    private static final String STORE_BASEURL = "https://topic.openapi.vendor.example/";
    /** 测试(debug)地址 */
    private static final String STORE_DEBUG_BASEURL = "http://topic.dev.openapi.vendor.example/";

    private static boolean isTest() {
        // Read on every call, so switching debug mode at runtime moves later requests to the other
        // host.
        return BaseAppConfig.isDevelop || BaseAppConfig.getInstance().getDebugMode();
    }

    private static String getBaseUrl() {
        return isTest() ? STORE_DEBUG_BASEURL : STORE_BASEURL;
    }

    /**
     * "1" asks the store for its test (beta) data, "0" for the released data.
     */
    public static String getIs_beta() {
        // Same test as the host choice, so the test host always gets "1" and the release host "0".
        return isTest() ? "1" : "0";
    }

    /** 素材列表 */
    public static String getAssert() {
        return getBaseUrl() + "services/store/asset/getAssets";
    }

    /** 生成订单 */
    public static String getCreatOrder() {
        return getBaseUrl() + "services/store/order/creatOrder";
    }

    /** 支付后更新订单 */
    public static String getChangeOrder() {
        return getBaseUrl() + "services/store/order/changeOrder";
    }

    /** 订单详情 */
    public static String getOrder() {
        return getBaseUrl() + "services/store/order/getOrder";
    }

    /** 用户已购买的素材 */
    public static String getUserPayList() {
        return getBaseUrl() + "services/store/order/userPaidList";
    }

    /**
     * H5 share page; it already carries a query, so callers append further parameters with "&".
     */
    public static String getH5Share() {
        // E.g. appending "&k=v" gives store/share?os_type=android&k=v; a second "?" would break
        // the query.
        return getBaseUrl() + "store/share?os_type=android";
    }
}
