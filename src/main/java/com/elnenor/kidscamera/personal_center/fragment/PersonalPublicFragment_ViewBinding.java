/*
 * Connects PersonalPublicFragment's toolbar and RecyclerView fields to views in the inflated
 * layout and later clears them. The constructor looks up each id in source and casts the view to
 * the field's type; the quoted field name labels the error if that lookup fails.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.KidsToolBar;

public class PersonalPublicFragment_ViewBinding implements Unbinder {
  private PersonalPublicFragment target;

  @UiThread
  public PersonalPublicFragment_ViewBinding(PersonalPublicFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.personal_publish_toolbar, "field 'mToolbar'", KidsToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.personal_publish_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPublicFragment target = this.target;
    // A second unbind throws, because the target reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds these views once unbound.
    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
