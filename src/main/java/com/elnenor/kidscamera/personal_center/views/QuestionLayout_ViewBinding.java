/*
 * A ButterKnife binding that looks up QuestionLayout's two required child views by id and stores
 * them in its package-private fields. unbind clears both fields and may only run once.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

public class QuestionLayout_ViewBinding implements Unbinder {
  private QuestionLayout target;

  @UiThread
  public QuestionLayout_ViewBinding(QuestionLayout target) {
    // The target itself is used as the root for the view lookups.
    this(target, target);
  }

  @UiThread
  public QuestionLayout_ViewBinding(QuestionLayout target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail with an exception that names the
    // field.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.question_layout_content, "field 'mContent'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.question_layout_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionLayout target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mIcon = null;
  }
}
