/*
 * Declares payment endpoints relative to the client's base URL. One sends a trade request with a
 * JSON body; the other queries the payment method, either as signed GET parameters or as a JSON
 * body.
 */
package com.elnenor.kidscamera.shop.pay.network;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayApiService
{
    @POST(value= "services/materialpay/trade/pay")
    Call<String> getPayInfo(@Body RequestBody json);

    @GET(value = "services/materialpay/trade/queryPayMethod")
    Call<String> getPayWay(@Query("appChannel") String appChannel, @Query("timestamp") String timestamp,
                                                 @Query("sign") String sign);

    @POST(value= "services/materialpay/trade/queryPayMethod")
    Call<String> getPostPayWay(@Body RequestBody json);
}
