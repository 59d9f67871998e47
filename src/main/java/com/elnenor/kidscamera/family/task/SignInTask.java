/*
 * Handles the daily sign-in that grants album space, and the check for whether that sign-in is
 * already done, through PersonalBusNetHelper. The two calls build their requests differently:
 * sign-in sorts its fields with MyComparator in a TreeMap and hands them to
 * RequestParams.requestWithParamsWithUserId, while the check signs role, familyId and ctime with
 * UrlEncryption.getUrl and passes the raw values and signature to postIsSignIn. Both parse the
 * JSON reply with org.json and call the SignInListener only when code is 200 and success is true.
 * getInstance returns one lazily created shared instance.
 */
package com.elnenor.kidscamera.family.task;

import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class SignInTask {
    private static  final String TAG = "SignInTask";
    /**
     * Shared instance, created on the first getInstance call; the second null check inside the
     * class lock keeps racing threads from creating two.
     */
    private static SignInTask instance;

    public static SignInTask getInstance() {
        if(null == instance){
            synchronized (SignInTask.class){
                if (null == instance){
                    instance = new SignInTask();
                }
            }
        }
        return instance;
    }

    private SignInTask() {
    }

    public interface SignInListener{
        void success(Object data);
    }
    /**
     * 签到领取相册空间
     * @param role 角色
     */
    public void signInForAlbumSpace(int role, final int familyId, final SignInListener signInListener){

        // Entries are ordered by MyComparator rather than by insertion, and the whole map is then
        // passed to the fastjson JSONObject constructor.
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        map.put("familyId", familyId);
        map.put("userId", KidsUser.USER_USERID);
        map.put("role", role);


        JSONObject jsonObject = new JSONObject(map);
        String params = RequestParams.requestWithParamsWithUserId(jsonObject);

        PersonalBusNetHelper.getInstance().postSignIn(params, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                // The whole parse sits inside a catch of Exception, so a null or malformed body, a
                // missing key or an unreadable value ends in a printed stack trace and no listener
                // call.
                try {
                    String body = response.body();
                    org.json.JSONObject json = new org.json.JSONObject(body);
                    if(json.getInt("code") == 200){
                        if (json.getBoolean("success")) {
                            // The sign-in result reaches the listener as a String, whereas
                            // isSignIn passes a Boolean.
                            String data = json.getString("data");
                            if(null != signInListener&&data != null){
                                signInListener.success(data);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                // Only this exact message shows a toast; other failures, and any reply that fails
                // the code 200 and success checks, reach neither a toast nor the listener.
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    /**
     * 查询是否已签到
     * @param role 角色
     */
    public void isSignIn(int role,int familyId,final SignInListener signInListener){
        // This body is not a JSON string: role, familyId, ctime and the signature over those three
        // go to postIsSignIn as separate arguments.
        String time = String.valueOf(System.currentTimeMillis());
        //生成签名
        HashMap<String,String>s = new HashMap<>();
        s.put("role",String.valueOf(role));
        s.put("familyId",String.valueOf(familyId));
        s.put("ctime",time);
        String sign = UrlEncryption.getUrl(s);


        PersonalBusNetHelper.getInstance().postIsSignIn(role,familyId,time, sign, new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                try {
                    String body = response.body();
                    org.json.JSONObject json = new org.json.JSONObject(body);
                    if(json.getInt("code") == 200){
                        if (json.getBoolean("success")) {
                            // getBoolean throws when data is missing or cannot be read as a
                            // boolean, which the catch below swallows, so the listener gets a
                            // value only from a well-formed reply.
                            boolean data = json.getBoolean("data");

                            if(null != signInListener){
                                signInListener.success(data);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });

    }

}
