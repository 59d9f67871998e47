/*
 * Retrofit interface with one GET endpoint; each call supplies its own address and query
 * parameters and gets the body back as a string.
 */
package com.elnenor.kidscamera.material.filter.network;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface FilterNetService {

    @GET
    Call<String> getFilter(@Url String url, @QueryMap Map<String, String> map);

}
