/*
 * Lazily creates one process-wide client for the message-push service and wraps the four
 * slash-prefixed endpoints of SocialApiService. Each method builds its request (a JSON body or
 * query parameters), gets a Call from the Retrofit proxy and hands it, with the callback, to the
 * inherited DoCall. The base URL is fixed when the singleton is first built, so later changes to
 * the develop or debug flags do not affect it.
 */
package com.elnenor.kidscamera.main.network;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.publish.bean.UnReadCountBean;

import frame.config.BaseAppConfig;
import frame.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SocialMessageNetHelper extends BaseNetHelper {
    private SocialApiService mApiService;
    private Retrofit retrofit;
    /**
     * volatile is what lets the unlocked first check in getInstance see a fully built instance
     * under double-checked locking.
     */
    private static volatile SocialMessageNetHelper instance = null;

    private static final String PUSH_MESSAGE_URL = "https://message.openapi.kidsphoto.example";
    private static final String PUSH_MESSAGE_DEBUG_URL = "http://message.dev.kidsphoto.example";
    private static final String PUSH_MESSAGE_DEV_URL="http://192.168.4.213:31001";

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static SocialMessageNetHelper getInstance() {
        if (instance == null) {
            synchronized (SocialMessageNetHelper.class) {
                if (instance == null)
                    instance = new SocialMessageNetHelper();
            }
        }
        return instance;
    }

    private SocialMessageNetHelper() {
        mApiService = getRetrofit().create(SocialApiService.class);
    }

    private Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (SocialMessageNetHelper.class) {
                if (retrofit == null) {
                    // isDevelop wins over debug mode, and production is used only when both are
                    // off. This runs inside getInstance's lock on the same class monitor, which
                    // Java lets the holding thread take again.
                    retrofit = RetrofitUtils.createRetrofit(BaseAppConfig.isDevelop ? PUSH_MESSAGE_DEV_URL :
                            (BaseAppConfig.getInstance().getDebugMode() ? PUSH_MESSAGE_DEBUG_URL : PUSH_MESSAGE_URL));
                }
            }
        }
        return retrofit;
    }

    public void getPushMessage(String regId, String title, String content, int type,
                               NetWorkCallBack<String> callBack) {
        Call<String> call = mApiService.pushMsgs(regId, title, content, type);
        DoCall(call, callBack);
    }

    public void postReceivedMsg(String jsonStr, NetWorkCallBack<UnReadCountBean> callBack) {
        // The charset in JSON_TYPE makes the string go out encoded as UTF-8.
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<UnReadCountBean> call = mApiService.getReceivedMsgs(body);
        DoCall(call, callBack);
    }

    public void updateAliaTag(String jsonStr,NetWorkCallBack<String> callBack){
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<String> call = mApiService.updateAliaTag(body);
        DoCall(call,callBack);
    }
    public void clearAliaTag(String jsonStr,NetWorkCallBack<String> callBack){
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<String> call = mApiService.clearAliaTag(body);
        DoCall(call,callBack);
    }
}
