/*
 * Sends the publish-related requests. Each public method wraps a prepared JSON string in a UTF-8
 * JSON request body, gets a Call from the Retrofit service, and hands it with the callback to the
 * inherited DoCall. The Retrofit client and the service are created once, when the singleton is
 * first built, so the base URL is fixed by the configuration flags at that moment.
 */
package com.elnenor.kidscamera.publish.network;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.CreateMomentBean;
import com.elnenor.kidscamera.main.bean.PublishStsBean;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.publish.bean.PublishMomentBean;

import frame.config.BaseAppConfig;
import frame.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PublishNetHelper extends BaseNetHelper {

    //网络请求接口
    private PublishApiService mApiService;
    //标志：JSON格式
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    //正式地址
    private static final String SOCIAL_BASEURL = "https://openapi.example/";
    //测试地址
    private static final String SOCIAL_DEBUG_BASEURL = "http://203.0.113.10:46001/";
    //开发地址
    private static final String SOCIAL_DEVELOP_BASEURL = "http://192.168.4.101:46001/";


    /**
     * Built lazily by getRetrofit and kept for the life of the singleton.
     */
    private Retrofit retrofit;


    private static PublishNetHelper instance;
    /**
     * The lock and second null check stop two threads that both saw null from each creating a
     * helper.
     */
    public static PublishNetHelper getInstance() {
        if (instance == null) {
            synchronized (PublishNetHelper.class) {
                if (instance == null) {
                    instance = new PublishNetHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Building the service here means every request method can use mApiService without a null
     * check.
     */
    private PublishNetHelper(){
        //初始化网络请求的接口变量
        mApiService = getRetrofit().create(PublishApiService.class);
    }

    /**
     * 获取发布接口使用的Retrofit
     *
     * @return Retrofit
     */
    private Retrofit getRetrofit() {
        if (retrofit == null) {
            // This lock is taken on SocialNetHelper's class object, so it is shared with any code
            // that synchronizes on that class.
            synchronized (SocialNetHelper.class) {
                if (retrofit == null) {
                    // The develop flag wins over debug mode: develop selects the develop address,
                    // otherwise debug mode selects the test address, otherwise the production
                    // address is used.
                    retrofit = RetrofitUtils.createRetrofit(
                            BaseAppConfig.isDevelop ? SOCIAL_DEVELOP_BASEURL :
                                    BaseAppConfig.getInstance().getDebugMode() ? SOCIAL_DEBUG_BASEURL : SOCIAL_BASEURL);
                }
            }
        }
        return retrofit;
    }

    /**
     * requestMap is sent unchanged as the body, so it must already be a JSON string.
     */
    public void publishWork(String requestMap, final NetWorkCallBack<PublishStsBean> callBack){
        RequestBody requestBody = RequestBody.create(JSON_TYPE, requestMap);
        Call<PublishStsBean> call = mApiService.publishWork(requestBody);
        DoCall(call,callBack);
    }

    public void postFindMomentList(String jsonString, final NetWorkCallBack<PublishMomentBean> callBack){
        RequestBody requestBody = RequestBody.create(JSON_TYPE, jsonString);
        Call<PublishMomentBean> call = mApiService.findMomentList(requestBody);
        DoCall(call,callBack);
    }

    public void postCreateMoment(String content, final NetWorkCallBack<CreateMomentBean> callBack){
        RequestBody requestBody = RequestBody.create(JSON_TYPE, content);
        Call<CreateMomentBean> call = mApiService.createMoment(requestBody);
        DoCall(call,callBack);
    }

    public void momentAddCount(String content, final NetWorkCallBack<String> callBack){
        RequestBody requestBody = RequestBody.create(JSON_TYPE, content);
        Call<String> call = mApiService.momentAddCount(requestBody);
        DoCall(call,callBack);
    }
}
