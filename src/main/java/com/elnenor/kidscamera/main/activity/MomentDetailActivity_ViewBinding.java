/*
 * Connects MomentDetailActivity's annotated fields to views found in a source view, and routes
 * clicks on the back button to the activity's onViewClicked through a debouncing listener. unbind
 * reverses this: it clears every field and removes the click listener, and calling it a second
 * time throws. The single-argument constructor uses the activity window's decor view as the
 * source.
 */
package com.elnenor.kidscamera.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import frame.view.KidsStateLayout;

public class MomentDetailActivity_ViewBinding implements Unbinder {
  private MomentDetailActivity target;

  private View mBackView;

  @UiThread
  public MomentDetailActivity_ViewBinding(MomentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentDetailActivity_ViewBinding(final MomentDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the id is absent or the view
    // has the wrong type, so a layout that is missing any of these ids cannot be bound.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.moment_app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.moment_header_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.moment_header_back, "field 'mBack'", ImageView.class);
    // The back view is kept in its own field so unbind can remove its click listener after the
    // activity's field has been cleared.
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleImage = Utils.findRequiredViewAsType(source, R.id.moment_header_image, "field 'mTitleImage'", ImageView.class);
    target.mTitleTheme = Utils.findRequiredViewAsType(source, R.id.moment_header_theme, "field 'mTitleTheme'", TextView.class);
    target.mToolText = Utils.findRequiredViewAsType(source, R.id.moment_header_toolbar_title, "field 'mToolText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.moment_detail_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.moment_detail_state_layout, "field 'mStateLayout'", KidsStateLayout.class);
    target.mRvDetailMoment = Utils.findRequiredViewAsType(source, R.id.rv_detail_moment, "field 'mRvDetailMoment'", RecyclerView.class);
    target.mRlRootMomentDetail = Utils.findRequiredViewAsType(source, R.id.rl_root_moment_detail, "field 'mRlRootMomentDetail'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the null check above and throws
    // instead of clearing the views twice.
    this.target = null;

    target.mAppBarLayout = null;
    target.mBack = null;
    target.mTitleImage = null;
    target.mTitleTheme = null;
    target.mToolText = null;
    target.mRefreshLayout = null;
    target.mStateLayout = null;
    target.mRvDetailMoment = null;
    target.mRlRootMomentDetail = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
