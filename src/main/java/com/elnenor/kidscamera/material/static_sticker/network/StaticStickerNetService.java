/*
 * Retrofit interface with one GET whose full URL and query parameters are supplied on each call,
 * returning the body as a String.
 */
package com.elnenor.kidscamera.material.static_sticker.network;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface StaticStickerNetService {

    @GET
    Call<String> getSticker(@Url String url, @QueryMap Map<String,String> map);
}
