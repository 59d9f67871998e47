package com.elnenor.kidscamera.login.bean;

/**
 * Reply type of PersonalApiService.memberSingleInfo. No caller reads the reply, so it maps no fields.
 */
public class SigleMemberBean {
}
