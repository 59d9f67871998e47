/*
 * Retrofit interface in which the @Url argument resolves against the base URL and map entries
 * become query parameters.
 */
package com.elnenor.kidscamera.material.bg_music.network;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface BgMusicNetService {
    @GET
    Call<String> getBgMusic(@Url String sr, @QueryMap Map<String, String> maps);

}
