/*
 * Binds the sticker manage page's list and delete bar to the fragment. The list is only looked up,
 * while the delete bar also forwards its clicks to onClickView. The bar is kept here so unbind can
 * detach its listener. unbind clears the references and can run only once.
 */
package com.elnenor.kidscamera.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

public class StickerManagerFragment_ViewBinding implements Unbinder {
  private StickerManagerFragment target;

  /**
   * Kept only so unbind can remove the click listener from the delete bar.
   */
  private View view2131755495;

  @UiThread
  public StickerManagerFragment_ViewBinding(final StickerManagerFragment target, View source) {
    this.target = target;

    View view;
    // A lookup with a cast and no listener; it throws if the id is absent from the layout.
    target.mRv_rv_stickerManageFragment = Utils.findRequiredViewAsType(source, R.id.rv_rv_stickermanagefragment, "field 'mRv_rv_stickerManageFragment'", RecyclerView.class);
    // Found first as a plain View so the same object can be cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_delete_stickermanagefragment, "field 'mDeleteBottom' and method 'onClickView'");
    target.mDeleteBottom = Utils.castView(view, R.id.ll_delete_stickermanagefragment, "field 'mDeleteBottom'", LinearLayout.class);
    view2131755495 = view;
    // A debounced listener, so repeated fast taps on delete reach onClickView only once.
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
    StickerManagerFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv_rv_stickerManageFragment = null;
    target.mDeleteBottom = null;

    // Removing the listener lets the fragment be freed while the view still exists.
    view2131755495.setOnClickListener(null);
    view2131755495 = null;
  }
}
