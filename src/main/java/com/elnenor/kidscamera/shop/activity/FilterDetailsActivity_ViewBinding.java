/*
 * Connects FilterDetailsActivity to its layout. Each required view is found by id under a root
 * view, cast and stored in the activity's fields. Three views get debouncing click listeners that
 * call onClickView. unbind reverses this by clearing the fields and listeners, and it works only
 * once.
 */
package com.elnenor.kidscamera.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.view.RoundProgressBar;

import frame.view.AlphaImageView;

public class FilterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null makes a second unbind throw.
   */
  private FilterDetailsActivity target;

  /**
   * These three view fields exist only so unbind can remove the click listeners they hold.
   */
  private View view2131755420;

  private View view2131755421;

  private View view2131755425;

  @UiThread
  public FilterDetailsActivity_ViewBinding(FilterDetailsActivity target) {
    // Binds against the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterDetailsActivity_ViewBinding(final FilterDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both stored in a field and routed to onClickView.
    view = Utils.findRequiredView(source, R.id.iv_back_filterdetailactivity, "field 'mBack' and method 'onClickView'");
    target.mBack = Utils.castView(view, R.id.iv_back_filterdetailactivity, "field 'mBack'", AlphaImageView.class);
    view2131755420 = view;
    // The debouncing listener ignores a click that arrives while the previous one is still
    // dispatching, so quick repeat taps reach onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The share button is bound the same way as the back button.
    view = Utils.findRequiredView(source, R.id.iv_share_filterdetailactivity, "field 'mShare' and method 'onClickView'");
    target.mShare = Utils.castView(view, R.id.iv_share_filterdetailactivity, "field 'mShare'", AlphaImageView.class);
    view2131755421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These views are display-only and get no listener.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rv_filterdetailactivity, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.tv_download_filterdetailactivity, "field 'mBottomBtn'", TextView.class);
    target.mBottomBtnIcon = Utils.findRequiredViewAsType(source, R.id.iv_style_filterdetailactivity, "field 'mBottomBtnIcon'", ImageView.class);
    target.mDownLoadProgress = Utils.findRequiredViewAsType(source, R.id.rpb_rpb_filterdetailactivity, "field 'mDownLoadProgress'", RoundProgressBar.class);
    target.mRootBg = Utils.findRequiredViewAsType(source, R.id.rl_back_filterdetailactivity, "field 'mRootBg'", RelativeLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.rl_popback_filterdetailactivity, "field 'mRoot'", RelativeLayout.class);
    // Bound for its click only and stored in no activity field, so the field here is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.ll_download_filterdetailactivity, "method 'onClickView'");
    view2131755425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDetailsActivity target = this.target;
    // Rejects a second call, since the view references below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its bound views.
    target.mBack = null;
    target.mShare = null;
    target.mRecyclerView = null;
    target.mBottomBtn = null;
    target.mBottomBtnIcon = null;
    target.mDownLoadProgress = null;
    target.mRootBg = null;
    target.mRoot = null;

    // Removing the listeners drops each one's captured reference to the activity.
    view2131755420.setOnClickListener(null);
    view2131755420 = null;
    view2131755421.setOnClickListener(null);
    view2131755421 = null;
    view2131755425.setOnClickListener(null);
    view2131755425 = null;
  }
}
