/*
 * Connects PublishPermissionActivity to its layout. It finds each bound view under the given root
 * and stores it in the matching activity field. Clicks on the back and complete views are routed
 * to onViewClicked through a debouncing listener, and unbind undoes all of this.
 */
package com.elnenor.kidscamera.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;

public class PublishPermissionActivity_ViewBinding implements Unbinder {
    private PublishPermissionActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View view2131756436;
    private View view2131756437;

    @UiThread
    public PublishPermissionActivity_ViewBinding(PublishPermissionActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishPermissionActivity_ViewBinding(final PublishPermissionActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error reported when the view is
        // absent.
        view = Utils.findRequiredView(source, R.id.iv_back_baby_select, "field 'mIvBackBabySelect' and method 'onViewClicked'");
        target.mIvBackBabySelect = Utils.castView(view, R.id.iv_back_baby_select, "field 'mIvBackBabySelect'", AlphaImageView.class);
        view2131756436 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCurrentPositionPreview = Utils.findRequiredViewAsType(source, R.id.tv_current_position_preview, "field 'mTvCurrentPositionPreview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_complete_baby_select, "field 'mTvCompleteBabySelect' and method 'onViewClicked'");
        target.mTvCompleteBabySelect = Utils.castView(view, R.id.tv_complete_baby_select, "field 'mTvCompleteBabySelect'", TextView.class);
        view2131756437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.publish_permission_expand_list, "field 'mExpandableListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishPermissionActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBackBabySelect = null;
        target.mTvCurrentPositionPreview = null;
        target.mTvCompleteBabySelect = null;
        target.mExpandableListView = null;

        // The listeners are removed so the views stop calling into the finished activity.
        view2131756436.setOnClickListener(null);
        view2131756436 = null;
        view2131756437.setOnClickListener(null);
        view2131756437 = null;
    }
}
