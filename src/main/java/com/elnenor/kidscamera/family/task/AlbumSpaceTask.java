/*
 * Requests album-space figures and task-related space changes from the server through
 * PersonalSocialNetHelper, and reports outcomes to an AlbumSpaceListener. Each request follows the
 * same path: take the current millisecond time as ctime, sign the string form of the fields with
 * UrlEncryption.getUrl, then put the same fields plus sign into a fastjson JSONObject whose string
 * form becomes the request body. Replies arrive through NetWorkCallBack. Accepted ones reach the
 * listener, while failures either show a toast or are only logged. getInstance hands out one
 * lazily created shared instance.
 */
package com.elnenor.kidscamera.family.task;

import android.util.Log;

import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.bean.AlbumSpaceBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.personal_center.network.PersonalSocialNetHelper;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class AlbumSpaceTask {
    private static  final String TAG = "AlbumSpaceTask";
    /**
     * Shared instance, created on the first getInstance call; the null check is repeated inside
     * the class lock so two threads racing past the first check still create only one object.
     */
    private static AlbumSpaceTask instance;

    public static AlbumSpaceTask getInstance() {
        if(null == instance){
            synchronized (AlbumSpaceTask.class){
                if (null == instance){
                    instance = new AlbumSpaceTask();
                }
            }
        }
        return instance;
    }

    private AlbumSpaceTask() {
    }

    /**
     * 获取相册空间大小
     */
    public void getAlbumSpace(final AlbumSpaceListener listener){
        // When no user is logged in the method returns without sending anything, so the listener
        // is never called.
        if (UserManager.getInstance().isLogin()){
            long currentFamilyId = UserManager.getInstance().getCurrentFamilyId();
            // The same ctime string goes into both the signed map and the body, so the signature
            // matches the values the server receives.
            String time = String.valueOf(System.currentTimeMillis());
            //生成签名
            HashMap<String,String> s = new HashMap<>();
            s.put("familyId",String.valueOf(currentFamilyId));
            s.put("userId",String.valueOf(KidsUser.USER_USERID));
            s.put("ctime",time);
            // The signature covers only familyId, userId and ctime; sign itself is added to the
            // body afterwards and is not part of the signed map.
            String sign = UrlEncryption.getUrl(s);
            //设置请求参数
            JSONObject params = new JSONObject();
            params.put("familyId",currentFamilyId);
            params.put("userId",KidsUser.USER_USERID);
            params.put("ctime",time);
            params.put("sign",sign);
            PersonalSocialNetHelper.getInstance().postAlbumSpace(String.valueOf(params), new NetWorkCallBack<AlbumSpaceBean>() {
                @Override
                public void onSuccess(Call<AlbumSpaceBean> call, Response<AlbumSpaceBean> response) {
                    AlbumSpaceBean body = response.body();
                    // The listener is called only when both the HTTP status and the code inside
                    // the body are 200; any other status, a null body or a different inner code
                    // shows the failure toast instead.
                    if (response.code() == 200 && null != body && body.getCode() == 200) {
                        if(null != listener ){
                            listener.success(body);
                        }
                    } else {
                        AppToast.getInstance().show("相册空间读取失败");
                    }
                }

                @Override
                public void onError(Call<AlbumSpaceBean> call, Throwable t) {
                    // Transport failures show the same toast as a rejected reply, and the listener
                    // is not called.
                    AppToast.getInstance().show("相册空间读取失败");
                }
            });

        }
    }

    /**
     * 通过此接口领取任务奖励的相册空间
     */
    public void getRewardsForSpace(long taskId,int changeSize,long familyId,String missionName,final AlbumSpaceListener spaceListener){
        // A null task name stops the call before any request is built, with a toast and no
        // listener call.
        if(null == missionName){
            AppToast.getInstance().show("任务名称获取失败");
            return;
        }
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String,String>s = new HashMap<>();
        s.put("ctime",time);
        s.put("taskId",String.valueOf(taskId));
        s.put("taskTitle",missionName);
        s.put("familyId",String.valueOf(familyId));
        // The signed map holds every value as a string, while the body below holds the same values
        // with taskId, familyId, type, source, changeSize, userId and sizeUnit as numbers; type,
        // source and sizeUnit are fixed at 1, 1 and 2.
        s.put("type","1");
        s.put("source","1");
        s.put("changeSize",String.valueOf(changeSize));
        s.put("userId",String.valueOf(KidsUser.USER_USERID));
        s.put("sizeUnit","2");
        String sign = UrlEncryption.getUrl(s);
        JSONObject params = new JSONObject();
        params.put("ctime",time);
        params.put("taskId",taskId);
        params.put("taskTitle",missionName);
        params.put("familyId",familyId);
        params.put("type",1);
        params.put("source",1);
        params.put("changeSize",changeSize);
        params.put("userId",KidsUser.USER_USERID);
        params.put("sizeUnit",2);
        params.put("sign",sign);
        PersonalSocialNetHelper.getInstance().postRewardsForSpace(String.valueOf(params), new NetWorkCallBack<String>() {

            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                Log.d(TAG, "onSuccess: "+response.body());
                String body = response.body();
                if (response.code() == 200&& null !=body) {
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(body);
                        // getInt and getBoolean throw JSONException when a key is missing or
                        // unreadable, and the catch below only prints it, so the listener is not
                        // called in that case.
                        if(json.getInt("code") == 200){
                            // With code 200 but success false, nothing happens at all.
                            if(json.getBoolean("success")){
                                if(null != spaceListener){
                                    spaceListener.success(true);
                                }
                            }
                        }else if(json.getInt("code") == 158008){
                            if(null != spaceListener){
                                spaceListener.success(158008);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                // Only the exact message "网络异常" shows a toast; a Throwable with a null message
                // shows nothing.
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    /**
     * 创建任务
     */
    public void createMission(long familyId,long taskId, final AlbumSpaceListener spaceListener){
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String,String>s = new HashMap<>();
        // albumId is always 0, both in the signed map and in the body.
        s.put("albumId","0");
        s.put("familyId",String.valueOf(familyId));
        s.put("taskId",String.valueOf(taskId));
        s.put("ctime",time);
        String sign = UrlEncryption.getUrl(s);
        JSONObject params = new JSONObject();
        params.put("albumId",0);
        params.put("familyId",familyId);
        params.put("taskId",taskId);
        params.put("ctime",time);
        params.put("sign",sign);
        PersonalSocialNetHelper.getInstance().postCreateMission(String.valueOf(params), new NetWorkCallBack<String>() {

            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                String body = response.body();
                if (response.code() == 200&& null !=body) {
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(body);
                        if(json.getInt("code") == 200){
                            if(json.getBoolean("success")){
                                if(null != spaceListener){
                                    spaceListener.success(true);
                                }
                            }
                        }else if(json.getInt("code") == 158006){
                            if(null != spaceListener){
                                spaceListener.success(false);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                // Failures with any other message, or with no message, pass silently.
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    /**
     * The listener receives untyped data whose runtime type depends on the call: an AlbumSpaceBean
     * from getAlbumSpace, a Boolean from the task calls, or the Integer 158008 from
     * getRewardsForSpace.
     */
    public interface AlbumSpaceListener<T>{
        void success(Object data);
    }
}
