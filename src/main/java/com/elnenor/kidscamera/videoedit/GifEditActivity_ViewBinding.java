/*
 * Binds GifEditActivity's views from a root view into the activity's fields and sends clicks on
 * three of them to its onViewClick handler. The constructor looks up each view by id and casts it
 * to its field's type. It keeps the three clickable views so that unbind can detach their
 * listeners. Unbind nulls every field it assigned, and a second call throws.
 */
package com.elnenor.kidscamera.videoedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

import pl.droidsonroids.gif.GifImageView;

public class GifEditActivity_ViewBinding implements Unbinder {
  private GifEditActivity target;

  /**
   * Held only so unbind can remove the finish view's click listener; the next two fields do the
   * same for the back view and the edit text.
   */
  private View view2131755378;

  private View view2131755377;

  private View view2131755374;

  @UiThread
  public GifEditActivity_ViewBinding(GifEditActivity target) {
    // Searches the window's decor view, so each id may be anywhere in the activity's full view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GifEditActivity_ViewBinding(final GifEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_finish_gifeditactivity, "field 'mIvFinish' and method 'onViewClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish_gifeditactivity, "field 'mIvFinish'", AlphaImageView.class);
    view2131755378 = view;
    // The debouncing listener filters rapid repeat taps before it calls onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_gifeditactivity, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back_gifeditactivity, "field 'mIvBack'", AlphaTextView.class);
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_addtext_gifeditactivity, "field 'mEtAddText' and method 'onViewClick'");
    target.mEtAddText = Utils.castView(view, R.id.et_addtext_gifeditactivity, "field 'mEtAddText'", EditText.class);
    view2131755374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These three views get no listener, so unbind only nulls their fields.
    target.mTvStroke = Utils.findRequiredViewAsType(source, R.id.tv_strock_gifeditactivity, "field 'mTvStroke'", TextView.class);
    target.mRlTranslation = Utils.findRequiredViewAsType(source, R.id.rl_translation_gifeditactivity, "field 'mRlTranslation'", RelativeLayout.class);
    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif_edit, "field 'mIvGif'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GifEditActivity target = this.target;
    // Because the target is nulled right after this check, any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mIvBack = null;
    target.mEtAddText = null;
    target.mTvStroke = null;
    target.mRlTranslation = null;
    target.mIvGif = null;

    // Each listener captures the activity as target, so removing them stops the views from keeping
    // it reachable.
    view2131755378.setOnClickListener(null);
    view2131755378 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755374.setOnClickListener(null);
    view2131755374 = null;
  }
}
