/*
 * Sends the personal center's family, invitation, permission, strategy, feedback, version and
 * sign-in requests through a single shared client. A lazily created singleton builds one Retrofit
 * instance on first use, choosing the base URL from the app configuration, and creates the
 * PersonalApiService proxy from it. Each public method turns its arguments into a request, gets
 * the Call from that proxy and passes it with the callback to the inherited DoCall, so callers
 * never touch Retrofit directly. Most methods expect a JSON string already built by the caller and
 * send it verbatim, while three place individual values in the query string instead.
 */
package com.elnenor.kidscamera.personal_center.network;

import com.elnenor.kidscamera.http.BaseNetHelper;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.UpdateVersionBean;
import com.elnenor.kidscamera.personal_center.bean.InviteBean;
import com.elnenor.kidscamera.personal_center.bean.InviteSuccessBean;
import com.elnenor.kidscamera.personal_center.bean.InviteTypeBean;
import com.elnenor.kidscamera.personal_center.bean.ModifyRemarkBean;
import com.elnenor.kidscamera.personal_center.bean.MyFeedBackBean;
import com.elnenor.kidscamera.personal_center.bean.PermissionBean;
import com.elnenor.kidscamera.personal_center.bean.StrategyBean;
import com.elnenor.kidscamera.personal_center.bean.StrategyDetailBean;
import com.elnenor.kidscamera.personal_center.bean.SuggestionBean;
import com.elnenor.kidscamera.personal_center.bean.UpdateBabyBean;

import frame.config.BaseAppConfig;
import frame.utils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The helper holds no per-request state. apiService and retrofit are set once, through the private
 * constructor, so concurrent callers share one proxy and one client.
 */
public class PersonalBusNetHelper extends BaseNetHelper {
    private static final String BUS_BASEURL = "https://family.api.example/";
    private static final String BUS_DEBUG_BASEURL = "http://203.0.113.10:44001/";
    private static final String BUS_DEVELOP_BASEURL = "http://192.168.4.101:44001/";
    /**
     * The field is volatile so that the unlocked read in getInstance can only see a fully
     * constructed helper published by another thread.
     */
    private static volatile PersonalBusNetHelper instance;
    private PersonalApiService apiService;
    private Retrofit retrofit;

    /**
     * The first null check avoids taking the lock once the helper exists. The second check, made
     * inside the lock, stops two threads that both saw null from building two helpers and two
     * Retrofit clients.
     */
    public static PersonalBusNetHelper getInstance() {
        if (instance == null) {
            synchronized (PersonalBusNetHelper.class) {
                if (instance == null) {
                    instance = new PersonalBusNetHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor runs once, from getInstance, and fixes the base URL at that moment. Changing
     * the develop flag or debug mode afterwards does not redirect this helper.
     */
    private PersonalBusNetHelper() {
        apiService = getRetrofit().create(PersonalApiService.class);
    }

    /**
     * Although it is declared after the constructor, this static field is initialized during class
     * initialization, before getInstance can run the constructor, so every method sees it set. The
     * utf-8 charset makes each string body encoded as UTF-8.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * The develop flag takes priority: when isDevelop is true, the develop URL is used whatever
     * getDebugMode returns. Debug mode alone selects the debug URL, and with both off the HTTPS
     * production URL is used.
     */
    private Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (PersonalBusNetHelper.class) {
                if (retrofit == null) {
                    String url;
                    if (BaseAppConfig.isDevelop) {
                        url = BUS_DEVELOP_BASEURL;
                    } else if (BaseAppConfig.getInstance().getDebugMode()) {
                        url = BUS_DEBUG_BASEURL;
                    } else {
                        url = BUS_BASEURL;
                    }
                    retrofit = RetrofitUtils.createRetrofit(url);
                }
            }
        }
        return retrofit;
    }

    /**
     * This method and every body-posting method below it share one pattern: the string argument,
     * whatever its parameter name, is the complete JSON body. It is encoded as UTF-8 with no
     * checks or changes, so all of its fields must already be in place.
     */
    public void postGetShareContent(String strategyId, NetWorkCallBack<StrategyDetailBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, strategyId);
        Call<StrategyDetailBean> call = apiService.getShareContent(body);
        DoCall(call, callBack);
    }

    public void postRepeatActiveQuestion(String validQuestion, NetWorkCallBack<String> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, validQuestion);
        Call<String> call = apiService.repeatActiveQuestion(body);
        DoCall(call, callBack);
    }

    public void postIsPasswordInvalid(String confirm, NetWorkCallBack<String> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, confirm);
        Call<String> call = apiService.isPasswordInvalid(body);
        DoCall(call, callBack);
    }

    public void postJustUserAddFamily(String invitationUserId, NetWorkCallBack<String> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, invitationUserId);
        Call<String> call = apiService.justUserAddFamily(body);
        DoCall(call, callBack);
    }

    /**
     * The argument named ctime is still sent as the entire request body, not as a single field
     * added by this method.
     */
    public void postCheckRedPoint(String ctime, NetWorkCallBack<String> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, ctime);
        Call<String> call = apiService.checkRedPoint(body);
        DoCall(call, callBack);
    }

    public void postInviteType(String signBody, NetWorkCallBack<InviteTypeBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, signBody);
        Call<InviteTypeBean> call = apiService.inviteType(body);
        DoCall(call, callBack);
    }

    public void postDeleteMember(String deleteBody, NetWorkCallBack<String> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, deleteBody);
        Call<String> call = apiService.deleteMember(body);
        DoCall(call, callBack);
    }

    public void postGetQuestion(String userId, NetWorkCallBack<InviteBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, userId);
        Call<InviteBean> call = apiService.getQuestion(body);
        DoCall(call, callBack);
    }

    public void postInviteCancel(String cancelBody, NetWorkCallBack<String> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, cancelBody);
        Call<String> call = apiService.inviteCancel(body);
        DoCall(call, callBack);
    }

    public void postRepeatInvite(String inviteBody, NetWorkCallBack<InviteSuccessBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, inviteBody);
        Call<InviteSuccessBean> call = apiService.repeatInvite(body);
        DoCall(call, callBack);
    }

    public void postSendInvite(String inviteBody, NetWorkCallBack<InviteSuccessBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, inviteBody);
        Call<InviteSuccessBean> call = apiService.sendInvite(body);
        DoCall(call, callBack);
    }

    public void postUpdateBabyInfo(String babyInfo, NetWorkCallBack<UpdateBabyBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, babyInfo);
        Call<UpdateBabyBean> call = apiService.updateBabyInfo(body);
        DoCall(call, callBack);
    }

    public void postAllInfo(String userId, NetWorkCallBack<String> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, userId);
        Call<String> call = apiService.familyAllInfo(body);
        DoCall(call, callBack);
    }

    public void postGetPermission(String familyId, NetWorkCallBack<PermissionBean> callBack) {
        RequestBody body = RequestBody.create(JSON_TYPE, familyId);
        Call<PermissionBean> call = apiService.getPermission(body);
        DoCall(call, callBack);
    }

    public void postSetPermission(String body, NetWorkCallBack<String> callBack) {
        RequestBody requestBody = RequestBody.create(JSON_TYPE, body);
        Call<String> call = apiService.setPermission(requestBody);
        DoCall(call, callBack);
    }

    public void postModifyRemark(String body, NetWorkCallBack<ModifyRemarkBean> callBack) {
        RequestBody requestBody = RequestBody.create(JSON_TYPE, body);
        Call<ModifyRemarkBean> call = apiService.modifyRemark(requestBody);
        DoCall(call, callBack);
    }

    public void postStrategyList(String ctime, NetWorkCallBack<StrategyBean> callBack) {
        RequestBody requestBody = RequestBody.create(JSON_TYPE, ctime);
        Call<StrategyBean> call = apiService.getStrategyList(requestBody);
        DoCall(call, callBack);
    }

    /**
     * There is no body here: strategyId, sign and ctime go into the query string. A null sign or
     * ctime is left out of the URL rather than sent empty.
     */
    public void getStrategyDetail(long strategyId, String sign, String ctime, NetWorkCallBack<String> callBack) {
        Call<String> call = apiService.getStrategyDetail(strategyId, sign, ctime);
        DoCall(call, callBack);
    }

    public void postCommitSuggestion(String suggestion, NetWorkCallBack<SuggestionBean> callBack) {
        RequestBody commit = RequestBody.create(JSON_TYPE, suggestion);
        Call<SuggestionBean> call = apiService.commitSuggestion(commit);
        DoCall(call, callBack);
    }

    public void postCheckAppVersion(String body, NetWorkCallBack<UpdateVersionBean> callBack) {
        RequestBody commit = RequestBody.create(JSON_TYPE, body);
        Call<UpdateVersionBean> call = apiService.checkAppVersion(commit);
        DoCall(call, callBack);
    }

    /**
     * The five values become query parameters through a HashMap, so their order in the URL is not
     * fixed. The long and ints are boxed and written in decimal; for example, userId 42, pageNum 1
     * and pageSize 20 yield userId=42, pageNum=1 and pageSize=20. A null ctime or sign makes
     * Retrofit throw while building the request, because a query map may not contain null values.
     */
    public void postGetOpinionAndReply(long userId, int pageNum, int pageSize, String ctime, String sign, NetWorkCallBack<MyFeedBackBean> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("ctime", ctime);
        params.put("sign", sign);
        Call<MyFeedBackBean> call = apiService.getOpinionAndReply(params);
        DoCall(call, callBack);
    }


    /**
     * 每日签到
     * @param json
     * @param callBack
     */
    public void postSignIn(String json, NetWorkCallBack<String> callBack) {
        // The caller's JSON is posted unchanged. Whether the user has already signed in today is
        // asked separately, through postIsSignIn.
        RequestBody body = RequestBody.create(JSON_TYPE, json);
        Call<String> call = apiService.signIn(body);
        DoCall(call, callBack);
    }

    /**
     * 是否签到
     * @param role
     * @param familyId
     * @param ctime
     * @param sign
     * @param callBack
     */
    public void postIsSignIn(int role, int familyId, String ctime, String sign,NetWorkCallBack<String> callBack) {
        // The same query-map rules as postGetOpinionAndReply apply here: role and familyId are
        // boxed ints sent in decimal, and ctime and sign must not be null.
        Map<String,Object> map = new HashMap<>();
        map.put("role",role);
        map.put("familyId",familyId);
        map.put("ctime",ctime);
        map.put("sign",sign);
        Call<String> call = apiService.isSignIn(map);
        DoCall(call,callBack);
    }
}
