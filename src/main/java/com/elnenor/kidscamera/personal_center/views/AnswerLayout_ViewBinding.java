/*
 * Connects AnswerLayout's three @BindView fields to the views with matching ids under a source
 * view. ButterKnife.bind(this) supplies the layout itself as that source. findRequiredViewAsType
 * throws if an id is missing or the view has a different type. unbind nulls the fields and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.elnenor.kidscamera.personal_center.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

public class AnswerLayout_ViewBinding implements Unbinder {
  private AnswerLayout target;

  @UiThread
  public AnswerLayout_ViewBinding(AnswerLayout target) {
    this(target, target);
  }

  @UiThread
  public AnswerLayout_ViewBinding(AnswerLayout target, View source) {
    this.target = target;

    target.mEdit = Utils.findRequiredViewAsType(source, R.id.send_invite_answer_edit, "field 'mEdit'", EditText.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.send_invite_answer_text, "field 'mText'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.send_invite_answer_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdit = null;
    target.mText = null;
    target.mIcon = null;
  }
}
