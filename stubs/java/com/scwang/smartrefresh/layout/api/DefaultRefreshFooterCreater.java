// Stand-in for SmartRefreshLayout 1.0.4 (com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater), not served by any registry.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

/** Makes the footer of every SmartRefreshLayout that has none of its own. */
public interface DefaultRefreshFooterCreater {
    @NonNull
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
