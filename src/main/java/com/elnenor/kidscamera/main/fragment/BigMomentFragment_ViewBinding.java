/*
 * Links BigMomentFragment's three @BindView fields to views from the inflated layout and sets them
 * back to null on unbind. ButterKnife.bind in onBaseCreateView builds it for the fragment's root
 * view.
 */
package com.elnenor.kidscamera.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import frame.view.KidsStateLayout;

public class BigMomentFragment_ViewBinding implements Unbinder {
  private BigMomentFragment target;

  @UiThread
  public BigMomentFragment_ViewBinding(BigMomentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.mRvMoment = Utils.findRequiredViewAsType(source, R.id.rv_moment, "field 'mRvMoment'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.big_moment_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.big_moment_state_layout, "field 'mStateLayout'", KidsStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigMomentFragment target = this.target;
    // A second unbind fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMoment = null;
    target.mRefreshLayout = null;
    target.mStateLayout = null;
  }
}
