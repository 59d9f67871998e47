/*
 * Butter Knife view binding for CapacityActivity. The constructor looks up each required view by
 * id in the source view, assigns it to the activity's fields, and routes clicks on the back image
 * to onViewClicked through a DebouncingOnClickListener. unbind() clears those fields and detaches
 * the listener. The one-argument constructor searches the window's decor view, so the content view
 * must already be set, or a required lookup throws.
 */
package com.elnenor.kidscamera.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.family.views.MissionRecyclerView;
import com.elnenor.kidscamera.family.views.MyScrollView;

import frame.view.KidsStateLayout;

public class CapacityActivity_ViewBinding implements Unbinder {
  private CapacityActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the back image.
   */
  private View view2131755484;

  @UiThread
  public CapacityActivity_ViewBinding(CapacityActivity target) {
    // The whole window is searched, so every id below must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapacityActivity_ViewBinding(final CapacityActivity target, View source) {
    this.target = target;

    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.family_capacity_root, "field 'mRoot'", RelativeLayout.class);
    target.mAlbumPb = Utils.findRequiredViewAsType(source, R.id.capacity_album_pb, "field 'mAlbumPb'", ProgressBar.class);
    target.mSpaceText = Utils.findRequiredViewAsType(source, R.id.capacity_album_space_text, "field 'mSpaceText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.capacity_recycler, "field 'mRecyclerView'", MissionRecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.capacity_scroll, "field 'mScrollView'", MyScrollView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.capacity_state_layout, "field 'mStateLayout'", KidsStateLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.family_capacity_title, "field 'mTitle'", TextView.class);
    // The back image is not stored in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.capacity_back_image, "method 'onViewClicked'");
    view2131755484 = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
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
    CapacityActivity target = this.target;
    // A null target means unbind() has already run, so a second call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mAlbumPb = null;
    target.mSpaceText = null;
    target.mRecyclerView = null;
    target.mScrollView = null;
    target.mStateLayout = null;
    target.mTitle = null;

    // Removing the listener drops the reference that the anonymous listener holds to the activity.
    view2131755484.setOnClickListener(null);
    view2131755484 = null;
  }
}
