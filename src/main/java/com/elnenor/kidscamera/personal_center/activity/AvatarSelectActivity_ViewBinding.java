/*
 * Binds the views of an AvatarSelectActivity layout to that activity's fields, routes clicks on
 * four of them to its onViewClicked method, and undoes all of it on unbind. The constructor looks
 * up each required view in the source tree and stores it in the target's field. For each clickable
 * view it also keeps a reference in one of four view fields, so unbind can later detach that
 * view's listener. unbind may run only once; a second call throws.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

import uk.co.senab.photoview.PhotoView;

public class AvatarSelectActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null to mark the bindings as cleared.
   */
  private AvatarSelectActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; the other three view fields do
   * the same for the more, cancel and finish views.
   */
  private View view2131756151;

  private View view2131756152;

  private View view2131756156;

  private View view2131756157;

  @UiThread
  public AvatarSelectActivity_ViewBinding(AvatarSelectActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarSelectActivity_ViewBinding(final AvatarSelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.avatar_select_container, "field 'mContainer'", FrameLayout.class);
    target.mSelectImage = Utils.findRequiredViewAsType(source, R.id.kids_avatar_show_image, "field 'mSelectImage'", ImageView.class);
    // Clickable views are fetched once as a plain View and then cast, so one object is both the
    // field value and the listener host.
    view = Utils.findRequiredView(source, R.id.avatar_select_back, "field 'mSelectBack' and method 'onViewClicked'");
    target.mSelectBack = Utils.castView(view, R.id.avatar_select_back, "field 'mSelectBack'", AlphaImageView.class);
    view2131756151 = view;
    // The debouncing listener drops rapid repeat clicks; all four listeners call the same
    // onViewClicked, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_select_select, "field 'mSelectMore' and method 'onViewClicked'");
    target.mSelectMore = Utils.castView(view, R.id.avatar_select_select, "field 'mSelectMore'", AlphaImageView.class);
    view2131756152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShowContainer = Utils.findRequiredViewAsType(source, R.id.avatar_select_show_container, "field 'mShowContainer'", RelativeLayout.class);
    target.mPhotoImage = Utils.findRequiredViewAsType(source, R.id.avatar_select_select_image, "field 'mPhotoImage'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.avatar_select_select_cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.avatar_select_select_cancel, "field 'mCancel'", AlphaTextView.class);
    view2131756156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_select_select_finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.avatar_select_select_finish, "field 'mFinish'", AlphaTextView.class);
    view2131756157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectContainer = Utils.findRequiredViewAsType(source, R.id.avatar_select_select_container, "field 'mSelectContainer'", RelativeLayout.class);
    target.mClipContainer = Utils.findRequiredViewAsType(source, R.id.avatar_clip_container, "field 'mClipContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarSelectActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mSelectImage = null;
    target.mSelectBack = null;
    target.mSelectMore = null;
    target.mShowContainer = null;
    target.mPhotoImage = null;
    target.mCancel = null;
    target.mFinish = null;
    target.mSelectContainer = null;
    target.mClipContainer = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture
    // target.
    view2131756151.setOnClickListener(null);
    view2131756151 = null;
    view2131756152.setOnClickListener(null);
    view2131756152 = null;
    view2131756156.setOnClickListener(null);
    view2131756156 = null;
    view2131756157.setOnClickListener(null);
    view2131756157 = null;
  }
}
