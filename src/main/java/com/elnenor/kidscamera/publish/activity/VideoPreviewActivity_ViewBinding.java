/*
 * Finds each required view by id under a root view, casts it to its field's type and stores it in
 * the activity. Five of these views also get a debouncing click listener that calls onViewClicked.
 * References to those five are kept here so unbind can detach their listeners. Every lookup is
 * required, so ButterKnife throws when an id is missing from the layout. unbind reverses the
 * binding and works only once.
 */
package com.elnenor.kidscamera.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.view.MediaVideoView;

/**
 * Binds the video player's controls and routes the play, back, full-screen, share and root
 * clicks to onViewClicked; unbind() clears both.
 */
public class VideoPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private VideoPreviewActivity target;

  /**
   * Each of these view fields is held only so unbind can remove that view's click listener.
   */
  private View viewStart;

  private View viewRlRootVideo;

  private View viewBack;

  private View viewFullscreen;

  private View viewShare;

  @UiThread
  public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in ButterKnife's error message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_root_video, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root_video, "field 'rlRoot'", RelativeLayout.class);
    viewRlRootVideo = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all five clickable views and tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    // These views are display-only and are bound without listeners.
    target.batteryLevel = Utils.findRequiredViewAsType(source, R.id.battery_level, "field 'batteryLevel'", ImageView.class);
    target.batteryTimeLayout = Utils.findRequiredViewAsType(source, R.id.battery_time_layout, "field 'batteryTimeLayout'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.clarity = Utils.findRequiredViewAsType(source, R.id.clarity, "field 'clarity'", TextView.class);
    target.videoMain = Utils.findRequiredViewAsType(source, R.id.video_main, "field 'videoMain'", MediaVideoView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ImageView.class);
    // Play button: bound to a field and also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", ImageView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", LinearLayout.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.bottomSeekProgress = Utils.findRequiredViewAsType(source, R.id.bottom_seek_progress, "field 'bottomSeekProgress'", SeekBar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.videoCurrentTime = Utils.findRequiredViewAsType(source, R.id.video_current_time, "field 'videoCurrentTime'", TextView.class);
    // Full-screen toggle, with the same field-plus-click binding as the play button.
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onViewClicked'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    viewFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // The back and share buttons are bound the same way: stored in a field, with clicks forwarded
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    viewShare = view;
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
    VideoPreviewActivity target = this.target;
    // Rejects a second call. After the first unbind the view references below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above.
    this.target = null;

    // After this the activity no longer refers to any bound view.
    target.rlRoot = null;
    target.batteryLevel = null;
    target.batteryTimeLayout = null;
    target.layoutTop = null;
    target.clarity = null;
    target.videoMain = null;
    target.loading = null;
    target.start = null;
    target.startLayout = null;
    target.thumb = null;
    target.current = null;
    target.bottomSeekProgress = null;
    target.total = null;
    target.videoCurrentTime = null;
    target.fullscreen = null;
    target.layoutBottom = null;
    target.back = null;
    target.share = null;

    // Each anonymous listener captured the final target, so removing it also ends the view's link
    // back to the activity.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewRlRootVideo.setOnClickListener(null);
    viewRlRootVideo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFullscreen.setOnClickListener(null);
    viewFullscreen = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
