/*
 * Sends filter requests through Retrofit. The singleton builds one Retrofit client at a fixed base
 * URL through RetrofitUtils, creates a FilterNetService proxy from it, and postAssetInfo passes
 * the resulting call to the inherited DoCall together with the caller's callback.
 */
package com.elnenor.kidscamera.material.filter.network;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;

import frame.utils.RetrofitUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;

public class FilterNetHelper extends BaseNetHelper {


    private static final String SOCIAL_BASEURL = "http://topic.openapi.example/";

    private static volatile FilterNetHelper instance;
    private Retrofit retrofit;
    private FilterNetService netService;

    public static FilterNetHelper getInstance() {
        if (instance == null) {
            synchronized (FilterNetHelper.class) {
                if (instance == null) {
                    instance = new FilterNetHelper();
                }
            }
        }
        return instance;
    }

    private FilterNetHelper() {
        netService = getRetrofit().create(FilterNetService.class);
    }

    /**
     * Builds the client lazily under the class lock. The private constructor calls it while
     * getInstance already holds that same monitor, and Java allows a thread to re-enter a lock it
     * holds.
     */
    private Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (FilterNetHelper.class) {
                if (retrofit == null) {
                    String baseUrl = SOCIAL_BASEURL;
                    retrofit = RetrofitUtils.createRetrofit(baseUrl);
                }
            }
        }
        return retrofit;
    }


    /**
     * The request is a GET despite the method name: the full url replaces the base URL and every
     * map entry becomes a query parameter.
     */
    public void postAssetInfo(String url, HashMap<String, String> maps, NetWorkCallBack<String> callBack) {
        Call<String> call = netService.getFilter(url, maps);
        DoCall(call, callBack);
    }


}
