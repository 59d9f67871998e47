/*
 * Binds the location search view of PublishLocationSearchActivity to its field by resource id and
 * sets it to null on unbind. The one-argument constructor searches the activity's whole window.
 * The two-argument form searches any given source and throws if the id is missing or has the wrong
 * type.
 */
package com.elnenor.kidscamera.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.view.SearchView;

public class PublishLocationSearchActivity_ViewBinding implements Unbinder {
  private PublishLocationSearchActivity target;

  @UiThread
  public PublishLocationSearchActivity_ViewBinding(PublishLocationSearchActivity target) {
    // The window's decor view contains the layout set by setBaseContentView, so the search view is
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishLocationSearchActivity_ViewBinding(PublishLocationSearchActivity target,
      View source) {
    this.target = target;

    target.mSvLocation = Utils.findRequiredViewAsType(source, R.id.sv_publish_location, "field 'mSvLocation'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishLocationSearchActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvLocation = null;
  }
}
