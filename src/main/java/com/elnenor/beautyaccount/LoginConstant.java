/*
 * Holds the service endpoint URLs and the app-wide values that RequestParam copies into request
 * bodies. setFullUrl builds every URL from the dev or the prod base. The static initializer
 * chooses the prod base, and a later call to setFullUrl(true) switches every URL to dev. appName,
 * deviceId and version start as null and are read each time a request body is built, so the app
 * sets them before building requests.
 */
package com.elnenor.beautyaccount;

public class LoginConstant {

    // dev环境
    public static final String BASE_URL_DEV = "http://member.dev.service.example/services";
    // 线上正式环境
    public static final String BASE_URL_PROD = "https://openapi.service.example/services";

    /**
     * These URL fields are mutable statics and are read when a request is sent, so a setFullUrl
     * call affects only requests made afterwards.
     */
    public static String LOGIN_URL;                          //登录接口
    public static String SEND_SMS_VERIFYCODE;           //发送短信获得验证码
    public static String CHECK_SMS_VERIFYCODE;          //验证短信验证码
    public static String REGISTER_URL;                       //注册接口
    public static String FORGET_PWD_URL;                 //重置密码接口
    public static String REGISTER_USERINFO_URL;                 //设置用户昵称接口
    public static String UPLOAD_PIC_LIMIT_ONE;               //上传用户头像
    public static String UPDATE_USER_INFO_URL;                 //更新用户信息接口
    public static String GET_USER_INFO_URL;                 //获取用户信息接口
    public static String REFRESH_TOKEN_URL;                 //刷新AccessToken
    public static String MODIFY_PWD_URL;                 //修改密码
    public static String USER_LOGIN_ACTION;                 //统计登录接口

    static {
        // Runs once, when the class is first used, so the URLs default to production until
        // setFullUrl(true) is called.
        setFullUrl(false);
    }

    // 应用名称
    public static String appName;
    // 设备标识
    public static String deviceId;
    // app版本
    public static String version;

    /**
     * Rewrites all twelve URL fields from the chosen base, for example the prod base plus
     * "/member/product/refreshToken".
     */
    public static void setFullUrl(boolean isDebug) {
        String baseUrl;
        if (isDebug) {
            baseUrl = BASE_URL_DEV;
        } else {
            baseUrl = BASE_URL_PROD;
        }
        // 设置请求链接
        // 登录接口
        LOGIN_URL = baseUrl + "/member/product/doLoginByPhoneEncryption";
        // 注册用户昵称接口
        REGISTER_USERINFO_URL = baseUrl + "/member/product/registerUserInfoSecurity";
        // 重置密码接口
        FORGET_PWD_URL = baseUrl + "/member/product/forgetPasswordEncryption";
        // 更新用户信息接口
        UPDATE_USER_INFO_URL = baseUrl + "/member/product/updateUserInfoSecurity";
        // 获得验证码接口
        SEND_SMS_VERIFYCODE = baseUrl + "/member/product/sendSmsVerifyCodeEncryption";
        // 验证验证码接口
        CHECK_SMS_VERIFYCODE = baseUrl + "/member/product/checkSmsVerifyCodeEncryption";
        // 注册接口
        REGISTER_URL = baseUrl + "/member/product/doRegisterByPhoneEncryption";
        // 上传一张文件接口
        UPLOAD_PIC_LIMIT_ONE = baseUrl + "/member/file/uploadPicLimitOne";
        // 获取用户信息接口
        GET_USER_INFO_URL = baseUrl + "/member/product/getUserInfoEncryption";
        // 刷新AccessToken
        REFRESH_TOKEN_URL = baseUrl + "/member/product/refreshToken";
        // 修改密码
        MODIFY_PWD_URL = baseUrl + "/member/product/changePassword";
        // HttpRequest compares the request URL against this value as text. A postRequest to this
        // endpoint must pass exactly this string to get the whole-JSON success path.
        USER_LOGIN_ACTION = baseUrl + "/member/product/userLoginAction";
    }

    public static final String FLAG_REGISTER = "register";
    public static final String FLAG_FIND = "find";

}
