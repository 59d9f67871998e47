/*
 * Sends JSON or multipart POSTs through one shared OkHttp client and hands results to a
 * CallbackListener on the thread of mHandler. postRequest and uploadPic enqueue their calls.
 * OkHttp's callbacks read the body on a worker thread, then handleFailure or handleResponse post
 * to mHandler, so listeners always run on mHandler's thread. handleResponse treats a "code" of 200
 * as success and passes on the "data" object. For the login-statistics URL it passes the whole
 * JSON instead, and for the user-info URL it first decrypts the "mobile" field.
 */
package com.elnenor.beautyaccount;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpRequest {

    /**
     * Code given to failure for transport errors, empty bodies and parse errors, so callers can
     * tell these apart from codes the server sent.
     */
    public static final int ERRORCODEFAIL = -2;

    /**
     * new Handler() binds to the Looper of the thread that first calls getInstance. That thread
     * must have a Looper, or construction throws.
     */
    private final Handler mHandler = new Handler();

    private OkHttpClient mOkHttpClient;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile HttpRequest INSTANCE;

    public static final MediaType MEDIA_TYPE_IMG = MediaType.parse("image/*");
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    private HttpRequest() {
        // Every request gets 30-second connect, read and write timeouts. BASIC logging records the
        // request and response lines.
        this.mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build();
    }

    public static HttpRequest getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpRequest.class) {
                // The second check runs under the lock, so two threads racing past the first check
                // still create only one instance.
                if (INSTANCE == null) {
                    INSTANCE = new HttpRequest();
                }
            }
        }
        return INSTANCE;
    }


    private void handleFailure(final CallbackListener listener, final String e, final String action) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.failure(ERRORCODEFAIL, e, action);
            }
        });
    }

    private void handleResponse(final String response, final CallbackListener listener, final String action, final String requestUrl) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty body is reported as ERRORCODEFAIL with an empty message.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject allobj = JSON.parseObject(response);
                        // If "code" is absent this is null, and the comparison with 200 below
                        // throws on unboxing. The catch then reports that as ERRORCODEFAIL.
                        Integer code = allobj.getInteger("code");
                        String errinfo = "";
                        // "msg" takes precedence over "error" when the body has both.
                        if (allobj.containsKey("msg")) {
                            errinfo = allobj.getString("msg");
                        } else if (allobj.containsKey("error")) {
                            errinfo = allobj.getString("error");
                        }

                        if (code == 200) {
                            // The URL is compared as full text. uploadPic passes null, so its
                            // responses always take the generic "data" branch.
                            if (TextUtils.equals(requestUrl, LoginConstant.USER_LOGIN_ACTION)) {
                                // 直接返回原json
                                listener.success(allobj, action);
                            } else {
                                JSONObject jsonObject = allobj.getJSONObject("data");
                                // A success with no "data" still calls success, with an empty
                                // object rather than null.
                                if (jsonObject == null) {
                                    listener.success(new JSONObject(), action);
                                } else {
                                    if (TextUtils.equals(requestUrl, LoginConstant.GET_USER_INFO_URL)) {
                                        // 获取用户信息AES解密
                                        JSONObject resultObject = handlePhone(jsonObject);
                                        listener.success(resultObject, action);
                                    } else {
                                        listener.success(jsonObject, action);
                                    }
                                }
                            }
                        } else {
                            // The server's own code and message are passed through unchanged.
                            listener.failure(code, errinfo, action);
                        }
                    } catch (Exception e) {
                        // listener.success runs inside this try, so an exception thrown by a
                        // listener also lands here, and failure can follow a success call.
                        listener.failure(ERRORCODEFAIL, e.toString(), action);
                        e.printStackTrace();
                    }
                } else {
                    listener.failure(ERRORCODEFAIL, "", action);
                }
            }
        });
    }

    /**
     * 解密手机号
     */
    private JSONObject handlePhone(JSONObject data) {
        // The object is changed in place and the same reference is returned.
        JSONObject resultJson = data;
        if (resultJson != null) {
            if (resultJson.containsKey("mobile")) {
                String phone = resultJson.getString("mobile");
                if (!TextUtils.isEmpty(phone)) {
                    // decrypt returns null on failure, so a mobile value that cannot be decrypted
                    // becomes null.
                    resultJson.put("mobile", AesCipher.decrypt(resultJson.getString("mobile"), ""));
                }
            }
        }
        return resultJson;
    }

    public void postRequest(String url, String json, final CallbackListener listener, final String action) {
        // The body is sent with the JSON media type declared with a UTF-8 charset.
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handleFailure(listener, e.toString(), action);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread. string() reads the whole body and closes it. If
                // it throws, no listener callback is posted.
                String responseStr = response.body().string();
                handleResponse(responseStr, listener, action, url);
            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadPic(String url, MultipartBody requestBody, final CallbackListener listener, final String
            action) {
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleFailure(listener, e.toString(), action);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                // A null request URL means neither the login-statistics nor the user-info special
                // case applies.
                handleResponse(responseStr, listener, action, null);
            }
        });
    }


}
