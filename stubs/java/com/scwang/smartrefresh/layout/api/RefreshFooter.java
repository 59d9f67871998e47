// Stand-in for SmartRefreshLayout 1.0.4 (com.scwang.smartrefresh.layout.api.RefreshFooter), not served by any registry.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A footer shown below the content while pulling up and loading more. setLoadmoreFinished(true)
 * tells it that there is no more data (it then shows that instead of loading).
 */
public interface RefreshFooter {
    View getView();

    default void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }

    /** @return true when the footer shows the no-more-data state itself */
    default boolean setLoadmoreFinished(boolean finished) {
        return false;
    }
}
