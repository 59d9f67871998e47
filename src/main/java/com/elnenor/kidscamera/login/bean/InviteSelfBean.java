package com.elnenor.kidscamera.login.bean;

import com.elnenor.kidscamera.login.views.InviteView;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;

/**
 * One role slot of the invitation screen: its view and the family member in that role (if any).
 */
public class InviteSelfBean {
    private InviteView inviteView;
    private MemberBean memberBean;

    public InviteView getInviteView() {
        return inviteView;
    }

    public void setInviteView(InviteView inviteView) {
        this.inviteView = inviteView;
    }

    public MemberBean getMemberBean() {
        return memberBean;
    }

    public void setMemberBean(MemberBean memberBean) {
        this.memberBean = memberBean;
    }
}
