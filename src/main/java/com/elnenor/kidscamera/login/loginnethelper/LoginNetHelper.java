/*
 * Same lazy singleton as LoginBusNetHelper but aimed at the member service host, and exposing only
 * the security-question login call. One Retrofit client is built on first use, and secretLogin
 * sends the caller's JSON text through DoCall.
 */
package com.elnenor.kidscamera.login.loginnethelper;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;

import frame.config.BaseAppConfig;
import frame.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class LoginNetHelper extends BaseNetHelper {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private Retrofit retrofit;
    //公网正式地址
    private static final String LOGIN_BASEURL = "https://openapi.service.example/";
    //公网测试地址
    private static final String LOGIN_DEBUG_BASEURL = "http://member.dev.service.example/";
    //局域网测试地址
    private static final String LOGIN_DEVELOP_BASEURL = "http://192.168.4.101:18001/";
    private LoginApiService apiService;
    /**
     * volatile keeps the double-checked lock from handing out a partly built helper.
     */
    private static volatile LoginNetHelper instance;

    public static LoginNetHelper getInstance() {
        if (instance == null) {
            synchronized (LoginNetHelper.class) {
                if (instance == null) {
                    instance = new LoginNetHelper();
                }
            }
        }
        return instance;
    }

    private LoginNetHelper() {
        apiService = getRetrofit().create(LoginApiService.class);
    }

    private Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (LoginNetHelper.class) {
                if (retrofit == null) {
                    // Example: isDevelop false with debug mode on selects the member test host;
                    // with both off, the production host is used.
                    retrofit = RetrofitUtils.createRetrofit(BaseAppConfig.isDevelop ? LOGIN_DEVELOP_BASEURL :
                            BaseAppConfig.getInstance().getDebugMode() ? LOGIN_DEBUG_BASEURL : LOGIN_BASEURL);
                }
            }
        }
        return retrofit;
    }

    /**
     * 密保登录
     *
     * @param params   请求参数
     * @param callBack 回调
     */
    public void secretLogin(String params, NetWorkCallBack<String> callBack) {
        // The body is the caller's string unchanged, usually the envelope from SecretLoginParams.
        RequestBody requestBody = RequestBody.create(JSON_TYPE, params);
        Call<String> call = apiService.secretLogin(requestBody);
        DoCall(call, callBack);
    }
}
