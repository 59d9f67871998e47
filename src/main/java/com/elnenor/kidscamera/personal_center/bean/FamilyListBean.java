package com.elnenor.kidscamera.personal_center.bean;

/**
 * Reply type of a PersonalApiService call whose content no caller reads.
 */
public class FamilyListBean {
}
