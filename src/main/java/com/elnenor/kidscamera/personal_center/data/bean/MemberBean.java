/*
 * Holds one member of a family, with a getter and setter for every field and a single rule:
 * setRemarkName turns an empty remark into null. It is Serializable, so any field added must be
 * serializable too. admin, role and self are boxed Integers, so each can be null when unset,
 * unlike the primitive ids and times, which read as 0.
 */
package com.elnenor.kidscamera.personal_center.data.bean;

import java.io.Serializable;

/**
 * A member of a family, as stored in the MemberBean table (see MemberHelper for the column order).
 */
public class MemberBean implements Serializable {
    private int id;
    /**
     * admin is boxed so an unset value stays null. Unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer admin;
    private long createTime;
    private long updateTime;
    private int familyId;
    /**
     * memberId, userId and memberUserId are three separate ids of different types (int, long,
     * long), and none is derived from another here.
     */
    private int memberId;
    private int intimateLevel;
    /**
     * role is boxed and can be null. roleName is stored separately and is not derived from it.
     */
    private Integer role;
    private String roleName;
    private int status;
    private long userId;
    private String icon;
    /**
     * self is boxed like admin and role, and is null when not set.
     */
    private Integer self;
    private long memberUserId;
    private String remarkName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getAdmin() {
        return admin;
    }

    public void setAdmin(Integer admin) {
        this.admin = admin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getIntimateLevel() {
        return intimateLevel;
    }

    public void setIntimateLevel(int intimateLevel) {
        this.intimateLevel = intimateLevel;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getSelf() {
        return self;
    }

    public void setSelf(Integer self) {
        this.self = self;
    }

    public long getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(long memberUserId) {
        this.memberUserId = memberUserId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    /** No remark name is null, also when a read gives "" for one left out (JSONUtil.getString). */
    public void setRemarkName(String remarkName) {
        // Both null and "" become null, so getRemarkName returns either null or a non-empty
        // string. For example, setRemarkName("") then getRemarkName() gives null, while " " is
        // kept as is, because isEmpty checks only the length.
        this.remarkName = remarkName == null || remarkName.isEmpty() ? null : remarkName;
    }
}
