/*
 * Looks up the activity's SearchView by id, stores it in the target's mSv field, and on unbind
 * nulls that field and drops its hold on the target.
 */
package com.elnenor.kidscamera.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.view.SearchView;

public class PublishMomentSearchActivity_ViewBinding implements Unbinder {
  private PublishMomentSearchActivity target;

  @UiThread
  public PublishMomentSearchActivity_ViewBinding(PublishMomentSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMomentSearchActivity_ViewBinding(PublishMomentSearchActivity target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or that view is not a SearchView.
    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv_publish_moment, "field 'mSv'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMomentSearchActivity target = this.target;
    // Calling unbind a second time fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSv = null;
  }
}
