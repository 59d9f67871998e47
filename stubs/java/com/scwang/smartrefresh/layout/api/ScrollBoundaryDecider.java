// Stand-in for SmartRefreshLayout 1.0.4 (com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider), not served by any registry.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** Decides whether a pull on the content may start a refresh (at the top) or a load (at the bottom). */
public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);

    boolean canLoadmore(View content);
}
