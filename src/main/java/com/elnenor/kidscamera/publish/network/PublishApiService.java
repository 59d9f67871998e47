/*
 * Retrofit declarations for the four community endpoints used when publishing: publish an album,
 * look up moments by theme, create a moment, and increment a moment's use count.
 */
package com.elnenor.kidscamera.publish.network;

import com.elnenor.kidscamera.main.bean.CreateMomentBean;
import com.elnenor.kidscamera.main.bean.PublishStsBean;
import com.elnenor.kidscamera.publish.bean.PublishMomentBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each method POSTs a JSON body built by the caller, with the path resolved against the Retrofit
 * base URL.
 */
public interface PublishApiService {

    //发布作品
    @POST("services/community/album/publish")
    Call<PublishStsBean> publishWork(@Body RequestBody body);

    //根据主题查询动态列表
    @POST("services/community/moments/findMomentsList")
    Call<PublishMomentBean> findMomentList(@Body RequestBody body);

    //创建一个动态
    @POST("services/community/moments/createMomentsList")
    Call<CreateMomentBean> createMoment(@Body RequestBody body);

    //选中的动态使用次数+1
    @POST("services/community/moments/addUseCounts")
    Call<String> momentAddCount(@Body RequestBody body);
}
