/*
 * Binds SuggestionActivity's feedback form: the root, the top container, the picture, the two text
 * inputs, the commit button and the radio group with its two choices are written into the
 * activity, while the picture, commit, back and "my" views get click listeners. All four listeners
 * call the same onViewClicked, passing the clicked view, so that one handler serves every button.
 * unbind nulls the fields and detaches the listeners, and may run only once.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import com.elnenor.kidscamera.personal_center.views.ClearEditText;
import frame.view.AlphaTextView;
import frame.view.RoundImageView;

/**
 * Binds the views and click handlers of SuggestionActivity to its layout, and clears them in unbind.
 */
public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  /**
   * One field per clickable view, kept so unbind can remove each listener; the back and "my" views
   * have no field on the activity, so these are the only references the binding holds to them.
   */
  private View viewSuggestFeedbackPic;

  private View viewSuggestCommit;

  private View viewSuggestFeedbackBack;

  private View viewSuggestFeedbackMy;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields and listeners are set in layout order; if a lookup throws part way, the activity fields
   * bound before it stay set.
   */
  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.suggest_root, "field 'mRoot'", CoordinatorLayout.class);
    target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.set_center_top_container, "field 'mTopContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.suggest_feedback_pic, "field 'mUploadPic' and method 'onViewClicked'");
    target.mUploadPic = Utils.castView(view, R.id.suggest_feedback_pic, "field 'mUploadPic'", RoundImageView.class);
    viewSuggestFeedbackPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mWelcome is a plain EditText while mConnectWay is the project's ClearEditText; the lookups
    // check these exact classes when binding.
    target.mWelcome = Utils.findRequiredViewAsType(source, R.id.suggest_welcome, "field 'mWelcome'", EditText.class);
    target.mConnectWay = Utils.findRequiredViewAsType(source, R.id.suggest_connect_way, "field 'mConnectWay'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.suggest_commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.suggest_commit, "field 'mCommit'", AlphaTextView.class);
    viewSuggestCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.suggest_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mCrashError = Utils.findRequiredViewAsType(source, R.id.suggest_crash_error, "field 'mCrashError'", RadioButton.class);
    target.mSuggestion = Utils.findRequiredViewAsType(source, R.id.suggest_suggestion, "field 'mSuggestion'", RadioButton.class);
    // Only a click handler is bound here, so the description names just the method and the view is
    // not stored on the activity.
    view = Utils.findRequiredView(source, R.id.suggest_feedback_back, "method 'onViewClicked'");
    viewSuggestFeedbackBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_feedback_my, "method 'onViewClicked'");
    viewSuggestFeedbackMy = view;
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
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw at the check above instead of
    // touching the activity again.
    this.target = null;

    target.mRoot = null;
    target.mTopContainer = null;
    target.mUploadPic = null;
    target.mWelcome = null;
    target.mConnectWay = null;
    target.mCommit = null;
    target.mRadioGroup = null;
    target.mCrashError = null;
    target.mSuggestion = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    viewSuggestFeedbackPic.setOnClickListener(null);
    viewSuggestFeedbackPic = null;
    viewSuggestCommit.setOnClickListener(null);
    viewSuggestCommit = null;
    viewSuggestFeedbackBack.setOnClickListener(null);
    viewSuggestFeedbackBack = null;
    viewSuggestFeedbackMy.setOnClickListener(null);
    viewSuggestFeedbackMy = null;
  }
}
