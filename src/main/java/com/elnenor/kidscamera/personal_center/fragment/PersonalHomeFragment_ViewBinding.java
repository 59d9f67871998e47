/*
 * Connects the views in PersonalHomeFragment's layout to its fields and routes clicks on the edit,
 * publish and exit rows to onViewClicked, then reverses all of it in unbind. The constructor looks
 * up every view by id in source and fails at once if one is absent or has the wrong type. It keeps
 * the three clickable views so unbind can detach their listeners. unbind works once; a second call
 * throws.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.view.KidsToolBar;

public class PersonalHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PersonalHomeFragment target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View editMessageView;
  private View centerPublishView;
  private View exitFamilyView;

  @UiThread
  public PersonalHomeFragment_ViewBinding(final PersonalHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mHomeToolbar = Utils.findRequiredViewAsType(source, R.id.personal_center_home_toolbar, "field 'mHomeToolbar'", KidsToolBar.class);
    view = Utils.findRequiredView(source, R.id.personal_edit_message, "field 'mEditMessage' and method 'onViewClicked'");
    target.mEditMessage = Utils.castView(view, R.id.personal_edit_message, "field 'mEditMessage'", RelativeLayout.class);
    editMessageView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the switch on its id in onViewClicked picks the
        // branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_publish, "field 'mCenterPublish' and method 'onViewClicked'");
    target.mCenterPublish = Utils.castView(view, R.id.personal_center_publish, "field 'mCenterPublish'", RelativeLayout.class);
    centerPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_exit_family, "field 'mExitFamily' and method 'onViewClicked'");
    target.mExitFamily = Utils.castView(view, R.id.personal_center_exit_family, "field 'mExitFamily'", RelativeLayout.class);
    exitFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without listeners.
    target.mThumbnailOne = Utils.findRequiredViewAsType(source, R.id.personal_thumbnail_one, "field 'mThumbnailOne'", ImageView.class);
    target.mThumbnailTwo = Utils.findRequiredViewAsType(source, R.id.personal_thumbnail_two, "field 'mThumbnailTwo'", ImageView.class);
    target.mThumbnailThree = Utils.findRequiredViewAsType(source, R.id.personal_thumbnail_three, "field 'mThumbnailThree'", ImageView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.personal_home_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.personal_home_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomeFragment target = this.target;
    // Calling unbind a second time fails here instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeToolbar = null;
    target.mEditMessage = null;
    target.mCenterPublish = null;
    target.mExitFamily = null;
    target.mThumbnailOne = null;
    target.mThumbnailTwo = null;
    target.mThumbnailThree = null;
    target.mAvatar = null;
    target.mName = null;

    // Clearing the listeners drops the anonymous handlers that hold a reference to the fragment.
    editMessageView.setOnClickListener(null);
    editMessageView = null;
    centerPublishView.setOnClickListener(null);
    centerPublishView = null;
    exitFamilyView.setOnClickListener(null);
    exitFamilyView = null;
  }
}
