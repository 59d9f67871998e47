/*
 * Declares one GET request whose URL and query parameters all come from the caller.
 */
package com.elnenor.kidscamera.shop.network;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface StoreNetService
{
    @GET
    Call<String> getAdvertInfo(@Url String url , @QueryMap Map<String , String> querys);
}
