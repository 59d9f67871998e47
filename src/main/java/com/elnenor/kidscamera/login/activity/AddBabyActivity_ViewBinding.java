/*
 * Connects the add-baby screen's layout to AddBabyActivity. The constructor looks up each view by
 * ID in a source view, assigns it to the matching activity field, and attaches click handlers to
 * eight of them. Those handlers route every click to the activity's single onViewClicked method.
 * The eight clickable views are also kept in this object's own fields, so unbind can later detach
 * their listeners and null every activity field; unbind must come after the constructor and may
 * run only once.
 */
package com.elnenor.kidscamera.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddBabyActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AddBabyActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still remove their
   * listeners after the activity fields are cleared.
   */
  private View view2131755661;

  private View view2131755662;

  private View view2131755664;

  private View view2131755666;

  private View view2131755669;

  private View view2131755671;

  private View view2131755672;

  private View view2131755673;

  @UiThread
  public AddBabyActivity_ViewBinding(AddBabyActivity target) {
    // Searches from the activity's window decor view, so every ID must already be in the content
    // the activity has set; call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBabyActivity_ViewBinding(final AddBabyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when an ID is absent from source, and
    // castView throws when the view is not of the requested class; the quoted text names the field
    // in that error message.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.add_baby_root_container, "field 'mRoot'", FrameLayout.class);
    // Views that are both fields and click targets take two steps: the raw View is kept for the
    // listener and for unbind, and the cast result goes into the activity field.
    view = Utils.findRequiredView(source, R.id.add_baby_select_avatar, "field 'mSelectAvatar' and method 'onViewClicked'");
    target.mSelectAvatar = Utils.castView(view, R.id.add_baby_select_avatar, "field 'mSelectAvatar'", CircleImageView.class);
    view2131755661 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once; the activity tells the targets apart by
    // the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_baby_select_boy, "field 'mSelectBoy' and method 'onViewClicked'");
    target.mSelectBoy = Utils.castView(view, R.id.add_baby_select_boy, "field 'mSelectBoy'", CircleImageView.class);
    view2131755662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectBoySign = Utils.findRequiredViewAsType(source, R.id.add_baby_select_boy_sign, "field 'mSelectBoySign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_baby_select_girl, "field 'mSelectGirl' and method 'onViewClicked'");
    target.mSelectGirl = Utils.castView(view, R.id.add_baby_select_girl, "field 'mSelectGirl'", CircleImageView.class);
    view2131755664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectGirlSign = Utils.findRequiredViewAsType(source, R.id.add_baby_select_girl_sign, "field 'mSelectGirlSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_baby_select_no_born, "field 'mSelectNoBorn' and method 'onViewClicked'");
    target.mSelectNoBorn = Utils.castView(view, R.id.add_baby_select_no_born, "field 'mSelectNoBorn'", CircleImageView.class);
    view2131755666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoBornSign = Utils.findRequiredViewAsType(source, R.id.add_baby_select_no_born_sign, "field 'mNoBornSign'", ImageView.class);
    // The name field, the container and the sign images get no listener, so no view field is
    // stored for them here and unbind only nulls them in the activity.
    target.mBabyName = Utils.findRequiredViewAsType(source, R.id.add_baby_baby_name, "field 'mBabyName'", ClearEditText.class);
    // The birthday and relation EditTexts also get click handlers, so tapping them goes to
    // onViewClicked just like the buttons.
    view = Utils.findRequiredView(source, R.id.add_baby_birthday, "field 'mBirthday' and method 'onViewClicked'");
    target.mBirthday = Utils.castView(view, R.id.add_baby_birthday, "field 'mBirthday'", EditText.class);
    view2131755669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_baby_relation, "field 'mRelation' and method 'onViewClicked'");
    target.mRelation = Utils.castView(view, R.id.add_baby_relation, "field 'mRelation'", EditText.class);
    view2131755671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelationContainer = Utils.findRequiredViewAsType(source, R.id.add_baby_relation_ll, "field 'mRelationContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_baby_add_baby, "field 'mAddBaby' and method 'onViewClicked'");
    target.mAddBaby = Utils.castView(view, R.id.add_baby_add_baby, "field 'mAddBaby'", TextView.class);
    view2131755672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_baby_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.add_baby_back, "field 'mBack'", ImageView.class);
    view2131755673 = view;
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
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the activity while a repeat call sees null and throws.
    AddBabyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mSelectAvatar = null;
    target.mSelectBoy = null;
    target.mSelectBoySign = null;
    target.mSelectGirl = null;
    target.mSelectGirlSign = null;
    target.mSelectNoBorn = null;
    target.mNoBornSign = null;
    target.mBabyName = null;
    target.mBirthday = null;
    target.mRelation = null;
    target.mRelationContainer = null;
    target.mAddBaby = null;
    target.mBack = null;

    // Detaching each listener drops the anonymous handler, which holds the activity through the
    // captured target.
    view2131755661.setOnClickListener(null);
    view2131755661 = null;
    view2131755662.setOnClickListener(null);
    view2131755662 = null;
    view2131755664.setOnClickListener(null);
    view2131755664 = null;
    view2131755666.setOnClickListener(null);
    view2131755666 = null;
    view2131755669.setOnClickListener(null);
    view2131755669 = null;
    view2131755671.setOnClickListener(null);
    view2131755671 = null;
    view2131755672.setOnClickListener(null);
    view2131755672 = null;
    view2131755673.setOnClickListener(null);
    view2131755673 = null;
  }
}
