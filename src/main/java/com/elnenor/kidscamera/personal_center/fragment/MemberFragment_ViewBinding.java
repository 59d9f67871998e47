/*
 * Wires a MemberFragment to the views of its inflated layout and releases them later. The
 * constructor finds each view by id under the given source view, checks it against the expected
 * class and stores it in the matching fragment field. unbind clears those fields and can run only
 * once per instance.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.views.MemberView;

public class MemberFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment being filled. The constructor sets it and unbind nulls it, and unbind
     * relies on that null to detect a second call.
     */
    private MemberFragment target;

    @UiThread
    public MemberFragment_ViewBinding(MemberFragment target, View source) {
        this.target = target;

        // Each lookup is required. A missing id, or a view of another class, makes the call throw
        // with the quoted field name in the message, so no field is left null or wrongly typed.
        target.mBabyContainer = Utils.findRequiredViewAsType(source, R.id.member_baby_container, "field 'mBabyContainer'", RelativeLayout.class);
        target.mBabyContainerIn = Utils.findRequiredViewAsType(source, R.id.member_baby_container_in, "field 'mBabyContainerIn'", RelativeLayout.class);
        target.mMemberFarther = Utils.findRequiredViewAsType(source, R.id.personal_center_member_farther, "field 'mMemberFarther'", MemberView.class);
        target.mMemberMom = Utils.findRequiredViewAsType(source, R.id.personal_center_member_mom, "field 'mMemberMom'", MemberView.class);
        target.mMemberGrandF = Utils.findRequiredViewAsType(source, R.id.personal_center_member_grand_f, "field 'mMemberGrandF'", MemberView.class);
        target.mMemberGrandM = Utils.findRequiredViewAsType(source, R.id.personal_center_member_grand_m, "field 'mMemberGrandM'", MemberView.class);
        target.mMemberGrandpa = Utils.findRequiredViewAsType(source, R.id.personal_center_member_grandpa, "field 'mMemberGrandpa'", MemberView.class);
        target.mMemberGranny = Utils.findRequiredViewAsType(source, R.id.personal_center_member_granny, "field 'mMemberGranny'", MemberView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberFragment target = this.target;
        // A second unbind finds target already null and throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the fragment sees null.
        target.mBabyContainer = null;
        target.mBabyContainerIn = null;
        target.mMemberFarther = null;
        target.mMemberMom = null;
        target.mMemberGrandF = null;
        target.mMemberGrandM = null;
        target.mMemberGrandpa = null;
        target.mMemberGranny = null;
    }
}
