/*
 * Connects SetCenterFragment's nineteen fields to views under the given root. Fourteen of these
 * views are wired to the fragment's single onViewClicked, which gets the clicked view: the back
 * button, the settings rows, the four share icons, the debug-mode text and the account row. The
 * four SwitchLayout toggles and the version text are looked up without listeners. Each clickable
 * view is also kept in a private field, because unbind nulls the fragment's fields first and then
 * needs these references to detach the listeners. Build the binding on the UI thread after
 * inflation; unbind works only once.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import com.elnenor.kidscamera.personal_center.views.KidsSettingLayout;
import com.elnenor.kidscamera.personal_center.views.SwitchLayout;
import frame.view.AlphaImageView;

/**
 * Binds the views and click handlers of SetCenterFragment to its layout, and clears them in unbind.
 */
public class SetCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set for the binding's life. The null left by the first unbind is what makes a second call
   * throw.
   */
  private SetCenterFragment target;

  /**
   * Each of these fourteen view fields mirrors one clickable view and exists only so unbind can
   * clear its listener.
   */
  private View viewSetCenterBack;

  private View viewSetCenterMsgSetting;

  private View viewSetCenterLensRevises;

  private View viewSetCenterModelSelect;

  private View viewSetCenterClearCache;

  private View viewSetCenterGiveLike;

  private View viewSetCenterSuggestFeedback;

  private View viewSetCenterHelp;

  private View viewIvShareMoment;

  private View viewIvShareWecheat;

  private View viewIvShareWeibo;

  private View viewIvShareQq;

  private View viewKidsCameraStartDebugMode;

  private View viewSetCenterAccountManage;

  @UiThread
  public SetCenterFragment_ViewBinding(final SetCenterFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while it is cast, stored and given a
    // listener.
    View view;
    // A missing id throws IllegalStateException naming both the field and onViewClicked. The
    // lookups after it never run, so the fragment's later fields stay unset.
    view = Utils.findRequiredView(source, R.id.set_center_back, "field 'mBack' and method 'onViewClicked'");
    // The back control must be an AlphaImageView; any other type fails the cast with
    // IllegalStateException.
    target.mBack = Utils.castView(view, R.id.set_center_back, "field 'mBack'", AlphaImageView.class);
    viewSetCenterBack = view;
    // All DebouncingOnClickListener instances share one gate. After a tap on back, taps on other
    // rows are ignored until the main thread runs the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the final target parameter, so the fragment stays reachable from this
        // view until unbind replaces the listener.
        target.onViewClicked(p0);
      }
    });
    // Like every KidsSettingLayout row here, this one is both stored in a fragment field and made
    // clickable.
    view = Utils.findRequiredView(source, R.id.set_center_msg_setting, "field 'mMsgSetting' and method 'onViewClicked'");
    target.mMsgSetting = Utils.castView(view, R.id.set_center_msg_setting, "field 'mMsgSetting'", KidsSettingLayout.class);
    viewSetCenterMsgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_center_lens_revises, "field 'mLensRevises' and method 'onViewClicked'");
    target.mLensRevises = Utils.castView(view, R.id.set_center_lens_revises, "field 'mLensRevises'", KidsSettingLayout.class);
    viewSetCenterLensRevises = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four SwitchLayout toggles are only stored in fields; no listener is set on them here.
    target.mAutoSave = Utils.findRequiredViewAsType(source, R.id.set_center_auto_save, "field 'mAutoSave'", SwitchLayout.class);
    target.mShutterVoice = Utils.findRequiredViewAsType(source, R.id.set_center_shutter_voice, "field 'mShutterVoice'", SwitchLayout.class);
    target.mHdModel = Utils.findRequiredViewAsType(source, R.id.set_center_hd_model, "field 'mHdModel'", SwitchLayout.class);
    target.mHdModelAlbum = Utils.findRequiredViewAsType(source, R.id.set_center_hd_model_album, "field 'mHdModelAlbum'", SwitchLayout.class);
    // From here on, each row follows the same steps: find it, cast it, keep the view for unbind
    // and set a debounced listener.
    view = Utils.findRequiredView(source, R.id.set_center_model_select, "field 'mModelSelect' and method 'onViewClicked'");
    target.mModelSelect = Utils.castView(view, R.id.set_center_model_select, "field 'mModelSelect'", KidsSettingLayout.class);
    viewSetCenterModelSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If the view under this id is not a KidsSettingLayout, castView fails at bind time, naming
    // mClearCache.
    view = Utils.findRequiredView(source, R.id.set_center_clear_cache, "field 'mClearCache' and method 'onViewClicked'");
    target.mClearCache = Utils.castView(view, R.id.set_center_clear_cache, "field 'mClearCache'", KidsSettingLayout.class);
    viewSetCenterClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_center_give_like, "field 'mGiveLike' and method 'onViewClicked'");
    target.mGiveLike = Utils.castView(view, R.id.set_center_give_like, "field 'mGiveLike'", KidsSettingLayout.class);
    viewSetCenterGiveLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_center_suggest_feedback, "field 'mFeedback' and method 'onViewClicked'");
    target.mFeedback = Utils.castView(view, R.id.set_center_suggest_feedback, "field 'mFeedback'", KidsSettingLayout.class);
    viewSetCenterSuggestFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_center_help, "field 'mHelp' and method 'onViewClicked'");
    target.mHelp = Utils.castView(view, R.id.set_center_help, "field 'mHelp'", KidsSettingLayout.class);
    viewSetCenterHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four share icons are AlphaImageViews and all feed the same onViewClicked. The view
    // passed in is the only way that method can tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_share_moment, "field 'ivShareMoment' and method 'onViewClicked'");
    target.ivShareMoment = Utils.castView(view, R.id.iv_share_moment, "field 'ivShareMoment'", AlphaImageView.class);
    viewIvShareMoment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wecheat, "field 'ivShareWecheat' and method 'onViewClicked'");
    target.ivShareWecheat = Utils.castView(view, R.id.iv_share_wecheat, "field 'ivShareWecheat'", AlphaImageView.class);
    viewIvShareWecheat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_weibo, "field 'ivShareWeibo' and method 'onViewClicked'");
    target.ivShareWeibo = Utils.castView(view, R.id.iv_share_weibo, "field 'ivShareWeibo'", AlphaImageView.class);
    viewIvShareWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_qq, "field 'ivShareQq' and method 'onViewClicked'");
    target.ivShareQq = Utils.castView(view, R.id.iv_share_qq, "field 'ivShareQq'", AlphaImageView.class);
    viewIvShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version text is only looked up; it has no listener.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.set_center_version, "field 'mVersion'", TextView.class);
    // Unlike mVersion, mStartDebug is a TextView that does get a click listener.
    view = Utils.findRequiredView(source, R.id.kids_camera_start_debug_mode, "field 'mStartDebug' and method 'onViewClicked'");
    target.mStartDebug = Utils.castView(view, R.id.kids_camera_start_debug_mode, "field 'mStartDebug'", TextView.class);
    viewKidsCameraStartDebugMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; if it fails, every field above is already set while this one and its listener
    // stay missing.
    view = Utils.findRequiredView(source, R.id.set_center_account_manage, "field 'mAccountManage' and method 'onViewClicked'");
    target.mAccountManage = Utils.castView(view, R.id.set_center_account_manage, "field 'mAccountManage'", KidsSettingLayout.class);
    viewSetCenterAccountManage = view;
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
    SetCenterFragment target = this.target;
    // Any unbind after the first throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the guard above trips on any later call.
    this.target = null;

    // All nineteen fragment fields are cleared, including the toggles and the version text that
    // had no listener.
    target.mBack = null;
    target.mMsgSetting = null;
    target.mLensRevises = null;
    target.mAutoSave = null;
    target.mShutterVoice = null;
    target.mHdModel = null;
    target.mHdModelAlbum = null;
    target.mModelSelect = null;
    target.mClearCache = null;
    target.mGiveLike = null;
    target.mFeedback = null;
    target.mHelp = null;
    target.ivShareMoment = null;
    target.ivShareWecheat = null;
    target.ivShareWeibo = null;
    target.ivShareQq = null;
    target.mVersion = null;
    target.mStartDebug = null;
    target.mAccountManage = null;

    // Each of the fourteen listeners is removed and its reference dropped. This relies on the view
    // fields still being set, which holds only during the first unbind.
    viewSetCenterBack.setOnClickListener(null);
    viewSetCenterBack = null;
    viewSetCenterMsgSetting.setOnClickListener(null);
    viewSetCenterMsgSetting = null;
    viewSetCenterLensRevises.setOnClickListener(null);
    viewSetCenterLensRevises = null;
    viewSetCenterModelSelect.setOnClickListener(null);
    viewSetCenterModelSelect = null;
    viewSetCenterClearCache.setOnClickListener(null);
    viewSetCenterClearCache = null;
    viewSetCenterGiveLike.setOnClickListener(null);
    viewSetCenterGiveLike = null;
    viewSetCenterSuggestFeedback.setOnClickListener(null);
    viewSetCenterSuggestFeedback = null;
    viewSetCenterHelp.setOnClickListener(null);
    viewSetCenterHelp = null;
    viewIvShareMoment.setOnClickListener(null);
    viewIvShareMoment = null;
    viewIvShareWecheat.setOnClickListener(null);
    viewIvShareWecheat = null;
    viewIvShareWeibo.setOnClickListener(null);
    viewIvShareWeibo = null;
    viewIvShareQq.setOnClickListener(null);
    viewIvShareQq = null;
    viewKidsCameraStartDebugMode.setOnClickListener(null);
    viewKidsCameraStartDebugMode = null;
    viewSetCenterAccountManage.setOnClickListener(null);
    viewSetCenterAccountManage = null;
  }
}
