// Stand-in for SmartRefreshLayout 1.0.4 (com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater), not served by any registry.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

/** Makes the header of every SmartRefreshLayout that has none of its own. */
public interface DefaultRefreshHeaderCreater {
    @NonNull
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
