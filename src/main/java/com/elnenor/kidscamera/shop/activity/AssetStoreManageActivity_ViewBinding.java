/*
 * Binds AssetStoreManageActivity's views to its fields and sends clicks on three of them to
 * onClickView. unbind undoes all of this. The constructor looks up each required view in the
 * source view, which is the window's decor view when only the activity is given, casts it, and
 * stores it on the target. It also keeps the three clickable views so that unbind can detach their
 * listeners later. unbind can succeed only once, because it nulls target before clearing anything
 * and a second call then throws.
 */
package com.elnenor.kidscamera.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaTextView;
import frame.view.NoScrollViewPager;

public class AssetStoreManageActivity_ViewBinding implements Unbinder {
  private AssetStoreManageActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener; the next two fields play the
   * same part for the two select-all views.
   */
  private View view2131755237;

  private View view2131755238;

  private View view2131755239;

  @UiThread
  public AssetStoreManageActivity_ViewBinding(AssetStoreManageActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetStoreManageActivity_ViewBinding(final AssetStoreManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string becomes part of
    // that error message, so a layout without this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back_assetstoremanageactivity, "field 'mBack' and method 'onClickView'");
    target.mBack = Utils.castView(view, R.id.iv_back_assetstoremanageactivity, "field 'mBack'", AlphaTextView.class);
    view2131755237 = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted to the main
    // thread, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_vp_assetstoremanageactivity, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.asset_store_manager_tabLayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allselect_assetstoremanageactivity, "field 'mSelectSticker' and method 'onClickView'");
    target.mSelectSticker = Utils.castView(view, R.id.tv_allselect_assetstoremanageactivity, "field 'mSelectSticker'", AlphaTextView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_filter_select_all, "field 'mSelectFilter' and method 'onClickView'");
    target.mSelectFilter = Utils.castView(view, R.id.select_filter_select_all, "field 'mSelectFilter'", AlphaTextView.class);
    view2131755239 = view;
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
    AssetStoreManageActivity target = this.target;
    // Because target is cleared before the fields, a repeated unbind fails at once instead of
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mSelectSticker = null;
    target.mSelectFilter = null;

    // Removing the listeners drops their references to the old activity, since each anonymous
    // listener captures the target.
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
