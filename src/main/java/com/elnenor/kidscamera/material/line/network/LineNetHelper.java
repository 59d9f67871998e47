/*
 * Singleton that builds one Retrofit instance for a fixed base URL and creates LineNetService from
 * it. postAssetInfo builds a GET call for a caller-given URL and query map and passes it, with the
 * caller's callback, to the inherited DoCall.
 */
package com.elnenor.kidscamera.material.line.network;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;

import frame.utils.RetrofitUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;

public class LineNetHelper extends BaseNetHelper {
	private static final String SOCIAL_BASEURL = "http://topic.openapi.example/";
	private volatile static LineNetHelper instance = null;
	private LineNetService netService;
	private Retrofit retrofit;

	public static LineNetHelper getInstance() {
		if (instance == null) {
			synchronized (LineNetHelper.class) {
				if (instance == null) {
					instance = new LineNetHelper();
				}
			}
		}
		return instance;
	}

	private LineNetHelper() {
		// getRetrofit builds the Retrofit instance on first use, so the service proxy exists once
		// the constructor returns.
		netService = getRetrofit().create(LineNetService.class);
	}

	private Retrofit getRetrofit() {
		if (retrofit == null) {
			synchronized (LineNetHelper.class) {
				if (retrofit == null) {
					retrofit = RetrofitUtils.createRetrofit(LineNetHelper.SOCIAL_BASEURL);
				}
			}
		}
		return retrofit;
	}

	public void postAssetInfo(String url, HashMap<String, String> maps, NetWorkCallBack<String> callBack) {
		Call<String> call = netService.getBuildLine(url, maps);
		DoCall(call, callBack);
	}
}
