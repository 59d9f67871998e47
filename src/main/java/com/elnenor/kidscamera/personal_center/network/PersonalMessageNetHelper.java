/*
 * Sends the message-related personal-center requests. A lazily created single instance builds one
 * Retrofit client and a PersonalApiService proxy from it. Each public method wraps the caller's
 * JSON text as a request body, gets the matching call from that proxy and passes it with the
 * callback to DoCall from BaseNetHelper. The base URL is fixed when the instance is first built.
 */
package com.elnenor.kidscamera.personal_center.network;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.personal_center.bean.FamilyMsgBean;
import com.elnenor.kidscamera.personal_center.bean.OperationBean;
import com.elnenor.kidscamera.personal_center.bean.UnReadNumBean;

import frame.config.BaseAppConfig;
import frame.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PersonalMessageNetHelper extends BaseNetHelper {
    /**
     * volatile so the unlocked null check in getInstance never sees a partly constructed helper.
     */
    private volatile static PersonalMessageNetHelper instance;
    private PersonalApiService apiService;
    private Retrofit retrofit;
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    //base_url
    private static final String MESSAGE_BASEURL = "https://message.openapi.kidsapp.example/";
    private static final String MESSAGE_DEBUG_BASEURL = "http://message.dev.kidsapp.example/";
    private static final String MESSAGE_DEVELOP_BASEURL = "http://192.168.4.101:30001/";

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check keeps two threads that both saw null from building two helpers.
     */
    public static PersonalMessageNetHelper getInstance() {
        if (instance == null) {
            synchronized (PersonalMessageNetHelper.class) {
                if (instance == null) {
                    instance = new PersonalMessageNetHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Runs inside getInstance's lock; getRetrofit takes the same class lock again, which Java
     * allows because monitors are reentrant.
     */
    private PersonalMessageNetHelper() {
        apiService = getRetrofit().create(PersonalApiService.class);
    }

    private Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (PersonalMessageNetHelper.class) {
                if (retrofit == null) {
                    // isDevelop wins over debug mode, and debug mode wins over the release
                    // address; this runs once, so later changes to either flag do not affect this
                    // helper.
                    retrofit = RetrofitUtils.createRetrofit(BaseAppConfig.isDevelop ? MESSAGE_DEVELOP_BASEURL : BaseAppConfig.getInstance().getDebugMode() ? MESSAGE_DEBUG_BASEURL : MESSAGE_BASEURL);
                }
            }
        }
        return retrofit;
    }

    /**
     * 设置消息标为已读
     */
    public void postSetMessageReaded(String strParams, NetWorkCallBack<String> netWorkCallBack) {
        //体
        RequestBody requestBody = RequestBody.create(JSON_TYPE, strParams);
        // The string is sent unchanged with the shared JSON media type; the reply reaches
        // netWorkCallBack as a String here, and as UnReadNumBean, FamilyMsgBean or OperationBean
        // in the methods below.
        Call<String> call = apiService.setMessageReaded(requestBody);
        DoCall(call, netWorkCallBack);
    }

    /**
     * 获取手机未读消息数量
     */
    public void getUnReadNum(String strParams, NetWorkCallBack<UnReadNumBean> netWorkCallBack) {
        //体
        RequestBody requestBody = RequestBody.create(JSON_TYPE, strParams);
        Call<UnReadNumBean> call = apiService.getUnReadNum(requestBody);
        DoCall(call, netWorkCallBack);
    }

    /**
     * 我--家人--点赞/打赏信息列表
     */
    public void postInteractivityMsg(String strParams, NetWorkCallBack<FamilyMsgBean> netWorkCallBack) {
        //体
        RequestBody requestBody = RequestBody.create(JSON_TYPE, strParams);
        Call<FamilyMsgBean> call = apiService.interactivityMsg(requestBody);
        DoCall(call, netWorkCallBack);
    }

    /**
     * 我--家人--删除点赞/打赏消息列表
     */
    public void postDeleteMsg(String strParams, NetWorkCallBack<OperationBean> netWorkCallBack) {
        //体
        RequestBody requestBody = RequestBody.create(JSON_TYPE, strParams);
        Call<OperationBean> call = apiService.deleteMsg(requestBody);
        DoCall(call, netWorkCallBack);
    }

}
