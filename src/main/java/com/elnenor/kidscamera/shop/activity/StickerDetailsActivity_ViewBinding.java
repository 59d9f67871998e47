/*
 * Connects the sticker details screen's views to its fields and routes its clicks to its handler.
 * The constructor looks up each view by id, casts it to the field's type and stores it on the
 * target activity. The back icon, the share icon and the bottom download bar all forward clicks to
 * the same onClickView, which must tell them apart by view id. unbind clears those fields and
 * listeners and can run only once.
 */
package com.elnenor.kidscamera.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.view.RoundProgressBar;

public class StickerDetailsActivity_ViewBinding implements Unbinder {
  private StickerDetailsActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131755440;

  private View view2131755444;

  private View view2131755446;

  @UiThread
  public StickerDetailsActivity_ViewBinding(StickerDetailsActivity target) {
    // Without an explicit source view, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StickerDetailsActivity_ViewBinding(final StickerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the missing field in the error.
    view = Utils.findRequiredView(source, R.id.iv_back_stickerdetailactivity, "field 'mBack' and method 'onClickView'");
    target.mBack = Utils.castView(view, R.id.iv_back_stickerdetailactivity, "field 'mBack'", ImageView.class);
    view2131755440 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not call onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // findRequiredViewAsType performs the lookup and the type cast in one step, for views that
    // need no click listener.
    target.mRl_back_stickerDetailActivity = Utils.findRequiredViewAsType(source, R.id.rl_back_stickerdetailactivity, "field 'mRl_back_stickerDetailActivity'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rv_stickerdetailactivity, "field 'mRecyclerView'", RecyclerView.class);
    target.mRoungProgress = Utils.findRequiredViewAsType(source, R.id.rpb_rpb_stickerdetailactivity, "field 'mRoungProgress'", RoundProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_share_stickerdetailactivity, "field 'mShareImage' and method 'onClickView'");
    target.mShareImage = Utils.castView(view, R.id.iv_share_stickerdetailactivity, "field 'mShareImage'", ImageView.class);
    view2131755444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mRl_share_stickerDetailActivity = Utils.findRequiredViewAsType(source, R.id.rl_share_stickerdetailactivity, "field 'mRl_share_stickerDetailActivity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_download_stickerdetailactivity, "field 'mBottomDownLoad' and method 'onClickView'");
    target.mBottomDownLoad = Utils.castView(view, R.id.ll_download_stickerdetailactivity, "field 'mBottomDownLoad'", LinearLayout.class);
    view2131755446 = view;
    // Download clicks also go to onClickView, which sees the LinearLayout itself as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mBottomDownLoadText = Utils.findRequiredViewAsType(source, R.id.tv_download_stickerdetailactivity, "field 'mBottomDownLoadText'", TextView.class);
    target.mBottomIcon = Utils.findRequiredViewAsType(source, R.id.iv_style_stickerdetailactivity, "field 'mBottomIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerDetailsActivity target = this.target;
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the activity's views be freed once it is destroyed.
    target.mBack = null;
    target.mRl_back_stickerDetailActivity = null;
    target.mRecyclerView = null;
    target.mRoungProgress = null;
    target.mShareImage = null;
    target.mRl_share_stickerDetailActivity = null;
    target.mBottomDownLoad = null;
    target.mBottomDownLoadText = null;
    target.mBottomIcon = null;

    // Removing the listeners stops these views from holding the target through the anonymous click
    // handlers.
    view2131755440.setOnClickListener(null);
    view2131755440 = null;
    view2131755444.setOnClickListener(null);
    view2131755444 = null;
    view2131755446.setOnClickListener(null);
    view2131755446 = null;
  }
}
