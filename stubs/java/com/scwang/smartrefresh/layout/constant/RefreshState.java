// Stand-in for SmartRefreshLayout 1.0.4 (com.scwang.smartrefresh.layout.constant.RefreshState), not served by any registry.
package com.scwang.smartrefresh.layout.constant;

/** States a SmartRefreshLayout passes through; headers and footers are told of each change. */
public enum RefreshState {
    None, PullDownToRefresh, PullToUpLoad, Refreshing, Loading, RefreshFinish, LoadFinish
}
