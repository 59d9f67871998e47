// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformActionListener), not served by any registry.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Receives the outcome of a platform action such as a share; action is Platform.ACTION_SHARE for shares. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
