/*
 * Connects GuideDetailsActivity's three view fields to views found by id under a root view, by
 * default the window's decor view, and clears them again on unbind. Each lookup throws if the id
 * is missing or the view is of another type.
 */
package com.elnenor.kidscamera.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;

public class GuideDetailsActivity_ViewBinding implements Unbinder {
    private GuideDetailsActivity target;

    @UiThread
    public GuideDetailsActivity_ViewBinding(GuideDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideDetailsActivity_ViewBinding(GuideDetailsActivity target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.guide_details_back, "field 'mBack'", AlphaImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.guide_details_title, "field 'mTitle'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.guide_details_viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideDetailsActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mViewPager = null;
    }
}
