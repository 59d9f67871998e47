/*
 * Connects the filter manage page's delete bar to its field and to the fragment's onClickView. The
 * bar is stored twice, once on the fragment and once here, so unbind can later remove its
 * listener. unbind nulls the field, detaches the listener and can run only once.
 */
package com.elnenor.kidscamera.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

public class FilterManageFragment_ViewBinding implements Unbinder {
  private FilterManageFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View view2131755490;

  @UiThread
  public FilterManageFragment_ViewBinding(final FilterManageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the delete bar is absent from the layout, naming both the field and the method in
    // the error.
    view = Utils.findRequiredView(source, R.id.ll_delete_filtermanagerfragment, "field 'mLl_delete_filterManagerFragment' and method 'onClickView'");
    target.mLl_delete_filterManagerFragment = Utils.castView(view, R.id.ll_delete_filtermanagerfragment, "field 'mLl_delete_filterManagerFragment'", LinearLayout.class);
    view2131755490 = view;
    // A debounced listener, so a fast double tap on delete reaches onClickView only once.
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
    FilterManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.mLl_delete_filterManagerFragment = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    view2131755490.setOnClickListener(null);
    view2131755490 = null;
  }
}
