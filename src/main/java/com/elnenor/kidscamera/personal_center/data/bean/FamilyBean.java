package com.elnenor.kidscamera.personal_center.data.bean;

/**
 * One family the user belongs to, as stored in the FamilyBean table (see FamilyHelper).
 */
public class FamilyBean {
    private int id;
    /**
     * familyId is an int here but a long in BabyBean, so moving a value between the two needs a
     * cast.
     */
    private int familyId;
    private long userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
