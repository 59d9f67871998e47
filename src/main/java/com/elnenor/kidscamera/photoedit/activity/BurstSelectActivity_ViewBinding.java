/*
 * Finds the grid, back button, continue button and count label of BurstSelectActivity by id within
 * the window's decor view, and sends clicks on back and continue to onViewClicked through
 * debouncing listeners. The two clickable views are kept so unbind can remove their listeners.
 * unbind nulls the four fields and may run only once.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

public class BurstSelectActivity_ViewBinding implements Unbinder {
  private BurstSelectActivity target;

  /**
   * Held only so unbind can detach the listeners set on these two views.
   */
  private View view2131755365;
  private View view2131755367;

  @UiThread
  public BurstSelectActivity_ViewBinding(BurstSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BurstSelectActivity_ViewBinding(final BurstSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mRvBurstSelect = Utils.findRequiredViewAsType(source, R.id.rv_burst_select, "field 'mRvBurstSelect'", RecyclerView.class);
    // Found untyped, cast, then given a listener; the description string names both the field and
    // the method so a lookup failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_back_burst_select, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back_burst_select, "field 'mTvBack'", AlphaTextView.class);
    view2131755365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_continue_burst_select, "field 'mIvContinue' and method 'onViewClicked'");
    target.mIvContinue = Utils.castView(view, R.id.iv_continue_burst_select, "field 'mIvContinue'", AlphaImageView.class);
    view2131755367 = view;
    // Continue shares onViewClicked with back; the activity switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_burst_select, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstSelectActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBurstSelect = null;
    target.mTvBack = null;
    target.mIvContinue = null;
    target.mTvCount = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, from the
    // views.
    view2131755365.setOnClickListener(null);
    view2131755365 = null;
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
  }
}
