/*
 * Fills PersonalEditFragment's toolbar, avatar image and the role, born and avatar rows from the
 * given root. Clicks on the three rows go to onViewClicked, which receives the clicked view. The
 * avatar image and the avatar row are separate views with separate ids, and only the row listens
 * for clicks. Binding runs once on the UI thread; unbind reverses it and may be called only once.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import com.elnenor.kidscamera.personal_center.views.KidsSettingLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import frame.view.KidsToolBar;

/**
 * Binds the views and click handlers of PersonalEditFragment to its layout, and clears them in unbind.
 */
public class PersonalEditFragment_ViewBinding implements Unbinder {
  private PersonalEditFragment target;

  /**
   * Kept apart from target.mRole so its listener can still be removed after unbind has nulled the
   * fragment's field.
   */
  private View viewPersonalSettingLayoutRole;

  private View viewPersonalSettingLayoutBorn;

  private View viewPersonalSettingLayoutAvatar;

  @UiThread
  public PersonalEditFragment_ViewBinding(final PersonalEditFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.personal_setting_toolbar, "field 'mToolbar'", KidsToolBar.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.personal_edit_avatar, "field 'mAvatar'", CircleImageView.class);
    // If the id is missing, binding fails here with both the field and the method named in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.personal_setting_layout_role, "field 'mRole' and method 'onViewClicked'");
    target.mRole = Utils.castView(view, R.id.personal_setting_layout_role, "field 'mRole'", KidsSettingLayout.class);
    viewPersonalSettingLayoutRole = view;
    // The debouncing is shared: after one click on any debounced view, further clicks are ignored
    // until the main thread runs the re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This holds the final target parameter, so the fragment stays reachable from the view
        // until unbind clears the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_setting_layout_born, "field 'mLayoutBorn' and method 'onViewClicked'");
    target.mLayoutBorn = Utils.castView(view, R.id.personal_setting_layout_born, "field 'mLayoutBorn'", KidsSettingLayout.class);
    viewPersonalSettingLayoutBorn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_setting_layout_avatar, "field 'mLayoutAvatar' and method 'onViewClicked'");
    target.mLayoutAvatar = Utils.castView(view, R.id.personal_setting_layout_avatar, "field 'mLayoutAvatar'", RelativeLayout.class);
    viewPersonalSettingLayoutAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalEditFragment target = this.target;
    // A second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAvatar = null;
    target.mRole = null;
    target.mLayoutBorn = null;
    target.mLayoutAvatar = null;

    // Listeners are removed after the fields are cleared; the private view references are still
    // set at this point.
    viewPersonalSettingLayoutRole.setOnClickListener(null);
    viewPersonalSettingLayoutRole = null;
    viewPersonalSettingLayoutBorn.setOnClickListener(null);
    viewPersonalSettingLayoutBorn = null;
    viewPersonalSettingLayoutAvatar.setOnClickListener(null);
    viewPersonalSettingLayoutAvatar = null;
  }
}
