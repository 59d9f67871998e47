/*
 * Builds one Retrofit client bound to a fixed base address and exposes a single call for fetching
 * background music data. The constructor creates the BgMusicNetService proxy once, and
 * postAssetInfo hands each call to DoCall along with the caller's callback.
 */
package com.elnenor.kidscamera.material.bg_music.network;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;

import frame.utils.RetrofitUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;

public class BgMusicNetHelper extends BaseNetHelper {


    private static final String SOCIAL_BASEURL = "http://api.musicstore.example/";
    private static volatile BgMusicNetHelper instance;
    private BgMusicNetService netService;
    private Retrofit retrofit;

    public static BgMusicNetHelper getInstance() {
        if(instance == null) {
            synchronized (BgMusicNetHelper.class) {
                if(instance == null) {
                    instance = new BgMusicNetHelper();
                }
            }
        }
        return instance;
    }

    private BgMusicNetHelper() {
        netService = getRetrofit().create(BgMusicNetService.class);
    }

    /**
     * Lazily creates the Retrofit instance. It is reached from the constructor, which already runs
     * under the class lock in getInstance.
     */
    private Retrofit getRetrofit() {
        if(retrofit == null) {
            synchronized (BgMusicNetHelper.class) {
                if(retrofit == null) {
                    String baseUrl = SOCIAL_BASEURL;
                    retrofit = RetrofitUtils.createRetrofit(baseUrl);
                }
            }
        }
        return retrofit;
    }


    public void postAssetInfo(String sr, HashMap<String, String> maps, NetWorkCallBack<String> callBack) {
        Call<String> call = netService.getBgMusic(sr, maps);
        DoCall(call, callBack);
    }



}
