// Part of the stand-ins for the Baidu search SDK (not served by any registry): answers reach their listeners on the
// main thread after the request returns, as the SDK's do.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public final class SearchAnswers {
    private SearchAnswers() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
