/*
 * Retrofit interface for four POST endpoints, each sent with a prebuilt RequestBody; three return
 * the raw body as a String and saveBaby returns a parsed AddBabyBean. Paths are relative, so each
 * helper resolves them against its own base URL.
 */
package com.elnenor.kidscamera.login.loginnethelper;

import com.elnenor.kidscamera.login.bean.AddBabyBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApiService {

    @POST("services/member/product/doLoginByQuestion")
    Call<String> secretLogin(@Body RequestBody json);

    @POST("services/family/product/getQuestionByPhone")
    Call<String> getQuestion(@Body RequestBody json);

    @POST("services/family/product/getRegisterProtocol")
    Call<String> getUserAgreement(@Body RequestBody json);

    @POST("services/family/product/saveBaby")
    Call<AddBabyBean> addBabyInfo(@Body RequestBody json);
}
