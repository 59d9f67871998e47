/*
 * Looks up the label and checkbox of a SwitchLayout by id, stores them in its fields, and clears
 * them again on unbind. The single-argument constructor searches within the layout itself, so the
 * children must already be inflated into it.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

public class SwitchLayout_ViewBinding implements Unbinder {
  private SwitchLayout target;

  @UiThread
  public SwitchLayout_ViewBinding(SwitchLayout target) {
    this(target, target);
  }

  @UiThread
  public SwitchLayout_ViewBinding(SwitchLayout target, View source) {
    this.target = target;

    target.mOptions = Utils.findRequiredViewAsType(source, R.id.switch_layout_options, "field 'mOptions'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_layout_switch, "field 'mSwitch'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchLayout target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptions = null;
    target.mSwitch = null;
  }
}
