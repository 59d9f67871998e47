/*
 * Singleton client for the community service. It builds one Retrofit instance from a base URL
 * chosen by build flags, creates the SocialApiService proxy from it and exposes one method for
 * each endpoint without a leading slash. Every method follows the same path: wrap the caller's
 * JSON string in a UTF-8 JSON RequestBody, get the Call from the proxy, and pass it with the
 * callback to the inherited DoCall. Endpoints typed as String leave parsing to whoever holds the
 * callback; the others come back as beans. The base URL is read once, on the first getInstance.
 */
package com.elnenor.kidscamera.main.network;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.DeleteCommentBean;
import com.elnenor.kidscamera.main.bean.MomentDetailBeanV2;
import com.elnenor.kidscamera.main.bean.MomentsGroupBean;
import com.elnenor.kidscamera.main.bean.PictureTouchLabelsBean;
import com.elnenor.kidscamera.main.bean.RecoverStsBean;
import com.elnenor.kidscamera.photoedit.touch.bean.CreateLabelBean;
import com.elnenor.kidscamera.photoedit.touch.bean.ListByParentIdBean;
import com.elnenor.kidscamera.photoedit.touch.bean.SearchLabelBean;
import com.elnenor.kidscamera.publish.bean.RecMomentBean;

import frame.config.BaseAppConfig;
import frame.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SocialNetHelper extends BaseNetHelper {
    private SocialApiService mApiService;
    private Retrofit retrofit;
    /**
     * volatile pairs with the synchronized block in getInstance, so a thread that skips the lock
     * never sees a half-built helper.
     */
    private static volatile SocialNetHelper instance = null;

    private static final String SOCIAL_BASEURL = "https://openapi.kidsphoto.example/";
    private static final String SOCIAL_DEBUG_BASEURL = "http://203.0.113.229:46001/";
    private static final String SOCIAL_DEVELOP_BASEURL="http://192.168.4.101:46001/";

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static SocialNetHelper getInstance() {
        if (instance == null) {
            synchronized (SocialNetHelper.class) {
                if (instance == null)
                    instance = new SocialNetHelper();
            }
        }
        return instance;
    }

    private SocialNetHelper() {
        mApiService = getRetrofit().create(SocialApiService.class);
    }

    /**
     * Only the private constructor calls this, and it already runs under the class lock taken by
     * getInstance, which Java lets the same thread take again.
     */
    private Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (SocialNetHelper.class) {
                if (retrofit == null) {
                    // The develop flag is checked first, then debug mode, then production: for
                    // example, isDevelop false with debug mode true picks the debug URL.
                    retrofit = RetrofitUtils.createRetrofit(BaseAppConfig.isDevelop ? SOCIAL_DEVELOP_BASEURL :
                            (BaseAppConfig.getInstance().getDebugMode() ? SOCIAL_DEBUG_BASEURL : SOCIAL_BASEURL));
                }
            }
        }
        return retrofit;
    }

    //时光机2.0
    public void postTimeFlowList2(String jsonStr, NetWorkCallBack<String> callBack) {
        // The string is sent as-is, so it must already be the JSON the endpoint expects; nothing
        // here parses or checks it.
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<String> call = mApiService.getTimeFlowList2(body);
        DoCall(call, callBack);
    }

    //发表评论
    public void postAddComment(String jsonStr, NetWorkCallBack<String> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<String> call = mApiService.postAddComment(body);
        DoCall(call, callBack);
    }

    //查看所有评论
    public void postGetAllComments(String jsonStr, NetWorkCallBack<String> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<String> call = mApiService.getAllComments(body);
        DoCall(call, callBack);
    }

    //删除评论
    public void postDeleteComment(String jsonStr, NetWorkCallBack<String> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<String> call = mApiService.postDeleteComment(body);
        DoCall(call, callBack);
    }

    //添加点赞
    public void postAddFavor(String jsonStr, NetWorkCallBack<String> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<String> call = mApiService.postAddFavor(body);
        DoCall(call, callBack);
    }

    //删除点赞
    public void postDeleteFavor(String jsonStr, NetWorkCallBack<DeleteCommentBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        // Unlike the other comment and favor calls, this one gets its reply converted to
        // DeleteCommentBean instead of a raw String.
        Call<DeleteCommentBean> call = mApiService.postDeleteFavor(body);
        DoCall(call, callBack);
    }

    //作品时光机活动详情
    public void postMomentGroupList(String jsonStr, NetWorkCallBack<MomentsGroupBean> callBack) {
        // Only this method checks for a null string. With null, no request is made and the
        // callback is never invoked, so a caller waiting on it gets no answer.
        if (jsonStr!=null) {
            RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
            Call<MomentsGroupBean> call = mApiService.postMomentGroupList(body);
            DoCall(call, callBack);
        }
    }

    //查询作品详情V2
    public void postMomentDetailV2(String jsonStr, NetWorkCallBack<MomentDetailBeanV2> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<MomentDetailBeanV2> call = mApiService.postMomentDetailV2(body);
        DoCall(call, callBack);
    }

    //获取图片的标签信息
    public void postPictureLabels(String jsonStr, NetWorkCallBack<PictureTouchLabelsBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<PictureTouchLabelsBean> call = mApiService.postLabelInfo(body);
        DoCall(call, callBack);
    }

    //获取标签类型
    public void getLabelType(String jsonStr, NetWorkCallBack<ListByParentIdBean> callBack) {
        // Posts to the category listByParentId endpoint through the service method named
        // getLocationType.
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<ListByParentIdBean> call = mApiService.getLocationType(body);
        DoCall(call, callBack);
    }

    //搜索标签
    public void postLabelInfo(String jsonStr, NetWorkCallBack<SearchLabelBean> callBack) {
        // Sends to the tag search endpoint through getSearchInfo; picture label info is fetched by
        // postPictureLabels instead.
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<SearchLabelBean> call = mApiService.getSearchInfo(body);
        DoCall(call, callBack);
    }

    //创建标签
    public void postCreateLabel(String jsonStr, NetWorkCallBack<CreateLabelBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<CreateLabelBean> call = mApiService.createLabel(body);
        DoCall(call, callBack);
    }

    //重新发布相册
    public void recoverPublish(String jsonStr, NetWorkCallBack<RecoverStsBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<RecoverStsBean> call = mApiService.rePublish(body);
        DoCall(call, callBack);
    }
    //作品删除
    public void postWorkDelete(String jsonStr, NetWorkCallBack<DeleteCommentBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        // DeleteCommentBean is also the reply type for deleting a work, the same type
        // postDeleteFavor uses.
        Call<DeleteCommentBean> call = mApiService.workDelete(body);
        DoCall(call, callBack);
    }

    /**
     * @Description: 推荐最新列表
     * @method: postMomentsRecommend
     * @params: [jsonStr, callBack]
     * @type: void
     */
    public void postMomentsRecommend(String jsonStr, NetWorkCallBack<RecMomentBean> callBack) {
        // The recommend and history calls share RecMomentBean as their reply type and differ only
        // in the endpoint they hit.
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<RecMomentBean> call = mApiService.momentsRecommend(body);
        DoCall(call, callBack);
    }
    /**
     * @Description: 推荐历史列表
     * @method: postMomentsHistory
     * @params: [jsonStr, callBack]
     * @type: void
     */
    public void postMomentsHistory(String jsonStr, NetWorkCallBack<RecMomentBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, jsonStr);
        Call<RecMomentBean> call = mApiService.momentsHistory(body);
        DoCall(call, callBack);
    }
}
