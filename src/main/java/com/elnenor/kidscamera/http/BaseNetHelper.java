/*
 * Runs a Retrofit call only when the network is reachable and checks each HTTP 200 body for an
 * application-level "code" field. When that code isn't 200, it shows a toast with the message
 * NetWorkBaseCode maps it to. Once a response arrives, the caller's NetWorkCallBack gets onSuccess
 * whatever the HTTP or application status. It gets onError for transport failures or when the
 * device is offline.
 */
package com.elnenor.kidscamera.http;

import android.support.annotation.NonNull;

import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.utils.AppToast;
import com.google.gson.Gson;

import frame.utils.NetWorkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseNetHelper {
    public <T> void DoCall(final Call<T> call, final NetWorkCallBack<T> callBack) {
        // The reachability check comes before enqueueing, so when it fails no request is sent at
        // all.
        if (NetWorkUtils.isNetworkAvailable(KidsApplication.mApplication)) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                    // Only HTTP 200 bodies are inspected; any other status goes straight to
                    // onSuccess without a toast.
                    if (response.code() == 200) {
                            String body;
                            Gson gson = new Gson();
                            // A String body is parsed as it is, while any other body type is
                            // serialized back to JSON with Gson, so the "code" field can be read
                            // the same way from both.
                            if (response.body() instanceof String) {
                                body = (String) response.body();
                            } else {
                                body = gson.toJson(response.body());
                            }
                            try {
                                JSONObject object = new JSONObject(body);
                                // optInt yields 0 when "code" is missing, and 0 is not 200, so
                                // such a body is still looked up; 0 falls to the sentinel default
                                // and no toast appears.
                                int code = object.optInt("code");
                                if (code != 200) {
                                    String errorCode = NetWorkBaseCode.getInstance().turnCode2Error(code);
                                    // The sentinel string returned by turnCode2Error means "stay
                                    // silent", which covers unknown codes and the token-refresh
                                    // codes.
                                    if (!errorCode.equals("自定义错误码")) {
                                        AppToast.getInstance().show(errorCode);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }
                    // Called for every response, so callers must check the status and body
                    // themselves.
                    callBack.onSuccess(call, response);
                }

                @Override
                public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                    callBack.onError(call, t);
                }
            });

        } else {
            // The failure is posted on the application handler after 200 ms rather than called
            // inline, so onError arrives later, the same way it would for a real call.
            KidsApplication.getInstance().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(call, new Throwable("网络异常"));
                }
            }, 200);

        }
    }
}
