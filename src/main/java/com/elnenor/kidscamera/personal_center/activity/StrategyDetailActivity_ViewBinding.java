/*
 * Links StrategyDetailActivity's annotated fields to views found under a root view and forwards
 * clicks to its onViewClicked overloads. The one-argument constructor uses the window's decor view
 * as that root. It keeps the three clickable views so unbind can detach their listeners. After
 * unbind it clears the activity's fields and refuses a second call.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
  private StrategyDetailActivity target;

  /**
   * References kept only so unbind can clear their click listeners.
   */
  private View webViewView;
  private View backView;
  private View shareView;

  @UiThread
  public StrategyDetailActivity_ViewBinding(StrategyDetailActivity target) {
    // The decor view must already hold the content, so binding has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrategyDetailActivity_ViewBinding(final StrategyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from this string, if the id is missing.
    view = Utils.findRequiredView(source, R.id.strategy_details_webView, "field 'mWebView' and method 'onViewClicked'");
    target.mWebView = Utils.castView(view, R.id.strategy_details_webView, "field 'mWebView'", WebView.class);
    webViewView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together. The WebView goes to
    // the no-argument overload, while back and share go to the View overload, which switches on
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.strategy_details_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.strategy_details_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.strategy_details_back, "field 'mBack'", AlphaImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.strategy_details_share, "field 'mShare' and method 'onViewClicked'");
    target.mShare = Utils.castView(view, R.id.strategy_details_share, "field 'mShare'", AlphaImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.strategy_details_root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyDetailActivity target = this.target;
    // The target is nulled before the fields, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no view references after unbind.
    target.mWebView = null;
    target.progressBar = null;
    target.mBack = null;
    target.mShare = null;
    target.mRoot = null;

    webViewView.setOnClickListener(null);
    webViewView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
