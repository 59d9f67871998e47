// Stand-in for SmartRefreshLayout 1.0.4 (com.scwang.smartrefresh.layout.api.RefreshHeader), not served by any registry.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A header shown above the content while pulling down and refreshing. The layout adds getView()
 * above its content and tells the header of every state change.
 */
public interface RefreshHeader {
    View getView();

    /**
     * The default does nothing here; the library declares this abstract.
     */
    default void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }
}
