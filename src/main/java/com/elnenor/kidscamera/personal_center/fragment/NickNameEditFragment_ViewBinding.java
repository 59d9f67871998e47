/*
 * Binds the fragment's toolbar and nickname field from the inflated view, and unbind later clears
 * both fields and drops the fragment reference.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;

import frame.view.KidsToolBar;

public class NickNameEditFragment_ViewBinding implements Unbinder {
  private NickNameEditFragment target;

  @UiThread
  public NickNameEditFragment_ViewBinding(NickNameEditFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.nick_name_edit_toolbar, "field 'mToolbar'", KidsToolBar.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.kids_nick_name, "field 'mNickName'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameEditFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNickName = null;
  }
}
