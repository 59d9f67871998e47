/*
 * Applies a login result to local state and keeps the session alive. setAllUserInfo first stores
 * the server's user record in the local database and marks UserManager as logged in. It then
 * starts a family-data refresh and posts an open-app record. refreshToken posts the stored user id
 * and refresh token, then reports either the new token data or a numeric failure code to a
 * listener. recordUserAction and refreshToken read the static session values in KidsUser instead
 * of taking them as arguments, so those values must already be set.
 */
package com.elnenor.kidscamera.login.task;

import com.elnenor.beautyaccount.CallbackListener;
import com.elnenor.beautyaccount.HttpRequest;
import com.elnenor.beautyaccount.LoginConstant;
import com.elnenor.beautyaccount.RequestParam;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.login.bean.KidsUserBean;
import com.elnenor.kidscamera.login.bean.RefreshTokenBean;
import com.elnenor.kidscamera.personal_center.data.bean.UserBean;
import com.elnenor.kidscamera.personal_center.data.database.UserHelper;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.personal_center.data.task.UpdateInfoTask;
import com.elnenor.kidscamera.personal_center.network.PersonalLoginNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.alibaba.fastjson.JSONObject;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class LoginTask
{
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile LoginTask instance;

    public static LoginTask getInstance()
    {
        if (instance == null)
        {
            synchronized (LoginTask.class)
            {
                if (instance == null)
                {
                    instance = new LoginTask();
                }
            }
        }
        return instance;
    }

    private LoginTask()
    {

    }

    /**
     * 设置新的用户信息接口
     * @param kidsUserBean
     */
    public void setAllUserInfo(KidsUserBean kidsUserBean)
    {
        // Order matters here: the user row and login state are written before the family refresh
        // and the action record are started.
        setNewUserInfo(kidsUserBean);
        updateUserFamilyInfo(kidsUserBean);
    }

    /**
     * 更新用户家庭信息接口
     * @param kidsUserBean
     */
    public void updateUserFamilyInfo(KidsUserBean kidsUserBean)
    {
        // The refresh uses the bean's user id, whereas recordUserAction below reads
        // KidsUser.USER_USERID and KidsUser.ACCESSTOKEN.
        UpdateInfoTask.getInstance().updateAllFamilyInfoByRefresh(kidsUserBean.getUserId(), null);
        recordUserAction();
    }

    /**
     * 设置用户信息
     * @param bean
     */
    public void setNewUserInfo(final KidsUserBean bean)
    {
        // Copies each field from the server bean into the database bean; the mobile number maps to
        // the phone number and the nickname maps to the user name.
        PLog.i("setAllUserInfo", "setAllUserInfo=" + bean);
        // Any exception while copying or storing is only printed; the login flag and user update
        // below still run.
        try
        {
            UserBean userBean = new UserBean();
            userBean.setUserId(bean.getUserId());
            userBean.setRefreshToken(bean.getRefreshToken());
            userBean.setAccessToken(bean.getAccessToken());
            userBean.setPhoneNumber(bean.getMobile());
            userBean.setUpdateTime(bean.getUpdateTime());
            userBean.setExpireTime(bean.getExpireTime());
            userBean.setAppId(bean.getAppId());
            userBean.setAddTime(bean.getAddTime());
            userBean.setUserName(bean.getNickname());
            userBean.setUserIcon(bean.getUserIcon());
            userBean.setUserSex(bean.getSex());
            userBean.setRegTime(bean.getRegTime());
            userBean.setBirthdayDay(bean.getBirthdayDay());
            userBean.setBirthdayMonth(bean.getBirthdayMonth());
            userBean.setBirthdayYear(bean.getBirthdayYear());
            userBean.setLastLoginTime(bean.getLastLoginTime());
            UserHelper.getInstance().insertOrUpdate(userBean);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // This sits outside the try, so it runs whether or not the database write succeeded.
        UserManager.getInstance().setLogin(true);
        UserManager.getInstance().updateUser(bean.getUserId());
    }

    /**
     * 记录用户行为
     */
    public void recordUserAction()
    {
        // Built from the static session fields, so the record reflects whatever KidsUser holds at
        // the moment of the call.
        String params = RequestParam.openAppRecord(KidsUser.USER_USERID, KidsUser.ACCESSTOKEN, "false");
        HttpRequest.getInstance().postRequest(LoginConstant.USER_LOGIN_ACTION, params,
                new CallbackListener()
        {
            @Override
            public void success(JSONObject jsonObject, String urlRequest)
            {
                PLog.i("记录用户行为", "success: ");
            }

            // Failures are ignored: nothing is retried or reported to any caller.
            @Override
            public void failure(int errorCode, String errorMessage, String urlRequest)
            {

            }
        }, null);
    }

    /**
     * 刷新token
     * @param listener
     */
    public void refreshToken(final OnRefreshTokenListener listener)
    {
        // Natural key order here puts refreshToken before userId, unlike the comparator-ordered
        // map in AddBabyTask.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("userId", KidsUser.USER_USERID);
        treeMap.put("refreshToken", KidsUser.USER_REFRESHTOKEN);
        // Fully qualified because the fastjson JSONObject is imported under the same simple name.
        org.json.JSONObject json = new org.json.JSONObject(treeMap);

        String params = RequestParams.requestWithParamsInSideToken(json);
        PersonalLoginNetHelper.getInstance().postRefreshToken(params, new NetWorkCallBack<RefreshTokenBean>()
        {
            @Override
            public void onSuccess(Call<RefreshTokenBean> call, Response<RefreshTokenBean> response)
            {
                RefreshTokenBean refreshTokenBean = response.body();
                // Failure codes: the server's own code when its code is not 200 or its data is
                // missing; -1 for a non-200 HTTP status or an empty body; -2 for a transport error
                // in onError. For example, HTTP 500 gives failed(-1).
                if (response.code() == 200 && refreshTokenBean != null)
                {
                    if (refreshTokenBean.getCode() == 200 && refreshTokenBean.getData() != null)
                    {
                        if (listener != null)
                        {
                            listener.success(refreshTokenBean.getData());
                        }
                    }
                    else
                    {
                        if (listener != null)
                        {
                            listener.failed(refreshTokenBean.getCode());
                        }
                    }

                }
                else
                {
                    if (listener != null)
                    {
                        listener.failed(-1);
                    }
                }
            }

            @Override
            public void onError(Call<RefreshTokenBean> call, Throwable t)
            {
                if (listener != null)
                {
                    listener.failed(-2);
                }
            }
        });
    }

    /**
     * Result of refreshToken; success always receives a non-null data section, and failed receives
     * the server code, -1 or -2.
     */
    public interface OnRefreshTokenListener
    {
        void success(RefreshTokenBean.DataBean dataBean);

        void failed(int code);
    }

}
