/*
 * Singleton that builds one Retrofit client for a fixed base address and sends sticker GET
 * requests through StaticStickerNetService. postAssetInfo passes the caller's URL and query
 * parameters to getSticker, then hands the resulting call and callback to the inherited DoCall.
 */
package com.elnenor.kidscamera.material.static_sticker.network;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;

import frame.utils.RetrofitUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;

public class StaticStickerNetHelper extends BaseNetHelper {

    private static final String SOCIAL_BASEURL = "http://topic.openapi.sticker.example/";
    private static volatile StaticStickerNetHelper instance;
    private Retrofit retrofit;
    private StaticStickerNetService netService;

    public static StaticStickerNetHelper getInstance() {
        if (null == instance) {
            synchronized (StaticStickerNetHelper.class) {
                if (null == instance) {
                    instance = new StaticStickerNetHelper();
                }
            }

        }
        return instance;
    }

    private StaticStickerNetHelper() {
        // Runs once in the private constructor, so the Retrofit client and service proxy exist
        // before any request.
        netService = getRetrofit()
                .create(StaticStickerNetService.class);
    }

    private Retrofit getRetrofit() {

        if (retrofit == null) {
            synchronized (StaticStickerNetHelper.class) {
                if (retrofit == null) {

                    String baseUrl = SOCIAL_BASEURL;
                    retrofit = RetrofitUtils.createRetrofit(baseUrl);
                }
            }
        }
        return retrofit;
    }

    public void postAssetInfo(String url, HashMap<String, String> maps, NetWorkCallBack<String> callBack) {
        Call<String> call = netService.getSticker(url, maps);
        // Dispatch and callback delivery are left to DoCall.
        DoCall(call, callBack);
    }
}
