/*
 * Lazily built singleton that turns sticker asset requests into Retrofit calls on one shared
 * client. It passes each call, with the caller's callback, to the inherited DoCall.
 */
package com.elnenor.kidscamera.material.arc_sticker.network;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;

import frame.utils.RetrofitUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ArcStickerNetHelper extends BaseNetHelper {
    private static volatile ArcStickerNetHelper instance;

    private ArcStickerNetService netService;

    private static final String SOCIAL_BASEURL = "http://topic.openapi.camera-shop.example/";

    private Retrofit retrofit;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * helper.
     */
    public static ArcStickerNetHelper getInstance() {
        if (instance == null) {
            synchronized (ArcStickerNetHelper.class) {
                if (instance == null) {
                    instance = new ArcStickerNetHelper();
                }
            }
        }
        return instance;
    }

    private ArcStickerNetHelper() {
        netService = getRetrofit().create(ArcStickerNetService.class);
    }

    /**
     * Builds the Retrofit client once from the fixed base URL. The constructor calls this while
     * already holding the same class lock, which works because Java monitors are reentrant.
     */
    private Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (ArcStickerNetHelper.class) {
                if (retrofit == null) {
                    String baseUrl = SOCIAL_BASEURL;
                    retrofit = RetrofitUtils.createRetrofit(baseUrl);
                }
            }
        }
        return retrofit;
    }


    /**
     * Despite its name, this issues the service's GET request, with the entries of maps sent as
     * query parameters.
     */
    public void postAssetInfo(String url, HashMap<String, String> maps, NetWorkCallBack<String> callBack) {
        Call<String> call = netService.getSticker(url, maps);
        DoCall(call, callBack);
    }
}
