/*
 * Binds five child views of a BurstView to its fields by resource id and sets them back to null on
 * unbind. The one-argument constructor uses the BurstView itself as the lookup root. The
 * two-argument form searches any given source view, and ButterKnife's required lookup throws if an
 * id is missing or has the wrong type.
 */
package com.elnenor.kidscamera.photoedit.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.photoedit.touch.view.OverlayView;
import com.xiaopo.flying.sticker.StickerView;

public class BurstView_ViewBinding implements Unbinder {
  private BurstView target;

  @UiThread
  public BurstView_ViewBinding(BurstView target) {
    // BurstView is itself a View, so its own subtree is where the ids are looked up.
    this(target, target);
  }

  @UiThread
  public BurstView_ViewBinding(BurstView target, View source) {
    this.target = target;

    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo_burst_view, "field 'mIvPhoto'", ImageView.class);
    target.mIvChnagePhopto = Utils.findRequiredViewAsType(source, R.id.iv_photo_burstChange_view, "field 'mIvChnagePhopto'", ImageView.class);
    target.mOverlayView = Utils.findRequiredViewAsType(source, R.id.overlayview_burst_view, "field 'mOverlayView'", OverlayView.class);
    target.mRlOverlay = Utils.findRequiredViewAsType(source, R.id.rl_container_overlay_burst, "field 'mRlOverlay'", RelativeLayout.class);
    target.mStickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view_burst, "field 'mStickerView'", StickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstView target = this.target;
    // Clearing target before the fields means a second unbind throws instead of silently nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
    target.mIvChnagePhopto = null;
    target.mOverlayView = null;
    target.mRlOverlay = null;
    target.mStickerView = null;
  }
}
