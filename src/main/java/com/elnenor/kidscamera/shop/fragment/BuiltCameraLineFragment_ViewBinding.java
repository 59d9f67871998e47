/*
 * Connects BuiltCameraLineFragment to its layout: the constructor finds the pager and the dot row
 * by id inside the given root view and stores them in the fragment's fields, and unbind clears
 * both fields and its own reference. Binding must happen before the fragment uses those fields,
 * and unbind may be called only once.
 */
package com.elnenor.kidscamera.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

public class BuiltCameraLineFragment_ViewBinding implements Unbinder {
  private BuiltCameraLineFragment target;

  @UiThread
  public BuiltCameraLineFragment_ViewBinding(BuiltCameraLineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error message.
    target.mVp_line_cameraLineFragment = Utils.findRequiredViewAsType(source, R.id.vp_line_cameralinefragment, "field 'mVp_line_cameraLineFragment'", ViewPager.class);
    target.mLl_point_cameraLineFragment = Utils.findRequiredViewAsType(source, R.id.ll_point_cameralinefragment, "field 'mLl_point_cameraLineFragment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuiltCameraLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the IllegalStateException
    // above instead of clearing again.
    this.target = null;

    target.mVp_line_cameraLineFragment = null;
    target.mLl_point_cameraLineFragment = null;
  }
}
