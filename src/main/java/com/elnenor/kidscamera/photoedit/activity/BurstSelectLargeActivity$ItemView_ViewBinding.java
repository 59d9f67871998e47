/*
 * Looks up the image and label views of one ItemView page by id and stores them in its fields,
 * then clears those fields on unbind. The two-argument constructor does the lookup from the given
 * root view. unbind works once: a second call finds the target already null and throws.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

public class BurstSelectLargeActivity$ItemView_ViewBinding implements Unbinder {
  private BurstSelectLargeActivity.ItemView target;

  @UiThread
  public BurstSelectLargeActivity$ItemView_ViewBinding(BurstSelectLargeActivity.ItemView target) {
    // The item view serves as its own search root, because ItemView inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public BurstSelectLargeActivity$ItemView_ViewBinding(BurstSelectLargeActivity.ItemView target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.mIvItem = Utils.findRequiredViewAsType(source, R.id.iv_burst_select_big_item, "field 'mIvItem'", ImageView.class);
    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_burst_select_big_item, "field 'mTvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstSelectLargeActivity.ItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItem = null;
    target.mTvItem = null;
  }
}
