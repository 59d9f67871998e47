// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), not served by any registry.
// Plain stand-in: hands out platforms by name; shares reach no service. setShareResult lets a test choose how
// shares answer; until then every share answers "cancelled" (not shared).
package cn.sharesdk.framework;

public class ShareSDK {
    public static final int RESULT_CANCEL = 0;
    public static final int RESULT_COMPLETE = 1;
    public static final int RESULT_ERROR = 2;

    private static volatile int sShareResult = RESULT_CANCEL;

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** For tests: how the following shares answer (RESULT_CANCEL, RESULT_COMPLETE or RESULT_ERROR). */
    public static void setShareResult(int result) {
        sShareResult = result;
    }

    static int getShareResult() {
        return sShareResult;
    }
}
