/*
 * Binds the four view fields of PublishPreviewFragment from a root view by id. Each lookup is
 * required and type-checked. unbind nulls them again and throws if it is called a second time.
 */
package com.elnenor.kidscamera.publish.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaTextView;

import uk.co.senab.photoview.PhotoView;

public class PublishPreviewFragment_ViewBinding implements Unbinder {
  private PublishPreviewFragment target;

  @UiThread
  public PublishPreviewFragment_ViewBinding(PublishPreviewFragment target, View source) {
    this.target = target;

    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_publish_preview_fragment, "field 'mIvPhoto'", PhotoView.class);
    target.mRlPublishPreviewFragment = Utils.findRequiredViewAsType(source, R.id.rl_publish_preview_fragment, "field 'mRlPublishPreviewFragment'", RelativeLayout.class);
    target.mTvControlVisible = Utils.findRequiredViewAsType(source, R.id.tv_publish_preview_control_visible, "field 'mTvControlVisible'", AlphaTextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_publish_preview, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPreviewFragment target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
    target.mRlPublishPreviewFragment = null;
    target.mTvControlVisible = null;
    target.mRlRoot = null;
  }
}
