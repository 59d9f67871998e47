// Stand-in for SmartRefreshLayout 1.0.4 (com.scwang.smartrefresh.layout.listener.OnLoadmoreListener), not served by any registry.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
