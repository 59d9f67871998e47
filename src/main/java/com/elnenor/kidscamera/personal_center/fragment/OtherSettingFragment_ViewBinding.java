/*
 * Attaches OtherSettingFragment's toolbar, active text, delete row and delete divider to views
 * under the given root. Clicks on the active, delete and permission views go to the fragment's
 * onViewClicked along with the clicked view. Construct the binding on the UI thread after
 * inflation, and call unbind once, when the views are torn down.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import com.elnenor.kidscamera.personal_center.views.KidsSettingLayout;
import frame.view.KidsToolBar;

/**
 * Binds the views and click handlers of OtherSettingFragment to its layout, and clears them in unbind.
 */
public class OtherSettingFragment_ViewBinding implements Unbinder {
  private OtherSettingFragment target;

  private View viewOtherSettingActive;

  private View viewOtherSettingDelete;

  /**
   * The permission view has no fragment field, so this reference is the only way unbind can remove
   * its listener.
   */
  private View viewOtherSettingPermission;

  @UiThread
  public OtherSettingFragment_ViewBinding(final OtherSettingFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.other_setting_toolbar, "field 'mToolbar'", KidsToolBar.class);
    view = Utils.findRequiredView(source, R.id.other_setting_active, "field 'mActive' and method 'onViewClicked'");
    // castView checks the type: the view with this id must be a TextView, or binding fails with
    // IllegalStateException.
    target.mActive = Utils.castView(view, R.id.other_setting_active, "field 'mActive'", TextView.class);
    viewOtherSettingActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_setting_delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.other_setting_delete, "field 'mDelete'", KidsSettingLayout.class);
    viewOtherSettingDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, since the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.other_setting_permission, "method 'onViewClicked'");
    viewOtherSettingPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type is plain View, so any view under this id passes the cast.
    target.deleteLine = Utils.findRequiredViewAsType(source, R.id.other_setting_delete_line, "field 'deleteLine'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherSettingFragment target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mActive = null;
    target.mDelete = null;
    target.deleteLine = null;

    viewOtherSettingActive.setOnClickListener(null);
    viewOtherSettingActive = null;
    viewOtherSettingDelete.setOnClickListener(null);
    viewOtherSettingDelete = null;
    // Detaching the listeners frees the views from the fragment reference captured by each
    // anonymous listener.
    viewOtherSettingPermission.setOnClickListener(null);
    viewOtherSettingPermission = null;
  }
}
