/*
 * Process-wide static slots for the signed-in user's tokens, ids, profile fields and times, each
 * null or 0 until other code assigns it.
 */
package com.elnenor.kidscamera.login.bean;

public  class KidsUser {
    public static  String ACCESSTOKEN = null;
    public static  long USER_USERID = 0;
    public static  long USER_APPID = 0;
    public static  String USER_ICON = null;
    public static  String USER_NAME = null;
    public static  String USER_PHONE_NUM =null;
    public static  long USER_EXPIRETIME = 0;
    public static  long USER_UPDATATIME = 0;
    public static String USER_REFRESHTOKEN = null;
    public static  long USER_ADDTIME = 0;
}
