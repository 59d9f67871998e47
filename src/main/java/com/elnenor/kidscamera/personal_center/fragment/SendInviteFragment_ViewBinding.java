/*
 * Connects SendInviteFragment's fifteen view fields to the inflated invite layout and routes
 * clicks on nine of them (back, phone input, both questions, both answers, send, cancel and
 * send-again) to the fragment's single onViewClicked method. Each clickable view is looked up raw,
 * cast into its field and kept in a private field of this binding, so unbind can later detach the
 * listener. unbind clears every field and listener, and it may run only once.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.views.AnswerLayout;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;
import com.elnenor.kidscamera.personal_center.views.QuestionLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import frame.view.AlphaImageView;

public class SendInviteFragment_ViewBinding implements Unbinder {
  private SendInviteFragment target;

  /**
   * Raw references to the nine clickable views, kept only so unbind can remove their listeners.
   */
  private View backView;
  private View inputPhoneView;
  private View question1View;
  private View answer1View;
  private View question2View;
  private View answer2View;
  private View sendView;
  private View cancelSendView;
  private View sendRepeatView;

  @UiThread
  public SendInviteFragment_ViewBinding(final SendInviteFragment target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredViewAsType(source, R.id.send_invite_root, "field 'mRoot'", CoordinatorLayout.class);
    // Clickable views are looked up and cast in two steps, because the uncast view is also needed
    // to attach the listener and to store it for unbind; the description names both the field and
    // the method, so an error shows which binding failed.
    View view = Utils.findRequiredView(source, R.id.send_invite_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.send_invite_back, "field 'mBack'", AlphaImageView.class);
    backView = view;
    // DebouncingOnClickListener is ButterKnife's guard against a burst of taps calling
    // onViewClicked several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so onViewClicked must
        // tell the buttons apart by that view (for example by its id).
        target.onViewClicked(p0);
      }
    });
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.send_invite_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mWho = Utils.findRequiredViewAsType(source, R.id.send_invite_who, "field 'mWho'", TextView.class);
    // The phone input field also routes taps to onViewClicked, even though it is an edit text.
    view = Utils.findRequiredView(source, R.id.send_invite_input_phone, "field 'mInputPhone' and method 'onViewClicked'");
    target.mInputPhone = Utils.castView(view, R.id.send_invite_input_phone, "field 'mInputPhone'", ClearEditText.class);
    inputPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCurrentPhone = Utils.findRequiredViewAsType(source, R.id.send_invite_current_phone, "field 'mCurrentPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_invite_question1, "field 'mQuestion1' and method 'onViewClicked'");
    target.mQuestion1 = Utils.castView(view, R.id.send_invite_question1, "field 'mQuestion1'", QuestionLayout.class);
    question1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The answer views follow the same pattern as the question views: each AnswerLayout is
    // clickable and routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.send_invite_answer1, "field 'mAnswer1' and method 'onViewClicked'");
    target.mAnswer1 = Utils.castView(view, R.id.send_invite_answer1, "field 'mAnswer1'", AnswerLayout.class);
    answer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_invite_question2, "field 'mQuestion2' and method 'onViewClicked'");
    target.mQuestion2 = Utils.castView(view, R.id.send_invite_question2, "field 'mQuestion2'", QuestionLayout.class);
    question2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_invite_answer2, "field 'mAnswer2' and method 'onViewClicked'");
    target.mAnswer2 = Utils.castView(view, R.id.send_invite_answer2, "field 'mAnswer2'", AnswerLayout.class);
    answer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Send, cancel and send-again are plain TextViews used as buttons, all sharing the one click
    // handler.
    view = Utils.findRequiredView(source, R.id.send_invite_send, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.send_invite_send, "field 'mSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_invite_send_cancel, "field 'mCancelSend' and method 'onViewClicked'");
    target.mCancelSend = Utils.castView(view, R.id.send_invite_send_cancel, "field 'mCancelSend'", TextView.class);
    cancelSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_invite_send_again, "field 'mSendRepeat' and method 'onViewClicked'");
    target.mSendRepeat = Utils.castView(view, R.id.send_invite_send_again, "field 'mSendRepeat'", TextView.class);
    sendRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two bottom containers are bound without listeners, so the fragment can show or hide
    // them.
    target.mBottomContainer1 = Utils.findRequiredViewAsType(source, R.id.send_invite_bottom_container1, "field 'mBottomContainer1'", LinearLayout.class);
    target.mBottomContainer2 = Utils.findRequiredViewAsType(source, R.id.send_invite_bottom_container2, "field 'mBottomContainer2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendInviteFragment target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fifteen fields drops the fragment's references to the layout's views.
    target.mRoot = null;
    target.mBack = null;
    target.mAvatar = null;
    target.mWho = null;
    target.mInputPhone = null;
    target.mCurrentPhone = null;
    target.mQuestion1 = null;
    target.mAnswer1 = null;
    target.mQuestion2 = null;
    target.mAnswer2 = null;
    target.mSend = null;
    target.mCancelSend = null;
    target.mSendRepeat = null;
    target.mBottomContainer1 = null;
    target.mBottomContainer2 = null;

    // The listeners are anonymous classes that hold target, so each one is detached before its
    // view reference is dropped; otherwise a view that outlives the binding would still keep the
    // fragment reachable.
    backView.setOnClickListener(null);
    backView = null;
    inputPhoneView.setOnClickListener(null);
    inputPhoneView = null;
    question1View.setOnClickListener(null);
    question1View = null;
    answer1View.setOnClickListener(null);
    answer1View = null;
    question2View.setOnClickListener(null);
    question2View = null;
    answer2View.setOnClickListener(null);
    answer2View = null;
    sendView.setOnClickListener(null);
    sendView = null;
    cancelSendView.setOnClickListener(null);
    cancelSendView = null;
    sendRepeatView.setOnClickListener(null);
    sendRepeatView = null;
  }
}
