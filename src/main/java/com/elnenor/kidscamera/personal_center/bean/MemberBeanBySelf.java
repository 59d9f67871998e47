/*
 * Mutable holder that pairs a MemberBean with a remark string and a MemberView through plain
 * getters and setters, with no logic linking the three fields.
 */
package com.elnenor.kidscamera.personal_center.bean;

import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.views.MemberView;

public class MemberBeanBySelf {
    private MemberBean memberBean;
    private String remark;
    private MemberView memberView;

    public MemberBean getMemberBean() {
        return memberBean;
    }

    public void setMemberBean(MemberBean memberBean) {
        this.memberBean = memberBean;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public MemberView getMemberView() {
        return memberView;
    }

    public void setMemberView(MemberView memberView) {
        this.memberView = memberView;
    }
}
