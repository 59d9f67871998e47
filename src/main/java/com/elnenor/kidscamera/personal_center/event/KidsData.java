package com.elnenor.kidscamera.personal_center.event;

/**
 * EventBus event of the personal centre: the request code (see Key) tells the receivers what
 * changed; the other fields carry the changed value when there is one.
 */
public class KidsData {
    /**
     * Has no setter, so an event keeps the code it was built with. The other fields stay null
     * unless set.
     */
    private int requestCode;
    private String nickName;
    private String phone;
    private String picUrl;

    public KidsData(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
