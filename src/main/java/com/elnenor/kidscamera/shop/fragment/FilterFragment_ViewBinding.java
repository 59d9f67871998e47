/*
 * Binds the filter page's list and state layout to the fragment's fields. The constructor looks
 * both up by id, and unbind clears them once.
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

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  @UiThread
  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout, naming the field in the error.
    target.mRv_filter_filterFragment = Utils.findRequiredViewAsType(source, R.id.rv_filter_filterfragment, "field 'mRv_filter_filterFragment'", RecyclerView.class);
    target.mKsl_other_filterFragment = Utils.findRequiredViewAsType(source, R.id.ksl_other_filterfragment, "field 'mKsl_other_filterFragment'", KidsStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references so the fragment does not keep its old views once they are
    // destroyed.
    target.mRv_filter_filterFragment = null;
    target.mKsl_other_filterFragment = null;
  }
}
