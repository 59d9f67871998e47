/*
 * Wires a BurstEditActivity to its views: finds ten views by id inside the source view, stores
 * them in the activity's fields, and routes clicks on back, filter, save, sticker and tag to the
 * activity's onViewClicked. Each clickable view is also kept in its own view2131755... field so
 * unbind can detach the listener. Binding has to run after the activity's content view is set,
 * because a required view that is missing makes the lookup throw. unbind nulls every field and may
 * run only once.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.NoScrollViewPager;

public class BurstEditActivity_ViewBinding implements Unbinder {
  private BurstEditActivity target;

  /**
   * Kept only so unbind can remove the click listeners; each is assigned right where its listener
   * is set.
   */
  private View view2131755358;
  private View view2131755359;
  private View view2131755360;
  private View view2131755362;
  private View view2131755361;

  @UiThread
  public BurstEditActivity_ViewBinding(BurstEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's whole view hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BurstEditActivity_ViewBinding(final BurstEditActivity target, View source) {
    this.target = target;

    View view;
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_burst_edit, "field 'mRlRoot'", RelativeLayout.class);
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_topbar_burst_edit, "field 'mRlTopBar'", RelativeLayout.class);
    target.mRvThumb = Utils.findRequiredViewAsType(source, R.id.rv_thumb_burst_edit, "field 'mRvThumb'", RecyclerView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content_burst_edit, "field 'mVpContent'", NoScrollViewPager.class);
    // Clickable views are found untyped first, then cast to the field's type, then given a
    // listener; the local variable is reused for each of the five.
    view = Utils.findRequiredView(source, R.id.tv_back_burst_edit, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back_burst_edit, "field 'mTvBack'", AlphaTextView.class);
    view2131755358 = view;
    // ButterKnife's debouncing listeners share one enabled flag, so a second click before the main
    // thread re-enables it is dropped, even when the second click lands on a different button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons call the same method, so the activity has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_burst_edit, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter_burst_edit, "field 'mTvFilter'", AlphaTextView.class);
    view2131755359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save_burst_edit, "field 'mIvSave' and method 'onViewClicked'");
    target.mIvSave = Utils.castView(view, R.id.iv_save_burst_edit, "field 'mIvSave'", AlphaImageView.class);
    view2131755360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sticker_burst_edit, "field 'mTvSticker' and method 'onViewClicked'");
    target.mTvSticker = Utils.castView(view, R.id.tv_sticker_burst_edit, "field 'mTvSticker'", AlphaTextView.class);
    view2131755362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_burst_edit, "field 'mTvTag' and method 'onViewClicked'");
    target.mTvTag = Utils.castView(view, R.id.tv_tag_burst_edit, "field 'mTvTag'", AlphaTextView.class);
    view2131755361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame is bound as a plain field with no click handling.
    target.mFlFrame = Utils.findRequiredViewAsType(source, R.id.fl_label_select_burst, "field 'mFlFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstEditActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared here; the views themselves still hold listeners that
    // capture the activity, which is why those are removed next.
    target.mRlRoot = null;
    target.mRlTopBar = null;
    target.mRvThumb = null;
    target.mVpContent = null;
    target.mTvBack = null;
    target.mTvFilter = null;
    target.mIvSave = null;
    target.mTvSticker = null;
    target.mTvTag = null;
    target.mFlFrame = null;

    // Each listener is set to null before the reference is dropped, because after that line this
    // object no longer reaches the view.
    view2131755358.setOnClickListener(null);
    view2131755358 = null;
    view2131755359.setOnClickListener(null);
    view2131755359 = null;
    view2131755360.setOnClickListener(null);
    view2131755360 = null;
    view2131755362.setOnClickListener(null);
    view2131755362 = null;
    view2131755361.setOnClickListener(null);
    view2131755361 = null;
  }
}
