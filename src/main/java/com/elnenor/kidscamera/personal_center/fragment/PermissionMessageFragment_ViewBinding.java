/*
 * Looks up PermissionMessageFragment's toolbar and three SwitchLayout rows (new, comment and like)
 * under the given root and stores them in the fragment. No click handlers are set, so unbind only
 * nulls those four fields.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import com.elnenor.kidscamera.personal_center.views.SwitchLayout;
import frame.view.KidsToolBar;

/**
 * Binds the views and click handlers of PermissionMessageFragment to its layout, and clears them in unbind.
 */
public class PermissionMessageFragment_ViewBinding implements Unbinder {
  private PermissionMessageFragment target;

  @UiThread
  public PermissionMessageFragment_ViewBinding(final PermissionMessageFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing or the view
    // has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.permission_message_toolbar, "field 'mToolbar'", KidsToolBar.class);
    target.mMessageNew = Utils.findRequiredViewAsType(source, R.id.permission_message_new, "field 'mMessageNew'", SwitchLayout.class);
    target.mMessageComment = Utils.findRequiredViewAsType(source, R.id.permission_message_comment, "field 'mMessageComment'", SwitchLayout.class);
    target.mMessageLike = Utils.findRequiredViewAsType(source, R.id.permission_message_like, "field 'mMessageLike'", SwitchLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionMessageFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMessageNew = null;
    target.mMessageComment = null;
    target.mMessageLike = null;
  }
}
