/*
 * Sends the personal center's account requests (token refresh, phone-number check, profile read
 * and update, and avatar upload) through its own client. It mirrors PersonalBusNetHelper: a
 * double-checked singleton builds one Retrofit instance whose base URL is chosen from the develop
 * and debug flags. Each request method wraps its arguments for the PersonalApiService proxy and
 * hands the Call, with the caller's callback, to the inherited DoCall. Four methods post a
 * caller-built JSON string unchanged, while the upload builds a multipart form instead.
 */
package com.elnenor.kidscamera.personal_center.network;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.RefreshTokenBean;
import com.elnenor.kidscamera.personal_center.bean.UpLoadBean;
import com.elnenor.kidscamera.personal_center.bean.UpdateUserInfoBean;
import com.elnenor.kidscamera.personal_center.bean.UserInfoBean;

import frame.config.BaseAppConfig;
import frame.utils.RetrofitUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PersonalLoginNetHelper extends BaseNetHelper {
    private static volatile PersonalLoginNetHelper instance;
    private PersonalApiService apiService;
    private Retrofit retrofit;

    private static final String LOGIN_DEVELOP_BASEURL = "http://192.168.4.101:18001/";
    private static final String LOGIN_DEBUG_BASEURL = "http://member-dev.example/";
    private static final String LOGIN_BASEURL = "https://member.api.example/";


    /**
     * Double-checked locking on the volatile field means that only the first callers take the
     * lock, and at most one helper and one Retrofit client are ever built.
     */
    public static PersonalLoginNetHelper getInstance() {
        if (instance == null) {
            synchronized (PersonalLoginNetHelper.class) {
                if (instance == null) {
                    instance = new PersonalLoginNetHelper();
                }
            }
        }
        return instance;
    }

    private PersonalLoginNetHelper() {
        apiService = getRetrofit().create(PersonalApiService.class);
    }

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * The develop flag wins over debug mode, and the production URL is used only when both are
     * off. The choice is made once, on the first getInstance, so later flag changes do not affect
     * this helper.
     */
    private Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (PersonalLoginNetHelper.class) {
                if (retrofit == null) {
                    String url;
                    if (BaseAppConfig.isDevelop) {
                        url = LOGIN_DEVELOP_BASEURL;
                    } else if (BaseAppConfig.getInstance().getDebugMode()) {
                        url = LOGIN_DEBUG_BASEURL;
                    } else {
                        url = LOGIN_BASEURL;
                    }
                    retrofit = RetrofitUtils.createRetrofit(url);
                }
            }
        }
        return retrofit;
    }

    /**
     * 提交refreshToken
     */
    public void postRefreshToken(String accessToken, NetWorkCallBack<RefreshTokenBean> callBack) {
        // The string is sent whole as the JSON body rather than as a header, so it must already be
        // the full payload the endpoint expects.
        RequestBody body = RequestBody.create(JSON_TYPE, accessToken);
        Call<RefreshTokenBean> call = apiService.setRefreshToken(body);
        DoCall(call, callBack);
    }

    /**
     * 检测手机号是否已存在
     */
    public void postCheckPhone(String phoneNum, NetWorkCallBack<String> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, phoneNum);
        Call<String> call = apiService.checkPhone(body);
        DoCall(call, callBack);
    }

    /**
     * 修改用户信息
     */
    public void postUpdateUserInfo(String param, NetWorkCallBack<UpdateUserInfoBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, param);
        Call<UpdateUserInfoBean> call = apiService.updateUserInfo(body);
        DoCall(call, callBack);
    }

    /**
     * 上传图片
     * @param avatar
     * @param callBack
     */
    public void postUploadAvatar(String appName, File avatar, String param, String sign, NetWorkCallBack<UpLoadBean> callBack) {
        RequestBody appNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), appName);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), avatar);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("userIcon", avatar.getName(), fileBody);
        RequestBody paramBody = RequestBody.create(MediaType.parse("multipart/form-data"), param);
        RequestBody signBody = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        Call<UpLoadBean> call = apiService.uploadAvatar(appNameBody, filePart, paramBody, signBody);
        DoCall(call, callBack);
    }

    /**
     * 获取用户信息
     * @param callBack
     */
    public void postUserInfo(String params, NetWorkCallBack<UserInfoBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, params);
        Call<UserInfoBean> call = apiService.userInfo(body);
        DoCall(call, callBack);
    }
}
