/*
 * Fills a FamilyFragment's view fields from its inflated layout, routes clicks on three views to
 * the fragment's onViewClicked, and undoes all of it in unbind. The constructor looks up each view
 * by id inside source, casting it to the field's type, and keeps the three clickable views in
 * fields of its own so unbind can later detach their listeners. The constructor must run before
 * unbind, and unbind works only once: it clears target first, so a second call throws.
 */
package com.elnenor.kidscamera.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;
import frame.view.NoScrollViewPager;

public class FamilyFragment_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private FamilyFragment target;

  /**
   * Holds the switch-baby view so unbind can remove its listener; the next two fields do the same
   * for the two tab containers.
   */
  private View view2131296551;

  private View view2131296717;

  private View view2131296716;

  @UiThread
  public FamilyFragment_ViewBinding(final FamilyFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each lookup that also needs a click listener.
    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_main_fragment, "field 'mRoot'", CoordinatorLayout.class);
    // ButterKnife's required lookups throw IllegalStateException quoting this description if the
    // id is missing from source, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.family_switch_baby, "field 'mTvSwitchBaby' and method 'onViewClicked'");
    target.mTvSwitchBaby = Utils.castView(view, R.id.family_switch_baby, "field 'mTvSwitchBaby'", TextView.class);
    view2131296551 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap triggers onViewClicked
    // once; all three listeners call the same method, which must tell them apart by the passed
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSignInImag = Utils.findRequiredViewAsType(source, R.id.main_sign_in, "field 'mSignInImag'", AlphaImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mMainAppBar = Utils.findRequiredViewAsType(source, R.id.main_appBar, "field 'mMainAppBar'", AppBarLayout.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", NoScrollViewPager.class);
    target.mBabyContainer = Utils.findRequiredViewAsType(source, R.id.main_baby_container, "field 'mBabyContainer'", LinearLayout.class);
    target.mDebugMode = Utils.findRequiredViewAsType(source, R.id.main_fragment_debug_mode, "field 'mDebugMode'", TextView.class);
    target.mTimeIcon = Utils.findRequiredViewAsType(source, R.id.time_line_tab_icon, "field 'mTimeIcon'", ImageView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.time_flow_time_line, "field 'mTimeText'", TextView.class);
    // The two tab indicators are bound as plain View, so no cast check is made for them.
    target.mTimeIndicator = Utils.findRequiredView(source, R.id.time_line_tab_indicator, "field 'mTimeIndicator'");
    target.mMomentIcon = Utils.findRequiredViewAsType(source, R.id.time_line_moment_icon, "field 'mMomentIcon'", ImageView.class);
    target.mMomentText = Utils.findRequiredViewAsType(source, R.id.time_flow_big_moment, "field 'mMomentText'", TextView.class);
    target.mMomentIndicator = Utils.findRequiredView(source, R.id.time_moment_tab_indicator, "field 'mMomentIndicator'");
    // This container and the next are bound only for their click listeners and get no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.time_line_container, "method 'onViewClicked'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_line_moment_container, "method 'onViewClicked'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above instead of running again.
    this.target = null;

    target.mRoot = null;
    target.mTvSwitchBaby = null;
    target.mSignInImag = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mMainAppBar = null;
    target.mViewpage = null;
    target.mBabyContainer = null;
    target.mDebugMode = null;
    target.mTimeIcon = null;
    target.mTimeText = null;
    target.mTimeIndicator = null;
    target.mMomentIcon = null;
    target.mMomentText = null;
    target.mMomentIndicator = null;

    // Each anonymous listener captures target, so removing the listeners stops these views from
    // keeping the fragment reachable.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
  }
}
