/*
 * Butter Knife binding for the avatar clipping screen. The constructor looks up three views under
 * a root view, writes them into the activity's fields, and hooks the cancel and finish buttons to
 * the activity's onViewClicked. unbind undoes this in reverse: it clears the fields, then detaches
 * both listeners. The binding must be built after the activity's layout is set, and unbind may run
 * only once.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import com.elnenor.kidscamera.personal_center.views.ClipPhotoLayout;

/**
 * Binds the views and click handlers of ClipAvatarActivity to its layout, and clears them in unbind.
 */
public class ClipAvatarActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; set to null by unbind, which marks the binding
   * as cleared.
   */
  private ClipAvatarActivity target;

  /**
   * The two button views are kept only so unbind can remove their listeners, since the activity
   * has no field for them.
   */
  private View viewAvatarSelectSelectCancel;

  private View viewAvatarSelectSelectFinish;

  @UiThread
  public ClipAvatarActivity_ViewBinding(ClipAvatarActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity; the content
    // view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipAvatarActivity_ViewBinding(final ClipAvatarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.mSelectContainer = Utils.findRequiredViewAsType(source, R.id.avatar_select_select_container, "field 'mSelectContainer'", RelativeLayout.class);
    target.mClipContainer = Utils.findRequiredViewAsType(source, R.id.avatar_clip_container, "field 'mClipContainer'", RelativeLayout.class);
    target.clipPhotoLayout = Utils.findRequiredViewAsType(source, R.id.avatar_clip_layout, "field 'clipPhotoLayout'", ClipPhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.avatar_select_select_cancel, "method 'onViewClicked'");
    viewAvatarSelectSelectCancel = view;
    // DebouncingOnClickListener lets through one click and ignores others that follow at once, so
    // quick repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onViewClicked, so the activity tells them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_select_select_finish, "method 'onViewClicked'");
    viewAvatarSelectSelectFinish = view;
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
    ClipAvatarActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectContainer = null;
    target.mClipContainer = null;
    target.clipPhotoLayout = null;

    // Removing the listeners matters because each anonymous listener holds the activity; without
    // this, the views would keep it reachable.
    viewAvatarSelectSelectCancel.setOnClickListener(null);
    viewAvatarSelectSelectCancel = null;
    viewAvatarSelectSelectFinish.setOnClickListener(null);
    viewAvatarSelectSelectFinish = null;
  }
}
