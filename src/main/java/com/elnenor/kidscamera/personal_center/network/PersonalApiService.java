/*
 * Declares the Retrofit endpoints shared by the personal-center network helpers. Each method maps
 * one relative server path to a Call that is created but not sent, so nothing goes over the wire
 * until a helper runs it. Most endpoints are POSTs whose whole payload is a RequestBody the caller
 * has already serialized. A few GETs take query parameters, and one endpoint uploads a multipart
 * form. Because no path starts with a slash, Retrofit resolves each one against the base URL of
 * the Retrofit instance that created the proxy, so the same interface serves the base URL of each
 * of the two helpers.
 */
package com.elnenor.kidscamera.personal_center.network;

import com.elnenor.kidscamera.family.bean.SpaceMissionBean;
import com.elnenor.kidscamera.login.bean.RefreshTokenBean;
import com.elnenor.kidscamera.login.bean.SigleMemberBean;
import com.elnenor.kidscamera.main.bean.UpdateVersionBean;
import com.elnenor.kidscamera.personal_center.bean.AlbumSpaceBean;
import com.elnenor.kidscamera.personal_center.bean.FamilyListBean;
import com.elnenor.kidscamera.personal_center.bean.FamilyMsgBean;
import com.elnenor.kidscamera.personal_center.bean.InviteBean;
import com.elnenor.kidscamera.personal_center.bean.InviteSuccessBean;
import com.elnenor.kidscamera.personal_center.bean.InviteTypeBean;
import com.elnenor.kidscamera.personal_center.bean.MemberListBean;
import com.elnenor.kidscamera.personal_center.bean.ModifyRemarkBean;
import com.elnenor.kidscamera.personal_center.bean.MyFeedBackBean;
import com.elnenor.kidscamera.personal_center.bean.OperationBean;
import com.elnenor.kidscamera.personal_center.bean.PermissionBean;
import com.elnenor.kidscamera.personal_center.bean.PublishBarBean;
import com.elnenor.kidscamera.personal_center.bean.PublishListBean;
import com.elnenor.kidscamera.personal_center.bean.StrategyBean;
import com.elnenor.kidscamera.personal_center.bean.StrategyDetailBean;
import com.elnenor.kidscamera.personal_center.bean.SuggestionBean;
import com.elnenor.kidscamera.personal_center.bean.UnReadNumBean;
import com.elnenor.kidscamera.personal_center.bean.UpLoadBean;
import com.elnenor.kidscamera.personal_center.bean.UpdateBabyBean;
import com.elnenor.kidscamera.personal_center.bean.UpdateUserInfoBean;
import com.elnenor.kidscamera.personal_center.bean.UserInfoBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Both helpers obtain an implementation through Retrofit.create in their constructors. The
 * interface holds no state, and the declared type inside each Call decides what the converter must
 * produce from the response body.
 */
public interface PersonalApiService {
    /**
     * The body is forwarded untouched, so the caller supplies the complete payload.
     * PersonalLoginNetHelper.postRefreshToken builds it by wrapping its string argument as JSON.
     */
    @POST("services/member/product/refreshToken")
    Call<RefreshTokenBean> setRefreshToken(@Body RequestBody body);

    @POST("services/member/product/checkLoginNameExists")
    Call<String> checkPhone(@Body RequestBody body);

    @POST("services/member/product/updateUserInfoSecurity")
    Call<UpdateUserInfoBean> updateUserInfo(@Body RequestBody body);

    /**
     * Multipart request: the three text fields become parts named by their annotations. The file
     * part carries no name here because a MultipartBody.Part holds its own form name, which the
     * login helper sets to userIcon. Retrofit rejects an annotation name on a MultipartBody.Part
     * parameter.
     */
    @Multipart
    @POST("services/member/file/uploadPicLimitOne")
    Call<UpLoadBean> uploadAvatar(@Part("appName") RequestBody appName,
                                  @Part MultipartBody.Part file,
                                  @Part("param") RequestBody param,
                                  @Part("sign") RequestBody sign);

    @POST("services/member/product/getUserInfoEncryption")
    Call<UserInfoBean> userInfo(@Body RequestBody body);

    @POST("services/family/product/getFamilyAllInfoByFamilyId")
    Call<MemberListBean> memberListInfo(@Body RequestBody body);

    /**
     * The result is declared as a String rather than a bean, so the caller receives the body as
     * text and parses it itself. The other Call<String> methods below work the same way.
     */
    @POST("services/family/product/findMemberById")
    Call<String> OtherUserInfo(@Body RequestBody body);

    @POST("services/family/product/findMemberByFamilyIdAndUserId")
    Call<SigleMemberBean> memberSingleInfo(@Body RequestBody body);

    /**
     * Every field travels in the query string. The long arguments are always present, while a
     * String argument passed as null is dropped from the URL by Retrofit instead of being sent as
     * an empty value.
     */
    @GET("services/family/product/getFamilyListByUserId")
    Call<FamilyListBean> getFamilyMsg(@Query("userId") long userId,
                                      @Query("appName") String appName,
                                      @Query("version") String version,
                                      @Query("osType") String osType,
                                      @Query("ctime") long ctime,
                                      @Query("isEnc") String isEnc,
                                      @Query("accessToken") String accessToken,
                                      @Query("sign") String sign,
                                      @Query("timestamp") long timestamp);


    @POST("services/community/albumLike/check")
    Call<String> checkLike(@Body RequestBody body);

    @POST("services/community/content/publishList")
    Call<PublishListBean> publishList(@Body RequestBody body);

    @POST("services/community/content/publishBar")
    Call<PublishBarBean> publishBar(@Body RequestBody body);

    @POST("services/community/content/delete")
    Call<String> deleteAlbum(@Body RequestBody body);

    @POST("services/community/album/familyVolume")
    Call<AlbumSpaceBean> postAlbumSpace(@Body RequestBody body);

    /**
     * unReadFamilyMsg and interactivityMsg differ only in path and both parse into FamilyMsgBean,
     * so code reading either result sees the same fields.
     */
    @POST("services/message/push/getUserUnReadMsgs")
    Call<FamilyMsgBean> unReadFamilyMsg(@Body RequestBody familyMsgBody);

    @POST("services/message/push/getUserReceivedMsgs")
    Call<FamilyMsgBean> interactivityMsg(@Body RequestBody interactionBody);

    @POST("services/message/push/deletePushMsg")
    Call<OperationBean> deleteMsg(@Body RequestBody deleteBody);

    @POST("services/message/push/getUnReadCount")
    Call<UnReadNumBean> getUnReadNum(@Body RequestBody body);
    @POST("services/message/push/readPushMsgs")
    Call<String> setMessageReaded(@Body RequestBody navigateBody);

    /**
     * PersonalBusNetHelper issues this call, so it resolves against that helper's base URL.
     */
    @POST("services/family/product/getFamilyVersionForUpdate")
    Call<UpdateVersionBean> checkAppVersion(@Body RequestBody flag);

    /**
     * repeatInvite and sendInvite share InviteSuccessBean as their result, so callers can handle a
     * resent invite and a new invite the same way.
     */
    @POST("services/family/product/sendInviteAgain")
    Call<InviteSuccessBean> repeatInvite(@Body RequestBody inviteBody);

    @POST("services/family/product/saveInvite")
    Call<InviteSuccessBean> sendInvite(@Body RequestBody inviteBody);

    @POST("services/family/product/cancelInvite")
    Call<String> inviteCancel(@Body RequestBody cancelBody);

    @POST("services/family/product/getQuestion")
    Call<InviteBean> getQuestion(@Body RequestBody questionBody);

    @POST("services/family/product/findByUserIdAndInvitedRole")
    Call<InviteTypeBean> inviteType(@Body RequestBody inviteRoleType);

    @POST("services/family/product/getFamilyAllInfoByUserId")
    Call<String> familyAllInfo(@Body RequestBody userId);

    @POST("services/family/product/validPassword")
    Call<String> repeatActiveQuestion(@Body RequestBody validBody);

    @POST("services/family/product/isPasswordInvalid")
    Call<String> isPasswordInvalid(@Body RequestBody confirm);

    @POST("services/family/product/confirmInvitationByRegister")
    Call<String> justUserAddFamily(@Body RequestBody validBody);

    /**
     * The whole record goes in the one body, which PersonalBusNetHelper.postUpdateBabyInfo
     * supplies as a JSON string.
     */
    @POST("services/family/product/saveBaby")
    Call<UpdateBabyBean> updateBabyInfo(@Body RequestBody photo);

    @POST("services/family/product/delMember")
    Call<String> deleteMember(@Body RequestBody deleteBody);

    @POST("services/strategy/getStrategyNewTime")
    Call<String> checkRedPoint(@Body RequestBody flag);

    @POST("services/family/product/getMemberAuth")
    Call<PermissionBean> getPermission(@Body RequestBody body);

    @POST("services/family/product/saveAuth")
    Call<String> setPermission(@Body RequestBody auth);

    @POST("services/family/product/saveRemark")
    Call<ModifyRemarkBean> modifyRemark(@Body RequestBody nick);

    @POST("services/strategy/getStrategyList")
    Call<StrategyBean> getStrategyList(@Body RequestBody body);

    @POST("services/strategy/getStrategyDetail")
    Call<StrategyDetailBean> getShareContent(@Body RequestBody body);

    /**
     * Unlike getShareContent, which posts a body and parses a StrategyDetailBean, this GET passes
     * id, sign and ctime in the query and returns text. A null sign or ctime is omitted from the
     * URL.
     */
    @GET("services/strategy/getPreviewDetail")
    Call<String> getStrategyDetail(@Query("strategyId") long strategyId,
                                   @Query("sign") String sign,
                                   @Query("ctime") String ctime);

    @POST("services/opinion/add")
    Call<SuggestionBean> commitSuggestion(@Body RequestBody commitBody);

    @GET("services/opinion/pageFindOpinionAndReply")
    Call<MyFeedBackBean> getOpinionAndReply(@QueryMap Map<String, Object> body);

    @POST("services/community/album/addExtendTask")
    Call<String> createMission(@Body RequestBody body);

    @POST("services/community/album/changeSize")
    Call<String> rewardsForSpace(@Body RequestBody body);

    @POST("services/community/album/listCapacityTask")
    Call<SpaceMissionBean> getSpaceMission(@Body RequestBody body);

    /**
     * signIn posts a body, while isSignIn below sends its values as a query map and is subject to
     * the same no-null rule as getOpinionAndReply.
     */
    @POST("services/family/product/sign")
    Call<String> signIn(@Body RequestBody familyId);

    @GET("services/family/product/isSignedToday")
    Call<String> isSignIn(@QueryMap Map<String, Object> params);
}
