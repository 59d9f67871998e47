/*
 * Connects ActStickerManageActivity's annotated fields and click handler to views in its layout
 * through ButterKnife. The constructor finds each required view by id, casts it to the field's
 * type and assigns it. The three clickable views get a DebouncingOnClickListener that forwards the
 * click to onViewClicked. unbind clears the fields and listeners and may be called only once.
 */
package com.elnenor.kidscamera.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

public class ActStickerManageActivity_ViewBinding implements Unbinder {
  private ActStickerManageActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View view2131755978;

  private View view2131755974;

  private View view2131755975;

  @UiThread
  public ActStickerManageActivity_ViewBinding(ActStickerManageActivity target) {
    // Searches the window's decor view, so it must run after setContentView has put the layout in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActStickerManageActivity_ViewBinding(final ActStickerManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_delete_actstickermanage, "field 'mLl_delete_actStickerManage' and method 'onViewClicked'");
    target.mLl_delete_actStickerManage = Utils.castView(view, R.id.ll_delete_actstickermanage, "field 'mLl_delete_actStickerManage'", LinearLayout.class);
    view2131755978 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sticker_manager_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.act_sticker_manager_back, "field 'mBack'", AlphaImageView.class);
    view2131755974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sticker_manager_select, "field 'mSelectAll' and method 'onViewClicked'");
    target.mSelectAll = Utils.castView(view, R.id.act_sticker_manager_select, "field 'mSelectAll'", AlphaTextView.class);
    view2131755975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need only a lookup and cast, with no listener.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.act_sticker_manager_title, "field 'mTitle'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.act_sticker_manager_app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_sticker_manager_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActStickerManageActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl_delete_actStickerManage = null;
    target.mBack = null;
    target.mSelectAll = null;
    target.mTitle = null;
    target.mAppBar = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their hold on the activity, which they capture through target.
    view2131755978.setOnClickListener(null);
    view2131755978 = null;
    view2131755974.setOnClickListener(null);
    view2131755974 = null;
    view2131755975.setOnClickListener(null);
    view2131755975 = null;
  }
}
