/*
 * Fills SplashActivity's eight annotated view fields by looking up their ids under a source view,
 * and clears them again in unbind. The one-argument constructor searches the window's decor view,
 * so the activity's content must already be set. Each lookup fails at once if its id is absent,
 * naming the field in the error.
 */
package com.elnenor.kidscamera.splash.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.splash.view.ClickableVideoView;
import com.elnenor.kidscamera.splash.view.TimeCircleView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.advertVideo = Utils.findRequiredViewAsType(source, R.id.advert_video, "field 'advertVideo'", ClickableVideoView.class);
    // videoHolder is declared as a plain View, so no type check or cast is needed.
    target.videoHolder = Utils.findRequiredView(source, R.id.video_holder, "field 'videoHolder'");
    target.advertPicture = Utils.findRequiredViewAsType(source, R.id.advert_picture, "field 'advertPicture'", ImageView.class);
    target.advertCountTimes = Utils.findRequiredViewAsType(source, R.id.advert_count_times, "field 'advertCountTimes'", TimeCircleView.class);
    target.advertLayout = Utils.findRequiredViewAsType(source, R.id.advert_layout, "field 'advertLayout'", RelativeLayout.class);
    target.advertSkipLayout = Utils.findRequiredViewAsType(source, R.id.adver_skip_layout, "field 'advertSkipLayout'", LinearLayout.class);
    target.rlAdvertBottom = Utils.findRequiredViewAsType(source, R.id.rl_advert_bottom, "field 'rlAdvertBottom'", RelativeLayout.class);
    target.ivWel = Utils.findRequiredViewAsType(source, R.id.splash_welcome, "field 'ivWel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.advertVideo = null;
    target.videoHolder = null;
    target.advertPicture = null;
    target.advertCountTimes = null;
    target.advertLayout = null;
    target.advertSkipLayout = null;
    target.rlAdvertBottom = null;
    target.ivWel = null;
  }
}
