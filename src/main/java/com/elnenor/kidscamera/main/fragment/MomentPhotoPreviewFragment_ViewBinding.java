/*
 * Binds MomentPhotoPreviewFragment's four annotated fields from its inflated layout and nulls them
 * again on unbind, with no click listeners involved. Each lookup throws if the id is missing or
 * the view has another type, so the layout must hold all four.
 */
package com.elnenor.kidscamera.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaTextView;

import uk.co.senab.photoview.PhotoView;

public class MomentPhotoPreviewFragment_ViewBinding implements Unbinder {
  private MomentPhotoPreviewFragment target;

  @UiThread
  public MomentPhotoPreviewFragment_ViewBinding(MomentPhotoPreviewFragment target, View source) {
    this.target = target;

    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo_preview_fragment, "field 'mIvPhoto'", PhotoView.class);
    target.mRlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo_preview_fragment, "field 'mRlPhoto'", RelativeLayout.class);
    target.mTvControlVisible = Utils.findRequiredViewAsType(source, R.id.tv_photo_preview_control_visible, "field 'mTvControlVisible'", AlphaTextView.class);
    // Resolved inside the fragment's own layout; showLabelList looks up the same id again inside
    // its popup.
    target.mRlRootLabelList = Utils.findRequiredViewAsType(source, R.id.rl_root_label_list, "field 'mRlRootLabelList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentPhotoPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws at the check above.
    this.target = null;

    target.mIvPhoto = null;
    target.mRlPhoto = null;
    target.mTvControlVisible = null;
    target.mRlRootLabelList = null;
  }
}
