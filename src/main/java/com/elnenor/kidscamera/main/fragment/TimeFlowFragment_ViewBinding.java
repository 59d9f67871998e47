/*
 * Binds four views of TimeFlowFragment from the given root view, each by id and expected type: a
 * BubbleRecyclerView timeline, a root RelativeLayout, a SmartRefreshLayout and a KidsStateLayout.
 * unbind undoes this. The constructor is marked @UiThread and must run after the layout holding
 * all four ids is inflated, because each lookup fails at once if its id is absent or has another
 * type.
 */
package com.elnenor.kidscamera.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.bubble.BubbleRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import frame.view.KidsStateLayout;

public class TimeFlowFragment_ViewBinding implements Unbinder {
    private TimeFlowFragment target;

    @UiThread
    public TimeFlowFragment_ViewBinding(TimeFlowFragment target, View source) {
        this.target = target;

        // These fields are assigned directly from this class in the same package, so they must not
        // become private.
        target.mRvTimeline = Utils.findRequiredViewAsType(source, R.id.rv_timeline, "field 'mRvTimeline'", BubbleRecyclerView.class);
        target.mRlRootTimeline = Utils.findRequiredViewAsType(source, R.id.rl_root_timeline, "field 'mRlRootTimeline'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.time_line_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.time_flow_other_state, "field 'mStateLayout'", KidsStateLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        TimeFlowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields makes unbind one-shot: a second call finds null and
        // throws IllegalStateException.
        this.target = null;

        target.mRvTimeline = null;
        target.mRlRootTimeline = null;
        target.mRefreshLayout = null;
        target.mStateLayout = null;

    }
}
