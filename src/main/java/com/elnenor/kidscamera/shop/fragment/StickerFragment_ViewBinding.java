/*
 * Assigns StickerFragment's two bound fields from views found by id under the given root, and
 * unbind sets them back to null; findRequiredViewAsType fails when a view is missing or has
 * another type.
 */
package com.elnenor.kidscamera.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.KidsStateLayout;

public class StickerFragment_ViewBinding implements Unbinder {
  private StickerFragment target;

  @UiThread
  public StickerFragment_ViewBinding(StickerFragment target, View source) {
    this.target = target;

    target.mRv_sticker_stickerFragment = Utils.findRequiredViewAsType(source, R.id.rv_sticker_stickerfragment, "field 'mRv_sticker_stickerFragment'", RecyclerView.class);
    target.mKsl_other_stickerFragment = Utils.findRequiredViewAsType(source, R.id.ksl_other_stickerfragment, "field 'mKsl_other_stickerFragment'", KidsStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv_sticker_stickerFragment = null;
    target.mKsl_other_stickerFragment = null;
  }
}
