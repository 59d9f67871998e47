/*
 * Lazily creates one shared helper whose Retrofit client points at a fixed base URL, and sends GET
 * requests through it. getInstance builds the single instance under double-checked locking. The
 * constructor creates the StoreNetService proxy once, so every later call reuses it. postAssetInfo
 * passes a URL and a query map to the service and hands the resulting call to the inherited DoCall
 * along with the caller's callback.
 */
package com.elnenor.kidscamera.shop.network;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;

import frame.utils.RetrofitUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;

public class StoreNetHelper extends BaseNetHelper {
    private        Retrofit        retrofit;
    private        StoreNetService apiStore;
    private static volatile StoreNetHelper  instance;
    private static final String SOCIAL_BASEURL = "http://topic.openapi.vendor.example/";

    public static StoreNetHelper getInstance() {
        if (instance == null) {
            synchronized (StoreNetHelper.class) {
                if (instance == null) {
                    instance = new StoreNetHelper();
                }
            }
        }
        return instance;
    }

    private StoreNetHelper() {
        apiStore = getRetrofit().create(StoreNetService.class);
    }

    private Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (StoreNetHelper.class) {
                if (retrofit == null) {
                    String baseUrl = SOCIAL_BASEURL;
                    retrofit = RetrofitUtils.createRetrofit(baseUrl);
                }
            }
        }
        return retrofit;
    }

    public void postAssetInfo(String url, HashMap<String, String> maps, NetWorkCallBack<String> callBack) {
        Call<String> call = apiStore.getAdvertInfo(url, maps);
        DoCall(call, callBack);
    }
}
