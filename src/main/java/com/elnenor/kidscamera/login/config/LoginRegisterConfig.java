/*
 * Shared static state for the login flow: intent extra key names, a reference to each
 * login-related activity, the two chosen security-question indexes and the password-reset mode.
 * Activities are held in these fields so they can be closed together. clearAllActivity calls
 * exitFinish on every stored reference, and clearResetPwdActivity does so only for the four
 * password-reset screens. Neither method sets the references back to null. GetQuestionAdapter
 * reads and writes positionOne and positionTwo, which keeps a chosen question across popups.
 */
package com.elnenor.kidscamera.login.config;

import com.elnenor.kidscamera.login.activity.AddBabyActivity;
import com.elnenor.kidscamera.login.activity.FamilyInviteActivity;
import com.elnenor.kidscamera.login.activity.FindPwdActivity;
import com.elnenor.kidscamera.login.activity.FinishNewPwdActivity;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.login.activity.RegistActivity;
import com.elnenor.kidscamera.login.activity.SecretLoginActivity;
import com.elnenor.kidscamera.login.activity.SecretPhoneActivity;
import com.elnenor.kidscamera.login.activity.SendCodeActivity;
import com.elnenor.kidscamera.login.activity.SetNewPwdActivity;
import com.elnenor.kidscamera.login.activity.UserAgreementActivity;

/**
 * 类描述：登录模块配表 , 各个activity的对象存储
 */

public class LoginRegisterConfig {

    /**
     * The key string differs from the constant name; code reading the extra has to use this
     * constant rather than retype the name.
     */
    public static final String ADD_BABY_IS_NEXT = "ADD_BABY_ROLE_IS_NEXT";
    public static final String ADD_BABY_ROLE = "ADD_BABY_ROLE";
    public static final String ADD_BABY_FAMILY_ID = "ADD_BABY_FAMILY_ID";
    public static final String LOGIN_IS_NEXT = "LOGIN_IS_NEXT";

    public static int a = 0;
    public static FamilyInviteActivity familyInviteActivity = null;
    public static LoginActivity loginActivity = null;
    public static RegistActivity registActivity = null;
    public static SecretLoginActivity secretLoginActivity = null;
    public static UserAgreementActivity userAgreementActivity = null;
    public static FindPwdActivity findPwdActivity = null;
    public static SendCodeActivity sendCodeActivity = null;
    public static SetNewPwdActivity setNewPwdActivity = null;
    public static FinishNewPwdActivity finishNewPwdActivity = null;
    public static AddBabyActivity addBabyActivity = null;
    public static SecretPhoneActivity secretPhoneActivity = null;

    /**
     * -1 means no question chosen. GetQuestionAdapter writes positionOne when its witch is 0 and
     * positionTwo otherwise, and checks the matching row when it binds.
     */
    public static int positionOne = -1;
    public static int positionTwo = -1;
    //重置密码的模式
    public static String RESETPWDMODE = null;


    /**
     * 清空所有登录相关的activity
     */
    public static void clearAllActivity() {
        // Each reference is null-checked because a screen that was never stored has nothing to
        // finish; screens are finished in this fixed order.
        if (familyInviteActivity != null)
            familyInviteActivity.exitFinish();
        if (loginActivity != null)
            loginActivity.exitFinish();
        if (registActivity != null)
            registActivity.exitFinish();
        if (secretLoginActivity != null)
            secretLoginActivity.exitFinish();
        if (userAgreementActivity != null)
            userAgreementActivity.exitFinish();
        if (findPwdActivity != null)
            findPwdActivity.exitFinish();
        if (sendCodeActivity != null)
            sendCodeActivity.exitFinish();
        if (setNewPwdActivity != null)
            setNewPwdActivity.exitFinish();
        if (finishNewPwdActivity != null)
            finishNewPwdActivity.exitFinish();
        if (addBabyActivity != null)
            addBabyActivity.exitFinish();
        if (secretPhoneActivity != null)
            secretPhoneActivity.exitFinish();
    }

    /**
     * 清空所有修改密码相关的activity
     */
    public static void clearResetPwdActivity(){
        // Closes only the find, send-code, set and finish password screens, while login, register
        // and the other screens stay open.
        if (findPwdActivity != null)
            findPwdActivity.exitFinish();
        if (sendCodeActivity != null)
            sendCodeActivity.exitFinish();
        if (setNewPwdActivity != null)
            setNewPwdActivity.exitFinish();
        if (finishNewPwdActivity != null)
            finishNewPwdActivity.exitFinish();
    }

}
