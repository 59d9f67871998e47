/*
 * Looks up each view of VideoCutActivity inside a source view and stores it in the activity's
 * fields, and wires the finish and back controls to the activity's onViewClick through click
 * listeners. The one-argument constructor searches the window's decor view, so it must run after
 * the activity has set its content view. unbind clears the same fields and removes both listeners,
 * and it works only once.
 */
package com.elnenor.kidscamera.videoedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

public class VideoCutActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private VideoCutActivity target;

  /**
   * The finish text view, kept so unbind can remove its click listener.
   */
  private View view2131755424;

  /**
   * The back image view, kept so unbind can remove its click listener.
   */
  private View view2131755423;

  @UiThread
  public VideoCutActivity_ViewBinding(VideoCutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCutActivity_ViewBinding(final VideoCutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so a layout that no longer matches fails at bind time rather than later.
    target.mRlVideoCut = Utils.findRequiredViewAsType(source, R.id.rl_video_cut, "field 'mRlVideoCut'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv_video_cut, "field 'mVideoView'", VideoView.class);
    target.mRvFrame = Utils.findRequiredViewAsType(source, R.id.rv_showframe_video_edit_cut, "field 'mRvFrame'", RecyclerView.class);
    target.mCutRectView = Utils.findRequiredViewAsType(source, R.id.tbv_tbv_video_edit_cut, "field 'mCutRectView'", ThumbnailView.class);
    // Fetched as a plain View first, so one reference can be cast into the field and also kept for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.tv_finish_video_edit_cut, "field 'mTv_finish_videEditCut' and method 'onViewClick'");
    target.mTv_finish_videEditCut = Utils.castView(view, R.id.tv_finish_video_edit_cut, "field 'mTv_finish_videEditCut'", AlphaTextView.class);
    view2131755424 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap calls onViewClick once. The finish and back controls share that one handler and are told
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_video_edit_cut, "field 'mIv_back_videoEditCut' and method 'onViewClick'");
    target.mIv_back_videoEditCut = Utils.castView(view, R.id.iv_back_video_edit_cut, "field 'mIv_back_videoEditCut'", AlphaImageView.class);
    view2131755423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.positionIcon = Utils.findRequiredViewAsType(source, R.id.positionIcon, "field 'positionIcon'", ImageView.class);
    target.mTv_left_time = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'mTv_left_time'", TextView.class);
    target.mTv_right_time = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'mTv_right_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCutActivity target = this.target;
    // A second unbind finds target already null and throws, instead of clearing fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlVideoCut = null;
    target.mVideoView = null;
    target.mRvFrame = null;
    target.mCutRectView = null;
    target.mTv_finish_videEditCut = null;
    target.mIv_back_videoEditCut = null;
    target.positionIcon = null;
    target.mTv_left_time = null;
    target.mTv_right_time = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view2131755424.setOnClickListener(null);
    view2131755424 = null;
    view2131755423.setOnClickListener(null);
    view2131755423 = null;
  }
}
