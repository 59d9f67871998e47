/*
 * Retrofit interface for the community and message-push back ends, with one method per endpoint.
 * All methods except the push-message GET POST a RequestBody that the caller has already built.
 * Some return the raw response body as a String for the caller to parse; others return typed
 * beans, converted by whatever converter the Retrofit instance carries. SocialNetHelper and
 * SocialMessageNetHelper each create their own implementation against different base URLs.
 * SocialNetHelper uses the relative paths, and SocialMessageNetHelper uses the four paths that
 * start with a slash.
 */
package com.elnenor.kidscamera.main.network;

import com.elnenor.kidscamera.main.bean.DeleteCommentBean;
import com.elnenor.kidscamera.main.bean.MomentDetailBeanV2;
import com.elnenor.kidscamera.main.bean.MomentsGroupBean;
import com.elnenor.kidscamera.main.bean.PictureTouchLabelsBean;
import com.elnenor.kidscamera.main.bean.RecoverStsBean;
import com.elnenor.kidscamera.photoedit.touch.bean.CreateLabelBean;
import com.elnenor.kidscamera.photoedit.touch.bean.ListByParentIdBean;
import com.elnenor.kidscamera.photoedit.touch.bean.SearchLabelBean;
import com.elnenor.kidscamera.publish.bean.RecMomentBean;
import com.elnenor.kidscamera.publish.bean.UnReadCountBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SocialApiService {
    //时光机2.0
    @POST("services/community/content/findListByTime")
    Call<String> getTimeFlowList2(@Body RequestBody route);

    //发表评论
    @POST("services/community/comments/do")
    Call<String> postAddComment(@Body RequestBody route);

    //获得全部评论
    @POST("services/community/comments/all")
    Call<String> getAllComments(@Body RequestBody route);

    //删除评论
    @POST("services/community/comments/del")
    Call<String> postDeleteComment(@Body RequestBody route);

    //点赞
    @POST("services/community/albumLike/like")
    Call<String> postAddFavor(@Body RequestBody route);

    //删除点赞
    @POST("services/community/albumLike/unlike")
    Call<DeleteCommentBean> postDeleteFavor(@Body RequestBody route);

    //作品时光机活动详情
    @POST("services/community/content/findListGroupByMoments")
    Call<MomentsGroupBean> postMomentGroupList(@Body RequestBody route);

    //作品详情
    @POST("services/community/content/findMomentDetailListV2")
    Call<MomentDetailBeanV2> postMomentDetailV2(@Body RequestBody route);

    //获取图片的标签信息
    @POST("services/community/content/pictureTouchLabels")
    Call<PictureTouchLabelsBean> postLabelInfo(@Body RequestBody route);

    //获取标签类型
    @POST("services/community/category/listByParentId")
    Call<ListByParentIdBean> getLocationType(@Body RequestBody route);

    //搜索
    @POST("services/community/taglib/search")
    Call<SearchLabelBean> getSearchInfo(@Body RequestBody route);

    //创建标签
    @POST("services/community/taglib/create")
    Call<CreateLabelBean> createLabel(@Body RequestBody route);

    //重新发布相册
    @POST("services/community/album/recoverPublish")
    Call<RecoverStsBean> rePublish(@Body RequestBody route);

    //作品删除
    @POST("services/community/content/delete")
    Call<DeleteCommentBean> workDelete(@Body RequestBody route);

    /**
     * @Description: 获取最新的推荐
     * @method: momentsRecommend
     * @type: SocialApiService
     */
    @POST("services/community/moments/momentsRecommend")
    Call<RecMomentBean> momentsRecommend(@Body RequestBody activityRouteJson);

    /**
     * @Description: 获取历史的推荐
     * @method: momentsHistory
     * @type: SocialApiService
     */
    @POST("services/community/moments/historicalAddition")
    Call<RecMomentBean> momentsHistory(@Body RequestBody activityRouteJson);

    /**
     * A leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL, unlike the relative paths above.
     */
    @POST("/services/message/push/getUnReadCount")
    Call<UnReadCountBean> getReceivedMsgs(@Body RequestBody body);

    /**
     * This is the only GET. Each argument is sent as a URL-encoded query parameter, and msgType
     * goes out as its decimal text.
     */
    @GET("/services/message/push/pushMessageByApp")
    Call<String> pushMsgs(@Query("registrationId") String regId, @Query("title") String title, @Query("content") String content,
                               @Query("msgType") int type);

    /**
     * The body is sent exactly as the caller built it. SocialMessageNetHelper wraps a JSON string
     * into it, so the format is set there, not here.
     */
    @POST("/services/message/push/updateAliaTagByUserId")
    Call<String> updateAliaTag(@Body RequestBody body);

    @POST("/services/message/push/emptyAliaTag")
    Call<String> clearAliaTag(@Body RequestBody body);
}
