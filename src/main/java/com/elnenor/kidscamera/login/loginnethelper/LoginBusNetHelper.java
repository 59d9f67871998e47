/*
 * Lazily created singleton that owns one Retrofit client for the family service host and exposes
 * the add-baby, question-lookup and user-agreement calls. Each public method wraps the caller's
 * JSON text in a RequestBody with the JSON media type, gets a Call from the LoginApiService proxy
 * and hands it to the inherited DoCall together with the callback. The host is chosen only once,
 * when the client is first built, so flag changes made after that do not move this instance to
 * another host.
 */
package com.elnenor.kidscamera.login.loginnethelper;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.AddBabyBean;

import frame.config.BaseAppConfig;
import frame.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class LoginBusNetHelper extends BaseNetHelper {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private Retrofit retrofit;
    //公网正式地址
    private static final String BUS_BASEURL = "https://family.openapi.service.example/";
    //公网测试地址
    private static final String BUS_DEBUG_BASEURL = "http://203.0.113.10:44001/";
    //局域网测试地址
    private static final String BUS_DEVELOP_BASEURL = "http://192.168.4.101:44001/";
    private LoginApiService apiService;
    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed helper to
     * other threads.
     */
    private static volatile LoginBusNetHelper instance;

    public static LoginBusNetHelper getInstance() {
        if (instance == null) {
            synchronized (LoginBusNetHelper.class) {
                if (instance == null) {
                    instance = new LoginBusNetHelper();
                }
            }
        }
        return instance;
    }

    private LoginBusNetHelper() {
        // Runs inside getInstance's lock on the same class monitor; the nested lock in getRetrofit
        // re-enters it without blocking.
        apiService = getRetrofit().create(LoginApiService.class);
    }

    private Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (LoginBusNetHelper.class) {
                if (retrofit == null) {
                    // The develop flag wins over debug mode. Example: isDevelop true gives the LAN
                    // address whatever the debug mode is, while isDevelop false with debug mode on
                    // gives the public test address.
                    retrofit = RetrofitUtils.createRetrofit(BaseAppConfig.isDevelop ? BUS_DEVELOP_BASEURL :
                            BaseAppConfig.getInstance().getDebugMode() ? BUS_DEBUG_BASEURL : BUS_BASEURL);
                }
            }
        }
        return retrofit;
    }

    /**
     * 添加宝宝信息
     *
     * @param params   请求参数
     * @param callBack 回调
     */
    public void postAddBabyInfo(String params, NetWorkCallBack<AddBabyBean> callBack) {
        // params must already be JSON text, because it is sent as the body exactly as given.
        RequestBody requestBody = RequestBody.create(JSON_TYPE, params);
        Call<AddBabyBean> call = apiService.addBabyInfo(requestBody);
        DoCall(call, callBack);
    }


    /**
     * 获取登录密保问题
     *
     * @param params   请求参数
     * @param callBack 回调
     */
    public void getQuestion(String params, NetWorkCallBack<String> callBack) {
        RequestBody requestBody = RequestBody.create(JSON_TYPE, params);
        Call<String> call = apiService.getQuestion(requestBody);
        DoCall(call, callBack);
    }

    /**
     * 获取用户协议
     *
     * @param params   请求的参数
     * @param callBack 回调
     */
    public void getUserAgreement(String params, NetWorkCallBack<String> callBack) {
        RequestBody requestBody = RequestBody.create(JSON_TYPE, params);
        Call<String> call = apiService.getUserAgreement(requestBody);
        DoCall(call, callBack);
    }

}
