/*
 * Connects PublishDetailsFragment's pager field to the BounceBackViewPager in the inflated layout
 * and clears it on unbind. The lookup requires the view with that id to exist and to be of the
 * BounceBackViewPager type.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.views.BounceBackViewPager;

public class PublishDetailsFragment_ViewBinding implements Unbinder {
  private PublishDetailsFragment target;

  @UiThread
  public PublishDetailsFragment_ViewBinding(PublishDetailsFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.publish_details_viewpager, "field 'mViewPager'", BounceBackViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDetailsFragment target = this.target;
    // Guards against unbinding twice: target is set to null immediately afterwards, so a repeat
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
