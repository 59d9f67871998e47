/*
 * Sends album, publishing, space-mission and space-reward requests for the personal center through
 * one shared PersonalApiService proxy. A lazily created single instance builds the Retrofit client
 * once, choosing a base URL from the develop and debug flags at that moment. Each public method
 * turns the caller's JSON text into a request body, asks the proxy for the matching call and
 * passes it with the callback to DoCall. The methods share no state beyond that proxy, so they can
 * be called in any order once getInstance has returned.
 */
package com.elnenor.kidscamera.personal_center.network;

import com.elnenor.kidscamera.family.bean.SpaceMissionBean;
import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.personal_center.bean.AlbumSpaceBean;
import com.elnenor.kidscamera.personal_center.bean.PublishBarBean;
import com.elnenor.kidscamera.personal_center.bean.PublishListBean;

import frame.config.BaseAppConfig;
import frame.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PersonalSocialNetHelper extends BaseNetHelper {
    /**
     * volatile for the double-checked locking in getInstance, so a thread skipping the lock never
     * sees a half-built helper.
     */
    private volatile static PersonalSocialNetHelper instance;
    /**
     * Assigned only in the constructor and used by every request method; it is bound to whichever
     * base URL getRetrofit chose.
     */
    private PersonalApiService apiService;
    private Retrofit retrofit;
    /**
     * One media type for every body built here, so all requests go out as UTF-8 JSON.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    //base_url
    private static final String SOCIAL_BASEURL = "https://openapi.kidsapp.example/";
    private static final String SOCIAL_DEBUG_BASEURL = "http://203.0.113.10:46001/";
    private static final String SOCIAL_DEVELOP_BASEURL = "http://192.168.4.101:46001/";

    /**
     * The lock is taken only while no instance exists; the inner check stops a second thread that
     * also saw null from creating another helper.
     */
    public static PersonalSocialNetHelper getInstance() {
        if (instance == null) {
            synchronized (PersonalSocialNetHelper.class) {
                if (instance == null) {
                    instance = new PersonalSocialNetHelper();
                }
            }
        }
        return instance;
    }

    private PersonalSocialNetHelper() {
        // Runs while getInstance holds the class lock; getRetrofit re-enters the same lock, which
        // Java monitors permit.
        apiService = getRetrofit().create(PersonalApiService.class);
    }

    private Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (PersonalSocialNetHelper.class) {
                if (retrofit == null) {
                    // Precedence is isDevelop first, then debug mode, then the release address;
                    // the instance is never replaced here, so the choice holds for the helper's
                    // whole life.
                    retrofit = RetrofitUtils.createRetrofit(BaseAppConfig.isDevelop ? SOCIAL_DEVELOP_BASEURL : BaseAppConfig.getInstance().getDebugMode() ? SOCIAL_DEBUG_BASEURL : SOCIAL_BASEURL);
                }
            }
        }
        return retrofit;
    }

    /**
     * 相册--获取相册空间
     */
    public void postAlbumSpace(String strParams, NetWorkCallBack<AlbumSpaceBean> netWorkCallBack) {
        //体
        RequestBody requestBody = RequestBody.create(JSON_TYPE, strParams);
        // The caller's string is used as the body exactly as given; no signing or wrapping happens
        // in this class, so any envelope must already be built.
        Call<AlbumSpaceBean> call = apiService.postAlbumSpace(requestBody);
        DoCall(call, netWorkCallBack);
    }

    /**
     * 相册--查看有无点赞
     */
    public void postCheckLike(String strParams, NetWorkCallBack<String> netWorkCallBack) {
        //体
        RequestBody requestBody = RequestBody.create(JSON_TYPE, strParams);
        // Like deleteAlbum, createMission and rewardsForSpace, this call delivers its response as
        // a plain String rather than a parsed bean.
        Call<String> call = apiService.checkLike(requestBody);
        DoCall(call, netWorkCallBack);
    }

    /**
     * 相册--删除相册
     */
    public void postDeleteAlbum(String strParams, NetWorkCallBack<String> netWorkCallBack) {
        //体
        RequestBody requestBody = RequestBody.create(JSON_TYPE, strParams);
        Call<String> call = apiService.deleteAlbum(requestBody);
        DoCall(call, netWorkCallBack);
    }

    /**
     * 相册--获取发布接口必要参数
     */
    public void postPublishBar(String strParams, NetWorkCallBack<PublishBarBean> netWorkCallBack) {
        //体
        RequestBody requestBody = RequestBody.create(JSON_TYPE, strParams);
        Call<PublishBarBean> call = apiService.publishBar(requestBody);
        DoCall(call, netWorkCallBack);
    }

    /**
     * 相册--发布
     */
    public void postPublishList(String strParams, NetWorkCallBack<PublishListBean> netWorkCallBack) {
        //体
        RequestBody requestBody = RequestBody.create(JSON_TYPE, strParams);
        Call<PublishListBean> call = apiService.publishList(requestBody);
        DoCall(call, netWorkCallBack);
    }

    /**
     * 创建---取得空间任务
     */
    public void postGetSpaceMission(String strParams, NetWorkCallBack<SpaceMissionBean> netWorkCallBack) {
        //体
        RequestBody requestBody = RequestBody.create(JSON_TYPE, strParams);
        // Parses into SpaceMissionBean from the family package, while the other responses here use
        // personal_center beans.
        Call<SpaceMissionBean> call = apiService.getSpaceMission(requestBody);
        DoCall(call, netWorkCallBack);
    }

    /**
     * 创建---创建任务
     */
    public void postCreateMission(String strParams, NetWorkCallBack<String> netWorkCallBack) {
        //体
        RequestBody requestBody = RequestBody.create(JSON_TYPE, strParams);
        Call<String> call = apiService.createMission(requestBody);
        DoCall(call, netWorkCallBack);
    }

    /**
     * 我--家--空间点赞打赏
     */
    public void postRewardsForSpace(String strParams, NetWorkCallBack<String> netWorkCallBack) {
        //体
        RequestBody requestBody = RequestBody.create(JSON_TYPE, strParams);
        Call<String> call = apiService.rewardsForSpace(requestBody);
        DoCall(call, netWorkCallBack);
    }

}
