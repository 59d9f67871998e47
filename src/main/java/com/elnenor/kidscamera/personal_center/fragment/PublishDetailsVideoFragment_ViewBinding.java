/*
 * Connects PublishDetailsVideoFragment's video field to the MomentDetailVideoView in the inflated
 * layout and clears it on unbind. The lookup requires a view with that id, and it must be of the
 * MomentDetailVideoView type.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.view.video.MomentDetailVideoView;

public class PublishDetailsVideoFragment_ViewBinding implements Unbinder {
  private PublishDetailsVideoFragment target;

  @UiThread
  public PublishDetailsVideoFragment_ViewBinding(PublishDetailsVideoFragment target, View source) {
    this.target = target;

    target.mVideo = Utils.findRequiredViewAsType(source, R.id.video_publish_detail, "field 'mVideo'", MomentDetailVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDetailsVideoFragment target = this.target;
    // Calling unbind a second time throws, because target is set to null just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideo = null;
  }
}
