/*
 * Receives a result from BaseNetHelper.DoCall: onSuccess for any response, onError otherwise.
 */
package com.elnenor.kidscamera.http;

import retrofit2.Call;
import retrofit2.Response;

public interface NetWorkCallBack<T> {
    void onSuccess(Call<T> call, Response<T> response);

    void onError(Call<T> call, Throwable t);
}
