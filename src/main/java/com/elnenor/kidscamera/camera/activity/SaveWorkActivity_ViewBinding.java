/*
 * Connects SaveWorkActivity's annotated fields and click handler to the views under a root view.
 * Each view is looked up by id and cast to its field type. The four clickable views get a
 * debouncing listener that forwards to onViewClicked, and their references are kept. unbind uses
 * those references to detach the listeners, nulls the activity's view fields, and throws if called
 * a second time.
 */
package com.elnenor.kidscamera.camera.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.view.RoundNineShowView;

import frame.view.AlphaImageView;

public class SaveWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check doubles as the "already cleared" flag.
   */
  private SaveWorkActivity target;

  /**
   * Each of these four fields keeps a clickable view, so unbind can remove its listener.
   */
  private View view2131755326;

  private View view2131755327;

  private View view2131755334;

  private View view2131755333;

  @UiThread
  public SaveWorkActivity_ViewBinding(SaveWorkActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveWorkActivity_ViewBinding(final SaveWorkActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with the given description instead of returning null.
    view = Utils.findRequiredView(source, R.id.iv_back_save, "field 'mIvBackSave' and method 'onViewClicked'");
    target.mIvBackSave = Utils.castView(view, R.id.iv_back_save, "field 'mIvBackSave'", AlphaImageView.class);
    view2131755326 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_save, "field 'mIvHomeSave' and method 'onViewClicked'");
    target.mIvHomeSave = Utils.castView(view, R.id.iv_home_save, "field 'mIvHomeSave'", AlphaImageView.class);
    view2131755327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no reference is kept
    // for them.
    target.mNineSaveWork = Utils.findRequiredViewAsType(source, R.id.nine_save_work, "field 'mNineSaveWork'", RoundNineShowView.class);
    view = Utils.findRequiredView(source, R.id.rl_publish_to_time, "field 'mRlPublishToTime' and method 'onViewClicked'");
    target.mRlPublishToTime = Utils.castView(view, R.id.rl_publish_to_time, "field 'mRlPublishToTime'", RelativeLayout.class);
    view2131755333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_continue_shoot, "field 'mRlContinueShoot' and method 'onViewClicked'");
    target.mRlContinueShoot = Utils.castView(view, R.id.rl_continue_shoot, "field 'mRlContinueShoot'", RelativeLayout.class);
    view2131755334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_save, "field 'mVideoView'", VideoView.class);
    target.mIvVideoRound = Utils.findRequiredViewAsType(source, R.id.iv_video_round, "field 'mIvVideoRound'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveWorkActivity target = this.target;
    // Calling unbind twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at views after unbinding.
    target.mIvBackSave = null;
    target.mIvHomeSave = null;
    target.mNineSaveWork = null;
    target.mRlPublishToTime = null;
    target.mRlContinueShoot = null;
    target.mVideoView = null;
    target.mIvVideoRound = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view2131755326.setOnClickListener(null);
    view2131755326 = null;
    view2131755327.setOnClickListener(null);
    view2131755327 = null;
    view2131755333.setOnClickListener(null);
    view2131755333 = null;
    view2131755334.setOnClickListener(null);
    view2131755334 = null;
  }
}
