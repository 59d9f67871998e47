/*
 * Singleton that sends payment requests through a Retrofit client whose base URL depends on the
 * build configuration. getInstance creates the helper under double-checked locking, and its
 * constructor builds the client once and stores the PayApiService proxy. The public methods wrap
 * JSON strings in request bodies or pass query values directly. Each then hands the call to the
 * inherited DoCall with the caller's callback.
 */
package com.elnenor.kidscamera.shop.pay.network;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;

import frame.config.BaseAppConfig;
import frame.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PayNetHelper extends BaseNetHelper
{
    private static final MediaType JSON_TYPE = MediaType.parse(
        "application/json; charset=utf-8");
    private        Retrofit       retrofit;
    /**
     * This field is static but is assigned only in the private constructor, so it is set once
     * getInstance has run.
     */
    private static PayApiService  payApiService;
    private static volatile PayNetHelper   instance;
    /** 正式(release)地址 */
    private static final String PAY_BASEURL           = "https://account.vendor.example/";
    /** 开发者域名地址 */
    private static final String PAY_DEVELOP_BASEURL   = "http://203.0.113.10:443/";
    private static final String PAY_DEBUG_BASEURL = "http://203.0.113.10:443/";
    public static PayNetHelper getInstance()
    {
        if (instance == null)
        {
            synchronized (PayNetHelper.class)
            {
                if (instance == null)
                {
                    instance = new PayNetHelper();
                }
            }
        }
        return instance;
    }
    private PayNetHelper()
    {
        payApiService = getRetrofit().create(PayApiService.class);
    }
    private Retrofit getRetrofit()
    {
        if (retrofit == null)
        {
            synchronized (PayNetHelper.class)
            {
                if (retrofit == null)
                {
                    // isDevelop takes priority over the debug flag, and the release URL is used
                    // only when both are false. Both non-release constants hold the same address.
                    String baseUrl = BaseAppConfig.isDevelop ? PAY_DEVELOP_BASEURL :
                                     (BaseAppConfig.getInstance().getDebugMode() ? PAY_DEBUG_BASEURL
                                                                           : PAY_BASEURL);
                    retrofit = RetrofitUtils.createRetrofit(baseUrl);
                }
            }
        }
        return retrofit;
    }

    public void getPayInfo(String json, NetWorkCallBack<String> callBack)
    {
        // JSON_TYPE marks the body as UTF-8 JSON, and the string is sent exactly as given, without
        // any validation.
        RequestBody requestBody = RequestBody.create(JSON_TYPE, json);
        Call<String> call = payApiService.getPayInfo(requestBody);
        DoCall(call, callBack);
    }
    /**
     * com, time and md5 become the appChannel, timestamp and sign query parameters, in that order.
     */
    public void getPayWay(String com, String time, String md5, NetWorkCallBack<String> callBack)
    {
        Call<String> call = payApiService.getPayWay(com , time , md5);
        DoCall(call , callBack);
    }
    public void getPostPayWay(String json, NetWorkCallBack<String> callBack)
    {
        RequestBody requestBody = RequestBody.create(JSON_TYPE, json);
        Call<String> call = payApiService.getPostPayWay(requestBody);
        DoCall(call, callBack);
    }

}
