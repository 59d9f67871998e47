/*
 * Retrofit interface for a GET whose full URL and query parameters are supplied on each call.
 */
package com.elnenor.kidscamera.material.line.network;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface LineNetService {

	@GET
	Call<String> getBuildLine(@Url String url, @QueryMap Map<String, String> querys);
}
