/*
 * Looks up StrategyActivity's back button, refresh layout, list and state layout under a root
 * view, writes them into the activity's fields and sends back-button clicks to onViewClicked;
 * unbind clears those fields and the listener, and works only once per binding.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import frame.view.AlphaImageView;
import frame.view.KidsStateLayout;

/**
 * Binds the views and click handlers of StrategyActivity to its layout, and clears them in unbind.
 */
public class StrategyActivity_ViewBinding implements Unbinder {
  private StrategyActivity target;

  /**
   * Kept apart from target.mBack so the listener can still be removed after the activity's fields
   * are cleared.
   */
  private View viewFamilyStrategyBack;

  @UiThread
  public StrategyActivity_ViewBinding(StrategyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrategyActivity_ViewBinding(final StrategyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.family_strategy_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.family_strategy_back, "field 'mBack'", AlphaImageView.class);
    viewFamilyStrategyBack = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.family_strategy_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.strategy_family_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // Each lookup throws if the id is absent or the view is not of the named class, so a layout
    // that no longer matches fails at bind time rather than later.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.strategy_state_layout, "field 'mStateLayout'", KidsStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;

    viewFamilyStrategyBack.setOnClickListener(null);
    viewFamilyStrategyBack = null;
  }
}
